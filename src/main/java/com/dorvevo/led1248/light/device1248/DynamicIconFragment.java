/*
 * Lists built-in animated icons read from data1248_dynamic.json for a 48 by 12 display and sends
 * the tapped one to the device. As in the drawing list, a main-looper handler message starts a
 * background read, and the adapter is filled on the UI thread. This happens when the view is
 * created and on every resume. mListIconData holds each entry's send type and payload, and
 * drawListDatas holds the preview frames built from it. A tap posts a TextIconEvent for that
 * entry, and a device response closes the sending dialog.
 */
package com.dorvevo.led1248.light.device1248;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.utils.Light1248Utils;
import com.dorvevo.led1248.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicIconFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    Unbinder unbinder;
    private static final String TAG = IconFragment1248.class.getSimpleName();
    /**
     * Parsed entries; onItemClick indexes them by row position, relying on drawListDatas having
     * been built from this same object.
     */
    LightUtils.ListIconData mListIconData;
    @BindView(R.id.lv)
    ListView mLv;
    IconAdapter1248 mAdapter;
    private static final int msg_check_response = 1001;
    FragmentHandler mHanlder;
    DrawView.DrawListDatas drawListDatas;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the icon file each time the fragment returns to the foreground.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    /**
     * Main-looper handler holding the fragment weakly; a message that arrives after the fragment
     * is collected is ignored.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DynamicIconFragment> mFragment;

        public FragmentHandler(DynamicIconFragment fragment) {
            super(Looper.getMainLooper());
            this.mFragment = new WeakReference<DynamicIconFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DynamicIconFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    private void processMessage(Message msg) {

        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Here the sizes are passed as 12 then 48, but getDrawListDatas below takes 48
                // then 12; keep each call's own order when changing sizes.
                mListIconData = Light1248Utils.getListIconData(CoolLED.getInstance(), 12, 48, "data1248_dynamic.json");
                drawListDatas = new DrawView.DrawListDatas(Light1248Utils.getDrawListDatas(mListIconData, 48, 12));
                // Adapter changes are posted back to the UI thread because this runnable runs on
                // the executor.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.removeAll();
                        mAdapter.addData(drawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHanlder = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_icon_fragment_1248, null);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created only after binding, since it needs mLv to exist.
        mAdapter = new IconAdapter1248(getContext());
        mLv.setAdapter(mAdapter);
        // Taps go to onItemClick in this fragment.
        mLv.setOnItemClickListener(this);
        mHanlder.sendEmptyMessage(msg_check_response);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Send type and payload are read on the executor for the captured position and
                // turned into strings for TextIconEvent.
                String sendDataType = mListIconData.data.get(position).sendDataType;
                List<String> data = mListIconData.data.get(position).sendData;
                EventAgent.post(new DeviceManager.TextIconEvent(Light1248Utils.getSendDataWithTypeStrings(sendDataType, data)));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Redraws the rows after a device info check, unless the adapter is empty.
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
