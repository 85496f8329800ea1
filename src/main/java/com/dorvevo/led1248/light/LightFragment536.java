/*
 * Screen fragment that sends switch, brightness, speed and mode commands as BleService events
 * posted through EventAgent, alongside a three-page pager of content editors. Slider values and
 * the mode index are saved in CoolLED preferences, so initView can restore them whenever the view
 * is rebuilt. The fragment listens for send results between onAttach and onDetach and shows a
 * toast for each one while it is visible. Views are bound in onCreateView, configured in initView
 * and released by the unbinder in onDestroyView.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.ToolUtils.Light1248Utils;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.international.AppTextView;
import com.dorvevo.led1248.widget.tablayout.SlidingTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment536 extends BaseFragment {
  /**
   * Preference keys under which the brightness, speed and mode index are stored and read back.
   */
  private static String BRIGHT_536 = "BRIGHT_536";
  private static String SPEED_536 = "SPEED_536";
  private static String MODE_536 = "MODE_536";
  /**
   * Current position in the mode_string array. It is restored from MODE_536 and moved with
   * wraparound by changeMode.
   */
  int modeIndex = 0;
  @BindView(R.id.switch_cb) CheckBox mSwitchCb;
  @BindView(R.id.tab_layout) SlidingTabLayout mTabLayout;
  @BindView(R.id.view_pager) ViewPager mViewPager;
  @BindView(R.id.mode_left_iv) ImageView mModeLeftIv;
  @BindView(R.id.mode_tv) AppTextView mModeTv;
  @BindView(R.id.mode_right_iv) ImageView mModeRightIv;
  @BindView(R.id.bright_decrease_iv) ImageView brightDecreaseIv;
  @BindView(R.id.bright_increase_iv) ImageView brightIncreaseIv;
  @BindView(R.id.bright_seek_bar) SeekBar mBrightSeekBar;
  @BindView(R.id.speed_decrease_iv) ImageView speedDecreaseIv;
  @BindView(R.id.speed_increase_iv) ImageView speedIncreaseIv;
  @BindView(R.id.speed_seek_bar) SeekBar mSpeedSeekBar;
  @BindView(R.id.add_tv) ImageView addTv;
  Unbinder unbinder;
  /**
   * Mode names loaded in initView. changeMode uses only the array's length for wraparound, so it
   * must be loaded before any arrow click.
   */
  String[] modeArrayString;
  /**
   * Kept so the add button can reach the text page and the drawing page directly.
   */
  TextFragment536 textFragment536;
  DrawIconFragment536 drawIconFragment536;

  /**
   * Registration here is paired with unregister in onDetach, so response events still arrive while
   * the view is destroyed. onEvent itself reads no bound view fields.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    EventAgent.register(this);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.light_fragment_536, null);
    // The unbinder returned here is the one onDestroyView releases; the bound fields are null
    // after that.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  @Override public void onDetach() {
    super.onDetach();
    EventAgent.unregister(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * A missing mode preference reads as -1 and a missing bright or speed reads as 0. The restore
   * steps at the end of this method treat those values as nothing saved.
   */
  private void initView() {
    int speed = CoolLED.getInstance().readInt(SPEED_536, 0);
    int bright = CoolLED.getInstance().readInt(BRIGHT_536, 0);
    int mode = CoolLED.getInstance().readInt(MODE_536, -1);

    mTabLayout.setArrayId(R.array.mode_title_string);
    List<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(new IconFragment536());
    textFragment536 = new TextFragment536();
    fragmentList.add(textFragment536);
    drawIconFragment536 = new DrawIconFragment536();
    fragmentList.add(drawIconFragment536);
    FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
    mViewPager.setAdapter(fragmentAdapter);
    // A limit equal to the page count keeps all three child fragments alive, so the stored text
    // and drawing fragments stay in place when another page is shown.
    mViewPager.setOffscreenPageLimit(fragmentList.size());
    mTabLayout.setArrayId(R.array.mode_title_string);
    mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.mode_title_string));
    // The tab listener and the page listener apply the same rule: the add button shows on pages 1
    // and 2 and hides on page 0, whether the page changes by tap or by swipe.
    mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override public void onTabSelect(int position) {
        if (position != 0) {
          addTv.setVisibility(View.VISIBLE);
        } else {
          addTv.setVisibility(View.GONE);
        }
      }

      @Override public void onTabReselect(int position) {

      }
    });
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        if (position != 0) {
          addTv.setVisibility(View.VISIBLE);
        } else {
          addTv.setVisibility(View.GONE);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // Each toggle clears the shared BleService.isMusic flag and posts the on or off command
    // string. Nothing is saved for the switch, so its state is not restored.
    mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BleService.isMusic = false;
        EventAgent.post(new BleService.SwitchDataEvent(Light1248Utils.getSwitchDataString(isChecked)));
      }
    });
    // Every progress change is saved and posted, including changes set from code. A drag can
    // therefore post many brightness events.
    mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CoolLED.getInstance().savePreference(BRIGHT_536, progress);
        EventAgent.post(new BleService.BrightDataEvent(Light1248Utils.getBrightDataString(progress)));
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
    mSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CoolLED.getInstance().savePreference(SPEED_536, progress);
        EventAgent.post(new BleService.SpeedDataEvent(Light1248Utils.getSpeedDataString(progress)));
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    modeArrayString = getResources().getStringArray(R.array.mode_string);
    // The restore runs after the listeners are attached. A saved value above 0 that differs from
    // the current progress fires onProgressChanged, which saves it again and posts it. A saved 0
    // is skipped, and nothing is sent for it.
    if (bright > 0) {
      mBrightSeekBar.setProgress(bright);
    }
    if (speed > 0) {
      mSpeedSeekBar.setProgress(speed);
    }

    // A restored mode only updates the label; unlike the sliders, no mode event is posted here.
    if (mode >= 0) {
      this.modeIndex = mode;
      mModeTv.setTextByArrayAndIndex(R.array.mode_string, mode);
    }
  }

  /**
   * Response codes 1, 2 and 3 select the failure, not-connected and success toasts. Any other code
   * only calls dismissLoading, and no toast appears while the fragment is not visible to the user.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(BleService.ResponseEvent response) {
    dismissLoading();
    if (getUserVisibleHint()) {
      if (response.response == 1) {
        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
      } else if (response.response == 2) {
        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
      } else if (response.response == 3) {
        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
      }
    }
  }

  @OnClick({R.id.mode_left_iv, R.id.mode_right_iv, R.id.add_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mode_left_iv:
        changeMode(false);
        break;
      case R.id.mode_right_iv:
        changeMode(true);
        break;
      case R.id.add_tv:
        // Page 1 opens the text dialog for the text page's item list, and page 2 starts the
        // drawing screen. Page 0 does nothing, which matches the add button being hidden there.
        if (mViewPager.getCurrentItem() == 1) {
          TextDialog.showDialog(getActivity(), textFragment536.getListTextItem(), -1, textFragment536);
        } else if (mViewPager.getCurrentItem() == 2) {
          DrawActivity.start(getActivity(), "536_DRAW_DATA_KEY", 36, 5);
        }
        break;
    }
  }

  /**
   * Moves modeIndex one step with wraparound. With true it steps down, so with five modes index 0
   * becomes 4; with false it steps up, so 4 becomes 0. The right arrow passes true and the left
   * arrow passes false.
   */
  private void changeMode(boolean next) {
    if (next) {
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
    CoolLED.getInstance().savePreference(MODE_536, modeIndex);
    mModeTv.setTextByArrayAndIndex(R.array.mode_string, modeIndex);
    BleService.isMusic = false;
    // The command takes a one-based mode number, so index 0 is sent as 1 and index 4 as 5.
    EventAgent.post(new BleService.ModeDataEvent(Light1248Utils.getModeDataString(modeIndex + 1)));
  }
}
