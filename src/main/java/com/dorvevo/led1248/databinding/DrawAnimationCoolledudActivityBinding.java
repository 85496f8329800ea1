/*
 * Binds the draw_animation_coolledud_activity layout into an object whose public final fields
 * reference sixteen child views and the LinearLayout root. Each inflate overload creates the tree
 * and forwards it to bind. bind resolves the ids one by one and then constructs the binding, or
 * fails with a NullPointerException that names the first unresolved id. Because the constructor is
 * private, each instance comes from bind and holds only non-null views.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.ColorBarView;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppCheckBox;

public final class DrawAnimationCoolledudActivityBinding implements ViewBinding {
  /**
   * Holds the root view given to bind, cast to LinearLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCheckBox chooseAllCb;

  @NonNull
  public final ColorBarView colorBarView;

  @NonNull
  public final RecyclerView colorChooseRv;

  /**
   * Declared as ImageView rather than CheckBox, so code that uses it cannot read or set a checked
   * state.
   */
  @NonNull
  public final ImageView deleteCb;

  @NonNull
  public final CheckBox dragCb;

  @NonNull
  public final RelativeLayout dragLayout;

  @NonNull
  public final CheckBox drawCb;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final CheckBox eraserCb;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final ImageView hideAllColorIv;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final ImageView showAllColorIv;

  @NonNull
  public final ImageView zoomDecreaseImg;

  @NonNull
  public final ImageView zoomIncreaseImg;

  @NonNull
  public final TextView zoomTv;

  /**
   * Only bind calls this, after it has confirmed every lookup; the constructor performs no checks
   * of its own.
   */
  private DrawAnimationCoolledudActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCheckBox chooseAllCb, @NonNull ColorBarView colorBarView,
      @NonNull RecyclerView colorChooseRv, @NonNull ImageView deleteCb, @NonNull CheckBox dragCb,
      @NonNull RelativeLayout dragLayout, @NonNull CheckBox drawCb, @NonNull DrawView drawView,
      @NonNull CheckBox eraserCb, @NonNull ImageButton exitBtn, @NonNull ImageView hideAllColorIv,
      @NonNull ImageView saveIv, @NonNull ImageView showAllColorIv,
      @NonNull ImageView zoomDecreaseImg, @NonNull ImageView zoomIncreaseImg,
      @NonNull TextView zoomTv) {
    this.rootView = rootView;
    this.chooseAllCb = chooseAllCb;
    this.colorBarView = colorBarView;
    this.colorChooseRv = colorChooseRv;
    this.deleteCb = deleteCb;
    this.dragCb = dragCb;
    this.dragLayout = dragLayout;
    this.drawCb = drawCb;
    this.drawView = drawView;
    this.eraserCb = eraserCb;
    this.exitBtn = exitBtn;
    this.hideAllColorIv = hideAllColorIv;
    this.saveIv = saveIv;
    this.showAllColorIv = showAllColorIv;
    this.zoomDecreaseImg = zoomDecreaseImg;
    this.zoomIncreaseImg = zoomIncreaseImg;
    this.zoomTv = zoomTv;
  }

  /**
   * Returns the exact view passed to bind, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root starts detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static DrawAnimationCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent is required whenever
   * attaching.
   */
  @NonNull
  public static DrawAnimationCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the method can return the inflated root itself, while a
    // non-null parent still lets LayoutInflater create matching layout params.
    View root = inflater.inflate(R.layout.draw_animation_coolledud_activity, parent, false);
    // The view is added before bind runs; the lookups search only under root, so attaching first
    // does not change their result.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root containing all sixteen ids at any depth, since findViewById
   * checks the view and all of its descendants.
   */
  @NonNull
  public static DrawAnimationCoolledudActivityBinding bind(@NonNull View rootView) {
    // id tracks the last lookup so a missing view can be reported by its resource name.
    int id;
    // The first null result breaks out of the block, leaving id set to that lookup. Example: a
    // tree missing only save_iv passes eleven checks, exits at the twelfth with id equal to
    // R.id.save_iv, and never looks up the last four ids.
    missingId: {
      id = R.id.choose_all_cb;
      // A view that has this id but a class other than AppCheckBox fails with ClassCastException
      // at this assignment, before the null test runs.
      AppCheckBox chooseAllCb = rootView.findViewById(id);
      if (chooseAllCb == null) {
        break missingId;
      }

      id = R.id.color_bar_view;
      ColorBarView colorBarView = rootView.findViewById(id);
      if (colorBarView == null) {
        break missingId;
      }

      id = R.id.color_choose_rv;
      RecyclerView colorChooseRv = rootView.findViewById(id);
      if (colorChooseRv == null) {
        break missingId;
      }

      id = R.id.delete_cb;
      ImageView deleteCb = rootView.findViewById(id);
      if (deleteCb == null) {
        break missingId;
      }

      id = R.id.drag_cb;
      CheckBox dragCb = rootView.findViewById(id);
      if (dragCb == null) {
        break missingId;
      }

      id = R.id.drag_layout;
      RelativeLayout dragLayout = rootView.findViewById(id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.draw_cb;
      CheckBox drawCb = rootView.findViewById(id);
      if (drawCb == null) {
        break missingId;
      }

      id = R.id.draw_view;
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.eraser_cb;
      CheckBox eraserCb = rootView.findViewById(id);
      if (eraserCb == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageButton exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.hide_all_color_iv;
      ImageView hideAllColorIv = rootView.findViewById(id);
      if (hideAllColorIv == null) {
        break missingId;
      }

      id = R.id.save_iv;
      ImageView saveIv = rootView.findViewById(id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.show_all_color_iv;
      ImageView showAllColorIv = rootView.findViewById(id);
      if (showAllColorIv == null) {
        break missingId;
      }

      id = R.id.zoom_decrease_img;
      ImageView zoomDecreaseImg = rootView.findViewById(id);
      if (zoomDecreaseImg == null) {
        break missingId;
      }

      id = R.id.zoom_increase_img;
      ImageView zoomIncreaseImg = rootView.findViewById(id);
      if (zoomIncreaseImg == null) {
        break missingId;
      }

      id = R.id.zoom_tv;
      TextView zoomTv = rootView.findViewById(id);
      if (zoomTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root throws
      // ClassCastException here rather than in the lookups.
      return new DrawAnimationCoolledudActivityBinding((LinearLayout) rootView, chooseAllCb,
          colorBarView, colorChooseRv, deleteCb, dragCb, dragLayout, drawCb, drawView, eraserCb,
          exitBtn, hideAllColorIv, saveIv, showAllColorIv, zoomDecreaseImg, zoomIncreaseImg,
          zoomTv);
    }
    // Resolves the id into a readable resource name, for example com.dorvevo.led1248:id/drag_cb, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return guarantees that callers never hold a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
