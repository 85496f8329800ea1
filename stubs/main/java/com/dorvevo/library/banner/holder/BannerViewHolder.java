/*
 * Stand-in for the maker's repackaged banner library (not served): makes the view of one page.
 */
package com.dorvevo.library.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
