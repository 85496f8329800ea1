/*
 * Binds DrawAnimationActivity to its laid-out views. The constructor looks up sixteen views by id
 * and writes each into an activity field. Five of them (delete, save, exit, zoom out, zoom in) are
 * also kept in this binding and get a debounced listener that forwards the tapped view to
 * onViewClicked. The constructor must run after the layout exists. unbind may run only once after
 * it; it clears the activity's fields first and then detaches the listeners through the kept
 * views.
 */
package com.dorvevo.led1248.light;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppCheckBox;

/**
 * Fills DrawAnimationActivity's view fields and sends clicks on five views to onViewClicked; unbind()
 * reverses both.
 */
public class DrawAnimationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether unbinding has already happened.
   */
  private DrawAnimationActivity target;

  /**
   * The clickable views are held here because unbind nulls the activity's fields before it removes
   * their listeners, so those fields are already null by then.
   */
  private View deleteCbView;
  private View saveIvView;
  private View exitBtnView;
  private View zoomDecreaseImgView;
  private View zoomIncreaseImgView;

  public DrawAnimationActivity_ViewBinding(DrawAnimationActivity target) {
    // Searches the whole window, so the activity's content view must already be set; an id missing
    // from it makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public DrawAnimationActivity_ViewBinding(final DrawAnimationActivity target, View source) {
    this.target = target;

    target.mDrawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'mDrawView'", DrawView.class);
    target.mColorBarView = Utils.findRequiredViewAsType(source, R.id.color_bar_view, "field 'mColorBarView'", ColorBarView.class);
    target.mDrawCb = Utils.findRequiredViewAsType(source, R.id.draw_cb, "field 'mDrawCb'", CheckBox.class);
    // Finding and casting are split so that the one View object becomes both the field value and
    // the listener's owner; the description string only serves the error message.
    View view = Utils.findRequiredView(source, R.id.delete_cb, "field 'mDeleteCb' and method 'onViewClicked'");
    target.mDeleteCb = Utils.castView(view, R.id.delete_cb, "field 'mDeleteCb'", ImageView.class);
    deleteCbView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method with themselves, so onViewClicked has to tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mEraserCb = Utils.findRequiredViewAsType(source, R.id.eraser_cb, "field 'mEraserCb'", CheckBox.class);
    target.mDragCb = Utils.findRequiredViewAsType(source, R.id.drag_cb, "field 'mDragCb'", CheckBox.class);
    target.mZoomTv = Utils.findRequiredViewAsType(source, R.id.zoom_tv, "field 'mZoomTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_iv, "field 'mSaveIv' and method 'onViewClicked'");
    target.mSaveIv = Utils.castView(view, R.id.save_iv, "field 'mSaveIv'", ImageView.class);
    saveIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'mExitBtn' and method 'onViewClicked'");
    target.mExitBtn = Utils.castView(view, R.id.exit_btn, "field 'mExitBtn'", ImageButton.class);
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zoom_decrease_img, "field 'zoomDecreaseImg' and method 'onViewClicked'");
    target.zoomDecreaseImg = Utils.castView(view, R.id.zoom_decrease_img, "field 'zoomDecreaseImg'", ImageView.class);
    zoomDecreaseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_increase_img, "field 'zoomIncreaseImg' and method 'onViewClicked'");
    target.zoomIncreaseImg = Utils.castView(view, R.id.zoom_increase_img, "field 'zoomIncreaseImg'", ImageView.class);
    zoomIncreaseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast checks the exact class: if the layout's choose_all_cb is a plain CheckBox, binding
    // throws here.
    target.mChooseAllCb = Utils.findRequiredViewAsType(source, R.id.choose_all_cb, "field 'mChooseAllCb'", AppCheckBox.class);
    target.mColorChooseRv = Utils.findRequiredViewAsType(source, R.id.color_choose_rv, "field 'mColorChooseRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrawAnimationActivity target = this.target;
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the activity is no longer referenced from here even though the
    // activity object is still held in a local for the remaining steps.
    this.target = null;

    target.mDrawView = null;
    target.mColorBarView = null;
    target.mDrawCb = null;
    target.mDeleteCb = null;
    target.mEraserCb = null;
    target.mDragCb = null;
    target.mZoomTv = null;
    target.mSaveIv = null;
    target.bottomLayout = null;
    target.mExitBtn = null;
    target.topLayout = null;
    target.mDragLayout = null;
    target.zoomDecreaseImg = null;
    target.zoomIncreaseImg = null;
    target.mChooseAllCb = null;
    target.mColorChooseRv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it alive.
    deleteCbView.setOnClickListener(null);
    deleteCbView = null;
    saveIvView.setOnClickListener(null);
    saveIvView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
    zoomDecreaseImgView.setOnClickListener(null);
    zoomDecreaseImgView = null;
    zoomIncreaseImgView.setOnClickListener(null);
    zoomIncreaseImgView = null;
  }
}
