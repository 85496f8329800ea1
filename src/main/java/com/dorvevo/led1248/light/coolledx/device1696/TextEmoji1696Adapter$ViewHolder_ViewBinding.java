/*
 * Fills the drawView and content fields of a TextEmoji1696Adapter.ViewHolder from a row's views.
 * It fails at once if either id is missing or holds a view of another type, and it nulls both
 * fields on unbind. A second unbind throws because the target is already null.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class TextEmoji1696Adapter$ViewHolder_ViewBinding implements Unbinder {
    private TextEmoji1696Adapter.ViewHolder target;

    public TextEmoji1696Adapter$ViewHolder_ViewBinding(TextEmoji1696Adapter.ViewHolder target, View source) {
        this.target = target;

        target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", DrawView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TextEmoji1696Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawView = null;
        target.content = null;
    }
}
