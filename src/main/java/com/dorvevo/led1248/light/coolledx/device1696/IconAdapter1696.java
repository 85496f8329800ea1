/*
 * Lists drawings as DrawView previews in a RecyclerView, highlights one selected row, and reports
 * taps and long presses by position to an OnItemClickListener. Rows are drawn at mColumn by mRow,
 * which is 96 by 16 unless setColumnRow changes it.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.tools.VibratorUtil;

import java.util.List;

public class IconAdapter1696 extends BaseRecyclerAdapter<DrawView.DrawListData> {
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onLongItemClick(int position);
    }

    private OnItemClickListener menuClickListener;

    public void setOnItemClickListener(OnItemClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called. That call
     * redraws every row, which clears the old highlight.
     */
    private int selectedIndex = -1;
    private int mColumn = 96;
    private int mRow = 16;

    public IconAdapter1696() {
    }

    public IconAdapter1696(List<DrawView.DrawListData> datas) {
        super(datas);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Does not redraw. The new size applies only to rows bound after this call.
     */
    public void setColumnRow(int column, int row) {
        mColumn = column;
        mRow = row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_adapter_item_1696, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The selected row gets the item background and the iv marker. Other rows are reset
        // explicitly, because holders are reused.
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
            viewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            viewHolder.iv.setVisibility(View.GONE);
        }
        // The preview is made inert so touches reach the listeners on content.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        viewHolder.drawView.setColumnRow(mColumn, mRow);
        DrawView.DrawListData drawListData = getItem(position);
        viewHolder.drawView.setListData(drawListData.listDatas, drawListData.speed);

        // The listener reports the position this holder was last bound at.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null)
                    menuClickListener.onItemClick(position);
            }
        });
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Vibrates even when no listener is set.
                VibratorUtil.Vibrate(CoolLED.getInstance(), 500);
                if (menuClickListener != null)
                    menuClickListener.onLongItemClick(position);
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Delegates to the base class count.
        return getCount();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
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
