/*
 * Shows a list of animation frames, where each row is a non-interactive DrawView preview with a
 * 1-based number, a highlight when it is the selected frame and an edit bar that is shown only in
 * edit mode. Row buttons send the row's current adapter position to an OnMenuClickListener, and
 * the drag handle starts a drag through the ItemTouchHelper. That helper calls back into
 * onItemMove and onItemDismiss, which change the backing list and notify RecyclerView before
 * telling the listener. setColumnRow and setTouchHelper should be called before rows are bound and
 * dragged.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class AnimationEdit32XAdapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener {
    private boolean isEdit = false;
    /**
     * -1 highlights no row, since adapter positions start at 0.
     */
    private int selectedIndex = -1;
    /**
     * Grid size passed to every row's DrawView; both stay 0 until setColumnRow is called.
     */
    private int mColumn, mRow;
    private OnMenuClickListener menuClickListener;
    /**
     * Must be set before a drag handle is touched, because the touch listener calls it without a
     * null check.
     */
    private ItemTouchHelper touchHelper;

    public AnimationEdit32XAdapter() {
    }

    public AnimationEdit32XAdapter(List<DrawView.AnimationData> list) {
        super(list);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean flag) {
        this.isEdit = flag;
        notifyDataSetChanged();
    }

    /**
     * This does not call notifyDataSetChanged, so the new size reaches only rows bound after this
     * call.
     */
    public void setColumnRow(int column, int row) {
        this.mColumn = column;
        this.mRow = row;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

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
        RelativeLayout content;
        @BindView(R.id.number_tv)
        TextView numberTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_edit_item_32_x, null);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DrawView.AnimationData data = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Grid size is set before the frame data so the preview draws the items on the right grid.
        viewHolder.drawView.setColumnRow(mColumn, mRow);
        viewHolder.drawView.setData(data.getDrawItems());
        // Disabled and unpressed, so touches on the preview reach the surrounding content layout
        // and its click listener.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        // Shows the position counting from one, for example position 0 shows "1".
        viewHolder.numberTv.setText(String.valueOf(position + 1));

        // Both branches set the background, so a recycled row never keeps a highlight from an
        // earlier item.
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
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not taken from the bound position,
                // so it is still right after moves that did not rebind the row; NO_POSITION, for
                // example while a removal is pending, skips the callback.
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The listener gets a copy of the frame bound to this row, not the stored
                    // object itself.
                    menuClickListener.onItemCopied(holder.getAdapterPosition(), data.copy());
                }
            }
        });

        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the press starts the drag; returning false leaves the event for any other
                // handling of the view.
                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the base adapter's list, the same list that onItemMove and
        // onItemDismiss change.
        return getCount();
    }


    @Override
    public void onItemDismiss(int position) {
        // The list is changed before notifyItemRemoved so RecyclerView sees the new size, and the
        // listener is told after both.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Removing first and then inserting at toPosition gives the final order; for example,
        // moving 0 to 2 in [A,B,C,D] gives [B,C,D] and then [B,C,A,D].
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // Returning true tells the ItemTouchHelper that the move was applied.
        return true;
    }

    /**
     * Every position given here is an adapter position at the time of the event, and onItemDismiss
     * and onItemMove are called after the list has already changed.
     */
    public interface OnMenuClickListener {
        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(int position, DrawView.AnimationData data);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemClick(int position);
    }
}
