/*
 * List adapter for the preset icon rows: each row shows its IconItem's drawable, and the single
 * selected row gets the item_bg background. Setting the selected index redraws all rows so the
 * highlight moves.
 */
package com.dorvevo.led1248.light.device536;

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
     * -1 means no row is selected, since no position equals it.
     */
    private int selectedIndex = -1;

    public IconAdapter536(Context pContext) {
        super(pContext);
    }

    public IconAdapter536(Context pContext, List<IconItem> pEntities) {
        super(pContext, pEntities);
    }

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
        // Redraws every row so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // New rows get a holder stored in the view's tag; reused rows take it back from the tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.icon_adapter_item_536, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else vh = (ViewHolder) view.getTag();

        IconItem item = getItem(i);
        vh.iv.setBackgroundResource(item.iconId);
        // Both branches set the background because a reused row may still carry the highlight from
        // another position.
        if (i == selectedIndex) {
            vh.outLayout.setBackgroundResource(R.drawable.item_bg);
        } else {
            vh.outLayout.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        return view;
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
     * Pairs a drawable id with the strings posted to the device when that icon is chosen.
     */
    public static class IconItem {
        public IconItem(int iconId, List<String> data) {
            this.iconId = iconId;
            this.data = data;
        }

        public int iconId;
        public List<String> data;
    }
}
