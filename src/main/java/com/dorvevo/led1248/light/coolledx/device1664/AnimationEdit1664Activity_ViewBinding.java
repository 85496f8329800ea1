/*
 * Connects an AnimationEdit1664Activity to its layout. It stores six of the layout's views in the
 * activity's fields and sends clicks on seven views to the activity's single onViewClicked
 * handler, which receives the clicked View. Each clicked view is also kept in a field here so that
 * unbind can later remove its listener. add_tv, edit_iv and save_btn are both stored and
 * clickable. back_btn, add_iv, cancel_tv and done_btn only get a listener. unbind may run once per
 * binding; a second call throws.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

public class AnimationEdit1664Activity_ViewBinding implements Unbinder {
    private AnimationEdit1664Activity target;

    private View view7f090110;

    private View view7f0901f4;

    private View view7f09004b;

    private View view7f09005b;

    private View view7f09004a;

    private View view7f090084;

    private View view7f0900f5;

    public AnimationEdit1664Activity_ViewBinding(AnimationEdit1664Activity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set. Otherwise findRequiredView fails on the first missing id.
        this(target, target.getWindow().getDecorView());
    }

    public AnimationEdit1664Activity_ViewBinding(final AnimationEdit1664Activity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error raised when the id is missing from the
        // layout, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        view7f09004b = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // debounced click is still pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are stored only, with no listener. unbind therefore just nulls them.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_iv, "field 'mEditIv' and method 'onViewClicked'");
        target.mEditIv = Utils.castView(view, R.id.edit_iv, "field 'mEditIv'", ImageView.class);
        view7f090110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onViewClicked'");
        target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", AppButton.class);
        view7f0901f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views bind only a click listener. The activity keeps no field for them;
        // only this binding holds the reference.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view7f09005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
        view7f09004a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        view7f090084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AnimationEdit1664Activity target = this.target;
        // Guards against a second unbind: target is cleared below, so a repeat call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views first, then detaches each listener. A view
        // that outlives the activity then no longer holds the anonymous listener that captures
        // target.
        target.mAddTv = null;
        target.mRv = null;
        target.mSeekBar = null;
        target.mEditLayout = null;
        target.mEditIv = null;
        target.mSaveBtn = null;

        view7f09004b.setOnClickListener(null);
        view7f09004b = null;
        view7f090110.setOnClickListener(null);
        view7f090110 = null;
        view7f0901f4.setOnClickListener(null);
        view7f0901f4 = null;
        view7f09005b.setOnClickListener(null);
        view7f09005b = null;
        view7f09004a.setOnClickListener(null);
        view7f09004a = null;
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
    }
}
