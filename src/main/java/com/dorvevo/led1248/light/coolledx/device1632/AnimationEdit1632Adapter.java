/*
 * Backs a reorderable list of animation frames. Each row draws one frame's items in a DrawView
 * sized by setColumnRow(32, 16), shows its 1-based number, highlights the selected row, and in
 * edit mode shows the row's buttons. Button clicks go to an OnMenuClickListener with the row's
 * position. Drag and swipe arrive through the ItemTouchHelperListener methods, which first change
 * the backing list and notify the RecyclerView, then tell the listener. The drag handle relies on
 * setTouchHelper having been called before rows are touched. Selection and edit mode are applied
 * on every bind, so changing either rebinds all rows.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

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
import com.dorvevo.led1248.widget.DrawView.AnimationData;

import java.util.List;

public class AnimationEdit1632Adapter extends BaseRecyclerAdapter<AnimationData> implements ItemTouchHelperListener {
    /**
     * When true, every row shows its editLayout with the edit, copy, delete, move and drag
     * buttons.
     */
    private boolean isEdit = false;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private OnMenuClickListener menuClickListener;
    private ItemTouchHelper touchHelper;

    public AnimationEdit1632Adapter() {
    }

    public AnimationEdit1632Adapter(List<AnimationData> dataSet) {
        super(dataSet);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Rebinds every row, because both the previously and the newly highlighted row must change
     * background.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    /**
     * Position arguments are adapter positions read when the action happens; onItemCopied instead
     * receives a copy of the row's data.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(AnimationData data);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.animation_edit_item_1632, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AnimationData data = getItem(position);
        final ViewHolder vh = (ViewHolder) holder;
        // Set on every bind because recycled holders are reused. The preview is made non-clickable
        // and disabled so it only displays the frame.
        vh.drawView.setColumnRow(32, 16);
        vh.drawView.setData(data.getDrawItems());
        vh.drawView.setClickable(false);
        vh.drawView.setPressed(false);
        vh.drawView.setEnabled(false);
        // Numbers start at 1: position 0 shows "1".
        vh.numberTv.setText(String.valueOf(position + 1));
        if (position == selectedIndex) {
            vh.content.setBackgroundResource(R.drawable.item_bg);
        } else {
            vh.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
        }
        if (isEdit) {
            vh.editLayout.setVisibility(View.VISIBLE);
        } else {
            vh.editLayout.setVisibility(View.GONE);
        }
        // Each listener reports the row's current adapter position. A null menuClickListener
        // makes every click a no-op.
        vh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION occurs while a row is being removed or before a layout pass, so
                // clicks in that window are ignored.
                if (null != menuClickListener && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        vh.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuClickListener && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        vh.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuClickListener && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                }
            }
        });

        vh.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuClickListener) {
                    // Copies the data object captured at bind time rather than looking up the
                    // current position, so this needs no NO_POSITION check.
                    menuClickListener.onItemCopied(data.copy());
                }
            }
        });

        vh.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    // Starting the drag on ACTION_DOWN makes the handle drag at once, with no long
                    // press. Returning false leaves the event to the view's other touch handling.
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        vh.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuClickListener && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                }
            }
        });

        vh.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != menuClickListener && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(holder.getAdapterPosition());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count comes from the base adapter's data set, which the move and dismiss methods
        // change directly.
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed before notifying, so the listener sees the shortened list. The
        // position passed on is the index the item had before removal.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (null != menuClickListener) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the entry; for example, from 0 to 2 turns [A,B,C] into [B,C,A]. Returning true
        // tells the touch helper that the move was applied.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // Reports the original indices so the RecyclerView animates the row from its old slot to
        // its new one.
        notifyItemMoved(fromPosition, toPosition);
        if (null != menuClickListener) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor; they are null until then and after
     * unbinding.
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
        @BindView(R.id.number_tv)
        TextView numberTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
