/*
 * A bottom-anchored, full-width dialog that lists the modes named in a string array and reports
 * the chosen mode to a listener. Mode numbers are 1-based while list positions are 0-based, so the
 * dialog converts between them: position p is mode p + 1. The mode passed in is highlighted at
 * start, a tap moves the highlight, and confirm hands the current mode number to the listener.
 * Back and outside touches do not close it, so only cancel or confirm can dismiss it.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.databinding.CoolleduModeChooseDialogBinding;
import com.dorvevo.led1248.databinding.CoolleduTextModeItemBinding;

import java.util.List;

public class CoolleduModeChooseDialog extends Dialog {

    Activity mActivity;
    CoolleduModeChooseDialogBinding mBinding;
    ModeAdapter mAdapter;
    /**
     * Current mode number, 1-based; -1 until the constructor sets it, and still what confirm
     * reports if the user taps no row.
     */
    int mModeIndex = -1;
    ModeChooseListener mListener;

    public CoolleduModeChooseDialog(@NonNull Activity activity, int modeIndex, ModeChooseListener listener) {
        super(activity);
        mModeIndex = modeIndex;
        mActivity = activity;
        mListener = listener;
    }

    public static CoolleduModeChooseDialog showDialog(Activity activity, int modeIndex, ModeChooseListener listener) {
        CoolleduModeChooseDialog dialog = new CoolleduModeChooseDialog(activity, modeIndex, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CoolleduModeChooseDialogBinding.inflate(LayoutInflater.from(getContext()));
        View view = mBinding.getRoot();
        setContentView(view);
        initView();
        initWindowParams();
    }

    private void initView() {
        mBinding.cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mAdapter = new ModeAdapter(mActivity);
        // One ModeItem per array entry, numbered from 1; with 13 strings the items run from 1 to
        // 13.
        String[] modelStringArray = CoolLED.getInstance().getResources().getStringArray(R.array.coolledu_mode_string);
        for (int i = 0; i < modelStringArray.length; i++) {
            mAdapter.addData(new ModeItem(R.array.coolledu_mode_string, i + 1));
        }
        mBinding.lv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mBinding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectedIndex(position);
                // Stores the 1-based mode, so tapping the first row (position 0) selects mode 1.
                mModeIndex = position + 1;
            }
        });
        // Highlights the mode passed in: mode 3 highlights position 2, while -1 gives position -2,
        // which matches no row, so nothing is highlighted.
        mAdapter.setSelectedIndex(mModeIndex - 1);
        mBinding.confirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports mModeIndex whether or not it changed; cancel closes the dialog
                // without calling the listener.
                if (mListener != null) {
                    mListener.onModeChoose(mModeIndex);
                }
                dismiss();
            }
        });
    }

    private void initWindowParams() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and is as tall as its content.
            window.setLayout(-1,-2);
        }
    }

    /**
     * Refers to a string by array resource and 1-based index; getView subtracts 1 before looking
     * it up.
     */
    public static class ModeItem {
        public ModeItem(int arrayId, int index) {
            this.arrayId = arrayId;
            this.index = index;
        }

        int arrayId;
        int index;
    }

    public static class ModeAdapter extends BaseAdapter<ModeItem> {
        public static final int STATIC = 1;
        public static final int LEFT_CONTINUE = 2;
        public static final int RIGHT_CONTINUE = 3;
        public static final int UP_MODE = 4;
        public static final int DOWN_MODE = 5;
        public static final int ACCUMULATE_MODE = 6;
        public static final int PICTURE_MODE = 7;
        public static final int SHINING_MODE = 8;
        public static final int LEFT_PANNING_MODE = 9;
        public static final int RIGHT_PANNING_MODE = 10;
        public static final int LEFT_COVER_MODE = 11;
        public static final int RIGHT_COVER_MODE = 12;
        public static final int LEFT_RIGHT_MODE = 13;
        Activity mActivity;

        /**
         * Position of the highlighted row, 0-based; any value outside the list highlights nothing.
         */
        int selectedIndex = -1;

        public ModeAdapter(@NonNull Context context) {
            super(context);
        }

        public ModeAdapter(@NonNull Context context, @NonNull List<ModeItem> objects) {
            super(context, objects);
        }

        public ModeAdapter(@NonNull Activity activity) {
            super(activity);
            mActivity = activity;
        }

        /**
         * Redraws the list so the highlight color moves to the new row at once.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        /**
         * Reuses the row's binding from the view tag when Android passes back a recycled view. It
         * inflates with mActivity, which only the Activity constructor sets.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            CoolleduTextModeItemBinding binding;
            if (convertView == null) {
                binding = CoolleduTextModeItemBinding.inflate(mActivity.getLayoutInflater(), null, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                view = convertView;
                binding = (CoolleduTextModeItemBinding) view.getTag();
            }
            final ModeItem modeItem = getItem(position);
            binding.tv.setTextByArrayAndIndex(modeItem.arrayId, modeItem.index - 1);
            // Only the selected row gets the accent color; every other row is set back to white,
            // which matters because recycled views keep their old color.
            if (selectedIndex == position) {
                binding.tv.setTextColor(CoolLED.getInstance().color(R.color.color_7a6aee));
            } else {
                binding.tv.setTextColor(CoolLED.getInstance().color(R.color.color_ffffff));
            }
            return view;
        }
    }

    public interface ModeChooseListener {
        void onModeChoose(int index);
    }
}
