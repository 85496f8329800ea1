/*
 * Shows a grid of material entries, each a string that DptLoadImage loads into the row's image
 * view and DrawView, with a placeholder drawable picked to fit the current column and row count.
 * setColumnRow sets that size and placeholder, and onBindViewHolder applies them to every row it
 * binds. A single selection is kept as a position, and changing it redraws only the old and new
 * rows. Taps are passed to an OnItemClickListener as the bound position.
 */
package com.dorvevo.led1248.light.coolledud;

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
import com.dorvevo.led1248.databinding.CoolledudMaterialItemBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.lang.reflect.Field;
import java.util.List;

public class CoolledudMaterialAdapter extends BaseRecyclerAdapter<String> {
    private static final String TAG = CoolledudMaterialAdapter.class.getSimpleName();
    /**
     * Currently and previously highlighted positions, -1 for none; the previous one is kept so its
     * highlight can be cleared.
     */
    private int selectedIndex = -1;
    private int lastSelectedIndex = -1;
    private OnItemClickListener mListener;

    private int mColumn;
    private int mRow;

    public CoolledudMaterialAdapter() {
        super();
    }

    public CoolledudMaterialAdapter(List<String> data) {
        super(data);
    }

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Example: selecting 2 and then 5 stores last 2 and current 5 and redraws rows 5 and 2.
     * Passing -1 clears the highlight by redrawing only the old row. Passing the current index
     * again changes neither field and redraws the same pair.
     */
    public void setSelectedIndex(int index) {
        if (selectedIndex != index) {
            lastSelectedIndex = selectedIndex;
            selectedIndex = index;
        }
        if (selectedIndex >= 0) {
            notifyItemChanged(selectedIndex);
        }
        if (lastSelectedIndex >= 0) {
            notifyItemChanged(lastSelectedIndex);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

   /**
    * Builds a drawable name from row then column, so row 12 and column 36 look up
    * ic_image_load_default_1236, and reads that static field's id by reflection. No rows are
    * refreshed here, so the new size and placeholder show only when rows are bound again.
    */
   public void setColumnRow(int column, int row){
       mColumn = column;
       mRow = row;
       try {
           String columnRowValue = "ic_image_load_default_" + row + column;
           CLog.i(TAG, "loadData>>>>>>" + columnRowValue);
           Field field = R.drawable.class.getDeclaredField(columnRowValue);
           defaultLoadImageId = field.getInt(R.drawable.class);
       } catch (Exception exception) {
           // no placeholder for this size, keep the current one
       }
   }

    /**
     * Placeholder used until setColumnRow finds a size-specific one.
     */
    int defaultLoadImageId = R.drawable.ic_image_load_default_1236;

    RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CoolledudMaterialItemBinding mBinding = CoolledudMaterialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MaterialAdapterViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MaterialAdapterViewHolder mHolder = (MaterialAdapterViewHolder) holder;
        String str = getItem(position);



        // The DrawView is made inert so it does not consume taps, which then reach the content
        // view's click listener.
        mHolder.drawView.setColumnRow(mColumn, mRow);
        mHolder.drawView.setClickable(false);
        mHolder.drawView.setPressed(false);
        mHolder.drawView.setEnabled(false);
        // The same size-based drawable id is passed in both drawable arguments.
        DptLoadImage.load(str, defaultLoadImageId, defaultLoadImageId, mHolder.iv, mHolder.drawView);

        // Both branches set the background and the badge, so a recycled row never keeps another
        // row's highlight.
        if (position == selectedIndex) {
            mHolder.content.setBackgroundResource(R.drawable.item_bg);
            mHolder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            mHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            mHolder.ivSelected.setVisibility(View.GONE);
        }
        mHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Reports the position captured when this row was bound.
                    mListener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return getCount();
    }

    static class MaterialAdapterViewHolder extends RecyclerView.ViewHolder {
        FrameLayout content;
        DrawView drawView;
        ImageView iv;
        ImageView ivSelected;

        public MaterialAdapterViewHolder(@NonNull CoolledudMaterialItemBinding binding) {
            super(binding.getRoot());
            content = binding.content;
            drawView = binding.drawView;
            iv = binding.iv;
            ivSelected = binding.ivSelected;
        }
    }
}
