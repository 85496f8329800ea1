package com.dorvevo.led1248.light.coolledu;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Adapter for the animation frame list. In edit mode each row shows its edit, copy, delete, move
 * and drag buttons. As an ItemTouchHelperListener it reorders or removes entries in the backing
 * list directly.
 */
public class AnimationEditCoolleduAdapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener {

    private boolean isEdit = false;
    /**
     * -1 means no row is highlighted, since bound positions start at 0.
     */
    private int selectedIndex = -1;
    private OnMenuClickListener menuClickListener;
    private ItemTouchHelper touchHelper;
    private int mColumn;
    private int mRow;

    public AnimationEditCoolleduAdapter() {
        super();
    }

    public AnimationEditCoolleduAdapter(List<DrawView.AnimationData> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Rebinds every row, because the previously highlighted row must lose its background as well
     * as the new one gaining it.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Edit mode changes the button bar on every row, so the whole list is rebound.
     */
    public void setIsEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the new grid size only reaches rows bound after this call.
     */
    public void setColumnRow(int column, int row) {
        mColumn = column;
        mRow = row;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_edit_item_coolledu, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DrawView.AnimationData data = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so grid size and cells are set again on every bind.
        viewHolder.drawView.setColumnRow(mColumn, mRow);
        viewHolder.drawView.setData(data.getDrawItems());
        // The preview is display only: it is made unclickable, unpressed and disabled here.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Row numbers are 1-based, so position 0 shows "1".
        viewHolder.numberTv.setText(String.valueOf(position + 1));

        // Both branches set a background because a recycled holder would otherwise keep the
        // highlight of the row it last showed.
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
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The listener receives data.copy(), not the list entry itself.
                    menuClickListener.onItemCopied(viewHolder.getAdapterPosition(), data.copy());
                }
            }
        });
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts as soon as the handle is touched down, not after a long press.
                // Returning false leaves the event to other handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    // setTouchHelper() must have been called before a drag handle is touched.
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(viewHolder.getAdapterPosition());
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
        // The entry is removed before notifyItemRemoved so the count matches when the RecyclerView
        // queries it. The listener is told after the list has already shrunk.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries. If one call spans more than one slot, the two are exchanged
        // rather than the rows between them being shifted. Returning true reports the move as
        // applied.
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // A swap across more than one row also moves the row swapped back into fromPosition.
        if (Math.abs(fromPosition - toPosition) > 1) {
            notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        }
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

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
        RelativeLayout content;
        @BindView(R.id.number_tv)
        TextView numberTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each click callback receives the row's current adapter position.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        void onItemCopied(int position, DrawView.AnimationData dataSet);

        void onItemMove(int from, int to);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);
    }
}
