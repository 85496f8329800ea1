/*
 * Device screen for panels wider than 96 columns, with only a content tab and a settings tab in
 * the radio menu. The add button always opens the program-type dialog, which offers text, graffiti
 * and template programs. Each choice clears Data1696PlusManager before starting the matching
 * activity. A checkbox posts a switch event on the event bus, and device-info events set that
 * checkbox back without posting again. Bus registration lasts from attach to detach, and both
 * animation managers are cleared when the fragment is destroyed.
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
import com.dorvevo.led1248.databinding.DeviceM16XColumnMoreThan96LessAndEqual192FragmentBinding;
import com.dorvevo.led1248.light.coolledm.ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class DeviceM16XColumnMoreThan96LessAndEqual192Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "DeviceM16XColumnMoreThan96LessAndEqual192Fragment";

    /**
     * Tab ids compared only in showFragment's switch, so only the fact that they differ matters.
     */
    private static final int CONTENT = 1;
    private static final int SETTING = 3;
    /**
     * Reassigned on every showFragment call; the showFragment(CONTENT) call at the end of initView
     * sets it before the edit button can be clicked.
     */
    Program1696PlusFragment program1696PlusFragment;
    MainActivity mMainActivity;
    DeviceM16XColumnMoreThan96LessAndEqual192FragmentBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must be a MainActivity, or this cast throws.
        mMainActivity = (MainActivity) getActivity();
        // Paired with the unregister in onDetach, so device-info events reach onEvent only while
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
        // exists.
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
        mBinding = DeviceM16XColumnMoreThan96LessAndEqual192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void showAddProgramDialog() {
        // There is no width check here, so the dialog opens for every DEVICE_COLUMN. The editors
        // receive both DEVICE_COLUMN and DEVICE_ROW rather than a fixed row count.
        ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.showDialog(getContext(), new ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int type) {
                if (type == ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.TEXT) {
                    // Clearing the shared manager first means the editor, started with index -1,
                    // does not see state left by an earlier program.
                    Data1696PlusManager.getInstance().clear();
                    TextProgram1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (type == ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.GRAFFITI) {
                    Data1696PlusManager.getInstance().clear();
                    Graffiti1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (type == ProgramTypeDialogDeviceMColumnMoreThan96LessAndEqual192.TEMPLATE) {
                    Data1696PlusManager.getInstance().clear();
                    Template1696PlusActivity.start(mMainActivity);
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
            public void onClick(View view) {
                showAddProgramDialog();
            }
        });
        mBinding.editIbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit button is visible only on the content tab, where this fragment is the
                // one on screen.
                program1696PlusFragment.showEdit(true);
            }
        });
        mBinding.cb.setOnCheckedChangeListener(this);
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int itemId;
                // Only the content and settings ids switch tabs; any other id leaves the current
                // tab in place.
                switch (checkedId) {
                    case R.id.content_btn:
                        itemId = CONTENT;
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
        // Opens the content tab directly at startup instead of going through the radio listener.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Posts the checkbox state as a Device32XSwitchEvent; this fragment does not subscribe to
        // that event itself.
        EventAgent.post(new DeviceManager.Device32XSwitchEvent(Light32128Utils.getSwitchData(isChecked)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        // Detaching the listener while applying the device's state keeps setChecked from posting a
        // switch event back. The listener is attached again afterwards.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int show) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Children are found under their class simple name, the same tag used when adding them, so
        // each tab fragment is created once and then reused.
        program1696PlusFragment = (Program1696PlusFragment) manager.findFragmentByTag(Program1696PlusFragment.class.getSimpleName());
        Fragment settings1696PlusFragment = manager.findFragmentByTag(Settings1696PlusFragment.class.getSimpleName());
        // Both tab fragments that exist are hidden first, so only the requested one is visible
        // after the commit.
        if (program1696PlusFragment != null) {
            fragmentTransaction.hide(program1696PlusFragment);
        }
        if (settings1696PlusFragment != null) {
            fragmentTransaction.hide(settings1696PlusFragment);
        }
        // Content shows the add and edit buttons, the top bar and the 202020 status-bar colour.
        // Settings hides all three, stops fitting system windows and makes the status bar
        // translucent.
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
        // Commits even if the activity state has already been saved; such a transaction may be
        // missing after the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
