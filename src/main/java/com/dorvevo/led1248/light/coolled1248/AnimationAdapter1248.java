/*
 * Lists saved animations as rows in a RecyclerView, each drawing its frames on a 48-column by
 * 12-row DrawView preview. Rows show a highlight at selectedIndex and an edit bar of buttons when
 * isEdit is on. Button taps look up the row's current adapter position and forward it to the
 * OnMenuClickListener. Drag and swipe go through ItemTouchHelperListener: onItemMove and
 * onItemDismiss change the backing list themselves, notify the RecyclerView and then tell the
 * listener. setTouchHelper must be called before any drag handle is pressed.
 */
package com.dorvevo.led1248.light.coolled1248;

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

public class AnimationAdapter1248 extends BaseRecyclerAdapter<DrawView.AnimationDatas> implements ItemTouchHelperListener {

    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedIndex = -1;
    private ItemTouchHelper touchHelper;

    public AnimationAdapter1248() {
    }

    public AnimationAdapter1248(List<DrawView.AnimationDatas> data) {
        super(data);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Takes an adapter position. A full rebind repaints both the old and the new highlighted rows.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Switches every row's edit bar between VISIBLE and GONE on the rebind that follows.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_item_1248, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DrawView.AnimationDatas item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each bind resets the grid size and the animation data, because a recycled holder may
        // have drawn another item. The view is made non-clickable, unpressed and disabled so it
        // serves only as a preview.
        viewHolder.drawView.setColumnRow(48, 12);
        viewHolder.drawView.setListAnimationData(item.showData, item.speed);
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Non-selected rows are set to transparent explicitly, so a recycled row loses any old
        // highlight.
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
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

        // These callbacks report the row's current adapter position; the listener makes any change
        // to the data set.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION is reported while a row is being removed or before a pending layout
                // settles; taps at that moment are dropped.
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(pos);
                }
            }
        });

        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(pos);
                }
            }
        });
        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(pos);
                }
            }
        });

        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    // Unlike the other buttons, this passes item.copy() of the item captured at
                    // bind time rather than a position.
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });

        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts the drag, so pressing the handle begins dragging at
                // once. Returning false leaves the event to other handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(pos);
                }
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (menuClickListener != null && pos != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(pos);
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
        // The list is changed before notifyItemRemoved so the RecyclerView sees the new size. The
        // listener is then told the removed position.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the entry, shifting the ones between, as the row moves. Returns true to report the
        // move as done.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // Example: for list [A,B,C,D], a move from 0 to 2 runs remove(0), which yields A and
        // leaves [B,C,D], then add(2,A), giving [B,C,A,D]; notifyItemMoved(0,2) mirrors that
        // change.
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Holder whose fields the generated binding fills when ButterKnife.bind runs.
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
     * Host callbacks. Positions are adapter positions at the time of the click.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(DrawView.AnimationDatas animationDatas);

        void onItemDeleteClick(int position);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        /**
         * Called after the adapter has already removed the entry at position.
         */
        void onItemDismiss(int position);

        /**
         * Called after the adapter has already moved the entry, so the list already reflects the
         * move.
         */
        void onItemMove(int fromPosition, int toPosition);
    }
}
