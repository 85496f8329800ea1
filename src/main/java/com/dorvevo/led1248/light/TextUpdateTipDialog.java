/*
 * Shows a guide image for the text page in a centred, untitled dialog. showDialog builds and shows
 * it. onCreate inflates the view binding, sizes the window to full width and content height on a
 * transparent background, and picks the guide image by language setting. It then stores false
 * under the FIRST preference key.
 */
package com.dorvevo.led1248.light;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TextUpdateTipDialogBinding;

public class TextUpdateTipDialog extends Dialog {

    TextUpdateTipDialogBinding mBinding;
    public static final String FIRST = "TextUpdateTipDialog_IS_FIRST";

    public static void showDialog(Context context) {
        TextUpdateTipDialog alertDialog = new TextUpdateTipDialog(context);
        alertDialog.show();
    }

    public TextUpdateTipDialog(Context context) {
        super(context);
        // The no-title feature is requested in the constructor because it must be set before
        // onCreate adds the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TextUpdateTipDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        ButterKnife.bind(this);
        initWindowParams();
        initView();
        CoolLED.getInstance().savePreference(FIRST, false);
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Language setting 9 or 10 gets the china guide image; every other value, including
        // unknown ones, gets the english one.
        if (BaseActivity.mLanguageDefault == 9 || BaseActivity.mLanguageDefault == 10) {
            mBinding.iv.setImageResource(R.drawable.ic_textpage_guide_china);
        } else {
            mBinding.iv.setImageResource(R.drawable.ic_textpage_guide_english);
        }
    }

    private void initWindowParams() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
