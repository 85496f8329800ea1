/*
 * Shows the stored animation programs as a paged, editable list and keeps the stored program list
 * in step with each change. onViewCreated builds the list and its drag helper. getData then loads
 * the full ProgramInfoList on the shared executor and gives the first ten items to the adapter on
 * the UI thread, and onLoadMore adds further pages of up to ten. mProgramInfoList is the shared
 * backing list: the delete, copy, move and top/bottom callbacks change it, rebuild the adapter
 * from it, refresh the empty view and call saveData, which writes a copy in the background.
 * onResume uses checkData to pick up the edit screen's result through Data1664Manager, and onPause
 * saves again.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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
import com.dorvevo.led1248.light.utils.Light1664Utils;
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
 * Receives item callbacks from AnimationAdapter1664 and load-more requests from the IRecyclerView.
 * It is registered with EventAgent from onAttach to onDetach, so the two onEvent handlers only
 * fire in that window.
 */
public class AnimationFragment1664 extends BaseFragment  implements AnimationAdapter1664.OnMenuClickListener, AnimationAdapter1664.OnLongClickListener, OnLoadMoreListener {
    private static final String TAG = AnimationFragment1664.class.getSimpleName();

    public static final String DRAW_DATA_KEY = "LIGHT_1664_ANIMATION_KEY";
    /**
     * Preference flags that read true until the user confirms the matching dialog, after which
     * they are saved as false. The TAG prefix ties the keys to this class.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = TAG + "_IS_FIRST_DIALOG_DESC_SHOW";
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = TAG + "_IS_FIRST_SHARE_DIALOG_TIP_SHOW";

    /**
     * Page size: the first load and each onLoadMore add at most this many items to the adapter.
     */
    private static final int PAGE_NUMBER = 10;

    /**
     * Holds only the items shown so far, which can be fewer than mProgramInfoList. Its positions
     * are used directly as indexes into mProgramInfoList.
     */
    AnimationAdapter1664 mAdapter;

    Unbinder unbinder;
    @BindView(R.id.rv)
    IRecyclerView mRv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    /**
     * Set in onAttach by casting getParentFragment, so this fragment must sit inside a
     * LightFragment1664 or the cast throws. It is nulled in onDestroy, which is why each call on
     * it is null-checked.
     */
    LightFragment1664 parentFragment;

    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;

    FooterLoadMoreView mFooterLoadMoreView;
    /**
     * Full list of stored programs. getData assigns it on the executor thread; the item callbacks
     * and checkData change it on the UI thread.
     */
    CoolledxDataManager.ProgramInfoList mProgramInfoList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        parentFragment = (LightFragment1664) getParentFragment();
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
        // Runs on each resume, so that returning from AnimationEdit1664Activity applies the edited
        // or new animation to the list.
        checkData();
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.i(TAG, "onPause");
        // Persists the current list order whenever the fragment leaves the foreground.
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
        // Clears the bound view fields. Background tasks that finish after this point check
        // getView before touching them.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.animation_fragment_1664, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mFooterLoadMoreView = mRv.getLoadMoreFooterView();
        mAdapter = new AnimationAdapter1664();
        mRv.setOnLoadMoreListener(this);
        mRv.setIAdapter(mAdapter);

        mAdapter.setMenuClickListener(this);
        mAdapter.setOnLongClickListener(this);

        // Long-press dragging and swiping are turned off, so the helper moves items only when the
        // adapter, which receives it through setTouchHelper, starts a drag itself.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(touchHelper);

        getData();
    }

    @Override
    public void onLoadMore() {
        // More is loaded only while the footer allows it and fewer items are shown than are
        // stored. For example, 23 stored and 20 shown loads more, while 20 of 20 sets THE_END.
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
                // Takes the next slice of at most PAGE_NUMBER items, starting at the count already
                // shown. With 23 stored and 20 shown, size is 3 and items 20–22 are taken; with 40
                // stored and 10 shown, items 10–19 are taken.
                final int size = getAllProgramInfoListSize() - mAdapter.getItemCount();
                final List<CoolledxDataManager.ProgramInfoItem> programInfoItems = size < PAGE_NUMBER ?
                        mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + size)
                        : mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + PAGE_NUMBER);
                // getActivity returns null once the fragment is detached, and then there is
                // nothing to post back to.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed while the task ran, and the bound views
                        // are then null.
                        if (getView() == null) {
                            return;
                        }
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.addData(programInfoItems);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                        if (parentFragment != null){
                            parentFragment.setAddAndEditBtnVisibility(3);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onLongClick(int pos) {
        // A 500 ms vibration gives feedback for the long-press.
        VibratorUtil.Vibrate(getActivity(), 500L);
        final CoolledxDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(pos);
        final DrawView.AnimationDatas animationDatas = mAdapter.getProgram(programInfoItem);
        // The first long-press shows an explanation dialog and shares only when the user confirms.
        // Confirming also clears the flag, so later long-presses share straight away.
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

    @Override
    public void onItemEditClick(int pos) {
        CLog.i(TAG, "onItemEditClick>>>"+pos);
        // Clears earlier edit state, then stores the item, its position and its animation in the
        // Data1664Manager singleton. The edit screen, and checkData on return, then work on the
        // same item.
        Data1664Manager.getInstance().clear();
        CoolledxDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(pos);
        DrawView.AnimationDatas datas = mAdapter.getProgram(programInfoItem);
        Data1664Manager.getInstance().setProgramInfoItem(programInfoItem);
        Data1664Manager.getInstance().setIndex(pos);
        Data1664Manager.getInstance().setAnimationItem(datas);
        AnimationEdit1664Activity.start(getActivity(), pos);
    }

    @Override
    public void onItemClick(final int pos) {
        CLog.i(TAG, "onItemClick>>>"+pos);
        // Marks the item as selected and shows a sending indicator, which the ResponseEvent
        // handler dismisses. The payload is built on the executor and posted as a TextIconEvent.
        // For other colour types nothing is posted.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(pos);
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CoolledxDataManager.ProgramInfoItem programInfoItem = mAdapter.getItem(pos);
                DrawView.AnimationDatas animationDatas = mAdapter.getProgram(programInfoItem);
                // Only the seven-colour device type is sent here
                if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN){
                    EventAgent.post(new DeviceManager.TextIconEvent(Light1664Utils.getSendDataAnimationDataForCooledXSevenColor(animationDatas, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW)));
                }
            }
        });
    }

    @Override
    public void onItemDeleteClick(int pos) {
        // Deletes the stored program file first, then removes the entry at pos from the backing
        // list. The adapter is rebuilt from the whole list, so every stored item becomes shown,
        // not only the loaded pages.
        CoolledxDataManager.removeData(mAdapter.getItem(pos).fileAddressKey);
        mProgramInfoList.programInfoItems.remove(pos);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemDismiss(int pos) {
        // A swipe dismissal is handled as a delete.
        onItemDeleteClick(pos);
    }

    /**
     * For example, a move from 4 to 1: remove(4) returns the item, and add(1, item) shifts the old
     * entries 1–3 down to 2–4.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved here, and the new order is saved right away.
        mProgramInfoList.programInfoItems.add(toPosition, mProgramInfoList.programInfoItems.remove(fromPosition));
        checkIsEmpty();
        saveData();
        if (parentFragment != null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationDatas data) {
        String fileAddress = Data1664Manager.getInstance().saveAnimationItem(data);
        // The copy is saved to its own file before it is placed in the list; a failed save gives
        // a null key, and no copy is added.
        if (fileAddress == null) {
            return;
        }
        CoolledxDataManager.ProgramInfoItem programInfoItem = new CoolledxDataManager.ProgramInfoItem(fileAddress, CoolledxDataManager.DATA_ANIMATION);

        // The copy goes at position, in front of the original, which shifts down one. When
        // position is the last index, the copy is appended after the original. With 5 items,
        // position 2 inserts at 2, and position 4 appends at index 5.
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
        if (parentFragment != null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemToTop(int position) {
        // Moves the item to index 0. With A B C D, position 2 gives C A B D. The adapter is then
        // rebuilt with the full list and the list is saved.
        CoolledxDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(0, programInfoItem);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemToBottom(int position) {
        // Moves the item to the end. With A B C D, position 1 gives A C D B.
        CoolledxDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(programInfoItem);
        mAdapter.removeAll();
        mAdapter.addData(mProgramInfoList.programInfoItems);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @OnClick({R.id.done_btn, R.id.cancel_tv})
    public void onViewClicked(View view) {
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
     * Called from outside this class. The tip appears on each call until the user confirms it
     * once.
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
     * Entry point used to show the edit bar and put the adapter into edit mode.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addAnimation() {
        // Opens the editor with -1 instead of a list position. On return, checkData finds no
        // program item and saves the result as a new item at the top.
        Data1664Manager.getInstance().clear();
        AnimationEdit1664Activity.start(getActivity(), -1);
    }

    /**
     * Decides from the adapter's count, not from the full list. When empty, it shows the add
     * prompt, hides the edit bar and the loading view, and leaves edit mode. It reads bound views,
     * so it must run only while the view exists.
     */
    public void checkIsEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            mRv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mLadingView.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            mLadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Same test as checkIsEmpty, without changing any views.
     */
    public boolean isEmpty() {
        return (mAdapter == null || mAdapter.getCount() <= 0);
    }

    private int getAllProgramInfoListSize() {
        // Returns the stored item count, or 0 when the list or its item list is null.
        return mProgramInfoList != null && mProgramInfoList.programInfoItems != null ?
                (mProgramInfoList.programInfoItems.size() > 0 ? mProgramInfoList.programInfoItems.size() : 0)
                : 0;
    }

    private void saveData(){
        // Writing happens only when the device has 16 rows; for other row counts, nothing is
        // stored or cleared.
        if (DeviceManager.DEVICE_ROW == 16){
            // An empty or missing list clears the stored file instead of writing an empty list. A
            // copy of mProgramInfoList is taken here, and the task saves that copy.
            final CoolledxDataManager.ProgramInfoList snapshot;
            if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                snapshot = new CoolledxDataManager.ProgramInfoList();
                snapshot.programInfoItems = new ArrayList<>(mProgramInfoList.programInfoItems);
            } else {
                snapshot = null;
            }
            // The write runs on the shared executor. The copy taken above keeps later list changes
            // on the UI thread from altering what gets written.
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    if(snapshot != null){
                        CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList not null");
                        Data1664Manager.getInstance().saveAnimationProgramInfoList("FILE_ANIMATION_NAME_1664", snapshot);
                    } else {
                        CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList null");
                        Data1664Manager.getInstance().clearAllAnimationProgramInfoList("FILE_ANIMATION_NAME_1664");
                    }
                }
            });
        }
    }

    /**
     * Reloads the whole stored list for the current row and column counts, replaces
     * mProgramInfoList with it, and shows only the first page.
     */
    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mProgramInfoList = Data1664Manager.getInstance().getAnimationList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);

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
                        mAdapter.removeAll();
                        List<CoolledxDataManager.ProgramInfoItem> programInfoItems = null;
                        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                            // First page only. With 23 stored, items 0–9 are shown; with 7 stored,
                            // all 7 are shown. Later pages come from onLoadMore.
                            programInfoItems = mProgramInfoList.programInfoItems.size() > PAGE_NUMBER ?
                                    mProgramInfoList.programInfoItems.subList(0, PAGE_NUMBER)
                                    : mProgramInfoList.programInfoItems;
                            mAdapter.addData(programInfoItems);
                        }
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                        if (parentFragment != null){
                            parentFragment.setAddAndEditBtnVisibility(3);
                        }
                    }
                });
            }
        });
    }

    /**
     * Applies the edit screen's result, but only once getData has loaded the list. A result with a
     * program item is an edited animation: its file is rewritten and the adapter refreshed. A
     * result without one is new: it is saved to a new file and placed at index 0.
     */
    private void checkData() {
        if (mProgramInfoList != null) {
            DrawView.AnimationDatas animationData = Data1664Manager.getInstance().getResultAnimationItem();
            CoolledxDataManager.ProgramInfoItem programInfoItem = null;
            if (animationData != null) {
                Data1664Manager.getInstance().getIndex();
                animationData = Data1664Manager.getInstance().getResultAnimationItem();
                programInfoItem = Data1664Manager.getInstance().getProgramInfoItem();
            }
            if (animationData != null) {
                if (programInfoItem != null) {
                    mAdapter.setProgramWithFileAddress(programInfoItem.fileAddressKey, animationData);
                    Data1664Manager.saveData(programInfoItem.fileAddressKey, animationData);
                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0){
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkIsEmpty();
                    if (parentFragment != null){
                        parentFragment.setAddAndEditBtnVisibility(3);
                    }
                    saveData();
                } else {
                    String fileAddress = Data1664Manager.getInstance().saveAnimationItem(animationData);
                    CoolledxDataManager.ProgramInfoItem item = new CoolledxDataManager.ProgramInfoItem();
                    item.fileAddressKey = fileAddress;
                    // Builds the new order with the new item first. With A B stored, the list
                    // becomes N A B.
                    List<CoolledxDataManager.ProgramInfoItem> list = new ArrayList<>();
                    list.add(item);
                    mAdapter.addProgramWithFileAddress(item.fileAddressKey, animationData);
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0){
                        list.addAll(mProgramInfoList.programInfoItems);
                    }
                    mProgramInfoList.programInfoItems = new ArrayList<>();
                    mProgramInfoList.programInfoItems.addAll(list);
                    mAdapter.removeAll();
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0){
                        mAdapter.addData(mProgramInfoList.programInfoItems);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkIsEmpty();
                    if (parentFragment != null){
                        parentFragment.setAddAndEditBtnVisibility(3);
                    }
                    saveData();
                }
            }
        }
        // Clears the result in every case, so the same result is not applied again on the next
        // resume.
        Data1664Manager.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent value) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        // Reloads from storage after a successful share, only for the two 1664 device types and
        // only while the view exists, since getData updates bound views.
        if ((DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 ||  DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD) && event.value == SharedAnimationManager.ShareResultEvent.SHARE_ANIMATION_SUCCESS && getView() != null) {
            getData();
        }
    }
}
