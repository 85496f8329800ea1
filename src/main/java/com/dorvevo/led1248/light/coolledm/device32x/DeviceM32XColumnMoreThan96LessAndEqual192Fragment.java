/*
 * Shows a device control screen that swaps two child panes inside container_layout: a program list
 * (Program32128Fragment) and a settings pane (Settings32128Fragment). Both panes are added once
 * under their class simple name as tag and are then hidden or shown, so the same instances come
 * back after the view is rebuilt. While attached, the fragment is on the event bus. Flipping the
 * checkbox posts a Device32XSwitchEvent, and each incoming DeviceInfoEvent sets the checkbox back
 * to the device state. The add button opens a program-type dialog whose choice clears the matching
 * data manager and starts the matching editor activity.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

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
import com.dorvevo.led1248.databinding.DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding;
import com.dorvevo.led1248.light.coolledm.ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192;
import com.dorvevo.led1248.light.coolledm.Settings32128Fragment;
import com.dorvevo.led1248.light.coolledm.device16x.Data1696PlusManager;
import com.dorvevo.led1248.light.coolledm.device16x.Graffiti1696PlusActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * 行为32*32x,列为96<x<=192，的控制
 */
public class DeviceM32XColumnMoreThan96LessAndEqual192Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = DeviceM32XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName();

    /**
     * Pane indices for showFragment; any other value hides both panes and shows nothing.
     */
    private static final int CONTENT = 1;
    private static final int SETTING = 2;

    /**
     * Set in onAttach and nulled in onDetach; the click handlers and the dialog callback use it as
     * the host activity.
     */
    MainActivity mMainActivity;
    DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding mBinding;

    /**
     * Reassigned on every showFragment call from the child fragment manager's tag lookup, so it
     * points at the restored instance after recreation rather than a stale one.
     */
    Program32128Fragment program32128Fragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) getActivity();
        // Registration here is paired with unregister in onDetach, so onEvent is delivered only
        // between attach and detach.
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
        EventAgent.unregister(this);
        CLog.i(TAG, "onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned instance is discarded; the call only makes sure the singleton exists.
        TextEmojiManager32128.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared animation singleton is emptied when this screen is destroyed, so data from it
        // does not carry over to the next screen.
        AnimationManager3232.getInstance().clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DeviceM32XColumnMoreThan96LessAndEqual192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    //添加时触发弹框。内容区
    public void showAddProgramDialog() {
        ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.showDialog(getContext(), new ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int programType) {
                // Each choice clears only its own data manager before starting its editor, so a
                // new text or graffiti program starts empty; TEMPLATE starts without clearing
                // anything.
                if (programType == ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.TEXT) {
                    Template32128OneDataManager.getInstance().clear();
                    Template32128OneActivity.start(mMainActivity);
                } else if (programType == ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.GRAFFITI) {
                    // The graffiti canvas is sized from DeviceManager's current column and row
                    // counts.
                    Data1696PlusManager.getInstance().clear();
                    //data传-1表示创建一张新的。
                    Graffiti1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (programType == ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.TEMPLATE) {
                    Template32128Activity.start(mMainActivity);
                }
            }
        });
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
                // Uses the program pane found or created by the most recent showFragment call.
                program32128Fragment.showEdit(true);
            }
        });
        // The fragment itself is the checkbox listener; onEvent removes and reattaches this same
        // listener.
        mBinding.cb.setOnCheckedChangeListener(this);
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids other than the two menu buttons are ignored and leave the current pane
                // as it is.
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
        // Runs on every view creation, so the screen always opens on the content pane.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turns the checked state into switch data with Light32128Utils and posts it as an event;
        // this method does not write to the device directly.
        EventAgent.post(new DeviceManager.Device32XSwitchEvent(Light32128Utils.getSwitchData(isChecked)));
    }

    //开关状态的回显
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        CLog.i(TAG, "onEvent(DeviceManager.DeviceInfoEvent event)>>>" + event.toString());
        // The listener is removed so the programmatic setChecked below does not fire
        // onCheckedChanged, which would post the state back as a new switch event.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The tags looked up here are the same ones used in transaction.add below, so existing
        // panes are found and reused instead of duplicated.
        Fragment settingFragment = fm.findFragmentByTag(Settings32128Fragment.class.getSimpleName());
        program32128Fragment = (Program32128Fragment) fm.findFragmentByTag(Program32128Fragment.class.getSimpleName());
        // Both panes are hidden first, so after the switch at most one of them is visible.
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
        if (program32128Fragment != null) {
            transaction.hide(program32128Fragment);
        }
        switch (index) {
            case CONTENT:
                // Content mode: the top bar is shown and the root fits system windows under a
                // solid status bar colour.
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (program32128Fragment == null) {
                    program32128Fragment = new Program32128Fragment();
                    transaction.add(R.id.container_layout, program32128Fragment, Program32128Fragment.class.getSimpleName());
                } else {
                    transaction.show(program32128Fragment);
                }
                break;
            case SETTING:
                // Settings mode: the top bar is removed and the status bar made translucent, with
                // fitsSystemWindows off so the pane can draw beneath it.
                mBinding.topBarLayout.setVisibility(View.GONE);
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (settingFragment == null) {
                    settingFragment = new Settings32128Fragment();
                    transaction.add(R.id.container_layout, settingFragment, Settings32128Fragment.class.getSimpleName());
                } else {
                    transaction.show(settingFragment);
                }
                break;
        }
        // This commit does not throw if state has already been saved, but the hide or show change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }


}
