/*
 * Binds the views of AnimationEdit1248Activity by id and routes their clicks to onViewClicked,
 * then undoes both on unbind. The constructor looks up each required view in the given source,
 * assigns the activity's fields, and keeps each clickable view so its listener can be cleared
 * later. Clicks go through DebouncingOnClickListener, which suppresses taps that arrive in quick
 * succession.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationEdit1248Activity_ViewBinding implements Unbinder {
    private AnimationEdit1248Activity target;

    private View addTvView;
    private View editIvView;
    private View backBtnView;
    private View addIvView;
    private View cancelTvView;
    private View doneBtnView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    public AnimationEdit1248Activity_ViewBinding(AnimationEdit1248Activity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public AnimationEdit1248Activity_ViewBinding(final AnimationEdit1248Activity target, View source) {
        this.target = target;

        View view;
        // add_tv and edit_iv are both stored in fields and wired for clicks; rv, the seek bar and
        // edit_layout are fields only; back, add_iv, cancel and done are click targets only.
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        addTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", RecyclerView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_iv, "field 'mEditIv' and method 'onViewClicked'");
        target.mEditIv = Utils.castView(view, R.id.edit_iv, "field 'mEditIv'", ImageView.class);
        editIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
        addIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
        doneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnimationEdit1248Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddTv = null;
        target.mLv = null;
        target.mSeekBar = null;
        target.mEditLayout = null;
        target.mEditIv = null;

        addTvView.setOnClickListener(null);
        addTvView = null;
        editIvView.setOnClickListener(null);
        editIvView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        addIvView.setOnClickListener(null);
        addIvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        doneBtnView.setOnClickListener(null);
        doneBtnView = null;
    }
}
