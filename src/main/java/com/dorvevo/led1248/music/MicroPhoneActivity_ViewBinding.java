/*
 * Connects MicroPhoneActivity's three view fields to views looked up by id and routes back-button
 * taps to its onClick; unbind undoes both. Each lookup throws if the view is missing or has the
 * wrong type.
 */
package com.dorvevo.led1248.music;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.music.record.visualizer.VisualizerView;
import com.dorvevo.library.widget.international.AppCheckBox;

public class MicroPhoneActivity_ViewBinding implements Unbinder {
  private MicroPhoneActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backBtnView;

  public MicroPhoneActivity_ViewBinding(MicroPhoneActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MicroPhoneActivity_ViewBinding(final MicroPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mVisualizerView = Utils.findRequiredViewAsType(source, R.id.visualizerView, "field 'mVisualizerView'", VisualizerView.class);
    target.mMicroPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.micro_phone_switch, "field 'mMicroPhoneSwitch'", AppCheckBox.class);
  }

  @Override
  public void unbind() {
    MicroPhoneActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mVisualizerView = null;
    target.mMicroPhoneSwitch = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
