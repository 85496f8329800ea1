/*
 * Binds the set_fragment layout to typed view references. inflate parses the layout resource and
 * passes its root to bind. bind looks up thirteen views by id under that root, then either builds
 * one holder with all of them or throws with the name of the first id it could not find. A caller
 * that already has the inflated view can call bind directly. Every field is final and set once in
 * the private constructor, so a binding never changes after it is created, and getRoot returns the
 * same view on every call.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class SetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final AppTextView countTv;

  @NonNull
  public final AppTextView currentLanguage;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LinearLayout mirrorLayout;

  @NonNull
  public final CheckBox mirrorSwitchCb;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout telegramLayout;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppTextView versionTv;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private SetFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutUsLayout,
      @NonNull LinearLayout connectLayout, @NonNull AppTextView countTv,
      @NonNull AppTextView currentLanguage, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout languageLayout, @NonNull LinearLayout mirrorLayout,
      @NonNull CheckBox mirrorSwitchCb, @NonNull LinearLayout qqLayout,
      @NonNull LinearLayout telegramLayout, @NonNull AppTextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull AppTextView versionTv) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.connectLayout = connectLayout;
    this.countTv = countTv;
    this.currentLanguage = currentLanguage;
    this.emailLayout = emailLayout;
    this.languageLayout = languageLayout;
    this.mirrorLayout = mirrorLayout;
    this.mirrorSwitchCb = mirrorSwitchCb;
    this.qqLayout = qqLayout;
    this.telegramLayout = telegramLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached to nothing;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root. Attaching
    // is done separately below, so the view handed to bind is the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.set_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants. The order of these checks decides which
      // id is reported when several views are absent, for example if both count_tv and title_tv
      // are missing, count_tv is named.
      id = R.id.about_us_layout;
      LinearLayout aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.connect_layout;
      LinearLayout connectLayout = rootView.findViewById(id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.count_tv;
      AppTextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.current_language;
      AppTextView currentLanguage = rootView.findViewById(id);
      if (currentLanguage == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = rootView.findViewById(id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.mirror_layout;
      LinearLayout mirrorLayout = rootView.findViewById(id);
      if (mirrorLayout == null) {
        break missingId;
      }

      id = R.id.mirror_switch_cb;
      CheckBox mirrorSwitchCb = rootView.findViewById(id);
      if (mirrorSwitchCb == null) {
        break missingId;
      }

      id = R.id.qq_layout;
      LinearLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.telegram_layout;
      LinearLayout telegramLayout = rootView.findViewById(id);
      if (telegramLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.version_tv;
      AppTextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // would throw ClassCastException here, after every lookup had already succeeded.
      return new SetFragmentBinding((LinearLayout) rootView, aboutUsLayout, connectLayout, countTv,
          currentLanguage, emailLayout, languageLayout, mirrorLayout, mirrorSwitchCb, qqLayout,
          telegramLayout, titleTv, topLayout, versionTv);
    }
    // This point is reached only through a break, so id still holds the id whose lookup returned
    // null. getResourceName turns it into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
