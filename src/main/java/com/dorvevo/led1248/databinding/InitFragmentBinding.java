/*
 * Holds typed references to the views of the init_fragment layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind finds each required child by id and then either builds the binding or throws, naming
 * the first id it could not find. All fields are set once in the private constructor and never
 * reassigned, so one instance stays tied to a single inflated view tree.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

/**
 * Init Fragment
 */
public final class InitFragmentBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts the view it is given to RelativeLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppButton contactUsBtn;

  @NonNull
  public final FrameLayout hiddenLayout;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final AppButton nextStep;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final AppTextView tipsTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final WebView videoView;

  /**
   * Private, so instances come only from bind, after every one of the ten child views has been
   * found non-null.
   */
  private InitFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull AppButton contactUsBtn, @NonNull FrameLayout hiddenLayout,
      @NonNull ImageButton menuBtn, @NonNull AppButton nextStep, @NonNull LinearLayout showLayout,
      @NonNull AppTextView tipsTv, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout videoLayout, @NonNull WebView videoView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactUsBtn = contactUsBtn;
    this.hiddenLayout = hiddenLayout;
    this.menuBtn = menuBtn;
    this.nextStep = nextStep;
    this.showLayout = showLayout;
    this.tipsTv = tipsTv;
    this.topLayout = topLayout;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because passing true would make inflate return the parent
    // instead of the layout root that bind needs. When attachToParent is true the root is added by
    // hand below, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.init_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id holding that view's id; only a run of
    // ten successful lookups reaches the return. For example, if show_layout is absent, the five
    // lookups before it succeed, id is left as R.id.show_layout, and the exception names that
    // resource. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contact_us_btn;
      AppButton contactUsBtn = rootView.findViewById(id);
      if (contactUsBtn == null) {
        break missingId;
      }

      id = R.id.hidden_layout;
      FrameLayout hiddenLayout = rootView.findViewById(id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuBtn = rootView.findViewById(id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.next_step;
      AppButton nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.show_layout;
      LinearLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      AppTextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      WebView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new InitFragmentBinding((RelativeLayout) rootView, bottomLayout, contactUsBtn,
          hiddenLayout, menuBtn, nextStep, showLayout, tipsTv, topLayout, videoLayout, videoView);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
