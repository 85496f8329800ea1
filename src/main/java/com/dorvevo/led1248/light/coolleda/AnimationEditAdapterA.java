/*
 * Drives a RecyclerView of animation entries: each row draws an entry's items as a 32 by 16
 * preview, highlights the row whose position equals the selected index, and shows the row's edit
 * buttons only while edit mode is on. Taps on a row and on its edit, delete, top and bottom
 * buttons go to an OnMenuClickListener with the row's current position, while copy passes a copy
 * of the bound entry. Pressing the drag handle starts a drag through the ItemTouchHelper given in
 * setTouchHelper, and the helper's move and dismiss callbacks change the data set first and then
 * tell the listener.
 */
package com.dorvevo.led1248.light.coolleda;

import android.annotation.SuppressLint;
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

public class AnimationEditAdapterA extends BaseRecyclerAdapter<DrawView.AnimationData>
        implements ItemTouchHelperListener {
    /**
     * When true, every bound row shows its edit buttons.
     */
    private boolean isEdit = false;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    private int selectedIndex = -1;
    private AnimationEditAdapterA.OnMenuClickListener menuClickListener;
    /**
     * Must be set before any drag handle is touched, because the handle's touch listener calls it
     * without a null check.
     */
    private ItemTouchHelper touchHelper;

    public AnimationEditAdapterA() {
        super();
    }

    public AnimationEditAdapterA(List<DrawView.AnimationData> dataset) {
        super(dataset);
    }

    /**
     * Callbacks for row actions; the adapter checks for a null listener before each call, so
     * leaving it unset just drops the events.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemCopied(DrawView.AnimationData pushAnimationData);

        void onItemToTop(int position);

        void onItemToBottom(int position);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }


    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // A full refresh is used because both the old and the new selected row must be redrawn.
        notifyDataSetChanged();
    }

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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_edit_item_a, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final DrawView.AnimationData item = getItem(position);
        final ViewHolder mHolder = (ViewHolder) holder;
        // The preview grid is fixed at 32 columns by 16 rows for every entry, and it is made
        // unclickable, unpressed and disabled so it only displays.
        mHolder.drawView.setColumnRow(32, 16);
        mHolder.drawView.setData(item.getDrawItems());
        mHolder.drawView.setClickable(false);
        mHolder.drawView.setPressed(false);
        mHolder.drawView.setEnabled(false);
        // Rows are recycled, so the highlight and the edit buttons are set in both branches;
        // skipping one would leave the previous entry's state on the reused row.
        if (position == selectedIndex) {
            mHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            mHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        if (isEdit) {
            mHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            mHolder.editLayout.setVisibility(View.GONE);
        }
        // These listeners read the holder's current adapter position when tapped, so they stay
        // accurate after a reorder or removal.
        mHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        menuClickListener.onItemClick(pos);
                    }
                }

            }
        });
        mHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        menuClickListener.onItemDeleteClick(pos);
                    }
                }
            }
        });
        mHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        menuClickListener.onItemEditClick(pos);
                    }
                }
            }
        });
        // Unlike the other buttons this uses the entry captured at bind time rather than a fresh
        // position, and hands the listener the result of the entry's copy method, not the entry
        // itself.
        mHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(item.copy());
                }

            }
        });
        // The drag starts on the handle's first touch-down, with no long press needed.
        mHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }

                // Returning false leaves the event unconsumed, so the handle's normal touch
                // handling still runs.
                return false;
            }
        });

        mHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        menuClickListener.onItemToBottom(pos);
                    }
                }
            }
        });
        mHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        menuClickListener.onItemToTop(pos);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Delegates to the base adapter's count of its data set.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The data set is changed before notifyItemRemoved so RecyclerView sees the new count; the
        // listener then gets the same position, which now refers to the item that followed.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }

    }

    /**
     * Example: with [A, B, C], moving 0 to 2 removes A to leave [B, C], then inserts it at 2,
     * giving [B, C, A]; the listener receives the same two positions.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the item to the target slot and shifts the items in between, matching the view.
        // Returning true tells the helper the move was accepted.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Holds the row's views; the fields are filled by the generated binding when the constructor
     * calls ButterKnife.bind, and are package-visible so that binding can assign them.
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
