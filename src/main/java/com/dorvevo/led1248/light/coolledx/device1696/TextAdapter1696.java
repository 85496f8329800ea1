/*
 * Shows a list of text and emoji items in a RecyclerView, each row with a selection icon, the
 * rendered text and an edit strip of buttons. The adapter keeps a selected index and an edit flag;
 * changing either redraws every row. Row taps and the edit, delete, top and bottom buttons forward
 * the row's current position to OnMenuClickListener, and copy forwards an item. The drag handle
 * starts a drag through the ItemTouchHelper, which then calls onItemMove or onItemDismiss to
 * change the backing list before the listener is told. setTouchHelper has to be called before any
 * drag handle is touched.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;

import java.util.List;

public class TextAdapter1696
        extends BaseRecyclerAdapter<TextEmojiManager.TextEmojiItems>
        implements ItemTouchHelperListener {
    private OnMenuClickListener menuClickListener;
    /**
     * When true, every row shows its edit strip; when false the strip is gone and takes no space.
     */
    private boolean isEdit = false;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectedIndex = -1;
    private ItemTouchHelper touchHelper;

    public TextAdapter1696() {
    }

    public TextAdapter1696(List<TextEmojiManager.TextEmojiItems> list) {
        super(list);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // All rows are rebound because both the old and the new selected row need new backgrounds.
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
        View icon = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item_1696, null);
        return new TextAdapter1696.ViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TextEmojiManager.TextEmojiItems currentItem = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TextView tv = ((ViewHolder) holder).tv;
        // Matches "f0" followed by two digits, or f100 through f159: "f042" and "f157" match,
        // "f160" does not. The pattern goes, with the item's text data, to TextEmojiManager1696,
        // which fills the TextView.
        String TextEmojiRegex = "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]";
        TextEmojiManager1696.setTextViewWithColorTextAndEmojis(tv, currentItem.textEmojiItems, TextEmojiRegex); //获取textItems，进行解码显示

        // Only the row whose position equals selectedIndex gets the selected background; every
        // other row is reset, which matters because holders are recycled.
        if (position == selectedIndex) { //selected or not selected
            viewHolder.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }
        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }
        // Handlers are reattached on each bind, and each one reports the row's current adapter
        // position.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row being removed or waiting for layout reports NO_POSITION, and such taps are
                // dropped rather than sent with an invalid index.
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        //delete
        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        //edit
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });

        //copy
        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy sends no position; it passes the result of copy() on the item captured at
                // this bind.
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(currentItem.copy());
                }
            }
        });

        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts on the first finger-down on the handle, without a long press.
                // Returning false leaves the event unconsumed.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The entry is removed and the removal is animated before the listener is told, so the
        // listener sees the list already without it.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    /**
     * The entry is moved and those between are shifted. A move from 0 to 3 turns [A,B,C,D] into
     * [B,C,D,A]. It always returns true, so every move is accepted.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        final List<TextEmojiManager.TextEmojiItems> items = getDataSet();

        // After remove, the later entries shift down one, so inserting at toPosition puts the
        // entry exactly at that final index. From 3 to 1, [A,B,C,D] becomes [A,B,C] and then
        // [A,D,B,C].
        items.add(toPosition, items.remove(fromPosition));

        // Uses the same indexes the list change used, so the animation matches the new order.
        notifyItemMoved(fromPosition, toPosition);

        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor. editLayout holds the buttons
     * that appear only in edit mode, and content is the tappable body of the row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv)
        TextView tv;
        /* children of edit */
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
        /* edit menu */
        @BindView(R.id.edit_layout)
        LinearLayout editLayout;
        @BindView(R.id.content)
        LinearLayout content;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields through
            // TextAdapter1696$ViewHolder_ViewBinding, and it throws if a required view is missing.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions are current row indexes. onItemMove and onItemDismiss are called after the
     * backing list has already changed.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);

        void onItemMove(int from, int target);

        void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems);
    }
}
