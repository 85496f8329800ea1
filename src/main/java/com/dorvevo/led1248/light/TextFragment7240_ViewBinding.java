/*
 * Binds TextFragment7240's list and add_tv fields to views in an inflated layout and wires add_tv
 * clicks to onViewClicked; unbind clears the fields and the listener. Missing or mistyped ids
 * throw from the findRequired calls, naming the quoted field.
 */
package com.dorvevo.led1248.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.international.AppTextView;

public class TextFragment7240_ViewBinding implements Unbinder {
    private TextFragment7240 target;

    /**
     * Held so unbind can remove the click listener.
     */
    private View view7f080026;

    @UiThread
    public TextFragment7240_ViewBinding(final TextFragment7240 target, View source) {
        this.target = target;

        View view;
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        view7f080026 = view;
        // Debounced, so a burst of taps produces a single onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TextFragment7240 target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.mAddTv = null;

        view7f080026.setOnClickListener(null);
        view7f080026 = null;
    }
}
