/*
 * Supplies list rows for a set of text and emoji items, each shown in a single TextView. getView
 * reuses a recycled row through the ViewHolder kept in the view's tag, then fills in the text.
 * Text items get their text, plus a colour chosen by the global DeviceManager.DEVICE_TYPE and
 * applied by the matching emoji manager. Other items get the emoji named by imageName. The
 * selected background is drawn only for selected text items whose text is neither empty nor a
 * single space. setSelectedIndex toggles selection on text items and then redraws the list.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextEmojiItem;
import com.dorvevo.led1248.light.emoji.TextEmojiManager16192;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;

import java.util.List;

public class TextEmojiAdapter extends BaseAdapter<TextEmojiItem> {

    private static final String TAG = "TextEmojiAdapter";
    public int selectedIndex = -1;

    public TextEmojiAdapter(Context mContext) {
        super(mContext);
    }

    public TextEmojiAdapter(Context mContext, List<TextEmojiItem> mDataSet) {
        super(mContext, mDataSet);
    }

    /**
     * Flips isSelected on the item at position rather than storing an index, so several text items
     * can be selected at once. For emoji items (isText false) nothing changes and no redraw is
     * triggered.
     */
    public void setSelectedIndex(int position) {
        TextEmojiItem item = getItem(position);
        if (item.isText) {
            item.isSelected = !item.isSelected;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its holder stored in the tag only when no recycled view is given.
        // A recycled view already carries its holder, so getTag returns it without new view
        // lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.text_emoji_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final TextEmojiItem item = getItem(position);
        if (item.isText) {
            viewHolder.tv.setText(item.text);
            // The device type is read from shared static state at bind time. Type A colours the
            // text from the single item.color. The other coloured types pass the per-character
            // item.colors array to their own manager, and each X and S pair shares one call. For a
            // type that matches no branch, the TextView's colour is left as it is.
            if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_A) {
                TextEmojiManagerA.setTextViewWithColor(viewHolder.tv, item.color);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLED_1248) {
                // this device type keeps the plain text colour
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632) {
                TextEmojiManager1632.setTextViewWithColorData(viewHolder.tv, item.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                TextEmojiManager1632.setTextViewWithColorData(viewHolder.tv, item.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664) {
                TextEmojiManager1664.setTextViewWithColorData(viewHolder.tv, item.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) {
                TextEmojiManager1664.setTextViewWithColorData(viewHolder.tv, item.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696) {
                TextEmojiManager1696.setTextViewWithColorData(viewHolder.tv, item.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) {
                TextEmojiManager1696.setTextViewWithColorData(viewHolder.tv, item.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_COLUMN_MORE_THAN64) {
                TextEmojiManager16192.setTextViewWithColorData(viewHolder.tv, item.colors);
            } else if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_COLUMN_MORE_THAN64_PASSWORD) {
                TextEmojiManager16192.setTextViewWithColorData(viewHolder.tv, item.colors);
            }
        } else {
            // Non-text items are drawn from their emoji name alone; the text and colour fields are
            // not read.
            TextEmojiManager.setTextWithEmojiName(viewHolder.tv, item.imageName);
        }
        // Every branch sets a background, so a recycled row never keeps the previous row's
        // highlight. Example: a selected text item with text " " hits the single-space check and
        // stays transparent, while text "A" gets text_emoji_bg_selected.
        if (item.isSelected) {
            if (item.isText) {
                if (TextUtils.isEmpty(item.text)) {
                    viewHolder.tv.setBackgroundResource(android.R.color.transparent);
                } else if (" ".equalsIgnoreCase(item.text)) {
                    viewHolder.tv.setBackgroundResource(android.R.color.transparent);
                } else {
                    viewHolder.tv.setBackgroundResource(R.drawable.text_emoji_bg_selected);
                }
            } else {
                viewHolder.tv.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            viewHolder.tv.setBackgroundResource(android.R.color.transparent);
        }
        return convertView;
    }

    /**
     * Holder kept in each row's tag. Its constructor runs the generated binding that fills tv and
     * contentLayout.
     */
    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.content_layout)
        RelativeLayout contentLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
