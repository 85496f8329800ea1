package com.dorvevo.led1248.light.device536;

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
 * Lists drawings as small previews. Edit mode shows per-item buttons, and the drag handle starts
 * reordering through the ItemTouchHelper.
 */
public class DrawIconAdapter536 extends BaseRecyclerAdapter<DrawView.DrawListData> implements ItemTouchHelperListener {
    private OnMenuClickListener menuClickListener;

    private boolean isEdit = false;
    /**
     * -1 means no row is highlighted. Any index outside the list highlights nothing.
     */
    private int selectedIndex;
    private ItemTouchHelper touchHelper;

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Full rebind, because both the old and the new highlighted rows change.
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public DrawIconAdapter536() {
        super();
        this.selectedIndex = -1;
    }

    public DrawIconAdapter536(List<DrawView.DrawListData> dataSet) {
        super(dataSet);
        this.selectedIndex = -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_icon_item_536, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DrawView.DrawListData item = getItem(position);
        ViewHolder itemHolder = (ViewHolder) holder;

        // Every preview is drawn on a fixed 36-column by 5-row grid, whatever the item holds.
        itemHolder.drawView.setColumnRow(36, 5);
        itemHolder.drawView.setData(item.listData);
        // The preview itself takes no touches; taps are handled by the content container.
        itemHolder.drawView.setClickable(false);
        itemHolder.drawView.setPressed(false);
        itemHolder.drawView.setEnabled(false);
        // Both branches set a background, because recycled holders keep the previous row's look.
        if (position == selectedIndex) {
            itemHolder.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            itemHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        if (isEdit) {
            itemHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            itemHolder.editLayout.setVisibility(View.GONE);
        }

        itemHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Reads the position at click time, since rows may have moved after binding.
                    // While it is NO_POSITION (-1), as during a removal, the tap does nothing.
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        itemHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        itemHolder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });

        itemHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    // Copies the item captured at bind time, not the row currently at that
                    // position.
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });

        itemHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN: {
                        // setTouchHelper must have been called before any drag, or this
                        // dereferences null.
                        touchHelper.startDrag(holder);
                        break;
                    }
                }
                // Returns false so the touch still reaches the button.
                return false;
            }
        });

        itemHolder.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });

        itemHolder.btToTop.setOnClickListener(new View.OnClickListener() {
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
        // The data is changed before the notify, so the adapter count already matches when
        // RecyclerView rebinds.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Rotating the range moves one item and shifts the rows between, so 0 to 3 also moves 1 and 2.
        if (fromPosition < toPosition) {
            Collections.rotate(getDataSet().subList(fromPosition, toPosition + 1), -1);
        } else {
            Collections.rotate(getDataSet().subList(toPosition, fromPosition + 1), 1);
        }
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // Always reports the move as accepted.
        return true;
    }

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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The position arguments are adapter positions read when the event happens.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDeleteClick(int position);

        void onItemCopied(DrawView.DrawListData drawListData);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }
}
