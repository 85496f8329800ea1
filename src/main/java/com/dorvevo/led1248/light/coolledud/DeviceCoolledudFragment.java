/*
 * Hosts the device screen: a top bar with device, add and edit buttons, an on/off check box, and a
 * radio-button menu that switches between five child pages stacked in one container. showFragment
 * hides every child page that already exists and then shows or adds only the selected one, so each
 * page is created once and kept afterwards. The check box and the event bus stay in sync in both
 * directions. Toggling it posts a switch event, and an incoming DeviceInfoEvent sets it without
 * re-posting. Both the add button and the content page's callback open the same program-type
 * dialog, which launches an editor activity.
 */
package com.dorvevo.led1248.light.coolledud;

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
import com.dorvevo.led1248.databinding.DeviceCoolledudFragmentBinding;
import com.dorvevo.led1248.light.coolledm.device16x.AnimationManager;
import com.dorvevo.led1248.light.coolledm.device16x.AnimationManager1616;
import com.dorvevo.led1248.light.coolledm.device16x.Rhythm1696PlusFragment;
import com.dorvevo.led1248.light.coolledu.DataCoolleduManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDUD;
import com.dorvevo.led1248.light.utils.CoolledUUtils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * Acts as the check box listener for the on/off switch and as ProgramCoolledudFragment's
 * add-program callback.
 */
public class DeviceCoolledudFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        ProgramCoolledudFragment.OnAddProgramListener {
    /**
     * Log tag passed to CLog in the attach and detach callbacks.
     */
    private static final String TAG = "DeviceCoolledudFragment";

    /**
     * 驱动
     */
    private static final int DRIVE = 0x01;

    /**
     * 内容
     */
    private static final int CONTENT = 0x02;

    /**
     * 素材
     */
    private static final int MATERIAL = 0x03;

    /**
     * 音乐
     */
    private static final int MUSIC = 0x04;

    /**
     * 设置
     */
    private static final int SETTING = 0x05;

    /**
     * 当前显示的页面
     */
    int mCurrentPage = DRIVE;

    /**
     * Set in onCreateView and read by initView, onEvent and showFragment, so those must run only
     * after the view is inflated.
     */
    DeviceCoolledudFragmentBinding mBinding;

    /**
     * Cast from the host in onAttach and cleared in onDetach; the cast throws ClassCastException
     * if any other activity hosts this fragment.
     */
    MainActivity mMainActivity;

    /**
     * Reassigned from the child fragment manager on every showFragment call; the edit button uses
     * it when the content page is current.
     */
    ProgramCoolledudFragment programCoolledudFragment;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) getActivity();
        // Registering on attach and unregistering on detach limits onEvent delivery to the time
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned instance is discarded; the call only makes sure the singleton exists before
        // the pages use it.
        TextEmojiManagerCoolLEDUD.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the state held by both animation singletons when this screen is destroyed.
        AnimationManager.getInstance().clear();
        AnimationManager1616.getInstance().clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        mBinding = DeviceCoolledudFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 显示新增自编程界面
     */
    public void showAddProgramDialog() {
        // Every recognised choice clears DataCoolleduManager before launching its activity. The
        // text, graffiti and animation editors also receive -1 and the device column and row
        // counts. A type that matches no branch does nothing.
        ProgramTypeDialogCoolledud.showDialog(getContext(), new ProgramTypeDialogCoolledud.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int type) {
                if (type == ProgramTypeDialogCoolledud.TEXT) {
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolledudActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN,
                            DeviceManager.DEVICE_ROW);
                } else if (type == ProgramTypeDialogCoolledud.GRAFFITI) {
                    DataCoolleduManager.getInstance().clear();
                    GraffitiCoolledudActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN,
                            DeviceManager.DEVICE_ROW);
                } else if (type == ProgramTypeDialogCoolledud.ANIMATION) {
                    DataCoolleduManager.getInstance().clear();
                    AnimationCoolledudActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN,
                            DeviceManager.DEVICE_ROW);
                } else if (type == ProgramTypeDialogCoolledud.MATERIAL) {
                    DataCoolleduManager.getInstance().clear();
                    ChooseCoolledudMaterialActivity.start(mMainActivity);
                } else if (type == ProgramTypeDialogCoolledud.TEMPLATE) {
                    DataCoolleduManager.getInstance().clear();
                    TemplateCoolledudActivity.start(mMainActivity);
                }
            }
        });
    }

    /**
     * Called by the content page; it opens the same dialog as the top-bar add button.
     */
    @Override
    public void onAddProgramClick() {
        showAddProgramDialog();
    }

    private void initView() {
        mBinding.deviceIbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // On the drive page this opens KeyEditActivity, and on the content page it
                // switches the program list into edit mode. On the other pages showFragment hides
                // this button.
                if (mCurrentPage == DRIVE) {
                    KeyEditActivity.start(getActivity());
                } else if (mCurrentPage == CONTENT) {
                    programCoolledudFragment.showEdit(true);
                }
            }
        });

        // This fragment itself handles changes to the check box; see onCheckedChanged.
        mBinding.cb.setOnCheckedChangeListener(this);
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each menu radio button id to its page constant; unknown ids leave the
                // current page unchanged.
                switch (checkedId) {
                    case R.id.drive_btn:
                        showFragment(DRIVE);
                        break;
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
                    default:
                        break;
                }
            }
        });
        // Opens the content page first. This sets the page directly and does not change which
        // radio button is checked.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Converts the new checked state into switch data and broadcasts it as a
        // CoolLEDUSwitchEvent.
        EventAgent.post(new DeviceManager.CoolLEDUSwitchEvent(CoolledUUtils.getSwitchData(isChecked)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        // The listener is removed while the box is set programmatically, so a state reported by
        // the device is not posted back as a new switch event.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    /**
     * 根据选项显示隐藏不同页面
     *
     * @param page 选项卡
     */
    private void showFragment(int page) {
        // Set before the transaction so the edit button immediately acts on the newly chosen page.
        mCurrentPage = page;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Child pages are looked up by their class simple name, the same tag used when adding
        // them, so an existing instance is found and reused rather than added twice.
        Fragment frgDrive = fragmentManager.findFragmentByTag(DriveFragment.class.getSimpleName());
        programCoolledudFragment = (ProgramCoolledudFragment) fragmentManager.findFragmentByTag(ProgramCoolledudFragment.class.getSimpleName());
        Fragment frgMaterial = fragmentManager.findFragmentByTag(MaterialCooledudFragment.class.getSimpleName());
        Fragment frgMusic = fragmentManager.findFragmentByTag(Rhythm1696PlusFragment.class.getSimpleName());
        Fragment frgSetting = fragmentManager.findFragmentByTag(SettingsCoolledudFragment.class.getSimpleName());

        // Every existing page is hidden before the chosen one is shown, so at most one page is
        // visible in the container.
        if (frgDrive != null) {
            fragmentTransaction.hide(frgDrive);
        }
        if (programCoolledudFragment != null) {
            fragmentTransaction.hide(programCoolledudFragment);
        }
        if (frgMaterial != null) {
            fragmentTransaction.hide(frgMaterial);
        }
        if (frgMusic != null) {
            fragmentTransaction.hide(frgMusic);
        }
        if (frgSetting != null) {
            fragmentTransaction.hide(frgSetting);
        }
        // Each page also sets which top-bar buttons are visible, whether the top bar shows, and
        // how the status bar looks.
        switch (page) {
            case DRIVE:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                // On the first visit a new page is added under its tag, and on later visits the
                // stored instance is shown again.
                if (frgDrive == null) {
                    fragmentTransaction.add(R.id.container_layout, new DriveFragment(),
                            DriveFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(frgDrive);
                }
                break;
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (programCoolledudFragment == null) {
                    programCoolledudFragment = new ProgramCoolledudFragment();
                    fragmentTransaction.add(R.id.container_layout, programCoolledudFragment,
                            ProgramCoolledudFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(programCoolledudFragment);
                }
                break;
            case MATERIAL:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (frgMaterial == null) {
                    fragmentTransaction.add(R.id.container_layout, new MaterialCooledudFragment(),
                            MaterialCooledudFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(frgMaterial);
                }
                break;
            case MUSIC:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (frgMusic == null) {
                    // DeviceManager.isLocalMicSuppoted is read only when this page is first
                    // created; later visits reuse that instance with the value it was given.
                    fragmentTransaction.add(R.id.container_layout,
                            Rhythm1696PlusFragment.newInstance(DeviceManager.isLocalMicSuppoted),
                            Rhythm1696PlusFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(frgMusic);
                }
                break;
            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                // Only the settings page hides the top bar, stops fitting system windows and makes
                // the status bar translucent. The other four pages restore the top bar and the
                // solid status bar colour.
                mBinding.topBarLayout.setVisibility(View.GONE);
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (frgSetting == null) {
                    fragmentTransaction.add(R.id.container_layout, new SettingsCoolledudFragment(),
                            SettingsCoolledudFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(frgSetting);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after the
        // state is saved, but the page change can then be lost if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
