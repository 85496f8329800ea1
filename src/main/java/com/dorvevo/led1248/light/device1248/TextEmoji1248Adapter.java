/*
 * Shows a list of 12 by 12 dot patterns, one DrawView preview per item. The row at selectedIndex
 * gets a highlight background, and the others get a transparent one. Tapping a row reports its
 * position, its data and the tapped view to the inherited item click listener.
 */
package com.dorvevo.led1248.light.device1248;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.infrastructure.commom.adapter.BaseRecycleAdapter;
import com.dorvevo.infrastructure.commom.recyclerview.IViewHolder;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

public class TextEmoji1248Adapter extends BaseRecycleAdapter<DrawView.DrawListData>  {

    /**
     * -1 means no item is highlighted; setSelectedIndex redraws all rows so the old highlight is
     * removed.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_emoji_1248_adapter, null);
        ViewHolder holder = new ViewHolder(convertView);

        return holder;
    }

    @Override
    public void onBindViewHolder(IViewHolder viewHolder, final int position) {
        final DrawView.DrawListData data = getDataSet().get(position);
        final ViewHolder holder = (ViewHolder) viewHolder;

        // The preview is made non-interactive (not clickable, not pressed, not enabled), so it
        // acts as a display only and row taps are handled by content below.
        holder.drawView.setClickable(false);
        holder.drawView.setPressed(false);
        holder.drawView.setEnabled(false);

        // The grid size is fixed at 12 columns by 12 rows before setData, so data.listData is laid
        // out on that grid.
        holder.drawView.setColumnRow(12, 12);
        holder.drawView.setData(data.listData);

        if (position == selectedIndex) {
            holder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            // Unselected rows get a transparent color rather than no background, which replaces
            // the highlight a recycled row may still carry.
            holder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        // The listener uses the position captured when the row was bound, so the callback receives
        // the bind-time index and the item data from that moment.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, data, holder.content);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    static class ViewHolder extends IViewHolder {
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.content)
        RelativeLayout content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
