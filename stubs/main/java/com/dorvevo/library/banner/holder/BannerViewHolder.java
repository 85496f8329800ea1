/*
 * Stand-in for the banner library's page holder (the maker's repackaged banner library is not
 * served by the registries): builds the view of one page.
 */
package com.dorvevo.library.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
