/*
 * Lists the user's saved drawings for a 36 by 5 panel and lets the user open, edit, copy, delete
 * and reorder them, then sends a chosen drawing to the device. The drawings live in
 * mDrawListDatas, which is read from the cache off the UI thread when a handler message arrives
 * (in onViewCreated and in every onResume). Each list change goes through this fragment as the
 * adapter's listener: it edits mDrawListDatas, refills the adapter from it, updates the empty
 * view, and writes a snapshot back under DRAW_DATA_KEY. The fragment registers with the event bus
 * between onAttach and onDetach to hear device responses.
 */
package com.dorvevo.led1248.light.coolled536;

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
import com.dorvevo.led1248.light.coolled1248.DrawIconFragment1248;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light536Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawIconFragment536 extends BaseFragment
        implements DrawIconAdapter536.OnMenuClickListener {
    private static final String TAG = DrawIconFragment1248.class.getSimpleName();
    /**
     * What the message holds does not matter: any message that reaches the handler reloads the
     * list.
     */
    private static final int msg_check_response = 1004;

    @BindView(R.id.rv)
    RecyclerView mLv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    Unbinder unbinder;

    /**
     * One key serves both the cache entry for the list and the screen key passed to DrawActivity
     * for new or edited drawings.
     */
    public static final String DRAW_DATA_KEY = "536_DRAW_DATA_KEY";

    DrawIconAdapter536 mAdapter;
    /**
     * Stays null until the first load has run on the UI thread; the list callbacks below read it
     * and need that load to have happened first.
     */
    DrawView.DrawListDatas mDrawListDatas;
    /**
     * Created in onCreate and nulled in onDestroy, so it exists from before the view is created
     * until the fragment is destroyed.
     */
    FragmentHandler mHandler;
    LightFragment536 parentFragment;

    public DrawIconFragment536() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        // The cast requires this fragment to be a child of LightFragment536.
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
        // Reloading on every resume picks up drawings saved while another screen, such as
        // DrawActivity, was in front. Together with the message sent from onViewCreated, the first
        // start reads the cache twice.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draw_icon_fragment_536, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        mAdapter = new DrawIconAdapter536();
        mAdapter.setMenuClickListener(this);
        mLv.setAdapter(mAdapter);
        mHandler.sendEmptyMessage(msg_check_response);
        // Long press and swipe are switched off on the callback, and the adapter gets the helper
        // so that its drag handle can call startDrag.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(touchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reload messages are dropped so that none runs after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    @Override
    public void onItemEditClick(final int index) {
        // Opens the editor with the row's grid data, its index and the cache key, at the same 36
        // by 5 size used by the rows.
        DrawActivity.start(getActivity(),
                mAdapter.getItem(index).listData, index, DRAW_DATA_KEY, 36, 5);
    }

    @Override
    public void onItemDeleteClick(int index) {
        // Example: with [A, B, C] and index 1, the list becomes [A, C]; the adapter is then
        // refilled from this list, so both show the same entries.
        mDrawListDatas.data.remove(index);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemClick(final int index) {
        DeviceManager.isMusic = false;
        CLog.i(TAG, "onItemClick>>>" + index);
        mAdapter.setSelectedIndex(index);
        // The begin-transfer event goes out first. The drawing follows 50 ms later, and the item
        // is looked up by index only when the delayed task runs.
        EventAgent.post(new DeviceManager.BeginTransferEvent(Light536Utils.getBeginDataString()));//发送开始传输数据信息
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.DrawDataEvent(Light536Utils.getDrawListData(mAdapter.getItem(index))));
            }
        }, 50);
    }

    @Override
    public void onItemDismiss(int index) {
        // The adapter has already removed this index from its own set, and removing the same index
        // here keeps the two lists equal before the refill.
        mDrawListDatas.data.remove(index);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Mirrors the move the adapter already made. No rebuild is needed, since the rows already
        // show the new order.
        mDrawListDatas.data.add(toPosition, mDrawListDatas.data.remove(fromPosition));
        // A move leaves the count unchanged, but the new order is saved.
        isEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(DrawView.DrawListData data) {
        // The copy is always added at the end of the list, whichever row it came from.
        mDrawListDatas.data.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // Example: with [A, B, C] and position 2, C is removed and inserted at 0, giving [C, A,
        // B].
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
        // Example: with [A, B, C] and position 0, A is removed and appended, giving [B, C, A].
        DrawView.DrawListData data = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    private void saveData() {
        // Runs on the shared executor. It writes a copy of the list as it stands now, so later
        // edits on the UI thread do not change what is being written.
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
     * Returns true and shows the add prompt when the adapter has no rows; in that case it also
     * hides the edit bar and leaves edit mode, because there is nothing left to edit.
     */
    public boolean isEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            return false;
        }
        mLv.setVisibility(View.GONE);
        mAddTv.setVisibility(View.VISIBLE);
        mEditLayout.setVisibility(View.GONE);
        mAdapter.setIsEdit(false);
        return true;
    }

    // Loads the saved drawings in the background, then refreshes the list on the UI thread.
    private void processMessage(Message message) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // A missing cache entry comes back as null and is replaced by an empty list, so
                // mDrawListDatas is never left null after a load.
                DrawView.DrawListDatas datas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (datas == null) {
                    datas = new DrawView.DrawListDatas();
                }
                final DrawView.DrawListDatas loaded = datas;
                // The list and the views are updated on the UI thread after the read; a page
                // closed meanwhile has no views to update.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The list is assigned before the view check, so the callbacks have data
                        // even if the page's views are already gone.
                        mDrawListDatas = loaded;
                        if (getView() == null) {
                            return;
                        }
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                        isEmpty();
                        if (parentFragment != null) {
                            // The argument 2 is passed through to the parent unchanged.
                            parentFragment.setAddAndEditBtnVisibility(2);
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Opens the editor for a new drawing under the same key and at the same 36 by 5
                // size.
                DrawActivity.start(getActivity(), DRAW_DATA_KEY, 36, 5);
                break;
            case R.id.cancel_tv:
            // Cancel and done both only leave edit mode; each change made during edit mode was
            // already saved by its own callback, so nothing is reverted.
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Runs on the main thread; any device response closes the loading indicator.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Rows are rebound after the device info check only when there is at least one row.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The static class with a weak reference keeps pending messages from holding the fragment in
     * memory; it runs on the main looper, and a message is dropped if the fragment has already
     * been collected.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DrawIconFragment536> mFragment;

        public FragmentHandler(DrawIconFragment536 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawIconFragment536 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }
}
