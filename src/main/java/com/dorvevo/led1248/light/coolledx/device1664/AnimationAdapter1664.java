/*
 * Feeds a list of program entries into a scrolling list where each row previews a stored 64 by 16
 * animation and offers edit, copy, delete, move and drag controls. Animation data is loaded on a
 * background thread through a synchronized cache keyed by each entry's file key. It is applied to
 * the row on the main thread only if the row has not been rebound in the meantime. Row buttons
 * report the row's current position to a menu listener, and drag gestures go through the touch
 * helper given by setTouchHelper. onItemMove and onItemDismiss change the backing list first, then
 * notify both the list view and the menu listener.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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

public class AnimationAdapter1664 extends BaseRecyclerAdapter<CoolledxDataManager.ProgramInfoItem> implements ItemTouchHelperListener {
    private ItemTouchHelper touchHelper;
    private OnLongClickListener mOnLongClickListener;
    private static final String TAG = AnimationAdapter1664.class.getSimpleName();

    public void setOnLongClickListener(OnLongClickListener mOnLongClickListener) {
        this.mOnLongClickListener = mOnLongClickListener;
    }

    public AnimationAdapter1664() {
    }

    public AnimationAdapter1664(List<CoolledxDataManager.ProgramInfoItem> list) {
        super(list);
    }

    /**
     * Receives the current position of a long-pressed row; the row consumes the long press whether
     * or not a listener is set.
     */
    public interface OnLongClickListener {
        public void onLongClick(int index);
    }


    /**
     * Callbacks for row actions; each index passed is the row's position at the time of the event,
     * not the position it had when it was bound.
     */
    public interface OnMenuClickListener {
        public void onItemEditClick(int index);

        public void onItemDeleteClick(int index);

        public void onItemClick(int index);

        public void onItemCopied(int index, DrawView.AnimationDatas animationDatas);

        public void onItemDismiss(int index);

        public void onItemMove(int fromPosition, int toPosition);

        public void onItemToTop(int index);

        public void onItemToBottom(int index);
    }

    private OnMenuClickListener menuClickListener;

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }


    /**
     * Stores animation data under a file key in the shared cache, replacing any earlier entry, so
     * later getProgram calls for that key return it without reading the file.
     */
    public synchronized void setProgramWithFileAddress(String address, DrawView.AnimationDatas datas) {
        mProgramAddressMap.put(address, datas);
    }


    /**
     * 存放动画数据缓存，
     * key 为动画文件key，data 为动画数据
     * ProgramInfoItem.fileAddressKey
     */
    Map<String, DrawView.AnimationDatas> mProgramAddressMap = new HashMap<>();


    public synchronized void addProgramWithFileAddress(String mImageAddress, DrawView.AnimationDatas data) {
        mProgramAddressMap.put(mImageAddress, data);
    }


    //从缓存或文件获取动画数据
    public synchronized DrawView.AnimationDatas getProgram(CoolledxDataManager.ProgramInfoItem programInfoItem) {
        // Runs under the adapter lock, so bind threads for several rows do not check and fill the
        // map at the same time. A miss reads the file once and caches whatever comes back,
        // including null. A key whose file yields null therefore keeps returning null from the
        // cache without another read.
        if (mProgramAddressMap.containsKey(programInfoItem.fileAddressKey)) {
            CLog.i(TAG, "getItemViewType>>>getFromCache");
        } else {
            CLog.i(TAG, "getItemViewType>>>getFromFile");
            DrawView.AnimationDatas data = (DrawView.AnimationDatas) CoolledxDataManager.getData(programInfoItem.fileAddressKey);
            mProgramAddressMap.put(programInfoItem.fileAddressKey, data);
        }
        return mProgramAddressMap.get(programInfoItem.fileAddressKey);
    }

    //从缓存或文件获取动画数据
    public DrawView.AnimationDatas getProgramWithIndex(int index) {
        // Looks up the entry at the given position and goes through the same cache, so this call
        // may read a file on the calling thread when the key is not cached yet.
        CoolledxDataManager.ProgramInfoItem programInfoItem = getItem(index);
        return getProgram(programInfoItem);
    }


    /**
     * Marks one row as selected and redraws every row; -1, the initial value, selects none, and an
     * index outside the list likewise highlights nothing.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Switching edit mode redraws all rows so each shows or hides its edit controls.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    private boolean isEdit = false;


    private int selectedIndex = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.animation_item_1664, null);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind starts its own thread to fetch the animation, so file reads stay off the main
        // thread.
        CoolledxDataManager.ProgramInfoItem programInfoItem = getItem(position);
        // A fresh token tagged on the row marks this bind as the latest one. If the row is
        // recycled and bound again before the data arrives, the tag changes and the older result
        // is dropped at the check below.
        final Object bindToken = new Object();
        holder.itemView.setTag(bindToken);
        Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                // May wait while another row's thread holds the cache lock or reads its file.
                DrawView.AnimationDatas item = getProgram(programInfoItem);
                new Handler(Looper.getMainLooper()).post(new Runnable() {   // a row not yet attached can lose a View.post from another thread
                    @Override
                    public void run() {
                        if (holder.itemView.getTag() != bindToken) {
                            return;
                        }
                        CLog.i(TAG, "onBindViewHolder>>>" + position);
                        ViewHolder viewHolder = (ViewHolder) holder;
                        // The preview grid is fixed at 64 columns by 16 rows.
                        viewHolder.drawView.setColumnRow(64, 16);

                        // A null item leaves the preview's animation data unchanged and also
                        // disables copying below.
                        if (item != null) {
                            viewHolder.drawView.setListAnimationData(item.showData, item.speed);
                        }

                        // The preview is display only, so touches fall through to the surrounding
                        // content layout that carries the click listeners.
                        viewHolder.drawView.setClickable(false);
                        viewHolder.drawView.setPressed(false);
                        viewHolder.drawView.setEnabled(false);
                        // Highlighting compares the position captured at bind time, so it relies
                        // on setSelectedIndex redrawing all rows when the selection changes.
                        if (position == selectedIndex) {
                            viewHolder.content.setBackgroundResource(R.drawable.item_bg);
                            viewHolder.iv.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.content.setBackgroundColor(CoolLED.getInstance().color(android.R.color.transparent));
                            viewHolder.iv.setVisibility(View.GONE);
                        }
                        if (isEdit) {
                            viewHolder.editLayout.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.editLayout.setVisibility(View.GONE);
                        }

                        // Item clicks are ignored in edit mode, leaving the row to its edit
                        // buttons. Each listener reads getAdapterPosition at click time instead of
                        // the bound position, because drags and moves shift rows without rebinding
                        // them. It skips NO_POSITION, which a row reports while its removal or an
                        // update is still pending.
                        viewHolder.content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (menuClickListener != null && !isEdit && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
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
                                // Copying needs loaded data; a row whose item came back null does
                                // nothing on copy.
                                if (menuClickListener != null && item != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    menuClickListener.onItemCopied(holder.getAdapterPosition(), item.copy());
                                }
                            }
                        });
                        viewHolder.btDrag.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {

                                // A press on the handle starts a drag at once, with no long press,
                                // so touchHelper must have been set through setTouchHelper before
                                // then. Returning false lets the touch continue to the button's
                                // other handling.
                                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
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
                        viewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (mOnLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    mOnLongClickListener.onLongClick(holder.getAdapterPosition());
                                }
                                // Returning true consumes the long press even when no listener is
                                // set, so it does not also count as a click.
                                return true;
                            }
                        });

                    }
                });
            }
        };
        t.start();


    }


    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * Holds one row's widgets. ButterKnife fills the annotated fields from the inflated layout
     * when the holder is created, so every field is set before any bind uses it.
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

        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }

    /**
     * The helper given here is what the drag handle uses to start drags.
     */
    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed before notifyItemRemoved so the list view sees the new count. The
        // listener then gets the removed position, which now belongs to the next item, if there is
        // one.
        getDataSet().remove(position);
        notifyItemRemoved(position);
        if (menuClickListener != null) {
            menuClickListener.onItemDismiss(position);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the item, shifting those between, e.g. [A,B,C] from 0 to 2 gives [B,C,A].
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        // Notifies with the original from and to positions so the list view animates the one moved
        // row; returning true tells the touch helper the move was accepted.
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }
}
