/*
 * Lists animation frames as small previews in a RecyclerView, with per-row edit buttons and drag
 * reordering. Binding draws each frame in a disabled DrawView sized by setColumnRow, numbers it
 * from 1, highlights the row equal to selectedIndex, and shows the edit bar only in edit mode.
 * Taps go to an OnMenuClickListener with the holder's position at tap time. The drag handle starts
 * an ItemTouchHelper drag, whose move and dismiss results arrive in onItemMove and onItemDismiss;
 * these change the data list first and then tell the listener. setTouchHelper must be called
 * before any drag handle is touched.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class AnimationEdit16XAdapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener {
    /**
     * Grid size handed to each row's DrawView; it is read only while binding, and setColumnRow
     * does not notify, so rows already shown keep their old size until they are rebound.
     */
    private int mRow, mColumn;
    private boolean isEdit = false;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectedIndex = -1;
    private OnMenuClickListener menuClickListener;
    private ItemTouchHelper touchHelper;

    public AnimationEdit16XAdapter() {
        super();
    }

    public AnimationEdit16XAdapter(List<DrawView.AnimationData> data) {
        super(data);
    }

    public void setMenuClickListener(OnMenuClickListener list) {
        menuClickListener = list;
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so each edit bar is shown or hidden to match the new mode.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Arguments come column first and row second, the reverse of the field order.
     */
    public void setColumnRow(int column, int row) {
        mRow = row;
        mColumn = column;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    /**
     * Click callbacks get the adapter position at tap time; onItemDismiss and onItemMove are
     * called after the adapter has already changed its own list.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        void onItemCopied(int position, DrawView.AnimationData item);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the inflated root gets no LayoutParams from its XML, and RecyclerView
        // assigns default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_edit_item_16_x, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DrawView.AnimationData item = getItem(position);
        final ViewHolder viewholder = (ViewHolder) holder;
        // Holders are recycled, so the grid size and frame data are set again on every bind.
        viewholder.drawView.setColumnRow(mColumn, mRow);
        viewholder.drawView.setData(item.getDrawItems());
        // Input is switched off on the preview so it only displays the frame.
        viewholder.drawView.setClickable(false);
        viewholder.drawView.setPressed(false);
        viewholder.drawView.setEnabled(false);
        // Shown numbers are 1-based: position 0 shows "1".
        viewholder.numberTv.setText(String.valueOf(position + 1));
        // Both branches set a background because holders are reused; without the else, a recycled
        // row would keep a stale highlight.
        if (position == selectedIndex) {
            viewholder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            viewholder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        // Visibility is set both ways for the same reason, so a recycled row never keeps the
        // previous mode's edit bar.
        if (isEdit) {
            viewholder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewholder.editLayout.setVisibility(View.GONE);
        }
        // Every row callback does nothing while no menu listener is set. Each reports the holder's
        // current adapter position at click time.
        viewholder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = viewholder.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(p);
                }
            }
        });
        viewholder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = viewholder.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(p);
                }
            }
        });
        viewholder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = viewholder.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(p);
                }
            }
        });
        viewholder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = viewholder.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    // The listener receives the result of item.copy() on the frame bound to this
                    // row, not the listed object itself.
                    menuClickListener.onItemCopied(p, item.copy());
                }
            }
        });
        viewholder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press starts a drag. Returning false leaves the event
                // unconsumed, so normal button handling still runs.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        viewholder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = viewholder.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(p);
                }
            }
        });
        viewholder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = viewholder.getAdapterPosition();
                if (menuClickListener != null && p != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(p);
                }
            }
        });
    }

    //得到总条数
    @Override
    public int getItemCount() {
        // Uses the base adapter's item count.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed before the listener is told. For example, dismissing position 2 of
        // 5 leaves 4 rows, and the former position 3 now sits at 2.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The frame is removed and reinserted, so the rows between shift as the view shows.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // Example: moving 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it at 2 to
        // give [B, C, A].
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // Every move is reported as accepted.
        return true;
    }

    /**
     * Its annotated fields are filled by the generated binding class when the constructor calls
     * ButterKnife.bind.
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
        RelativeLayout content;
        @BindView(R.id.number_tv)
        TextView numberTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds every annotated field from itemView, so each listed id must exist in the row
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
