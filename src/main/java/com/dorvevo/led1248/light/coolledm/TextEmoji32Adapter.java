/*
 * Adapts a list of TextEmoji32Item into rows. Each row shows either a colored text item or a pixel
 * emoji drawn on a non-interactive DrawView. getView picks the color helper and emoji decoding by
 * DeviceManager.DEVICE_TYPE and the grid size by the item's textSize. getDrawitems turns
 * column-packed byte strings into one DrawItem per cell. Selection is stored on each item:
 * setSelectedIndex flips it, getView paints it, and row clicks are passed to OnItemClickListener
 * by position.
 */
package com.dorvevo.led1248.light.coolledm;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDU;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDUD;
import com.dorvevo.led1248.widget.DrawView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情adapter
 */

public class TextEmoji32Adapter extends BaseAdapter<TextEmojiManager.TextEmoji32Item> {
    private static final String TAG = TextEmoji32Adapter.class.getSimpleName();

    public int selectedIndex = -1;

    /**
     * Optional. When null, row clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TextEmoji32Adapter(Context context) {
        super(context);
    }

    public TextEmoji32Adapter(Context context, List<TextEmojiManager.TextEmoji32Item> datas) {
        super(context, datas);
    }

    /**
     * 设置选中状态
     */
    public void setSelectedIndex(int index) {
        // Flips the flag on that one item and leaves the others as they are, so several items can
        // be selected at once. Calling it twice with the same index deselects.
        TextEmojiManager.TextEmoji32Item textEmoji32Item = getItem(index);
        textEmoji32Item.isSelected = !textEmoji32Item.isSelected;
        notifyDataSetChanged();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        // Rows are reused: a new row stores its ViewHolder in the view tag, and a recycled row
        // reads it back.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.text_emoji_32_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        TextEmojiManager.TextEmoji32Item textEmoji32Item = getItem(position);
        int textSize = textEmoji32Item.textSize;
        if (textEmoji32Item.isText) {
            viewHolder.drawViewLayout.setVisibility(View.GONE);
            viewHolder.tv.setVisibility(View.VISIBLE);
            viewHolder.tv.setText(textEmoji32Item.text);


            // Device types 14 to 19 and 26 to 28 color text through TextEmojiManager32128. Types
            // 20 to 23, 25 and 29 to 32 use the CoolLEDU helper, and type 24 uses the CoolLEDUD
            // helper. Any other type leaves the text color as it is.
            if (DeviceManager.DEVICE_TYPE == 16 ||
                    DeviceManager.DEVICE_TYPE == 26 ||
                    DeviceManager.DEVICE_TYPE == 17 ||
                    DeviceManager.DEVICE_TYPE == 18 ||
                    DeviceManager.DEVICE_TYPE == 19 ||
                    DeviceManager.DEVICE_TYPE == 15 ||
                    DeviceManager.DEVICE_TYPE == 14 ||
                    DeviceManager.DEVICE_TYPE == 27 ||
                    DeviceManager.DEVICE_TYPE == 28) {

                TextEmojiManager32128.setTextViewWithColorValue(viewHolder.tv, textEmoji32Item.color);

            } else if (DeviceManager.DEVICE_TYPE == 20 ||
                    DeviceManager.DEVICE_TYPE == 21 ||

                    DeviceManager.DEVICE_TYPE == 29 ||
                    DeviceManager.DEVICE_TYPE == 22 ||
                    DeviceManager.DEVICE_TYPE == 23 ||

                    DeviceManager.DEVICE_TYPE == 30 ||
                    DeviceManager.DEVICE_TYPE == 25 ||
                    DeviceManager.DEVICE_TYPE == 31 ||
                    DeviceManager.DEVICE_TYPE == 32) {
                TextEmojiManagerCoolLEDU.setTextViewWithColorValue(viewHolder.tv, textEmoji32Item.color);
            } else if (DeviceManager.DEVICE_TYPE == 24) {
                TextEmojiManagerCoolLEDUD.setTextViewWithColorValue(viewHolder.tv, textEmoji32Item.color);
            }

        } else {
            viewHolder.drawViewLayout.setVisibility(View.VISIBLE);
            viewHolder.tv.setVisibility(View.GONE);

            // preview only, not editable
            viewHolder.drawView.disAbleTouch();
            // Turns off the DrawView's touch handling and pressed/enabled states so a tap reaches
            // contentLayout's click listener.
            viewHolder.drawView.setClickable(false);
            viewHolder.drawView.setPressed(false);
            viewHolder.drawView.setEnabled(false);

            // The grid is square and matches textSize. A size other than 12, 14, 16, 24 or 32
            // leaves the grid set on a recycled view unchanged.
            if (textSize == 14) {
                viewHolder.drawView.setColumnRow(14, 14);
            } else if (textSize == 16) {
                viewHolder.drawView.setColumnRow(16, 16);
            } else if (textSize == 32) {
                viewHolder.drawView.setColumnRow(32, 32);
            } else if (textSize == 12) {
                viewHolder.drawView.setColumnRow(12, 12);
            }else if(textSize==24){
                viewHolder.drawView.setColumnRow(24, 24);
            }

            // This if and the one below form one else-if chain.
            if (DeviceManager.DEVICE_TYPE == 16 ||
                    DeviceManager.DEVICE_TYPE == 26 ||
                    DeviceManager.DEVICE_TYPE == 17 ||
                    DeviceManager.DEVICE_TYPE == 18 ||
                    DeviceManager.DEVICE_TYPE == 19 ||
                    DeviceManager.DEVICE_TYPE == 15 ||
                    DeviceManager.DEVICE_TYPE == 14 ||
                    DeviceManager.DEVICE_TYPE == 27 ||
                    DeviceManager.DEVICE_TYPE == 28) {
                List<DrawView.DrawItem> drawItemList = new ArrayList<>();
                if (textSize == 14) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData14, 14, 14);
                } else if (textSize == 16) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData16, 16, 16);
                } else if (textSize == 32) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData32, 32, 32);
                } else if (textSize == 12) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData12, 12, 12);
                }else if(textSize==24){
                    drawItemList = getDrawitems(textEmoji32Item.emojiData24, 24, 24);
                }

                for (DrawView.DrawItem drawItem : drawItemList) {
                    // Only this device group fills in the per-cell colors array from
                    // TextEmojiManager32128, in addition to the single color.
                    drawItem.colors = TextEmojiManager32128.getInstance().getColorDataWithColor(textEmoji32Item.color);
                    drawItem.color = textEmoji32Item.color;
                }
                viewHolder.drawView.setData(drawItemList);
            } else if (DeviceManager.DEVICE_TYPE == 20 ||
                    DeviceManager.DEVICE_TYPE == 21 ||

                    DeviceManager.DEVICE_TYPE == 29 ||
                    DeviceManager.DEVICE_TYPE == 22 ||
                    DeviceManager.DEVICE_TYPE == 23 ||

                    DeviceManager.DEVICE_TYPE == 30 ||
                    DeviceManager.DEVICE_TYPE == 25 ||
                    DeviceManager.DEVICE_TYPE == 31 ||
                    DeviceManager.DEVICE_TYPE == 32) {
                List<DrawView.DrawItem> drawItemList = new ArrayList<>();

                if (textSize == 14) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData14, 14, 14);
                } else if (textSize == 16) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData16, 16, 16);
                } else if (textSize == 32) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData32, 32, 32);
                } else if (textSize == 24) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData24, 24, 24);
                } else if (textSize == 12) {
                    drawItemList = getDrawitems(textEmoji32Item.emojiData12, 12, 12);
                }
                for (DrawView.DrawItem drawItem : drawItemList) {
                    drawItem.color = textEmoji32Item.color;
                }
                viewHolder.drawView.setData(drawItemList);
            } else if (DeviceManager.DEVICE_TYPE == 24) {  //特殊屏幕特殊处理
                // Type 24 always decodes the 12x12 data, whatever the item's textSize.
                List<DrawView.DrawItem> drawItemList = getDrawitems(textEmoji32Item.emojiData12, 12, 12);
                for (DrawView.DrawItem drawItem : drawItemList) {
                    drawItem.color = textEmoji32Item.color;
                }
                viewHolder.drawView.setData(drawItemList);
            }
        }

        if (textEmoji32Item.isSelected) {
            // blank items never show the selected background
            if (TextUtils.isEmpty(textEmoji32Item.text)) {
                // Empty text or a single space gets no highlight even when selected.
                viewHolder.tv.setBackgroundResource(android.R.color.transparent);
                viewHolder.drawViewLayout.setBackgroundResource(android.R.color.transparent);
            } else if (" ".equalsIgnoreCase(textEmoji32Item.text)) {
                viewHolder.tv.setBackgroundResource(android.R.color.transparent);
                viewHolder.drawViewLayout.setBackgroundResource(android.R.color.transparent);
            } else {
                // Only the visible part, the text or the drawing area, gets the selected
                // background.
                if (textEmoji32Item.isText) {
                    viewHolder.tv.setBackgroundResource(R.drawable.text_emoji_bg_selected);
                    viewHolder.drawViewLayout.setBackgroundResource(android.R.color.transparent);
                } else {
                    viewHolder.tv.setBackgroundResource(android.R.color.transparent);
                    viewHolder.drawViewLayout.setBackgroundResource(R.drawable.text_emoji_bg_selected);
                }
            }

        } else {
            // Both backgrounds are always set, because a recycled row may still carry the
            // highlight from an earlier item.
            viewHolder.tv.setBackgroundResource(android.R.color.transparent);
            viewHolder.drawViewLayout.setBackgroundResource(android.R.color.transparent);
        }

        // Set again on every bind, so a reused row reports its current position and not the one it
        // was first created for.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        return view;
    }

    /**
     * @param emojiData 原始特殊数据
     * @param width     原始数据单位宽度
     * @param height    原始数据单位高度
     */
    public static List<DrawView.DrawItem> getDrawitems(List<String> emojiData, int width, int height) {
        // Each string must be a decimal integer, otherwise Integer.valueOf throws
        // NumberFormatException.
        List<Integer> emojiBytes = new ArrayList<>();
        for (String s : emojiData) {
            emojiBytes.add(Integer.valueOf(s));
        }

        List<DrawView.DrawItem> datas = new ArrayList<>();
        // Every cell starts as "false". Cells that no byte reaches stay unlit.
        for (int k = 0; k < (width * height); k++) {
            datas.add(new DrawView.DrawItem(String.valueOf(false)));
        }
        // each column is stored as a run of bytes, top bit first
        for (int k = 0; k < emojiBytes.size(); k++) {
            int i = emojiBytes.get(k);
            int rem = height % 8;
            // val is the number of bytes per column, which is height divided by 8 rounded up.
            // Height 12 gives rem 4 and val 2; height 16 gives rem 0 and val 2.
            int val = height / 8 + (rem > 0 ? 1 : 0);
            // Byte k belongs to column k / val and is chunk k % val within that column. With val
            // 2, byte 5 is chunk 1 of column 2.
            int index = k / val;
            int index1 = k % val;

            // Every chunk except the last in a column fills 8 rows.
            if (index1 < (val - 1)) {
                for (int j = 0; j < 8; j++) {
                    // Shifting by j brings bit 7 - j to the 0x80 position, so row j of the chunk
                    // reads the bits from high to low. Bits above the low byte are ignored.
                    boolean selected = (i << j & 0x80) == 0x80;
                    // Cells are stored row-major. For width 12, byte 5 and j 1 give row 9 and
                    // column 2, which is cell 9 * 12 + 2 = 110.
                    int tempIndex = (index1 * 8 + j) * width + index;
                    datas.get(tempIndex).data = String.valueOf(selected);
                }
            } else {
                // The last chunk fills only the rows that remain: 4 when the height is 12, a full
                // 8 when the height is a multiple of 8. More than width * val bytes would index
                // past the list and throw.
                int end = rem == 0 ? 8 : rem;
                for (int j = 0; j < end; j++) {
                    boolean selected = (i << j & 0x80) == 0x80;
                    int tempIndex = (index1 * 8 + j) * width + index;
                    datas.get(tempIndex).data = String.valueOf(selected);
                }
            }
        }
        // Each cell's data is the string "true" or "false", in row-major order, width * height
        // cells in all.
        return datas;
    }

    static class ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.draw_view_layout)
        RelativeLayout drawViewLayout;
        @BindView(R.id.content_layout)
        RelativeLayout contentLayout;

        ViewHolder(View view) {
            // ButterKnife fills the annotated fields from the view; the matching binding class
            // does the lookups.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the position of the clicked row, as passed to getView.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
