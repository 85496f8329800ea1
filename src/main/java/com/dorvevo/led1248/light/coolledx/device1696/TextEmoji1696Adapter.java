/*
 * Lists pixel drawings as small 16 by 16 DrawView previews, one per DrawListData item, with at
 * most one row highlighted. Binding hands the item's frame data and speed to the preview and picks
 * the background from selectedIndex. A tap on a row goes to the base class's mOnItemClickListener
 * with the position, the item and the row's content view. setSelectedIndex changes the highlight
 * and redraws every row.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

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

public class TextEmoji1696Adapter extends BaseRecycleAdapter<DrawView.DrawListData> {

    private int selectedIndex = -1;

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_emoji_1696_adapter, null);
        return new TextEmoji1696Adapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(IViewHolder holder, final int position) {
        final DrawView.DrawListData data = getDataSet().get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The preview is made non-clickable and disabled so it only displays, and a tap on the row
        // is left to content.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);

        // set drawing data and show!
        viewHolder.drawView.setColumnRow(16, 16);
        viewHolder.drawView.setListData(data.listDatas, data.speed);

        // The non-selected branch sets a transparent color explicitly because a recycled holder
        // may still carry item_bg from a row that was selected.
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    // The position is the one captured when the row was last bound, not read from
                    // the holder at tap time.
                    mOnItemClickListener.onItemClick(position, data, viewHolder.content);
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


    /**
     * With -1 no row matches, so nothing is highlighted; all rows are rebound so the old highlight
     * is cleared.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
