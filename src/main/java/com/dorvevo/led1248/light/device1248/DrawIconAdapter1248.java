package com.dorvevo.led1248.light.device1248;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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
import com.dorvevo.led1248.widget.international.AppTextView;

import java.util.Collections;
import java.util.List;

/**
 * Thumbnail list of drawings with edit controls, one highlighted row and drag reordering. Every
 * user action is forwarded to the menu listener.
 */
public class DrawIconAdapter1248 extends BaseRecyclerAdapter<DrawView.DrawListData> implements ItemTouchHelperListener {


    private boolean isEdit = false;
    private ItemTouchHelper touchHelper;
    /**
     * -1 highlights no row.
     */
    private int selectedIndex = -1;

    public DrawIconAdapter1248() {
    }

    public DrawIconAdapter1248(List<DrawView.DrawListData> dataSet) {
        super(dataSet);
    }

    private OnMenuClickListener menuClickListener;

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The highlight of every row depends on this, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean edit) {
        isEdit = edit;
        // The visibility of every row's edit controls depends on this, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.draw_icon_item_1248, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DrawView.DrawListData item = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Each thumbnail is drawn as a 48-column, 12-row grid.
        viewHolder.drawView.setColumnRow(48, 12);
        viewHolder.drawView.setData(item.listData);

        // The thumbnail takes no input, so taps reach the row's own click listener.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);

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
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position is read at click time, not taken from binding. Rows moved or
                    // removed since binding therefore report where they are now. It can be
                    // NO_POSITION while a layout is pending, and the tap then does nothing.
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });


        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    // Passes a copy of the item captured at bind time. The item travels with the
                    // holder, so it stays matched to this row after moves.
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });

        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        // Dragging starts when the handle is pressed, so touchHelper must be set
                        // before any row is touched. Returning false leaves the event to other
                        // handlers.
                        touchHelper.startDrag(holder);

                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(holder.getAdapterPosition());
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
        // The item is removed from the data before notifying, so the count the view reads matches
        // the change.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A swap equals a move only for adjacent positions, as in each single step of a drag;
        // positions further apart just exchange their two items.
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.btEdit)
        AppTextView btEdit;
        @BindView(R.id.btCopy)
        AppTextView btCopy;
        @BindView(R.id.btDelete)
        AppTextView btDelete;
        @BindView(R.id.btToTop)
        ImageButton btToTop;
        @BindView(R.id.btToBottom)
        ImageButton btToBottom;
        @BindView(R.id.btDrag)
        ImageButton btDrag;
        @BindView(R.id.edit_layout)
        LinearLayout editLayout;
        @BindView(R.id.content)
        LinearLayout content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDismiss(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(DrawView.DrawListData listData);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemMove(int fromPosition, int toPosition);
    }
}
