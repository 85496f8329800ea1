package com.dorvevo.led1248.light.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the per-panel emoji managers: the shapes they and the text screens share. A text is a
 * list of items, each one character (isText) or one emoji (its code in text and imageName, its
 * pixels in listData or emojiDataNN); the list carries the text's mode, bold, rotation and
 * automatic colour type. The lists are stored with CacheManager, so they are Serializable.
 */
public abstract class TextEmojiManager {

    /**
     * Splits text into its characters and emoji (codes matching patten); each panel's manager
     * returns its own item kind.
     */
    public abstract List<?> getTextEmojiItems(String text, String patten);

    /**
     * Shows the emoji whose drawable is named name (its code, e.g. "e012") as an image the size of
     * the text; an unknown name is shown as text.
     */
    public static void setTextWithEmojiName(TextView textView, String name) {
        try {
            int resourceId = R.drawable.class.getDeclaredField(name).getInt(R.drawable.class);
            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(resourceId);
            int size = (int) textView.getTextSize();
            drawable.setBounds(0, 0, size, size);
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } catch (Exception e) {
            CoolLED.reportError(e);
            textView.setText(name);
        }
    }

    /**
     * One character or emoji of a text for the 12/16-row panels.
     */
    public static class TextEmojiItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public boolean isText;
        public String text;
        public String imageName;
        /**
         * The emoji's pixels, row-major.
         */
        public List<DrawView.DrawItem> listData;
        public int deviceType;
        public int color;
        public List<String> colors;
        public boolean isSelected;
        public boolean isBold;
        public int rotate;

        public TextEmojiItem copy() {
            TextEmojiItem item = new TextEmojiItem();
            item.isText = isText;
            item.text = text;
            item.imageName = imageName;
            item.listData = listData;
            item.deviceType = deviceType;
            item.color = color;
            item.colors = colors == null ? null : new ArrayList<>(colors);
            item.isSelected = isSelected;
            item.isBold = isBold;
            item.rotate = rotate;
            return item;
        }

        @Override
        public String toString() {
            return "TextEmojiItem{isText=" + isText + ", text='" + text + "', imageName='" + imageName
                    + "', deviceType=" + deviceType + ", color=" + color + ", colors=" + colors + '}';
        }
    }

    /**
     * A whole text: its items and how it is shown.
     */
    public static class TextEmojiItems implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<TextEmojiItem> textEmojiItems = new ArrayList<>();
        public int mode;
        public boolean isBold;
        public int rotate;
        public int autoColorType;

        public TextEmojiItems() {
        }

        public TextEmojiItems(List<TextEmojiItem> textEmojiItems) {
            this.textEmojiItems = textEmojiItems;
        }

        public TextEmojiItems(List<TextEmojiItem> textEmojiItems, int mode, boolean isBold, int rotate, int autoColorType) {
            this.textEmojiItems = textEmojiItems;
            this.mode = mode;
            this.isBold = isBold;
            this.rotate = rotate;
            this.autoColorType = autoColorType;
        }

        public TextEmojiItems copy() {
            List<TextEmojiItem> items = new ArrayList<>();
            if (textEmojiItems != null) {
                for (TextEmojiItem item : textEmojiItems) {
                    items.add(item.copy());
                }
            }
            return new TextEmojiItems(items, mode, isBold, rotate, autoColorType);
        }

        @Override
        public String toString() {
            return "TextEmojiItems{textEmojiItems=" + textEmojiItems + ", mode=" + mode + ", isBold=" + isBold
                    + ", rotate=" + rotate + ", autoColorType=" + autoColorType + '}';
        }
    }

    public static class ListTextEmojiItems implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<TextEmojiItems> textEmojiItemsList = new ArrayList<>();

        @Override
        public String toString() {
            return "ListTextEmojiItems{textEmojiItemsList=" + textEmojiItemsList + '}';
        }
    }

    /**
     * One character or emoji of a text for the M, U and UD panels; an emoji carries its pixels
     * for each glyph height (emoji_NNNN.json bytes).
     */
    public static class TextEmoji32Item implements Serializable {
        private static final long serialVersionUID = 1L;
        public boolean isText;
        public String text;
        public String imageName;
        public int deviceType;
        public int color;
        public int textSize;
        public boolean isSelected;
        public boolean isBold;
        public int rotate;
        public List<String> emojiData12;
        public List<String> emojiData14;
        public List<String> emojiData16;
        public List<String> emojiData24;
        public List<String> emojiData32;

        @Override
        public String toString() {
            return "TextEmoji32Item{isText=" + isText + ", text='" + text + "', imageName='" + imageName
                    + "', color=" + color + ", textSize=" + textSize + '}';
        }
    }

    public static class TextEmoji32Items implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<TextEmoji32Item> textEmojiItems = new ArrayList<>();
        public int mode;
        public boolean isBold;
        public int rotate;
        public int autoColorType;

        public TextEmoji32Items() {
        }

        public TextEmoji32Items(List<TextEmoji32Item> textEmojiItems, int mode, boolean isBold, int rotate, int autoColorType) {
            this.textEmojiItems = textEmojiItems;
            this.mode = mode;
            this.isBold = isBold;
            this.rotate = rotate;
            this.autoColorType = autoColorType;
        }

        @Override
        public String toString() {
            return "TextEmoji32Items{textEmojiItems=" + textEmojiItems + ", mode=" + mode + ", isBold=" + isBold
                    + ", rotate=" + rotate + ", autoColorType=" + autoColorType + '}';
        }
    }

    /**
     * A plain text of the 536 panel, with its colours per character.
     */
    public static class TextItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public String text;
        public List<List<String>> colors;

        public TextItem() {
        }

        public TextItem(String text, List<List<String>> colors) {
            this.text = text;
            this.colors = colors;
        }

        public TextItem copy() {
            return new TextItem(text, colors == null ? null : new ArrayList<>(colors));
        }

        @Override
        public String toString() {
            return "TextItem{text='" + text + "', colors=" + colors + '}';
        }
    }

    public static class ListTextItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<TextItem> textItems = new ArrayList<>();

        @Override
        public String toString() {
            return "ListTextItem{textItems=" + textItems + '}';
        }
    }

    /**
     * One emoji of an emoji_NNNN.json list: its bytes as decimal strings, column by column,
     * top bit first.
     */
    public static class EmojiItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<String> emojiData;

        @Override
        public String toString() {
            return "EmojiItem{emojiData=" + emojiData + '}';
        }
    }

    public static class ListEmojiItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public List<EmojiItem> data;

        @Override
        public String toString() {
            return "ListEmojiItem{data=" + (data == null ? null : data.size()) + '}';
        }
    }
}
