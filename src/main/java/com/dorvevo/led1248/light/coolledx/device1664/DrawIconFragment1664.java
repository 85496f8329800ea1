/*
 * Shows the stored list of drawn icons for the 1664 device in a RecyclerView and lets the user
 * send, share, edit, copy, reorder and delete them. The list is read from the cache on the
 * executor by requestData and then copied into the adapter on the UI thread. Most edits first
 * change mDrawListDatas.data, then refill the adapter from it, and then saveData writes a copy
 * back under DRAW_DATA_KEY. A main-looper handler carries msg_check_response, which triggers that
 * reload on every resume and after a successful graffiti share. onCreate must run before onResume
 * so that the handler exists, and views are bound in onCreateView before onViewCreated uses them.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1664Utils;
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

public class DrawIconFragment1664 extends BaseFragment implements DrawIconAdapter1664.OnMenuClickListener, DrawIconAdapter1664.OnLongClickListener {
    private static final String TAG = DrawIconFragment1664.class.getSimpleName();

    /**
     * Cache key used for both the read and the write of the list; it is also handed to
     * DrawActivity with every start.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_1664_DRAW_DATA_KEY";

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;

    /**
     * Backing list that the adapter is rebuilt from; it stays null until the first requestData run
     * has read the cache.
     */
    DrawView.DrawListDatas mDrawListDatas;
    DrawIconAdapter1664 mAdapter;

    /**
     * Set by casting the parent in onAttach; null when the fragment is not nested, which is why
     * each use is null-checked.
     */
    LightFragment1664 parentFragment;

    FragmentHandler mHandler;
    private static final int msg_check_response = 1002;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so both @Subscribe handlers receive events only
        // while the fragment is attached.
        EventAgent.register(this);

        parentFragment=(LightFragment1664) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from the cache each time the fragment resumes, rather than only once at
        // creation.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the handler already exists when onResume posts the first reload.
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.draw_icon_fragment_1664, null);
        // Fills the @BindView fields and click listeners through DrawIconFragment1664_ViewBinding.
        unbinder=ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter=new DrawIconAdapter1664();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        mAdapter.setOnLongClickListener(this);

        // Long-press drag and swipe are both turned off on the callback; the helper is given to
        // the adapter, which is left to start any drag itself.
        SimpleItemTouchHelperCallback callback=new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(mItemTouchHelper);
    }

    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "DrawIconFragment1664_IS_FIRST_SHARE_DIALOG_TIP_SHOW";
    public void showShareDialog(){
        // The default of true means the tip is shown until the flag has been saved as false.
        if (CoolLED.getInstance().readBoolean(IS_FIRST_SHARE_DIALOG_SHOW, true)){
            NoticeDialog.showDialog(getContext(), R.string.long_click_to_share_desc, false, true, new NoticeDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(NoticeDialog dialog) {
                    // The flag is cleared only in the confirm callback.
                    CoolLED.getInstance().savePreference(IS_FIRST_SHARE_DIALOG_SHOW, false);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reload messages are dropped before the handler is released, so no queued
        // msg_check_response runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Static, holding the fragment through a WeakReference, so queued messages do not keep a
     * destroyed fragment alive; a cleared reference makes the message a no-op.
     */
    private static class FragmentHandler extends Handler{
        WeakReference<DrawIconFragment1664> mFragment;
        public FragmentHandler(DrawIconFragment1664 activity){
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawIconFragment1664 fragment = mFragment.get();
            if (fragment != null){
                fragment.processMessage(msg);
            }
        }
    }

    /**
     * Preference flag for the one-time explanation shown before the first long-press share.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "DrawIconFragment1664_IS_FIRST_DIALOG_DESC_SHOW";

    @Override
    public void onLongClick(int position) {
        VibratorUtil.Vibrate(getActivity(), 500);
        // The item is captured before any dialog opens, so the share uses the item that was
        // pressed even if the list changes meanwhile.
        final DrawView.DrawListData drawListData = mAdapter.getItem(position);
        // On first use, sharing waits for the dialog's confirm and saves the flag; after that,
        // long press shares at once.
        if (CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true)) {
            NoticeDialog.showDialog(getContext(), R.string.share_function_title, R.string.click_to_share_desc
                    , new NoticeDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmClick(NoticeDialog dialog) {
                            CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                            SharedAnimationManager.getInstance().shareGraffiti(drawListData);
                        }
                    });
        } else {
            SharedAnimationManager.getInstance().shareGraffiti(drawListData);
        }
    }

    @Override
    public void onItemEditClick(int position) {
        DrawView.DrawListData drawListData = mAdapter.getItem(position);
        // Passes the item's data and position with the device column and row count so the editor
        // works on that slot of this list.
        DrawActivity.start(getActivity(), drawListData.listData, position, DRAW_DATA_KEY
                , DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The adapter is never edited directly: the backing list changes, then the adapter is
        // cleared and refilled from it, and checkIsEmpty runs last because it reads the adapter
        // count.
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if(parentFragment!=null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The loading view stays up until a DeviceManager.ResponseEvent reaches the handler below,
        // which dismisses it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);

        //发送
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                //cooledxSeven
                if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE==DeviceManager.COOL_LED_SEVEN){
                    DrawView.DrawListData drawListData = mAdapter.getItem(position);
                    java.util.List<String> textIconDateStrings = Light1664Utils.getDrawListDataForCooledXSevenColor(drawListData, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                    // The strings go out as an event-bus event; this fragment does not send to the
                    // device itself.
                    EventAgent.post(new DeviceManager.TextIconEvent(Light1664Utils.getIconDataStrings(textIconDateStrings)));
                }
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // Same steps as onItemDismiss's sibling onItemDeleteClick: remove from the backing list,
        // refill, check for empty, save.
        mDrawListDatas.data.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if(parentFragment!=null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemMove(int fromPosition,int toPosition) {
        // Only the backing list is moved here. The adapter is not refilled.
        mDrawListDatas.data.add(toPosition, mDrawListDatas.data.remove(fromPosition));
        checkIsEmpty();
        saveData();
        if(parentFragment!=null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemCopied(int position, DrawView.DrawListData drawListData) {
        // The copy is inserted at the given index when that is before the last row and appended
        // when it is the last; e.g. with 3 rows, position 1 puts the copy at index 1 and position
        // 2 puts it at index 3. Any other position adds nothing, but the list is still refilled
        // and saved.
        if (position < mAdapter.getCount()-1) {
            mDrawListDatas.data.add(position, drawListData);
        } else if (position == mAdapter.getCount()-1) {
            mDrawListDatas.data.add(drawListData);
        }
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if(parentFragment!=null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemToTop(int position) {
        // Moves the item to index 0, e.g. [A,B,C] at position 2 becomes [C,A,B].
        DrawView.DrawListData drawListData = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(0, drawListData);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if(parentFragment!=null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }

    @Override
    public void onItemToBottom(int position) {
        // Moves the item to the end, e.g. [A,B,C] at position 0 becomes [B,C,A].
        DrawView.DrawListData drawListData = mDrawListDatas.data.get(position);
        mDrawListDatas.data.remove(position);
        mDrawListDatas.data.add(drawListData);
        mAdapter.removeAll();
        mAdapter.addData(mDrawListDatas.data);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
        if(parentFragment!=null)
            parentFragment.setAddAndEditBtnVisibility(2);
    }


    /**
     * 保存到本地文件夹
     */
    private void saveData() {
        // A copy of the list is written on the executor, and the button update is posted back to
        // the UI thread.
        final DrawView.DrawListDatas snapshot = new DrawView.DrawListDatas(new ArrayList<>(mDrawListDatas.data));
        // The file is written even when the fragment has lost its activity by then; only the
        // button update is skipped in that case.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, DRAW_DATA_KEY);
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(parentFragment!=null)
                            parentFragment.setAddAndEditBtnVisibility(2);
                    }
                });
            }
        });
    }

    /**
     * When the list is empty, it hides the list and the edit bar, shows the add prompt and leaves
     * edit mode; otherwise it shows the list and leaves the edit bar as it is. The loading view is
     * hidden in both cases.
     */
    public void checkIsEmpty() {
        if (mAdapter==null || mAdapter.getCount() <= 0) {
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
     * The same emptiness test as checkIsEmpty, but with no change to any view.
     */
    public boolean isEmpty(){
        if (mAdapter==null || mAdapter.getCount() <= 0){
            return true;
        }
        return false;
    }



    /**
     * 显示删除编辑图片
     */
    public void editAnimation() {
        // Enters edit mode; the cancel and done buttons in onViewClicked undo both steps.
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);

    }

    /**
     * Only msg_check_response is handled; any other message code is ignored.
     */
    private void processMessage(Message msg) {
        switch (msg.what) {
            case msg_check_response:
                requestData();
                break;
        }
    }

    private void requestData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // A null read result is replaced by an empty DrawListDatas, so later code can
                // always use .data.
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
                        // The view can be destroyed while the cache read runs; the null check
                        // stops the refill from touching unbound views.
                        if (getView() == null) {
                            return;
                        }
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                        if(parentFragment!=null)
                            parentFragment.setAddAndEditBtnVisibility(2);
                    }
                });
            }
        });
    }

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                // Called without item data or position, unlike the edit path, for a new drawing.
                DrawActivity.start(getActivity(),DRAW_DATA_KEY, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            // Cancel and done do the same thing: leave edit mode, hide the edit bar and save.
            case R.id.cancel_tv:
            case R.id.done_btn:
                //退出编辑删除图片
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                saveData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event){
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        // Only for the two 1664 device types, and only on SHARE_GRAFFITI_SUCCESS, is the list
        // reloaded from the cache.
        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1664 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1664_PASSWORD){
            if (event.value == SharedAnimationManager.ShareResultEvent.SHARE_GRAFFITI_SUCCESS){
                mHandler.sendEmptyMessage(msg_check_response);
            }
        }
    }
}
