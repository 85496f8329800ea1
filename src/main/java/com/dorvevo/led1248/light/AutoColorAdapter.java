/*
 * Lists auto-colour slots as 1-based numbered rows and marks one chosen row with a selected icon.
 * The caller owns the selection: a row tap only forwards its position and item to the listener,
 * and the caller then passes that index back through setClickIndex to redraw the marker.
 */
package com.dorvevo.led1248.light;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.AutoSetColorItemBinding;

import java.util.List;

public class AutoColorAdapter extends BaseRecyclerAdapter<AutoColorAdapter.AutoColorItem> {
    
    public AutoColorAdapter(List<AutoColorItem> dataSet) {
        super(dataSet);
    }
    
    public AutoColorAdapter() {
        super();
    }
    
    private OnItemClickListener mOnItemClickListener;
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    
    public interface OnItemClickListener {
        void onItemClick(int position, AutoColorItem item);
    }
    
    /**
     * A value of -1 means no row is selected, because positions start at 0 and never match it.
     */
    private int mIndex=-1;
    
    /**
     * Rebinds every row, not just the new one, so the previously selected row also goes back to
     * the default icon.
     */
    public void setClickIndex(int index){
        mIndex=index;
        notifyDataSetChanged();
    }
    
    public int getClickIndex(){
        return mIndex;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AutoSetColorItemBinding binding=AutoSetColorItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new AutoColorItemViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AutoColorItem autoColorItem = getDataSet().get(position);
        AutoColorItemViewHolder autoColorItemViewHolder= (AutoColorItemViewHolder) holder;
        // The position is captured when the row is bound, so the listener gets the index the row
        // had at that bind.
        autoColorItemViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(position,autoColorItem);
                }
            }
        });
        // Labels are 1-based, so position 0 shows "1" and position 4 shows "5".
        autoColorItemViewHolder.tv.setText(String.valueOf(position+1));
        // Only the row whose position equals mIndex gets the selected icon. Every other row is
        // reset explicitly, because recycled holders keep the image from their last bind.
        if (mIndex==position){
            autoColorItemViewHolder.iv.setImageResource(R.drawable.ic_auto_color_item_selected);
        }else {
            autoColorItemViewHolder.iv.setImageResource(R.drawable.ic_auto_color_item_default);
        }
    }
    
    @Override
    public int getItemCount() {
        return getCount();
    }
    
    static class AutoColorItemViewHolder extends RecyclerView.ViewHolder{
        ImageView iv;
        TextView tv;
        RelativeLayout contentLayout;
        AutoColorItemViewHolder(AutoSetColorItemBinding binding) {
            super(binding.getRoot());
            this.iv =binding.iv;
            this.tv =binding.tv;
            this.contentLayout =binding.contentLayout;
        }
    }
    
    /**
     * The adapter never reads type, so it only carries data for the click listener.
     */
    public static class AutoColorItem {
        public int type;
        public AutoColorItem(int type) {
            this.type = type;
        }
    }
}
