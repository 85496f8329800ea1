package com.dorvevo.led1248.light.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.library.commom.logger.CLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns emoji codes in text into image spans, using the drawable whose field name equals the
 * matched text.
 */
public class ExpressionUtil {

    /**
     * Replaces the first pattern match at or after {@code start} with the drawable of the same name,
     * then continues with the rest of the string.
     */
    public static void dealExpression(Context context,
                                      SpannableString spannableString, int iconSize, Pattern patten, int start)
            throws Exception {
        // A fresh matcher rescans from index 0 on every call, so matches before start are skipped
        // below.
        Matcher matcher = patten.matcher(spannableString);

        while (matcher.find()) {
            String key = matcher.group();
            // Matches before start belong to calls higher up the recursion and already carry a
            // span.
            if (matcher.start() >= start) {
                // A code with no drawable field of that exact name throws NoSuchFieldException,
                // which ends the whole pass.
                int resId = R.drawable.class.getDeclaredField(key).getInt(R.drawable.class);
                if (resId != 0) {
                    Drawable drawable = context.getResources().getDrawable(
                            resId);
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    // For "e012" found at 5, end is 9 and the next call scans from 9.
                    int end = matcher.start() + key.length();
                    spannableString.setSpan(imageSpan, matcher.start(), end,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (end < spannableString.length()) {
                        dealExpression(context, spannableString, iconSize,
                                patten, end);
                    }
                    // The recursive call has already covered everything after end, so this call
                    // stops here.
                    break;
                }
            }

        }
    }


    /**
     * Builds a spannable string in which every emoji code matching the pattern is shown as its image.
     */
    public static SpannableString getExpressionString(Context context,
                                                      String str, int fontSize, String emotionPattenString) {
        SpannableString spannableString = new SpannableString(str);
        Pattern p = Pattern.compile(emotionPattenString,
                Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, fontSize, p, 0);
        } catch (Exception e) {
            CoolLED.reportError(e);
            CLog.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

    public static boolean matchEmotion(String content,String regEx) {
        // Null or empty content never counts as an emoji.
        if (content == null || content.equals("")) {
            return false;
        }
        Pattern p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(content);
        // matches() needs the whole content to be one code; "xe012" gives false. Codes count from
        // 1, so the all-zero code ("f000") is text, as getTextEmojiItems takes it.
        if (m.matches() && !content.endsWith("000")) {
            return true;
        }
        return false;
    }
}
