package com.dorvevo.led1248.light.coolledm;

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
import com.dorvevo.led1248.databinding.ProgramItemAnimationGraffitiBinding;
import com.dorvevo.led1248.databinding.ProgramItemBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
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
 * Lists programs as rows with a selection order, a show count per row and edit actions: edit,
 * copy, delete, move to top or bottom, and drag. The click and menu listeners are optional and are
 * checked for null before each use; the touch helper is not.
 */
public class ProgramAdapter extends BaseRecyclerAdapter<CoolledDataManager.ProgramInfoItem> implements ItemTouchHelperListener {


    private static final String TAG = "ProgramAdapter";

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private OnItemLongClickListener mItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    private ItemTouchHelper touchHelper;

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    private OnMenuClickListener menuClickListener;

    public void setMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }


    /**
     * Program cache keyed by file address. Entries are only ever added or replaced; rows removed
     * from the list keep their entry.
     */
    Map<String, DeviceManager.Program> mProgramAddressMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Replaces any cached program for the address; addProgramWithFileAddress does the same.
     */
    public void setProgramWithFileAddress(String address, DeviceManager.Program obj) {
        mProgramAddressMap.put(address, obj);
    }

    public void addProgramWithFileAddress(String address, DeviceManager.Program obj) {
        mProgramAddressMap.put(address, obj);
    }

    /**
     * Returns the program for a row, keyed by fileAddressKey. A missing key or a null entry counts
     * as a miss, so the program is loaded with CoolledmDataManager.getData and stored. A load that
     * yields null is tried again on the next call. This is called from the worker threads started
     * in onBindViewHolder as well as from the caller's thread.
     */
    public DeviceManager.Program getProgram(CoolledDataManager.ProgramInfoItem info) {
        if (!mProgramAddressMap.containsKey(info.fileAddressKey) || mProgramAddressMap.get(info.fileAddressKey) == null) {
            CLog.i(TAG, "getItemViewType>>>getFromFile");
            DeviceManager.Program obj = (DeviceManager.Program) CoolledmDataManager.getData(info.fileAddressKey);
            mProgramAddressMap.put(info.fileAddressKey, obj);
        } else {
            CLog.i(TAG, "getItemViewType>>>getFromCache");
        }
        return mProgramAddressMap.get(info.fileAddressKey);
    }


    public DeviceManager.Program getProgramWithIndex(int index) {
        CoolledDataManager.ProgramInfoItem info = getItem(index);
        return getProgram(info);
    }


    List<DeviceManager.Program> mSelectedPrograms = new ArrayList<>();

    /**
     * Builds the list for the selected rows, copying each row's selectedNumber and showCount onto
     * its program before sorting. The programs are the cached objects from mProgramAddressMap, so
     * these fields change there as well. The returned list is the same field each time and is
     * cleared on the next call.
     */
    public List<DeviceManager.Program> getSelectedPrograms() {
        mSelectedPrograms.clear();
        for (CoolledDataManager.ProgramInfoItem info : getDataSet()) {
            if (info.isSelected && info.selectedNumber > 0) {
                DeviceManager.Program program = getProgram(info);
                program.selectedNumber = info.selectedNumber;
                program.showCount = info.showCount;
                mSelectedPrograms.add(program);
            }
        }
        if (mSelectedPrograms != null && mSelectedPrograms.size() > 0) {
            Collections.sort(mSelectedPrograms);
        }
        return mSelectedPrograms;
    }

    List<CoolledDataManager.ProgramInfoItem> mSelectedProgramInfoItems = new ArrayList<>();

    /**
     * Collects rows that are both selected and numbered above 0, sorts them by their natural order
     * and then renumbers them 1..n, closing any gaps: three rows end up as 1, 2, 3. The returned
     * list is the shared field, which is emptied and refilled on each call.
     */
    public List<CoolledDataManager.ProgramInfoItem> getSelectedProgramInfoItems() {
        mSelectedProgramInfoItems.clear();
        for (CoolledDataManager.ProgramInfoItem info : getDataSet()) {
            if (info.isSelected && info.selectedNumber > 0) {
                mSelectedProgramInfoItems.add(info);
            }
        }
        if (mSelectedProgramInfoItems != null && mSelectedProgramInfoItems.size() > 0) {
            Collections.sort(mSelectedProgramInfoItems);
        }
        for (int j = 0; j < mSelectedProgramInfoItems.size(); j++) {
            CoolledDataManager.ProgramInfoItem info = mSelectedProgramInfoItems.get(j);
            info.selectedNumber = (j + 1);
        }

        return mSelectedProgramInfoItems;
    }

    /**
     * Toggles one row's selection and keeps the numbering contiguous. At most 9 rows can be
     * selected. With 9 already in the list, the toggle is undone, the number is reset to -1 and
     * onChooseError is reported. A deselected row gets -1 and the others close the gap, so rows
     * numbered 1, 2, 3 with 2 removed become 1, 2.
     */
    public void setClickIndex(int index) {
        // Rebuilds mSelectedProgramInfoItems from the data set first, because the contains and
        // size checks below depend on it being current.
        getSelectedProgramInfoItems();
        CoolledDataManager.ProgramInfoItem info = getItem(index);
        info.isSelected = !info.isSelected;
        if (info.isSelected) {
            if (mSelectedProgramInfoItems.contains(info)) {

            } else {
                if (mSelectedProgramInfoItems.size() < 9) {
                    mSelectedProgramInfoItems.add(info);
                    // This number is provisional. The loop below overwrites it with the row's
                    // place in the list, so a new pick after 3 others ends up as 4.
                    info.selectedNumber = (mSelectedProgramInfoItems.size() + 1);
                } else {
                    info.isSelected = false;
                    info.selectedNumber = -1;
                    if (mItemClickListener != null) {
                        mItemClickListener.onChooseError(CoolLED.getInstance().string(R.string.program_max_count_tip));
                    }
                }
            }
        } else {
            if (mSelectedProgramInfoItems.contains(info)) {
                mSelectedProgramInfoItems.remove(info);
            }
            info.selectedNumber = -1;
        }
        // Renumbers from 1 in list order; any number set above is replaced here.
        for (int j = 0; j < mSelectedProgramInfoItems.size(); j++) {
            CoolledDataManager.ProgramInfoItem info_d = mSelectedProgramInfoItems.get(j);
            info_d.selectedNumber = (j + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches only by selectedNumber against the list last built by getSelectedPrograms. It
     * reflects that call, not the current selection.
     */
    private boolean isProgramAdded(DeviceManager.Program p) {

        boolean isAdded = false;
        for (DeviceManager.Program program : mSelectedPrograms) {
            if (program.selectedNumber == p.selectedNumber) {
                isAdded = true;
                break;
            }
        }
        return isAdded;
    }

    public interface OnMenuClickListener {
        void onItemDeleteClick(int position);

        void onItemCopied(int sourcePos, DeviceManager.Program program);

        void onItemEditClick(int position);

        void onItemToTop(int position);

        void onItemToBottom(int position);

        void onItemMove(int fromPosition, int toPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);


        void onChooseError(String msg);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, DeviceManager.Program program);
    }

    /**
     * In edit mode, row clicks and long presses are ignored, and the edit buttons are shown in
     * place of the count.
     */
    boolean isEdit = false;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    static class ProgramItemViewHolder extends RecyclerView.ViewHolder {

        AppTextView tv;
        AppTextView indexTv;
        ImageView iv;
        LinearLayout contentLayout;
        LinearLayout editLayout, numberLayout;
        ImageView decreaseIv, increaseIv;
        AppTextView numberTv;
        ImageView editIv, copyIv, deleteIv, toTopIv, toBottomIv, sortIv;

        ProgramItemViewHolder(@NonNull ProgramItemBinding binding) {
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

    static class ProgramItemAnimationGraffitiViewHolder extends RecyclerView.ViewHolder {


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

        ProgramItemAnimationGraffitiViewHolder(@NonNull ProgramItemAnimationGraffitiBinding binding) {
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3 uses the text row layout; types 1 and 2 share the layout with a DrawView preview.
        if (viewType == 3) {
            ProgramItemBinding binding = ProgramItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgramItemViewHolder(binding);
        } else if (viewType == 2 || viewType == 1) {
            ProgramItemAnimationGraffitiBinding binding = ProgramItemAnimationGraffitiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProgramItemAnimationGraffitiViewHolder(binding);
        }
        return null;
    }

    /**
     * The row's programType is used as the view type, so onCreateViewHolder and the bind code
     * handle only 1, 2 and 3.
     */
    @Override
    public int getItemViewType(int position) {
        CoolledDataManager.ProgramInfoItem info = getItem(position);
        return info.programType;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {


        final CoolledDataManager.ProgramInfoItem programInfoItem = getItem(position);
        final Object bindToken = new Object();
        holder.itemView.setTag(bindToken);


        // Load the program off the UI thread, then bind it on the item view's thread
        new Thread() {
            @Override
            public void run() {
                super.run();


                DeviceManager.Program programItem = getProgram(programInfoItem);
                // The program is fetched on a worker thread, and the views are touched only inside
                // this post, which runs on the thread that owns the item view. The listeners set
                // here capture the program, and most capture the position, as they were when this
                // bind started. A post from a bind that a later bind of the holder replaced is skipped.
                // Posted to the main looper: the row is not attached yet when this thread starts,
                // and View.post from another thread can then lose the runnable (stale listeners).
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.itemView.getTag() != bindToken) {
                            return;
                        }
                        if (holder.getItemViewType() == 3) {

                            ProgramItemViewHolder realHolder = (ProgramItemViewHolder) holder;


                            DeviceManager.TextCombineProgram textCombineProgram = null;
                            // The text shown comes from the first combine program of type 3, and a
                            // type 3 row is expected to contain one.
                            for (DeviceManager.CombineProgram combineProgram : programItem.combinePrograms) {
                                if (combineProgram.getType() == DeviceManager.CombineProgram.TEXT) {
                                    textCombineProgram = ((DeviceManager.TextCombineProgram) combineProgram);
                                    break;
                                }
                            }


                            DeviceManager.TextItem textItem = textCombineProgram.textItem;
                            // Custom-colour content takes precedence. Otherwise the plain content
                            // string is first split into text and emoji items. The pattern marks
                            // tokens i000 through i119.
                            if (textItem.textCustomColorProgramContent != null) {
                                TextEmojiManager32128.setTextViewWithColorTextAndEmojis(realHolder.tv, textItem.textCustomColorProgramContent.textEmoji32Items.textEmojiItems, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                            } else {
                                List<TextEmojiManager.TextEmoji32Item> list = TextEmojiManager32128.getInstance().getTextEmojiItems(textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                                TextEmojiManager32128.setTextViewWithColorTextAndEmojis(realHolder.tv, list, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                            }


                            // Edit mode swaps the show-count stepper for the edit buttons.
                            if (!isEdit) {
                                realHolder.editLayout.setVisibility(View.GONE);
                                realHolder.numberLayout.setVisibility(View.VISIBLE);

                            } else {
                                realHolder.editLayout.setVisibility(View.VISIBLE);
                                realHolder.numberLayout.setVisibility(View.GONE);
                            }
                            if (programInfoItem.isSelected) {
                                realHolder.iv.setImageResource(R.drawable.ic_text_item_selected);
                            } else {
                                realHolder.iv.setImageResource(R.drawable.ic_text_item_default);
                            }
                            // selectedNumber is -1 when unselected. INVISIBLE rather than GONE
                            // keeps the badge's space, so the row layout does not shift.
                            if (programInfoItem.selectedNumber > 0) {
                                realHolder.indexTv.setVisibility(View.VISIBLE);
                                realHolder.indexTv.setText(String.valueOf(programInfoItem.selectedNumber));
                            } else {
                                realHolder.indexTv.setVisibility(View.INVISIBLE);
                            }

                            realHolder.numberTv.setText(String.valueOf(programInfoItem.showCount));
                            // An empty listener still makes the view clickable, so taps on the
                            // count are taken here.
                            realHolder.numberTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            realHolder.numberLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            realHolder.decreaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // showCount stays within 1..10: it only drops from 2 or more
                                    // and only rises while below 10. Every change rebinds the
                                    // whole list, which starts a loader thread for each bound row.
                                    if (programInfoItem.showCount >= 2) {
                                        programInfoItem.showCount--;
                                    }

                                    notifyDataSetChanged();
                                }
                            });
                            realHolder.increaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (programInfoItem.showCount < 10) {
                                        programInfoItem.showCount++;
                                    }
                                    notifyDataSetChanged();
                                }
                            });

                            // A long press vibrates for 500 ms and reports the row only outside
                            // edit mode. Returning true consumes the press, so the click listener
                            // does not also run when the finger lifts.
                            realHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    if (!isEdit) {
                                        VibratorUtil.Vibrate(CoolLED.getInstance(), 500);
                                        if (mItemLongClickListener != null) {
                                            mItemLongClickListener.onItemLongClick(position, programItem);
                                        }
                                    }
                                    return true;
                                }
                            });
                            realHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!isEdit) {
                                        if (mItemClickListener != null) {
                                            mItemClickListener.onItemClick(position);
                                        }
                                    }
                                }
                            });


                            realHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            realHolder.editIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemEditClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            realHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        // The copy starts unselected, with number -1, so it does
                                        // not take the source's place in the selection order.
                                        DeviceManager.Program program = programItem.copy();
                                        program.isSelected = false;
                                        program.selectedNumber = -1;
                                        menuClickListener.onItemCopied(holder.getAdapterPosition(), program);
                                    }
                                }
                            });
                            // Dragging starts as soon as the handle is pressed, so setTouchHelper
                            // must have been called before. Returning false lets the event
                            // continue to the view.
                            realHolder.sortIv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        touchHelper.startDrag(holder);
                                    }
                                    return false;
                                }
                            });
                            realHolder.toBottomIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToBottom(holder.getAdapterPosition());
                                    }
                                }
                            });
                            realHolder.toTopIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToTop(holder.getAdapterPosition());
                                    }
                                }
                            });


                        } else if (holder.getItemViewType() == 2 || holder.getItemViewType() == 1) {
                            ProgramItemAnimationGraffitiViewHolder realHolder = (ProgramItemAnimationGraffitiViewHolder) holder;

                            // For type 2 the first combine program must be an animation program,
                            // and for type 1 a graffiti program. The DrawView is disabled so it
                            // serves only as a preview at the device's column and row size.
                            if (holder.getItemViewType() == 2) {
                                DeviceManager.AnimationCombineProgram animationCombineProgram = (DeviceManager.AnimationCombineProgram) programItem.combinePrograms.get(0);
                                realHolder.drawView.setClickable(false);
                                realHolder.drawView.setPressed(false);
                                realHolder.drawView.setEnabled(false);

                                realHolder.drawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                realHolder.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, animationCombineProgram.animationItem.animationProgramContent.speed);


                            } else if (holder.getItemViewType() == 1) {
                                DeviceManager.GraffitiCombineProgram graffitiCombineProgram = (DeviceManager.GraffitiCombineProgram) programItem.combinePrograms.get(0);

                                realHolder.drawView.setClickable(false);
                                realHolder.drawView.setPressed(false);
                                realHolder.drawView.setEnabled(false);

                                realHolder.drawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                realHolder.drawView.setData(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);

                            }

                            if (!isEdit) {
                                realHolder.editLayout.setVisibility(View.GONE);
                                realHolder.numberLayout.setVisibility(View.VISIBLE);

                            } else {
                                realHolder.editLayout.setVisibility(View.VISIBLE);
                                realHolder.numberLayout.setVisibility(View.GONE);
                            }
                            if (programInfoItem.isSelected) {
                                realHolder.iv.setImageResource(R.drawable.ic_text_item_selected);
                            } else {
                                realHolder.iv.setImageResource(R.drawable.ic_text_item_default);
                            }
                            if (programInfoItem.selectedNumber > 0) {
                                realHolder.indexTv.setVisibility(View.VISIBLE);
                                realHolder.indexTv.setText(String.valueOf(programInfoItem.selectedNumber));
                            } else {
                                realHolder.indexTv.setVisibility(View.INVISIBLE);
                            }

                            realHolder.numberTv.setText(String.valueOf(programInfoItem.showCount));
                            realHolder.numberTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            realHolder.numberLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            realHolder.decreaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (programInfoItem.showCount >= 2) {
                                        programInfoItem.showCount--;
                                    }

                                    notifyDataSetChanged();
                                }
                            });
                            realHolder.increaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (programInfoItem.showCount < 10) {
                                        programInfoItem.showCount++;
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                            realHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!isEdit) {
                                        if (mItemClickListener != null) {
                                            mItemClickListener.onItemClick(position);
                                        }
                                    }
                                }
                            });
                            realHolder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    if (!isEdit) {
                                        VibratorUtil.Vibrate(CoolLED.getInstance(), 500);
                                        if (mItemLongClickListener != null) {
                                            mItemLongClickListener.onItemLongClick(position, programItem);
                                        }
                                    }
                                    return true;
                                }
                            });


                            realHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            realHolder.editIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemEditClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            realHolder.copyIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        DeviceManager.Program program = programItem.copy();
                                        program.isSelected = false;
                                        program.selectedNumber = -1;
                                        menuClickListener.onItemCopied(holder.getAdapterPosition(), program);
                                    }
                                }
                            });
                            realHolder.sortIv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        touchHelper.startDrag(holder);
                                    }
                                    return false;
                                }
                            });
                            realHolder.toBottomIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToBottom(holder.getAdapterPosition());
                                    }
                                }
                            });
                            realHolder.toTopIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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
     * Removes the row from the data set only; its cached program stays in mProgramAddressMap.
     */
    @Override
    public void onItemDismiss(int position) {
        getDataSet().remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Moves the entry and shifts the ones between, as the view does, however many rows apart the
     * two positions are. The listener is told after the data and the view have changed.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        getDataSet().add(toPosition, getDataSet().remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }


}
