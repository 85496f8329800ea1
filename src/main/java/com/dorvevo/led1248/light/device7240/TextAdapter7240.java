/*
 * Shows a list of text items as rows and turns row gestures into callbacks on one
 * OnMenuClickListener. onBindViewHolder fills each row from the item at its position, marks the
 * row whose index equals selectedIndex, and shows the edit controls only while edit mode is on. It
 * also wires the row's buttons to the listener. Drags start from the drag handle through the
 * ItemTouchHelper given by setTouchHelper; onItemMove and onItemDismiss change the adapter's own
 * list first and then report the same positions to the listener.
 */
package com.dorvevo.led1248.light.device7240;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager.TextItem;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.List;

public class TextAdapter7240 extends BaseRecyclerAdapter<TextItem> implements ItemTouchHelperListener {

    private boolean isEdit = false;

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    private OnMenuClickListener menuClickListener;
    /**
     * -1 matches no row, since bound positions start at 0, so no row shows the selected icon until
     * setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    /**
     * Rebinds every row, not just the new one, so the row that held the previous selection also
     * goes back to the not-selected icon.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public TextAdapter7240(){
      }

    public TextAdapter7240(List<TextItem> mData) {
        super(mData);
    }

    /**
     * Edit mode is one flag for all rows; the full refresh shows or hides every row's edit
     * controls at once.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

   private ItemTouchHelper touchHelper;

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_item_7240, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final TextItem data = getItem(position);
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv.setText(data.text);

        if( position == selectedIndex) {
            holder.icon.setBackgroundResource(R.drawable.ic_item_selected);
        }else {
            holder.icon.setBackgroundResource(R.drawable.ic_item_not_selected);

        }
        if (isEdit) {
            holder.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
        }

        // Listeners read getAdapterPosition() at click time rather than using the bound position,
        // because a row can move by drag without being rebound. NO_POSITION, seen while a row is
        // being removed or a layout is pending, makes the click do nothing.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                menuClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
            }
        });
        holder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
            }
        });
        holder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy has no position check: it hands the listener data.copy() of the item
                // captured at bind time, and the fragment appends that to the end of the list.
                if (menuClickListener != null)
                    menuClickListener.onItemCopied(data.copy());
            }
        });
        // Touching the handle starts a drag at once, without waiting for a long press; returning
        // false leaves the event unconsumed, so the view still handles it.
        holder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    // 按下
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        holder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
            }
        });
        holder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    menuClickListener.onItemToTop(holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The row is removed and animated out before the listener is told, so the listener
        // receives the position as it was before the removal.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }

    }

    /**
     * The item is taken out and put back at the target, so the items between shift by one. For
     * example, [A,B,C] with 0→2 gives [B,C,A]. Returning true accepts the move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // notifyItemMoved animates the single move instead of rebinding every row; the listener
        // then gets the same two positions to apply to its own list.
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }

        return true;
    }

    /**
     * ButterKnife.bind in the constructor fills every field through the generated binding, and
     * each lookup there is required, so all fields are non-null once a holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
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

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Every position passed is an adapter position at the time of the gesture; onItemMove and
     * onItemDismiss arrive after the adapter has already changed its own list.
     */
    public interface OnMenuClickListener {
        void onItemEditClick(int position);
        void onItemDeleteClick(int position);
        void onItemClick(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemCopied(TextItem data);

        void onItemToTop(int adapterPosition);

        void onItemToBottom(int adapterPosition);
    }

}
