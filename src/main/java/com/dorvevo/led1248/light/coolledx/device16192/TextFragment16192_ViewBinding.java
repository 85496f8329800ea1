/*
 * Connects the fragment's views and click handlers to an inflated view tree and undoes this later.
 * The constructor finds each required view by id, assigns the fragment's fields and attaches
 * debouncing click listeners that forward to onViewClicked. unbind clears those fields and
 * listeners, and it must be called only once per binding.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class TextFragment16192_ViewBinding implements Unbinder {
    private TextFragment16192 target;

    /**
     * Kept so unbind can remove the listeners set in the constructor.
     */
    private View addTvView;
    private View cancelTvView;
    private View doneBtnView;

    public TextFragment16192_ViewBinding(final TextFragment16192 target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        addTvView = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(addTvView, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        // The debouncing listener drops clicks that come too close together, so rapid taps do not
        // start the same action twice.
        addTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
        cancelTvView = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        doneBtnView = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
        doneBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TextFragment16192 target = this.target;
        // A second call finds target already null and throws, so the views are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mAddTv = null;
        target.mEditLayout = null;

        addTvView.setOnClickListener(null);
        addTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        doneBtnView.setOnClickListener(null);
        doneBtnView = null;
    }
}
