/*
 * Binds the draw_coolledu_activity layout to an object exposing sixteen typed child views as
 * public final fields and its LinearLayout root through getRoot. inflate creates the tree, and
 * bind fills the fields by resolving each id in a fixed order. bind returns the binding only if
 * every id resolves; otherwise it throws a NullPointerException naming the first missing id. With
 * a private constructor, bind is the only source of instances.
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

public final class DrawCoolleduActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is reachable only through getRoot.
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
   * Typed as ImageView, unlike the CheckBox fields, so it carries no checked state.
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
   * Stores references only; bind calls it after all sixteen lookups have returned non-null.
   */
  private DrawCoolleduActivityBinding(@NonNull LinearLayout rootView,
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
   * The narrowed return type lets callers use the root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, leaving the root detached and without parent-based layout
   * params.
   */
  @NonNull
  public static DrawCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is invoked on it
   * unchecked.
   */
  @NonNull
  public static DrawCoolleduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, and a given
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.draw_coolledu_activity, parent, false);
    // Adding to the parent before bind does not affect the lookups, which search only the root and
    // its descendants.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any LinearLayout-rooted tree that holds all sixteen ids, at whatever depth they
   * occur.
   */
  @NonNull
  public static DrawCoolleduActivityBinding bind(@NonNull View rootView) {
    // id tracks the last lookup so a missing view can be reported by its resource name.
    int id;
    // Each null lookup breaks out with id left at the failing value. Example: if only zoom_tv is
    // absent, fifteen lookups succeed and the block exits on the sixteenth with id equal to
    // R.id.zoom_tv.
    missingId: {
      id = R.id.choose_all_cb;
      // Because findViewById is generic, a view with this id but a different class throws
      // ClassCastException at this assignment rather than yielding null.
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

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only after every child lookup has succeeded.
      return new DrawCoolleduActivityBinding((LinearLayout) rootView, chooseAllCb, colorBarView,
          colorChooseRv, deleteCb, dragCb, dragLayout, drawCb, drawView, eraserCb, exitBtn,
          hideAllColorIv, saveIv, showAllColorIv, zoomDecreaseImg, zoomIncreaseImg, zoomTv);
    }
    // Turns the id into its full resource name, such as com.dorvevo.led1248:id/save_iv, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ensures that no partly bound object is ever returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
