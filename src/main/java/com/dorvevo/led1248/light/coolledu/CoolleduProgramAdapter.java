/*
 * Backs a RecyclerView list of stored programs. Each row is drawn from a ProgramInfoItem plus its
 * full program object, which is loaded on demand and cached by file address key. Text programs
 * (type 3) get a text row, while graffiti (1) and animation (2) programs share a row with a
 * DrawView preview. Outside edit mode, users select up to nine programs in numbered order and set
 * a show count from 1 to 10 per program; in edit mode they delete, edit, copy, drag or move rows
 * to top or bottom. Selection state lives on the ProgramInfoItem objects in the data set, and
 * getSelectedPrograms copies it onto the cached programs.
 */
package com.dorvevo.led1248.light.coolledu;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.adapter.ItemTouchHelperListener;
import com.dorvevo.led1248.databinding.CoolleduProgramItemAnimationGraffitiBinding;
import com.dorvevo.led1248.databinding.CoolleduProgramItemBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDU;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ItemTouchHelperListener so an ItemTouchHelper can drive row swipes and drags through
 * onItemDismiss and onItemMove.
 */
public class CoolleduProgramAdapter extends BaseRecyclerAdapter<CoolledDataManager.ProgramInfoItem> implements ItemTouchHelperListener {
    private static final String TAG = "CoolleduProgramAdapter";
    /**
     * Cache of loaded programs keyed by fileAddressKey, filled lazily by getProgram. Every access
     * to it goes through one of the synchronized methods below, because binding threads read and
     * write it.
     */
    Map<String, DeviceManager.CoolleduProgram> mProgramAddressMap = new HashMap<>();
    /**
     * Reused buffer that getSelectedPrograms clears and refills on each call, so a list returned
     * earlier changes under whoever still holds it.
     */
    List<DeviceManager.CoolleduProgram> mSelectedPrograms = new ArrayList<>();
    /**
     * Reused buffer of selected items. getSelectedProgramInfoItems rebuilds it, and setClickIndex
     * then edits it in place to renumber the selection.
     */
    List<CoolledDataManager.ProgramInfoItem> mSelectedProgramInfoItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnMenuClickListener menuClickListener;
    /**
     * Read when a row is bound and again when its listeners fire, so a change through setEdit
     * governs click and long-click handling even before the rebind shows it.
     */
    boolean isEdit = false;
    /**
     * Must be set before any drag handle is touched, because the sortIv touch listener calls
     * startDrag on it.
     */
    private ItemTouchHelper touchHelper;

    public CoolleduProgramAdapter() {
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    /**
     * Callbacks for a tap on a row's content outside edit mode, and for a selection refused by
     * setClickIndex, which comes with a localized message.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onChooseError(String errorMsg);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, DeviceManager.CoolleduProgram programItem);
    }

    /**
     * Receives edit-mode row actions as positions. The adapter does not itself delete, edit,
     * insert copies or move rows to top or bottom for these; onItemMove is sent after the adapter
     * has already swapped the items.
     */
    public interface OnMenuClickListener {
        void onItemDeleteClick(int position);

        void onItemEditClick(int position);

        void onItemCopied(int position, DeviceManager.CoolleduProgram copyProgram);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemMove(int oldPosition, int newPosition);
    }

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * Stores or replaces the cached program for a key. This and addProgramWithFileAddress do the
     * same put, so whichever call comes later wins.
     */
    public synchronized void setProgramWithFileAddress(String fileAddressKey, DeviceManager.CoolleduProgram subItem) {
        mProgramAddressMap.put(fileAddressKey, subItem);
    }

    public synchronized void addProgramWithFileAddress(String fileAddressKey, DeviceManager.CoolleduProgram programItem) {
        mProgramAddressMap.put(fileAddressKey, programItem);
    }

    /**
     * Returns the cached program, loading it from CoolleduDataManager when the key is absent or
     * mapped to null. A null load result is stored as well, so the next call tries the load again
     * rather than keeping the miss. Synchronized because onBindViewHolder calls this from its own
     * background threads, which could otherwise load and put the same key at once.
     */
    public synchronized DeviceManager.CoolleduProgram getProgram(CoolledDataManager.ProgramInfoItem programInfoItem) {
        if (!mProgramAddressMap.containsKey(programInfoItem.fileAddressKey)
                || mProgramAddressMap.get(programInfoItem.fileAddressKey) == null) {
            DeviceManager.CoolleduProgram programItem =
                    (DeviceManager.CoolleduProgram) CoolleduDataManager.getData(programInfoItem.fileAddressKey);
            mProgramAddressMap.put(programInfoItem.fileAddressKey, programItem);
        }
        return mProgramAddressMap.get(programInfoItem.fileAddressKey);
    }

    /**
     * Resolves the row item at index through the cache, so it may load from storage on the calling
     * thread.
     */
    public DeviceManager.CoolleduProgram getProgramWithIndex(int index) {
        CoolledDataManager.ProgramInfoItem programInfoItem = getItem(index);
        return getProgram(programInfoItem);
    }

    /**
     * Collects programs whose items are selected with a positive number. Before adding each one,
     * it copies the item's selectedNumber and showCount onto the cached program object, then puts
     * the list in the programs' own Comparable order. With nothing selected, the list comes back
     * empty.
     */
    public List<DeviceManager.CoolleduProgram> getSelectedPrograms() {
        mSelectedPrograms.clear();
        List<CoolledDataManager.ProgramInfoItem> programInfoItems = getDataSet();
        for (CoolledDataManager.ProgramInfoItem programInfoItem : programInfoItems) {
            if (programInfoItem.isSelected && programInfoItem.selectedNumber > 0) {
                DeviceManager.CoolleduProgram programItem = getProgram(programInfoItem);
                programItem.selectedNumber = programInfoItem.selectedNumber;
                programItem.showCount = programInfoItem.showCount;
                mSelectedPrograms.add(programItem);
            }
        }

        if (mSelectedPrograms != null && mSelectedPrograms.size() > 0) {
            Collections.sort(mSelectedPrograms);
        }
        return mSelectedPrograms;
    }

    /**
     * Rebuilds the selection from the data set and renumbers it 1 to n in the order the sort
     * leaves. This closes gaps: three selected items numbered 2, 5 and 7, if the sort keeps that
     * order, become 1, 2 and 3.
     */
    public List<CoolledDataManager.ProgramInfoItem> getSelectedProgramInfoItems() {
        mSelectedProgramInfoItems.clear();
        List<CoolledDataManager.ProgramInfoItem> items = getDataSet();
        for (CoolledDataManager.ProgramInfoItem item : items) {
            if (item.isSelected && item.selectedNumber > 0) {
                mSelectedProgramInfoItems.add(item);
            }
        }

        if (mSelectedProgramInfoItems != null && mSelectedProgramInfoItems.size() > 0) {
            Collections.sort(mSelectedProgramInfoItems);
        }
        // Renumbering writes through to the shared items, so rows bound afterwards show the
        // compacted numbers.
        for (int i = 0; i < mSelectedProgramInfoItems.size(); i++) {
            CoolledDataManager.ProgramInfoItem item = mSelectedProgramInfoItems.get(i);
            item.selectedNumber = i + 1;
        }

        return mSelectedProgramInfoItems;
    }

    /**
     * Toggles the item at index while keeping at most nine selected. The buffer is first rebuilt
     * from current item state, so the additions and removals below work on an up-to-date,
     * renumbered list.
     */
    public void setClickIndex(int index) {
        getSelectedProgramInfoItems();

        CoolledDataManager.ProgramInfoItem dataItem = getItem(index);
        dataItem.isSelected = !dataItem.isSelected;
        if (dataItem.isSelected) {
            if (!mSelectedProgramInfoItems.contains(dataItem)) {
                // With nine already selected, the toggle is undone, the item gets -1, and the
                // click listener receives the max-count message instead.
                if (mSelectedProgramInfoItems.size() < 9) {
                    mSelectedProgramInfoItems.add(dataItem);
                    // This number is provisional, since the loop below reassigns it. Example: with
                    // two selected, adding a third gives size 3 and a provisional 4, and the loop
                    // then sets 3, placing the new item last.
                    dataItem.selectedNumber = mSelectedProgramInfoItems.size() + 1;
                } else {
                    dataItem.isSelected = false;
                    dataItem.selectedNumber = -1;
                    if (mItemClickListener != null) {
                        mItemClickListener.onChooseError(CoolLED.getInstance().string(R.string.program_max_count_tip));
                    }
                }
            }
        } else {
            if (mSelectedProgramInfoItems.contains(dataItem)) {
                mSelectedProgramInfoItems.remove(dataItem);
            }
            // Deselected items drop to -1, which row binding treats as having no number and hides.
            dataItem.selectedNumber = -1;
        }

        // Final numbering follows list position. Deselecting number 2 out of 1, 2 and 3 leaves the
        // others as 1 and 2.
        for (int i = 0; i < mSelectedProgramInfoItems.size(); i++) {
            CoolledDataManager.ProgramInfoItem item = mSelectedProgramInfoItems.get(i);
            item.selectedNumber = i + 1;
        }

        // A full rebind is needed because any selected row's number may have changed.
        notifyDataSetChanged();
    }

    private boolean isProgramAdded(DeviceManager.CoolleduProgram program) {
        boolean isAdded = false;
        for (DeviceManager.CoolleduProgram addedProgram : mSelectedPrograms) {
            if (addedProgram.selectedNumber == program.selectedNumber) {
                isAdded = true;
                break;
            }
        }

        return isAdded;
    }

    /**
     * Switches every row between the count controls and the edit menu. Listeners read isEdit when
     * they fire, so content taps and long presses do nothing while edit mode is on.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are program types: 3 gets the text layout, while 1 and 2 share the drawing
        // layout.
        if (viewType == 3) {
            CoolleduProgramItemBinding binding = CoolleduProgramItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            CoolleduProgramItemViewHolder viewHolder = new CoolleduProgramItemViewHolder(binding);
            return viewHolder;
        } else if (viewType == 2 || viewType == 1) {
            CoolleduProgramItemAnimationGraffitiBinding binding =
                    CoolleduProgramItemAnimationGraffitiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            CoolleduProgramItemAnimationGraffitiViewHolder viewHolder = new CoolleduProgramItemAnimationGraffitiViewHolder(binding);
            return viewHolder;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's programType is returned unchanged, so it must be one of the values
        // onCreateViewHolder handles. This is logged on every call, and RecyclerView calls it
        // often.
        CoolledDataManager.ProgramInfoItem programInfoItem = getItem(position);
        CLog.i(TAG, "getItemViewType>>>position>>>" + position + ">>>programInfoItem.programType>>>" + programInfoItem.programType);
        return programInfoItem.programType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CoolledDataManager.ProgramInfoItem programInfoItem = getItem(position);
        // Each bind gets a fresh token. When the holder is recycled and bound again, the tag
        // changes, and the check below drops the stale result from the earlier thread.
        final Object bindToken = new Object();
        holder.itemView.setTag(bindToken);
        // Load the program off the main thread, then bind it on the view's thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Runs on the new thread, where getProgram may hit storage.
                DeviceManager.CoolleduProgram programItem = getProgram(programInfoItem);
                new Handler(Looper.getMainLooper()).post(new Runnable() {   // a row not yet attached can lose a View.post from another thread
                    @Override
                    public void run() {
                        // A null program or a replaced token leaves the row showing whatever its
                        // views last held.
                        if (programItem == null || holder.itemView.getTag() != bindToken) {
                            return;
                        }
                        // The holder's type is read on the main thread at delivery time, not taken
                        // from the item.
                        if (holder.getItemViewType() == 3) {
                            CoolleduProgramItemViewHolder viewHolder = (CoolleduProgramItemViewHolder) holder;
                            DeviceManager.CoolleduTextCombineProgram textCombineProgram = null;
                            // The first type 3 part among the program's combined parts is the text
                            // source.
                            for (DeviceManager.CoolleduCombineProgram combineProgram : programItem.combinePrograms) {
                                if (combineProgram.getType() == 3) {
                                    textCombineProgram = (DeviceManager.CoolleduTextCombineProgram) combineProgram;
                                    break;
                                }
                            }
                            DeviceManager.CoolleduTextItem textItem = textCombineProgram.textItem;
                            // Pattern passed to the emoji helpers: i followed by 00 to 99, by 100
                            // to 109, or by 110 to 119, which covers i000 through i119.
                            String regex = "i0[0-9]{2}|i10[0-9]|i11[0-9]";
                            // Custom colored content takes precedence. Otherwise, the plain
                            // content string is split into items using the same pattern.
                            if (textItem.textCustomColorProgramContent != null) {
                                TextEmojiManagerCoolLEDU.setTextViewWithColorTextAndEmojis(viewHolder.tv,
                                        textItem.textCustomColorProgramContent.textEmoji32Items.textEmojiItems,
                                        regex);
                            } else {
                                List<TextEmojiManager.TextEmoji32Item> textEmoji32ItemList =
                                        TextEmojiManagerCoolLEDU.getInstance().getTextEmojiItems(textItem.textContentProgramContent.content, regex);
                                TextEmojiManagerCoolLEDU.setTextViewWithColorTextAndEmojis(viewHolder.tv, textEmoji32ItemList, regex);
                            }

                            // Edit mode hides the count controls and shows the menu; outside edit
                            // mode it is the reverse.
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
                            // Only positive numbers are shown. INVISIBLE keeps the badge's space,
                            // so the row layout does not shift when the badge hides.
                            if (programInfoItem.selectedNumber > 0) {
                                viewHolder.indexTv.setVisibility(View.VISIBLE);
                                viewHolder.indexTv.setText(String.valueOf(programInfoItem.selectedNumber));
                            } else {
                                viewHolder.indexTv.setVisibility(View.INVISIBLE);
                            }
                            // showCount is shown as it is; the buttons below keep it between 1 and
                            // 10.
                            viewHolder.numberTv.setText(String.valueOf(programInfoItem.showCount));
                            viewHolder.numberTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            viewHolder.numberLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            viewHolder.decreaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Decrements only from 2 or more, so this button never takes
                                    // the count below 1. At 1, a tap still rebinds but changes
                                    // nothing.
                                    if (programInfoItem.showCount >= 2) {
                                        programInfoItem.showCount--;
                                    }

                                    // Rebinding the whole list starts one load thread for each
                                    // bound row.
                                    notifyDataSetChanged();
                                }
                            });
                            viewHolder.increaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Increments only below 10, making 10 the ceiling: at 9 a tap
                                    // gives 10, and at 10 it stays 10.
                                    if (programInfoItem.showCount < 10) {
                                        programInfoItem.showCount++;
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                            // Long press works only outside edit mode. Returning true consumes the
                            // long press, so the click listener does not also run when the finger
                            // is lifted.
                            viewHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (!isEdit) {
                                        VibratorUtil.Vibrate(CoolLED.getInstance(), 500);
                                        if (mItemLongClickListener != null) {
                                            // position is the one captured at bind time, while the
                                            // menu actions ask the holder for its current
                                            // position.
                                            mItemLongClickListener.onItemLongClick(position, programItem);
                                        }
                                    }

                                    return true;
                                }
                            });
                            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isEdit && mItemClickListener != null) {
                                        mItemClickListener.onItemClick(position);
                                    }
                                }
                            });

                            viewHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // getAdapterPosition is read at tap time, so a row moved since
                                    // binding reports where it is now. NO_POSITION, as for a row
                                    // being removed, skips the callback.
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
                                        // The copy is unselected with number -1, so it does not
                                        // join the numbered selection. The listener receives it
                                        // along with the source row's current position.
                                        DeviceManager.CoolleduProgram copyProgram = programItem.copy();
                                        copyProgram.isSelected = false;
                                        copyProgram.selectedNumber = -1;

                                        menuClickListener.onItemCopied(holder.getAdapterPosition(), copyProgram);
                                    }
                                }
                            });
                            viewHolder.sortIv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Dragging starts on the handle's touch down, with no long
                                    // press needed. Returning false leaves the event unconsumed.
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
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
                        } else if (holder.getItemViewType() == 2
                                || holder.getItemViewType() == 1) {
                            // Animation and graffiti rows both take the first combined part as
                            // their content and cast it according to the view type.
                            CoolleduProgramItemAnimationGraffitiViewHolder viewHolder = (CoolleduProgramItemAnimationGraffitiViewHolder) holder;
                            if (holder.getItemViewType() == 2) {
                                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram =
                                        (DeviceManager.CoolleduAnimationCombineProgram) programItem.combinePrograms.get(0);
                                // Click, press and enabled flags are turned off on the preview,
                                // which is then sized to the device grid and given data.
                                viewHolder.drawView.setClickable(false);
                                viewHolder.drawView.setPressed(false);
                                viewHolder.drawView.setEnabled(false);
                                viewHolder.drawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                // Animation rows get the frame list together with its playback
                                // speed.
                                viewHolder.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems,
                                        animationCombineProgram.animationItem.animationProgramContent.speed);
                            } else if (holder.getItemViewType() == 1) {
                                DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram =
                                        (DeviceManager.CoolleduGraffitiCombineProgram) programItem.combinePrograms.get(0);
                                viewHolder.drawView.setClickable(false);
                                viewHolder.drawView.setPressed(false);
                                viewHolder.drawView.setEnabled(false);
                                viewHolder.drawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                // Graffiti rows get a single set of drawn items.
                                viewHolder.drawView.setData(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);
                            }

                            // Edit mode, the selection badge and the count follow the same rules
                            // as in the text row.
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
                                public void onClick(View v) {

                                }
                            });
                            viewHolder.numberLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            viewHolder.decreaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same floor of 1 as the text row's decrease button.
                                    if (programInfoItem.showCount >= 2) {
                                        programInfoItem.showCount--;
                                    }

                                    notifyDataSetChanged();
                                }
                            });
                            viewHolder.increaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same ceiling of 10 as the text row's increase button.
                                    if (programInfoItem.showCount < 10) {
                                        programInfoItem.showCount++;
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                            viewHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (!isEdit) {
                                        VibratorUtil.Vibrate(CoolLED.getInstance(), 500);
                                        if (mItemLongClickListener != null) {
                                            // Passes the bind-time position, as the text row does.
                                            mItemLongClickListener.onItemLongClick(position, programItem);
                                        }
                                    }
                                    return true;
                                }
                            });
                            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isEdit && mItemClickListener != null) {
                                        mItemClickListener.onItemClick(position);
                                    }
                                }
                            });
                            viewHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Position is read at tap time and skipped when NO_POSITION,
                                    // as in the text row.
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
                                        // The copy leaves the selection, with -1 as its number,
                                        // before being handed to the listener.
                                        DeviceManager.CoolleduProgram copyProgram = programItem.copy();
                                        copyProgram.isSelected = false;
                                        copyProgram.selectedNumber = -1;

                                        menuClickListener.onItemCopied(holder.getAdapterPosition(), copyProgram);
                                    }
                                }
                            });
                            viewHolder.sortIv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Starts the drag on touch down, the same as the text row's
                                    // handle.
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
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

    @Override
    public void onItemDismiss(int position) {
        // Removes the item from the data set and animates its row away. No listener is told, and
        // the program cache keeps its entry.
        getDataSet().remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two items rather than shifting the rows between them. Example: moving from 1
        // to 4 swaps items 1 and 4. notifyItemMoved(1, 4) slides rows 2 to 4 up by one, so the old
        // item 4 shows at 3, and the second move, from 3 to 1, puts it where the swap placed it.
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // A swap across more than one row also moves the row swapped back into fromPosition.
        if (Math.abs(fromPosition - toPosition) > 1) {
            notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        }
        if (menuClickListener != null) {
            // The listener gets the same from and to positions after the data set has already been
            // swapped.
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;

    }

    @Override
    public int getItemCount() {
        // The count comes from the base adapter's data set.
        return getCount();
    }

    /**
     * Keeps the text row's views from its binding, so binding code and listeners reach them
     * without lookups.
     */
    static class CoolleduProgramItemViewHolder extends RecyclerView.ViewHolder {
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

        CoolleduProgramItemViewHolder(CoolleduProgramItemBinding binding) {
            super(binding.getRoot());
            contentLayout = binding.contentLayout;
            indexTv = binding.indexTv;
            iv = binding.iv;
            tv = binding.tv;

            numberLayout = binding.numberLayout;
            decreaseIv = binding.decreaseIv;
            numberTv = binding.numberTv;
            increaseIv = binding.increaseIv;

            editLayout = binding.editLayout;
            editIv = binding.editIv;
            copyIv = binding.copyIv;
            deleteIv = binding.deleteIv;
            toTopIv = binding.toTopIv;
            toBottomIv = binding.toBottomIv;
            sortIv = binding.sortIv;
        }
    }

    /**
     * Same fields as the text holder, with a DrawView preview in place of the text view.
     */
    static class CoolleduProgramItemAnimationGraffitiViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        AppTextView indexTv;
        ImageView iv;
        DrawView drawView;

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

        CoolleduProgramItemAnimationGraffitiViewHolder(CoolleduProgramItemAnimationGraffitiBinding binding) {
            super(binding.getRoot());
            contentLayout = binding.contentLayout;
            indexTv = binding.indexTv;
            iv = binding.iv;
            drawView = binding.drawView;

            numberLayout = binding.numberLayout;
            decreaseIv = binding.decreaseIv;
            numberTv = binding.numberTv;
            increaseIv = binding.increaseIv;

            editLayout = binding.editLayout;
            editIv = binding.editIv;
            copyIv = binding.copyIv;
            deleteIv = binding.deleteIv;
            toTopIv = binding.toTopIv;
            toBottomIv = binding.toBottomIv;
            sortIv = binding.sortIv;
        }
    }
}
