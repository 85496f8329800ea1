/*
 * Shows a three-button menu and switches among the light, music and setting pages, which are child
 * fragments in container_layout. A change in the radio group maps the checked button to one of
 * three codes. showFragment then hides every existing page and either adds the chosen one on first
 * use or shows it again. Pages are tagged with their class's simple name, so later calls, or a
 * restored child manager, find the same instance instead of creating another.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.main.SetFragment;
import com.dorvevo.led1248.music.MusicFragment;
import com.dorvevo.library.widget.international.AppRadioButton;

public class Device1632Fragment extends BaseFragment {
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
     * Set in onAttach and cleared in onDetach; it is null outside that span.
     */
    MainActivity mMainActivity;

    private static final int LIGHT = 1;
    private static final int MUSIC = 2;
    private static final int SETTING = 3;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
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
        // Only the call's side effects matter here; the returned instance is discarded.
        TextEmojiManager1632.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters from container are not applied to
        // the root view; the fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.device_1632_fragment, null);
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

        // After unbind the four bound view fields are null, so no code may use them until
        // onCreateView binds a new view.
        unbinder.unbind();
    }


    private void initView() {
        // Ids other than the three buttons match no case and change nothing.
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
        // The light page is shown directly, because the listener only reacts to later changes of
        // the checked button.
        showFragment(LIGHT);
    }

    /**
     * Every existing page is hidden first, so after the commit at most one page is visible.
     * Example: with light already added, choosing SETTING for the first time hides light and adds
     * a new SetFragment; choosing LIGHT again hides setting and shows the kept light page.
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment lightFragment = fragmentManager.findFragmentByTag(LightFragment1632.class.getSimpleName());
        Fragment musicFragment = fragmentManager.findFragmentByTag(MusicFragment.class.getSimpleName());
        Fragment settingFragment = fragmentManager.findFragmentByTag(SetFragment.class.getSimpleName());

        if (lightFragment != null) {
            fragmentTransaction.hide(lightFragment);
        }

        if (musicFragment != null) {
            fragmentTransaction.hide(musicFragment);
        }

        if (settingFragment != null) {
            fragmentTransaction.hide(settingFragment);
        }

        switch (index) {
            case LIGHT:
                if (lightFragment == null) {
                    lightFragment = new LightFragment1632();
                    fragmentTransaction.add(R.id.container_layout, lightFragment, LightFragment1632.class.getSimpleName());
                } else {
                    fragmentTransaction.show(lightFragment);
                }
                break;

            case MUSIC:
                if (musicFragment == null) {
                    musicFragment = new MusicFragment();
                    fragmentTransaction.add(R.id.container_layout, musicFragment, MusicFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(musicFragment);
                }
                break;

            case SETTING:
                if (settingFragment == null) {
                    settingFragment = new SetFragment();
                    fragmentTransaction.add(R.id.container_layout, settingFragment, SetFragment.class.getSimpleName());
                } else {
                    fragmentTransaction.show(settingFragment);
                }
                break;

        }
        // commitAllowingStateLoss lets the switch run even after the activity's state is saved, at
        // the cost that the change may be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }
}
