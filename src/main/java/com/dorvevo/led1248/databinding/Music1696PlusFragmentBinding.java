/*
 * Gives typed access to the twelve id-bearing views of music_1696_plus_fragment under a
 * RelativeLayout root: a Banner, two TextViews, seven ImageButtons, a SeekBar and a nested
 * RelativeLayout. Both inflate overloads funnel into bind, which resolves the ids one by one in
 * alphabetical order and stops at the first miss, throwing a NullPointerException that names it.
 * The object is built only when all twelve lookups succeed, after which it holds references and
 * nothing else.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.banner.Banner;

public final class Music1696PlusFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView currentPlayTv;

  @NonNull
  public final ImageButton listPlayBtn;

  @NonNull
  public final ImageButton musicListIbt;

  @NonNull
  public final RelativeLayout playControlLayout;

  @NonNull
  public final ImageButton playLastBtn;

  @NonNull
  public final ImageButton playNextBtn;

  @NonNull
  public final SeekBar playProgressBar;

  @NonNull
  public final ImageButton randomPlayBtn;

  @NonNull
  public final ImageButton singlePlayBtn;

  @NonNull
  public final ImageButton startBtn;

  @NonNull
  public final TextView totalPlayTv;

  /**
   * Private and called only from bind, so every one of the twelve arguments has already been
   * checked for null.
   */
  private Music1696PlusFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView currentPlayTv, @NonNull ImageButton listPlayBtn,
      @NonNull ImageButton musicListIbt, @NonNull RelativeLayout playControlLayout,
      @NonNull ImageButton playLastBtn, @NonNull ImageButton playNextBtn,
      @NonNull SeekBar playProgressBar, @NonNull ImageButton randomPlayBtn,
      @NonNull ImageButton singlePlayBtn, @NonNull ImageButton startBtn,
      @NonNull TextView totalPlayTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.currentPlayTv = currentPlayTv;
    this.listPlayBtn = listPlayBtn;
    this.musicListIbt = musicListIbt;
    this.playControlLayout = playControlLayout;
    this.playLastBtn = playLastBtn;
    this.playNextBtn = playNextBtn;
    this.playProgressBar = playProgressBar;
    this.randomPlayBtn = randomPlayBtn;
    this.singlePlayBtn = singlePlayBtn;
    this.startBtn = startBtn;
    this.totalPlayTv = totalPlayTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Music1696PlusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller is responsible for adding
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Music1696PlusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added at most once, by the explicit
    // addView, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.music_1696_plus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Music1696PlusFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because every step sets id before its lookup, a break leaves id on the failing view; for
    // instance, if banner through play_progress_bar resolve but random_play_btn is absent, eight
    // lookups succeed and id is R.id.random_play_btn.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.current_play_tv;
      TextView currentPlayTv = rootView.findViewById(id);
      if (currentPlayTv == null) {
        break missingId;
      }

      id = R.id.list_play_btn;
      ImageButton listPlayBtn = rootView.findViewById(id);
      if (listPlayBtn == null) {
        break missingId;
      }

      id = R.id.music_list_ibt;
      ImageButton musicListIbt = rootView.findViewById(id);
      if (musicListIbt == null) {
        break missingId;
      }

      id = R.id.play_control_layout;
      RelativeLayout playControlLayout = rootView.findViewById(id);
      if (playControlLayout == null) {
        break missingId;
      }

      id = R.id.play_last_btn;
      ImageButton playLastBtn = rootView.findViewById(id);
      if (playLastBtn == null) {
        break missingId;
      }

      id = R.id.play_next_btn;
      ImageButton playNextBtn = rootView.findViewById(id);
      if (playNextBtn == null) {
        break missingId;
      }

      id = R.id.play_progress_bar;
      SeekBar playProgressBar = rootView.findViewById(id);
      if (playProgressBar == null) {
        break missingId;
      }

      id = R.id.random_play_btn;
      ImageButton randomPlayBtn = rootView.findViewById(id);
      if (randomPlayBtn == null) {
        break missingId;
      }

      id = R.id.single_play_btn;
      ImageButton singlePlayBtn = rootView.findViewById(id);
      if (singlePlayBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageButton startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.total_play_tv;
      TextView totalPlayTv = rootView.findViewById(id);
      if (totalPlayTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new Music1696PlusFragmentBinding((RelativeLayout) rootView, banner, currentPlayTv,
          listPlayBtn, musicListIbt, playControlLayout, playLastBtn, playNextBtn, playProgressBar,
          randomPlayBtn, singlePlayBtn, startBtn, totalPlayTv);
    }
    // Resolves the failing id to its resource name so the message identifies the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException with the fixed prefix plus that name, for example
    // the name for total_play_tv when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
