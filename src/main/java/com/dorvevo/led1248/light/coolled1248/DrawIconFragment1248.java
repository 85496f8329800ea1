/*
 * Shows the saved list of drawings read from the cache under DRAW_DATA_KEY, lets the user reorder,
 * copy, delete and edit them, and sends a chosen drawing to the device. Each resume posts
 * msg_check_response to a main-looper handler. That handler reads the list on the shared executor,
 * then back on the main thread replaces mDrawListDatas and refills the adapter. Most list changes
 * edit mDrawListDatas.data first, rebuild the adapter from it, update the empty or non-empty views
 * and save a copy off the main thread. Sending shows a loading view that any ResponseEvent
 * dismisses.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.content.Context;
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
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawIconFragment1248 extends BaseFragment implements DrawIconAdapter1248.OnMenuClickListener {
    private static final String TAG = DrawIconFragment1248.class.getSimpleName();

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;
    Unbinder unbinder;

    DrawIconAdapter1248 mAdapter;
    LightFragment1248 parentFragment;

    /**
     * Registering here lets onEvent receive ResponseEvent while attached. The cast throws
     * ClassCastException if the parent is another fragment type; a null parent stays null and is
     * checked before each later use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        parentFragment = (LightFragment1248) getParentFragment();
    }

    /**
     * Clearing parentFragment makes any save or reload callback that finishes after detach skip
     * the parent update.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        parentFragment = null;
    }

    /**
     * The list is re-read from the cache every time the fragment resumes, not only on first
     * creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        CLog.i(TAG, "onResume>>>");

        mHandler.sendEmptyMessage(msg_check_response);
    }

    /**
     * The handler is created here so it exists before onResume posts to it; onDestroy clears and
     * drops it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draw_icon_fragment_1248, null);

        // The unbinder is kept for onDestroyView, which releases the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(mLayoutManager);

        // The adapter starts empty and is filled only when the reload started in onResume delivers
        // its result.
        mAdapter = new DrawIconAdapter1248();
        mAdapter.setMenuClickListener(this);
        mRv.setAdapter(mAdapter);

        // Long-press dragging and swiping are both turned off on the callback; the helper is
        // attached to the list and also handed to the adapter.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(mItemTouchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping queued messages keeps a pending reload from starting after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why the reload callback checks
        // getView() before touching views.
        unbinder.unbind();
    }

    /**
     * Edit mode ends through the cancel or done buttons, or in checkIsEmpty once the list becomes
     * empty.
     */
    public void editAnimation() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    @Override
    public void onItemEditClick(int pos) {
        // Passes the item's point data, its position, the cache key and the fixed values 48 and
        // 12. mDrawListDatas is null until the first reload has posted its result.
        DrawActivity.start(getActivity(),
                mDrawListDatas.data.get(pos).listData,
                pos,
                DRAW_DATA_KEY,
                48,
                12);
    }

    @Override
    public void onItemDeleteClick(int pos) {
        // Example: with [A, B, C], deleting position 1 leaves [A, C]; the adapter is cleared and
        // refilled with those two, and if nothing remains the empty prompt shows and edit mode
        // ends.
        mDrawListDatas.data.remove(pos);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemClick(int pos) {
        // The music flag is cleared before sending. The item is read on the main thread, while the
        // conversion to icon strings and the post run on the executor.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(pos);
        CLog.i(TAG, "onItemClick>>>" + pos);

        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        final DrawView.DrawListData item = mDrawListDatas.data.get(pos);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.TextIconEvent(Light1248Utils.getIconDataStrings(Light1248Utils.getDrawListData(item))));
            }
        });

    }

    @Override
    public void onItemDismiss(int pos) {
        // Same removal, rebuild and save sequence as onItemDeleteClick.
        mDrawListDatas.data.remove(pos);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved as the adapter did here. The adapter is not rebuilt. Positions
        // outside the list throw IndexOutOfBoundsException.
        mDrawListDatas.data.add(toPosition, mDrawListDatas.data.remove(fromPosition));

        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemCopied(DrawView.DrawListData copiedData) {
        // A copy is appended at the end of the list.
        mDrawListDatas.data.add(copiedData);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();


        saveData();
    }

    @Override
    public void onItemToTop(int pos) {
        // Example: [A, B, C] with pos 2 becomes [C, A, B].
        DrawView.DrawListData part = mDrawListDatas.data.get(pos);
        mDrawListDatas.data.remove(pos);
        mDrawListDatas.data.add(0, part);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();

        saveData();
    }

    @Override
    public void onItemToBottom(int pos) {
        // Example: [A, B, C] with pos 0 becomes [B, C, A].
        DrawView.DrawListData part = mDrawListDatas.data.get(pos);
        mDrawListDatas.data.remove(pos);
        mDrawListDatas.data.add(part);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();

        saveData();
    }

/*****************************************************************************************************************************************************************************************
 ********************************************************************************** 数据相关 **************************************************************************************************
 *****************************************************************************************************************************************************************************************/

    /**
     * 绘制点列表数据
     */
    DrawView.DrawListDatas mDrawListDatas;

    /**
     * Key for reading and writing the list in the cache; it is also passed to DrawActivity.
     */
    public static final String DRAW_DATA_KEY = "1248_DRAW_DATA_KEY";

    private void saveData() {
        // The item references are copied into a new container on the main thread, so the
        // background write sees a fixed list even if mDrawListDatas.data changes meanwhile. The
        // items themselves are shared, not copied.
        final DrawView.DrawListDatas snapshot = new DrawView.DrawListDatas();
        snapshot.data.addAll(mDrawListDatas.data);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, DRAW_DATA_KEY);

                // The parent update is posted back to the main thread and runs only after the
                // write has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(2);
                        }
                    }
                });

            }
        });
    }

    /**
     * Needs the views bound. A non-empty list shows the list and hides the add prompt. An empty
     * list hides the list and the edit bar, shows the add prompt and leaves edit mode. The loading
     * view is hidden in both cases.
     */
    public void checkIsEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mRv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            mLadingView.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mLadingView.setVisibility(View.GONE);

            mAdapter.setIsEdit(false);
        }
    }

    public boolean isEmpty() {
        // Also reports empty before onViewCreated has created the adapter.
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    FragmentHandler mHandler;

    /**
     * Runs on the main looper and holds the fragment only weakly, so queued messages do not keep
     * it alive; a message is dropped once the fragment is gone.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DrawIconFragment1248> mFragment;
        public FragmentHandler(DrawIconFragment1248 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            DrawIconFragment1248 fragment = mFragment.get();
            if (null != fragment) {
                fragment.processMessage(msg);
            }
        }
    }

    /**
     * Only this code is sent, and processMessage ignores msg.what, so any message triggers a
     * reload.
     */
    private static final int msg_check_response = 1003;

    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                DrawView.DrawListDatas datas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);

                // A null read becomes an empty container, so mDrawListDatas is never set to null
                // here.
                if (datas == null) {
                    datas = new DrawView.DrawListDatas();
                }
                final DrawView.DrawListDatas loaded = datas;

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The data is stored before the view check, so list callbacks have data
                        // even if the view has gone.
                        mDrawListDatas = loaded;
                        if (getView() == null) {
                            return;
                        }
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas.data);
                        mAdapter.notifyDataSetChanged();

                        checkIsEmpty();

                        if (parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(2);
                        }
                    }
                });

            }
        });
    }

/*****************************************************************************************************************************************************************************************
 ****************************************************************************** 事件监听 ******************************************************************************************************
 *****************************************************************************************************************************************************************************************/

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts a new drawing with no point data and no position.
            case R.id.add_tv:
                DrawActivity.start(getActivity(), DRAW_DATA_KEY, 48, 12);
                break;
            // Cancel falls through to done, so both leave edit mode and save; cancel does not
            // restore the order from before editing.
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
        dismissLoading();
    }
}
