/*
 * Shows the device's stored animation programs as a paged list and lets the user send, edit, copy,
 * reorder, delete and share them, writing the list back to storage. getData loads the whole
 * ProgramInfoList on the shared executor, then fills the adapter on the UI thread with the first
 * PAGE_NUMBER items, and onLoadMore appends later pages from that same list. mProgramInfoList is
 * the shared backing list: most list actions change it, rebuild the adapter from it, call
 * checkIsEmpty and saveData, and refresh the parent fragment's buttons. Results from the edit
 * screen come back through Data1696Manager and are merged by checkData on each onResume, and
 * saveData also runs on each onPause.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledx.CoolledxDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.FooterLoadMoreView;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;
import com.dorvevo.library.commom.recyclerview.OnLoadMoreListener;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the adapter's menu and long-click callbacks and the list's load-more callback, so every
 * list action the user takes arrives through the overrides below.
 */
public class AnimationFragment1696 extends BaseFragment implements AnimationAdapter1696.OnMenuClickListener, AnimationAdapter1696.OnLongClickListener, OnLoadMoreListener {
    private static final String TAG = AnimationFragment1696.class.getSimpleName();
    public static final String DRAW_DATA_KEY = "LIGHT_1696_ANIMATION_KEY";
    /**
     * Both preference keys are read with a default of true, so each tip keeps showing until its
     * confirm button has been pressed once.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = TAG + "_IS_FIRST_DIALOG_DESC_SHOW";
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = TAG + "_IS_FIRST_SHARE_DIALOG_TIP_SHOW";
    /**
     * Page size for getData and loadMore; for 23 stored items the list shows 10, then 20, then all
     * 23.
     */
    private static final int PAGE_NUMBER = 10;
    @BindView(R.id.rv)
    IRecyclerView mRv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;
    /**
     * Set in onAttach and cleared in onDestroy; every use below checks it for null first.
     */
    LightFragment1696 parentFragment;
    Unbinder unbinder;
    AnimationAdapter1696 mAdapter;
    FooterLoadMoreView mFooterLoadMoreView;
    /**
     * Whole loaded list, assigned on the executor thread in getData; after paging the adapter may
     * hold only a prefix of it, starting at index 0.
     */
    CoolledxDataManager.ProgramInfoList mProgramInfoList;

    public AnimationFragment1696() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so events can arrive while the view is gone.
        EventAgent.register(this);
        // The cast throws ClassCastException if this fragment is hosted by any other parent type.
        parentFragment = (LightFragment1696) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.i(TAG, "onResume");
        // Picks up any result the edit activity left in Data1696Manager.
        checkData();
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.i(TAG, "onPause");
        saveData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        parentFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the four bound view fields are null, which is why the async UI callbacks
        // check getView first.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.animation_fragment_1696, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // The footer's status drives the load-more gate in onLoadMore.
        mFooterLoadMoreView = mRv.getLoadMoreFooterView();
        mAdapter = new AnimationAdapter1696();
        mRv.setOnLoadMoreListener(this);
        mRv.setIAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        mAdapter.setOnLongClickListener(this);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // Long-press drag and swipe are off; the adapter is handed the helper below so it can
        // start drags itself.
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRv);

        mAdapter.setTouchHelper(touchHelper);

        // Loading is asynchronous, so the list starts empty until the UI-thread callback in
        // getData runs.
        getData();
    }

    @Override
    public void onLoadMore() {
        // Loads only while the footer allows it and the full list holds more items than the
        // adapter shows; for 23 items with 20 shown it loads, with 23 shown it marks the end.
        if (mFooterLoadMoreView.canLoadMore() && getAllProgramInfoListSize() > mAdapter.getItemCount()) {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
            loadMore();
        } else {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
        }
    }

    /**
     * Takes the next slice off the UI thread and appends it on the UI thread; the slice always
     * starts at the adapter's current count, so adapter order must match the list.
     */
    private void loadMore() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                int allProgramSize = getAllProgramInfoListSize();
                int remainingCount = allProgramSize - mAdapter.getItemCount();
                List<CoolledxDataManager.ProgramInfoItem> programInfoItems;
                // With 23 items and 20 shown, remainingCount is 3, so the slice is subList(20,
                // 23); with 5 of 23 shown it is subList(5, 15).
                if (remainingCount < PAGE_NUMBER) {
                    // subList returns a view backed by mProgramInfoList.programInfoItems, not a
                    // separate list.
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + remainingCount);
                } else {
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + PAGE_NUMBER);
                }
                // A detached fragment has no activity, and the slice is then dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A destroyed view means the bound fields are null, so nothing is touched.
                        if (getView() == null) {
                            return;
                        }
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.addData(programInfoItems);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                        if (parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(3);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onLongClick(final int position) {
        // Vibrates for 500 ms as feedback for the long press.
        VibratorUtil.Vibrate(getActivity(), 500);
        CoolledxDataManager.ProgramInfoItem item = mAdapter.getItem(position);
        final DrawView.AnimationDatas animationDatas = mAdapter.getProgram(item);
        // On the first use the share happens only after the explanation dialog is confirmed; the
        // flag is saved only on confirm, so closing the dialog another way shows it again next
        // time.
        if (CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true)) {
            NoticeDialog.showDialog(getContext(), R.string.share_function_title, R.string.click_to_share_desc, new NoticeDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(NoticeDialog dialog) {
                    CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                    SharedAnimationManager.getInstance().shareAnimation(animationDatas);
                }
            });
        } else {
            SharedAnimationManager.getInstance().shareAnimation(animationDatas);
        }
    }

    /**
     * Clears the shared edit state, then stores the item, its index and its program for the edit
     * activity; checkData reads the result back when this fragment resumes.
     */
    @Override
    public void onItemEditClick(int position) {
        CLog.i(TAG, "onItemEditClick>>>" + position);
        Data1696Manager.getInstance().clear();
        CoolledxDataManager.ProgramInfoItem item = mAdapter.getItem(position);
        DrawView.AnimationDatas program = mAdapter.getProgram(item);
        Data1696Manager.getInstance().setProgramInfoItem(item);
        Data1696Manager.getInstance().setIndex(position);
        Data1696Manager.getInstance().setAnimationItem(program);
        AnimationEdit1696Activity.start(getActivity(), position);
    }

    /**
     * Marks the row selected and shows a sending indicator, then builds the send data off the UI
     * thread; in this class only a ResponseEvent dismisses the indicator.
     */
    @Override
    public void onItemClick(final int position) {
        CLog.i(TAG, "onItemClick>>>" + position);
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CoolledxDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(position);
                DrawView.AnimationDatas program = mAdapter.getProgram(programInfoItem);
                // only the seven-colour device type is sent from here
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                    // The converter takes columns before rows.
                    List<List<String>> data = Light1696Utils.getSendDataAnimationDataForCooledXSevenColor(program, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                    EventAgent.post(new DeviceManager.TextIconEvent(data));
                }
            }
        });
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes the stored program by its key, then removes the same position from the full
        // list; this relies on adapter positions matching list indexes.
        CoolledxDataManager.removeData(mAdapter.getItem(position).fileAddressKey);
        mProgramInfoList.programInfoItems.remove(position);
        // Rebuilding from the full list means all remaining items are shown afterwards, not only
        // the pages loaded so far.
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        onItemDeleteClick(position);
    }

    /**
     * Only the backing list is moved here; the adapter is not rebuilt.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // For [A, B, C] moving 0 to 2, remove gives [B, C] and add at 2 gives [B, C, A].
        mProgramInfoList.programInfoItems.add(toPosition, mProgramInfoList.programInfoItems.remove(fromPosition));
        checkIsEmpty();
        saveData();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    /**
     * Saves the copied program under a new key and inserts a new item for it.
     */
    @Override
    public void onItemCopied(int position, DrawView.AnimationDatas animationDatas) {
        String s = Data1696Manager.getInstance().saveAnimationItem(animationDatas);
        // A failed save gives a null key, and no copy is added.
        if (s == null) {
            return;
        }
        CoolledxDataManager.ProgramInfoItem programInfoItem = new CoolledxDataManager.ProgramInfoItem(s, CoolledxDataManager.DATA_ANIMATION);
        // For a list of 3, position 1 inserts the copy at index 1, ahead of the original, while
        // position 2 (the last) appends it at index 3; any larger position adds nothing to the
        // list even though the copy was saved.
        if (position < mProgramInfoList.programInfoItems.size() - 1) {
            mProgramInfoList.programInfoItems.add(position, programInfoItem);
        } else if (position == mProgramInfoList.programInfoItems.size() - 1) {
            mProgramInfoList.programInfoItems.add(programInfoItem);
        }
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemToTop(int position) {
        // For [A, B, C] and position 2 the result is [C, A, B].
        CoolledxDataManager.ProgramInfoItem item = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(0, item);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemToBottom(int position) {
        // For [A, B, C] and position 0 the result is [B, C, A].
        CoolledxDataManager.ProgramInfoItem item = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(item);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @OnClick({R.id.done_btn, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Both buttons share one branch: leave edit mode, hide the edit bar and save.
        switch (view.getId()) {
            case R.id.done_btn:
            case R.id.cancel_tv:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                saveData();
                break;
        }
    }

    /**
     * Shows the long-click tip until it is confirmed once; confirming only stores the flag.
     */
    public void showShareDialog() {
        if (CoolLED.getInstance().readBoolean(IS_FIRST_SHARE_DIALOG_SHOW, true)) {
            NoticeDialog.showDialog(getContext(), R.string.long_click_to_share_desc, false, true, new NoticeDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(NoticeDialog dialog) {
                    CoolLED.getInstance().savePreference(IS_FIRST_SHARE_DIALOG_SHOW, false);
                }
            });
        }
    }

    /**
     * Edit mode ends through onViewClicked, or through checkIsEmpty once the list is empty.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addAnimation() {
        // Clearing first leaves no ProgramInfoItem from an earlier edit, so checkData files a
        // returned result as a new item.
        Data1696Manager.getInstance().clear();
        AnimationEdit1696Activity.start(getActivity(), -1);
    }

    /**
     * Judges emptiness by the adapter's count, not by the full list; an empty list also leaves
     * edit mode, and the loading view is hidden in both cases.
     */
    public void checkIsEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mRv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            mLadingView.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mLadingView.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        }
    }

    /**
     * Returns true when the adapter is not created yet or has no items.
     */
    public boolean isEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Gives 0 for a missing list, missing items or an empty list.
     */
    private int getAllProgramInfoListSize() {
        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
            return mProgramInfoList.programInfoItems.size();
        } else {
            return 0;
        }
    }

    /**
     * Persists only when DEVICE_ROW is 16, and asynchronously. An empty or null list clears the
     * stored list instead of writing an empty one. A copy of mProgramInfoList is taken when the
     * task is submitted, and the task saves that copy.
     */
    private void saveData() {
        if (DeviceManager.DEVICE_ROW == 16) {
            final CoolledxDataManager.ProgramInfoList snapshot;
            if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                snapshot = new CoolledxDataManager.ProgramInfoList();
                // The items are shared with mProgramInfoList and only the list object is new, so
                // later adds, removes and moves on the UI thread do not change what the background
                // task writes.
                snapshot.programInfoItems = new ArrayList<>(mProgramInfoList.programInfoItems);
            } else {
                snapshot = null;
            }
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    if (snapshot != null) {
                        CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList not null");
                        // The same file name is used for both saving and clearing.
                        Data1696Manager.getInstance().saveAnimationProgramInfoList("FILE_ANIMATION_NAME_1696", snapshot);
                    } else {
                        CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList null");
                        Data1696Manager.getInstance().clearAllAnimationProgramInfoList("FILE_ANIMATION_NAME_1696");
                    }
                }
            });
        }
    }

    /**
     * Replaces the adapter's contents with the first page of freshly loaded data; also used to
     * reload after a successful share.
     */
    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The loader takes rows before columns, the reverse of the send converter.
                mProgramInfoList = Data1696Manager.getInstance().getAnimationList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        // Clearing before adding makes a reload replace the rows instead of
                        // appending duplicates.
                        mAdapter.removeAll();
                        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                            List<CoolledxDataManager.ProgramInfoItem> programInfoItems;
                            // 23 stored items show the first 10; 4 stored items are all shown.
                            if (mProgramInfoList.programInfoItems.size() > PAGE_NUMBER) {
                                programInfoItems = mProgramInfoList.programInfoItems.subList(0, PAGE_NUMBER);
                            } else {
                                programInfoItems = mProgramInfoList.programInfoItems;
                            }
                            mAdapter.addData(programInfoItems);
                        }
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                        if (parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(3);
                        }
                    }
                });
            }
        });
    }

    /**
     * Merges the edit activity's result into the list once: a result with a ProgramInfoItem
     * updates that program in place, one without becomes a new first item. The final clear runs on
     * every resume, so a result left while mProgramInfoList is still null is discarded.
     */
    private void checkData() {
        if (mProgramInfoList != null) {
            DrawView.AnimationDatas animationDatas = null;
            CoolledxDataManager.ProgramInfoItem programInfoItem = null;
            animationDatas = Data1696Manager.getInstance().getResultAnimationItem();
            if (animationDatas != null) {
                Data1696Manager.getInstance().getIndex();
                animationDatas = Data1696Manager.getInstance().getResultAnimationItem();
                programInfoItem = Data1696Manager.getInstance().getProgramInfoItem();
            }
            if (animationDatas != null) {
                if (programInfoItem != null) {
                    // The existing item keeps its key and place; only its cached program and
                    // stored data are replaced.
                    mAdapter.setProgramWithFileAddress(programInfoItem.fileAddressKey, animationDatas);
                    Data1696Manager.saveData(programInfoItem.fileAddressKey, animationDatas);
                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkIsEmpty();
                    if (parentFragment != null) {
                        parentFragment.setAddAndEditBtnVisibility(3);
                    }
                    saveData();
                } else {//新建
                    // Saves the new program under a fresh key; for [A, B] the list becomes [N, A,
                    // B].
                    String fileAddr = Data1696Manager.getInstance().saveAnimationItem(animationDatas);
                    CoolledxDataManager.ProgramInfoItem itemNew = new CoolledxDataManager.ProgramInfoItem();
                    itemNew.fileAddressKey = fileAddr;
                    List<CoolledxDataManager.ProgramInfoItem> programInfoItems = new ArrayList<>();
                    programInfoItems.add(itemNew);

                    // Registers the new program in the adapter under its key before the rows are
                    // rebuilt.
                    mAdapter.addProgramWithFileAddress(itemNew.fileAddressKey, animationDatas);
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        programInfoItems.addAll(mProgramInfoList.programInfoItems);
                    }
                    // A fresh ArrayList replaces programInfoItems, with the new item first and the
                    // old items after it.
                    mProgramInfoList.programInfoItems = new ArrayList<>();
                    mProgramInfoList.programInfoItems.addAll(programInfoItems);
                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkIsEmpty();
                    if (parentFragment != null) {
                        parentFragment.setAddAndEditBtnVisibility(3);
                    }
                    saveData();
                }
            }
        }
        // Consumes the shared edit state so the same result is not merged again on the next
        // resume.
        Data1696Manager.getInstance().clear();
    }

    /**
     * Ends the sending indicator shown by onItemClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        int deviceType = DeviceManager.DEVICE_TYPE;
        // Reloads only for these two device types, only on success, and only while the view
        // exists.
        if (deviceType == DeviceManager.COOLEDX_1696 || deviceType == DeviceManager.COOLEDS_1696_PASSWORD) {
            if (event.value == SharedAnimationManager.ShareResultEvent.SHARE_ANIMATION_SUCCESS && getView() != null) {
                getData();
            }
        }
    }
}
