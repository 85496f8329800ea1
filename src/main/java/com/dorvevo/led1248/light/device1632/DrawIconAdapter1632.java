package com.dorvevo.led1248.light.device1632;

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
import com.dorvevo.library.widget.international.AppTextView;

import java.util.Collections;
import java.util.List;

/**
 * Lists drawings as small previews. Each row has an edit bar with copy, delete, move and drag
 * buttons that shows only in edit mode, and every action is forwarded to OnMenuClickListener.
 */
public class DrawIconAdapter1632 extends BaseRecyclerAdapter<DrawView.DrawListData> implements ItemTouchHelperListener {

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.draw_view)
        DrawView drawView;
        @BindView(R.id.btEdit)
        AppTextView btEdit;
        @BindView(R.id.btCopy)
        AppTextView btCopy;
        @BindView(R.id.btDelete)
        AppTextView btDelete;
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemTouchHelper touchHelper;
    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    /**
     * -1 means no row is highlighted, since no position equals it.
     */
    private int selectedIndex = -1;

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full rebind is needed because both the old and the new highlighted rows change.
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public DrawIconAdapter1632() {
        super();
    }

    public DrawIconAdapter1632(List<DrawView.DrawListData> data) {
        super(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_icon_item_1632, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DrawView.DrawListData item = getItem(position);
        final ViewHolder holder1 = (ViewHolder) holder;
        // Every preview uses a grid of 32 columns by 16 rows.
        holder1.drawView.setColumnRow(32, 16);
        holder1.drawView.setData(item.listData);
        // The preview ignores touches, so a tap on the row reaches content's click listener.
        holder1.drawView.setClickable(false);
        holder1.drawView.setPressed(false);
        holder1.drawView.setEnabled(false);
        if (position == selectedIndex) {
            holder1.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            // The background must be reset each time, because a recycled holder may still carry
            // item_bg from a selected row.
            holder1.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        if (isEdit) {
            holder1.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder1.editLayout.setVisibility(View.GONE);
        }
        // Listeners read holder.getAdapterPosition() at click time instead of the bound position,
        // because drags and removals shift rows without rebinding. The value is -1 (NO_POSITION)
        // while a change is still pending, and a tap then does nothing.
        holder1.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder1.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });
        holder1.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });
        holder1.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
                    // Copy passes a copy of the item captured at bind time, not a position. The
                    // listener decides where it goes.
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });
        holder1.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts on the first touch down on the handle, with no long press.
                // touchHelper must be set before then. Returning false leaves the event to other
                // handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        holder1.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });
        holder1.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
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
        // The item leaves the data before the listener is told. The same position now points at
        // the item that followed it.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A swap equals a move only for adjacent positions. For example, [A,B,C] moved 0→2 in one
        // call becomes [C,B,A], but as steps 0→1 then 1→2 it becomes [B,C,A].
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // true reports the move as accepted.
        return true;
    }

    /**
     * Receives user actions on rows. Positions are adapter positions at the time of the action.
     */
    public interface OnMenuClickListener {
        /**
         * 点击某一项
         *
         * @param position 当前项的位置
         */
        void onItemClick(int position);

        /**
         * 删除某一项
         *
         * @param position 当前项的位置
         */
        void onItemDeleteClick(int position);

        /**
         * 编辑某一项
         *
         * @param position 当前项的位置
         */
        void onItemEditClick(int position);

        /**
         * 复制某一项
         */
        void onItemCopied(DrawView.DrawListData data);

        /**
         * 某一项得排序方式置顶
         *
         * @param position 当前项的位置
         */
        void onItemToTop(int position);

        /**
         * 某一项得排序方式在最底部
         *
         * @param position 当前项的位置
         */
        void onItemToBottom(int position);

        /**
         * 排序
         */
        void onItemMove(int fromPosition, int toPosition);

        /**
         * 移除
         */
        void onItemDismiss(int position);
    }
}
