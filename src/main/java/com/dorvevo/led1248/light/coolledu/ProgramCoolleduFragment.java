/*
 * Shows the saved LED programs for the current device's row and column size as a paged list, and
 * lets the user select, send, edit, copy, reorder, share and delete them. getData loads the full
 * ProgramInfoList on the shared executor and hands the first page of eight to the adapter;
 * onLoadMore adds further pages of up to eight. Editing passes the chosen program to an editor
 * screen through one of four singleton data managers. When the fragment resumes, checkData reads
 * the editor's result back from those managers. Each change to the list is written back by
 * saveData on the executor. Event-bus handlers reload the list when the device size changes, and
 * show send progress and send results.
 */
package com.dorvevo.led1248.light.coolledu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.ProgramCoolleduFragmentBinding;
import com.dorvevo.led1248.light.CoolledDataManager.ProgramInfoItem;
import com.dorvevo.led1248.light.CoolledDataManager.ProgramInfoList;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.ProgramEditDescDialog;
import com.dorvevo.led1248.light.coolledm.ProgramFunctionDescDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduAnimationCombineProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduCombineProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduGraffitiCombineProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgram;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduProgramDataEvent;
import com.dorvevo.led1248.light.device.DeviceManager.CoolleduTextCombineProgram;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView.AnimationData;
import com.dorvevo.led1248.widget.DrawView.DrawItem;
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
 * Acts as the listener for every adapter callback, the long-press dialog, the buttons and the
 * load-more footer, so all user actions on the list come back to this one class.
 */
public class ProgramCoolleduFragment extends BaseFragment implements CoolleduProgramAdapter.OnItemClickListener, CoolleduProgramAdapter.OnMenuClickListener,
        CoolleduProgramAdapter.OnItemLongClickListener, CoolleduProgramLongClickDialog.OnProgramLongClickListener, View.OnClickListener, OnLoadMoreListener {
    private static final String TAG = "ProgramCoolleduFragment";
    /**
     * Public prefix string that other classes can reach; the methods here do not read it.
     */
    public static final String KEY = "ProgramCoolLEDUFragment_DATA_KEY_FOR_";
    /**
     * Preference keys that persist the row and column count of the last device seen, so a size
     * change can be detected across app restarts.
     */
    private static final String LAST_DEVICE_ROW_KEY = "ProgramCoolLEDUFragment_LAST_DEVICE_ROW_KEY";
    private static final String LAST_DEVICE_COLUMN_KEY = "ProgramCoolLEDUFragment_LAST_DEVICE_COLUMN_KEY";
    /**
     * Page size: getData shows at most this many items at first, and each loadMore call adds at
     * most this many.
     */
    private static final int PAGE_NUMBER = 8;

    ProgramCoolleduFragmentBinding mBinding;
    CoolleduProgramAdapter mAdapter;
    OnAddProgramListener mListener;
    MainActivity mMainActivity;
    /**
     * Full list of stored program entries for the current device size. The adapter may hold only a
     * leading part of it, or all of it after an edit, copy, move or delete rebuilds the adapter
     * from this list.
     */
    ProgramInfoList mProgramInfoList;
    /**
     * -1 means no size has been stored yet, which never equals a real row or column, so the first
     * CheckDeviceType event for a listed type is treated as a new device.
     */
    int mLastDeviceROW = -1;
    int mLastDeviceCOLUMN = -1;
    FooterLoadMoreView mFooterLoadMoreView;

    public interface OnAddProgramListener {
        void onAddProgramClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The hosting activity must be a MainActivity, or the cast throws ClassCastException; the
        // reference is used to start the text, animation and graffiti editors.
        mMainActivity = (MainActivity) getActivity();
        // The parent fragment is expected to implement OnAddProgramListener, otherwise the cast
        // throws; the empty-state click is forwarded to it.
        mListener = (OnAddProgramListener) getParentFragment();

        // Registered here and unregistered in onDetach, so the @Subscribe handlers below only run
        // while the fragment is attached.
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

    @Override
    public void onResume() {
        super.onResume();
        CLog.i(TAG, "onResume");

        // Picks up any program that an editor screen left in the data managers while this fragment
        // was in the background.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the last stored device size before any CheckDeviceType event can arrive; both
        // values read as -1 when nothing has been stored yet.
        mLastDeviceROW = CoolLED.getInstance().readInt(LAST_DEVICE_ROW_KEY, -1);
        mLastDeviceCOLUMN = CoolLED.getInstance().readInt(LAST_DEVICE_COLUMN_KEY, -1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ProgramCoolleduFragmentBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Builds the vertical list with the load-more footer and wires the adapter callbacks. It also
     * starts the first data load, so this must run after mBinding is inflated.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(linearLayoutManager);
        mFooterLoadMoreView = mBinding.rv.getLoadMoreFooterView();

        mAdapter = new CoolleduProgramAdapter();
        mBinding.rv.setOnLoadMoreListener(this);
        mBinding.rv.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setMenuClickListener(this);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // Long-press drag and swiping are both turned off in the callback; the helper is still
        // attached and handed to the adapter through setTouchHelper.
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(touchHelper);

        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.emptyLayout.setOnClickListener(this);

        getData();
    }

    /**
     * Loads another page only when the footer allows it and the full list has more entries than
     * the adapter holds; otherwise it marks the footer as finished.
     */
    @Override
    public void onLoadMore() {
        if ((mFooterLoadMoreView.canLoadMore()) &&
                getAllProgramInfoListSize() > mAdapter.getItemCount()) {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
            loadMore();
        } else {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
        }
    }

    /**
     * Adds the next page on the executor. Example: with 20 stored entries and 8 shown, gap is 12,
     * which is not below 8, so entries 8 to 15 are added. On the next call gap is 4, so entries 16
     * to 19 are added.
     */
    private void loadMore() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                int gap = getAllProgramInfoListSize() - mAdapter.getItemCount();
                final List<ProgramInfoItem> pageItems;
                if (gap < PAGE_NUMBER) {
                    // subList returns a view backed by mProgramInfoList, so its content depends on
                    // that list staying unchanged until addData copies or stores it.
                    pageItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + gap);
                } else {
                    pageItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + PAGE_NUMBER);
                }

                FragmentActivity activity = getActivity();
                // If the fragment has lost its activity, the page is not delivered and the adapter
                // keeps its current items.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sets the footer to the same status that getData sets after the first
                        // page, before the new items are added.
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.addData(pageItems);
                        mAdapter.notifyDataSetChanged();

                        checkIsEmpty();
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // A tap only records the tapped index in the adapter. The function-description dialog
        // opens whenever isFirstShow() returns false.
        mAdapter.setClickIndex(position);
        if (!ProgramFunctionDescDialog.isFirstShow()) {
            ProgramFunctionDescDialog.show(getContext());
        }
    }

    @Override
    public void onChooseError(String errorMsg) {
        CoolLED.toastSafe(errorMsg);
    }

    /**
     * Opens the editor that matches the program, passing the entry, its list position and the
     * program through a singleton manager; checkData reads the result back on the next resume.
     */
    @Override
    public void onItemEditClick(int position) {
        // All four managers are cleared first, so a result left in another manager cannot be taken
        // by checkData in place of this edit's result.
        TemplateCoolleduTwoDataManager.getInstance().clear();
        TemplateCoolleduThreeFourDataManager.getInstance().clear();
        TemplateCoolleduFiveSixDataManager.getInstance().clear();
        DataCoolleduManager.getInstance().clear();

        ProgramInfoItem programInfoItem = mAdapter.getItem(position);

        CoolleduProgram coolleduProgram = mAdapter.getProgram(programInfoItem);
        // A positive templateType selects a template editor. Types three and four share one
        // manager, and types five and six share another; each type opens its own activity. A type
        // that matches none of the five opens nothing.
        if (coolleduProgram.templateType > 0) {
            if (coolleduProgram.templateType == TemplateCoolleduActivity.TemplateItem.TYPE_TWO) {
                TemplateCoolleduTwoDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolleduTwoDataManager.getInstance().setIndex(position);
                TemplateCoolleduTwoDataManager.getInstance().setProgram(coolleduProgram);
                TemplateCoolleduTwoActivity.start(getActivity());
            } else if (coolleduProgram.templateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
                TemplateCoolleduThreeFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolleduThreeFourDataManager.getInstance().setIndex(position);
                TemplateCoolleduThreeFourDataManager.getInstance().setProgram(coolleduProgram);
                TemplateCoolleduThreeActivity.start(getActivity());
            } else if (coolleduProgram.templateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
                TemplateCoolleduThreeFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolleduThreeFourDataManager.getInstance().setIndex(position);
                TemplateCoolleduThreeFourDataManager.getInstance().setProgram(coolleduProgram);
                TemplateCoolleduFourActivity.start(getActivity());
            } else if (coolleduProgram.templateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
                TemplateCoolleduFiveSixDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolleduFiveSixDataManager.getInstance().setIndex(position);
                TemplateCoolleduFiveSixDataManager.getInstance().setProgram(coolleduProgram);
                TemplateCoolleduFiveActivity.start(getActivity());
            } else if (coolleduProgram.templateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
                TemplateCoolleduFiveSixDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateCoolleduFiveSixDataManager.getInstance().setIndex(position);
                TemplateCoolleduFiveSixDataManager.getInstance().setProgram(coolleduProgram);
                TemplateCoolleduSixActivity.start(getActivity());
            }
        } else {
            //starting activity should according to program type
            CoolleduCombineProgram coolleduCombineProgram = coolleduProgram.combinePrograms.get(0);
            if (coolleduCombineProgram.getType() == 3) {
                DataCoolleduManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolleduManager.getInstance().mIndex = position;
                DataCoolleduManager.getInstance().setProgram(coolleduProgram);
                DataCoolleduManager.getInstance().setTextCombineProgram((CoolleduTextCombineProgram) coolleduCombineProgram);
                TextProgramCoolleduActivity.start(mMainActivity, position, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (coolleduCombineProgram.getType() == 2) {
                DataCoolleduManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolleduManager.getInstance().mIndex = position;
                DataCoolleduManager.getInstance().setProgram(coolleduProgram);
                DataCoolleduManager.getInstance().setAnimationCombineProgram((CoolleduAnimationCombineProgram) coolleduCombineProgram);
                // Unlike the text and graffiti branches, the animation editor receives the
                // position negated; for example, position 4 is passed as -4.
                AnimationCoolleduActivity.start(mMainActivity, -position, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (coolleduCombineProgram.getType() == 1) {
                DataCoolleduManager.getInstance().setProgramInfoItem(programInfoItem);
                DataCoolleduManager.getInstance().mIndex = position;
                DataCoolleduManager.getInstance().setProgram(coolleduProgram);
                DataCoolleduManager.getInstance().setGraffitiCombineProgram((CoolleduGraffitiCombineProgram) coolleduCombineProgram);
                GraffitiCoolleduActivity.start(mMainActivity, position, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            }
        }
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The key is read from the adapter item, while the removal below uses the same index in
        // mProgramInfoList. This relies on both lists having the same order up to that index.
        CoolleduDataManager.removeData(mAdapter.getItem(position).fileAddressKey);
        mProgramInfoList.programInfoItems.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        // The return value is not used; the call is made after the reload and before the adapter
        // is notified.
        mAdapter.getSelectedPrograms();
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mProgramInfoList.programInfoItems, fromPosition, toPosition);
        checkIsEmpty();
        saveData();
    }

    /**
     * Stores the copy as a new file and inserts a new entry for it, keyed by the returned file key
     * and the program type.
     */
    @Override
    public void onItemCopied(int position, CoolleduProgram program) {
        String fileAddressKey = CoolleduDataManager.getInstance().saveProgram(program);
        // A failed save gives a null key, and no copy is added.
        if (fileAddressKey == null) {
            return;
        }
        ProgramInfoItem programInfoItem = new ProgramInfoItem(fileAddressKey, program.programType);

        // Example with 3 entries: copying index 1 inserts the copy at index 1 and moves the
        // original to index 2. Copying the last entry (index 2) appends the copy at index 3, after
        // the original.
        if (position < (mProgramInfoList.programInfoItems.size() - 1)) {
            mProgramInfoList.programInfoItems.add(position, programInfoItem);
        } else if (position == (mProgramInfoList.programInfoItems.size() - 1)) {
            mProgramInfoList.programInfoItems.add(programInfoItem);
        }

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(0, programInfoItem);

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(programInfoItem);

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemLongClick(int position, CoolleduProgram program) {
        CoolleduProgramLongClickDialog.showDialog(getActivity(), position, program, this);
    }

    @Override
    public void onItemLongClickEdit(int position, CoolleduProgram program) {
        onItemEditClick(position);
    }

    @Override
    public void onItemLongClickDelete(int position, CoolleduProgram program) {
        onItemDeleteClick(position);
    }

    @Override
    public void onItemLongClickCopied(int position, CoolleduProgram program) {
        CoolleduProgram coy = program.copy();
        coy.isSelected = false;
        coy.selectedNumber = -1;

        onItemCopied(position, coy);
    }

    @Override
    public void onItemLongClickToTop(int position, CoolleduProgram program) {
        onItemToTop(position);
    }

    /**
     * Shares only program types 2 and 1; any other type does nothing. Both branches read the first
     * combined program.
     */
    @Override
    public void onItemLongClickShare(int position, CoolleduProgram program) {
        if (program.programType == 2) {
            CoolleduAnimationCombineProgram animationCombineProgram = (CoolleduAnimationCombineProgram) program.combinePrograms.get(0);
            List<AnimationData> animations = new ArrayList<>();
            // Each list of draw items becomes one animation frame. If the frame lists are null,
            // nothing is shared.
            if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null) {
                for (List<DrawItem> drawItems : animationCombineProgram.animationItem.animationProgramContent.mListDrawItems) {
                    AnimationData data = new AnimationData(drawItems);
                    animations.add(data);
                }
                // The speed is passed as 1000 minus the stored speed; for example, a stored speed
                // of 200 is passed as 800.
                SharedAnimationManager.getInstance().shareAnimation(animations, (1000 - animationCombineProgram.animationItem.animationProgramContent.speed));
            }
        } else if (program.programType == 1) {
            CoolleduGraffitiCombineProgram graffitiCombineProgram = (CoolleduGraffitiCombineProgram) program.combinePrograms.get(0);
            SharedAnimationManager.getInstance().shareGraffiti(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems,
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode, graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed,
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn:
                // Sending needs at least one selected program and a connected device. It shows a
                // blocking progress dialog and posts the programs on the event bus; the
                // ResponseEvent handler dismisses the dialog later.
                List<CoolleduProgram> coolleduPrograms = mAdapter.getSelectedPrograms();
                if (coolleduPrograms != null && coolleduPrograms.size() > 0) {
                    if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                        showProgressDialog(null, null, false, false);
                        EventAgent.post(new CoolleduProgramDataEvent(coolleduPrograms));
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_program_first));
                }
                break;
            case R.id.cancel_btn:
            // Cancel and confirm take the same path: they leave edit mode, restore the send button
            // and save the current order.
            case R.id.confirm_btn:
                mAdapter.setEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsEmpty();
                saveData();
                break;
            case R.id.empty_layout:
                mListener.onAddProgramClick();
                break;
        }
    }

    /**
     * Called from outside this class to enter or leave edit mode; an empty adapter only produces a
     * toast. The edit-description dialog opens whenever isFirstShow() returns false, whichever
     * branch ran.
     */
    public void showEdit(boolean isShow) {
        if (!mAdapter.isEmpty()) {
            mAdapter.setEdit(isShow);
            if (isShow) {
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
     * Decides on the adapter's count, not on the full list size. Both branches hide the loading
     * layout that the device-change handlers show.
     */
    private void checkIsEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
        }
    }

    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    /**
     * Returns 0 when the list or its items are null, so callers can compare it with the adapter
     * count without null checks.
     */
    private int getAllProgramInfoListSize() {
        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
            return mProgramInfoList.programInfoItems.size();
        }
        return 0;
    }

    /**
     * Storage is keyed by the current device row and column. An empty or null list clears the
     * stored list instead of saving an empty one. A copy of mProgramInfoList is taken when the task
     * is submitted, and the task saves that copy.
     */
    private void saveData() {
        final ProgramInfoList snapshot;
        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
            snapshot = new ProgramInfoList();
            snapshot.programInfoItems = new ArrayList<>(mProgramInfoList.programInfoItems);
        } else {
            snapshot = null;
        }
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (snapshot != null) {
                    CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList not null");
                    CoolleduDataManager.getInstance().saveProgramInfoList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, snapshot);
                } else {
                    CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList null");
                    CoolleduDataManager.getInstance().clearAllProgramInfoList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                }
            }
        });
    }

    /**
     * Reads the stored list for the current row and column on the executor. The field is assigned
     * on that thread, and the adapter is filled on the UI thread.
     */
    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                //when come in,get data here
                mProgramInfoList = CoolleduDataManager.getInstance().getProgramInfoData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                // When nothing is stored for this size, an empty list is used, so later edits and
                // copies always have a list to add to.
                if (mProgramInfoList == null) {
                    mProgramInfoList = new ProgramInfoList();
                    mProgramInfoList.programInfoItems = new ArrayList<>();
                }

                FragmentActivity activity = getActivity();
                // The field stays assigned even when the activity is gone, so a later checkData
                // can still use the loaded list.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        //show data to UI but if getAllProgramInfoListSize() > PAGE_NUMBER
                        //just show page number data
                        mAdapter.removeAll();
                        // Example: with 13 stored entries the adapter gets entries 0 to 7, and
                        // onLoadMore supplies the other 5 as the user scrolls.
                        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                            List<ProgramInfoItem> pageItems;
                            if (mProgramInfoList.programInfoItems.size() > PAGE_NUMBER) {
                                pageItems = mProgramInfoList.programInfoItems.subList(0, PAGE_NUMBER);
                            } else {
                                pageItems = mProgramInfoList.programInfoItems;
                            }
                            mAdapter.addData(pageItems);
                        }
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });
            }
        });
    }

    /**
     * Applies an editor's result on resume. The managers are checked in a fixed order (plain data,
     * then templates two, three/four, five/six), and the first non-null result wins. While getData
     * has not yet filled mProgramInfoList, nothing is applied.
     */
    private void checkData() {
        if (mProgramInfoList != null) {
            ProgramInfoItem programInfoItem = null;
            //check any add view or edit program
            CoolleduProgram coolleduProgram = DataCoolleduManager.getInstance().getResultProgram();
            if (coolleduProgram != null) {
                DataCoolleduManager.getInstance().getIndex();
                coolleduProgram = DataCoolleduManager.getInstance().getResultProgram();
                programInfoItem = DataCoolleduManager.getInstance().getProgramInfoItem();
            } else if (TemplateCoolleduTwoDataManager.getInstance().getResultProgram() != null) {
                TemplateCoolleduTwoDataManager.getInstance().getIndex();
                coolleduProgram = TemplateCoolleduTwoDataManager.getInstance().getResultProgram();
                programInfoItem = TemplateCoolleduTwoDataManager.getInstance().getProgramInfoItem();
            } else if (TemplateCoolleduThreeFourDataManager.getInstance().getResultProgram() != null) {
                TemplateCoolleduThreeFourDataManager.getInstance().getIndex();
                coolleduProgram = TemplateCoolleduThreeFourDataManager.getInstance().getResultProgram();
                programInfoItem = TemplateCoolleduThreeFourDataManager.getInstance().getProgramInfoItem();
            } else if (TemplateCoolleduFiveSixDataManager.getInstance().getResultProgram() != null) {
                TemplateCoolleduFiveSixDataManager.getInstance().getIndex();
                coolleduProgram = TemplateCoolleduFiveSixDataManager.getInstance().getResultProgram();
                programInfoItem = TemplateCoolleduFiveSixDataManager.getInstance().getProgramInfoItem();
            }

            if (coolleduProgram != null) {
                // An existing entry means the program was edited. Its file is overwritten under
                // the same key, and the adapter is refilled with the full list.
                if (programInfoItem != null) {
                    mAdapter.setProgramWithFileAddress(programInfoItem.fileAddressKey, coolleduProgram);
                    CoolleduDataManager.saveData(programInfoItem.fileAddressKey, coolleduProgram);
                    //show data to UI
                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkIsEmpty();
                    saveData();
                } else {
                    // No entry means a new program. It gets a new file key and is placed at the
                    // front: [A, B] becomes [N, A, B]. The list field is then replaced with a new
                    // ArrayList.
                    String fileAddressKey = CoolleduDataManager.getInstance().saveProgram(coolleduProgram);
                    ProgramInfoItem programInfoItem2 = new ProgramInfoItem();
                    programInfoItem2.fileAddressKey = fileAddressKey;
                    programInfoItem2.programType = coolleduProgram.programType;
                    List<ProgramInfoItem> temp = new ArrayList<>();
                    temp.add(programInfoItem2);
                    mAdapter.addProgramWithFileAddress(programInfoItem2.fileAddressKey, coolleduProgram);
                    //show data to UI
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        temp.addAll(mProgramInfoList.programInfoItems);
                    }
                    mProgramInfoList.programInfoItems = new ArrayList<>();
                    mProgramInfoList.programInfoItems.addAll(temp);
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

        // The managers are cleared on every resume, even when mProgramInfoList is null; any
        // pending result is then discarded without being stored.
        TemplateCoolleduTwoDataManager.getInstance().clear();
        TemplateCoolleduThreeFourDataManager.getInstance().clear();
        TemplateCoolleduFiveSixDataManager.getInstance().clear();
        DataCoolleduManager.getInstance().clear();
    }

    /**
     * After a successful send, the current list order is saved.
     */
    private void saveSendSuccessPrograms() {
        saveData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceType event) {
        CLog.i(TAG, "onEvent(DeviceManager.CheckDeviceType event)");

        if (DeviceManager.DEVICE_TYPE == 20 ||
                DeviceManager.DEVICE_TYPE == 21 ||
                DeviceManager.DEVICE_TYPE == 29 ||
                DeviceManager.DEVICE_TYPE == 22 ||
                DeviceManager.DEVICE_TYPE == 23 ||
                DeviceManager.DEVICE_TYPE == 30 ||
                DeviceManager.DEVICE_TYPE == 25 ||
                DeviceManager.DEVICE_TYPE == 31 ||
                DeviceManager.DEVICE_TYPE == 32) {
            mLastDeviceROW = CoolLED.getInstance().readInt(LAST_DEVICE_ROW_KEY, -1);
            mLastDeviceCOLUMN = CoolLED.getInstance().readInt(LAST_DEVICE_COLUMN_KEY, -1);

            CLog.i(TAG, "mLastDeviceROW>>>" + mLastDeviceROW+ ">>>mLastDeviceCOLUMN>>>" + mLastDeviceCOLUMN + ">>>event.deviceType>>>" + event.deviceType);
            CLog.i(TAG, "DeviceManager.DEVICE_ROW>>>" + DeviceManager.DEVICE_ROW + ">>> DeviceManager.DEVICE_COLUMN>>>" + DeviceManager.DEVICE_COLUMN);
            if (mLastDeviceROW == DeviceManager.DEVICE_ROW && mLastDeviceCOLUMN == DeviceManager.DEVICE_COLUMN) {
                //it is same kind of device
                CLog.i(TAG, "same kind of device");
            } else {
                //it is different kind of device, should change data
                CLog.i(TAG, "different kind of device to last device");

                mLastDeviceROW = DeviceManager.DEVICE_ROW;
                mLastDeviceCOLUMN = DeviceManager.DEVICE_COLUMN;
                CoolLED.getInstance().savePreference(LAST_DEVICE_ROW_KEY, mLastDeviceROW);
                CoolLED.getInstance().savePreference(LAST_DEVICE_COLUMN_KEY, mLastDeviceCOLUMN);

                if (mProgramInfoList != null) {
                    // Setting the list to null makes checkData skip any editor result until
                    // getData has loaded the list for the new size.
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
        } else {
            CLog.i(TAG, "same kind of device");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");

        if ((DeviceManager.DEVICE_TYPE == 20 ||
                DeviceManager.DEVICE_TYPE == 21 ||
                DeviceManager.DEVICE_TYPE == 22 ||
                DeviceManager.DEVICE_TYPE == 23 ||
                DeviceManager.DEVICE_TYPE == 25 ||
                DeviceManager.DEVICE_TYPE == 31) &&
                (event.value == 7 || event.value == 8)) {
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
        if (!isVisible()) {
            return;
        }

        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        if (!isVisible()) {
            return;
        }

        if (event.response == 1) { //发送失败
            sendFailed();
        } else if (event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {//发送成功
            sendSuccess();
            saveSendSuccessPrograms();
        } else if (event.response == 8) {
            mNoticeDialog = NoticeDialog.showDialog(getContext(), R.string.device_connected_but_closed, false, true);
        }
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
        }, 1500L);
    }

    /**
     * Set only for response 8, and released by the delayed dismiss in the ResponseEvent handler.
     */
    NoticeDialog mNoticeDialog;

}
