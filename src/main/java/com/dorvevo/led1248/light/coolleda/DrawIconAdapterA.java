/*
 * Lists drawings as 32-by-16 grid previews in a RecyclerView, with one highlighted row and an
 * optional edit bar on every row. onBindViewHolder sets each row's preview, highlight and edit-bar
 * visibility from selectedIndex and isEdit, and forwards taps to an OnMenuClickListener with the
 * row's current position. A drag handle starts drags through the ItemTouchHelper supplied by the
 * caller. The ItemTouchHelper callbacks onItemMove and onItemDismiss change the backing list,
 * notify the view, then tell the listener.
 */
package com.dorvevo.led1248.light.coolleda;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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

import java.util.List;

public class DrawIconAdapterA extends BaseRecyclerAdapter<DrawView.DrawListData> implements ItemTouchHelperListener {
    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    private ItemTouchHelper touchHelper;
    /**
     * -1 matches no adapter position, so no row is highlighted until a caller sets an index.
     */
    private int selectedIndex = -1;

    public DrawIconAdapterA(List<DrawView.DrawListData> list) {
        super(list);
    }

    public DrawIconAdapterA() {
        super();
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row because the previously highlighted row must also lose its highlight.
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinds every row so each row's edit bar shows or hides.
        notifyDataSetChanged();
    }

    /**
     * Must be set before a drag handle is touched, because the handle calls it with no null check.
     */
    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.draw_icon_item_a, parent, false);
        ViewHolder holder= new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DrawView.DrawListData item=getItem(position);
        ViewHolder holder2= (ViewHolder) holder;
        // Every preview uses a fixed grid of 32 columns by 16 rows.
        holder2.drawView.setColumnRow(32,16);
        holder2.drawView.setData(item.listData);
        // The preview is made non-clickable, unpressed and disabled, so it only displays the
        // drawing.
        holder2.drawView.setClickable(false);
        holder2.drawView.setPressed(false);
        holder2.drawView.setEnabled(false);
        // Rows are recycled, so both branches set the background; otherwise a reused row could
        // keep an old highlight.
        if(position==selectedIndex){
            holder2.content.setBackgroundResource(R.drawable.item_bg);
        }
        else{
            holder2.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // Both branches are needed for the same reason: a recycled row would otherwise keep its
        // previous edit-bar visibility.
        if(isEdit){
            holder2.editLayout.setVisibility(View.VISIBLE);
        }
        else{
            holder2.editLayout.setVisibility(View.GONE);
        }
        holder2.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound position, since drag
                // moves change positions without rebinding. NO_POSITION, such as for a row being
                // removed, is dropped.
                int pos = holder.getAdapterPosition();
                if(menuClickListener!=null && pos != RecyclerView.NO_POSITION){
                    menuClickListener.onItemClick(pos);
                }
            }
        });
        holder2.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if(menuClickListener!=null && pos != RecyclerView.NO_POSITION){
                    menuClickListener.onItemDeleteClick(pos);
                }
            }
        });

        holder2.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if(menuClickListener!=null && pos != RecyclerView.NO_POSITION){
                    menuClickListener.onItemEditClick(pos);
                }
            }
        });

        holder2.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(menuClickListener!=null){
                    // Passes the result of item.copy() for the data object bound to this row, not
                    // an index, so this button works without a valid position.
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });
        holder2.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(MotionEventCompat.getActionMasked(event)==MotionEvent.ACTION_DOWN){
                    // A drag starts as soon as the finger goes down on the handle. Returning false
                    // leaves the event for other handling.
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        holder2.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if(menuClickListener!=null && pos != RecyclerView.NO_POSITION){
                    menuClickListener.onItemToBottom(pos);
                }
            }
        });
        holder2.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if(menuClickListener!=null && pos != RecyclerView.NO_POSITION){
                    menuClickListener.onItemToTop(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the base adapter's item count.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The list is changed before notifying, so the item count already matches when the removal
        // animates. The listener is told afterwards with the removed index.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if(menuClickListener!=null){
            menuClickListener.onItemDismiss(position);
        }
    }

    /**
     * Remove-then-insert shifts the entries in between. For example, moving 0 to 2 in [A,B,C,D]
     * removes A to give [B,C,D], then inserts at 2 to give [B,C,A,D].
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the entry in the backing list, animates the move, then tells the listener;
        // returning true accepts the move.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);

        if (menuClickListener!=null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * The constructor fills these fields through ButterKnife; the returned Unbinder is not kept,
     * so the fields are never cleared.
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
     * Row action callbacks; each index is the row's current adapter position.
     */
    public interface OnMenuClickListener{
        void onItemClick(int index);
        void onItemEditClick(int index);
        void onItemCopied(DrawView.DrawListData item);
        void onItemDeleteClick(int index);
        /**
         * Called after the row has already been removed from the list and the removal notified.
         */
        void onItemDismiss(int index);
        /**
         * Called after the backing list has already moved the entry, with its old and new
         * positions.
         */
        void onItemMove(int index,int toIndex);
        void onItemToTop(int index);
        void onItemToBottom(int index);
    }

}
