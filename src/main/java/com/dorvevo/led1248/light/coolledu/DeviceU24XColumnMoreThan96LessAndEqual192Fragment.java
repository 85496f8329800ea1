/*
 * Hosts a device screen with two tabs, the program list and settings, shown one at a time in a
 * single child container and chosen through a radio group. The screen also has a power checkbox
 * and buttons to add a program, edit programs and return to device selection. showFragment looks
 * up both children by tags equal to their simple class names, hides whichever exist, then adds the
 * chosen one the first time or shows it again later. The checkbox posts a switch event through
 * EventAgent, and DeviceInfoEvent updates it silently. The add dialog offers only text and
 * template programs.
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
import com.dorvevo.led1248.databinding.DeviceU24XColumnMoreThan96LessAndEqual192FragmentBinding;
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
 * description: U24XColumn(<=192)
 */
public class DeviceU24XColumnMoreThan96LessAndEqual192Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
                                                        ProgramCoolleduFragment.OnAddProgramListener{
    /**
     * Only two tab keys are defined; their values just need to differ for the switch in
     * showFragment.
     */
    private static final int CONTENT = 1;
    private static final int SETTING = 4;

    private static final String TAG = DeviceU24XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName();

    /**
     * Assigned in onCreateView and read by initView, onEvent and every listener.
     */
    DeviceU24XColumnMoreThan96LessAndEqual192FragmentBinding mBinding;
    /**
     * Set in onAttach and nulled in onDetach; used to start program screens and to return to
     * device selection.
     */
    MainActivity mMainActivity;
    /**
     * Re-read from the child fragment manager on every showFragment call, so it tracks the
     * instance held under its tag; the edit button calls into it.
     */
    ProgramCoolleduFragment programCoolLEDUFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a MainActivity.
        mMainActivity = (MainActivity) getActivity();

        // Matched by the unregister in onDetach, so onEvent runs only while attached.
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
        // The result is discarded; only the call itself matters.
        TextEmojiManagerCoolLEDU.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both animation manager singletons when this screen is destroyed.
        AnimationManager.getInstance().clear();
        AnimationManager1616.getInstance().clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DeviceU24XColumnMoreThan96LessAndEqual192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Both choices clear DataCoolleduManager first so the new screen starts without old program
     * data. The text editor also receives -1 and the device column and row counts. Any other value
     * does nothing.
     */
    public void showAddProgramDialog() {
        ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.showDialog(getContext(), new ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int i) {
                if(i == ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.TEXT) {
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if(i == ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.TEMPLATE) {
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

    private void initView(){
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
                // Valid because initView ends with showFragment(CONTENT), which assigns this
                // field; the button is hidden on the settings tab.
                programCoolLEDUFragment.showEdit(true);
            }
        });
        mBinding.cb.setOnCheckedChangeListener(this);
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids other than the two tab buttons are ignored.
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
        // Builds the program list on first view creation.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Broadcasts the new on/off state, converted by CoolledUUtils, as a CoolLEDUSwitchEvent.
        EventAgent.post(new DeviceManager.CoolLEDUSwitchEvent(CoolledUUtils.getSwitchData(isChecked)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent deviceInfoEvent) {
        // Removing the listener stops a device-reported state from being posted back as a new
        // switch event.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(deviceInfoEvent.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The tags must match those used in ft.add below, or each switch would add a duplicate
        // child.
        programCoolLEDUFragment =(ProgramCoolleduFragment) fm.findFragmentByTag(ProgramCoolleduFragment.class.getSimpleName());
        Fragment settingsCoolleduFragment = fm.findFragmentByTag(SettingsCoolleduFragment.class.getSimpleName());

        // Hiding every existing child first leaves only the one chosen below visible.
        if (programCoolLEDUFragment != null) {
            ft.hide(programCoolLEDUFragment);
        }
        if (settingsCoolleduFragment!= null) {
            ft.hide(settingsCoolleduFragment);
        }
        switch (index) {
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                // The content tab keeps the top bar, add and edit buttons, and the dark status bar
                // inside the system-window insets.
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (programCoolLEDUFragment == null){
                    programCoolLEDUFragment = new ProgramCoolleduFragment();
                    // Created once; later visits show this same instance with its state intact.
                    ft.add(R.id.container_layout, programCoolLEDUFragment, ProgramCoolleduFragment.class.getSimpleName());
                }else {
                    ft.show(programCoolLEDUFragment);
                }
                break;
            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);
                // Settings draws edge to edge, with the top bar gone and a translucent status bar.
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (settingsCoolleduFragment == null) {
                    ft.add(R.id.container_layout, new SettingsCoolleduFragment(), SettingsCoolleduFragment.class.getSimpleName());
                } else {
                    ft.show(settingsCoolleduFragment);
                }
                break;
            // An unknown index leaves both children hidden.
            default:
                break;
        }

        // Allows the switch to commit after the state has been saved, though the change may be
        // lost on restore.
        ft.commitAllowingStateLoss();
    }
}
