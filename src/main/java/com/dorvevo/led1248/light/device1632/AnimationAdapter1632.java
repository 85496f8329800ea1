package com.dorvevo.led1248.light.device1632;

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
import com.dorvevo.led1248.widget.international.AppTextView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for the animation list. Each row previews one animation on a 32 x 16 grid. As the
 * ItemTouchHelperListener, it reorders and removes entries in the data set directly.
 */
public class AnimationAdapter1632 extends BaseRecyclerAdapter<DrawView.AnimationDatas> implements ItemTouchHelperListener {

    private boolean isEdit=false;
    /**
     * -1 means no row is highlighted, because no bind position equals it.
     */
    private int selectedIndex=-1;
    private ItemTouchHelper touchHelper;
    private OnMenuClickListener menuClickListener;

    public interface OnMenuClickListener {
        void onItemClick(int pos);
        void onItemCopied(DrawView.AnimationDatas data);
        void onItemEditClick(int pos);
        void onItemDeleteClick(int pos);
        void onItemToTop(int pos);
        void onItemToBottom(int pos);
        void onItemDismiss(int pos);
        void onItemMove(int fromPos,int toPos);
    }

    public AnimationAdapter1632() {
    }

    public AnimationAdapter1632(List<DrawView.AnimationDatas> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Rebinds every row, so the previously highlighted one also loses its background.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
    public void setIsEdit(boolean isEdit){
        this.isEdit=isEdit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.animation_item_1632, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DrawView.AnimationDatas item = getItem(position);
        final ViewHolder holder_1632 = (ViewHolder) holder;
        // These are set on every bind because holders are recycled between animations.
        holder_1632.drawView.setColumnRow(32,16);
        holder_1632.drawView.setListAnimationData(item.showData,item.speed);
        // The preview is display only. Row taps are handled by the listener on content below.
        holder_1632.drawView.setClickable(false);
        holder_1632.drawView.setPressed(false);
        holder_1632.drawView.setEnabled(false);

        // Both branches set a background, so a recycled holder never keeps a stale highlight.
        if (position==selectedIndex){
            holder_1632.content.setBackgroundResource(R.drawable.item_bg);
        }else {
            holder_1632.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }

        if (isEdit){
            holder_1632.editLayout.setVisibility(View.VISIBLE);
        }else {
            holder_1632.editLayout.setVisibility(View.GONE);
        }

        holder_1632.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    // The position is read when the click happens, not at bind time, because moves
                    // and removals shift rows without rebinding them. It can be
                    // RecyclerView.NO_POSITION (-1) mid-removal; the tap then does nothing.
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder_1632.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });
        holder_1632.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });
        holder_1632.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null){
                    // Copy works from the item bound here and passes the result of copy(), not a
                    // position.
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });
        // Touching the drag handle starts reordering the item
        holder_1632.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts on press down. touchHelper must be set before any touch, since
                // it has no null check here. Returning false leaves the event unconsumed.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        holder_1632.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });

        holder_1632.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menuClickListener!=null && holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    menuClickListener.onItemToTop(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the base adapter's getCount.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The data set shrinks before the notify call, so the listener gets a position in a list
        // that is already one shorter.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener!=null){
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The data is swapped before notifyItemMoved so rebinding reads the new order. Returning
        // true tells ItemTouchHelper the move was accepted.
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener!=null){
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
            // Fills every @BindView field, so those fields must stay non-private.
            ButterKnife.bind(this, view);
        }
    }
}
