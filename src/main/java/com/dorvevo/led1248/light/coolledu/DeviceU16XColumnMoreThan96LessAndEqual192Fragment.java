/*
 * Hosts a two-tab device screen: a radio menu swaps a program list and a settings pane inside
 * container_layout, and a top bar carries device switching, add, edit and an on/off checkbox.
 * showFragment is the single path for tab changes. It looks up existing child fragments by
 * class-name tag, hides both, then adds or shows the chosen one and adjusts the top bar and status
 * bar to match. The checkbox and the event bus form a loop: user toggles post a switch event, and
 * incoming DeviceInfoEvent sets the checkbox with its listener detached so nothing is posted back.
 * initView runs once the binding exists and opens the content tab first.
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
import com.dorvevo.led1248.databinding.DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding;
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
 * Implements the child list's add callback by routing it to showAddProgramDialog, the same path
 * the top bar's add button takes.
 */
public class DeviceU16XColumnMoreThan96LessAndEqual192Fragment extends BaseFragment implements
        CompoundButton.OnCheckedChangeListener, ProgramCoolleduFragment.OnAddProgramListener {

    /**
     * Created in onCreateView and not cleared in this class, so every method that touches views
     * assumes onCreateView has already run.
     */
    DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding mBinding;

    /**
     * These are used only as switch keys in showFragment; any other value hides both panes and
     * shows nothing.
     */
    private static final int CONTENT = 1;
    private static final int SETTING = 4;
    /**
     * Cast from the host in onAttach and nulled in onDetach; the host must be a MainActivity or
     * onAttach throws ClassCastException.
     */
    MainActivity mMainActivity;
    private static final String TAG = DeviceU16XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName();// 获取打印标记
    /**
     * Reassigned from the child fragment manager on every showFragment call, so after recreation
     * it refers to the restored child; the edit button reads it.
     */
    ProgramCoolleduFragment programCoolLEDUFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) getActivity();
        // Registered here and unregistered in onDetach, so DeviceInfoEvent is delivered only while
        // this fragment is attached.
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
        // Called only for its side effect; the returned instance is discarded.
        TextEmojiManagerCoolLEDU.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both managers are reached through getInstance rather than owned by this fragment, so
        // their contents would outlive it unless cleared here.
        AnimationManager.getInstance().clear();  // 清空动画缓存
        AnimationManager1616.getInstance().clear();  // 清空动画缓存
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        mBinding = DeviceU16XColumnMoreThan96LessAndEqual192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void showAddProgramDialog() {
        // The chooser reports the picked type through this callback; any type other than TEXT or
        // TEMPLATE does nothing.
        ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.showDialog(getContext(),new ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int type) {
                if (type == ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.TEXT) {
                    // The data manager is cleared in both branches before an editor starts, so
                    // each new program begins from whatever state clear() leaves.
                    DataCoolleduManager.getInstance().clear();
                    // -1 and the current device column and row counts are passed to the text
                    // editor unchanged.
                    TextProgramCoolleduActivity.start(mMainActivity,
                            -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (type == ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.TEMPLATE) {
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
                // programCoolLEDUFragment is assigned by showFragment(CONTENT), which initView
                // runs before any click can arrive.
                programCoolLEDUFragment.showEdit(true);
            }
        });

        // The fragment itself is the listener, which lets onEvent remove and restore it by
        // reference.
        mBinding.cb.setOnCheckedChangeListener(this);

        // Ids other than content_btn and setting_btn are ignored, leaving the current pane in
        // place.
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


        // Opens the content tab directly, because attaching the listener does not fire it for the
        // group's current selection.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Converts the new checked state to switch data via CoolledUUtils and broadcasts it on the
        // event bus.
        EventAgent.post(new DeviceManager.CoolLEDUSwitchEvent(CoolledUUtils.getSwitchData(isChecked)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        // Without removing the listener, setChecked would fire onCheckedChanged and post a switch
        // event that echoes the device's own state back to it.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int id) {

        // Child fragments are found by class simple-name tag on each call, so ones restored by the
        // manager after recreation are reused instead of added a second time.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        programCoolLEDUFragment = (ProgramCoolleduFragment) fm.findFragmentByTag(ProgramCoolleduFragment.class.getSimpleName());//查找具有给定标识的 Fragment。
        Fragment settings = fm.findFragmentByTag(SettingsCoolleduFragment.class.getSimpleName());

        // Hiding both panes first ensures at most one is visible after the commit.
        if (programCoolLEDUFragment != null)
            ft.hide(programCoolLEDUFragment);
        if (settings != null)
            ft.hide(settings);

        switch (id) {
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                //占位全面屏的状态栏
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (programCoolLEDUFragment == null) {
                    programCoolLEDUFragment = new ProgramCoolleduFragment();
                    // Adding with the class-name tag is what lets the lookups above find this
                    // instance on later calls.
                    ft.add(R.id.container_layout, programCoolLEDUFragment,
                            ProgramCoolleduFragment.class.getSimpleName());

                } else {
                    ft.show(programCoolLEDUFragment);
                }
                break;
            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (settings == null) {
                    ft.add(R.id.container_layout, new SettingsCoolleduFragment(),
                            SettingsCoolleduFragment.class.getSimpleName());
                } else {
                    ft.show(settings);
                }
                break;
        }
        // commitAllowingStateLoss runs the transaction even after the host has saved its state, at
        // the cost that this change may be absent when state is restored.
        ft.commitAllowingStateLoss();
    }

}
