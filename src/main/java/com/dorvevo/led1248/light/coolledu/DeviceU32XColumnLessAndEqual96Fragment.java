/*
 * Shows a device screen with four tabs inside container_layout: program list, material, music
 * rhythm and settings, all child fragments swapped by showFragment. showFragment hides each child
 * it finds by tag, then shows or adds the chosen one and sets the top bar, the add and edit
 * buttons and the status bar. Only the content tab shows the add and edit buttons, and only
 * settings hides the top bar. Toggling the power checkbox posts a switch event. Device info events
 * set the checkbox without posting that event again. The add dialog offers five program types;
 * each clears the shared DataCoolleduManager data before its editor starts.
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
import com.dorvevo.led1248.databinding.DeviceU32XColumnLessAndEqual96FragmentBinding;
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

public class DeviceU32XColumnLessAndEqual96Fragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, ProgramCoolleduFragment.OnAddProgramListener{

    private static final String TAG = DeviceU32XColumnLessAndEqual96Fragment.class.getSimpleName();

    /**
     * Tab keys passed to showFragment. A value outside these four only hides the children and
     * changes nothing else.
     */
    private static final int CONTENT = 1;
    private static final int MATERIAL = 2;
    private static final int MUSIC = 3;
    private static final int SETTING = 4;

    DeviceU32XColumnLessAndEqual96FragmentBinding mBinding;
    MainActivity mMainActivity;
    /**
     * Re-read from the child fragment manager on every showFragment call. The edit button relies
     * on it, and it is set before any click because initView ends on the content tab.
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
        mBinding = DeviceU32XColumnLessAndEqual96FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

    }

    public void showAddProgramDialog(){
        // All five branches clear DataCoolleduManager before launching, so a new program never
        // inherits data from an earlier edit. The text, graffiti and animation editors also
        // receive -1 and the current DeviceManager column and row. Material and template start
        // with the activity alone. Any other type the dialog reports does nothing.
        ProgramTypeDialogDeviceUColumnLessAndEqual96.showDialog(getContext(), new ProgramTypeDialogDeviceUColumnLessAndEqual96.ProgramTypeChooseListener() {
            @Override
            public void onProgramTypeChoose(int programType) {
                if (programType == ProgramTypeDialogDeviceUColumnLessAndEqual96.TEXT){
                    // Text
                    DataCoolleduManager.getInstance().clear();
                    TextProgramCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if (programType == ProgramTypeDialogDeviceUColumnLessAndEqual96.GRAFFITI){
                    // Graffiti
                    DataCoolleduManager.getInstance().clear();
                    GraffitiCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if (programType == ProgramTypeDialogDeviceUColumnLessAndEqual96.ANIMATION){
                    // Animation
                    DataCoolleduManager.getInstance().clear();
                    AnimationCoolleduActivity.start(mMainActivity, -1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if (programType == ProgramTypeDialogDeviceUColumnLessAndEqual96.MATERIAL){
                    // Material
                    DataCoolleduManager.getInstance().clear();
                    ChooseCoolleduMaterialActivity.start(mMainActivity);
                }else if (programType == ProgramTypeDialogDeviceUColumnLessAndEqual96.TEMPLATE){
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

                programCoolLEDUFragment.showEdit(true);
            }
        });

        // The fragment itself is the listener. onEvent removes it for a moment so that syncing the
        // box does not post a switch event.
        mBinding.cb.setOnCheckedChangeListener(this);

        // Maps each radio id to a tab key. An id with no case is ignored and the current tab
        // stays.
        mBinding.menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId){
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

        // Every new view starts on the content tab. This call also creates or restores the program
        // fragment that the edit button needs.
        showFragment(CONTENT);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reached only from user toggles. The payload comes from CoolledUUtils.getSwitchData for
        // the new checked state.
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
        // All four children are looked up by tag on each call. Fragments the manager restored
        // after recreation are then reused instead of added a second time.
        programCoolLEDUFragment = (ProgramCoolleduFragment) fragmentManager.findFragmentByTag(ProgramCoolleduFragment.class.getSimpleName());
        Fragment materialCoolleduFragment = fragmentManager.findFragmentByTag(MaterialCooleduFragment.class.getSimpleName());
        Fragment rhythm1696PlusFragment = fragmentManager.findFragmentByTag(Rhythm1696PlusFragment.class.getSimpleName());
        Fragment settingsCoolleduFragment = fragmentManager.findFragmentByTag(SettingsCoolleduFragment.class.getSimpleName()
        );

        // Each existing child is hidden first, so after the commit only the chosen tab is visible.
        if (programCoolLEDUFragment != null){
            fragmentTransaction.hide(programCoolLEDUFragment);
        }

        if (materialCoolleduFragment != null){
            fragmentTransaction.hide(materialCoolleduFragment);
        }

        if (rhythm1696PlusFragment != null){
            fragmentTransaction.hide(rhythm1696PlusFragment);
        }

        if (settingsCoolleduFragment != null){
            fragmentTransaction.hide(settingsCoolleduFragment);
        }

        switch (tag){
            case CONTENT:
                mBinding.addIbt.setVisibility(View.VISIBLE);
                mBinding.editIbt.setVisibility(View.VISIBLE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                // Content is the only tab that shows both the add and edit buttons, because both
                // act on the program list.
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity
                        , CoolLED.getInstance().color(R.color.color_202020));
                if (programCoolLEDUFragment == null){
                    programCoolLEDUFragment = new ProgramCoolleduFragment();
                    fragmentTransaction.add(R.id.container_layout, programCoolLEDUFragment
                            , ProgramCoolleduFragment.class.getSimpleName());
                }else {
                    fragmentTransaction.show(programCoolLEDUFragment);
                }
                break;

            case MATERIAL:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                // The material and music tabs keep the top bar and the colored status bar but hide
                // add and edit, which only apply to programs.
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity
                        , CoolLED.getInstance().color(R.color.color_202020));
                if (materialCoolleduFragment == null){
                    materialCoolleduFragment = new MaterialCooleduFragment();
                    fragmentTransaction.add(R.id.container_layout, materialCoolleduFragment
                            , MaterialCooleduFragment.class.getSimpleName());
                }else {
                    fragmentTransaction.show(materialCoolleduFragment);
                }
                break;

            case MUSIC:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.VISIBLE);
                mBinding.getRoot().setFitsSystemWindows(true);
                StatusBarCompat.setStatusBarColor(mMainActivity
                        , CoolLED.getInstance().color(R.color.color_202020));
                if (rhythm1696PlusFragment == null){
                    // The local mic flag is read only when the fragment is first created. A later
                    // change to DeviceManager.isLocalMicSuppoted does not reach an instance that
                    // already exists, since the else branch only shows it.
                    rhythm1696PlusFragment = Rhythm1696PlusFragment
                            .newInstance(DeviceManager.isLocalMicSuppoted);
                    fragmentTransaction.add(R.id.container_layout, rhythm1696PlusFragment
                            , Rhythm1696PlusFragment.class.getSimpleName());
                }else {
                    fragmentTransaction.show(rhythm1696PlusFragment);
                }
                break;

            case SETTING:
                mBinding.addIbt.setVisibility(View.GONE);
                mBinding.editIbt.setVisibility(View.GONE);
                mBinding.topBarLayout.setVisibility(View.GONE);
                // Settings is the only tab that stops fitting system windows and makes the status
                // bar translucent. Each other tab puts the solid color back when selected.
                mBinding.getRoot().setFitsSystemWindows(false);
                StatusBarCompat.translucentStatusBar(mMainActivity, true);
                // The first visit adds under the class simple name, matching the lookup at the
                // top, so a later visit takes the show branch.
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
        // state. The transaction may then be missing after a restore, but the tag lookups above
        // handle either outcome.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
