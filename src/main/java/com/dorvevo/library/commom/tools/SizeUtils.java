/*
 * Formats a duration in milliseconds as text for display.
 */
package com.dorvevo.library.commom.tools;

import java.util.Locale;

public class SizeUtils {

    /**
     * Milliseconds as m:ss, or h:mm:ss from one hour on.
     */
    public static String generateTime(long time) {
        // For example, 3725000 ms gives 3725 s: 1 hour, 2 minutes and 5 seconds, shown as
        // "1:02:05". 65000 ms gives "01:05". Any leftover milliseconds are dropped.
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
