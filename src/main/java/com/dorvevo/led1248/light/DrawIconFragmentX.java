/*
 * Lists the user's saved drawings and lets them add, edit, delete or send one to the device. The
 * list is read from CacheManager under DRAW_DATA_KEY on a background executor in onResume, then
 * handed to the adapter on the UI thread. It is written back on the same executor after a delete
 * and in onDestroy, locking on the drawListDatas object. Tapping a row converts it to strings and
 * posts a TextIconEvent that shows a loading state. The BleService.ResponseEvent that comes back
 * dismisses the loading state and shows a toast.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.coolled1248.DrawIconFragment1248;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.widget.international.AppTextView;
import com.tubb.smrv.SwipeMenuListView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawIconFragmentX extends BaseFragment implements DrawIconAdapteX.OnMenuClickListener {
    /**
     * Cache key for reading and writing the list, also passed to DrawActivity on add and edit.
     */
    public static final String DRAW_DATA_KEY = "LIGHT_X_DRAW_DATA_KEY";

    private static final String TAG = DrawIconFragment1248.class.getSimpleName();
    /**
     * Shown in place of the list when the adapter has no items; clicking it opens DrawActivity to
     * add a drawing.
     */
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    /**
     * Shown only when the adapter has at least one item.
     */
    @BindView(R.id.lv)
    SwipeMenuListView mLv;
    Unbinder unbinder;

    /**
     * Created in onViewCreated, so it exists before onResume fills it.
     */
    DrawIconAdapteX mAdapter;
    /**
     * Replaced on each onResume by the cached copy, or by an empty one; it is also the lock that
     * cache writes and deletes share.
     */
    DrawView.DrawListDatas drawListDatas;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, so response events can arrive even while the view is
        // destroyed.
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.draw_icon_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache read runs off the main thread; only the adapter update is posted back with
        // runOnUiThread.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                drawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                // Nothing cached yet yields an empty list, so the add text is shown instead of the
                // list.
                if (drawListDatas == null) {
                    drawListDatas = new DrawView.DrawListDatas();
                }
                final Activity activity = getActivity();
                // The fragment may have been detached while the read ran; the result is then
                // dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view can be destroyed and its bindings cleared before this runnable
                        // runs, so nothing is touched then.
                        if (getView() == null || mLv == null) {
                            return;
                        }
                        // Clearing first makes each resume replace the rows rather than append a
                        // second copy.
                        mAdapter.removeAll();
                        mAdapter.addData(drawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                        isDataEmpty();
                    }
                });
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        saveData();
    }

    private void saveData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Taking one local reference means the lock and the write use the same object,
                // even if onResume swaps the field meanwhile.
                final DrawView.DrawListDatas datas = drawListDatas;
                // Shares the lock with the removal in deleteData, so a write never runs while that
                // removal is in progress.
                synchronized (datas) {
                    CacheManager.writeObject(datas, DRAW_DATA_KEY);
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new DrawIconAdapteX(getActivity());
        mAdapter.setMenuClickListener(this);
        mLv.setAdapter(mAdapter);
    }

    /**
     * Returns nothing; it only toggles visibility, e.g. deleting the last row leaves a count of 0,
     * hiding the list and showing the add text.
     */
    private void isDataEmpty() {
        if (mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        } else {
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
        }
    }

    private void deleteData(final DrawView.DrawListData data) {
        // Vibrates for 500 ms, then asks for confirmation; the item is removed only from the
        // dialog's click handler.
        VibratorUtil.Vibrate(getActivity(), 500L);
        showTipsDialog(getResources().getString(R.string.delete_draw),
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes from the cached list under its lock and from the adapter's own
                        // set, then refreshes the rows, visibility and cache in that order.
                        synchronized (drawListDatas) {
                            drawListDatas.data.remove(data);
                        }
                        mAdapter.getDataSet().remove(data);
                        mAdapter.notifyDataSetChanged();
                        isDataEmpty();
                        saveData();
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        dismissLoading();
        // Loading is dismissed on every response, but a toast appears only while this fragment is
        // visible to the user.
        if (getUserVisibleHint()) {
            if (event.response == BleService.ResponseEvent.DEVICE_OVERTIME) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (event.response == BleService.ResponseEvent.DEVICE_NOT_CONNECTED) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == BleService.ResponseEvent.DEVICE_SEND_SUCCESS) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        DrawActivity.start(getActivity(), DRAW_DATA_KEY, BleService.DEVICE_COLUMN, BleService.DEVICE_ROW);
    }

    @Override
    public void onItemEditClick(int position) {
        // Passes the row's listData and position so the editor gets the existing drawing and its
        // index.
        DrawActivity.start(getActivity(), mAdapter.getItem(position).listData, position, DRAW_DATA_KEY, BleService.DEVICE_COLUMN, BleService.DEVICE_ROW);
    }

    @Override
    public void onItemDeleteClick(int position) {
        deleteData(mAdapter.getItem(position));
    }

    @Override
    public void onItemClick(int position) {
        // Clears the music flag, highlights the row, then builds strings for the device's column
        // and row count and posts them; the matching ResponseEvent ends the loading state.
        BleService.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false);
        List<String> dataList = Light1632Utils.getDrawListDataForCooledXSevenColor(mAdapter.getItem(position), BleService.DEVICE_COLUMN, BleService.DEVICE_ROW);
        EventAgent.post(new BleService.TextIconEvent(Light1632Utils.getIconDataStrings(dataList)));
    }
}
