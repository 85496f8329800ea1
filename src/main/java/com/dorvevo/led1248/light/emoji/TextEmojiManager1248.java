/*
 * Turns text holding emoji codes such as "e012" into display or device data for the 1248 panel. A
 * single shared instance starts two background tasks when it is created. One task builds the 12 by
 * 12 drawing data for every emoji; the other reads the emotion list from an XML asset and resolves
 * each entry's drawable id by name. getTextEmojiItems splits text into one item per plain
 * character or per four-character code, waiting on the first task for each code's drawing data.
 * The static methods go the other way: they join items back into text and show the codes as image
 * spans in a TextView or EditText.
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
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public class TextEmojiManager1248 extends TextEmojiManager {
    private static final String TAG = "TextEmojiManager1248";
    /**
     * Volatile, so a thread that sees a non-null value in getInstance also sees a fully
     * constructed instance under the double-checked locking below.
     */
    private static volatile TextEmojiManager1248 mInstance;

    /**
     * Creates the instance, and so starts the loading tasks, on the first call only; the lock is
     * taken only while mInstance is still null.
     */
    public static TextEmojiManager1248 getInstance(){
        if(mInstance == null){
            synchronized (TextEmojiManager1248.class){
                if(mInstance == null){
                    mInstance = new TextEmojiManager1248();
                }
            }
        }
        return mInstance;
    }

    LightUtils.ListIconData mListIconData;
    DrawView.DrawListDatas mDrawListDatas;
    /**
     * mDrawListDatas is written by the first task in initEmoji; getDrawListDatas waits on this
     * Future before reading it.
     */
    private Future<?> mDrawListFuture;
    public TextEmojiManager1248() {
        initEmoji();
    }



    /**
     * Both tasks run on the app-wide executor and this method returns at once, so the constructor
     * does not block. Only the drawing-data task keeps a Future, so nothing here waits for the
     * emotion list to load.
     */
    public void initEmoji(){
        mDrawListFuture = CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mListIconData = Light1248Utils.getListIconDataForEmoji(CoolLED.getInstance(),12,12);
                mDrawListDatas = new DrawView.DrawListDatas(Light1248Utils.getDrawListDatas(mListIconData,12,12));
                CLog.i(TAG,"mListIconData>>>"+mListIconData.toString());
                CLog.i(TAG,"mDrawListDatas>>>"+mDrawListDatas.toString());
            }
        });
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    try (InputStream in = CoolLED.getInstance().getResources().getAssets().open(EMOJIS_FILE_NAME)) {
                        mEmotions = XmlUtil.getEmotions(in);
                    }
                    // Each emotion name must be the exact name of a drawable field. The first
                    // missing name throws, is reported, and leaves the remaining entries without
                    // image ids.
                    for (Emotion emotion:mEmotions){
                        int resourceId = R.drawable.class.getDeclaredField(emotion.name).getInt(R.drawable.class);
                        emotion.setImageId(resourceId);
                    }

                }catch (Exception e){
                    CoolLED.reportError(e);
                }
                CLog.i(TAG,"emojis>>>"+mEmotions.toString());
            }
        });
    }

    /**
     * Assigned by the second task in initEmoji; getEmotions returns null while that task has not
     * yet assigned it.
     */
    List<Emotion> mEmotions;
    public List<Emotion> getEmotions() {
        return mEmotions;
    }

    /**
     * Blocks the caller until the drawing-data task ends. On interrupt it restores the thread's
     * interrupt flag, and on a failed task it reports the error; in both cases it returns whatever
     * the field holds, which can be null.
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
     * Inserts the emotion at the cursor as a four-character code shown as its drawable, sized to
     * the EditText's text size, so the stored text stays as plain codes that getTextEmojiItems can
     * parse later.
     */
    public static void setTextWithEmotion(int postion, EditText editText, Emotion emotion) {
        CLog.i(TAG,"setTextWithEmoji>>>"+emotion.toString());
        int iCursorStart = editText.getSelectionStart();
        try {
            int resourceId = R.drawable.class.getDeclaredField(emotion.getName()).getInt(R.drawable.class);
            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(
                    resourceId);
            int textSize = (int) editText.getTextSize();
            drawable.setBounds(0, 0, textSize, textSize);

            // Emoji code is "e" followed by the 1-based index padded to three digits
            String showEmotion = "e";
            // The code comes from the 1-based index: postion 4 gives "e005", postion 11 gives
            // "e012" and postion 99 gives "e100", three digits while the index stays below 1000.
            int newindex = postion + 1;
            if(newindex < 10){
                showEmotion = showEmotion + "00" + newindex;
            }else if(newindex < 100){
                showEmotion = showEmotion + "0" + newindex;
            }else{
                showEmotion = showEmotion + newindex;
            }

            SpannableString spannableString = new SpannableString(showEmotion);
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(span, 0,showEmotion.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Inserts at the selection start only; any selected text is kept, not replaced.
            editText.getText().insert(iCursorStart, spannableString);

        } catch (Exception e) {
            CoolLED.reportError(e);
        }
    }
    public static final String EMOJIS_FILE_NAME = "emotions_1248.xml";
    // Matches emoji codes e000-e099 and f100-f107
    public static final String PATTEN_STR = "e0[0-9]{2}|f10[0-7]";
    /**
     * Slides a four-character window over the text. A window the pattern finds, whose last three
     * characters parse to more than zero, becomes one emoji item; every other character becomes
     * its own text item. For "ae012b" the items are "a", "e012" and "b".
     */
    public List<TextEmojiItem> getTextEmojiItems(String text,String patten){
        Pattern p = Pattern.compile(patten,Pattern.CASE_INSENSITIVE);
        List<TextEmojiItem> textEmojiItems = new ArrayList<>();
        TextEmojiItem textEmojiItem = null;
        CLog.i(TAG,"getTextEmojiItems>>>"+text);
        // Text shorter than four characters cannot hold a code, so each character becomes a text
        // item; empty text gives an empty list.
        if(text.length() >= 4){
            for(int i = 0;i<text.length();i++){
                if(i <= (text.length() - 4)){
                    String emoji = String.valueOf(text.charAt(i)) + String.valueOf(text.charAt(i+1)) +
                            String.valueOf(text.charAt(i+2)) + String.valueOf(text.charAt(i+3));
                    // The zero check drops "e000", which PATTEN_STR matches; without it, emojiNo -
                    // 1 below would be -1.
                    if(p.matcher(emoji).find() && Integer.valueOf(emoji.substring(1)) > 0){
                        // The three digits give a 1-based number shared by both letters: "e012" is
                        // 12 and "f100" is 100, so the f codes continue right after e099.
                        int emojiNo = Integer.valueOf(String.valueOf(text.charAt(i+1)) + String.valueOf(text.charAt(i+2)) +
                                String.valueOf(text.charAt(i+3)));
                        textEmojiItem = new TextEmojiItem();
                        textEmojiItem.isText = false;
                        textEmojiItem.text = emoji;
                        textEmojiItem.imageName = emoji;
                        // Waits for the drawing data if its task is still running, then takes the
                        // first element of entry emojiNo - 1, so "e012" reads entry 11.
                        textEmojiItem.listData = getDrawListDatas().data.get(emojiNo - 1).listDatas.get(0);
                        CLog.i(TAG,"textEmojiItem is Emojiti>>>"+textEmojiItem.toString());
                        textEmojiItems.add(textEmojiItem);
                        // Together with the loop's i++, this moves past all four characters of the
                        // code.
                        i = i + 3;// skip the rest of the emoji code
                        continue;
                    }
                }
                // Reached for a window that holds no code, and for the last three positions, where
                // no full window fits.
                textEmojiItem = new TextEmojiItem();
                textEmojiItem.isText = true;
                textEmojiItem.text = String.valueOf(text.charAt(i));
                textEmojiItem.deviceType = 1;
                CLog.i(TAG,"textEmojiItem is text>>>"+textEmojiItem.toString());
                textEmojiItems.add(textEmojiItem);
            }
        }else{
            for(int i = 0;i<text.length();i++){
                textEmojiItem = new TextEmojiItem();
                textEmojiItem.isText = true;
                textEmojiItem.text = String.valueOf(text.charAt(i));
                textEmojiItem.deviceType = 1;
                CLog.i(TAG,"textEmojiItem is text>>>"+textEmojiItem.toString());
                textEmojiItems.add(textEmojiItem);
            }
        }
        return textEmojiItems;
    }


    /**
     * Rebuilds the text from the items. Every four-character window that
     * ExpressionUtil.matchEmotion accepts gets an image span from the drawable named by that code;
     * every other character gets a white color span.
     */
    public static void setTextViewWithTextAndEmojis(TextView textView, List<TextEmojiItem> textEmojiItems,String patten){
        // The items are joined after a leading space and then trimmed. Whitespace at either end of
        // the joined text is dropped, so span indices refer to the trimmed text.
        String string = " ";
        for(TextEmojiItem item:textEmojiItems){
            string = string + item.text;
        }
        final String text = string.trim();
        CLog.i(TAG,"setTextViewWithTextAndEmojis>>>"+text);
        SpannableString sp = new SpannableString(text);
        if(text.length() >= 4){
            for(int i = 0; i<text.length();i++){
                if(i <= (text.length() - 4)){
                    String emoji = String.valueOf(text.charAt(i)) + String.valueOf(text.charAt(i+1)) +
                            String.valueOf(text.charAt(i+2)) + String.valueOf(text.charAt(i+3));
                    // Unlike getTextEmojiItems, this needs the whole window to match, rejects
                    // codes ending in "000", and looks up the drawable field by the window's text
                    // exactly as written.
                    if(ExpressionUtil.matchEmotion(emoji,patten)){
                        try {
                            int resourceID = R.drawable.class.getDeclaredField(emoji).getInt(R.drawable.class);
                            Drawable drawable = CoolLED.getInstance().getResources().getDrawable(
                                    resourceID);
                            int size = (int) textView.getTextSize();
                            drawable.setBounds(0, 0, size, size);
                            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
                            // If no drawable field has the window's exact name, the error is
                            // reported and no image span is set, but the four characters are still
                            // skipped below.
                            sp.setSpan(span, i, i + 4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }catch (Exception e){
                            CoolLED.reportError(e);
                        }
                        i = i + 3;
                    }else{
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(CoolLED.getInstance().color(android.R.color.white));
                        // Both branches cover only the character at i, because at the last index i
                        // + 1 already equals the length.
                        if(i < text.length() -1){
                            sp.setSpan(foregroundColorSpan,i,i+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }else{
                            sp.setSpan(foregroundColorSpan,i,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }else{
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(CoolLED.getInstance().color(android.R.color.white));
                    if(i < text.length() -1){
                        sp.setSpan(foregroundColorSpan,i,i+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }else{
                        sp.setSpan(foregroundColorSpan,i,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }else{
            // Text under four characters holds no code, so each character only gets the white
            // color span.
            for(int i = 0; i<text.length();i++){
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(CoolLED.getInstance().color(android.R.color.white));
                if(i < text.length() -1){
                    sp.setSpan(foregroundColorSpan,i,i+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }else{
                    sp.setSpan(foregroundColorSpan,i,text.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(sp);
    }

    /**
     * Joins the items as setTextViewWithTextAndEmojis does, but leaves the matching to
     * ExpressionUtil.getExpressionString, which adds no color spans.
     */
    public static void setTextViewWithEmojis(TextView textView, TextEmojiItems textEmojiItems,String patten){
        String string = " ";
        for(TextEmojiItem item:textEmojiItems.textEmojiItems){
            string = string + item.text;
        }
        final String text = string.trim();
        CLog.i(TAG,"setTextViewWithEmojis>>>"+text);
        // Icons are sized to the text size in pixels. A code whose drawable field is missing
        // throws inside getExpressionString, which reports it and returns the spans set so far, so
        // later codes stay plain text.
        final SpannableString spannableString =
                ExpressionUtil.getExpressionString(textView.getContext(), text, (int) textView.getTextSize(),patten);
        textView.setText(spannableString);
    }
}
