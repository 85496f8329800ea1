/*
 * Shows a list of DrawView.DrawListData entries as 16 by 16 previews in a RecyclerView. The row at
 * selectedIndex is highlighted, and row taps go to the base class's item click listener.
 */
package com.dorvevo.led1248.light.deviceA;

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

public class TextEmojiAAdapter extends BaseRecycleAdapter<DrawView.DrawListData> {

    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called; setting
     * it rebinds all rows.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    static
    class ViewHolder extends IViewHolder {
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.content)
        RelativeLayout content;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_emoji_a_adapter, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, final int position) {
        final DrawView.DrawListData data = (DrawView.DrawListData) getDataSet().get(position);

        final ViewHolder viewHolder = (ViewHolder) holder;
        // The preview is shown read-only: clickable, pressed and enabled are all turned off.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // A fixed grid of 16 columns by 16 rows is set before the frame list and speed are passed
        // in.
        viewHolder.drawView.setColumnRow(16,16);
        viewHolder.drawView.setListData(data.listDatas, data.speed);

        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            // Unselected rows get an explicit transparent background, which also replaces any
            // item_bg left on a recycled holder.
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        // position is the value captured at bind time, not the holder's current adapter position.
        // The listener receives that index together with the row's data and content view.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, data, viewHolder.content);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCount();
    }
}
