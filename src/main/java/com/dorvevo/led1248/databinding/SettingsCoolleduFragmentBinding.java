/*
 * Binds the settings_coolledu_fragment layout to typed view references. inflate turns the layout
 * resource into a view tree, bind looks up seventeen child views by id in a fixed order, and the
 * private constructor stores them in final fields alongside the root. Callers read each view
 * through its public field and the whole tree through getRoot. A lookup that returns null stops
 * binding at once and throws a NullPointerException naming that id, so no instance ever holds a
 * null field. The root passed to bind must be a LinearLayout, because bind casts it.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.banner.Banner;
import com.dorvevo.library.widget.international.AppTextView;

public final class SettingsCoolleduFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout appUpdateLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SeekBar brightSeekBar;

  @NonNull
  public final AppTextView brightnessTv;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final ImageView hardwareNoticeIv;

  @NonNull
  public final LinearLayout hardwareUpdateLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final AppTextView languageTv;

  @NonNull
  public final CheckBox mirrorCb;

  @NonNull
  public final LinearLayout telegramLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class under telegram_line.
   */
  @NonNull
  public final View telegramLine;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final AppTextView versionTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private SettingsCoolleduFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsLayout, @NonNull LinearLayout appUpdateLayout,
      @NonNull Banner banner, @NonNull SeekBar brightSeekBar, @NonNull AppTextView brightnessTv,
      @NonNull LinearLayout emailLayout, @NonNull ImageView hardwareNoticeIv,
      @NonNull LinearLayout hardwareUpdateLayout, @NonNull LinearLayout helpLayout,
      @NonNull ImageView iv, @NonNull LinearLayout languageLayout,
      @NonNull AppTextView languageTv, @NonNull CheckBox mirrorCb,
      @NonNull LinearLayout telegramLayout, @NonNull View telegramLine,
      @NonNull RelativeLayout topBarLayout, @NonNull AppTextView versionTv) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.appUpdateLayout = appUpdateLayout;
    this.banner = banner;
    this.brightSeekBar = brightSeekBar;
    this.brightnessTv = brightnessTv;
    this.emailLayout = emailLayout;
    this.hardwareNoticeIv = hardwareNoticeIv;
    this.hardwareUpdateLayout = hardwareUpdateLayout;
    this.helpLayout = helpLayout;
    this.iv = iv;
    this.languageLayout = languageLayout;
    this.languageTv = languageTv;
    this.mirrorCb = mirrorCb;
    this.telegramLayout = telegramLayout;
    this.telegramLine = telegramLine;
    this.topBarLayout = topBarLayout;
    this.versionTv = versionTv;
  }

  /**
   * Returns the layout's own top view, the same object handed to bind, not any parent it was
   * attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout_ attributes on the root are not resolved
   * against any container and the result stays detached.
   */
  @NonNull
  public static SettingsCoolleduFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static SettingsCoolleduFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; parent
    // is still given so the root gets layout params built for that container, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.settings_coolledu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static SettingsCoolleduFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id before looking it up, so after a break id holds exactly the failed
    // one; for example, if the banner view is absent, id is R.id.banner and the two layouts before
    // it were found.
    missingId: {
      id = R.id.about_us_layout;
      LinearLayout aboutUsLayout = rootView.findViewById(id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.app_update_layout;
      LinearLayout appUpdateLayout = rootView.findViewById(id);
      if (appUpdateLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bright_seek_bar;
      SeekBar brightSeekBar = rootView.findViewById(id);
      if (brightSeekBar == null) {
        break missingId;
      }

      id = R.id.brightness_tv;
      AppTextView brightnessTv = rootView.findViewById(id);
      if (brightnessTv == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.hardware_notice_iv;
      ImageView hardwareNoticeIv = rootView.findViewById(id);
      if (hardwareNoticeIv == null) {
        break missingId;
      }

      id = R.id.hardware_update_layout;
      LinearLayout hardwareUpdateLayout = rootView.findViewById(id);
      if (hardwareUpdateLayout == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = rootView.findViewById(id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_tv;
      AppTextView languageTv = rootView.findViewById(id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.mirror_cb;
      CheckBox mirrorCb = rootView.findViewById(id);
      if (mirrorCb == null) {
        break missingId;
      }

      id = R.id.telegram_layout;
      LinearLayout telegramLayout = rootView.findViewById(id);
      if (telegramLayout == null) {
        break missingId;
      }

      id = R.id.telegram_line;
      View telegramLine = rootView.findViewById(id);
      if (telegramLine == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.version_tv;
      AppTextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new SettingsCoolleduFragmentBinding((LinearLayout) rootView, aboutUsLayout,
          appUpdateLayout, banner, brightSeekBar, brightnessTv, emailLayout, hardwareNoticeIv,
          hardwareUpdateLayout, helpLayout, iv, languageLayout, languageTv, mirrorCb,
          telegramLayout, telegramLine, topBarLayout, versionTv);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // shows a readable id such as one ending in help_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception, never returning null, means callers get either a fully bound
    // object or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
