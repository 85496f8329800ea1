/*
 * Shows the user's own drawings as a reorderable list and lets them add, edit, delete, copy, move
 * and send entries. The list is kept in the cache under DRAW_DATA_KEY. On view creation and on
 * every resume, FragmentHandler runs processMessage, which reads the cache on the shared executor
 * and then refills the adapter on the main thread. Most menu callbacks change mDrawListDatas.data,
 * rebuild the adapter from it, refresh the empty state with isEmpty and then call saveData to
 * write a snapshot in the background. Tapping a row converts it on the executor and posts a
 * TextIconEvent, and the loading dialog this shows is closed when a ResponseEvent arrives.
 */
package com.dorvevo.led1248.light.coolleda;

import android.content.Context;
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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1632AUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The overridden onItem* methods are the adapter's menu callbacks, so row actions arrive here with
 * positions that index mDrawListDatas.data directly.
 */
public class DrawIconFragmentA extends BaseFragment implements DrawIconAdapterA.OnMenuClickListener {

    private static final String TAG = DrawIconFragmentA.class.getSimpleName();

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.rv)
    RecyclerView mLv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    Unbinder unbinder;
    FragmentHandler mHandler;
    DrawIconAdapterA mAdapter;
    /**
     * Stays null until processMessage's background task assigns it, and the menu callbacks
     * dereference it without a check, so they depend on a load having finished.
     */
    DrawView.DrawListDatas mDrawListDatas;

    /**
     * processMessage never reads msg.what, so any message sent to mHandler triggers a reload; this
     * value only has to be sent.
     */
    private static final int msg_check_response = 1002;

    /**
     * Used both as the cache key for reading and writing and as the key handed to DrawActivity.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_1632_NEW_DRAW_DATA_KEY";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the onEvent handlers receive events
        // only while the fragment is attached.
        EventAgent.register(this);
        // The cast throws ClassCastException if the parent is some other fragment type; with no
        // parent it simply stores null, which processMessage checks.
        parentFragment = (LightFragmentA) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume re-reads the cache each time the fragment comes back to the
        // foreground, for example after DrawActivity closes.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onViewCreated and onResume both send to it, and both run
        // after onCreate; onDestroy clears it again.
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root are not applied.
        View view = inflater.inflate(R.layout.draw_icon_fragment_a, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        mLv.setAdapter(mAdapter = new DrawIconAdapterA());
        mAdapter.setMenuClickListener(this);

        // onResume also sends this message, so on first display the list is loaded twice.
        mHandler.sendEmptyMessage(msg_check_response);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // Dragging starts on long press and swiping is turned off, so rows are reordered through
        // onItemMove; the adapter also receives the helper.
        callback.setLongPressEnabled(true);
        callback.setSwipeEnabled(false);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(helper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemEditClick(int position) {
        // Opens DrawActivity with the row's listData and position, together with the cache key and
        // the device grid size.
        DrawActivity.start(getActivity(), mAdapter.getItem(position).listData, position, DRAW_DATA_KEY,
                DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The adapter is rebuilt from the whole list after removing by index, so adapter positions
        // match list indices again. For example, deleting 1 from [A, B, C] leaves [A, C], and C is
        // now at 1.
        mDrawListDatas.data.remove(position);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        // When the last row is gone, isEmpty hides the list, shows the add prompt and leaves edit
        // mode.
        isEmpty();

        saveData();
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The dialog stays up until onEvent(ResponseEvent) calls dismissLoading.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The row is converted to device data and posted as a TextIconEvent on the
                // executor thread, so this work stays off the UI thread.
                EventAgent.post(new DeviceManager.TextIconEvent(Light1632AUtils.getIconDataStrings(
                        Light1632AUtils.getDrawListDataForCooledXEightLevelColors(
                                mAdapter.getItem(position), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW))));
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        mDrawListDatas.data.remove(position);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        isEmpty();

        saveData();
    }

    /**
     * Example: moving from 0 to 2 in [A, B, C] first removes A, giving [B, C], and then inserts at
     * index 2, giving [B, C, A].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved. The adapter is not rebuilt here.
        mDrawListDatas.data.add(toPosition, mDrawListDatas.data.remove(fromPosition));
        isEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.DrawListData data) {
        // The copy is appended, so it always shows up as the last row.
        mDrawListDatas.data.add(data);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        isEmpty();

        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // The item is read before it is removed and then inserted at 0. Example: moving position 2
        // of [A, B, C] to the top gives [C, A, B].
        DrawView.DrawListData data = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(0, data);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        isEmpty();

        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        // Appending after removal puts the item last. Example: position 0 of [A, B, C] gives [B,
        // C, A].
        DrawView.DrawListData data = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(data);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        isEmpty();

        saveData();
    }

    /**
     * Each call queues a write of a copy of the current list under DRAW_DATA_KEY.
     */
    private void saveData() {
        // Only the list is copied; the DrawListData items are shared references. This gives the
        // queued write a fixed order, even if the UI thread changes mDrawListDatas.data again
        // before the write runs.
        final DrawView.DrawListDatas snapshot = new DrawView.DrawListDatas();
        snapshot.data.addAll(mDrawListDatas.data);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, DrawIconFragmentA.DRAW_DATA_KEY);
            }
        });
    }

    /**
     * Besides returning whether the adapter has no rows, this switches which of the list and the
     * add prompt is visible.
     */
    public boolean isEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            return false;
        } else {
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            // An empty list can't stay in edit mode, so the edit bar is hidden and the adapter's
            // edit flag is cleared.
            mAdapter.setIsEdit(false);
            return true;
        }
    }

    /**
     * Puts the list into edit mode; the cancel and done buttons in onViewClicked undo both steps.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    /**
     * The handler is static and holds only a WeakReference, so a queued message does not keep the
     * fragment alive; if the fragment has been collected, the message is dropped.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DrawIconFragmentA> mFragment;

        public FragmentHandler(DrawIconFragmentA fragment) {
            // Bound to the main looper, so handleMessage and therefore processMessage run on the
            // UI thread.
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

    /**
     * Assigned in onAttach; if the fragment has no parent, this stays null.
     */
    LightFragmentA parentFragment;

    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // A null read, for example on first use with nothing cached, falls back to an
                // empty list, so the add prompt is shown.
                mDrawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DrawIconFragmentA.DRAW_DATA_KEY);
                if (mDrawListDatas == null) {
                    mDrawListDatas = new DrawView.DrawListDatas();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The read can finish after onDestroyView has unbound the views, so the
                        // refresh is skipped when no view exists.
                        if (getView() == null) {
                            return;
                        }
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                        isEmpty();
                        if (parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(2);
                        }
                    }
                });
            }
        });
    }

    /**
     * Add opens DrawActivity without an existing item, while cancel and done both simply leave
     * edit mode.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Closes the loading dialog opened by onItemClick.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Rebinds visible rows after device info is confirmed, but only when something is loaded.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
