/*
 * Shows a list of drawings as small read-only previews in a RecyclerView and reports row actions
 * to one OnMenuClickListener. The selected row and the edit mode are adapter-wide flags, and
 * changing either rebinds every row. A drag is started from a row's handle through the
 * ItemTouchHelper set with setTouchHelper. Moves and dismissals then arrive through the
 * ItemTouchHelperListener methods, which change the backing list first, then notify the view and
 * finally the listener.
 */
package com.dorvevo.led1248.light.coolled1248;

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

public class DrawIconAdapter1248 extends BaseRecyclerAdapter<DrawView.DrawListData> implements ItemTouchHelperListener {
    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    /**
     * -1 means no row is highlighted, since no adapter position equals it.
     */
    private int selectedIndex = -1;
    /**
     * Must be set before a row's drag handle is pressed, as the handle's touch listener starts the
     * drag through it.
     */
    private ItemTouchHelper touchHelper;

    public DrawIconAdapter1248() {
    }

    public DrawIconAdapter1248(List<DrawView.DrawListData> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Triggers a full rebind so the old and new highlighted rows both redraw; an index outside the
     * list highlights no row.
     */
    public void setSelectedIndex(int index){
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper){
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View convertView = inflater.inflate(R.layout.draw_icon_item_1248, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DrawView.DrawListData data = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The preview is set to a 48-column, 12-row grid, filled from the item's listData and made
        // non-clickable, unpressed and disabled.
        viewHolder.drawView.setColumnRow(48,12);
        viewHolder.drawView.setData(data.listData);
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Both branches set the background, because recycled holders would otherwise keep the
        // highlight of the row they showed before.
        if(position==selectedIndex){
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        }else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        if(isEdit){
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on every bind and read holder.getAdapterPosition() at click time
        // rather than the bound position. The bound position goes stale after moves or removals
        // that do not rebind the row. Clicks on a row being removed, where the position is
        // NO_POSITION, are dropped.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });
        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copy uses the item captured at bind time and passes data.copy() rather than a
                // position.
                if(menuClickListener!=null){
                    menuClickListener.onItemCopied(data.copy());
                }
            }
        });
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch( View view, MotionEvent motionEvent) {
                int action= MotionEventCompat.getActionMasked(motionEvent);
                switch(action) {
                    case MotionEvent.ACTION_DOWN:
                        // A press on the handle starts the drag at once; returning false leaves
                        // the event unconsumed.
                        touchHelper.startDrag(holder);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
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
        // The item leaves the backing list and the view is notified before the listener hears of
        // it, so the listener sees the list already without it.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if(menuClickListener!=null){
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the entry, shifting the ones between. Returning true tells ItemTouchHelper the move was accepted.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // For [A,B,C,D], moving 1 to 3 removes B to give [A,C,D], then inserts it at 3 to give
        // [A,C,D,B]; notifyItemMoved animates the same shift.
        notifyItemMoved(fromPosition, toPosition);
        if(menuClickListener!=null){
            menuClickListener.onItemMove(fromPosition,toPosition);
        }
        return true;
    }

    /**
     * Holds the row's views, bound once in the constructor through the generated binding.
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
     * Positions passed here are each row's current position in the adapter.
     */
    public interface OnMenuClickListener{
        void onItemClick(int position);
        void onItemDeleteClick(int position);
        void onItemEditClick(int position);
        /**
         * Receives a copy of the row's item rather than a position.
         */
        void onItemCopied(DrawView.DrawListData data);
        void onItemToTop(int position);
        void onItemToBottom(int position);
        void onItemDismiss(int position);
        void onItemMove(int fromPosition,int toPosition);
    }
}
