/*
 * Shows the programs stored for the current row/column display size in a paged list, where the
 * user can select, edit, copy, reorder, delete and share them, and sends the selected ones to a
 * connected device. The full ordered list lives in mProgramInfoList, which getData loads on the
 * shared executor. The adapter holds only the rows paged in so far, and most edits change
 * mProgramInfoList, rebuild the adapter from it, then persist a copy through saveData. Editing
 * hands the chosen program to DataCoolledudManager or TemplateCoolledudThreeFourDataManager and
 * opens an editor activity; on the next onResume, checkData reads the result back from whichever
 * manager has one, saves it and clears both. Device progress and response events arrive over the
 * event bus on the main thread and drive the progress and notice dialogs.
 */
package com.dorvevo.led1248.light.coolledud;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.ProgramCoolledudFragmentBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.ProgramEditDescDialog;
import com.dorvevo.led1248.light.coolledm.ProgramFunctionDescDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.MainActivity;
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
 * Acts as the listener for the adapter's row, menu and long-press callbacks, the long-press
 * dialog's actions, its own buttons and the list's load-more trigger, so every list action ends up
 * in this class.
 */
public class ProgramCoolledudFragment extends BaseFragment implements
        CoolledudProgramAdapter.OnItemClickListener, CoolledudProgramAdapter.OnMenuClickListener,
        CoolledudProgramAdapter.OnItemLongClickListener, CoolledudProgramLongClickDialog.OnProgramLongClickListener,
        View.OnClickListener, OnLoadMoreListener {
    private static final String TAG = "ProgramCoolledudFragment";
    /**
     * Set in onAttach and cleared in onDetach; the text, animation and graffiti editors are
     * started with it as their context.
     */
    MainActivity mMainActivity;
    /**
     * The parent fragment, cast in onAttach, so this fragment must be nested in a fragment
     * implementing OnAddProgramListener or the cast throws ClassCastException; a click on the
     * empty layout is forwarded to it.
     */
    OnAddProgramListener mListener;
    ProgramCoolledudFragmentBinding mBinding;
    CoolledudProgramAdapter mAdapter;
    /**
     * Source of truth for order and content; the adapter may show only a prefix of it. getData
     * assigns it on an executor thread, and a share result event sets it to null until the reload
     * finishes.
     */
    CoolledDataManager.ProgramInfoList mProgramInfoList;
    FooterLoadMoreView mFooterLoadMoreView;

    /**
     * Created when a response of 8 arrives, and dismissed and cleared by the delayed runnable that
     * follows every response.
     */
    NoticeDialog mNoticeDialog;

    public static final String KEY = "ProgramCoolledudFragment_DATA_KEY_FOR_";

    /**
     * Page size for both the first load and each load-more step; with 25 stored items the adapter
     * grows to 10, then 20, then 25 rows.
     */
    private static final int PAGE_NUMBER = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMainActivity = ((MainActivity) getActivity());
        mListener = (OnAddProgramListener) getParentFragment();
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
        EventAgent.unregister(this);
        CLog.i(TAG, "onDetach");
    }

    /**
     * Runs checkData on every return to the fragment, so an edit finished in an editor activity is
     * applied here. On the first resume, getData may not have filled mProgramInfoList yet;
     * checkData then applies nothing, though it still clears both managers.
     */
    @Override
    public void onResume() {
        super.onResume();
        CLog.i(TAG, "onResume");
        checkData();
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.i(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ProgramCoolledudFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Must run after the binding exists, since every listener and the first data load go through
     * mBinding.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(manager);

        mFooterLoadMoreView = mBinding.rv.getLoadMoreFooterView();

        mAdapter = new CoolledudProgramAdapter();
        mBinding.rv.setOnLoadMoreListener(this);
        mBinding.rv.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setMenuClickListener(this);

        // Swiping and drag start on long press are turned off in the callback, which leaves long
        // press free for onItemLongClick; the helper is still attached and handed to the adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(false);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(itemTouchHelper);

        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);

        mBinding.emptyLayout.setOnClickListener(this);

        // Loads asynchronously; rows appear only after the background read posts back to the UI
        // thread.
        getData();
    }

    @Override
    public void onLoadMore() {
        // Loads a page only if the footer allows it and stored items outnumber adapter rows; with
        // 25 stored and 20 shown a page is loaded, with 20 of 20 the footer shows the end.
        if (mFooterLoadMoreView.canLoadMore() && getAllProgramInfoListSize() > mAdapter.getItemCount()) {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
            loadMore();
        } else {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
        }
    }

    private void loadMore() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Remaining items, capped at one page: 25 stored and 20 shown gives size 5 and
                // subList(20, 25); 40 stored and 10 shown takes subList(10, 20). subList returns a
                // view of mProgramInfoList, not a copy.
                int size = getAllProgramInfoListSize() - mAdapter.getItemCount();

                final List<CoolledDataManager.ProgramInfoItem> programInfoItems;
                if (size < PAGE_NUMBER)
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + size);
                else
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + PAGE_NUMBER);

                FragmentActivity activity = getActivity();
                // If the fragment lost its activity while the slice was taken, the page is dropped
                // and the footer keeps its LOADING status.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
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

    @Override
    public void onItemClick(int position) {
        // Only records the tapped position in the adapter; the description dialog is shown only
        // while ProgramFunctionDescDialog.isFirstShow() reports false.
        mAdapter.setClickIndex(position);
        if (!ProgramFunctionDescDialog.isFirstShow()) {
            ProgramFunctionDescDialog.show(getContext());
        }
    }

    @Override
    public void onChooseError(String errorString) {
        CoolLED.toastSafe(errorString);
    }

    @Override
    public void onItemEditClick(int index) {
        // Both managers are cleared first, so that on return checkData sees only the result of
        // this edit.
        TemplateCoolledudThreeFourDataManager.getInstance().clear();
        DataCoolledudManager.getInstance().clear();
        CoolledDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(index);
        DeviceManager.CoolleduProgram program = mAdapter.getProgram(programInfoItem);
        // A templateType above zero marks a template program; a positive value other than
        // TYPE_THREE or TYPE_FOUR opens no editor at all.
        if (program.templateType > 0) { //是模板
            if (program.templateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                TemplateCoolledudThreeFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolledudThreeFourDataManager.getInstance().setIndex(index);
                TemplateCoolledudThreeFourDataManager.getInstance().setProgram(program);
                TemplateCoolledudThreeActivity.start(getActivity());
            } else if (program.templateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
                TemplateCoolledudThreeFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolledudThreeFourDataManager.getInstance().setIndex(index);
                TemplateCoolledudThreeFourDataManager.getInstance().setProgram(program);
                TemplateCoolledudFourActivity.start(getActivity());
            }
        } else {  //不是模板
            // Only the first combined program picks the editor, so combinePrograms must not be
            // empty or get(0) throws. Types 3, 2 and 1 match the text, animation and graffiti
            // casts below, and any other type opens nothing.
            DeviceManager.CoolleduCombineProgram program1 = program.combinePrograms.get(0);
            if (program1.getType() == 3) {
                DataCoolledudManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolledudManager.getInstance().mIndex = index;
                DataCoolledudManager.getInstance().setProgram(program);
                DataCoolledudManager.getInstance().setTextCombineProgram((DeviceManager.CoolleduTextCombineProgram) program1);
                TextProgramCoolledudActivity.start(mMainActivity, index, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (program1.getType() == 2) {
                DataCoolledudManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolledudManager.getInstance().mIndex = index;
                DataCoolledudManager.getInstance().setProgram(program);
                DataCoolledudManager.getInstance().setAnimationCombineProgram((DeviceManager.CoolleduAnimationCombineProgram) program1);
                // The animation editor is given the index negated, while the text and graffiti
                // editors get it unchanged.
                AnimationCoolledudActivity.start(mMainActivity, -index, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (program1.getType() == 1) {
                DataCoolledudManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolledudManager.getInstance().mIndex = index;
                DataCoolledudManager.getInstance().setProgram(program);
                DataCoolledudManager.getInstance().setGraffitiCombineProgram((DeviceManager.CoolleduGraffitiCombineProgram) program1);
                GraffitiCoolledudActivity.start(mMainActivity, index, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            }
        }
    }

    @Override
    public void onItemDeleteClick(int index) {
        // The adapter index is used directly on mProgramInfoList; this works because the adapter
        // rows are a prefix of that list in the same order. The program's stored data is removed
        // by its key before the entry leaves the list.
        CoolledDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(index);
        CoolledudDataManager.removeData(programInfoItem.fileAddressKey);

        mProgramInfoList.programInfoItems.remove(index);

        // Rebuilding from the full list puts every stored item into the adapter, not only the
        // pages loaded so far.
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.getSelectedPrograms();
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps only the stored list, with no save here; pressing cancel or confirm ends edit mode
        // and calls saveData, which persists the new order.
        Collections.swap(mProgramInfoList.programInfoItems, fromPosition, toPosition);
        checkIsEmpty();
    }

    @Override
    public void onItemCopied(int index, DeviceManager.CoolleduProgram program) {
        // Writes the program under a new key before it is added to the list.
        String fileAddressKey = CoolledudDataManager.getInstance().saveProgram(program);
        // A failed save gives a null key, and no copy is added.
        if (fileAddressKey == null)
            return;

        CoolledDataManager.ProgramInfoItem programInfoItem = new CoolledDataManager.ProgramInfoItem(fileAddressKey, program.programType);

        // With 5 items, index 2 puts the copy at position 2 and moves the original to 3; index 4
        // appends the copy at position 5; a larger index adds no entry to the list.
        if (index < mProgramInfoList.programInfoItems.size() - 1)
            mProgramInfoList.programInfoItems.add(index, programInfoItem);
        else if (index == mProgramInfoList.programInfoItems.size() - 1)
            mProgramInfoList.programInfoItems.add(programInfoItem);

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemToTop(int index) {
        // Moves the item to the front: with [A, B, C], index 2 gives [C, A, B].
        CoolledDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(index);
        mProgramInfoList.programInfoItems.remove(index);
        mProgramInfoList.programInfoItems.add(0, programInfoItem);

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemToBottom(int index) {
        // Moves the item to the end: with [A, B, C], index 0 gives [B, C, A].
        CoolledDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(index);
        mProgramInfoList.programInfoItems.remove(index);
        mProgramInfoList.programInfoItems.add(programInfoItem);

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemLongClick(int index, DeviceManager.CoolleduProgram program) {
        // The dialog passes the same index and program back through the onItemLongClick callbacks
        // below.
        CoolledudProgramLongClickDialog.showDialog(getActivity(), index, program, this);
    }

    @Override
    public void onItemLongClickEdit(int index, DeviceManager.CoolleduProgram program) {
        onItemEditClick(index);
    }

    @Override
    public void onItemLongClickDelete(int index, DeviceManager.CoolleduProgram program) {
        onItemDeleteClick(index);
    }

    @Override
    public void onItemLongClickCopied(int index, DeviceManager.CoolleduProgram program) {
        // The copy starts unselected with selectedNumber -1, so it does not take over the
        // original's selection state.
        DeviceManager.CoolleduProgram programCopy = program.copy();
        programCopy.isSelected = false;
        programCopy.selectedNumber = -1;

        onItemCopied(index, programCopy); // 更改完成后 保存
    }

    @Override
    public void onItemLongClickToTop(int index, DeviceManager.CoolleduProgram program) {
        onItemToTop(index);
    }

    @Override
    public void onItemLongClickShare(int index, DeviceManager.CoolleduProgram program) {
        // Only animation (type 2) and graffiti (type 1) programs are shared; any other type does
        // nothing.
        if ((program.programType == 2)) {
            DeviceManager.CoolleduAnimationCombineProgram programItem = (DeviceManager.CoolleduAnimationCombineProgram) program.combinePrograms.get(0);
            List<DrawView.AnimationData> animationDataList = new ArrayList<>();
            // Nothing is shared when the animation has no frame list; otherwise each frame's draw
            // items become one AnimationData.
            if (programItem.animationItem.animationProgramContent.mListDrawItems != null) {
                for (List<DrawView.DrawItem> list : programItem.animationItem.animationProgramContent.mListDrawItems) {
                    animationDataList.add(new DrawView.AnimationData(list));
                }
                // The speed is passed as 1000 minus the stored value, so a stored speed of 200 is
                // shared as 800.
                SharedAnimationManager.getInstance().shareAnimation(animationDataList, 1000 - programItem.animationItem.animationProgramContent.speed);
            }
        } else if ((program.programType == 1)) {
            DeviceManager.CoolleduGraffitiCombineProgram programItem = (DeviceManager.CoolleduGraffitiCombineProgram) program.combinePrograms.get(0);
            SharedAnimationManager.getInstance().shareGraffiti(programItem.graffitiItem.graffitiProgramContent.mDrawItems,
                    programItem.graffitiItem.graffitiProgramContent.mode,
                    programItem.graffitiItem.graffitiProgramContent.speed,
                    programItem.graffitiItem.graffitiProgramContent.stayTime);
        }
    }

    @Override
    public void onClick(View v) {
        // Send needs at least one selected program and a connected device. It shows the progress
        // dialog and posts the programs as an event, and the outcome comes back later as a
        // ResponseEvent.
        switch (v.getId()) {
            case R.id.empty_layout:
                mListener.onAddProgramClick();
                break;
            case R.id.send_btn:
                List<DeviceManager.CoolleduProgram> selectedPrograms = mAdapter.getSelectedPrograms();

                if (selectedPrograms != null && selectedPrograms.size() > 0) {

                    if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                        showProgressDialog(null, null, false, false);

                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(selectedPrograms));
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_program_first));
                }
                break;
            // Cancel and confirm do the same thing: both leave edit mode and save the current
            // order, so cancel does not undo moves made while editing.
            case R.id.cancel_btn:
            case R.id.confirm_btn:
                mAdapter.setEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);

                checkIsEmpty();

                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Edit mode is toggled only when the adapter has rows; otherwise a tip is shown. Either way
     * the edit description dialog appears while ProgramEditDescDialog.isFirstShow() reports false.
     */
    public void showEdit(boolean show) {
        if (!mAdapter.isEmpty()) {
            mAdapter.setEdit(show);
            if (show) {
                mBinding.sendBtn.setVisibility(View.GONE);
                mBinding.editLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
            }
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_content_tip));
        }
        if (!ProgramEditDescDialog.isFirstShow()) {
            ProgramEditDescDialog.show(getContext());
        }
    }

    /**
     * Decides by adapter rows, not by the stored list, and hides the loading layout in both
     * branches, which ends the loading state a share result event sets.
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

    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    /**
     * Returns 0 when the list or its items are null, so callers can compare it with the adapter
     * count without their own null checks.
     */
    private int getAllProgramInfoListSize() {
        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0)
            return mProgramInfoList.programInfoItems.size();
        else
            return 0;
    }

    /**
     * Runs on the shared executor. A null or empty list clears the stored list for the current
     * row/column size instead of writing an empty one. A copy of mProgramInfoList is taken when
     * the task is submitted, and the task saves that copy.
     */
    private void saveData() {
        // The copy is made on the calling thread before submission, so later edits to
        // mProgramInfoList cannot change what the background task writes. The items themselves are
        // shared.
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
                    // Stored under the current row and column, so each display size keeps its own
                    // list.
                    CoolledudDataManager.getInstance().saveProgramInfoList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, snapshot);
                } else {
                    CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList null");
                    CoolledudDataManager.getInstance().clearAllProgramInfoList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                }
            }
        });
    }

    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread; a null result from storage is replaced with an empty
                // list, so later code can use programInfoItems directly.
                mProgramInfoList = CoolledudDataManager.getInstance().getProgramInfoData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                if (mProgramInfoList == null) {
                    mProgramInfoList = new CoolledDataManager.ProgramInfoList();
                    mProgramInfoList.programInfoItems = new ArrayList<CoolledDataManager.ProgramInfoItem>();
                }
                FragmentActivity activity = getActivity();
                // With no activity the data is still kept in mProgramInfoList, but the view is not
                // updated.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.removeAll();
                        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                            // Only the first page goes into the adapter: 23 stored items give
                            // subList(0, 10), 7 stored items are added whole. Later pages come
                            // through onLoadMore.
                            List<CoolledDataManager.ProgramInfoItem> programInfoItems = (mProgramInfoList.programInfoItems.size() > PAGE_NUMBER * 1) ? mProgramInfoList.programInfoItems.subList(0, PAGE_NUMBER * 1) : mProgramInfoList.programInfoItems;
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
     * Applies a result left by an editor: DataCoolledudManager wins over the template manager when
     * both hold one. An existing entry is overwritten under its key; a new program is saved and
     * placed first.
     */
    private void checkData() {
        if (mProgramInfoList != null) {
            DeviceManager.CoolleduProgram program = null;
            CoolledDataManager.ProgramInfoItem programInfoItem = null;
            if (DataCoolledudManager.getInstance().getResultProgram() != null) {
                DataCoolledudManager.getInstance().getIndex();
                program = DataCoolledudManager.getInstance().getResultProgram();
                programInfoItem = DataCoolledudManager.getInstance().getProgramInfoItem();
            } else if (TemplateCoolledudThreeFourDataManager.getInstance().getResultProgram() != null) {
                TemplateCoolledudThreeFourDataManager.getInstance().getIndex();
                program = TemplateCoolledudThreeFourDataManager.getInstance().getResultProgram();
                programInfoItem = TemplateCoolledudThreeFourDataManager.getInstance().getProgramInfoItem();
            }

            if (program != null) {
                if (programInfoItem != null) {
                    // The edited program has a file key, so the adapter's row and the stored file
                    // are replaced under that same key, and the list order is kept.
                    mAdapter.setProgramWithFileAddress(programInfoItem.fileAddressKey, program);

                    CoolledudDataManager.saveData(programInfoItem.fileAddressKey, program);

                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();

                    checkIsEmpty();

                    saveData();

                } else {
                    // A new program gets a fresh key and is put in front of all existing items:
                    // [A, B] becomes [N, A, B].
                    String fileAddressKey = CoolledudDataManager.getInstance().saveProgram(program);

                    CoolledDataManager.ProgramInfoItem programInfoItem1 = new CoolledDataManager.ProgramInfoItem();
                    programInfoItem1.fileAddressKey = fileAddressKey;
                    programInfoItem1.programType = program.programType;

                    List<CoolledDataManager.ProgramInfoItem> programInfoItemList = new ArrayList<>();
                    programInfoItemList.add(programInfoItem1);

                    mAdapter.addProgramWithFileAddress(programInfoItem1.fileAddressKey, program);

                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        programInfoItemList.addAll(mProgramInfoList.programInfoItems);
                    }

                    // mProgramInfoList gets a new ArrayList holding the combined items, which the
                    // adapter is then rebuilt from.
                    mProgramInfoList.programInfoItems = new ArrayList<CoolledDataManager.ProgramInfoItem>();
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
        // Both managers are cleared whether or not a result was applied, so each result is applied
        // at most once.
        TemplateCoolledudThreeFourDataManager.getInstance().clear();
        DataCoolledudManager.getInstance().clear();
    }

    /**
     * Called after the device confirms a send, to persist the current list.
     */
    private void saveSendSuccessPrograms() {
        // 发送成功 保存
        saveData();
    }

    /**
     * Reloads from storage when this event is posted, which also resets the adapter to the first
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdageFromDriveEditPageEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        // Acts only for device type 0x18 with result values 7 or 8. It drops the in-memory list
        // and rows, shows the loading layout, and reloads; checkIsEmpty hides the loading layout
        // once the data arrives.
        if (DeviceManager.DEVICE_TYPE == 0x18 && (event.value == 7 || event.value == 8)) {
            if (mProgramInfoList != null) {
                mProgramInfoList = null;
            }

            if (!mAdapter.isEmpty()) {
                mAdapter.removeAll();
                mAdapter.notifyDataSetChanged();
            }

            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.VISIBLE);

            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Progress is shown only while the fragment is visible, with the program number in the
        // message.
        if (isVisible()) {
            sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Handled only while visible. Responses 1 and 2 mark the send as failed (2 also reports no
        // connection), 3 marks success and saves, 8 shows a notice dialog, and any other value
        // only gets the delayed cleanup below.
        if (isVisible()) {
            if (event.response == 1) {
                sendFailed();
            } else if (event.response == 2) {
                sendFailed();
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == 3) {
                sendSuccess();
                // 发送成功 保存
                saveSendSuccessPrograms();
            } else if (event.response == 8) {
                mNoticeDialog = NoticeDialog.showDialog(getContext(), R.string.device_connected_but_closed, false, true);
            }
            // 1.5 seconds after any handled response, the notice dialog and the progress dialog
            // are both dismissed.
            getView().postDelayed(new Runnable() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceType event) {

    }

    /**
     * Posting an instance makes this fragment reload its list from storage.
     */
    public static class UpdageFromDriveEditPageEvent {

    }

    /**
     * Implemented by the parent fragment; called when the user taps the empty layout.
     */
    public interface OnAddProgramListener {
        void onAddProgramClick();
    }
}
