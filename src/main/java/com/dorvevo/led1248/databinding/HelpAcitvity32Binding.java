/*
 * Binds the help_acitvity_32 layout: a LinearLayout root with an ImageButton exit_btn, a
 * FrameLayout hidden_layout, a LinearLayout show_layout and a WebView webview. inflate builds the
 * layout and passes its root to bind. bind resolves the four ids in order and throws on the first
 * one absent. A returned instance therefore holds all four views, and nothing in this binding
 * configures the WebView or sets its content.
 */
package com.dorvevo.led1248.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvevo.led1248.R;

public final class HelpAcitvity32Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final FrameLayout hiddenLayout;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final WebView webview;

  private HelpAcitvity32Binding(@NonNull LinearLayout rootView, @NonNull ImageButton exitBtn,
      @NonNull FrameLayout hiddenLayout, @NonNull LinearLayout showLayout,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.hiddenLayout = hiddenLayout;
    this.showLayout = showLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpAcitvity32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAcitvity32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the help layout's own root; attaching to
    // parent happens separately through addView.
    View root = inflater.inflate(R.layout.help_acitvity_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAcitvity32Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run exit_btn, hidden_layout, show_layout, then webview; if more than one is
      // missing, the error names the first of these.
      id = R.id.exit_btn;
      ImageButton exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.hidden_layout;
      FrameLayout hiddenLayout = rootView.findViewById(id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.show_layout;
      // show_layout is required to be a LinearLayout, and its id is distinct from the root's; the
      // root is taken from rootView, not from this lookup.
      LinearLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all four lookups succeed.
      return new HelpAcitvity32Binding((LinearLayout) rootView, exitBtn, hiddenLayout, showLayout,
          webview);
    }
    // id holds the id of the lookup that failed; it is resolved to a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
