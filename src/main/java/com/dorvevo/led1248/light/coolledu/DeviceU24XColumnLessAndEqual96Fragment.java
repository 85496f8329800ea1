/*
 * Hosts a device screen with four tabs (program list, material, music rhythm and settings), chosen
 * through a radio group and shown one at a time in a single child container. The screen also has a
 * power checkbox and buttons to add a program, edit programs and go back to device selection.
 * showFragment finds each child by a tag equal to its simple class name, hides every one it finds,
 * then adds the chosen child the first time and only shows it afterwards, so each child is built
 * once and keeps its state across tab switches. The checkbox posts a switch event through
 * EventAgent, and each incoming DeviceInfoEvent sets the checkbox without posting anything back.
 * The event-bus registration and mMainActivity are both valid only between onAttach and onDetach.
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
import com.dorvevo.led1248.databinding.DeviceU24XColumnLessAndEqual96FragmentBinding;
import com.dorvevo.led1248.light.coolledm.device16x.AnimationManager;
import com.dorvevo.led1248.light.coolledm.device16x.AnimationManager1616;
import com.dorvevo.led1248.light.coolledm.device16x.Rhythm1696PlusFragment;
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
 * description: UColumn<=96
 */
public class DeviceU24XColumnLessAndEqual96Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
                                                            ProgramCoolleduFragment.OnAddProgramListener{
    /**
     * Tab keys passed to showFragment and matched in its switch; their values only need to be
     * distinct.
     */
    private static final int CONTENT = 1;
    private static final int MATERIAL = 2;
    private static final int MUSIC = 3;
    private static final int SETTING = 4;

    private static final String TAG = DeviceU24XColumnLessAndEqual96Fragment.class.getSimpleName();

    /**
     * Assigned in onCreateView; initView, onEvent and the listeners all read views through it.
     */
    DeviceU24XColumnLessAndEqual96FragmentBinding mBinding;
    /**
     * Taken from getActivity in onAttach and cleared in onDetach; the button and dialog callbacks
     * use it to start activities and to switch back to device selection.
     */
    MainActivity mMainActivity;
    /**
     * Reassigned from the child fragment manager on every showFragment call, so it refers to
     * whatever instance the manager holds under its tag, including one restored after recreation;
     * the edit button calls into it.
     */
    ProgramCoolleduFragment programCoolLEDUFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host activity that is not a MainActivity throws ClassCastException here.
        mMainActivity = (MainActivity) getActivity();

        // Paired with the unregister in onDetach, so onEvent receives DeviceInfoEvent only while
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
        // The returned instance is discarded; the call matters only for what getInstance does when
        // it runs.
        TextEmojiManagerCoolLEDU.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both animation manager singletons are cleared when this screen is destroyed.
        AnimationManager.getInstance().clear();
        AnimationManager1616.getInstance().clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DeviceU24XColumnLessAndEqual96FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Each branch clears the shared DataCoolleduManager before it launches, so the next screen
     * starts with no leftover program data. The text, graffiti and animation editors also receive
     * -1 and the device column and row counts from DeviceManager. A choice that matches none of
     * the five constants does nothing.
     */
    public void showAddProgramDialog() {
        ProgramTypeDialogDeviceUColumnLessAndEqual96.showDialog(getContext(), new ProgramTypeDialogDeviceUColumnLessAndEqual96.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int i) {
                if(i == ProgramTypeDialogDeviceUColumnLessAndEqual96.TEXT) {
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if(i == ProgramTypeDialogDeviceUColumnLessAndEqual96.GRAFFITI) {
                    DataCoolleduManager.getInstance().clear();
                    GraffitiCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if(i == ProgramTypeDialogDeviceUColumnLessAndEqual96.ANIMATION) {
                    DataCoolleduManager.getInstance().clear();
                    AnimationCoolleduActivity.start(mMainActivity,-1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if(i == ProgramTypeDialogDeviceUColumnLessAndEqual96.MATERIAL) {
                    DataCoolleduManager.getInstance().clear();
                    ChooseCoolleduMaterialActivity.start(mMainActivity);
                }else if(i == ProgramTypeDialogDeviceUColumnLessAndEqual96.TEMPLATE) {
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
                // Set by showFragment(CONTENT), which initView runs before returning; the edit
                // button is visible only on the content tab.
                programCoolLEDUFragment.showEdit(true);
            }
        });
        // This fragment is the listener; see onCheckedChanged below.
        mBinding.cb.setOnCheckedChangeListener(this);
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the four tab buttons are ignored.
                switch (checkedId) {
                    case R.id.content_btn:
                        showFragment(CONTENT);
                        break;
                    case R.id.material_btn:
                        showFragment(MATERIAL);
                        break;
                    case R.id.music_btn:
                        showFragment(MUSIC);
                        break;
                    case R.id.setting_btn:
                        showFragment(SETTING);
                        break;
                }
            }
        });
        // Shows the program list on first build without waiting for a radio-group change.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turns the checked state into switch data with CoolledUUtils and broadcasts it to any
        // subscriber of CoolLEDUSwitchEvent.
        EventAgent.post(new DeviceManager.CoolLEDUSwitchEvent(CoolledUUtils.getSwitchData(isChecked)));
    }

    /**
     * Delivered on the main thread because it changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent deviceInfoEvent) {
        // The listener is removed around setChecked so that a state reported by the device is not
        // sent back as a new switch event; without this, every DeviceInfoEvent would post a
        // CoolLEDUSwitchEvent.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(deviceInfoEvent.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // These tags must match the tags used in ft.add below; otherwise each tab switch would add
        // another copy instead of reusing the existing one.
        programCoolLEDUFragment =(ProgramCoolleduFragment) fm.findFragmentByTag(ProgramCoolleduFragment.class.getSimpleName());
        Fragment materialCooleduFragment = fm.findFragmentByTag(MaterialCooleduFragment.class.getSimpleName());
        Fragment rhythm1696PlusFragment = fm.findFragmentByTag(Rhythm1696PlusFragment.class.getSimpleName());
        Fragment settingsCoolleduFragment = fm.findFragmentByTag(SettingsCoolleduFragment.class.getSimpleName());

        // Everything present is hidden first, in the same transaction, so only the child chosen
        // below ends up visible.
        if (programCoolLEDUFragment != null) {
            ft.hide(programCoolLEDUFragment);
        }
        if (materialCooleduFragment != null) {
            ft.hide(materialCooleduFragment);
        }
        if (rhythm1696PlusFragment!= null) {
            ft.hide(rhythm1696PlusFragment);
        }
        if (settingsCoolleduFragment!= null) {
            ft.hide(settingsCoolleduFragment);
        }
        switch (index) {
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                // The content, material and music tabs keep the top bar, fit system windows and
                // use the dark status-bar colour. Only content also shows the add and edit
                // buttons.
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (programCoolLEDUFragment == null){
                    programCoolLEDUFragment = new ProgramCoolleduFragment();
                    // Added only once; later visits take the else branch and show the same
                    // instance.
                    ft.add(R.id.container_layout, programCoolLEDUFragment, ProgramCoolleduFragment.class.getSimpleName());
                }else {
                    ft.show(programCoolLEDUFragment);
                }
                break;
            case MATERIAL:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity,  CoolLED.getInstance().color(R.color.color_202020));

                if (materialCooleduFragment == null){
                    ft.add(R.id.container_layout, new MaterialCooleduFragment(), MaterialCooleduFragment.class.getSimpleName());
                }else {
                    ft.show(materialCooleduFragment);
                }
                break;
            case MUSIC:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity,  CoolLED.getInstance().color(R.color.color_202020));
                if (rhythm1696PlusFragment == null){
                    // The mic-support flag is read only when this child is first created; later
                    // visits reuse that instance.
                    rhythm1696PlusFragment = Rhythm1696PlusFragment.newInstance(DeviceManager.isLocalMicSuppoted);
                    ft.add(R.id.container_layout, rhythm1696PlusFragment, Rhythm1696PlusFragment.class.getSimpleName());
                }else {
                    ft.show(rhythm1696PlusFragment);
                }
                break;
            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);
                // For settings the top bar is hidden, system-window fitting is turned off and the
                // status bar is made translucent, so the settings content can draw beneath it.
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (settingsCoolleduFragment == null) {
                    ft.add(R.id.container_layout, new SettingsCoolleduFragment(), SettingsCoolleduFragment.class.getSimpleName());
                } else {
                    ft.show(settingsCoolleduFragment);
                }
                break;
            // An unknown index leaves every child hidden and the bar state unchanged.
            default:
                break;
        }

        // Commits even after the host's state has been saved; the cost is that this change can be
        // lost if the host is later restored from saved state.
        ft.commitAllowingStateLoss();
    }
}
