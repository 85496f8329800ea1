/*
 * Hosts a two-page screen for the 16192 light: a radio group in this layout switches between a
 * LightFragment16192 and a SetFragment, both placed in container_layout through the child fragment
 * manager. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView. initView
 * runs from onViewCreated, attaches the radio listener and then shows the light page. Each switch
 * hides every existing child and then shows or adds the requested one, so a page keeps its state
 * while it is hidden.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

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

/**
 * 16192灯的fragment
 */

public class Device16192Fragment extends BaseFragment {
    /**
     * Page keys used only by the switch in showFragment; any other value hides both pages and adds
     * nothing.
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

    /**
     * Host activity, cast in onAttach and cleared in onDetach; the cast throws ClassCastException
     * if this fragment is attached to any other activity.
     */
    MainActivity mMainActivity;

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
        View view = inflater.inflate(R.layout.device_16192_fragment, null);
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
        // Clears the bound view fields; a second unbind on the same binding throws, so it must run
        // once per created view.
        unbinder.unbind();
    }

    private void initView() {
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.light_btn:
                        showFragment(LIGHT);
                        break;
                    case R.id.setting_btn:
                        showFragment(SETTING);
                        break;
                    default:
                        break;
                }
            }
        });
        // Called directly because setting the listener does not fire it; the light page appears
        // first although this code checks no radio button.
        showFragment(LIGHT);
    }

    private void showFragment(int index) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Children are looked up by their simple class name, the same tag used when they are added
        // below, so a page added earlier, including one the child fragment manager restored, is
        // shown again instead of added twice.
        Fragment lightFragment = fragmentManager.findFragmentByTag(LightFragment16192.class.getSimpleName());
        Fragment setFragment = fragmentManager.findFragmentByTag(SetFragment.class.getSimpleName());
        if (lightFragment != null) {
            transaction.hide(lightFragment);
        }
        if (setFragment != null) {
            transaction.hide(setFragment);
        }
        switch (index) {
            case LIGHT:
                if (lightFragment == null) {
                    transaction.add(R.id.container_layout, new LightFragment16192(), LightFragment16192.class.getSimpleName());
                } else {
                    transaction.show(lightFragment);
                }

                break;
            case SETTING:
                if (setFragment == null) {
                    transaction.add(R.id.container_layout, new SetFragment(), SetFragment.class.getSimpleName());
                } else {
                    transaction.show(setFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the host state has been saved, at
        // the cost that such a change may not be restored.
        transaction.commitAllowingStateLoss();
    }
}
