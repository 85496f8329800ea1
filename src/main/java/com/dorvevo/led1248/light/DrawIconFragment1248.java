/*
 * Fragment that lists saved drawings, lets the user add, edit or delete them, and sends a tapped
 * drawing out as a single event. Each onResume reads the list from CacheManager under
 * DRAW_DATA_KEY on a background executor, then fills the adapter on the UI thread. drawListDatas
 * is shared by that load, by deletion and by saveData. It is written back after a delete and in
 * onDestroy. BleService.ResponseEvent results close the loading indicator and show a toast.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.commom.tools.VibratorUtil;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.ToolUtils.Light1248Utils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;
import com.tubb.smrv.SwipeMenuListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawIconFragment1248 extends BaseFragment implements DrawIconAdapter1248.OnMenuClickListener {
    private static final String TAG = "DrawIconFragment1248";

    public static final String DRAW_DATA_KEY = "1248_DRAW_DATA_KEY";

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.lv)
    SwipeMenuListView mLv;

    Unbinder unbinder;

    DrawView.DrawListDatas drawListDatas;
    DrawIconAdapter1248 mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach keeps ResponseEvents arriving for the
        // whole time the fragment is attached, even while its view is gone.
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.draw_icon_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // A null read result is replaced by an empty DrawListDatas, so the UI step has a
                // data list to add.
                drawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (drawListDatas == null) {
                    drawListDatas = new DrawView.DrawListDatas();
                }
                final Activity activity = getActivity();
                // If the fragment was detached while the read ran, there is no activity to post
                // to, and the result is not displayed.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the view is destroyed, unbind has cleared mLv and mAddTv, so the
                        // update is skipped.
                        if (getView() == null) {
                            return;
                        }
                        // Clearing first keeps repeated resumes from stacking copies of the list.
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
        // The write is queued on the executor and runs after the fragment is gone, on every
        // destroy, whether or not anything changed.
        saveData();
    }

    private void saveData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(drawListDatas, DRAW_DATA_KEY);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before onResume's UI step uses it. The lifecycle runs
        // onViewCreated before onResume.
        mAdapter = new DrawIconAdapter1248(getActivity());
        mAdapter.setMenuClickListener(this);
        mLv.setAdapter(mAdapter);
    }

    /**
     * Called after each load and each delete. It shows the list when there are rows, and the add
     * prompt otherwise.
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
        VibratorUtil.Vibrate(getActivity(), 500);
        showTipsDialog(getResources().getString(
                R.string.delete_draw), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the item by object from both the saved list and the adapter's data set,
                // then writes the cache without waiting for onDestroy.
                drawListDatas.data.remove(data);
                mAdapter.getDataSet().remove(data);
                mAdapter.notifyDataSetChanged();
                isDataEmpty();
                saveData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        // Any response dismisses the loading indicator from onItemClick. The toast appears only
        // while the fragment is marked visible to the user.
        dismissLoading();
        if (!getUserVisibleHint()) {
            return;
        }
        // Response 1 shows send failure, 2 shows not connected and 3 shows success. Any other
        // value shows nothing.
        if (event.response == 1) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (event.response == 2) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        // Starts DrawActivity with this fragment's key and the fixed pair 48, 12. Edit passes the
        // same pair along with the row's data and position.
        DrawActivity.start(getActivity(), DRAW_DATA_KEY, 48, 12);
    }

    @Override
    public void onItemEditClick(int position) {
        DrawActivity.start(getActivity(), mAdapter.getItem(position).listData, position, DRAW_DATA_KEY, 48, 12);
    }

    @Override
    public void onItemDeleteClick(int position) {
        deleteData(mAdapter.getItem(position));
    }

    @Override
    public void onItemClick(int position) {
        // Clears the music flag, highlights the row, shows loading, then converts the drawing with
        // Light1248Utils and posts it as one TextIconEvent.
        BleService.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false);
        EventAgent.post(new BleService.TextIconEvent(Light1248Utils.getIconDataStrings(Light1248Utils.getDrawListData(mAdapter.getItem(position)))));
    }
}
