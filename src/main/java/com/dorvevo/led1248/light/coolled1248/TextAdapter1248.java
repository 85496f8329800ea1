/*
 * Shows the saved text-and-emoji entries in a RecyclerView, one row each, highlighting the row at
 * selectedIndex and showing the per-row edit buttons only while isEdit is on. Every row button
 * reports its current adapter position to one OnMenuClickListener, except copy, which passes a
 * copy of the bound item. Swipes and drags arrive through ItemTouchHelperListener; the adapter
 * changes its own data set first, then notifies the RecyclerView, then the listener.
 * setTouchHelper must be called before any drag handle is touched.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.adapter.ItemTouchHelperListener;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1248;

import java.util.List;

public class TextAdapter1248 extends BaseRecyclerAdapter<TextEmojiManager.TextEmojiItems> implements ItemTouchHelperListener {
    private boolean isEdit = false;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private ItemTouchHelper touchHelper;
    private OnMenuClickListener menuClickListener;

    public TextAdapter1248(List<TextEmojiManager.TextEmojiItems> dataSet) {
        super(dataSet);
    }

    public TextAdapter1248() {
        super();
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Redraws all rows, since both the previously selected row and the new one need a different
     * icon.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters of the row's root are not
        // applied from XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item_1248, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextEmojiManager.TextEmojiItems item = getItem(position);
        ViewHolder viewHolder = ((ViewHolder) holder);
        // Renders the item with the same pattern the edit screen uses to split text and emotions.
        TextEmojiManager1248.setTextViewWithTextAndEmojis(viewHolder.tv, item.textEmojiItems, "e0[0-9]{2}|f10[0-7]");
        if (position == selectedIndex) {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }
        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }
        // Each callback reports the row's current adapter position.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row was removed or the data changed before the next
                // layout, so such a click is ignored.
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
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
                // Copy uses the item captured when the row was bound and has no position check, so
                // it reports a copy of whatever entry the row last showed.
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });

        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Starting the drag on ACTION_DOWN lets a row move from its handle without a long
                // press; returning false leaves the event to the other handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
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
        // The count comes from the base adapter's data set.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed before notifying, so both the RecyclerView and the listener see the
        // shortened list.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the entry in the backing list, shifting the ones between, as the row moves.
        // Returning true accepts the move, and the listener is told afterwards.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // For example, with [A, B, C, D], moving 0 to 2 removes A to give [B, C, D] and inserts it
        // at 2, giving [B, C, A, D]; the RecyclerView is told the same move.
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Views are bound once per holder, while the click and touch listeners are replaced on each
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.btEdit)
        ImageButton btEdit;
        @BindView(R.id.btCopy)
        ImageButton btCopy;
        @BindView(R.id.btDelete)
        ImageButton btDelete;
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

    /**
     * Receives row actions from TextAdapter1248; positions are adapter positions at the moment of
     * the event, and onItemDismiss and onItemMove arrive after the data set has already changed.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        void onItemCopied(TextEmojiManager.TextEmojiItems items);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);

    }
}
