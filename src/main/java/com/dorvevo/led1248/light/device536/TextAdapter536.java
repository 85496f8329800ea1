package com.dorvevo.led1248.light.device536;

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
import com.dorvevo.led1248.emoji.TextEmojiManager;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.util.Collections;
import java.util.List;

/**
 * Items are the shared TextItem objects. Every user action is forwarded to OnMenuClickListener,
 * which owns the list order and saving. Drag-reordering comes in through ItemTouchHelperListener.
 */
public class TextAdapter536 extends BaseRecyclerAdapter<TextEmojiManager.TextItem> implements ItemTouchHelperListener {

    /**
     * When true, each row shows its edit strip (edit, copy, delete, move, drag). Changing it
     * rebinds every row.
     */
    private boolean isEdit = false;
    /**
     * Adapter position of the highlighted row; -1 means no row is highlighted.
     */
    private int selectedIndex = -1;
    private OnMenuClickListener menuClickListener;
    private ItemTouchHelper touchHelper;

    /**
     * Positions passed here come from getAdapterPosition() at the moment of the event, so they
     * follow any moves made since the row was bound.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(TextEmojiManager.TextItem item);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }


    public TextAdapter536(List<TextEmojiManager.TextItem> dateSet) {
        super(dateSet);
    }

    public TextAdapter536() {

    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Rebinds every row, because the old and new highlighted rows are not tracked separately.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }


    public void setIsEdit(boolean f) {
        isEdit = f;
        notifyDataSetChanged();
    }

    /**
     * Must be set before a drag handle is touched, because the handle's touch listener calls
     * startDrag on it.
     */
    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public int getItemCount() {
        // Delegates to the base adapter's count, so the RecyclerView sees the same size the base
        // class holds.
        return getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout params on the XML root are dropped and the RecyclerView's
        // layout manager supplies defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item_536, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final TextEmojiManager.TextItem textItem = getItem(position);
        ViewHolder vh = (ViewHolder) holder;
        vh.tv.setText(textItem.text);

        // This is the only place the selection drawable is chosen; rows are recycled, so both
        // branches must set it.
        if (position == selectedIndex) {
            vh.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            vh.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }


        if (isEdit) {
            vh.editLayout.setVisibility(View.VISIBLE);
        } else {
            vh.editLayout.setVisibility(View.GONE);
        }

        // Each listener reads holder.getAdapterPosition() when clicked rather than capturing
        // position, so it stays correct after moves and deletes that did not rebind this row.
        vh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });


        vh.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        vh.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });

        // Uses the item captured when the row was bound and hands the listener textItem.copy()
        // rather than the bound object.
        vh.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(textItem.copy());
                }
            }
        });


        // Dragging starts as soon as the finger goes down on the handle, independent of long
        // press. Returning false leaves the event for other handlers.
        vh.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        vh.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });
        vh.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(holder.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Field names must match the view ids in text_item_536; ButterKnife.bind fills them through
     * the generated binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv)
        TextView tv;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Removes the row from the adapter's own list, then lets the listener update its persisted
     * list at the same index.
     */
    @Override
    public void onItemDismiss(int position) {
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null)
            menuClickListener.onItemDismiss(position);
    }

    /**
     * Swaps only the two given positions in the adapter's list; the listener applies the same swap
     * to its list. Returning true accepts the move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null)
            menuClickListener.onItemMove(fromPosition, toPosition);
        return true;
    }
}
