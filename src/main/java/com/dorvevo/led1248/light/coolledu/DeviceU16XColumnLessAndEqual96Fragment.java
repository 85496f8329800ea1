/*
 * Hosts the main screen for a connected device and switches between program, material, music and
 * settings pages inside one container. showFragment keeps all four child fragments alive: it hides
 * the others, shows or first adds the one picked in the bottom menu, and adjusts the top bar and
 * status bar for that page. The add button and the program list's add callback both open a
 * program-type dialog; the choice clears DataCoolleduManager and starts the matching screen. The
 * power checkbox posts a switch event when the user changes it, while device info events from
 * EventAgent set the checkbox without posting one. Registration with EventAgent lasts from
 * onAttach to onDetach.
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
import com.dorvevo.led1248.databinding.DeviceU16XColumnLessAndEqual96FragmentBinding;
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

public class DeviceU16XColumnLessAndEqual96Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, ProgramCoolleduFragment.OnAddProgramListener {
    private static final String TAG = DeviceU16XColumnLessAndEqual96Fragment.class.getSimpleName();

    /**
     * Page selectors for showFragment, mapped from the radio button ids in initView.
     */
    private static final int CONTENT = 1;
    private static final int MATERIAL = 2;
    private static final int MUSIC = 3;
    private static final int SETTING = 4;

    DeviceU16XColumnLessAndEqual96FragmentBinding mBinding;
    /**
     * Refreshed from the child fragment manager on each showFragment call. It is set once the
     * content page has been shown, which initView does before any button can be tapped.
     */
    ProgramCoolleduFragment programCoolLEDUFragment;

    MainActivity mMainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host activity is a MainActivity; the field is reset to null in
        // onDetach.
        mMainActivity = (MainActivity) getActivity();
        // Registered here and unregistered in onDetach, so device info events arrive only while
        // the fragment is attached.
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
        TextEmojiManagerCoolLEDU.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimationManager.getInstance().clear();
        AnimationManager1616.getInstance().clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment system adds the returned root
        // itself.
        mBinding = DeviceU16XColumnLessAndEqual96FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    public void showAddProgramDialog() {
        // Each branch calls clear() before starting its screen, so the new program does not open
        // with data left from the last one edited. The text, graffiti and animation editors also
        // get -1 and the device's column and row counts, while the material and template screens
        // get only the activity. An index that matches no branch does nothing.
        ProgramTypeDialogDeviceUColumnLessAndEqual96.showDialog(getContext(), new ProgramTypeDialogDeviceUColumnLessAndEqual96.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int index) {
                if (index == ProgramTypeDialogDeviceUColumnLessAndEqual96.TEXT) {
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (index == ProgramTypeDialogDeviceUColumnLessAndEqual96.GRAFFITI) {
                    DataCoolleduManager.getInstance().clear();
                    GraffitiCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (index == ProgramTypeDialogDeviceUColumnLessAndEqual96.ANIMATION) {
                    DataCoolleduManager.getInstance().clear();
                    AnimationCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (index == ProgramTypeDialogDeviceUColumnLessAndEqual96.MATERIAL) {
                    DataCoolleduManager.getInstance().clear();
                    ChooseCoolleduMaterialActivity.start(mMainActivity);
                } else if (index == ProgramTypeDialogDeviceUColumnLessAndEqual96.TEMPLATE) {
                    DataCoolleduManager.getInstance().clear();
                    TemplateCoolleduActivity.start(mMainActivity);
                }
            }
        });
    }

    /**
     * Opens the same dialog as the add button, reached from the program list's own add entry.
     */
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
                // The edit button is visible only on the content page, where
                // programCoolLEDUFragment has already been added.
                programCoolLEDUFragment.showEdit(true);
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
        // Shows the content page at start without waiting for a radio change. This also creates
        // the program fragment that the edit button needs.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs only for user taps, because onEvent detaches this listener while syncing, so device
        // updates are not sent back as commands.
        EventAgent.post(new DeviceManager.CoolLEDUSwitchEvent(CoolledUUtils.getSwitchData(isChecked)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent info) {
        // Detaching before setChecked stops the state read from the device from firing
        // onCheckedChanged and posting a switch event back; the listener is restored right after.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(info.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int index) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Each lookup uses the class's simple name, the same tag used when adding, so a fragment
        // added earlier is found again, including one the manager restored.
        programCoolLEDUFragment = (ProgramCoolleduFragment) childFragmentManager.findFragmentByTag(ProgramCoolleduFragment.class.getSimpleName());
        Fragment materialFragment = childFragmentManager.findFragmentByTag(MaterialCooleduFragment.class.getSimpleName());
        Fragment musicFragment = childFragmentManager.findFragmentByTag(Rhythm1696PlusFragment.class.getSimpleName());
        Fragment settingFragment = childFragmentManager.findFragmentByTag(SettingsCoolleduFragment.class.getSimpleName());
        // All existing pages are hidden first; the switch then shows or adds only the chosen one,
        // so it ends up the only visible page of the four.
        if (programCoolLEDUFragment != null) {
            transaction.hide(programCoolLEDUFragment);
        }
        if (materialFragment != null) {
            transaction.hide(materialFragment);
        }
        if (musicFragment != null) {
            transaction.hide(musicFragment);
        }
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }

        // Example: the first tap on music finds no fragment by its tag, so it creates and adds
        // one. A later tap on content hides that fragment and shows the program fragment again,
        // and the music page keeps its state for the next switch.
        switch (index) {
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (programCoolLEDUFragment == null) {
                    programCoolLEDUFragment = new ProgramCoolleduFragment();
                    transaction.add(R.id.container_layout, programCoolLEDUFragment, ProgramCoolleduFragment.class.getSimpleName());
                } else {
                    transaction.show(programCoolLEDUFragment);
                }
                break;
            case MATERIAL:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (materialFragment == null) {
                    materialFragment = new MaterialCooleduFragment();
                    transaction.add(R.id.container_layout, materialFragment, MaterialCooleduFragment.class.getSimpleName());
                } else {
                    transaction.show(materialFragment);
                }
                break;
            case MUSIC:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (musicFragment == null) {
                    // The music page receives the local microphone flag only when it is first
                    // created; later switches reuse that same instance.
                    musicFragment = Rhythm1696PlusFragment.newInstance(DeviceManager.isLocalMicSuppoted);
                    transaction.add(R.id.container_layout, musicFragment, Rhythm1696PlusFragment.class.getSimpleName());
                } else {
                    transaction.show(musicFragment);
                }
                break;
            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                // The settings page drops the top bar and fitsSystemWindows and makes the status
                // bar translucent, so its content draws up to the top of the screen. The other
                // three pages turn these back on with a solid status bar color.
                mBinding.topBarLayout.setVisibility(View.GONE);
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (settingFragment == null) {
                    settingFragment = new SettingsCoolleduFragment();
                    transaction.add(R.id.container_layout, settingFragment, SettingsCoolleduFragment.class.getSimpleName());
                } else {
                    transaction.show(settingFragment);
                }
                break;
            default:
                break;
        }
        // Allows the commit after the activity has saved its state instead of throwing; a page
        // switch made at that point may be lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
