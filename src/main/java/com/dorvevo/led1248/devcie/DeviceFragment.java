/*
 * Scans for BLE devices, lists them through DeviceAdapter, and drives connect and disconnect
 * through DeviceManager. Scanning starts on resume and on pull-to-refresh. Scan results and
 * connection status arrive as EventBus events on the main thread, received between onAttach and
 * onDetach, and update the adapter's per-MAC state. Tapping a row connects, with BVBucket devices
 * first going through PasswordDialog. A successful connection disconnects listed devices with
 * other names, or every other listed device when the connected one is a BVBucket. The adapter's
 * state map is the shared record of which devices are connecting, connected or not.
 */
package com.dorvevo.led1248.devcie;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.fastble.BleManager;
import com.dorvevo.infrastructure.fastble.data.BleDevice;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFragment  extends BaseFragment implements
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, DeviceAdapter.DeviceClickListener, PasswordDialog.PasswordListener {

    private static final String TAG = "DeviceFragment";

    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout mPullRefreshLayout;

    DeviceAdapter mAdapter;
    Unbinder unbinder;

    MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //获取宿主activity
        this.mMainActivity = (MainActivity) getActivity();
        //注册eventbus
        EventAgent.register(this);

        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //注销eventbus
        EventAgent.unregister(this);
        // Drops the host reference once the fragment leaves the activity.
        mMainActivity = null;

        CLog.i(TAG, "onDetach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.device_fragment, null);

        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        CLog.i(TAG, "onCreateView");

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化控件和变量值
        CLog.i(TAG, "onViewCreated");


        // 设置刷新时动画的颜色，可以设置4个
        mPullRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mPullRefreshLayout.setOnRefreshListener(this);

        //获取适配器
        mAdapter = new DeviceAdapter(getActivity());
        // The adapter reports disconnect-icon taps back to this fragment.
        mAdapter.setDeviceClickListener(this);
        //设置适配器给listview
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, mLv and mPullRefreshLayout are null, which is why onPause and the search
        // event check the refresh layout for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        CLog.i(TAG, "onResume");

        if(mPullRefreshLayout != null){
            // The spinner shows at once and stops when the search-finished event (status 4)
            // arrives or the fragment pauses.
            mPullRefreshLayout.setRefreshing(true);
        }
        //开始搜索
        onRefresh();
        // Runs after onRefresh has already dropped every device that was neither connected nor in
        // progress, so only the remaining rows are re-checked.
        checkDeviceStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.i(TAG, "onPause");
        if(mPullRefreshLayout != null){
            mPullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        //开始搜索
        CLog.i(TAG, "onRefresh");
        DeviceManager.getInstance().startSearchDevice();

        //清除列表
        List<BleDevice> devices = new ArrayList<>();
        // Only devices that are connected or in progress are kept. The rest are dropped so the new
        // scan adds back those still in range, and they are removed together after the loop.
        for(BleDevice device: mAdapter.getDataSet()){
            int state = mAdapter.getDeviceState(device.getMac());
            if(state != DeviceAdapter.CONNECT_SUCCESS && state != DeviceAdapter.CONNECTING_OR_DISCONNECTING)
                devices.add(device);
        }

        if(devices.size() > 0) mAdapter.removeDevices(devices);

    }

    private void checkDeviceStatus(){
        for(BleDevice device: mAdapter.getDataSet()){
            // Rows in progress are left alone. The rest take their state from BleManager, becoming
            // CONNECT_SUCCESS or CONNECT_FAILURE; each setDeviceState already redraws, and the
            // final notify adds one more redraw.
            if(mAdapter.getDeviceState(device.getMac()) == DeviceAdapter.CONNECTING_OR_DISCONNECTING) continue;
            //如果已连接则将连接状态改为连接成功
            if (BleManager.getInstance().isConnected(device.getMac())) {
                mAdapter.setDeviceState(device.getMac(), DeviceAdapter.CONNECT_SUCCESS);
            } else {
                mAdapter.setDeviceState(device.getMac(), DeviceAdapter.CONNECT_FAILURE);
            }
        }

        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDisconnectClick(BleDevice bleDevice) {
        // Taps are ignored while the device is connecting or disconnecting, so only one request
        // runs per device.
        if(mAdapter.getDeviceState(bleDevice.getMac()) == DeviceAdapter.CONNECTING_OR_DISCONNECTING){
            return;
        }

        //更改状态
        mAdapter.setDeviceState(bleDevice.getMac(), DeviceAdapter.CONNECTING_OR_DISCONNECTING);
        //开始断开
        DeviceManager.getInstance().disConnectDevice(bleDevice);

        CLog.i(TAG, "onDisconnectClick device: " + bleDevice.getMac());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BleDevice bleDevice = mAdapter.getItem(position);
        String name = bleDevice.getName();
        String mac = bleDevice.getMac();
        // A device that is already connected is not connected again; it is disconnected through
        // the row icon instead.
        if (BleManager.getInstance().isConnected(mac)) {
            CLog.i(TAG, "the device is already connected>>>>" + mac);
            return;
        }
        //检查状态
        if(mAdapter.getDeviceState(bleDevice.getMac()) == DeviceAdapter.CONNECTING_OR_DISCONNECTING){
            CLog.i(TAG, "the device is in CONNECTING_OR_DISCONNECTING>>>>" + mac);
            return;
        }

        // BVBucket devices connect only after the password dialog calls onPasswordComplete; other
        // devices are marked in progress and connected right away.
        if(!TextUtils.isEmpty(name) && name.equalsIgnoreCase("BVBucket")){ // 此灯需要输入密码
            PasswordDialog.showDialog(mMainActivity, bleDevice, this);
        } else {
            //开始连接
            CLog.i(TAG, "start connect device>>>>" + mac);
            //更改状态
            mAdapter.setDeviceState(bleDevice.getMac(), DeviceAdapter.CONNECTING_OR_DISCONNECTING);

            //连接
            DeviceManager.getInstance().connectDevice(bleDevice);
        }

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_btn) {
            // Returns to the host activity's main page.
            mMainActivity.showMainPage();
        }
    }

    /**
     * 连接状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.BleDeviceConnectEvent event) {
        CLog.i(TAG, "onEvent(final BleService.BleDeviceConnectEvent event)>>>" + event.toString());
        // Status 1 marks the device as in progress, so taps are ignored until status 2 or 3
        // arrives; any other status only redraws.
        switch (event.status) {
            case 2: { // 连接成功
                // 设置点击item 的状态
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceAdapter.CONNECT_SUCCESS);
                //需要取消其他已经连接的设备
                checkIsDifferentDeviceConnected(event.bleDevice.getMac());

            }break;
            case 3:{ // 连接失败
                // 设置点击item 的状态
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceAdapter.CONNECT_FAILURE);
            }break;
            case 1:{
                // 设置点击item 的状态
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceAdapter.CONNECTING_OR_DISCONNECTING);
            }break;
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.SearchDeviceEvent event) {
        CLog.i(TAG, "onEvent(final BleService.SearchDeviceEvent event)>>>" + event.toString());
        // Status 3 delivers a found device and status 4 ends the scan's spinner; any other status
        // only redraws.
        switch (event.status) {
            case 3:
                // Unlike a tap, auto-connect sets no state here and skips the password step.
                mAdapter.addDevice(event.bleDevice);

                //判断是否需要自动连接，如果是，则开始连接，需要判断连接状态不能是正在连接，也不能是已经连接
                if(DeviceManager.getInstance().isNeedAutoConnect(event.bleDevice)
                        && mAdapter.getDeviceState(event.bleDevice.getMac()) != DeviceAdapter.CONNECTING_OR_DISCONNECTING
                        && mAdapter.getDeviceState(event.bleDevice.getMac()) != DeviceAdapter.CONNECT_SUCCESS){
                    DeviceManager.getInstance().connectDevice(event.bleDevice);
                }

                break;
            case 4:
                if (mPullRefreshLayout != null)
                    mPullRefreshLayout.setRefreshing(false);
                break;
        }

        mAdapter.notifyDataSetChanged();
    }


    /**
     * The first loop takes the name of the listed device with this MAC, the last one if several
     * match. The second disconnects every listed device whose name differs, and does nothing when
     * that name is empty. For example, after a CoolLEDX connects, listed CoolLED devices are
     * disconnected while other CoolLEDX devices stay.
     */
    private void checkIsDifferentDeviceConnected(String mac) {
        String name = "";
        for (BleDevice device : mAdapter.getDataSet()) {
            if (device.getMac().equalsIgnoreCase(mac)) {
                name = device.getName();
            }
        }
        //断开名称不同的设备
        for (BleDevice device : mAdapter.getDataSet()) {
            if (!TextUtils.isEmpty(name) && !name.equalsIgnoreCase(device.getName())) {
                BleManager.getInstance().disconnect(device);
            }
        }
        //如果连接的设备为BVBucket 额外的设备都需要进行断开
        if("BVBucket".equalsIgnoreCase(name)){
            for (BleDevice device : mAdapter.getDataSet()) {
                if (!device.getMac().equalsIgnoreCase(mac)) {
                    BleManager.getInstance().disconnect(device);
                }
            }
        }
    }



    @Override
    public void onPasswordComplete(BleDevice bleDevice) {
        //开始连接
        String mac = bleDevice.getMac();
        // Follows the same steps as a tap on a device that needs no password.
        CLog.i(TAG, "start connect device>>>>" + mac);
        //更改状态
        mAdapter.setDeviceState(bleDevice.getMac(), DeviceAdapter.CONNECTING_OR_DISCONNECTING);

        //连接
        DeviceManager.getInstance().connectDevice(bleDevice);
    }

    /**
     * Cancelling leaves the device's state unchanged, so its row looks as it did before the tap.
     */
    @Override
    public void onInputCancel() {

    }
}
