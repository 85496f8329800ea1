package com.dorvevo.led1248.devcie;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Binds the PasswordDialog views and routes both button clicks to onViewClicked.
 */
public class PasswordDialog_ViewBinding implements Unbinder {
  private PasswordDialog target;

  private View cancelTvView;
  private View confirmTvView;

  @UiThread
  public PasswordDialog_ViewBinding(PasswordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
    this.target = target;

    View view;
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.input_tv, "field 'inputTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", AppTextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", AppTextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputTv = null;
    target.cancelTv = null;
    target.confirmTv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
