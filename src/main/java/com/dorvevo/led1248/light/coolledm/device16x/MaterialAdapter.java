/*
 * Shows a list of item strings as selectable cells, each loading its image into an ImageView and a
 * DrawView sized to the current column/row grid. setColumnRow stores the grid size and picks a
 * size-specific placeholder drawable, and every later bind reads both. setSelectedIndex keeps the
 * current and previous selection so both rows rebind with the right highlight. Clicks only report
 * the position to the optional listener, which must call setSelectedIndex to change the highlight.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.led1248.databinding.MaterialItemBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.lang.reflect.Field;
import java.util.List;

public class MaterialAdapter extends BaseRecyclerAdapter<String> {

    private static final String TAG = MaterialAdapter.class.getSimpleName();
    private OnItemClickListener mListener;
    /**
     * -1 means no item is selected and no row gets refreshed.
     */
    private int selectedIndex = -1;
    private int lastSelectedIndex = -1;

    private int mColumn, mRow;

    public MaterialAdapter() {
    }

    public MaterialAdapter(List<String> list) {
        super(list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Moving from 2 to 5 sets last to 2 and selected to 5, then rebinds both rows; passing the
     * current index again only rebinds the same rows.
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

    public void setColumnRow(int column, int row) {
        mColumn = column;
        mRow = row;

        try {
            // Look up the placeholder drawable matching this row/column size by name
            String name = "ic_image_load_default_" + row + column;
            CLog.i(TAG,"loadData>>>>>>"+name);
            Class<?> tcls = R.drawable.class;
            // The name puts row before column, so row 16 and column 64 give
            // ic_image_load_default_1664; with no such drawable this throws, and the catch keeps
            // the previous id.
            Field field = tcls.getDeclaredField(name);
            // The field is static, so the object passed to getInt is ignored.
            defaultLoadImageId = field.getInt(tcls);
        } catch (Exception e) {
        }
    }

    /**
     * Serves as both the loading placeholder and the error image.
     */
    int defaultLoadImageId = R.drawable.ic_image_load_default_1664;
    RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MaterialItemBinding binding = MaterialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MaterialAdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MaterialAdapterViewHolder mHolder = (MaterialAdapterViewHolder) holder;
        final String item = getItem(position);
        // Set on every bind because recycled holders may come from an older grid size.
        mHolder.drawView.setColumnRow(mColumn, mRow);
        // Makes the drawing view inert, leaving clicks to the content frame.
        mHolder.drawView.setClickable(false);
        mHolder.drawView.setPressed(false);
        mHolder.drawView.setEnabled(false);

        DptLoadImage.load(item, defaultLoadImageId, defaultLoadImageId, mHolder.iv, mHolder.drawView);

        // Both branches set background and badge so a recycled holder never keeps a stale
        // highlight.
        if (position == selectedIndex) {
            mHolder.content.setBackgroundResource(R.drawable.item_bg);
            mHolder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            mHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            mHolder.ivSelected.setVisibility(View.GONE);
        }

        mHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Reports the position captured at bind time and leaves the selection
                    // unchanged.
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

        public MaterialAdapterViewHolder(MaterialItemBinding mBinding) {
            super(mBinding.getRoot());
            content = (mBinding.content);
            drawView = (mBinding.drawView);
            iv = (mBinding.iv);
            ivSelected = (mBinding.ivSelected);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
