/*
 * Binds the help_detail_activtiy layout, a LinearLayout root holding two AppTextViews and an
 * ImageButton, to final fields so callers skip repeated lookups. Both inflate overloads end in
 * bind. bind looks up content_tv, exit_btn and title_tv in that order and throws as soon as one is
 * absent, so any binding it returns holds three non-null views.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public final class HelpDetailActivtiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppTextView contentTv;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final AppTextView titleTv;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private HelpDetailActivtiyBinding(@NonNull LinearLayout rootView, @NonNull AppTextView contentTv,
      @NonNull ImageButton exitBtn, @NonNull AppTextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.exitBtn = exitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDetailActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDetailActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater never attaches. Attaching happens below only on
    // request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.help_detail_activtiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDetailActivtiyBinding bind(@NonNull View rootView) {
    // When a view is missing, id names it in the exception below.
    int id;
    missingId: {
      id = R.id.content_tv;
      AppTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageButton exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given view tree is not a
      // LinearLayout.
      return new HelpDetailActivtiyBinding((LinearLayout) rootView, contentTv, exitBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
