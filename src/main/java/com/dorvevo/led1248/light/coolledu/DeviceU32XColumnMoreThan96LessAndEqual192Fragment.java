/*
 * Runs the device home screen: one container holds either the program list or the settings page,
 * and a two-button radio group switches between them. While attached, the fragment listens on the
 * event bus. Flipping the master switch posts a switch event built from the checked state.
 * Incoming device-info events move the switch back to the device's state without posting again.
 * The add button and the program list's add callback both open the same program-type dialog, which
 * clears the shared program data and then starts the text or template editor.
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
import com.dorvevo.led1248.databinding.DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding;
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
 * 宽度大于96且不超过192时, 连接的UMode
 * 32*x, 设备首页
 */
public class DeviceU32XColumnMoreThan96LessAndEqual192Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        ProgramCoolleduFragment.OnAddProgramListener {

    private static final String TAG = DeviceU32XColumnMoreThan96LessAndEqual192Fragment.class.getSimpleName();

    /**
     * Page codes accepted by showFragment. Any other value hides both children, shows nothing and
     * still commits.
     */
    private static final int CONTENT = 1;

    private static final int SETTING = 4;

    /**
     * Set in onAttach and cleared in onDetach. The click handlers and the dialog callback
     * dereference it, so they rely on the fragment being attached when they fire.
     */
    MainActivity mMainActivity;

    /**
     * Reassigned from the child fragment manager on every showFragment call, so it follows
     * whatever program list instance the manager currently holds.
     */
    ProgramCoolleduFragment programCoolLEDUFragment;

    DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding mBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        mMainActivity = (MainActivity) getActivity();
        // Registering here and unregistering in onDetach limits onEvent delivery to the attached
        // period.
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
        // The returned instance is discarded; the call only makes sure the emoji manager singleton
        // exists.
        TextEmojiManagerCoolLEDU.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both animation manager singletons are cleared when this screen is destroyed, not merely
        // when its view goes away.
        AnimationManager.getInstance().clear();
        AnimationManager1616.getInstance().clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        mBinding = DeviceU32XColumnMoreThan96LessAndEqual192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView uses mBinding, so it can only run after onCreateView has inflated it.
        initView();
    }

    /**
     * 显示添加节目对话框
     */
    public void showAddProgramDialog() {
        ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.showDialog(getContext(), new ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.ProgramTypeChooseListener() {

            @Override
            public void onProgramTypeChoose(int programType) {
                // Choices other than TEXT and TEMPLATE fall through and do nothing.
                if (programType == ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.TEXT) {
                    // Shared program data is cleared before either editor is started, so both
                    // paths begin from the same emptied state.
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else if (programType == ProgramTypeDialogDeviceUColumnMoreThan96LessAndEqual192.TEMPLATE) {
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
                // Depends on programCoolLEDUFragment already being set. The showFragment(CONTENT)
                // call at the end of initView sets it before the user can tap.
                programCoolLEDUFragment.showEdit(true);
            }
        });

        // 整体开关状态
        mBinding.cb.setOnCheckedChangeListener(this);

        // Only the two known button ids switch pages; other ids are ignored.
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

        // Opens on the program list. This also creates or finds the program list child, so the
        // edit button has a target.
        showFragment(CONTENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 整体开关变化
        EventAgent.post(new DeviceManager.CoolLEDUSwitchEvent(CoolledUUtils.getSwitchData(isChecked)));
    }

    /**
     * MAIN thread mode is needed because the handler touches the check box.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event) {
        // The listener is detached during the programmatic update so that setChecked does not post
        // a switch event back. For example, if the device reports on while the box is off, the box
        // turns on and nothing is posted.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int type) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Children are looked up by tag instead of trusting the field. After the fragment is
        // recreated, the restored child is then reused rather than a second copy being added to
        // the container.
        programCoolLEDUFragment = (ProgramCoolleduFragment) manager.findFragmentByTag(ProgramCoolleduFragment.class.getSimpleName());
        Fragment settingsFragment = manager.findFragmentByTag(SettingsCoolleduFragment.class.getSimpleName());

        // Every existing child is hidden first; the switch below then shows or adds only the
        // requested one.
        if (programCoolLEDUFragment != null)
            transaction.hide(programCoolLEDUFragment);

        if (settingsFragment != null)
            transaction.hide(settingsFragment);

        switch (type) {
            case CONTENT: // 首页
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);

                // The program page fits system windows and uses a solid status-bar colour. The
                // settings branch reverses both so its content can draw under a translucent status
                // bar.
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity, CoolLED.getInstance().color(R.color.color_202020));

                if (programCoolLEDUFragment == null) {
                    programCoolLEDUFragment = new ProgramCoolleduFragment();
                    transaction.add(R.id.container_layout, programCoolLEDUFragment, ProgramCoolleduFragment.class.getSimpleName());
                } else {
                    transaction.show(programCoolLEDUFragment);
                }
                break;

            case SETTING: // 设置
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);

                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);

                if (settingsFragment == null) {
                    settingsFragment = new SettingsCoolleduFragment();
                    transaction.add(R.id.container_layout, settingsFragment, SettingsCoolleduFragment.class.getSimpleName());
                } else {
                    transaction.show(settingsFragment);
                }
                break;
        }

        // Commits even after the host's state has been saved, instead of throwing
        // IllegalStateException; in that case this page change may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }
}
