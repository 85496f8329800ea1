/*
 * Shows nearby Bluetooth LED devices in a pull-to-refresh list, lets the user connect, disconnect,
 * rename and set or enter passwords, and mirrors the connection progress that DeviceManager posts
 * on the event bus. A refresh starts a scan through DeviceManager and prunes idle rows. Scan
 * events then add named devices to DeviceAdapter and may auto-connect them. Connect events write a
 * per-mac state into the adapter, which later taps, refreshes and auto-connects read back. A new
 * connection waits while a "CoolLEDS" device is mid-connect or connected but not
 * password-verified, and a successful connect disconnects listed devices that do not share its
 * identity tag or name. Password dialogs are opened and closed from response events, and a
 * self-reposting task reads the signal strength of connected devices every three seconds while the
 * view exists.
 */
package com.dorvevo.led1248.light.device;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.base.TipsDialog;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.fastble.callback.BleRssiCallback;
import com.dorvevo.library.fastble.data.BleDevice;
import com.dorvevo.library.fastble.exception.BleException;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the listener for list taps, long presses, pull-to-refresh, adapter row buttons and
 * the rename and password dialogs, so user input and bus events all act on the same adapter and
 * dialog fields.
 */
public class DeviceFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        DeviceAdapter.DeviceClickListener,
        RenameDialog.RenameListener,
        PasswordCheckDialog.CheckPasswordDialogListener,
        PasswordSetDialog.SetPasswordDialogListener {
    private static final String TAG = "DeviceFragment";

    @BindView(R.id.rv)
    ListView mLv;

    /**
     * Holds the listed devices plus one state value per mac. It is created in onViewCreated, so
     * every handler that reads it assumes the view has been created.
     */
    DeviceAdapter mAdapter;

    /**
     * Released in onDestroyView, after which ButterKnife has set the bound views to null; that is
     * why onResume, onPause and the scan handler null-check mPullRefreshLayout.
     */
    Unbinder unbinder;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout mPullRefreshLayout;

    /**
     * Set in onAttach and cleared in onDetach; only the back button uses it.
     */
    MainActivity mMainActivity;

    /**
     * Non-null while an entry dialog opened by an earlier failed password response is tracked; a
     * later failure with it set is taken as a rejected entry and ends the connection.
     */
    PasswordCheckDialog mPasswordCheckDialog;
    /**
     * Kept across clicks so the same set dialog is shown again; it is cleared only after a
     * successful set response.
     */
    PasswordSetDialog mPasswordSetDialog;

    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    @BindView(R.id.tip_btn)
    ImageButton mTipBtn;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        mMainActivity = (MainActivity) getActivity();
        // Bus delivery to the @Subscribe handlers below runs from here until the unregister call
        // in onDetach.
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mMainActivity = null;
        CLog.i(TAG, "onDetach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_fragment, null);
        // Binding fills the @BindView fields and hooks up the @OnClick method; the returned
        // unbinder must be kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        CLog.i(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CLog.i(TAG, "onViewCreated");
        mPullRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mPullRefreshLayout.setOnRefreshListener(this);

        // The adapter must exist before updateSignal runs, since that poll iterates over its data
        // set.
        mAdapter = new DeviceAdapter(getActivity());
        mAdapter.setDeviceClickListener(this);
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        mLv.setOnItemLongClickListener(this);

        // Starts the signal poll, which keeps rescheduling itself for as long as this view exists.
        updateSignal();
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
        // Each resume shows the spinner and runs a fresh scan; the spinner is cleared by the
        // SCAN_FINISHED event or by onPause.
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        CLog.i(TAG, "onPause");
        // Stops the spinner whether or not the scan has finished.
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Starts a new scan and drops the rows that the scan must rediscover. Dropped rows come
        // back only when a SCANNING event reports them again.
        CLog.i(TAG, "onRefresh");

        //开始扫描
        DeviceManager.getInstance().startSearchDevice();

        // Rows to drop are collected first and removed after the loop, so the data set is not
        // changed while it is being iterated.
        List<BleDevice> temp = new ArrayList<>();
        for (BleDevice bleDevice : mAdapter.getDataSet()) {
            int deviceState = mAdapter.getDeviceState(bleDevice.getMac());
            //保留状态为 1、2、5、6 的设备，其余设备从列表中移除
            if (deviceState != DeviceManager.BleDeviceConnectEvent.CONNECT_SUCCESS &&
                    deviceState != DeviceManager.BleDeviceConnectEvent.START_CONNECT &&
                    deviceState != DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_SUCCESS &&
                    deviceState != DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_FAILURE) {
                temp.add(bleDevice);
            }
        }

        if (temp.size() > 0) {
            mAdapter.removeDevices(temp);
        }

        // Rechecked because pruning can empty the list and bring back the empty placeholder.
        checkIsEmpty();
    }

    private void updateSignal() {
        //更新信号强度
        if (mAdapter.getDataSet() != null && !mAdapter.isEmpty()) {
            for (BleDevice bleDevice : mAdapter.getDataSet()) {
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    // The result comes through the callback, so the adapter notify is posted with
                    // runOnUiThread; the getActivity check skips it once the fragment is detached.
                    BleManager.getInstance().readRssi(bleDevice, new BleRssiCallback() {
                        @Override
                        public void onRssiFailure(BleException exception) {
                            // Failures are only logged, so the device keeps its previous RSSI
                            // until a later tick succeeds.
                            CLog.i(TAG, "updateSignal device: " + bleDevice.getMac()
                                    + ">>>" + bleDevice.getName() + ">>>exception>>>"
                                    + exception.toString());
                        }

                        @Override
                        public void onRssiSuccess(int rssi) {
                            bleDevice.setRssi(rssi);
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }

        // Rescheduling is tied to the view: each call posts one follow-up 3000 ms later, and the
        // chain ends once getView() returns null.
        if (getView() != null) {
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateSignal();
                }
            }, 3 * 1000);
        }
    }

    private void checkDeviceStatus() {
        //不在连接中且未连接的设备，标记为断开状态
        for (BleDevice bleDevice : mAdapter.getDataSet()) {
            if (mAdapter.getDeviceState(bleDevice.getMac()) == DeviceManager.BleDeviceConnectEvent.START_CONNECT) {
                //ignore
            } else {
                if (!BleManager.getInstance().isConnected(bleDevice.getMac())) {
                    mAdapter.setDeviceState(bleDevice.getMac(), 7);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows exactly one of the empty placeholder and the list container, depending on whether the
     * adapter has rows.
     */
    private void checkIsEmpty() {
        if (mAdapter.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mPullRefreshLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mPullRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDisconnectClick(BleDevice device) {
        // Row disconnect button; it only asks DeviceManager to disconnect and leaves the row state
        // as it is until an event changes it.
        DeviceManager.getInstance().disConnectDevice(device);
        CLog.i(TAG, "onDisconnectClick device: " + device.getMac());
    }

    @Override
    public void onCancelCheckPasswordForDevice(BleDevice device) {
        // Called when the password entry is cancelled. The device is always disconnected, but the
        // failure toast and field reset happen only while this fragment still tracks the dialog,
        // so a second call shows nothing.
        DeviceManager.getInstance().disConnectDevice(device);
        if (mPasswordCheckDialog != null) {
            mPasswordCheckDialog = null;
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_check_failure));
        }
    }

    @Override
    public void onCancelSetPasswordForDevice(BleDevice device) {
    }

    @Override
    public void onChangePasswordBtnClick(BleDevice device) {
        // A set dialog is created only when DeviceManager reports a successful connection; an
        // existing one is shown again without that check.
        if (mPasswordSetDialog == null) {
            if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                mPasswordSetDialog = PasswordSetDialog.show(this, getActivity(), device);
            }
        } else {
            mPasswordSetDialog.show();
        }
    }

    //============================================AdapterView.OnItemClickListener Interface============================================
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tap on a row: nothing happens for a device that is already connected or is in
        // START_CONNECT; otherwise the device connects only if both gates below pass, and a toast
        // appears if either gate blocks.
        BleDevice bleDevice = mAdapter.getItem(position);
        bleDevice.getName();
        String deviceMac = bleDevice.getMac();

        // BleManager is queried by mac; a connected device returns early without its adapter state
        // being touched.
        if (BleManager.getInstance().isConnected(deviceMac)) {
            CLog.i(TAG, "the device is already connected>>>>" + deviceMac);
            return;
        } else {
            int deviceState = mAdapter.getDeviceState(deviceMac);
            if (deviceState == DeviceManager.BleDeviceConnectEvent.START_CONNECT) {
                CLog.i(TAG, "the device is in CONNECTING_OR_DISCONNECTING>>>>" + deviceMac);
            } else {
                // First gate: any listed device named "CoolLEDS" (case ignored) that is still in
                // START_CONNECT blocks a new connection; devices with other names never block
                // here.
                boolean isConnecting = false;
                for (BleDevice device : mAdapter.getDataSet()) {
                    if (mAdapter.getDeviceState(device.getMac()) == DeviceManager.BleDeviceConnectEvent.START_CONNECT
                            && (device.getName() != null && device.getName().equalsIgnoreCase("CoolLEDS"))) {
                        isConnecting = true;
                        break;
                    }
                }

                boolean needConnect = true;
                //判断是否需要连接设备：
                //只有当前设备没有连接成功，并且已经连接上的设备密码已经验证通过才允许进行连接新的设备
                for (BleDevice device : mAdapter.getDataSet()) {
                    // Second gate: a device that DeviceManager reports as connected but not
                    // password-verified blocks, again only when it is named "CoolLEDS".
                    if (DeviceManager.getInstance().isDeviceConnected(device)) {
                        if (!DeviceManager.getInstance().isDevicePasswordVerifySuccess(device)) {
                            if (device.getName() != null && device.getName().equalsIgnoreCase("CoolLEDS")) {
                                needConnect = false;
                                break;
                            }
                        }
                    }
                }

                // Both gates lead to the same toast. Example: device A, named "coolleds", is
                // connected and waiting for its password, and the user taps B; needConnect becomes
                // false, the toast shows, and B is not connected.
                if (!isConnecting && needConnect) {
                    CLog.i(TAG, "start connect device>>>>" + deviceMac);
                    CLog.i(TAG, "start connect device>>>>" + deviceMac);
                    DeviceManager.getInstance().connectDevice(bleDevice);
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.before_the_last_verify_success_you_can_not_connect_the_next_device));
                }
            }
        }
    }

    //=======================================AdapterView.OnItemLongClickListener Interface=========================================
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Returning true consumes the long press, so the tap handler does not also fire; the
        // custom name stored under the mac, or null if there is none, seeds the rename dialog.
        BleDevice bleDevice = mAdapter.getItem(position);
        String oldDeviceName = CoolLED.getInstance().readString(bleDevice.getMac(), null);
        VibratorUtil.Vibrate(getActivity(), 100L);
        RenameDialog.show(getActivity(), bleDevice.getMac(), oldDeviceName, this);
        return true;
    }

    @Override
    public void onRename(String mac, String newName) {
        // The new name is stored under the mac as key, the same key the long press reads back;
        // notifying the adapter redraws the rows.
        CoolLED.getInstance().savePreference(mac, newName);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.search_btn, R.id.back_btn, R.id.contact_us_btn, R.id.tip_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // The search button mirrors pull-to-refresh: spinner on, then a refresh.
                if (mPullRefreshLayout != null) {
                    mPullRefreshLayout.setRefreshing(true);
                }
                onRefresh();
                break;
            case R.id.back_btn:
                // Relies on mMainActivity having been set in onAttach.
                mMainActivity.switchDeviceFragment();
                break;
            case R.id.contact_us_btn:
                sendEmail();
                break;
            case R.id.tip_btn:
                TipsDialog.showDialog(getActivity(), R.string.device_tip);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.BleDeviceConnectEvent event) {
        // Delivered on the main thread. Each handled status stores its own constant as the mac's
        // adapter state; onRefresh, onItemClick and the auto-connect check read that state back.
        // Statuses outside the switch change nothing but still cause a redraw.
        CLog.i(TAG, "onEvent(final BleService.BleDeviceConnectEvent event)>>>"
                + event.toString());
        // The six case labels compile only because the constants are distinct, so CONNECT_FAILURE
        // and ACTIVE_DISCONNECT never equal any of the four states that onRefresh keeps.
        switch (event.status) {
            case DeviceManager.BleDeviceConnectEvent.START_CONNECT:
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceManager.BleDeviceConnectEvent.START_CONNECT);
                break;

            case DeviceManager.BleDeviceConnectEvent.CONNECT_SUCCESS:
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceManager.BleDeviceConnectEvent.CONNECT_SUCCESS);
                // After the success is recorded, listed devices that do not match this one are
                // disconnected, so only devices matching it stay connected.
                checkIsDifferentDeviceConnected(event.bleDevice.getMac());
                break;

            case DeviceManager.BleDeviceConnectEvent.CONNECT_FAILURE:
                // A failure shows a tips dialog offering contact, and also records
                // CONNECT_FAILURE, which makes the row prunable on the next refresh and lets a
                // later tap try again.
                showTipsDialog(R.string.connect_device_failed, true,
                        R.string.contact_us, R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendEmail();
                            }
                        });
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceManager.BleDeviceConnectEvent.CONNECT_FAILURE);
                break;

            case DeviceManager.BleDeviceConnectEvent.ACTIVE_DISCONNECT:
                CoolLED.toast(CoolLED.getInstance().string(R.string.active_disconnect));
                // ACTIVE_DISCONNECT is not a state onRefresh keeps, so the next refresh drops the
                // row until the scan reports it again.
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceManager.BleDeviceConnectEvent.ACTIVE_DISCONNECT);
                break;

            case DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_SUCCESS:
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_SUCCESS);
                break;

            case DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_FAILURE:
                mAdapter.setDeviceState(event.bleDevice.getMac(), DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_FAILURE);
                break;
        }

        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.SearchDeviceEvent event) {
        // SCANNING fires once for each scan result; SCAN_FINISHED only stops the spinner.
        switch (event.status) {
            case DeviceManager.SearchDeviceEvent.SCANNING:
                //搜索到设备
                if (TextUtils.isEmpty(event.bleDevice.getName())) {
                    return;
                }

                mAdapter.addDevice(event.bleDevice);

                //如果是需要自动连接的设备并且不处于连接中或已连接状态，则尝试自动连接
                if (DeviceManager.getInstance().isNeedAutoConnect(event.bleDevice)
                        && mAdapter.getDeviceState(event.bleDevice.getMac()) != DeviceManager.BleDeviceConnectEvent.START_CONNECT
                        && mAdapter.getDeviceState(event.bleDevice.getMac()) != DeviceManager.BleDeviceConnectEvent.CONNECT_SUCCESS
                        && mAdapter.getDeviceState(event.bleDevice.getMac()) != DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_SUCCESS
                        && mAdapter.getDeviceState(event.bleDevice.getMac()) != DeviceManager.BleDeviceConnectEvent.PASSWORD_VERIFY_FAILURE) {

                    // These are the same two gates as in onItemClick, but a blocked auto-connect
                    // is silent: no toast is shown, and the device can be tried again when the
                    // scan reports it again.
                    boolean isConnecting = false;
                    for (BleDevice device : mAdapter.getDataSet()) {
                        if (mAdapter.getDeviceState(device.getMac()) == DeviceManager.BleDeviceConnectEvent.START_CONNECT
                                && (device.getName() != null && device.getName().equalsIgnoreCase("CoolLEDS"))) {
                            isConnecting = true;
                            break;
                        }
                    }

                    boolean needConnect = true;
                    //判断是否需要连接设备：
                    //只有当前设备没有连接成功，并且已经连接上的设备密码已经验证通过才允许进行连接新的设备
                    for (BleDevice device : mAdapter.getDataSet()) {
                        if (DeviceManager.getInstance().isDeviceConnected(device)) {
                            if (!DeviceManager.getInstance().isDevicePasswordVerifySuccess(device)) {
                                if (device.getName() != null && device.getName().equalsIgnoreCase("CoolLEDS")) {
                                    needConnect = false;
                                    break;
                                }
                            }
                        }
                    }

                    if (!isConnecting && needConnect) {
                        CLog.i(TAG, "start autoConnect device>>>>" + event.bleDevice.getMac());
                        DeviceManager.getInstance().connectDevice(event.bleDevice);
                    }
                }

                // Checked after each addition, so the list replaces the empty placeholder as soon
                // as the first named device appears.
                checkIsEmpty();
                break;

            case DeviceManager.SearchDeviceEvent.SCAN_FINISHED:
                //搜索结束事件
                if (mPullRefreshLayout != null) {
                    mPullRefreshLayout.setRefreshing(false);
                }
                break;
        }

        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.CheckPasswordResponseEvent event) {
        // A failure with no dialog tracked opens the entry dialog. A failure while the dialog is
        // tracked is taken as a rejected entry: the dialog closes, a failure toast shows and the
        // device is disconnected. Trace: the first failure opens the dialog, the user enters a
        // wrong password, and the second failure disconnects.
        CLog.i(TAG, "onEvent(final DeviceManager.CheckPasswordResponseEvent event)>>>"
                + event.toString() + ">>>device>>" + event.bleDevice.getMac());
        if (!event.isSuccess) {
            if (mPasswordCheckDialog == null) {
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // If DeviceManager reports no successful connection, nothing opens and the
                    // field stays null, so the next failure is again handled as a first one.
                    mPasswordCheckDialog = PasswordCheckDialog.show(this, getActivity(), event.bleDevice);
                }
            } else {
                if (mPasswordCheckDialog != null) {
                    mPasswordCheckDialog.dismiss();
                }
                mPasswordCheckDialog = null;

                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_check_failure));
                DeviceManager.getInstance().disConnectDevice(event.bleDevice);
            }
        } else {
            // A success while no dialog is tracked shows nothing.
            if (mPasswordCheckDialog != null) {
                mPasswordCheckDialog.dismiss();
                mPasswordCheckDialog = null;

                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_check_success));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.SetPasswordResponseEvent event) {
        // A failure only shows a toast and leaves the dialog open and tracked for another attempt.
        // A success closes the dialog if it is showing and clears the field, so the next
        // change-password click builds a new dialog.
        CLog.i(TAG, "onEvent(DeviceManager.SetPasswordResponseEvent event)>>>"
                + event.toString() + ">>>device>>" + event.bleDevice.getMac());
        if (!event.isSuccess) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_set_failure));
        } else {
            if (mPasswordSetDialog != null) {
                if (mPasswordSetDialog.isShowing()) {
                    mPasswordSetDialog.dismiss();
                }
                mPasswordSetDialog = null;
            }
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_set_success));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.CheckPassword32ResponseEvent event) {
        // Same flow as the CheckPasswordResponseEvent handler, for this event type; all three
        // check handlers share mPasswordCheckDialog, so a failure of one type can close a dialog
        // opened after a failure of another type.
        CLog.i(TAG, "onEvent(final DeviceManager.CheckPassword32ResponseEvent event)>>>"
                + event.toString() + ">>>device>>" + event.bleDevice.getMac());
        if (!event.isSuccess) {
            if (mPasswordCheckDialog == null) {
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    mPasswordCheckDialog = PasswordCheckDialog.show(this, getActivity(), event.bleDevice);
                }
            } else {
                if (mPasswordCheckDialog != null) {
                    mPasswordCheckDialog.dismiss();
                }
                mPasswordCheckDialog = null;

                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_check_failure));
                DeviceManager.getInstance().disConnectDevice(event.bleDevice);
            }
        } else {
            if (mPasswordCheckDialog != null) {
                mPasswordCheckDialog.dismiss();
                mPasswordCheckDialog = null;

                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_check_success));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.SetPassword32ResponseEvent event) {
        // Same handling as SetPasswordResponseEvent, for this event type, sharing
        // mPasswordSetDialog.
        CLog.i(TAG, "onEvent(DeviceManager.SetPassword32ResponseEvent event)>>>"
                + event.toString() + ">>>device>>" + event.bleDevice.getMac());
        if (!event.isSuccess) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_set_failure));
        } else {
            if (mPasswordSetDialog != null) {
                if (mPasswordSetDialog.isShowing()) {
                    mPasswordSetDialog.dismiss();
                }
                mPasswordSetDialog = null;
            }
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_set_success));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.CheckCoolLEDUPasswordResponseEvent event) {
        // Same check flow again for this event type, using the shared mPasswordCheckDialog.
        CLog.i(TAG, "onEvent(final DeviceManager.CheckCoolLEDUPasswordResponseEvent event)>>>"
                + event.toString() + ">>>device>>" + event.bleDevice.getMac());
        if (!event.isSuccess) {
            if (mPasswordCheckDialog == null) {
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    mPasswordCheckDialog = PasswordCheckDialog.show(this, getActivity(), event.bleDevice);
                }
            } else {
                if (mPasswordCheckDialog != null) {
                    mPasswordCheckDialog.dismiss();
                }
                mPasswordCheckDialog = null;

                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_check_failure));
                DeviceManager.getInstance().disConnectDevice(event.bleDevice);
            }
        } else {
            if (mPasswordCheckDialog != null) {
                mPasswordCheckDialog.dismiss();
                mPasswordCheckDialog = null;

                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_check_success));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.SetCoolLEDUPasswordResponseEvent event) {
        // Same set handling again for this event type, using the shared mPasswordSetDialog.
        CLog.i(TAG, "onEvent(DeviceManager.SetCoolLEDUPasswordResponseEvent event)>>>"
                + event.toString() + ">>>device>>" + event.bleDevice.getMac());
        if (!event.isSuccess) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_set_failure));
        } else {
            if (mPasswordSetDialog != null) {
                if (mPasswordSetDialog.isShowing()) {
                    mPasswordSetDialog.dismiss();
                }
                mPasswordSetDialog = null;
            }
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.password_set_success));
        }
    }

    /**
     * Runs on CONNECT_SUCCESS. The mac lookup walks the whole list without breaking, so the last
     * row whose mac matches (case ignored) supplies both the name and the device.
     */
    private void checkIsDifferentDeviceConnected(String mac) {
        BleDevice bleDevice = null;
        String name = null;
        for (BleDevice device : mAdapter.getDataSet()) {
            if (device.getMac().equalsIgnoreCase(mac)) {
                name = device.getName();
                bleDevice = device;
            }
        }

        // For each of the five names below, identity is a tag built from the device name, the
        // value read from scan record byte 17, and the value read from bytes 18 and 19. Every
        // listed device, whatever its name, is compared by that tag. The five blocks differ only
        // in the matched string and must change together.
        if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("CoolLEDX")) {
            String currentSelectDeviceName = bleDevice.getName();
            // Each byte is masked to 0..255, turned into a hex string by LightUtils and parsed
            // back in base 16; bytes 18 and 19 are joined as strings before parsing. If the helper
            // gives two digits per byte, 0x01 and 0x02 give "0102", which is 258, and a "CoolLEDX"
            // device whose byte 17 reads as 3 gets the tag "CoolLEDX3_258".
            int selectDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17] & 0xFF), 16);
            int selectDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18] & 0xFF)
                    + LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19] & 0xFF), 16);
            String currentSelectDeviceSpecialTag = currentSelectDeviceName + selectDeviceType + "_" + selectDeviceSN;

            // Every listed device's scan record is read up to index 19, so each one needs at least
            // 20 bytes. A device whose tag equals the selected one, ignoring case and including
            // the selected device itself, stays connected.
            for (BleDevice device : mAdapter.getDataSet()) {
                String tempName = device.getName();
                int tempDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[17] & 0xFF), 16);
                int tempDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[18] & 0xFF)
                        + LightUtils.getHexStringForInt(device.getScanRecord()[19] & 0xFF), 16);
                String tempDeviceSpecialTag = tempName + tempDeviceType + "_" + tempDeviceSN;

                if (!currentSelectDeviceSpecialTag.equalsIgnoreCase(tempDeviceSpecialTag)) {
                    // disconnect is called for every mismatching row, whether or not that row is
                    // currently connected.
                    BleManager.getInstance().disconnect(device);
                }
            }
        } else if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("CoolLEDS")) {
            String currentSelectDeviceName = bleDevice.getName();
            int selectDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17] & 0xFF), 16);
            int selectDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18] & 0xFF)
                    + LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19] & 0xFF), 16);
            String currentSelectDeviceSpecialTag = currentSelectDeviceName + selectDeviceType + "_" + selectDeviceSN;

            for (BleDevice device : mAdapter.getDataSet()) {
                String tempName = device.getName();
                int tempDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[17] & 0xFF), 16);
                int tempDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[18] & 0xFF)
                        + LightUtils.getHexStringForInt(device.getScanRecord()[19] & 0xFF), 16);
                String tempDeviceSpecialTag = tempName + tempDeviceType + "_" + tempDeviceSN;

                if (!currentSelectDeviceSpecialTag.equalsIgnoreCase(tempDeviceSpecialTag)) {
                    BleManager.getInstance().disconnect(device);
                }
            }
        } else if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("CoolLEDM")) {
            String currentSelectDeviceName = bleDevice.getName();
            int selectDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17] & 0xFF), 16);
            int selectDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18] & 0xFF)
                    + LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19] & 0xFF), 16);
            String currentSelectDeviceSpecialTag = currentSelectDeviceName + selectDeviceType + "_" + selectDeviceSN;

            for (BleDevice device : mAdapter.getDataSet()) {
                String tempName = device.getName();
                int tempDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[17] & 0xFF), 16);
                int tempDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[18] & 0xFF)
                        + LightUtils.getHexStringForInt(device.getScanRecord()[19] & 0xFF), 16);
                String tempDeviceSpecialTag = tempName + tempDeviceType + "_" + tempDeviceSN;

                if (!currentSelectDeviceSpecialTag.equalsIgnoreCase(tempDeviceSpecialTag)) {
                    BleManager.getInstance().disconnect(device);
                }
            }
        } else if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("CoolLEDU")) {
            String currentSelectDeviceName = bleDevice.getName();
            int selectDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17] & 0xFF), 16);
            int selectDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18] & 0xFF)
                    + LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19] & 0xFF), 16);
            String currentSelectDeviceSpecialTag = currentSelectDeviceName + selectDeviceType + "_" + selectDeviceSN;

            for (BleDevice device : mAdapter.getDataSet()) {
                String tempName = device.getName();
                int tempDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[17] & 0xFF), 16);
                int tempDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[18] & 0xFF)
                        + LightUtils.getHexStringForInt(device.getScanRecord()[19] & 0xFF), 16);
                String tempDeviceSpecialTag = tempName + tempDeviceType + "_" + tempDeviceSN;

                if (!currentSelectDeviceSpecialTag.equalsIgnoreCase(tempDeviceSpecialTag)) {
                    BleManager.getInstance().disconnect(device);
                }
            }
        } else if (!TextUtils.isEmpty(name) && name.equalsIgnoreCase("iLedBike")) {
            String currentSelectDeviceName = bleDevice.getName();
            int selectDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[17] & 0xFF), 16);
            int selectDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(bleDevice.getScanRecord()[18] & 0xFF)
                    + LightUtils.getHexStringForInt(bleDevice.getScanRecord()[19] & 0xFF), 16);
            String currentSelectDeviceSpecialTag = currentSelectDeviceName + selectDeviceType + "_" + selectDeviceSN;

            for (BleDevice device : mAdapter.getDataSet()) {
                String tempName = device.getName();
                int tempDeviceType = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[17] & 0xFF), 16);
                int tempDeviceSN = Integer.parseInt(LightUtils.getHexStringForInt(device.getScanRecord()[18] & 0xFF)
                        + LightUtils.getHexStringForInt(device.getScanRecord()[19] & 0xFF), 16);
                String tempDeviceSpecialTag = tempName + tempDeviceType + "_" + tempDeviceSN;

                if (!currentSelectDeviceSpecialTag.equalsIgnoreCase(tempDeviceSpecialTag)) {
                    BleManager.getInstance().disconnect(device);
                }
            }
        } else {
            // For any other name, identity is the name alone: listed devices whose name differs,
            // ignoring case, are disconnected, and devices with the same name stay connected.
            for (BleDevice device : mAdapter.getDataSet()) {
                if (!device.getName().equalsIgnoreCase(name)) {
                    BleManager.getInstance().disconnect(device);
                }
            }
        }
    }

}
