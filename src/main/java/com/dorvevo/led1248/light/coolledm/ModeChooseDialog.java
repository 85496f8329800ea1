/*
 * Bottom-anchored, non-cancelable dialog that lists display modes from a string array and reports
 * the chosen one to a ModeChooseListener. Modes are numbered from 1 while list positions start at
 * 0, so the dialog keeps the 1-based mModeIndex and gives the adapter mModeIndex - 1 to highlight.
 * A tap only moves the highlight and updates mModeIndex; the confirm button delivers it and
 * dismisses, while the cancel button dismisses without reporting.
 */
package com.dorvevo.led1248.light.coolledm;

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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.databinding.ModeChooseDialogBinding;
import com.dorvevo.led1248.databinding.TextModeItem32Binding;

import java.util.List;

public class ModeChooseDialog extends Dialog {
    Activity mActivity;
    ModeChooseListener mListener;
    ModeChooseDialogBinding mBinding;
    ModeAdapter mAdapter;
    /**
     * 1-based mode number; it is -1 until the constructor stores the caller's value, which is
     * returned unchanged if the user confirms without tapping a row.
     */
    int mModeIndex = -1;

    public ModeChooseDialog(Activity activity, int modeIndex, ModeChooseListener listener) {
        super(activity);
        mModeIndex = modeIndex;
        mActivity = activity;
        mListener = listener;
    }

    public static ModeChooseDialog showDialog(Activity activity, int modeIndex, ModeChooseListener listener) {
        ModeChooseDialog dialog = new ModeChooseDialog(activity, modeIndex, listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ModeChooseDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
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
        // mActivity is typed Activity, so this picks the Activity constructor, the only one that
        // sets the adapter's mActivity used to inflate rows.
        mAdapter = new ModeAdapter(mActivity);
        String[] modeArray = CoolLED.getInstance().getResources().getStringArray(R.array.mode_32_string);
        // One row per string in the array, numbered 1, 2, 3 and so on, so the label for row
        // position p is entry p.
        for (int i = 0; i < modeArray.length; i++) {
            mAdapter.addData(new ModeItem(R.array.mode_32_string, i + 1));
        }
        mBinding.lv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mBinding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectedIndex(position);
                // Position 0 is mode 1, so tapping the third row (position 2) stores mode 3.
                mModeIndex = position + 1;
            }
        });
        // A starting mode of 3 highlights position 2; a modeIndex of 0 or -1 gives a negative
        // index, which matches no row, so nothing is highlighted.
        mAdapter.setSelectedIndex(mModeIndex - 1);
        mBinding.confirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Sends the 1-based mode number.
                    mListener.onModeChoose(mModeIndex);
                }
                dismiss();
            }
        });
    }

    /**
     * Back presses and outside taps do not close the dialog; only cancel and confirm do. The
     * window sits at the bottom, full width and wrapped to its content, on a transparent
     * background.
     */
    private void initWindowParams() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class ModeAdapter extends BaseAdapter<ModeItem> {
        /**
         * 静止模式
         */
        public static final int STATIC = 1;
        /**
         * 左移
         */
        public static final int LEFT_CONTINUE = 2;
        /**
         * 右移
         */
        public static final int RIGHT_CONTINUE = 3;
        /**
         * 上移
         */
        public static final int UP_MODE = 4;
        /**
         * 下移
         */
        public static final int DOWN_MODE = 5;
        /**
         * 累加
         */
        public static final int ACCUMULATE_MODE = 6;
        /**
         * 拼接
         */
        public static final int PICTURE_MODE = 7;
        /**
         * 闪烁
         */
        public static final int SHINING_MODE = 8;
        /**
         * 左平移
         */
        public static final int LEFT_PANNING_MODE = 9;
        /**
         * 右平移
         */
        public static final int RIGHT_PANNING_MODE = 10;
        /**
         * 左盖
         */
        public static final int LEFT_COVER_MODE = 11;
        /**
         * 右盖
         */
        public static final int RIGHT_COVER_MODE = 12;
        /**
         * 左右飞入
         */
        public static final int LEFT_RIGHT_MODE = 13;

        /**
         * List position to draw in the accent color; -1 matches none.
         */
        int selectedIndex = -1;
        Activity mActivity;

        public ModeAdapter(Context context) {
            super(context);
        }

        public ModeAdapter(Context context, List<ModeItem> dataList) {
            super(context, dataList);
        }

        public ModeAdapter(Activity activity) {
            super(activity);
            mActivity = activity;
        }

        /**
         * Triggers getView for the visible rows so the highlight color moves.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextModeItem32Binding binding;
            // Inflates a new row only when the list has none to recycle, and stores the binding in
            // the view's tag so later calls reuse it without looking up views again.
            if (convertView == null) {
                binding = TextModeItem32Binding.inflate(mActivity.getLayoutInflater(), null, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (TextModeItem32Binding) convertView.getTag();
            }
            ModeItem item = getItem(position);
            // index is 1-based, so index - 1 reads the matching array entry.
            binding.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            // Both colors are set every time because a recycled row may still carry the other one.
            if (selectedIndex == position) {
                binding.tv.setTextColor(CoolLED.getInstance().color(R.color.color_7a6aee));
            } else {
                binding.tv.setTextColor(CoolLED.getInstance().color(R.color.color_ffffff));
            }
            return convertView;
        }
    }

    public static class ModeItem {
        int arrayId;
        int index;

        public ModeItem(int arrayId, int index) {
            this.arrayId = arrayId;
            this.index = index;
        }
    }

    public interface ModeChooseListener {
        void onModeChoose(int modeIndex);
    }
}
