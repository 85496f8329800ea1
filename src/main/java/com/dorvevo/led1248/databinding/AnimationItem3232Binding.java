/*
 * Gives typed access to the views of the animation_item_3232 layout: a RelativeLayout root,
 * exposed both as the root and as content, plus a DrawView and an ImageView found beneath it.
 * inflate builds the view tree and passes its root to bind. bind either returns a binding with all
 * fields set or throws a NullPointerException naming the first missing id.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public final class AnimationItem3232Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView iv;

  private AnimationItem3232Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull DrawView drawView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.content = content;
    this.drawView = drawView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationItem3232Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationItem3232Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout params for that
    // parent; the root is added below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.animation_item_3232, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationItem3232Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // content is the root itself, so content and getRoot return the same object; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before any lookup runs.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.draw_view;
      // id is set before each lookup, draw_view first and then iv, so when both views are absent
      // the exception names draw_view.
      DrawView drawView = rootView.findViewById(id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      return new AnimationItem3232Binding((RelativeLayout) rootView, content, drawView, iv);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
