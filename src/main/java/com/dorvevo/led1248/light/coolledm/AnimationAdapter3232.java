/*
 * RecyclerView adapter that shows each animation program as a small DrawView preview and
 * highlights at most one selected row. Call setColumnRow before the list binds, because every
 * preview takes its grid size from the adapter's shared fields. Each bind loads the item's draw
 * frames and speed into the preview, then picks a highlighted or a transparent background by
 * comparing the position with selectedIndex. Taps and long presses are passed on to the registered
 * listener, and the adapter never changes the selection by itself.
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
import com.dorvevo.led1248.databinding.AnimationItem3232Binding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class AnimationAdapter3232 extends BaseRecyclerAdapter<DeviceManager.AnimationCombineProgram> {

    /**
     * Grid size given to every preview on bind; it stays 0 until setColumnRow is called.
     */
    private int mColumn;

    private int mRow;
    /**
     * Highlighted position; -1 matches no position, so no row is highlighted.
     */
    private int selectedIndex = -1;

    private OnItemClickListener mListener;

    public AnimationAdapter3232() {
        super();
    }

    public AnimationAdapter3232(List<DeviceManager.AnimationCombineProgram> dataList) {
        super(dataList);
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Rebinds every row so the old selection loses its highlight and the new one gains it; moving
     * from 2 to 5 redraws both.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Existing rows are not refreshed here; only later binds use the new size.
     */
    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AnimationItem3232Binding binding = AnimationItem3232Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AnimationItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DeviceManager.AnimationCombineProgram item = getItem(position);
        final AnimationItemViewHolder itemViewHolder = (AnimationItemViewHolder) holder;
        itemViewHolder.drawView.setColumnRow(mColumn, mRow);
        // The preview only displays, and touches are handled on the content container.
        itemViewHolder.drawView.setClickable(false);
        itemViewHolder.drawView.setPressed(false);
        itemViewHolder.drawView.setEnabled(false);
        itemViewHolder.drawView.setListData(item.animationItem.animationProgramContent.mListDrawItems, item.animationItem.animationProgramContent.speed);
        // Both branches reset the background and icon, because a recycled holder would otherwise
        // keep an earlier highlight.
        if (position == selectedIndex) {
            itemViewHolder.content.setBackgroundResource(R.drawable.item_bg);
            itemViewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            itemViewHolder.iv.setVisibility(View.GONE);
        }
        // The listener receives the position captured at bind time.
        itemViewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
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
                // Returning true consumes the long press, so the click listener does not also
                // fire when the touch is released.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Delegates to the base class's getCount.
        return getCount();
    }

    static class AnimationItemViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout content;
        DrawView drawView;
        ImageView iv;

        public AnimationItemViewHolder(AnimationItem3232Binding rootView) {
            super(rootView.getRoot());
            this.content = rootView.content;
            this.drawView = rootView.drawView;
            this.iv = rootView.iv;
        }
    }

    /**
     * The adapter reports touched positions here and leaves any change of selection to the
     * implementer.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
