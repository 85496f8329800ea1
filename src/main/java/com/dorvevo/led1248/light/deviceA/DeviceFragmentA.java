/*
 * Hosts three child screens (a light screen, the music screen and the settings screen) and
 * switches between them with a radio-button menu. Views are bound in onCreateView. onViewCreated
 * then wires the menu and shows the light screen. Each choice goes through showFragment. It looks
 * up the three children by tag in this fragment's child FragmentManager, hides every one that
 * exists, and then either shows the chosen one or creates and adds it. The tags are the only state
 * shared between calls, so children are reused rather than recreated once their add has been
 * committed.
 */
package com.dorvevo.led1248.light.deviceA;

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

public class DeviceFragmentA extends BaseFragment {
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
     * Tags under which each child is added and later looked up. Changing one makes showFragment
     * add a second copy instead of reusing the first.
     */
    private static final String LIGHT_FRAGMENT = "LIGHT_FRAGMENT";
    private static final String MUSIC_FRAGMENT = "MUSIC_FRAGMENT";
    private static final String SETTING_FRAGMENT = "SETTING_FRAGMENT";
    MainActivity mMainActivity;
    /**
     * Codes accepted by showFragment. Any other value hides every existing child, shows none and
     * still commits.
     */
    private static final int LIGHT = 1;
    private static final int MUSIC = 2;
    private static final int SETTING = 3;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host activity must be a MainActivity, or this cast throws
        // ClassCastException on attach.
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_a_fragment, null);
        // Binding must finish here, before onViewCreated calls initView, because initView reads
        // mMenuGroup.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound view fields. A second call on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void initView() {
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup passes -1 when the check is cleared; that id, like any unknown id,
                // falls to default and changes nothing.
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
                    default:
                        break;
                }
            }
        });
        // Shows the light screen on every view creation, whichever button is checked in the
        // layout.
        showFragment(LIGHT);
    }

    private void showFragment(int fragment) {
        Fragment light, music, setting;
        // The child manager keeps these fragments scoped to this one, and they are restored with
        // it, so lookups by tag after recreation can find them again.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        light = fragmentManager.findFragmentByTag(LIGHT_FRAGMENT);
        music = fragmentManager.findFragmentByTag(MUSIC_FRAGMENT);
        setting = fragmentManager.findFragmentByTag(SETTING_FRAGMENT);
        // Hiding all three first leaves only the chosen child visible. For example, the first
        // switch from light to music hides light, finds music null and adds a new MusicFragment;
        // switching back hides music and shows light.
        if (light != null) {
            fragmentTransaction.hide(light);
        }
        if (music != null) {
            fragmentTransaction.hide(music);
        }
        if (setting != null) {
            fragmentTransaction.hide(setting);
        }
        switch (fragment) {
            case LIGHT:
                // A null lookup means this child was never added (or its add is still pending), so
                // it is created and tagged; otherwise the existing instance is only shown.
                if (light == null) {
                    light = new LightFragmentA();
                    fragmentTransaction.add(R.id.container_layout, light, LIGHT_FRAGMENT);
                } else {
                    fragmentTransaction.show(light);
                }
                break;
            case MUSIC:
                if (music == null) {
                    music = new MusicFragment();
                    fragmentTransaction.add(R.id.container_layout, music, MUSIC_FRAGMENT);
                } else {
                    fragmentTransaction.show(music);
                }
                break;

            case SETTING:
                if (setting == null) {
                    setting = new SetFragment();
                    fragmentTransaction.add(R.id.container_layout, setting, SETTING_FRAGMENT);
                } else {
                    fragmentTransaction.show(setting);
                }
                break;
        }

        // Commits even after the host state has been saved, in which case this switch may be lost
        // when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
