package com.dorvevo.led1248.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.fastble.BleManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

/**
 * Foreground service that keeps the BLE layer alive while the app runs: it starts BleManager and
 * DeviceManager, tells MainActivity it has started (ServiceStartedEvent, after which the activity
 * binds) and when the last client unbinds (ServiceUnBindEvent).
 */
public class MainService extends Service {

    private static final String TAG = MainService.class.getSimpleName();
    private static final int NOTIFICATION_ID = 1003;
    private static final String CHANNEL_ID = "default";

    private final ServiceBinder mBinder = new ServiceBinder();

    /**
     * Posted on every start command; MainActivity binds on it.
     */
    public static class ServiceStartedEvent {
    }

    /**
     * Posted when the last client unbinds.
     */
    public static class ServiceUnBindEvent {
    }

    public class ServiceBinder extends Binder {
        public MainService getService() {
            return MainService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CLog.i(TAG, "onCreate");
        BleManager.getInstance().init(getApplication());
        DeviceManager.getInstance();
    }

    /**
     * MainActivity starts this with startForegroundService from Android O on, so it goes to the
     * foreground at once.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CLog.i(TAG, "onStartCommand");
        startForeground(NOTIFICATION_ID, getNotification());
        EventAgent.post(new ServiceStartedEvent());
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        CLog.i(TAG, "onBind");
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        CLog.i(TAG, "onUnbind");
        EventAgent.post(new ServiceUnBindEvent());
        return true;
    }

    @Override
    public void onDestroy() {
        CLog.i(TAG, "onDestroy");
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Tapping the notification opens the app's launcher screen.
     */
    private Notification getNotification() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent pendingIntent = launch == null ? null
                : PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setContentTitle(CoolLED.getInstance().string(R.string.app_name))
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentIntent(pendingIntent)
                .build();
    }
}
