/*
 * Shows the settings screen for the 32-column LED panels: a mirror switch, a brightness slider, a
 * banner carousel and rows that open help, about, language, update-check and email actions. Device
 * state is read from the DeviceManager statics on creation and on every resume, and from
 * DeviceInfoEvent when the device reports it. User changes go back out as Mirror32SetEvent and
 * Bright32SetEvent posts on EventAgent. Banner data comes from CacheManager, or from a
 * BannerInfoEvent that also refreshes the cache. Listeners are detached around every programmatic
 * update so the screen never echoes the device's own state back as a command.
 */
package com.dorvevo.led1248.light.coolledm;

import android.annotation.SuppressLint;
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
import com.dorvevo.led1248.databinding.Settings32128FragmentBinding;
import com.dorvevo.led1248.light.coolledm.device16x.Settings1696PlusFragment;
import com.dorvevo.led1248.light.coolledm.device16x.UpdateBannerManager;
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

public class Settings32128Fragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = Settings32128Fragment.class.getSimpleName();

    /**
     * CacheManager key under which the last shown BannerInfo is stored and read back on the next
     * start.
     */
    private static final String LOCAL_BANNER_INFO_KEY = "Settings32128Fragment_LOCAL_BANNER_INFO_KEY";

    Settings32128FragmentBinding mBinding;

    /**
     * Set in onAttach and cleared in onDetach. The language row text, the language event handler
     * and the update check all dereference it, so those paths assume the fragment is attached.
     */
    MainActivity mMainActivity;

    private static final String TELEGRAM_URL = "https://t.me/example_channel";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding holds every view used below and is created before onViewCreated runs
        // initView.
        mBinding = Settings32128FragmentBinding.inflate(inflater, container, false);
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
        // Re-reads the DeviceManager statics on each resume, so changes made on other screens
        // appear here.
        updateView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, paired with the unregister in onDetach, so the
        // @Subscribe handlers below only receive events while the fragment is attached.
        EventAgent.register(this);
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mMainActivity = null;
    }

    /**
     * 初始化
     */
    private void initView() {

        if (DeviceManager.isMirror) {
            mBinding.mirrorCb.setChecked(true);
        } else {
            mBinding.mirrorCb.setChecked(false);
        }
        // The listener is attached only after the initial setChecked, so filling in the current
        // state does not post a mirror command.
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        // The label shows the raw brightness even when it is below 5 and the bar is pinned at 0.
        mBinding.brightnessTv.setText(": " + DeviceManager.mBrightNess);

        // seek bar progress is brightness minus 5
        if (DeviceManager.mBrightNess < 5) {
            // The bar range starts at brightness 5. Brightness 20 gives progress 15; brightness 3
            // gives progress 0.
            mBinding.brightSeekBar.setProgress(0);
        } else {
            mBinding.brightSeekBar.setProgress(DeviceManager.mBrightNess - 5);
        }
        // Attached after setProgress so the initial position does not send a brightness command.
        mBinding.brightSeekBar.setOnSeekBarChangeListener(this);

        if (!(BaseActivity.mLanguageDefault == 9)) {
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
        // Relies on mMainActivity, which onAttach assigned before this runs.
        mBinding.languageTv.setText(mMainActivity.getCurrentLanguage());
        // Shows a cached banner right away, or asks UpdateBannerManager to fetch one when nothing
        // is cached yet.
        updateBannerInfo();
    }

    /**
     * 刷新
     */
    private void updateView() {
        // setChecked fires onCheckedChanged, so the listener is removed first; otherwise
        // refreshing from device state would post a Mirror32SetEvent back to the device.
        mBinding.mirrorCb.setOnCheckedChangeListener(null);
        if (DeviceManager.isMirror) {
            mBinding.mirrorCb.setChecked(true);
        } else {
            mBinding.mirrorCb.setChecked(false);
        }
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        // setProgress calls onProgressChanged even when the change is not from the user, which
        // would post a Bright32SetEvent; the listener is detached for the update and reattached
        // afterwards.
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
        // Every toggle, whether by the user or not, posts a command that Light32128Utils builds
        // from the new state. That is why programmatic updates detach this listener.
        EventAgent.post(new DeviceManager.Mirror32SetEvent(Light32128Utils.getSetMirror(isChecked)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Undoes the offset of 5 applied when the bar is set: progress 0 sends 5, progress 15
        // sends 20. This runs for every step of a drag, because the tracking callbacks below do
        // nothing.
        int rightProgress = progress + 5;

        mBinding.brightnessTv.setText(": " + rightProgress);

        EventAgent.post(new DeviceManager.Bright32SetEvent(Light32128Utils.getSetBrightness(rightProgress)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 加载banner图信息
     */
    private void updateBannerInfo() {
        // Returns null when nothing has been cached under the key yet, for example on the first
        // run.
        UpdateBannerManager.BannerInfo bannerInfo = (UpdateBannerManager.BannerInfo) CacheManager.readObject(LOCAL_BANNER_INFO_KEY);
        if (bannerInfo == null) {
            // Nothing is shown on this path. A banner is displayed once a BannerInfoEvent reaches
            // the handler below, which also caches it.
            UpdateBannerManager.getInstance().checkDownLoadUpdateFile();
        } else {
            CLog.i(TAG, "updateBannerInfo>>>" + bannerInfo.toString());
            loadBanner(bannerInfo);
        }
    }

    /**
     * 加载banner图
     */
    private void loadBanner(UpdateBannerManager.BannerInfo bannerInfo) {
        // Swaps the default image view for the carousel, which then pages through every UrlInfo of
        // the given info.
        mBinding.banner.setVisibility(View.VISIBLE);
        mBinding.iv.setVisibility(View.GONE);
        final List<UpdateBannerManager.UrlInfo> urls = bannerInfo.urls;
        // Pages are built by the ImageBanner holder of Settings1696PlusFragment, not by the nested
        // class in this file.
        mBinding.banner.setPages(urls, new Settings1696PlusFragment.ImageBanner());
        // Pages change only by swiping (no auto play), and swiping wraps from the last page to the
        // first.
        mBinding.banner.setAutoPlay(false).setLoop(true).setBannerAnimation(Transformer.Scale).start();
        mBinding.banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                // The click position indexes the same urls list that was given to setPages,
                // captured as final for this listener.
                UpdateBannerManager.UrlInfo urlInfo = urls.get(position);
                // Pages without a redirect URL ignore clicks. The others open the URL with
                // ACTION_VIEW in whatever app handles it.
                if (!TextUtils.isEmpty(urlInfo.redirectUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlInfo.redirectUrl));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * image 加载
     */
    public static class ImageBanner implements BannerViewHolder<UpdateBannerManager.UrlInfo> {

        @SuppressLint("InflateParams")
        @Override
        public View createView(Context context, int position, UpdateBannerManager.UrlInfo data) {
            // Inflated with no parent because the banner attaches the returned view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.settings_banner_item, null);

            ImageView imageView = view.findViewById(R.id.iv);
            // The placeholder shows until the image at imageUrl loads. Glide is bound to the
            // CoolLED instance rather than to this holder's context.
            Glide.with(CoolLED.getInstance()).load(data.imageUrl).placeholder(R.drawable.ic_banner_default).centerCrop().into(imageView);

            return view;
        }
    }

    /**
     * 更新banner 图片信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBannerManager.BannerInfoEvent event) {
        UpdateBannerManager.BannerInfo bannerInfo = event.bannerInfo;
        // The cached copy decides whether the incoming info replaces it.
        final UpdateBannerManager.BannerInfo LOCAL_BANNER_INFO_LOCAL = (UpdateBannerManager.BannerInfo) CacheManager.readObject(LOCAL_BANNER_INFO_KEY);
        if (LOCAL_BANNER_INFO_LOCAL != null) {
            // only replace the cached banner when the new one is newer
            if (LOCAL_BANNER_INFO_LOCAL.versionCode < bannerInfo.versionCode) {
                // Cached version 3 and incoming 4: the incoming banner is shown and overwrites the
                // cache.
                loadBanner(bannerInfo);
                CacheManager.writeObject(bannerInfo, LOCAL_BANNER_INFO_KEY);
            } else {
                // An equal or lower incoming version keeps the cached banner. Cached 4 and
                // incoming 4 shows the cached one.
                loadBanner(LOCAL_BANNER_INFO_LOCAL);
            }
        } else {
            // With no cache, the incoming banner is shown and becomes the cached copy.
            loadBanner(bannerInfo);
            CacheManager.writeObject(bannerInfo, LOCAL_BANNER_INFO_KEY);
        }

    }

    /**
     * 设备信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        // Same refresh as updateView, but the values come from the device's reported device32Info
        // instead of the DeviceManager statics. The listeners are detached so the reported state
        // is not sent back.
        mBinding.mirrorCb.setOnCheckedChangeListener(null);
        mBinding.mirrorCb.setChecked(event.device32Info.isMirror);
        mBinding.mirrorCb.setOnCheckedChangeListener(this);

        mBinding.brightSeekBar.setOnSeekBarChangeListener(null);
        mBinding.brightnessTv.setText(": " + event.device32Info.brightNess);
        if (event.device32Info.brightNess < 5) {
            mBinding.brightSeekBar.setProgress(0);
        } else {
            // Same offset of 5 as in initView: a reported brightness of 12 puts the bar at 7.
            mBinding.brightSeekBar.setProgress(event.device32Info.brightNess - 5);
        }
        mBinding.brightSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * 更换语言更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        // Reapplies the language on the activity before the label reads the current language name.
        mMainActivity.setLanguage();
        mBinding.languageTv.setText(mMainActivity.getCurrentLanguage());

        if (!(BaseActivity.mLanguageDefault == 9)) {
            mBinding.telegramLayout.setVisibility(View.GONE);
        } else {
            mBinding.telegramLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Rows are told apart by view id. An id not listed here, including the hardware update row
        // that shares this listener, falls to default and does nothing.
        switch (view.getId()) {
            case R.id.about_us_layout:
                //关于我们
                AboutUsActivity.startActivity(getActivity());
                break;
            case R.id.email_layout:
                //发送邮件
                sendEmail();
                break;
            case R.id.help_layout:
                //帮助中心
                HelpActivity32.startActivity(getActivity());
                break;
            case R.id.language_layout:
                //跳转到语言选择页面
                LanguageActivity.startActivity(getActivity());
                break;
            case R.id.telegram_layout:
                //打开telegram
                openTelegram();
                break;
            case R.id.app_update_layout:
                // The toast shows right after the check is started, without waiting for its
                // result.
                UpdateAppManager.checkUpdate(mMainActivity);
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.checking_update));
                break;
            default:
                break;
        }
    }

    /**
     * 打开telegram
     */
    private void openTelegram() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(TELEGRAM_URL));
        // Needs getActivity() to be non-null, which holds while the fragment is attached.
        getActivity().startActivity(intent);
    }

}
