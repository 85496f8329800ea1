/*
 * Base adapter that keeps the row list and the click and long-click listeners for subclasses that
 * bind the rows. The add and remove methods only change the list and never call any notify method,
 * so callers must notify the adapter themselves after each change.
 */
package com.dorvevo.library.commom.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.library.commom.recyclerview.IViewHolder;
import com.dorvevo.library.commom.recyclerview.OnItemClickListener;
import com.dorvevo.library.commom.recyclerview.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the library's RecyclerView adapters: holds the rows' data and the click listener.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<IViewHolder> {

    /**
     * A non-null list given to the constructor is kept as is, not copied, so the caller and the
     * adapter share changes. A null list is replaced by a new empty list, so this field is never
     * null.
     */
    private final List<T> mData;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnItemLongClickListener<T> mOnItemLongClickListener;

    public BaseRecycleAdapter() {
        this(new ArrayList<T>());
    }

    public BaseRecycleAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    public List<T> getDataSet() {
        return mData;
    }

    public void addData(T item) {
        mData.add(item);
    }

    public void addData(List<T> items) {
        mData.addAll(items);
    }

    public void removeAll() {
        mData.clear();
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0 to getCount() minus one.
     */
    public T getItem(int position) {
        return mData.get(position);
    }

    public int getCount() {
        return mData.size();
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }
}
