/*
 * Switches among three child screens (a light page, a music page and a settings page) picked from
 * a radio group, and keeps each page alive once it has been created. initView attaches the
 * checked-change listener and then shows the light page. Every later check calls showFragment,
 * which finds each page by its tag in the child fragment manager, hides those that exist, then
 * adds the chosen one or shows it again. Views are bound through ButterKnife in onCreateView and
 * released in onDestroyView. The cast host activity is held only between onAttach and onDetach.
 */
package com.dorvevo.led1248.light.device536;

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

public class Device536Fragment extends BaseFragment  {
    MainActivity mMainActivity;
    /**
     * The int codes choose a page in showFragment. The string tags are how showFragment finds an
     * existing page in the child manager, so each tag must stay unique and must not change between
     * calls.
     */
    private static final int LIGHT = 1;
    private static final String LIGHT_FRAGMENT = "LIGHT_FRAGMENT";

    private static final int MUSIC = 2;
    private static final String MUSIC_FRAGMENT = "MUSIC_FRAGMENT";

    private static final int SETTING = 3;
    private static final String SETTING_FRAGMENT8 = "SETTING_FRAGMENT";

    Unbinder unbinder;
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
        mMainActivity= (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.device_536_fragment,null);
        // Binding must follow inflation because it searches v for the ids. The Unbinder is kept so
        // onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment, which can outlive its view, keeps no stale
        // references. The binding throws if unbind runs a second time.
        unbinder.unbind();
    }

    private void initView() {
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        // The light page is shown directly here because the listener fires only when the check
        // changes, not for the group's initial state.
        showFragment(LIGHT);
    }

    private void showFragment(int position) {
        // The child manager places the pages inside this fragment's container_layout, and they
        // follow this fragment's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transation = fragmentManager.beginTransaction();
        Fragment lightFragment = fragmentManager.findFragmentByTag(LIGHT_FRAGMENT);
        Fragment musicFragment = fragmentManager.findFragmentByTag(MUSIC_FRAGMENT);
        Fragment setFragment = fragmentManager.findFragmentByTag(SETTING_FRAGMENT8);

        // All existing pages are hidden first so that only the chosen page of the three is visible
        // after commit. For example, switching from music to setting hides music and light, then
        // adds or shows setting.
        if (lightFragment != null) transation.hide(lightFragment);
        if (musicFragment != null) transation.hide(musicFragment);
        if (setFragment != null) transation.hide(setFragment);

        // A position other than the three codes adds nothing, which leaves every page hidden.
        switch (position) {
            case LIGHT:
                // The first visit adds a new instance under its tag. Later visits find it by that
                // tag and only show it, so its state survives switching.
                if (lightFragment == null) {
                    transation.add(R.id.container_layout, new LightFragment536(),LIGHT_FRAGMENT);
                } else {
                    transation.show(lightFragment);
                }
                break;
            case MUSIC:
                if (musicFragment == null) {
                    transation.add(R.id.container_layout,new MusicFragment(),MUSIC_FRAGMENT);
                } else {
                    transation.show(musicFragment);
                }
                break;
            case SETTING:
                if (setFragment == null) {
                    transation.add(R.id.container_layout,new SetFragment(),SETTING_FRAGMENT8);
                } else {
                    transation.show(setFragment);
                }
                break;
        }
        // This lets the switch run even after state has been saved, at the cost that the
        // transaction can be lost if the fragment is restored.
        transation.commitAllowingStateLoss();
    }
}
