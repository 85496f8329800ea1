/*
 * Shows a list of saved pixel drawings, each drawn on a DrawView sized to the current column and
 * row count. onBindViewHolder sets each row's highlight and edit-bar visibility from the shared
 * selectedIndex and isEdit state, and attaches listeners that report the row's current adapter
 * position to an OnMenuClickListener or OnLongClickListener. Drags begin from the handle button
 * through the supplied ItemTouchHelper. That helper calls back into onItemMove and onItemDismiss,
 * which change the data list, notify the RecyclerView and then the menu listener.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class DrawIconAdapter1696 extends BaseRecyclerAdapter<DrawView.DrawListData> implements ItemTouchHelperListener{
    private OnMenuClickListener menuClickListener;
    private OnLongClickListener mOnLongClickListener;
    private boolean isEdit = false;
    private ItemTouchHelper touchHelper;
    /**
     * -1 matches no position, so no row is highlighted until a real index is set.
     */
    private int selectedIndex = -1;
    /**
     * The 96 by 16 default grid is passed to each DrawView on bind; setColumnRow does not refresh,
     * so rows already shown keep the old size until they are rebound.
     */
    private int mColumn = 96;
    private int mRow = 16;

    public DrawIconAdapter1696() {
    }

    public DrawIconAdapter1696(List<DrawView.DrawListData> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.mOnLongClickListener = onLongClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinding every row lets the old row drop its highlight and the new one gain it.
        this.notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public void setColumnRow(int column, int row) {
        mColumn = column;
        mRow = row;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_icon_item_1696, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawView.DrawListData bean = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The grid size is set before the data, so the DrawView reads the pixel list against the
        // new size.
        viewHolder.drawView.setColumnRow(mColumn, mRow);
        viewHolder.drawView.setData(bean.listData);
        // The preview is made non-interactive so touches on it don't edit the drawing and fall to
        // the content row.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);
        if (position == selectedIndex) {
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
            viewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
            viewHolder.iv.setVisibility(View.GONE);
        }
        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind. They read holder.getAdapterPosition() at click
        // time, not the bound position, so a row moved without rebinding still reports where it
        // now sits. NO_POSITION clicks, such as during a removal, are ignored.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // In edit mode a tap on the row does nothing; only the edit-bar buttons act.
                    if (!isEdit) {
                        menuClickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            }
        });
        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });

        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The copy is taken from the item bound to this row when it was last bound.
                    menuClickListener.onItemCopied(holder.getAdapterPosition(), bean.copy());
                }
            }
        });
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts as soon as the finger goes down on the handle, with no long
                // press. setTouchHelper must have been called first, since touchHelper is used
                // here without a null check.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                // Returning false leaves the touch event to the button's own handling.
                return false;
            }
        });
        viewHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });
        viewHolder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(holder.getAdapterPosition());
                }
            }
        });
        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnLongClickListener.onLongClick(holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so the normal click listener does not
                // fire too.
                return true;
            }
        });
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields from the inflated item
     * layout.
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
        @BindView(R.id.iv)
        ImageView iv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the base adapter's data set.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The item leaves the list before the RecyclerView is told, so the list and the view agree
        // when the removal animates.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (null != menuClickListener) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // This is a move, whatever the distance. For example, 0 to 2 turns [A,B,C] into
        // [B,C,A].
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // The RecyclerView is notified with the original pair, so it animates the row from its old
        // slot to its new one.
        notifyItemMoved(fromPosition, toPosition);
        if (null != menuClickListener) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // Returning true tells the ItemTouchHelper that the move was applied.
        return true;
    }

    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(int position, DrawView.DrawListData copy);

        void onItemDismiss(int adapterPosition);

        void onItemMove(int fromPosition, int toPosition);

        void onItemToBottom(int position);

        void onItemToTop(int position);
    }

    public interface OnLongClickListener {
        void onLongClick(int position);
    }
}
