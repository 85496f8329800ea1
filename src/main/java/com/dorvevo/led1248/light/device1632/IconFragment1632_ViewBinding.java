/*
 * Connects IconFragment1632 to its inflated layout: the constructor looks up R.id.tab_layout as a
 * SegmentTabLayout and stores it in the fragment, and unbind clears that field, throwing if called
 * twice.
 */
package com.dorvevo.led1248.light.device1632;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;

public class IconFragment1632_ViewBinding implements Unbinder {
    private IconFragment1632 target;

    public IconFragment1632_ViewBinding(IconFragment1632 target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    }

    @Override
    public void unbind() {
        IconFragment1632 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
    }
}
