/*
 * Lists the stored animations, lets the user edit, reorder, copy and delete them, and posts send
 * data for a tapped animation on the event bus. The list lives in the static mAnimationData. Most
 * menu callbacks change it by position and then refill the adapter from it, so the two must keep
 * the same order. On resume, a list already in memory is shown at once. Otherwise the main-thread
 * handler starts a load that reads storage on the executor and posts the result back to the main
 * thread. Sending shows a loading view, which the next device response event closes.
 */
package com.dorvevo.led1248.light.coolled1248;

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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the stored animations and keeps mAnimationData and the adapter in step. Edits are saved
 * when the user taps done or cancel, on pause, and on resume when the list in memory is not empty.
 */
public class AnimationFragment1248 extends BaseFragment implements AnimationAdapter1248.OnMenuClickListener {


    /**
     * Storage key used for both saving and loading the list.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_1248_ANIMATION_KEY";
    public static final int FINISH_DRAW_ANIMATION_1248 = 10009;
    /**
     * Handler message that starts the load. It is sent only when no non-empty list is in memory on
     * resume.
     */
    private final static int msg_check_response = 10010;
    private static final String TAG = "AnimationFragment1248";
    /**
     * Static, so it outlives this fragment's view and is shared by every instance. onDestroy sets
     * it to null, which sends the next resume down the load path.
     */
    public static DrawView.ListAnimationDatas mAnimationData = new DrawView.ListAnimationDatas();
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;


    AnimationAdapter1248 mAdapter;

    Unbinder unbinder;

    /**
     * The cast throws if the parent fragment is not a LightFragment1248. It is null after detach,
     * so each use checks it.
     */
    LightFragment1248 parentFragment;


    /**
     * Runs on the main looper. It is created in onCreate and cleared in onDestroy.
     */
    FragmentHandler mHandler;

    /**
     * Set once this fragment shows the list in memory, so a pause before the stored list is read
     * does not save the empty list over it.
     */
    boolean mLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays registered for as long as the fragment is attached, so a ResponseEvent can close
        // the loading view. onDetach unregisters it.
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
        CLog.i(TAG, "onResume>>>checkAnimationData>>>>");
        // Runs on every resume, so the list is refilled from mAnimationData each time the fragment
        // comes back.
        checkAnimationData();
    }

    @Override
    public void onPause() {
        super.onPause();

        CLog.i(TAG, "onPause>>>saveData>>>>");
        if (mLoaded && mAnimationData != null && mAnimationData.animationDatas != null) {
            saveData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRv.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mAdapter = new AnimationAdapter1248();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(false);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRv);

        mAdapter.setTouchHelper(mItemTouchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAnimationData = null;
        // Pending load messages are dropped before the handler is released, so no load starts
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws on a second unbind, so this must run once per created view.
        unbinder.unbind();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        // The edit bar stays visible until done or cancel is tapped, or until checkIsEmpty finds
        // the list empty.
        mAdapter.setIsEdit(true);
    }

    public void addAnimation() {
        // Passes -1 where onItemEditClick passes a row position.
        AnimationEdit1248Activity.start(getActivity(), -1);
    }


    @Override
    public void onItemEditClick(int position) {

        AnimationEdit1248Activity.start(getActivity(), position);
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The loading view stays until a DeviceManager.ResponseEvent arrives (see onEvent).
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        // Send data is built on the executor rather than the main thread. The row is read now, so
        // the task sends the tapped item.
        final DrawView.AnimationDatas data = mAdapter.getItem(position);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.TextIconEvent(Light1248Utils.getSendDataAnimationData(data, 48, 12)));
            }
        });
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The position indexes mAnimationData directly, which is correct only while it and the
        // adapter share the same order. The adapter is then refilled in full rather than told of
        // one removal.
        mAnimationData.animationDatas.remove(position);

        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if( parentFragment!=null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // Handled the same way as a delete tap.
        mAnimationData.animationDatas.remove(position);

        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if( parentFragment!=null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Applies the adapter's move to mAnimationData as well. There is no rebuild here, because
        // the adapter already moved the row.
        mAnimationData.animationDatas.add(toPosition, mAnimationData.animationDatas.remove(fromPosition));
        // Example: moving 0 to 2 on [A,B,C] leaves [B,C,A] here.
        checkIsEmpty();
        if( parentFragment!=null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemCopied(DrawView.AnimationDatas data) {
        // The copy is appended at the end of the list.
        mAnimationData.animationDatas.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if( parentFragment!=null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }

    }

    @Override
    public void onItemToTop(int position) {
        // Example: on [A,B,C] with position 2, C is taken out and put first, giving [C,A,B].
        DrawView.AnimationDatas data = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(0, data);

        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if( parentFragment!=null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }

    @Override
    public void onItemToBottom(int position) {
        // Example: on [A,B,C] with position 0, A moves to the end, giving [B,C,A].
        DrawView.AnimationDatas data = mAnimationData.animationDatas.get(position);
        mAnimationData.animationDatas.remove(position);
        mAnimationData.animationDatas.add(data);

        mAdapter.removeAll();
        mAdapter.addData(mAnimationData.animationDatas);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if( parentFragment!=null){
            parentFragment.setAddAndEditBtnVisibility(3);
        }
    }


    public void checkIsEmpty() {
        // When empty, this shows the add prompt, hides the edit bar and leaves edit mode. The
        // non-empty branch leaves the edit bar as it is. Both branches hide the loading view.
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
        // Also true before onViewCreated has created the adapter.
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    private void checkAnimationData() {
        // A non-empty list in memory is shown and saved right away. An empty or null one falls
        // through to loading from storage, so an empty list is never saved from here.
        if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
            CLog.i(TAG, "checkAnimationData>>>mAnimationData>>>>size>>>" + mAnimationData.animationDatas.size());
            if (mAdapter != null) {
                mAdapter.removeAll();
                mAdapter.addData(mAnimationData.animationDatas);
                mAdapter.notifyDataSetChanged();
            }
            checkIsEmpty();
            if (parentFragment != null) {
                parentFragment.setAddAndEditBtnVisibility(3);
            }
            // Set before saving, so later pauses may save too.
            mLoaded = true;
            saveData();
        } else {
            // nothing in memory yet, load the stored animations
            mHandler.sendEmptyMessage(msg_check_response);
        }


    }

    private void saveData() {
        Data1248Manager.getInstance().saveAnimation(DRAW_DATA_KEY, mAnimationData);
    }

    @OnClick({R.id.done_btn, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Cancel and done both leave edit mode and save. Cancel does not undo changes made while
        // editing.
        switch (view.getId()) {
            case R.id.cancel_tv:
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                saveData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any ResponseEvent closes the loading view. The event's content is not read.
        dismissLoading();
    }

    private void processMessage(Message msg) {
        // msg is not read. The read runs on the executor and assigns the static list from that
        // thread.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mAnimationData = Data1248Manager.getInstance().getAnimation(DRAW_DATA_KEY);
                if (mAnimationData != null) {
                    CLog.i(TAG, "processMessage>>>mAnimationData>>>>size>>>" + mAnimationData.animationDatas.size());
                } else {
                    CLog.i(TAG, "processMessage>>>mAnimationData>>>>null>>>");
                }

                // A missing stored list becomes an empty one, so the main-thread part below can
                // rely on mAnimationData being set.
                if (mAnimationData == null) {
                    mAnimationData = new DrawView.ListAnimationDatas();
                    mAnimationData.animationDatas = new ArrayList<>();

                }
                // Adapter and views are touched only on the main thread, after the read has
                // finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be gone by the time this runs, and the bound fields would
                        // then be null.
                        if (getView() == null) {
                            return;
                        }
                        // The adapter is cleared first, so an empty result still leaves it empty.
                        mAdapter.removeAll();
                        if (mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {

                            mAdapter.addData(mAnimationData.animationDatas);
                            mAdapter.notifyDataSetChanged();

                        }

                        checkIsEmpty();
                        if (parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(3);
                        }
                        // From here, onPause may save, because the list shown now comes from
                        // storage.
                        mLoaded = true;
                    }
                });
            }
        });
    }


    /**
     * Holds the fragment weakly so queued messages do not keep a destroyed fragment alive. If the
     * fragment has been collected, the message does nothing.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<AnimationFragment1248> mFragment;

        public FragmentHandler(AnimationFragment1248 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            AnimationFragment1248 fragment = mFragment.get();
            if (fragment != null) fragment.processMessage(msg);
        }
    }
}
