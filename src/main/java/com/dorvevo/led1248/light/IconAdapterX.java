/*
 * Adapter that renders each DrawListData as a DrawView preview sized to the device's current
 * column and row count, with a highlight on the selected row. Rows are recycled through a
 * ViewHolder kept in the view's tag.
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
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class IconAdapterX extends BaseAdapter<DrawView.DrawListData> {

    /**
     * -1 is never a valid position, so no row starts highlighted.
     */
    private int selectedIndex = -1;

    public IconAdapterX(Context mContext) {
        super(mContext);
    }

    public IconAdapterX(Context mContext, List<DrawView.DrawListData> data) {
        super(mContext, data);
    }

    /**
     * Triggers a full refresh so the highlight moves to the new position.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Inflates and tags a new holder only when no recycled view is given.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.icon_adapter_item_x, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        DrawView.DrawListData itemData = getItem(position);
        // The background is set in both cases, because a recycled row would otherwise keep its
        // previous highlight.
        if (position == selectedIndex) {
            vh.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            vh.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is made non-clickable, unpressed and disabled on every bind.
        vh.drawView.setClickable(false);
        vh.drawView.setPressed(false);
        vh.drawView.setEnabled(false);
        // The grid size is read from BleService on every bind and set before the data, so previews
        // follow the current device dimensions.
        vh.drawView.setColumnRow(BleService.DEVICE_COLUMN, BleService.DEVICE_ROW);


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
