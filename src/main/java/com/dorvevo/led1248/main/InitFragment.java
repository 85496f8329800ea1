package com.dorvevo.led1248.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

/**
 * The guide page of the first launch: the next step starts Bluetooth and location setup, the
 * menu opens the device list, and contact us writes to support.
 */
public class InitFragment extends BaseFragment {

    /** Posted when the guide page moves on; MainActivity then sets up Bluetooth and location. */
    public static class NextStepEvent {
    }

    WebView mWebView;
    FrameLayout mHiddenLayout;
    LinearLayout mShowLayout;
    LinearLayout mVideoLayout;
    LinearLayout mBottomLayout;
    ImageButton mMenuButton;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.init_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_btn:
                ((MainActivity) getActivity()).switchDeviceFragment();
                break;
            case R.id.next_step:
                EventAgent.post(new NextStepEvent());
                break;
            case R.id.contact_us_btn:
                sendEmail();
                break;
        }
    }
}
