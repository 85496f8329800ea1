/*
 * Bottom-anchored, non-cancelable dialog that lets the user pick a frame image, a frame type and a
 * speed, then hands all three to a FrameChooseListener on confirm. The constructor stores the
 * starting values, and onCreate, which runs on the first show, inflates the layout, wires two
 * RecyclerViews and a SeekBar through initView, then sizes the window. Each adapter only records
 * which row is highlighted; its click callback reports back here, where the dialog both moves the
 * highlight and updates its own field. Nothing is reported until the confirm button is pressed,
 * and the cancel button dismisses and drops the choices.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.FrameChooseDialogBinding;
import com.dorvevo.led1248.databinding.FrameItemBinding;
import com.dorvevo.led1248.databinding.TextModeItemBinding;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.widget.international.AppTextView;

public class FrameChooseDialog extends Dialog {
    FrameChooseListener mListener;

    FrameChooseDialogBinding mBinding;
    FrameAdapter mFrameAdapter;
    FrameTypeAdapter mFrameTypeAdapter;
    /**
     * 0 selects the "no frame" cell; 1 to 19 match the FrameItem indices added in initView.
     */
    int mFrameIndex = 0;// 帧图像编号
    /**
     * 1-based type number; the type list highlights row mFrameType - 1.
     */
    int mFrameType = 1;// 帧类型编号
    /**
     * Held one lower than the speed the caller sees, because it is used directly as SeekBar
     * progress; the constructor replaces this default.
     */
    int mSpeed = 229;// 帧速度编号

    public FrameChooseDialog(Context context, int frameIndex, int frameType, int frameSpeed,
                             FrameChooseListener listener) {
        super(context);
        mFrameIndex = frameIndex;
        mFrameType = frameType;
        // Converts the caller's speed to SeekBar progress: a frameSpeed of 230 becomes progress
        // 229, the label then shows ": 230" and confirm reports 230 again.
        mSpeed = frameSpeed - 1;
        mListener = listener;
    }

    /**
     * show() triggers onCreate, so the dialog's views exist only once this call has returned.
     */
    public static FrameChooseDialog showDialog(Activity activity, int frameIndex, int frameType,
                                               int frameSpeed,
                                               FrameChooseListener listener) {
        FrameChooseDialog dialog = new FrameChooseDialog(activity, frameIndex, frameType, frameSpeed,
                listener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = FrameChooseDialogBinding.inflate(LayoutInflater.from(getContext()));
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
        GridLayoutManager layoutManager = new GridLayoutManager(getOwnerActivity(), 4,
                LinearLayoutManager.VERTICAL, false);
        mBinding.frameRv.setLayoutManager(layoutManager);
        mBinding.frameRv.addItemDecoration(new GridSpaceItemDecoration(4,
                CoolLED.getInstance().dimen(R.dimen.dp_x15),
                CoolLED.getInstance().dimen(R.dimen.dp_x15)));
        // Item indices must run 1, 2, 3 and so on in insertion order. The adapter draws item k at
        // grid position k, after the "no frame" cell at 0, and reports its index on click, so the
        // highlight, which compares positions, lines up only while index equals position.
        mFrameAdapter = new FrameAdapter();
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 1, R.drawable.ic_frame_1));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 2, R.drawable.ic_frame_2));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 3, R.drawable.ic_frame_3));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 4, R.drawable.ic_frame_4));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 5, R.drawable.ic_frame_5));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 6, R.drawable.ic_frame_6));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 7, R.drawable.ic_frame_7));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 8, R.drawable.ic_frame_8));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 9, R.drawable.ic_frame_9));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 10, R.drawable.ic_frame_10));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 11, R.drawable.ic_frame_11));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 12, R.drawable.ic_frame_12));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 13, R.drawable.ic_frame_13));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 14, R.drawable.ic_frame_14));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 15, R.drawable.ic_frame_15));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 16, R.drawable.ic_frame_16));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 17, R.drawable.ic_frame_17));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 18, R.drawable.ic_frame_18));
        mFrameAdapter.addData(new FrameItem(R.array.frame_32_type_string, 19, R.drawable.ic_frame_19));
        mBinding.frameRv.setAdapter(mFrameAdapter);
        mFrameAdapter.notifyDataSetChanged();
        // The index received equals the clicked grid position (0 for "no frame"), so it serves
        // both as the highlight and as the reported frame index.
        mFrameAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                mFrameAdapter.setSelectedIndex(index);
                mFrameIndex = index;
            }
        });
        // Highlights the caller's starting frame; for example, frameIndex 3 marks the cell showing
        // ic_frame_3.
        mFrameAdapter.setSelectedIndex(mFrameIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getOwnerActivity());
        mBinding.frameTypeRv.setLayoutManager(linearLayoutManager);
        mBinding.frameTypeRv.addItemDecoration(new GridSpaceItemDecoration(8, 0, 22));
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFrameTypeAdapter = new FrameTypeAdapter();
        String[] typeArray = CoolLED.getInstance().getResources().getStringArray(R.array.frame_32_string);
        // One type row per entry in the string array, numbered from 1; the row text is read back
        // from the same array at index - 1.
        for (int i = 0; i < typeArray.length; i++) {
            mFrameTypeAdapter.addData(new FrameTypeItem(R.array.frame_32_string, i + 1));
        }
        mBinding.frameTypeRv.setAdapter(mFrameTypeAdapter);
        mFrameTypeAdapter.notifyDataSetChanged();
        mFrameTypeAdapter.setOnItemClickListener(new FrameTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The type adapter reports the 1-based item index, so subtracting 1 gives the row
                // position to highlight: index 2 highlights row 1 and sets mFrameType to 2.
                mFrameTypeAdapter.setSelectedIndex(index - 1);
                mFrameType = index;
            }
        });
        mFrameTypeAdapter.setSelectedIndex(mFrameType - 1);
        // The label always shows progress + 1, matching the value confirm reports.
        mBinding.speedTv.setText(": " + (mSpeed + 1));
        // Set before the listener is attached, so this initial progress does not fire
        // onProgressChanged.
        mBinding.speedSeekBar.setProgress(mSpeed);
        mBinding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSpeed = progress;
                mBinding.speedTv.setText(": " + (mSpeed + 1));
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
                // Converts back to the caller's scale with mSpeed + 1; choices reach the listener
                // only here, never from the cancel button.
                if (mListener != null) {
                    mListener.onFrameChoose(mFrameIndex, mFrameType, mSpeed + 1);
                }
                dismiss();
            }
        });
    }

    /**
     * With both cancel flags off, back presses and outside taps leave the dialog open, so only the
     * cancel and confirm buttons dismiss it. The transparent background lets the inflated layout's
     * own shape show, and the window spans the full width at the bottom, as tall as its content.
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

    /**
     * Grid adapter with one extra leading cell for "no frame": it shows getCount() + 1 cells, and
     * cell p > 0 draws data item p - 1.
     */
    static class FrameAdapter extends BaseRecyclerAdapter<FrameItem> {
        public interface OnItemClickListener {
            void onItemClick(int index);
        }

        private OnItemClickListener mOnItemClickListener;
        /**
         * -1 highlights no cell; this is compared against adapter positions, not item indices.
         */
        private int selectedIndex = -1;

        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        /**
         * Rebinds every cell so that the old highlight is cleared and the new one is drawn.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameItemBinding mBinding = FrameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FrameItemHolder(mBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameItemHolder frameItemHolder = (FrameItemHolder) holder;
            // position 0 is the "no frame" entry, so data items are shifted by one
            FrameItem item = null;
            // item stays null for the "no frame" cell; both later branches check position before
            // using it.
            if (position > 0) {
                item = getItem(position - 1);
            }
            if (position > 0) {
                // Item indices are 1-based, so index - 1 picks the label in the string array;
                // index 1 shows entry 0.
                frameItemHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
                frameItemHolder.iv.setImageResource(item.imageId);
            } else {
                frameItemHolder.tv.setText(R.string.no_frame);
                frameItemHolder.iv.setImageResource(R.drawable.ic_no_frame);
            }
            if (position == selectedIndex) {
                frameItemHolder.content.setBackgroundResource(R.drawable.frame_item_selected);
            } else {
                frameItemHolder.content.setBackgroundResource(R.drawable.frame_item_default);
            }
            FrameItem finalItem = item;
            frameItemHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        if (position > 0) {
                            // Reports the item's own index, not the position; with items numbered
                            // in insertion order the two are equal, so position 5 holds item index
                            // 5.
                            mOnItemClickListener.onItemClick(finalItem.index);
                        } else {
                            mOnItemClickListener.onItemClick(0);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return getCount() + 1;
        }

        static class FrameItemHolder extends RecyclerView.ViewHolder {
            LinearLayout content;
            AppTextView tv;
            ImageView iv;

            FrameItemHolder(FrameItemBinding mBinding) {
                super(mBinding.getRoot());
                content = mBinding.content;
                tv = mBinding.tv;
                iv = mBinding.iv;
            }
        }
    }

    /**
     * List adapter for frame types with one row per item and no extra leading row; clicks report
     * the 1-based item index, while selectedIndex holds the 0-based row position.
     */
    static class FrameTypeAdapter extends BaseRecyclerAdapter<FrameTypeItem> {
        public interface OnItemClickListener {
            void onItemClick(int index);
        }

        private OnItemClickListener mOnItemClickListener;
        private int selectedIndex = -1;

        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextModeItemBinding mBinding = TextModeItemBinding.inflate(LayoutInflater.from(parent.getContext())
                    , parent, false);
            return new TextModeItemHolder(mBinding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameTypeItem item = getItem(position);
            TextModeItemHolder frameItemHolder = (TextModeItemHolder) holder;
            // Rebinding on every selection change resets recycled rows to either the selected
            // background or a transparent one.
            if (position == selectedIndex) {
                frameItemHolder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            } else {
                frameItemHolder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            frameItemHolder.tv.setTextByArrayAndIndex(item.arrayId, item.index - 1);
            frameItemHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The index is 1-based, one more than the position; the dialog subtracts 1
                        // before highlighting.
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

            TextModeItemHolder(TextModeItemBinding mBinding) {
                super(mBinding.getRoot());
                tv = mBinding.tv;
            }
        }
    }

    /**
     * One frame option: arrayId and the 1-based index locate its label, and imageId is its
     * picture.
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
     * One frame-type option; index is 1-based into the string array arrayId.
     */
    public static class FrameTypeItem {
        int arrayId;
        int index;

        public FrameTypeItem(int arrayId, int index) {
            this.arrayId = arrayId;
            this.index = index;
        }
    }

    /**
     * frameIndex is 0 for no frame, frameType is 1-based, and speed is SeekBar progress + 1.
     */
    public interface FrameChooseListener {
        void onFrameChoose(int frameIndex, int frameType,int speed);
    }
}
