/*
 * Connects the fragment's fields and click handlers to the inflated layout and releases them
 * again. The constructor looks up each required view by id and assigns the fragment's fields.
 * Clicks on the add, cancel and done views all go to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners and may run only once.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class DrawIconFragment1632_ViewBinding implements Unbinder {
    private DrawIconFragment1632 target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View addTvView;
    private View cancelTvView;
    private View doneBtnView;

    public DrawIconFragment1632_ViewBinding(final DrawIconFragment1632 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        addTvView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
        target.mLadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLadingView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
        doneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DrawIconFragment1632 target = this.target;
        // Setting target to null makes a second unbind fail here instead of clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddTv = null;
        target.mRv = null;
        target.mEditLayout = null;
        target.mLadingView = null;

        addTvView.setOnClickListener(null);
        addTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        doneBtnView.setOnClickListener(null);
        doneBtnView = null;
    }
}
