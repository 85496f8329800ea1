/*
 * A bottom-anchored dialog that lists the display modes from the coolledu_mode_string array and
 * reports the chosen mode as a 1-based index. The list adapter works with 0-based positions, so
 * the dialog adds or subtracts one when moving between mModeIndex and the highlighted row. Confirm
 * passes the current mModeIndex to the listener and closes the dialog; cancel closes it without a
 * callback. The dialog can only be closed through these two buttons.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.databinding.CoolledudModeChooseDialogBinding;
import com.dorvevo.led1248.databinding.CoolledudTextModeItemBinding;

import java.util.List;

public class CoolledudModeChooseDialog extends Dialog {

    CoolledudModeChooseDialogBinding mBinding;

    Activity mActivity;

    ModeAdapter mAdapter;

    ModeChooseListener mListener;

    /**
     * 1-based mode index. If the caller passes -1, no row is highlighted, and confirm without a
     * tap returns -1 unchanged.
     */
    int mModeIndex = -1;

    public CoolledudModeChooseDialog(@NonNull Activity activity, int modeIndex, ModeChooseListener listener) {
        super(activity);
        mModeIndex = modeIndex;
        mActivity = activity;
        mListener = listener;
    }

    /**
     * show() triggers onCreate, which builds the list and window settings, so the returned dialog
     * is already on screen.
     */
    public static CoolledudModeChooseDialog showDialog(Activity activity, int modeIndex, ModeChooseListener listener) {
        CoolledudModeChooseDialog chooseDialog = new CoolledudModeChooseDialog(activity, modeIndex, listener);
        chooseDialog.show();
        return chooseDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = CoolledudModeChooseDialogBinding.inflate(inflater);
        setContentView(mBinding.getRoot());
        initView();
        initWindowParams();
    }

    private void initView() {
        mBinding.cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mAdapter = new ModeAdapter(mActivity);
        String[] strings = CoolLED.getInstance().getResources().getStringArray(R.array.coolledu_mode_string);
        for (int i = 0; i < strings.length; i++) {
            // Each item stores a 1-based index, and getView subtracts one when reading the array.
            // For the third string, i is 2, index is 3, and the text comes from array position 2.
            mAdapter.addData(new ModeItem(R.array.coolledu_mode_string, i + 1));
        }
        mBinding.lv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mBinding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelectedIndex(position);
                // The tapped row is highlighted immediately, but the listener hears of the change
                // only on confirm.
                mModeIndex = position + 1;
            }
        });
        // Converts back to a row position; a starting modeIndex of 3 highlights row 2.
        mAdapter.setSelectedIndex(mModeIndex - 1);
        mBinding.confirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onModeChoose(mModeIndex);
                }
                dismiss();
            }
        });
    }

    private void initWindowParams() {
        // Back-press and outside taps are disabled, leaving only the cancel and confirm buttons to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            // Full width, height wraps the content
            ViewGroup.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setLayout(layoutParams.width, layoutParams.height);
        }
    }

    public interface ModeChooseListener {

        void onModeChoose(int modeIndex);

    }

    public static class ModeItem {

        int arrayId;

        int index;

        public ModeItem(int arrayId, int index) {
            this.arrayId = arrayId;
            this.index = index;
        }

    }

    public static class ModeAdapter extends BaseAdapter<ModeItem> {

        /**
         * Mode numbers 1 to 13, in the same 1-based numbering as the modeIndex the dialog reports.
         */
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
         * -1 means no row is highlighted.
         */
        int selectedIndex = -1;

        public ModeAdapter(Context context) {
            super(context);
        }

        public ModeAdapter(Context context, List<ModeItem> list) {
            super(context, list);
        }

        /**
         * getView inflates rows through mActivity, which only this constructor sets.
         */
        public ModeAdapter(Activity activity) {
            super(activity);
            mActivity = activity;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CoolledudTextModeItemBinding binding;
            View view;
            // Rows are recycled; the binding kept in the view tag avoids inflating the layout
            // again.
            if (convertView == null) {
                binding = CoolledudTextModeItemBinding.inflate(mActivity.getLayoutInflater(), null, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                view = convertView;
                binding = (CoolledudTextModeItemBinding) view.getTag();
            }
            ModeItem item = getItem(position);
            binding.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            // The selected row is drawn in the accent colour and all others in white; a
            // selectedIndex matching no position leaves every row white.
            if (selectedIndex == position) {
                binding.tv.setTextColor(CoolLED.getInstance().color(R.color.color_7a6aee));
            } else {
                binding.tv.setTextColor(CoolLED.getInstance().color(R.color.color_ffffff));
            }
            return view;
        }
    }

}
