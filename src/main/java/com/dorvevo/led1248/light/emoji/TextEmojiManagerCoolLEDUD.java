/*
 * Loads emoji data and emotion icons in the background, and converts between text that holds
 * four-character emoji tags such as i005 and lists of text and emoji items. The singleton's
 * constructor submits one load task to CoolLED's executor. That task fills four size-specific
 * emoji lists from JSON assets and the emotion list from an XML asset, and getTextEmojiItems
 * blocks on its future before reading the lists. Static helpers insert tags as image spans into an
 * EditText and render item lists into a TextView with a color per character. Other helpers convert
 * colors to and from a compact 4-bit hex form and flatten bitmaps into per-pixel draw items.
 */
package com.dorvevo.led1248.light.emoji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public class TextEmojiManagerCoolLEDUD extends TextEmojiManager {
    /**
     * Asset holding the emotion list parsed by XmlUtil; each entry's name is looked up as a field
     * of R.drawable.
     */
    public static final String EMOJIS_FILE_NAME = "emotions_3232_coolledm_coolledu_coolledud.xml";
    /**
     * Matches one four-character tag: i followed by 000 to 119. getTextEmojiItems matches it
     * case-insensitively and rejects i000, so usable keys run from 1 to 119.
     */
    public static final String PATTEN_STR = "i0[0-9]{2}|i10[0-9]|i11[0-9]";
    private static final String TAG = "TextEmojiManagerCoolLEDUD";
    /**
     * Volatile so the double-checked lock in getInstance never hands out a reference to a partly
     * constructed instance.
     */
    private static volatile TextEmojiManagerCoolLEDUD mInstance;
    /**
     * Written by the background task and read without waiting in getEmotions; it stays null until
     * the XML has been parsed.
     */
    List<Emotion> mEmotions;
    /**
     * Emoji lists for the 32, 16, 14 and 12 sizes, filled by the background task;
     * getTextEmojiItems indexes each from the end by tag number.
     */
    List<EmojiItem> listEmojiItems32;
    List<EmojiItem> listEmojiItems16;
    List<EmojiItem> listEmojiItems14;
    List<EmojiItem> listEmojiItems12;
    /**
     * Future of the load task submitted by initEmoji; awaitEmojiLoad blocks on it.
     */
    private volatile Future<?> mLoadFuture;

    /**
     * 单例模式
     */
    public static TextEmojiManagerCoolLEDUD getInstance() {
        // The unsynchronized check skips the lock once the instance exists, and the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (TextEmojiManagerCoolLEDUD.class) {
                if (mInstance == null) {
                    mInstance = new TextEmojiManagerCoolLEDUD();
                }
            }
        }
        return mInstance;
    }

    /**
     * Every constructed instance submits its own load task, and the constructor returns before any
     * list is filled.
     */
    public TextEmojiManagerCoolLEDUD() {
        initEmoji();
    }

    /**
     * Returns at once; the assets are read on the executor, and the Future is kept so readers can
     * wait for completion.
     */
    public void initEmoji() {
        // 初始化
        mLoadFuture = CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Any exception is caught and only logged, so the future completes normally even
                // when loading stops partway, and fields meant to be assigned after the failing
                // step are left unset.
                try {
                    Gson gson = new Gson();
                    String emoji32Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_3232.json");
                    String emoji16Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_1616.json");
                    String emoji14Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_1414.json");
                    String emoji12Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_1212.json");

                    ListEmojiItem listEmojiItem32 = gson.fromJson(emoji32Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis" + ">>>" + "listEmojiItem32" + ">>>" + listEmojiItem32.toString());
                    listEmojiItems32 = listEmojiItem32.data;

                    ListEmojiItem listEmojiItem16 = gson.fromJson(emoji16Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis" + ">>>" + "listEmojiItem16" + ">>>" + listEmojiItem16.toString());
                    listEmojiItems16 = listEmojiItem16.data;

                    ListEmojiItem listEmojiItem14 = gson.fromJson(emoji14Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis" + ">>>" + "listEmojiItem14" + ">>>" + listEmojiItem14.toString());
                    listEmojiItems14 = listEmojiItem14.data;

                    ListEmojiItem listEmojiItem12 = gson.fromJson(emoji12Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis" + ">>>" + "listEmojiItem12" + ">>>" + listEmojiItem12.toString());
                    listEmojiItems12 = listEmojiItem12.data;

                    // try-with-resources closes the asset stream once the XML has been parsed.
                    try (InputStream inputStream = CoolLED.getInstance().getResources().getAssets().open(EMOJIS_FILE_NAME)) {
                        mEmotions = XmlUtil.getEmotions(inputStream);
                    }
                    for (Emotion emotion : mEmotions) {
                        // Resolves the emotion's name by reflection to the int value of the
                        // R.drawable field with that name. An unknown name throws
                        // NoSuchFieldException, which ends the loop, so later emotions keep their
                        // unset image id.
                        emotion.setImageId(R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class));
                    }
                    CLog.i(TAG, "emojis" + ">>>" + mEmotions.toString());
                } catch (Exception e) {
                    CLog.i(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Does not wait for the load task, so it returns null if called before the XML has been
     * parsed.
     */
    public List<Emotion> getEmotions() {
        return mEmotions;
    }

    /**
     * Blocks the caller until the load task ends. On interrupt it restores the interrupt flag and
     * returns early, so the lists may not be filled yet; an ExecutionException is only logged.
     */
    private void awaitEmojiLoad() {
        try {
            mLoadFuture.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            CLog.i(TAG, e.getMessage());
        }
    }

    /**
     * Inserts the emotion's tag at the cursor, shown as its drawable at the text size. The tag
     * number is position + 1, so position is zero-based.
     */
    public static void setTextWithEmotion(int position, EditText edittext, Emotion emotion) {
        CLog.i(TAG, "setTextWithEmotion" + ">>>" + emotion.toString());
        // 获得当前光标的位置
        int iCursorIndexBeginMain = edittext.getSelectionStart();

        try {
            // The drawable is found through R.drawable reflection by the emotion's name; any
            // failure is reported and nothing is inserted.
            int iResId = R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class);
            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(iResId);
            int textSize = (int) edittext.getTextSize();

            // Square bounds the size of the text size in pixels make the icon as tall as a line of
            // text.
            drawable.setBounds(0, 0, textSize, textSize);

            String emotionTag = "";
            // Pads position + 1 to three digits: position 4 gives i005, position 9 gives i010 and
            // position 99 gives i100.
            if ((position + 1) < 10) {
                emotionTag = "i00" + (position + 1);
            } else if ((position + 1) < 100) {
                emotionTag = "i0" + (position + 1);
            } else {
                emotionTag = "i" + (position + 1);
            }

            SpannableString ss = new SpannableString(emotionTag);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // The image span covers all four tag characters. The Editable therefore still holds
            // the plain tag that getTextEmojiItems later parses, while the user sees only the
            // icon; exclusive edges keep text typed beside it out of the span.
            ss.setSpan(span, 0, emotionTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            edittext.getText().insert(iCursorIndexBeginMain, ss);
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * 从字符串中得到TextEmoji32Item数据
     */
    public List<TextEmoji32Item> getTextEmojiItems(String textOrEmoji, String pattenStr) {
        // CASE_INSENSITIVE lets I005 match as well; the number is parsed from the last three
        // characters either way.
        Pattern pattern1 = Pattern.compile(pattenStr, Pattern.CASE_INSENSITIVE);

        List<TextEmoji32Item> textEmoji32Items = new ArrayList<>();
        CLog.i(TAG, "getTextEmojiItems" + ">>>" + textOrEmoji);
        // A string shorter than four characters cannot hold a tag, so every character becomes a
        // text item.
        if (textOrEmoji.length() >= 4) {
            for (int i = 0; i < textOrEmoji.length(); i++) {
                // Only positions with three characters after them are tested, so the last three
                // characters always become text items.
                if (i <= (textOrEmoji.length() - 4)) {
                    String str1 = String.valueOf(textOrEmoji.charAt(i)) + String.valueOf(textOrEmoji.charAt(i + 1)) + String.valueOf(textOrEmoji.charAt(i + 2)) + String.valueOf(textOrEmoji.charAt(i + 3));
                    // With a four-character window and four-character alternatives, find() acts as
                    // a full match, and the 000 check drops i000 so the key is at least 1.
                    // Example: in ai005b the window at index 1 is i005, which gives key 5.
                    if (pattern1.matcher(str1).find() && !str1.endsWith("000")) {
                        String str2 = String.valueOf(textOrEmoji.charAt(i + 1)) + String.valueOf(textOrEmoji.charAt(i + 2)) + String.valueOf(textOrEmoji.charAt(i + 3));
                        // Leading zeros are dropped, so 005 parses to 5.
                        int key2 = Integer.valueOf(str2);
                        TextEmoji32Item textEmojiInfo = new TextEmoji32Item();
                        textEmojiInfo.isText = false;
                        textEmojiInfo.text = str1;
                        textEmojiInfo.imageName = str1;
                        // The lists are read from the end. With 119 entries, key 1 maps to index
                        // 118 and key 119 maps to index 0. The background load is waited for first.
                        awaitEmojiLoad();
                        textEmojiInfo.emojiData12 = listEmojiItems12.get((listEmojiItems12.size() - key2)).emojiData;
                        textEmojiInfo.emojiData14 = listEmojiItems14.get((listEmojiItems14.size() - key2)).emojiData;
                        textEmojiInfo.emojiData16 = listEmojiItems16.get((listEmojiItems16.size() - key2)).emojiData;
                        textEmojiInfo.emojiData32 = listEmojiItems32.get((listEmojiItems32.size() - key2)).emojiData;
                        CLog.i(TAG, "textEmojiInfo" + " is " + "emoji" + ">>>" + textEmojiInfo.toString());
                        textEmoji32Items.add(textEmojiInfo);
                        // Skips the rest of the tag; with the loop increment the next index is i +
                        // 4. In ai005b this moves from 1 to 5, so b is read next.
                        i = i + 3;
                    } else {
                        String str = String.valueOf(textOrEmoji.charAt(i));
                        TextEmoji32Item textEmojiInfo = new TextEmoji32Item();
                        textEmojiInfo.isText = true;
                        textEmojiInfo.text = str;
                        // Text items always carry red here; setTextViewWithColorTextAndEmojis
                        // later reads each item's color back for its character.
                        textEmojiInfo.color = Color.parseColor("#FF0000");
                        textEmojiInfo.deviceType = 8;
                        CLog.i(TAG, "textEmojiInfo" + " is " + "text" + ">>>" + textEmojiInfo.toString());
                        textEmoji32Items.add(textEmojiInfo);
                    }
                } else {
                    String str = String.valueOf(textOrEmoji.charAt(i));
                    TextEmoji32Item textEmojiInfo = new TextEmoji32Item();
                    textEmojiInfo.isText = true;
                    textEmojiInfo.text = str;
                    textEmojiInfo.color = Color.parseColor("#FF0000");
                    textEmojiInfo.deviceType = 8;
                    CLog.i(TAG, "textEmojiInfo" + " is " + "text" + ">>>" + textEmojiInfo.toString());
                    textEmoji32Items.add(textEmojiInfo);
                }
            }
        } else {
            for (int i = 0; i < textOrEmoji.length(); i++) {
                String str = String.valueOf(textOrEmoji.charAt(i));
                TextEmoji32Item textEmojiInfo = new TextEmoji32Item();
                textEmojiInfo.isText = true;
                textEmojiInfo.text = str;
                textEmojiInfo.color = Color.parseColor("#FF0000");
                textEmojiInfo.deviceType = 8;
                CLog.i(TAG, "textEmojiInfo" + " is " + "text" + ">>>" + textEmojiInfo.toString());
                textEmoji32Items.add(textEmojiInfo);
            }
        }
        return textEmoji32Items;
    }

    /**
     * Rebuilds the view from the item texts: tags become image spans, and each other character is
     * colored from a text item's color. Colors are queued in item order and used one per non-tag
     * character, so they line up only when each text item holds exactly one character, as
     * getTextEmojiItems produces.
     */
    public static void setTextViewWithColorTextAndEmojis(TextView textView, List<TextEmoji32Item> infos, String pattenStr) {
        List<List<String>> textColorList = new ArrayList<>();
        // The leading space is removed again by substring(1).
        String mAllText = " ";

        for (TextEmoji32Item info : infos) {
            mAllText += info.text;
            if (info.isText) {
                // Colors are kept in the 4-bit form from getColorDataWithColor, so each channel
                // loses its low four bits before display.
                textColorList.add(getColorDataWithColor(info.color));
            }
        }

        mAllText = mAllText.substring(1);

        CLog.i(TAG, "setTextViewWithColorTextAndEmojis" + ">>>" + mAllText);

        SpannableString spannableString = new SpannableString(mAllText);

        // index points at the last color used; it starts at -1 and is incremented before each
        // lookup.
        int index = -1;
        if (mAllText.length() >= 4) {
            for (int i = 0; i < mAllText.length(); i++) {
                if (i <= (mAllText.length() - 4)) {
                    String str1 = String.valueOf(mAllText.charAt(i))
                            + String.valueOf(mAllText.charAt(i + 1))
                            + String.valueOf(mAllText.charAt(i + 2))
                            + String.valueOf(mAllText.charAt(i + 3));
                    if (ExpressionUtil.matchEmotion(str1, pattenStr)) {
                        try {
                            // The drawable is looked up by the tag text itself, so tag i005 needs
                            // an R.drawable field named i005; on failure the error is reported and
                            // the tag stays plain text.
                            int iResId = R.drawable.class.getDeclaredField(str1).getInt(R.drawable.class);
                            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(iResId);

                            int textSize = (int) (textView.getTextSize());
                            drawable.setBounds(0, 0, textSize, textSize);
                            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), i, (i + 4), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            CoolLED.reportError(e);
                        }
                        // The four tag characters use no color entries, whether or not the
                        // drawable was found.
                        i = i + 3;
                    } else {
                        index += 1;
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColorWithColorData(textColorList.get(index)));
                        if (i < mAllText.length() - 1) {
                            spannableString.setSpan(foregroundColorSpan, i, (i + 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableString.setSpan(foregroundColorSpan, i, mAllText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    index += 1;
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColorWithColorData(textColorList.get(index)));
                    if (i < mAllText.length() - 1) {
                        spannableString.setSpan(foregroundColorSpan, i, (i + 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(foregroundColorSpan, i, mAllText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            // Text shorter than four characters gets a color on each character, with no tag check.
            for (int i = 0; i < mAllText.length(); i++) {
                index += 1;
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColorWithColorData(textColorList.get(index)));
                if (i < mAllText.length() - 1) {
                    spannableString.setSpan(foregroundColorSpan, i, (i + 1), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(foregroundColorSpan, i, mAllText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(spannableString);
    }

    /**
     * 从字符串中得到TextEmoji32Item数据并显示在TextView中
     */
    public static void setTextViewWithEmojis(TextView textView, String textOrEmoji, String pattenStr) {
        // Goes through the singleton, which waits for the emoji lists to load.
        List<TextEmoji32Item> infos = getInstance().getTextEmojiItems(textOrEmoji, pattenStr);
        String mAllText = " ";
        for (TextEmoji32Item info : infos) {
            mAllText += info.text;
        }
        // trim removes the leading space, and it also strips any whitespace at either end of the
        // joined text.
        mAllText = mAllText.trim();
        CLog.i(TAG, "setTextViewWithEmojis" + ">>>" + mAllText);
        textView.setText(ExpressionUtil.getExpressionString(textView.getContext(), mAllText, (int) textView.getTextSize(), pattenStr));
    }

    /**
     * 从TextEmoji32Items数据中得到文本数据并显示在TextView中
     */
    public static void setTextViewWithEmojis(TextView textView, TextEmoji32Items infos, String pattenStr) {
        // Unlike the String overload, this one neither parses nor waits for the emoji load; it
        // only joins the stored texts.
        String mAllText = " ";
        for (TextEmoji32Item info : infos.textEmojiItems) {
            mAllText += info.text;
        }
        mAllText = mAllText.trim();
        CLog.i(TAG, "setTextViewWithEmojis" + ">>>" + mAllText);
        textView.setText(ExpressionUtil.getExpressionString(textView.getContext(), mAllText, (int) textView.getTextSize(), pattenStr));
    }

    /**
     * 给TextView设置颜色
     */
    public static void setTextViewWithColorValue(TextView textView, int colorValue) {
        textView.setTextColor(colorValue);
    }

    /**
     * Reverses getColorDataWithColor by multiplying each 4-bit value by 16. Example: [0f, 00]
     * gives red 15 × 16 = 240 and green and blue 0, so rgb(240, 0, 0).
     */
    public static int getColorWithColorData(List<String> colorData) {
        int red = Integer.valueOf(colorData.get(0), 16) * 16;
        int green = Integer.valueOf(colorData.get(1).substring(0, 1), 16) * 16;
        int blue = Integer.valueOf(colorData.get(1).substring(1, 2), 16) * 16;

        return Color.rgb(red, green, blue);
    }

    /**
     * Keeps the top four bits of each channel as hex digits: red becomes 0 plus one digit, and
     * green and blue are packed into one two-character string. Example: #FF0000 gives red 255 / 16
     * = 15, so the result is [0f, 00].
     */
    public static List<String> getColorDataWithColor(int colorValue) {
        List<String> colorData = new ArrayList<>();

        int red = Color.red(colorValue) / 16;
        String value = Integer.toHexString(red);
        String str = Integer.toHexString(0) + value;
        colorData.add(str);
        int green = Color.green(colorValue) / 16;
        int blue = Color.blue(colorValue) / 16;
        str = Integer.toHexString(green) + Integer.toHexString(blue);
        colorData.add(str);
        return colorData;
    }

    /**
     * Parses with the TextEmojiManager32128 singleton rather than this class's instance, and
     * passes this class's tag pattern.
     */
    public static List<TextEmoji32Item> getTextEmojiItems(String textOrEmoji) {
        return TextEmojiManager32128.getInstance().getTextEmojiItems(textOrEmoji, PATTEN_STR);
    }

    /**
     * Turns the decoded resource into one draw item per pixel in row-major order. A 32 × 32 image
     * gives 1024 items, with pixel (x, y) at index y × width + x.
     */
    public static List<DrawView.DrawItem> getDrawItemsFromBitmap(int iResId) {
        List<DrawView.DrawItem> drawItems = new ArrayList<>();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Turning off density scaling keeps the bitmap at the resource's own pixel size, so the
        // item count matches the image.
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(CoolLED.getInstance().getResources(), iResId, options);

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                DrawView.DrawItem drawItem = new DrawView.DrawItem();
                drawItem.color = pixel;
                drawItem.data = "true";
                drawItems.add(drawItem);
            }
        }

        // The decoded bitmap is used only inside this method and is recycled once its pixels are
        // copied.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return drawItems;
    }

    /**
     * Does the same row-major conversion as the resource overload but recycles the caller's
     * bitmap, so that bitmap must not be used after this call.
     */
    public static List<DrawView.DrawItem> getDrawItemsFromBitmap(Bitmap bitmap) {
        List<DrawView.DrawItem> drawItems = new ArrayList<>();

        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                DrawView.DrawItem drawItem = new DrawView.DrawItem();
                drawItem.color = pixel;
                drawItem.data = "true";
                drawItems.add(drawItem);
            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return drawItems;
    }
}
