package com.dorvevo.led1248.light.coolledu;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
 * Adapter for the animation list. It also handles swipe and drag callbacks through
 * ItemTouchHelperListener, changes the data set first, then passes each change on to the menu
 * listener.
 */
public class AnimationCoolleduAdapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener {

    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    /**
     * -1 means no row is highlighted. An index outside the list highlights nothing.
     */
    private int selectedIndex = -1;
    private ItemTouchHelper touchHelper;

    private int mColumn;
    private int mRow;

    public AnimationCoolleduAdapter() {
        super();
    }

    public AnimationCoolleduAdapter(List<DrawView.AnimationData> data) {
        super(data);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Redraws every row, because the old and the new highlighted row both need a rebind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, because the edit bar's visibility is set in every bind.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Only stores the sizes. Each DrawView gets them at its next bind, so set them before the list
     * is shown or refresh afterwards.
     */
    public void setColumnRow(int column,int row) {
        this.mColumn = column;
        this.mRow = row;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_coolledu_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DrawView.AnimationData item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.drawView.setColumnRow(mColumn,mRow);
        viewHolder.drawView.setData(item.getDrawItems());
        //解决控件不可点击  竟在Item中
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);

        // Row numbers are shown 1-based: position 0 shows "1".
        viewHolder.numberTv.setText(String.valueOf(position + 1));
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            // The highlight is cleared on every other row because holders are recycled. A reused
            // view would otherwise keep the highlight.
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }

        // Each callback reports the row's current adapter position. Every callback is skipped
        // while no menu listener is set, or while that position is unknown after a refresh.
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
                    // The listener gets a copy of the row's data along with the row index.
                    menuClickListener.onItemCopied(viewHolder.getAdapterPosition(), item.copy());
                }
            }
        });

        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts as soon as the finger touches the handle, with no long press.
                // setTouchHelper must have been called before that. Returning false leaves the
                // event to other handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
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
        // The count comes from the base class's data set.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed from the list before the RecyclerView is notified, so the list and
        // the view agree when the listener hears of it.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries. For a one-step move this is the same as shifting the item. Always
        // reports the move as applied.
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

    /**
     * ButterKnife fills these fields from the item view ids when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.btDelete)
        ImageButton btDelete;
        @BindView(R.id.btEdit)
        ImageButton btEdit;
        @BindView(R.id.btCopy)
        ImageButton btCopy;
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Positions are adapter positions. onItemDismiss and onItemMove fire after the data set has
     * already changed.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemToBottom(int position);

        void onItemToTop(int position);

        void onItemCopied(int position, DrawView.AnimationData animationData);
    }
}
