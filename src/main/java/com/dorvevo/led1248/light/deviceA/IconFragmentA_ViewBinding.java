/*
 * Binds IconFragmentA's tab bar from its inflated view and clears it again when unbind is called.
 */
package com.dorvevo.led1248.light.deviceA;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;

public class IconFragmentA_ViewBinding implements Unbinder {
    private IconFragmentA target;

    public IconFragmentA_ViewBinding(IconFragmentA target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a SegmentTabLayout.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    }

    @Override
    public void unbind() {
        IconFragmentA target = this.target;
        // A second unbind fails here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
    }
}
