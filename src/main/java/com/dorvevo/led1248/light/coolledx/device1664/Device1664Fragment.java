/*
 * Hosts three child screens (light, music and settings) in one container and switches among them
 * from the radio group. initView registers the listener and opens the light screen. showFragment
 * hides every child it finds by its class-name tag, then either shows the chosen one or adds it on
 * first use. As a result, each child is created once and keeps its state while hidden. View fields
 * are bound by ButterKnife in onCreateView and released in onDestroyView.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.SetFragment;
import com.dorvevo.led1248.music.MusicFragment;
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device1664Fragment extends BaseFragment {
    /**
     * These are the values showFragment switches on; the listener maps the three button ids to
     * them.
     */
    private static final int LIGHT = 1;
    private static final int MUSIC = 2;
    private static final int SETTING = 3;

    Unbinder unbinder;

    @BindView(R.id.light_btn)
    AppRadioButton mLightBtn;
    @BindView(R.id.music_btn)
    AppRadioButton mMusicBtn;
    @BindView(R.id.setting_btn)
    AppRadioButton mSettingBtn;

    @BindView(R.id.menu_group)
    RadioGroup mMenuGroup;

    MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws ClassCastException; onDetach clears
        // the reference again.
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
        // The returned instance is discarded; the call runs when the fragment is created, before
        // any view exists.
        TextEmojiManager1664.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_1664_fragment, null);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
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
        // Clears the four bound fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void initView() {
        mMenuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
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
        // The light screen is opened directly here, not through the radio group listener.
        showFragment(LIGHT);
    }

    /**
     * Looks children up by simple class name, the same tag used when adding them, so a repeat call
     * finds the existing instance instead of adding a duplicate. All three are hidden first, so at
     * most one is visible after the commit; an unknown type hides all and shows none.
     */
    private void showFragment(int type) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transcation = manager.beginTransaction();
        Fragment lightFragment = manager.findFragmentByTag(LightFragment1664.class.getSimpleName());
        Fragment musicFragment = manager.findFragmentByTag(MusicFragment.class.getSimpleName());
        Fragment setFragment = manager.findFragmentByTag(SetFragment.class.getSimpleName());

        if (lightFragment != null) {
            transcation.hide(lightFragment);
        }
        if (musicFragment != null) {
            transcation.hide(musicFragment);
        }
        if (setFragment != null) {
            transcation.hide(setFragment);
        }

        switch (type) {
            case LIGHT:
                if (lightFragment == null) {
                    transcation.add(R.id.container_layout, new LightFragment1664(), LightFragment1664.class.getSimpleName());
                } else {
                    transcation.show(lightFragment);
                }
                break;
            case MUSIC:
                if (musicFragment == null) {
                    transcation.add(R.id.container_layout, new MusicFragment(), MusicFragment.class.getSimpleName());
                } else {
                    transcation.show(musicFragment);
                }
                break;
            case SETTING:
                if (setFragment == null) {
                    transcation.add(R.id.container_layout, new SetFragment(), SetFragment.class.getSimpleName());
                } else {
                    transcation.show(setFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the activity state has been
        // saved, at the cost that this transaction may be missing after a restore.
        transcation.commitAllowingStateLoss();
    }
}
