/*
 * Gives typed access to the sixteen required child views of the draw_activity layout, including a
 * ColorBarView, through public final fields. inflate creates the tree and hands its root to bind,
 * and bind may also be used on a tree built elsewhere. bind resolves the ids one after another and
 * stops at the first missing one, throwing with its name, so any instance returned has every field
 * set.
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

public final class DrawActivityBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the passed view to that type. A root of another
   * class makes the cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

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
  public final ImageView saveIv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView zoomDecreaseImg;

  @NonNull
  public final ImageView zoomIncreaseImg;

  @NonNull
  public final TextView zoomTv;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private DrawActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull AppCheckBox chooseAllCb,
      @NonNull ColorBarView colorBarView, @NonNull RecyclerView colorChooseRv,
      @NonNull ImageView deleteCb, @NonNull CheckBox dragCb, @NonNull RelativeLayout dragLayout,
      @NonNull CheckBox drawCb, @NonNull DrawView drawView, @NonNull CheckBox eraserCb,
      @NonNull ImageButton exitBtn, @NonNull ImageView saveIv, @NonNull RelativeLayout topLayout,
      @NonNull ImageView zoomDecreaseImg, @NonNull ImageView zoomIncreaseImg,
      @NonNull TextView zoomTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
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
    this.saveIv = saveIv;
    this.topLayout = topLayout;
    this.zoomDecreaseImg = zoomDecreaseImg;
    this.zoomIncreaseImg = zoomIncreaseImg;
    this.zoomTv = zoomTv;
  }

  /**
   * Returns exactly the view bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a ViewGroup at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching here is avoided because
    // inflate would then return the parent rather than the inflated root.
    View root = inflater.inflate(R.layout.draw_activity, parent, false);
    // A true flag with a null parent makes the next line throw NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the ids may sit at any depth of the
   * tree.
   */
  @NonNull
  public static DrawActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // The generic findViewById casts at this assignment, so a view with the right id but the
      // wrong class throws ClassCastException instead of being reported as missing.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.choose_all_cb;
      AppCheckBox chooseAllCb = rootView.findViewById(id);
      if (chooseAllCb == null) {
        break missingId;
      }

      // Example: if bottom_layout and choose_all_cb are found but color_bar_view is not, id still
      // holds R.id.color_bar_view after the break and the message names it. Later ids are never
      // looked up.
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

      id = R.id.save_iv;
      ImageView saveIv = rootView.findViewById(id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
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

      // Reached only when all sixteen lookups found a view.
      return new DrawActivityBinding((RelativeLayout) rootView, bottomLayout, chooseAllCb,
          colorBarView, colorChooseRv, deleteCb, dragCb, dragLayout, drawCb, drawView, eraserCb,
          exitBtn, saveIv, topLayout, zoomDecreaseImg, zoomIncreaseImg, zoomTv);
    }
    // getResourceName maps the integer id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
