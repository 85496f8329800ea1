/*
 * Binds the settings_coolledud_fragment layout to typed view references in the same way as the
 * settings_coolledu_fragment binding, except that this layout has no hardware_notice_iv lookup,
 * leaving sixteen children. inflate builds the tree and bind looks each child up by id in a fixed
 * order. The private constructor keeps the children in final fields alongside the LinearLayout
 * root. The first lookup that returns null ends binding with a NullPointerException naming that
 * id, so a returned binding never holds a null field.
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

public final class SettingsCoolledudFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind sets it by casting the view it receives to
   * LinearLayout.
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
   * Declared as plain View, so any view class under telegram_line satisfies bind.
   */
  @NonNull
  public final View telegramLine;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final AppTextView versionTv;

  /**
   * Only bind calls this, after checking each argument for null; the constructor itself just
   * stores them.
   */
  private SettingsCoolledudFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsLayout, @NonNull LinearLayout appUpdateLayout,
      @NonNull Banner banner, @NonNull SeekBar brightSeekBar, @NonNull AppTextView brightnessTv,
      @NonNull LinearLayout emailLayout, @NonNull LinearLayout hardwareUpdateLayout,
      @NonNull LinearLayout helpLayout, @NonNull ImageView iv, @NonNull LinearLayout languageLayout,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attach, so the root's layout_ attributes are not
   * applied against a container.
   */
  @NonNull
  public static SettingsCoolledudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static SettingsCoolledudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not parent; handing
    // parent over still lets the inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.settings_coolledud_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static SettingsCoolledudFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id is written before each lookup, so a break leaves id naming the failed view; for
    // example, a missing help_layout leaves id as R.id.help_layout, with the seven lookups before
    // it having succeeded.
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

      // Runs only when all sixteen views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SettingsCoolledudFragmentBinding((LinearLayout) rootView, aboutUsLayout,
          appUpdateLayout, banner, brightSeekBar, brightnessTv, emailLayout, hardwareUpdateLayout,
          helpLayout, iv, languageLayout, languageTv, mirrorCb, telegramLayout, telegramLine,
          topBarLayout, versionTv);
    }
    // Resolves the numeric id to a package:type/entry name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
