/*
 * ListView adapter that shows each DrawListData as a 48 by 12 preview that does not react to
 * touch, and highlights at most one selected row. Rows are recycled: each row's ViewHolder is
 * stored in its view tag, and every field it shows is set again on each getView call.
 */
package com.dorvevo.led1248.light.device1248;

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
    public IconAdapter1248(Context context) {
        super(context);
    }

    public IconAdapter1248(Context context, List<DrawView.DrawListData> datas) {
        super(context, datas);
    }

    /**
     * -1 matches no position, so no row is highlighted until a fragment sets one.
     */
    private int selectedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws every row so the old highlight is cleared and the new one drawn.
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null root, so the parent applies no layout params from the XML root.
            convertView = mInflater.inflate(R.layout.icon_adapter_item_1248, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (position == selectedIndex) {
            // Both branches set a background because a recycled row keeps whatever background it
            // had before.
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is made non-clickable and disabled so touches reach the list row and its
        // item click.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        viewHolder.drawView.setColumnRow(48, 12);
        DrawView.DrawListData item = getItem(position);
        // The frames and the speed come from the same item and are passed together.
        viewHolder.drawView.setListData(item.listDatas, item.speed);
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
