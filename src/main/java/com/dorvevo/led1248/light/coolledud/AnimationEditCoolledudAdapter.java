/*
 * Feeds a RecyclerView with animation frames, using the animation_edit_item_coolledud row layout.
 * Each row draws one DrawView.AnimationData as a grid preview with a 1-based number, a highlight
 * when it matches selectedIndex, and an action bar that is shown only in edit mode. Button taps
 * pass the holder's current adapter position to an OnMenuClickListener, which performs edit,
 * delete, copy and move-to-end actions. Drag and swipe from an ItemTouchHelper arrive as
 * onItemMove and onItemDismiss, which update the list here before notifying the listener. The drag
 * handle uses the helper from setTouchHelper, and each bind uses the last setColumnRow size.
 */
package com.dorvevo.led1248.light.coolledud;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.adapter.ItemTouchHelperListener;
import com.dorvevo.led1248.widget.DrawView;

import java.util.Collections;
import java.util.List;

public class AnimationEditCoolledudAdapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener {

    /**
     * This may be null. Taps are then ignored, while dismiss and move still modify the list.
     */
    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    /**
     * No adapter position equals -1, so nothing is highlighted by default.
     */
    private int selectedIndex = -1;
    /**
     * These are the grid dimensions handed to each row's DrawView during bind. Setting them does
     * not trigger a refresh.
     */
    private int mColumn;
    private int mRow;
    private ItemTouchHelper touchHelper;

    public AnimationEditCoolledudAdapter() {
    }

    public AnimationEditCoolledudAdapter(List<DrawView.AnimationData> datas) {
        super(datas);
    }

    public void setMenuClickListener(OnMenuClickListener l) {
        this.menuClickListener = l;
    }

    /**
     * Every row rebinds, so the previous highlight is cleared and the new one drawn.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean edit) {
        this.isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Rows already on screen keep the old size until they rebind.
     */
    public void setColumnRow(int mColumn, int mRow) {
        this.mColumn = mColumn;
        this.mRow = mRow;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_edit_item_coolledud, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This is captured per bind. The copy button copies this data even after the row has
        // moved.
        final DrawView.AnimationData item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The size is set before the data so the preview uses the current grid.
        viewHolder.drawView.setColumnRow(mColumn, mRow);
        viewHolder.drawView.setData(item.getDrawItems());
        // The input states are reset on each bind, so a recycled view cannot keep an earlier
        // clickable, pressed or enabled state.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Position 0 is labelled "1".
        viewHolder.numberTv.setText(String.valueOf(position + 1));
        // Each branch sets the background. Otherwise a recycled, previously selected holder would
        // stay highlighted.
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the live position rather than the bound one, since drag or removal
                // can shift the row without rebinding. A click is dropped while the position is
                // NO_POSITION.
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(pos);
                }
            }
        });
        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(pos);
                }
            }
        });
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(pos);
                }
            }
        });
        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // The listener receives a new copy rather than the bound frame itself.
                    menuClickListener.onItemCopied(pos, item.copy());
                }
            }
        });
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging begins as soon as the handle is pressed down. Returning false does not
                // consume the touch.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(pos);
                }
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The list shrinks before notifying. The listener gets the index of an item that has
        // already been removed.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // A swap across more than one row also moves the row swapped back into fromPosition.
        if (Math.abs(fromPosition - toPosition) > 1) {
            // Example: with data A,B,C,D,E, the swap of 3 and 0 gives D,B,C,A,E. The first notify
            // shows D,A,B,C,E. Since from>to, this line moves index 1 (A) to index 3, showing
            // D,B,C,A,E as in the data.
            notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        }
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // True signals to the touch helper that the move was applied.
        return true;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the row layout's ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.btEdit)
        ImageButton btEdit;
        @BindView(R.id.btCopy)
        ImageButton btCopy;
        @BindView(R.id.btDelete)
        ImageButton btDelete;
        @BindView(R.id.edit_layout)
        LinearLayout editLayout;
        @BindView(R.id.btToTop)
        ImageButton btToTop;
        @BindView(R.id.btToBottom)
        ImageButton btToBottom;
        @BindView(R.id.btDrag)
        ImageButton btDrag;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.number_tv)
        TextView numberTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions are the adapter positions at the time of the event.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        /**
         * The frame here is the copy made from the data captured when the row was bound.
         */
        void onItemCopied(int position, DrawView.AnimationData animationData);

        void onItemDismiss(int position);

        /**
         * The list has already been swapped when this runs. The arguments are the indices before
         * the swap.
         */
        void onItemMove(int fromPosition, int toPosition);

        /**
         * This and onItemToBottom only report the tap, and any reordering is up to the listener.
         */
        void onItemToTop(int position);

        void onItemToBottom(int position);
    }


}
