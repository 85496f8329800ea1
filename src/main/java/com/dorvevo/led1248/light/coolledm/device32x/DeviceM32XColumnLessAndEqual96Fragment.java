/*
 * Main screen for one device family: a top bar with device, add and edit buttons, a power switch,
 * and a radio menu that swaps four child fragments (program list, material, rhythm, settings) in
 * one container. showFragment hides every child it finds by tag, then shows or adds the chosen
 * one, and keeps program32128Fragment up to date for the edit button. The add button opens a type
 * dialog; each choice clears the matching shared data manager before it starts the editor
 * activity, except the template choice, which clears nothing. The switch posts a
 * Device32XSwitchEvent through EventAgent, and incoming DeviceInfoEvents set the switch without
 * echoing a new event, since the fragment is registered on the bus only between onAttach and
 * onDetach.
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
import com.dorvevo.led1248.databinding.DeviceM32XColumnLessAndEqual96FragmentBinding;
import com.dorvevo.led1248.light.coolledm.ProgramTypeDialogDeviceMColumnLessAndEqual96;
import com.dorvevo.led1248.light.coolledm.Settings32128Fragment;
import com.dorvevo.led1248.light.coolledm.device16x.Animation1696PlusActivity;
import com.dorvevo.led1248.light.coolledm.device16x.ChooseMaterialActivity;
import com.dorvevo.led1248.light.coolledm.device16x.Data1696PlusManager;
import com.dorvevo.led1248.light.coolledm.device16x.Graffiti1696PlusActivity;
import com.dorvevo.led1248.light.coolledm.device16x.Material1696PlusFragment;
import com.dorvevo.led1248.light.coolledm.device16x.Rhythm1696PlusFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class DeviceM32XColumnLessAndEqual96Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = DeviceM32XColumnLessAndEqual96Fragment.class.getSimpleName();

    /**
     * Tab positions for showFragment; only equality matters, not the numbers.
     */
    private static final int CONTENT = 1;
    private static final int MATERIAL = 2;
    private static final int MUSIC = 3;
    private static final int SETTING = 4;

    DeviceM32XColumnLessAndEqual96FragmentBinding mBinding;
    MainActivity mMainActivity;
    /**
     * Assigned in showFragment from the tag lookup or a new instance; the edit button dereferences
     * it, so at least one showFragment call must run first.
     */
    Program32128Fragment program32128Fragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails if the host activity is not MainActivity; the reference is cleared in
        // onDetach.
        mMainActivity = (MainActivity) getActivity();
        // Registered here and unregistered in onDetach, so bus events reach this fragment only
        // while it is attached.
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
        // getInstance() is called only for its effect of creating the instance; the result is not
        // kept.
        TextEmojiManager32128.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The AnimationManager3232 singleton is cleared when this fragment is destroyed, so its
        // state does not carry over to a later instance of this screen.
        AnimationManager3232.getInstance().clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DeviceM32XColumnLessAndEqual96FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void showAddProgramDialog() {
        // TEXT clears Template32128OneDataManager, while GRAFFITI, ANIMATION and MATERIAL clear
        // Data1696PlusManager, so each editor starts from empty shared data; the graffiti and
        // animation editors receive -1 as the index along with the device column and row counts.
        ProgramTypeDialogDeviceMColumnLessAndEqual96.showDialog(getContext(), new ProgramTypeDialogDeviceMColumnLessAndEqual96.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int type) {
                if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.TEXT) {
                    Template32128OneDataManager.getInstance().clear();
                    Template32128OneActivity.start(mMainActivity);
                } else if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.GRAFFITI) {
                    Data1696PlusManager.getInstance().clear();
                    Graffiti1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.ANIMATION) {
                    Data1696PlusManager.getInstance().clear();
                    Animation1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.MATERIAL) {
                    Data1696PlusManager.getInstance().clear();
                    ChooseMaterialActivity.start(mMainActivity);
                } else if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.TEMPLATE) {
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
                // Safe to dereference only because initView ends with showFragment(CONTENT), which
                // assigns this field before any click can arrive.
                program32128Fragment.showEdit(true);
            }
        });

        mBinding.cb.setOnCheckedChangeListener(this);

        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // The program tab is added directly here; this call does not go through the radio group,
        // so the radio group's own checked state does not decide the first tab.
        showFragment(CONTENT);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on every check change made while this listener is attached, including user taps,
        // and turns the new state into switch data for the device.
        EventAgent.post(new DeviceManager.Device32XSwitchEvent(Light32128Utils.getSwitchData(isChecked)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        CLog.i(TAG, "onEvent(DeviceManager.DeviceInfoEvent event)>>>" + event.toString());
        // The listener is removed around setChecked so that applying the device's reported state
        // does not post a Device32XSwitchEvent back to the device, and it is added again
        // afterwards.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    /**
     * Lookups use each class's simple name as the tag, so children the FragmentManager restores
     * are found again instead of added twice; all found children are hidden first, so only the
     * chosen one stays visible.
     */
    private void showFragment(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        program32128Fragment = (Program32128Fragment) fragmentManager.findFragmentByTag(Program32128Fragment.class.getSimpleName());
        Fragment materialFragment = fragmentManager.findFragmentByTag(Material1696PlusFragment.class.getSimpleName());
        Fragment musicFragment = fragmentManager.findFragmentByTag(Rhythm1696PlusFragment.class.getSimpleName());
        Fragment settingFragment = fragmentManager.findFragmentByTag(Settings32128Fragment.class.getSimpleName());
        if (program32128Fragment != null) {
            fragmentTransaction.hide(program32128Fragment);
        }
        if (materialFragment != null) {
            fragmentTransaction.hide(materialFragment);
        }
        if (musicFragment != null) {
            fragmentTransaction.hide(musicFragment);
        }
        if (settingFragment != null) {
            fragmentTransaction.hide(settingFragment);
        }
        switch (position) {
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                // The CONTENT, MATERIAL and MUSIC tabs keep the top bar, fit system windows and a
                // solid status bar; SETTING hides the bar, stops fitting and makes the status bar
                // translucent, so each tab has to set these again when it is selected.
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (program32128Fragment == null) {
                    program32128Fragment = new Program32128Fragment();
                    fragmentTransaction.add(R.id.container_layout, program32128Fragment, Program32128Fragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(program32128Fragment);
                }
                break;
            case MATERIAL:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (materialFragment == null) {
                    fragmentTransaction.add(R.id.container_layout, new Material1696PlusFragment(), Material1696PlusFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(materialFragment);
                }
                break;
            case MUSIC:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (musicFragment == null) {
                    // The mic-support flag is read only when the rhythm fragment is first created;
                    // later visits show the existing instance with the value it got then.
                    fragmentTransaction.add(R.id.container_layout, Rhythm1696PlusFragment.newInstance(DeviceManager.isLocalMicSuppoted), Rhythm1696PlusFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(musicFragment);
                }
                break;
            case SETTING:
                // The add and edit buttons are left as they were on this tab; only the top bar
                // layout is hidden.
                mBinding.topBarLayout.setVisibility(View.GONE);
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (settingFragment == null) {
                    fragmentTransaction.add(R.id.container_layout, new Settings32128Fragment(), Settings32128Fragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(settingFragment);
                }
                break;
        }
        // commitAllowingStateLoss also commits after the activity state has been saved, at the
        // cost that such a change can be lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
