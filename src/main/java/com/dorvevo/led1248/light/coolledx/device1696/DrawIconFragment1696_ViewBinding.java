/*
 * Fills DrawIconFragment1696's view fields from its layout and sends clicks on add_tv, cancel_tv
 * and done_btn to onViewClicked. The constructor runs from ButterKnife.bind in onCreateView.
 * unbind, called from onDestroyView, nulls those fields and removes the listeners.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class DrawIconFragment1696_ViewBinding implements Unbinder {
  private DrawIconFragment1696 target;

  private View addTvView;

  private View cancelTvView;

  private View doneBtnView;

  public DrawIconFragment1696_ViewBinding(final DrawIconFragment1696 target, View source) {
    this.target = target;

    View view;
    // add_tv is both a field and a click source, so the same view is also kept in addTvView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
    addTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on add opens only
    // one editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
    target.mLadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLadingView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DrawIconFragment1696 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mRv = null;
    target.mEditLayout = null;
    target.mLadingView = null;

    // The listeners are removed so these views no longer refer to the fragment.
    addTvView.setOnClickListener(null);
    addTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
