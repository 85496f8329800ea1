/*
 * Shows a list of text-and-emoji entries in a RecyclerView and turns row gestures into calls on an
 * OnMenuClickListener. onBindViewHolder renders each entry's text, marks the row at selectedIndex,
 * shows the edit buttons only in edit mode, and wires the click and drag listeners. Reordering and
 * swipe removal arrive from an ItemTouchHelper through onItemMove and onItemDismiss. Each of these
 * changes the backing list first, then notifies the RecyclerView, then the listener.
 * setTouchHelper must be called before any drag handle is pressed, because the touch listener
 * calls the stored helper directly.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager16192;

import java.util.List;

public class TextAdapter16192 extends BaseRecyclerAdapter<TextEmojiManager.TextEmojiItems> implements ItemTouchHelperListener {
    /**
     * Edit mode: when true, every bound row shows its edit layout, and changing it rebinds all
     * rows.
     */
    private boolean isEdit = false;
    /**
     * Position of the highlighted row. -1 matches no adapter position, so no row is highlighted.
     */
    private int selectedIndex = -1;
    private ItemTouchHelper touchHelper;
    private OnMenuClickListener menuClickListener;

    public TextAdapter16192() {
    }

    public TextAdapter16192(List<TextEmojiManager.TextEmojiItems> textEmojiItems) {
        super(textEmojiItems);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Rebinds the whole list rather than just two rows, so both the old highlight and the new one
     * are redrawn.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }



    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.touchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the root's XML layout parameters are dropped and the
        // RecyclerView applies its own defaults.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_item_16192, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextEmojiManager.TextEmojiItems textEmojiItems = getItem(i);
        ViewHolder holder = (ViewHolder) viewHolder;

        // emoji codes f000 through f159
        TextEmojiManager16192.setTextViewWithColorTextAndEmojis(holder.tv, textEmojiItems.textEmojiItems,
                "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");

        // Rows are recycled, so both branches must set the background and the visibility.
        // Otherwise a reused row would keep the previous row's highlight or edit buttons.
        if (i == selectedIndex) {
            holder.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            holder.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }
        if (isEdit) {
            holder.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
        }
        // Row callbacks pass the adapter position read at click time, not the position captured
        // when this row was bound.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(viewHolder.getAdapterPosition());
                }
            }
        });
        holder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(viewHolder.getAdapterPosition());
                }
            }
        });
        holder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other buttons, copy passes no position. It hands the listener a copy
                // of the entry captured when this row was bound.
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(textEmojiItems.copy());
                }
            }
        });
        holder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the press starts a drag. Returning false leaves the touch event unconsumed
                // for the button's normal handling.
                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(viewHolder);
                }
                return false;
            }
        });

        holder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(viewHolder.getAdapterPosition());
                }
            }
        });

        holder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(viewHolder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count comes from the base adapter's data set, so it follows the list as
        // onItemDismiss and onItemMove change it.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The list shrinks before notifyItemRemoved, so the RecyclerView sees the new size. The
        // listener is told last, once the row is already gone.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (null != menuClickListener) {
            menuClickListener.onItemDismiss(position);
        }
    }

    /**
     * Moves the entry, however far apart the two positions are: [A,B,C] from 0 to 2 gives
     * [B,C,A].
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // Notifies only the moved row, so the RecyclerView animates it instead of rebinding every
        // row.
        notifyItemMoved(fromPosition, toPosition);
        if (null != menuClickListener) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // Always reports the move as accepted to the touch helper.
        return true;
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields from the row view in the
     * constructor.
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
     * Callbacks for row actions. Position arguments are adapter positions at the time of the
     * event. onItemDismiss and onItemMove arrive after the adapter's list has already changed.
     */
    public interface OnMenuClickListener {
        void onItemEditClick(int position);

        void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems);

        void onItemDeleteClick(int position);

        void onItemDismiss(int position);

        void onItemToBottom(int position);

        void onItemToTop(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemClick(int position);
    }
}
