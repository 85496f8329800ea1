/*
 * Keeps one lazily created instance that loads emoji data on two background tasks: 16 by 16 draw
 * data for each emoji, and an emotion list read from an XML asset whose names are turned into
 * drawable ids by reflection. getTextEmojiItems scans a string four characters at a time. It turns
 * each matching, nonzero code into an emoji item backed by that draw data and every other
 * character into a white text item. The static helpers go the other way, joining items back into a
 * string and showing it in a TextView or EditText, with image spans for codes and color spans for
 * text. They also convert between three-entry color lists and color values.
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
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
1664 灯板使用
 ***/
public class TextEmojiManager1664 extends TextEmojiManager {

    private static final String TAG = "TextEmojiManager1664";

    /**
     * 表情解析正则
     */
    public static final String PATTEN_STR = "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]";

    /**
     * 配置文件名
     */
    public static final String EMOJIS_FILE_NAME = "emotions_1664.xml";

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private static volatile TextEmojiManager1664 mInstance;

    /**
     * Icon data produced by the first background task and used only to build mDrawListDatas; it is
     * null until that task runs.
     */
    LightUtils.ListIconData mListIconData;
    /**
     * Per-emoji draw data, read through getDrawListDatas, which waits for the task first;
     * getTextEmojiItems looks up entry number code minus one.
     */
    DrawView.DrawListDatas mDrawListDatas;
    /**
     * Handle to the draw-data task, kept so getDrawListDatas can block until it finishes; the
     * emotion task has no such handle.
     */
    private Future<?> mDrawListFuture;

    /**
     * Emotions read from the asset, each given its drawable id; stays null if the asset cannot be
     * read, and later entries keep no id if one reflection lookup throws.
     */
    List<Emotion> mEmotions;

    /**
     * The first check skips locking once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each constructing one.
     */
    public static TextEmojiManager1664 getInstance() {
        if (null == mInstance) {
            synchronized (TextEmojiManager1664.class) {
                if (null == mInstance) {
                    mInstance = new TextEmojiManager1664();
                }
            }
        }
        return mInstance;
    }

    /**
     * The constructor is public, so any instance made directly starts its own pair of loading
     * tasks.
     */
    public TextEmojiManager1664() {
        initEmoji();
    }

    /**
     * Loads the emoji data on two background tasks. Both fields stay null until their task
     * finishes, so callers of getEmotions depend on that loading having completed, while
     * getTextEmojiItems waits for the draw data.
     */
    public void initEmoji() {
        // The future is stored before the task can be awaited, so getDrawListDatas always has
        // something to wait on once construction returns.
        mDrawListFuture = CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override public void run() {
                //获取文字和图形数据
                mListIconData = Light1664Utils.getListIconDataForEmoji(CoolLED.getInstance(), 16, 16);
                mDrawListDatas = new DrawView.DrawListDatas(Light1664Utils.getDrawListDatas(mListIconData, 16, 16));

                CLog.i(TAG, "mDrawListDatas>>>" + mDrawListDatas.toString());
            }
        });

        // Nothing waits for this task, so getEmotions may return null or a list whose ids are
        // still being set.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override public void run() {

                try {
                    try (InputStream is = CoolLED.getInstance().getResources().getAssets().open(EMOJIS_FILE_NAME)) {
                        mEmotions = XmlUtil.getEmotions(is);
                    }
                    // Each emotion's name must equal a field of R.drawable; getInt ignores its
                    // argument for a static field, and a missing name throws NoSuchFieldException,
                    // which ends the loop.
                    Class drawable = R.drawable.class;
                    for (Emotion model : mEmotions) {
                        Field field = drawable.getDeclaredField(model.name);
                        model.setImageId(field.getInt(R.drawable.class));
                    }
                } catch (Exception e) {
                    CoolLED.reportError(e);
                }

                CLog.i(TAG, "emojis>>>" + mEmotions.toString());
            }
        });
    }

    /**
     * Returns the field as it stands, without waiting for the loading task.
     */
    public List<Emotion> getEmotions() {
        return mEmotions;
    }

    /**
     * Blocks until the draw-data task completes. On interrupt it restores the interrupt flag, and
     * on task failure it reports the error; either way it then returns the field as it stands,
     * which may be null.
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
     * 编辑框获取表情
     *
     * @param position
     *            表情序号（从0开始）
     * @param ed_textEditText
     *            输入框
     * @param emotion
     *            表情
     */
    public static void setTextWithEmotion(int position, EditText ed_textEditText, Emotion emotion) {

        // The emotion must be non-null, since its toString is called before anything else.
        CLog.i(TAG, "setTextWithEmotion>>>" + emotion.toString());
        // The cursor is read before any change, so the code is inserted where the caret was.
        int cursor = ed_textEditText.getSelectionStart();
        try {
            Field field = R.drawable.class.getDeclaredField(emotion.getName());
            int resourceId = field.getInt(R.drawable.class);
            Drawable d = CoolLED.getInstance().getResources().getDrawable(resourceId);
            int textSize = (int) ed_textEditText.getTextSize();
            // Sized as a square with the edit text's text size, so the image fills one line
            // height.
            d.setBounds(0, 0, textSize, textSize);

            // The position is zero-based but codes start at one. Padding gives four characters:
            // position 4 becomes f005, 41 becomes f042, 120 becomes f121.
            position += 1;
            String emoji_text;

            // 表情编码补齐为四位：f + 三位序号
            if (position < 10) {
                emoji_text = "f00" + position;
            } else if (position < 100) {
                emoji_text = "f0" + position;
            } else {
                emoji_text = "f" + position;
            }

            SpannableString ss = new SpannableString(emoji_text);

            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
            // The span covers the whole code, so the four characters show as one image while the
            // editable text still holds the code.
            ss.setSpan(span, 0, emoji_text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 编辑框插入文本
            ed_textEditText.getText().insert(cursor, ss);
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * 获取表情或色彩文本
     *
     * @param textData
     */
    public List<TextEmojiItem> getTextEmojiItems(String textData, String pattenStr) {

        // Case-insensitive, so F012 matches as well as f012.
        Pattern pattern = Pattern.compile(pattenStr, Pattern.CASE_INSENSITIVE);    //匹配的模式

        List<TextEmojiItem> textEmojiItems = new ArrayList<>();

        CLog.i(TAG, "getTextEmojiItems>>>" + textData);

        // A string shorter than four characters cannot hold a code, so each of its characters
        // becomes a text item.
        if (textData.length() >= 4) {
            for (int i = 0 ; i < textData.length(); i++) {
                // A window starts only where four characters remain, so the last three characters
                // are text unless a code covers them.
                if (i <= textData.length() - 4) {
                    String a = String.valueOf(textData.charAt(i));
                    String b = String.valueOf(textData.charAt(i + 1));
                    String c = String.valueOf(textData.charAt(i + 2));
                    String d = String.valueOf(textData.charAt(i + 3));

                    String pattenEmo = a + b + c + d;

                    Matcher m = pattern.matcher(pattenEmo);
                    // The value check runs only after find succeeds, and requiring it above zero
                    // keeps f000 as text. For example, in "af012b", a is text, the window f012
                    // becomes emoji 12 with draw entry 11, and then b is text.
                    if (m.find() && Integer.valueOf(b + c + d) > 0) {
                        int emojiIndex = Integer.valueOf(b+c+d);

                        TextEmojiItem item = new TextEmojiItem();
                        item.isText = false;
                        item.text = pattenEmo;
                        item.imageName = pattenEmo; //图片名直接是文字名

                        //文字的drawData
                        item.listData = getDrawListDatas().data.get(emojiIndex - 1).listDatas.get(0);

                        CLog.i(TAG, "textEmojiItem is Emojiti>>>" + item.toString());
                        textEmojiItems.add(item);
                        // Together with the loop increment, this moves past all four code
                        // characters.
                        i += 3;
                    } else {
                        String text = String.valueOf(textData.charAt(i));

                        TextEmojiItem item = new TextEmojiItem();
                        item.isText = true;
                        item.text = text;
                        // Plain characters always start white; callers change colors afterwards.
                        item.color = CoolLED.getInstance().color(android.R.color.white);
                        item.colors = WHITE;
                        item.deviceType = 7;

                        CLog.i(TAG, "textEmojiItem is text>>>" + item.toString());
                        textEmojiItems.add(item);
                    }
                } else {
                    String text = String.valueOf(textData.charAt(i));

                    TextEmojiItem item = new TextEmojiItem();
                    item.isText = true;
                    item.text = text;
                    item.color = CoolLED.getInstance().color(android.R.color.white);
                    item.colors = WHITE;
                    item.deviceType = 7;

                    CLog.i(TAG, "textEmojiItem is text>>>" + item.toString());
                    textEmojiItems.add(item);
                }
            }
        } else {
            for (int i = 0; i < textData.length(); i++) {
                String text = String.valueOf(textData.charAt(i));

                TextEmojiItem item = new TextEmojiItem();
                item.isText = true;
                item.text = text;
                item.color = CoolLED.getInstance().color(android.R.color.white);
                item.colors = WHITE;
                item.deviceType = 7;

                CLog.i(TAG, "textEmojiItem is text>>>" + item.toString());
                textEmojiItems.add(item);
            }
        }
        return textEmojiItems;
    }

    /**
     * 更新TextView显示
     *
     * @param textView
     * @param textEmojiItems
     * @param pattenStr
     */
    public static void setTextViewWithColorTextAndEmojis(TextView textView, List<TextEmojiItem> textEmojiItems, String pattenStr) {
        // Holds only the colors of text items, in order; the loop below uses one for each non-code
        // character.
        List<List<String>> colorDatas = new ArrayList<>();

        String text = " ";
        for (TextEmojiItem textEmojiItem : textEmojiItems) {
            text += textEmojiItem.text;

            if (textEmojiItem.isText) {
                colorDatas.add(textEmojiItem.colors);
            }
        }

        // Removes only the leading space used to start the join, so item whitespace keeps its color.
        text = text.substring(1);

        CLog.i(TAG, "setTextViewWithColorTextAndEmojis>>>" + text);

        //需要将text的值进行表情转化为图片替代

        SpannableString ss = new SpannableString(text);

        // Starts at -1 so the first increment selects index 0.
        int colorDataIndex = -1;

        if (text.length() >= 4) {
            for (int i = 0; i < text.length(); i++) {
                if (i <= text.length() - 4) {
                    String a = String.valueOf(text.charAt(i));
                    String b = String.valueOf(text.charAt(i + 1));
                    String c = String.valueOf(text.charAt(i + 2));
                    String d = String.valueOf(text.charAt(i + 3));

                    String embText = a + b + c + d;
                    // Code detection here uses the caller's pattern through ExpressionUtil, not
                    // the nonzero rule in getTextEmojiItems.
                    if (ExpressionUtil.matchEmotion(embText, pattenStr)) {
                        try {
                            // The drawable field must be named exactly as the four characters of
                            // the code.
                            Field field = R.drawable.class.getDeclaredField(embText);
                            int resourceId = field.getInt(R.drawable.class);

                            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(resourceId);
                            int textSize = (int) textView.getTextSize();
                            drawable.setBounds(0, 0, textSize, textSize);

                            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                            // The image replaces all four code characters.
                            ss.setSpan(span, i, i + 4, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            CoolLED.reportError(e);
                        }
                        // colorDataIndex is not advanced for a code, because emoji items added no
                        // color.
                        i += 3;
                    } else {
                        colorDataIndex++;
                        // Each character not covered by a code takes the next color. So the number
                        // of such characters must equal the number of text items, which holds when
                        // every text item has one character.
                        ForegroundColorSpan span = new ForegroundColorSpan(getColorWithColorData
                                (colorDatas.get(colorDataIndex)));

                        // For the last character the end is text.length(), which equals i + 1
                        // there, so both branches span one character.
                        if (i < text.length() - 1) {
                            ss.setSpan(span, i, i + 1, Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            ss.setSpan(span, i, text.length(), Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    colorDataIndex++;
                    ForegroundColorSpan span = new ForegroundColorSpan(getColorWithColorData
                            (colorDatas.get(colorDataIndex)));

                    if (i < text.length() - 1) {
                        ss.setSpan(span, i, i + 1, Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        ss.setSpan(span, i, text.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            // Text shorter than four characters holds no code, so every character takes a color.
            for (int i = 0; i < text.length(); i++) {
                colorDataIndex++;
                ForegroundColorSpan span = new ForegroundColorSpan(getColorWithColorData
                        (colorDatas.get(colorDataIndex)));

                if (i < text.length() - 1) {
                    ss.setSpan(span, i, i + 1, Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    ss.setSpan(span, i, text.length(), Spannable
                            .SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        textView.setText(ss);
    }


    /**
     * 更新TextView显示
     * 文本带有表情图片
     *
     * @param textView
     * @param textEmojiItems
     * @param pattenStr
     */
    public static void setTextViewWithEmojis(TextView textView, TextEmojiItems textEmojiItems,
        String pattenStr) {

        // Unlike setTextViewWithColorTextAndEmojis, trim also removes leading and trailing
        // whitespace that came from the items.
        String text = " ";

        for (int i = 0; i < textEmojiItems.textEmojiItems.size(); i++) {
            TextEmojiItem textEmojiItem = textEmojiItems.textEmojiItems.get(i);
            text += textEmojiItem.text;
        }

        text = text.trim();

        CLog.i(TAG, "setTextViewWithEmojis>>>" + text);

        //需要将text的值进行表情转化为图片替代
        int textSize = (int) textView.getTextSize();

        // ExpressionUtil turns matching codes into images sized to the view's text size.
        CharSequence expressionString = ExpressionUtil.getExpressionString(textView.getContext(),
            text, textSize, pattenStr);

        textView.setText(expressionString);
    }

    /**
     * 更新TextView显示
     * 文本带有颜色
     *
     * @param textView
     * @param colorData
     */
    public static void setTextViewWithColorData(TextView textView, List<String> colorData) {
        // Unmatched color data gives 0, which as an ARGB value is fully transparent.
        int color = getColorWithColorData(colorData);

        textView.setTextColor(color);
    }

    /**
     * 将颜色数据获取对应颜色色值
     *
     * @param colorDatas
     * @return
     */
    public static int getColorWithColorData(List<String> colorDatas) {
        // List.equals compares the elements, so any list with the same three strings in order
        // matches, not only these constants; the first match wins.
        if (colorDatas.equals(BLACK)) {
            return CoolLED.getInstance().color(android.R.color.black);
        }

        if (colorDatas.equals(RED)) {
            return CoolLED.getInstance().color(R.color.color_ff0000);
        }

        if (colorDatas.equals(PURPLE)) {
            return CoolLED.getInstance().color(R.color.color_ff00ff);
        }

        if (colorDatas.equals(YELLOW)) {
            return CoolLED.getInstance().color(R.color.color_ffff00);
        }

        if (colorDatas.equals(GREEN)) {
            return CoolLED.getInstance().color(R.color.color_00ff00);
        }

        if (colorDatas.equals(BLUE)) {
            return CoolLED.getInstance().color(R.color.color_0000ff);
        }

        if (colorDatas.equals(CYAN)) {
            return CoolLED.getInstance().color(R.color.color_00ffff);
        }

        if (colorDatas.equals(WHITE)) {
            return CoolLED.getInstance().color(android.R.color.white);
        }

        if (colorDatas.equals(BLACK)) {
            return CoolLED.getInstance().color(android.R.color.black);
        }

        // Reached for any list not equal to one of the eight constants.
        return 0;
    }

    /**
     * 将颜色色值获取对应颜色数据
     *
     * @param color
     * @return
     */
    public static List<String> getColorDataWithColor(int color) {
        // Compares resolved color values, so a color only matches if it equals one of these eight
        // resources exactly; otherwise the result is null.
        if (color == CoolLED.getInstance().color(android.R.color.black)) {
            return BLACK;
        }

        if (color == CoolLED.getInstance().color(android.R.color.white)) {
            return WHITE;
        }

        if (color == CoolLED.getInstance().color(R.color.color_00ffff)) {
            return CYAN;
        }

        if (color == CoolLED.getInstance().color(R.color.color_0000ff)) {
            return BLUE;
        }

        if (color == CoolLED.getInstance().color(R.color.color_00ff00)) {
            return GREEN;
        }

        if (color == CoolLED.getInstance().color(R.color.color_ffff00)) {
            return YELLOW;
        }

        if (color == CoolLED.getInstance().color(R.color.color_ff00ff)) {
            return PURPLE;
        }

        if (color == CoolLED.getInstance().color(R.color.color_ff0000)) {
            return RED;
        }

        return null;
    }

    /**
     * Judging by the constants, the three entries are red, green and blue flags, "01" for on and
     * "00" for off; they are mutable anonymous ArrayList subclasses, so a change made through one
     * alters every later comparison.
     */
    public static final List<String> BLACK = new ArrayList<String>() {
        {
            add("00");
            add("00");
            add("00");
        }
    };

    /**
     * Only the first flag is on.
     */
    public static final List<String> RED = new ArrayList<String>() {
        {
            add("01");
            add("00");
            add("00");
        }
    };

    /**
     * The red and blue flags are on.
     */
    public static final List<String> PURPLE = new ArrayList<String>() {
        {
            add("01");
            add("00");
            add("01");
        }
    };

    /**
     * The red and green flags are on.
     */
    public static final List<String> YELLOW = new ArrayList<String>() {
        {
            add("01");
            add("01");
            add("00");
        }
    };

    /**
     * Only the second flag is on.
     */
    public static final List<String> GREEN = new ArrayList<String>() {
        {
            add("00");
            add("01");
            add("00");
        }
    };

    /**
     * Only the third flag is on.
     */
    public static final List<String> BLUE = new ArrayList<String>() {
        {
            add("00");
            add("00");
            add("01");
        }
    };

    /**
     * The green and blue flags are on.
     */
    public static final List<String> CYAN = new ArrayList<String>() {
        {
            add("00");
            add("01");
            add("01");
        }
    };

    /**
     * All three flags are on; getTextEmojiItems gives this list to every text item.
     */
    public static final List<String> WHITE = new ArrayList<String>() {
        {
            add("01");
            add("01");
            add("01");
        }
    };
}
