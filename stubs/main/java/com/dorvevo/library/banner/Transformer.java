/*
 * Stand-in for the banner library's page transformers (not served by the registries): only the
 * scale transition the app asks for.
 */
package com.dorvevo.library.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum Transformer implements ViewPager.PageTransformer {
    Scale;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
