/*
 * Binds the settings_1696_plus_fragment layout to sixteen typed view references. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind resolves every id in a fixed
 * order and constructs the holder only when all sixteen are found; otherwise it throws with the
 * resource name of the first absent one. The instance cannot change once it is built, so it
 * returns the same view objects for as long as it lives. Its fields and lookup order match
 * Settings32128FragmentBinding exactly; the two differ only in the layout resource they inflate.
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

public final class Settings1696PlusFragmentBinding implements ViewBinding {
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

  @NonNull
  public final View telegramLine;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final AppTextView versionTv;

  /**
   * Reachable only from bind, which passes these arguments only after confirming that each one is
   * non-null.
   */
  private Settings1696PlusFragmentBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static Settings1696PlusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Settings1696PlusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the inflater returns the layout's own root. The
    // parent, if given, only supplies layout params. Attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.settings_1696_plus_fragment, parent, false);
    // parent is required to be non-null whenever attachToParent is true, since addView is invoked
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Settings1696PlusFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null. Views found before that point
      // are discarded along with the block.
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
      // findViewById is generic, so the declared type of each local sets the cast. A view with the
      // right id but a different class throws ClassCastException at the assignment, not a
      // missing-view error.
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
      // The only lookup with no cast to a narrower widget type.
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

      // Needs the layout's top element to be a LinearLayout, or this cast fails even though every
      // child lookup succeeded.
      return new Settings1696PlusFragmentBinding((LinearLayout) rootView, aboutUsLayout,
          appUpdateLayout, banner, brightSeekBar, brightnessTv, emailLayout, hardwareUpdateLayout,
          helpLayout, iv, languageLayout, languageTv, mirrorCb, telegramLayout, telegramLine,
          topBarLayout, versionTv);
    }
    // Only a break reaches this line, leaving id set to the lookup that failed. The message
    // carries its full resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
