/*
 * Adapter for a list of saved drawings. Each row shows a disabled DrawView preview inside a swipe
 * layout that reveals edit and delete buttons. getView reuses rows through the tagged ViewHolder,
 * sizes the preview to the device grid, highlights the row at selectedIndex, and reports taps,
 * edits and deletes by position to an optional OnMenuClickListener. setSelectedIndex redraws the
 * list, so only the new row keeps the highlight.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.DrawView;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.util.List;

public class DrawIconAdapteX extends BaseAdapter<DrawView.DrawListData> {

    /**
     * May stay null. Every click handler checks it first, so with no listener set, taps do nothing
     * and the edit and delete buttons only close the menu.
     */
    private OnMenuClickListener menuClickListener;

    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;


    public DrawIconAdapteX(Context context) {
        super(context);
    }

    public DrawIconAdapteX(Context context, List<DrawView.DrawListData> objects) {
        super(context, objects);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Sends every visible row through getView again, so the old highlight is cleared and the
        // new one is drawn.
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when there is none to recycle. The holder is stored as the view's
        // tag, so a reused row skips the view lookup.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.draw_icon_item_x, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 改变选中的值的背景
        if (position == selectedIndex) {
            holder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            // This branch is needed because a recycled row may still carry another row's
            // highlight.
            holder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is made non-interactive, so it only displays the drawing.
        holder.drawView.setClickable(false);
        holder.drawView.setPressed(false);
        holder.drawView.setEnabled(false);
        // Sizes the preview to the column and row counts held in BleService before the data is
        // set.
        holder.drawView.setColumnRow(BleService.DEVICE_COLUMN, BleService.DEVICE_ROW);
        final ViewHolder viewHolder = holder;
        // Listeners are set again on every bind, so they report this call's position rather than
        // the position the recycled row was first built for.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(position);
                }
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemDeleteClick(position);
                }
                // The swipe menu closes after the callback, whether or not a listener is set.
                viewHolder.content.smoothCloseMenu();
            }
        });
        holder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemEditClick(position);
                }
                viewHolder.content.smoothCloseMenu();
            }
        });
        DrawView.DrawListData obj = getItem(position);
        holder.drawView.setData(obj.listData);
        return convertView;

    }


    static class ViewHolder {

        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.btEdit)
        TextView btEdit;
        @BindView(R.id.btDelete)
        TextView btDelete;
        @BindView(R.id.content)
        SwipeHorizontalMenuLayout content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Each position is the adapter position captured when the row was last bound.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);
    }
}
