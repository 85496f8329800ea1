/*
 * Turns text that mixes ordinary characters with four-character emoji codes ("i" plus three
 * digits) into per-character items carrying pixel data for several LED sizes, and turns such items
 * back into styled Android text. A lazily created singleton starts a background task that fills
 * five size lists and the emotion list, then counts down a latch; getTextEmojiItems waits on that
 * latch before reading the lists. setTextWithEmotion writes codes into an EditText, the TextView
 * helpers render codes as image spans, and the remaining static helpers convert colors to and from
 * two hex strings and bitmaps to per-pixel items.
 */
package com.dorvevo.led1248.light.emoji;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.DrawView.DrawItem;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.FileUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextEmojiManagerCoolLEDU extends TextEmojiManager {
    private static final String TAG = TextEmojiManagerCoolLEDU.class.getSimpleName();
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile TextEmojiManagerCoolLEDU mInstance;

    /**
     * Creates the instance at most once, even when several threads make the first call together;
     * that first creation also starts the background emoji load through the constructor.
     */
    public static TextEmojiManagerCoolLEDU getInstance() {
        if (null == mInstance) {
            synchronized (TextEmojiManagerCoolLEDU.class) {
                if (null == mInstance) {
                    mInstance = new TextEmojiManagerCoolLEDU();
                }
            }
        }

        return mInstance;
    }


    /**
     * Each construction submits its own load task, so the latch and lists belong to that instance;
     * getInstance keeps this to one instance.
     */
    public TextEmojiManagerCoolLEDU() {
        initEmoji();
    }

    /**
     * 初始化表情数据
     */
    public void initEmoji() {
        // Runs on the shared executor, so the constructor returns before any list is filled. JSON
        // is read and then parsed for sizes 32, 24, 16, 14 and 12 in that order, then the XML; an
        // exception at any step skips every later assignment and is only logged.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    String emoji32Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_3232.json");
                    String emoji24Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_2424.json");
                    String emoji16Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_1616.json");
                    String emoji14Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_1414.json");
                    String emoji12Json = FileUtils.getJson(CoolLED.getInstance(), "emoji_1212.json");

                    ListEmojiItem listEmojiItem32 = gson.fromJson(emoji32Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis>>>listEmojiItem32>>>" + listEmojiItem32.toString());
                    listEmojiItems32 = listEmojiItem32.data;

                    ListEmojiItem listEmojiItem24 = gson.fromJson(emoji24Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis>>>listEmojiItem24>>>" + listEmojiItem24.toString());
                    listEmojiItems24 = listEmojiItem24.data;

                    ListEmojiItem listEmojiItem16 = gson.fromJson(emoji16Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis>>>listEmojiItem16>>>" + listEmojiItem16.toString());
                    listEmojiItems16 = listEmojiItem16.data;

                    ListEmojiItem listEmojiItem14 = gson.fromJson(emoji14Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis>>>listEmojiItem14>>>" + listEmojiItem14.toString());
                    listEmojiItems14 = listEmojiItem14.data;

                    ListEmojiItem listEmojiItem12 = gson.fromJson(emoji12Json, ListEmojiItem.class);
                    CLog.i(TAG, "emojis>>>listEmojiItem12>>>" + listEmojiItem12.toString());
                    listEmojiItems12 = listEmojiItem12.data;

                    // The emotion list comes from an XML asset, and each emotion's drawable id is
                    // found through the R.drawable field with the same name as the emotion; a name
                    // without such a field throws and ends the loop.
                    try (InputStream inputStream = CoolLED.getInstance().getResources().getAssets().open(EMOJIS_FILE_NAME32)) {
                        mEmotions = XmlUtil.getEmotions(inputStream);
                    }
                    for (Emotion emotion : mEmotions) {
                        emotion.setImageId(R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class));
                    }
                    CLog.i(TAG, "emojis>>>" + mEmotions.toString());
                } catch (Exception e) {
                    CLog.i(TAG, e.getMessage());
                } finally {
                    // In finally so waiters are released even when loading failed, in which case
                    // some lists may still be null.
                    mLoadLatch.countDown();
                }
            }
        });
    }

    List<Emotion> mEmotions;

    /**
     * Does not wait on mLoadLatch, so it returns null until the background task has assigned the
     * list.
     */
    public List<Emotion> getEmotions() {
        return mEmotions;
    }

    /**
     * Count of one: the single countDown in the load task opens it for good, and later awaits
     * return at once.
     */
    private final CountDownLatch mLoadLatch = new CountDownLatch(1);

    /**
     * Blocks the calling thread until the load task finishes. On interruption it stops waiting and
     * restores the interrupt flag so callers can still see it.
     */
    private void awaitEmojiLoad() {
        try {
            mLoadLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }


    /**
     * Per-size emoji pixel data filled by the load task; getTextEmojiItems reads them only after
     * awaitEmojiLoad.
     */
    List<EmojiItem> listEmojiItems12;
    List<EmojiItem> listEmojiItems14;
    List<EmojiItem> listEmojiItems16;
    List<EmojiItem> listEmojiItems24;
    List<EmojiItem> listEmojiItems32;

    public final static String EMOJIS_FILE_NAME32 = "emotions_3232_coolledm_coolledu_coolledud.xml";

    /**
     * Each alternative is four characters long, covering i000 to i099, i100 to i109 and i110 to
     * i119.
     */
    public final static String PATTEN_STR = "i0[0-9]{2}|i10[0-9]|i11[0-9]";

    /**
     * Inserts an emoji code at the cursor, drawn as the emotion's drawable at the text size. The
     * code comes from position, not from the emotion name: position 0 gives "i001", 11 gives
     * "i012", 109 gives "i110". The underlying text stays the four-character code, which is what
     * getTextEmojiItems later parses. Any failure, such as a name without a drawable, is reported
     * and nothing is inserted.
     */
    public static void setTextWithEmotion(int position, EditText mEditText, Emotion emotion) {
        CLog.i(TAG, "setTextWithEmotion>>>" + emotion.toString());
        int index = mEditText.getSelectionStart();
        try {
            int id = R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class);
            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(id);
            int size = (int) mEditText.getTextSize();
            drawable.setBounds(0, 0, size, size);
            String emojiName = null;
            int emotionIndex = position + 1;
            // Pads the number to three digits so every code is four characters and fits the
            // four-character scan.
            if (emotionIndex < 10) {
                emojiName = "i00" + emotionIndex;
            } else if (emotionIndex < 100) {
                emojiName = "i0" + emotionIndex;
            } else {
                emojiName = "i" + emotionIndex;
            }
            SpannableString spanStr = new SpannableString(emojiName);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // The image covers all four characters, so the code is drawn as a single picture.
            spanStr.setSpan(imageSpan, 0, emojiName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mEditText.getText().insert(index, spanStr);
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    /**
     * Splits text into one item per plain character and one per matched four-character code. A
     * four-character window slides along the text; a match becomes an emoji item holding data from
     * all five size lists and the loop skips past the code, otherwise the first character becomes
     * a red text item. Example: "ai012b" gives "a", the emoji "i012", then "b". Text shorter than
     * four gives only plain items, and empty text gives an empty list.
     */
    public List<TextEmoji32Item> getTextEmojiItems(String textString, String paternStr) {
        // Case-insensitive, so "I012" also counts as a code.
        Pattern pattern = Pattern.compile(paternStr,
                Pattern.CASE_INSENSITIVE);
        List<TextEmoji32Item> textEmojiInfos = new ArrayList<>();
        CLog.i(TAG, "getTextEmojiItems>>>" + textString);
        if (textString.length() >= 4) {
            for (int index = 0; index < textString.length(); index++) {
                if (index <= (textString.length() - 4)) {
                    String sign1 = String.valueOf(textString.charAt(index));
                    String sign2 = String.valueOf(textString.charAt(index + 1));
                    String sign3 = String.valueOf(textString.charAt(index + 2));
                    String sign4 = String.valueOf(textString.charAt(index + 3));
                    String signString = sign1 + sign2 + sign3 + sign4;
                    Matcher matcher = pattern.matcher(signString);
                    // With PATTEN_STR every alternative is four characters, so a find in the
                    // window matches the whole window and the three digits parse; the number check
                    // runs only after a match.
                    if (matcher.find() && Integer.valueOf(sign2 + sign3 + sign4) > 0) {
                        TextEmoji32Item textEmojiInfo = new TextEmoji32Item();
                        textEmojiInfo.isText = false;
                        textEmojiInfo.text = signString;
                        textEmojiInfo.imageName = signString;
                        // The three digits after the "i" give the emoji number, e.g. "i012" gives
                        // 12. The 12, 14, 16 and 32 lists are read from the end, so with 119
                        // entries "i012" picks entry 107. The 24 list is read from the start, so
                        // it picks entry 11. "i000" would give 0, so the test above leaves it as
                        // text.
                        int index2 = Integer.valueOf(sign2 + sign3 + sign4);
                        // These lists stay null until the background load in initEmoji has
                        // finished, so this waits for that load first.
                        awaitEmojiLoad();
                        textEmojiInfo.emojiData12 = listEmojiItems12.get(listEmojiItems12.size() - index2).emojiData;
                        textEmojiInfo.emojiData14 = listEmojiItems14.get(listEmojiItems14.size() - index2).emojiData;
                        textEmojiInfo.emojiData16 = listEmojiItems16.get(listEmojiItems16.size() - index2).emojiData;
                        textEmojiInfo.emojiData32 = listEmojiItems32.get(listEmojiItems32.size() - index2).emojiData;
                        textEmojiInfo.emojiData24 = listEmojiItems24.get(index2 - 1).emojiData;
                        CLog.i(TAG, "textEmojiInfo is emoji>>>" + textEmojiInfo.toString());
                        textEmojiInfos.add(textEmojiInfo);

                        // Together with the loop's own increment, this moves past all four
                        // characters of the code.
                        index = index + 3;
                    } else {
                        String text = String.valueOf(textString.charAt(index));
                        TextEmoji32Item textEmojiInfo = new TextEmoji32Item();
                        textEmojiInfo.isText = true;
                        textEmojiInfo.text = text;
                        textEmojiInfo.color = Color.RED;
                        textEmojiInfo.deviceType = 8;
                        CLog.i(TAG, "textEmojiInfo is text>>>" + textEmojiInfo.toString());
                        textEmojiInfos.add(textEmojiInfo);
                    }
                } else {
                    // Fewer than four characters remain from here, so no code can start; each such
                    // character not covered by an earlier code becomes a plain item.
                    String text = String.valueOf(textString.charAt(index));
                    TextEmoji32Item textEmojiInfo = new TextEmoji32Item();
                    textEmojiInfo.isText = true;
                    textEmojiInfo.text = text;
                    textEmojiInfo.color = Color.RED;
                    textEmojiInfo.deviceType = 8;
                    CLog.i(TAG, "textEmojiInfo is text>>>" + textEmojiInfo.toString());
                    textEmojiInfos.add(textEmojiInfo);
                }
            }
        } else {
            for (int index = 0; index < textString.length(); index++) {
                String text = String.valueOf(textString.charAt(index));
                TextEmoji32Item textEmojiInfo = new TextEmoji32Item();
                textEmojiInfo.isText = true;
                textEmojiInfo.text = text;
                textEmojiInfo.color = Color.RED;
                textEmojiInfo.deviceType = 8;
                CLog.i(TAG, "textEmojiInfo is text>>>" + textEmojiInfo.toString());
                textEmojiInfos.add(textEmojiInfo);
            }
        }

        return textEmojiInfos;
    }

    /**
     * Shows the items' joined texts with each plain character colored by its item's color and each
     * code drawn as its drawable. Colors are collected in item order and taken one per non-code
     * character while rescanning the joined text, so the rescan must split the text the same way
     * the items were split, or the colors shift. A code whose drawable field is missing is
     * reported and shown without an image, and takes no color.
     */
    public static void setTextViewWithColorTextAndEmojis(TextView textView, List<TextEmoji32Item> textEmojiDataList, String paternStr) {
        int index = 0;
        List<Integer> colorList = new ArrayList<>();
        int colorDataIndex = -1;
        // The leading space is removed by substring(1) below, so whitespace items keep their
        // place in the joined item texts.
        String text = " ";
        for (TextEmoji32Item textEmojiItem : textEmojiDataList) {
            text += textEmojiItem.text;
            if (textEmojiItem.isText) {
                colorList.add(textEmojiItem.color);
            }

        }


        text = text.substring(1);
        CLog.i(TAG, "setTextViewWithColorTextAndEmojis>>>" + text);
        SpannableString spanStr = new SpannableString(text);
        if (text.length() >= 4) {
            for (; index < text.length(); index++) {

                if (index <= (text.length() - 4)) {
                    String sign1 = String.valueOf(text.charAt(index));
                    String sign2 = String.valueOf(text.charAt(index + 1));
                    String sign3 = String.valueOf(text.charAt(index + 2));
                    String sign4 = String.valueOf(text.charAt(index + 3));
                    String signString = sign1 + sign2 + sign3 + sign4;
                    boolean result = ExpressionUtil.matchEmotion(signString, paternStr);
                    if (result) {
                        try {
                            // The drawable is looked up by a field named exactly as the four
                            // matched characters, for example "i012".
                            int id = R.drawable.class.getDeclaredField(signString).getInt(R.drawable.class);
                            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(id);
                            int size = (int) textView.getTextSize();
                            drawable.setBounds(0, 0, size, size);
                            ImageSpan iSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                            // EXCLUSIVE_INCLUSIVE lets text typed at the end of a span join that
                            // span.
                            spanStr.setSpan(iSpan, index, index + 4,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        } catch (Exception e) {
                            CoolLED.reportError(e);
                        }
                        index = index + 3;
                    } else {
                        ForegroundColorSpan what = null;
                        colorDataIndex++;
                        what = new ForegroundColorSpan(colorList.get(colorDataIndex));
                        // Either branch covers one character: at the last index, text.length()
                        // equals index + 1.
                        if (index < text.length() - 1) {
                            spanStr.setSpan(what, index, index + 1,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            spanStr.setSpan(what, index, text.length(),
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                } else {

                    ForegroundColorSpan what = null;
                    colorDataIndex++;
                    what = new ForegroundColorSpan(colorList.get(colorDataIndex));
                    if (index < text.length() - 1) {
                        spanStr.setSpan(what, index, index + 1,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        spanStr.setSpan(what, index, text.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
            }
        } else {
            // Under four characters no code fits, so every character takes the next color in
            // order.
            for (; index < text.length(); index++) {

                ForegroundColorSpan what = null;
                colorDataIndex++;
                what = new ForegroundColorSpan(colorList.get(colorDataIndex));
                if (index < text.length() - 1) {
                    spanStr.setSpan(what, index, index + 1,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    spanStr.setSpan(what, index, text.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }

        textView.setText(spanStr);
    }

    /**
     * Rebuilds the text from the parsed items and renders it through ExpressionUtil at the view's
     * text size. Parsing waits on the emoji load when the text contains a code, blocking the
     * caller's thread until loading ends.
     */
    public static void setTextViewWithEmojis(TextView textView, String textString, String paternStr) {
        TextEmojiManagerCoolLEDU textEmojiManager = TextEmojiManagerCoolLEDU.getInstance();
        // Leading space plus trim().
        String text = " ";
        List<TextEmoji32Item> textEmojiDataList = textEmojiManager.getTextEmojiItems(textString, paternStr);
        for (TextEmoji32Item textEmojiItem : textEmojiDataList) {
            text += textEmojiItem.text;
        }

        // trim() drops the added space and also any leading or trailing whitespace of the original
        // text.
        text = text.trim();
        CLog.i(TAG, "setTextViewWithEmojis>>>" + text);
        textView.setText(ExpressionUtil.getExpressionString(textView.getContext(), text, (int) textView.getTextSize(), paternStr));
    }

    /**
     * Same rendering as the String overload but takes already parsed items, so it never waits on
     * the emoji load.
     */
    public static void setTextViewWithEmojis(TextView textView, TextEmoji32Items textEmojiItems, String paternStr) {
        String text = " ";
        List<TextEmoji32Item> textEmojiDataList = textEmojiItems.textEmojiItems;
        for (TextEmoji32Item textEmojiItem : textEmojiDataList) {
            text += textEmojiItem.text;
        }

        text = text.trim();
        CLog.i(TAG, "setTextViewWithEmojis>>>" + text);
        textView.setText(ExpressionUtil.getExpressionString(textView.getContext(), text, (int) textView.getTextSize(), paternStr));
    }


    public static void setTextViewWithColorValue(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * Reads a color from two hex strings: the first holds red, the second one hex digit each for
     * green and blue. Each value is scaled by 16, so ["0f", "8a"] gives red 240, green 128, blue
     * 160.
     */
    public static int getColorWithColorData(List<String> colorDatas) {
        int redColor = Integer.valueOf(colorDatas.get(0), 16);
        int greenColor = Integer.valueOf(colorDatas.get(1).substring(0, 1), 16);
        int blueColor = Integer.valueOf(colorDatas.get(1).substring(1, 2), 16);
        return Color.rgb(redColor * 16, greenColor * 16, blueColor * 16);
    }

    /**
     * Inverse of getColorWithColorData: each channel is divided by 16, so rgb(255, 128, 160) gives
     * ["0f", "8a"]. The low four bits are dropped, so 255 comes back as 240.
     */
    public static List<String> getColorDataWithColor(int color) {
        int redByte = Color.red(color) / 16;
        int greenByte = Color.green(color) / 16;
        int blueByte = Color.blue(color) / 16;
        List<String> colorDatas = new ArrayList<>();
        // toHexString(0x00) is "0" and redByte is one hex digit, so the red entry is always two
        // characters.
        colorDatas.add(Integer.toHexString(0x00) + Integer.toHexString(redByte));
        colorDatas.add(Integer.toHexString(greenByte) + Integer.toHexString(blueByte));

        return colorDatas;
    }

    /**
     * Like getColorDataWithColor but maps each channel through rgb444Transfer instead of dividing
     * by 16; 128 gives 7 here but 8 there.
     */
    public static List<String> getColorDataWithColorWithRGB444Transfer(int color) {
        int redByte = rgb444Transfer(Color.red(color));
        int greenByte = rgb444Transfer(Color.green(color));
        int blueByte = rgb444Transfer(Color.blue(color));
        List<String> colorDatas = new ArrayList<>();
        colorDatas.add(Integer.toHexString(0x00) + Integer.toHexString(redByte));
        colorDatas.add(Integer.toHexString(greenByte) + Integer.toHexString(blueByte));

        return colorDatas;
    }

    /**
     * Maps a 0 to 255 channel to 0 to 15 in steps of 15 above 30: up to 30 gives 0, 31 gives 1,
     * 128 gives (128 - 30) / 15 + 1 = 7, 237 gives 14, and 238 or more gives 15.
     */
    public static int rgb444Transfer(int rgb) {
        if (rgb >= 0xEE) {
            rgb = 15;
        } else if (rgb > 0x1E) {
            rgb = (rgb - 0x1E) / 0x0F + 1;
        } else {
            rgb = 0;
        }
        return rgb;
    }

    /**
     * Parses with PATTEN_STR through the TextEmojiManager32128 singleton, so the item data comes
     * from that manager, not from this one's lists.
     */
    public static List<TextEmoji32Item> getTextEmojiItems(String textString) {
        TextEmojiManager32128 textEmojiManager32 = TextEmojiManager32128.getInstance();
        return textEmojiManager32.getTextEmojiItems(textString, PATTEN_STR);
    }

    /**
     * Turns a drawable resource into one item per pixel, row by row from the top, each marked
     * "true" with the pixel's ARGB color. A 12 by 12 image gives 144 items, the first 12 being the
     * top row.
     */
    public static List<DrawView.DrawItem> getDrawItemsFromBitmap(int resId) {
        List<DrawItem> drawItems = new ArrayList<>();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without density scaling the bitmap keeps the resource's own pixel size, so the item
        // count matches the image.
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(CoolLED.getInstance().getResources(), resId, options);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int color = bitmap.getPixel(x, y);
                DrawItem drawItem = new DrawItem();
                drawItem.color = color;
                drawItem.data = "true";
                drawItems.add(drawItem);
            }
        }

        // The bitmap was decoded only for this walk, so it is recycled once read.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();   //回收图片所占的内存
        }

        return drawItems;
    }

    /**
     * Same per-pixel walk as the resource overload, but it recycles the caller's bitmap
     * afterwards, so the caller must not draw or read that bitmap again.
     */
    public static List<DrawView.DrawItem> getDrawItemsFromBitmap(Bitmap bitmap) {
        List<DrawItem> drawItems = new ArrayList<>();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int color = bitmap.getPixel(x, y);
                DrawItem drawItem = new DrawItem();
                drawItem.color = color;
                drawItem.data = "true";
                drawItems.add(drawItem);
            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();   //回收图片所占的内存
        }

        return drawItems;
    }

}
