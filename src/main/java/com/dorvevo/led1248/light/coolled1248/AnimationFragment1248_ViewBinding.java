/*
 * Binds the fragment's list, add prompt, edit bar and loading view fields, and routes taps on the
 * done and cancel views to onViewClicked. unbind clears the fields and removes both click
 * listeners, and a second call throws.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationFragment1248_ViewBinding implements Unbinder {
    private AnimationFragment1248 target;

    /**
     * Kept so unbind can remove the listeners it set.
     */
    private View doneBtnView;
    private View cancelTvView;

    public AnimationFragment1248_ViewBinding(final AnimationFragment1248 target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mAddTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
        target.mLadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLadingView'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
        doneBtnView = view;
        // DebouncingOnClickListener ignores a click that follows too soon after another, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AnimationFragment1248 target = this.target;
        // The target is nulled below, so any later call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mAddTv = null;
        target.mEditLayout = null;
        target.mLadingView = null;

        // The listeners are removed as well, since each one holds a reference to the fragment.
        doneBtnView.setOnClickListener(null);
        doneBtnView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
