package com.dorvevo.led1248.light.device1248;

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
import com.dorvevo.led1248.widget.international.AppTextView;

import java.util.Collections;
import java.util.List;

/**
 * Backs a reorderable list of animation previews. Moves and removals change the shared data set
 * directly, and each change is then passed on to the menu listener.
 */
public class AnimationAdapter1248 extends BaseRecyclerAdapter<DrawView.AnimationDatas> implements ItemTouchHelperListener {
    private boolean isEdit = false;
    private OnMenuClickListener menuClickListener;
    /**
     * -1 means no row is highlighted. Any value that matches no bound position has the same
     * effect.
     */
    private int selectedIndex = -1;
    private ItemTouchHelper touchHelper;

    public AnimationAdapter1248() {
    }

    public AnimationAdapter1248(List<DrawView.AnimationDatas> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Rebinds every row because both the old and the new highlighted rows must redraw.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the per-row edit controls on all rows at once.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
    public void setTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.touchHelper = itemTouchHelper;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_item_1248, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawView.AnimationDatas data = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each preview is drawn on a 48 column by 12 row grid. It is disabled and not clickable,
        // so taps go to the row container instead.
        viewHolder.drawView.setColumnRow(48, 12);
        viewHolder.drawView.setListAnimationData(data.showData, data.speed);
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));

        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));

        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }
        // Listeners read holder.getAdapterPosition() at click time, so positions stay current
        // after moves and removals without a rebind. During layout changes it can return
        // RecyclerView.NO_POSITION, and a tap then does nothing.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Copies the item captured when this row was bound, not the item looked up by position at
        // click time.
        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(data.copy());
                }
            }
        });
        // Dragging starts as soon as the handle is touched, with no long press. Returning false
        // leaves the event to other handlers. setTouchHelper must run before the first touch.
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        touchHelper.startDrag(holder);
                        break;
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

    public int getItemCount() {
        return getCount();
    }

    /**
     * The entry is removed before notifying, so RecyclerView sees the new count. The listener
     * receives the position the item had before removal.
     */
    @Override
    public void onItemDismiss(int position) {
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    /**
     * Swaps exactly two entries. A move across several rows must arrive as successive one-step
     * moves, or the rows in between change order. Returning true accepts every move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btCopy)
        AppTextView btCopy;
        @BindView(R.id.btDelete)
        AppTextView btDelete;
        @BindView(R.id.btDrag)
        ImageButton btDrag;
        @BindView(R.id.btEdit)
        AppTextView btEdit;
        @BindView(R.id.btToBottom)
        ImageButton btToBottom;
        @BindView(R.id.btToTop)
        ImageButton btToTop;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.edit_layout)
        LinearLayout editLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemCopied(DrawView.AnimationDatas animationDatas);

        void onItemDeleteClick(int position);

        void onItemDismiss(int position);

        void onItemEditClick(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemToBottom(int position);

        void onItemToTop(int position);
    }
}
