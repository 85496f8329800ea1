/*
 * Shows the scanned devices in a pull-to-refresh list and drives connecting and disconnecting
 * through BleService. The service is bound in onResume, or when a BindBleServiceEvent arrives, but
 * only while it runs, and it is unbound in onPause. mService is non-null only between
 * onServiceConnected and unbinding, and every action that needs it does nothing without it.
 * Results come back as EventBus events on the main thread and update the per-MAC state in
 * DeviceAdapter. Before each connect or disconnect request the fragment sets
 * CONNECTING_OR_DISCONNECTING itself, and it ignores taps on a device in that state.
 */
package com.dorvevo.led1248.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.commom.tools.ServiceUtils;
import com.dorvevo.infrastructure.fastble.BleManager;
import com.dorvevo.infrastructure.fastble.data.BleDevice;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        DeviceAdapter.DeviceClickListener, PasswordDialog.PasswordListener {

    private static final String TAG = DeviceFragment.class.getSimpleName();

    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout mPullRefreshLayout;

    DeviceAdapter mAdapter;

    private MainActivity mMainActivity;
    private BleService mService;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is MainActivity; any other activity throws ClassCastException here.
        mMainActivity = (MainActivity) getActivity();

        // 注册需要观察后台的Bluetooth服务对象
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 解注册之前所观察的后台Bluetooth服务对象
        EventAgent.unregister(this);

        mMainActivity = null;
        CLog.i(TAG, "onDetach");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        CLog.i(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CLog.i(TAG, "onViewCreated");
        mPullRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mPullRefreshLayout.setOnRefreshListener(this);

        // The adapter is created with the view, so it starts empty each time the view is rebuilt
        // and is refilled by scan events.
        mAdapter = new DeviceAdapter(getActivity());
        mAdapter.setDeviceClickListener(this);
        mLv.setAdapter(mAdapter);

        // 设置一个观察ListView点击事件的回调函数
        mLv.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.i(TAG, "onResume");
        // Binding only while mService is null avoids a second bind while one is held.
        // BIND_AUTO_CREATE keeps the service created while it is bound.
        if (null == mService && ServiceUtils.isServiceRunning(getActivity(), BleService.class.getName())) {
            CLog.i(TAG, "bindService");
            getActivity().bindService(new Intent(getActivity(), BleService.class), mServiceConnection, Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);
        } else {
            CLog.i(TAG, "Ble service is not running,no need to bindService");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.i(TAG, "onPause");
        // mService is cleared here after unbinding, so onResume binds again.
        if (null != mService && ServiceUtils.isServiceRunning(getActivity(), BleService.class.getName())) {
            CLog.i(TAG, "unbindService");
            getActivity().unbindService(mServiceConnection);
            mService = null;
        } else {
            CLog.i(TAG, "Ble service is not running,no need to unbindService");
        }
    }

    @Override
    public void onRefresh() {
        CLog.i(TAG, "onRefresh");

        if (null != mService) {
            mService.startSearchDevice();
            CLog.i(TAG, "refreshDevices   startSearchDevice()");
        } else {
            CLog.i(TAG, "refreshDevices   mBtService is null");
        }

        // 将  处于 没连接成功的  连接失败的 的设备 移除掉
        List<BleDevice> removeDevice = new ArrayList<>();
        for (BleDevice bleDevice : mAdapter.getDataSet()) {
            int state;
            state = mAdapter.getDeviceState(bleDevice.getMac());
            if (DeviceAdapter.CONNECT_SUCCESS != state && DeviceAdapter.CONNECTING_OR_DISCONNECTING != state) {
                removeDevice.add(bleDevice);
            }
        }

        if (removeDevice.size() > 0) {
            mAdapter.removeDevices(removeDevice);
        }
    }

    /**
     * Once bound, sets each listed device's state from BleManager, leaving in-progress devices
     * alone. Without a service the list is only redrawn.
     */
    private void checkDeviceStatus() {
        if (null != mService) {
            for (BleDevice bleDevice : mAdapter.getDataSet()) {
                if (mAdapter.getDeviceState(bleDevice.getMac()) == DeviceAdapter.CONNECTING_OR_DISCONNECTING)
                    continue;
                if (BleManager.getInstance().isConnected(bleDevice.getMac()))
                    mAdapter.setDeviceState(bleDevice.getMac(), DeviceAdapter.CONNECT_SUCCESS);
                else
                    mAdapter.setDeviceState(bleDevice.getMac(), DeviceAdapter.CONNECT_FAILURE);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDisconnectClick(BleDevice bleDevice) {
        // A tap while a connect or disconnect is already in progress is ignored.
        if (mAdapter.getDeviceState(bleDevice.getMac()) == DeviceAdapter.CONNECTING_OR_DISCONNECTING)
            return;

        if (null != mService) {
            // The state is set before the request so the row shows the spinner at once and further
            // taps are blocked until a later state change replaces it.
            mAdapter.setDeviceState(bleDevice.getMac(), DeviceAdapter.CONNECTING_OR_DISCONNECTING);
            mService.disConnectDevice(bleDevice);
        }
        CLog.i(TAG, "onDisconnectClick device: " + bleDevice.getMac());
    }

    // 设置一个观察ListView点击事件的回调函数
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        BleDevice bleDevice = mAdapter.getItem(position);

        String name = bleDevice.getName();

        String deviceMac = bleDevice.getMac();

        // The checks run in this order: an already connected device returns, then an in-progress
        // device returns, then the device is connected. One name goes through PasswordDialog
        // first. Without a service nothing happens beyond logging.
        if (null != mService && BleManager.getInstance().isConnected(deviceMac)) {
            CLog.i(TAG, "the device is already connected>>>>" + deviceMac);
            return;
        }

        if (mAdapter.getDeviceState(deviceMac) == DeviceAdapter.CONNECTING_OR_DISCONNECTING) {
            CLog.i(TAG, "the device is in CONNECTING_OR_DISCONNECTING>>>>" + deviceMac);
            return;
        }

        if (null != mService) {
            if (name.equalsIgnoreCase("BVBucket")) {
                // This branch does not change the state; connecting is left to onPasswordComplete.
                PasswordDialog.showDialog(mMainActivity, bleDevice, this);
            } else {
                CLog.i(TAG, "start connect device>>>>" + deviceMac);
                mAdapter.setDeviceState(deviceMac, DeviceAdapter.CONNECTING_OR_DISCONNECTING);
                mService.connectDevice(bleDevice);
            }
        }
    }

    @OnClick({R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                mMainActivity.showMainPage();
                break;
        }
    }

    /**
     * The same instance is used by both bind calls and by unbindService, so it must not be
     * replaced.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            CLog.i(TAG, "onServiceConnected");
            mService = ((BleService.ServiceBinder) iBinder).getService();
            if (null != mPullRefreshLayout) {
                mPullRefreshLayout.setRefreshing(true);
            }
            // A fresh bind starts a scan and prunes unconnected rows, then checks the remaining
            // rows against BleManager.
            onRefresh();
            checkDeviceStatus();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            CLog.i(TAG, "onServiceDisconnected");
            // Clearing mService lets onResume or a BindBleServiceEvent bind again once the service
            // runs.
            mPullRefreshLayout.setRefreshing(false);
            mService = null;
        }

    };

    /**
     * BleService每次启动的时候都应该去给它申请绑定下
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.BindBleServiceEvent event) {
        // Binds only if the service runs and none is held yet.
        if (ServiceUtils.isServiceRunning(getActivity(), BleService.class.getName())) {
            CLog.i(TAG, "onEvent(BindBleServiceEvent event)");
            if (null == mService) {
                CLog.i(TAG, "null == mService need unBindService");
                getActivity().bindService(new Intent(getActivity(), BleService.class), mServiceConnection, Context.BIND_AUTO_CREATE | Context.BIND_DEBUG_UNBIND);
            }
        } else {
            CLog.i(TAG, "onEvent(BindBleServiceEvent event)>>>bleService is not running");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.UnBindServiceEvent event) {
        CLog.i(TAG, "onServiceDisconnected");
        if (null != mPullRefreshLayout) {
            mPullRefreshLayout.setRefreshing(false);
        }
        // Only forgets the service; it does not call unbindService.
        mService = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BleService.BleDeviceConnectEvent event) {
        CLog.i(TAG, "onEvent(final BleService.BleDeviceConnectEvent event)>>>" + event.toString());

        // Status 1 marks the device in progress, 2 connected and 3 failed. Any other value leaves
        // the state alone and only redraws.
        switch (event.status) {
            case 1:
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceAdapter.CONNECTING_OR_DISCONNECTING);
                break;
            case 2:
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceAdapter.CONNECT_SUCCESS);

                //断开与刚连接设备类型不同的其它设备
                checkIsDifferentDeviceConnected(event.bleDevice.getMac());
                break;
            case 3:
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceAdapter.CONNECT_FAILURE);
                break;
            default:
                break;
        }

        mAdapter.notifyDataSetChanged();
    }

    // 当搜索到设备的时候的后台广播事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BleService.SearchDeviceEvent event) {
        CLog.i(TAG, "onEvent(final BleService.SearchDeviceEvent event)>>>" + event.toString());

        // Status 3 adds or replaces the scanned device and may start an automatic connect. Status
        // 4 ends the refresh spinner.
        switch (event.status) {
            case 3:
                mAdapter.addDevice(event.bleDevice);
                /**
                 * 添加完设备后就该去连接设备了  这里的添加设备 实际上是已经扫描到设备了
                 * */
                if (null != mService && mService.isNeedAutoConnect(event.bleDevice) &&
                        mAdapter.getDeviceState(event.bleDevice.getMac()) != DeviceAdapter.CONNECTING_OR_DISCONNECTING &&
                        mAdapter.getDeviceState(event.bleDevice.getMac()) != DeviceAdapter.CONNECT_SUCCESS) {
                    // Auto-connect skips devices already connected or in progress. Unlike a tap,
                    // it does not set CONNECTING_OR_DISCONNECTING first.
                    mService.connectDevice(event.bleDevice);
                }
                break;
            case 4:
                if (null != mPullRefreshLayout) {
                    mPullRefreshLayout.setRefreshing(false);
                }
                break;
            default:
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps only devices of one name connected. It takes the name of the listed device whose MAC
     * matches (the last match if several) and disconnects every listed device with a different
     * name. When that name is the one sent to PasswordDialog, it also disconnects every other MAC.
     * With rows named A, A and B and an A just connected, only B is disconnected; with the dialog
     * name, both others would be. If the MAC is not listed, the name is empty, the first loop
     * disconnects nothing and CheckDeviceType carries the empty name.
     */
    private void checkIsDifferentDeviceConnected(String connectDeviceMac) {
        String showName = "";
        for (BleDevice device : mAdapter.getDataSet()) {
            if (device.getMac().equalsIgnoreCase(connectDeviceMac)) {
                showName = device.getName();
            }
        }

        //断开名称与已连接设备不同的设备
        for (BleDevice device : mAdapter.getDataSet()) {
            if (!TextUtils.isEmpty(showName) && !device.getName().equalsIgnoreCase(showName)) {
                // These disconnects go to BleManager directly rather than through the service, and
                // this method sets no state for those rows.
                BleManager.getInstance().disconnect(device);
            }
        }

        //已连接的是bucket,直接断开其他的
        if (showName.equalsIgnoreCase("BVBucket")) {
            for (BleDevice device : mAdapter.getDataSet()) {
                if (!device.getMac().equalsIgnoreCase(connectDeviceMac)) {
                    BleManager.getInstance().disconnect(device);
                }
            }
        }
        BleService.CheckDeviceType checkDeviceType = new BleService.CheckDeviceType(showName);
        EventAgent.post(checkDeviceType);

    }

    @Override
    public void onPasswordComplete(BleDevice bleDevice) {
        CLog.i(TAG, "start connect device>>>>" + bleDevice.getMac());
        if (null != mService) {
            mAdapter.setDeviceState(bleDevice.getMac(), DeviceAdapter.CONNECTING_OR_DISCONNECTING);
            mService.connectDevice(bleDevice);
        }
    }
}
