/*
 * Adapter over DrawView.DrawItem entries; both constructors pass straight to BaseAdapter, which
 * holds the context and the list.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class DrawAdapter extends BaseAdapter<DrawView.DrawItem> {

    public DrawAdapter(Context context) {
        super(context);
    }

    public DrawAdapter(Context context, List<DrawView.DrawItem> list) {
        super(context, list);
    }

    /**
     * Builds no row view and returns null for every position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
