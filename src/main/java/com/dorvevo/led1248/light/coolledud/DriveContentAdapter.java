/*
 * Shows a list of LED programs in a RecyclerView, with one row layout for text programs (view type
 * 3) and another with a DrawView preview for animation (2) and graffiti (1) programs. Each row's
 * program is resolved through a synchronized cache keyed by file address, which falls back to
 * CoolledudDataManager on a miss. Binding loads the program on a new background thread and
 * finishes on the main looper, where a per-bind tag token drops stale results. Adapter-wide state
 * (edit mode, selected index) is read when that posted work runs, and changing it rebinds every
 * row. Row buttons, drag and swap report positions to the registered listeners.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseRecyclerAdapter;
import com.dorvevo.led1248.adapter.ItemTouchHelperListener;
import com.dorvevo.led1248.databinding.DriveContentItemAnimationGraffitiBinding;
import com.dorvevo.led1248.databinding.DriveContentItemBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Items are ProgramInfoItem entries from the base adapter's data set, and ItemTouchHelperListener
 * is implemented by onItemDismiss and onItemMove near the end, which edit that data set directly.
 */
public class DriveContentAdapter extends BaseRecyclerAdapter<CoolledDataManager.ProgramInfoItem> implements ItemTouchHelperListener {

    private static final String TAG = "DriveContentAdapter";

    /**
     * Both listeners are optional; every call site checks for null before invoking them.
     */
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    /**
     * The sort handle calls startDrag on this without a null check, so it has to be set before a
     * sort handle is pressed.
     */
    private ItemTouchHelper touchHelper;


    /**
     * Index of the highlighted row, or -1 when none is highlighted; compared against each row's
     * bound position to pick the selected or default icon.
     */
    private int mIndex = -1;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public void setTouchHelper(ItemTouchHelper helper) {
        this.touchHelper = helper;
    }

    /**
     * Acts as a toggle: with mIndex at -1, setClickIndex(3) makes it 3, and calling
     * setClickIndex(3) again resets it to -1; any other value simply replaces it.
     */
    public void setClickIndex(int clickIndex) {
        if (clickIndex != mIndex) {
            this.mIndex = clickIndex;
        } else {
            mIndex = -1;
        }
        // A full refresh is used because both the previously selected row and the new one need
        // their icon redrawn; each rebind starts a fresh background load per visible row.
        notifyDataSetChanged();
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Edit mode shows the edit button strip and stops content clicks and long presses from
     * reaching the item listeners; it is read when the posted bind runs, not when the bind starts.
     */
    boolean isEdit = false;

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Every row is rebound so the edit strip visibility changes at once.
        notifyDataSetChanged();
    }

    /**
     * Cache of loaded programs keyed by the item's fileAddressKey; a key may map to null, which
     * getProgram treats as a miss.
     */
    Map<String, DeviceManager.CoolleduProgram> mProgramAddressMap = new HashMap<>();

    /**
     * Stores or replaces the cached program for an address, so a later call with the same address
     * wins; synchronized because getProgram runs on background bind threads.
     */
    public synchronized void setProgramWithFileAddress(String address, DeviceManager.CoolleduProgram program) {
        mProgramAddressMap.put(address, program);
    }

    /**
     * Same effect as setProgramWithFileAddress: a plain put under the same lock.
     */
    public synchronized void addProgramWithFileAddress(String address, DeviceManager.CoolleduProgram program) {
        mProgramAddressMap.put(address, program);
    }

    /**
     * Runs on the per-bind background threads, so the lock keeps the check-then-load-then-put
     * sequence from interleaving between rows.
     */
    public synchronized DeviceManager.CoolleduProgram getProgram(CoolledDataManager.ProgramInfoItem infoItem) {
        // A key that is present but maps to null is loaded again, so a failed load is retried on
        // the next call rather than cached for good.
        if(!mProgramAddressMap.containsKey(infoItem.fileAddressKey)||mProgramAddressMap.get(infoItem.fileAddressKey)==null){
            // The loaded object is cast to CoolleduProgram; a result of another type would throw
            // ClassCastException on the bind thread.
            DeviceManager.CoolleduProgram p=(DeviceManager.CoolleduProgram) CoolledudDataManager.getData(infoItem.fileAddressKey);
            mProgramAddressMap.put(infoItem.fileAddressKey,p);
        }
        return mProgramAddressMap.get(infoItem.fileAddressKey);
    }

    /**
     * position is an adapter position, and the program is resolved through the same cache as getProgram.
     */
    public DeviceManager.CoolleduProgram getProgramWithIndex(int position) {
        CoolledDataManager.ProgramInfoItem infoItem = getItem(position);
        return getProgram(infoItem);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the item's programType, so only 1, 2 and 3 get a holder here.
        if (viewType == 3) {
            DriveContentItemBinding dbinding = DriveContentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DriveContentItemViewHolder(dbinding);
        } else if (viewType == 2 || viewType == 1) {
            DriveContentItemAnimationGraffitiBinding dbinding = DriveContentItemAnimationGraffitiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DriveContentItemAnimationGraffitiViewHolder(dbinding);
        }
        return null;

    }

    @Override
    public int getItemViewType(int position) {
        // Uses the data model's programType directly as the RecyclerView view type, which ties
        // onCreateViewHolder's branches to those stored values.
        CoolledDataManager.ProgramInfoItem infoItem = getItem(position);
        return infoItem.programType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The item is read once here, and both the load and every listener below use this item;
        // the edit buttons report the row's current adapter position.
        CoolledDataManager.ProgramInfoItem programInfoItem = getItem(position);
        // A fresh token per bind: if this holder is rebound before the background load posts back,
        // the tag no longer matches and the older result is discarded.
        final Object bindToken = new Object();
        holder.itemView.setTag(bindToken);


        // Load the program off the UI thread, then bind it on the item view's thread
        new Thread() {
            @Override
            public void run() {
                super.run();

                // May block on disk or data access; it runs here so the main thread only receives
                // the finished program.
                DeviceManager.CoolleduProgram programItem = getProgram(programInfoItem);
                new Handler(Looper.getMainLooper()).post(new Runnable() {   // a row not yet attached can lose a View.post from another thread
                    @Override
                    public void run() {
                        // Skips binding when nothing could be loaded or the holder has since been
                        // rebound, so a recycled row never shows another item's program.
                        if (programItem == null || holder.itemView.getTag() != bindToken) {
                            return;
                        }

                        // The holder's own view type picks the cast, so the text holder and the
                        // preview holder are never mixed up.
                        if (holder.getItemViewType() == 3) {
                            DriveContentItemViewHolder holder1 = (DriveContentItemViewHolder) holder;

                            holder1.tv.setText(programItem.title);


                            // The count stepper (numberLayout) stays hidden in both modes; only
                            // the edit strip follows isEdit.
                            if (!isEdit) {
                                holder1.editLayout.setVisibility(View.GONE);
                                holder1.numberLayout.setVisibility(View.GONE);
                            } else {

                                holder1.editLayout.setVisibility(View.VISIBLE);
                                holder1.numberLayout.setVisibility(View.GONE);
                            }

                            // position is the one captured at bind time, while mIndex is read now,
                            // after the load finished.
                            if (position == mIndex) {
                                holder1.iv.setImageResource(R.drawable.ic_text_item_selected);
                            } else {
                                holder1.iv.setImageResource(R.drawable.ic_text_item_default);
                            }

                            // The number label shows showCount as it stands on the shared program
                            // object, so it reflects changes from the stepper after the refresh
                            // below.
                            holder1.numberTv.setText(String.valueOf(programItem.showCount));
                            holder1.numberTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            holder1.numberLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            holder1.decreaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Decrement only from 2 upward, so a count inside 1..10 never
                                    // drops below 1; for example 1 stays 1.
                                    if (programItem.showCount >= 2) {
                                        programItem.showCount--;
                                    }
                                    // Refreshes all rows even when the count did not change,
                                    // rebinding this row with the updated label.
                                    notifyDataSetChanged();
                                }
                            });
                            holder1.increaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Increment only below 10, so the count never passes 10; for
                                    // example 10 stays 10.
                                    if (programItem.showCount < 10) {
                                        programItem.showCount++;
                                    }
                                    notifyDataSetChanged();
                                }
                            });


                            // The long press only vibrates (500 ms) and notifies outside edit
                            // mode. Returning true consumes the event, so the view does not also
                            // deliver its normal click on release.
                            holder1.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (!isEdit) {
                                        VibratorUtil.Vibrate(CoolLED.getInstance(), 500);

                                        if (mItemLongClickListener != null) {
                                            // Reports the position captured at bind time together
                                            // with the already loaded program, so the listener
                                            // does not need to look the item up again.
                                            mItemLongClickListener.onItemLongClick(position, programItem);
                                        }
                                    }
                                    return true;
                                }
                            });

                            holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (!isEdit) {
                                        if (mItemClickListener != null) {
                                            // Uses the bind-time position, unlike the edit buttons
                                            // below, which read the holder's current adapter
                                            // position.
                                            mItemClickListener.onItemClick(position);
                                        }
                                    }

                                }
                            });


                            holder1.deleteIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // NO_POSITION means the row is being removed or the adapter
                                    // has not laid it out yet; the delete request is skipped then.
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                                    }
                                }
                            });

                            holder1.editIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemEditClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            holder1.copyIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        // The copy has its selection state cleared (not selected,
                                        // selectedNumber -1) so the duplicate starts unselected
                                        // before being handed to the listener.
                                        DeviceManager.CoolleduProgram copyitem = programItem.copy();
                                        copyitem.isSelected = false;
                                        copyitem.selectedNumber = -1;
                                        menuClickListener.onItemCopied(holder.getAdapterPosition(), copyitem);
                                    }
                                }
                            });
                            holder1.sortIv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Starting the drag on ACTION_DOWN lets the handle begin
                                    // reordering immediately, without waiting for a long press.
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        touchHelper.startDrag(holder);
                                    }
                                    // Returning false leaves the touch unconsumed, so the view's
                                    // other handlers still see the event.
                                    return false;
                                }
                            });
                            holder1.toBottomIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToBottom(holder.getAdapterPosition());
                                    }
                                }
                            });
                            holder1.toTopIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToTop(holder.getAdapterPosition());
                                    }
                                }
                            });
                        } else if ((holder.getItemViewType() == 2) || (holder.getItemViewType() == 1)) {

                            // Animation and graffiti rows share this holder; only the DrawView
                            // content differs between them.
                            DriveContentItemAnimationGraffitiViewHolder holder1 = (DriveContentItemAnimationGraffitiViewHolder) holder;

                            if (holder.getItemViewType() == 2) {
                                // The preview uses the first entry of combinePrograms, cast to the
                                // animation variant because this is view type 2; another element
                                // type there would throw ClassCastException.
                                DeviceManager.CoolleduAnimationCombineProgram combineProgram = (DeviceManager.CoolleduAnimationCombineProgram) programItem.combinePrograms.get(0);

                                // The preview is made non-interactive: not clickable, not pressed
                                // and not enabled.
                                holder1.drawView.setClickable(false);
                                holder1.drawView.setPressed(false);
                                holder1.drawView.setEnabled(false);


                                // The preview grid uses the device's column and row counts, so it
                                // matches the LED panel's dimensions.
                                holder1.drawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                // Animations pass the list of frames plus the playback speed.
                                holder1.drawView.setListData(combineProgram.animationItem.animationProgramContent.mListDrawItems, combineProgram.animationItem.animationProgramContent.speed);

                            } else if (holder.getItemViewType() == 1) {
                                // Same first-entry rule for graffiti (view type 1), cast to the
                                // graffiti variant.
                                DeviceManager.CoolleduGraffitiCombineProgram combineProgram = (DeviceManager.CoolleduGraffitiCombineProgram) programItem.combinePrograms.get(0);

                                holder1.drawView.setClickable(false);
                                holder1.drawView.setPressed(false);
                                holder1.drawView.setEnabled(false);
                                holder1.drawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                // Graffiti passes a single set of draw items and no speed.
                                holder1.drawView.setData(combineProgram.graffitiItem.graffitiProgramContent.mDrawItems);

                            }


                            // From here the preview row repeats the text row's handling: edit
                            // strip visibility, selection icon, count stepper, clicks and edit
                            // buttons.
                            if (!isEdit) {
                                holder1.editLayout.setVisibility(View.GONE);
                                holder1.numberLayout.setVisibility(View.GONE);
                            } else {

                                holder1.editLayout.setVisibility(View.VISIBLE);
                                holder1.numberLayout.setVisibility(View.GONE);
                            }

                            if (position == mIndex) {
                                holder1.iv.setImageResource(R.drawable.ic_text_item_selected);
                            } else {
                                holder1.iv.setImageResource(R.drawable.ic_text_item_default);
                            }

                            holder1.numberTv.setText(String.valueOf(programItem.showCount));
                            holder1.numberTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            holder1.numberLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            holder1.decreaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same 1..10 clamp as the text row: decrement only from 2
                                    // upward.
                                    if (programItem.showCount >= 2) {
                                        programItem.showCount--;
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                            holder1.increaseIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Increment only below 10.
                                    if (programItem.showCount < 10) {
                                        programItem.showCount++;
                                    }
                                    notifyDataSetChanged();
                                }
                            });


                            holder1.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (!isEdit) {
                                        VibratorUtil.Vibrate(CoolLED.getInstance(), 500);

                                        if (mItemLongClickListener != null) {
                                            // Same bind-time position as the text row's long
                                            // press.
                                            mItemLongClickListener.onItemLongClick(position, programItem);
                                        }
                                    }
                                    return true;
                                }
                            });

                            holder1.contentLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (!isEdit) {
                                        if (mItemClickListener != null) {
                                            mItemClickListener.onItemClick(position);
                                        }
                                    }

                                }
                            });


                            holder1.deleteIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemDeleteClick(holder.getAdapterPosition());
                                    }
                                }
                            });

                            holder1.editIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemEditClick(holder.getAdapterPosition());
                                    }
                                }
                            });
                            holder1.copyIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        // As for text rows, the duplicate's selection state is
                                        // cleared before the listener gets it.
                                        DeviceManager.CoolleduProgram copyitem = programItem.copy();
                                        copyitem.isSelected = false;
                                        copyitem.selectedNumber = -1;

                                        menuClickListener.onItemCopied(holder.getAdapterPosition(), copyitem);
                                    }
                                }
                            });
                            holder1.sortIv.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                        // Same immediate drag start from the handle as for text
                                        // rows; it also relies on touchHelper being set.
                                        touchHelper.startDrag(holder);
                                    }
                                    return false;
                                }
                            });
                            holder1.toBottomIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (menuClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                        menuClickListener.onItemToBottom(holder.getAdapterPosition());
                                    }
                                }
                            });
                            holder1.toTopIv.setOnClickListener(new View.OnClickListener() {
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
     * Holds direct references to the text row's views, taken once from the view binding so binds
     * do not look them up again.
     */
    static class DriveContentItemViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * Copies each bound view into a field; the text layout has a title view (tv) where the
         * preview layout has a DrawView.
         */
        DriveContentItemViewHolder(DriveContentItemBinding binding) {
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
     * Holder for animation and graffiti rows: the same controls as the text row, with a DrawView
     * preview in place of the title.
     */
    static class DriveContentItemAnimationGraffitiViewHolder extends RecyclerView.ViewHolder {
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

        /**
         * Copies each bound view into a field, mirroring the text holder except for drawView.
         */
        DriveContentItemAnimationGraffitiViewHolder(DriveContentItemAnimationGraffitiBinding binding) {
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

    @Override
    public void onItemDismiss(int position) {
        // Removes the item from the backing list first and then notifies, so RecyclerView sees a
        // list that already has one fewer item; no menu listener is told of the removal.
        getDataSet().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The data is swapped in place, and the two notifications below make RecyclerView's view
        // order match the swapped list.
        Collections.swap(getDataSet(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // A swap across more than one row also moves the row swapped back into fromPosition.
        if (Math.abs(fromPosition - toPosition) > 1) {
            // Example with [a,b,c,d,e] and a move from 1 to 4: the swap gives [a,e,c,d,b];
            // notifyItemMoved(1,4) makes the views read a,c,d,e,b, then notifyItemMoved(3,1)
            // brings e from 3 to 1, giving a,e,c,d,b.
            notifyItemMoved(fromPosition < toPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        }
        // The listener receives the same pair of positions after the local swap, so it can apply
        // the same swap to its own copy of the order.
        if (menuClickListener != null) {
            menuClickListener.onItemMove(fromPosition, toPosition);
        }
        // Always accepts the move.
        return true;
    }


    @Override
    public int getItemCount() {
        // Count comes from the base adapter's data set, the same list getItem reads.
        return getCount();
    }

    /**
     * Receives the bind-time position of a row clicked outside edit mode.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onChooseError(String message);
    }

    /**
     * Receives the bind-time position and loaded program of a row long-pressed outside edit mode.
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(int position, DeviceManager.CoolleduProgram item);
    }

    /**
     * Optional; each edit button checks it for null before reporting, while drag moves report
     * through it only when it is set.
     */
    private OnMenuClickListener menuClickListener;

    public void setMenuClickListener(OnMenuClickListener listener) {
        menuClickListener = listener;
    }

    /**
     * Callbacks for the edit strip and for drag reordering; the button callbacks receive the
     * holder's current adapter position, and the copy callback also receives the unselected
     * duplicate.
     */
    public interface OnMenuClickListener {
        void onItemDeleteClick(int position);

        void onItemToBottom(int position);

        void onItemToTop(int position);

        void onItemEditClick(int position);

        void onItemCopied(int position, DeviceManager.CoolleduProgram item);

        void onItemMove(int fromPosition, int toPosition);
    }
}
