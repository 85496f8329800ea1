/*
 * Binds an activity's views to its fields and sends clicks on seven views to its single
 * onViewClicked handler. unbind undoes this binding. The constructor finds each view by id under
 * the source view, casts it where the activity field needs a specific type, and keeps every
 * clickable view in its own field so unbind can later detach its listener. unbind can run only
 * once; a second call throws IllegalStateException.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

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

public class AnimationEdit1632Activity_ViewBinding implements Unbinder {
    private AnimationEdit1632Activity target;

    private View view7f09004b;
    private View view7f090110;
    private View view7f0901f4;
    private View view7f09005b;
    private View view7f09004a;
    private View view7f090084;
    private View view7f0900f5;

    public AnimationEdit1632Activity_ViewBinding(AnimationEdit1632Activity target) {
        // Uses the window's decor view as the root, so each id is searched through the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    public AnimationEdit1632Activity_ViewBinding(final AnimationEdit1632Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // goes into that error message, so the layout must contain every id looked up here.
        view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", AppTextView.class);
        view7f09004b = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap reaches onViewClicked only once; the handler must tell views apart by the
        // View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views get no listener, so a typed lookup is enough; findRequiredViewAsType
        // finds and casts in one step and throws on a missing id or wrong type.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mLv'", RecyclerView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.speed_seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'mEditLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_iv, "field 'mEditIv' and method 'onViewClicked'");
        target.mEditIv = Utils.castView(view, R.id.edit_iv, "field 'mEditIv'", ImageView.class);
        view7f090110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onViewClicked'");
        target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", AppButton.class);
        view7f0901f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the next three have no field in the activity; only their listener is
        // attached. They are still kept here so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view7f09005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_iv, "method 'onViewClicked'");
        view7f09004a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        view7f090084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.done_btn, "method 'onViewClicked'");
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnimationEdit1632Activity target = this.target;
        // A cleared target means unbind already ran, so repeating it fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears only the fields this constructor set, so the activity holds no bound views after
        // unbinding.
        target.mAddTv = null;
        target.mLv = null;
        target.mSeekBar = null;
        target.mEditLayout = null;
        target.mEditIv = null;
        target.mSaveBtn = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer keep the activity reachable.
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
