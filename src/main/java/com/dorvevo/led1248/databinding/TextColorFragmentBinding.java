/*
 * Binds the thirteen views of the text_color_fragment layout, whose root must be a LinearLayout,
 * to non-null public fields. inflate builds the view tree, optionally adds it to a parent, and
 * passes the root to bind. bind finds each view by ID and, before any instance is created, throws
 * with the resource name of the first missing ID. The IDs emoji_text_gv and speed_seek_bar also
 * appear in other bindings; lookups stay within the given root, so each binding gets its own
 * views.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class TextColorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autoColorRv;

  @NonNull
  public final CheckBox chooseCb;

  @NonNull
  public final RecyclerView colorOrientationRv;

  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final RecyclerView colorTypeRv;

  @NonNull
  public final AppRadioButton colorfulBtn;

  @NonNull
  public final ScrollView colorfulLayout;

  @NonNull
  public final AppRadioButton customColorBtn;

  @NonNull
  public final ScrollView customColorLayout;

  @NonNull
  public final GridView emojiTextGv;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final AppTextView notSupportTv;

  @NonNull
  public final SeekBar speedSeekBar;

  /**
   * Private; only bind calls it, once all thirteen lookups have returned non-null views.
   */
  private TextColorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoColorRv, @NonNull CheckBox chooseCb,
      @NonNull RecyclerView colorOrientationRv, @NonNull RecyclerView colorRv,
      @NonNull RecyclerView colorTypeRv, @NonNull AppRadioButton colorfulBtn,
      @NonNull ScrollView colorfulLayout, @NonNull AppRadioButton customColorBtn,
      @NonNull ScrollView customColorLayout, @NonNull GridView emojiTextGv,
      @NonNull RadioGroup menuGroup, @NonNull AppTextView notSupportTv,
      @NonNull SeekBar speedSeekBar) {
    this.rootView = rootView;
    this.autoColorRv = autoColorRv;
    this.chooseCb = chooseCb;
    this.colorOrientationRv = colorOrientationRv;
    this.colorRv = colorRv;
    this.colorTypeRv = colorTypeRv;
    this.colorfulBtn = colorfulBtn;
    this.colorfulLayout = colorfulLayout;
    this.customColorBtn = customColorBtn;
    this.customColorLayout = customColorLayout;
    this.emojiTextGv = emojiTextGv;
    this.menuGroup = menuGroup;
    this.notSupportTv = notSupportTv;
    this.speedSeekBar = speedSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind then casts to
    // LinearLayout; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.text_color_fragment, parent, false);
    // Passing true with a null parent dereferences null, so true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColorFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Lookups run in field order and stop at the first null, and id then names that view. For
    // example, with menu_group and speed_seek_bar both missing, only menu_group is reported.
    missingId: {
      id = R.id.auto_color_rv;
      RecyclerView autoColorRv = rootView.findViewById(id);
      if (autoColorRv == null) {
        break missingId;
      }

      id = R.id.choose_cb;
      CheckBox chooseCb = rootView.findViewById(id);
      if (chooseCb == null) {
        break missingId;
      }

      id = R.id.color_orientation_rv;
      RecyclerView colorOrientationRv = rootView.findViewById(id);
      if (colorOrientationRv == null) {
        break missingId;
      }

      id = R.id.color_rv;
      RecyclerView colorRv = rootView.findViewById(id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.color_type_rv;
      RecyclerView colorTypeRv = rootView.findViewById(id);
      if (colorTypeRv == null) {
        break missingId;
      }

      // colorful_btn and custom_color_btn are AppRadioButton views and menu_group is a RadioGroup;
      // each is looked up by its own ID, so nothing here requires the buttons to sit inside that
      // group.
      id = R.id.colorful_btn;
      AppRadioButton colorfulBtn = rootView.findViewById(id);
      if (colorfulBtn == null) {
        break missingId;
      }

      id = R.id.colorful_layout;
      ScrollView colorfulLayout = rootView.findViewById(id);
      if (colorfulLayout == null) {
        break missingId;
      }

      id = R.id.custom_color_btn;
      AppRadioButton customColorBtn = rootView.findViewById(id);
      if (customColorBtn == null) {
        break missingId;
      }

      id = R.id.custom_color_layout;
      ScrollView customColorLayout = rootView.findViewById(id);
      if (customColorLayout == null) {
        break missingId;
      }

      id = R.id.emoji_text_gv;
      GridView emojiTextGv = rootView.findViewById(id);
      if (emojiTextGv == null) {
        break missingId;
      }

      id = R.id.menu_group;
      RadioGroup menuGroup = rootView.findViewById(id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.not_support_tv;
      AppTextView notSupportTv = rootView.findViewById(id);
      if (notSupportTv == null) {
        break missingId;
      }

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      // If this layout's root is some other view type, the LinearLayout cast throws
      // ClassCastException rather than the missing-view error.
      return new TextColorFragmentBinding((LinearLayout) rootView, autoColorRv, chooseCb,
          colorOrientationRv, colorRv, colorTypeRv, colorfulBtn, colorfulLayout, customColorBtn,
          customColorLayout, emojiTextGv, menuGroup, notSupportTv, speedSeekBar);
    }
    // Builds the message from the ID left by the failed lookup; getResourceName throws
    // Resources.NotFoundException if that ID has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
