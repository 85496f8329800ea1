/*
 * Looks up the fragment's loading view and recycler view in the inflated layout, failing at once
 * if either id is missing or has another type. unbind nulls both fields, which makes checkIsEmpty
 * return early.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;

public class StaticIconFragment_ViewBinding implements Unbinder {
    private StaticIconFragment target;

    @UiThread
    public StaticIconFragment_ViewBinding(StaticIconFragment target, View source) {
        this.target = target;

        target.mLadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLadingView'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", IRecyclerView.class);
    }

    @Override
    public void unbind() {
        StaticIconFragment target = this.target;
        // Unbinding a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLadingView = null;
        target.mRv = null;
    }
}
