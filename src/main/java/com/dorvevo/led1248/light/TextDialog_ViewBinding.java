/*
 * Connects TextDialog's annotated fields and click handler to its views. The constructor looks up
 * each required view by id and makes both the confirm and cancel views forward clicks to
 * onViewClicked through a debouncing listener. unbind clears the fields and listeners, and it may
 * run only once per binding.
 */
package com.dorvevo.led1248.light;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvevo.led1248.R;
import com.dorvevo.library.widget.international.AppEditText;
import com.dorvevo.library.widget.international.AppTextView;

public class TextDialog_ViewBinding implements Unbinder {

    private TextDialog target;

    private View confirmTvView;
    private View cancelTvView;

    @UiThread
    public TextDialog_ViewBinding(TextDialog target) {
        // Searches under the dialog window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextDialog_ViewBinding(TextDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type, naming the field
        // in the message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
        target.colorGroup = Utils.findRequiredViewAsType(source, R.id.color_group, "field 'colorGroup'", RadioGroup.class);
        target.inputTv = Utils.findRequiredViewAsType(source, R.id.input_tv, "field 'inputTv'", AppEditText.class);
        View view;

        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", AppTextView.class);
        confirmTvView = view;
        // The debouncing listener drops clicks that arrive in quick succession after one has been
        // accepted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", AppTextView.class);
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TextDialog target = this.target;
        // target is nulled just below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.colorGroup = null;
        target.inputTv = null;
        target.confirmTv = null;
        target.cancelTv = null;

        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }

}
