/*
 * Shows a fixed set of dynamic icons built from "dataCooledA_dynamic.json" and sends the tapped
 * one to the device. Loading uses the same pattern as the draw list: onViewCreated and onResume
 * post a message, FragmentHandler calls processMessage on the main looper, and processMessage
 * builds the data on the shared executor before refilling the adapter on the UI thread.
 * mListIconData holds the payload and type that are sent, and drawListDatas holds the frames that
 * are displayed. A tap relies on the adapter position matching the index in mListIconData, and the
 * loading indicator it shows stays up until a ResponseEvent arrives.
 */
package com.dorvevo.led1248.light.deviceA;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.utils.Light1632AUtils;
import com.dorvevo.led1248.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicIconFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = DynamicIconFragment.class.getSimpleName();
    /**
     * Message code that triggers a reload; processMessage does not read the message.
     */
    private static final int msg_check_response = 1000;

    private FragmentHandler mHanlder;

    @BindView(R.id.lv)
    ListView mLv;

    IconAdapterA mAdapter;
    Unbinder unbinder;
    /**
     * Source of the send payload; it is assigned on the executor and read again on the executor
     * when a row is tapped.
     */
    LightUtils.ListIconData mListIconData;
    /**
     * Display frames derived from mListIconData; they are what the adapter shows.
     */
    DrawView.DrawListDatas drawListDatas;


    public DynamicIconFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered on detach, so the @Subscribe methods run only
        // while the fragment is attached.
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
        // Reloads on each resume, so the icons are rebuilt for the current DeviceManager row and
        // column values.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    /**
     * Main-looper handler holding the fragment weakly, so queued messages do not keep a destroyed
     * fragment alive.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DynamicIconFragment> mFragment;

        public FragmentHandler(DynamicIconFragment fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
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
                // getListIconData takes the row count before the column count, while
                // getDrawListDatas below takes the column count first; both orders are needed as
                // written.
                mListIconData = Light1632AUtils.getListIconData(CoolLED.getInstance(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, "dataCooledA_dynamic.json");
                drawListDatas = new DrawView.DrawListDatas(Light1632AUtils.getDrawListDatas(mListIconData, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the adapter and then adds the rows, so repeated reloads replace
                        // the list rather than append to it.
                        mAdapter.removeAll();
                        mAdapter.addData(drawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHanlder = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_icon_fragment_a, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new IconAdapterA(getContext());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        // Starts the first load; onResume posts again, so the first display loads twice.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reloads are removed before the handler is set to null.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Clears the music flag, marks the row and shows a loading indicator before the payload is
        // sent.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The send uses each entry's stored sendDataType and sendData rather than the
                // drawn frames, and the result is posted as a TextIconEvent.
                String type = mListIconData.data.get(position).sendDataType;
                List<String> datas = mListIconData.data.get(position).sendData;
                EventAgent.post(new DeviceManager.TextIconEvent(Light1632AUtils.getSendDataWithTypeStrings(type, datas)));
            }
        });
    }

    /**
     * Redraws the rows after a successful device info check, and skips the redraw when the list is
     * empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
