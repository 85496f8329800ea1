package com.dorvevo.library.commom.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the view holders of BaseRecycleAdapter.
 */
public abstract class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }
}
