/*
 * Shows one of two child screens, a light control screen or a settings screen, inside a container
 * and switches between them from a radio group. initView wires the group and shows the light
 * screen first. showFragment then hides every tagged child it finds and either adds the requested
 * one or shows the existing instance. Because instances are found again by tag, each child is
 * created once per child fragment manager and is reused on later switches.
 */
package com.dorvevo.led1248.light.device7240;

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
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device7240Fragment extends BaseFragment {

    /**
     * These tags are the only way showFragment finds existing children, so they must stay distinct
     * and unchanged, or a new child would be added on every switch.
     */
    private static final String LIGHT_FRAGMENT = "LIGHT_FRAGMENT";
    private static final String SETTING_FRAGMENT = "SETTING_FRAGMENT";

    /**
     * These values are compared only inside showFragment's switch. Any other index hides both
     * children and shows nothing.
     */
    private static final int LIGHT = 1;
    private static final int SETTING = 3;


    @BindView(R.id.light_btn)
    AppRadioButton mLightBtn;
    @BindView(R.id.setting_btn)
    AppRadioButton mSettingBtn;
    @BindView(R.id.menu_group)
    RadioGroup mMenuGroup;

    Unbinder unbinder;
    MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host activity is a MainActivity; any other host throws ClassCastException
        // here.
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the fragment keeps no activity reference between onDetach and any later
        // onAttach.
        mMainActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_7240_fragment, null);

        // Kept so onDestroyView can null the bound view fields when the view goes away.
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
        // The first screen is shown by a direct call below, not by checking a button, so this
        // listener fires only for user or later programmatic check changes.
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.light_btn:
                        showFragment(LIGHT);
                        break;

                    case R.id.setting_btn:
                        showFragment(SETTING);
                        break;
                }
            }
        });

        showFragment(LIGHT);
    }

    private void showFragment(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Looks up both children before any change, so the hide steps apply to whatever is
        // currently attached under these tags.
        Fragment lightFragment = fm.findFragmentByTag(LIGHT_FRAGMENT);
        Fragment settingFragment = fm.findFragmentByTag(SETTING_FRAGMENT);

        if (lightFragment != null) {
            ft.hide(lightFragment);
        }

        if (settingFragment != null) {
            ft.hide(settingFragment);
        }

        // Trace: a fresh manager with LIGHT finds nothing and adds LightFragment7240. Selecting
        // SETTING then hides the light child and adds SetFragment. Selecting LIGHT again hides
        // settings and shows the existing light child.
        switch (index) {
            case LIGHT:
                if (lightFragment == null) {
                    ft.add(R.id.container_layout, new LightFragment7240(), LIGHT_FRAGMENT);
                } else {
                    ft.show(lightFragment);
                }

                break;

            case SETTING:
                if (settingFragment == null) {
                    ft.add(R.id.container_layout, new SetFragment(), SETTING_FRAGMENT);
                } else {
                    ft.show(settingFragment);
                }

                break;
        }

        // Does not throw if state has already been saved, but the switch can be lost if the
        // fragment is later restored.
        ft.commitAllowingStateLoss();
    }
}
