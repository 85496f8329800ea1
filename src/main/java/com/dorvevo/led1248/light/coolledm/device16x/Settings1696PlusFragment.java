/*
 * Runs the settings screen: a mirror checkbox, a brightness seek bar, entries that open help,
 * about, language and app-update screens, and a carousel of remote banner images. The controls are
 * filled from DeviceManager's static fields when the view is built and again on every resume, and
 * later from DeviceManager.DeviceInfoEvent. User changes are not sent from here; they are posted
 * through EventAgent as set events. Banner data comes from a CacheManager entry; if there is none,
 * a download is requested and its result arrives as a BannerInfoEvent. The fragment is registered
 * for events from onAttach to onDetach, and its host activity must be a MainActivity.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.led1248.databinding.Settings1696PlusFragmentBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light32128Utils;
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

public class Settings1696PlusFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Cache key under which the last accepted banner info is stored between runs.
     */
    private static final String LOCAL_BANNER_INFO_KEY = "Settings1696PlusFragment_LOCAL_BANNER_INFO_KEY";

    Settings1696PlusFragmentBinding mBinding;

    private static final String TELEGRAM_URL = "https://t.me/SampleChannel";

    private static final String TAG = Settings1696PlusFragment.class.getSimpleName();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = Settings1696PlusFragmentBinding.inflate(inflater, container, false);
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

    /**
     * Host activity, set in onAttach and cleared in onDetach. initView and the language handler
     * rely on it being non-null.
     */
    MainActivity mMainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mMainActivity = null;
    }

    /**
     * The checkbox value is set before its listener is attached, so restoring saved state does not
     * post a mirror command. Brightness maps to seek progress as brightness minus 5, floored at 0:
     * a brightness of 20 gives progress 15, and 3 gives progress 0.
     */
    private void initView() {

        if (DeviceManager.isMirror) {
            mBinding.mirrorCb.setChecked(true);
        } else {
            mBinding.mirrorCb.setChecked(false);
        }
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        mBinding.brightnessTv.setText(": " + DeviceManager.mBrightNess);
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
        // Depends on onAttach having run first, which the fragment lifecycle ensures before
        // onViewCreated.
        mBinding.languageTv.setText(mMainActivity.getCurrentLanguage());

        updateBannerInfo();
    }

    /**
     * Runs on every resume to pick up changes made elsewhere. Both listeners are removed while the
     * values are set; otherwise setProgress would call onProgressChanged and post a brightness
     * event that only echoes the current value.
     */
    private void updateView(){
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


    private void openTelegram() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(TELEGRAM_URL));
        getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.telegram_layout:
                openTelegram();
                break;
            case R.id.email_layout:
                sendEmail();
                break;
            case R.id.help_layout:
                HelpActivity32.startActivity(getActivity());
                break;
            case R.id.about_us_layout:
                AboutUsActivity.startActivity(getActivity());
                break;
            case R.id.app_update_layout:
                // The toast is shown right away, before the update check has produced any result.
                UpdateAppManager.checkUpdate(mMainActivity);
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.checking_update));
                break;
            case R.id.language_layout:
                LanguageActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sends the new checkbox state as a device command event, using Light32128Utils to convert
        // it; no reply is awaited here.
        EventAgent.post(new DeviceManager.Mirror32SetEvent(Light32128Utils.getSetMirror(isChecked)));
    }

    /**
     * Fires for programmatic changes as well as drags, since fromUser is not checked, and posts
     * one event per step while dragging. Progress 0 is shown and sent as 5, so 5 is the lowest
     * brightness the bar can request.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mBinding.brightnessTv.setText(": " + (progress + 5));
        EventAgent.post(new DeviceManager.Bright32SetEvent(Light32128Utils.getSetBrightness(progress + 5)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * With a cached copy, it shows the cache and does not ask for a download. Without one, it
     * starts the download and the banner appears only when BannerInfoEvent arrives.
     */
    private void updateBannerInfo() {
        UpdateBannerManager.BannerInfo localBannerInfo = (UpdateBannerManager.BannerInfo) CacheManager.readObject(LOCAL_BANNER_INFO_KEY);
        if (localBannerInfo == null) {
            UpdateBannerManager.getInstance().checkDownLoadUpdateFile();
        } else {
            CLog.i(TAG, "updateBannerInfo>>>" + localBannerInfo.toString());
            loadBanner(localBannerInfo);
        }
    }


    /**
     * Swaps the static image for the carousel. The final urls list is the same list given to
     * setPages, so a click position indexes it directly; an empty redirectUrl makes the click do
     * nothing.
     */
    private void loadBanner(UpdateBannerManager.BannerInfo bannerInfo) {
        mBinding.banner.setVisibility(View.VISIBLE);
        mBinding.iv.setVisibility(View.GONE);
        final List<UpdateBannerManager.UrlInfo> urls = bannerInfo.urls;
        mBinding.banner.setPages(urls, new ImageBanner());
        mBinding.banner.setAutoPlay(false).setLoop(true).setBannerAnimation(Transformer.Scale).start();
        mBinding.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                UpdateBannerManager.UrlInfo urlInfo = urls.get(position);
                if (!TextUtils.isEmpty(urlInfo.redirectUrl)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlInfo.redirectUrl));
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Keeps whichever info has the higher versionCode: with a cached 3 and a downloaded 4, the
     * downloaded data is shown and cached, while with equal codes the cached copy is kept. The
     * banner is reloaded in every branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBannerManager.BannerInfoEvent bannerInfoEvent) {
        UpdateBannerManager.BannerInfo httpBannerInfo = bannerInfoEvent.bannerInfo;
        UpdateBannerManager.BannerInfo localBannerInfo = (UpdateBannerManager.BannerInfo) CacheManager.readObject(LOCAL_BANNER_INFO_KEY);
        if (localBannerInfo != null) {
            if (localBannerInfo.versionCode < httpBannerInfo.versionCode) {
                //需要更新广告栏数据
                loadBanner(httpBannerInfo);
                CacheManager.writeObject(httpBannerInfo, LOCAL_BANNER_INFO_KEY);
            } else {
                loadBanner(localBannerInfo);
            }
        } else {
            //没有广告栏数据
            loadBanner(httpBannerInfo);
            CacheManager.writeObject(httpBannerInfo, LOCAL_BANNER_INFO_KEY);
        }
    }


    /**
     * Shows what the device reports, using the same detach, set and reattach order as updateView
     * so that no set event is echoed back. The label shows the raw value while the bar is clamped:
     * a reported 3 shows ": 3" with progress 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent deviceInfoEvent) {
        mBinding.mirrorCb.setOnCheckedChangeListener(null);
        mBinding.mirrorCb.setChecked(deviceInfoEvent.device32Info.isMirror);
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        mBinding.brightSeekBar.setOnSeekBarChangeListener(null);
        mBinding.brightnessTv.setText(": " + deviceInfoEvent.device32Info.brightNess);
        mBinding.brightSeekBar.setProgress(Math.max(0, deviceInfoEvent.device32Info.brightNess - 5));
        mBinding.brightSeekBar.setOnSeekBarChangeListener(this);
    }


    /**
     * The host applies the new language first, so that getCurrentLanguage returns the updated name
     * for the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent changeLanguageEvent) {
        mMainActivity.setLanguage();
        mBinding.languageTv.setText(mMainActivity.getCurrentLanguage());

        if (BaseActivity.mLanguageDefault != 9) {
            mBinding.telegramLayout.setVisibility(View.GONE);
        } else {
            mBinding.telegramLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Builds one carousel page per UrlInfo, loading imageUrl through Glide. It shows
     * ic_banner_default until the image arrives and center-crops the result to fill the view.
     */
    public static class ImageBanner implements BannerViewHolder<UpdateBannerManager.UrlInfo> {

        @Override
        public View createView(Context context, int position, UpdateBannerManager.UrlInfo bannerInfo) {
            View view = LayoutInflater.from(context).inflate(R.layout.settings_banner_item, null);
            ImageView imageView = view.findViewById(R.id.iv);
            Glide.with(CoolLED.getInstance())
                    .load(bannerInfo.imageUrl)
                    .placeholder(R.drawable.ic_banner_default)
                    .centerCrop()
                    .into(imageView);
            return view;
        }
    }


}
