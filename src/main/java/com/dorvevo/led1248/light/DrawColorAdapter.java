/*
 * Binds a list of ColorItem colours to swatches in a RecyclerView. Each swatch is an inner
 * RoundButton filled with the colour and an outer RoundButton whose stroke shows the ring. A tap
 * goes to the base adapter's item click listener with the position, the item and the tapped view.
 * The ring moves only when the caller calls setClickIndex.
 */
package com.dorvevo.led1248.light;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dorvevo.led1248.databinding.DrawColorItemBinding;
import com.dorvevo.library.commom.adapter.BaseRecycleAdapter;
import com.dorvevo.library.commom.recyclerview.IViewHolder;
import com.kproduce.roundcorners.RoundButton;

/**
 * Row of pen colour swatches of the drawing editors; the chosen one (setClickIndex) wears a ring.
 */
public class DrawColorAdapter extends BaseRecycleAdapter<DrawColorAdapter.ColorItem> {

    /**
     * -1 marks no swatch.
     */
    private int mIndex = -1;

    /**
     * There is no bounds check, so any index outside the list, such as -1, leaves every ring
     * transparent. The whole list is rebound because the previously ringed row is not tracked.
     */
    public void setClickIndex(int index) {
        mIndex = index;
        notifyDataSetChanged();
    }

    public ColorItem getData(int position) {
        return getItem(position);
    }

    @NonNull
    @Override
    public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new ColorItemViewHolder(DrawColorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IViewHolder holder, final int position) {
        final ColorItem item = getItem(position);
        ColorItemViewHolder viewHolder = (ColorItemViewHolder) holder;
        viewHolder.innerView.setBackgroundColor(item.color);
        viewHolder.outerView.setBackgroundColor(Color.TRANSPARENT);
        // Each bind sets the stroke either way, so a recycled holder that last showed the ring
        // loses it. With mIndex 2, only row 2 turns white.
        viewHolder.outerView.setStrokeColor(mIndex == position ? Color.WHITE : Color.TRANSPARENT);
        // Each bind replaces the listener, so a recycled view reports the position and item it was
        // last bound to.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, item, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    static class ColorItemViewHolder extends IViewHolder {
        RelativeLayout contentLayout;
        RoundButton innerView;
        RoundButton outerView;

        ColorItemViewHolder(DrawColorItemBinding binding) {
            super(binding.getRoot());
            contentLayout = binding.contentLayout;
            innerView = binding.innerView;
            outerView = binding.outerView;
            // The 3 dp width is converted to pixels, so a density of 2.0 gives 6 px. It is set
            // once per holder because it does not depend on the row.
            outerView.setStrokeWidth(3 * binding.getRoot().getResources().getDisplayMetrics().density);
        }
    }

    /**
     * color is a packed ARGB int, passed as it is to setBackgroundColor.
     */
    public static class ColorItem {
        public int color;

        public ColorItem(int color) {
            this.color = color;
        }
    }
}
