/*
 * List adapter that renders each DrawListData as a disabled DrawView preview and highlights one
 * selected row. Rows reuse convertView and keep their holder in the view tag; setSelectedIndex
 * stores the index and redraws every visible row.
 */
package com.dorvevo.led1248.light.deviceA;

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

public class IconAdapterA extends BaseAdapter<DrawView.DrawListData> {
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public IconAdapterA(Context context) {
        super(context);
    }

    public IconAdapterA(Context context, List<DrawView.DrawListData> datas) {
        super(context, datas);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and binds a holder only for a new row; reused rows take the holder from the tag
        // set here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.icon_adapter_item_a, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background, so a reused row does not keep another row's highlight.
        if (position == selectedIndex) {
            holder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            holder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The preview is made non-interactive, so a tap falls through to the list's item click.
        holder.drawView.setClickable(false);
        holder.drawView.setPressed(false);
        holder.drawView.setEnabled(false);
        // Passes the fixed pair 32, 16 as column and row counts instead of the DeviceManager
        // values, so every row renders at that size.
        holder.drawView.setColumnRow(32, 16);
        DrawView.DrawListData drawListData = getItem(position);
        holder.drawView.setListData(drawListData.listDatas, drawListData.speed);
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
