package com.dorvevo.library.commom.tools;

public class NumberUitls {

    /**
     * The share of done in total as a whole percent, e.g. "50%".
     */
    public static String getPercent(int done, int total) {
        if (total <= 0) {
            return "0%";
        }
        return (done * 100L / total) + "%";
    }
}
