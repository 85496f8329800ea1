/*
 * Runs the device screen for a column panel. It has a top bar with device, add and edit buttons,
 * an on/off checkbox, and a two-button radio menu that swaps a program-list fragment and a
 * settings fragment inside one container. Toggling the checkbox posts a Device32XSwitchEvent
 * through EventAgent. An incoming DeviceInfoEvent sets the checkbox back to the device's reported
 * state. The EventAgent registration made in onAttach is undone in onDetach, and both animation
 * managers are cleared in onDestroy. initView must run before anything uses
 * program1696PlusFragment, because its showFragment(CONTENT) call is what first creates that
 * child.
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
import com.dorvevo.led1248.databinding.DeviceM16XColumnThan192FragmentBinding;
import com.dorvevo.led1248.light.coolledm.ProgramTypeDialogDeviceMColumnThan192;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.Light32128Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class DeviceM16XColumnThan192Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = DeviceM16XColumnThan192Fragment.class.getSimpleName();

    /**
     * The two page ids that showFragment switches on; the radio menu maps content_btn and
     * setting_btn to them.
     */
    private static final int CONTENT = 1;
    private static final int SETTING = 2;
    DeviceM16XColumnThan192FragmentBinding mBinding;
    MainActivity mMainActivity;
    /**
     * Reassigned from the child fragment manager on every showFragment call; the edit button
     * dereferences it, and the first showFragment(CONTENT) from initView is what sets it.
     */
    Program1696PlusFragment program1696PlusFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Held until onDetach sets it to null; the click listeners, the dialog callback and the
        // status-bar calls all dereference it.
        mMainActivity = (MainActivity) getActivity();
        // Paired with the unregister in onDetach, so onEvent receives DeviceInfoEvent only between
        // attach and detach.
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
        // The returned instance is discarded; only the call's effect on the singleton matters
        // here.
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        mBinding = DeviceM16XColumnThan192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void showAddProgramDialog() {
        // The choice in the type dialog decides what starts. Types 1 and 5 clear Data1696PlusManager
        // first, so the new program does not pick up data left from an earlier edit. Any other type
        // does nothing.
        ProgramTypeDialogDeviceMColumnThan192.showDialog(getContext(), new ProgramTypeDialogDeviceMColumnThan192.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int type) {
                if (type == ProgramTypeDialogDeviceMColumnThan192.TEXT) {
                    Data1696PlusManager.getInstance().clear();
                    TextProgram1696PlusActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, 16);
                } else if (type == ProgramTypeDialogDeviceMColumnThan192.TEMPLATE) {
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
                // Leaving this screen is delegated to MainActivity rather than done with this
                // fragment's own transactions.
                mMainActivity.switchDeviceFragment();
            }
        });
        mBinding.addIbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddProgramDialog();
            }
        });
        //编辑
        mBinding.editIbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                program1696PlusFragment.showEdit(true);
            }
        });
        // The fragment itself is the checkbox listener, which lets onEvent detach and re-attach it
        // by reference.
        mBinding.cb.setOnCheckedChangeListener(this);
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
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //开关
        DeviceManager.Device32XSwitchEvent event = new DeviceManager.Device32XSwitchEvent(Light32128Utils.getSwitchData(isChecked));
        EventAgent.post(event);
    }

    /**
     * MAIN thread mode is required because the handler touches the checkbox view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.DeviceInfoEvent event) {
        // Detaching the listener before setChecked stops the state reported by the device from
        // being posted back out as a new switch command.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int id) {
        // The child manager keeps both pages inside this fragment's container_layout and ties
        // their lifetime to it.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Both children are looked up by their class simple name, the same tag used when they are
        // added, so repeated switches reuse one instance of each.
        program1696PlusFragment = (Program1696PlusFragment) fm.findFragmentByTag(Program1696PlusFragment.class.getSimpleName());
        Fragment setting32128Fragment = fm.findFragmentByTag(Settings1696PlusFragment.class.getSimpleName());
        // Both pages are hidden first, and the switch then shows or adds only the chosen one, so
        // at most one is visible after the commit.
        if (program1696PlusFragment != null) {
            transaction.hide(program1696PlusFragment);
        }
        if (setting32128Fragment != null) {
            transaction.hide(setting32128Fragment);
        }
        switch (id) {
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                // The content page keeps a solid status bar and fits system windows, while the
                // settings page drops fitsSystemWindows and makes the status bar translucent so it
                // can draw beneath it.
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));
                if (program1696PlusFragment == null) {
                    program1696PlusFragment = new Program1696PlusFragment();
                    transaction.add(R.id.container_layout, program1696PlusFragment, Program1696PlusFragment.class.getSimpleName());
                } else {
                    transaction.show(program1696PlusFragment);
                }
                break;
            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (setting32128Fragment == null) {
                    // The settings fragment is not kept in a field; the next call finds it by tag.
                    transaction.add(R.id.container_layout, new Settings1696PlusFragment(), Settings1696PlusFragment.class.getSimpleName());
                } else {
                    transaction.show(setting32128Fragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a tab switch commit even after the activity state has been
        // saved, at the cost of that change being lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }
}
