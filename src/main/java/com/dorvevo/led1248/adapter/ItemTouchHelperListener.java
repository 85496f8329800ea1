package com.dorvevo.led1248.adapter;

/**
 * What a list does when a row is dragged to another place or swiped away.
 */
public interface ItemTouchHelperListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
