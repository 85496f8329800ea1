/*
 * Shows the saved drawings as rows of a RecyclerView and forwards each user action to one
 * OnMenuClickListener as an adapter position. onBindViewHolder draws each item at a fixed 36 by 5
 * grid, highlights the selected row, shows the edit buttons only in edit mode, and wires the row's
 * buttons. Drag moves and removals change the adapter's own data set first and then report the
 * same indices to the listener, which must keep its list in step. setTouchHelper must be called
 * before any drag handle is touched.
 */
package com.dorvevo.led1248.light.coolled536;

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

public class DrawIconAdapter536 extends BaseRecyclerAdapter<DrawView.DrawListData>
        implements ItemTouchHelperListener {
    /**
     * Toggled by setIsEdit; while true, every bound row shows its edit buttons.
     */
    private boolean isEdit = false;
    private OnMenuClickListener menuClickListener;
    private ItemTouchHelper touchHelper;
    /**
     * A row position, not an item; -1 matches no row, so nothing is highlighted. Moves and
     * deletions do not change it, so it stays on the same row number.
     */
    private int selectedIndex = -1;

    public DrawIconAdapter536() {
    }

    public DrawIconAdapter536(List<DrawView.DrawListData> list) {
        super(list);
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old highlight is cleared and the new one
     * drawn.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows shows or hides their edit buttons at once.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_icon_item_536, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DrawView.DrawListData item = getItem(position);
        ViewHolder vh = (ViewHolder) holder;
        // The row preview always uses 36 columns by 5 rows, the same sizes the fragment passes to
        // DrawActivity.
        vh.drawView.setColumnRow(36, 5);
        vh.drawView.setData(item.listData);
        vh.drawView.setClickable(false);
        vh.drawView.setPressed(false);
        // The preview is switched off for input, so taps reach the content layout's click listener
        // instead.
        vh.drawView.setEnabled(false);
        if (position == selectedIndex) {
            vh.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            // Rows are recycled, so the background must be reset here; otherwise a row that was
            // highlighted would keep its background when it is reused for another item.
            vh.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        if (isEdit) vh.editLayout.setVisibility(View.VISIBLE);
        else vh.editLayout.setVisibility(View.GONE);
        // Each click reports the row's current adapter position.
        vh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION)
                    menuClickListener.onItemClick(pos);
            }
        });
        vh.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION)
                    menuClickListener.onItemDeleteClick(pos);
            }
        });
        vh.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION)
                    menuClickListener.onItemEditClick(pos);
            }
        });
        // Copy uses the item captured at bind time rather than the current position; the listener
        // receives the new object from item.copy() and decides where to put it.
        vh.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null)
                    menuClickListener.onItemCopied(item.copy());
            }
        });
        // Pressing the handle starts a drag at once, without a long press. touchHelper must
        // already be set, or this throws NullPointerException.
        vh.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                // Returning false leaves the touch unconsumed, so the event still reaches the
                // button's other handlers.
                return false;
            }
        });
        vh.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION)
                    menuClickListener.onItemToBottom(pos);
            }
        });
        vh.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION)
                    menuClickListener.onItemToTop(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the base class's data set, so it changes as soon as
        // that set changes.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry leaves the adapter's set before the listener is told, and the listener gets
        // the same index to remove from its own list.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null)
            menuClickListener.onItemDismiss(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A move takes one entry out and puts it back at toPosition, shifting the ones between.
        // The listener must apply the same move to its list. Returning true tells ItemTouchHelper
        // the move was accepted.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null)
            menuClickListener.onItemMove(fromPosition, toPosition);
        return true;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and stay in place while the
     * holder is recycled.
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
     * All indices are adapter positions at the moment of the click or of the move.
     */
    public interface OnMenuClickListener {
        void onItemClick(int index);

        void onItemEditClick(int index);

        void onItemDeleteClick(int index);

        void onItemDismiss(int index);

        void onItemMove(int fromPosition, int toPosition);

        void onItemCopied(DrawView.DrawListData data);

        void onItemToTop(int position);

        void onItemToBottom(int position);
    }
}
