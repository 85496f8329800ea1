/*
 * Shows the saved animations for the device, lets the user reorder, copy, delete and edit them,
 * and sends a tapped one to the device. The list lives in the static mAnimationData, which is
 * loaded from CacheManager on a background executor after the view is created and written back
 * under DRAW_DATA_KEY after changes. The adapter callbacks change mAnimationData.animationDatas
 * first, then refresh the adapter, the empty-state views and the parent's edit and add buttons,
 * and save. onResume and a successful drawing result reload the adapter from the same static list.
 * EventBus events close the sending dialog and refresh the view.
 */
package com.dorvevo.led1248.light.device1248;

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
import com.dorvevo.led1248.utils.Light1248Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationFragment1248 extends BaseFragment implements AnimationAdapter1248.OnMenuClickListener {

    private static final String TAG = "AnimationFragment1248";
    /**
     * Set in onAttach from the parent fragment and cleared in onDetach; setEditShowAble uses it
     * without a null check, so that method relies on the fragment being attached.
     */
    LightFragment1248 parentFragment;
    /**
     * Static, so it is shared by every instance of this class and outlives any one of them;
     * processMessage replaces it with the cached copy and onDestroy sets it to null.
     */
    public static DrawView.ListAnimationDatas mAnimationData = new DrawView.ListAnimationDatas();
    FragmentHandler mHandler;
    /**
     * The what-code of the message sent in onViewCreated; FragmentHandler does not look at it, so
     * any message starts a load.
     */
    private static final int msg_check_response = 10010;
    /**
     * Request code that onActivityResult reacts to, together with RESULT_OK.
     */
    public static final int FINISH_DRAW_ANIMATION_1248 = 10009;
    /**
     * Cache key used both for the read in processMessage and for the write in saveData.
     */
    public static  final String DRAW_DATA_KEY = "LIGHT_1248_ANIMATION_KEY";
    AnimationAdapter1248 mAdapter;
    Unbinder unbinder;
    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the two onEvent methods receive events
        // only while the fragment is attached.
        EventAgent.register(this);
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
        CLog.i(TAG,"onResume>>>");
        checkAnimationData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists so that onViewCreated can post the load message to it.
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.animation_fragment_1248, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new AnimationAdapter1248();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);


        // Starts the load of the cached list; the handler runs processMessage on the main looper,
        // and that method moves the read onto the executor.
        mHandler.sendEmptyMessage(msg_check_response);

        // Long-press dragging is on and swiping is off, so rows are reordered only by dragging;
        // the helper is also passed to the adapter for its drag handles.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(true);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(touchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared list for every instance and drops queued handler messages, so a load
        // that has not been dispatched yet never starts.
        mAnimationData = null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CLog.i(TAG, "onActivityResult>>>>");
        // Only a finished drawing result rebuilds the list from mAnimationData; a null or empty
        // list clears the adapter instead, and in both cases the result is saved.
        if (requestCode == FINISH_DRAW_ANIMATION_1248 && resultCode == Activity.RESULT_OK) {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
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
        // A non-empty list is saved first and then copied into the adapter; the null checks cover
        // calls made before onViewCreated has created the adapter.
        if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
            CLog.i(TAG, "mAnimationData>>>>" + mAnimationData);
            CLog.i(TAG, "animationData.animationDatas>>>>" + mAnimationData.animationDatas);
            CLog.i(TAG, "size>>>>" + mAnimationData.animationDatas.size());
            saveData();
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
        // Passes -1 where onItemEditClick passes a list position.
        AnimationEdit1248Activity.start(getActivity(), -1);
    }

    @Override
    public void onItemEditClick(final int position) {
        AnimationEdit1248Activity.start(getActivity(), position);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Adapter positions index mAnimationData.animationDatas directly, which works while both
        // lists hold the same entries in the same order; the rebuild below restores that after
        // each change.
        mAnimationData.animationDatas.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(final int position) {
        // Clears the music flag on DeviceManager, highlights the row and shows the sending dialog,
        // which the ResponseEvent handler closes.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The packet is built on the executor from the adapter's item at the tapped
                // position with 48 and 12 as the size arguments, then posted as a TextIconEvent.
                DrawView.AnimationDatas animationData = mAdapter.getItem(position);
                EventAgent.post(new DeviceManager.TextIconEvent(Light1248Utils.getSendDataAnimationData(animationData, 48, 12)));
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
    public void onItemMove(int fromPosition, int toPosition) {
        // Unlike the other callbacks, this one does not rebuild the adapter; it only swaps the
        // same two indexes in the backing list and saves.
        Collections.swap(mAnimationData.animationDatas,fromPosition,toPosition);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.AnimationDatas animationData) {
        // The copy is added at the end of the list.
        mAnimationData.animationDatas.add(animationData);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // The item is read before it is removed; removing it and reinserting it at 0 shifts the
        // items above it down by one, e.g. moving index 2 of [A, B, C] gives [C, A, B].
        DrawView.AnimationDatas toTopItem = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(0,toTopItem);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        // Works like onItemToTop but appends the item, e.g. index 0 of [A, B, C] gives [B, C, A].
        DrawView.AnimationDatas toBottomItem = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(toBottomItem);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    /**
     * The write runs on the executor and stores the list mAnimationData referred to when it was queued.
     */
    private void saveData(){
        // The field can be reassigned or set to null before the task runs, so it is copied into a
        // local here.
        final DrawView.ListAnimationDatas dataToSave = mAnimationData;
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(dataToSave,DRAW_DATA_KEY);
            }
        });
    }

    private void setEditShowAble() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            // The parent's edit button follows whether the list has items only when the parent's
            // current tab is 3; the add button is shown in every case.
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
        // An empty list swaps the list for the add prompt and also leaves edit mode, which hides
        // both the edit bar and the row controls.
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

    // Loads the cached animations in the background and refreshes the list on the UI thread
    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Replaces the static field with whatever was cached, or with a new empty list if
                // nothing was cached.
                mAnimationData = (DrawView.ListAnimationDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (mAnimationData == null){
                    mAnimationData = new DrawView.ListAnimationDatas();
                }
                // getActivity is null once the fragment is detached; the UI refresh is then
                // skipped, but the loaded list stays in mAnimationData.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getView is null after the view is destroyed, so the refresh stops before
                        // it touches unbound views.
                        if (getView() == null) {
                            return;
                        }
                        // The adapter is cleared before filling, so it matches the cache even when
                        // the cache is empty.
                        mAdapter.removeAll();
                        if (mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0){
                            mAdapter.addData(mAnimationData.animationDatas);
                            mAdapter.notifyDataSetChanged();
                        }
                        checkIsDataEmpty();
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        dismissLoading();
    }

    /**
     * Done and cancel both just leave edit mode; cancel undoes nothing, because each change was
     * already saved by its callback.
     */
    @OnClick({R.id.done_btn, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done_btn:
            case R.id.cancel_tv:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent checkDeviceInfoSuccess) {
        // After the device info is confirmed, the rows are redrawn and the empty-state views and
        // parent buttons are recomputed.
        if (!mAdapter.isEmpty()){
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    /**
     * Holds the fragment only weakly, so a queued message does not keep a destroyed fragment in
     * memory; if the fragment was collected, the message is ignored.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<AnimationFragment1248> mFragment;

        public FragmentHandler(AnimationFragment1248 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<AnimationFragment1248>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AnimationFragment1248 fragmentLightTab1 = mFragment.get();
            if (fragmentLightTab1 != null) {
                fragmentLightTab1.processMessage(msg);
            }
        }
    }
}
