/*
 * Shows the saved animation list, keeps it in a public static ListAnimationDatas, and queues a
 * cache write after each change. When the view is created, a handler message starts a background
 * cache read, and the adapter is then refilled on the UI thread. onResume and a successful result
 * from the edit screen refill it again from the static list. Each row action from the adapter
 * edits mAnimationData.animationDatas first, copies it back into the adapter, updates empty and
 * edit visibility here and in the parent LightFragmentA, and saves. Tapping a row builds the
 * device packet on the executor and posts it as an event; the loading indicator closes on the next
 * ResponseEvent.
 */
package com.dorvevo.led1248.light.deviceA;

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

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.utils.Light1632AUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationFragmentA extends BaseFragment implements AnimationAdapterA.OnMenuClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    /**
     * Static, so the list outlives this fragment. processMessage replaces the reference with
     * whatever the cache holds, and onActivityResult reads it back after the edit screen returns.
     */
    public static DrawView.ListAnimationDatas mAnimationData = new DrawView.ListAnimationDatas();

    AnimationAdapterA mAdapter;

    /**
     * Request code that onActivityResult matches, together with RESULT_OK, before it reloads the
     * list.
     */
    public final static int FINISH_DRAW_ANIMATION_X = 10007;
    /**
     * Cache key used both for the read in processMessage and for the writes in saveData.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_1632_NEW_ANIMATION_KEY";
    LightFragmentA parentFragment;

    /**
     * Message id that starts the cache load in processMessage.
     */
    private static final int msg_check_response = 1008;
    FragmentHandler mHandler;

    private static final String TAG = AnimationFragmentA.class.getSimpleName();

    /**
     * Runs on the main looper and holds the fragment only weakly, so a queued message does not
     * keep it alive. If the fragment has been collected, the message is dropped.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<AnimationFragmentA> mFragment;

        public FragmentHandler(AnimationFragmentA fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<AnimationFragmentA>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AnimationFragmentA animationFragment = mFragment.get();
            if (animationFragment != null) {
                animationFragment.processMessage(msg);
            }

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration is paired with unregister in onDetach. The parent cast assumes this
        // fragment is nested in a LightFragmentA; setEditShowAble relies on it.
        EventAgent.register(this);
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
        // Refills from the static list every time the fragment becomes visible, which picks up
        // changes made while it was in the background.
        checkAnimationData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it already exists when onViewCreated sends the load message.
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(linearLayoutManager);
        mAdapter = new AnimationAdapterA();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // The load is asynchronous: the handler hands it to the executor, and the list is filled
        // later by the UI-thread step in processMessage.
        mHandler.sendEmptyMessage(msg_check_response);
        // Long press starts a drag and swiping is off. The same helper is given to the adapter so
        // its drag handle can start drags directly.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(true);
        callback.setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(itemTouchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages, so a queued cache load no longer runs. The shared static list is
        // kept, since queued saves and the edit screen still use it.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The UI step in processMessage checks getView() so it does not
        // touch them after this.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CLog.i(TAG, "onActivityResult>>>>");
        // Only a successful return reloads. Both branches clear the adapter first, so items
        // removed in the edit screen do not stay, and the result is then saved.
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

    /**
     * Writes to the cache only when the list is non-empty; an empty or missing list just clears
     * the adapter. The mAdapter checks cover a call made before onViewCreated.
     */
    private void checkAnimationData() {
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

    /**
     * Shows the done/cancel bar and the per-row edit controls; onViewClicked hides both again.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addAnimation() {
        // Position -1 opens the edit screen for a new animation rather than an existing one.
        AnimationEditActivityA.start(getActivity(), -1);
    }

    @Override
    public void onItemEditClick(int position) {
        AnimationEditActivityA.start(getActivity(), position);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Same pattern as the other row actions: change the static list, clear the adapter and
        // re-add every entry so both hold the same order, then refresh visibility and save.
        mAnimationData.animationDatas.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(final int position) {
        // Marks the row selected and shows a non-cancelable loading indicator. The packet is built
        // on the executor, and getItem runs there too, so it reads the adapter as it is at that
        // moment.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending),false,true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                DrawView.AnimationDatas animationDatas = mAdapter.getItem(position);
                EventAgent.post(new DeviceManager.TextIconEvent(Light1632AUtils.getSendDataAnimationDataForCooledXEightLevelColors(animationDatas,
                        DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW)));
            }
        });


    }

    @Override
    public void onItemDismiss(int position) {
        // The adapter has already removed the row from its own list; refilling from the static
        // list brings both back into step.
        mAnimationData.animationDatas.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the static list without refilling the adapter, which has
        // already moved the row itself.
        Collections.swap(mAnimationData.animationDatas, fromPosition, toPosition);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.AnimationDatas data) {
        // The copy goes to the end of the list, whichever row it came from.
        mAnimationData.animationDatas.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // Example: with [A,B,C] and position 2, the list becomes [C,A,B].
        DrawView.AnimationDatas data = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(0,data);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        // Example: with [A,B,C] and position 0, the list becomes [B,C,A].
        DrawView.AnimationDatas data = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    /**
     * Each call queues a full write of the static list under DRAW_DATA_KEY. What gets stored is
     * whatever the list holds when the task runs.
     */
    private void saveData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(mAnimationData, DRAW_DATA_KEY);
            }
        });

    }

    /**
     * The parent's edit control changes only while its current tab is 3, and is shown only when
     * the adapter has items. The add control is made visible in every case.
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
        // An empty list also leaves edit mode and hides the edit bar, so the next item added does
        // not show edit controls.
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

    // Loads the cached animation list off the main thread, then refreshes the list on the UI thread.
    private void processMessage(Message msg) {
        switch (msg.what) {
            case msg_check_response:
                CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                    @Override
                    public void run() {
                        // A null read, when nothing is cached yet, becomes an empty list so later
                        // code can use the static reference without checking.
                        mAnimationData = (DrawView.ListAnimationDatas) CacheManager.readObject(DRAW_DATA_KEY);
                        if (mAnimationData == null) {
                            mAnimationData = new DrawView.ListAnimationDatas();
                        }
                        // The fragment may have been detached while the read ran; in that case
                        // there is no UI to update.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After onDestroyView the views are unbound, so the refresh stops
                                // here.
                                if (getView() == null) {
                                    return;
                                }
                                // Clears first, so an empty cache leaves an empty adapter instead
                                // of old rows.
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

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.done_btn, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Done and cancel do the same thing: leave edit mode and hide the bar. Nothing is rolled
        // back, because every change was already saved.
        switch (view.getId()) {
            case R.id.done_btn:
            case R.id.cancel_tv:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Closes the loading indicator shown by onItemClick when the device answers.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Redraws the rows when device info is confirmed, then reapplies the empty-state
        // visibility.
        if (!mAdapter.isEmpty()){
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();

    }


}
