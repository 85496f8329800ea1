/*
 * Hosts three tabbed child screens (light, music and settings) in one container and switches
 * between them from a radio group. Views are bound in onCreateView and unbound in onDestroyView.
 * initView runs after binding, wires the radio group and then opens the light tab. Every tab
 * change goes through showFragment, which keeps each child once it has been added and only toggles
 * visibility, so a child keeps its state across tab changes.
 */
package com.dorvevo.led1248.light.device1248;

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
import com.dorvevo.led1248.widget.international.AppRadioButton;

public class Device1248Fragment extends BaseFragment {
    /**
     * Tags under which the children are registered with the child fragment manager; showFragment
     * looks children up by these tags to reuse existing instances instead of adding duplicates.
     */
    private static final String LIGHT_FRAGMENT = "LIGHT_FRAGMENT";
    private static final String MUSIC_FRAGMENT = "MUSIC_FRAGMENT";
    private static final String SETTING_FRAGMENT = "SETTING_FRAGMENT";

    /**
     * Internal tab codes passed to showFragment; they are separate from the radio button view ids
     * that the listener switches on.
     */
    private static final int LIGHT = 1;
    private static final int MUSIC = 2;
    private static final int SETTING = 3;

    @BindView(R.id.light_btn)
    AppRadioButton mLightBtn;

    @BindView(R.id.music_btn)
    AppRadioButton mMusicBtn;

    @BindView(R.id.setting_btn)
    AppRadioButton mSettingBtn;
    @BindView(R.id.menu_group)
    RadioGroup mMenuGroup;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null outside that window;
     * the cast throws ClassCastException if the host is any other activity.
     */
    MainActivity mMainActivity;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which sets
     * the four bound view fields back to null.
     */
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout parameters of the root are not resolved
        // against a container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.device_1248_fragment, null);

        unbinder = ButterKnife.bind(this, view);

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
        // Clears the view references once the view is gone; a second unbind on the same binding
        // throws IllegalStateException, so this must run exactly once per bind.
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

        // Shows the light tab explicitly, because registering the listener does not report the
        // group's current check state.
        showFragment(LIGHT);
    }


    private void showFragment(int tab) {
        // Uses the child manager so the tabs live in this fragment's container_layout and follow
        // its lifecycle.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment luminaireFragment = fm.findFragmentByTag(LIGHT_FRAGMENT);
        Fragment musicFragment = fm.findFragmentByTag(MUSIC_FRAGMENT);
        Fragment setFragment = fm.findFragmentByTag(SETTING_FRAGMENT);

        // Hides every existing child first, so at most one is visible after the commit; for
        // example, going from music to light hides both and then shows light in the same
        // transaction.
        if (luminaireFragment != null) {
            fragmentTransaction.hide(luminaireFragment);
        }
        if (musicFragment != null) {
            fragmentTransaction.hide(musicFragment);
        }
        if (setFragment != null) {
            fragmentTransaction.hide(setFragment);
        }

        switch (tab) {
            case LIGHT: {
                // The first visit to a tab creates the fragment and adds it under its tag; later
                // visits only show it, so each tab is built once.
                if (luminaireFragment == null) {
                    luminaireFragment = new LightFragment1248();
                    fragmentTransaction.add(R.id.container_layout, luminaireFragment, LIGHT_FRAGMENT);
                } else {
                    fragmentTransaction.show(luminaireFragment);
                }
            }
            break;
            case MUSIC: {
                if (musicFragment == null) {
                    musicFragment = new MusicFragment();
                    fragmentTransaction.add(R.id.container_layout, musicFragment, MUSIC_FRAGMENT);
                } else {
                    fragmentTransaction.show(musicFragment);
                }
            }
            break;
            case SETTING: {
                if (setFragment == null) {
                    setFragment = new SetFragment();
                    fragmentTransaction.add(R.id.container_layout, setFragment, SETTING_FRAGMENT);
                } else {
                    fragmentTransaction.show(setFragment);
                }
            }
            break;

        }
        // Lets the switch go through even after the host has saved its state, at the cost that
        // such a change may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
