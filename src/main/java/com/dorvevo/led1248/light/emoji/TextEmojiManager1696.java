/*
 * Keeps one shared manager that turns text holding emoji codes such as "f012" into items and
 * styled views for the 1696 LED device. Building it starts two tasks on the app executor. One
 * builds 16x16 pixel data for the emoji icons. The other reads the emotion list from an asset XML
 * and resolves each drawable id by reflection. getTextEmojiItems splits input into
 * single-character text items and emoji items, and waits on the first task before it reads pixel
 * data. The static helpers render items back into a TextView with image and color spans, and
 * convert between color ints and three-flag red, green, blue lists.
 */
package com.dorvevo.led1248.light.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public class TextEmojiManager1696 extends TextEmojiManager {
    private static final String TAG = "TextEmojiManager1696";
    public static final String EMOJIS_FILE_NAME = "emotions_1696.xml";
    /**
     * Matches "f" plus three digits from 000 to 159: f0[0-9]{2} covers f000 to f099, and the f10x
     * to f15x groups cover f100 to f159. When this pattern is passed to getTextEmojiItems it is
     * compiled case-insensitively, so "F012" also counts.
     */
    public static final String PATTEN_STR = "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]";
    /**
     * Each color list holds red, green and blue flags in that order, "01" for on and "00" for off,
     * so YELLOW is red plus green. They are compared by content with List.equals, so any list
     * holding the same three strings matches.
     */
    public static final List<String> BLACK = new ArrayList<String>(){
        {
            add("00");
            add("00");
            add("00");
        }
    };
    public static final List<String> RED = new ArrayList<String>(){
        {
            add("01");
            add("00");
            add("00");
        }
    };
    public static final List<String> PURPLE = new ArrayList<String>(){
        {
            add("01");
            add("00");
            add("01");
        }
    };
    public static final List<String> YELLOW = new ArrayList<String>(){
        {
            add("01");
            add("01");
            add("00");
        }
    };
    public static final List<String> GREEN = new ArrayList<String>(){
        {
            add("00");
            add("01");
            add("00");
        }
    };
    public static final List<String> BLUE = new ArrayList<String>(){
        {
            add("00");
            add("00");
            add("01");
        }
    };
    public static final List<String> CYAN = new ArrayList<String>(){
        {
            add("00");
            add("01");
            add("01");
        }
    };
    public static final List<String> WHITE = new ArrayList<String>(){
        {
            add("01");
            add("01");
            add("01");
        }
    };

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile TextEmojiManager1696 mInstance;
    /**
     * Written by the first initEmoji task and read through getDrawListDatas, which waits on
     * mDrawListFuture first.
     */
    DrawView.DrawListDatas mDrawListDatas;
    /**
     * Assigned by the second initEmoji task, for which no future is kept, so getEmotions returns
     * null until that task has parsed the XML.
     */
    List<Emotion> mEmotions;
    LightUtils.ListIconData mListIconData;
    /**
     * Handle to the first initEmoji task, kept so readers can block until mDrawListDatas is set.
     */
    private Future<?> mDrawListFuture;

    public static TextEmojiManager1696 getInstance() {
        if (mInstance == null) {
            synchronized (TextEmojiManager1696.class) {
                if (mInstance == null) {
                    mInstance = new TextEmojiManager1696();
                }
            }
        }
        return mInstance;
    }

    /**
     * The constructor is public, so every direct construction starts its own pair of background
     * tasks, separate from the getInstance instance.
     */
    public TextEmojiManager1696(){
        initEmoji();
    }

    /**
     * Both tasks go to the same executor, and nothing orders one before the other. The icon data
     * is built at 16 by 16 pixels.
     */
    public void initEmoji() {
        mDrawListFuture = CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mListIconData = Light1696Utils.getListIconDataForEmoji(CoolLED.getInstance(), 16, 16);
                mDrawListDatas = new DrawView.DrawListDatas(Light1696Utils.getDrawListDatas(mListIconData, 16, 16));
                CLog.i(TAG, "mDrawListDatas>>>" + mDrawListDatas.toString());

            }
        });

        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // try-with-resources closes the asset stream once the emotions are parsed.
                    try (InputStream inStream = CoolLED.getInstance().getResources().getAssets().open(EMOJIS_FILE_NAME)) {
                        mEmotions = XmlUtil.getEmotions(inStream);
                    }
                    for(Emotion emotion: mEmotions){
                        // Each emotion name must equal a field in R.drawable. A missing name
                        // throws, the catch reports it and the loop stops, leaving later emotions
                        // without an image id.
                        int imageId = R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class);
                        emotion.setImageId(imageId);
                    }
                } catch (Exception e) {
                    CoolLED.reportError(e);
                }
                CLog.i(TAG, "emojis>>>" + mEmotions.toString());
            }
        });
    }

    public List<Emotion> getEmotions()
    {
        return mEmotions;
    }

    private DrawView.DrawListDatas getDrawListDatas() {
        try {
            // Blocks until the first initEmoji task ends. On interrupt the flag is restored, and
            // on a task failure the error is reported. Either way the field is returned as it
            // stands, which may still be null.
            mDrawListFuture.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            CoolLED.reportError(e);
        }
        return mDrawListDatas;
    }

    /**
     * 为edittext添加表情
     *
     * @param index
     * @param edit
     * @param emotion
     */
    public static void setTextWithEmotion(int index, EditText edit, Emotion emotion)
    {
        CLog.i(TAG, "setTextWithEmotion>>>" + emotion.toString());
        // The code is inserted at the selection start of the cursor.
        int start = edit.getSelectionStart();
        try
        {
            // The shown image comes from the emotion's name, while the inserted text is built from
            // index alone; the image is sized to a square of the current text size.
            int imageId = R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class);
            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(imageId);
            int size = (int) edit.getTextSize();
            drawable.setBounds(0, 0, size, size);
            String imageName;
            // index is zero-based and the code is padded to three digits: index 0 gives "f001",
            // index 11 gives "f012", index 99 gives "f100".
            if(index+1 < 10){
                imageName = "f00" + (index+1);
            }else if(index+1 < 100){
                imageName = "f0" + (index+1);
            }else{
                imageName = "f" + (index+1);
            }
            SpannableString spannableString = new SpannableString(imageName);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // The image span covers all four code characters so they show as one picture.
            // Exclusive edges keep text typed next to it out of the span.
            spannableString.setSpan(span, 0, imageName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            edit.getText().insert(start, spannableString);
        } catch (Exception e)
        {
            CoolLED.reportError(e);
        }
    }

    /**
     * Walks input left to right. Wherever four characters remain and they form a matching code
     * with a nonzero number, one emoji item is added and the code is skipped; every other
     * character becomes a white text item. For example "Af012b" gives "A", "f012", "b": at i 1 the
     * code matches, i becomes 4, and the loop step moves it to 5.
     */
    public List<TextEmojiItem> getTextEmojiItems(String input, String patten){
        Pattern pattern = Pattern.compile(patten, Pattern.CASE_INSENSITIVE);
        List<TextEmojiItem> textEmojiItems = new ArrayList<>();
        CLog.i(TAG, "getTextEmojiItems>>>" + input);
        // Inputs shorter than four characters can hold no code, so each character becomes text.
        if (input.length() >= "fxxx".length()) {
            for (int i = 0; i < input.length(); i++) {
                if (i <= input.length() - "fxxx".length()) {
                    String sf0 = String.valueOf(input.charAt(i));
                    String s0 = String.valueOf(input.charAt(i + 1));
                    String s1 = String.valueOf(input.charAt(i + 2));
                    String s2 = String.valueOf(input.charAt(i + 3));
                    String code = sf0 + s0 + s1 + s2;
                    // The pattern is searched in a four-character string, so any match spans the
                    // whole string. "f000" matches, but its number 0 sends it to the text branch.
                    if (pattern.matcher(code).find() && Integer.valueOf(s0 + s1 + s2) > 0) {
                        // The code's digits pick the emoji: "f012" gives key 12, which reads entry
                        // 11 of mDrawListDatas, once the first initEmoji task has finished.
                        int key = Integer.valueOf(s0 + s1 + s2);
                        TextEmojiItem textEmojiItem = new TextEmojiItem();
                        textEmojiItem.isText = false;
                        textEmojiItem.text = code;
                        textEmojiItem.imageName = code;
                        // Only the first frame, listDatas entry 0, of the chosen emoji's draw data
                        // is used.
                        textEmojiItem.listData = getDrawListDatas().data.get(key - 1).listDatas.get(0);
                        CLog.i(TAG, "textEmojiItem is Emojiti>>>" + textEmojiItem.toString());
                        textEmojiItems.add(textEmojiItem);

                        // Adding 3 here plus the loop's own step moves past all four code
                        // characters.
                        i = i + 3;
                    } else {
                        String text = String.valueOf(input.charAt(i));
                        TextEmojiItem textEmojiItem = new TextEmojiItem();
                        textEmojiItem.isText = true;
                        textEmojiItem.text = text;
                        // Text items get white both as a color int and as the WHITE flag list,
                        // along with deviceType 9.
                        textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                        textEmojiItem.colors = WHITE;
                        textEmojiItem.deviceType = 9;
                        CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                        textEmojiItems.add(textEmojiItem);
                    }
                } else {
                    // Characters in the last three positions cannot start a full code, so they are
                    // always text.
                    String text = String.valueOf(input.charAt(i));
                    TextEmojiItem textEmojiItem = new TextEmojiItem();
                    textEmojiItem.isText = true;
                    textEmojiItem.text = text;
                    textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                    textEmojiItem.colors = WHITE;
                    textEmojiItem.deviceType = 9;
                    CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                    textEmojiItems.add(textEmojiItem);
                }
            }
        } else {
            for (int i = 0; i < input.length(); i++) {
                String text = String.valueOf(input.charAt(i));
                TextEmojiItem textEmojiItem = new TextEmojiItem();
                textEmojiItem.isText = true;
                textEmojiItem.text = text;
                textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                textEmojiItem.colors = WHITE;
                textEmojiItem.deviceType = 9;
                CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                textEmojiItems.add(textEmojiItem);
            }
        }
        return textEmojiItems;
    }
    
    /**
     * Rebuilds the joined item text, then scans it again the way getTextEmojiItems did. Codes
     * become image spans, and every other character takes the next entry of colors, which holds
     * only the text items' colors in order. The count of non-code characters in the joined text
     * must equal the count of text items, or colors.get goes past the end.
     */
    public static void setTextViewWithColorTextAndEmojis(TextView edit, List<TextEmojiManager.TextEmojiItem> textEmojiItems, String patten) {
        List<List<String>> colors = new ArrayList<>();
        String src = " ";
        for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems) {
            src += textEmojiItem.text;
            if (textEmojiItem.isText)
                colors.add(textEmojiItem.colors);
        }
        // The leading space only seeds the string and is removed here; item text is kept whole.
        src = src.substring(1);
        CLog.i(TAG, "setTextViewWithColorTextAndEmojis>>>" + src);
        SpannableString spannableString = new SpannableString(src);

        // Starts at -1 so the first text character reads colors entry 0.
        int index = -1;
        if (src.length() >= "fxxx".length()) {
            for (int i = 0; i < src.length(); i++) {
                if (i <= src.length() - "fxxx".length()) {
                    String sf0 = String.valueOf(src.charAt(i));
                    String s0 = String.valueOf(src.charAt(i + 1));
                    String s1 = String.valueOf(src.charAt(i + 2));
                    String s2 = String.valueOf(src.charAt(i + 3));
                    String code = sf0 + s0 + s1 + s2;
                    // Here a code is recognised by ExpressionUtil.matchEmotion with the given
                    // pattern, and there is no nonzero check as in getTextEmojiItems.
                    if (ExpressionUtil.matchEmotion(code, patten)) {
                        int imageId = 0;
                        try {
                            imageId = R.drawable.class.getDeclaredField(code).getInt(R.drawable.class);
                            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(imageId);
                            int size = (int) edit.getTextSize();
                            drawable.setBounds(0, 0, size, size);
                            // The drawable is found by using the code itself as an R.drawable
                            // field name. If that fails, the error is reported and the four
                            // characters stay plain, with no color span.
                            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, i + "fxxx".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } catch (Exception e)
                        {
                            CoolLED.reportError(e);
                        }

                        i = i + 3;
                    } else {
                        index++;
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColorWithColorData(colors.get(index)));
                        // Both branches color exactly one character, since at the last index i + 1
                        // equals the length.
                        if (i < src.length() - 1)
                            spannableString.setSpan(colorSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        else
                            spannableString.setSpan(colorSpan, i, src.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    index++;
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColorWithColorData(colors.get(index)));
                    if (i < src.length() - 1)
                        spannableString.setSpan(colorSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    else
                        spannableString.setSpan(colorSpan, i, src.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

            }
        } else {
            // Short strings can hold no code, so each character takes the next color.
            for (int i = 0; i < src.length(); i++) {
                index++;
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColorWithColorData(colors.get(index)));
                if (i < src.length() - 1)
                    spannableString.setSpan(colorSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                else
                    spannableString.setSpan(colorSpan, i, src.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        edit.setText(spannableString);
    }

    /**
     * Joins the item texts and lets ExpressionUtil build the spanned text at the view's text size.
     * trim drops the seed space, and it also drops any whitespace at either end of the joined
     * text.
     */
    public static void setTextViewWithEmojis(TextView edit, TextEmojiItems textEmojiItems, String patten) {
        String src = " ";
        for (TextEmojiManager.TextEmojiItem textEmojiItem : textEmojiItems.textEmojiItems) {
            src += textEmojiItem.text;
        }
        src = src.trim();
        CLog.i(TAG, "setTextViewWithEmojis>>>" + src);
        edit.setText(ExpressionUtil.getExpressionString(edit.getContext(), src, (int) edit.getTextSize(), patten));
    }

    /**
     * @param edit
     * @param colorData
     */
    public static void setTextViewWithColorData(TextView edit, List<String> colorData) {
        // Colors the whole view with one color; a flag list that matches no constant gives 0.
        edit.setTextColor(getColorWithColorData(colorData));
    }

    /**
     * Checks the lists in order and returns the resource color of the first one whose flags match
     * by content. Any other list, such as one with only two entries, gives 0, which is a fully
     * transparent color int.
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
        } else if (colorData.equals(BLACK)){  // 黑色
            return CoolLED.getInstance().color(android.R.color.black);
        }
        return 0;
    }

    /**
     * @param color
     * @return
     */
    public static List<String> getColorDataWithColor(int color) {
        // Works the reverse way from getColorWithColorData: it resolves each resource color and
        // compares ints, then returns the shared static list itself. A color matching none gives
        // null, and if two resources resolve to the same int, the earlier check wins.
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
