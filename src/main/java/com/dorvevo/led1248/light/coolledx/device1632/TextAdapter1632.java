/*
 * Shows a list of TextEmojiItems as rows and marks one row as selected. In edit mode each row also
 * shows buttons to edit, copy, delete, move to top, move to bottom and drag. Taps on a row or its
 * buttons go to an OnMenuClickListener as adapter positions, except copy, which passes a copied
 * item. Drag and swipe gestures reach onItemMove and onItemDismiss through
 * ItemTouchHelperListener. These change the data set, notify RecyclerView and only then tell the
 * listener. setTouchHelper has to be called before a drag handle is pressed, because the handle
 * calls touchHelper.startDrag directly.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;

import java.util.List;

/**
 * @description: 文字列表适配器
 */
public class TextAdapter1632 extends BaseRecyclerAdapter<TextEmojiManager.TextEmojiItems> implements ItemTouchHelperListener {
    /**
     * When true, every bound row shows its editLayout. It changes only through setIsEdit, which
     * rebinds all rows.
     */
    private boolean                isEdit;
    private ItemTouchHelper        touchHelper;
    /**
     * Holds the position whose icon shows as selected. The value -1, set by both constructors,
     * matches no position, so no row is marked.
     */
    private int                    selectedIndex;
    /**
     * May be null. Every callback that uses it checks for null first.
     */
    private OnMenuClickListener    menuClickListener;
    
    public TextAdapter1632() {
        this.isEdit = false;
        this.selectedIndex = -1;
    }
    
    public TextAdapter1632(List<TextEmojiManager.TextEmojiItems> dataSet) {
        super(dataSet);
        this.isEdit = false;
        this.selectedIndex = -1;
    }
    
    public void setMenuClickListener(OnMenuClickListener clickListener) {
        this.menuClickListener = clickListener;
    }
    
    /**
     * Rebinds every row so that the old and the new selected rows both redraw. For example, going
     * from 2 to 5 switches row 2 back to the not-selected icon and row 5 to the selected one.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        this.notifyDataSetChanged();
    }
    
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        this.notifyDataSetChanged();
    }
    
    public void setTouchHelper(ItemTouchHelper helper) {
        this.touchHelper = helper;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row comes from text_item_1632, and its views are found by the ViewHolder
        // constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item_1632, null);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // item is captured as a final local so the copy listener below can copy the exact item
        // shown at bind time.
        final TextEmojiManager.TextEmojiItems item = this.getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Draws the item's textEmojiItems into tv through TextEmojiManager1632, which is given
        // this pattern string as its third argument.
        TextEmojiManager1632.setTextViewWithColorTextAndEmojis(viewHolder.tv, item.textEmojiItems, "f0[0-9]{2}|f10[0-9]|f11[0-9]|f12[0-9]|f13[0-9]|f14[0-9]|f15[0-9]");
        // Both branches set a background, so a recycled holder never keeps the selection icon of
        // the row it showed before.
        if (position == this.selectedIndex) {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }
        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }
        // The listeners are replaced on every bind and report the row's current adapter position,
        // so a reused or dragged row reports its current row.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while the holder is removed or its
                // position is pending an update. A tap at such a moment is ignored rather than
                // sent on as -1.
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
                // Copy does not use a position. It hands the listener item.copy() of the item
                // captured at bind time.
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A drag starts as soon as a finger goes down on the handle. Returning false
                // leaves the event unconsumed.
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
        // The row count is whatever BaseRecyclerAdapter.getCount reports for the data set.
        return getCount();
    }
    
    /**
     * Called for a swipe. The item is removed and RecyclerView is told before the listener hears
     * about it, so the listener sees the list already without that entry.
     */
    @Override
    public void onItemDismiss(int position) {
        this.getDataSet().remove(position);
        this.notifyItemRemoved(position);
        if (this.menuClickListener != null) {
            this.menuClickListener.onItemDismiss(position);
        }
    }
    
    /**
     * Example: with [A,B,C,D,E], moving 1 to 3 removes B to give [A,C,D,E], then inserts it at 3
     * to give [A,C,D,B,E].
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Removing and reinserting the item matches the move the view shows, however far apart
        // the two positions are. Returning true reports the move as done.
        this.getDataSet().add(toPosition, this.getDataSet().remove(fromPosition));
        this.notifyItemMoved(fromPosition, toPosition);
        if (this.menuClickListener != null) {
            // The listener gets the same from and to positions after the data set has already
            // changed.
            this.menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }
    
    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the matching ViewBinding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView     icon;
        @BindView(R.id.tv)
        TextView      tv;
        @BindView(R.id.btEdit)
        ImageButton   btEdit;
        @BindView(R.id.btCopy)
        ImageButton   btCopy;
        @BindView(R.id.btDelete)
        ImageButton   btDelete;
        @BindView(R.id.btToTop)
        ImageButton   btToTop;
        @BindView(R.id.btToBottom)
        ImageButton   btToBottom;
        @BindView(R.id.btDrag)
        ImageButton   btDrag;
        @BindView(R.id.edit_layout)
        LinearLayout  editLayout;
        @BindView(R.id.content)
        LinearLayout  content;
        
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    
    /**
     * Callbacks for row actions. Positions are adapter positions at the time of the event, except
     * onItemMove, which gets the positions handed to onItemMove.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);
        
        void onItemEditClick(int position);
        
        void onItemCopied(TextEmojiManager.TextEmojiItems item);
        
        void onItemDeleteClick(int position);
        
        void onItemToTop(int position);
        
        void onItemToBottom(int position);
        
        void onItemDismiss(int position);
        
        void onItemMove(int fromPosition, int toPosition);
    }
    
}
