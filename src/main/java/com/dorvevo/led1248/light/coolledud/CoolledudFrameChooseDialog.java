/*
 * Shows a bottom-anchored dialog where the user picks a frame picture, a frame style and a speed,
 * and hands the three choices to a FrameChooseListener when confirm is pressed. The constructor
 * seeds the picks from the caller's current values. initView fills two lists and a seek bar from
 * them, and each tap or drag only updates the dialog's fields until confirm. Frame pictures sit in
 * a grid whose first cell means no frame, and styles sit in a horizontal strip built from a string
 * array. Speed is kept as zero-based seek bar progress but shown and reported one higher, and
 * cancel closes without calling the listener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.CoolledudFrameChooseDialogBinding;
import com.dorvevo.led1248.databinding.CoolledudFrameItemBinding;
import com.dorvevo.led1248.databinding.CoolledudFrameModeItemBinding;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.widget.international.AppTextView;

public class CoolledudFrameChooseDialog extends Dialog {
    CoolledudFrameChooseDialogBinding mBinding;

    FrameAdapter mFrameAdapter;
    FrameTypeAdapter mFrameTypeAdapter;

    FrameChooseListener mListener;

    /**
     * Frame picture number, where 0 is the no-frame cell and 1 to 10 match the pictures; it also
     * equals the grid position of the chosen cell.
     */
    int mFrameIndex = 0;
    /**
     * One-based frame style; the style strip highlights position mFrameType - 1.
     */
    int mFrameType = 1;
    /**
     * Zero-based seek bar progress; the speed shown and reported is mSpeed + 1, so this default
     * stands for 230. The constructor always overwrites it.
     */
    int mSpeed = 229;

    public interface FrameChooseListener {
        /**
         * @param frameIndex 框图标
         * @param frameType  框类型
         * @param speed      框速度
         */
        public void onFrameChoose(int frameIndex, int frameType, int speed);
    }

    public CoolledudFrameChooseDialog(@NonNull Context context, int currentFrameIndex, int currentFrameType, int currentSpeed, FrameChooseListener listener) {
        super(context);
        mFrameIndex = currentFrameIndex;
        mFrameType = currentFrameType;
        // Converts the one-based speed to progress: a current speed of 1 puts the bar at 0 and the
        // label shows ": 1".
        mSpeed = currentSpeed - 1;
        mListener = listener;
    }

    public static CoolledudFrameChooseDialog showDialog(Activity owner, int currentFrameIndex, int currentFrameType, int currentSpeed, FrameChooseListener listener) {
        CoolledudFrameChooseDialog coolledudFrameChooseDialog = new CoolledudFrameChooseDialog(owner, currentFrameIndex, currentFrameType, currentSpeed, listener);
        coolledudFrameChooseDialog.show();
        return coolledudFrameChooseDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CoolledudFrameChooseDialogBinding.inflate(LayoutInflater.from(getContext()));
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

        // Four columns with equal spacing hold the eleven frame cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getOwnerActivity(), 4, RecyclerView.VERTICAL, false);
        mBinding.frameRv.setLayoutManager(gridLayoutManager);
        mBinding.frameRv.addItemDecoration(new GridSpaceItemDecoration(4, CoolLED.getInstance().dimen(R.dimen.dp_x15), CoolLED.getInstance().dimen(R.dimen.dp_x15)));
        mFrameAdapter = new FrameAdapter();
        // Indices 1 to 10 line up with grid positions 1 to 10 because position 0 is the no-frame
        // cell; each index minus one also picks the item's label in coolledu_frame_type_string.
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 1, R.drawable.ic_coolledu_frame_0));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 2, R.drawable.ic_frame_1));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 3, R.drawable.ic_frame_2));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 4, R.drawable.ic_frame_3));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 5, R.drawable.ic_frame_4));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 6, R.drawable.ic_frame_5));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 7, R.drawable.ic_frame_6));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 8, R.drawable.ic_frame_7));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 9, R.drawable.ic_frame_8));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string, 10, R.drawable.ic_frame_9));
        mBinding.frameRv.setAdapter(mFrameAdapter);
        mFrameAdapter.notifyDataSetChanged();
        // The adapter reports the item's index, which equals its position, so it goes straight to
        // setSelectedIndex; tapping the third picture at position 3 sets both the highlight and
        // mFrameIndex to 3.
        mFrameAdapter.setOnItemClickListener((index) -> {
            mFrameAdapter.setSelectedIndex(index);
            mFrameIndex = index;
        });
        mFrameAdapter.setSelectedIndex(mFrameIndex);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getOwnerActivity());
        mBinding.frameTypeRv.setLayoutManager(linearLayoutManager);
        mBinding.frameTypeRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mFrameTypeAdapter = new FrameTypeAdapter();
        // One style item per entry in coolledu_frame_string, numbered from 1, so the label shown
        // for item i + 1 is texts[i].
        String[] texts = CoolLED.getInstance().getResources().getStringArray(R.array.coolledu_frame_string);
        for (int i = 0; i < texts.length; i++) {
            mFrameTypeAdapter.addData(new FrameTypeItem(R.array.coolledu_frame_string, i + 1));
        }
        mBinding.frameTypeRv.setAdapter(mFrameTypeAdapter);
        mFrameTypeAdapter.notifyDataSetChanged();
        // Clicks report the one-based index, so the highlighted position is one less: picking the
        // first style stores 1 and highlights position 0.
        mFrameTypeAdapter.setOnItemClickListener((index) -> {
            mFrameTypeAdapter.setSelectedIndex(index - 1);
            mFrameType = index;
        });
        mFrameTypeAdapter.setSelectedIndex(mFrameType - 1);

        mBinding.speedTv.setText(":" + " " + (mSpeed + 1));
        mBinding.speedSeekBar.setProgress(mSpeed);
        mBinding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSpeed = progress;
                mBinding.speedTv.setText(":" + " " + (mSpeed + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBinding.confirmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Adds back the one taken off in the constructor, so an untouched bar returns
                    // the same speed the caller passed in.
                    mListener.onFrameChoose(mFrameIndex, mFrameType, mSpeed + 1);
                }
                dismiss();
            }
        });
    }


    private void initWindowParams() {
        // Back presses and taps outside do not close the dialog; only the cancel and confirm
        // buttons dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (null != window) {
            // Clears the default dialog background and pins the window to the bottom at full width
            // and content height.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Grid adapter with one extra leading cell for no frame: selectedIndex is a grid position, -1
     * for none, and position p shows data item p - 1.
     */
    static class FrameAdapter extends BaseRecyclerAdapter<FrameItem> {
        private FrameAdapter.OnItemClickListener mOnItemClickListener;
        private int selectedIndex = -1;

        public void setOnItemClickListener(FrameAdapter.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * Redraws every cell so the old highlight is cleared and the new one drawn.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CoolledudFrameItemBinding mBinding = CoolledudFrameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FrameItemHolder(mBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameAdapter.FrameItemHolder mHolder = (FrameAdapter.FrameItemHolder) holder;
            // item stays null for the no-frame cell; finalItem is only read on clicks where
            // position > 0.
            FrameItem item = null;
            // position 0 is the "no frame" entry, the rest map to the data shifted by one
            if (position > 0) {
                item = getItem(position - 1);
            }
            if (position > 0) {
                mHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
                mHolder.iv.setImageResource(item.imageId);
            } else {
                mHolder.tv.setText(R.string.no_frame);
                mHolder.iv.setImageResource(R.drawable.ic_no_frame);
            }
            if (position == selectedIndex) {
                mHolder.content.setBackgroundResource(R.drawable.frame_item_selected);
            } else {
                mHolder.content.setBackgroundResource(R.drawable.frame_item_default);
            }
            FrameItem finalItem = item;
            mHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        if (position > 0) {
                            mOnItemClickListener.onItemClick(finalItem.index);
                        } else {
                            // The no-frame cell reports 0.
                            mOnItemClickListener.onItemClick(0);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One more than the data count for the leading no-frame cell, so ten pictures give
            // eleven cells.
            return getCount() + 1;
        }

        static class FrameItemHolder extends RecyclerView.ViewHolder {

            LinearLayout content;
            AppTextView tv;
            ImageView iv;

            FrameItemHolder(CoolledudFrameItemBinding binding) {
                super(binding.getRoot());
                content = binding.content;
                tv = binding.tv;
                iv = binding.iv;
            }
        }

        public interface OnItemClickListener {
            public void onItemClick(int index);
        }
    }

    /**
     * Style strip adapter with no extra cell: position p shows item p, whose index is p + 1, and
     * selectedIndex is a position, -1 for none.
     */
    static class FrameTypeAdapter extends BaseRecyclerAdapter<FrameTypeItem> {
        private FrameTypeAdapter.OnItemClickListener mOnItemClickListener;
        private int selectedIndex = -1;

        public void setOnItemClickListener(FrameTypeAdapter.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CoolledudFrameModeItemBinding mBinding = CoolledudFrameModeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TextModeItemHolder(mBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameTypeAdapter.TextModeItemHolder mHolder = (FrameTypeAdapter.TextModeItemHolder) holder;
            FrameTypeItem item = getItem(position);
            if (position == selectedIndex) {
                mHolder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                mHolder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            // The label comes from the item's array at index - 1, which is its own position.
            mHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            mHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        // Reports the one-based index, not the position.
                        mOnItemClickListener.onItemClick(item.index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return getCount();
        }

        static class TextModeItemHolder extends RecyclerView.ViewHolder {

            AppTextView tv;

            TextModeItemHolder(CoolledudFrameModeItemBinding binding) {
                super(binding.getRoot());
                tv = binding.tv;
            }
        }

        public interface OnItemClickListener {
            public void onItemClick(int index);
        }
    }

    /**
     * A frame picture: arrayId is the label string array, index is the one-based frame number
     * reported on click, and imageId is the picture drawable.
     */
    public static class FrameItem {
        int arrayId;
        int index;
        int imageId;

        public FrameItem(int arrayId, int index, int imageId) {
            this.arrayId = arrayId;
            this.index = index;
            this.imageId = imageId;
        }
    }

    /**
     * A frame style: index is one-based, used as the value reported on click and, minus one, as
     * the label position in arrayId.
     */
    public static class FrameTypeItem {
        int arrayId;
        int index;

        public FrameTypeItem(int arrayId, int index) {
            this.arrayId = arrayId;
            this.index = index;
        }
    }
}
