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
 * Adapter for the animation list while editing. It also takes drag callbacks through
 * ItemTouchHelperListener and passes each change on to the menu listener.
 */
public class AnimationEdit1248Adapter extends BaseRecyclerAdapter<DrawView.AnimationData> implements ItemTouchHelperListener {

    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    /**
     * Row drawn with the highlight background. -1 means no row, because no adapter position equals
     * it.
     */
    private int selectedIndex = -1;
    private ItemTouchHelper touchHelper;

    public AnimationEdit1248Adapter() {
    }

    public AnimationEdit1248Adapter(List<DrawView.AnimationData> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener){
        this.menuClickListener = menuClickListener;
    }

    /**
     * Rebinds every row so the row highlighted before loses its highlight as well.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setIsEdit(final boolean isEdit){
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }


    public void setTouchHelper(ItemTouchHelper touchHelper){
        this.touchHelper = touchHelper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_ attributes are not applied
        // against the list.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_edit_item_1248, null);
        return new ViewHolder(itemView);

    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DrawView.AnimationData animationData = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each preview is drawn as 48 columns by 12 rows, the same size the fragment uses when
        // sending an animation.
        viewHolder.drawView.setColumnRow(48, 12);
        viewHolder.drawView.setData(animationData.getDrawItems());
        // The preview is display only. With click, press and enabled state off, it does not react
        // to touches on the row.
        viewHolder.drawView.setClickable(false);
        viewHolder.drawView.setPressed(false);
        viewHolder.drawView.setEnabled(false);

        // Both branches set the background because holders are reused. Without the else branch, a
        // recycled row would keep an old highlight.
        if (position == selectedIndex){
            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
        }else {
            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        if (isEdit){
            viewHolder.editLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.editLayout.setVisibility(View.GONE);
        }

        // Listeners read holder.getAdapterPosition() at click time, not the bound position, so
        // they stay right after moves without a rebind. That value can be -1 while the layout is
        // changing, and a tap then does nothing.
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

        viewHolder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuClickListener != null) {
                    // Copy hands over a copy of the item bound to this holder, not a position.
                    menuClickListener.onItemCopied(animationData.copy());
                }
            }
        });
        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts on touch-down of the handle, and setTouchHelper must have been
                // called first. Returning false leaves the event to other handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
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
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed from the adapter's own list and the removal is notified before the
        // listener hears of it.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null){
            menuClickListener.onItemDismiss(position);
        }
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // ItemTouchHelper reports a drag one neighbouring step at a time, so a swap per step moves
        // the item. Dragging 0 to 2 arrives as (0,1) then (1,2). Returning true accepts each step.
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null){
            menuClickListener.onItemMove(fromPosition,toPosition);
        }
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
            ButterKnife.bind(this,view);
        }
    }

    public interface OnMenuClickListener{
        void onItemEditClick(int position);
        void onItemDeleteClick(int position);
        void onItemClick(int position);
        void onItemDismiss(int position);
        void onItemMove(int fromPosition, int toPosition);
        void onItemCopied(DrawView.AnimationData animationData);
        void onItemToTop(int position);
        void onItemToBottom(int position);
    }
}
