/*
 * Shows the saved list of drawings for the 536 device, lets the user add, edit, reorder, copy and
 * delete them, and sends a tapped drawing to the device. The list is read from CacheManager under
 * DRAW_DATA_KEY on the app executor each time the handler gets a message (sent from onViewCreated
 * and onResume), then copied into the adapter on the UI thread. List changes edit
 * mDrawListDatas.data first, mostly refill the adapter from it, update the empty and edit views
 * through checkIsDataEmpty, and write the whole list back with saveData. The parent
 * LightFragment536 is told when to show its edit and add controls.
 */
package com.dorvevo.led1248.light.device536;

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
import com.dorvevo.led1248.light.device1248.DrawIconFragment1248;
import com.dorvevo.led1248.utils.Light536Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：使用图文模式编辑完成的列表
 */
public class DrawIconFragment536 extends BaseFragment implements DrawIconAdapter536.OnMenuClickListener {

    private static final String TAG = DrawIconFragment1248.class.getSimpleName();
    /**
     * The handler does not check the message's what value, so any message it gets triggers a
     * reload from the cache.
     */
    private static final int msg_check_response = 1004;
    Unbinder unbinder;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    /**
     * Created in onViewCreated; its rows are always refilled from mDrawListDatas.data, so an
     * adapter position is also an index into that list.
     */
    DrawIconAdapter536 mAdapter;
    /**
     * The cast throws ClassCastException if this fragment is nested in any other parent type.
     */
    LightFragment536 parentFragment;

    /**
     * Created in onCreate, before onViewCreated and onResume send to it, and set to null in
     * onDestroy.
     */
    FragmentHandler mHanlder;
    /**
     * Null until the first background read finishes; after that it is the list that every edit
     * changes and that saveData writes.
     */
    DrawView.DrawListDatas mDrawListDatas;
    /**
     * Both the cache key for the saved list and the key handed to DrawActivity.
     */
    public static final String DRAW_DATA_KEY = "536_DRAW_DATA_KEY";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, so the @Subscribe methods below only run while
        // attached.
        EventAgent.register(this);
        parentFragment = (LightFragment536) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the list from the cache again each time the fragment returns to the front; on
        // first show this runs after the load from onViewCreated, so two reads may be queued.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHanlder = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draw_icon_fragment_536, null);
        // Released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        mAdapter = new DrawIconAdapter536();
        mAdapter.setMenuClickListener(this);
        mLv.setAdapter(mAdapter);
        mHanlder.sendEmptyMessage(msg_check_response);

        // Rows are reordered by long-press dragging; swiping is turned off, so rows are not
        // dismissed by swipe.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(true);
        callback.setSwipeEnabled(false);//禁掉滑动
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mLv);
        // The adapter keeps the helper so its rows can start a drag themselves.
        mAdapter.setTouchHelper(itemTouchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued reloads so none reach processMessage after the fragment is destroyed.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows the edit bar and puts rows into edit mode; cancel_tv and done_btn in onViewClicked
     * undo both.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    @Override
    public void onItemEditClick(int i) {
        DrawView.DrawListData draw = (DrawView.DrawListData) mAdapter.getItem(i);
        // Opens DrawActivity with the row's drawing data, its index and the cache key, plus the
        // fixed values 36 and 5.
        DrawActivity.start(getActivity(), draw.listData, i, DRAW_DATA_KEY, 36, 5);
    }

    @Override
    public void onItemDeleteClick(int i) {
        // The adapter is cleared and refilled from the whole list rather than losing one row,
        // which keeps the two in step.
        mDrawListDatas.data.remove(i);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(final int i) {
        // Clears the shared DeviceManager.isMusic flag before sending.
        DeviceManager.isMusic = false;
        CLog.i(TAG, "onItemClick>>>" + i);
        mAdapter.setSelectedIndex(i);
        // The begin event goes out first and the drawing data 50 ms later; the item is read by
        // index when the delayed task runs, not at tap time.
        EventAgent.post(new DeviceManager.BeginTransferEvent(Light536Utils.getBeginDataString()));
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.DrawDataEvent(Light536Utils.getDrawListData(mAdapter.getItem(i))));
            }
        }, 50);
    }

    @Override
    public void onItemDismiss(int position) {
        // Same steps as onItemDeleteClick; reached through the touch helper's dismiss path.
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int pFrom, int pTo) {
        // Only the backing list is moved here, as the adapter moved its rows; the adapter is not
        // refilled. Every call saves the whole list.
        if (pFrom < pTo) {
            // Moving down: for [A,B,C,D] from 1 to 3, subList(1,4) is [B,C,D], rotating by -1
            // gives [C,D,B], so the list becomes [A,C,D,B].
            Collections.rotate(mDrawListDatas.data.subList(pFrom, pTo + 1), -1);
        } else {
            // Moving up: for [A,B,C,D] from 3 to 1, subList(1,4) is [B,C,D], rotating by 1 gives
            // [D,B,C], so the list becomes [A,D,B,C].
            Collections.rotate(mDrawListDatas.data.subList(pTo, pFrom + 1), 1);
        }
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.DrawListData data) {
        // The copy is appended at the end of the list.
        mDrawListDatas.data.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int pos) {
        // For [A,B,C] and pos 2 the list becomes [C,A,B].
        DrawView.DrawListData data = mDrawListDatas.data.get(pos);
        mDrawListDatas.data.remove(pos);
        mDrawListDatas.data.add(0, data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int pos) {
        // For [A,B,C] and pos 0 the list becomes [B,C,A].
        DrawView.DrawListData data = mDrawListDatas.data.get(pos);
        mDrawListDatas.data.remove(pos);
        mDrawListDatas.data.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    private void saveData() {
        // Writes the whole mDrawListDatas object off the UI thread; the write finishes some time
        // after this method returns.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(mDrawListDatas, DRAW_DATA_KEY);
            }
        });
    }

    private void setEditShowAble() {
        // The edit control is only changed while the parent's current tab is 2; the add control is
        // shown in either case.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            if (parentFragment.getCurrentTab() == 2)
                parentFragment.setEditVisible(true);
        } else {
            if (parentFragment.getCurrentTab() == 2)
                parentFragment.setEditVisible(false);
        }
        parentFragment.setAddVisible(true);
    }


    private void checkIsDataEmpty() {
        // With no rows, the list and edit bar are hidden, the add prompt shown and edit mode left,
        // so the UI never stays in edit mode with nothing to edit.
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        } else {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        }
        setEditShowAble();
    }

    /**
     * 处理handler消息
     *
     * @param message
     */
    private void processMessage(Message message) {
        // The message content is ignored; the cache is read on the executor and an empty
        // DrawListDatas is used when nothing was saved.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mDrawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (mDrawListDatas == null) {
                    mDrawListDatas = new DrawView.DrawListDatas();
                }
                final Activity activity = getActivity();
                // Stops if the fragment was detached while the read ran.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may already be destroyed when this runs, and the bound views
                        // would then be gone.
                        if (getView() == null) return;
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                        checkIsDataEmpty();
                    }
                });
            }
        });
    }

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Opens DrawActivity for a new drawing: only the key and the two fixed values,
                // with no existing data.
                DrawActivity.start(getActivity(), DRAW_DATA_KEY, 36, 5);
               break;
            case R.id.cancel_tv:
            case R.id.done_btn:
                // Cancel and done only leave edit mode; every change was already saved by its own
                // handler.
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any device response closes the loading indicator.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Redraws the rows after device info is checked, skipped when the list is empty.
        if (!mAdapter.isEmpty())
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the fragment weakly so a queued message does not keep it in memory, and uses the main
     * looper so processMessage runs on the UI thread.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DrawIconFragment536> mFragment;

        public FragmentHandler(DrawIconFragment536 pFragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<DrawIconFragment536>(pFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawIconFragment536 fragment = mFragment.get();
            // If the fragment has been collected, the message is dropped.
            if (fragment == null) return;
            fragment.processMessage(msg);
        }
    }
}
