/*
 * A list adapter for the saved text items. Each row shows the item's text, colored when the item
 * carries colors, and a selected or unselected icon. A swipe menu offers edit and delete. Rows are
 * recycled through a ViewHolder kept in the view's tag. Row taps and menu taps are forwarded by
 * position to an OnMenuClickListener. selectedIndex decides which row shows the selected icon.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.service.BleService;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.util.List;

public class TextAdapter extends BaseAdapter<BleService.TextItem> {

    /**
     * A value of -1 matches no position, so no row is shown as selected.
     */
    private int selectedIndex = -1;
    private OnMenuClickListener menuClickListener;

    public TextAdapter(Context context) {
        super(context);
    }

    public TextAdapter(Context context, List<BleService.TextItem> items) {
        super(context, items);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // The list is redrawn so the old and new selected rows both update their icons.
        notifyDataSetChanged();
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        menuClickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. A recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.text_adapter_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A final copy lets the menu listeners below close this row's swipe menu.
        final ViewHolder viewHolder = holder;
        BleService.TextItem item = getItem(position);
        holder.tv.setText(item.text);
        // Colors are applied only when the list is non-null and non-empty; otherwise the plain
        // text set above is kept.
        if (item.colors != null && item.colors.size() > 0) {
            TextDialog.setTextWithColor(holder.tv, item.colors);
        }
        if (position == selectedIndex) {
            holder.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            holder.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }

        // The listeners are rebuilt on every bind so that a recycled row reports its current
        // position, not the one it was first built for.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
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
                // The swipe menu closes after delete or edit, even when no listener is set.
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


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.content)
        SwipeHorizontalMenuLayout content;
        @BindView(R.id.btEdit)
        TextView btEdit;
        @BindView(R.id.btDelete)
        TextView btDelete;

        ViewHolder(View view) {
            // ButterKnife.bind fills the fields through TextAdapter$ViewHolder_ViewBinding. The
            // holder never calls unbind.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks receive the row position. Which action follows is left to the implementer.
     */
    public interface OnMenuClickListener {
        void onItemClick(int index);

        void onItemEditClick(int index);

        void onItemDeleteClick(int index);

    }
}
