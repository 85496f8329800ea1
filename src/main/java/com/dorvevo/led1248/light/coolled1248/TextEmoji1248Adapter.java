/*
 * Shows a list of DrawView.DrawListData entries, each as a 12-by-12 DrawView grid inside a
 * clickable container. onCreateViewHolder inflates the item layout and binds the holder's views.
 * onBindViewHolder fills the grid from listData and gives the row at selectedIndex the item_bg
 * background. It also routes taps on the container to mOnItemClickListener with the position and
 * data. setSelectedIndex changes which row is highlighted and redraws every row.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.adapter.BaseRecycleAdapter;
import com.dorvevo.library.commom.recyclerview.IViewHolder;

public class TextEmoji1248Adapter extends BaseRecycleAdapter<DrawView.DrawListData> {
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    private int selectedIndex = -1;
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        // A full refresh redraws both the newly selected row and the one that lost the highlight.
        notifyDataSetChanged();
    }
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_emoji_1248_adapter,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, final int position) {
        final DrawView.DrawListData drawListData = getDataSet().get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The grid is made non-clickable, unpressed and disabled, so it only displays. Taps are
        // handled by the listener set on content.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        viewHolder.drawView.setColumnRow(12,12);
        viewHolder.drawView.setData(drawListData.listData);
        if (position == selectedIndex){
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        }else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset. In that case a tap does nothing.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(position,drawListData,viewHolder.content);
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
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
