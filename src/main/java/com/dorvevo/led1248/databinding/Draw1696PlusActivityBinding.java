/*
 * Binds the draw_1696_plus_activity layout to thirteen required child views plus its LinearLayout
 * root. inflate produces the view tree and forwards it to bind. bind fetches each child by id in
 * field order and builds the holder only if none is missing. The children mix framework widgets, a
 * RecyclerView, the library AppCheckBox and the app's DrawView. Each lookup's assignment casts to
 * the declared class, so the layout must use matching classes. Once built, every reference is
 * final and stays tied to the inflated tree.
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
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppCheckBox;

public final class Draw1696PlusActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library AppCheckBox, so the choose_all_cb element must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCheckBox chooseAllCb;

  @NonNull
  public final RecyclerView colorChooseRv;

  /**
   * Declared as ImageView, so only ImageView members are available through this field.
   */
  @NonNull
  public final ImageView deleteCb;

  @NonNull
  public final CheckBox dragCb;

  @NonNull
  public final RelativeLayout dragLayout;

  @NonNull
  public final CheckBox drawCb;

  /**
   * A com.dorvevo.led1248.widget.DrawView, so the draw_view element must be that class or a subclass.
   */
  @NonNull
  public final DrawView drawView;

  @NonNull
  public final CheckBox eraserCb;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final ImageView saveIv;

  @NonNull
  public final ImageView zoomDecreaseImg;

  @NonNull
  public final ImageView zoomIncreaseImg;

  @NonNull
  public final TextView zoomTv;

  /**
   * Reachable only from bind, which supplies thirteen non-null children in this parameter order.
   */
  private Draw1696PlusActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCheckBox chooseAllCb, @NonNull RecyclerView colorChooseRv,
      @NonNull ImageView deleteCb, @NonNull CheckBox dragCb, @NonNull RelativeLayout dragLayout,
      @NonNull CheckBox drawCb, @NonNull DrawView drawView, @NonNull CheckBox eraserCb,
      @NonNull ImageButton exitBtn, @NonNull ImageView saveIv, @NonNull ImageView zoomDecreaseImg,
      @NonNull ImageView zoomIncreaseImg, @NonNull TextView zoomTv) {
    this.rootView = rootView;
    this.chooseAllCb = chooseAllCb;
    this.colorChooseRv = colorChooseRv;
    this.deleteCb = deleteCb;
    this.dragCb = dragCb;
    this.dragLayout = dragLayout;
    this.drawCb = drawCb;
    this.drawView = drawView;
    this.eraserCb = eraserCb;
    this.exitBtn = exitBtn;
    this.saveIv = saveIv;
    this.zoomDecreaseImg = zoomDecreaseImg;
    this.zoomIncreaseImg = zoomIncreaseImg;
    this.zoomTv = zoomTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Draw1696PlusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no parent-based LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Draw1696PlusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. Attaching is handled separately, so the returned
    // View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.draw_1696_plus_activity, parent, false);
    if (attachToParent) {
      // Fails when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a failed bind leaves it inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static Draw1696PlusActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break exits this block with id set to the missing view; returning from inside skips the
    // error path.
    missingId: {
      id = R.id.choose_all_cb;
      AppCheckBox chooseAllCb = rootView.findViewById(id);
      if (chooseAllCb == null) {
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
      // If a view with this id exists but is not a DrawView, the cast throws ClassCastException
      // rather than reaching the missing-view report.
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

      // All thirteen children have been checked; the cast also requires a LinearLayout root.
      return new Draw1696PlusActivityBinding((LinearLayout) rootView, chooseAllCb, colorChooseRv,
          deleteCb, dragCb, dragLayout, drawCb, drawView, eraserCb, exitBtn, saveIv,
          zoomDecreaseImg, zoomIncreaseImg, zoomTv);
    }
    // For example, if zoom_tv is absent after all other lookups pass, id is R.id.zoom_tv and the
    // message ends with its name in package:id/zoom_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch as a NullPointerException; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
