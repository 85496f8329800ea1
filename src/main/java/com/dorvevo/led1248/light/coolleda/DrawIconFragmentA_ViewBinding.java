/*
 * Connects DrawIconFragmentA to its layout: the constructor finds the add prompt, list and edit
 * bar by id, stores them in the fragment's fields, and sends clicks on add, cancel and done to
 * onViewClicked. ButterKnife.bind in onCreateView returns this binder, and unbind, called from
 * onDestroyView, clears the fields and removes the listeners.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class DrawIconFragmentA_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind finds it null and throws.
     */
    private DrawIconFragmentA target;

    /**
     * The clicked views are kept here so that unbind can remove the listeners attached to them.
     */
    private View addTvView;

    private View cancelTvView;

    private View doneBtnView;

    public DrawIconFragmentA_ViewBinding(DrawIconFragmentA target, View view) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the message names the
        // field and method that needed it.
        View addTV = Utils.findRequiredView(view, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(addTV, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        addTvView = addTV;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach
        // onViewClicked.
        addTV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mLv'", RecyclerView.class);
        target.mEditLayout = Utils.findRequiredViewAsType(view, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);

        View cancelTV = Utils.findRequiredView(view, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView = cancelTV;
        cancelTV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View doneBtn = Utils.findRequiredView(view, R.id.done_btn, "method 'onViewClicked'");
        doneBtnView = doneBtn;
        doneBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DrawIconFragmentA target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the bindings are released only once.
        this.target = null;

        target.mAddTv = null;
        target.mLv = null;
        target.mEditLayout = null;

        addTvView.setOnClickListener(null);
        addTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        doneBtnView.setOnClickListener(null);
        doneBtnView = null;
    }
}
