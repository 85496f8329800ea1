/*
 * Hosts the 1696 device screen, where a radio-button menu switches the child container between the
 * light, music and setting pages. initView wires the menu and opens the light page. showFragment
 * hides every existing page, then shows the chosen one or adds it under its class-name tag, so
 * each page is created at most once in the child FragmentManager and keeps its state when switched
 * back. Views are bound in onCreateView and released in onDestroyView.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.SetFragment;
import com.dorvevo.led1248.music.MusicFragment;
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device1696Fragment extends BaseFragment {


    @BindView(R.id.light_btn)
    AppRadioButton mLightBtn;
    @BindView(R.id.music_btn)
    AppRadioButton mMusicBtn;
    @BindView(R.id.setting_btn)
    AppRadioButton mSettingBtn;
    @BindView(R.id.menu_group)
    RadioGroup mMenuGroup;
    Unbinder unbinder;


    private static final int LIGHT = 1;
    private static final int MUSIC = 2;
    private static final int SETTING = 3;


    MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host activity is a MainActivity; any other host makes this cast throw
        // ClassCastException.
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextEmojiManager1696.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root view's layout_ attributes from the layout file are not
        // applied by this inflate call.
        View view = inflater.inflate(R.layout.device_1696_fragment, null);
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
        // Clears the bound view fields so they are not used after the view is destroyed.
        unbinder.unbind();
    }


    private void initView() {
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int check) {
                // Ids other than the three buttons, such as -1 when the group is cleared, match no
                // case and change nothing.
                switch (check) {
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

        // Opens the light page at start, because the listener only reacts to later check changes.
        showFragment(LIGHT);

    }

    private void showFragment(int postion) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTrans = fragmentManager.beginTransaction();
        Fragment lightFragment = fragmentManager.findFragmentByTag(LightFragment1696.class.getSimpleName());
        Fragment musicFragment = fragmentManager.findFragmentByTag(MusicFragment.class.getSimpleName());
        Fragment settingFragment = fragmentManager.findFragmentByTag(SetFragment.class.getSimpleName());
        // Every existing page is hidden first, so after the switch at most the selected page is
        // visible.
        if (lightFragment != null) {
            fragmentTrans.hide(lightFragment);
        }

        if (musicFragment != null) {
            fragmentTrans.hide(musicFragment);
        }
        if (settingFragment != null) {
            fragmentTrans.hide(settingFragment);
        }

        // A position other than the three constants leaves all pages hidden.
        switch (postion) {
            case LIGHT:
                if (lightFragment == null) {
                    fragmentTrans.add(R.id.container_layout, new LightFragment1696(), LightFragment1696.class.getSimpleName());
                } else {
                    fragmentTrans.show(lightFragment);
                }
                break;
            case MUSIC:
                if (musicFragment == null) {
                    fragmentTrans.add(R.id.container_layout, new MusicFragment(), MusicFragment.class.getSimpleName());
                } else {
                    fragmentTrans.show(musicFragment);
                }
                break;
            case SETTING:
                if (settingFragment == null) {
                    fragmentTrans.add(R.id.container_layout, new SetFragment(), SetFragment.class.getSimpleName());
                } else {
                    fragmentTrans.show(settingFragment);
                }
                break;
        }
        // Unlike commit(), this does not throw after state has been saved, but the change can be
        // lost if the fragment state is later restored.
        fragmentTrans.commitAllowingStateLoss();
    }

}
