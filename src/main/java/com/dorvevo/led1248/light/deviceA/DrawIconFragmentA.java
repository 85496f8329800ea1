/*
 * Shows the user's saved drawings as a reorderable list, keeps every change in a cache entry and
 * sends a tapped drawing to the device. Loading runs through FragmentHandler: onViewCreated and
 * onResume each post a message, the handler calls processMessage on the main looper, and
 * processMessage reads the cached list on the shared executor and then refills the adapter on the
 * UI thread. mDrawListDatas is the in-memory list that the menu and drag callbacks change; each
 * callback re-checks the empty state and the parent's buttons through checkIsDataEmpty and
 * schedules saveData, and all but onItemMove also rebuild the adapter from the list. Tapping a row
 * shows a loading indicator that stays until a ResponseEvent arrives on the event bus.
 */
package com.dorvevo.led1248.light.deviceA;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.utils.Light1632AUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawIconFragmentA extends BaseFragment implements DrawIconAdapterA.OnMenuClickListener {
    private static final String TAG = DrawIconFragmentA.class.getSimpleName();
    /**
     * Message code posted to mHanlder to start a reload; processMessage ignores the message
     * contents, so any message delivered to the handler reloads the list.
     */
    private static final int msg_check_response = 1002;

    /**
     * Created in onCreate and set to null in onDestroy; onViewCreated and onResume post to it, so
     * they rely on running between those two calls.
     */
    private FragmentHandler mHanlder;

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    Unbinder unbinder;
    /**
     * Assigned on an executor thread inside processMessage and then read and changed on the main
     * thread by the list callbacks and saveData.
     */
    DrawView.DrawListDatas mDrawListDatas;
    DrawIconAdapterA mAdapter;
    /**
     * Cache key under which the list is read and written; it is also handed to DrawActivity on add
     * and edit.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_1632_NEW_DRAW_DATA_KEY";
    /**
     * Cast from getParentFragment, so attaching this fragment under any parent other than
     * LightFragmentA throws ClassCastException; setEditShowAble drives the parent's add and edit
     * buttons through it.
     */
    LightFragmentA parentFragment;


    public DrawIconFragmentA() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered on detach, so the @Subscribe methods receive
        // events only while the fragment is attached.
        EventAgent.register(this);
        parentFragment = ((LightFragmentA) getParentFragment());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes written to the cache while the fragment was paused
        // show up when it returns.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    /**
     * Delivers messages on the main looper and holds the fragment only weakly, so a pending
     * message does not keep a destroyed fragment alive; if the fragment was collected, the message
     * is dropped.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DrawIconFragmentA> mFragment;

        public FragmentHandler(DrawIconFragmentA fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawIconFragmentA fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The cache read runs on the executor to keep it off the main thread; on a cache
                // miss the list starts empty, so checkIsDataEmpty later shows the add prompt.
                mDrawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (mDrawListDatas == null) {
                    mDrawListDatas = new DrawView.DrawListDatas();
                }
                // If the fragment has been detached while the read ran, there is no activity to
                // post to and the result is not shown.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view can be destroyed while the read is running; unbind sets mLv to
                        // null, and this check stops the refresh from touching unbound views.
                        if (getView() == null || mLv == null) {
                            return;
                        }
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                        checkIsDataEmpty();
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHanlder = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draw_icon_fragment_a, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(manager);
        mAdapter = new DrawIconAdapterA();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Starts the first load; onResume posts again right after, so the first display triggers
        // two reloads.
        mHanlder.sendEmptyMessage(msg_check_response);
        // Long-press dragging is on and swiping is off, so the touch helper reports reorders
        // through onItemMove and does not start swipe dismissal.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(true);
        callback.setSwipeEnabled(false);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(helper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are cleared before the handler is set to null, so none reaches
        // processMessage after the fragment is destroyed.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is what the null check in
        // processMessage looks for.
        unbinder.unbind();
    }

    @Override
    public void onItemEditClick(int position) {
        // Opens the editor with the row's frames, its position and the cache key, so the edit goes
        // back into the same slot.
        DrawActivity.start(getActivity(), mAdapter.getItem(position).listData, position, DRAW_DATA_KEY, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes by index, then rebuilds the adapter from the full list so the adapter and
        // mDrawListDatas keep the same order.
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(final int position) {
        // Clears the music flag before a drawing is sent.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The loading indicator stays up until onEvent(ResponseEvent) dismisses it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Converting the drawing to icon data runs on the executor, using the current
                // device column and row counts, and the result is posted as a TextIconEvent for
                // whichever subscriber sends it.
                EventAgent.post(new DeviceManager.TextIconEvent(Light1632AUtils.getIconDataStrings(Light1632AUtils.getDrawListDataForCooledXEightLevelColors(mAdapter.getItem(position), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW))));
            }
        });
    }

    /**
     * Copies the element references into a new container before the background write, so later
     * changes on the main thread do not alter the list being written; the elements themselves are
     * shared, not copied.
     */
    private void saveData() {
        final DrawView.DrawListDatas snapshot = new DrawView.DrawListDatas();
        snapshot.data.addAll(mDrawListDatas.data);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, DRAW_DATA_KEY);
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges only the two entries: moving from 1 to 3 on [A,B,C,D] gives
        // [A,D,C,B]. The adapter is not rebuilt here.
        Collections.swap(mDrawListDatas.data, fromPosition, toPosition);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.DrawListData drawListData) {
        mDrawListDatas.data.add(drawListData);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // Moves the entry to index 0 and shifts the others down: position 2 on [A,B,C] gives
        // [C,A,B].
        DrawView.DrawListData data = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(0, data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        // Moves the entry to the end: position 0 on [A,B,C] gives [B,C,A].
        DrawView.DrawListData data = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    /**
     * The edit button changes only while the parent is on that tab, showing it when there are rows
     * and hiding it when there are none; the add button is always shown.
     */
    private void setEditShowAble() {
        // tab index 2 is the draw tab of the parent fragment
        if (mAdapter != null && mAdapter.getCount() > 0) {
            if (parentFragment.getCurrentTab() == 2) {
                parentFragment.setEditVisible(true);
            }
        } else {
            if (parentFragment.getCurrentTab() == 2) {
                parentFragment.setEditVisible(false);
            }
        }
        parentFragment.setAddVisible(true);
    }

    /**
     * An empty list hides the list view, shows the add prompt, hides the edit bar and takes the
     * adapter out of edit mode, so edit mode cannot stay on with no rows.
     */
    private void checkIsDataEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        } else {
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        }
        setEditShowAble();
    }

    /**
     * Add opens the editor with no existing item, so the result is a new drawing; cancel and done
     * both leave edit mode in the same way.
     */
    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                DrawActivity.start(getActivity(), DRAW_DATA_KEY, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.cancel_tv:
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the edit bar and switches the adapter into edit mode; checkIsDataEmpty, cancel and
     * done reverse this.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    /**
     * Redraws the rows when a device info check succeeds, and skips the redraw when the list is
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
