/*
 * Splits text into plain characters and four-character emoji codes (a "g" followed by three
 * digits), attaching 16×16 pixel data to each emoji, and renders such item lists back into styled
 * text for edit and text views. The shared instance is created on first use, and its constructor
 * starts two independent background tasks. One task builds the pixel data for every emoji, and
 * getTextEmojiItems waits on it before reading that data. The other task parses the emoji list
 * from an XML asset and looks up each entry's drawable id by reflection; getEmotions returns
 * whatever that task has stored so far. Static helpers convert colors between ints and
 * red-green-blue string lists.
 */
package com.dorvevo.led1248.light.emoji;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.Light1632AUtils;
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

//专门用于处理16*16的emoji
public class TextEmojiManagerA extends TextEmojiManager {

    private static final String TAG = "TextEmojiManagerA";

    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile TextEmojiManagerA mInstance;

    public static TextEmojiManagerA getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each constructing one.
        if (mInstance == null) {
            synchronized (TextEmojiManagerA.class) {
                if (mInstance == null) {
                    mInstance = new TextEmojiManagerA();
                }
            }
        }
        return mInstance;
    }

    public TextEmojiManagerA() {
        initEmoji();
    }

    /**
     * Stays null until the asset task has parsed the XML, so callers on other threads may receive
     * null from getEmotions.
     */
    List<Emotion> mEmotions;
    DrawView.DrawListDatas mDrawListDatas;
    /**
     * Handle of the pixel-data task; getDrawListDatas blocks on it so that mDrawListDatas is read
     * only after the task has assigned it.
     */
    private Future<?> mDrawListFuture;
    LightUtils.ListIconData mListIconData;

    public void initEmoji() {

        // The two submitted tasks share no state and may finish in either order.
        mDrawListFuture = CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mListIconData = Light1632AUtils.getListIconDataForEmoji(CoolLED.getInstance(), 16, 16);
                CLog.i(TAG, "mListIconData>>>" + mListIconData.toString());
                mDrawListDatas = new DrawView.DrawListDatas(Light1632AUtils.getDrawListDatas(mListIconData, 16, 16));
                CLog.i(TAG, "mDrawListDatas>>>" + mDrawListDatas.toString());
            }
        });

        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try (InputStream is = CoolLED.getInstance().getResources().getAssets().open(EMOJIS_FILE_NAME)) {
                    mEmotions = XmlUtil.getEmotions(is);
                    for (Emotion emotion : mEmotions) {
                        // Each emotion name must match a field of R.drawable; a missing name
                        // throws, and the catch below reports it and leaves the remaining entries
                        // without ids.
                        Field field = R.drawable.class.getDeclaredField(emotion.name);
                        emotion.setImageId(field.getInt(R.drawable.class));
                    }
                } catch (Exception e) {
                    CoolLED.reportError(e);
                }
                CLog.i(TAG, "emojis>>>" + mEmotions.toString());
            }
        });
    }

    public List<Emotion> getEmotions() {
        return mEmotions;
    }

    /**
     * Waits for the pixel-data task. If the wait is interrupted, the interrupt flag is set again;
     * if the task failed, the error is reported. In both cases the field is returned as it stands,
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

    public static final String EMOJIS_FILE_NAME = "emotions_a.xml";

    /**
     * Both alternatives are exactly four characters long: g000 to g099 and g100 to g107.
     */
    public static final String PATTEN_STR = "g0[0-9]{2}|g10[0-7]";

    /**
     * Inserts the emoji code at the cursor, shown as the emoji's drawable scaled to the text size.
     * The code is built from the zero-based position, padded to three digits.
     */
    public static void setTextWithEmotion(int position, EditText editText, Emotion emotion) {
        CLog.i(TAG, "setTextWithEmoji>>>" + emotion.toString());
        int index = editText.getSelectionStart();
        try {
            Field field = R.drawable.class.getDeclaredField(emotion.getName());
            int id = field.getInt(R.drawable.class);
            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(id);
            int textSize = (int) editText.getTextSize();
            drawable.setBounds(0, 0, textSize, textSize);//设置图片大小，根据实际需求设置大小
            String content;
            // Example: position 4 gives "g005", position 41 gives "g042", and position 99 gives
            // "g100".
            if ((position + 1) < 10) {
                content = "g00" + (position + 1);
            } else if ((position + 1) >= 10 && (position + 1) < 100) {
                content = "g0" + (position + 1);
            } else {
                content = "g" + (position + 1);
            }
            SpannableString spanEmotion = new SpannableString(content);
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // The span is exclusive at both ends, so text typed directly next to the emoji does
            // not join the image span.
            spanEmotion.setSpan(span, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.getText().insert(index, spanEmotion);
        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }

    @Override
    public List<TextEmojiItem> getTextEmojiItems(String inputText, String pattenStr) {
        Pattern pattern = Pattern.compile(pattenStr, Pattern.CASE_INSENSITIVE);
        List<TextEmojiItem> textEmojiItems = new ArrayList<>();
        CLog.i(TAG, "getTextEmojiItems>>>" + inputText);
        // A string shorter than four characters cannot hold a code, so every character becomes
        // text.
        if (inputText.length() >= 4) {
            for (int k = 0; k < inputText.length(); k++) {
                // The last three positions cannot start a four-character code.
                if (k <= inputText.length() - 4) {
                    String a = String.valueOf(inputText.charAt(k));
                    String b = String.valueOf(inputText.charAt(k + 1));
                    String c = String.valueOf(inputText.charAt(k + 2));
                    String d = String.valueOf(inputText.charAt(k + 3));
                    String abcd = a + b + c + d;
                    // Both alternatives are four characters long, so a match covers the whole
                    // window. Integer.valueOf runs only after a match, which guarantees digits.
                    // "g000" fails the greater-than-zero test, so its "g" is emitted as text and
                    // the scan resumes at the next character.
                    if (pattern.matcher(abcd).find() && Integer.valueOf(b + c + d) > 0) {
                        int key = Integer.valueOf(b + c + d);
                        TextEmojiItem textEmojiItem = new TextEmojiItem();
                        textEmojiItem.isText = false;
                        textEmojiItem.text = abcd;
                        textEmojiItem.imageName = abcd;
                        // The code number is one-based: "g012" reads entry 11 of the pixel data
                        // and takes that entry's first frame.
                        textEmojiItem.listData = getDrawListDatas().data.get(key - 1).listDatas.get(0);
                        CLog.i(TAG, "textEmojiItem is Emojiti>>>" + textEmojiItem.toString());
                        textEmojiItems.add(textEmojiItem);
                        // Together with the loop's k++, this moves past all four characters of the
                        // code.
                        k += 3;
                    } else {
                        String character = String.valueOf(inputText.charAt(k));
                        TextEmojiItem textEmojiItem = new TextEmojiItem();
                        textEmojiItem.isText = true;
                        textEmojiItem.text = character;
                        textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                        textEmojiItem.colors = getColorDataWithColor(textEmojiItem.color);
                        textEmojiItem.deviceType = 5;
                        CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                        textEmojiItems.add(textEmojiItem);
                    }
                } else {
                    String character = String.valueOf(inputText.charAt(k));
                    TextEmojiItem textEmojiItem = new TextEmojiItem();
                    textEmojiItem.isText = true;
                    textEmojiItem.text = character;
                    textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                    textEmojiItem.colors = getColorDataWithColor(textEmojiItem.color);
                    textEmojiItem.deviceType = 5;
                    CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                    textEmojiItems.add(textEmojiItem);
                }
            }
        } else {
            for (int i = 0; i < inputText.length(); i++) {
                String text = String.valueOf(inputText.charAt(i));
                TextEmojiItem textEmojiItem = new TextEmojiItem();
                textEmojiItem.isText = true;
                textEmojiItem.text = text;
                textEmojiItem.color = CoolLED.getInstance().color(android.R.color.white);
                textEmojiItem.colors = getColorDataWithColor(textEmojiItem.color);
                textEmojiItem.deviceType = 5;
                CLog.i(TAG, "textEmojiItem is text>>>" + textEmojiItem.toString());
                textEmojiItems.add(textEmojiItem);
            }
        }
        return textEmojiItems;
    }

    /**
     * Joins the items' text and then scans it again, putting an image span over each emoji code
     * and a color span over every other character. The colors are taken in order from the text
     * items.
     */
    public static void setTextViewWithColorTextAndEmojis(TextView textView, List<TextEmojiItem> textEmojiItems, String pattenStr) {
        List<List<String>> colorDatas = new ArrayList<>();
        // The leading space only gives the concatenation a start value; substring(1) removes it again.
        String content = " ";
        for (TextEmojiItem textEmojiItem : textEmojiItems) {
            content += textEmojiItem.text;
            if (textEmojiItem.isText) {
                // Only text items contribute colors, so colorDatas holds exactly one entry per
                // text item.
                colorDatas.add(textEmojiItem.colors);
            }
        }
        content = content.substring(1);
        CLog.i(TAG, "setTextViewWithColorTextAndEmojis>>>" + content);
        // Starts at -1 so that the first increment selects entry 0.
        int colorIndex = -1;
        SpannableString textSpannableString = new SpannableString(content);
        //对其他的字符
        if (content.length() >= 4) {
            for (int k = 0; k < content.length(); k++) {
                if (k <= content.length() - 4) {
                    String a = String.valueOf(content.charAt(k));
                    String b = String.valueOf(content.charAt(k + 1));
                    String c = String.valueOf(content.charAt(k + 2));
                    String d = String.valueOf(content.charAt(k + 3));
                    String abcd = a + b + c + d;
                    // Each character not covered by a match here uses the next color entry. This
                    // scan must therefore find the same codes that the items were built from; if
                    // it finds fewer, colorDatas.get runs past the end of the list and throws.
                    if (ExpressionUtil.matchEmotion(abcd, pattenStr)) {
                        try {
                            // The four-character code itself is used as the drawable name, for
                            // example "g012" looks up R.drawable.g012. A missing drawable is
                            // reported and the characters stay without an image.
                            Field field = R.drawable.class.getDeclaredField(abcd);
                            int id = field.getInt(R.drawable.class);
                            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(id);
                            int ts = (int) textView.getTextSize();
                            drawable.setBounds(0, 0, ts, ts);//设置图片大小，根据实际需求设置大小
                            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                            // Covers the four code characters from k to k+3.
                            textSpannableString.setSpan(span, k, k + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            CoolLED.reportError(e);
                        }
                        // With the loop's k++, scanning resumes after the code.
                        k = k + 3;
                    } else {
                        colorIndex++;
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColorWithColorData(colorDatas.get(colorIndex)));
                        if (k < content.length() - 1) {
                            textSpannableString.setSpan(foregroundColorSpan, k, k + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            textSpannableString.setSpan(foregroundColorSpan, k, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    colorIndex++;
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColorWithColorData(colorDatas.get(colorIndex)));
                    if (k < content.length() - 1) {
                        textSpannableString.setSpan(foregroundColorSpan, k, k + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        textSpannableString.setSpan(foregroundColorSpan, k, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            // Content shorter than four characters holds no codes, so every character takes the
            // next color.
            for (int k = 0; k < content.length(); k++) {
                colorIndex++;
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getColorWithColorData(colorDatas.get(colorIndex)));
                if (k < content.length() - 1) {
                    textSpannableString.setSpan(foregroundColorSpan, k, k + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    textSpannableString.setSpan(foregroundColorSpan, k, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        textView.setText(textSpannableString);
    }

    /**
     * Joins the items' text and lets ExpressionUtil turn the codes matched by pattenStr into
     * images sized to the view's text.
     */
    public static void setTextViewWithEmojis(TextView textView, TextEmojiItems textEmojiItems, String pattenStr) {
        String content = " ";
        for (TextEmojiItem textEmojiItem : textEmojiItems.textEmojiItems) {
            content += textEmojiItem.text;
        }
        // trim removes the leading seed space, and with it any whitespace at the start or end of
        // the joined text.
        content = content.trim();
        CLog.i(TAG, "setTextViewWithEmojis>>>" + content);
        SpannableString spannableString = ExpressionUtil.getExpressionString(textView.getContext(), content, (int) textView.getTextSize(), pattenStr);
        textView.setText(spannableString);
    }

    /**
     * Expects at least three decimal strings in the order red, green, blue. For example,
     * ["255","0","0"] gives opaque red, and a non-numeric entry makes parseInt throw
     * NumberFormatException.
     */
    public static int getColorWithColorData(List<String> colors) {
        String red = colors.get(0);
        String green = colors.get(1);
        String blue = colors.get(2);
        return Color.rgb(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue));
    }

    /**
     * Inverse of getColorWithColorData, except that alpha is dropped: white becomes
     * ["255","255","255"].
     */
    public static List<String> getColorDataWithColor(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        List<String> colorData = new ArrayList<>();
        colorData.add(String.valueOf(red));
        colorData.add(String.valueOf(green));
        colorData.add(String.valueOf(blue));
        return colorData;
    }

    public static void setTextViewWithColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

}
