/*
 * Shows animation programs as RecyclerView rows, each with a DrawView preview built from the
 * program's draw items and speed. One row can be marked as selected. onBindViewHolder reads the
 * column/row size and the selected index stored by the setters. So setColumnRow should be called
 * before rows are bound, and setSelectedIndex redraws every row. Taps and long presses on a row
 * are passed to the optional listener with that row's position.
 */
package com.dorvevo.led1248.light.coolledu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.AnimationItemCoolleduBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class AnimationAdapterCoolledu extends BaseRecyclerAdapter<DeviceManager.CoolleduAnimationCombineProgram> {

    private OnItemClickListener mListener;
    private int mColumn;
    private int mRow;
    /**
     * -1 matches no position, so every row binds as unselected until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public AnimationAdapterCoolledu() {
        super();
    }

    public AnimationAdapterCoolledu(List<DeviceManager.CoolleduAnimationCombineProgram> items) {
        super(items);
    }


    public void setListener(OnItemClickListener lis) {
        this.mListener = lis;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row because both the previously selected row and the new one must change
        // their background.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Only stores the size; it reaches each preview on that row's next bind, so rows already on
     * screen keep the old size until refreshed.
     */
    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;
    }

    static class AnimationItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        DrawView drawView;
        RelativeLayout content;

        public AnimationItemViewHolder(AnimationItemCoolleduBinding binding) {
            super(binding.getRoot());
            content = binding.content;
            drawView = binding.drawView;
            iv = binding.iv;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AnimationItemCoolleduBinding binding = AnimationItemCoolleduBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AnimationItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.getCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DeviceManager.CoolleduAnimationCombineProgram item = getItem(position);
        AnimationItemViewHolder animationItemViewHolder = (AnimationItemViewHolder) holder;
        // Both stay 0 until setColumnRow is called.
        animationItemViewHolder.drawView.setColumnRow(mColumn, mRow);
        // The preview is made unclickable and disabled so it only displays; row taps are handled
        // by the content layout.
        animationItemViewHolder.drawView.setClickable(false);
        animationItemViewHolder.drawView.setPressed(false);
        animationItemViewHolder.drawView.setEnabled(false);
        animationItemViewHolder.drawView.setListData(item.animationItem.animationProgramContent.mListDrawItems, item.animationItem.animationProgramContent.speed);

        // For example, after setSelectedIndex(2), row 2 gets item_bg and a visible iv while all
        // others are transparent with iv gone. Both branches set both properties because holders
        // are recycled between positions.
        if (position == this.selectedIndex) {
            animationItemViewHolder.content.setBackgroundResource(R.drawable.item_bg);
            animationItemViewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            animationItemViewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            animationItemViewHolder.iv.setVisibility(View.GONE);
        }

        // Reports the position captured at bind time; with no listener set, the tap is ignored.
        animationItemViewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        animationItemViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so on release Android does not also
                // deliver the ordinary click for the same row.
                return true;
            }
        });

    }

    /**
     * Implemented by the screen hosting the list to react to a row being tapped or long-pressed.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

}
