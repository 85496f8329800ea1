/*
 * Binds each graffiti pattern to a grid cell that draws its pixels on an mColumn × mRow grid,
 * highlights the cell at selectedIndex, and forwards taps and long presses to one listener. The
 * selection is kept as a position, and setSelectedIndex rebinds every cell. setColumnRow must be
 * called before cells are bound, because both sizes start at zero.
 */
package com.dorvevo.led1248.light.coolledud;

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
import com.dorvevo.led1248.databinding.GraffitiItem1212Binding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class GraffitiAdapter1212 extends BaseRecyclerAdapter<DeviceManager.CoolleduGraffitiCombineProgram> {
    /**
     * -1 means no cell is selected. Because this is a position, callers must shift it when items
     * are removed before it.
     */
    private int selectedIndex = -1;
    private int mColumn;
    private int mRow;
    static class GraffitiItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content;
        DrawView drawView;
        ImageView iv;

        public GraffitiItemViewHolder(GraffitiItem1212Binding binding) {
            super(binding.getRoot());
            this.content = binding.content;
            this.drawView = binding.drawView;
            this.iv = binding.iv;
        }
    }
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        // Rebinds every cell, so both the old and the new highlight are redrawn.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public GraffitiAdapter1212(List<DeviceManager.CoolleduGraffitiCombineProgram> list) {
        super(list);
    }

    public GraffitiAdapter1212() {
        super();
    }

    /**
     * Sizes are passed to every DrawView at bind time; calling this after binding only affects
     * cells bound later.
     */
    public void setColumnRow(int mColumn, int mRow) {
        this.mColumn = mColumn;
        this.mRow = mRow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GraffitiItem1212Binding binding = GraffitiItem1212Binding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new GraffitiItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceManager.CoolleduGraffitiCombineProgram item = getItem(position);
        GraffitiItemViewHolder viewHolder = (GraffitiItemViewHolder) holder;
        // Grid size and data are set on every bind because holders are recycled between positions.
        viewHolder.drawView.setColumnRow(mColumn, mRow);
        viewHolder.drawView.setData(item.graffitiItem.graffitiProgramContent.mDrawItems);
        // The DrawView is made inert, so touches are handled only by the content listeners below.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Both branches set the background and icon, so a recycled holder never keeps an earlier
        // highlight.
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
            viewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            viewHolder.iv.setVisibility(View.GONE);
        }
        // The listeners capture the position at bind time; it stays correct only because every
        // list change is followed by notifyDataSetChanged.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(position);
                }
            }
        });
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (null != mListener) {
                    mListener.onItemLongClick(position);
                }
                // The long press is consumed, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * Receives cell taps and long presses by position; the fragment implements it to select items
     * and open the edit dialog.
     */
    public interface OnItemClickListener {
        void onItemLongClick(int position);
        void onItemClick(int position);
    }
}
