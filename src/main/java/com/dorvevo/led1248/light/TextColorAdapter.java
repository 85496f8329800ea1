/*
 * Works like the drawing editor's swatch row, but on BaseRecyclerAdapter. It keeps its own click
 * listener, whose callback gets the position and the item but not the view. The white ring marks
 * the index given to setClickIndex, and only the caller moves it.
 */
package com.dorvevo.led1248.light;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.TextColorItemBinding;
import com.kproduce.roundcorners.RoundButton;

/**
 * Row of text colour swatches; the chosen one (setClickIndex) wears a ring.
 */
public class TextColorAdapter extends BaseRecyclerAdapter<TextColorAdapter.ColorItem> {

    /**
     * Held here rather than in the base class. While it is null, taps on swatches do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 marks no swatch.
     */
    private int mIndex = -1;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Rebinds every row, because the row that had the ring before is not remembered. An index of
     * -1 or any index past the end clears the ring from every row.
     */
    public void setClickIndex(int index) {
        mIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with its parent for layout params but not attached; the RecyclerView
        // attaches it.
        return new ColorItemViewHolder(TextColorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ColorItem item = getItem(position);
        ColorItemViewHolder viewHolder = (ColorItemViewHolder) holder;
        viewHolder.innerView.setBackgroundColor(item.color);
        viewHolder.outerView.setBackgroundColor(Color.TRANSPARENT);
        // Setting the stroke on every bind clears a ring left on a recycled holder. With mIndex 0,
        // only the first swatch is white.
        viewHolder.outerView.setStrokeColor(mIndex == position ? Color.WHITE : Color.TRANSPARENT);
        // The listener is replaced on each bind, so the captured position and item match the row's
        // latest bind.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item);
                }
            }
        });
    }

    static class ColorItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        RoundButton innerView;
        RoundButton outerView;

        ColorItemViewHolder(TextColorItemBinding binding) {
            super(binding.getRoot());
            contentLayout = binding.contentLayout;
            innerView = binding.innerView;
            outerView = binding.outerView;
            // 3 dp in pixels, for example 9 px at density 3.0. It is set once when the holder is
            // created.
            outerView.setStrokeWidth(3 * binding.getRoot().getResources().getDisplayMetrics().density);
        }
    }

    /**
     * Separate from DrawColorAdapter's listener; the tapped view is not passed.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ColorItem item);
    }

    /**
     * A separate type from DrawColorAdapter.ColorItem, so the two lists cannot share items. color
     * is a packed ARGB int.
     */
    public static class ColorItem {
        public int color;

        public ColorItem(int color) {
            this.color = color;
        }
    }
}
