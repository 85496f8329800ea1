/*
 * Settings tab that shows the connected-panel count, the current language and the app version, and
 * routes row taps to the device drawer, the language list, support e-mail and the about page. It
 * stays subscribed to the event bus from attach to detach. Each time it becomes visible it asks
 * DeviceManager for the panel count. The count and the language label are updated from the events
 * that come back.
 */
package com.dorvevo.led1248.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.SetFragmentBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.tools.VersionUtil;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings tab of the 1248, 536, A and X pages: connected panels (opens the device drawer),
 * language, e-mail to support, about, app version. These panels take no mirror command, and the
 * QQ and Telegram rows have no address, so those rows stay hidden.
 */
public class SetFragment extends BaseFragment implements View.OnClickListener {

    SetFragmentBinding mBinding;

    /**
     * Host activity, cast once in onAttach and cleared in onDetach, so it is only usable between
     * the two.
     */
    MainActivity mMainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered at attach rather than at view creation, so events can arrive while no view
        // exists yet.
        EventAgent.register(this);
        // The host must be a MainActivity, or this cast throws.
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mMainActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = SetFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These rows are hidden each time the view is rebuilt, since every rebuild inflates a
        // fresh layout.
        mBinding.mirrorLayout.setVisibility(View.GONE);
        mBinding.qqLayout.setVisibility(View.GONE);
        mBinding.telegramLayout.setVisibility(View.GONE);
        mBinding.connectLayout.setOnClickListener(this);
        mBinding.languageLayout.setOnClickListener(this);
        mBinding.emailLayout.setOnClickListener(this);
        mBinding.aboutUsLayout.setOnClickListener(this);
        mBinding.versionTv.setText("v: " + VersionUtil.getVersionName(getActivity()));
        // Relies on mMainActivity, which onAttach sets before onViewCreated runs.
        mBinding.currentLanguage.setText(mMainActivity.getCurrentLanguage());
    }

    @Override
    public void onResume() {
        super.onResume();
        // DeviceManager answers with CheckConnectedDeviceEvent.
        EventAgent.post(new DeviceManager.CheckDeviceEvent());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab switched with show and hide gets no onResume, so the count is asked for again
        // whenever it is shown; hiding posts nothing.
        if (!hidden) {
            EventAgent.post(new DeviceManager.CheckDeviceEvent());
        }
    }

    /**
     * Only the four rows given this listener in onViewCreated reach here; the hidden rows have
     * none.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.connect_layout:
                mMainActivity.switchDeviceFragment();
                break;
            case R.id.language_layout:
                LanguageActivity.startActivity(getActivity());
                break;
            case R.id.email_layout:
                sendEmail();
                break;
            case R.id.about_us_layout:
                AboutUsActivity.startActivity(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckConnectedDeviceEvent event) {
        // Before onCreateView the binding is null, so an early answer is dropped; otherwise the
        // label shows the plain number, e.g. "2".
        if (mBinding != null) {
            mBinding.countTv.setText(String.valueOf(event.number));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        // The saved language is re-applied to the host first, so getCurrentLanguage below reads
        // the new choice.
        mMainActivity.setLanguage();
        mBinding.currentLanguage.setText(mMainActivity.getCurrentLanguage());
    }
}
