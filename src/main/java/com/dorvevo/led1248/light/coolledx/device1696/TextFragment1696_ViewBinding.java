/*
 * Binds TextFragment1696's views and clicks the way ButterKnife.bind expects: it finds mRv, mAddTv
 * and mEditLayout by id and routes clicks on add_tv, cancel_tv and done_btn to onViewClicked.
 * unbind reverses this, nulling the fields and removing the listeners, and a second call throws.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class TextFragment1696_ViewBinding implements Unbinder {
    private TextFragment1696 target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View addTvClickView;
    private View cancelTvClickView;
    private View doneBtnClickView;

    public TextFragment1696_ViewBinding(final TextFragment1696 target, View source) {
        this.target = target;

        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        addTvClickView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so rapid
        // taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
        doneBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TextFragment1696 target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mAddTv = null;
        target.mEditLayout = null;


        addTvClickView.setOnClickListener(null);
        addTvClickView = null;
        cancelTvClickView.setOnClickListener(null);
        cancelTvClickView = null;
        doneBtnClickView.setOnClickListener(null);
        doneBtnClickView = null;
    }
}
