/*
 * Adapts a list of DrawListData to ListView rows, drawing each item as a non-interactive 32 by 16
 * DrawView preview and highlighting the selected row.
 */
package com.dorvevo.led1248.light.device1632;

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

public class IconAdapter1632 extends BaseAdapter<DrawView.DrawListData> {

    public IconAdapter1632(Context context) {
        super(context);
    }

    public IconAdapter1632(Context context, List<DrawView.DrawListData> datas) {
        super(context, datas);
    }

    /**
     * -1 highlights no row, because positions start at 0.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws every row so the old highlight is removed as well as the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    public android.view.View getView(final int position, android.view.View convertView, android.view.ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated only when no view is recycled; a reused view carries its holder in
        // the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.icon_adapter_item_1632, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        if (position == selectedIndex) {
            mHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            mHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is made non-interactive so touches fall to the list's own item click
        // handling.
        mHolder.drawView.setClickable(false);
        mHolder.drawView.setPressed(false);
        mHolder.drawView.setEnabled(false);
        // The grid is fixed at 32 columns by 16 rows, whatever the device size.
        mHolder.drawView.setColumnRow(32,16);
        DrawView.DrawListData iconData = getItem(position);
        mHolder.drawView.setListData(iconData.listDatas, iconData.speed);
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
