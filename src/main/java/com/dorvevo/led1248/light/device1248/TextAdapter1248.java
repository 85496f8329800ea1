package com.dorvevo.led1248.light.device1248;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.adapter.ItemTouchHelperListener;
import com.dorvevo.led1248.emoji.TextEmojiManager;
import com.dorvevo.led1248.emoji.TextEmojiManager1248;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for the list of text items. Edit mode and the selected row apply to the whole adapter,
 * so changing either one rebinds every row.
 */
public class TextAdapter1248 extends BaseRecyclerAdapter<TextEmojiManager.TextEmojiItems> implements ItemTouchHelperListener {

    private boolean isEdit = false;

    private OnMenuClickListener menuClickListener;
    /**
     * -1 matches no position, so no row counts as selected until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private ItemTouchHelper touchHelper;

    public TextAdapter1248(){
        super();
    }

    public TextAdapter1248(List<TextEmojiManager.TextEmojiItems> dataList){
        super(dataList);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full refresh is used because both the old and the new selected rows must redraw.
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the root layout parameters from text_item_1248 are not applied to the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item_1248,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final TextEmojiManager.TextEmojiItems item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The pattern matches "e0" followed by two digits, or "f100" through "f107", e.g. "e012"
        // or "f105".
        TextEmojiManager1248.setTextViewWithTextAndEmojis(viewHolder.tv, item.textEmojiItems, "e0[0-9]{2}|f10[0-7]");
        // Both branches set the background because holders are recycled and would otherwise keep
        // an earlier row's look.
        if (position == selectedIndex) {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            viewHolder.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }

        // Edit controls are shown or hidden on every bind for the same recycling reason.
        if (isEdit) {
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }

        // Listeners read holder.getAdapterPosition() at click time rather than the bound position,
        // since rows can move or be removed after binding. The value can be
        // RecyclerView.NO_POSITION (-1) while a layout is pending, and a tap then does nothing.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(holder.getAdapterPosition());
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
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });

        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts on touch-down, without a long press. touchHelper must be set
                // before any row is touched.
                if(MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                // Returning false leaves the event unconsumed, so the button still gets its normal
                // touch handling.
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

    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed before notifying, so the count RecyclerView reads already matches.
        // The listener is told last, after the list has changed.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A swap is the same as a move only for neighbouring positions, e.g. 3 to 4. Going from 1
        // to 4 would exchange just those two entries.
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // The move is always reported as accepted.
        return true;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv)
        TextView tv;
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

    /**
     * Position arguments are adapter positions taken when the event happens. A row button tapped
     * while its position is unknown (-1) does nothing, so the click callbacks never get -1.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(TextEmojiManager.TextEmojiItems copy);

        void onItemToBottom(int adapterPosition);

        void onItemToTop(int adapterPosition);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }

}
