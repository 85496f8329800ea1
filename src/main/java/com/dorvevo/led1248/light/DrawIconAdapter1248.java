/*
 * Lists saved drawings as rows, each with a disabled DrawView preview inside a swipe layout that
 * opens edit and delete buttons. getView recycles rows through a ViewHolder kept in the view tag,
 * marks the row at selectedIndex with a background, and passes row taps, edits and deletes to an
 * optional OnMenuClickListener by position. Unlike DrawIconAdapteX, it inflates
 * draw_icon_item_1248 and never calls setColumnRow on the preview.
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

public class DrawIconAdapter1248 extends BaseAdapter<DrawView.DrawListData> {

    /**
     * Optional. Each handler checks it for null before calling it.
     */
    private OnMenuClickListener menuClickListener;

    /**
     * -1 selects no row; setSelectedIndex replaces it and redraws the list.
     */
    private int selectedIndex = -1;

    public DrawIconAdapter1248(Context context) {
        super(context);
    }

    public DrawIconAdapter1248(Context context, List<DrawView.DrawListData> objects) {
        super(context, objects);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds all visible rows, so the previous selection loses its background.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row and holder are created only when no recycled view is passed in; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.draw_icon_item_1248, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 改变选中的值的背景
        if (position == selectedIndex) {
            holder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            // Resets the background explicitly, because a recycled row may still have the
            // highlight from its earlier position.
            holder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is switched off for touch and only shows the stored drawing.
        holder.drawView.setClickable(false);
        holder.drawView.setPressed(false);
        holder.drawView.setEnabled(false);
        final ViewHolder viewHolder = holder;
        // The handlers are replaced on each bind, so a reused row reports its current position.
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
                // Closes the swipe menu after the callback even when no listener is set.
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
     * Each position is the one captured when the row was last bound in getView.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);
    }
}
