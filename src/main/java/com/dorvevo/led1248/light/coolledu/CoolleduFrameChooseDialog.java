/*
 * Bottom-anchored dialog for picking a frame, a frame type and a speed, which are reported through
 * FrameChooseListener only when the confirm button is pressed. The constructor copies the starting
 * values into fields. onCreate then builds two RecyclerViews and a SeekBar whose callbacks update
 * those fields: FrameAdapter shows the frame grid with an extra leading no-frame cell, and
 * FrameTypeAdapter shows a horizontal row of type labels. Each adapter keeps its own highlighted
 * position and redraws all cells when it changes. Speed is held zero-based to match SeekBar
 * progress and is shifted by one whenever it is shown or reported.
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
import com.dorvevo.led1248.databinding.CoolleduFrameChooseDialogBinding;
import com.dorvevo.led1248.databinding.CoolleduFrameItemBinding;
import com.dorvevo.led1248.databinding.CoolleduFrameModeItemBinding;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.widget.international.AppTextView;

public class CoolleduFrameChooseDialog extends Dialog {
    public interface FrameChooseListener{
        /**
         * frameIndex is 0 for no frame or 1 to 10 for a frame, frameType is 1-based, and
         * frameSpeed is one-based (SeekBar progress plus 1).
         */
        void onFrameChoose(int frameIndex,int frameType,int frameSpeed);
    }

    FrameChooseListener mListener;

    CoolleduFrameChooseDialogBinding mBinding;
    public CoolleduFrameChooseDialog(@NonNull Context context,int frameIndex,int frameType,int frameSpeed,FrameChooseListener listener) {
        super(context);
        this.mFrameIndex = frameIndex;
        this.mFrameType = frameType;
        // Stored zero-based to match SeekBar progress: a frameSpeed of 5 becomes progress 4, is
        // shown as ": 5" and is passed back as 5.
        this.mSpeed = frameSpeed - 1;
        this.mListener = listener;
    }

    public static CoolleduFrameChooseDialog showDialog(Activity context, int frameIndex, int frameType, int frameSpeed, FrameChooseListener listener) {
        CoolleduFrameChooseDialog dialog = new CoolleduFrameChooseDialog(context,frameIndex,frameType,frameSpeed, listener);
        dialog.show();
        return dialog;
    }

    /**
     * These initializers run before the constructor body, which overwrites all three, so these
     * values never reach the views.
     */
    int mFrameIndex = 0;
    int mFrameType = 1;
    int mSpeed = 229;
    FrameAdapter mFrameAdapter;
    FrameTypeAdapter mFrameTypeAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CoolleduFrameChooseDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        initView();
        initWindowParams();
    }

    private void initView() {
        mBinding.cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here skips the listener, so no values are reported.
                CoolleduFrameChooseDialog.this.dismiss();
            }
        });
        // Four columns; the ten frames plus the no-frame cell make 11 cells, laid out as rows of
        // 4, 4 and 3.
        GridLayoutManager flm = new GridLayoutManager(getOwnerActivity(),4,GridLayoutManager.VERTICAL,false);
        mBinding.frameRv.setLayoutManager(flm);
        mBinding.frameRv.addItemDecoration(new GridSpaceItemDecoration(4,CoolLED.getInstance().dimen(R.dimen.dp_x15),CoolLED.getInstance().dimen(R.dimen.dp_x15)));
        mFrameAdapter = new FrameAdapter();
        // Frames use indexes 1 to 10, and index minus 1 picks the label from the string array.
        // Each item lands at the adapter position equal to its index, because position 0 is the
        // no-frame cell.
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,1,R.drawable.ic_coolledu_frame_0));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,2,R.drawable.ic_frame_1));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,3,R.drawable.ic_frame_2));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,4,R.drawable.ic_frame_3));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,5,R.drawable.ic_frame_4));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,6,R.drawable.ic_frame_5));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,7,R.drawable.ic_frame_6));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,8,R.drawable.ic_frame_7));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,9,R.drawable.ic_frame_8));
        mFrameAdapter.addData(new FrameItem(R.array.coolledu_frame_type_string,10,R.drawable.ic_frame_9));
        mBinding.frameRv.setAdapter(mFrameAdapter);
        mFrameAdapter.notifyDataSetChanged();
        mFrameAdapter.setOnItemClickListener(new FrameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mFrameAdapter.setSelectedIndex(position);
                // The adapter reports finalItem.index, which equals the clicked position, or 0 for
                // the no-frame cell, so position can serve directly as the frame index.
                mFrameIndex = position;
            }
        });

        // Highlights the starting frame, which works because the frame index equals the adapter
        // position.
        mFrameAdapter.setSelectedIndex(mFrameIndex);

        LinearLayoutManager ftlm = new LinearLayoutManager(getOwnerActivity());
        mBinding.frameTypeRv.setLayoutManager(ftlm);
        mBinding.frameTypeRv.addItemDecoration(new GridSpaceItemDecoration(8,0,22));
        ftlm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFrameTypeAdapter = new FrameTypeAdapter();

        String[] frameTypeValues = CoolLED.getInstance().getResources().getStringArray(R.array.coolledu_frame_string);
        // One item per label in the array, numbered from 1, so the item at position p has index p
        // + 1.
        for (int i = 0; i < frameTypeValues.length; i++) {
            mFrameTypeAdapter.addData(new FrameTypeItem(R.array.coolledu_frame_string,i+1));
        }
        mBinding.frameTypeRv.setAdapter(mFrameTypeAdapter);
        mFrameTypeAdapter.notifyDataSetChanged();
        mFrameTypeAdapter.setOnItemClickListener(new FrameTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int frameType) {
                // Despite the parameter name, the adapter passes the item's 1-based index:
                // choosing the third label gives frameType 3 and highlights position 2.
                mFrameTypeAdapter.setSelectedIndex(frameType-1);
                mFrameType = frameType;
            }
        });
        // Converts the 1-based starting type to the 0-based position to highlight.
        mFrameTypeAdapter.setSelectedIndex(mFrameType-1);

        mBinding.speedTv.setText(": "+(mSpeed + 1));
        // The listener is attached only afterwards, so this initial setProgress does not run the
        // callback.
        mBinding.speedSeekBar.setProgress(mSpeed);
        mBinding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic changes alike; the label always shows
                // the one-based value.
                mSpeed = progress;
                mBinding.speedTv.setText(": "+(mSpeed + 1));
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
            public void onClick(View view) {
                // Only the confirm path reports values, converting the speed back to one-based
                // first.
                if(mListener!=null){
                    mListener.onFrameChoose(mFrameIndex,mFrameType,mSpeed+1);
                }
                CoolleduFrameChooseDialog.this.dismiss();
            }
        });
    }

    /**
     * Back presses and outside touches do nothing, so the dialog closes only through its two
     * buttons. The window gets a transparent background, sits at the bottom and spans the full
     * width, with its height following the content.
     */
    private void initWindowParams(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if(window != null){
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * arrayId names a string array, and index is 1-based into it.
     */
    public static class FrameTypeItem{
        int arrayId;
        int index;

        public FrameTypeItem(int arrayId, int index) {
            this.arrayId = arrayId;
            this.index = index;
        }
    }

    static class FrameTypeAdapter extends BaseRecyclerAdapter<FrameTypeItem> {
        public interface OnItemClickListener{
            void onItemClick(int position);
        }
        private OnItemClickListener mOnItemClickListener;
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * -1 until setSelectedIndex is called, so no label is highlighted before then.
         */
        private int selectedIndex = -1;
        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            // Rebinds every cell so the old highlight is cleared and the new one is drawn.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CoolleduFrameModeItemBinding binding = CoolleduFrameModeItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            TextModeItemHolder holder = new TextModeItemHolder(binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameTypeAdapter.TextModeItemHolder itemHolder =  (FrameTypeAdapter.TextModeItemHolder) holder;
            final FrameTypeItem item = getItem(position);
            // Both branches set a background because recycled holders keep whatever background
            // they had before.
            if(position==selectedIndex){
                itemHolder.tv.setBackgroundResource(R.drawable.text_mode_select_bg);
            }else{
                itemHolder.tv.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            }
            itemHolder.tv.setTextByArrayAndIndex(item.arrayId,item.index - 1);
            itemHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        // Reports the item's 1-based index, not the adapter position.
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


            TextModeItemHolder(CoolleduFrameModeItemBinding binding){
                super(binding.getRoot());
                tv = binding.tv;
            };
        }
    }

    /**
     * arrayId and the 1-based index pick the label text; imageId is the drawable shown in the
     * cell.
     */
    public static class FrameItem{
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
     * Has one more cell than data items: position 0 is a fixed no-frame entry, and position p > 0
     * shows item p - 1. For example, position 3 shows getItem(2), which has index 3 and drawable
     * ic_frame_2.
     */
    static class FrameAdapter extends BaseRecyclerAdapter<FrameItem> {

        public interface OnItemClickListener{
            void onItemClick(int position);
        }
        private OnItemClickListener mOnItemClickListener;
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        private int selectedIndex = -1;
        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CoolleduFrameItemBinding binding = CoolleduFrameItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            FrameItemHolder holder = new FrameItemHolder(binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            FrameItemHolder itemHolder =  (FrameItemHolder) holder;
            FrameItem item = null;
            // position 0 is the "no frame" entry, so data items are shifted by one
            if(position>0){
                item = getItem(position - 1);
            }

            if(position>0){
                itemHolder.tv.setTextByArrayAndIndex(item.arrayId,item.index - 1);
                itemHolder.iv.setImageResource(item.imageId);
            }else{
                itemHolder.tv.setText(R.string.no_frame);
                itemHolder.iv.setImageResource(R.drawable.ic_no_frame);
            }
            // selectedIndex is compared with the adapter position, which counts the no-frame cell.
            if(position==selectedIndex){
                itemHolder.content.setBackgroundResource(R.drawable.frame_item_selected);
            }else{
                itemHolder.content.setBackgroundResource(R.drawable.frame_item_default);
            }
            // null for the no-frame cell; the click handler checks position before reading it.
            final FrameItem finalItem = item;
            itemHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        if(position>0){
                            mOnItemClickListener.onItemClick(finalItem.index);
                        }else{
                            mOnItemClickListener.onItemClick(0);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Plus one for the no-frame cell at position 0.
            return getCount()+1;
        }

        static class FrameItemHolder extends RecyclerView.ViewHolder {

            LinearLayout content;
            AppTextView tv;
            ImageView iv;


            FrameItemHolder(CoolleduFrameItemBinding binding){
                super(binding.getRoot());
                content = binding.content;
                tv = binding.tv;
                iv = binding.iv;
            };
        }
    }
}
