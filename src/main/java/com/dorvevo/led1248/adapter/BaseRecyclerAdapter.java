package com.dorvevo.led1248.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the RecyclerView adapters: holds the rows' data.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> mData;

    public BaseRecyclerAdapter() {
        this(new ArrayList<T>());
    }

    public BaseRecyclerAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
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

    public void setItem(int position, T item) {
        mData.set(position, item);
    }

    public void remove(int position) {
        mData.remove(position);
    }

    public void removeAll() {
        mData.clear();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public int getCount() {
        return mData.size();
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
