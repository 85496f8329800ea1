/*
 * Shows a three-page screen, with a radio group switching the visible child fragment among a light
 * page, a music page and a settings page. onCreateView inflates and binds the views, onViewCreated
 * wires the radio group and opens the light page, and onDestroyView releases the bindings.
 * showFragment finds each page in the child fragment manager by its class simple name and hides
 * every page it finds. It then adds the chosen page on first use or shows it again, so each page
 * is created once and keeps its state while hidden. The host activity is held from attach to
 * detach.
 */
package com.dorvevo.led1248.light.coolleda;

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
import com.dorvevo.library.widget.international.AppRadioButton;

public class DeviceFragmentA extends BaseFragment {
    /**
     * Page selectors for showFragment. Only these three values match a case; any other value just
     * hides every page already added.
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
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. It is null
     * before the first view is created.
     */
    Unbinder unbinder;

    MainActivity mMainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast assumes the host is a MainActivity; any other host throws ClassCastException
        // here.
        mMainActivity = (MainActivity) getActivity();
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared on detach so the fragment keeps no activity reference after it leaves it.
        mMainActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout params are not resolved
        // against the container; the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.device_a_fragment, null);
        // Fills the four annotated view fields through the generated binding class. This must run
        // before initView reads mMenuGroup.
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

        // Nulls the bound view fields so the fragment no longer points into the destroyed view
        // tree; the next onCreateView binds them again.
        unbinder.unbind();
    }

    private void initView() {
        // Maps the newly checked button id to a page. Ids other than the three buttons are
        // ignored.
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.light_btn) {
                    showFragment(DeviceFragmentA.LIGHT);
                } else if (checkedId == R.id.music_btn) {
                    showFragment(DeviceFragmentA.MUSIC);
                } else if (checkedId == R.id.setting_btn) {
                    showFragment(DeviceFragmentA.SETTING);
                }
            }
        });

        // Opens the light page directly at start, without changing the radio group's checked
        // state.
        showFragment(LIGHT);
    }

    private void showFragment(int which) {
        // The child manager scopes the pages to this fragment, so they are found again when the
        // view is rebuilt.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each lookup tag is the class simple name, the same tag used when the page is added, so a
        // page added earlier is found here.
        Fragment lightFragment = fragmentManager
                .findFragmentByTag(LightFragmentA.class.getSimpleName());
        Fragment musicFragment = fragmentManager
                .findFragmentByTag(MusicFragment.class.getSimpleName());
        Fragment settingFragment = fragmentManager
                .findFragmentByTag(SetFragment.class.getSimpleName());
        // Hiding every existing page first means at most one added page is visible after the
        // commit.
        if (lightFragment != null) {
            transaction.hide(lightFragment);
        }
        if (musicFragment != null) {
            transaction.hide(musicFragment);
        }
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
        switch (which) {
            case LIGHT:
                // On the first visit a new instance is added to container_layout under its
                // simple-name tag. On later visits the hidden instance is shown, keeping its
                // state.
                if (lightFragment == null) {
                    lightFragment = new LightFragmentA ();
                    transaction.add(R.id.container_layout, lightFragment, lightFragment
                            .getClass().getSimpleName());
                } else {
                    transaction.show(lightFragment);
                }
                break;
            case MUSIC:
                if (musicFragment == null) {
                    musicFragment = new MusicFragment();
                    transaction.add(R.id.container_layout, musicFragment, musicFragment
                            .getClass().getSimpleName());
                } else {
                    transaction.show(musicFragment);
                }
                break;
            case SETTING:
                if (settingFragment == null) {
                    settingFragment = new SetFragment();
                    transaction.add(R.id.container_layout, settingFragment, settingFragment
                            .getClass().getSimpleName());
                } else {
                    transaction.show(settingFragment);
                }
                break;
            default:
                break;
        }
        // Lets the switch go through even after instance state has been saved, at the cost that
        // this change may be lost if the fragment is restored.
        transaction.commitAllowingStateLoss();
    }

}
