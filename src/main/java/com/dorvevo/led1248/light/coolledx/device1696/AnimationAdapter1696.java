/*
 * Shows a vertical list of saved programs, each row drawing its animation frames in a DrawView and
 * offering edit, copy, delete, move and drag controls. Rows hold ProgramInfoItem entries, and the
 * frame data for each is loaded by file address through CoolledxDataManager and kept in a map so
 * later binds reuse it. Binding hands the view setup to a main-thread post and drops that setup if
 * the row was rebound in the meantime. Clicks go to OnMenuClickListener with the row's current
 * position, and ItemTouchHelper drag steps reorder the list in place. setTouchHelper must be
 * called before the drag handle is touched.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.os.Handler;
import android.os.Looper;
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
import com.dorvevo.led1248.light.coolledx.CoolledxDataManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimationAdapter1696 extends BaseRecyclerAdapter<CoolledxDataManager.ProgramInfoItem> implements ItemTouchHelperListener {
    private OnMenuClickListener menuClickListener;
    private OnLongClickListener mOnLongClickListener;
    /**
     * When true, rows show the edit controls and ignore plain taps; it changes only through
     * setIsEdit, which rebinds every row.
     */
    private boolean isEdit = false;
    private static final String TAG = AnimationAdapter1696.class.getSimpleName();

    /**
     * Position drawn with the item background and the marker icon; -1, the default, matches no
     * row.
     */
    private int selectedIndex = -1;
    /**
     * Cache from file address to loaded frame data, shared by getProgram and the two setters;
     * nothing here removes entries, so deleting or moving rows leaves them in place.
     */
    Map<String, DrawView.AnimationDatas> mProgramAddressMap = new HashMap<>();

    public AnimationAdapter1696() {
    }

    public AnimationAdapter1696(List<CoolledxDataManager.ProgramInfoItem> dataset) {
        super(dataset);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public void setOnLongClickListener(OnLongClickListener onPressTouchListener) {
        this.mOnLongClickListener = onPressTouchListener;
    }

    /**
     * Stores or replaces the cached data for an address, so a later getProgram for that address
     * returns it without reading the file.
     */
    public void setProgramWithFileAddress(String fileAddress, DrawView.AnimationDatas animationDatas) {
        mProgramAddressMap.put(fileAddress, animationDatas);
    }

    /**
     * Same effect as setProgramWithFileAddress: a put that replaces any earlier entry for the
     * address.
     */
    public void addProgramWithFileAddress(String fileAddress, DrawView.AnimationDatas animationDatas) {
        mProgramAddressMap.put(fileAddress, animationDatas);
    }

    /**
     * Returns the cached data for the item's address, loading it through CoolledxDataManager on
     * the first request. A miss stores whatever the load returns, null included, and containsKey
     * is then true, so a failed load is not retried until a setter replaces the entry.
     */
    public DrawView.AnimationDatas getProgram(CoolledxDataManager.ProgramInfoItem item) {
        if (mProgramAddressMap.containsKey(item.fileAddressKey)) {
            CLog.i(TAG, "getItemViewType>>>getFromCache");
        } else {
            CLog.i(TAG, "getItemViewType>>>getFromFile");
            DrawView.AnimationDatas animationDatas = (DrawView.AnimationDatas) CoolledxDataManager.getData(item.fileAddressKey);
            mProgramAddressMap.put(item.fileAddressKey, animationDatas);
        }

        return mProgramAddressMap.get(item.fileAddressKey);
    }

    /**
     * Looks up the item at the position first, so index must lie within the data set.
     */
    public DrawView.AnimationDatas getProgramWithIndex(int index) {
        CoolledxDataManager.ProgramInfoItem item = getItem(index);
        return getProgram(item);
    }

    /**
     * Rebinds every row so that the old highlight is cleared and the new one is drawn.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();

    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Used by the drag handle to start a drag; it stays null until setTouchHelper is called.
     */
    private ItemTouchHelper touchHelper;

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_item_1696, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        CoolledxDataManager.ProgramInfoItem programInfoItem = getItem(position);
        // A fresh token per bind, stored as the row's tag; the posted work compares against it, so
        // only the latest bind of a reused row applies its setup.
        final Object bindToken = new Object();
        holder.itemView.setTag(bindToken);
        // The thread only posts the setup to the main looper, so every view change below runs on
        // the UI thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                new Handler(Looper.getMainLooper()).post(new Runnable() {   // a row not yet attached can lose a View.post from another thread
                    @Override
                    public void run() {
                        if (holder.itemView.getTag() != bindToken) {
                            return;
                        }
                        // The cache lookup happens inside the post, so a first-time load from file
                        // also runs on the main thread.
                        DrawView.AnimationDatas item = getProgram(programInfoItem);
                        holder1.drawView.setColumnRow(96, 16);
                        // With null data the frames are not replaced, and the copy button below
                        // does nothing.
                        if (item != null) {
                            holder1.drawView.setListAnimationData(item.showData, item.speed);
                        }
                        holder1.drawView.setClickable(false);
                        holder1.drawView.setPressed(false);
                        holder1.drawView.setEnabled(false);
                        // The highlight compares the position captured at bind time, while the
                        // listeners read getAdapterPosition when they fire, so after a move
                        // without a rebind the two can differ.
                        if (position == selectedIndex) {
                            holder1.content.setBackgroundResource(R.drawable.item_bg);
                            holder1.iv.setVisibility(View.VISIBLE);
                        } else {
                            holder1.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
                            holder1.iv.setVisibility(View.GONE);
                        }
                        if (isEdit) {
                            holder1.editLayout.setVisibility(View.VISIBLE);
                        } else {
                            holder1.editLayout.setVisibility(View.GONE);
                        }
                        // The row tap works only outside edit mode. All listeners report the row's
                        // current position.
                        holder1.content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The NO_POSITION check skips taps on a row that is being removed
                                // or has not been laid out since a data change.
                                if (menuClickListener != null && !isEdit && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                    menuClickListener.onItemClick(holder.getAdapterPosition());
                            }
                        });
                        holder1.btDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                            }
                        });
                        holder1.btEdit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                            }
                        });
                        holder1.btCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Copy also needs loaded data; the listener gets the result of
                                // item.copy() rather than the cached object, together with the
                                // source position.
                                if (menuClickListener != null && item != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                    menuClickListener.onItemCopied(holder.getAdapterPosition(), item.copy());
                            }
                        });
                        holder1.btDrag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                // Only the press starts a drag; returning false leaves the event
                                // to the button's own handling.
                                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                                    touchHelper.startDrag(holder);
                                }
                                return false;
                            }
                        });
                        holder1.btToBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                            }
                        });
                        holder1.btToTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                    menuClickListener.onItemToTop(holder.getAdapterPosition());
                            }
                        });

                        holder1.content.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (mOnLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                                    mOnLongClickListener.onLongClick(holder.getAdapterPosition());
                                // Consumes the long press even when no listener is set, so a click
                                // does not follow it.
                                return true;
                            }
                        });

                    }
                });
            }
        };

        thread.start();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry first, then notifies RecyclerView and finally the listener, which sees
        // the list already shortened.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null)
            menuClickListener.onItemDismiss(position);
    }

    /**
     * Called by ItemTouchHelper for each step of a drag and moves the entry. The cache is
     * keyed by address, so it is unaffected.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // 返回true表示处理了并可以换位置
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // Removing and then inserting shifts the entries between the two positions: for [A, B, C]
        // moving 0 to 2, removing A leaves [B, C] and inserting at 2 gives [B, C, A].
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null)
            menuClickListener.onItemMove(fromPosition, toPosition);
        return true;
    }

    /**
     * Row views, filled by the generated ViewBinding class when the holder is created.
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every index here is the row's current adapter position.
     */
    public interface OnMenuClickListener {
        /**
         * A plain tap on a row; sent only outside edit mode.
         */
        void onItemClick(int index);

        void onItemEditClick(int index);

        /**
         * Receives the copied frame data with the position it was copied from.
         */
        void onItemCopied(int index, DrawView.AnimationDatas animationDatas);

        void onItemDeleteClick(int index);

        void onItemToTop(int index);

        void onItemToBottom(int index);

        /**
         * Sent after a dismissed row has already been removed from the list.
         */
        void onItemDismiss(int index);

        /**
         * Sent after the list has been reordered and RecyclerView notified.
         */
        void onItemMove(int from, int to);
    }

    public interface OnLongClickListener {
        /**
         * Receives long presses on a row's content area, with the row's current position.
         */
        void onLongClick(int position);
    }
}
