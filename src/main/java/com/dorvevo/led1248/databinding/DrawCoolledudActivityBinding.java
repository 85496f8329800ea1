/*
 * Holds typed references to the views of the draw_coolledud_activity layout, whose root must be a
 * LinearLayout, so callers can use those views without doing their own lookups. Either inflate
 * overload builds the layout and hands its root to bind, and bind can also be called on a root
 * that already exists. bind finds sixteen views by id and creates the instance only when every one
 * is present; otherwise it throws before any instance exists.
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

public final class DrawCoolledudActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, kept under its LinearLayout type so that getRoot needs no cast; this
   * is the view to place in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCheckBox chooseAllCb;

  @NonNull
  public final ColorBarView colorBarView;

  @NonNull
  public final RecyclerView colorChooseRv;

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
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private DrawCoolledudActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCheckBox chooseAllCb, @NonNull ColorBarView colorBarView,
      @NonNull RecyclerView colorChooseRv, @NonNull ImageView deleteCb, @NonNull CheckBox dragCb,
      @NonNull RelativeLayout dragLayout, @NonNull CheckBox drawCb, @NonNull DrawView drawView,
      @NonNull CheckBox eraserCb, @NonNull ImageButton exitBtn,
      @NonNull ImageView hideAllColorIv, @NonNull ImageView saveIv,
      @NonNull ImageView showAllColorIv, @NonNull ImageView zoomDecreaseImg,
      @NonNull ImageView zoomIncreaseImg, @NonNull TextView zoomTv) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML do not become layout params until
   * the root is added to a container.
   */
  @NonNull
  public static DrawCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawCoolledudActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root and
    // not parent, while the root still gets layout params from parent when one is given.
    View root = inflater.inflate(R.layout.draw_coolledud_activity, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the layout's ids, not only on one just inflated;
   * findViewById also matches the root view itself.
   */
  @NonNull
  public static DrawCoolledudActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. Lookups run in the listed order, so if delete_cb and zoom_tv are both absent, the
    // message names delete_cb.
    missingId: {
      id = R.id.choose_all_cb;
      // The result is cast to the field's type on assignment, so a view that has this id but a
      // different class fails with ClassCastException instead of the missing-view exception.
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

      // The LinearLayout cast runs only after all sixteen lookups succeed, so a root of another
      // class that has every id fails here with ClassCastException.
      return new DrawCoolledudActivityBinding((LinearLayout) rootView, chooseAllCb, colorBarView,
          colorChooseRv, deleteCb, dragCb, dragLayout, drawCb, drawView, eraserCb, exitBtn,
          hideAllColorIv, saveIv, showAllColorIv, zoomDecreaseImg, zoomIncreaseImg, zoomTv);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable id
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
