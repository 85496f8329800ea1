/*
 * RecyclerView adapter that shows each GraffitiCombineProgram as a small DrawView preview of its
 * drawn items and highlights one selected entry. The caller supplies the grid size through
 * setColumnRow and the highlight through setSelectedIndex, and gets taps and long presses back as
 * adapter positions through OnItemClickListener. setSelectedIndex rebinds every row but
 * setColumnRow does not, so the grid size has to be set before rows are bound or be followed by a
 * refresh.
 */
package com.dorvevo.led1248.light.coolledm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.GraffitiItem3232Binding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class GraffitiAdapter3232 extends BaseRecyclerAdapter<DeviceManager.GraffitiCombineProgram> {
    private OnItemClickListener mListener;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedIndex = -1;
    /**
     * Passed unchanged to every preview's DrawView on bind; stays 0 until setColumnRow is called.
     */
    private int mColumn;
    private int mRow;

    public GraffitiAdapter3232() {
    }

    public GraffitiAdapter3232(List<DeviceManager.GraffitiCombineProgram> dataList) {
        super(dataList);
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GraffitiItem3232Binding binding = GraffitiItem3232Binding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new GraffitiItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceManager.GraffitiCombineProgram item = getItem(position);
        GraffitiItemViewHolder itemViewHolder = (GraffitiItemViewHolder) holder;
        itemViewHolder.drawView.setColumnRow(mColumn, mRow);
        // Reads the drawing through graffitiItem.graffitiProgramContent, so each entry needs all
        // three levels set.
        itemViewHolder.drawView.setData(item.graffitiItem.graffitiProgramContent.mDrawItems);
        // The preview is made non-clickable and disabled on every bind; the click and long-click
        // listeners sit on the content container instead.
        itemViewHolder.drawView.setClickable(false);
        itemViewHolder.drawView.setPressed(false);
        itemViewHolder.drawView.setEnabled(false);
        // The selected row gets the item_bg background and shows iv, while every other row is
        // reset to a transparent background with iv hidden, since holders are reused.
        if (position == selectedIndex) {
            itemViewHolder.content.setBackgroundResource(R.drawable.item_bg);
            itemViewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            itemViewHolder.iv.setVisibility(View.GONE);
        }
        itemViewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Reports the adapter position captured at bind time; the caller decides what
                    // selecting it means.
                    mListener.onItemClick(position);
                }
            }
        });
        itemViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so Android does not also perform
                // the normal click when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    static class GraffitiItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content;
        DrawView drawView;
        ImageView iv;

        public GraffitiItemViewHolder(GraffitiItem3232Binding binding) {
            super(binding.getRoot());
            content = binding.content;
            drawView = binding.drawView;
            iv = binding.iv;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);

        void onItemLongClick(int position);
    }
}
