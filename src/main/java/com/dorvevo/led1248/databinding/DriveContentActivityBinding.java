/*
 * Binds the views of the drive_content_activity layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds all twelve child views by id before it calls the private constructor. A layout
 * that lacks any of them ends in a NullPointerException, so a half-filled binding is never
 * returned. The root is kept privately and read through getRoot.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppRadioButton;

public final class DriveContentActivityBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the view it receives to RelativeLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and because bind checks all twelve
   * lookups first, none is null in any instance.
   */
  @NonNull
  public final ImageButton addIbt;

  @NonNull
  public final AppRadioButton cancelBtn;

  @NonNull
  public final AppRadioButton confirmBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton editIbt;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final IRecyclerView rv;

  @NonNull
  public final AppButton sendBtn;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * Private, so instances come only from bind, and only after every argument has been found.
   */
  private DriveContentActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton addIbt,
      @NonNull AppRadioButton cancelBtn, @NonNull AppRadioButton confirmBtn,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton editIbt,
      @NonNull LinearLayout editLayout, @NonNull LinearLayout emptyLayout,
      @NonNull ImageButton exitBtn, @NonNull RelativeLayout loadingLayout,
      @NonNull IRecyclerView rv, @NonNull AppButton sendBtn, @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.addIbt = addIbt;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.editIbt = editIbt;
    this.editLayout = editLayout;
    this.emptyLayout = emptyLayout;
    this.exitBtn = exitBtn;
    this.loadingLayout = loadingLayout;
    this.rv = rv;
    this.sendBtn = sendBtn;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root receives no layout parameters from a container and
   * stays unattached.
   */
  @NonNull
  public static DriveContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater only to supply layout parameters, because attachToParent is
   * always passed there as false; attaching is done afterwards by addView. Passing true with a
   * null parent therefore fails at that addView call.
   */
  @NonNull
  public static DriveContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drive_content_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws while the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order, add_ibt first and top_bar_layout last. Each cast assumes the
   * view class used in the layout; a view of another class under an expected id raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DriveContentActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.add_ibt;
      ImageButton addIbt = (ImageButton) rootView.findViewById(id);
      if (addIbt == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AppRadioButton cancelBtn = (AppRadioButton) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      AppRadioButton confirmBtn = (AppRadioButton) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_ibt;
      ImageButton editIbt = (ImageButton) rootView.findViewById(id);
      if (editIbt == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = (LinearLayout) rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageButton exitBtn = (ImageButton) rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = (RelativeLayout) rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      IRecyclerView rv = (IRecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppButton sendBtn = (AppButton) rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = (RelativeLayout) rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new DriveContentActivityBinding((RelativeLayout) rootView, addIbt, cancelBtn,
          confirmBtn, contentLayout, editIbt, editLayout, emptyLayout, exitBtn, loadingLayout, rv,
          sendBtn, topBarLayout);
    }
    // Converts the numeric id into its resource name for the message. For example, if both
    // edit_ibt and send_btn are absent, id still holds edit_ibt's value, because that check is
    // fifth and send_btn's is eleventh, so only edit_ibt is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
