/*
 * Splits typed text into per-character items in which four-character codes such as "f012" become
 * emoji glyphs, and renders such items back into TextViews as image spans and coloured characters.
 * A lazily created singleton starts two background tasks on construction: one builds the glyph
 * draw lists with 16 and 16 arguments, the other parses the emotion definitions from an asset XML
 * and resolves each drawable id by reflection. getTextEmojiItems waits on the first task through
 * getDrawListDatas before it reads a glyph, while getEmotions returns whatever the second task has
 * stored so far, null until then. Colours travel as three-entry lists of "00" or "01" and are
 * converted to and from Android colour ints.
 */
package com.dorvevo.led1248.light.emoji;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextEmojiManager1632 extends TextEmojiManager {

    private static final String TAG = "TextEmojiManager1632";
    /**
     * EMOJIS_FILE_NAME. 文件要放在Assets下.
     */
    public static final String EMOJIS_FILE_NAME = "emotions_1632.xml";

    /**
     * PATTEN_STR. 匹配Emojis的正则表达式.
     */
    public static final String PATTEN_STR = "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]";

    /**
     * mInstance. 单例实例.
     */
    private static volatile TextEmojiManager1632 mInstance;

    /**
     * getInstance. 返回单例.
     */
    public static TextEmojiManager1632 getInstance() {
        // The outer check skips locking once an instance exists. The inner check under the lock
        // stops two threads that both saw null from each building one. volatile makes the finished
        // object visible to other threads.
        if (mInstance == null) {
            synchronized (TextEmojiManager1632.class) {
                if (mInstance == null) {
                    mInstance = new TextEmojiManager1632();
                }
            }
        }
        return mInstance;
    }

    /**
     * Set by the second task in initEmoji. It is null until that task has parsed the asset and
     * stays null if opening or parsing fails.
     */
    List<Emotion> mEmotions;

    /**
     * Glyph data from the first background task; it is the only input to mDrawListDatas.
     */
    LightUtils.ListIconData mListIconData;

    /**
     * Per-emoji draw lists. Read them through getDrawListDatas so the caller waits for the task
     * that writes this field.
     */
    DrawView.DrawListDatas mDrawListDatas;

    /**
     * Handle of the task that fills mListIconData and mDrawListDatas; getDrawListDatas blocks on
     * it.
     */
    private Future<?> mDrawListFuture;

    /**
     * TextEmojiManager构造函数. 初始化emojis集合.
     */
    public TextEmojiManager1632() {
        // Returns at once: both loads run on the shared executor, so the fields are filled some
        // time after construction.
        initEmoji();
    }

    /**
     * initEmoji. 初始化Emoji集合.
     */
    public void initEmoji() {
        // Runs independently of the second task below, with no ordering between them; only this
        // task's Future is kept, so nothing waits for mEmotions.
        mDrawListFuture = CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                //获取发送的list文字转图片
                mListIconData = Light1632Utils.getListIconDataForEmoji(CoolLED.getInstance(), 16, 16);
                mDrawListDatas = new DrawView.DrawListDatas(Light1632Utils.getDrawListDatas(mListIconData, 16, 16));
                CLog.i(TAG, "mDrawListDatas>>>"+mDrawListDatas.toString());
            }
        });
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    try (InputStream inputStream = CoolLED.getInstance().getResources().getAssets().open(EMOJIS_FILE_NAME)) {
                        mEmotions = XmlUtil.getEmotions(inputStream);
                    }
                    // The loop sits inside the try, so the first name that cannot be resolved
                    // stops the loop and leaves later emotions without an image id.
                    for (Emotion emotion : mEmotions) {
                        // Reads the static int field of R.drawable named exactly like the emotion;
                        // a name with no such field throws NoSuchFieldException, which is reported
                        // below.
                        int imageId = R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class);
                        emotion.setImageId(imageId);
                    }
                } catch (Exception ex) {
                    CoolLED.reportError(ex);
                }
                CLog.i(TAG, "emojis>>>" + mEmotions.toString());
            }
        });

    }

    /**
     * getEmotions. 获取emojis集合.
     */
    public List<Emotion> getEmotions() {
        return mEmotions;
    }

    /**
     * Blocks until the draw-list task has finished. On interrupt it restores the thread's
     * interrupt flag, and on a task failure it reports the error; in both cases it returns the
     * field as it stands, which may still be null.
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

    /**
     * setTextWithEmotion. 把选中的emoji显示到EditView中.
     * @param position 点击的emoji的position.
     * @param v EditView.
     * @param emotion 选中的emoji的.
     */
    public static void setTextWithEmotion(int position, EditText v, Emotion emotion) {
        CLog.i(TAG, "setTextWithEmotion>>>"+ emotion.toString());
        int index = v.getSelectionStart();
        try {
            int resId = R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class);
            //获取表情图片
            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(resId);
            int textSize = (int) v.getTextSize();
            // Scales the image to a square as tall as the current text size, so the emoji lines up
            // with the surrounding characters.
            drawable.setBounds(0, 0, textSize, textSize);
            //在指定位置插入指定图片
            String emojiName = "f";
            // Turns the zero-based position into a one-based code padded to three digits: position
            // 0 gives "f001", position 11 gives "f012", and position 149 gives "f150".
            if (position+1<10) {
                emojiName += "00" + (position + 1);
            } else if (position + 1 < 100) {
                emojiName += "0" + (position + 1);
            } else {
                emojiName += (position + 1);
            }
            SpannableString spanString = new SpannableString(emojiName);
            // The span covers all four characters, so the editor shows one image while the
            // underlying text keeps the code that getTextEmojiItems parses later.
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spanString.setSpan(span, 0, emojiName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //将选择的表情图片插入到指定位置
            v.getText().insert(index, spanString);
        } catch (Exception ex) {
            CoolLED.reportError(ex);
        }
    }

    /**
     * getTextEmojiItems. 根据输入的内容，获取包含Emoji的列表.
     * @param content 输入的原始内容.
     * @param pattern 匹配EmojiItem的正则表达式.
     */
    public List<TextEmojiManager.TextEmojiItem> getTextEmojiItems(String content,String pattern) {
        // Case-insensitive, so "F012" is treated the same as "f012".
        Pattern patten = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        List<TextEmojiManager.TextEmojiItem> textEmojiItems = new ArrayList<>();
        CLog.i(TAG, "getTextEmojiItems>>>"+content);
        // A string shorter than four characters cannot hold a code, so every character becomes
        // white text.
        if (content.length() >= 4) {
            for (int i = 0; i < content.length(); i++) {
                // A four-character window starts only while four characters remain, so the last
                // three positions always become plain text.
                if (i<=content.length()-4) {
                    String symbol0 = String.valueOf(content.charAt(i));
                    String symbol1 = String.valueOf(content.charAt(i + 1));
                    String symbol2 = String.valueOf(content.charAt(i + 2));
                    String symbol3 = String.valueOf(content.charAt(i + 3));
                    String name = symbol0 + symbol1 + symbol2 + symbol3;
                    Matcher matcher = patten.matcher(name);
                    // Besides the match, the three characters after the first must read as a
                    // number above zero, so "f000" stays text.
                    if (matcher.find() && Integer.valueOf(symbol1 + symbol2 + symbol3) > 0) {
                        //判定为emoji
                        int value = Integer.valueOf(symbol1 + symbol2 + symbol3);
                        TextEmojiManager.TextEmojiItem textEmojiItem = new TextEmojiManager.TextEmojiItem();
                        textEmojiItem.isText = false;
                        textEmojiItem.text = name;
                        textEmojiItem.imageName = name;
                        // The number after "f" picks a glyph by position, one-based: "f012" gives
                        // value 12 and reads entry 11. mDrawListDatas is filled by a background
                        // task from initEmoji, so this waits until that task has finished.
                        textEmojiItem.listData = getDrawListDatas().data.get(value - 1).listDatas.get(0);
                        CLog.i(TAG, "textEmojiItem is Emojiti>>>"+textEmojiItem.toString());
                        textEmojiItems.add(textEmojiItem);
                        // With the loop's own increment this consumes four characters. For
                        // "af012b": i=0 gives text "a", i=1 matches "f012" and jumps to 5, and i=5
                        // gives text "b".
                        i = i + 3;
                    } else {
                        //判定为text
                        String symbol = String.valueOf(content.charAt(i));
                        TextEmojiManager.TextEmojiItem textEmojiItem = new TextEmojiManager.TextEmojiItem();
                        textEmojiItem.isText = true;
                        textEmojiItem.text = symbol;
                        // Every text item starts white, with WHITE as its colour data and
                        // deviceType 3.
                        textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                        textEmojiItem.colors = WHITE;
                        textEmojiItem.deviceType = 3;
                        CLog.i(TAG, "textEmojiItem is text>>>"+textEmojiItem.toString());
                        textEmojiItems.add(textEmojiItem);
                    }
                } else {
                    String symbol = String.valueOf(content.charAt(i));
                    TextEmojiManager.TextEmojiItem textEmojiItem = new TextEmojiManager.TextEmojiItem();
                    textEmojiItem.isText = true;
                    textEmojiItem.text = symbol;
                    textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                    textEmojiItem.colors = WHITE;
                    textEmojiItem.deviceType = 3;
                    CLog.i(TAG, "textEmojiItem is text>>>"+textEmojiItem.toString());
                    textEmojiItems.add(textEmojiItem);
                }
            }
        } else {
            for (int i = 0; i < content.length(); i++) {
                String symbol = String.valueOf(content.charAt(i));
                TextEmojiManager.TextEmojiItem textEmojiItem = new TextEmojiManager.TextEmojiItem();
                textEmojiItem.isText = true;
                textEmojiItem.text = symbol;
                textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                textEmojiItem.colors = WHITE;
                textEmojiItem.deviceType = 3;
                CLog.i(TAG, "textEmojiItem is text>>>"+textEmojiItem.toString());
                textEmojiItems.add(textEmojiItem);
            }
        }
        return textEmojiItems;
    }

    /**
     * setTextViewWithColorTextAndEmojis. 根据EmojiItems给TextView各个字符设置颜色和图片信息.
     * @param v 需要设置的TextView.
     * @param textEmojiItems 数据源.
     */
    public static void setTextViewWithColorTextAndEmojis(TextView v, List<TextEmojiManager.TextEmojiItem> textEmojiItems,String pattern) {
        List<List<String>> colors = new ArrayList<>();
        // Starting with a space and dropping it afterwards leaves just the joined item texts.
        String preContent = " ";
        for (TextEmojiManager.TextEmojiItem textItem : textEmojiItems) {
            preContent += textItem.text;
            if (textItem.isText) {
                colors.add(textItem.colors);
            }
        }
        preContent=preContent.substring(1);
        CLog.i(TAG, "setTextViewWithColorTextAndEmojis>>>"+preContent);
        SpannableString spannableString = new SpannableString(preContent);
        // Index into colors; it is incremented before each use, so the first text character reads
        // entry 0.
        int j = -1;
        if (preContent.length() >= 4) {
            for (int i = 0; i < preContent.length(); i++) {
                if (i<=preContent.length()-4) {
                    String symbol0 = String.valueOf(preContent.charAt(i));
                    String symbol1 = String.valueOf(preContent.charAt(i + 1));
                    String symbol2 = String.valueOf(preContent.charAt(i + 2));
                    String symbol3 = String.valueOf(preContent.charAt(i + 3));
                    String name = symbol0 + symbol1 + symbol2 + symbol3;
                    if (ExpressionUtil.matchEmotion(name,pattern)) {
                        try {
                            int resId = R.drawable.class.getDeclaredField(name).getInt(R.drawable.class);
                            //获取表情图片
                            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(resId);
                            int textSize = (int) v.getTextSize();
                            drawable.setBounds(0, 0, textSize, textSize);
                            //在指定位置插入指定图片
                            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                            // Covers the four code characters [i, i+4) with one image.
                            spannableString.setSpan(span, i, i + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } catch (Exception ex) {
                            // If the drawable lookup fails, the four characters are still skipped
                            // below; they get no colour span, and j does not advance for them.
                            CoolLED.reportError(ex);
                        }
                        i = i + 3;
                    } else {
                        j++;
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColorWithColorData(colors.get(j)));
                        if (i < preContent.length()-1)
                            spannableString.setSpan(colorSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        else
                            spannableString.setSpan(colorSpan, i, preContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    j++;
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColorWithColorData(colors.get(j)));
                    if (i < preContent.length()-1)
                        spannableString.setSpan(colorSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    else
                        spannableString.setSpan(colorSpan, i, preContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            // A string of fewer than four characters cannot hold a code, so every character is
            // coloured in turn.
            for (int i = 0; i < preContent.length(); i++) {
                j++;
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColorWithColorData(colors.get(j)));
                if (i < preContent.length()-1)
                    spannableString.setSpan(colorSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                else
                    spannableString.setSpan(colorSpan, i, preContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        v.setText(spannableString);
    }

    /**
     * setTextViewWithEmojis. 根据EmojiItems给TextView设置图片信息.
     * @param v 需要设置的TextView.
     * @param textEmojiItems 数据源.
     */
    public static void setTextViewWithEmojis(TextView v, TextEmojiManager.TextEmojiItems textEmojiItems,String pattern) {
        // The leading space is trimmed away. trim also removes whitespace at either end of the
        // joined item texts: items " " and "a" end up as "a".
        String preContent = " ";
        for (TextEmojiManager.TextEmojiItem textItem : textEmojiItems.textEmojiItems) {
            preContent += textItem.text;
        }
        preContent=preContent.trim();
        CLog.i(TAG, "setTextViewWithEmojis>>>"+preContent);
        // ExpressionUtil builds the spanned string from the joined codes, sized to the view's text
        // size and matched with the given pattern.
        v.setText(ExpressionUtil.getExpressionString(
                v.getContext(),
                preContent,
                (int) v.getTextSize(),
                pattern));
    }


    /**
     * setTextViewWithColorData. 根据colorData设置TextView的颜色.
     * @param v 需要设置的TextView.
     * @param colors 数据源.
     */
    public static void setTextViewWithColorData(TextView v, List<String> colors) {
        // Unknown colour data yields 0, which is a fully transparent colour int.
        v.setTextColor(getColorWithColorData(colors));
    }

    /**
     * getColorWithColorData. 获取Colors的颜色数据.
     */
    public static int getColorWithColorData(List<String> data){
        // List.equals compares elements in order, so any list holding the same three strings
        // matches, not only these constants. Data that matches none gives 0.
        if (data.equals(BLACK)) {
            return CoolLED.getInstance().color(android.R.color.black);
        } else if (data.equals(RED)) {
            return CoolLED.getInstance().color(R.color.color_ff0000);
        } else if (data.equals(PURPLE)) {
            return CoolLED.getInstance().color(R.color.color_ff00ff);
        } else if (data.equals(YELLOW)) {
            return CoolLED.getInstance().color(R.color.color_ffff00);
        } else if (data.equals(GREEN)) {
            return CoolLED.getInstance().color(R.color.color_00ff00);
        } else if (data.equals(BLUE)) {
            return CoolLED.getInstance().color(R.color.color_0000ff);
        } else if (data.equals(CYAN)) {
            return CoolLED.getInstance().color(R.color.color_00ffff);
        } else if (data.equals(WHITE)) {
            return CoolLED.getInstance().color(android.R.color.white);
        }else if (data.equals(BLACK)) {
            return CoolLED.getInstance().color(android.R.color.black);
        } else {
           return 0;
        }
    }

    /**
     * getColorDataWithColor. 根据colorId获取ColorData型的颜色值.
     */
    public static List<String> getColorDataWithColor(int color) {
        // Compares resolved colour ints in this order and returns the first constant that matches;
        // any other colour gives null.
        if (color == CoolLED.getInstance().color(android.R.color.black))
            return BLACK;
        else if (color == CoolLED.getInstance().color(android.R.color.white))
            return WHITE;
        else if (color == CoolLED.getInstance().color(R.color.color_00ffff))
            return CYAN;
        else if (color == CoolLED.getInstance().color(R.color.color_0000ff))
            return BLUE;
        else if (color == CoolLED.getInstance().color(R.color.color_00ff00))
            return GREEN;
        else if (color == CoolLED.getInstance().color(R.color.color_ffff00))
            return YELLOW;
        else if (color == CoolLED.getInstance().color(R.color.color_ff00ff))
            return PURPLE;
        else if (color == CoolLED.getInstance().color(R.color.color_ff0000))
            return RED;
        else
            return null;
    }

    /**
     * Each constant is an anonymous ArrayList with an instance initializer. The entries are the
     * red, green and blue channels in that order, with "01" meaning the channel is on, as the
     * mapping in getColorWithColorData shows. The lists are public and mutable, and changing one
     * would change every equality check above.
     */
    public static final List<String> BLACK = new ArrayList<String>(){{
        add("00");
        add("00");
        add("00");
    }};

    public static final List<String> RED = new ArrayList<String>(){{
        add("01");
        add("00");
        add("00");
    }};

    public static final List<String> PURPLE = new ArrayList<String>(){{
        add("01");
        add("00");
        add("01");
    }};

    public static final List<String> YELLOW = new ArrayList<String>(){{
        add("01");
        add("01");
        add("00");
    }};

    public static final List<String> GREEN = new ArrayList<String>(){{
        add("00");
        add("01");
        add("00");
    }};

    public static final List<String> BLUE = new ArrayList<String>(){{
        add("00");
        add("00");
        add("01");
    }};

    public static final List<String> CYAN = new ArrayList<String>(){{
        add("00");
        add("01");
        add("01");
    }};

    /**
     * The default colour data given to every text item built by getTextEmojiItems.
     */
    public static final List<String> WHITE = new ArrayList<String>(){{
        add("01");
        add("01");
        add("01");
    }};

}
