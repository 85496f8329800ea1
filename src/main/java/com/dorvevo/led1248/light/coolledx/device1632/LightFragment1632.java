/*
 * Drives a four-page LED control screen (text, material, draw, animation) and sends the user's
 * on/off, brightness, speed and mode choices as events through EventAgent. initView builds the
 * pager from child fragments, restores saved brightness, speed and mode from CoolLED preferences,
 * and attaches listeners. Tab and page changes share checkSetLayout and
 * setAddAndEditBtnVisibility, which show or hide the control rows and the add/edit buttons for the
 * current page. The class subscribes from onAttach to onDetach and turns device response and
 * progress events into loading indicators, toasts and a tips dialog.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.coolledx.CoolledxMaterialFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment1632 extends BaseFragment implements CoolledxMaterialFragment.OnMaterialPageTypeClickListener{

    /**
     * Keys under which CoolLED stores the last speed, brightness and zero-based mode index;
     * initView reads them back.
     */
    private static String SPEED_X = "SPEED_X";
    private static String BRIGHT_X = "BRIGHT_X";
    private static String MODE_X = "MODE_X";

    @BindView(R.id.add_tv)
    ImageView mAddTv;
    @BindView(R.id.switch_cb)
    CheckBox mSwitchCb;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.mode_left_iv)
    ImageView mModeLeftIv;
    @BindView(R.id.mode_tv)
    AppTextView mModeTv;
    @BindView(R.id.mode_right_iv)
    ImageView mModeRightIv;
    @BindView(R.id.bright_decrease_iv)
    ImageView brightDecreaseIv;
    @BindView(R.id.bright_increase_iv)
    ImageView brightIncreaseIv;
    @BindView(R.id.bright_seek_bar)
    SeekBar mBrightSeekBar;
    @BindView(R.id.speed_decrease_iv)
    ImageView speedDecreaseIv;
    @BindView(R.id.speed_increase_iv)
    ImageView speedIncreaseIv;
    @BindView(R.id.speed_seek_bar)
    SeekBar mSpeedSeekBar;

    @BindView(R.id.mode_layout)
    RelativeLayout mModeLayout;
    @BindView(R.id.bright_layout)
    RelativeLayout mBrightLayout;
    @BindView(R.id.speed_layout)
    RelativeLayout mSpeedLayout;

    Unbinder unbinder;
    /**
     * Set by casting the host in onAttach, so hosting this fragment in any other activity throws
     * ClassCastException; cleared again in onDetach.
     */
    MainActivity mainActivity;
    @BindView(R.id.edit_tv)
    ImageView mEditTv;

     /**
      * Filled in initView from R.array.mode_string; its length bounds the wrap-around in
      * changeMode, so mode clicks rely on initView having run.
      */
     String[] modeArrayString;

    TextFragment1632 textFragment1632;
    CoolledxMaterialFragment iconFragment1632;
    DrawIconFragment1632 drawIconFragment1632;
    AnimationFragment1632 animationFragment1632;

    /**
     * Registration here pairs with unregistration in onDetach, so the subscriber methods at the
     * end receive events for the whole attached lifetime, even while the view is destroyed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned instance is discarded; the call matters only for what getInstance does on
        // first use.
        Data1632Manager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.light_fragment_1632,null);
        // The Unbinder is kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mainActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The seek bar listeners are attached before saved progress is applied, so restoring a
     * non-zero value fires onProgressChanged, which saves it again and posts a brightness or speed
     * event.
     */
    private void initView() {
        int speedValue = CoolLED.getInstance().readInt(SPEED_X, 0);
        int brightValue = CoolLED.getInstance().readInt(BRIGHT_X, 0);
        // -1 marks no saved mode; this local shadows the field, which is only updated below when a
        // saved index exists.
        int modeIndex = CoolLED.getInstance().readInt(MODE_X, -1);
        mTabLayout.setArrayId(R.array.mode_title_string);
        // Reusing children that the child fragment manager already holds keeps the pager and these
        // fields on the same instances; the material page is always created anew.
        TextFragment1632 restoredText = findChild(TextFragment1632.class);
        DrawIconFragment1632 restoredDraw = findChild(DrawIconFragment1632.class);
        AnimationFragment1632 restoredAnimation = findChild(AnimationFragment1632.class);
        textFragment1632 = restoredText != null ? restoredText : new TextFragment1632();
        iconFragment1632 = new CoolledxMaterialFragment();
        drawIconFragment1632 = restoredDraw != null ? restoredDraw : new DrawIconFragment1632();
        animationFragment1632 = restoredAnimation != null ? restoredAnimation : new AnimationFragment1632();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(textFragment1632);
        fragmentList.add(iconFragment1632);
        fragmentList.add(drawIconFragment1632);
        fragmentList.add(animationFragment1632);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (4) keeps every page's fragment alive while it is
        // off-screen.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mTabLayout.setArrayId(R.array.mode_title_string);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));
        // Tab taps and page swipes both update the control rows and buttons; only a page change
        // also asks the draw or animation page for its share dialog.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                checkSetLayout(position);
                setAddAndEditBtnVisibility(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showShareDialog(position);
                checkSetLayout(position);
                setAddAndEditBtnVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Each toggle clears the music flag before posting the on/off command built from the
        // checked state.
        mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeviceManager.isMusic = false;
                EventAgent.post(new DeviceManager.SwitchDataEvent(Light1632Utils.getSwitchDataString(isChecked)));


            }
        });
        mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saved on every change, including the programmatic one made by the restore below.
                CoolLED.getInstance().savePreference(BRIGHT_X, progress);
                EventAgent.post(new DeviceManager.BrightDataEvent(Light1632Utils.getBrightDataString(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CoolLED.getInstance().savePreference(SPEED_X, progress);
                EventAgent.post(new DeviceManager.SpeedDataEvent(Light1632Utils.getSpeedDataString(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        modeArrayString = getResources().getStringArray(R.array.mode_string);
        // A saved 0 cannot be told apart from no saved value, so neither is applied and the bar
        // keeps its layout default.
        if(brightValue > 0) {
            mBrightSeekBar.setProgress(brightValue);
        }
        if(speedValue > 0) {
            mSpeedSeekBar.setProgress(speedValue);
        }
        if(modeIndex >= 0) {
            this.modeIndex = modeIndex;
            mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        }
        // The pager opens on page 0, so the control rows start in the text-page arrangement.
        checkSetLayout(0);
    }


    /**
     * Page 1 hides both buttons; pages 0, 2 and 3 show add, and show edit only when that page
     * reports content. Positions outside 0..3 change nothing.
     */
    public void setAddAndEditBtnVisibility( int position){
        switch (position) {
            case 0:
                setEditVisible(!textFragment1632.isEmpty());
                setAddVisible(true);
                break;
            case 1:
                setEditVisible(false);
                setAddVisible(false);
                break;
            case 2:
                setEditVisible(!drawIconFragment1632.isEmpty());
                setAddVisible(true);
                break;
            case 3:
                setEditVisible(!animationFragment1632.isEmpty());
                setAddVisible(true);
                break;
        }
    }

    /**
     * Only pages 2 and 3 have a share dialog; pages 0 and 1 do nothing here.
     */
    public void showShareDialog( int position){
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                drawIconFragment1632.showShareDialog();
                break;
            case 3:
                animationFragment1632.showShareDialog();
                break;
        }
    }


    /**
     * INVISIBLE keeps the button's space in the layout; the null check covers calls after unbind
     * has cleared mEditTv.
     */
    private void setEditVisible(boolean isVisible){
        if (isVisible ){
            if (mEditTv != null)
                mEditTv.setVisibility(View.VISIBLE);
        } else {
            if (mEditTv != null)
                mEditTv.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Same rule as setEditVisible, applied to the add button.
     */
    private void setAddVisible(boolean isVisible){
        if(isVisible) {
            if (mAddTv != null)
                mAddTv.setVisibility(View.VISIBLE);
        } else {
            if (mAddTv != null)
                mAddTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows all three rows on pages 0 and 2 and brightness only on page 3. On page 1 the choice
     * follows CoolledxMaterialFragment.mIndex: 0 gives brightness only, 1 gives all three. Any
     * other mIndex, or an index outside 0..3, leaves visibility as it was.
     */
    public void checkSetLayout(int index) {
        if (index == 0){
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (index == 1){
            if (CoolledxMaterialFragment.mIndex == 0){
                mModeLayout.setVisibility(View.GONE);
                mBrightLayout.setVisibility(View.VISIBLE);
                mSpeedLayout.setVisibility(View.GONE);
            } else if (CoolledxMaterialFragment.mIndex == 1){
                mModeLayout.setVisibility(View.VISIBLE);
                mBrightLayout.setVisibility(View.VISIBLE);
                mSpeedLayout.setVisibility(View.VISIBLE);
            }
        } else if (index == 2) {
            mModeLayout.setVisibility(View.VISIBLE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            mModeLayout.setVisibility(View.GONE);
            mBrightLayout.setVisibility(View.VISIBLE);
            mSpeedLayout.setVisibility(View.GONE);
        }
    }



    /**
     * The material type is passed straight in as a page index, so type 0 shows all rows and type 1
     * applies the mIndex rule in checkSetLayout.
     */
    @Override
    public void onMaterialPageTypeClick(int type) {
        checkSetLayout(type);
    }

    /**
     * Add and edit act on the current pager page; on page 1 neither does anything, matching the
     * buttons being hidden there.
     */
    @OnClick({R.id.menu_btn, R.id.mode_left_iv, R.id.mode_right_iv, R.id.add_tv, R.id.edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode_left_iv:
                changeMode(false);
                break;
            case R.id.mode_right_iv:
                changeMode(true);
                break;
            case R.id.menu_btn:
                mainActivity.switchDeviceFragment();
                break;
            case R.id.add_tv:
                if (mViewPager.getCurrentItem() == 2) {
                    // Opens the drawing screen sized to the device's column and row counts.
                    DrawActivity.start(getActivity(), "LIGHT_X_DRAW_DATA_KEY", DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else if (mViewPager.getCurrentItem() == 3){
                    animationFragment1632.addAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragment1632.addText();
                }
                break;
            case R.id.edit_tv:
                if (mViewPager.getCurrentItem() == 2) {
                    drawIconFragment1632.editAnimation();
                } else if (mViewPager.getCurrentItem() == 3) {
                    animationFragment1632.editAnimation();
                } else if (mViewPager.getCurrentItem() == 0) {
                    textFragment1632.editText();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Zero-based index into mode_string; device commands send it plus one.
     */
    int modeIndex = 0;

    /**
     * true steps back and false steps forward, wrapping at both ends. If the array held 10
     * entries, index 0 with true gives 9 and index 9 with false gives 0. The new index is saved,
     * shown, and sent as a one-based number, so index 9 sends 10.
     */
    private void changeMode(boolean isPreviousMode) {
        if (isPreviousMode) {
            if (modeIndex == 0) {
                modeIndex = modeArrayString.length - 1;
            } else {
                modeIndex--;
            }
        } else {
            if (modeIndex == modeArrayString.length - 1) {
                modeIndex = 0;
            } else {
                modeIndex++;
            }
        }

        CoolLED.getInstance().savePreference(MODE_X, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1632Utils.getModeDataString(modeIndex + 1)));
    }

    /**
     * Takes a one-based mode number, the numbering changeMode sends, and stores it zero-based:
     * updateMode(3) sets index 2. It saves and displays the mode but posts no command.
     */
    public void updateMode(int newModeIndex){
        modeIndex = newModeIndex - 1;
        CoolLED.getInstance().savePreference(MODE_X, modeIndex);
        mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
    }

    /* Event Bus 相关方法 */

    //命令响应
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Loading is dismissed before the visibility check, so a hidden fragment still clears its
        // indicator.
        dismissLoading();
        if (!isVisible()) return;
        // On timeout a tips dialog offers contact-us and cancel, one of its listeners sending an
        // email, and a failure toast is shown as well.
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            showTipsDialog(R.string.send_data_three_times_and_failed,
                    true, R.string.contact_us, R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendEmail();
                        }
                    });
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ProgressEvent event) {
        // Progress is shown only while the fragment is visible.
        if (!isVisible()) return;
        showLoading(event.progress, false,true);
    }


}
