/*
 * Shows a reorderable list of text-and-emoji items as rows in a RecyclerView and reports row
 * actions to one OnMenuClickListener. onBindViewHolder draws the text, the selected mark and the
 * edit controls, then attaches handlers that read the row's current adapter position when clicked.
 * Drag and swipe come from an ItemTouchHelper, which calls onItemMove and onItemDismiss; these
 * change the backing list, notify the RecyclerView and then pass the change on to the listener.
 * The drag handle needs setTouchHelper to have been called first.
 */
package com.dorvevo.led1248.light.coolleda;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;

import java.util.List;

public class TextAdapterA extends BaseRecyclerAdapter<TextEmojiManager.TextEmojiItems> implements ItemTouchHelperListener {

    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectedIndex = -1;

    private ItemTouchHelper touchHelper;

    public TextAdapterA() {
    }

    public TextAdapterA(List<TextEmojiManager.TextEmojiItems> list) {
        super(list);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * A full refresh is needed because both the old and the new selected rows must redraw their
     * icons.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
    /**
     * Shows or hides the edit buttons on every row at once through a full rebind.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so it is not attached here; the RecyclerView adds
        // it later.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_item_a, null);
        return new TextAdapterA.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final TextEmojiManager.TextEmojiItems item = getItem(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        // The pattern matches the tokens g000 to g099 and g100 to g107, which are passed along
        // with the item's parts to draw colored text with emojis.
        TextEmojiManagerA.setTextViewWithColorTextAndEmojis(holder.tv, item.textEmojiItems, "g0[0-9]{2}|g10[0-7]");
        // Both branches are needed because holders are recycled, so a row that was selected before
        // must be reset explicitly.
        if (position == selectedIndex) {
            holder.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            holder.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }
        if (isEdit) {
            holder.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
        }
        // Every row callback reports the row's current adapter position at the time of the click.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });
        holder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });
        // This passes a copy of the item captured when the row was bound, not a copy looked up by
        // the current position.
        holder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });


        // On the first touch-down the row drag starts at once. touchHelper must not be null by
        // then. Returning false leaves the event free for other handlers.
        holder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        touchHelper.startDrag(holder);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        holder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });
        holder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(holder.getAdapterPosition());
                }
            }
        });



    }

    /**
     * Row count comes straight from the base adapter's data set.
     */
    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        List<TextEmojiManager.TextEmojiItems> list = getDataSet();
        // The list is changed before notifyItemRemoved so the RecyclerView sees a count that
        // matches the animation; the listener hears of it last.
        list.remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    /**
     * Example: for [A,B,C,D,E], a move from 1 to 3 removes B to give [A,C,D,E], then inserts it at
     * 3 to give [A,C,D,B,E]. The ItemTouchHelper calls this repeatedly during one drag, one step
     * at a time.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The entry moves to the target place and the items between shift by one. Returning true
        // tells the helper the move was accepted.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * The fields are filled by the generated TextAdapterA$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.icon)
        ImageView icon;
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
     * Positions passed to these callbacks are the row's current adapter position. onItemDismiss and
     * onItemMove fire after the backing list has already changed.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);
        void onItemDeleteClick(int position);

        void onItemEditClick(int position);
        void onItemToBottom(int position);
        void onItemToTop(int position);
        /**
         * Receives the copy made from the bound item, not the list entry itself.
         */
        void onItemCopied(TextEmojiManager.TextEmojiItems items);

        void onItemDismiss(int position);

        void onItemMove(int oldPosition, int newPosition);
    }
}
