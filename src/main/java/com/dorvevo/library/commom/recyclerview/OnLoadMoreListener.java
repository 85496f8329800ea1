/*
 * Callback raised when the list reaches its end and can load more.
 */
package com.dorvevo.library.commom.recyclerview;

public interface OnLoadMoreListener {

    void onLoadMore();
}
