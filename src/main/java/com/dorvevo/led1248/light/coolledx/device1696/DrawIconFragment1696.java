/*
 * Shows the drawings stored in the cache under DRAW_DATA_KEY as a vertical list, and lets the user
 * send, edit, share, copy, reorder and delete them, writing each change back. Loading starts from
 * onResume or from a successful share result. Either one posts a message to the main-looper
 * handler, so processMessage reads the cache on the executor and refills the adapter on the UI
 * thread. Each list edit follows one order: change mDrawListDatas.data, refill the adapter from
 * it, update the empty state, then save a snapshot in the background. mDrawListDatas is the list
 * the adapter mirrors, so it has to be loaded before item callbacks use it.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets menu and long-press callbacks from DrawIconAdapter1696. Their positions index
 * mDrawListDatas.data and the adapter alike, because the adapter is refilled from that list after
 * every change except a drag move.
 */
public class DrawIconFragment1696 extends BaseFragment implements DrawIconAdapter1696.OnMenuClickListener
        , DrawIconAdapter1696.OnLongClickListener {
    private static final String TAG = DrawIconFragment1696.class.getSimpleName();
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    LightFragment1696 parentFragment;
    DrawIconAdapter1696 mAdapter;
    /**
     * Backing list that is read from and written to the cache. It is null until the first load
     * finishes, and each reload replaces it with a new object.
     */
    DrawView.DrawListDatas mDrawListDatas;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    /**
     * Cache key for the list. It is also passed to DrawActivity, so the editor works with the same
     * stored list.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_1696_DRAW_DATA_KEY";
    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;
    /**
     * Preference flags read with a default of true. Each dialog keeps appearing until the user
     * confirms it once, and then false is saved.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = DrawIconFragment1696.class
            .getSimpleName() + "_IS_FIRST_DIALOG_DESC_SHOW";
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = DrawIconFragment1696.class.getSimpleName()
            + "_IS_FIRST_SHARE_DIALOG_TIP_SHOW";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the two @Subscribe handlers only get
        // events while the fragment is attached.
        EventAgent.register(this);
        // The cast expects this fragment to sit inside LightFragment1696. A null parent leaves
        // this field null, and the null checks below allow for that.
        parentFragment = (LightFragment1696) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from the cache on every resume, so changes stored elsewhere under
        // DRAW_DATA_KEY appear when the user returns.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    FragmentHandler mHandler;
    /**
     * The only message code used. processMessage does not look at it.
     */
    private static final int msg_check_response = 1002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onResume can post to it, and cleared in onDestroy.
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draw_icon_fragment_1696, null);
        // The binding is released in onDestroyView, and the bound view fields are null after that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(mLayoutManager);
        mAdapter = new DrawIconAdapter1696();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        mAdapter.setOnLongClickListener(this);
        // Dragging stays on, but long-press start and swipe are off. Drags can only start through
        // the helper handed to the adapter, which leaves long presses free for sharing.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(touchHelper);
    }

    public void showShareDialog() {
        // Shows the tip only while the flag is still true. Confirming clears the flag for good.
        if (CoolLED.getInstance().readBoolean(IS_FIRST_SHARE_DIALOG_SHOW, true))
            NoticeDialog.showDialog(getContext(), R.string.long_click_to_share_desc, false, true,
                    new NoticeDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmClick(NoticeDialog dialog) {
                            CoolLED.getInstance().savePreference(IS_FIRST_SHARE_DIALOG_SHOW, false);
                        }
                    });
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
    public void onLongClick(int position) {
        // Vibrates for 500 ms before either share path below.
        VibratorUtil.Vibrate(getActivity(), 500);
        DrawView.DrawListData drawListData = mAdapter.getItem(position);
        // The first time, sharing runs only after the user confirms the explanation dialog. After
        // that it runs straight away.
        if (CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true))
            NoticeDialog.showDialog(getContext(), R.string.share_function_title, R.string.click_to_share_desc
                    , new NoticeDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmClick(NoticeDialog dialog) {
                            CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                            SharedAnimationManager.getInstance().shareGraffiti(drawListData);
                        }
                    });
        else
            SharedAnimationManager.getInstance().shareGraffiti(drawListData);
    }

    @Override
    public void onItemEditClick(int position) {
        // Opens the editor on this item's pixel data, passing its index and the storage key along
        // with the device column and row counts.
        DrawActivity.start(getActivity(), mAdapter.getItem(position).listData, position, DRAW_DATA_KEY, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes the item from the backing list first, then rebuilds the adapter from that list
        // so positions in both stay equal. saveData must follow, or the delete is lost on the next
        // reload.
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemClick(final int position) {
        // Resets the shared music flag before a drawing is sent.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The loading view stays up until onEvent(ResponseEvent) dismisses it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Builds and posts data only for seven-colour devices. For any other colour type,
                // nothing is posted from here.
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                    // Converts the drawing at the device's column and row counts, then turns it
                    // into strings carried by a TextIconEvent.
                    java.util.List<String> drawListData = Light1696Utils.getDrawListDataForCooledXSevenColor(
                            mAdapter.getItem(position), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                    DeviceManager.TextIconEvent event = new DeviceManager.TextIconEvent(
                            Light1696Utils.getIconDataStrings(drawListData));
                    EventAgent.post(event);
                }

            }
        });

    }

    @Override
    public void onItemDismiss(int position) {
        // Same steps as onItemDeleteClick, used when the touch helper dismisses an item.
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    /**
     * Moves one entry. With [A, B, C], fromPosition 0 and toPosition 2, the remove gives [B, C]
     * and the add at index 2 gives [B, C, A].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the saved list is moved here. The adapter is not refilled during a drag.
        mDrawListDatas.data.add(toPosition, mDrawListDatas.data.remove(fromPosition));
        checkIsEmpty();
        saveData();
        if (parentFragment != null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemCopied(int position, final DrawView.DrawListData drawListData) {
        // Inserts the copy at position when that is not the last row, and appends it when it is.
        // With 3 items, position 1 puts the copy at index 1 and position 2 puts it at index 3. For
        // a position past the end, nothing is added, but the list is still rebuilt and saved.
        if (position < mAdapter.getCount() - 1)
            mDrawListDatas.data.add(position, drawListData);
        else if (position == mAdapter.getCount() - 1)
            mDrawListDatas.data.add(drawListData);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemToTop(int position) {
        // Example: [A, B, C] with position 2 becomes [C, A, B].
        DrawView.DrawListData drawListData = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(0, drawListData);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemToBottom(int position) {
        // Example: [A, B, C] with position 0 becomes [B, C, A].
        DrawView.DrawListData drawListData = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(drawListData);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if (parentFragment != null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    /**
     * Writes a copy of the whole list under DRAW_DATA_KEY off the main thread, then refreshes the
     * parent's buttons on the UI thread.
     */
    private void saveData() {
        // The copy is taken on the caller's thread, so edits made after this call are not part of
        // this write.
        final DrawView.DrawListDatas snapshot = new DrawView.DrawListDatas(new ArrayList<>(mDrawListDatas.data));
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, DRAW_DATA_KEY);
                // A detached fragment has no activity. The write has already happened, and only
                // the button refresh is skipped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (parentFragment != null)
                            parentFragment.setAddAndEditBtnVisibility(2);
                    }
                });
            }
        });
    }

    public void checkIsEmpty() {
        // An empty list leaves edit mode and hides the edit bar. A non-empty list leaves the edit
        // bar as it is.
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

    /**
     * Same test as checkIsEmpty, but without touching any views.
     */
    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    /**
     * Enters edit mode by showing the edit bar and switching the adapter's rows to their edit
     * state. Done or cancel in onViewClicked ends it.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    /**
     * Runs on the main looper and holds the fragment weakly, so a queued message does not keep a
     * destroyed fragment reachable. If the fragment has been collected, the message is dropped.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DrawIconFragment1696> mFragment;

        public FragmentHandler(DrawIconFragment1696 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawIconFragment1696 fragment = mFragment.get();
            if (fragment != null)
                fragment.processMessage(msg);
        }
    }

    /**
     * Ignores msg, so any message triggers a full reload. A missing cache entry gives an empty
     * list. mRv is null once onDestroyView has unbound the views, and in that case the adapter is
     * not touched.
     */
    private void processMessage(final Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                {
                    mDrawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                    if (mDrawListDatas == null)
                        mDrawListDatas = new DrawView.DrawListDatas();

                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRv == null)
                                return;
                            mAdapter.removeAll();
                            mAdapter.addData(mDrawListDatas.data);
                            mAdapter.notifyDataSetChanged();
                            checkIsEmpty();
                            if (parentFragment != null)
                                parentFragment.setAddAndEditBtnVisibility(2);
                        }
                    });
                }
            }
        });
    }

    /**
     * Add opens an empty editor for the same key. Cancel and done act alike: both leave edit mode
     * and save, so cancel does not undo edits.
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
                saveData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any device response ends the loading state started in onItemClick.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        // Reloads only for the two 1696 device types, and only after a successful graffiti share.
        if ((DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1696 ||
                DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1696_PASSWORD) &&
                event.value == SharedAnimationManager.ShareResultEvent.SHARE_GRAFFITI_SUCCESS)
            mHandler.sendEmptyMessage(msg_check_response);
    }
}
