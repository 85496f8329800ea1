/*
 * Holds typed references to the fourteen views of the music_fragment layout under a LinearLayout
 * root. The inflate overloads build the layout and pass its root to bind. bind looks up each child
 * by ID in a fixed order and builds the instance only when every lookup succeeds; otherwise it
 * throws, naming the first missing ID. The private constructor just stores what bind found, so
 * each public field is set once and is non-null after construction.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class MusicFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; bind gets it by casting the
   * view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final RelativeLayout circleLayout;

  @NonNull
  public final TextView currentPlayTv;

  @NonNull
  public final ImageButton menuBtn;

  @NonNull
  public final ImageView microPhoneBtn;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageButton musicSetting;

  @NonNull
  public final ImageButton nextPlayBtn;

  @NonNull
  public final SeekBar playProgressBar;

  @NonNull
  public final ImageButton prePlayBtn;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageView roundImage;

  @NonNull
  public final ImageButton startBtn;

  @NonNull
  public final TextView totalPlayTv;

  /**
   * Private so that instances come only from bind, after each view has been checked for null; the
   * arguments are stored unchanged.
   */
  private MusicFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleImage,
      @NonNull RelativeLayout circleLayout, @NonNull TextView currentPlayTv,
      @NonNull ImageButton menuBtn, @NonNull ImageView microPhoneBtn, @NonNull TextView musicName,
      @NonNull ImageButton musicSetting, @NonNull ImageButton nextPlayBtn,
      @NonNull SeekBar playProgressBar, @NonNull ImageButton prePlayBtn,
      @NonNull LinearLayout progressLayout, @NonNull ImageView roundImage,
      @NonNull ImageButton startBtn, @NonNull TextView totalPlayTv) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.circleLayout = circleLayout;
    this.currentPlayTv = currentPlayTv;
    this.menuBtn = menuBtn;
    this.microPhoneBtn = microPhoneBtn;
    this.musicName = musicName;
    this.musicSetting = musicSetting;
    this.nextPlayBtn = nextPlayBtn;
    this.playProgressBar = playProgressBar;
    this.prePlayBtn = prePlayBtn;
    this.progressLayout = progressLayout;
    this.roundImage = roundImage;
    this.startBtn = startBtn;
    this.totalPlayTv = totalPlayTv;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML have no container from which to
   * build layout params.
   */
  @NonNull
  public static MusicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it from
    // adding the view. Attaching is done by hand below so that bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.music_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried, and
    // the code after the block turns that ID into its message.
    missingId: {
      id = R.id.circle_image;
      ImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.circle_layout;
      RelativeLayout circleLayout = rootView.findViewById(id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.current_play_tv;
      TextView currentPlayTv = rootView.findViewById(id);
      if (currentPlayTv == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuBtn = rootView.findViewById(id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.micro_phone_btn;
      ImageView microPhoneBtn = rootView.findViewById(id);
      if (microPhoneBtn == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_setting;
      ImageButton musicSetting = rootView.findViewById(id);
      if (musicSetting == null) {
        break missingId;
      }

      id = R.id.next_play_btn;
      ImageButton nextPlayBtn = rootView.findViewById(id);
      if (nextPlayBtn == null) {
        break missingId;
      }

      id = R.id.play_progress_bar;
      SeekBar playProgressBar = rootView.findViewById(id);
      if (playProgressBar == null) {
        break missingId;
      }

      id = R.id.pre_play_btn;
      ImageButton prePlayBtn = rootView.findViewById(id);
      if (prePlayBtn == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.round_image;
      ImageView roundImage = rootView.findViewById(id);
      if (roundImage == null) {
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

      // The cast assumes the layout's root element is a LinearLayout. Any other root throws
      // ClassCastException here, after all child lookups have passed.
      return new MusicFragmentBinding((LinearLayout) rootView, circleImage, circleLayout,
          currentPlayTv, menuBtn, microPhoneBtn, musicName, musicSetting, nextPlayBtn,
          playProgressBar, prePlayBtn, progressLayout, roundImage, startBtn, totalPlayTv);
    }
    // Example: if circle_image is found but circle_layout is not, id holds R.id.circle_layout, and
    // the message ends with a name of the form package:id/circle_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
