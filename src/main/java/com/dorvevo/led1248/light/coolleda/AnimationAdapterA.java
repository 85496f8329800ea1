/*
 * Shows a list of animations as rows, each drawing a preview of its frames in a DrawView, and
 * turns row taps, edit-bar buttons and drag gestures into calls on an OnMenuClickListener.
 * setSelectedIndex and setIsEdit change shared display state and rebind every row, so the
 * highlight and the edit bar stay in step with it. onItemMove and onItemDismiss come from
 * ItemTouchHelperListener: each first changes the backing list, then notifies the RecyclerView,
 * then reports to the listener. setTouchHelper must run before any drag handle is touched, because
 * the drag handler calls the helper directly.
 */
package com.dorvevo.led1248.light.coolleda;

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

import java.util.List;

/**
 * 动图 Adapter
 */
public class AnimationAdapterA extends BaseRecyclerAdapter<DrawView.AnimationDatas> implements ItemTouchHelperListener {
    /**
     * May stay null; every callback checks it before calling.
     */
    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;//是否显示编辑窗口

    /**
     * -1 equals no adapter position, so no row gets the highlight until an index is set.
     */
    private int selectedIndex = -1;//默认没有

    /**
     * Used only by the drag handle's touch listener.
     */
    private ItemTouchHelper touchHelper;

    public AnimationAdapterA(){

    }

    public AnimationAdapterA(List<DrawView.AnimationDatas> datas){
        super(datas);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Rebinds every row, not just the old and new rows, so any index, including -1, is redrawn
     * correctly.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.animation_item_a, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The copy button's listener captures item, so it copies the data bound at this time, not
        // whatever sits at the holder's current position.
        final DrawView.AnimationDatas item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every preview is set to a fixed 32-column, 16-row grid before its frames and speed are
        // loaded.
        viewHolder.drawView.setColumnRow(32, 16);
        viewHolder.drawView.setListAnimationData(item.showData, item.speed);
        // The preview is display-only, with click, press and enabled states all turned off.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);

        // Uses the bind position: only the row equal to selectedIndex gets item_bg, and every
        // other row is set transparent, which also clears a highlight left on a recycled holder.
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        // Both branches are needed because a recycled holder may still show the edit bar from its
        // last bind.
        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed to the listener is the holder's current adapter position,
                // so moves and removals since the last bind are taken into account.
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to an adapter position, so the click
                // is dropped.
                if (menuClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
                    menuClickListener.onItemClick(adapterPosition);
            }
        });

        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (menuClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
                    menuClickListener.onItemDeleteClick(adapterPosition);
            }
        });
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (menuClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
                    menuClickListener.onItemEditClick(adapterPosition);
            }
        });
        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, copy sends the listener a copy of the row's data
                // rather than a position.
                if (menuClickListener != null)
                    menuClickListener.onItemCopied(item.copy());
            }
        });

        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts on the handle's down event, with no long press; returning false
                // leaves the event unconsumed for other handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (menuClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
                    menuClickListener.onItemToBottom(adapterPosition);
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (menuClickListener != null && adapterPosition != RecyclerView.NO_POSITION)
                    menuClickListener.onItemToTop(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the base adapter's data count.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The list is changed before the notification, so the RecyclerView sees the new contents,
        // and the listener then gets the removed index.
        getDataSet().remove(position);
        notifyItemRemoved(position);

        if (menuClickListener != null)
            menuClickListener.onItemDismiss(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the entry, then tells the listener with the same positions. Returning true reports
        // the move as accepted.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // Example: in A,B,C,D a move from 0 to 2 removes A (leaving B,C,D) and inserts it at 2,
        // giving B,C,A,D; the notification carries the same two positions.
        notifyItemMoved(fromPosition, toPosition);

        if (menuClickListener != null)
            menuClickListener.onItemMove(fromPosition, toPosition);
        return true;
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields from the item view, so they
     * must not be private.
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
     * Callbacks carry adapter positions, except onItemCopied, which receives a copy of the row's
     * data; onItemDismiss and onItemMove fire after the adapter's list has already changed.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(DrawView.AnimationDatas animationData);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemToBottom(int position);

        void onItemToTop(int position);
    }
}
