/*
 * Adapter for a list of IconItems. Each row shows the item's drawable resource as the ImageView
 * background, and the row at selectedIndex gets a highlight background. Recycled rows reuse the
 * ViewHolder kept in the view's tag.
 */
package com.dorvevo.led1248.light;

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
     * -1 matches no position, so nothing is highlighted at first.
     */
    private int selectedIndex = -1;

    public IconAdapter536(Context mContext) {
        super(mContext);
    }

    public IconAdapter536(Context mContext, List<IconItem> data) {
        super(mContext, data);
    }

    /**
     * Redraws all rows so only the new position shows the highlight.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.icon_adapter_item_536, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final IconItem itemData = getItem(position);
        // The icon is set as the view background from a resource id, not as the image source.
        vh.iv.setBackgroundResource(itemData.iconId);
        // Every bind sets the outer background one way or the other, so recycled rows don't keep a
        // stale highlight.
        if (position == selectedIndex) {
            vh.outLayout.setBackgroundResource(R.drawable.item_bg);
        } else {
            vh.outLayout.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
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

    /**
     * Pairs a drawable resource id with a list of strings; getView reads only iconId.
     */
    public static class IconItem {
        public int iconId;
        public List<String> data;

        public IconItem(int iconId, List<String> data) {
            this.iconId = iconId;
            this.data = data;
        }
    }
}
