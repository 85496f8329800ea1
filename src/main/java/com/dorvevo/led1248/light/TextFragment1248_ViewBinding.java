/*
 * Binds TextFragment1248's list and add views from the inflated layout and routes clicks on the
 * add view to onViewClicked through a debouncing listener. unbind nulls both fields and detaches
 * the listener; it nulls target first, so a second call throws.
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

public class TextFragment1248_ViewBinding implements Unbinder {

    private TextFragment1248 target;

    private View addTvView;

    @UiThread
    public TextFragment1248_ViewBinding(TextFragment1248 target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or it is not a ListView.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        View view;

        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        addTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TextFragment1248 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.mAddTv = null;

        addTvView.setOnClickListener(null);
        addTvView = null;
    }

}
