/*
 * Hosts three child screens, light, music and settings, behind a radio group and switches between
 * them inside one container. The light screen is shown at startup, and each button change calls
 * showFragment. That method hides every child already added, then shows the chosen one or adds it
 * the first time. Children are found again by their class simple names used as tags, so a hidden
 * child is reused with its state rather than rebuilt.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.SetFragment;
import com.dorvevo.led1248.music.MusicFragment;
import com.dorvevo.library.widget.international.AppRadioButton;

/**
 * 1248灯设备菜单
 */
public class Device1248Fragment extends BaseFragment {

    @BindView(R.id.light_btn)
    AppRadioButton mLightBtn;
    @BindView(R.id.music_btn)
    AppRadioButton mMusicBtn;
    @BindView(R.id.setting_btn)
    AppRadioButton mSettingBtn;
    @BindView(R.id.menu_group)
    RadioGroup mMenuGroup;
    Unbinder unbinder;
    /**
     * Menu codes passed to showFragment; any other value only hides the children and commits.
     */
    private static final int LIGHT = 1;
    private static final int MUSIC = 2;
    private static final int SETTING = 3;

    MainActivity mMainActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is cast to MainActivity, so attaching this fragment to any other activity
        // throws ClassCastException here; the reference is dropped again in onDetach.
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_1248_fragment,null);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the view is destroyed; mMenuGroup and the buttons are null
        // until onCreateView binds them again.
        unbinder.unbind();
    }
    private void initView(){
        // Button ids map to menu codes; a checked id outside the three buttons falls through and
        // changes nothing.
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id){
                    case R.id.light_btn:
                       showFragment(LIGHT);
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
        // Shows the light screen directly rather than through the radio group, so it appears even
        // though no check change fired. On a recreated view the light child is found by its tag
        // and shown instead of added again.
        showFragment(LIGHT);
    }
    private void showFragment(int menu){
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment lightFragment = fragmentManager.findFragmentByTag(LightFragment1248.class.getSimpleName());
        Fragment musicFragment = fragmentManager.findFragmentByTag(MusicFragment.class.getSimpleName());
        Fragment settingFragment = fragmentManager.findFragmentByTag(SetFragment.class.getSimpleName());
        if(lightFragment!=null){
            fragmentTransaction.hide(lightFragment);
        }
        if(musicFragment!=null){
            fragmentTransaction.hide(musicFragment);
        }
        if(settingFragment!=null){
            fragmentTransaction.hide(settingFragment);
        }
        switch (menu){
            case LIGHT:
                if(lightFragment==null){
                    fragmentTransaction.add(R.id.container_layout,new LightFragment1248(),LightFragment1248.class.getSimpleName());
                }else {
                    fragmentTransaction.show(lightFragment);
                }
                break;
            case MUSIC:
                if(musicFragment==null){
                    fragmentTransaction.add(R.id.container_layout,new MusicFragment(),MusicFragment.class.getSimpleName());
                }else {
                    fragmentTransaction.show(musicFragment);
                }
                break;
            case SETTING:
                if(settingFragment==null){
                    fragmentTransaction.add(R.id.container_layout,new SetFragment(),SetFragment.class.getSimpleName());
                }else {
                    fragmentTransaction.show(settingFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, at the cost that such a change may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
