/*
 * Gives typed, non-null handles to the fourteen named views of the color_choose_dialog layout,
 * whose root must be a LinearLayout. Both inflate methods end in bind, and bind can also take a
 * root that is already inflated. bind looks every view up by id before it calls the private
 * constructor, so a returned binding has every field set. A missing id aborts with a
 * NullPointerException naming that id, and a root of another type fails its cast.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppRadioButton;
import com.dorvevo.library.widget.international.AppTextView;

public final class ColorChooseDialogBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot, which returns it typed as
   * LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autoColorRv;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final CheckBox chooseCb;

  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final AppRadioButton colorfulBtn;

  @NonNull
  public final RecyclerView colorfulRv;

  @NonNull
  public final LinearLayout colorfulSetLayout;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final AppRadioButton customColorBtn;

  @NonNull
  public final LinearLayout customColorLayout;

  @NonNull
  public final GridView emojiTextGv;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final AppTextView speedTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so it stores the references without
   * checking them.
   */
  private ColorChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoColorRv, @NonNull ImageView cancelIv, @NonNull CheckBox chooseCb,
      @NonNull RecyclerView colorRv, @NonNull AppRadioButton colorfulBtn,
      @NonNull RecyclerView colorfulRv, @NonNull LinearLayout colorfulSetLayout,
      @NonNull ImageView confirmIv, @NonNull AppRadioButton customColorBtn,
      @NonNull LinearLayout customColorLayout, @NonNull GridView emojiTextGv,
      @NonNull RadioGroup menuGroup, @NonNull SeekBar speedSeekBar, @NonNull AppTextView speedTv) {
    this.rootView = rootView;
    this.autoColorRv = autoColorRv;
    this.cancelIv = cancelIv;
    this.chooseCb = chooseCb;
    this.colorRv = colorRv;
    this.colorfulBtn = colorfulBtn;
    this.colorfulRv = colorfulRv;
    this.colorfulSetLayout = colorfulSetLayout;
    this.confirmIv = confirmIv;
    this.customColorBtn = customColorBtn;
    this.customColorLayout = customColorLayout;
    this.emojiTextGv = emojiTextGv;
    this.menuGroup = menuGroup;
    this.speedSeekBar = speedSeekBar;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root.
   */
  @NonNull
  public static ColorChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true the addView call below
   * would be made on null.
   */
  @NonNull
  public static ColorChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the root gets layout params of the
    // parent's type. When attaching, inflate would return the parent instead of the layout root,
    // so attaching is done separately and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.color_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorChooseDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent the earliest is reported: with cancel_iv and speed_tv both missing, the message
      // names cancel_iv.
      id = R.id.auto_color_rv;
      // findViewById returns null when no view has the id, and a view of the wrong type throws
      // ClassCastException at this assignment instead.
      RecyclerView autoColorRv = rootView.findViewById(id);
      if (autoColorRv == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      ImageView cancelIv = rootView.findViewById(id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.choose_cb;
      CheckBox chooseCb = rootView.findViewById(id);
      if (chooseCb == null) {
        break missingId;
      }

      id = R.id.color_rv;
      RecyclerView colorRv = rootView.findViewById(id);
      if (colorRv == null) {
        break missingId;
      }

      id = R.id.colorful_btn;
      AppRadioButton colorfulBtn = rootView.findViewById(id);
      if (colorfulBtn == null) {
        break missingId;
      }

      id = R.id.colorful_rv;
      RecyclerView colorfulRv = rootView.findViewById(id);
      if (colorfulRv == null) {
        break missingId;
      }

      id = R.id.colorful_set_layout;
      LinearLayout colorfulSetLayout = rootView.findViewById(id);
      if (colorfulSetLayout == null) {
        break missingId;
      }

      id = R.id.confirm_iv;
      ImageView confirmIv = rootView.findViewById(id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.custom_color_btn;
      AppRadioButton customColorBtn = rootView.findViewById(id);
      if (customColorBtn == null) {
        break missingId;
      }

      id = R.id.custom_color_layout;
      LinearLayout customColorLayout = rootView.findViewById(id);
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

      id = R.id.speed_seek_bar;
      SeekBar speedSeekBar = rootView.findViewById(id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      AppTextView speedTv = rootView.findViewById(id);
      if (speedTv == null) {
        break missingId;
      }

      return new ColorChooseDialogBinding((LinearLayout) rootView, autoColorRv, cancelIv, chooseCb,
          colorRv, colorfulBtn, colorfulRv, colorfulSetLayout, confirmIv, customColorBtn,
          customColorLayout, emojiTextGv, menuGroup, speedSeekBar, speedTv);
    }
    // Reached only through a break, so id holds the first id whose lookup failed, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
