package com.dorvevo.led1248;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.MainService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Android's part of the program's start, which Robolectric does not play by itself: the user's
 * permission grants, starting the service the app asks to start, listing it as running, and
 * handing its binder to bindService. The program itself starts from the manifest's launcher
 * activity, as on a phone.
 */
public final class AppHost {
    public final ActivityController<MainActivity> launcher;
    private ServiceController<MainService> service;

    private AppHost(ActivityController<MainActivity> launcher) {
        this.launcher = launcher;
    }

    /** Grants what the user grants, then opens the launcher activity named by the manifest. */
    public static AppHost launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppHost host = new AppHost(Robolectric.buildActivity(MainActivity.class, intent).setup());
        host.idle();
        return host;
    }

    public MainActivity activity() {
        return launcher.get();
    }

    /** Runs the main looper (giving the app's worker threads a moment) and starts the service the app asked for, as Android would. */
    public void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Application app = RuntimeEnvironment.getApplication();
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && started.getComponent() != null
                    && MainService.class.getName().equals(started.getComponent().getClassName()) && service == null) {
                service = Robolectric.buildService(MainService.class, started).create();
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = new ComponentName(app, MainService.class);
                List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
                running.add(info);
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
                shadowOf(app).setComponentNameAndServiceForBindService(info.service, service.get().onBind(started));
                service.startCommand(0, 1);
            }
        }
    }

    /** Lets ms of the app's clock pass in steps. */
    public void idleFor(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            idle();
        }
    }

    /** Runs the app until the condition holds, or fails after 30 s of its clock. */
    public void waitFor(BooleanSupplier condition, String what) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idleFor(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out waiting until " + what);
        }
    }

    /** Closes the activity and the service, as when the app is swiped away. */
    public void close() {
        launcher.pause().stop().destroy();
        if (service != null) {
            service.destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
