/*
 * Shows the saved program list for a 32-row LED device in a paged RecyclerView, lets the user
 * edit, delete, copy and reorder programs, and sends the selected ones to the device. getData
 * reads the list on the executor into mProgramInfoList, then fills the adapter on the UI thread
 * ten items at a time, and onLoadMore adds further pages from the same backing list. Editing hands
 * the chosen item to one of several singleton data managers and opens an editor activity;
 * checkData, run on every resume, takes a result program from those managers, writes it back or
 * inserts it at the top, and then clears them all. List changes are persisted through saveData,
 * which only writes when DeviceManager.DEVICE_ROW is 32. EventBus events reload the list after a
 * device-size change and drive the send progress dialog.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Program32128FragmentBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.coolledm.CoolledmDataManager;
import com.dorvevo.led1248.light.coolledm.CoolledmProgramLongClickDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.ProgramAdapter;
import com.dorvevo.led1248.light.coolledm.ProgramEditDescDialog;
import com.dorvevo.led1248.light.coolledm.ProgramFunctionDescDialog;
import com.dorvevo.led1248.light.coolledm.device16x.Animation1696PlusActivity;
import com.dorvevo.led1248.light.coolledm.device16x.Data1696PlusManager;
import com.dorvevo.led1248.light.coolledm.device16x.Graffiti1696PlusActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.FooterLoadMoreView;
import com.dorvevo.library.commom.recyclerview.OnLoadMoreListener;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Program32128Fragment extends BaseFragment implements ProgramAdapter.OnItemClickListener,
        ProgramAdapter.OnMenuClickListener, ProgramAdapter.OnItemLongClickListener, CoolledmProgramLongClickDialog.OnProgramLongClickListener,
        View.OnClickListener, OnLoadMoreListener {
    private static final String TAG = DeviceM32XColumnLessAndEqual96Fragment.class.getSimpleName();
    /**
     * Page size for both the first fill in getData and each later page in loadMore.
     */
    private final static int PAGE_NUMBER = 10;//每页数量
    Program32128FragmentBinding mBinding;
    MainActivity mMainActivity;
    ProgramAdapter mAdapter;
    FooterLoadMoreView mFooterLoadMoreView;
    /**
     * Full backing list of stored program entries. During paging the adapter holds only a leading
     * part of it; the edit, delete, copy and move-to-top or bottom handlers refill the adapter
     * with the whole list, after which onLoadMore finds nothing left to add.
     */
    CoolledDataManager.ProgramInfoList mProgramInfoList;

    /**
     * Row and column count of the last device size this fragment loaded for, kept in preferences
     * under the two keys below; -1 means none was recorded yet.
     */
    int mLastDeviceROW = -1;
    int mLastDeviceCOLUMN = -1;
    /**
     * Notice shown on a DEVICE_CLOSED response; the delayed task in the ResponseEvent handler
     * dismisses it and drops the reference.
     */
    NoticeDialog mNoticeDialog;
    private static final String LAST_DEVICE_ROW_KEY = "Program32128Fragment_LAST_DEVICE_ROW_KEY";
    private static final String LAST_DEVICE_COLUMN_KEY = "Program32128Fragment_LAST_DEVICE_COLUMN_KEY";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        mMainActivity = (MainActivity) getActivity();

        // Registration lasts from onAttach to onDetach, so the subscribers below can run while the
        // view is hidden, which is why the progress and response handlers check isVisible first.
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

        // Every resume runs checkData, which is how a program edited in an activity opened from
        // this list comes back into it.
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
        // Restores the last device size, or -1 when never saved, so the CheckDeviceType handler
        // can tell whether the connected size changed.
        mLastDeviceROW = CoolLED.getInstance().readInt(LAST_DEVICE_ROW_KEY, -1);
        mLastDeviceCOLUMN = CoolLED.getInstance().readInt(LAST_DEVICE_COLUMN_KEY, -1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = Program32128FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Wires the list, paging footer, drag helper and buttons to this fragment, then starts the
     * first load.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rv.setLayoutManager(linearLayoutManager);
        mFooterLoadMoreView = mBinding.rv.getLoadMoreFooterView();
        mAdapter = new ProgramAdapter();
        mBinding.rv.setOnLoadMoreListener(this);
        mBinding.rv.setIAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setMenuClickListener(this);
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mAdapter);
        // Long-press dragging and swiping are turned off on the callback; the helper is still
        // attached and passed to the adapter.
        simpleItemTouchHelperCallback.setLongPressEnabled(false);
        simpleItemTouchHelperCallback.setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(itemTouchHelper);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.emptyLayout.setOnClickListener(this);

        // getData must run after the adapter and footer exist, because its UI-thread part uses
        // both.
        getData();
    }

    @Override
    public void onLoadMore() {
        // Loads only when the footer allows it and the backing list holds more entries than the
        // adapter; for example 25 stored and 10 shown starts a load, while 25 of 25 shown sets
        // THE_END.
        if (mFooterLoadMoreView.canLoadMore() && getAllProgramInfoListSize() > mAdapter.getItemCount()) {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
            loadMore();
        } else {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
        }
    }

    /**
     * The executor task only posts back to the UI thread, so the list and adapter are read and
     * changed on the main thread. If the activity is gone by then, nothing is added and the footer
     * keeps the LOADING status set by onLoadMore.
     */
    private void loadMore() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts the stored entries not yet in the adapter.
                        int leftNumber = getAllProgramInfoListSize() - mAdapter.getItemCount();
                        // The status leaves LOADING before the early return, so both paths end
                        // with the footer in ERROR.
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        if (leftNumber <= 0) {
                            return;
                        }
                        // Takes the next min(leftNumber, PAGE_NUMBER) entries from the adapter's
                        // current count: with 23 stored and 20 shown this is subList(20, 23), with
                        // 40 stored and 10 shown it is subList(10, 20).
                        List<CoolledDataManager.ProgramInfoItem> programInfoItems = leftNumber < PAGE_NUMBER ?
                                mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + leftNumber) :
                                mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + PAGE_NUMBER);
                        mAdapter.addData(programInfoItems);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(int index) {
        // The adapter handles what a click does to the selection; the function help dialog opens
        // only while isFirstShow returns false.
        mAdapter.setClickIndex(index);
        if (!ProgramFunctionDescDialog.isFirstShow()) {
            ProgramFunctionDescDialog.show(getContext());
        }
    }

    @Override
    public void onChooseError(String message) {
        CoolLED.toastSafe(message);
    }

    @Override
    public void onItemEditClick(int position) {
        // The four template managers are emptied first so the editor opened below sees only the
        // item set in its branch.
        Template32128OneDataManager.getInstance().clear();
        Template32128TwoDataManager.getInstance().clear();
        Template32XThreeFourDataManager.getInstance().clear();
        Template32XFiveSixDataManager.getInstance().clear();

        CoolledDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(position);
        DeviceManager.Program program = mAdapter.getProgram(programInfoItem);
        int savedTemplateTypeForProgram = program.templateType;
        // A templateType of zero or less marks a program built from combine programs instead of a
        // template. A positive value that matches none of the six branches below opens no editor.
        boolean isCombineProgram = savedTemplateTypeForProgram <= 0;
        if (!isCombineProgram) {
            // Each branch stores the item, its position and the program in the manager its editor
            // reads, and checkData later takes the result back from that same manager. Types three
            // and four share one manager, as do types five and six.
            if (savedTemplateTypeForProgram == Template32128Activity.TemplateItem.TYPE_ONE) {
                Template32128OneDataManager.getInstance().setProgramInfoItem(programInfoItem);
                Template32128OneDataManager.getInstance().setIndex(position);
                Template32128OneDataManager.getInstance().setProgram(program);
                // Template one also needs the first combine program to be a TextCombineProgram,
                // since it is cast before the editor starts.
                Template32128OneDataManager.getInstance().setTextCombineProgram((DeviceManager.TextCombineProgram) program.combinePrograms.get(0));
                Template32128OneActivity.start(getActivity());
            } else if (savedTemplateTypeForProgram == Template32128Activity.TemplateItem.TYPE_TWO) {
                Template32128TwoDataManager.getInstance().setProgramInfoItem(programInfoItem);
                Template32128TwoDataManager.getInstance().setIndex(position);
                Template32128TwoDataManager.getInstance().setProgram(program);
                Template32128TwoActivity.start(getActivity());
            } else if (savedTemplateTypeForProgram == Template32128Activity.TemplateItem.TYPE_THREE) {
                Template32XThreeFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                Template32XThreeFourDataManager.getInstance().setIndex(position);
                Template32XThreeFourDataManager.getInstance().setProgram(program);
                Template32XThreeActivity.start(getActivity());
            } else if (savedTemplateTypeForProgram == Template32128Activity.TemplateItem.TYPE_FOUR) {
                Template32XThreeFourDataManager.getInstance().setProgramInfoItem(programInfoItem);
                Template32XThreeFourDataManager.getInstance().setIndex(position);
                Template32XThreeFourDataManager.getInstance().setProgram(program);
                Template32XFourActivity.start(getActivity());
            } else if (savedTemplateTypeForProgram == Template32128Activity.TemplateItem.TYPE_FIVE) {
                Template32XFiveSixDataManager.getInstance().setProgramInfoItem(programInfoItem);
                Template32XFiveSixDataManager.getInstance().setIndex(position);
                Template32XFiveSixDataManager.getInstance().setProgram(program);
                Template32XFiveActivity.start(getActivity());
            } else if (savedTemplateTypeForProgram == Template32128Activity.TemplateItem.TYPE_SIX) {
                Template32XFiveSixDataManager.getInstance().setProgramInfoItem(programInfoItem);
                Template32XFiveSixDataManager.getInstance().setIndex(position);
                Template32XFiveSixDataManager.getInstance().setProgram(program);
                Template32XSixActivity.start(getActivity());
            }
        } else {
            // Only the first combine program is looked at; its type picks the animation or
            // graffiti editor, both fed through Data1696PlusManager, and any other type opens
            // nothing.
            DeviceManager.CombineProgram combineProgram = program.combinePrograms.get(0);
            if (combineProgram.getType() == DeviceManager.CombineProgram.ANIMATION) {
                Data1696PlusManager.getInstance().setProgramInfoItem(programInfoItem);
                Data1696PlusManager.getInstance().mIndex = position;
                Data1696PlusManager.getInstance().setProgram(program);
                Data1696PlusManager.getInstance().setAnimationCombineProgram((DeviceManager.AnimationCombineProgram) combineProgram);
                // Both editors get the current device size with the column count before the row
                // count; the animation editor receives the negated position.
                Animation1696PlusActivity.start(mMainActivity, -position, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            } else if (combineProgram.getType() == DeviceManager.CombineProgram.GRAFFITI) {
                Data1696PlusManager.getInstance().setProgramInfoItem(programInfoItem);
                Data1696PlusManager.getInstance().mIndex = position;
                Data1696PlusManager.getInstance().setProgram(program);
                Data1696PlusManager.getInstance().setGraffitiCombineProgram((DeviceManager.GraffitiCombineProgram) combineProgram);
                Graffiti1696PlusActivity.start(mMainActivity, position, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            }
        }
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The stored program data is dropped by its key before the entry leaves the backing list.
        // The same position is used on the adapter and the list, which works because the adapter
        // holds a leading part of the list in the same order.
        CoolledmDataManager.removeData(mAdapter.getItem(position).fileAddressKey);
        mProgramInfoList.programInfoItems.remove(position);
        mAdapter.removeAll();
        // Refilling with the whole list ends paging: after one delete every remaining entry is in
        // the adapter.
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.getSelectedPrograms();
        mAdapter.notifyDataSetChanged();

        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved here and the adapter is not refilled. The move must
        // follow each move step so the saved order matches the screen.
        mProgramInfoList.programInfoItems.add(toPosition, mProgramInfoList.programInfoItems.remove(fromPosition));

        checkIsEmpty();
        // Each move step saves, so dragging a row across three places submits three save tasks.
        saveData();
    }

    @Override
    public void onItemCopied(int position, DeviceManager.Program program) {
        // Writes the copied program to storage and returns the key it was stored under.
        String fileAddressKey = CoolledmDataManager.getInstance().saveProgram(program);
        // A failed save gives a null key, and no copy is added.
        if (fileAddressKey == null) {
            return;
        }
        CoolledDataManager.ProgramInfoItem programInfoItem = new CoolledDataManager.ProgramInfoItem(fileAddressKey, program.programType);
        // A copy of any row but the last is inserted at that row's index, pushing the original
        // down; a copy of the last row is appended. With five entries, copying index 2 puts the
        // copy at 2 and the original at 3, and copying index 4 puts the copy at 5.
        if (position < getAllProgramInfoListSize() - 1) {
            mProgramInfoList.programInfoItems.add(position, programInfoItem);
        } else if (position == getAllProgramInfoListSize() - 1) {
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
        // Moves the entry to index 0: [A, B, C] with position 2 becomes [C, A, B].
        CoolledDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(position);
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
        // Moves the entry to the end: [A, B, C] with position 0 becomes [B, C, A].
        CoolledDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(programInfoItem);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
    }

    @Override
    public void onItemLongClick(int index, DeviceManager.Program item) {
        // The dialog reports the chosen action through the OnProgramLongClickListener methods
        // below, passing the same index and program.
        CoolledmProgramLongClickDialog.showDialog(getActivity(), index, item, this);
    }

    /**
     * Sharing has no effect on this screen.
     */
    @Override
    public void onItemLongClickShare(int position, DeviceManager.Program program) {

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
        // The copy starts unselected with no selection number, so it does not join the programs
        // picked for sending.
        DeviceManager.Program copiedProgram = program.copy();
        copiedProgram.isSelected = false;
        copiedProgram.selectedNumber = -1;
        onItemCopied(position, copiedProgram);
    }

    @Override
    public void onItemLongClickToTop(int position, DeviceManager.Program program) {
        onItemToTop(position);
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm take the same path, so changes already applied to mProgramInfoList
        // are kept either way and saved once more.
        switch (v.getId()) {
            case R.id.cancel_btn:
            case R.id.confirm_btn:
                mAdapter.setEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsEmpty();

                saveData();
                break;
            case R.id.empty_layout:
                // With no programs, tapping the empty area opens the template chooser.
                Template32128Activity.start(mMainActivity);
                break;
            case R.id.send_btn:
                // Sending needs at least one selected program and a connected device; each failing
                // check only shows a toast.
                List<DeviceManager.Program> positions = mAdapter.getSelectedPrograms();
                if (positions != null && positions.size() > 0) {
                    if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                        showProgressDialog(null, null, false, false);
                        // The send request goes out on the event bus; progress and the result come
                        // back as Progress32Event and ResponseEvent, handled at the end of this
                        // class.
                        EventAgent.post(new DeviceManager.ProgramDataEvent(positions));
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_program_first));
                }
                break;
        }
    }

    /**
     * 显示编辑
     */
    public void showEdit(boolean isEdit) {
        // Edit mode only turns on or off when the adapter has items; with none, a toast shows. The
        // edit help dialog opens in both cases while isFirstShow returns false.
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
     * 检测是否有数据
     */
    private void checkIsEmpty() {
        // Hides the loading layout in both cases, which is what ends the loading state set by the
        // event handlers before they reload. A null adapter counts as empty.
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
     * True also before initView has created the adapter.
     */
    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    /**
     * Gives 0 for a missing list or missing items, so callers can compare sizes without null
     * checks.
     */
    private int getAllProgramInfoListSize() {
        return mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0 ?
                mProgramInfoList.programInfoItems.size() : 0;
    }

    private void saveData() {
        // Saving only happens for devices with 32 rows; for other row counts list changes are not
        // persisted here.
        if (DeviceManager.DEVICE_ROW == 32) {
            // An empty or missing list clears the stored list for this size instead of saving an
            // empty one. A copy of mProgramInfoList is taken when the task is submitted, and the
            // task saves that copy.
            final CoolledDataManager.ProgramInfoList snapshot;
            if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                snapshot = new CoolledDataManager.ProgramInfoList();
                snapshot.programInfoItems = new ArrayList<>(mProgramInfoList.programInfoItems);
            } else {
                snapshot = null;
            }
            // The row and column used as the storage key are read when the task runs, not when it
            // is submitted.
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
     * The list is read and assigned on the executor; the adapter is only touched in the task
     * posted to the UI thread. If the activity is gone, mProgramInfoList is still set but the
     * screen is not updated.
     */
    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mProgramInfoList = CoolledmDataManager.getInstance().getProgramInfoData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);

                        // The adapter is emptied first so a reload replaces its contents rather
                        // than adding to them.
                        mAdapter.removeAll();
                        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                            // The first page holds at most PAGE_NUMBER entries: with 14 stored, 10
                            // are shown and 4 wait for onLoadMore; with 7 stored, all 7 are shown.
                            List<CoolledDataManager.ProgramInfoItem> programInfoItems = mProgramInfoList.programInfoItems.size() > PAGE_NUMBER ?
                                    mProgramInfoList.programInfoItems.subList(0, PAGE_NUMBER) : mProgramInfoList.programInfoItems;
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
     * Checks the editor managers in a fixed order, Data1696PlusManager first, and uses only the
     * first one holding a result program. Nothing is applied until mProgramInfoList has loaded.
     */
    private void checkData() {
        if (mProgramInfoList != null) {
            DeviceManager.Program program = null;
            CoolledDataManager.ProgramInfoItem programInfoItem = null;
            DeviceManager.Program result1 = Data1696PlusManager.getInstance().getResultProgram();

            if (result1 != null) {
                Data1696PlusManager.getInstance().getIndex();
                program = Data1696PlusManager.getInstance().getResultProgram();
                programInfoItem = Data1696PlusManager.getInstance().getProgramInfoItem();
            } else if (Template32128OneDataManager.getInstance().getResultProgram() != null) {
                Template32128OneDataManager.getInstance().getIndex();
                program = Template32128OneDataManager.getInstance().getResultProgram();
                programInfoItem = Template32128OneDataManager.getInstance().getProgramInfoItem();
            } else if (Template32128TwoDataManager.getInstance().getResultProgram() != null) {
                Template32128TwoDataManager.getInstance().getIndex();
                program = Template32128TwoDataManager.getInstance().getResultProgram();
                programInfoItem = Template32128TwoDataManager.getInstance().getProgramInfoItem();
            } else if (Template32XThreeFourDataManager.getInstance().getResultProgram() != null) {
                Template32XThreeFourDataManager.getInstance().getIndex();
                program = Template32XThreeFourDataManager.getInstance().getResultProgram();
                programInfoItem = Template32XThreeFourDataManager.getInstance().getProgramInfoItem();
            } else if (Template32XFiveSixDataManager.getInstance().getResultProgram() != null) {
                Template32XFiveSixDataManager.getInstance().getIndex();
                program = Template32XFiveSixDataManager.getInstance().getResultProgram();
                programInfoItem = Template32XFiveSixDataManager.getInstance().getProgramInfoItem();
            }

            // A result with an info item is an edit of an existing entry: the adapter's program
            // for that key is replaced, stored under the same key, and the list is shown again in
            // full.
            if (program != null) {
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
                    // A result with no info item is a new program: it is stored under a fresh key
                    // and placed at index 0, so [A, B] plus a new N becomes [N, A, B].
                    String fileAddressKey = CoolledmDataManager.getInstance().saveProgram(program);
                    CoolledDataManager.ProgramInfoItem programInfoItem2 = new CoolledDataManager.ProgramInfoItem();
                    programInfoItem2.fileAddressKey = fileAddressKey;
                    programInfoItem2.programType = program.programType;
                    List<CoolledDataManager.ProgramInfoItem> programInfoItems = new ArrayList<>();
                    programInfoItems.add(programInfoItem2);
                    mAdapter.addProgramWithFileAddress(programInfoItem2.fileAddressKey, program);
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        programInfoItems.addAll(mProgramInfoList.programInfoItems);
                    }
                    // The backing list is replaced by a fresh ArrayList holding the new order
                    // before the adapter is refilled from it.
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

        // All managers are cleared whether or not a result was applied, so the same result is
        // never applied on a later resume.
        Data1696PlusManager.getInstance().clear();
        Template32128OneDataManager.getInstance().clear();
        Template32128TwoDataManager.getInstance().clear();
        Template32XThreeFourDataManager.getInstance().clear();
        Template32XFiveSixDataManager.getInstance().clear();
    }

    /**
     * After a successful send the list is saved again through saveData.
     */
    private void saveSendSuccessPrograms() {
        saveData();
    }

    /**
     * Only device types 14, 27 and 28 are handled here. When the connected row and column count
     * match the last saved pair nothing happens; otherwise the new pair is saved and the list
     * reloaded, so a saved 32 by 64 followed by a 32 by 128 device triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceType event) {
        CLog.i(TAG, "onEvent(DeviceManager.CheckDeviceType event)");
        if (event.deviceType != 14 && event.deviceType != 27 && event.deviceType != 28) {
            return;
        }

        // The last size is read again from preferences before comparing.
        mLastDeviceROW = CoolLED.getInstance().readInt(LAST_DEVICE_ROW_KEY, -1);
        mLastDeviceCOLUMN = CoolLED.getInstance().readInt(LAST_DEVICE_COLUMN_KEY, -1);
        CLog.i(TAG, "mLastDeviceROW>>>" + mLastDeviceROW + ">>>mLastDeviceCOLUMN>>>" + mLastDeviceCOLUMN + ">>>event.deviceType>>>" + event.deviceType);
        CLog.i(TAG, "DeviceManager.DEVICE_ROW>>>" + DeviceManager.DEVICE_ROW + ">>> DeviceManager.DEVICE_COLUMN>>>" + DeviceManager.DEVICE_COLUMN);

        if (mLastDeviceROW == DeviceManager.DEVICE_ROW && mLastDeviceCOLUMN == DeviceManager.DEVICE_COLUMN) {
            CLog.i(TAG, "same kind of device");
            return;
        }

        mLastDeviceROW = DeviceManager.DEVICE_ROW;
        mLastDeviceCOLUMN = DeviceManager.DEVICE_COLUMN;
        CoolLED.getInstance().savePreference(LAST_DEVICE_ROW_KEY, mLastDeviceROW);
        CoolLED.getInstance().savePreference(LAST_DEVICE_COLUMN_KEY, mLastDeviceCOLUMN);

        // The list and adapter are emptied and the loading layout shown; getData's final
        // checkIsEmpty replaces the loading layout.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        if (DeviceManager.DEVICE_TYPE != 14 && DeviceManager.DEVICE_TYPE != 27) {
            return;
        }

        if (event.value != 5 && event.value != 6) {
            return;
        }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Progress is ignored while the fragment is not visible; otherwise the program number and
        // progress value go to sending.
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
        // Overtime and not-connected responses end the send as failed, a success also saves the
        // list, and a closed device shows a notice dialog.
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
        // After any response, even one matched by no branch above, the notice and progress dialogs
        // are dismissed 1500 ms later.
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
