/*
 * Stand-in for the maker's repackaged banner library (not served): page change animations.
 */
package com.dorvevo.library.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
    public static final Class<? extends ViewPager.PageTransformer> Scale = ScaleTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }

    /**
     * Pages beside the current one are drawn smaller.
     */
    public static class ScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1 - Math.min(1, Math.abs(position)) * 0.15f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
