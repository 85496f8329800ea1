/*
 * Wraps the device_fragment layout, whose root is a LinearLayout, in an object exposing its back,
 * contact-us, search and tip buttons, emptyLayout, a SwipeRefreshLayout and a ListView. The
 * inflate overloads turn the layout into views and pass the root to bind. bind can also be called
 * on its own with an existing root; it resolves the seven children by ID and builds the instance
 * through the private constructor. Any child missing from the root ends binding with an exception
 * instead of an object with null fields.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppButton;

public final class DeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppButton contactUsBtn;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final SwipeRefreshLayout pullRefreshLayout;

  @NonNull
  public final ListView rv;

  @NonNull
  public final AppButton searchBtn;

  @NonNull
  public final ImageButton tipBtn;

  /**
   * Reached only from bind, which has already checked every argument for null, so the fields hold
   * no nulls.
   */
  private DeviceFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull AppButton contactUsBtn, @NonNull LinearLayout emptyLayout,
      @NonNull SwipeRefreshLayout pullRefreshLayout, @NonNull ListView rv,
      @NonNull AppButton searchBtn, @NonNull ImageButton tipBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.contactUsBtn = contactUsBtn;
    this.emptyLayout = emptyLayout;
    this.pullRefreshLayout = pullRefreshLayout;
    this.rv = rv;
    this.searchBtn = searchBtn;
    this.tipBtn = tipBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build layout params; adding to parent happens by
    // hand next and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order and stop at the first null. Example: with only tip_btn
    // absent, six lookups succeed and the seventh breaks with id set to R.id.tip_btn, which the
    // exception then names.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.contact_us_btn;
      AppButton contactUsBtn = rootView.findViewById(id);
      if (contactUsBtn == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      SwipeRefreshLayout pullRefreshLayout = rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      ListView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_btn;
      AppButton searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.tip_btn;
      ImageButton tipBtn = rootView.findViewById(id);
      if (tipBtn == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once every lookup succeeded, so a root of another type
      // gets a ClassCastException, not the missing-view message.
      return new DeviceFragmentBinding((LinearLayout) rootView, backBtn, contactUsBtn, emptyLayout,
          pullRefreshLayout, rv, searchBtn, tipBtn);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
