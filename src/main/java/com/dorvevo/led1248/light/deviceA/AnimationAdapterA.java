package com.dorvevo.led1248.light.deviceA;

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
 * RecyclerView adapter for the animation list. As ItemTouchHelperListener it reorders or removes
 * entries in the backing list itself, then reports the change to the menu listener.
 */
public class AnimationAdapterA extends BaseRecyclerAdapter<DrawView.AnimationDatas> implements ItemTouchHelperListener {

    private boolean isEdit = false;

    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted.
     */
    private int selectedIndex = -1;

    private ItemTouchHelper touchHelper;

    private OnMenuClickListener menuClickListener;

    public AnimationAdapterA() {
        super();
    }

    public AnimationAdapterA(List<DrawView.AnimationDatas> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row so the old highlight is cleared as well as the new one drawn.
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
        // A null parent means the item root's own layout width and height attributes are not
        // applied.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_item_a, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DrawView.AnimationDatas item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every preview uses a fixed grid of 32 columns by 16 rows.
        viewHolder.drawView.setColumnRow(32, 16);
        viewHolder.drawView.setListAnimationData(item.showData, item.speed);
        // The preview is only for display; being non-clickable it does not consume taps, so they
        // reach the content row.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);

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
        // Positions are read at click time, not captured at bind time, so they stay right after
        // moves; while one is -1 (row being removed) a tap does nothing.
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
                // Copies the item captured at bind time, not the one at the current position.
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Requires setTouchHelper to have been called before a drag handle is touched.
                // Returning false leaves the event for the button's normal handling.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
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
        // The list is changed before the listener runs, so the listener sees the list without the
        // removed entry.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries, then notifies, so the listener sees the list already reordered.
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // True tells ItemTouchHelper the move was accepted.
        return true;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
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

    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(DrawView.AnimationDatas item);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }
}
