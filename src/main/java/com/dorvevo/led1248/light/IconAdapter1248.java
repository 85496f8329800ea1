/*
 * Adapter that shows each DrawListData as a preview inside a DrawView and highlights one selected
 * row with a background drawable. Rows are recycled through a ViewHolder stored as the view's tag.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class IconAdapter1248 extends BaseAdapter<DrawView.DrawListData> {

    /**
     * Positions start at 0, so -1 leaves every row unhighlighted until a selection is made.
     */
    private int selectedIndex = -1;

    public IconAdapter1248(Context mContext) {
        super(mContext);
    }

    public IconAdapter1248(Context mContext, List<DrawView.DrawListData> data) {
        super(mContext, data);
    }

    /**
     * Refreshes every row, so the old highlight is cleared and the new one drawn.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A fresh row is inflated and gets a holder in its tag; a recycled row reuses the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.icon_adapter_1248, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        DrawView.DrawListData itemData = getItem(position);
        // Both branches set the background, because a recycled row would otherwise keep a
        // highlight from its previous position.
        if (position == selectedIndex) {
            vh.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            vh.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is made inert on every bind, so it does not react as a pressed or enabled
        // control.
        vh.drawView.setClickable(false);
        vh.drawView.setPressed(false);
        vh.drawView.setEnabled(false);


        DrawView.DrawListData drawListData = getItem(position);
        vh.drawView.setData(drawListData.listData);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.content)
        RelativeLayout content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
