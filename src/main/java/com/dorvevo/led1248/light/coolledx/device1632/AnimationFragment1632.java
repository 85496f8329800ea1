/*
 * Shows a device's saved animation programs in a paged list and turns list actions into edits of
 * one shared program list. getData loads the whole list on the shared executor and shows the first
 * ten items, and onLoadMore appends further pages of ten. Delete, copy, move, to-top and to-bottom
 * change mProgramInfoList and then call saveData, which writes a copy of it on the executor.
 * Editing and adding pass data through the Data1632Manager singleton to AnimationEdit1632Activity.
 * checkData, run on each resume, reads the editor's result back, stores it and clears the
 * singleton.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorvevo.led1248.light.utils.Light1632Utils;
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

public class AnimationFragment1632 extends BaseFragment implements AnimationAdapter1632.OnMenuClickListener, AnimationAdapter1632.OnLongClickListener, OnLoadMoreListener {

    public static final String DRAW_DATA_KEY = "LIGHT_X_ANIMATION_KEY";
    private static final String TAG = "AnimationFragment1632";
    @BindView(R.id.rv)
    IRecyclerView mRv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;
    /**
     * Holds only the items shown so far, always a leading part of mProgramInfoList, so its item
     * count is both the next page's start index and a valid index into the full list.
     */
    AnimationAdapter1632 mAdapter;
    /**
     * Set in onAttach and cleared in onDestroy, so every call through it is guarded by a null
     * check.
     */
    LightFragment1632 parentFragment;

    /**
     * Preference key read with a default of true and saved as false once the share explanation is
     * confirmed, so that explanation shows only until the first confirm.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "AnimationFragment1632_IS_FIRST_DIALOG_DESC_SHOW";
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "AnimationFragment1632_IS_FIRST_SHARE_DIALOG_TIP_SHOW";
    FooterLoadMoreView mFooterLoadMoreView;
    /**
     * Full program list, assigned by getData on a worker thread and null until that load ends;
     * item actions edit it and saveData persists a copy.
     */
    CoolledxDataManager.ProgramInfoList mProgramInfoList;


    Unbinder unbinder;
    /**
     * Page size for both the first load and each loadMore call.
     */
    private static final int PAGE_NUMBER = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lets the ResponseEvent and ShareResultEvent handlers below run; onDetach
        // undoes it.
        EventAgent.register(this);
        // The cast needs the parent fragment to be a LightFragment1632, or null.
        parentFragment = (LightFragment1632) getParentFragment();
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
        // Picks up any result the editor activity left in Data1632Manager when this screen comes
        // back.
        checkData();
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.i(TAG, "onPause");
        // Persists the current order and contents whenever the screen is left.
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
        // Bound view fields become null here, which is why the background callbacks check
        // getView() before touching them.
        unbinder.unbind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes of the layout's root view are not applied.
        View view = inflater.inflate(R.layout.animation_fragment_1632, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // Kept so onLoadMore, loadMore and getData can read and set the footer status.
        mFooterLoadMoreView = mRv.getLoadMoreFooterView();
        mAdapter = new AnimationAdapter1632();
        mRv.setOnLoadMoreListener(this);
        mRv.setIAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        mAdapter.setOnLongClickListener(this);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // Drag on long press and swipe are turned off in the callback; the helper is instead
        // handed to the adapter through setTouchHelper.
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(mItemTouchHelper);
        getData();


    }

    @Override
    public void onLoadMore() {
        // Ends paging when the footer refuses more or everything is already shown, for example 10
        // items in all with 10 shown.
        if (!mFooterLoadMoreView.canLoadMore() || getAllProgramInfoListSize() <= mAdapter.getItemCount()) {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
            return;
        }
        // Marks the footer as loading before the page is fetched on the executor.
        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);

        loadMore();
    }

    private void loadMore() {

        // Load the next page in the background, then append it on the UI thread
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                // Counts the items not yet shown. With 23 items and 20 shown, remainingCount is 3, so
                // subList(20, 23) is taken instead of a full page of 10.
                final int remainingCount = getAllProgramInfoListSize() - mAdapter.getItemCount();
                List<CoolledxDataManager.ProgramInfoItem> programInfoItems = null;
                if (remainingCount < PAGE_NUMBER) {
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + remainingCount);
                } else {
                    programInfoItems = mProgramInfoList.programInfoItems.subList(mAdapter.getItemCount(), mAdapter.getItemCount() + PAGE_NUMBER);
                }
                final List<CoolledxDataManager.ProgramInfoItem> finalProgramInfoItems = programInfoItems;
                // The fragment may have been detached while the task ran; getActivity then returns
                // null and the page is dropped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A destroyed view means the bound fields are null, so nothing is updated.
                        if (getView() == null) {
                            return;
                        }

                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.addData(finalProgramInfoItems);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                        if (parentFragment != null)
                            parentFragment.setAddAndEditBtnVisibility(3);

                    }
                });
            }
        });
    }

    @Override
    public void onLongClick(final int position) {
        // Vibrates for 500 ms to signal the long press.
        VibratorUtil.Vibrate(getActivity(), 500);
        final CoolledxDataManager.ProgramInfoItem item = mAdapter.getItem(position);
        final DrawView.AnimationDatas animationDatas = mAdapter.getProgram(item);
        // On first use the share runs only from the dialog's confirm button, which also saves the
        // flag as false; dismissing without confirming shares nothing and keeps the dialog for
        // next time.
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
    public void onItemEditClick(int position) {
        CLog.i(TAG, "onItemEditClick>>>" + position);
        // Clears any earlier editor state, then stores item, position and animation so checkData
        // can tell on return that an existing item was edited.
        Data1632Manager.getInstance().clear();
        final CoolledxDataManager.ProgramInfoItem item = mAdapter.getItem(position);
        DrawView.AnimationDatas animationDatas = mAdapter.getProgram(item);
        Data1632Manager.getInstance().setProgramInfoItem(item);
        Data1632Manager.getInstance().setIndex(position);
        Data1632Manager.getInstance().setAnimationItem(animationDatas);
        AnimationEdit1632Activity.start(getActivity(), position);
    }

    @Override
    public void onItemClick(final int position) {
        CLog.i(TAG, "onItemClick>>>" + position);
        // Marks the device as no longer in music mode before the animation is sent.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        // The loading view stays until a DeviceManager.ResponseEvent arrives in onEvent.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Item and program data are read by position on the worker thread.
                CoolledxDataManager.ProgramInfoItem item = mAdapter.getItem(position);
                DrawView.AnimationDatas animationDatas = mAdapter.getProgram(item);
                // Only seven-color devices are sent animation data
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                    List<List<String>> data = Light1632Utils.getSendDataAnimationDataForCooledXSevenColor(animationDatas, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                    // Posts the converted data as a TextIconEvent for whatever subscriber handles
                    // the sending.
                    EventAgent.post(new DeviceManager.TextIconEvent(data));
                }
            }
        });

    }

    @Override
    public void onItemDeleteClick(int position) {
        // Deletes the stored animation file by key, then removes the same position from the full
        // list; positions match because the adapter shows a leading part of that list.
        CoolledxDataManager.removeData(mAdapter.getItem(position).fileAddressKey);
        mProgramInfoList.programInfoItems.remove(position);
        // Refills the adapter from the whole list, so after this every item is shown, not just the
        // pages loaded so far.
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
        // A dismissed item is handled as a delete.
        onItemDeleteClick(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved. The adapter is not refilled or notified here.
        mProgramInfoList.programInfoItems.add(toPosition, mProgramInfoList.programInfoItems.remove(fromPosition));
        checkIsEmpty();
        // The new order is saved at once on every move call.
        saveData();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationDatas animationDatas) {
        // Writes the animation to a new stored file and returns its key.
        String fileAddressKey = Data1632Manager.getInstance().saveAnimationItem(animationDatas);
        // A failed save gives a null key, and no copy is added.
        if (fileAddressKey == null) {
            return;
        }
        // The copy gets its own file key and the DATA_ANIMATION type.
        CoolledxDataManager.ProgramInfoItem programInfoItem = new CoolledxDataManager.ProgramInfoItem(fileAddressKey, CoolledxDataManager.DATA_ANIMATION);
        // The copy is inserted before the original; copying the last item of the whole list
        // appends it. A larger position adds nothing.
        if (position < mProgramInfoList.programInfoItems.size() - 1) {
            mProgramInfoList.programInfoItems.add(position, programInfoItem);
        } else if (position == mProgramInfoList.programInfoItems.size() - 1) {
            mProgramInfoList.programInfoItems.add(programInfoItem);
        }
        // Refill the adapter from the whole list so it shows the inserted copy.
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
        // Moves the item to index 0; with [A, B, C] and position 2 the list becomes [C, A, B].
        CoolledxDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(0, programInfoItem);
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
        // Moves the item to the end; with [A, B, C] and position 0 the list becomes [B, C, A].
        CoolledxDataManager.ProgramInfoItem programInfoItem = mProgramInfoList.programInfoItems.get(position);
        mProgramInfoList.programInfoItems.remove(position);
        mProgramInfoList.programInfoItems.add(programInfoItem);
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
        switch (view.getId()) {
            // Both buttons act the same: leave edit mode, hide the edit bar and save.
            case R.id.cancel_tv:
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                saveData();
                break;
            default:
                break;
        }
    }

    public void showShareDialog() {
        // Shows the long-press hint until it is confirmed once; confirming only saves the flag as
        // false.
        if (CoolLED.getInstance().readBoolean(IS_FIRST_SHARE_DIALOG_SHOW, true)) {
            NoticeDialog.showDialog(getContext(), R.string.long_click_to_share_desc, false, true, new NoticeDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(NoticeDialog dialog) {
                    CoolLED.getInstance().savePreference(IS_FIRST_SHARE_DIALOG_SHOW, false);
                }
            });
        }
    }

    public void editAnimation() {
        // Shows the done/cancel bar and puts the adapter into edit mode; onViewClicked leaves it.
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addAnimation() {
        // Clearing the editor state and passing -1 marks a new program, so checkData finds no
        // ProgramInfoItem on return and inserts the result at the top.
        Data1632Manager.getInstance().clear();
        AnimationEdit1632Activity.start(getActivity(), -1);
    }

    public void checkIsEmpty() {
        // The empty state hides the list, the edit bar and the loading view, shows the add prompt
        // and leaves edit mode; the non-empty branch does not change the edit bar.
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

    public boolean isEmpty() {
        return (mAdapter == null || mAdapter.getCount() <= 0) ? true : false;
    }

    private int getAllProgramInfoListSize() {
        // Returns 0 when the list, its items or both are missing, as well as when it is empty.
        return mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0 ?
                mProgramInfoList.programInfoItems.size() : 0;
    }

    private void saveData() {
        // Saves only when the device has 16 rows; for any other row count nothing is written.
        if (DeviceManager.DEVICE_ROW == 16) {
            // A copy of mProgramInfoList is taken at the call, and the task on the executor saves
            // that copy. A missing or empty list clears the stored list instead of writing it.
            final CoolledxDataManager.ProgramInfoList snapshot;
            if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                snapshot = new CoolledxDataManager.ProgramInfoList();
                // The copy keeps later UI-thread edits from changing the list while the worker
                // writes it.
                snapshot.programInfoItems = new ArrayList<>(mProgramInfoList.programInfoItems);
            } else {
                snapshot = null;
            }
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    if (snapshot != null) {
                        CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList not null");
                        Data1632Manager.getInstance().saveAnimationProgramInfoList("FILE_ANIMATION_NAME_1632", snapshot);
                    } else {
                        CLog.i(TAG, "onPause>>>checkDataToSave>>>mProgramInfoList null");
                        Data1632Manager.getInstance().clearAllAnimationProgramInfoList("FILE_ANIMATION_NAME_1632");
                    }
                }
            });
        }

    }

    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The list is chosen by the device's row and column counts and assigned on the
                // worker thread.
                mProgramInfoList = Data1632Manager.getInstance().getAnimationList(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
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
                        // Clearing first makes a reload, such as after a share, replace the shown
                        // items instead of adding to them.
                        mAdapter.removeAll();
                        if (mProgramInfoList != null && mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {

                            // First page only: 25 items give subList(0, 10), while 7 items are
                            // shown whole.
                            final List<CoolledxDataManager.ProgramInfoItem> programInfoItems = mProgramInfoList.programInfoItems.size() > PAGE_NUMBER ? mProgramInfoList.programInfoItems.subList(0, PAGE_NUMBER) : mProgramInfoList.programInfoItems;
                            mAdapter.addData(programInfoItems);
                        }
                        // Notifying even with no items makes an emptied list show as empty.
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


    private void checkData() {
        // Runs only once getData has loaded the list; the clear at the end runs even when this
        // block is skipped.
        if (mProgramInfoList != null) {
            DrawView.AnimationDatas resultAnimationItem = Data1632Manager.getInstance().getResultAnimationItem();
            DrawView.AnimationDatas animationDatas = null;
            CoolledxDataManager.ProgramInfoItem programInfoItem = null;
            if (resultAnimationItem != null) {
                Data1632Manager.getInstance().getIndex();
                animationDatas = Data1632Manager.getInstance().getResultAnimationItem();
                programInfoItem = Data1632Manager.getInstance().getProgramInfoItem();
            }
            if (animationDatas != null) {
                // A stored ProgramInfoItem means an existing program was edited through
                // onItemEditClick; none means a new one from addAnimation.
                if (programInfoItem != null) {
                    // Updates the adapter's cached program for that key and rewrites the stored
                    // file under the same key.
                    mAdapter.setProgramWithFileAddress(programInfoItem.fileAddressKey, animationDatas);
                    Data1632Manager.saveData(programInfoItem.fileAddressKey, animationDatas);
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
                } else {
                    // A new program is written to a new file, and its item is built from that key
                    // alone.
                    String fileAddressKey = Data1632Manager.getInstance().saveAnimationItem(animationDatas);
                    CoolledxDataManager.ProgramInfoItem item = new CoolledxDataManager.ProgramInfoItem();
                    item.fileAddressKey = fileAddressKey;
                    // Places the new item first and the old ones after it, so [A, B] becomes [N,
                    // A, B].
                    List<CoolledxDataManager.ProgramInfoItem> newProgramInfoItem = new ArrayList<>();
                    newProgramInfoItem.add(item);
                    mAdapter.addProgramWithFileAddress(item.fileAddressKey, animationDatas);
                    if (mProgramInfoList.programInfoItems != null && mProgramInfoList.programInfoItems.size() > 0) {
                        newProgramInfoItem.addAll(mProgramInfoList.programInfoItems);
                    }

                    mProgramInfoList.programInfoItems = new ArrayList<>();
                    mProgramInfoList.programInfoItems.addAll(newProgramInfoItem);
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

        // Clearing makes sure the same result is not applied again on the next resume.
        Data1632Manager.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any device response ends the loading view started in onItemClick.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        // Reloads the stored list only for these two device types, only after a successful share
        // and only while the view exists.
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
            if (event.value == SharedAnimationManager.ShareResultEvent.SHARE_ANIMATION_SUCCESS && getView() != null) {
                getData();
            }
        }
    }
}
