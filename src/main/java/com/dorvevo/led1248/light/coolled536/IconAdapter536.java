/*
 * List adapter that shows one icon per row and highlights at most one selected row. Each IconItem
 * pairs a drawable resource for display with a list of strings that callers pass on when it is
 * chosen. getView reuses rows through a ViewHolder kept in each row's tag.
 */
package com.dorvevo.led1248.light.coolled536;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;

import java.util.List;

public class IconAdapter536 extends BaseAdapter<IconAdapter536.IconItem> {
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public IconAdapter536(Context context) {
        super(context);
    }

    public IconAdapter536(Context context, List<IconItem> data) {
        super(context, data);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is redrawn so the old highlight disappears and the new one appears.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so view binding runs only for
        // freshly inflated rows.
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.icon_adapter_item_536,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        IconItem iconItem = getItem(position);
        viewHolder.iv.setBackgroundResource(iconItem.iconId);
        // Both branches set a background because a recycled row may still show the highlight it
        // had at another position.
        if (position == selectedIndex) {
            viewHolder.outLayout.setBackgroundResource(R.drawable.item_bg);
        }else {
            viewHolder.outLayout.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.out_layout)
        RelativeLayout outLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class IconItem {

        /**
         * Not used for display; IconFragment536 puts this list into the event it posts when the
         * icon is tapped.
         */
        public List<String> data;
        public int iconId;

        public IconItem(int iconId, List<String> data) {
            this.iconId = iconId;
            this.data = data;
        }
    }
}
