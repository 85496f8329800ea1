/*
 * Fills an IconAdapterA.ViewHolder's preview and container fields from its item view, and unbind
 * clears them again. ButterKnife.bind in the ViewHolder constructor builds this binder.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class IconAdapterA$ViewHolder_ViewBinding implements Unbinder {

    private IconAdapterA.ViewHolder target;

    public IconAdapterA$ViewHolder_ViewBinding(IconAdapterA.ViewHolder target, View view) {
        this.target = target;

        // Each lookup throws if the id is missing or if the view has a different type, so a row
        // layout without these views fails as soon as the holder is created.
        target.drawView = Utils.findRequiredViewAsType(view, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IconAdapterA.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target makes a second unbind throw instead of running twice.
        this.target = null;

        target.drawView = null;
        target.content = null;
    }
}
