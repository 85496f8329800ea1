/*
 * Stand-in for the maker's repackaged banner library (not served): a tap on a page.
 */
package com.dorvevo.library.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
