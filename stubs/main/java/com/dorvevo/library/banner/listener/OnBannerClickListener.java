/*
 * Stand-in for the banner library's click listener (not served by the registries).
 */
package com.dorvevo.library.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List list, int position);
}
