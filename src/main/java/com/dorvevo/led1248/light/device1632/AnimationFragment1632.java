/*
 * Fragment that lists saved animations held in the static mAnimationData and persists that list to
 * the cache under DRAW_DATA_KEY. After the view is created, a message to FragmentHandler reads the
 * cache on the executor and then fills the adapter on the UI thread. Each menu callback changes
 * mAnimationData first, rebuilds the adapter from it, refreshes the empty and edit views through
 * checkIsDataEmpty, and saves in the background. The list is also reloaded from mAnimationData in
 * onResume and after AnimationEdit1632Activity returns. Tapping a row sends that animation to the
 * device from a worker thread and shows a loading dialog until a ResponseEvent arrives.
 */
package com.dorvevo.led1248.light.device1632;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.utils.Light1632Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationFragment1632 extends BaseFragment implements AnimationAdapter1632.OnMenuClickListener {
    private static final String TAG = AnimationFragment1632.class.getSimpleName();
    AnimationAdapter1632 mAdapter;
    /**
     * The same key is used for both reading and writing the cached list.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_X_ANIMATION_KEY";
    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    LightFragment1632 parentFragment;
    FragmentHandler mHandler;
    Unbinder unbinder;
    /**
     * The only message sent to the handler; processMessage does not look at what.
     */
    private static final int msg_check_response = 1008;

    /**
     * Request code that onActivityResult checks before reloading the list.
     */
    public final static int FINISH_DRAW_ANIMATION_X = 10007;

    /**
     * Static, so the list outlives this fragment and is the single source the adapter is rebuilt
     * from.
     */
    public static DrawView.ListAnimationDatas mAnimationData = new DrawView.ListAnimationDatas();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        // The fragment must be hosted inside a LightFragment1632, or this cast throws.
        parentFragment = (LightFragment1632) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Events are received only between attach and detach.
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the static list on every resume and saves it when it is not empty.
        checkAnimationData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onViewCreated posts the load message.
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.animation_fragment_1632, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(linearLayoutManager);
        mAdapter = new AnimationAdapter1632();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);

        // The cache load runs from the handler, after onViewCreated has returned and the adapter
        // and views are in place.
        mHandler.sendEmptyMessage(msg_check_response);

        SimpleItemTouchHelperCallback itemTouchHelperCallback = new SimpleItemTouchHelperCallback(mAdapter);
        // Drag starts on a long press and swiping is off, so rows are not removed by swipe.
        itemTouchHelperCallback.setLongPressEnabled(true);
        itemTouchHelperCallback.setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(itemTouchHelper);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped before the handler is nulled, so a queued load cannot run
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are cleared here and must not be touched again until the view is recreated.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CLog.i(TAG, "onActivityResult>>>>");
        // Only an OK result for this request code reloads; any other result leaves the list
        // untouched.
        if (requestCode == FINISH_DRAW_ANIMATION_X && resultCode == Activity.RESULT_OK) {
            if (mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
                CLog.i(TAG, "mAnimationData>>>>" + mAnimationData);
                CLog.i(TAG, "animationData.animationDatas>>>>" + mAnimationData.animationDatas);
                CLog.i(TAG, "size>>>>" + mAnimationData.animationDatas.size());
                mAdapter.removeAll();
                mAdapter.addData(mAnimationData.animationDatas);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.removeAll();
                mAdapter.notifyDataSetChanged();
            }
            checkIsDataEmpty();
            saveData();
        }
    }

    private void checkAnimationData() {
        if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
            CLog.i(TAG, "mAnimationData>>>>" + mAnimationData);
            CLog.i(TAG, "animationData.animationDatas>>>>" + mAnimationData.animationDatas);
            CLog.i(TAG, "size>>>>" + mAnimationData.animationDatas.size());
            saveData();
            // The adapter does not exist until onViewCreated, so the static list may be saved
            // before any adapter is filled.
            if (mAdapter != null) {
                mAdapter.removeAll();
                mAdapter.addData(mAnimationData.animationDatas);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (mAdapter != null) {
                mAdapter.removeAll();
                mAdapter.notifyDataSetChanged();
            }
        }
        checkIsDataEmpty();
    }

    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addAnimation() {
        // Passes -1 rather than a row index, which is never below 0.
        AnimationEdit1632Activity.start(getActivity(), -1);
    }

    @Override
    public void onItemEditClick(int position) {
        AnimationEdit1632Activity.start(getActivity(), position);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The static list is changed first and the adapter is refilled from it, so both keep the
        // same order.
        mAnimationData.animationDatas.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The dialog stays up until a ResponseEvent arrives and onEvent dismisses it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The position is captured at click time and the item is read on the worker
                // thread.
                DrawView.AnimationDatas datas = mAdapter.getItem(position);
                // Only device type 1 builds and posts a packet, using the device column and row
                // count; type 2 and any other type post nothing.
                if (DeviceManager.COOL_LED_DEVICE_TYPE == 1) {
                    EventAgent.post(new DeviceManager.TextIconEvent(Light1632Utils.getSendDataAnimationDataForCooledXSevenColor(datas,
                            DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW)));
                } else if (DeviceManager.COOL_LED_DEVICE_TYPE == 2) {

                }
            }
        });

    }

    @Override
    public void onItemDismiss(int position) {
        mAnimationData.animationDatas.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int oldIndex, int toIndex) {
        // Mirrors the swap into the static list without rebuilding the adapter, then saves.
        Collections.swap(mAnimationData.animationDatas, oldIndex, toIndex);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.AnimationDatas data) {
        // The copy is added at the end of the list.
        mAnimationData.animationDatas.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // Example: toTop(2) on [A, B, C] removes C and inserts it at 0, giving [C, A, B].
        DrawView.AnimationDatas datas = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(0, datas);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        // Example: toBottom(0) on [A, B, C] removes A and appends it, giving [B, C, A].
        DrawView.AnimationDatas datas = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(datas);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    private void saveData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Writes mAnimationData as it stands when the task runs, not as it was when the
                // task was submitted.
                CacheManager.writeObject(mAnimationData, DRAW_DATA_KEY);
            }
        });
    }

    /**
     * The edit button of the parent is changed only while the parent's current tab is 3, and the
     * add button is made visible in every case.
     */
    private void setEditShowAble() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            if (parentFragment.getCurrentTab() == 3) {
                parentFragment.setEditVisible(true);
            }
        } else {
            if (parentFragment.getCurrentTab() == 3) {
                parentFragment.setEditVisible(false);
            }
        }
        parentFragment.setAddVisible(true);
    }

    private void checkIsDataEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        } else {
            // With no rows, the add hint is shown, the edit bar is hidden and edit mode is left.
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        }
        setEditShowAble();
    }

    /**
     * Runs on the main looper and holds the fragment weakly, so a queued message does not keep a
     * destroyed fragment alive.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<AnimationFragment1632> mFragment;

        public FragmentHandler(AnimationFragment1632 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AnimationFragment1632 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Replaces the static list with the cached one; when the cache returns null, an
                // empty list is used instead.
                mAnimationData = (DrawView.ListAnimationDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (mAnimationData == null) {
                    mAnimationData = new DrawView.ListAnimationDatas();
                }
                // Adapter and view changes are posted back to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is cleared first, so an empty cache also empties the list.
                        mAdapter.removeAll();
                        if (mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
                            mAdapter.addData(mAnimationData.animationDatas);
                            mAdapter.notifyDataSetChanged();
                        }
                        checkIsDataEmpty();
                    }
                });
            }
        });
    }

    @OnClick({R.id.done_btn, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done_btn:
            case R.id.cancel_tv:
                // Done and cancel both leave edit mode; neither one saves anything.
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any ResponseEvent dismisses the loading dialog, whichever send it answers.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {

        // The event can arrive after attach but before the view and adapter exist, so it is
        // ignored then.
        if (mAdapter == null || mLv == null) {
            return;
        }
        // Rebinds the existing rows so they are redrawn once device info has been confirmed.
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }
}
