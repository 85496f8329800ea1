/*
 * Shows a list of animation frames, each drawn as a 64-by-16 DrawView preview with a 1-based
 * number. The row at selectedIndex is highlighted, and per-row edit buttons appear only while in
 * edit mode. Row taps and button presses go to one OnMenuClickListener as the row's current
 * adapter position. Drags and swipes come in through ItemTouchHelperListener. They change the list
 * held by BaseRecyclerAdapter first, then notify the RecyclerView, then tell the listener.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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

public class AnimationEdit1664Adapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener{

    /**
     * Decides whether each row's editLayout is shown. setIsEdit rebinds every row so the change
     * shows at once.
     */
    private boolean isEdit = false;

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until
     * setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    private OnMenuClickListener menuClickListener;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds the whole list because both the previously highlighted row and the new one need
        // new backgrounds.
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    private ItemTouchHelper touchHelper;

    public AnimationEdit1664Adapter() {
        super();
    }

    public AnimationEdit1664Adapter(List<DrawView.AnimationData> items) {
        super(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_edit_item_1664, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final DrawView.AnimationData item = getItem(position);
        final ViewHolder holder = (ViewHolder) viewHolder;

        // 64 columns by 16 rows. The item's draw items are laid onto this grid.
        holder.drawView.setColumnRow(64, 16);
        holder.drawView.setData(item.getDrawItems());
        // The preview only displays the frame. Taps on the row are handled by content's listener.
        holder.drawView.setClickable(false);
        holder.drawView.setPressed(false);
        holder.drawView.setEnabled(false);

        // Positions start at 0, so the first row shows "1" and the fifth shows "5".
        holder.numberTv.setText(String.valueOf(position + 1));

        // With selectedIndex 2, only the third row gets item_bg. Every other row is reset to
        // transparent, which a recycled view that was highlighted before needs.
        if (position == selectedIndex) {
            holder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            holder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        if (isEdit) {
            holder.editLayout.setVisibility(View.VISIBLE);
        }else{
            holder.editLayout.setVisibility(View.GONE);
        }

        // Each callback reports the row's current adapter position. Copy passes the result of
        // item.copy() instead of an index.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the position at click time, because rows can move after binding.
                // NO_POSITION, during removal or before layout, sends nothing.
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });
        holder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });
        holder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    // Copies the item captured when the row was bound, not the one now at this
                    // position.
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });
        // Pressing the drag handle starts dragging the row right away
        holder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    // Returning false after starting the drag lets the button still handle the
                    // touch itself.
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
        holder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });
        holder.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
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
        // The list shrinks before notifyItemRemoved, so RecyclerView sees a count that already
        // matches. The listener is told last, with the removed index.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the entry and shifts the range between. For example, from 0 to 2 turns [A,B,C]
        // into [B,C,A]. Always returns true.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // The listener gets the same two indices after the list and the RecyclerView have both
        // been updated.
        notifyItemMoved(fromPosition, toPosition);

        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }

        return true;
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
        LinearLayout content;
        @BindView(R.id.number_tv)
        TextView numberTv;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Every int argument is the row's adapter position at the moment of the event. onItemCopied
     * instead receives a copy of the row's data.
     */
    public interface OnMenuClickListener {
        void onItemClick(int index);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        void onItemCopied(DrawView.AnimationData data);

        void onItemToTop(int index);

        void onItemToBottom(int index);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }
}
