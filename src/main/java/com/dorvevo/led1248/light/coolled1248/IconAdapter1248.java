/*
 * Adapter for the icon grid. Each cell plays one DrawListData as a 48 by 12 preview, highlights
 * the selected position and reports taps to a listener. Item storage and lookup come from
 * BaseRecyclerAdapter through getItem and getCount.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class IconAdapter1248 extends BaseRecyclerAdapter<DrawView.DrawListData> {

    /**
     * The value -1 matches no position, so no cell is highlighted until setSelectedIndex is
     * called.
     */
    private int selectedIndex = -1;

    public void setOnItemClickListener(OnItemClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public IconAdapter1248() {
    }

    public IconAdapter1248(List<DrawView.DrawListData> data) {
        super(data);
    }



    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is rebound so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * While this is null, taps are ignored.
     */
    private OnItemClickListener menuClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_adapter_item_1248, null);
        ViewHolder baseViewHolder = new ViewHolder(contentView);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, final int position) {
        ViewHolder viewHolder = (ViewHolder) viewHolder1;

        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is disabled so that taps reach the content container's click listener.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // The grid size must match the 48 by 12 used when the tapped item is encoded for sending.
        viewHolder.drawView.setColumnRow(48, 12);
        DrawView.DrawListData drawListData = getItem(position);
        viewHolder.drawView.setListData(drawListData.listDatas,drawListData.speed);

        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
                    // Reports the position given at bind time.
                    menuClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Takes the RecyclerView item count from the base adapter's list size.
        return getCount();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
