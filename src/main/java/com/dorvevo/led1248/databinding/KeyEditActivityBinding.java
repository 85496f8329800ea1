/*
 * Gives typed access to the key_edit_activity layout: five DrawView panels, five ImageView edit
 * icons, five AppTextView labels and one exit ImageButton under a LinearLayout root. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up all sixteen children by id
 * in a fixed order and either returns a fully populated binding or throws a NullPointerException
 * that names the first id not found. Once built, the references are final, so the binding mirrors
 * one view tree for its whole life.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Key edit page
 */
public final class KeyEditActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawView drawViewEmergency;

  @NonNull
  public final DrawView drawViewGoStraight;

  @NonNull
  public final DrawView drawViewParking;

  @NonNull
  public final DrawView drawViewTurnLeft;

  @NonNull
  public final DrawView drawViewTurnRight;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final ImageView ivEditDriveLeft;

  @NonNull
  public final ImageView ivEditDriveRight;

  @NonNull
  public final ImageView ivEditEmergency;

  @NonNull
  public final ImageView ivEditGoStraight;

  @NonNull
  public final ImageView ivEditParking;

  @NonNull
  public final AppTextView tvEmergency;

  @NonNull
  public final AppTextView tvGoStraight;

  @NonNull
  public final AppTextView tvParking;

  @NonNull
  public final AppTextView tvTurnLeft;

  @NonNull
  public final AppTextView tvTurnRight;

  /**
   * Private, so every instance comes from bind, and all sixteen arguments have already been
   * checked non-null.
   */
  private KeyEditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DrawView drawViewEmergency, @NonNull DrawView drawViewGoStraight,
      @NonNull DrawView drawViewParking, @NonNull DrawView drawViewTurnLeft,
      @NonNull DrawView drawViewTurnRight, @NonNull ImageButton exitBtn,
      @NonNull ImageView ivEditDriveLeft, @NonNull ImageView ivEditDriveRight,
      @NonNull ImageView ivEditEmergency, @NonNull ImageView ivEditGoStraight,
      @NonNull ImageView ivEditParking, @NonNull AppTextView tvEmergency,
      @NonNull AppTextView tvGoStraight, @NonNull AppTextView tvParking,
      @NonNull AppTextView tvTurnLeft, @NonNull AppTextView tvTurnRight) {
    this.rootView = rootView;
    this.drawViewEmergency = drawViewEmergency;
    this.drawViewGoStraight = drawViewGoStraight;
    this.drawViewParking = drawViewParking;
    this.drawViewTurnLeft = drawViewTurnLeft;
    this.drawViewTurnRight = drawViewTurnRight;
    this.exitBtn = exitBtn;
    this.ivEditDriveLeft = ivEditDriveLeft;
    this.ivEditDriveRight = ivEditDriveRight;
    this.ivEditEmergency = ivEditEmergency;
    this.ivEditGoStraight = ivEditGoStraight;
    this.ivEditParking = ivEditParking;
    this.tvEmergency = tvEmergency;
    this.tvGoStraight = tvGoStraight;
    this.tvParking = tvParking;
    this.tvTurnLeft = tvTurnLeft;
    this.tvTurnRight = tvTurnRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent. With
    // attachToParent true, the root is appended to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.key_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyEditActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failing check jumps past the return to the throw below, with id still set to that
    // view's id. Trace: with draw_view_parking absent, the two DrawView lookups before it succeed,
    // id becomes R.id.draw_view_parking, findViewById returns null, and the break skips the
    // remaining thirteen lookups.
    missingId: {
      id = R.id.draw_view_emergency;
      DrawView drawViewEmergency = rootView.findViewById(id);
      if (drawViewEmergency == null) {
        break missingId;
      }

      id = R.id.draw_view_go_straight;
      DrawView drawViewGoStraight = rootView.findViewById(id);
      if (drawViewGoStraight == null) {
        break missingId;
      }

      id = R.id.draw_view_parking;
      DrawView drawViewParking = rootView.findViewById(id);
      if (drawViewParking == null) {
        break missingId;
      }

      id = R.id.draw_view_turn_left;
      DrawView drawViewTurnLeft = rootView.findViewById(id);
      if (drawViewTurnLeft == null) {
        break missingId;
      }

      id = R.id.draw_view_turn_right;
      DrawView drawViewTurnRight = rootView.findViewById(id);
      if (drawViewTurnRight == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageButton exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      // The edit icons are looked up after the DrawViews and the exit button, so a missing icon is
      // reported only if all six of those were found.
      id = R.id.iv_edit_drive_left;
      ImageView ivEditDriveLeft = rootView.findViewById(id);
      if (ivEditDriveLeft == null) {
        break missingId;
      }

      id = R.id.iv_edit_drive_right;
      ImageView ivEditDriveRight = rootView.findViewById(id);
      if (ivEditDriveRight == null) {
        break missingId;
      }

      id = R.id.iv_edit_emergency;
      ImageView ivEditEmergency = rootView.findViewById(id);
      if (ivEditEmergency == null) {
        break missingId;
      }

      id = R.id.iv_edit_go_straight;
      ImageView ivEditGoStraight = rootView.findViewById(id);
      if (ivEditGoStraight == null) {
        break missingId;
      }

      id = R.id.iv_edit_parking;
      ImageView ivEditParking = rootView.findViewById(id);
      if (ivEditParking == null) {
        break missingId;
      }

      id = R.id.tv_emergency;
      AppTextView tvEmergency = rootView.findViewById(id);
      if (tvEmergency == null) {
        break missingId;
      }

      id = R.id.tv_go_straight;
      AppTextView tvGoStraight = rootView.findViewById(id);
      if (tvGoStraight == null) {
        break missingId;
      }

      id = R.id.tv_parking;
      AppTextView tvParking = rootView.findViewById(id);
      if (tvParking == null) {
        break missingId;
      }

      id = R.id.tv_turn_left;
      AppTextView tvTurnLeft = rootView.findViewById(id);
      if (tvTurnLeft == null) {
        break missingId;
      }

      id = R.id.tv_turn_right;
      AppTextView tvTurnRight = rootView.findViewById(id);
      if (tvTurnRight == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. The LinearLayout cast comes
      // last, so a root of the wrong type is detected only when every child exists.
      return new KeyEditActivityBinding((LinearLayout) rootView, drawViewEmergency, drawViewGoStraight,
          drawViewParking, drawViewTurnLeft, drawViewTurnRight, exitBtn, ivEditDriveLeft,
          ivEditDriveRight, ivEditEmergency, ivEditGoStraight, ivEditParking, tvEmergency,
          tvGoStraight, tvParking, tvTurnLeft, tvTurnRight);
    }
    // The message carries the full resource name of the failing id, for example ending in
    // id/tv_parking when that label is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
