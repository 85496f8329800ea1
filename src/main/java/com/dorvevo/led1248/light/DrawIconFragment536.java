/*
 * Fragment that lists saved drawings under its own cache key and lets the user add, edit, delete
 * or send them. onResume loads the list from CacheManager on a background executor and fills the
 * adapter on the UI thread. The same drawListDatas object is later changed by deletion and written
 * back by saveData, both after a delete and in onDestroy. A tap sends the drawing in two bus
 * events, a begin event and then the data 50 ms later. The ResponseEvent that follows closes any
 * loading indicator and shows a toast.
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
import com.dorvevo.led1248.ToolUtils.Light536Utils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.international.AppTextView;
import com.tubb.smrv.SwipeMenuListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawIconFragment536 extends BaseFragment implements DrawIconAdapter536.OnMenuClickListener {
    private static final String TAG = DrawIconFragment536.class.getSimpleName();

    /**
     * Cache key that keeps this list separate from other fragments' lists. It is also handed to
     * DrawActivity.
     */
    public static final String DRAW_DATA_KEY = "536_DRAW_DATA_KEY";

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.lv)
    SwipeMenuListView mLv;

    Unbinder unbinder;

    DrawView.DrawListDatas drawListDatas;
    DrawIconAdapter536 mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Event bus registration lasts from onAttach to onDetach, not just while the view exists.
        EventAgent.register(this);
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
                // Runs on the executor thread. A null result becomes an empty DrawListDatas, so
                // the adapter is given a data list to add.
                drawListDatas = (DrawView.DrawListDatas) CacheManager.readObject(DRAW_DATA_KEY);
                if (drawListDatas == null) {
                    drawListDatas = new DrawView.DrawListDatas();
                }
                final Activity activity = getActivity();
                // After a detach during the read, there is no activity to post to, so the loaded
                // list is not shown.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After onDestroyView, unbind has nulled mLv and mAddTv, so the UI step
                        // stops here.
                        if (getView() == null) {
                            return;
                        }
                        // Emptying the adapter first prevents duplicates when the fragment resumes
                        // more than once.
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
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The save is queued on every destroy. It runs on the executor after the fragment itself
        // is gone.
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
        // Must run before onResume's UI step touches mAdapter. The fragment lifecycle calls
        // onViewCreated first.
        mAdapter = new DrawIconAdapter536(getActivity());
        mAdapter.setMenuClickListener(this);
        mLv.setAdapter(mAdapter);
    }

    /**
     * Keeps exactly one of the list and the add prompt visible, based on whether the adapter has
     * rows.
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
                // Removes the item by object from both the cached list and the adapter's data set.
                // It then refreshes the empty state and writes the cache at once.
                drawListDatas.data.remove(data);
                mAdapter.getDataSet().remove(data);
                mAdapter.notifyDataSetChanged();
                isDataEmpty();
                saveData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        // Starts DrawActivity with this fragment's key and the fixed pair 36, 5. Edit uses the
        // same pair plus the row's data and position.
        DrawActivity.start(getActivity(), DRAW_DATA_KEY, 36, 5);
    }

    @Override
    public void onItemEditClick(int position) {
        DrawActivity.start(getActivity(), mAdapter.getItem(position).listData, position, DRAW_DATA_KEY, 36, 5);
    }

    @Override
    public void onItemDeleteClick(int position) {
        deleteData(mAdapter.getItem(position));
    }

    @Override
    public void onItemClick(final int position) {
        BleService.isMusic = false;
        CLog.i(TAG, "onItemClick>>>" + position);
        // The highlight is set before sending, so the row shows as selected while the transfer is
        // pending.
        mAdapter.setSelectedIndex(position);
        // The begin event is posted first. The drawing data follows in a second event that the
        // view's handler runs 50 ms later, so the two always go out in that order.
        EventAgent.post(new BleService.BeginTransferEvent(Light536Utils.getBeginDataString()));
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the item at the time the delayed task runs, not at the time of the tap.
                EventAgent.post(new BleService.DrawDataEvent(Light536Utils.getDrawListData(mAdapter.getItem(position))));
            }
        }, 50);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        // The loading indicator is dismissed for any response. The toast is shown only while the
        // fragment is marked visible to the user.
        dismissLoading();
        if (!getUserVisibleHint()) {
            return;
        }
        // Response 1 maps to send failure, 2 to not connected and 3 to success. Other values
        // produce no toast.
        if (event.response == 1) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (event.response == 2) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }
}
