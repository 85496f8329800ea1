/*
 * Shows a list of DrawView.AnimationData frames in a RecyclerView. Each row draws its frame in a
 * DrawView with a 1-based number label, a highlight for the selected row and, in edit mode, a
 * strip of action buttons. Button taps go to an OnMenuClickListener with the row's current adapter
 * position, and the drag handle starts a drag through the ItemTouchHelper set with setTouchHelper.
 * When that helper reports a move or swipe through onItemMove or onItemDismiss, the adapter first
 * changes its own data list, then notifies RecyclerView, then tells the listener. setSelectedIndex
 * and setIsEdit redraw every row.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AnimationEdit1696Adapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener {

    /**
     * Whether the edit strip is shown on every row; it is read during binding.
     */
    private boolean isEdit=false;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until
     * setSelectedIndex is called.
     */
    private int selectedIndex=-1;

    private OnMenuClickListener menuClickListener;

    /**
     * Must be set before any drag handle is pressed, since the touch listener calls it without a
     * null check.
     */
    private ItemTouchHelper touchHelper;

    public AnimationEdit1696Adapter() {
        super();
    }

    public AnimationEdit1696Adapter(List<DrawView.AnimationData> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
        // A full refresh rebinds every row, so both the old and the new selection repaint.
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }

    public boolean isEdit(){
        return isEdit;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.animation_edit_item_1696,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rows are recycled, so each branch below sets both states (highlight or transparent,
        // visible or gone) instead of only the one that changed.
        final DrawView.AnimationData item=getItem(position);
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.drawView.setColumnRow(96,16);
        viewHolder.drawView.setData(item.getDrawItems());

        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);

        // Example: the row at position 0 shows 1.
        viewHolder.numberTv.setText(String.valueOf(position+1));

        if (position==selectedIndex){
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        }else{
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        if (isEdit){
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }

        // Click handlers read holder.getAdapterPosition at click time instead of the captured
        // position, so a row that has moved or shifted since binding reports where it is now.
        // NO_POSITION, as while its removal is pending, makes the tap do nothing.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION)
                    menuClickListener.onItemClick(holder.getAdapterPosition());
            }
        });

        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION)
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
            }
        });
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION)
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
            }
        });
        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy is made from the item captured at bind time and passed as data, not as
                // a position; inserting it is left to the listener.
                if (menuClickListener!=null)
                    menuClickListener.onItemCopied(item.copy());
            }
        });
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag begins as soon as the handle is pressed, not after a long press.
                // Returning false leaves the event to other handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION)
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION)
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
        // Called when the touch helper swipes a row away. The listener receives the old position,
        // which by then already holds the next item or is past the end of the list.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener!=null)
            menuClickListener.onItemDismiss(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Removing and reinserting matches the move however far apart the positions are. Returning
        // true reports the move as accepted.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // The list already holds the new order (moving 0 to 2 turns [A,B,C,D] into [B,C,A,D]), so
        // this call only tells RecyclerView to move the existing row without rebinding it.
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener!=null)
            menuClickListener.onItemMove(fromPosition,toPosition);
        return true;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are set before
     * onBindViewHolder first uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.btEdit)
        ImageButton btEdit;
        @BindView(R.id.btCopy)
        ImageButton btCopy;
        @BindView(R.id.btDelete)
        ImageButton btDelete;
        @BindView(R.id.edit_layout)
        LinearLayout editLayout;
        @BindView(R.id.btToTop)
        ImageButton btToTop;
        @BindView(R.id.btToBottom)
        ImageButton btToBottom;
        @BindView(R.id.btDrag)
        ImageButton btDrag;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.number_tv)
        TextView numberTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnMenuClickListener{
        void onItemClick(int position);
        void onItemDeleteClick(int position);
        void onItemEditClick(int position);
        void onItemDismiss(int position);
        void onItemCopied(DrawView.AnimationData data);
        void onItemMove(int fromPosition,int toPosition);

        void onItemToTop(int position);
        void onItemToBottom(int position);
    }
}
