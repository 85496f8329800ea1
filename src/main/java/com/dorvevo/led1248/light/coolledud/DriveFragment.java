/*
 * Runs a drive screen that times a session, tracks location fixes to show distance and average
 * speed, and offers paired images for sending driving-light states. Tapping start goes through
 * checkGPS, then through the location-settings launcher or the permission dialogs, into start().
 * start() clears the track, arms a one-second tick on SportsHandler and registers GPS updates.
 * Each tick calls processMessage, which schedules the next tick and recomputes the display from
 * mLocationList and mTotalTime; pause, stop and onDestroy cancel ticks and updates, and resume
 * re-arms them. State taps post a SetDriveStateEvent, and DriveStateResponseEvent updates the same
 * images through setDriveState.
 */
package com.dorvevo.led1248.light.coolledud;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.DriveFragmentBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.CoolledudUtils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener and location listener, so button taps and location fixes
 * both arrive at this one instance and share its fields.
 */
public class DriveFragment extends BaseFragment implements View.OnClickListener, LocationListener {
    private static final String TAG = "DriveFragment";
    /**
     * The only message code sent to mHandler; processMessage does not check the what field, so any
     * message delivered to the handler counts as one tick.
     */
    private static final int MSG_CHECK_RESPONSE = 1001;        //消息检测
    /**
     * Given in kilometres, so the arc in getDistance comes out in km and is then scaled to metres.
     */
    private static final double EARTH_RADIUS = 6378.137;        //地球半径(km)
    DriveFragmentBinding mBinding;
    /**
     * One disk-cache setting shared by every Glide load in initView, which keeps the decoded
     * resource images in cache.
     */
    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    RxPermissions rxPermissions;
    LocationManager mLocationManager;    //定义LocationManger对象
    /**
     * Elapsed session seconds, raised by one on each tick; start() resets it, while pause and stop
     * leave it as is.
     */
    int mTotalTime = 0;   //记录总时间
    /**
     * The recorded track. onLocationChanged appends to it, and getRunningDistance reads all of it
     * on every tick; start() is the only place that clears it.
     */
    List<Location> mLocationList = new ArrayList<Location>();    //存储时间内的定位点
    /**
     * Created in onCreate and set to null in onDestroy, so start, pause, resume and stop depend on
     * running between those two callbacks.
     */
    SportsHandler mHandler;

    /**
     * These codes are passed to CoolledudUtils.setDriveState when posting, and the same values are
     * matched against DriveStateResponseEvent.driveState in setDriveState.
     */
    public static final int DRIVE_NORMAL = 0;       //正常状态
    public static final int DRIVE_FORWARD = 1;    //起步
    public static final int DRIVE_LEFT = 2;         //左转向
    public static final int DRIVE_RIGHT = 3;        //右转向
    public static final int DRIVE_PARK = 4;       //驻车
    public static final int DRIVE_EMERGENCY = 5;       //紧急闪光

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration here pairs with unregister in onDetach, so the @Subscribe onEvent method
        // receives events only while the fragment is attached.
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        CLog.i(TAG, "onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance from the host activity and reused by both permission
        // dialogs.
        rxPermissions = new RxPermissions(getActivity());
        // The handler exists before the view is built, so a click that reaches start() can always
        // schedule the first tick.
        mHandler = new SportsHandler(DriveFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed before the field is cleared. A tick that still ran would call
        // processMessage, which reschedules through mHandler.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        // Stops location callbacks so the manager no longer delivers fixes to a destroyed
        // fragment.
        unRegisterLocationUpdates();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DriveFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and images can only be bound once the binding's views exist, which is why this
        // runs here rather than in onCreate.
        initView();
    }

    private void initView() {
        mBinding.startDriveIv.setOnClickListener(this);
        mBinding.pauseDriveIv.setOnClickListener(this);
        mBinding.continueDriveIv.setOnClickListener(this);

        mBinding.startDriveIv.setOnClickListener(this);
        mBinding.stopDriveIv.setOnClickListener(this);

        // Each drive state has a default image and a selected image, and onClick handles both.
        // Images are loaded through Glide with the CoolLED instance as the context, not the
        // fragment.
        mBinding.driveForwardDefault.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_forward_default).
                apply(options).into(mBinding.driveForwardDefault);

        mBinding.driveForwardSelected.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_forward_selected).
                apply(options).into(mBinding.driveForwardSelected);

        mBinding.driveLeftDefault.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_left_default).
                apply(options).into(mBinding.driveLeftDefault);

        mBinding.driveLeftSelected.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_left_selected).
                apply(options).into(mBinding.driveLeftSelected);

        mBinding.driveEmergencyDefault.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_emergency_default).
                apply(options).into(mBinding.driveEmergencyDefault);

        mBinding.driveEmergencySelected.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_emergency_selected).
                apply(options).into(mBinding.driveEmergencySelected);

        mBinding.driveRightDefault.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_right_default).
                apply(options).into(mBinding.driveRightDefault);

        mBinding.driveRightSelected.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_right_selected).
                apply(options).into(mBinding.driveRightSelected);

        mBinding.driveParkDefault.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_park_default).
                apply(options).into(mBinding.driveParkDefault);

        mBinding.driveParkSelected.setOnClickListener(this);
        Glide.with(CoolLED.getInstance()).load(R.drawable.ic_drive_park_selected).
                apply(options).into(mBinding.driveParkSelected);
    }

    /**
     * Called from checkGPS, from the settings launcher callback and from the permission callbacks.
     * Each caller re-enters here, so the permission check below is repeated every time.
     */
    private void start() {
        CLog.i(TAG, "start");
        // Without permission, nothing is reset or registered; the dialog path calls start() again
        // if the permission is granted.
        if (isLocationPermissionEnable()) {    //如果权限开启
            // A new session begins from an empty track and zero seconds, so the distance and speed
            // on the first tick cover only fixes from this session.
            mLocationList.clear();    //清空定位轨迹
            mBinding.timeTv.setText("00:00:00");
            mTotalTime = 0;
            // Only the first tick is scheduled here; processMessage schedules each later tick,
            // which forms a chain one second apart.
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_RESPONSE, 1000);    //每秒发送一次消息
            // The manager is fetched once and cached. The provider diagnostics below therefore run
            // only on the first start of this fragment instance.
            if (mLocationManager == null) {                                //如果定位服务还没实例化
                mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);    //实例化定位服务

                // With false, providers are listed whether or not they are enabled; the branches
                // that follow only write to the log.
                List<String> providers = mLocationManager.getProviders(false);           //获取所有定位提供者
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    //如果是GPS
                    CLog.i(TAG, "support GPS_PROVIDER");
                } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    //如果是Network
                    CLog.i(TAG, "support NETWORK_PROVIDER");
                } else {
                    CLog.i(TAG, "NO_PROVIDER");
                }

                //定位服务的配置
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);    //高精度
                criteria.setAltitudeRequired(true);    //需要高度信息
                criteria.setBearingRequired(true);    //需要方向信息
                criteria.setSpeedRequired(true);        //需要速度信息
                criteria.setCostAllowed(true);            //允许付费
                criteria.setPowerRequirement(Criteria.POWER_LOW);    //低功耗

                String bestProvider = mLocationManager.getBestProvider(criteria, false);    //获取最佳定位提供者
                CLog.i(TAG, "getBestProvider>>>" + bestProvider);

                boolean isEnabled = mLocationManager.isProviderEnabled(bestProvider);
                if (isEnabled) {
                    CLog.i(TAG, "isProviderEnabled>>>enable");
                } else {
                    CLog.i(TAG, "isProviderEnabled>>>not enable");
                }

                // The last known position is only logged. It is not added to mLocationList, so it
                // never counts toward distance.
                Location location = mLocationManager.getLastKnownLocation(bestProvider);        //获取最后已知位置
                if (location != null) {
                    CLog.i(TAG, "getLastKnownLocation>>>" + location.toString());
                } else {
                    CLog.i(TAG, "getLastKnownLocation>>>" + "null");
                }
            }

            //注册定位监听器
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER
                    , 1000             //最短间隔1秒
                    , 5                //距离变化超过5米监听一次
                    , this            //监听器
            );
        } else {        //如果没有得到地理位置权限
            // Shows the explanation dialog; a grant there loops back into start().
            getLocationPermission();
        }
    }

    /**
     * The track and the second counter are kept, so a later resume continues the same totals
     * rather than starting over.
     */
    private void pause() {
        CLog.i(TAG, "pause");
        // With null, every pending message and callback is dropped, which breaks the
        // self-rescheduling tick chain.
        mHandler.removeCallbacksAndMessages(null);
        unRegisterLocationUpdates();

    }

    /**
     * Re-arms the tick chain and GPS updates without clearing anything. The first fix after
     * resuming is joined to the last fix before the pause by a straight segment, and that segment
     * counts toward distance.
     */
    private void resume() {
        CLog.i(TAG, "resume");
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_RESPONSE, 1000); //每秒发送一次消息
        // The manager is null until start() has passed the permission check, so in that case
        // resume restarts only the timer.
        if (mLocationManager != null) {
            //注册定位监听器
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER
                    , 1000             //最短间隔1秒
                    , 5                 //距离变化超过5米监听一次
                    , this            //监听器
            );
        }
    }


    /**
     * Only the time text is reset here. mTotalTime and mLocationList keep their values until the
     * next start() clears them.
     */
    private void stop() {
        CLog.i(TAG, "stop");
        mBinding.timeTv.setText("00:00:00");
        mHandler.removeCallbacksAndMessages(null);
        unRegisterLocationUpdates();
    }


    /**
     * The manager is created lazily in start(), so onDestroy, pause or stop can run before it
     * exists.
     */
    private void unRegisterLocationUpdates() {
        //反注册定位监听器
        if (mLocationManager != null) {
            CLog.i(TAG, "unRegisterLocationUpdates");
            mLocationManager.removeUpdates(this);
        }
    }


    /**
     * Shows a notice and, on confirm, asks for coarse and fine location together. RxPermissions
     * requestEachCombined emits one combined Permission result for both.
     */
    public void getLocationPermission() {
        NoticeDialog.showDialog(getActivity(), R.string.need_location_permission, null, new NoticeDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(NoticeDialog dialog) {
                // 请求定位权限
                rxPermissions.requestEachCombined(
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
                ).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // Granted leads to start(). Denied with a rationale allowed leads to the
                        // second dialog. Denied without one only shows a toast, since the system
                        // will no longer prompt.
                        if (permission.granted) {
                            //开启了权限
                            start();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，但是没有选中不再询问，可以再次弹框
                            getLocationPermissionDenied();
                        } else {
                            // 用户拒绝了该权限，并且选中【不再询问】
                            // 提醒用户手动打开权限
                            CoolLED.toast(CoolLED.getInstance().string(R.string.need_location_permission_denied_tips));
                        }
                    }
                });
            }
        }, true);

    }

    /**
     * Same request flow as getLocationPermission with a different message. A further denial that
     * still allows a rationale calls this method again, so the dialog can repeat until the user
     * grants or permanently denies.
     */
    private void getLocationPermissionDenied() {
        NoticeDialog.showDialog(getActivity(), R.string.need_location_permission_denied, null, new NoticeDialog.OnConfirmListener() {
            @Override
            public void onConfirmClick(NoticeDialog dialog) {
                // 请求定位权限
                rxPermissions.requestEachCombined(
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
                ).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            //开启了权限
                            start();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，但是没有选中不再询问，可以再次弹框
                            getLocationPermissionDenied();
                        } else {
                            // 用户拒绝了该权限，并且选中【不再询问】
                            // 提醒用户手动打开权限
                            CoolLED.toast(CoolLED.getInstance().string(R.string.need_location_permission_denied_tips));
                        }
                    }
                });
            }
        }, true);
    }


    /**
     * Registered as a field initializer, which runs during construction, before the fragment is
     * created, the point at which registerForActivityResult must be called. The settings screen
     * returns no useful result code, so the callback checks the GPS state directly.
     */
    ActivityResultLauncher<Intent> openLocationIntent =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // GPS on leads to start(). GPS still off leaves the session unstarted
                            // and only shows a notice, even though onClick has already switched
                            // the buttons to the running layout.
                            boolean gpsOpen = isGPSOpen(CoolLED.getInstance());
                            if (gpsOpen) {
                                CLog.i(TAG, "onActivityResult>>>gps open>>>");
                                start();
                            } else {
                                CLog.i(TAG, "onActivityResult>>>gps open denied>>>");
                                NoticeDialog.showDialog(DriveFragment.this.getActivity(), R.string.gps_not_open_cannot_get_motion_data);
                            }
                        }
                    });

    /**
     * Returns false when the location service is unavailable. Only the GPS provider is checked, so
     * an enabled network provider alone still reads as off.
     */
    public static boolean isGPSOpen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        //gps定位
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Entry point for the start button. GPS must be on before start() runs; otherwise the flow
     * continues in the openLocationIntent callback after the settings screen closes.
     */
    private void checkGPS() {
        //检测GPS是否打开
        if (!isGPSOpen(CoolLED.getInstance())) {
            // 转到手机设置界面，用户设置GPS
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            openLocationIntent.launch(intent);
            // 设置完成后返回到原来的界面 在onActivityResult()方法中返回结果
        } else {
            start();
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        // This overload adds each single location to mLocationList.
        CLog.i(TAG, "onLocationChanged>>>>>>" + location.toString());
        // Fixes are appended without filtering for accuracy, so each fix adds a straight segment
        // from the previous one in getRunningDistance.
        mLocationList.add(location);
        CLog.i(TAG, "onLocationChanged>>>>>>speed>>>" + location.getSpeed());
    }


    @Override
    public void onLocationChanged(List<Location> locations) {
        CLog.i(TAG, "onLocationChanged>>>>>>" + locations.toString());
        Location location = locations.get(0);
        // From each batch only the first location is kept. The single-location overload above
        // adds each location it receives.
        mLocationList.add(location);
        CLog.i(TAG, "onLocationChanged>>>>>>locationNumber>>>" + locations.size() + ">>>speed>>>" + locations.get(0).getSpeed());
    }


    @Override
    public void onFlushComplete(int requestCode) {
        // Flush completion has no effect on the session; it is only logged.
        CLog.i(TAG, "onFlushComplete>>>>>>requestCode");
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        CLog.i(TAG, "onStatusChanged>>>>>>");
        // Status changes are only logged and do not pause the timer, so time keeps running while
        // no fixes arrive and average speed drops.
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE:
                //如果定位服务不在使用
                CLog.i(TAG, "onStatusChanged>>>>>>OUT_OF_SERVICE");
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                //定位服务暂停
                CLog.i(TAG, "onStatusChanged>>>>>>TEMPORARILY_UNAVAILABLE");
                break;
            case LocationProvider.AVAILABLE:
                //定位服务恢复正常
                CLog.i(TAG, "onStatusChanged>>>>>>AVAILABLE");
                break;
        }
    }


    @Override
    public void onProviderEnabled(String provider) {
        // Logged only; enabling a provider does not register anything by itself.
        CLog.i(TAG, "onProviderEnabled>>>>>>" + provider);
    }


    @Override
    public void onProviderDisabled(String provider) {
        // Logged only; if GPS is switched off mid-session, the timer keeps ticking while the track
        // stops growing.
        CLog.i(TAG, "onProviderDisabled>>>>>>" + provider);
    }


    // 静态handler内部类，可以避免内存泄漏问题
    static class SportsHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while messages are still queued; in
         * that case the tick is dropped.
         */
        WeakReference<DriveFragment> mFragment;

        public SportsHandler(DriveFragment fragment) {
            // Bound to the main looper, so processMessage runs on the UI thread and may update
            // views directly.
            super(Looper.getMainLooper());
            this.mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DriveFragment fragment = mFragment.get();
            // A collected fragment ends the chain, because the next tick is scheduled only inside
            // processMessage.
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    /**
     * Schedules the next tick first so the chain continues, then raises mTotalTime before
     * dividing. After start() resets it to 0, the first division is already by 1. Example: 500 m
     * over 100 s gives 500 / 100 * 3.6 = 18, shown as 0.50 km, 18.00 and 00:01:40.
     */
    private void processMessage(Message msg) {
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_RESPONSE, 1000);
        mTotalTime++;
        // The whole track is summed again on every tick, so the cost grows with the number of
        // stored fixes.
        double distance = getRunningDistance(mLocationList);
        //平均速度：总路程米/总时间秒*3.6，单位km/h
        double speed = distance / mTotalTime * 3.6;
        CLog.i(TAG, "processMessage>>>distance>>>" + distance);
        CLog.i(TAG, "processMessage>>>speed>>>" + speed);
        //这里一定要保留两位小数
        mBinding.distanceTv.setText(formatDecimal(distance / 1000, 2));
        mBinding.speedTv.setText(formatDecimal(speed, 2));
        mBinding.timeTv.setText(formatTime(mTotalTime));
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, which setDriveState needs because it
     * changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DriveStateResponseEvent event) {
        setDriveState(event.driveState);
    }


    //根据设备返回的状态更新界面
    private void setDriveState(int driveState) {
        switch (driveState) {
            case DRIVE_FORWARD:   //起步
                mBinding.driveForwardDefault.setVisibility(View.GONE);
                mBinding.driveForwardSelected.setVisibility(View.VISIBLE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);
                break;
            case DRIVE_LEFT:  //左转向
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.GONE);
                mBinding.driveLeftSelected.setVisibility(View.VISIBLE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);
                break;
            case DRIVE_RIGHT:  //右转向
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.GONE);
                mBinding.driveRightSelected.setVisibility(View.VISIBLE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);
                break;
            case DRIVE_PARK:   //驻车
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.GONE);
                mBinding.driveParkSelected.setVisibility(View.VISIBLE);
                break;
            case DRIVE_EMERGENCY:    //紧急闪光
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.GONE);
                mBinding.driveEmergencySelected.setVisibility(View.VISIBLE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);
                break;
            case DRIVE_NORMAL:   //正常状态
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The control buttons swap among start, pause and the continue/stop layout. A default state
     * image selects that state and posts it; a selected image returns every image to default and
     * posts DRIVE_NORMAL.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The buttons switch to the running layout before checkGPS, so they show running even
            // when the GPS or permission path stops start() from running.
            case R.id.start_drive_iv://启动
                mBinding.startDriveIv.setVisibility(View.GONE);
                mBinding.pauseDriveIv.setVisibility(View.VISIBLE);
                mBinding.driveControlLayout.setVisibility(View.GONE);
                checkGPS();
                break;
            case R.id.pause_drive_iv://暂停
                mBinding.startDriveIv.setVisibility(View.GONE);
                mBinding.pauseDriveIv.setVisibility(View.GONE);
                mBinding.driveControlLayout.setVisibility(View.VISIBLE);
                pause();
                break;
            case R.id.continue_drive_iv://继续
                mBinding.startDriveIv.setVisibility(View.GONE);
                mBinding.pauseDriveIv.setVisibility(View.VISIBLE);
                mBinding.driveControlLayout.setVisibility(View.GONE);
                resume();
                break;
            case R.id.stop_drive_iv://停止
                mBinding.startDriveIv.setVisibility(View.VISIBLE);
                mBinding.pauseDriveIv.setVisibility(View.GONE);
                mBinding.driveControlLayout.setVisibility(View.GONE);
                stop();
                break;
            case R.id.drive_forward_default://起步
                mBinding.driveForwardDefault.setVisibility(View.GONE);
                mBinding.driveForwardSelected.setVisibility(View.VISIBLE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);

                // The UI changes before the device answers. A later DriveStateResponseEvent passes
                // through setDriveState and can override this choice.
                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_FORWARD)));
                break;
            case R.id.drive_forward_selected://选中起步
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);

                // Tapping an already selected state always posts DRIVE_NORMAL, not the opposite of
                // the tapped state.
                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_NORMAL)));
                break;
            case R.id.drive_left_default://启用左转向
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.GONE);
                mBinding.driveLeftSelected.setVisibility(View.VISIBLE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);

                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_LEFT)));
                break;
            case R.id.drive_left_selected://取消启用左转向
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);

                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_NORMAL)));
                break;
            case R.id.drive_emergency_default://启用紧急闪光模式
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.GONE);
                mBinding.driveEmergencySelected.setVisibility(View.VISIBLE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);

                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_EMERGENCY)));
                break;
            case R.id.drive_emergency_selected://取消启用紧急闪光模式
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);

                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_NORMAL)));
                break;
            case R.id.drive_right_default://启用右转向
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.GONE);
                mBinding.driveRightSelected.setVisibility(View.VISIBLE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);
                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_RIGHT)));
                break;
            case R.id.drive_right_selected://取消启用右转向
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);

                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_NORMAL)));
                break;
            case R.id.drive_park_default://驻车
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.GONE);
                mBinding.driveParkSelected.setVisibility(View.VISIBLE);

                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_PARK)));
                break;
            case R.id.drive_park_selected://取消驻车
                mBinding.driveForwardDefault.setVisibility(View.VISIBLE);
                mBinding.driveForwardSelected.setVisibility(View.GONE);

                mBinding.driveLeftDefault.setVisibility(View.VISIBLE);
                mBinding.driveLeftSelected.setVisibility(View.GONE);

                mBinding.driveEmergencyDefault.setVisibility(View.VISIBLE);
                mBinding.driveEmergencySelected.setVisibility(View.GONE);

                mBinding.driveRightDefault.setVisibility(View.VISIBLE);
                mBinding.driveRightSelected.setVisibility(View.GONE);

                mBinding.driveParkDefault.setVisibility(View.VISIBLE);
                mBinding.driveParkSelected.setVisibility(View.GONE);

                EventAgent.post(new DeviceManager.SetDriveStateEvent(CoolledudUtils.setDriveState(DRIVE_NORMAL)));
                break;
        }
    }


    /**
     * Splits seconds into hours, minutes and seconds with two-digit padding. Example: 3725 gives 1
     * h, 2 min, 5 s, shown as "01:02:05"; hours above 99 print more than two digits.
     */
    private String formatTime(int time) {
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        DecimalFormat df = new DecimalFormat("00");
        return df.format(hour) + ":" + df.format(minute) + ":" + df.format(second);
    }


    /**
     * 数字保留小数点
     */
    public static String formatDecimal(double number, int decimal) {
        String format;
        // Any decimal other than 2 falls back to one place. String.format here uses the default
        // locale, so the decimal separator can differ by device.
        if (decimal == 2) {
            format = "%.2f";
        } else {
            format = "%.1f";
        }
        String result = String.format(format, number);
        return result;
    }


    //计算相邻两个位置的距离，返回单位为m
    public Double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double Lat1 = Rad(lat1); // 纬度
        double Lat2 = Rad(lat2);
        //球面余弦公式求两点间弧长，乘地球半径（半径为km）
        double s = Math.acos(Math.sin(Lat1) * Math.sin(Lat2)
                + Math.cos(Lat1) * Math.cos(Lat2) * Math.cos(Rad(lon2) - Rad(lon1))) * EARTH_RADIUS;
        // Distances under 1 km are returned unrounded. Longer ones are rounded to two decimals by
        // formatting with Locale.US, so that Double.valueOf can parse the dot separator.
        if (s < 1) {
            return s * 1000;
        } else {
            return Double.valueOf(String.format(Locale.US, "%.2f", s * 1000));
        }
    }

    private double Rad(double d) {
        // Converts degrees to radians by multiplying by pi/180, so 180 becomes pi.
        return d * (Math.PI / 180.0);
    }


    //返回的是m
    public double getRunningDistance(List<Location> locations) {
        //把所有相邻两个定位点的距离累加
        if (locations.size() == 0 || locations.size() == 1) {
            // An empty track or a single fix has no segment, so the distance is 0.
            return 0;
        }
        double distance = 0;
        // Sums the n - 1 segments between consecutive fixes in the order they were recorded; for
        // fixes A, B and C the result is d(A, B) + d(B, C).
        for (int i = 0; i < locations.size() - 1; i++) {
            distance += getDistance(locations.get(i).getLongitude(), locations.get(i).getLatitude(),
                    locations.get(i + 1).getLongitude(), locations.get(i + 1).getLatitude());
        }
        return distance;
    }

}
