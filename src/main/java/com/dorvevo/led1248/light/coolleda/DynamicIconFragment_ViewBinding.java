/*
 * Finds the RecyclerView by id and stores it in DynamicIconFragment.mRv; unbind clears that field
 * once, and a second call throws.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;

public class DynamicIconFragment_ViewBinding implements Unbinder {

    private DynamicIconFragment target;

    public DynamicIconFragment_ViewBinding(DynamicIconFragment target, View view) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a RecyclerView.
        target.mRv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DynamicIconFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRv = null;
    }
}
