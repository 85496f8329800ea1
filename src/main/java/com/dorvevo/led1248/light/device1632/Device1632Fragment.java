/*
 * Hosts a three-tab screen in which a radio group picks one of three child fragments (light,
 * music, settings) to show in the container layout. initView wires the group and opens the light
 * tab. Each switch goes through showFragment, which finds the children by tag, hides every one
 * that exists, and then shows the chosen one or creates it. Each child is therefore built once per
 * child manager and keeps its state while hidden. View fields are valid from onCreateView to
 * onDestroyView, and mMainActivity from onAttach to onDetach.
 */
package com.dorvevo.led1248.light.device1632;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dorvevo.led1248.widget.international.AppRadioButton;

public class Device1632Fragment extends BaseFragment {
    /**
     * showFragment finds existing children only through these tags, so each tag must stay
     * distinct.
     */
    private static final String LIGHT_FRAGMENT = "LIGHT_FRAGMENT";
    private static final String MUSIC_FRAGMENT = "MUSIC_FRAGMENT";
    private static final String SETTING_FRAGMENT = "SETTING_FRAGMENT";

    /**
     * Indices for showFragment; any other value hides all children and shows none.
     */
    private static final int LIGHT = 1;
    private static final int MUSIC = 2;
    private static final int SETTING = 3;

    Unbinder unbinder;
    MainActivity mMainActivity;

    @BindView(R.id.light_btn)
    AppRadioButton mLightBtn;
    @BindView(R.id.music_btn)
    AppRadioButton mMusicBtn;
    @BindView(R.id.setting_btn)
    AppRadioButton mSettingBtn;
    @BindView(R.id.menu_group)
    RadioGroup mMenuGroup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_1632_fragment, null);
        // The unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after binding, so mMenuGroup is already set when the listener is attached.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second call on the same unbinder would throw.
        unbinder.unbind();
    }

    private void initView() {
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the three tab buttons fall through and change nothing.
                switch (checkedId) {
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
        // Opens the light tab directly instead of through the radio group, so the first screen
        // does not depend on which button the layout marks as checked.
        showFragment(LIGHT);
    }

    private void showFragment(int index) {
        // The child manager scopes these tags to this fragment, so they cannot clash with
        // fragments of the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment lightFragment = fragmentManager.findFragmentByTag(LIGHT_FRAGMENT);
        Fragment musicFragment = fragmentManager.findFragmentByTag(MUSIC_FRAGMENT);
        Fragment settingFragment = fragmentManager.findFragmentByTag(SETTING_FRAGMENT);
        // 判断是否存在
        // 如果存在则直接显示, 并隐藏其他Fragment
        // 如果不存在则新建, 并添加到事务管理里面.
        if (lightFragment != null) {
            // All existing children are hidden first, even the chosen one, which is shown again
            // later in the same transaction. Example: on light to music, light is hidden and music
            // is created; on music back to light, both are hidden and then light is shown.
            ft.hide(lightFragment);
        }
        if (musicFragment != null) {
            ft.hide(musicFragment);
        }
        if (settingFragment != null) {
            ft.hide(settingFragment);
        }
        switch (index) {
            case LIGHT:
                if (lightFragment == null) {
                    lightFragment = new LightFragment1632();
                    ft.add(R.id.container_layout, lightFragment, LIGHT_FRAGMENT);
                } else {
                    ft.show(lightFragment);
                }
                break;
            case MUSIC:
                if (musicFragment == null) {
                    musicFragment = new MusicFragment();
                    ft.add(R.id.container_layout, musicFragment, MUSIC_FRAGMENT);
                } else {
                    ft.show(musicFragment);
                }
                break;
            case SETTING:
                if (settingFragment == null) {
                    settingFragment = new SetFragment();
                    ft.add(R.id.container_layout, settingFragment, SETTING_FRAGMENT);
                } else {
                    ft.show(settingFragment);
                }
                break;
        }
        // The commit goes ahead even after state has been saved, at the cost that this tab change
        // may not survive a state restore.
        ft.commitAllowingStateLoss();
    }
}
