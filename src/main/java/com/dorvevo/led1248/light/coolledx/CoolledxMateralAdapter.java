/*
 * Binds a RecyclerView of material entries, each a string key that DptLoadImage loads into an
 * image and a DrawView sized to the current column and row count. At most one index at a time is
 * shown as selected, with a background and a selection icon; setSelectedIndex refreshes both the
 * new row and the previous row. Taps and long presses report the bound position to an
 * OnItemClickListener. setColumnRow also swaps the placeholder drawable for one named after the
 * device size when such a resource exists.
 */
package com.dorvevo.led1248.light.coolledx;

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
import com.dorvevo.led1248.databinding.CoolledxMaterialItemBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VibratorUtil;

import java.lang.reflect.Field;
import java.util.List;

public class CoolledxMateralAdapter extends BaseRecyclerAdapter<String> {
    private final static String TAG = CoolledxMateralAdapter.class.getSimpleName();

    /**
     * Grid size passed to every DrawView on bind; set through setColumnRow.
     */
    private int mColumn;
    private int mRow;

    private OnItemClickListener mListener;

    /**
     * Placeholder used while loading images; setColumnRow may replace it with a drawable specific
     * to the device size.
     */
    int defaultLoadImageId = R.drawable.ic_image_load_default_1664;

    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    public CoolledxMateralAdapter() {
    }

    public CoolledxMateralAdapter(List<String> mData) {
        super(mData);
    }


    public interface OnItemClickListener {
        void onItemClick(int index);

        void onLongItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * -1 means no row is selected; lastSelectedIndex keeps the previous selection so its highlight
     * can be cleared.
     */
    private int selectedIndex = -1;

    private int lastSelectedIndex = -1;

    public void setSelectedIndex(int selectedIndex) {
        // Example: with 2 selected, a call with 5 sets last to 2 and selected to 5, then refreshes
        // rows 5 and 2. A later call with -1 sets last to 5 and refreshes only row 5, which leaves
        // no row highlighted.
        if (this.selectedIndex != selectedIndex) {
            this.lastSelectedIndex = this.selectedIndex;
            this.selectedIndex = selectedIndex;
        }
        if (this.selectedIndex >= 0) {
            notifyItemChanged(this.selectedIndex);
        }
        if (this.lastSelectedIndex >= 0) {
            notifyItemChanged(this.lastSelectedIndex);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;

        // Pick the placeholder drawable matching the device size, if one exists
        try {
            // The name is built from DeviceManager's row and then its column, not from the
            // arguments; a row of 16 and a column of 64 give ic_image_load_default_1664, the
            // current default.
            String selectName = "ic_image_load_default_" + DeviceManager.DEVICE_ROW + DeviceManager.DEVICE_COLUMN;
            CLog.i(TAG, "loadData>>>>>>" + selectName);
            // Reflection looks up a static int field of R.drawable; a missing name throws, and the
            // catch keeps the previous id.
            Field selectFiels = R.drawable.class.getDeclaredField(selectName);
            defaultLoadImageId = selectFiels.getInt(R.drawable.class);
        } catch (Exception ex) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CoolledxMaterialItemBinding binding = CoolledxMaterialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MaterialAdapterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MaterialAdapterViewHolder cHolder = (MaterialAdapterViewHolder) holder;
        String dataKey = getItem(position);
        cHolder.drawView.setColumnRow(mColumn, mRow);
        // The DrawView is made non-interactive so taps and long presses reach the content frame's
        // listeners.
        cHolder.drawView.setClickable(false);
        cHolder.drawView.setPressed(false);
        cHolder.drawView.setEnabled(false);
        // The same placeholder id is passed for both drawable arguments.
        DptLoadImage.load(dataKey, defaultLoadImageId, defaultLoadImageId, cHolder.iv, cHolder.drawView);

        // Both branches set the background and icon because recycled holders keep the look of
        // their last position.
        if (position == selectedIndex) {
            cHolder.content.setBackgroundResource(R.drawable.item_bg);
            cHolder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            cHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            cHolder.ivSelected.setVisibility(View.GONE);
        }

        cHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // position is captured at bind time, so the reported index is the one from the
                    // row's last bind.
                    mListener.onItemClick(position);
                }
            }
        });

        cHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Vibrates for 500 ms before reporting; returning true consumes the long press so
                // no click follows.
                VibratorUtil.Vibrate(CoolLED.getInstance(), 500L);
                if (mListener != null) {
                    mListener.onLongItemClick(position);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Delegates to getCount of BaseRecyclerAdapter.
        return getCount();
    }

    /**
     * Caches the binding's views so onBindViewHolder can set them without lookups.
     */
    static
    class MaterialAdapterViewHolder extends RecyclerView.ViewHolder {
        FrameLayout content;
        DrawView drawView;
        ImageView iv;
        ImageView ivSelected;

        public MaterialAdapterViewHolder(CoolledxMaterialItemBinding binding) {
            super(binding.getRoot());
            content = binding.content;
            drawView = binding.drawView;
            iv = binding.iv;
            ivSelected = binding.ivSelected;
        }

    }
}
