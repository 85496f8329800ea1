/*
 * Shows the stored drawings as a vertical list that can be reordered by dragging, and lets the
 * user add, edit, copy, delete, move and share them; tapping a drawing sends it to the device. The
 * list is loaded in two steps: onResume posts msg_check_response to a main-looper handler, and
 * processMessage reads the cache on the executor and then fills the adapter on the UI thread.
 * Every list change follows the same path: it edits mDrawListDatas.data first, usually refills the
 * adapter from that list, updates the empty state, and calls saveData, which writes a copy under
 * DRAW_DATA_KEY. mDrawListDatas stays null until the first background read assigns it, so the list
 * callbacks depend on that load having finished.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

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
import com.dorvevo.led1248.light.utils.Light1632Utils;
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

public class DrawIconFragment1632 extends BaseFragment implements DrawIconAdapter1632.OnMenuClickListener,
        DrawIconAdapter1632.OnLongClickListener {

    private static final String TAG = DrawIconFragment1632.class.getSimpleName();

    /**
     * Preference keys for the two one-time tips; each is read with a default of true, so its tip
     * shows until the matching confirm callback stores false.
     */
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "DrawIconFragment1632_IS_FIRST_SHARE_DIALOG_TIP_SHOW";
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "DrawIconFragment1632_IS_FIRST_DIALOG_DESC_SHOW";

    /**
     * processMessage never looks at the message contents, so any message sent to mHandler reloads
     * the list.
     */
    private static final int msg_check_response = 1002;

    /**
     * Serves both as the cache key for the saved list and as the key handed to DrawActivity for
     * adding or editing.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_X_DRAW_DATA_KEY";

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;
    Unbinder unbinder;

    DrawIconAdapter1632 mAdapter;

    DrawView.DrawListDatas mDrawListDatas;

    FragmentHandler mHandler;

    /**
     * Bound to the main looper, and holds the fragment only weakly, so a queued message does not
     * keep a destroyed fragment in memory.
     */
    private static class FragmentHandler extends Handler {
        //持有弱引用DrawIconFragment1632,GC回收时会被回收掉.
        WeakReference<DrawIconFragment1632> mFragment;

        public FragmentHandler(DrawIconFragment1632 fragment) {
            super(Looper.getMainLooper());
            this.mFragment = new WeakReference<>(fragment);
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        this.parentFragment = (LightFragment1632) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from the cache on every resume, so it reflects whatever is stored
        // under DRAW_DATA_KEY at that moment.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created here, before onResume uses it, and is set back to null in
        // onDestroy.
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draw_icon_fragment_1632, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new DrawIconAdapter1632();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        mAdapter.setOnLongClickListener(this);

        //触摸拖动处理
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // Long-press dragging is turned off so a long press reaches onLongClick for sharing; swipe
        // is off too, and the helper is handed to the adapter so the adapter can start drags
        // itself.
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(touchHelper);
    }

    public void showShareDialog() {
        // The flag is cleared only inside the confirm callback, so the tip keeps showing until the
        // user confirms it.
        if (CoolLED.getInstance().readBoolean(IS_FIRST_SHARE_DIALOG_SHOW, true)) {//show dialog, then save setting
            NoticeDialog.showDialog(getContext(), R.string.long_click_to_share_desc, false, true, new NoticeDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(NoticeDialog dialog) {
                    CoolLED.getInstance().savePreference(IS_FIRST_SHARE_DIALOG_SHOW, false);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any pending reload message so processMessage cannot run after the fragment is
        // destroyed.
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
        // Vibrates for 500 ms.
        VibratorUtil.Vibrate(getActivity(), 500L);//震动

        final DrawView.DrawListData drawListData = mAdapter.getItem(position);
        // Both branches share the drawing; on the first long press the share waits until the user
        // confirms the explanation dialog.
        if (CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true)) {//show dialog, then save setting
            NoticeDialog.showDialog(getContext(), R.string.share_function_title, R.string.click_to_share_desc, new NoticeDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(NoticeDialog dialog) {
                    CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                    //调用分享接口
                    SharedAnimationManager.getInstance().shareGraffiti(drawListData);
                }
            });
        } else {
            //调用分享接口
            SharedAnimationManager.getInstance().shareGraffiti(drawListData);
        }
    }


    @Override
    public void onItemEditClick(int position) {
        // Opens the editor with this drawing's data, its position, the cache key and the device's
        // column and row counts.
        DrawActivity.start(getActivity(), mAdapter.getItem(position).listData, position, DRAW_DATA_KEY, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The item is removed from the backing list first; the adapter is then rebuilt from the
        // whole list instead of being told about a single removal.
        mDrawListDatas.data.remove(position);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();
        saveData();

        if (this.parentFragment != null) {
            // Refreshes the parent's add and edit buttons, passing the same argument that every
            // other change in this class passes.
            this.parentFragment.setAddAndEditBtnVisibility(2);
        }
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        // Highlights the tapped row before sending, and clears the music flag in the shared device
        // state.
        mAdapter.setSelectedIndex(position);

        CLog.i(TAG, "onItemClick>>>" + position);

        //显示加载提示
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);

        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The drawing is converted and posted only for the seven-color type; for any other
                // color type this task posts nothing.
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {//7彩
                    EventAgent.post(new DeviceManager.TextIconEvent(Light1632Utils.getIconDataStrings(
                            Light1632Utils.getDrawListDataForCooledXSevenColor(mAdapter.getItem(position), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW)
                    )));//发送图标数据
                }
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // Follows the same path as onItemDeleteClick.
        mDrawListDatas.data.remove(position);

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();
        saveData();

        if (this.parentFragment != null) {
            this.parentFragment.setAddAndEditBtnVisibility(2);
        }
    }

    /**
     * Unlike the other edits, this one does not refill the adapter. For example, moving 0 to 2 in
     * [A,B,C] removes A to get [B,C], then inserts it at 2 to get [B,C,A].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the item in the backing list so the saved order follows the drag.
        mDrawListDatas.data.add(toPosition, mDrawListDatas.data.remove(fromPosition));

        checkIsEmpty();
        saveData();
        if (this.parentFragment != null) {
            this.parentFragment.setAddAndEditBtnVisibility(2);
        }
    }

    @Override
    public void onItemCopied(int fromPosition, DrawView.DrawListData drawListData) {
        // The copy is placed at fromPosition, ahead of the original. For example, copying index 1
        // of [A,B,C] gives [A,B',B,C], while copying the last item appends it. If fromPosition is
        // past the last index, nothing is added, but the list is still rebuilt and saved.
        if (fromPosition < mAdapter.getCount() - 1) {//插入到中间位置
            mDrawListDatas.data.add(fromPosition, drawListData);
        } else if (fromPosition == mAdapter.getCount() - 1) {//加到最后位置
            mDrawListDatas.data.add(drawListData);
        }

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();
        saveData();
        if (this.parentFragment != null) {
            this.parentFragment.setAddAndEditBtnVisibility(2);
        }
    }

    @Override
    public void onItemToTop(int fromPosition) {
        // For example, sending index 2 of [A,B,C] to the top gives [C,A,B].
        DrawView.DrawListData drawListData = mDrawListDatas.data.get(fromPosition);

        mDrawListDatas.data.remove(fromPosition);//移除

        mDrawListDatas.data.add(0, drawListData);//加到开头位置

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();
        saveData();
        if (this.parentFragment != null) {
            this.parentFragment.setAddAndEditBtnVisibility(2);
        }
    }

    @Override
    public void onItemToBottom(int fromPosition) {
        // For example, sending index 0 of [A,B,C] to the bottom gives [B,C,A].
        DrawView.DrawListData drawListData = mDrawListDatas.data.get(fromPosition);
        mDrawListDatas.data.remove(fromPosition);//移除

        mDrawListDatas.data.add(drawListData);//加到最底部位置

        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();

        checkIsEmpty();
        saveData();
        if (this.parentFragment != null) {
            this.parentFragment.setAddAndEditBtnVisibility(2);
        }
    }

    /**
     * Writes the whole list on the executor, then refreshes the parent's buttons on the UI thread.
     * The write uses a copy of mDrawListDatas taken when saveData is called.
     */
    private void saveData() {
        // The write runs on another thread while UI callbacks may keep changing
        // mDrawListDatas.data, so the written list must not be the live one.
        final DrawView.DrawListDatas snapshot = new DrawView.DrawListDatas(new ArrayList<>(mDrawListDatas.data));
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                //保存
                CacheManager.writeObject(snapshot, DRAW_DATA_KEY);
                Activity activity = getActivity();
                // If the fragment has been detached by the time the write finishes, the button
                // refresh is skipped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (DrawIconFragment1632.this.parentFragment != null) {
                            DrawIconFragment1632.this.parentFragment.setAddAndEditBtnVisibility(2);
                        }
                    }
                });
            }
        });
    }

    public void checkIsEmpty() {
        // A non-empty list shows the list and hides the add prompt. An empty list hides the list
        // and the edit bar and leaves edit mode. Both paths hide the loading view.
        if (null != mAdapter && mAdapter.getCount() > 0) {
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

    /**
     * A missing adapter counts as empty.
     */
    public boolean isEmpty(){
        if(null != mAdapter && mAdapter.getCount() > 0){
            return false;
        }
        return true;
    }

    /**
     * Enters edit mode; the cancel and done buttons in onViewClicked leave it again.
     */
    public void editAnimation(){
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    /**
     * Runs on the main looper, then moves the cache read onto the executor so file access stays
     * off the UI thread.
     */
    private void processMessage(Message msg) {
        //启动线程读取文件
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                //读取配置文件
                mDrawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                // If nothing is cached yet, an empty list is used instead, so mDrawListDatas is
                // non-null after every load.
                if (mDrawListDatas == null) {
                    //初始化
                    mDrawListDatas = new DrawView.DrawListDatas();
                }
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed while the read ran, and the bound views
                        // would then be unset.
                        if (getView() == null) {
                            return;
                        }
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas.data);
                        mAdapter.notifyDataSetChanged();

                        //检查是否空
                        checkIsEmpty();
                        if (DrawIconFragment1632.this.parentFragment != null) {
                            DrawIconFragment1632.this.parentFragment.setAddAndEditBtnVisibility(2);
                        }
                    }
                });
            }
        });
    }

    /**
     * Set in onAttach by casting getParentFragment(); it is null when this fragment is not nested,
     * and every use checks for that.
     */
    LightFragment1632 parentFragment;

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv://添加图标
            {
                DrawActivity.start(getActivity(), DRAW_DATA_KEY, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            }
            case R.id.cancel_tv:
            // Cancel does the same as done: edits were already applied to mDrawListDatas, so both
            // keep them, leave edit mode and save.
            case R.id.done_btn: {
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                saveData();
                break;
            }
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
        // For these device types only, a successful graffiti share reloads the list through the
        // same handler message used by onResume.
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632
                || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD
        ) {
            if (event.value == SharedAnimationManager.ShareResultEvent.SHARE_GRAFFITI_SUCCESS) {//重新读取数据
                mHandler.sendEmptyMessage(msg_check_response);
            }
        }
    }
}
