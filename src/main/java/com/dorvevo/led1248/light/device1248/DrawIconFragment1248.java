/*
 * Lists the user's own saved drawings for a 48-column by 12-row display. The user can reorder,
 * copy, delete and edit them, and a tapped drawing is sent to the device. The list is read from
 * the cache under DRAW_DATA_KEY when the view is created and on every resume: a main-looper
 * handler message starts a background read, and the adapter is then filled on the UI thread. Each
 * edit changes mDrawListDatas first, rebuilds the adapter from it, refreshes the empty state and
 * the parent's toolbar buttons, and writes the whole list back to the cache in the background.
 * Event-bus handlers close the sending dialog when the device answers and redraw the rows after a
 * device info check.
 */
package com.dorvevo.led1248.light.device1248;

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
import com.dorvevo.led1248.utils.Light1248Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Row taps and edit-menu actions arrive from DrawIconAdapter1248 through OnMenuClickListener; the
 * adapter only mirrors mDrawListDatas, which holds the list that is saved.
 */
public class DrawIconFragment1248 extends BaseFragment implements DrawIconAdapter1248.OnMenuClickListener {
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    Unbinder unbinder;
    private static final String TAG = DrawIconFragment1248.class.getSimpleName();
    /**
     * Backing list for the adapter and the object written to the cache; null until
     * processMessage's background read assigns it.
     */
    DrawView.DrawListDatas mDrawListDatas;
    /**
     * Cache key for the saved list, also handed to DrawActivity when adding or editing a drawing.
     */
    public static final String DRAW_DATA_KEY = "1248_DRAW_DATA_KEY";
    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    DrawIconAdapter1248 mAdapter;
    /**
     * Code sent to start a reload; the handler passes every message to processMessage, and
     * processMessage does not look at this value.
     */
    private static final int msg_check_response = 1003;
    FragmentHandler mHanlder;
    /**
     * Set in onAttach and cleared in onDetach; setEditShowAble calls it without a null check.
     */
    LightFragment1248 parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        // The parent must be a LightFragment1248, otherwise this cast throws ClassCastException.
        parentFragment = (LightFragment1248) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        parentFragment = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.i(TAG, "onResume>>>");
        // Re-reads the cache each time the fragment returns to the foreground, for example after
        // DrawActivity closes.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    /**
     * Runs on the main looper and holds the fragment only through a weak reference, so queued
     * messages don't keep a destroyed fragment alive; a message arriving after the fragment is
     * collected is dropped.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DrawIconFragment1248> mFragment;

        public FragmentHandler(DrawIconFragment1248 fragment) {
            super(Looper.getMainLooper());
            this.mFragment = new WeakReference<DrawIconFragment1248>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawIconFragment1248 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onViewCreated and onResume send messages to it; onDestroy sets it
        // back to null.
        mHanlder = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no parent applies the XML root's layout params.
        View view = inflater.inflate(R.layout.draw_icon_fragment_1248, null);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLv.setLayoutManager(linearLayoutManager);
        mAdapter = new DrawIconAdapter1248();
        mAdapter.setMenuClickListener(this);
        mLv.setAdapter(mAdapter);
        // First load. onResume sends a second one, so the list is usually read twice when the
        // fragment first appears.
        mHanlder.sendEmptyMessage(msg_check_response);

        //实例化ItemTouchHelper对象,对Item触摸辅助类的回调类进行初始化，然后为这个回调类创建ItemTouchHelper对象
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        //开启拖拽
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(true);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        // Long-press drag is on and swipe is off, so reordering reaches this fragment through
        // onItemMove.
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(mItemTouchHelper);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending reload messages so none runs after the fragment is destroyed.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the binding throws
        // IllegalStateException if unbind runs a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.done_btn, R.id.cancel_tv, R.id.add_tv})
    public void onViewClicked(View view) {
        // Done and cancel both just leave edit mode; there is nothing to save here because each
        // change is saved when it happens.
        switch (view.getId()) {
            case R.id.done_btn:
            case R.id.cancel_tv:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
            case R.id.add_tv:
                // New drawing: passes the cache key and the 48 by 12 grid with no list position,
                // unlike onItemEditClick.
                DrawActivity.start(getActivity(), DRAW_DATA_KEY, 48, 12);
                break;
        }
    }

    /**
     * Shows the edit bar and switches the rows into edit mode; done_btn, cancel_tv and an empty
     * list all undo both.
     */
    public void editAnimation() {
        //打开编辑
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);

    }

    @Override
    public void onItemEditClick(int position) {
        // Passes the chosen drawing's stored data and its list index, along with the key and grid
        // size.
        DrawActivity.start(getActivity(), mDrawListDatas.data.get(position).listData, position, DRAW_DATA_KEY, 48, 12);
    }

    @Override
    public void onItemDeleteClick(final int position) {
        // Removes from the backing list, then rebuilds the whole adapter from it so the two stay
        // in the same order, then updates visibility and saves.
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The dialog stays up until a DeviceManager.ResponseEvent reaches onEvent, which dismisses
        // it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The conversion and the event post run on the executor; the adapter item is read
                // when the task runs, using the captured position.
                EventAgent.post(new DeviceManager.TextIconEvent(Light1248Utils.getIconDataStrings(Light1248Utils.getDrawListData(mAdapter.getItem(position)))));
            }
        });

    }

    @Override
    public void onItemDismiss(final int position) {
        // Same steps as onItemDeleteClick, for the helper's dismiss callback.
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps two entries in the backing list only; the adapter is not rebuilt or notified here.
        // Example: [A,B,C,D] moved from 2 to 3 becomes [A,B,D,C].
        Collections.swap(mDrawListDatas.data, fromPosition, toPosition);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.DrawListData data) {
        // The copy is added at the end of the list.
        mDrawListDatas.data.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int fromPosition) {
        // Example: [A,B,C] with fromPosition 2 removes C, then inserts it at index 0, giving
        // [C,A,B].
        DrawView.DrawListData data = mDrawListDatas.data.get(fromPosition);
        mDrawListDatas.data.remove(fromPosition);
        mDrawListDatas.data.add(0, data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int fromPosition) {
        // Example: [A,B,C] with fromPosition 0 removes A, then appends it, giving [B,C,A].
        DrawView.DrawListData data = mDrawListDatas.data.get(fromPosition);
        mDrawListDatas.data.remove(fromPosition);
        mDrawListDatas.data.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    private void saveData() {
        // The cache write runs on the executor to keep disk I/O off the main thread, and it writes
        // the whole list object each time.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(mDrawListDatas, DRAW_DATA_KEY);
            }
        });
    }

    /**
     * The edit button is changed only while the parent's current tab is 2, shown if rows exist and
     * hidden if not. The add button is always made visible.
     */
    private void setEditShowAble() {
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
     * 判断是否无数据，无数据就显示无数据布局
     */
    private void checkIsDataEmpty() {

        if (mAdapter != null && mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        } else {
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            // When the last row goes, edit mode and its bar are closed too, so they are not left
            // open over the empty state.
            mAdapter.setIsEdit(false);
        }
        setEditShowAble();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Redraws existing rows after the device info check; an empty adapter is left alone.
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // A null read, meaning nothing has been saved under the key yet, becomes an empty
                // list.
                mDrawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (mDrawListDatas == null) {
                    mDrawListDatas = new DrawView.DrawListDatas();
                }
                // The adapter and views are only touched on the UI thread, and only while the
                // fragment still has its activity and view.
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
                        // Replaces the adapter contents with the freshly read list, then sets the
                        // list or empty-state visibility.
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                        checkIsDataEmpty();
                    }
                });
            }
        });
    }

}
