/*
 * Hosts the app's main screen: it picks which full-screen fragment fills the container from a
 * stored page type and device type, and keeps a drawer whose panel lists devices. On launch it
 * restores both numbers from preferences and shows either the guide fragment or the page for the
 * saved device type; a CheckDeviceType event later switches pages and saves the new values. After
 * the base class reports that Bluetooth and location setup succeeded, it starts MainService, binds
 * to it once a ServiceStartedEvent arrives, and fills and opens the drawer when the binding
 * connects. ACTION_VIEW or ACTION_SEND intents that carry a MIME type are handed to
 * SharedAnimationManager, and a later ShareResultEvent closes the progress dialog and shows the
 * outcome.
 */
package com.dorvevo.led1248.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.light.coolled1248.Device1248Fragment;
import com.dorvevo.led1248.light.coolled536.Device536Fragment;
import com.dorvevo.led1248.light.coolleda.DeviceFragmentA;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.device16x.DeviceM16XColumnLessAndEqual96Fragment;
import com.dorvevo.led1248.light.coolledm.device16x.DeviceM16XColumnMoreThan96LessAndEqual192Fragment;
import com.dorvevo.led1248.light.coolledm.device16x.DeviceM16XColumnThan192Fragment;
import com.dorvevo.led1248.light.coolledm.device32x.DeviceM32XColumnLessAndEqual96Fragment;
import com.dorvevo.led1248.light.coolledm.device32x.DeviceM32XColumnMoreThan96LessAndEqual192Fragment;
import com.dorvevo.led1248.light.coolledm.device32x.DeviceM32XColumnThan192Fragment;
import com.dorvevo.led1248.light.coolledu.DeviceU16XColumnLessAndEqual96Fragment;
import com.dorvevo.led1248.light.coolledu.DeviceU16XColumnMoreThan96LessAndEqual192Fragment;
import com.dorvevo.led1248.light.coolledu.DeviceU16XColumnThan192FragmentFragment;
import com.dorvevo.led1248.light.coolledu.DeviceU24XColumnLessAndEqual96Fragment;
import com.dorvevo.led1248.light.coolledu.DeviceU24XColumnMoreThan96LessAndEqual192Fragment;
import com.dorvevo.led1248.light.coolledu.DeviceU24XColumnThan192Fragment;
import com.dorvevo.led1248.light.coolledu.DeviceU32XColumnLessAndEqual96Fragment;
import com.dorvevo.led1248.light.coolledu.DeviceU32XColumnMoreThan96LessAndEqual192Fragment;
import com.dorvevo.led1248.light.coolledu.DeviceU32XColumnThan192Fragment;
import com.dorvevo.led1248.light.coolledud.DeviceCoolledudFragment;
import com.dorvevo.led1248.light.coolledx.device16192.Device16192Fragment;
import com.dorvevo.led1248.light.coolledx.device1632.Device1632Fragment;
import com.dorvevo.led1248.light.coolledx.device1664.Device1664Fragment;
import com.dorvevo.led1248.light.coolledx.device1696.Device1696Fragment;
import com.dorvevo.led1248.light.device.DeviceFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.ServiceUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.ViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Preference key for the last device type taken from a CheckDeviceType event; onCreate reads
     * it back with -1 when it is absent.
     */
    private static final String DEVICE_TYPE = "CoolLED_DEVICE_TYPE";
    /**
     * Preference key for the page type; onCreate defaults it to GUIDE_PAGE, so a first launch
     * shows InitFragment.
     */
    private static final String DEVICE_PAGE_TYPE = "CoolLED_DEVICE_PAGE_TYPE";
    /**
     * Written as false on every onCreate; it is public so other code can read the same preference
     * key.
     */
    public static final String FIRST = "IS_FIRST";

    /**
     * Page type that makes showFragmentWithPageType choose a fragment by mDeviceType.
     */
    private static final int DEVICE_CONTROL_PAGE = 1;
    /**
     * Page type that shows InitFragment.
     */
    private static final int GUIDE_PAGE = 2;


    /**
     * Static and public, so the value chosen here can be read anywhere without a reference to the
     * activity; -1 means no device type is known and matches no branch in
     * showFragmentWithPageType.
     */
    public static int mDeviceType = -1;

    /**
     * Starts as GUIDE_PAGE but is replaced in onCreate by the stored value, and becomes
     * DEVICE_CONTROL_PAGE once a device type event arrives.
     */
    private int mPageType = GUIDE_PAGE;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 makes the first
     * press always count as a first click.
     */
    private long mFirstClickTime = 0L;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    /**
     * The drawer panel: isDrawerOpen checks it, and DeviceFragment is added into it.
     */
    @BindView(R.id.left_content_layout)
    FrameLayout mLeftContentLayout;
    /**
     * Binder-side service instance; it is non-null only between onServiceConnected and either
     * onServiceDisconnected or a ServiceUnBindEvent, and it decides whether stopMainService
     * unbinds and whether a ServiceStartedEvent binds again.
     */
    MainService mService;


    /**
     * Starts this activity from another activity with no extras; the page it shows comes from
     * stored preferences.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered before any fragment is shown so events posted during startup reach the
        // subscribers below; onDestroy unregisters it.
        EventAgent.register(this);

        // Both values must be restored before showFragmentWithPageType runs, because that method
        // reads mDeviceType directly; a saved device page with no saved type leaves mDeviceType at
        // -1.
        mDeviceType = CoolLED.getInstance().readInt(DEVICE_TYPE, -1);
        mPageType = CoolLED.getInstance().readInt(DEVICE_PAGE_TYPE, GUIDE_PAGE);
        CoolLED.getInstance().savePreference(FIRST, false);

        // With a stored DEVICE_CONTROL_PAGE and type 14 this puts a
        // DeviceM32XColumnLessAndEqual96Fragment in the container; with nothing stored it shows
        // InitFragment.
        showFragmentWithPageType(mPageType);
        // Must run before loadSharedData, because receiveActionSend is called on the same
        // singleton.
        SharedAnimationManager.getInstance().init(this);

        // A cold start can itself be a share or view intent, so the launching intent is checked
        // here as well as in onNewIntent.
        loadSharedData(getIntent(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running activity is handled at once, with no delay.
        loadSharedData(intent, true);
    }

    /**
     * Acts only when the intent has a MIME type and its action is ACTION_VIEW or ACTION_SEND; a
     * plain launcher intent has no type and does nothing here.
     */
    private void loadSharedData(final Intent intent, boolean fromNewIntent) {
        String action = intent.getAction();
        String type = intent.getType();

        if (null != type && (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action))) {
            // The progress dialog stays up until a ShareResultEvent reaches this activity and
            // dismisses it.
            showProgressDialog(null, null, false, false);
            sending(CoolLED.getInstance().string(R.string.loading_animation), null);
            if (fromNewIntent) {
                SharedAnimationManager.getInstance().receiveActionSend(intent);
            } else {
                // On a cold start the import is held back 1500 ms on the drawer view's message
                // queue instead of running straight from onCreate; the intent is captured by the
                // final parameter.
                mDrawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SharedAnimationManager.getInstance().receiveActionSend(intent);
                    }
                }, 1500);
            }
        }
    }

    @Override
    public void initBleLocationSuccess() {
        super.initBleLocationSuccess();
        CLog.i(TAG, "initBleLocationSuccess");
        startMainService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InitFragment.NextStepEvent event) {
        initBleAndLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CLog.i(TAG, "onDestroy");
        // Unregistering first means no later event can reach this activity while it is being torn
        // down.
        EventAgent.unregister(this);
        // Stops the service only if it is running, and unbinds first if a binding is live.
        stopMainService();
        // Reads the static field instead of calling getInstance, so release runs only when an
        // instance already exists.
        if (null != DeviceManager.mInstance) {
            DeviceManager.getInstance().release();
        }
    }

    /**
     * Builds one transaction that swaps the fragment in R.id.container_layout, and returns without
     * committing when the needed fragment is already present. Every fragment is added with its
     * class simple name as its tag, so the lookups below find any instance left from an earlier
     * call or restored by the fragment manager after the activity is recreated.
     */
    private void showFragmentWithPageType(int pageType) {
        CLog.i(TAG, "showFragmentWithPageType" + ">>>" + pageType);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Every tag is looked up on each call even though only one or two are used per page type;
        // a null result means that fragment is not currently in the manager.
        Fragment initFragment = fm.findFragmentByTag(InitFragment.class.getSimpleName());
        Fragment device536Fragment = fm.findFragmentByTag(Device536Fragment.class.getSimpleName());
        Fragment device1248Fragment = fm.findFragmentByTag(Device1248Fragment.class.getSimpleName());
        Fragment device1632Fragment = fm.findFragmentByTag(Device1632Fragment.class.getSimpleName());
        Fragment deviceA1152Fragment = fm.findFragmentByTag(DeviceFragmentA.class.getSimpleName());
        Fragment device1664Fragment = fm.findFragmentByTag(Device1664Fragment.class.getSimpleName());
        Fragment device1696Fragment = fm.findFragmentByTag(Device1696Fragment.class.getSimpleName());
        Fragment device16192Fragment = fm.findFragmentByTag(Device16192Fragment.class.getSimpleName());

        Fragment deviceM32XColumnLessAndEqual96Fragment = fm.findFragmentByTag(DeviceM32XColumnLessAndEqual96Fragment.class.getSimpleName());
        Fragment deviceM32XColumnMoreThan96LessAndEqual192Fragment = fm.findFragmentByTag(DeviceM32XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
        Fragment deviceM32XColumnThan192Fragment = fm.findFragmentByTag(DeviceM32XColumnThan192Fragment.class.getSimpleName());

        Fragment deviceM16XColumnLessAndEqual96Fragment = fm.findFragmentByTag(DeviceM16XColumnLessAndEqual96Fragment.class.getSimpleName());
        Fragment deviceM16XColumnMoreThan96LessAndEqual192Fragment = fm.findFragmentByTag(DeviceM16XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
        Fragment deviceM16XColumnThan192Fragment = fm.findFragmentByTag(DeviceM16XColumnThan192Fragment.class.getSimpleName());

        Fragment deviceU32XColumnLessAndEqual96Fragment = fm.findFragmentByTag(DeviceU32XColumnLessAndEqual96Fragment.class.getSimpleName());
        Fragment deviceU32XColumnMoreThan96LessAndEqual192Fragment = fm.findFragmentByTag(DeviceU32XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
        Fragment deviceU32XColumnThan192Fragment = fm.findFragmentByTag(DeviceU32XColumnThan192Fragment.class.getSimpleName());

        Fragment deviceU16XColumnLessAndEqual96Fragment = fm.findFragmentByTag(DeviceU16XColumnLessAndEqual96Fragment.class.getSimpleName());
        Fragment deviceU16XColumnMoreThan96LessAndEqual192Fragment = fm.findFragmentByTag(DeviceU16XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
        // The tag here is the simple name of the class DeviceU16XColumnThan192FragmentFragment,
        // which is also the tag used when type 29 adds it, so the lookup matches.
        Fragment deviceU16XColumnThan192Fragment = fm.findFragmentByTag(DeviceU16XColumnThan192FragmentFragment.class.getSimpleName());

        Fragment deviceU24XColumnLessAndEqual96Fragment = fm.findFragmentByTag(DeviceU24XColumnLessAndEqual96Fragment.class.getSimpleName());
        Fragment deviceU24XColumnMoreThan96LessAndEqual192Fragment = fm.findFragmentByTag(DeviceU24XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
        Fragment deviceU24XColumnThan192Fragment = fm.findFragmentByTag(DeviceU24XColumnThan192Fragment.class.getSimpleName());

        Fragment deviceCoolledudFragment = fm.findFragmentByTag(DeviceCoolledudFragment.class.getSimpleName());

        // A page type other than DEVICE_CONTROL_PAGE or GUIDE_PAGE falls through both cases and
        // commits an empty transaction.
        switch (pageType) {
            case DEVICE_CONTROL_PAGE:
                // When the page for the device type is already shown, nothing else is done
                if (mDeviceType == 1) {
                    // Type 1 is the only branch that does not return when its fragment already
                    // exists; it skips the replace but still runs the update check and
                    // initBleAndLocation and commits an empty transaction.
                    if (null == device1248Fragment)
                        ft.replace(R.id.container_layout, new Device1248Fragment(), Device1248Fragment.class.getSimpleName());
                } else if (mDeviceType == 2) {
                    // Returning here also skips UpdateAppManager, initBleAndLocation and the
                    // commit, so a repeated event for the same type leaves the screen untouched.
                    if (null != device536Fragment)
                        return;
                    ft.replace(R.id.container_layout, new Device536Fragment(), Device536Fragment.class.getSimpleName());
                } else if (mDeviceType == 3 || mDeviceType == 12) {
                    // Types 3 and 12 share one fragment, as do 7 and 11, 9 and 10, and 8 and 13 in
                    // the branches below.
                    if (null != device1632Fragment)
                        return;
                    ft.replace(R.id.container_layout, new Device1632Fragment(), Device1632Fragment.class.getSimpleName());
                } else if (mDeviceType == 5) {
                    if (null != deviceA1152Fragment)
                        return;
                    ft.replace(R.id.container_layout, new DeviceFragmentA(), DeviceFragmentA.class.getSimpleName());
                } else if (mDeviceType == 7 || mDeviceType == 11) {
                    if (null != device1664Fragment)
                        return;
                    ft.replace(R.id.container_layout, new Device1664Fragment(), Device1664Fragment.class.getSimpleName());
                } else if (mDeviceType == 9 || mDeviceType == 10) {
                    if (null != device1696Fragment)
                        return;
                    ft.replace(R.id.container_layout, new Device1696Fragment(), Device1696Fragment.class.getSimpleName());
                } else if (mDeviceType == 8 || mDeviceType == 13) {
                    if (null != device16192Fragment)
                        return;
                    ft.replace(R.id.container_layout, new Device16192Fragment(), Device16192Fragment.class.getSimpleName());
                } else if (mDeviceType == 15 || mDeviceType == 19 || mDeviceType == 18 || mDeviceType == 17) {
                    // Four type numbers, 15, 17, 18 and 19, all map to this one fragment; the
                    // numbered log lines mark entry, the replace, and the early return.
                    CLog.i(TAG, "deviceM16XColumnLessAndEqual96Fragment1");
                    if (null == deviceM16XColumnLessAndEqual96Fragment) {
                        CLog.i(TAG, "deviceM16XColumnLessAndEqual96Fragment2");
                        ft.replace(R.id.container_layout, new DeviceM16XColumnLessAndEqual96Fragment(), DeviceM16XColumnLessAndEqual96Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceM16XColumnLessAndEqual96Fragment3");
                        return;
                    }
                } else if (mDeviceType == 26) {
                    CLog.i(TAG, "deviceM16XColumnThan192Fragment1");
                    if (null == deviceM16XColumnThan192Fragment) {
                        CLog.i(TAG, "deviceM16XColumnThan192Fragment2");
                        ft.replace(R.id.container_layout, new DeviceM16XColumnThan192Fragment(), DeviceM16XColumnThan192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceM16XColumnThan192Fragment3");
                        return;
                    }
                } else if (mDeviceType == 16) {
                    CLog.i(TAG, "deviceM16XColumnMoreThan96LessAndEqual192Fragment1");
                    if (null == deviceM16XColumnMoreThan96LessAndEqual192Fragment) {
                        CLog.i(TAG, "deviceM16XColumnMoreThan96LessAndEqual192Fragment2");
                        ft.replace(R.id.container_layout, new DeviceM16XColumnMoreThan96LessAndEqual192Fragment(), DeviceM16XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceM16XColumnMoreThan96LessAndEqual192Fragment3");
                        return;
                    }
                } else if (mDeviceType == 14) {
                    CLog.i(TAG, "deviceM32XColumnLessAndEqual96Fragment1");
                    if (null == deviceM32XColumnLessAndEqual96Fragment) {
                        CLog.i(TAG, "deviceM32XColumnLessAndEqual96Fragment2");
                        ft.replace(R.id.container_layout, new DeviceM32XColumnLessAndEqual96Fragment(), DeviceM32XColumnLessAndEqual96Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceM32XColumnLessAndEqual96Fragment3");
                        return;
                    }
                } else if (mDeviceType == 27) {
                    CLog.i(TAG, "deviceM32XColumnLessAndEqual96Fragment1");
                    if (null == deviceM32XColumnMoreThan96LessAndEqual192Fragment) {
                        CLog.i(TAG, "deviceM32XColumnLessAndEqual96Fragment2");
                        ft.replace(R.id.container_layout, new DeviceM32XColumnMoreThan96LessAndEqual192Fragment(), DeviceM32XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceM32XColumnLessAndEqual96Fragment3");
                        return;
                    }
                } else if (mDeviceType == 28) {
                    CLog.i(TAG, "deviceM32XColumnThan192Fragment1");
                    if (null == deviceM32XColumnThan192Fragment) {
                        CLog.i(TAG, "deviceM32XColumnThan192Fragment2");
                        ft.replace(R.id.container_layout, new DeviceM32XColumnThan192Fragment(), DeviceM32XColumnThan192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceM32XColumnThan192Fragment3");
                        return;
                    }
                } else if (mDeviceType == 22) {
                    CLog.i(TAG, "deviceU32XColumnLessAndEqual96Fragment1");
                    if (null == deviceU32XColumnLessAndEqual96Fragment) {
                        CLog.i(TAG, "deviceU32XColumnLessAndEqual96Fragment2");
                        ft.replace(R.id.container_layout, new DeviceU32XColumnLessAndEqual96Fragment(), DeviceU32XColumnLessAndEqual96Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU32XColumnLessAndEqual96Fragment3");
                        return;
                    }
                } else if (mDeviceType == 23) {
                    CLog.i(TAG, "deviceU32XColumnMoreThan96LessAndEqual192Fragment1");
                    if (null == deviceU32XColumnMoreThan96LessAndEqual192Fragment) {
                        CLog.i(TAG, "deviceU32XColumnMoreThan96LessAndEqual192Fragment2");
                        ft.replace(R.id.container_layout, new DeviceU32XColumnMoreThan96LessAndEqual192Fragment(), DeviceU32XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU32XColumnMoreThan96LessAndEqual192Fragment3");
                        return;
                    }
                } else if (mDeviceType == 30) {
                    CLog.i(TAG, "deviceU32XColumnThan192Fragment1");
                    if (null == deviceU32XColumnThan192Fragment) {
                        CLog.i(TAG, "deviceU32XColumnThan192Fragment2");
                        ft.replace(R.id.container_layout, new DeviceU32XColumnThan192Fragment(), DeviceU32XColumnThan192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU32XColumnThan192Fragment3");
                        return;
                    }
                } else if (mDeviceType == 25) {
                    CLog.i(TAG, "deviceU24XColumnLessAndEqual96Fragment1");
                    if (null == deviceU24XColumnLessAndEqual96Fragment) {
                        CLog.i(TAG, "deviceU24XColumnLessAndEqual96Fragment2");
                        ft.replace(R.id.container_layout, new DeviceU24XColumnLessAndEqual96Fragment(), DeviceU24XColumnLessAndEqual96Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU24XColumnLessAndEqual96Fragment3");
                        return;
                    }
                } else if (mDeviceType == 31) {
                    CLog.i(TAG, "deviceU24XColumnMoreThan96LessAndEqual192Fragment1");
                    if (null == deviceU24XColumnMoreThan96LessAndEqual192Fragment) {
                        CLog.i(TAG, "deviceU24XColumnMoreThan96LessAndEqual192Fragment2");
                        ft.replace(R.id.container_layout, new DeviceU24XColumnMoreThan96LessAndEqual192Fragment(), DeviceU24XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU24XColumnMoreThan96LessAndEqual192Fragment3");
                        return;
                    }
                } else if (mDeviceType == 32) {
                    CLog.i(TAG, "deviceU24XColumnThan192Fragment1");
                    if (null == deviceU24XColumnThan192Fragment) {
                        CLog.i(TAG, "deviceU24XColumnThan192Fragment2");
                        ft.replace(R.id.container_layout, new DeviceU24XColumnThan192Fragment(), DeviceU24XColumnThan192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU24XColumnThan192Fragment3");
                        return;
                    }
                } else if (mDeviceType == 20) {
                    CLog.i(TAG, "deviceU16xColumnLessThan96Fragment1");
                    if (null == deviceU16XColumnLessAndEqual96Fragment) {
                        CLog.i(TAG, "deviceU16xColumnLessThan96Fragment2");
                        ft.replace(R.id.container_layout, new DeviceU16XColumnLessAndEqual96Fragment(), DeviceU16XColumnLessAndEqual96Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU16xColumnLessThan96Fragment3");
                        return;
                    }
                } else if (mDeviceType == 21) {
                    CLog.i(TAG, "deviceU16XColumnMoreThan96LessAndEqual192Fragment1");
                    if (null == deviceU16XColumnMoreThan96LessAndEqual192Fragment) {
                        CLog.i(TAG, "deviceU16XColumnMoreThan96LessAndEqual192Fragment2");
                        ft.replace(R.id.container_layout, new DeviceU16XColumnMoreThan96LessAndEqual192Fragment(), DeviceU16XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU16XColumnMoreThan96LessAndEqual192Fragment3");
                        return;
                    }
                } else if (mDeviceType == 29) {
                    CLog.i(TAG, "deviceU16XColumnThan192FragmentFragment1");
                    if (null == deviceU16XColumnThan192Fragment) {
                        CLog.i(TAG, "deviceU16XColumnThan192FragmentFragment2");
                        ft.replace(R.id.container_layout, new DeviceU16XColumnThan192FragmentFragment(), DeviceU16XColumnThan192FragmentFragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceU16XColumnThan192FragmentFragment3");
                        return;
                    }
                } else if (mDeviceType == 24) {
                    CLog.i(TAG, "deviceCoolledudFragment1");
                    if (null == deviceCoolledudFragment) {
                        CLog.i(TAG, "deviceCoolledudFragment2");
                        ft.replace(R.id.container_layout, new DeviceCoolledudFragment(), DeviceCoolledudFragment.class.getSimpleName());
                    } else {
                        CLog.i(TAG, "deviceCoolledudFragment3");
                        return;
                    }
                }
                // Reached only after a replace or, for type 1, after finding it present; a device
                // type matching no branch, such as -1, also lands here without a replace.
                UpdateAppManager.checkDownLoadUpdateFile(this);
                initBleAndLocation();
                break;
            // Unlike the device branches, this one never returns early: an existing InitFragment
            // is kept, but the Bluetooth and location setup still starts again.
            case GUIDE_PAGE:
                if (null == initFragment)
                    ft.replace(R.id.container_layout, new InitFragment(), InitFragment.class.getSimpleName());
                initBleAndLocation();
                break;
        }
        // Allows the commit even after onSaveInstanceState, where a plain commit would throw
        // IllegalStateException; the cost is that this change can be lost if the state is
        // restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Uses add with no tag lookup, so each call puts one more DeviceFragment into the drawer
     * panel; it is called from onServiceConnected.
     */
    public void showDeviceFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.left_content_layout, new DeviceFragment(), DeviceFragment.class.getSimpleName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Toggles the drawer: it closes it when the panel is open and opens it otherwise, both from
     * the start edge.
     */
    public void switchDeviceFragment() {
        if (mDrawerLayout.isDrawerOpen(mLeftContentLayout)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the DOWN action of the back key is handled, so the matching UP does not trigger a
        // second exit check.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An open drawer takes the first back press, closes, and leaves the exit timer
            // untouched.
            if (mDrawerLayout.isDrawerOpen(mLeftContentLayout)) {
                mDrawerLayout.closeDrawer(Gravity.START);
                return true;
            }
            long curSystemTime = System.currentTimeMillis();
            // Two presses within 2000 ms exit: a press at 10000 when the stored time is 0 shows
            // the toast and stores 10000, a press at 11500 gives 1500 and finishes, and a second
            // press at exactly 12000 gives 2000, which is not above the limit, so it finishes too.
            if (curSystemTime - mFirstClickTime > 2000) {
                mFirstClickTime = curSystemTime;
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.click_one_more_time_and_exit));
            } else {
                finish();
            }
            // Returning true consumes the key in both branches, so the default back handling never
            // runs for this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeLanguageEvent event) {
        // Reapplies localized text across the whole content view tree when the language changes,
        // without recreating the activity.
        ViewUtil.updateViewLanguage(findViewById(android.R.id.content));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceType event) {
        CLog.i(TAG, "onEvent(DeviceManager.CheckDeviceType event)");
        // The new type must be stored in the field before showFragmentWithPageType runs, since
        // that method reads mDeviceType rather than taking it as an argument.
        mDeviceType = event.deviceType;
        mPageType = DEVICE_CONTROL_PAGE;
        showFragmentWithPageType(mPageType);
        // Saved after the switch, so the next onCreate restores the same device page directly
        // instead of the guide page.
        CoolLED.getInstance().savePreference(DEVICE_TYPE, mDeviceType);
        CoolLED.getInstance().savePreference(DEVICE_PAGE_TYPE, DEVICE_CONTROL_PAGE);
    }

    private void startMainService() {
        CLog.i(TAG, "startMainService");
        // From Android O on, startForegroundService is used, and the started service must then
        // call startForeground within the platform's time limit or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, MainService.class));
        } else {
            startService(new Intent(this, MainService.class));
        }
    }

    private void stopMainService() {
        // Checked first so that stopService is only called for a running service; unbindService is
        // skipped when mService is null because unbinding a connection that is not bound throws
        // IllegalArgumentException.
        if (ServiceUtils.isServiceRunning(getApplicationContext(), MainService.class.getName())) {
            CLog.i(TAG, "stopMainService");
            if (null != mService)
                unbindService(mServiceConnection);
            stopService(new Intent(this, MainService.class));
        }
    }

    /**
     * The same connection object is passed to bindService and unbindService, so it must stay this
     * single field for the unbind to match the bind.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CLog.i(TAG, "mServiceConnection>>>onServiceConnected");
            // The binder is cast to MainService.ServiceBinder, so this connection only works with
            // the binder type MainService returns.
            mService = ((MainService.ServiceBinder) service).getService();
            // Each connection adds a DeviceFragment and then opens the drawer if it is closed, so
            // the device list appears as soon as the service is reachable.
            showDeviceFragment();
            if (!mDrawerLayout.isDrawerOpen(mLeftContentLayout))
                mDrawerLayout.openDrawer(Gravity.START);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CLog.i(TAG, "mServiceConnection>>>onServiceDisconnected");
            // Called when the service process goes away unexpectedly; clearing the field lets the
            // next ServiceStartedEvent bind again.
            mService = null;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainService.ServiceStartedEvent event) {
        // Events that arrive after the service has stopped are only logged, so no bind is
        // attempted against a service that is not running.
        if (ServiceUtils.isServiceRunning(this, MainService.class.getName())) {
            CLog.i(TAG, "onEvent(MainService.ServiceStartedEvent event)");
            if (null == mService) {
                CLog.i(TAG, "null == mService need to BindService");
                // BIND_AUTO_CREATE creates the service if needed; BIND_DEBUG_UNBIND keeps extra
                // call-site data for debugging mismatched unbind calls.
                bindService(new Intent(this, MainService.class), mServiceConnection, BIND_AUTO_CREATE | BIND_DEBUG_UNBIND);
            } else {
                CLog.i(TAG, "null /= mService need to BindService");
                // Already bound, so the drawer is only opened and no new DeviceFragment is added.
                if (!mDrawerLayout.isDrawerOpen(mLeftContentLayout))
                    mDrawerLayout.openDrawer(Gravity.START);
            }
        } else {
            CLog.i(TAG, "onEvent(MainService.ServiceStartedEvent event)" + ">>>" + "mService is not running");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainService.ServiceUnBindEvent event) {
        CLog.i(TAG, "onEvent(MainService.ServiceUnBindEvent event)");
        // Clearing the field makes stopMainService skip unbindService and lets the next
        // ServiceStartedEvent bind again.
        mService = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SharedAnimationManager.ShareResultEvent event) {
        // Closes the dialog opened in loadSharedData for every result value, even values that show
        // no notice.
        dismissProgressDialog();
        CLog.i(TAG, "onEvent(SharedAnimationManager.ShareResultEvent event)");
        // Values 1 and 2 are the two failure messages, and 3, 4, 5 and 6 are success messages
        // pointing to a list page; 5 and 6 show the same text, and any other value only closes the
        // progress dialog.
        if (event.value == 1) {
            NoticeDialog.showDialog(MainActivity.this, R.string.import_failure, R.string.import_device_error, null);
        } else if (event.value == 2) {
            NoticeDialog.showDialog(MainActivity.this, R.string.import_failure, R.string.import_data_error, null);
        } else if (event.value == 3) {
            NoticeDialog.showDialog(MainActivity.this, R.string.import_success, R.string.check_in_animation_list_page, null);
        } else if (event.value == 4) {
            NoticeDialog.showDialog(MainActivity.this, R.string.import_success, R.string.check_in_graffiti_list_page, null);
        } else if (event.value == 6) {
            NoticeDialog.showDialog(MainActivity.this, R.string.import_success, R.string.check_in_program_list_page, null);
        } else if (event.value == 5) {
            NoticeDialog.showDialog(MainActivity.this, R.string.import_success, R.string.check_in_program_list_page, null);
        }
    }
}
