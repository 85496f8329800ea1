/*
 * A settings screen for a connected LED device. The mirror toggle and brightness slider post their
 * values as events, and the other rows open help, about, language, email, app update and hardware
 * update. A banner carousel is loaded from a cached copy or from a newer downloaded one. The
 * fragment registers on the event bus in onAttach and unregisters in onDetach. Controls are filled
 * from DeviceManager's static state in initView, in onResume and on connect events, with their
 * listeners detached during each refresh so the refresh itself posts no commands. Device replies
 * to sends and upgrade results arrive as events that drive toasts and the progress dialog.
 */
package com.dorvevo.led1248.light.coolledu;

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

import com.bumptech.glide.Glide;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.SettingsCoolleduFragmentBinding;
import com.dorvevo.led1248.light.HardwareUpdateDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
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

public class SettingsCoolleduFragment extends BaseFragment implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener,
        HardwareUpdateDialog.UpdateListener {

    private static final String TAG = "SettingsCoolleduFragment";
    private static final String TELEGRAM_URL = "https://t.me/example_channel";
    /**
     * This is the cache key for the last banner info shown; its versionCode decides whether a
     * downloaded banner replaces it.
     */
    private static final String LOCAL_BANNER_INFO_KEY = "SettingsCoolleduFragment_LOCAL_BANNER_INFO_KEY";

    SettingsCoolleduFragmentBinding mBinding;

    /**
     * This is set in onAttach by casting the host activity, so the fragment must live in a
     * MainActivity. It is cleared on detach.
     */
    MainActivity mMainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = SettingsCoolleduFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is paired with unregister in onDetach, so subscriptions last for the whole
        // attachment.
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
        if (DeviceManager.isMirror) {
            mBinding.mirrorCb.setChecked(true);
        } else {
            mBinding.mirrorCb.setChecked(false);
        }
        // The listener is attached only after the saved state is set, so that initial setChecked
        // posts no mirror event.
        mBinding.mirrorCb.setOnCheckedChangeListener(this);
        mBinding.brightnessTv.setText(": " + DeviceManager.mBrightNess);
        // Slider progress 0 stands for brightness 5, so brightness 12 shows as progress 7. Any
        // brightness below 5 clamps to progress 0.
        if (DeviceManager.mBrightNess < 5) {
            mBinding.brightSeekBar.setProgress(0);
        } else {
            mBinding.brightSeekBar.setProgress(DeviceManager.mBrightNess - 5);
        }
        // As with the checkbox, attaching the listener after setProgress keeps the initial value
        // from being sent back.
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
        mBinding.versionTv.setText("v: " + VersionUtil.getVersionName((getActivity())));
        mBinding.appUpdateLayout.setOnClickListener(this);
        mBinding.hardwareUpdateLayout.setOnClickListener(this);
        mBinding.languageLayout.setOnClickListener(this);
        // This relies on mMainActivity, which onAttach sets before onViewCreated runs.
        mBinding.languageTv.setText(mMainActivity.getCurrentLanguage());

        // The upgrade badge shows only when a device is connected and reports that it needs a
        // hardware upgrade; in every other case it is hidden.
        if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
            if (DeviceManager.getInstance().isDeviceNeedHardwareNeedUpgrade()) {
                mBinding.hardwareNoticeIv.setVisibility(View.VISIBLE);
            } else {
                mBinding.hardwareNoticeIv.setVisibility(View.GONE);
            }
        } else {
            mBinding.hardwareNoticeIv.setVisibility(View.GONE);
        }
        updateBannerInfo();
    }

    private void updateView() {
        // The listener is removed first so that resyncing from DeviceManager does not echo a
        // mirror command back out; it is restored right after.
        mBinding.mirrorCb.setOnCheckedChangeListener(null);
        if (DeviceManager.isMirror) {
            mBinding.mirrorCb.setChecked(true);
        } else {
            mBinding.mirrorCb.setChecked(false);
        }
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        // The same detach-and-restore applies here, since setProgress would otherwise trigger
        // onProgressChanged and post a brightness event.
        mBinding.brightSeekBar.setOnSeekBarChangeListener(null);
        mBinding.brightnessTv.setText(": " + DeviceManager.mBrightNess);
        if (DeviceManager.mBrightNess < 5) {
            mBinding.brightSeekBar.setProgress(0);
        } else {
            mBinding.brightSeekBar.setProgress(DeviceManager.mBrightNess - 5);
        }
        mBinding.brightSeekBar.setOnSeekBarChangeListener(this);

        if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
            if (DeviceManager.getInstance().isDeviceNeedHardwareNeedUpgrade()) {
                mBinding.hardwareNoticeIv.setVisibility(View.VISIBLE);
            } else {
                mBinding.hardwareNoticeIv.setVisibility(View.GONE);
            }
        } else {
            mBinding.hardwareNoticeIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each user toggle posts an event carrying the value that CoolledUUtils.getSetMirror
        // builds from the checked state.
        EventAgent.post(new DeviceManager.MirrorCoolLEDUSetEvent(CoolledUUtils.getSetMirror(isChecked)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // the seek bar starts at brightness 5
        mBinding.brightnessTv.setText(": " + (progress + 5));
        // This fires on every progress step while dragging, so one drag posts one brightness event
        // per step. For example, progress 0 sends brightness 5 and progress 20 sends 25.
        EventAgent.post(new DeviceManager.BrightCoolLEDUSetEvent(CoolledUUtils.getSetBrightness(progress + 5)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.telegram_layout:
                openTelegram();
                break;
            case R.id.about_us_layout:
                AboutUsActivity.startActivity(getActivity());
                break;
            case R.id.email_layout:
                sendEmail();
                break;
            case R.id.language_layout:
                LanguageActivity.startActivity(getActivity());
                break;
            case R.id.app_update_layout:
                // The toast is shown right after starting the check, without waiting for its
                // result.
                UpdateAppManager.checkUpdate(mMainActivity);
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.checking_update));
                break;
            case R.id.hardware_update_layout:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (DeviceManager.getInstance().isDeviceNeedHardwareNeedUpgrade()) {
                        // This passes whether the upgrade is forced, and passes this fragment as
                        // the listener for confirm and cancel.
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
        }

    }

    private void openTelegram() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(TELEGRAM_URL));
        getActivity().startActivity(intent);

    }

    /**
     * A cached banner is shown at once. With no cache, a download check is started and its result
     * arrives later through the BannerInfoEvent handler.
     */
    private void updateBannerInfo() {

        UpdateBannerManager.BannerInfo localBannerInfo =
                (UpdateBannerManager.BannerInfo) CacheManager.readObject(LOCAL_BANNER_INFO_KEY);
        if (null == localBannerInfo) {
            UpdateBannerManager.getInstance().checkDownLoadUpdateFile();
        } else {

            CLog.i(TAG, "updateBannerInfo>>>" + localBannerInfo.toString());

            loadBanner(localBannerInfo);
        }
    }

    private void loadBanner(UpdateBannerManager.BannerInfo bannerInfo) {
        // This shows the carousel and hides the static image iv.
        mBinding.banner.setVisibility(View.VISIBLE);
        mBinding.iv.setVisibility(View.GONE);
        List<UpdateBannerManager.UrlInfo> urls = bannerInfo.urls;
        mBinding.banner.setPages(urls, new Settings1696PlusFragment.ImageBanner());
        // Pages do not advance on their own; they loop, with a scale transition.
        mBinding.banner.setAutoPlay(false).setLoop(true).setBannerAnimation(Transformer.Scale).start();
        mBinding.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List data, int position) {
                // The position indexes the same urls list given to setPages. A page without a
                // redirect URL does nothing when tapped.
                UpdateBannerManager.UrlInfo urlInfo = urls.get(position);
                if (!TextUtils.isEmpty(urlInfo.redirectUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(urlInfo.redirectUrl));
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UpdateBannerManager.BannerInfoEvent event) {
        UpdateBannerManager.BannerInfo bannerInfo = event.bannerInfo;
        UpdateBannerManager.BannerInfo localBannerInfo =
                (UpdateBannerManager.BannerInfo) CacheManager.readObject(LOCAL_BANNER_INFO_KEY);
        if (null != localBannerInfo) {
            if (localBannerInfo.versionCode < bannerInfo.versionCode) {
                loadBanner(bannerInfo);
                CacheManager.writeObject(bannerInfo, LOCAL_BANNER_INFO_KEY);
            } else {
                loadBanner(localBannerInfo);
            }
        } else {
            loadBanner(bannerInfo);
            CacheManager.writeObject(bannerInfo, LOCAL_BANNER_INFO_KEY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.CoolLEDUDeviceInfoEvent event) {
        mBinding.mirrorCb.setOnCheckedChangeListener(null);
        mBinding.mirrorCb.setChecked(event.coolLEDUDeviceInfo.isMirror);
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        mBinding.brightSeekBar.setOnSeekBarChangeListener(null);
        mBinding.brightnessTv.setText(": " + event.coolLEDUDeviceInfo.brightNess);
        mBinding.brightSeekBar.setProgress(Math.max(0, event.coolLEDUDeviceInfo.brightNess - 5));
        mBinding.brightSeekBar.setOnSeekBarChangeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.BleDeviceConnectEvent event) {
        CLog.i(TAG, "onEvent(final BleService.BleDeviceConnectEvent event)>>>" + event.toString());
        // Any connect or disconnect re-reads DeviceManager, which also refreshes the upgrade
        // badge.
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        // The activity reapplies the language before its name is read back into languageTv.
        mMainActivity.setLanguage();
        mBinding.languageTv.setText(mMainActivity.getCurrentLanguage());
        if (BaseActivity.mLanguageDefault != 9) {
            mBinding.telegramLayout.setVisibility(View.GONE);
        } else {
            mBinding.telegramLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Only while the fragment is visible, progressTwo is forwarded to the inherited sending
        // method.
        if (isVisible()) {
            sending(null, event.progressTwo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CoolleduOTAUpgradeResultEvent event) {
        if (isVisible()) {
            // Response 1 shows a success toast and 2 a failure toast; any other code is ignored.
            if (event.response == 1) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.upgrade_success));
            } else if (event.response == 2) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.upgrade_failed));
            }
        }
    }

    /**
     * This holds the notice opened for response 8, so the delayed cleanup can close it.
     */
    NoticeDialog mNoticeDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        if (isVisible()) {
            // Code 1 reports failure, 2 reports failure plus a not-connected toast, 3 reports
            // success, and 8 opens a notice. Other codes only schedule the cleanup below.
            if (event.response == 1) {
                sendFailed();
            } else if (event.response == 2) {
                sendFailed();
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == 3) {
                sendSuccess();
            } else if (event.response == 8) {
                mNoticeDialog = NoticeDialog.showDialog(getContext(), R.string.device_connected_but_closed, false, true);
            }

            // Every response handled while visible, whatever its code, schedules a cleanup 1500 ms
            // later. It closes the notice if it is showing, clears the field, and dismisses the
            // progress dialog.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mNoticeDialog) {
                        if (mNoticeDialog.isShowing()) {
                            mNoticeDialog.dismiss();

                        }
                        mNoticeDialog = null;
                    }

                    dismissProgressDialog();
                }
            }, 1500);

        }

    }

    @Override
    public void onConfirmUpdate() {
        // This opens the progress dialog that the delayed cleanup in the ResponseEvent handler
        // later dismisses.
        showProgressDialog(null, null, false, false);
    }

    @Override
    public void onCancelUpdate() {

    }

    /**
     * Each banner item's imageUrl is loaded into a centre-cropped ImageView, with a default
     * drawable shown until it arrives. Glide is bound to the application object, not to the
     * fragment.
     */
    public static class ImageBanner implements BannerViewHolder<UpdateBannerManager.UrlInfo> {

        @Override
        public View createView(Context context, int position, UpdateBannerManager.UrlInfo data) {
            View view = LayoutInflater.from(context).inflate(R.layout.settings_banner_item, null);
            ImageView iv = view.findViewById(R.id.iv);
            Glide.with(CoolLED.getInstance())
                    .load(data.imageUrl)
                    .placeholder(R.drawable.ic_banner_default)
                    .centerCrop()
                    .into(iv);
            return view;
        }
    }
}
