/*
 * Binds views from InitFragment's layout into its fields and sends clicks on three buttons to
 * target.onViewClicked. The constructor looks up each view with ButterKnife's required-view
 * helpers, which throw when an id is missing, and wraps each click in DebouncingOnClickListener to
 * filter rapid repeat clicks. unbind clears every field and listener, and can be called only once.
 */
package com.dorvevo.led1248.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class InitFragment_ViewBinding implements Unbinder {
  private InitFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View menuBtnView;

  private View nextStepView;

  private View contactUsBtnView;

  public InitFragment_ViewBinding(final InitFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mWebView'", WebView.class);
    target.mHiddenLayout = Utils.findRequiredViewAsType(source, R.id.hidden_layout, "field 'mHiddenLayout'", FrameLayout.class);
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'mShowLayout'", LinearLayout.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'mVideoLayout'", LinearLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // menu_btn is bound both to a field and to the click handler; next_step and contact_us_btn
    // only get click handlers.
    view = Utils.findRequiredView(source, R.id.menu_btn, "field 'mMenuButton' and method 'onViewClicked'");
    target.mMenuButton = Utils.castView(view, R.id.menu_btn, "field 'mMenuButton'", ImageButton.class);
    menuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_btn, "method 'onViewClicked'");
    contactUsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mHiddenLayout = null;
    target.mShowLayout = null;
    target.mVideoLayout = null;
    target.mBottomLayout = null;
    target.mMenuButton = null;

    // Detaching the listeners drops their references to the fragment, so views that outlive the
    // fragment do not keep it alive.
    menuBtnView.setOnClickListener(null);
    menuBtnView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    contactUsBtnView.setOnClickListener(null);
    contactUsBtnView = null;
  }
}
