/*
 * Shows a row of mode icons in a RecyclerView and reports taps by mode number. Each ModelItem
 * pairs a mode index, one of the constants below, with a selected image and a default image.
 * onBindViewHolder shows the selected image only at the adapter position equal to selectedIndex. A
 * tap passes the item's index, not its position, to the registered listener, and the host calls
 * setSelectedIndex to move the highlight.
 */
package com.dorvevo.led1248.light;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.ModeItemBinding;

public class TextModeAdapter extends BaseRecyclerAdapter<TextModeAdapter.ModelItem> {
    public static final int STATIC_MODE = 1;
    public static final int LEFT_MODE = 2;
    public static final int RIGHT_MODE = 3;
    public static final int UP_MODE = 4;
    public static final int DOWN_MODE = 5;
    public static final int SNOW_MODE = 6;
    public static final int PICTURE_MODE = 7;
    public static final int LASER_MODE = 8;

    private OnItemClickListener menuClickListener;
    /**
     * -1 matches no position, so every icon starts with its default image.
     */
    private int selectedIndex = -1;

    public void setOnItemClickListener(OnItemClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Takes a list position, not a mode number. notifyDataSetChanged rebinds all rows, so the
     * previously highlighted icon is reset as well.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ModeItemBinding binding = ModeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ModelItem item = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (position == selectedIndex) {
            viewHolder.iv.setImageResource(item.selectedImage);
        } else {
            viewHolder.iv.setImageResource(item.defaultImage);
        }
        // A new listener is set on each bind and captures this row's item. If no listener is
        // registered, taps do nothing.
        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(item.index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        ViewHolder(ModeItemBinding binding) {
            super(binding.getRoot());
            iv=binding.iv;
        }
    }

    /**
     * A mode value plus the image resource ids used for its highlighted and normal states.
     */
    public static class ModelItem {
        public int index;
        public int selectedImage;
        public int defaultImage;

        public ModelItem(int index, int selectedImage, int defaultImage) {
            this.index = index;
            this.selectedImage = selectedImage;
            this.defaultImage = defaultImage;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
