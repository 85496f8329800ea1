/*
 * Manages the user's own drawn icons for the 1632 device: it loads the saved list from the cache,
 * shows it in a RecyclerView, and lets the user add, edit, delete, copy, reorder and send entries.
 * A handler message sent from onViewCreated and onResume runs processMessage. That method reads
 * the cache on the executor, then rebuilds the adapter and the empty-state views on the UI thread.
 * Mutations change mDrawListDatas.data first, update visibility and the parent fragment's edit and
 * add buttons, then save a snapshot in the background. Sending builds icon strings on the executor
 * and posts a TextIconEvent, and a ResponseEvent closes the loading dialog.
 */
package com.dorvevo.led1248.light.device1632;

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
import com.dorvevo.led1248.utils.Light1632Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's menu listener, so every row action arrives here as a position into
 * mDrawListDatas.data.
 */
public class DrawIconFragment1632 extends BaseFragment implements DrawIconAdapter1632.OnMenuClickListener {

    private static final String TAG = DrawIconFragment1632.class.getSimpleName();

    /**
     * Used both as the cache key and as the key handed to DrawActivity, so the draw screen and
     * this list name the same stored data.
     */
    public final static String DRAW_DATA_KEY = "LIGHT_X_DRAW_DATA_KEY";

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    /**
     * Assigned on an executor thread in processMessage and then read on the UI thread; it stays
     * null until the first load has run.
     */
    DrawView.DrawListDatas mDrawListDatas;
    DrawIconAdapter1632 mAdapter;
    Unbinder unbinder;

    /**
     * The handler passes every message to processMessage, which ignores the message contents, so
     * any message reloads the list.
     */
    private final static int msg_check_response = 1002;
    FragmentHandler mHanlder;
    /**
     * The cast in onAttach requires this fragment to be nested in a LightFragment1632, otherwise
     * it throws ClassCastException; setEditShowAble depends on it.
     */
    LightFragment1632 parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregistration in onDetach, so event callbacks can
        // arrive for the whole time the fragment is attached.
        EventAgent.register(this);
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
        // Reloads on each resume so entries saved under DRAW_DATA_KEY while DrawActivity was open
        // appear on return.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onViewCreated and onResume send to it later; onDestroy clears it.
        mHanlder = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draw_icon_fragment_1632, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        mAdapter = new DrawIconAdapter1632();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // First load for this view; together with onResume this can run twice, which is harmless
        // because each run rebuilds the adapter from scratch.
        mHanlder.sendEmptyMessage(msg_check_response);
        // 拖拽、滑动drag
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(true);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        // Long press starts a drag, and swiping is turned off above, so rows are reordered by
        // dragging only.
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(helper);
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
        unbinder.unbind();
    }

    @Override
    public void onItemEditClick(int position) {
        // Opens the editor with this item's pixel data, its position, the shared key and the
        // device column and row counts.
        DrawActivity.start(getActivity(), mAdapter.getItem(position).listData, position, DRAW_DATA_KEY, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Guards against RecyclerView.NO_POSITION (-1); remove(-1) would throw
        // IndexOutOfBoundsException.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The source list changes first, then the adapter is cleared and refilled from it, so
        // adapter positions match list indexes again.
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
        // The dialog stays up until a ResponseEvent arrives in onEvent.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Only device type 1 gets data posted from here; for any other type nothing is
                // sent.
                if (DeviceManager.COOL_LED_DEVICE_TYPE == 1) {
                    // Converts the item to seven-colour draw data at DEVICE_COLUMN by DEVICE_ROW,
                    // then to strings, off the main thread.
                    EventAgent.post(new DeviceManager.TextIconEvent(Light1632Utils.getIconDataStrings(Light1632Utils.getDrawListDataForCooledXSevenColor(mAdapter.getItem(position), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW))));
                }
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
        // Swaps only the two reported indexes, for example from 2 to 3 on [A,B,C,D] gives
        // [A,B,D,C]; the adapter is not rebuilt here.
        Collections.swap(mDrawListDatas.data, fromPosition, toPosition);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.DrawListData data) {
        // A copy is appended at the end of the list.
        mDrawListDatas.data.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: position 2 in [A,B,C] removes C and reinserts it at index 0, giving [C,A,B].
        DrawView.DrawListData toTopData = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(0, toTopData);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example: position 0 in [A,B,C] removes A and appends it, giving [B,C,A].
        DrawView.DrawListData toTopData = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(toTopData);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    /**
     * Runs on the main looper and holds the fragment weakly, so a queued message does not keep it
     * alive; if it has been collected, the message is dropped.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DrawIconFragment1632> mFragment;

        public FragmentHandler(DrawIconFragment1632 fragment) {
            super(Looper.getMainLooper());
            this.mFragment = new WeakReference<DrawIconFragment1632>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawIconFragment1632 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    private void saveData() {
        // Takes a shallow copy on the UI thread so later edits to mDrawListDatas.data do not
        // change the list the background write serialises.
        final DrawView.DrawListDatas snapshot = new DrawView.DrawListDatas();
        snapshot.data.addAll(mDrawListDatas.data);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, DRAW_DATA_KEY);
            }
        });
    }

    /**
     * The edit button is shown or hidden only while the parent's current tab is 2; the add button
     * is made visible in every case.
     */
    private void setEditShowAble(){
        if (null!=mAdapter&&mAdapter.getCount() > 0){
            if(parentFragment.getCurrentTab()==2) {
                parentFragment.setEditVisible(true);
            }
        } else {
            if(parentFragment.getCurrentTab()==2){
                parentFragment.setEditVisible(false);
            }
        }
        parentFragment.setAddVisible(true);
    }

    /**
     * An empty list also leaves edit mode and hides the edit bar, so the empty prompt never shows
     * with edit controls.
     */
    private void checkIsDataEmpty() {
        if (null!=mAdapter&&mAdapter.getCount() > 0) {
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
     * Done and cancel both simply leave edit mode; nothing is reverted, because each change has
     * already been saved.
     */
    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Starts the editor without item data, which opens a new drawing under the same
                // key.
                DrawActivity.start(getActivity(), DRAW_DATA_KEY, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.done_btn:
            case R.id.cancel_tv:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Enters edit mode by showing the edit bar and switching the adapter's rows to edit mode.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    /**
     * Any device response ends the "sending" dialog shown in onItemClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    /**
     * Redraws the rows after a device-info check succeeds; this is skipped when the adapter has no
     * items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        if (!mAdapter.isEmpty()){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * If the cache holds nothing, an empty DrawListDatas is used, so the first run shows the add
     * prompt instead of the list.
     */
    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mDrawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (null == mDrawListDatas) {
                    mDrawListDatas = new DrawView.DrawListDatas();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
