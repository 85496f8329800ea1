/*
 * Lists DrawView.DrawListData items as small animated previews and forwards taps on a row to an
 * OnItemClickListener with that row's position. One row at a time can be highlighted through
 * selectedIndex, which setSelectedIndex changes before rebinding every row. Each bind sets the
 * background, makes the DrawView display-only on a fixed 32 by 16 grid and loads the item's frames
 * and speed.
 */
package com.dorvevo.led1248.light.coolleda;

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

public class IconAdapterA extends BaseRecyclerAdapter<DrawView.DrawListData> {

    /**
     * -1 means no row is highlighted, since no adapter position equals -1.
     */
    private int selectedIndex = -1;
    private OnItemClickListener menuClickListener;

    public IconAdapterA() {
    }

    public IconAdapterA(List<DrawView.DrawListData> listDataList) {
        super(listDataList);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinding every row lets the old highlight clear and the new one appear.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_* attributes are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_adapter_item_a, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is made non-interactive, so the only click handler on the row is the one set
        // on content.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // The preview always uses a 32 by 16 grid, whatever the device size is.
        viewHolder.drawView.setColumnRow(32, 16);
        DrawView.DrawListData drawListData = getItem(position);
        viewHolder.drawView.setListData(drawListData.listDatas, drawListData.speed);
        // The listener captures the position the row was bound with, and that value is passed to
        // the callback.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the base adapter's list, the same one that getItem reads.
        return getCount();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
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
