/*
 * Gives typed access to the views of the program_32128_activity layout, whose root is a
 * LinearLayout. inflate creates the tree and calls bind. bind resolves six required views in a
 * fixed order, covering the image buttons, the sliding tab layout, the text draw view, the title
 * and the pager. If any one is absent, bind throws a NullPointerException that names it.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.Text32DrawView;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.library.widget.international.AppTextView;

public final class Program32128ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Typed as this app's own Text32DrawView, so the view under text_draw_view must be that class.
   */
  @NonNull
  public final Text32DrawView textDrawView;

  @NonNull
  public final AppTextView titleTv;

  @NonNull
  public final ViewPager viewPager;

  private Program32128ActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView exitBtn,
      @NonNull ImageView saveBtn, @NonNull SlidingTabLayout tabLayout,
      @NonNull Text32DrawView textDrawView, @NonNull AppTextView titleTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.saveBtn = saveBtn;
    this.tabLayout = tabLayout;
    this.textDrawView = textDrawView;
    this.titleTv = titleTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Program32128ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Program32128ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes the layout params. The addView
    // below attaches manually and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.program_32128_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Program32128ActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break reports the view that was missing. For
    // example, if exit_btn and save_btn are found but tab_layout is not, the message names
    // tab_layout.
    missingId: {
      id = R.id.exit_btn;
      ImageView exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.text_draw_view;
      Text32DrawView textDrawView = rootView.findViewById(id);
      if (textDrawView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new Program32128ActivityBinding((LinearLayout) rootView, exitBtn, saveBtn, tabLayout,
          textDrawView, titleTv, viewPager);
    }
    // Reached only through a break; getResourceName gives the readable name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
