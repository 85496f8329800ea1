/*
 * Hosts three child pages (light, music and settings) under a radio-button menu, and keeps each
 * page alive after its first use, switching between them by hiding and showing. onCreateView
 * inflates the layout and binds the view fields, onViewCreated then wires the menu and opens the
 * light page, and onDestroyView releases the bindings. showFragment finds each child by its
 * class's simple name used as a tag, hides every one that exists, and then either shows the
 * requested page or adds a new one to the container.
 */
package com.dorvevo.led1248.light.coolled536;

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

public class Device536Fragment extends BaseFragment {
    @BindView(R.id.light_btn)
    AppRadioButton mLightBtn;
    @BindView(R.id.music_btn)
    AppRadioButton mMusicBtn;
    @BindView(R.id.setting_btn)
    AppRadioButton mSettingBtn;
    @BindView(R.id.menu_group)
    RadioGroup mMenuGroup;

    /**
     * Page indices for showFragment; any other value only hides the existing pages and shows none.
     */
    private final static int LIGHT = 1;
    private final static int MUSIC = 2;
    private final static int SETTING = 3;

    /**
     * The cast in onAttach requires the host activity to be a MainActivity, otherwise it throws
     * ClassCastException; the field is cleared again in onDetach.
     */
    MainActivity mMainActivity;
    /**
     * Set in onCreateView; unbinding it in onDestroyView nulls the four bound view fields, so they
     * must not be used after that.
     */
    Unbinder unbinder;

    public Device536Fragment() {
    }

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
        // With a null root, the layout_* attributes on the XML root are not resolved against
        // container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.device_536_fragment, null);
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
        unbinder.unbind();
    }

    private void initView() {
        // checkedId is the id of the newly checked button; only the three menu ids switch pages.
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
                    default:
                        break;
                }
            }
        });
        // Called directly because registering the listener does not fire it; on a recreated view
        // the tagged children may already exist and are then shown rather than added twice.
        showFragment(LIGHT);
    }

    private void showFragment(int index) {
        // The child manager keeps these pages inside this fragment, so they follow its lifecycle.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment lightFragment = fm.findFragmentByTag(LightFragment536.class.getSimpleName());
        Fragment musicFragment = fm.findFragmentByTag(MusicFragment.class.getSimpleName());
        Fragment setFragment = fm.findFragmentByTag(SetFragment.class.getSimpleName());
        // Every page found is hidden first, so at most one of the three stays visible. Example:
        // going from light to music hides light; music is not found the first time, so it is
        // added, and later calls only show it.
        if (lightFragment != null)
            ft.hide(lightFragment);
        if (musicFragment != null)
            ft.hide(musicFragment);
        if (setFragment != null)
            ft.hide(setFragment);
        switch (index) {
            case LIGHT:
                // Adding with the tag is what lets the next findFragmentByTag find this instance
                // instead of creating another one.
                if (lightFragment == null) {
                    lightFragment = new LightFragment536();
                    ft.add(R.id.container_layout, lightFragment, LightFragment536.class.getSimpleName());
                } else {
                    ft.show(lightFragment);
                }
                break;
            case MUSIC:
                if (musicFragment == null) {
                    musicFragment = new MusicFragment();

                    ft.add(R.id.container_layout, musicFragment, MusicFragment.class.getSimpleName());
                } else {
                    ft.show(musicFragment);
                }
                break;
            case SETTING:
                if (setFragment == null) {
                    setFragment = new SetFragment();
                    ft.add(R.id.container_layout, setFragment, SetFragment.class.getSimpleName());
                } else {
                    ft.show(setFragment);
                }
                break;
            default:
                break;
        }
        // The transaction runs asynchronously; if it runs after the state has been saved, the
        // switch is not kept in that saved state.
        ft.commitAllowingStateLoss();
    }
}
