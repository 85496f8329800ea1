/*
 * Binds IconFragment1248's tab field to its view and later unbinds it: the constructor finds
 * R.id.tab_layout in the inflated view as a SegmentTabLayout and stores it on the fragment, and
 * unbind clears it.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;

public class IconFragment1248_ViewBinding implements Unbinder {
    private IconFragment1248 target;

    public IconFragment1248_ViewBinding(IconFragment1248 target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    }

    @Override
    public void unbind() {
        IconFragment1248 target = this.target;
        // Nulling target on the first call makes any second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
    }
}
