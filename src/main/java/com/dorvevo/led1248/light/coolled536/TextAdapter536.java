/*
 * Shows a list of text items in a RecyclerView, one row per item, highlighting the row at
 * selectedIndex and showing each row's edit buttons only in edit mode. Taps on a row or its
 * buttons are reported to an OnMenuClickListener by adapter position, and the listener decides
 * what to do; copy is the exception and passes a copy of the item instead. Drag moves and swipe
 * dismisses change the data set here first and are then passed on to the listener. A drag handle
 * starts drags through the ItemTouchHelper, which must be set before any handle is touched.
 */
package com.dorvevo.led1248.light.coolled536;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager;

import java.util.List;

public class TextAdapter536 extends BaseRecyclerAdapter<TextEmojiManager.TextItem> implements ItemTouchHelperListener {

    /**
     * Optional: while it is null, taps are ignored, but moves and dismisses still change the list.
     */
    private OnMenuClickListener menuClickListener;
    private boolean isEdit = false;
    private ItemTouchHelper touchHelper;
    /**
     * Position of the highlighted row, with -1 highlighting none; onItemMove and onItemDismiss do
     * not adjust it.
     */
    private int selectedIndex = -1;

    public interface OnMenuClickListener {
        void onItemClick(int index);

        void onItemDeleteClick(int index);

        void onItemEditClick(int index);

        void onItemCopied(TextEmojiManager.TextItem textItem);

        void onItemDismiss(int index);

        void onItemMove(int fromPosition, int toPosition);


        void onItemToBottom(int index);

        void onItemToTop(int index);
    }

    public TextAdapter536(List<TextEmojiManager.TextItem> dataSet) {
        super(dataSet);
    }

    public TextAdapter536() {
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Redraws every row, since both the old and the new selection change appearance.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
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
        // Inflating with a null parent means the row root's layout_* attributes are not resolved
        // against the RecyclerView.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item_536, null);
        return new TextAdapter536.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final TextEmojiManager.TextItem item = getItem(position);
        final TextAdapter536.ViewHolder lh = (TextAdapter536.ViewHolder) holder;
        lh.tv.setText(item.text);
        if (position == selectedIndex) {
            lh.icon.setBackgroundResource(R.drawable.ic_item_selected);
        } else {
            lh.icon.setBackgroundResource(R.drawable.ic_item_not_selected);
        }
        if (isEdit) {
            lh.editLayout.setVisibility(View.VISIBLE);
        } else {
            lh.editLayout.setVisibility(View.GONE);
        }

        // Each listener reports the holder's current adapter position at click time. It does nothing
        // while no menu listener is set or the row has no position.
        lh.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && lh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemClick(lh.getAdapterPosition());
                }
            }
        });

        lh.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && lh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemDeleteClick(lh.getAdapterPosition());
                }
            }
        });

        lh.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && lh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemEditClick(lh.getAdapterPosition());
                }
            }
        });

        // Copy uses the item captured when the row was bound and needs no position check.
        lh.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onItemCopied(item.copy());
                }
            }
        });

        lh.btDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event starts a drag, and returning false leaves the event for
                // other handlers; touchHelper must already be set through setTouchHelper.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });

        lh.btToBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && lh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToBottom(lh.getAdapterPosition());
                }
            }
        });

        lh.btToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null && lh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    menuClickListener.onItemToTop(lh.getAdapterPosition());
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
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    /**
     * The entry is moved, shifting the ones between, and the listener is told after the move.
     * Returning true reports the move as accepted.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The entry is removed and then reinserted: moving 0 to 2 in [a,b,c] gives [b,c,a].
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills every field in the constructor, before
     * onBindViewHolder uses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv)
        TextView tv;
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
