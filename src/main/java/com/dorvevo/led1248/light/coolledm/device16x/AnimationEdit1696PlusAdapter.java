/*
 * Supplies a RecyclerView with one row per animation frame, each drawing the frame's cells in a
 * non-interactive DrawView beside its 1-based number. Row appearance comes from three adapter
 * fields: the selected index picks the highlighted row, the edit flag shows or hides the row's
 * button bar, and the column/row size is pushed into each DrawView on bind. Button taps go to an
 * OnMenuClickListener with the row's current position. The ItemTouchHelperListener callbacks
 * onItemMove and onItemDismiss change the backing list first and then notify the listener.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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

import java.util.List;

public class AnimationEdit1696PlusAdapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener {

    private boolean isEdit = false;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectedIndex = -1;
    private OnMenuClickListener menuClickListener;
    private ItemTouchHelper touchHelper;
    /**
     * Grid size handed to every row's DrawView; both stay 0 until setColumnRow is called.
     */
    private int mColumn, mRow;


    public AnimationEdit1696PlusAdapter() {
        super();
    }

    public AnimationEdit1696PlusAdapter(List<DrawView.AnimationData> dataSet) {
        super(dataSet);
    }


    public void setMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Rebinds every row so that both the old and the new selection repaint.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters this does not notify, so it takes effect only on rows bound
     * afterwards.
     */
    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Must be set before any drag handle is touched, since the handle's touch listener calls
     * startDrag on it without a null check.
     */
    public void setTouchHelper(ItemTouchHelper helper) {
        this.touchHelper = helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_edit_item_1696_plus, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawView.AnimationData data = getItem(position);
        ViewHolder h = (ViewHolder) holder;
        h.drawView.setColumnRow(mColumn, mRow);
        h.drawView.setData(data.getDrawItems());
        // Turned off so the preview takes no input of its own.
        h.drawView.setClickable(false);
        h.drawView.setPressed(false);
        h.drawView.setEnabled(false);
        // Positions are 0-based, so the first row shows 1.
        h.numberTv.setText(String.valueOf(position + 1));
        if (position == selectedIndex) {
            h.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            h.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // The button bar for edit, copy, delete, reorder and drag appears only in edit mode.
        if (isEdit) {
            h.editLayout.setVisibility(View.VISIBLE);
        } else {
            h.editLayout.setVisibility(View.GONE);
        }
        // Each callback reports the holder's current adapter position at click time.
        h.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = h.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(p);
                }
            }
        });
        h.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = h.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(p);
                }
            }
        });
        h.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = h.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(p);
                }
            }
        });
        h.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = h.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    // Along with the current position, the listener gets data.copy() of the frame
                    // this row was bound to when onBindViewHolder last ran.
                    menuClickListener.onItemCopied(p, data.copy());
                }
            }
        });
        h.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial touch starts a drag; returning false leaves the event to the
                // button's other handling.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        h.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = h.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(p);
                }
            }
        });
        h.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = h.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(p);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Delegates to the base adapter's getCount.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The list is changed and the view notified before the listener hears of it, so the
        // listener gets the position of an item that is already gone.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    /**
     * Example: with frames [A, B, C, D], moving 0 to 2 removes A to give [B, C, D], then inserts
     * it at 2 for [B, C, A, D]. The listener is told after the list already holds the new order.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The item is removed and reinserted, so items in between shift as the view shows.
        // Returning true accepts the move.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }


    /**
     * Views of one row, filled by ButterKnife.bind from the row's inflated layout and read in
     * onBindViewHolder.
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
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.btToTop)
        ImageButton btToTop;
        @BindView(R.id.btToBottom)
        ImageButton btToBottom;
        @BindView(R.id.btDrag)
        ImageButton btDrag;
        @BindView(R.id.content)
        LinearLayout content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Tap callbacks receive the holder's adapter position at tap time and are skipped when that is
     * NO_POSITION. onItemMove and onItemDismiss receive positions after the list has already been
     * changed.
     */
    public interface OnMenuClickListener {

        void onItemCopied(int index, DrawView.AnimationData data);

        void onItemClick(int index);

        void onItemEditClick(int index);

        void onItemDeleteClick(int index);

        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);

        void onItemToBottom(int position);

        void onItemToTop(int position);
    }


}
