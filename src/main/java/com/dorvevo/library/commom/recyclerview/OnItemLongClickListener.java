/*
 * Callback for a long press on a row, with its position and data.
 */
package com.dorvevo.library.commom.recyclerview;

import android.view.View;

public interface OnItemLongClickListener<T> {

    void onItemLongClick(int position, T item, View view);
}
