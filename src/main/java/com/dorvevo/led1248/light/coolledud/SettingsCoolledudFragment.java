/*
 * Settings page inside MainActivity that shows the connected panel's mirror flag and brightness,
 * sends user changes as events, and links to language, help, about, app update and hardware update
 * screens. Controls are filled from DeviceManager's static fields when the view is created and on
 * each resume, and again from CoolLEDUDeviceInfoEvent. Every programmatic update detaches the
 * listeners first, so it is not sent back to the device as a new setting. A banner comes from a
 * local cache, or from a BannerInfoEvent that replaces the cache when its version code is higher.
 * The hardware update dialog calls back here to open a progress dialog that a ResponseEvent
 * closes.
 */
package com.dorvevo.led1248.light.coolledud;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.SettingsCoolledudFragmentBinding;
import com.dorvevo.led1248.light.HardwareUpdateDialog;
import com.dorvevo.led1248.light.coolledm.device16x.Settings1696PlusFragment;
import com.dorvevo.led1248.light.coolledm.device16x.UpdateBannerManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.main.AboutUsActivity;
import com.dorvevo.led1248.main.HelpActivity32;
import com.dorvevo.led1248.main.LanguageActivity;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.UpdateAppManager;
import com.dorvevo.library.banner.Transformer;
import com.dorvevo.library.banner.holder.BannerViewHolder;
import com.dorvevo.library.banner.listener.OnBannerClickListener;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.VersionUtil;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsCoolledudFragment extends BaseFragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
        HardwareUpdateDialog.UpdateListener {
    private static final String TAG = "SettingsCoolledudFragment";

    /**
     * View binding set in onCreateView and used by every view update below.
     */
    SettingsCoolledudFragmentBinding mBinding;
    private static final String TELEGRAM_URL = "https://t.me/example_channel";
    /**
     * Host activity, cast in onAttach and cleared in onDetach; used for the language label and the
     * app update check.
     */
    MainActivity mMainActivity;

    /**
     * Cache key for the last banner info. It is read in updateBannerInfo and the BannerInfoEvent
     * handler, and written only by that handler.
     */
    private static final String LOCAL_BANNER_INFO_KEY = "SettingsCoolledudFragment_LOCAL_BANNER_INFO_KEY";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = SettingsCoolledudFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so the @Subscribe handlers below get events
        // for that whole span. The cast needs the host to be a MainActivity; any other host throws
        // ClassCastException here.
        EventAgent.register(this);
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mMainActivity = null;
    }

    private void initView() {
        // Controls are filled before their listeners are attached, so the initial setChecked and
        // setProgress calls post no set events.
        if (DeviceManager.isMirror) {
            mBinding.mirrorCb.setChecked(true);
        } else {
            mBinding.mirrorCb.setChecked(false);
        }
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        mBinding.brightnessTv.setText(": " + DeviceManager.mBrightNess);
        // Seek bar progress is brightness minus 5, floored at 0. Brightness 20 gives progress 15;
        // brightness 3 gives progress 0 while the label still reads 3.
        if (DeviceManager.mBrightNess < 5) {
            mBinding.brightSeekBar.setProgress(0);
        } else {
            mBinding.brightSeekBar.setProgress(DeviceManager.mBrightNess - 5);
        }
        mBinding.brightSeekBar.setOnSeekBarChangeListener(this);
        if (BaseActivity.mLanguageDefault != 9) {
            mBinding.telegramLayout.setVisibility(View.GONE);
        } else {
            mBinding.telegramLayout.setVisibility(View.GONE);
        }
        mBinding.telegramLayout.setOnClickListener(this);
        mBinding.emailLayout.setOnClickListener(this);
        mBinding.helpLayout.setOnClickListener(this);
        mBinding.aboutUsLayout.setOnClickListener(this);

        mBinding.versionTv.setText("v: " + VersionUtil.getVersionName(getActivity()));
        mBinding.appUpdateLayout.setOnClickListener(this);
        mBinding.hardwareUpdateLayout.setOnClickListener(this);
        mBinding.languageLayout.setOnClickListener(this);
        // Relies on mMainActivity, which onAttach sets before onViewCreated runs.
        mBinding.languageTv.setText(mMainActivity.getCurrentLanguage());

        updateBannerInfo();
    }

    /**
     * Runs on every resume so the page matches DeviceManager's current values. setChecked and
     * setProgress fire the change callbacks, so the listeners are removed around each change;
     * otherwise the current values would be posted back to the device.
     */
    private void updateView() {
        //set notify
        mBinding.mirrorCb.setOnCheckedChangeListener(null);
        if (DeviceManager.isMirror) {
            mBinding.mirrorCb.setChecked(true);
        } else {
            mBinding.mirrorCb.setChecked(false);
        }
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        mBinding.brightSeekBar.setOnSeekBarChangeListener(null);
        mBinding.brightnessTv.setText(": " + DeviceManager.mBrightNess);
        if (DeviceManager.mBrightNess < 5) {
            mBinding.brightSeekBar.setProgress(0);
        } else {
            mBinding.brightSeekBar.setProgress(DeviceManager.mBrightNess - 5);
        }
        mBinding.brightSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user toggles reach here, because programmatic updates detach this listener. The
        // event carries the mirror command built by CoolledUUtils.
        EventAgent.post(new DeviceManager.MirrorCoolLEDUSetEvent(CoolledUUtils.getSetMirror(isChecked)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adds back the offset of 5: progress 0 shows and sends 5, progress 15 shows and sends 20.
        // It fires on each step of a drag, so one event is posted per step.
        mBinding.brightnessTv.setText(": " + (progress + 5));
        EventAgent.post(new DeviceManager.BrightCoolLEDUSetEvent(
                CoolledUUtils.getSetBrightness(progress + 5)));
    }

    /**
     * Nothing happens when a drag starts or ends; brightness is already sent from
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Shows the cached banner if there is one. Otherwise it asks UpdateBannerManager to check for
     * a banner file, and the banner appears only once a BannerInfoEvent arrives.
     */
    private void updateBannerInfo() {
        UpdateBannerManager.BannerInfo bannerInfo = (UpdateBannerManager.BannerInfo) CacheManager.readObject(LOCAL_BANNER_INFO_KEY);
        if (bannerInfo == null) {
            UpdateBannerManager.getInstance().checkDownLoadUpdateFile();
        } else {
            CLog.i(TAG, "updateBannerInfo>>>" + bannerInfo.toString());
            loadBanner(bannerInfo);
        }
    }

    private void loadBanner(UpdateBannerManager.BannerInfo bannerInfo) {
        mBinding.banner.setVisibility(View.VISIBLE);
        // The carousel takes the place of the iv view, which is hidden.
        mBinding.iv.setVisibility(View.GONE);
        List<UpdateBannerManager.UrlInfo> urls = bannerInfo.urls;
        mBinding.banner.setPages(urls, new Settings1696PlusFragment.ImageBanner());
        // Pages change only by swipe, wrap around at the ends and animate with a scale transform.
        mBinding.banner.setAutoPlay(false).setLoop(true).setBannerAnimation(Transformer.Scale).start();
        mBinding.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                // position indexes the same urls list that was passed to setPages.
                UpdateBannerManager.UrlInfo urlInfo = urls.get(position);
                //跳转到外部浏览器
                if (!TextUtils.isEmpty(urlInfo.redirectUrl)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlInfo.redirectUrl));
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBannerManager.BannerInfoEvent event) {
        UpdateBannerManager.BannerInfo serverInfo = event.bannerInfo;
        UpdateBannerManager.BannerInfo localInfo = (UpdateBannerManager.BannerInfo)
                CacheManager.readObject(LOCAL_BANNER_INFO_KEY);
        if (localInfo != null) {
            if (localInfo.versionCode < serverInfo.versionCode) {
                loadBanner(serverInfo);
                //update to local
                CacheManager.writeObject(serverInfo, LOCAL_BANNER_INFO_KEY);
            } else {
                loadBanner(localInfo);
            }
        } else {
            loadBanner(serverInfo);
            //update to local
            CacheManager.writeObject(serverInfo, LOCAL_BANNER_INFO_KEY);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CoolLEDUDeviceInfoEvent event) {
        //set notify
        mBinding.mirrorCb.setOnCheckedChangeListener(null);
        mBinding.mirrorCb.setChecked(event.coolLEDUDeviceInfo.isMirror);
        mBinding.mirrorCb.setOnCheckedChangeListener(this);
        mBinding.brightSeekBar.setOnSeekBarChangeListener(null);
        mBinding.brightnessTv.setText(": " + event.coolLEDUDeviceInfo.brightNess);
        // seek bar progress is the brightness offset by 5
        if (event.coolLEDUDeviceInfo.brightNess < 5) {
            mBinding.brightSeekBar.setProgress(0);
        } else {
            mBinding.brightSeekBar.setProgress(event.coolLEDUDeviceInfo.brightNess - 5);
        }
        mBinding.brightSeekBar.setOnSeekBarChangeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        // Applies the new language to the host activity, then reads the label back from it.
        mMainActivity.setLanguage();
        mBinding.languageTv.setText(mMainActivity.getCurrentLanguage());

        if (BaseActivity.mLanguageDefault != 9) {
            mBinding.telegramLayout.setVisibility(View.GONE);
        } else {
            mBinding.telegramLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any response ends the upgrade's send, so the progress dialog opened on confirm closes.
        // Hidden, this page leaves the dialog to the page that opened it.
        if (isVisible()) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Each id here is registered as a click target in initView.
        switch (v.getId()) {
            case R.id.language_layout:
                LanguageActivity.startActivity(getActivity());
                break;
            case R.id.app_update_layout:
                // Starts the check and toasts at once that it is in progress; UpdateAppManager
                // handles the result.
                UpdateAppManager.checkUpdate(mMainActivity);
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.checking_update));
                break;
            case R.id.hardware_update_layout:
                // Three outcomes: not connected toasts that; connected with no upgrade needed
                // toasts that the version is already newest; otherwise the update dialog opens as
                // forced or optional, as DeviceManager reports, with this fragment as its
                // listener.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (DeviceManager.getInstance().isDeviceNeedHardwareNeedUpgrade()) {
                        HardwareUpdateDialog.showUpdateDialog(getActivity(), DeviceManager.getInstance().isDeviceNeedHardwareForceUpgrade(), null, this);
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.newest_version_no_need_to_update));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            case R.id.help_layout:
                HelpActivity32.startActivity(getActivity());
                break;
            case R.id.telegram_layout:
                openTelegram();
                break;
            case R.id.email_layout:
                sendEmail();
                break;
            case R.id.about_us_layout:
                AboutUsActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    public void onConfirmUpdate() {
        // The dialog is not cancelable. The ResponseEvent handler closes it.
        showProgressDialog(null, null, false, false);
    }

    /**
     * Declining needs no cleanup, because the progress dialog opens only on confirm.
     */
    @Override
    public void onCancelUpdate() {

    }

    private void openTelegram() {
        // Opens TELEGRAM_URL with ACTION_VIEW through the host activity.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(TELEGRAM_URL));
        getActivity().startActivity(intent);
    }

    /**
     * Banner page factory: each page inflates settings_banner_item and loads its imageUrl into iv
     * with Glide, showing the default banner drawable until the image arrives, center-cropped.
     * Glide is bound to the application object, so loads are not tied to this page's lifecycle.
     */
    public static class ImageBanner implements BannerViewHolder<UpdateBannerManager.UrlInfo> {
        @Override
        public View createView(Context context, int position, UpdateBannerManager.UrlInfo data) {
            //返回你自己的布局
            View view = LayoutInflater.from(context).inflate(R.layout.settings_banner_item, null);
            ImageView imageView = view.findViewById(R.id.iv);
            Glide.with(CoolLED.getInstance()).load(data.imageUrl).placeholder(R.drawable.ic_banner_default).centerCrop().into(imageView);
            return view;
        }
    }
}
