/*
 * Lists animations as small 16 by 16 previews and reports taps on them. Each row's DrawView
 * receives the entry's frame list and speed and is made non-interactive. The row at selectedIndex
 * gets a highlight background, while every other row is cleared to transparent.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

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

public class TextEmoji16192Adapter extends BaseRecycleAdapter<DrawView.DrawListData> {
    /**
     * -1 highlights nothing. setSelectedIndex rebinds every row, so the old highlight is removed.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_emoji_16192_adapter, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder iViewHolder, int i) {
        DrawView.DrawListData drawListData = getDataSet().get(i);
        ViewHolder holder = (ViewHolder) iViewHolder;
        // The preview is made inert, so touches go to the content layout, whose click listener
        // reports the tap.
        holder.drawView.setClickable(false);
        holder.drawView.setPressed(false);
        holder.drawView.setEnabled(false);
        // Every preview uses a fixed grid of 16 columns by 16 rows.
        holder.drawView.setColumnRow(16, 16);
        holder.drawView.setListData(drawListData.listDatas, drawListData.speed);
        // Both branches set the background because rows are recycled and a reused row would
        // otherwise keep an old highlight.
        if (i == selectedIndex) {
            holder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            holder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Passes the position and entry captured when the row was bound, together with
                    // the tapped layout.
                    mOnItemClickListener.onItemClick(i, drawListData, holder.content);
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
