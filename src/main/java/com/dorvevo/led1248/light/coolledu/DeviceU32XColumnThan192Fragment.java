/*
 * Drives the device home screen, swapping a program list and a settings page inside a single
 * container according to a radio group. While attached, the fragment is subscribed to the event
 * bus. User changes to the master switch go out as a switch event carrying data built from the
 * checked state. Device-info events set the switch silently so that no event is echoed. The add
 * button and the program list's add callback share one dialog, which clears the shared program
 * data before launching the text or template editor.
 */
package com.dorvevo.led1248.light.coolledu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.DeviceU32XColumnThan192FragmentBinding;
import com.dorvevo.led1248.light.coolledm.device16x.AnimationManager;
import com.dorvevo.led1248.light.coolledm.device16x.AnimationManager1616;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDU;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * 连接的UMode
 * 32*x, 设备首页
 */
public class DeviceU32XColumnThan192Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, ProgramCoolleduFragment.OnAddProgramListener {

    private static final String TAG = DeviceU32XColumnThan192Fragment.class.getSimpleName();

    /**
     * Page codes for showFragment. A value other than these two hides both children and shows
     * none, but the transaction is still committed.
     */
    private static final int CONTENT = 1;

    private static final int SETTING = 4;

    /**
     * Valid only between onAttach and onDetach. The click listeners and the dialog callback
     * dereference it and so assume the fragment is still attached.
     */
    MainActivity mMainActivity;

    /**
     * Refreshed from the child fragment manager on each showFragment call rather than kept as a
     * fixed instance.
     */
    ProgramCoolleduFragment programCoolLEDUFragment;

    DeviceU32XColumnThan192FragmentBinding mBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must be a MainActivity, or the cast throws ClassCastException.
        mMainActivity = (MainActivity) getActivity();

        //在向EventAgent里注册事件
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
        // 在EventAgent里注销事件
        EventAgent.unregister(this);
        CLog.i(TAG, "onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化emoji
        TextEmojiManagerCoolLEDU.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both animation manager singletons are cleared when the fragment itself is destroyed, not
        // when only its view is torn down.
        AnimationManager.getInstance().clear();
        AnimationManager1616.getInstance().clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the root view to the
        // container.
        mBinding = DeviceU32XColumnThan192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the binding inflated in onCreateView, so it runs here.
        initView();
    }

    /**
     * 显示添加节目对话框
     */
    public void showAddProgramDialog() {
        ProgramTypeDialogDeviceUColumnThan192.showDialog(getContext(), new ProgramTypeDialogDeviceUColumnThan192.ProgramTypeChooseListener() {

            @Override
            public void onProgramTypeChoose(int programType) {
                // Only TEXT and TEMPLATE trigger an action; any other type is ignored.
                if (programType == ProgramTypeDialogDeviceUColumnThan192.TEXT) {
                    // Both branches clear the shared program data before starting their editor, so
                    // each editor begins from the same emptied state.
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (programType == ProgramTypeDialogDeviceUColumnThan192.TEMPLATE) {
                    DataCoolleduManager.getInstance().clear();
                    TemplateCoolleduActivity.start(mMainActivity);
                }
            }
        });
    }

    @Override
    public void onAddProgramClick() {
        showAddProgramDialog();
    }

    private void initView() {
        mBinding.deviceIbt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMainActivity.switchDeviceFragment();
            }
        });

        mBinding.addIbt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showAddProgramDialog();
            }
        });

        mBinding.editIbt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the field set by the showFragment(CONTENT) call at the end of initView,
                // which runs before any tap can reach this listener.
                programCoolLEDUFragment.showEdit(true);
            }
        });

        // 整体开关状态
        mBinding.cb.setOnCheckedChangeListener(this);

        // Unknown checked ids leave the current page unchanged.
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.content_btn:
                        showFragment(CONTENT);
                        break;
                    case R.id.setting_btn:
                        showFragment(SETTING);
                        break;
                }
            }
        });

        // Starts on the program list, which also makes sure the program list child exists before
        // the edit button is used.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 整体开关变化
        EventAgent.post(new DeviceManager.CoolLEDUSwitchEvent(CoolledUUtils.getSwitchData(isChecked)));
    }

    /**
     * Delivered on the main thread because the handler updates the check box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        // With the listener removed, setChecked does not trigger onCheckedChanged. For example, a
        // device reporting off while the box is on only unticks the box and posts nothing.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int type) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Finding children by tag lets a child restored after recreation be reused, so no
        // duplicate is added to the container.
        programCoolLEDUFragment = (ProgramCoolleduFragment) manager.findFragmentByTag(ProgramCoolleduFragment.class.getSimpleName());
        Fragment settingsFragment = manager.findFragmentByTag(SettingsCoolleduFragment.class.getSimpleName());

        // All existing children are hidden first, so at most the requested page is visible after
        // the commit.
        if (programCoolLEDUFragment != null)
            transaction.hide(programCoolLEDUFragment);

        if (settingsFragment != null)
            transaction.hide(settingsFragment);

        switch (type) {
            case CONTENT: // 首页
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);

                // The program page fits system windows under a solid status bar. The settings
                // branch turns fitting off and makes the status bar translucent so the settings
                // content can extend beneath it.
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));

                if (programCoolLEDUFragment == null) {
                    programCoolLEDUFragment = new ProgramCoolleduFragment();
                    transaction.add(R.id.container_layout, programCoolLEDUFragment, ProgramCoolleduFragment.class.getSimpleName());
                } else {
                    transaction.show(programCoolLEDUFragment);
                }
                break;

            case SETTING: // 设置
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);

                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);

                if (settingsFragment == null) {
                    settingsFragment = new SettingsCoolleduFragment();
                    transaction.add(R.id.container_layout, settingsFragment, SettingsCoolleduFragment.class.getSimpleName());
                } else {
                    transaction.show(settingsFragment);
                }
                break;
        }

        // Allows the commit after the host's state has been saved instead of throwing
        // IllegalStateException; the page change can then be lost on a state restore.
        transaction.commitAllowingStateLoss();
    }
}
