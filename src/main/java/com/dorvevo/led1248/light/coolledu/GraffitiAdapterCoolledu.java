/*
 * Lists stored graffiti programs as small DrawView thumbnails, highlighting the row at
 * selectedIndex and passing taps and long presses on to a listener by position. Each bind sizes
 * its thumbnail with the column and row last given to setColumnRow, so callers should set them
 * before the list is shown. The thumbnails are disabled and only display each program's draw
 * items.
 */
package com.dorvevo.led1248.light.coolledu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.databinding.GraffitiItemCoolleduBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

public class GraffitiAdapterCoolledu extends BaseRecyclerAdapter<DeviceManager.CoolleduGraffitiCombineProgram> {

    private OnItemClickListener mListener;

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until one is
     * chosen.
     */
    private int selectedIndex = -1;

    private int mColumn;
    private int mRow;

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    public GraffitiAdapterCoolledu() {
    }

    public GraffitiAdapterCoolledu(List<DeviceManager.CoolleduGraffitiCombineProgram> dataSet) {
        super(dataSet);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Rebinds every row, which removes the old highlight and draws the new one.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Triggers no rebind; the new size applies from the next bind onward.
     */
    public void setColumnRow(int column, int row) {
        mColumn = column;
        mRow = row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GraffitiItemCoolleduBinding binding =
                GraffitiItemCoolleduBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        GraffitiItemViewHolder holder = new GraffitiItemViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceManager.CoolleduGraffitiCombineProgram item = getItem(position);
        GraffitiItemViewHolder itemViewHolder = (GraffitiItemViewHolder) holder;

        // Size and data are set on every bind because a recycled holder still shows the program it
        // was bound to before.
        itemViewHolder.drawView.setColumnRow(mColumn, mRow);
        itemViewHolder.drawView.setData(item.graffitiItem.graffitiProgramContent.mDrawItems);
        // Clickable, pressed and enabled are turned off so the thumbnail is display only and does
        // not act on touches the way the editor board does.
        itemViewHolder.drawView.setClickable(false);
        itemViewHolder.drawView.setPressed(false);
        itemViewHolder.drawView.setEnabled(false);

        // Both branches set the background and the icon, because a recycled holder may still carry
        // the highlight from another row.
        if (position == selectedIndex) {
            itemViewHolder.content.setBackgroundResource(R.drawable.item_bg);
            itemViewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.content.setBackgroundColor(com.dorvevo.led1248.CoolLED.getInstance().color(android.R.color.transparent));
            itemViewHolder.iv.setVisibility(View.GONE);
        }

        // The listener reports the position captured at bind time; a null listener makes taps do
        // nothing.
        itemViewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        itemViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onItemLongClick(position);
                }

                // Returning true consumes the long press, so Android does not also deliver
                // the click and call onItemClick after onItemLongClick.
                return true;
            }
        });

    }

    /**
     * Delegates to the base adapter's count of items in the data set.
     */
    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * Keeps references to the three views from the binding, so each bind can reach them directly.
     */
    static class GraffitiItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content;
        DrawView drawView;
        ImageView iv;

        public GraffitiItemViewHolder(GraffitiItemCoolleduBinding binding) {
            super(binding.getRoot());
            content = binding.content;
            drawView = binding.drawView;
            iv = binding.iv;
        }
    }

}
