/*
 * Shows a list of preset icons and sends the icon the user taps to the device as an event. After
 * the view is created, and again on each resume, a message to a main-looper handler starts
 * processMessage, which loads the icon list from "data1632_static.json" on the app executor,
 * builds drawing data from it, and then refills the adapter on the UI thread. A tap marks the row
 * as selected and shows a loading dialog. It then posts a TextIconEvent on the executor, built
 * from that icon's send type and data. A ResponseEvent closes the dialog. The fragment is
 * registered on the event bus from attach until detach, so both subscriber methods work only in
 * that span.
 */
package com.dorvevo.led1248.light.device1632;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.utils.Light1632Utils;
import com.dorvevo.led1248.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @FileName: com.dorvevo.led1248.light.device1632.StaticIconFragment.java
 * @Description: 静态图标fragment
 */
public class StaticIconFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private final static String TAG = StaticIconFragment.class.getSimpleName();

    /**
     * Value used for the reload message. FragmentHandler does not look at msg.what, so any message
     * it receives reloads the list.
     */
    private static final int msg_check_response = 1000;

    @BindView(R.id.lv)
    ListView mLv;

    Unbinder unbinder;
    /**
     * Written on the executor thread in processMessage and read later inside the runOnUiThread
     * block that copies its data into the adapter.
     */
    DrawView.DrawListDatas drawListDatas;
    /**
     * Created in onCreate and set to null in onDestroy. It is therefore usable only from onCreate
     * until onDestroy.
     */
    FragmentHandler mHanlder;
    /**
     * Null until the first background load finishes. Its data list is indexed by the same
     * positions as the adapter rows, because the adapter is filled from drawing data built out of
     * this list.
     */
    LightUtils.ListIconData mListIconData;
    IconAdapter1632 mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注册观察者
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the icon list each time the fragment comes back to the foreground. On the first
        // display, both this call and the one in onViewCreated send a message.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHanlder = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.static_icon_fragment_1632, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before any message is handled, because the UI-thread step of
        // processMessage writes into it.
        mAdapter = new IconAdapter1632(getContext());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops reload messages that are still queued, so processMessage cannot run after the
        // fragment is destroyed.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ListView field bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Sets DeviceManager.isMusic to false before the icon data is sent.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);

        // The dialog stays up until a DeviceManager.ResponseEvent arrives and onEvent dismisses
        // it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // position is declared final so the Runnable can capture it. The icon with that
                // index is read from the list that was loaded last.
                String sendDataType = mListIconData.data.get(position).sendDataType;
                List<String> sendData = mListIconData.data.get(position).sendData;
                EventAgent.post(new DeviceManager.TextIconEvent(Light1632Utils.getSendDataWithTypeStrings(sendDataType, sendData)));
            }
        });
    }

    private void processMessage(Message message) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mListIconData = Light1632Utils.getListIconData(CoolLED.getInstance(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, "data1632_static.json");
                drawListDatas = new DrawView.DrawListDatas(Light1632Utils.getDrawListDatas(mListIconData, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW));
                // The fragment may be detached by the time loading finishes. In that case
                // getActivity is null and the loaded data never reaches the adapter.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is cleared first so that repeated loads, for example after
                        // each resume, replace the rows instead of adding to them.
                        mAdapter.removeAll();
                        mAdapter.addData(drawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread. Any device response closes the sending dialog opened in
     * onItemClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    /**
     * 校验设备成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // After the device check succeeds, the rows already shown are redrawn. If nothing has
        // loaded yet, there is nothing to refresh.
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the fragment only through a WeakReference, so a queued message does not keep a
     * destroyed fragment in memory. Messages run on the main looper.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<StaticIconFragment> mFragment;

        public FragmentHandler(StaticIconFragment fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<StaticIconFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StaticIconFragment fragment = mFragment.get();
            // If the fragment has already been garbage-collected, the message is dropped.
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }
}
