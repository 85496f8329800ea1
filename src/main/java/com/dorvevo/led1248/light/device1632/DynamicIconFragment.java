/*
 * Shows a fixed list of animated icons for the 1632 device and sends the tapped one. A handler
 * message from onViewCreated and onResume runs processMessage. processMessage loads icon data from
 * "data1632_dynamic.json" through Light1632Utils on the executor, derives the preview list, and
 * fills the ListView adapter on the UI thread. A tap marks the row as selected, shows a loading
 * dialog and posts a TextIconEvent built from that row's send data, and a ResponseEvent closes the
 * dialog.
 */
package com.dorvevo.led1248.light.device1632;

import android.app.Activity;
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
import com.dorvevo.led1248.utils.Light1632Utils;
import com.dorvevo.led1248.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicIconFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = DynamicIconFragment.class.getSimpleName();

    @BindView(R.id.lv)
    ListView mLv;

    Unbinder unbinder;

    IconAdapter1632 mAdapter;
    /**
     * Holds the data that is sent; onItemClick indexes it by the tapped row position, so its order
     * must match the adapter's.
     */
    LightUtils.ListIconData mListIconData;
    /**
     * The preview list derived from mListIconData, and the only data the adapter shows.
     */
    DrawView.DrawListDatas drawListDatas;
    /**
     * The handler ignores message contents, so this value only triggers a reload.
     */
    private final static int msg_check_response = 1000;
    FragmentHandler mHanlder;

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
        // Rebuilds the list on every resume using the current DEVICE_ROW and DEVICE_COLUMN.
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onViewCreated and onResume send to it; onDestroy removes
        // pending messages and clears it.
        mHanlder = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_icon_fragment_1632, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new IconAdapter1632(getContext());
        mLv.setAdapter(mAdapter);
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
                // Reads mListIconData rather than the adapter item, so the tapped position must be
                // valid in both lists.
                String sendDataType = mListIconData.data.get(position).sendDataType;
                List<String> sendData =  mListIconData.data.get(position).sendData;
                // Combines the entry's send type and raw data strings into one payload; the
                // loading dialog stays until a ResponseEvent arrives.
                EventAgent.post(new DeviceManager.TextIconEvent(Light1632Utils.getSendDataWithTypeStrings(sendDataType, sendData)));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent response) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        if (!mAdapter.isEmpty()){
            mAdapter.notifyDataSetChanged();
        }
    }

    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Note the argument order here is row then column, while the next call takes
                // column then row.
                mListIconData = Light1632Utils.getListIconData(CoolLED.getInstance(),DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, "data1632_dynamic.json");
                drawListDatas = new DrawView.DrawListDatas(Light1632Utils.getDrawListDatas(mListIconData, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW));
                Activity activity = getActivity();
                // The fragment may have detached while loading, so the UI update is skipped when
                // there is no activity.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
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

    /**
     * Uses the main looper and a weak reference so a pending reload neither runs on a collected
     * fragment nor keeps it alive.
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
}
