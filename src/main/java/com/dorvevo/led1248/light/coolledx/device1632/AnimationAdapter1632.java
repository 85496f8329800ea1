/*
 * Turns a list of program info items into rows that each preview the item's animation on a
 * DrawView, with edit controls for delete, copy, edit, move to top or bottom, and drag. Each bind
 * starts a background thread that loads the item's animation through getProgram, which caches
 * results by file address key in mProgramAddressMap, and then posts the view setup to the main
 * thread. Row buttons report the row's current adapter position to an OnMenuClickListener. Drags
 * and dismissals from an ItemTouchHelper reach onItemMove and onItemDismiss, which change the data
 * set first and tell the listener afterwards. setTouchHelper must be called before any drag handle
 * is pressed.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.dorvevo.led1248.light.coolledx.CoolledxDataManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimationAdapter1632 extends BaseRecyclerAdapter<CoolledxDataManager.ProgramInfoItem> implements ItemTouchHelperListener {
    private static final String TAG = AnimationAdapter1632.class.getSimpleName();
    /**
     * When true, every row shows its edit buttons and plain row clicks are ignored. It changes
     * only through setIsEdit, which rebinds all rows.
     */
    private boolean isEdit = false;
    /**
     * Position of the highlighted row, or -1 for none. Each row compares this value with the
     * position it was bound at.
     */
    private int selectedIndex = -1;
    private OnLongClickListener mOnLongClickListener;
    /**
     * Cache of loaded animations keyed by file address key, filled by the setters and by
     * getProgram. Background bind threads call getProgram at the same time, so the methods that
     * touch the map are synchronized on the adapter.
     */
    Map<String, DrawView.AnimationDatas> mProgramAddressMap = new HashMap<>();

    public AnimationAdapter1632(List<CoolledxDataManager.ProgramInfoItem> dataSet) {
        super(dataSet);
    }

    public AnimationAdapter1632() {
        super();
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener {
        void onLongClick(int position);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    private OnMenuClickListener menuClickListener;

    /**
     * Stores or replaces the cached animation for a file address, so a later getProgram for that
     * key skips the load.
     */
    public synchronized void setProgramWithFileAddress(String fileAddress, DrawView.AnimationDatas program) {
        mProgramAddressMap.put(fileAddress, program);
    }

    /**
     * Same effect as setProgramWithFileAddress: a put that replaces any earlier entry for the key.
     */
    public synchronized void addProgramWithFileAddress(String fileAddress, DrawView.AnimationDatas program) {
        mProgramAddressMap.put(fileAddress, program);
    }

    /**
     * Returns the cached animation for the item's key and loads it once through
     * CoolledxDataManager.getData on a miss. The check uses containsKey, so a null loaded value is
     * cached too, and later calls return null without reading again. Because the method is
     * synchronized, two bind threads asking for the same key load it only once.
     */
    public synchronized DrawView.AnimationDatas getProgram(CoolledxDataManager.ProgramInfoItem item) {
        if (mProgramAddressMap.containsKey(item.fileAddressKey)) {
            CLog.i(TAG, "getItemViewType>>>getFromCache");
        } else {
            CLog.i(TAG, "getItemViewType>>>getFromFile");
            DrawView.AnimationDatas program = ((DrawView.AnimationDatas) CoolledxDataManager.getData(item.fileAddressKey));
            mProgramAddressMap.put(item.fileAddressKey, program);
        }

        return mProgramAddressMap.get(item.fileAddressKey);
    }

    /**
     * position must be valid for getItem. On a cache miss the load runs on the calling thread.
     */
    public DrawView.AnimationDatas getProgramWithIndex(int position) {
        return getProgram(getItem(position));
    }

    /**
     * The highlight moves only when notifyDataSetChanged rebinds every row, because each row
     * compares its bound position with selectedIndex.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        this.notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        this.notifyDataSetChanged();
    }

    private ItemTouchHelper touchHelper;

    public void setTouchHelper(ItemTouchHelper helper) {
        this.touchHelper = helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_item_1632, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CoolledxDataManager.ProgramInfoItem programInfoItem = getItem(position);
        // A fresh token for each bind marks which bind owns the row. A recycled holder that is
        // rebound before an earlier load finishes gets a new token, so the stale result is dropped
        // by the check below.
        final Object bindToken = new Object();
        holder.itemView.setTag(bindToken);
        // The program is loaded off the UI thread, then bound on the item view's thread
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Runs on the worker thread and may read the file on a cache miss.
                final DrawView.AnimationDatas item = getProgram(programInfoItem);
                new Handler(Looper.getMainLooper()).post(new Runnable() {   // a row not yet attached can lose a View.post from another thread
                    @Override
                    public void run() {
                        // Example: a row is bound for item 3, then recycled and rebound for item
                        // 9. When item 3's load returns, the tag is item 9's token, so nothing is
                        // applied.
                        if (holder.itemView.getTag() != bindToken) {
                            return;
                        }
                        final ViewHolder holder1 = (ViewHolder) holder;
                        holder1.drawView.setColumnRow(32, 16);
                        // A null load gives the DrawView no new animation data, and the copy
                        // button below then does nothing.
                        if (item != null) {
                            holder1.drawView.setListAnimationData(item.showData, item.speed);
                        }
                        // The preview is display-only in the list.
                        holder1.drawView.setClickable(false);
                        holder1.drawView.setPressed(false);
                        holder1.drawView.setEnabled(false);

                        // Uses the position captured at bind time, so the highlight follows
                        // selectedIndex only after a rebind.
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

                        // Listeners are set again on every bind and read getAdapterPosition at
                        // click time. After a drag or move they therefore report the row's current
                        // index, and NO_POSITION, for a row that is removed or pending, is
                        // ignored.
                        holder1.content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Plain clicks are suppressed while edit mode is on.
                                if (menuClickListener != null && !isEdit && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    menuClickListener.onItemClick(holder.getAdapterPosition());
                                }
                            }
                        });

                        holder1.btDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                                }
                            }
                        });

                        holder1.btEdit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    menuClickListener.onItemEditClick(holder.getAdapterPosition());
                                }
                            }
                        });

                        holder1.btCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hands the listener item.copy() rather than the cached object
                                // held in mProgramAddressMap.
                                if (menuClickListener != null && item != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    menuClickListener.onItemCopied(holder.getAdapterPosition(), item.copy());
                                }
                            }
                        });

                        holder1.btDrag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                                    // Starts a drag as soon as the handle is pressed, with no long
                                    // press needed. Returning false leaves the event for other
                                    // handlers.
                                    touchHelper.startDrag(holder);
                                }
                                return false;
                            }
                        });

                        holder1.btToBottom.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    menuClickListener.onItemToBottom(holder.getAdapterPosition());
                                }
                            }
                        });

                        holder1.btToTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    menuClickListener.onItemToTop(holder.getAdapterPosition());
                                }
                            }
                        });

                        holder1.content.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (mOnLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    mOnLongClickListener.onLongClick(holder.getAdapterPosition());
                                }
                                // Returning true consumes the long press, so the content's click
                                // listener does not also fire.
                                return true;
                            }
                        });
                    }
                });
            }
        }.start();

    }

    @Override
    public int getItemCount() {
        // Delegates to the base adapter's getCount.
        return getCount();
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

        /**
         * Binds the annotated fields through the generated binding class as soon as the holder is
         * created.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every position passed here is the row's current adapter position.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(int position, DrawView.AnimationDatas animationData);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemDismiss(int position);

        void onItemMove(int fromPosition, int toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // The item is removed before notifying, so the RecyclerView and the listener both see the
        // list without it.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // This is a remove and insert, as the view shows it: the items between the two indices
        // shift by one.
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // Example: with [A,B,C,D,E], moving 1 to 3 removes B to give [A,C,D,E], then inserts B at
        // 3 to give [A,C,D,B,E]. notifyItemMoved then animates the same shift.
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // Returning true tells the touch helper that the move was applied.
        return true;
    }
}
