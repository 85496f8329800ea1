/*
 * Shows the stored LED programs for the current device size as a paged list and lets the user
 * edit, copy, reorder, delete, share and send them. getData reads the full ProgramInfoList on the
 * shared executor and puts its first page into the adapter, and onLoadMore appends later pages.
 * Editing opens another activity through the singleton data managers, and checkData reads the
 * result back on the next resume. Most changes to mProgramInfoList refill the adapter from it and
 * then call saveData. EventBus events reload the list after a device-size change or a share
 * result, and they drive the progress dialog while programs are sent.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Program1696PlusFragmentBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.coolledm.CoolledmDataManager;
import com.dorvevo.led1248.light.coolledm.CoolledmProgramLongClickDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.ProgramAdapter;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is itself the listener for adapter clicks, menu and long clicks, the long-click
 * dialog's actions, its own buttons and the list's load-more requests.
 */
public class Program1696PlusFragment extends BaseFragment implements ProgramAdapter.OnItemClickListener, ProgramAdapter.OnMenuClickListener, ProgramAdapter.OnItemLongClickListener, CoolledmProgramLongClickDialog.OnProgramLongClickListener, View.OnClickListener, OnLoadMoreListener {
    private static final String TAG = Program1696PlusFragment.class.getSimpleName();
    private static final String KEY = "ProgramFragment_DATA_KEY_FOR_";
    /**
     * These keys store the row and column of the last device seen, so a later CheckDeviceType
     * event can tell whether the panel size changed.
     */
    private static final String LAST_DEVICE_ROW_KEY = "ProgramFragment_LAST_DEVICE_ROW_KEY";
    private static final String LAST_DEVICE_COLUMN_KEY = "ProgramFragment_LAST_DEVICE_COLUMN_KEY";
    /**
     * -1 means no size has been stored yet, so the first real device always counts as a change.
     */
    int mLastDeviceROW = -1;
    int mLastDeviceCOLUMN = -1;
    //每页加载的节目数量
    private static final int PAGE_NUMBER = 10;
    Program1696PlusFragmentBinding mBinding;
    MainActivity mMainActivity;
    /**
     * This is the full stored list of program keys, while the adapter may hold only a prefix of it
     * after paging. It is null until getData's background read finishes and again right after a
     * device change.
     */
    CoolledDataManager.ProgramInfoList mProgramInfoList;
    ProgramAdapter mAdapter;
    FooterLoadMoreView mFooterLoadMoreView;
    /**
     * The hosting page is used only to open its add-program dialog when the empty view is tapped.
     */
    Fragment mParentFragmnet;
    /**
     * This dialog is shown on a DEVICE_CLOSED response and dismissed by the delayed task in the
     * ResponseEvent handler.
     */
    NoticeDialog mNoticeDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must live in MainActivity, under one of the three 16-row pages; the cast
        // throws otherwise. The event registration here is undone in onDetach.
        mMainActivity = (MainActivity) getActivity();
        mParentFragmnet = getParentFragment();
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
        // checkData runs on every resume, so the result of an edit activity is picked up when the
        // user returns to this list.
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
        // The sizes are restored before any CheckDeviceType event arrives, so that event compares
        // against the last device from an earlier session.
        mLastDeviceROW = CoolLED.getInstance().readInt(LAST_DEVICE_ROW_KEY, -1);
        mLastDeviceCOLUMN = CoolLED.getInstance().readInt(LAST_DEVICE_COLUMN_KEY, -1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = Program1696PlusFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Sets up the list, its footer and the click targets, and only then starts loading.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rv.setLayoutManager(layoutManager);
        mFooterLoadMoreView = mBinding.rv.getLoadMoreFooterView();
        mAdapter = new ProgramAdapter();
        mBinding.rv.setOnLoadMoreListener(this);
        mBinding.rv.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setMenuClickListener(this);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // Long-press dragging and swipe-to-dismiss are off, which leaves long press free for the
        // program dialog. The helper is handed to the adapter through setTouchHelper.
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(touchHelper);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.emptyLayout.setOnClickListener(this);
        // getData must run after the adapter and footer exist, because its UI-thread part uses
        // both.
        getData();
    }

    /**
     * A page loads only when the footer allows it and more items are stored than shown. With 10
     * stored and 10 shown, the footer goes straight to THE_END.
     */
    @Override
    public void onLoadMore() {
        if (mFooterLoadMoreView.canLoadMore() && getAllProgramInfoListSize() > mAdapter.getItemCount()) {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
            loadMore();
        } else {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
        }
    }

    private void loadMore() {

        // The page boundaries are computed off the main thread from the adapter's current count.
        // The resulting subList is a view onto the stored list, not a copy.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Counts the items stored but not yet in the adapter. With 23 stored and 20 shown,
                // leftNumber is 3 and the page is 20..23. With 35 stored it is capped at 10, giving
                // 20..30.
                final int leftNumber = getAllProgramInfoListSize() - mAdapter.getItemCount();
                final List<CoolledDataManager.ProgramInfoItem> programInfoItems;
                if (leftNumber < PAGE_NUMBER) {
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + leftNumber);
                } else {
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + PAGE_NUMBER);
                }

                // If the fragment has been detached, getActivity is null and the computed page is
                // dropped.
                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        // The new page is added after the items already shown, then the empty or
                        // content view is chosen again.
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
        mAdapter.setClickIndex(position);

        if (!ProgramFunctionDescDialog.isFirstShow()) {
            ProgramFunctionDescDialog.show(getContext());
        }
    }

    @Override
    public void onChooseError(String content) {
        CoolLED.toastSafe(content);
    }

    /**
     * Opens the editor that matches the program's kind. All three data managers are cleared first,
     * so checkData later sees only this edit's result.
     */
    @Override
    public void onItemEditClick(int i) {
        Data1696PlusManager.getInstance().clear();
        TemplateThreeDataManager.getInstance().clear();
        TemplateFourDataManager.getInstance().clear();

        CoolledDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(i);
        DeviceManager.Program program = mAdapter.getProgram(programInfoItem);
        // A positive templateType opens a template editor, but only types THREE and FOUR lead
        // anywhere; any other positive type does nothing. Programs without a template are routed
        // by the type of their first combine program.
        if (program.templateType > 0) {
            if (program.templateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                TemplateThreeDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateThreeDataManager.getInstance().setIndex(i);
                TemplateThreeDataManager.getInstance().setProgram(program);
                TemplateThree1696PlusActivity.start(getActivity());
            } else if (program.templateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                TemplateFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                TemplateFourDataManager.getInstance().setIndex(i);
                TemplateFourDataManager.getInstance().setProgram(program);
                TemplateFour1696PlusActivity.start(getActivity());
            }
        } else {
            DeviceManager.CombineProgram combineProgram = program.combinePrograms.get(0);
            if (combineProgram.getType() == DeviceManager.CombineProgram.TEXT) {
                Data1696PlusManager.getInstance().setProgramInfoItem(programInfoItem);
                // The index, item and program are stored in the shared manager so the editor can
                // work on them. checkData later uses the item to write the result back under the
                // same file key.
                Data1696PlusManager.getInstance().mIndex = i;
                Data1696PlusManager.getInstance().setProgram(program);
                Data1696PlusManager.getInstance().setTextCombineProgram((DeviceManager.TextCombineProgram) combineProgram);
                TextProgram1696PlusActivity.start(mMainActivity, i, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (combineProgram.getType() == DeviceManager.CombineProgram.ANIMATION) {
                Data1696PlusManager.getInstance().setProgramInfoItem(programInfoItem);
                Data1696PlusManager.getInstance().mIndex = i;
                Data1696PlusManager.getInstance().setProgram(program);
                Data1696PlusManager.getInstance().setAnimationCombineProgram((DeviceManager.AnimationCombineProgram) combineProgram);
                // The animation editor receives the index negated, unlike the text and graffiti
                // editors.
                Animation1696PlusActivity.start(mMainActivity, -i, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (combineProgram.getType() == DeviceManager.CombineProgram.GRAFFITI) {
                Data1696PlusManager.getInstance().setProgramInfoItem(programInfoItem);
                Data1696PlusManager.getInstance().mIndex = i;
                Data1696PlusManager.getInstance().setProgram(program);
                Data1696PlusManager.getInstance().setGraffitiCombineProgram((DeviceManager.GraffitiCombineProgram) combineProgram);
                Graffiti1696PlusActivity.start(mMainActivity, i, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            }
        }
    }

    @Override
    public void onItemDeleteClick(int i) {
        CoolledmDataManager.removeData(mAdapter.getItem(i).fileAddressKey);
        mProgramInfoList.programInfoItems.remove(i);

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.getSelectedPrograms();

        mAdapter.notifyDataSetChanged();

        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the stored list is moved and saved; the adapter is not refilled here.
        mProgramInfoList.programInfoItems.add(toPosition, mProgramInfoList.programInfoItems.remove(fromPosition));
        checkIsEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(int position, DeviceManager.Program program) {
        String fileAddressKey = CoolledmDataManager.getInstance().saveProgram(program);
        // A failed save gives a null key, and no copy is added.
        if (fileAddressKey == null) {
            return;
        }
        CoolledDataManager.ProgramInfoItem programInfoItem = new CoolledDataManager.ProgramInfoItem(fileAddressKey, program.programType);
        // The position is compared with the adapter's count, not the stored count. With 25 stored
        // and 10 shown, a copy of item 9 equals count-1 and is appended at index 25, at the end of
        // the full list. A copy of item 3 is inserted at 3, just before its source. A position
        // beyond the last shown item adds no entry.
        if (position < mAdapter.getCount() - 1) {
            mProgramInfoList.programInfoItems.add(position, programInfoItem);
        } else if (position == mAdapter.getCount() - 1) {
            mProgramInfoList.programInfoItems.add(programInfoItem);
        }
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int i) {
        CoolledDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(i);
        mProgramInfoList.programInfoItems.remove(i);
        mProgramInfoList.programInfoItems.add(0, programInfoItem);

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemToBottom(int i) {
        CoolledDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(i);
        mProgramInfoList.programInfoItems.remove(i);
        mProgramInfoList.programInfoItems.add(programInfoItem);

        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemLongClick(int index, DeviceManager.Program program) {
        CoolledmProgramLongClickDialog.showDialog(getActivity(), index, program, this);
    }

    @Override
    public void onItemLongClickEdit(int position, DeviceManager.Program program) {
        onItemEditClick(position);
    }

    @Override
    public void onItemLongClickDelete(int position, DeviceManager.Program program) {
        onItemDeleteClick(position);
    }

    @Override
    public void onItemLongClickCopied(int position, DeviceManager.Program program) {
        // The copy's selection is reset so the duplicate does not join the set of programs chosen
        // for sending.
        DeviceManager.Program newProgram = program.copy();
        newProgram.isSelected = false;
        newProgram.selectedNumber = -1;
        onItemCopied(position, newProgram);
    }

    @Override
    public void onItemLongClickToTop(int position, DeviceManager.Program program) {
        onItemToTop(position);
    }

    @Override
    public void onItemLongClickShare(int position, DeviceManager.Program program) {
        if (program.programType == 2) {
            DeviceManager.AnimationCombineProgram programAnimationCombine = (DeviceManager.AnimationCombineProgram) program.combinePrograms.get(0);
            List<DrawView.AnimationData> data = new ArrayList<>();
            if (programAnimationCombine.animationItem.animationProgramContent.mListDrawItems != null) {

                for (List<DrawView.DrawItem> drawList : programAnimationCombine.animationItem.animationProgramContent.mListDrawItems) {
                    // Each frame's draw list becomes one AnimationData. If the frame list is null,
                    // nothing is shared.
                    data.add(new DrawView.AnimationData(drawList));
                }
                // The stored speed is passed as 1000 minus itself; a speed of 200 is passed as
                // 800.
                SharedAnimationManager.getInstance().shareAnimation(data, 1000 - programAnimationCombine.animationItem.animationProgramContent.speed);
            }
        } else if (program.programType == 1) {
            DeviceManager.GraffitiCombineProgram programGraffitiCombineProgram = (DeviceManager.GraffitiCombineProgram) program.combinePrograms.get(0);
            SharedAnimationManager.getInstance().shareGraffiti(programGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems, programGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode, programGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed, programGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn:
                // Sending needs at least one selected program and a connected device. The progress
                // dialog stays open until a ResponseEvent closes it, and Progress32Event updates
                // it meanwhile.
                List<DeviceManager.Program> selectedPrograms = mAdapter.getSelectedPrograms();
                if (selectedPrograms != null && selectedPrograms.size() > 0) {
                    if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                        showProgressDialog(null, null, false, false);
                        EventAgent.post(new DeviceManager.ProgramDataEvent(selectedPrograms));
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_program_first));
                }
                break;
            case R.id.cancel_btn:
            // Cancel and confirm both leave edit mode and save. Moves made during editing were
            // already written to the list, so cancel does not undo them.
            case R.id.confirm_btn:
                mAdapter.setEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);

                checkIsEmpty();

                saveData();
                break;
            case R.id.empty_layout:
                // The list is a tab of all three 16-row pages; the add dialog is the page's own.
                if (mParentFragmnet instanceof DeviceM16XColumnLessAndEqual96Fragment) {
                    ((DeviceM16XColumnLessAndEqual96Fragment) mParentFragmnet).showAddProgramDialog();
                } else if (mParentFragmnet instanceof DeviceM16XColumnMoreThan96LessAndEqual192Fragment) {
                    ((DeviceM16XColumnMoreThan96LessAndEqual192Fragment) mParentFragmnet).showAddProgramDialog();
                } else if (mParentFragmnet instanceof DeviceM16XColumnThan192Fragment) {
                    ((DeviceM16XColumnThan192Fragment) mParentFragmnet).showAddProgramDialog();
                }
                break;
        }
    }

    /**
     * Called from outside to switch edit mode. Edit mode is entered only when the adapter holds
     * items, but the edit help dialog check runs either way.
     */
    public void showEdit(boolean isEdit) {
        if (!mAdapter.isEmpty()) {
            mAdapter.setEdit(isEdit);
            if (isEdit) {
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
     * Chooses between the content view and the empty view from the adapter's item count. The
     * loading view is hidden in both cases, which ends the loading state set by the event
     * handlers.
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

    /**
     * Reflects the items shown in the adapter, not the stored count, and is true while the adapter
     * does not yet exist.
     */
    public boolean isEmpty() {
        return !(mAdapter != null && mAdapter.getCount() > 0);
    }

    /**
     * A null list or null item list counts as size 0, so paging checks work before getData
     * finishes.
     */
    private int getAllProgramInfoListSize() {
        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
            return mProgramInfoList.programInfoItems.size();
        }
        return 0;
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // Persistence happens only for 16-row devices; for other rows nothing is written. The
        // write runs on the executor. An empty or missing list clears the stored list for the
        // current row and column instead of saving it. A copy of mProgramInfoList is taken when
        // the task is submitted, and the task saves that copy.
        if (DeviceManager.DEVICE_ROW == 16) {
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
                        CoolledmDataManager.getInstance().saveProgramInfoList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, snapshot);
                    } else {
                        CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList null");
                        CoolledmDataManager.getInstance().clearAllProgramInfoList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                    }
                }
            });
        }
    }

    /**
     * Reads the stored list for the current row and column on the executor, then refills the
     * adapter on the main thread. The field is assigned from the background thread.
     */
    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mProgramInfoList = CoolledmDataManager.getInstance().getProgramInfoData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);

                final FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each load starts from an empty adapter and shows at most one page. With
                        // 25 stored, items 0..10 are shown; with 7 stored, all 7 are shown. A null
                        // or empty result leaves the empty view.
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.removeAll();

                        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                            final List<CoolledDataManager.ProgramInfoItem> programInfoItems;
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
     * Applies an edit result from the data managers. It checks Data1696PlusManager first, then
     * TemplateFourDataManager, then TemplateThreeDataManager, and the first non-null result wins.
     */
    private void checkData() {
        if (mProgramInfoList != null) {
            DeviceManager.Program program = null;

            CoolledDataManager.ProgramInfoItem programInfoItem = null;

            if (Data1696PlusManager.getInstance().getResultProgram() != null) {
                Data1696PlusManager.getInstance().getIndex();
                program = Data1696PlusManager.getInstance().getResultProgram();
                programInfoItem = Data1696PlusManager.getInstance().getProgramInfoItem();
            } else if (TemplateFourDataManager.getInstance().getResultProgram() != null) {
                TemplateFourDataManager.getInstance().getIndex();
                program = TemplateFourDataManager.getInstance().getResultProgram();
                programInfoItem = TemplateFourDataManager.getInstance().getProgramInfoItem();
            } else if (TemplateThreeDataManager.getInstance().getResultProgram() != null) {
                TemplateThreeDataManager.getInstance().getIndex();
                program = TemplateThreeDataManager.getInstance().getResultProgram();
                programInfoItem = TemplateThreeDataManager.getInstance().getProgramInfoItem();
            }


            if (program != null) {
                // A known item means an existing program was edited. Its adapter entry is updated
                // by file key, its file is rewritten, and the adapter is refilled with the whole
                // list.
                if (programInfoItem != null) {
                    mAdapter.setProgramWithFileAddress(programInfoItem.fileAddressKey, program);
                    CoolledmDataManager.saveData(programInfoItem.fileAddressKey, program);
                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkIsEmpty();
                    saveData();
                } else {
                    // Without an item the result is a new program. It is saved to a new file, and
                    // its entry is placed at the front of a rebuilt list, ahead of every existing
                    // entry.
                    String fileAddressKey = CoolledmDataManager.getInstance().saveProgram(program);
                    CoolledDataManager.ProgramInfoItem item = new CoolledDataManager.ProgramInfoItem();
                    item.fileAddressKey = fileAddressKey;
                    item.programType = program.programType;

                    List<CoolledDataManager.ProgramInfoItem> programInfoItems = new ArrayList<>();
                    programInfoItems.add(item);

                    mAdapter.addProgramWithFileAddress(item.fileAddressKey, program);
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        programInfoItems.addAll(mProgramInfoList.programInfoItems);

                    }
                    mProgramInfoList.programInfoItems = new ArrayList<>();
                    mProgramInfoList.programInfoItems.addAll(programInfoItems);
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

        // The managers are cleared on every resume so the same result is not applied twice. When
        // mProgramInfoList is still null, a pending result is dropped here.
        Data1696PlusManager.getInstance().clear();
        TemplateThreeDataManager.getInstance().clear();
        TemplateFourDataManager.getInstance().clear();

    }

    /**
     * After a successful send, the list is written again in its current order.
     */
    private void saveSendSuccessPrograms() {
        saveData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceType event) {
        CLog.i(TAG, "onEvent(DeviceManager.CheckDeviceType event)");
        if (event.deviceType == 15 || event.deviceType == 19 || event.deviceType == 18 || event.deviceType == 16 || event.deviceType == 26 || event.deviceType == 17) {
            // The preference is read again so the comparison uses the last stored size, even if
            // another instance wrote it after onCreate.
            mLastDeviceROW = CoolLED.getInstance().readInt(LAST_DEVICE_ROW_KEY, -1);
            mLastDeviceCOLUMN = CoolLED.getInstance().readInt(LAST_DEVICE_COLUMN_KEY, -1);
            CLog.i(TAG, "mLastDeviceROW>>>" + mLastDeviceROW + ">>>mLastDeviceCOLUMN>>>" + mLastDeviceCOLUMN + ">>>event.deviceType>>>" + event.deviceType);
            CLog.i(TAG, "DeviceManager.DEVICE_ROW>>>" + DeviceManager.DEVICE_ROW + ">>> DeviceManager.DEVICE_COLUMN>>>" + DeviceManager.DEVICE_COLUMN);
            if (mLastDeviceROW != DeviceManager.DEVICE_ROW || mLastDeviceCOLUMN != DeviceManager.DEVICE_COLUMN) {
                mLastDeviceROW = DeviceManager.DEVICE_ROW;
                mLastDeviceCOLUMN = DeviceManager.DEVICE_COLUMN;
                CoolLED.getInstance().savePreference(LAST_DEVICE_ROW_KEY, mLastDeviceROW);
                CoolLED.getInstance().savePreference(LAST_DEVICE_COLUMN_KEY, mLastDeviceCOLUMN);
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
            } else {
                CLog.i(TAG, "same kind of device");
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        if (DeviceManager.DEVICE_TYPE == 15 || DeviceManager.DEVICE_TYPE == 19 || DeviceManager.DEVICE_TYPE == 18 || DeviceManager.DEVICE_TYPE == 16 || DeviceManager.DEVICE_TYPE == 17) {
            if (event.value == 5 || event.value == 6) {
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

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.Progress32Event event) {
        if (isVisible()) {
            sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        if (isVisible()) {
            if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
                sendFailed();
            } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
                sendFailed();
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
                sendSuccess();
                saveSendSuccessPrograms();
            } else if (event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED) {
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
            }, 1500);
        }

    }
}
