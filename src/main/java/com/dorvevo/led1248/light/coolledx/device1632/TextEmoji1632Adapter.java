/*
 * Shows a list of DrawView.DrawListData as small previews, one DrawView per row, and highlights
 * one selected row. Each bind fills the preview with the entry's listDatas and speed, and sets the
 * row's background from selectedIndex. A tap on a row goes to the base class's
 * mOnItemClickListener along with the position, the data and the content view.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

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

public class TextEmoji1632Adapter extends BaseRecycleAdapter<DrawView.DrawListData> {
    
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    
    /**
     * Rebinds all rows so that the previous highlight is cleared and the new one drawn.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        this.notifyDataSetChanged();
    }
    
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_emoji_1632_adapter, null);
        return new TextEmoji1632Adapter.ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        final DrawView.DrawListData data = this.getDataSet().get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Each bind switches off clicking, pressed state and enabled state on the preview.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Every preview uses a fixed 16 by 16 grid, whatever the entry holds.
        viewHolder.drawView.setColumnRow(16, 16);
        viewHolder.drawView.setListData(data.listDatas, data.speed);
        if (position == this.selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            // The non-selected branch resets the background to transparent, so a recycled row
            // drops the item_bg highlight of an earlier row.
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // position and data are the values captured at bind time, not looked up again
                    // when the tap happens.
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
        DrawView       drawView;
        @BindView(R.id.content)
        RelativeLayout content;
        
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
