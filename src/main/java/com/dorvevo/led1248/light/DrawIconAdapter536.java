/*
 * Adapter for a list of saved drawings. Each row renders one DrawListData in a DrawView inside a
 * swipe layout that holds edit and delete buttons. Rows are reused through a ViewHolder kept in
 * the view tag. Each bind reattaches click listeners that forward the row position to the single
 * OnMenuClickListener. The owner marks the selected row through setSelectedIndex, and getView
 * highlights only that position.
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
import com.dorvevo.led1248.widget.DrawView;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.util.List;

public class DrawIconAdapter536 extends BaseAdapter<DrawView.DrawListData> {
    public interface OnMenuClickListener {
        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        void onItemClick(int position);
    }

    private OnMenuClickListener menuClickListener;
    /**
     * The value -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex;

    {
        selectedIndex = -1;
    }

    public DrawIconAdapter536(Context context) {
        super(context);
    }

    public DrawIconAdapter536(Context context, List<DrawView.DrawListData> dataSet) {
        super(context, dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds the visible rows so the old highlight is removed and the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With nothing to reuse, a row is inflated and its holder is stored in the tag, so later
        // reuse skips the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.draw_icon_item_536, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background because a reused row may still carry the highlight from
        // the position it showed before.
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview only displays data. Row taps are handled by the listener on content.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        final ViewHolder holder = viewHolder;
        // The listeners are replaced on every bind so that each one captures the row's current
        // position and not the one it had before reuse.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(position);
                }
            }
        });
        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemDeleteClick(position);
                }
                // The swipe menu closes after the button is handled, even when no listener is set.
                holder.content.smoothCloseMenu();
            }
        });
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemEditClick(position);
                }
                holder.content.smoothCloseMenu();
            }
        });
        DrawView.DrawListData data = getItem(position);
        viewHolder.drawView.setData(data.listData);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.content)
        SwipeHorizontalMenuLayout content;
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.btEdit)
        TextView btEdit;
        @BindView(R.id.btDelete)
        TextView btDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
