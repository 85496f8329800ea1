/*
 * Binds the drive_fragment layout: a LinearLayout root and eighteen children. The children are
 * five pairs of image views whose ids end in default and selected, four more image views, three
 * text views and one LinearLayout. The inflate overloads create the layout and defer to bind,
 * which resolves the children by id in alphabetical order of id name. At the first child absent,
 * bind throws a NullPointerException naming it. When every lookup succeeds, the private
 * constructor stores the views in public final fields, and getRoot returns the root.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class DriveFragmentBinding implements ViewBinding {
  /**
   * Root view, held privately and typed LinearLayout; bind casts its argument to that class, so
   * another root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eighteen public fields are non-null in any instance, because bind constructs nothing until
   * each lookup has returned a view.
   */
  @NonNull
  public final ImageView continueDriveIv;

  @NonNull
  public final AppTextView distanceTv;

  @NonNull
  public final LinearLayout driveControlLayout;

  /**
   * Each of the five pairs has two separate image views, one with a default id and one with a
   * selected id. Both views of a pair are looked up and required, so a layout that drops either
   * one cannot be bound.
   */
  @NonNull
  public final ImageView driveEmergencyDefault;

  @NonNull
  public final ImageView driveEmergencySelected;

  @NonNull
  public final ImageView driveForwardDefault;

  @NonNull
  public final ImageView driveForwardSelected;

  @NonNull
  public final ImageView driveLeftDefault;

  @NonNull
  public final ImageView driveLeftSelected;

  @NonNull
  public final ImageView driveParkDefault;

  @NonNull
  public final ImageView driveParkSelected;

  @NonNull
  public final ImageView driveRightDefault;

  @NonNull
  public final ImageView driveRightSelected;

  @NonNull
  public final ImageView pauseDriveIv;

  @NonNull
  public final AppTextView speedTv;

  @NonNull
  public final ImageView startDriveIv;

  @NonNull
  public final ImageView stopDriveIv;

  @NonNull
  public final AppTextView timeTv;

  /**
   * Private, leaving bind as the only way to create an instance. The argument order must match the
   * constructor call in bind, because many parameters share the ImageView type and a swap would
   * still compile.
   */
  private DriveFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView continueDriveIv, @NonNull AppTextView distanceTv,
      @NonNull LinearLayout driveControlLayout, @NonNull ImageView driveEmergencyDefault,
      @NonNull ImageView driveEmergencySelected, @NonNull ImageView driveForwardDefault,
      @NonNull ImageView driveForwardSelected, @NonNull ImageView driveLeftDefault,
      @NonNull ImageView driveLeftSelected, @NonNull ImageView driveParkDefault,
      @NonNull ImageView driveParkSelected, @NonNull ImageView driveRightDefault,
      @NonNull ImageView driveRightSelected, @NonNull ImageView pauseDriveIv,
      @NonNull AppTextView speedTv, @NonNull ImageView startDriveIv,
      @NonNull ImageView stopDriveIv, @NonNull AppTextView timeTv) {
    this.rootView = rootView;
    this.continueDriveIv = continueDriveIv;
    this.distanceTv = distanceTv;
    this.driveControlLayout = driveControlLayout;
    this.driveEmergencyDefault = driveEmergencyDefault;
    this.driveEmergencySelected = driveEmergencySelected;
    this.driveForwardDefault = driveForwardDefault;
    this.driveForwardSelected = driveForwardSelected;
    this.driveLeftDefault = driveLeftDefault;
    this.driveLeftSelected = driveLeftSelected;
    this.driveParkDefault = driveParkDefault;
    this.driveParkSelected = driveParkSelected;
    this.driveRightDefault = driveRightDefault;
    this.driveRightSelected = driveRightSelected;
    this.pauseDriveIv = pauseDriveIv;
    this.speedTv = speedTv;
    this.startDriveIv = startDriveIv;
    this.stopDriveIv = stopDriveIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DriveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent never reaches the inflater, which always gets false, so a non-null parent only
   * provides layout parameters. Attaching happens next through addView, which fails if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static DriveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drive_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows the attach, so a missing child throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Ids are checked from continue_drive_iv to time_tv in alphabetical order. Each lookup is cast
   * to its field's class, so a view of another class under a listed id raises ClassCastException,
   * not the missing-view message.
   */
  @NonNull
  public static DriveFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.continue_drive_iv;
      ImageView continueDriveIv = (ImageView) rootView.findViewById(id);
      if (continueDriveIv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      AppTextView distanceTv = (AppTextView) rootView.findViewById(id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.drive_control_layout;
      LinearLayout driveControlLayout = (LinearLayout) rootView.findViewById(id);
      if (driveControlLayout == null) {
        break missingId;
      }

      id = R.id.drive_emergency_default;
      ImageView driveEmergencyDefault = (ImageView) rootView.findViewById(id);
      if (driveEmergencyDefault == null) {
        break missingId;
      }

      id = R.id.drive_emergency_selected;
      ImageView driveEmergencySelected = (ImageView) rootView.findViewById(id);
      if (driveEmergencySelected == null) {
        break missingId;
      }

      id = R.id.drive_forward_default;
      ImageView driveForwardDefault = (ImageView) rootView.findViewById(id);
      if (driveForwardDefault == null) {
        break missingId;
      }

      id = R.id.drive_forward_selected;
      ImageView driveForwardSelected = (ImageView) rootView.findViewById(id);
      if (driveForwardSelected == null) {
        break missingId;
      }

      id = R.id.drive_left_default;
      ImageView driveLeftDefault = (ImageView) rootView.findViewById(id);
      if (driveLeftDefault == null) {
        break missingId;
      }

      id = R.id.drive_left_selected;
      ImageView driveLeftSelected = (ImageView) rootView.findViewById(id);
      if (driveLeftSelected == null) {
        break missingId;
      }

      id = R.id.drive_park_default;
      ImageView driveParkDefault = (ImageView) rootView.findViewById(id);
      if (driveParkDefault == null) {
        break missingId;
      }

      id = R.id.drive_park_selected;
      ImageView driveParkSelected = (ImageView) rootView.findViewById(id);
      if (driveParkSelected == null) {
        break missingId;
      }

      id = R.id.drive_right_default;
      ImageView driveRightDefault = (ImageView) rootView.findViewById(id);
      if (driveRightDefault == null) {
        break missingId;
      }

      id = R.id.drive_right_selected;
      ImageView driveRightSelected = (ImageView) rootView.findViewById(id);
      if (driveRightSelected == null) {
        break missingId;
      }

      id = R.id.pause_drive_iv;
      ImageView pauseDriveIv = (ImageView) rootView.findViewById(id);
      if (pauseDriveIv == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      AppTextView speedTv = (AppTextView) rootView.findViewById(id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.start_drive_iv;
      ImageView startDriveIv = (ImageView) rootView.findViewById(id);
      if (startDriveIv == null) {
        break missingId;
      }

      id = R.id.stop_drive_iv;
      ImageView stopDriveIv = (ImageView) rootView.findViewById(id);
      if (stopDriveIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppTextView timeTv = (AppTextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the root is cast here, after the
      // children.
      return new DriveFragmentBinding((LinearLayout) rootView, continueDriveIv, distanceTv,
          driveControlLayout, driveEmergencyDefault, driveEmergencySelected, driveForwardDefault,
          driveForwardSelected, driveLeftDefault, driveLeftSelected, driveParkDefault,
          driveParkSelected, driveRightDefault, driveRightSelected, pauseDriveIv, speedTv,
          startDriveIv, stopDriveIv, timeTv);
    }
    // Only the first gap is reported. If drive_left_selected and speed_tv were both absent, id
    // stops at drive_left_selected, ninth in order, and speed_tv, fifteenth, is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
