/*
 * Connects a PasswordDialog's three view fields to views found by id and routes clicks on confirm
 * and cancel to its onViewClicked, keeping references so unbind can undo both. It must be
 * constructed after the content view is set, since every lookup is required and throws if an id is
 * absent.
 */
package com.dorvevo.led1248.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class PasswordDialog_ViewBinding implements Unbinder {
  private PasswordDialog target;

  private View confirmTvView;
  private View cancelTvView;

  @UiThread
  public PasswordDialog_ViewBinding(PasswordDialog target) {
    // Searches from the window's decor view, which contains the whole dialog content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
    this.target = target;

    View view;
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.input_tv, "field 'inputTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", AppTextView.class);
    confirmTvView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on confirm results
    // in a single password check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", AppTextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordDialog target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputTv = null;
    target.confirmTv = null;
    target.cancelTv = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous click
    // classes.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
