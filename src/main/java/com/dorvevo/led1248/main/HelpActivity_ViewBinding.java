/*
 * Connects the back and feedback views of HelpActivity to its onViewClicked handler, and
 * disconnects them on unbind. The one-argument constructor searches the window's decor view.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.dorvevo.led1248.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewBackIv;

  private View viewFeedBackTv;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The string names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    // Both views route to the same handler, so onViewClicked must tell them apart by the view it
    // is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_tv, "method 'onViewClicked'");
    viewFeedBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewFeedBackTv.setOnClickListener(null);
    viewFeedBackTv = null;
  }
}
