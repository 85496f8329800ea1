/*
 * RecyclerView adapter for a grid of image paths: it loads each path into its cell, marks one cell
 * as selected and reports clicks by position. setColumnRow must be called before binding. It
 * supplies the row and column handed to each cell's DrawView, decides which loading call runs, and
 * picks a placeholder drawable by name. Selection changes refresh only the previously selected
 * cell and the newly selected one.
 */
package com.dorvevo.led1248.light.coolledu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.CoolleduMaterialItemBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.lang.reflect.Field;
import java.util.List;

public class CoolleduMaterialAdapter extends BaseRecyclerAdapter<String> {

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    private OnItemClickListener mListener;
    private static final String TAG = CoolleduMaterialAdapter.class.getSimpleName();

    private int selectedIndex = -1;
    /**
     * Kept so setSelectedIndex can clear the old highlight without redrawing the whole list.
     */
    private int lastSelectedIndex = -1;

    public CoolleduMaterialAdapter() {
    }

    public CoolleduMaterialAdapter(List<String> list) {
        super(list);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    /**
     * Selecting 2 and then 5 leaves lastSelectedIndex at 2 and refreshes cells 5 and 2. Passing
     * the current index again leaves lastSelectedIndex unchanged and refreshes the same two cells.
     * Passing -1 refreshes only the cell that was selected.
     */
    public void setSelectedIndex(int selectedIndex) {
        if(this.selectedIndex!=selectedIndex){
            this.lastSelectedIndex = this.selectedIndex;
            this.selectedIndex = selectedIndex;
        }
        if(this.selectedIndex>=0){
            notifyItemChanged(this.selectedIndex);
        }
        if(this.lastSelectedIndex>=0){
            notifyItemChanged(this.lastSelectedIndex);
        }

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private int mColumn;
    private int mRow;

    public void setColumnRow(int column,int row){
        mColumn = column;
        mRow = row;
        try {
            // pick the placeholder drawable sized for this row/column layout, if one exists
            String fieldName = "ic_image_load_default_"+row+column;
            CLog.i(TAG,"loadData>>>>>>"+fieldName);
            // Reads the R.drawable field by reflection: row 16, column 64 gives
            // ic_image_load_default_1664, the starting placeholder. When no such field exists, the
            // exception is swallowed and the previous placeholder stays.
            Field field = R.drawable.class.getDeclaredField(fieldName);
            defaultLoadImageId = field.getInt(R.drawable.class);
        } catch (Exception e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CoolleduMaterialItemBinding materialAdapterBinding = CoolleduMaterialItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new MaterialAdapterViewHolder(materialAdapterBinding);
    }
    /**
     * Placeholder used until setColumnRow finds one for its size; it is passed twice to each load
     * call.
     */
    int defaultLoadImageId = R.drawable.ic_image_load_default_1664;

    RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        MaterialAdapterViewHolder viewHolder = (MaterialAdapterViewHolder)holder;

        String path = getItem(position);
        viewHolder.drawView.setColumnRow(mColumn,mRow);
        // The DrawView is made non-clickable, unpressed and disabled, so the cell reacts only
        // through the content listener below.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Only rows 16, 24 and 32 load an image, and only row 16 also passes the DrawView; any
        // other row loads nothing.
        if(mRow == 16){
            DptLoadImage.load(path,defaultLoadImageId,defaultLoadImageId, viewHolder.iv, viewHolder.drawView);
        }else if(mRow == 24){
            DptLoadImage.load(path,defaultLoadImageId,defaultLoadImageId, viewHolder.iv);
        }else if(mRow == 32){
            DptLoadImage.load(path,defaultLoadImageId,defaultLoadImageId, viewHolder.iv);
        }
        // Both branches set the background and the check mark, because recycled holders keep their
        // previous state.
        if(position ==  selectedIndex){
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
            viewHolder.ivSelected.setVisibility(View.VISIBLE);
        }else{
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            viewHolder.ivSelected.setVisibility(View.GONE);
        }
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    // Reports the position captured when this cell was last bound.
                    mListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    static class MaterialAdapterViewHolder extends  RecyclerView.ViewHolder{
        FrameLayout content;
        DrawView drawView;
        ImageView iv;
        ImageView ivSelected;
        public MaterialAdapterViewHolder(CoolleduMaterialItemBinding materialAdapterBinding) {
            super(materialAdapterBinding.getRoot());
            content = materialAdapterBinding.content;
            drawView = materialAdapterBinding.drawView;
            iv = materialAdapterBinding.iv;
            ivSelected = materialAdapterBinding.ivSelected;
        }
    }
}
