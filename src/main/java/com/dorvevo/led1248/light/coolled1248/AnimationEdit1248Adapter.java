/*
 * Adapter for a list of animation entries, each shown as a preview with a bar of edit buttons. Two
 * adapter-wide values drive each bind: the selected index picks the one highlighted row, and the
 * edit flag shows or hides the button bar in every row. Both setters rebind all rows. Button taps
 * go to one OnMenuClickListener with the row's current position, while drag moves and dismissals
 * change this adapter's own list first and then tell the listener.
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

public class AnimationEdit1248Adapter extends BaseRecyclerAdapter<DrawView.AnimationData>  implements ItemTouchHelperListener {

    /**
     * Every callback checks this for null, so without a listener the taps do nothing.
     */
    private OnMenuClickListener menuClickListener;

    private boolean isEdit = false;
    private ItemTouchHelper touchHelper;
    /**
     * Adapter position of the highlighted row. At -1 no position matches, so no row is highlighted
     * until this is set.
     */
    private int selectedIndex = -1;

    public AnimationEdit1248Adapter(List<DrawView.AnimationData> dataSet) {
        super(dataSet);
    }

    public AnimationEdit1248Adapter() {
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Rebinds the whole list so both the old and the new row change. For example, going from 2 to
     * 5 clears row 2's background and sets item_bg on row 5.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * This must be set before any drag button is pressed, because the touch listener calls it
     * directly.
     */
    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.animation_edit_item_1248, null);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DrawView.AnimationData item = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The preview is set up again on every bind because holders are recycled and may still
        // carry another item's data.
        viewHolder.drawView.setColumnRow(48, 12);
        viewHolder.drawView.setData(item.getDrawItems());
        // The preview does not take touches. Row taps are handled by the content listener below.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Both branches set a background, so a recycled holder that was highlighted before is
        // cleared. With selectedIndex 3, only the row bound at position 3 gets item_bg.
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }

        // Listeners read holder.getAdapterPosition() at click time, not the bound position. A move
        // only notifies RecyclerView and does not rebind, so the bound position can be stale.
        // Clicks at NO_POSITION are dropped.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) menuClickListener.onItemClick(holder.getAdapterPosition());

            }
        });

        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
            }
        });

        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) menuClickListener.onItemEditClick(holder.getAdapterPosition());
            }
        });

        // Unlike the other buttons, this passes a copy of the item captured at bind time rather
        // than a position, and it has no NO_POSITION check.
        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null)
                    menuClickListener.onItemCopied(item.copy());
            }
        });

        // The drag starts on touch down. Returning false leaves the event to the button's own
        // handling.
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) menuClickListener.onItemToBottom(holder.getAdapterPosition());
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) menuClickListener.onItemToTop(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry leaves the backing list before RecyclerView is notified, so the list already
        // has its new size. The listener gets the position the entry had.
        getDataSet().remove(position);
        notifyItemRemoved(position);

        if (menuClickListener != null) menuClickListener.onItemDismiss(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The entry moves, shifting the ones between, as the row does (a fast drag can pass several
        // rows at once). Returning true confirms the move was applied.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);

        // The listener hears of the move only after the local list has changed. Any list it keeps
        // must apply the same move to stay in order: from 1 to 3 on [A,B,C,D] gives [A,C,D,B].
        if (menuClickListener != null) menuClickListener.onItemMove(fromPosition, toPosition);
        return true;
    }

    /**
     * ButterKnife fills the annotated fields through the generated binding when the holder is
     * constructed.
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

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Positions passed here are the adapter positions at the time the row was clicked.
     */
    public interface OnMenuClickListener {


        void onItemEditClick(int position);

        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemCopied(DrawView.AnimationData animation);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        /**
         * Called after the adapter has already removed the entry at this position from its own
         * list.
         */
        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }


}
