/*
 * Shows a device screen with two tabs inside container_layout: a program list and a settings page,
 * both child fragments swapped by showFragment. showFragment hides every child it finds by tag,
 * then shows or adds the chosen one and sets the top bar, the add and edit buttons and the status
 * bar to match. Toggling the power checkbox posts a switch event. Device info events set the
 * checkbox without posting that event again. Adding a program opens a type dialog; before the text
 * or template editor starts, the shared DataCoolleduManager data is cleared. The event bus
 * registration lasts from onAttach to onDetach.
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
import com.dorvevo.led1248.databinding.DeviceU24XColumnThan192FragmentBinding;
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

public class DeviceU24XColumnThan192Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, ProgramCoolleduFragment.OnAddProgramListener{

    private static final String TAG = DeviceU24XColumnThan192Fragment.class.getSimpleName();

    /**
     * Tab keys passed to showFragment; only these two values have cases there, and any other value
     * only hides the children.
     */
    private static final int CONTENT = 1;
    private static final int SETTING = 4;

    DeviceU24XColumnThan192FragmentBinding mBinding;
    MainActivity mMainActivity;
    /**
     * Re-read from the child fragment manager on each showFragment call, so the edit button always
     * acts on the instance the manager holds.
     */
    ProgramCoolleduFragment programCoolLEDUFragment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host activity is MainActivity; any other host throws ClassCastException
        // here. The field is set back to null in onDetach.
        mMainActivity = (MainActivity) getActivity();
        // Paired with the unregister in onDetach, so onEvent only receives DeviceInfoEvent while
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
        // The returned instance is discarded; the call only makes the singleton exist once this
        // fragment is created.
        TextEmojiManagerCoolLEDU.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both animation manager singletons are emptied when this screen is destroyed.
        AnimationManager.getInstance().clear();
        AnimationManager1616.getInstance().clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The third argument is false because the fragment framework attaches the returned root to
        // the container itself.
        mBinding = DeviceU24XColumnThan192FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

    }

    public void showAddProgramDialog(){
        // Both handled branches clear DataCoolleduManager before starting an editor, so a new
        // program never starts from data left by an earlier one. Any other type the dialog reports
        // does nothing.
        ProgramTypeDialogDeviceUColumnThan192.showDialog(getContext(), new ProgramTypeDialogDeviceUColumnThan192.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int programType) {
                if (programType == ProgramTypeDialogDeviceUColumnThan192.TEXT){
                    // Text
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if (programType == ProgramTypeDialogDeviceUColumnThan192.TEMPLATE){
                    // Template
                    DataCoolleduManager.getInstance().clear();
                    TemplateCoolleduActivity.start(mMainActivity);
                }
            }
        });
    }

    @Override
    public void onAddProgramClick() {
        // ProgramCoolleduFragment calls this through OnAddProgramListener, so it opens the same
        // dialog as the add button.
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

                // programCoolLEDUFragment is already set at this point because initView ends with
                // showFragment(CONTENT), which runs before any click can happen.
                programCoolLEDUFragment.showEdit(true);
            }
        });

        mBinding.cb.setOnCheckedChangeListener(this);

        // Maps radio ids to tab keys. An id with no case is ignored and the current tab stays.
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
                    case R.id.content_btn:
                        showFragment(CONTENT);

                        break;

                    case R.id.setting_btn:
                        showFragment(SETTING);

                        break;
                }

            }
        });

        // Every new view starts on the content tab. This call also creates or restores the program
        // fragment.
        showFragment(CONTENT);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reached only from user toggles, because onEvent detaches this listener while it syncs
        // the box.
        EventAgent.post(new DeviceManager.CoolLEDUSwitchEvent(CoolledUUtils.getSwitchData(isChecked)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.DeviceInfoEvent event){
        // The listener is removed around setChecked. Otherwise each device info event would post a
        // switch event back and echo the device state.
        mBinding.cb.setOnCheckedChangeListener(null);
        mBinding.cb.setChecked(event.device32Info.isSwitchOnOff);
        mBinding.cb.setOnCheckedChangeListener(this);
    }

    private void showFragment(int tag){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Children are looked up by tag instead of kept in fields. A manager that restored them
        // after recreation then reuses them instead of adding duplicates.
        programCoolLEDUFragment = (ProgramCoolleduFragment) fragmentManager.findFragmentByTag(ProgramCoolleduFragment.class.getSimpleName());
        Fragment settingsCoolleduFragment = fragmentManager.findFragmentByTag(SettingsCoolleduFragment.class.getSimpleName())
                ;

        // Every existing child is hidden first, so after the commit only the chosen tab is
        // visible.
        if (programCoolLEDUFragment != null){
            fragmentTransaction.hide(programCoolLEDUFragment);
        }

        if (settingsCoolleduFragment != null){
            fragmentTransaction.hide(settingsCoolleduFragment);
        }

        switch (tag){
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                // Content tab: top bar shown, the root fits system windows and the status bar is
                // given a solid color. The settings case does the opposite and uses a translucent
                // bar.
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity
                        , CoolLED.getInstance().color(R.color.color_202020));
                // The first visit adds the fragment under its class simple name. That tag is the
                // one looked up above, so later visits take the show branch.
                if (programCoolLEDUFragment == null){
                    programCoolLEDUFragment = new ProgramCoolleduFragment();
                    fragmentTransaction.add(R.id.container_layout, programCoolLEDUFragment
                            , ProgramCoolleduFragment.class.getSimpleName());
                }else {
                    fragmentTransaction.show(programCoolLEDUFragment);
                }
                break;

            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                if (settingsCoolleduFragment == null){
                    settingsCoolleduFragment = new SettingsCoolleduFragment();
                    fragmentTransaction.add(R.id.container_layout, settingsCoolleduFragment
                            , SettingsCoolleduFragment.class.getSimpleName());
                }else {
                    fragmentTransaction.show(settingsCoolleduFragment);
                }

                break;

        }

        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state. The transaction may then be missing after a restore, but the tag lookup above
        // handles either outcome.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
