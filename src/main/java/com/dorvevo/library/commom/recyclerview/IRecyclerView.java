/*
 * RecyclerView that calls its OnLoadMoreListener when it can no longer scroll down and its footer
 * allows loading. The footer is created here, and callers set its status to LOADING, ERROR or
 * THE_END to control further calls.
 */
package com.dorvevo.library.commom.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks its listener for more rows when it is scrolled to the end.
 */
public class IRecyclerView extends RecyclerView {

    private OnLoadMoreListener mOnLoadMoreListener;
    private final FooterLoadMoreView mLoadMoreFooterView;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadMoreFooterView = new FooterLoadMoreView(context);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // onScrolled also runs after layout and keeps firing at the bottom. This means a
                // list shorter than the view asks for more at once, and the listener is called
                // again until the footer leaves GONE or ERROR.
                if (mOnLoadMoreListener != null && !canScrollVertically(1) && mLoadMoreFooterView.canLoadMore()) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setIAdapter(Adapter adapter) {
        setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public FooterLoadMoreView getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }
}
