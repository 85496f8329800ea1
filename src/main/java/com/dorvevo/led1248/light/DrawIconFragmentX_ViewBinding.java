/*
 * Wires DrawIconFragmentX to its layout: it finds add_tv and lv in the root view and assigns them
 * to mAddTv and mLv. Clicks on add_tv go through a debouncing listener to onViewClicked, and
 * unbind undoes all of this.
 */
package com.dorvevo.led1248.light;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;
import com.tubb.smrv.SwipeMenuListView;

public class DrawIconFragmentX_ViewBinding implements Unbinder {
    private DrawIconFragmentX target;

    /**
     * Kept so unbind can detach the click listener from the add view.
     */
    private View view2131230758;

    @UiThread
    public DrawIconFragmentX_ViewBinding(final DrawIconFragmentX target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        view2131230758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", SwipeMenuListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawIconFragmentX target = this.target;
        // A second unbind throws; the target is cleared before its fields, so any later call fails
        // at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddTv = null;
        target.mLv = null;

        // Removing the listener stops a retained view from calling back into the fragment after
        // unbind.
        view2131230758.setOnClickListener(null);
        view2131230758 = null;
    }
}
