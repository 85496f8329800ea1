/*
 * Shows stored programs as RecyclerView rows: text programs (view type 3) use one row layout, and
 * animation and graffiti programs (types 1 and 2) share a drawing row layout. Each row's
 * ProgramInfoItem holds its selection state and show count, while the full program is loaded
 * lazily through getProgram and cached by file address key in a map that background bind threads
 * also use. setClickIndex toggles a row's selection, refuses a new one once nine are chosen, and
 * renumbers the chosen rows; getSelectedPrograms and getSelectedProgramInfoItems collect them in
 * sorted order. In edit mode the rows show delete, edit, copy, reorder and drag controls, which
 * report to an OnMenuClickListener, and drag swaps arrive through onItemMove.
 */
package com.dorvevo.led1248.light.coolledud;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.adapter.ItemTouchHelperListener;
import com.dorvevo.led1248.databinding.CoolledudProgramItemAnimationGraffitiBinding;
import com.dorvevo.led1248.databinding.CoolledudProgramItemBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.coolledu.CoolleduDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDUD;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items are ProgramInfoItems from the base adapter's data set, and full programs are resolved from
 * the cache through getProgram. As an ItemTouchHelperListener, the adapter receives moves and
 * dismissals through onItemMove and onItemDismiss.
 */
public class CoolledudProgramAdapter extends BaseRecyclerAdapter<CoolledDataManager.ProgramInfoItem> implements ItemTouchHelperListener {

    private static final String             TAG = "CoolledudProgramAdapter";
    /**
     * Cache of loaded programs keyed by a ProgramInfoItem's fileAddressKey. In this class it is
     * read and written only inside the synchronized methods below, because getProgram also runs on
     * the bind threads started in onBindViewHolder.
     */
    Map<String, DeviceManager.CoolleduProgram> mProgramAddressMap = new HashMap<>();
    /**
     * Reused result list for getSelectedPrograms: each call clears and refills this same instance,
     * so a list returned earlier changes under the caller on the next call.
     */
    List<DeviceManager.CoolleduProgram>        mSelectedPrograms  = new ArrayList<>();
    /**
     * Reused result list for getSelectedProgramInfoItems, and the working list of selected rows in
     * setClickIndex.
     */
    List<CoolledDataManager.ProgramInfoItem>   mSelectedProgramInfoItems  = new ArrayList<>();

    private OnItemClickListener     mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private ItemTouchHelper touchHelper;
    private OnMenuClickListener   menuClickListener;
    /**
     * When true, rows show the edit controls instead of the show-count controls, and row click and
     * long press do nothing. Change it through setEdit so that every row rebinds.
     */
    boolean isEdit = false;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick gets the position captured when the row was bound. onChooseError gets the
     * localized program_max_count_tip text when setClickIndex refuses a tenth selection.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onChooseError(String errorMsg);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Called on a long press outside edit mode, after a 500 ms vibration, with the row's bind-time
     * position and its loaded program.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, DeviceManager.CoolleduProgram program);
    }

    /**
     * Must be set before any sort handle is touched, because the handle's ACTION_DOWN calls
     * startDrag on this helper directly.
     */
    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }
    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Delete, edit, to-top and to-bottom receive the row's current adapter position and are
     * skipped when it is NO_POSITION. onItemCopied gets a fresh copy with its selection cleared.
     * onItemMove is called after the adapter has already swapped the data set.
     */
    public interface OnMenuClickListener {
        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(int position, DeviceManager.CoolleduProgram data);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemMove(int fromPosition, int toPosition);
    }

    /**
     * Stores the program under the file address. A put replaces any entry already under that key,
     * and a non-null entry keeps getProgram from loading that key again.
     */
    public synchronized void setProgramWithFileAddress(String fileAddress, DeviceManager.CoolleduProgram program) {
        mProgramAddressMap.put(fileAddress, program);
    }

    /**
     * Does the same map update as setProgramWithFileAddress: any entry already under the key is
     * replaced.
     */
    public synchronized void addProgramWithFileAddress(String fileAddress, DeviceManager.CoolleduProgram program) {
        mProgramAddressMap.put(fileAddress, program);
    }

    /**
     * Returns the cached program for the item's file address. When the key is absent or maps to
     * null, it first loads the program through CoolleduDataManager.getData and caches the result,
     * so a stored null is retried on the next call instead of kept. Synchronizing on the adapter
     * keeps the bind threads and UI callers from interleaving on the HashMap.
     */
    public synchronized DeviceManager.CoolleduProgram getProgram(CoolledDataManager.ProgramInfoItem item) {
        if (!mProgramAddressMap.containsKey(item.fileAddressKey) || mProgramAddressMap.get(item.fileAddressKey) == null) {
            DeviceManager.CoolleduProgram data = (DeviceManager.CoolleduProgram) CoolleduDataManager.getData(item.fileAddressKey);
            mProgramAddressMap.put(item.fileAddressKey, data);
        }
        return mProgramAddressMap.get(item.fileAddressKey);
    }

    /**
     * Looks up the row's item with getItem and resolves it through the same cache, so a program
     * not yet loaded is read on the calling thread.
     */
    public DeviceManager.CoolleduProgram getProgramWithIndex(int position) {
        CoolledDataManager.ProgramInfoItem item = getItem(position);
        return getProgram(item);
    }

    /**
     * Collects the rows that are selected with a positive selectedNumber and copies their
     * selectedNumber and showCount onto the cached program objects, so later getProgram calls see
     * these values as well. It then sorts the programs by their own compareTo. Unlike
     * getSelectedProgramInfoItems, this method does not renumber selectedNumber.
     */
    public List<DeviceManager.CoolleduProgram> getSelectedPrograms() {
        mSelectedPrograms.clear();
        List<CoolledDataManager.ProgramInfoItem> dataSet = getDataSet();
        for (CoolledDataManager.ProgramInfoItem item : dataSet) {
            if (item.isSelected && item.selectedNumber > 0) {
                DeviceManager.CoolleduProgram coolleduProgram = getProgram(item);
                coolleduProgram.selectedNumber = item.selectedNumber;
                coolleduProgram.showCount = item.showCount;
                mSelectedPrograms.add(coolleduProgram);
            }
        }
        if (mSelectedPrograms != null && mSelectedPrograms.size() > 0) {
            Collections.sort(mSelectedPrograms);
        }
        return mSelectedPrograms;
    }

    /**
     * Rebuilds the selected-row list from the data set, sorts it by ProgramInfoItem's compareTo,
     * and then numbers it 1..n by list position, which closes gaps. Example: three selected rows
     * come out numbered 1, 2 and 3 in sorted order, whatever numbers they held before.
     */
    public List<CoolledDataManager.ProgramInfoItem> getSelectedProgramInfoItems() {
        mSelectedProgramInfoItems.clear();
        List<CoolledDataManager.ProgramInfoItem> dataSet = getDataSet();
        for (CoolledDataManager.ProgramInfoItem item : dataSet) {
            if (item.isSelected && item.selectedNumber > 0) {
                mSelectedProgramInfoItems.add(item);
            }
        }
        if (mSelectedProgramInfoItems != null && mSelectedProgramInfoItems.size() > 0) {
            Collections.sort(mSelectedProgramInfoItems);
        }
        for (int i = 0; i < mSelectedProgramInfoItems.size(); i++) {
            CoolledDataManager.ProgramInfoItem item = mSelectedProgramInfoItems.get(i);
            item.selectedNumber =  i + 1;
        }
        return mSelectedProgramInfoItems;
    }

    /**
     * Toggles a row's selection. The list is first rebuilt so it holds the rows selected before
     * this tap. A newly selected row is appended and a deselected row is removed; then every
     * listed row is renumbered by its list position and the whole list rebinds. Example: rows A, B
     * and C are numbered 1, 2 and 3. Tapping B deselects it, B gets -1, and A and C become 1 and
     * 2. Tapping a fourth row D instead appends D as number 4.
     */
    public void setClickIndex(int position) {
        // 重新计算已选列表及selectedNumber
        getSelectedProgramInfoItems();

        CoolledDataManager.ProgramInfoItem item = getItem(position);
        item.isSelected = !item.isSelected;
        if (item.isSelected) {
            if (!mSelectedProgramInfoItems.contains(item)) {
                // Caps the selection at nine. When nine rows are already chosen, the toggle is
                // undone, the row gets -1, and the click listener receives the max-count text.
                if (mSelectedProgramInfoItems.size()<9){
                    mSelectedProgramInfoItems.add(item);
                    item.selectedNumber = mSelectedProgramInfoItems.size()+1;
                }else {
                    item.isSelected = false;
                    item.selectedNumber = -1;
                    if (mItemClickListener != null) {
                        mItemClickListener.onChooseError(CoolLED.getInstance().string(R.string.program_max_count_tip));
                    }
                }
            }
        } else {
            if (mSelectedProgramInfoItems.contains(item)) {
                mSelectedProgramInfoItems.remove(item);
            }
            item.selectedNumber = -1;
        }
        for (int i = 0; i < mSelectedProgramInfoItems.size(); i++) {
            CoolledDataManager.ProgramInfoItem programInfoItem = mSelectedProgramInfoItems.get(i);
            programInfoItem.selectedNumber =  i + 1;
        }
        this.notifyDataSetChanged();
    }

    private boolean isProgramAdded(DeviceManager.CoolleduProgram item) {
        for (DeviceManager.CoolleduProgram program : mSelectedPrograms) {
            if (program.selectedNumber == item.selectedNumber) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches every row between the show-count controls and the edit controls by rebinding the
     * whole list.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * View type 3 inflates the text row layout. Types 1 and 2 share the drawing row layout and its
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            CoolledudProgramItemBinding binding = CoolledudProgramItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CoolledudProgramItemViewHolder(binding);
        } else if (viewType == 2 || viewType == 1) {
            CoolledudProgramItemAnimationGraffitiBinding binding = CoolledudProgramItemAnimationGraffitiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CoolledudProgramItemAnimationGraffitiViewHolder(binding);
        }
        return null;
    }

    /**
     * The view type comes straight from the item's programType, so the 1, 2 and 3 checked when
     * creating and binding holders are the values stored on each item.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).programType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getProgram may load from CoolleduDataManager, so it runs on a new thread per bind. All
        // view work is posted back to the item view's thread. Listeners capture the program as it
        // was at bind time, and each rebind replaces them; the edit buttons report the row's
        // current adapter position.
        CoolledDataManager.ProgramInfoItem programInfoItem = getItem(position);
        // Each bind creates a fresh token and keeps it in the view tag. The posted result is
        // applied only while the tag still holds that token, so if the holder is rebound to
        // another row before an older load finishes, the older result is dropped.
        final Object bindToken = new Object();
        holder.itemView.setTag(bindToken);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Runs on the background thread. Because getProgram is synchronized, this load
                // cannot touch the cache at the same time as other binds or UI-thread calls.
                DeviceManager.CoolleduProgram programItem = getProgram(programInfoItem);
                new Handler(Looper.getMainLooper()).post(new Runnable() {   // a row not yet attached can lose a View.post from another thread
                    @Override
                    public void run() {
                        if (programItem == null || holder.itemView.getTag() != bindToken) {
                            return;
                        }
                        if (holder.getItemViewType() == 3) {
                            CoolledudProgramItemViewHolder viewHolder = (CoolledudProgramItemViewHolder) holder;
                            // The title goes to the emoji helper with a pattern that matches "i"
                            // plus three digits from i000 to i119: i0 with two digits, or i10 or
                            // i11 with one digit.
                            TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(viewHolder.tv, programItem.title, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                            if (!isEdit) {
                                viewHolder.editLayout.setVisibility(View.GONE);
                                viewHolder.numberLayout.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.editLayout.setVisibility(View.VISIBLE);
                                viewHolder.numberLayout.setVisibility(View.GONE);
                            }
                            if (programInfoItem.isSelected) {
                                viewHolder.iv.setImageResource(R.drawable.ic_text_item_selected);
                            } else {
                                viewHolder.iv.setImageResource(R.drawable.ic_text_item_default);
                            }
                            // A non-positive selectedNumber (such as -1) hides the index with
                            // INVISIBLE rather than GONE, so the view keeps its space whether or
                            // not the row is numbered.
                            if (programInfoItem.selectedNumber > 0) {
                                viewHolder.indexTv.setVisibility(View.VISIBLE);
                                viewHolder.indexTv.setText(String.valueOf(programInfoItem.selectedNumber));
                            } else {
                                viewHolder.indexTv.setVisibility(View.INVISIBLE);
                            }
                            viewHolder.numberTv.setText(String.valueOf(programInfoItem.showCount));
                            // Giving the count text and its layout their own listeners makes them
                            // clickable, so taps on them are consumed there and do not reach the
                            // row click on contentLayout.
                            viewHolder.numberTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 点击数字，不进行操作
                                }
                            });
                            viewHolder.numberLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 点击数字布局，不进行操作
                                }
                            });
                            viewHolder.decreaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The count drops only while it is at least 2, so this button
                                    // never takes it below 1. For example, 2 becomes 1 and further
                                    // taps keep it at 1. The whole list then rebinds to show the
                                    // new number.
                                    if (programInfoItem.showCount >= 2) {
                                        programInfoItem.showCount-=1;
                                    }
                                    CoolledudProgramAdapter.this.notifyDataSetChanged();
                                }
                            });
                            viewHolder.increaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The count rises only while it is below 10, so 9 becomes 10
                                    // and further taps leave it at 10.
                                    if (programInfoItem.showCount < 10) {
                                        programInfoItem.showCount+=1;
                                    }
                                    CoolledudProgramAdapter.this.notifyDataSetChanged();
                                }
                            });
                            viewHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    // Long press works only outside edit mode, with a 500 ms
                                    // vibration. Returning true consumes the long press, so
                                    // lifting the finger does not also deliver the click set below.
                                    if (!isEdit) {
                                        VibratorUtil.Vibrate(CoolLED.getInstance(), 500);
                                        if (mItemLongClickListener != null) {
                                            mItemLongClickListener.onItemLongClick(position, programItem);
                                        }
                                    }
                                    return true;
                                }
                            });
                            // Selection state is not changed here. Outside edit mode the listener
                            // receives the bind-time position and decides what a row click does.
                            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isEdit) {
                                        if (mItemClickListener != null) {
                                            mItemClickListener.onItemClick(position);
                                        }
                                    }
                                }
                            });
                            viewHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            viewHolder.editIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemEditClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            viewHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        // The copy is passed on with isSelected false and
                                        // selectedNumber -1, so the duplicate starts unselected
                                        // whatever state the original has.
                                        DeviceManager.CoolleduProgram coolleduProgram = programItem.copy();
                                        coolleduProgram.isSelected = false;
                                        coolleduProgram.selectedNumber = -1;
                                        menuClickListener.onItemCopied(holder.getAdapterPosition(), coolleduProgram);
                                    }
                                }
                            });
                            // Pressing the handle starts a drag at once, without waiting for a
                            // long press. Returning false lets the touch event continue to other
                            // handlers.
                            viewHolder.sortIv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                        touchHelper.startDrag(holder);
                                    }
                                    return false;
                                }
                            });

                            viewHolder.toBottomIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToBottom(holder.getAdapterPosition());
                                    }
                                }
                            });

                            viewHolder.toTopIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToTop(holder.getAdapterPosition());
                                    }
                                }
                            });
                        } else if (holder.getItemViewType() == 2 || holder.getItemViewType() == 1) {
                            // Both drawing types build their preview from the first entry of
                            // combinePrograms. That entry must exist and be of the class matching
                            // the view type, or the cast fails.
                            CoolledudProgramItemAnimationGraffitiViewHolder viewHolder = (CoolledudProgramItemAnimationGraffitiViewHolder) holder;
                            if (holder.getItemViewType() == 2) {
                                // Type 2 passes the animation's frame list and its speed to the
                                // preview.
                                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = (DeviceManager.CoolleduAnimationCombineProgram) programItem.combinePrograms.get(0);
                                // The preview is made non-clickable, unpressed and disabled, and
                                // its grid is sized DEVICE_COLUMN by DEVICE_ROW, so it only
                                // displays the content.
                                viewHolder.drawView.setClickable(false);
                                viewHolder.drawView.setPressed(false);
                                viewHolder.drawView.setEnabled(false);
                                viewHolder.drawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                viewHolder.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, animationCombineProgram.animationItem.animationProgramContent.speed);
                            } else if (holder.getItemViewType() == 1) {
                                // Type 1 passes the graffiti's draw items to the preview.
                                DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = (DeviceManager.CoolleduGraffitiCombineProgram) programItem.combinePrograms.get(0);
                                viewHolder.drawView.setClickable(false);
                                viewHolder.drawView.setPressed(false);
                                viewHolder.drawView.setEnabled(false);
                                viewHolder.drawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                viewHolder.drawView.setData(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);
                            }

                            // From here on, the drawing row repeats the text row's logic: the same
                            // edit toggle, selection icon, index number, 1..10 count limits and
                            // menu callbacks.
                            if (!isEdit) {
                                viewHolder.editLayout.setVisibility(View.GONE);
                                viewHolder.numberLayout.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.editLayout.setVisibility(View.VISIBLE);
                                viewHolder.numberLayout.setVisibility(View.GONE);
                            }
                            if (programInfoItem.isSelected) {
                                viewHolder.iv.setImageResource(R.drawable.ic_text_item_selected);
                            } else {
                                viewHolder.iv.setImageResource(R.drawable.ic_text_item_default);
                            }
                            if (programInfoItem.selectedNumber > 0) {
                                viewHolder.indexTv.setVisibility(View.VISIBLE);
                                viewHolder.indexTv.setText(String.valueOf(programInfoItem.selectedNumber));
                            } else {
                                viewHolder.indexTv.setVisibility(View.INVISIBLE);
                            }
                            viewHolder.numberTv.setText(String.valueOf(programInfoItem.showCount));
                            viewHolder.numberTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 点击数字，不进行操作
                                }
                            });
                            viewHolder.numberLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 点击数字布局，不进行操作
                                }
                            });
                            viewHolder.decreaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (programInfoItem.showCount >= 2) {
                                        programInfoItem.showCount-=1;
                                    }
                                    CoolledudProgramAdapter.this.notifyDataSetChanged();
                                }
                            });
                            viewHolder.increaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (programInfoItem.showCount < 10) {
                                        programInfoItem.showCount+=1;
                                    }
                                    CoolledudProgramAdapter.this.notifyDataSetChanged();
                                }
                            });

                            viewHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (!isEdit) {
                                        VibratorUtil.Vibrate(CoolLED.getInstance(), 500);
                                        if (mItemLongClickListener != null) {
                                            mItemLongClickListener.onItemLongClick(position, programItem);
                                        }
                                    }
                                    return true;
                                }
                            });
                            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isEdit) {
                                        if (mItemClickListener != null) {
                                            mItemClickListener.onItemClick(position);
                                        }
                                    }
                                }
                            });
                            viewHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            viewHolder.editIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemEditClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            viewHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        DeviceManager.CoolleduProgram coolleduProgram = programItem.copy();
                                        coolleduProgram.isSelected = false;
                                        coolleduProgram.selectedNumber = -1;
                                        menuClickListener.onItemCopied(holder.getAdapterPosition(), coolleduProgram);
                                    }
                                }
                            });
                            viewHolder.sortIv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                        touchHelper.startDrag(holder);
                                    }
                                    return false;
                                }
                            });
                            viewHolder.toBottomIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToBottom(holder.getAdapterPosition());
                                    }
                                }
                            });
                            viewHolder.toTopIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToTop(holder.getAdapterPosition());
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Removes the row from the backing list and animates only that removal. Unlike onItemMove, it
     * does not notify any listener.
     */
    @Override
    public void onItemDismiss(int position) {
        this.getDataSet().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Swaps the two entries in the data set, tells the RecyclerView about the move, and then
     * informs the menu listener with the same positions. Returning true accepts the move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(this.getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // A swap across more than one row also moves the row swapped back into fromPosition.
        if (Math.abs(fromPosition - toPosition) > 1) {
            // Example for a move from 1 to 4: the swap puts the old row 4 at index 1.
            // notifyItemMoved(1, 4) shifts the displayed rows 2 to 4 up, which leaves that row
            // shown at 3, so the second move takes 3 (toPosition - 1) back to 1. A move from 4 to
            // 1 mirrors this, moving 2 (toPosition + 1) to 4.
            notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        }
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Holds the text row's views, taken from its binding once when the holder is created.
     */
    static class CoolledudProgramItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        AppTextView indexTv;
        ImageView iv;
        AppTextView tv;
        LinearLayout numberLayout;
        ImageView decreaseIv;
        AppTextView numberTv;
        ImageView increaseIv;
        LinearLayout editLayout;
        ImageView editIv;
        ImageView copyIv;
        ImageView deleteIv;
        ImageView toTopIv;
        ImageView toBottomIv;
        ImageView sortIv;

        CoolledudProgramItemViewHolder(CoolledudProgramItemBinding binding) {
            super(binding.getRoot());
            this.contentLayout = binding.contentLayout;
            this.indexTv = binding.indexTv;
            this.iv = binding.iv;
            this.tv = binding.tv;
            this.numberLayout = binding.numberLayout;
            this.decreaseIv = binding.decreaseIv;
            this.numberTv = binding.numberTv;
            this.increaseIv = binding.increaseIv;
            this.editLayout = binding.editLayout;
            this.editIv = binding.editIv;
            this.copyIv = binding.copyIv;
            this.deleteIv = binding.deleteIv;
            this.toTopIv = binding.toTopIv;
            this.toBottomIv = binding.toBottomIv;
            this.sortIv = binding.sortIv;
        }
    }

    /**
     * Holds the same views as the text row holder, with a DrawView preview in place of the title
     * text.
     */
    static class CoolledudProgramItemAnimationGraffitiViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        AppTextView indexTv;
        ImageView iv;
        DrawView   drawView;
        LinearLayout numberLayout;
        ImageView decreaseIv;
        AppTextView numberTv;
        ImageView increaseIv;
        LinearLayout editLayout;
        ImageView editIv;
        ImageView copyIv;
        ImageView deleteIv;
        ImageView toTopIv;
        ImageView toBottomIv;
        ImageView sortIv;

        CoolledudProgramItemAnimationGraffitiViewHolder(CoolledudProgramItemAnimationGraffitiBinding binding) {
            super(binding.getRoot());
            this.contentLayout = binding.contentLayout;
            this.indexTv = binding.indexTv;
            this.iv = binding.iv;
            this.drawView = binding.drawView;
            this.numberLayout = binding.numberLayout;
            this.decreaseIv = binding.decreaseIv;
            this.numberTv = binding.numberTv;
            this.increaseIv = binding.increaseIv;
            this.editLayout = binding.editLayout;
            this.editIv = binding.editIv;
            this.copyIv = binding.copyIv;
            this.deleteIv = binding.deleteIv;
            this.toTopIv = binding.toTopIv;
            this.toBottomIv = binding.toBottomIv;
            this.sortIv = binding.sortIv;
        }
    }

    /**
     * The row count comes from the base adapter's getCount.
     */
    @Override
    public int getItemCount() {
        return getCount();
    }
}
