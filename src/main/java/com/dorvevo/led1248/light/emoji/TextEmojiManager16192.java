/*
 * Manages the emoji set for one LED text mode and turns strings that mix plain characters with
 * four-character codes (letter f plus three digits) into display items and styled text. The
 * constructor starts two background jobs: one builds the per-emoji pixel lists, the other loads
 * the emotion list from an XML asset and attaches drawable ids by reflection. getTextEmojiItems
 * splits a string into one item per character or per matched code, and it waits on the first job
 * before reading pixel data. The static helpers render items back into a TextView as image spans
 * and per-character colour spans, and map three-entry colour lists to colour ints and back.
 */
package com.dorvevo.led1248.light.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.Light16192Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

/**
 * Used as a process-wide singleton through getInstance, though the public constructor also allows
 * extra instances, each of which starts its own loading jobs.
 */
public class TextEmojiManager16192 extends TextEmojiManager {
    private static final String                        TAG             = TextEmojiManager16192.class.getSimpleName();
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built instance under
     * the double-checked locking below.
     */
    private static volatile TextEmojiManager16192      mInstance;
    /**
     * Assigned by a background job; stays null until the XML asset has been parsed.
     */
    List<Emotion>                               mEmotions;
    LightUtils.ListIconData               mListIconData;
    /**
     * Written by the first background job; read only through getDrawListDatas, which waits for
     * that job first.
     */
    DrawView.DrawListDatas mDrawListDatas;
    /**
     * Kept so readers of mDrawListDatas can block until the job that fills it has finished.
     */
    private Future<?>                           mDrawListFuture;
    /**
     * Each colour is three "00"/"01" flags; getColorWithColorData pairs them with resources in
     * red, green, blue order, so RED is 01,00,00 and CYAN is 00,01,01.
     */
    public static final   List<String>          BLACK           = new ArrayList<String>() {
        {
            add("00");
            add("00");
            add("00");
        }
    };
    public static final   List<String>          RED             = new ArrayList<String>() {
        {
            add("01");
            add("00");
            add("00");
        }
    };
    public static final   List<String>          PURPLE          = new ArrayList<String>() {
        {
            add("01");
            add("00");
            add("01");
        }
    };
    public static final   List<String>          YELLOW          = new ArrayList<String>() {
        {
            add("01");
            add("01");
            add("00");
        }
    };
    public static final   List<String>          GREEN           = new ArrayList<String>() {
        {
            add("00");
            add("01");
            add("00");
        }
    };
    public static final   List<String>          BLUE            = new ArrayList<String>() {
        {
            add("00");
            add("00");
            add("01");
        }
    };
    public static final   List<String>          CYAN            = new ArrayList<String>() {
        {
            add("00");
            add("01");
            add("01");
        }
    };
    public static final   List<String>          WHITE            = new ArrayList<String>() {
        {
            add("01");
            add("01");
            add("01");
        }
    };
    public final static   String EMOJIS_FILE_NAME = "emotions_16192.xml";
    /**
     * Matches codes f000 through f159 without upper-case letters; getTextEmojiItems compiles it
     * case-insensitively and rejects f000 separately, so f001 to f159 are treated as emojis.
     */
    public final static   String PATTEN_STR       = "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]";

    public static TextEmojiManager16192 getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check stops two threads that both saw null from each creating
        // one.
        if (mInstance == null) {
            synchronized (TextEmojiManager16192.class) {
                if (mInstance == null) {
                    mInstance = new TextEmojiManager16192();
                }
            }
        }
        return mInstance;
    }

    public TextEmojiManager16192() {
        initEmoji();
    }

    public void initEmoji() {
        // Both jobs go to the shared executor, so the constructor returns before any data is
        // ready.
        mDrawListFuture = CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The two 16 arguments are passed the same way to both helpers, so the icon data
                // and the draw lists built from it share one size.
                mListIconData = Light16192Utils.getListIconDataForEmoji(CoolLED.getInstance(), 16, 16);
                mDrawListDatas = new DrawView.DrawListDatas(Light16192Utils.getDrawListDatas(mListIconData, 16, 16));
                CLog.i(TAG, "mDrawListDatas>>>" + mDrawListDatas.toString());
            }
        });
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // try-with-resources closes the asset stream even when parsing throws.
                    try (InputStream is = CoolLED.getInstance().getResources().getAssets().open(EMOJIS_FILE_NAME)) {
                        mEmotions = XmlUtil.getEmotions(is);
                    }
                    for (Emotion emotion : mEmotions) {
                        // Looks up the drawable field whose name equals the emotion name; a
                        // missing field throws, and the rest of the list keeps no image id.
                        Field field = R.drawable.class.getDeclaredField(emotion.getName());
                        int resourceId = field.getInt(R.drawable.class);
                        emotion.setImageId(resourceId);
                    }
                } catch (Exception e) {
                    CoolLED.reportError(e);
                }
                // Runs even after a failure; if parsing threw before mEmotions was set, this line
                // throws a NullPointerException inside the job.
                CLog.i(TAG, "emojis>>>" + mEmotions.toString());
            }
        });
    }

    /**
     * May return null if called before the loading job has assigned the list.
     */
    public List<Emotion> getEmotions() {
        return mEmotions;
    }

    /**
     * Blocks the caller until the draw-list job ends. On interrupt it restores the thread's
     * interrupt flag and, like a failed job, returns whatever field value exists, possibly null.
     */
    private DrawView.DrawListDatas getDrawListDatas() {
        try {
            mDrawListFuture.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            CoolLED.reportError(e);
        }
        return mDrawListDatas;
    }

    public static void setTextWithEmotion(int position, EditText editText, Emotion emotion) {
        CLog.i(TAG, "setTextWithEmotion>>>" + emotion.toString());
        // Read before inserting, so the emoji lands at the cursor, or replaces nothing if there is
        // a selection.
        int index = editText.getSelectionStart();
        try {
            Field field = R.drawable.class.getDeclaredField(emotion.getName());
            int resourceId = field.getInt(R.drawable.class);
            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(resourceId);
            int size = (int) editText.getTextSize();
            // Sizes the image as a square matching the text size so it lines up with the
            // characters around it.
            drawable.setBounds(0, 0, size, size);
            // emoji codes are "f" followed by the 1-based index padded to three digits
            String strEmoji = "";
            // Worked cases: position 0 gives f001, position 9 gives f010, position 99 gives f100.
            if (position + 1 < 10) {
                strEmoji = "f00" + (position + 1);
            } else if (position + 1 < 100) {
                strEmoji = "f0" + (position + 1);
            } else {
                strEmoji = "f" + (position + 1);
            }
            SpannableString spannable = new SpannableString(strEmoji);
            // The span covers all four code characters, so the editor shows one image while the
            // text keeps the code that getTextEmojiItems later parses.
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, strEmoji.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.getText().insert(index, spannable);
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * Scans left to right; at each index it tests the next four characters as a code. A hit adds
     * one emoji item and skips past the code; otherwise one white text item is added for the
     * single character.
     */
    public List<TextEmojiItem> getTextEmojiItems(String string, String pattenStr) {
        Pattern pattern = Pattern.compile(pattenStr, Pattern.CASE_INSENSITIVE);
        List<TextEmojiItem> items = new ArrayList<>();
        CLog.i(TAG, "getTextEmojiItems>>>" + string);
        int len = string.length();
        // Strings shorter than four characters cannot hold a code, so each character becomes a
        // text item.
        if (len >= 4) {
            for (int i = 0; i < string.length(); i++) {
                // Only indexes with four characters left can start a code; the last three
                // characters fall to the text branch below.
                if (i <= string.length() - 4) {
                    String c1 = String.valueOf(string.charAt(i));
                    String c2 = String.valueOf(string.charAt(i + 1));
                    String c3 = String.valueOf(string.charAt(i + 2));
                    String c4 = String.valueOf(string.charAt(i + 3));
                    String emoji = c1 + c2 + c3 + c4;
                    // find on a four-character window works like a full match because every
                    // alternative is exactly four characters. The extra check rejects f000, whose
                    // number would lead to index -1.
                    boolean isEmoji = pattern.matcher(emoji).find() && !"000".equals(c2 + c3 + c4);
                    if (!isEmoji) {
                        String cs = String.valueOf(string.charAt(i));
                        TextEmojiItem textEmojiItem = new TextEmojiItem();
                        textEmojiItem.isText = true;
                        textEmojiItem.text = cs;
                        textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                        textEmojiItem.colors = WHITE;
                        textEmojiItem.deviceType = 8;

                        CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                        items.add(textEmojiItem);
                    } else {
                        // The pattern guarantees three digits here, so parsing cannot fail; "f012"
                        // gives 12.
                        String num = c2 + c3 + c4;
                        int a = Integer.valueOf(num);
                        TextEmojiItem textEmojiItem = new TextEmojiItem();
                        textEmojiItem.isText = false;
                        textEmojiItem.text = emoji;
                        textEmojiItem.imageName = emoji;
                        // Code numbers are 1-based: f012 reads entry 11. A number past the size of
                        // the loaded draw lists throws IndexOutOfBoundsException.
                        textEmojiItem.listData = getDrawListDatas().data.get(a - 1).listDatas.get(0);
                        CLog.i(TAG, "textEmojiItem is Emojiti>>>" + textEmojiItem.toString());
                        items.add(textEmojiItem);
                        // Adding 3 plus the loop's own increment moves i past all four code
                        // characters.
                        i = i + 3;
                    }

                } else {
                    String cs = String.valueOf(string.charAt(i));
                    TextEmojiItem textEmojiItem = new TextEmojiItem();
                    textEmojiItem.isText = true;
                    textEmojiItem.text = cs;
                    textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                    textEmojiItem.colors = WHITE;
                    textEmojiItem.deviceType = 8;
                    CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                    items.add(textEmojiItem);

                }
            }
        } else {
            for (int i = 0; i < string.length(); i++) {
                String c1 = String.valueOf(string.charAt(i));
                TextEmojiItem textEmojiItem = new TextEmojiItem();
                textEmojiItem.isText = true;
                textEmojiItem.text = c1;
                textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                textEmojiItem.colors = WHITE;
                textEmojiItem.deviceType = 8;
                CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                items.add(textEmojiItem);
            }
        }
        return items;
    }

    /**
     * Rebuilds the display string from the items and walks it with the same four-character scan.
     * Each emoji code gets an image span, and each remaining character gets the colour of the next
     * text item in order.
     */
    public static void setTextViewWithColorTextAndEmojis(TextView textView, List<TextEmojiItem> textEmojiItems, String pattenStr) {
        List<List<String>> lists = new ArrayList<>();
        // Starts with a space so the loop can simply append, and substring(1) drops it afterwards.
        String string = " ";
        for (TextEmojiItem textEmojiItem : textEmojiItems) {
            string += textEmojiItem.text;
            if (textEmojiItem.isText) {
                // Only text items add a colour, so lists.get(j) stays in step with the non-emoji
                // characters met during the scan.
                lists.add(textEmojiItem.colors);
            }
        }
        string = string.substring(1);
        CLog.i(TAG, "setTextViewWithColorTextAndEmojis>>>" + string);
        SpannableString spannableString = new SpannableString(string);
        int len = string.length();
        // j counts the text characters coloured so far; it starts at -1 so the first increment
        // gives index 0.
        int j = -1;
        if (len >= 4) {
            for (int i = 0; i < string.length(); i++) {
                if (i <= string.length() - 4) {
                    String c1 = String.valueOf(string.charAt(i));
                    String c2 = String.valueOf(string.charAt(i + 1));
                    String c3 = String.valueOf(string.charAt(i + 2));
                    String c4 = String.valueOf(string.charAt(i + 3));
                    String emojiStr = c1 + c2 + c3 + c4;
                    boolean hasEmoji = ExpressionUtil.matchEmotion(emojiStr, pattenStr);
                    if (hasEmoji) {
                        try {
                            Class c = R.drawable.class;
                            Field field = c.getDeclaredField(emojiStr);
                            int resourceId = field.getInt(c);
                            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(resourceId);
                            int size = (int) textView.getTextSize();
                            drawable.setBounds(0, 0, size, size);
                            // A failed lookup is reported and the code is left as plain text, but
                            // the index still skips its four characters.
                            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, i + emojiStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            CoolLED.reportError(e);
                        }
                        i = i + 3;
                    } else {
                        j++;
                        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getColorWithColorData(lists.get(j)));
                        // For the last character the end is the string length, which still covers
                        // that one character.
                        if (i < string.length() - 1) {
                            spannableString.setSpan(foregroundSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableString.setSpan(foregroundSpan, i, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    j++;
                    ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getColorWithColorData(lists.get(j)));
                    if (i < string.length() - 1) {
                        spannableString.setSpan(foregroundSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(foregroundSpan, i, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            for (int i = 0; i < string.length(); i++) {
                j++;
                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(getColorWithColorData(lists.get(j)));
                if (i < string.length() - 1) {
                    spannableString.setSpan(foregroundSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(foregroundSpan, i, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(spannableString);
    }

    /**
     * Concatenates the item texts and lets ExpressionUtil build the emoji-styled text, with no
     * per-character colours.
     */
    public static void setTextViewWithEmojis(TextView textView, TextEmojiItems textEmojiItems, String pattenStr) {
        String string = " ";
        for (TextEmojiItem textEmojiItem : textEmojiItems.textEmojiItems) {
            string += textEmojiItem.text;
        }
        // trim removes the leading space added above, along with any whitespace at either end of
        // the joined item texts.
        string = string.trim();
        CLog.i(TAG, "setTextViewWithEmojis>>>" + string);

        CharSequence calls = ExpressionUtil.getExpressionString(textView.getContext(), string, (int) textView.getTextSize(), pattenStr);
        textView.setText(calls);
    }

    public static void setTextViewWithColorData(TextView textView, List<String> colorData) {
        textView.setTextColor(getColorWithColorData(colorData));
    }

    /**
     * List.equals compares entries one by one, so any list with the same three strings matches,
     * not only these constants. An unmatched list returns 0.
     */
    public static int getColorWithColorData(List<String> colorData) {
        if (colorData.equals(BLACK)) {
            return CoolLED.getInstance().color(android.R.color.black);
        } else if (colorData.equals(RED)) {
            return CoolLED.getInstance().color(R.color.color_ff0000);
        } else if (colorData.equals(PURPLE)) {
            return CoolLED.getInstance().color(R.color.color_ff00ff);
        } else if (colorData.equals(YELLOW)) {
            return CoolLED.getInstance().color(R.color.color_ffff00);
        } else if (colorData.equals(GREEN)) {
            return CoolLED.getInstance().color(R.color.color_00ff00);
        } else if (colorData.equals(BLUE)) {
            return CoolLED.getInstance().color(R.color.color_0000ff);
        } else if (colorData.equals(CYAN)) {
            return CoolLED.getInstance().color(R.color.color_00ffff);
        } else if (colorData.equals(WHITE)) {
            return CoolLED.getInstance().color(android.R.color.white);
        } else if (colorData.equals(BLACK)) {
            return CoolLED.getInstance().color(android.R.color.black);
        }
        return 0;
    }

    /**
     * Checks white before the other colours, and the first resource whose colour int equals the
     * argument wins. It returns the shared constant list, or null when no colour matches.
     */
    public static List<String> getColorDataWithColor(int color) {
        if (color == CoolLED.getInstance().color(android.R.color.black)) {
            return BLACK;
        } else if (color == CoolLED.getInstance().color(android.R.color.white)) {
            return WHITE;
        } else if (color == CoolLED.getInstance().color(R.color.color_00ffff)) {
            return CYAN;
        } else if (color == CoolLED.getInstance().color(R.color.color_0000ff)) {
            return BLUE;
        } else if (color == CoolLED.getInstance().color(R.color.color_00ff00)) {
            return GREEN;
        } else if (color == CoolLED.getInstance().color(R.color.color_ffff00)) {
            return YELLOW;
        } else if (color == CoolLED.getInstance().color(R.color.color_ff00ff)) {
            return PURPLE;
        } else if (color == CoolLED.getInstance().color(R.color.color_ff0000)) {
            return RED;
        }
        return null;
    }

}
