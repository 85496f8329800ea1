/*
 * Lists the programs stored for the current device row and column size in a paged RecyclerView,
 * and lets the user send one to the device, open it in an editor, add, copy, delete, reorder or
 * share it. getData loads the ProgramInfoList on the shared executor and the UI thread shows the
 * first page; onLoadMore adds more pages from that same list. Each list change edits
 * mProgramInfoList, rebuilds the adapter from it and calls saveData, which writes a copy in the
 * background. Editor screens hand their results back through singleton managers that checkData
 * reads on every resume. Sending posts an event to DeviceManager, and the ResponseEvent subscriber
 * handles the outcome and closes the progress dialog.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.DriveContentActivityBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.ProgramEditDescDialog;
import com.dorvevo.led1248.light.coolledu.CoolleduDataManager;
import com.dorvevo.led1248.light.coolledu.DataCoolleduManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.FooterLoadMoreView;
import com.dorvevo.library.commom.recyclerview.OnLoadMoreListener;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the listener for adapter clicks, menu actions, long-press dialog actions,
 * button clicks and load-more requests, so all user actions on this screen come back to methods of
 * this class.
 */
public class DriveContentActivity extends BaseActivity implements DriveContentAdapter.OnItemClickListener, DriveContentAdapter.OnMenuClickListener, DriveContentAdapter.OnItemLongClickListener, CoolledudProgramLongClickDialog.OnProgramLongClickListener, View.OnClickListener, OnLoadMoreListener {
    private static final String TAB = "DriveContentActivity";
    private static final String DRIVE_STATE_KEY = "DRIVE_STATE_KEY";
    private static final String DRIVE_CONTENT_ADDRESS_KEY = "DRIVE_CONTENT_ADDRESS_KEY";

    /**
     * Page size for the list: getData shows at most this many items at first, and each loadMore
     * call appends at most this many more from mProgramInfoList.
     */
    private static final int PAGE_NUMBER = 10;
    /**
     * Storage key taken from the launching intent; saveKeyData stores the chosen program's file
     * key under it once the device reports a successful send.
     */
    private String mDriveContentAddressKey;

    /**
     * This is static, so it is shared by every instance. onCreate overwrites it only when the
     * launching intent carries the extra, and onDestroy of the last open instance puts it back to
     * -1 so the next screen does not inherit it.
     */
    public static int mDriveState = -1;
    /**
     * Number of instances between onCreate and onDestroy; mDriveState is reset only when this
     * count reaches zero, so closing one copy of the screen does not clear the state another copy
     * still uses.
     */
    private static int sInstanceCount = 0;

    /**
     * Puts both extras on the intent; onCreate reads each one only if it is present, so a launch
     * without them keeps the current static mDriveState and leaves the address key null.
     */
    public static void start(Activity activity, int stateType, String driveContentAddressKey) {
        Intent intent = new Intent(activity, DriveContentActivity.class);
        intent.putExtra(DRIVE_STATE_KEY, stateType);
        intent.putExtra(DRIVE_CONTENT_ADDRESS_KEY, driveContentAddressKey);
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so results left by an
        // editor screen opened from here are merged into the list when the user comes back.
        checkData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The count is clamped at zero so extra onDestroy calls cannot push it negative and stop
        // the reset on a later screen.
        sInstanceCount--;
        if (sInstanceCount <= 0) {
            sInstanceCount = 0;
            mDriveState = -1;
        }
        EventAgent.unregister(this);
    }

    DriveContentActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DriveContentActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Counted before the extras are read, matching the decrement in onDestroy.
        sInstanceCount++;
        EventAgent.register(this);
        // Only a launch that carries the extra overwrites the shared static state; otherwise the
        // value set by an earlier instance or by onDriveStateChoose stays in effect.
        if (getIntent().hasExtra(DRIVE_STATE_KEY)) {
            mDriveState = getIntent().getIntExtra(DRIVE_STATE_KEY, 2);
        }
        if (getIntent().hasExtra(DRIVE_CONTENT_ADDRESS_KEY)) {
            mDriveContentAddressKey = getIntent().getStringExtra(DRIVE_CONTENT_ADDRESS_KEY);
        }
        initView();
    }

    /**
     * The list is vertical and uses the footer view of the RecyclerView for load-more status; data
     * loading starts at the end of this method, once the adapter and listeners are in place.
     */
    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(linearLayoutManager);
        mFooterLoadMoreView = mBinding.rv.getLoadMoreFooterView();
        mAdapter = new DriveContentAdapter();
        mBinding.rv.setOnLoadMoreListener(this);
        mBinding.rv.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setMenuClickListener(this);

        // Long-press dragging and swiping are both turned off in the callback, and the helper is
        // passed to the adapter with setTouchHelper; reorders reach this activity through
        // onItemMove.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mAdapter);
        simpleItemTouchHelperCallback.setLongPressEnabled(false);
        simpleItemTouchHelperCallback.setSwipeEnabled(false);
        ItemTouchHelper mHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        mHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(mHelper);

        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.emptyLayout.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.exitBtn.setOnClickListener(this);
        // Loads asynchronously, so mProgramInfoList can still be null when the first onResume
        // calls checkData.
        getData();
    }

    DriveContentAdapter mAdapter;
    FooterLoadMoreView mFooterLoadMoreView;

    @Override
    public void onLoadMore() {
        // Loads only while the footer allows it and more items exist than the adapter holds;
        // otherwise the footer is set to the end state.
        if (mFooterLoadMoreView.canLoadMore()) {
            if (getAllProgramInfoListSize() > mAdapter.getItemCount()) {
                mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
                loadMore();
            } else {
                mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
            }
        } else {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
        }
    }

    /**
     * Takes the next slice of mProgramInfoList starting at the adapter's current count. Example
     * with 23 items and 10 shown: residue is 13, so items 10 to 19 are added; on the next call
     * residue is 3, so items 20 to 22 are added; after that onLoadMore finds 23 is not more than
     * 23 and shows the end state.
     */
    private void loadMore() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The count of items not yet in the adapter decides whether a full page or only
                // the remainder is taken, so subList never reaches past the end of the list.
                int residue = getAllProgramInfoListSize() - mAdapter.getItemCount();
                final List<CoolledDataManager.ProgramInfoItem> programInfoItems;
                if (residue < PAGE_NUMBER) {
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + residue);
                } else {
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + PAGE_NUMBER);
                }
                // The adapter and footer are views, so the slice is applied on the UI thread after
                // being computed on the executor.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.addData(programInfoItems);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }

                });
            }
        });
    }

    /**
     * Sends only the program at the adapter's selected index, as a one-element list, together with
     * the chosen drive state. The state is stored in the shared static field first, so later sends
     * from any instance use it.
     */
    public void onDriveStateChoose(int currentDriveState) {
        mDriveState = currentDriveState;
        List<DeviceManager.CoolleduProgram> list = new ArrayList<>();
        DeviceManager.CoolleduProgram coolleduProgram = mAdapter.getProgramWithIndex(mAdapter.getIndex());
        list.add(coolleduProgram);
        if (list.size() > 0) {
            // Without a connected device only a toast is shown and no progress dialog is opened;
            // when the event is posted, the progress dialog stays up until a ResponseEvent
            // arrives.
            if(DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                showProgressDialog(null, null, false, false);
                EventAgent.post(new DeviceManager.SetDriveStateCoolleduProgramDataEvent(list, mDriveState));
            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_program_first));
        }
    }


    /**
     * A tap both selects the item and sends it at once, so no separate send button press is needed
     * after choosing.
     */
    @Override
    public void onItemClick(int currentIndex) {
        // Kept so saveKeyData can store this item's file key if the device later reports success.
        mProgramInfoItem = mAdapter.getItem(currentIndex);
        mAdapter.setClickIndex(currentIndex);
        if (mAdapter.getIndex() >= 0) {
            onDriveStateChoose(mDriveState);
        }
    }

    @Override
    public void onChooseError(String msg) {
        CoolLED.toastSafe(msg);
    }

    /**
     * Picks the editor from the program's shape and passes the data through a singleton manager
     * instead of the intent. Both managers are cleared first so data left by an earlier edit
     * cannot be read by checkData on return. A positive templateType goes to the template three or
     * four screen; otherwise the type of the first combined program chooses the text (3),
     * animation (2) or graffiti (1) editor.
     */
    @Override
    public void onItemEditClick(int mIndex) {


        TemplateCoolledudThreeFourDataManager.getInstance().clear();
        DataCoolledudManager.getInstance().clear();

        CoolledDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(mIndex);
        DeviceManager.CoolleduProgram program = mAdapter.getProgram(programInfoItem);

        // A positive templateType with a value other than TYPE_THREE or TYPE_FOUR opens no screen
        // and just returns.
        if (program.templateType > 0) {
            if (TemplateCoolledudActivity.TemplateItem.TYPE_THREE == program.templateType) {
                TemplateCoolledudThreeFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolledudThreeFourDataManager.getInstance().setIndex(mIndex);
                TemplateCoolledudThreeFourDataManager.getInstance().setProgram(program);
                TemplateCoolledudThreeActivity.start(this);
            } else if (TemplateCoolledudActivity.TemplateItem.TYPE_FOUR == program.templateType) {
                TemplateCoolledudThreeFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolledudThreeFourDataManager.getInstance().setIndex(mIndex);
                TemplateCoolledudThreeFourDataManager.getInstance().setProgram(program);
                TemplateCoolledudFourActivity.start(this);
            }
            return;
        } else {
            // Only the first combined program is read, and it is cast to the subclass that matches
            // its type code before being handed to the manager.
            DeviceManager.CoolleduCombineProgram coolleduCombineProgram = program.combinePrograms.get(0);
            if (coolleduCombineProgram.getType() == 3) {
                DataCoolledudManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolledudManager.getInstance().mIndex = mIndex;
                DataCoolledudManager.getInstance().setProgram(program);
                DataCoolledudManager.getInstance().setTextCombineProgram((DeviceManager.CoolleduTextCombineProgram) coolleduCombineProgram);
                TextProgramCoolledudActivity.start(this, mIndex, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (coolleduCombineProgram.getType() == 2) {
                DataCoolledudManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolledudManager.getInstance().mIndex = mIndex;
                DataCoolledudManager.getInstance().setProgram(program);
                DataCoolledudManager.getInstance().setAnimationCombineProgram((DeviceManager.CoolleduAnimationCombineProgram) coolleduCombineProgram);
                // Unlike the text and graffiti editors, the animation editor receives the negated
                // index.
                AnimationCoolledudActivity.start(this, -mIndex, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (coolleduCombineProgram.getType() == 1) {
                DataCoolledudManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolledudManager.getInstance().mIndex = mIndex;
                DataCoolledudManager.getInstance().setProgram(program);
                DataCoolledudManager.getInstance().setGraffitiCombineProgram((DeviceManager.CoolleduGraffitiCombineProgram) coolleduCombineProgram);
                DrawCoolledudActivity.start(this, mIndex, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            }
            return;
        }

    }


    /**
     * Removes the stored program file by its key, then the list entry, then rebuilds the adapter
     * from the whole list and saves the new order, so the adapter and mProgramInfoList match after
     * each delete.
     */
    @Override
    public void onItemDeleteClick(int mIndex) {
        // The key is read from the adapter before the list entry is removed, since removing it
        // first would shift the index to the next item.
        CoolledudDataManager.removeData(mAdapter.getItem(mIndex).fileAddressKey);
        mProgramInfoList.programInfoItems.remove(mIndex);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
    }

    /**
     * Only the backing list is reordered here and nothing is saved; the new order is written when
     * the edit layout's cancel or confirm button calls saveData.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mProgramInfoList.programInfoItems, fromPosition, toPosition);
        checkIsEmpty();
    }

    /**
     * Writes the program as a new file and inserts an entry pointing to that file. saveProgram
     * returns the key under which the copy was stored.
     */
    @Override
    public void onItemCopied(int current, DeviceManager.CoolleduProgram currentProgram) {
        String filePath = CoolledudDataManager.getInstance().saveProgram(currentProgram);
        // A failed save gives a null key, and no copy is added.
        if (filePath == null) {
            return;
        }
        CoolledDataManager.ProgramInfoItem programInfoItem = new CoolledDataManager.ProgramInfoItem(filePath, currentProgram.programType);
        // The copy goes in front of the original except at the end of the list. Example with 5
        // items: current 2 puts the copy at index 2 and moves the original to 3; current 4 appends
        // the copy at index 5.
        if (current < mProgramInfoList.programInfoItems.size() - 1) {
            mProgramInfoList.programInfoItems.add(current, programInfoItem);
        } else if (current == mProgramInfoList.programInfoItems.size() - 1) {
            mProgramInfoList.programInfoItems.add(programInfoItem);
        }
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
    }

    /**
     * Moves the entry to index 0 by removing it and inserting it at the front, then rebuilds the
     * adapter and saves the new order.
     */
    @Override
    public void onItemToTop(int currentProgramIndex) {
        CoolledDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(currentProgramIndex);
        mProgramInfoList.programInfoItems.remove(currentProgramIndex);
        mProgramInfoList.programInfoItems.add(0, programInfoItem);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
    }

    /**
     * Same as onItemToTop, but the removed entry is appended at the end of the list.
     */
    @Override
    public void onItemToBottom(int currentProgramIndex) {
        CoolledDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(currentProgramIndex);
        mProgramInfoList.programInfoItems.remove(currentProgramIndex);
        mProgramInfoList.programInfoItems.add(programInfoItem);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
    }

    @Override
    public void onItemLongClick(int current, DeviceManager.CoolleduProgram currentProgram) {
        CoolledudProgramLongClickDialog.showDialog(this, current, currentProgram, this);
    }

    //长按弹窗点击事件
    @Override
    public void onItemLongClickEdit(int current, DeviceManager.CoolleduProgram currentProgram) {
        onItemEditClick(current);
    }

    @Override
    public void onItemLongClickDelete(int current, DeviceManager.CoolleduProgram currentProgram) {
        onItemDeleteClick(current);
    }

    /**
     * Copies the program and clears its selection fields, so the new copy is not marked as
     * selected when it is added to the list.
     */
    @Override
    public void onItemLongClickCopied(int current, DeviceManager.CoolleduProgram currentProgram) {
        DeviceManager.CoolleduProgram program = currentProgram.copy();
        program.isSelected = false;
        program.selectedNumber = -1;
        onItemCopied(current, program);
    }

    @Override
    public void onItemLongClickToTop(int current, DeviceManager.CoolleduProgram currentProgram) {
        onItemToTop(current);
    }

    /**
     * Only animation (programType 2) and graffiti (programType 1) programs are shared, each from
     * its first combined program. Other types do nothing.
     */
    @Override
    public void onItemLongClickShare(int current, DeviceManager.CoolleduProgram currentProgram) {
        if (currentProgram.programType == 2) {
            DeviceManager.CoolleduAnimationCombineProgram coolleduAnimationCombineProgram = (DeviceManager.CoolleduAnimationCombineProgram) currentProgram.combinePrograms.get(0);

            List<DrawView.AnimationData> animationDataList = new ArrayList<>();
            if (coolleduAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null) {
                for (List<DrawView.DrawItem> drawItemList : coolleduAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems) {
                    animationDataList.add(new DrawView.AnimationData(drawItemList));
                }
                // The speed is passed as 1000 minus the stored value; for example a stored speed
                // of 300 is passed as 700. Nothing is shared when the frame list is null.
                SharedAnimationManager.getInstance().shareAnimation(animationDataList, (1000 - coolleduAnimationCombineProgram.animationItem.animationProgramContent.speed));
            }
        } else if (currentProgram.programType == 1) {
            // Graffiti is shared with its draw items, mode, speed and stay time exactly as stored,
            // with no conversion.
            DeviceManager.CoolleduGraffitiCombineProgram coolleduGraffitiCombineProgram = (DeviceManager.CoolleduGraffitiCombineProgram) currentProgram.combinePrograms.get(0);
            SharedAnimationManager.getInstance().shareGraffiti(coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems, coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode, coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed, coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime);
        }
    }

    /**
     * Each choice clears DataCoolleduManager and then opens the matching screen. The editors get
     * index -1 and no program info item, so checkData treats their result as a new program.
     */
    public void showAddProgramDialog() {
        ProgramTypeDialogCoolledud.showDialog(this, new ProgramTypeDialogCoolledud.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int programType) {

                if (programType == ProgramTypeDialogCoolledud.TEXT) {
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolledudActivity.start(DriveContentActivity.this, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (programType == ProgramTypeDialogCoolledud.GRAFFITI) {
                    DataCoolleduManager.getInstance().clear();
                    GraffitiCoolledudActivity.start(DriveContentActivity.this, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (programType == ProgramTypeDialogCoolledud.ANIMATION) {
                    DataCoolleduManager.getInstance().clear();
                    AnimationCoolledudActivity.start(DriveContentActivity.this, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (programType == ProgramTypeDialogCoolledud.MATERIAL) {
                    DataCoolleduManager.getInstance().clear();
                    ChooseCoolledudMaterialActivity.start(DriveContentActivity.this);
                } else if (programType == ProgramTypeDialogCoolledud.TEMPLATE) {
                    DataCoolleduManager.getInstance().clear();
                    TemplateCoolledudActivity.start(DriveContentActivity.this);
                }
            }
        });
    }

    /**
     * Cancel and confirm both leave edit mode and save the current list, so moves made while
     * editing are kept either way. The add button and the empty layout both open the add dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                // The event is posted before finish so its subscribers get it while this screen is
                // closing.
                EventAgent.post(new ProgramCoolledudFragment.UpdageFromDriveEditPageEvent());
                finish();
                break;
            case R.id.cancel_btn:
            case R.id.confirm_btn:
                mAdapter.setEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsEmpty();
                saveData();
                break;
            case R.id.send_btn:
                // Sending needs a selected item; with none, a toast is shown and nothing is
                // posted.
                if (mAdapter.getIndex() >= 0) {
                    onDriveStateChoose(mDriveState);
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_program_first));
                    return;
                }
                break;
            case R.id.add_ibt:
            case R.id.empty_layout:
                showAddProgramDialog();
                break;
            case R.id.edit_ibt:
                showEdit(true);
                break;
            default:
                break;
        }
    }

    /**
     * Edit mode is entered only when the adapter has items; otherwise a toast is shown. The
     * description dialog check runs in both cases.
     */
    public void showEdit(boolean showEdit) {
        if (!mAdapter.isEmpty()) {
            mAdapter.setEdit(showEdit);
            if (showEdit) {
                mBinding.sendBtn.setVisibility(View.GONE);
                mBinding.editLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
            }
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_content_tip));
        }
        // The dialog is shown only when isFirstShow returns false.
        if (!ProgramEditDescDialog.isFirstShow()) {
            ProgramEditDescDialog.show(this);
        }

    }


    /**
     * Switches between the list and the empty view and always hides the loading view, which the
     * device and share event handlers show while a reload runs. A null adapter counts as empty.
     */
    private void checkIsEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
        } else {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same test as checkIsEmpty: true when the adapter is null or has no items.
     */
    public boolean isEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Gives 0 for a null list, a null item list or an empty one, so the load-more checks never
     * touch a missing list.
     */
    private int getAllProgramInfoListSize() {
        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
            return mProgramInfoList.programInfoItems.size();
        } else {
            return 0;
        }
    }

    /**
     * Full program list for the current row and column size. The adapter may hold only the first
     * pages of it, while saving and most edits work on the whole list.
     */
    CoolledDataManager.ProgramInfoList mProgramInfoList;

    /**
     * An empty or missing list is saved by clearing all stored entries for this row and column
     * size rather than by writing an empty list.
     */
    private void saveData() {
        // The copy is made on the UI thread, so changes made to the list after this call cannot
        // reach the background write already started.
        final CoolledDataManager.ProgramInfoList snapshot;
        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
            snapshot = new CoolledDataManager.ProgramInfoList();
            snapshot.programInfoItems = new ArrayList<>(mProgramInfoList.programInfoItems);
        } else {
            snapshot = null;
        }
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                if (snapshot != null) {
                    CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList not null");
                    CoolledudDataManager.getInstance().saveProgramInfoList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, snapshot);
                } else {
                    CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList null");
                    CoolledudDataManager.getInstance().clearAllProgramInfoList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                }
            }
        });
    }

    /**
     * Reads the list for the current row and column size on the executor; a missing list becomes
     * an empty one, so mProgramInfoList is not null once the load has finished.
     */
    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mProgramInfoList = CoolledudDataManager.getInstance().getProgramInfoData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                if (mProgramInfoList == null) {
                    mProgramInfoList = new CoolledDataManager.ProgramInfoList();
                    mProgramInfoList.programInfoItems = new ArrayList<>();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.removeAll();
                        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                            List<CoolledDataManager.ProgramInfoItem> programInfoItems;
                            // Only the first PAGE_NUMBER items go into the adapter; for example
                            // with 23 stored items, 10 are shown and onLoadMore adds the rest.
                            if (mProgramInfoList.programInfoItems.size() > PAGE_NUMBER) {
                                programInfoItems = mProgramInfoList.programInfoItems.subList(0, PAGE_NUMBER);
                            } else {
                                programInfoItems = mProgramInfoList.programInfoItems;
                            }
                            mAdapter.addData(programInfoItems);
                        }
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });
            }
        });
    }

    /**
     * Merges the result left by an editor into the list. It checks DataCoolledudManager first and
     * uses the template manager only if the first has no result. The merge happens only once
     * mProgramInfoList has been set by getData.
     */
    private void checkData() {
        if (mProgramInfoList != null) {
            DeviceManager.CoolleduProgram coolleduProgram = null;
            CoolledDataManager.ProgramInfoItem programInfoItem = null;
            if (DataCoolledudManager.getInstance().getResultProgram() != null) {
                DataCoolledudManager.getInstance().getIndex();
                coolleduProgram = DataCoolledudManager.getInstance().getResultProgram();
                programInfoItem = DataCoolledudManager.getInstance().getProgramInfoItem();
            } else if (TemplateCoolledudThreeFourDataManager.getInstance().getResultProgram() != null) {
                TemplateCoolledudThreeFourDataManager.getInstance().getIndex();
                coolleduProgram = TemplateCoolledudThreeFourDataManager.getInstance().getResultProgram();
                programInfoItem = TemplateCoolledudThreeFourDataManager.getInstance().getProgramInfoItem();
            }
            // With an info item, the editor changed an existing program: it is updated in the
            // adapter and overwritten in storage under the same file key.
            if (coolleduProgram != null) {
                if (programInfoItem != null) {
                    mAdapter.setProgramWithFileAddress(programInfoItem.fileAddressKey, coolleduProgram);
                    CoolledudDataManager.saveData(programInfoItem.fileAddressKey, coolleduProgram);
                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkIsEmpty();
                    saveData();
                } else {
                    // Without an info item, the program is new: it is saved to a new file and put
                    // first in the list, ahead of all existing entries.
                    String fileAddressKey = CoolledudDataManager.getInstance().saveProgram(coolleduProgram);
                    CoolledDataManager.ProgramInfoItem newInfoItem = new CoolledDataManager.ProgramInfoItem();
                    newInfoItem.fileAddressKey = fileAddressKey;
                    newInfoItem.programType = coolleduProgram.programType;
                    List<CoolledDataManager.ProgramInfoItem> programInfoItemList = new ArrayList<>();
                    programInfoItemList.add(newInfoItem);
                    mAdapter.addProgramWithFileAddress(newInfoItem.fileAddressKey, coolleduProgram);
                    // A new list is built with the new entry first, and mProgramInfoList then gets
                    // a fresh ArrayList holding that order.
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        programInfoItemList.addAll(mProgramInfoList.programInfoItems);
                    }
                    mProgramInfoList.programInfoItems = new ArrayList<>();
                    mProgramInfoList.programInfoItems.addAll(programInfoItemList);
                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkIsEmpty();
                    saveData();
                }
            }
        }
        // Both managers are cleared after every resume, so a result is merged once and is not
        // added again on a later resume.
        TemplateCoolledudThreeFourDataManager.getInstance().clear();
        DataCoolledudManager.getInstance().clear();
    }


    /**
     * The item chosen last by onItemClick; saveKeyData reads its file key.
     */
    CoolledDataManager.ProgramInfoItem mProgramInfoItem;

    /**
     * Stores the chosen program's file key under the address key from the intent; nothing happens
     * if no item has been clicked.
     */
    private void saveKeyData() {
        if (mProgramInfoItem != null) {
            CoolleduDataManager.saveData(mDriveContentAddressKey, mProgramInfoItem.fileAddressKey);
        }
    }

    /**
     * For device types 20 and 22, drops the loaded list and the adapter's items, shows the loading
     * view and reloads. Other device types leave the list as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceType event) {
        CLog.i(TAG, "onEvent(DeviceManager.CheckDeviceType event)");
        // Until getData finishes, mProgramInfoList stays null, so getAllProgramInfoListSize
        // returns 0 and checkData merges nothing.
        if (event.deviceType == 20 || event.deviceType == 22) {
            if (mProgramInfoList != null) {
                mProgramInfoList = null;
            }
            if (!mAdapter.isEmpty()) {
                mAdapter.getDataSet().clear();
            }
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.VISIBLE);
            getData();
        }
    }

    /**
     * Reloads in the same way as the device type handler, but only when DEVICE_TYPE is 20 or 22
     * and the share result value is 7 or 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        if (DeviceManager.DEVICE_TYPE == 20 || DeviceManager.DEVICE_TYPE == 22) {
            if (event.value == 7 || event.value == 8) {
                if (mProgramInfoList != null) {
                    mProgramInfoList = null;
                }
                if (!mAdapter.isEmpty()) {
                    mAdapter.getDataSet().clear();
                }
                mBinding.contentLayout.setVisibility(View.GONE);
                mBinding.emptyLayout.setVisibility(View.GONE);
                mBinding.loadingLayout.setVisibility(View.VISIBLE);
                getData();
            }
        }
    }

    /**
     * Shows send progress, with the program number put into the formatted progress text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    /**
     * The notice dialog from response 8; it is held here so the delayed task can close it.
     */
    NoticeDialog mNoticeDialog;

    /**
     * Codes 1 and 2 call sendFailed, and 2 also shows a not-connected toast; code 3 stores the
     * chosen key and then calls sendSuccess; code 8 shows a notice dialog. Other codes only reach
     * the delayed cleanup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        if (event.response == 1) {
            sendFailed();
        } else if (event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            saveKeyData();
            sendSuccess();
        } else if (event.response == 8) {
            mNoticeDialog = NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // For every response, after 1500 ms the notice dialog is closed if it is open and the
        // progress dialog opened by onDriveStateChoose is dismissed.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNoticeDialog != null) {
                    if (mNoticeDialog.isShowing()) {
                        mNoticeDialog.dismiss();
                    }
                    mNoticeDialog = null;
                }
                dismissProgressDialog();
            }
        }, 1500);
    }


}
