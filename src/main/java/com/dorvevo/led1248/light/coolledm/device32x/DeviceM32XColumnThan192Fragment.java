/*
 * Runs the control screen for the larger device layout, with the same structure as the mid-range
 * screen. Child fragments are tagged by class simple name and toggled by hide and show, so the
 * program list and settings panes are created once and then reused. The checkbox posts a switch
 * event through the event bus, and DeviceInfoEvent updates write the device state back to it. The
 * program-type dialog here handles only the TEXT and TEMPLATE choices; graffiti is not handled.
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
import com.dorvevo.led1248.databinding.DeviceM32XColumnThan192FragmentBinding;
import com.dorvevo.led1248.light.coolledm.ProgramTypeDialogDeviceMColumnThan192;
import com.dorvevo.led1248.light.coolledm.Settings32128Fragment;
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
 * 行为32*32x,列>192的控制
 */
public class DeviceM32XColumnThan192Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = DeviceM32XColumnLessAndEqual96Fragment.class.getSimpleName();

    /**
     * The two values showFragment acts on; any other value leaves both panes hidden.
     */
    private static final int CONTENT = 1;
    private static final int SETTING = 2;

    /**
     * Holds the host activity only between onAttach and onDetach.
     */
    MainActivity mMainActivity;
    DeviceM32XColumnThan192FragmentBinding mBinding;

    /**
     * Refreshed by every showFragment call; the edit button relies on this instance.
     */
    Program32128Fragment program32128Fragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) getActivity();
        // Paired with the unregister in onDetach, so device info events are only received while
        // attached.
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
        // Called only so the text emoji singleton exists; the result is not kept.
        TextEmojiManager32128.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared animation singleton when this fragment is destroyed.
        AnimationManager3232.getInstance().clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment framework attaches the returned root, hence attachToRoot false.
        mBinding = DeviceM32XColumnThan192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    //添加时触发弹框。内容区
    public void showAddProgramDialog() {
        ProgramTypeDialogDeviceMColumnThan192.showDialog(getContext(), new ProgramTypeDialogDeviceMColumnThan192.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int programType) {
                // Text programs reset their data manager before the editor starts, so they open
                // blank; TEMPLATE starts with no reset, and any other choice does nothing.
                if (programType == ProgramTypeDialogDeviceMColumnThan192.TEXT) {
                    Template32128OneDataManager.getInstance().clear();
                    Template32128OneActivity.start(mMainActivity);
                } else if (programType == ProgramTypeDialogDeviceMColumnThan192.TEMPLATE) {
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
                // Opens edit mode on the program pane that showFragment last found or added.
                program32128Fragment.showEdit(true);
            }
        });
        // This fragment is registered as the listener so onEvent can detach and reattach it around
        // programmatic updates.
        mBinding.cb.setOnCheckedChangeListener(this);
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the content and setting radio ids switch panes; any other id is ignored.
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
        // The content pane is shown each time the view is built.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state is converted by Light32128Utils and published as a
        // Device32XSwitchEvent for another component to send.
        EventAgent.post(new DeviceManager.Device32XSwitchEvent(Light32128Utils.getSwitchData(isChecked)));
    }

    //开关状态的回显
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        CLog.i(TAG, "onEvent(DeviceManager.DeviceInfoEvent event)>>>" + event.toString());
        // With the listener removed, the setChecked echo does not loop back as a new switch event.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }


    private void showFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // These lookups use the same tags as the add calls below, which keeps one instance of each
        // pane.
        Fragment settingFragment = fm.findFragmentByTag(Settings32128Fragment.class.getSimpleName());
        program32128Fragment = (Program32128Fragment) fm.findFragmentByTag(Program32128Fragment.class.getSimpleName());
        // Hiding both before choosing one keeps no more than one pane visible.
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
        if (program32128Fragment != null) {
            transaction.hide(program32128Fragment);
        }
        switch (index) {
            case CONTENT:
                // Content mode keeps the top bar and a solid status bar colour with
                // fitsSystemWindows on.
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
                // Settings mode hides the top bar and turns fitsSystemWindows off so the pane can
                // sit under the translucent status bar.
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
        // The commit goes ahead even after state is saved; the visibility change may not survive a
        // restore.
        transaction.commitAllowingStateLoss();
    }

}
