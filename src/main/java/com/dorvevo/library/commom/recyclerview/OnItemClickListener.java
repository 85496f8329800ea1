/*
 * Callback for a tap on a row, with its position and data.
 */
package com.dorvevo.library.commom.recyclerview;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(int position, T item, View view);
}
