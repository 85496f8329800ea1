/*
 * Control screen that sends switch, brightness and speed commands as BleService events and hosts a
 * single TextFragment7240 in a container instead of a pager. Brightness and speed are saved under
 * their own preference keys and restored in initView. The add button always opens the text dialog
 * for the hosted fragment. Event registration spans onAttach to onDetach, and the bound views are
 * released in onDestroyView.
 */
package com.dorvevo.led1248.light;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.ToolUtils.Light536Utils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightFragment7240 extends BaseFragment {
  /**
   * Preference keys for this screen's saved brightness and speed.
   */
  private static String BRIGHT_7240 = "BRIGHT_7240";
  private static String SPEED_7240 = "SPEED_7240";
  @BindView(R.id.switch_cb) CheckBox mSwitchCb;
  @BindView(R.id.container_layout) FrameLayout containerLayout;
  @BindView(R.id.bright_decrease_iv) ImageView brightDecreaseIv;
  @BindView(R.id.bright_increase_iv) ImageView brightIncreaseIv;
  @BindView(R.id.bright_seek_bar) SeekBar mBrightSeekBar;
  @BindView(R.id.speed_decrease_iv) ImageView speedDecreaseIv;
  @BindView(R.id.speed_increase_iv) ImageView speedIncreaseIv;
  @BindView(R.id.speed_seek_bar) SeekBar mSpeedSeekBar;
  @BindView(R.id.add_tv) ImageView addTv;
  Unbinder unbinder;
  /**
   * Set in initView, either to the fragment the child manager restored or to a new one. The add
   * button uses it.
   */
  TextFragment7240 textFragment7240;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    EventAgent.register(this);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.light_fragment_7240, null);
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

  private void initView() {
    // The add button is always shown here, since the text fragment is the screen's only content.
    addTv.setVisibility(View.VISIBLE);
    // Missing preferences read as 0.
    int savedSpeed = CoolLED.getInstance().readInt(SPEED_7240, 0);
    int savedBright = CoolLED.getInstance().readInt(BRIGHT_7240, 0);
    mSwitchCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BleService.isMusic = false;
        // Clears the shared BleService.isMusic flag, then posts the on or off command built by
        // Light536Utils.
        EventAgent.post(new BleService.SwitchDataEvent(Light536Utils.getSwitchDataString(isChecked)));
      }
    });
    mBrightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      // Each change, whether from the user or from setProgress, is saved first and then posted.
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CoolLED.getInstance().savePreference(BRIGHT_7240, progress);
        EventAgent.post(new BleService.BrightDataEvent(Light536Utils.getBrightDataString(progress)));
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
    mSpeedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CoolLED.getInstance().savePreference(SPEED_7240, progress);
        EventAgent.post(new BleService.SpeedDataEvent(Light536Utils.getSpeedDataString(progress)));
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    // Restored without a check, after the listeners are attached. If the value differs from the
    // current progress, the listener saves it again and posts it to the device; a saved 0 is
    // applied too.
    mBrightSeekBar.setProgress(savedBright);
    mSpeedSeekBar.setProgress(savedSpeed);

    // Looking up by tag first lets a fragment restored after recreation be reused, rather than
    // stacking a second copy in the container.
    textFragment7240 = (TextFragment7240) getChildFragmentManager()
        .findFragmentByTag("LightFragment7240_TextFragement");
    if (textFragment7240 == null) {
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      textFragment7240 = new TextFragment7240();
      transaction.add(R.id.container_layout, textFragment7240, "LightFragment7240_TextFragement");
      // commitAllowingStateLoss lets the add go through even after state was saved, at the risk
      // that the add does not survive a restore; the tag lookup above then creates the fragment
      // again.
      transaction.commitAllowingStateLoss();
    }
  }

  /**
   * Codes 1, 2 and 3 select the failure, not-connected and success toasts, which are shown only
   * while the fragment is visible. dismissLoading runs for every response.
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

  /**
   * Relies on initView having already set textFragment7240; the -1 argument is passed straight to
   * TextDialog.
   */
  @OnClick(R.id.add_tv)
  public void onViewClicked() {
    TextDialog.showDialog(getActivity(), textFragment7240.getListTextItem(), -1, textFragment7240);
  }
}
