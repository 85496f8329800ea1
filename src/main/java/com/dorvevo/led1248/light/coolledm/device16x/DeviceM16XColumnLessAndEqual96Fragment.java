/*
 * Device screen for panels whose column count is at most 96. A radio menu switches among content,
 * material, music and settings child fragments, and the top-bar buttons are wired here. The add
 * button opens a program-type dialog; the chosen type resets Data1696PlusManager and starts the
 * matching editor or picker activity. A checkbox posts a switch event on the event bus, and
 * incoming device-info events set that checkbox back without posting again. The fragment is
 * registered on the bus from attach to detach, and it clears both animation managers when
 * destroyed.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.led1248.databinding.DeviceM16XColumnLessAndEqual96FragmentBinding;
import com.dorvevo.led1248.light.coolledm.ProgramTypeDialogDeviceMColumnLessAndEqual96;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class DeviceM16XColumnLessAndEqual96Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "DeviceM16XColumnLessAndEqual96Fragment";

    /**
     * Tab ids passed to showFragment; only the fact that they differ matters, because they are
     * compared only in its switch.
     */
    private static final int CONTENT = 1;
    private static final int MATERIAL = 2;
    private static final int MUSIC = 3;
    private static final int SETTING = 4;
    /**
     * Reassigned on every showFragment call from the child fragment manager. The edit button
     * dereferences it, and the showFragment(CONTENT) call at the end of initView sets it before
     * any click can happen.
     */
    Program1696PlusFragment program1696PlusFragment;
    MainActivity mMainActivity;
    DeviceM16XColumnLessAndEqual96FragmentBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must be a MainActivity, or this cast throws.
        mMainActivity = (MainActivity) getActivity();
        // Paired with the unregister in onDetach, so onEvent receives DeviceInfoEvent only while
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned instance is discarded; the call only makes sure the emoji manager singleton
        // exists once this fragment is created.
        TextEmojiManager32128.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimationManager.getInstance().clear();
        AnimationManager1616.getInstance().clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DeviceM16XColumnLessAndEqual96FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void showAddProgramDialog() {
        // The dialog opens only for widths of 96, 64 or 32; for any other DEVICE_COLUMN the add
        // button does nothing.
        if (DeviceManager.DEVICE_COLUMN == 96 || DeviceManager.DEVICE_COLUMN == 64 || DeviceManager.DEVICE_COLUMN == 32) {
            ProgramTypeDialogDeviceMColumnLessAndEqual96.showDialog(getContext(), new ProgramTypeDialogDeviceMColumnLessAndEqual96.ProgramTypeChooseListener() {
                @Override
                public void onProgramTypeChoose(int type) {
                    if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.TEXT) {
                        // Each branch first clears the shared Data1696PlusManager, so the launched
                        // screen does not see state left by a previous program. The editors are
                        // then started with index -1, the current width and a fixed 16 rows.
                        Data1696PlusManager.getInstance().clear();
                        TextProgram1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, 16);
                    } else if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.GRAFFITI) {
                        Data1696PlusManager.getInstance().clear();
                        Graffiti1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, 16);
                    } else if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.ANIMATION) {
                        Data1696PlusManager.getInstance().clear();
                        Animation1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, 16);
                    } else if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.MATERIAL) {
                        Data1696PlusManager.getInstance().clear();
                        ChooseMaterialActivity.start(mMainActivity);
                    } else if (type == ProgramTypeDialogDeviceMColumnLessAndEqual96.TEMPLATE) {
                        Data1696PlusManager.getInstance().clear();
                        Template1696PlusActivity.start(mMainActivity);
                    }
                }
            });
        }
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
            public void onClick(View view) {
                showAddProgramDialog();
            }
        });
        mBinding.editIbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit button is visible only while the content tab is shown, which is when
                // this fragment is the one on screen.
                program1696PlusFragment.showEdit(true);
            }
        });
        mBinding.cb.setOnCheckedChangeListener(this);
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to a tab constant. Any id outside the four buttons is
                // ignored, and the current tab stays shown.
                int itemId;
                switch (checkedId) {
                    case R.id.content_btn:
                        itemId = CONTENT;
                        showFragment(itemId);
                        break;
                    case R.id.material_btn:
                        itemId = MATERIAL;
                        showFragment(itemId);
                        break;
                    case R.id.music_btn:
                        itemId = MUSIC;
                        showFragment(itemId);
                        break;
                    case R.id.setting_btn:
                        itemId = SETTING;
                        showFragment(itemId);
                        break;
                    default:
                        break;
                }
            }
        });
        // Opens the content tab at startup without going through the radio listener; this is also
        // what first creates program1696PlusFragment.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Converts the checked state into switch data and posts it as a Device32XSwitchEvent; this
        // fragment does not subscribe to that event itself.
        EventAgent.post(new DeviceManager.Device32XSwitchEvent(Light32128Utils.getSwitchData(isChecked)));
    }

    /**
     * Delivered on the main thread, so the checkbox can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        // The listener is removed while the state reported by the device is applied, so this
        // programmatic setChecked does not run onCheckedChanged and post a switch event back. The
        // listener is attached again right after.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int show) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Existing children are found under the class simple name, the same tag used when they are
        // added. Each tab fragment is therefore created once and afterwards only hidden or shown.
        program1696PlusFragment = (Program1696PlusFragment) manager.findFragmentByTag(Program1696PlusFragment.class.getSimpleName());
        Fragment material1696PlusFragment = manager.findFragmentByTag(Material1696PlusFragment.class.getSimpleName());
        Fragment rhythm1696PlusFragment = manager.findFragmentByTag(Rhythm1696PlusFragment.class.getSimpleName());
        Fragment settings1696PlusFragment = manager.findFragmentByTag(Settings1696PlusFragment.class.getSimpleName());
        // Every tab fragment found is hidden first, so after the commit only the requested one
        // remains visible.
        if (program1696PlusFragment != null) {
            fragmentTransaction.hide(program1696PlusFragment);
        }
        if (material1696PlusFragment != null) {
            fragmentTransaction.hide(material1696PlusFragment);
        }
        if (rhythm1696PlusFragment != null) {
            fragmentTransaction.hide(rhythm1696PlusFragment);
        }
        if (settings1696PlusFragment != null) {
            fragmentTransaction.hide(settings1696PlusFragment);
        }
        // Content shows the add and edit buttons, while material and music hide them. Settings
        // also hides the top bar, stops fitting system windows and makes the status bar
        // translucent. The other tabs put fitting and the 202020 status-bar colour back.
        switch (show) {
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (program1696PlusFragment == null) {
                    program1696PlusFragment = new Program1696PlusFragment();
                    fragmentTransaction.add(R.id.container_layout, program1696PlusFragment, Program1696PlusFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(program1696PlusFragment);
                }
                break;
            case MATERIAL:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (material1696PlusFragment == null) {
                    material1696PlusFragment = new Material1696PlusFragment();
                    fragmentTransaction.add(R.id.container_layout, material1696PlusFragment, Material1696PlusFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(material1696PlusFragment);
                }
                break;
            case MUSIC:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (rhythm1696PlusFragment == null) {
                    // The local-mic support flag is passed only when the rhythm fragment is first
                    // created; later visits show that same instance and do not pass the flag
                    // again.
                    rhythm1696PlusFragment = Rhythm1696PlusFragment.newInstance(DeviceManager.isLocalMicSuppoted);
                    fragmentTransaction.add(R.id.container_layout, rhythm1696PlusFragment, Rhythm1696PlusFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(rhythm1696PlusFragment);
                }
                break;
            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (settings1696PlusFragment == null) {
                    settings1696PlusFragment = new Settings1696PlusFragment();
                    fragmentTransaction.add(R.id.container_layout, settings1696PlusFragment, Settings1696PlusFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(settings1696PlusFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the tab switch go ahead even after the activity state has
        // been saved. The cost is that such a transaction may be missing if the activity is later
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
