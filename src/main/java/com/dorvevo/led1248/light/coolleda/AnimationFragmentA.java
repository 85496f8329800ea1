/*
 * Shows the saved animations as a list, loads them from the cache in the background and writes
 * them back after each change. The static mAnimationData list is the single source: after the view
 * is set up, a handler message triggers a cache read on the executor, which replaces the static
 * list and then refills the adapter on the main thread. Row callbacks change the static list,
 * rebuild the adapter from it, refresh the empty or list view and save; saving is skipped until
 * the first load has finished. Tapping a row encodes the entry on the executor and posts it as a
 * device event, with a loading indicator kept up until a response event arrives.
 */
package com.dorvevo.led1248.light.coolleda;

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

public class AnimationFragmentA extends BaseFragment implements AnimationAdapterA.OnMenuClickListener {

    private static final String TAG = "AnimationFragmentA";
    @BindView(R.id.rv)
    RecyclerView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    Unbinder unbinder;
    LightFragmentA parentFragment;
    FragmentHandler mHandler;
    /**
     * The handler's only message; processMessage runs the same load whatever the message holds.
     */
    private static final int msg_check_response = 1008;

    AnimationAdapterA mAdapter;
    /**
     * Stays false until the cache read has posted back to the main thread. Until then saveData
     * writes nothing, so the empty list held at startup cannot overwrite the cached data.
     */
    private boolean mDataLoaded;

    public static final String DRAW_DATA_KEY = "LIGHT_1632_NEW_ANIMATION_KEY";


    /**
     * Static, so it outlives this instance; onActivityResult reads it back when the edit screen
     * returns. It is replaced on every load.
     */
    public static DrawView.ListAnimationDatas mAnimationData = new DrawView.ListAnimationDatas();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the event handlers below run only while
        // the fragment is attached.
        EventAgent.register(this);
        // The parent fragment must be a LightFragmentA or this cast throws; it is null when there
        // is no parent fragment, which saveData checks.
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
        // Each resume refills the adapter from the shared list and, once the cache has been
        // loaded, writes it to the cache again.
        checkAnimationData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, because onViewCreated sends its load
        // message through it.
        mHandler = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.animation_fragment_a, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        // The adapter exists only from this point; checkAnimationData checks it for null.
        mAdapter = new AnimationAdapterA();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Queues the cache load on the main looper instead of running it here; the read itself
        // happens later on the executor.
        mHandler.sendEmptyMessage(msg_check_response);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(true);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mLv);
        // The adapter needs the helper to start drags from its rows.
        mAdapter.setTouchHelper(touchHelper);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending load so it cannot run after destroy. The shared list is kept, since the
        // edit screen still uses it.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it a second time throws, so it must run once per
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Request code checked in onActivityResult; other request codes and results other than
     * RESULT_OK leave the list as it is.
     */
    public static final int FINISH_DRAW_ANIMATION_X = 10007;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CLog.i(TAG, "onActivityResult>>>>");
        if (requestCode == FINISH_DRAW_ANIMATION_X && resultCode == Activity.RESULT_OK) {
            // A null or empty shared list clears the adapter; otherwise the adapter is rebuilt
            // from it, so it shows exactly the shared list's order.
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
            // The empty state is refreshed first, then saveData writes the updated list if the
            // first load has finished.
            isEmpty();
            saveData();
        }
    }


    private void checkAnimationData() {
        // Runs the same rebuild as onActivityResult but tolerates a null shared list and a missing
        // adapter; in either failing case the adapter, if present, is emptied.
        if (null != mAnimationData && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
            CLog.i(TAG, "mAnimationData>>>>" + mAnimationData);
            CLog.i(TAG, "animationData.animationDatas>>>>" + mAnimationData.animationDatas);
            CLog.i(TAG, "size>>>>" + mAnimationData.animationDatas.size());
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
        isEmpty();
        saveData();
    }

    public void editAnimation() {
        // Uses bound views, so it must be called between onViewCreated and onDestroyView.
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addAnimation() {
        // Opens the edit screen with -1 in place of the row position that onItemEditClick passes.
        AnimationEditActivityA.start(getActivity(), -1);
    }

    @Override
    public void onItemEditClick(int position) {
        AnimationEditActivityA.start(getActivity(), position);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes by position from the shared list, which relies on the adapter having been
        // rebuilt from that list so both hold entries in the same order; the whole adapter is then
        // rebuilt rather than just the removed row.
        mAnimationData.animationDatas.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemClick(final int position) {
        // Clears the music flag before sending, and marks the row as selected so the adapter
        // highlights it.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The loading indicator stays until a DeviceManager.ResponseEvent reaches onEvent, which
        // dismisses it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        // Encoding runs off the main thread: the entry is read from the adapter at the position
        // captured at tap time, encoded for the device's column and row counts, and posted as a
        // TextIconEvent.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                DrawView.AnimationDatas data = mAdapter.getItem(position);
                EventAgent.post(new DeviceManager.TextIconEvent(
                        Light1632AUtils.getSendDataAnimationDataForCooledXEightLevelColors(
                                data,
                                DeviceManager.DEVICE_COLUMN,
                                DeviceManager.DEVICE_ROW)
                ));
            }
        });

    }


    @Override
    public void onItemDismiss(int position) {
        // Same steps as a delete: remove by position from the shared list, rebuild the adapter,
        // refresh the empty state and save.
        mAnimationData.animationDatas.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    /**
     * Example: with [A, B, C, D], moving 3 to 1 removes D to get [A, B, C] and inserts it at 1,
     * giving [A, D, B, C].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the same entry as the drag so the shared list follows the on-screen order. The
        // adapter is not rebuilt here.
        mAnimationData.animationDatas.add(toPosition, mAnimationData.animationDatas.remove(fromPosition));
        // A move keeps the count, and the save persists the new order.
        isEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.AnimationDatas data) {
        // The copy is appended to the shared list, so it appears as the last row.
        mAnimationData.animationDatas.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // Example: with [A, B, C] and position 2, C is taken out and reinserted at index 0, giving
        // [C, A, B].
        DrawView.AnimationDatas data = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(0, data);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }


    @Override
    public void onItemToBottom(int position) {
        // Example: with [A, B, C] and position 0, A is taken out and appended, giving [B, C, A].
        DrawView.AnimationDatas data = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    private void saveData() {
        // mDataLoaded is read on the calling thread when the save is requested, so a save
        // requested before the first load finishes writes nothing even if the load completes
        // before the task runs.
        final DrawView.ListAnimationDatas data = mDataLoaded ? mAnimationData : null;
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (null != data) {
                    // Writes the list object captured above under DRAW_DATA_KEY, the same key the
                    // load reads.
                    CacheManager.writeObject(data, DRAW_DATA_KEY);
                }
            }
        });
        // saveData must run while the fragment is attached, because getActivity is used directly.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != parentFragment) {
                    parentFragment.setAddAndEditBtnVisibility(3);
                }
            }
        });
    }

    /**
     * Shows the list when the adapter has rows and the add prompt when it has none; an empty list
     * also hides the edit bar and leaves edit mode. Returns true when empty.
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
            mAdapter.setIsEdit(false);
            return true;
        }
    }

    private void processMessage(Message message) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The cached object replaces the static list; a missing entry becomes a new empty
                // list, so mAnimationData itself is not null afterwards.
                mAnimationData = (DrawView.ListAnimationDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if(mAnimationData == null){
                    mAnimationData = new DrawView.ListAnimationDatas();
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Set before the view check, so saving is enabled even if the view was
                        // destroyed while the read ran.
                        mDataLoaded = true;
                        // Without a view the bound fields may already be cleared by unbind, so the
                        // adapter and views are left alone.
                        if (getView() == null) {
                            return;
                        }
                        // The adapter is always cleared but only refilled and notified when the
                        // loaded list has entries; isEmpty then shows the matching view.
                        mAdapter.removeAll();
                        if (mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
                            mAdapter.addData(mAnimationData.animationDatas);
                            mAdapter.notifyDataSetChanged();
                        }
                        isEmpty();
                    }
                });
            }
        });
    }

    @OnClick({R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        // Cancel and done both just leave edit mode and hide the edit bar; nothing in the list is
        // changed or saved here.
        switch (view.getId()) {
            case R.id.cancel_tv:
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Closes the loading indicator opened by onItemClick.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // These fields are null before onViewCreated or after unbind, so the event is ignored
        // then.
        if (mAdapter == null || mLv == null) {
            return;
        }
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
        isEmpty();
    }

    private static class FragmentHandler extends Handler {
        /**
         * Weak, so a queued message does not keep a destroyed fragment alive; a cleared reference
         * makes the message do nothing.
         */
        WeakReference<AnimationFragmentA> mFragment;

        public FragmentHandler(AnimationFragmentA fragment) {
            // Bound to the main looper so processMessage starts on the main thread.
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AnimationFragmentA fragment = mFragment.get();
            if (null != fragment) {
                fragment.processMessage(msg);
            }
        }
    }
}
