/*
 * Shows preset animated icons in a two-column grid and sends a tapped icon's stored data to the
 * device. On view creation and on every resume, FragmentHandler runs processMessage. That method
 * parses dataCooledA_dynamic.json on the shared executor through Light1632AUtils, converts it to
 * drawable frames and refills the adapter on the main thread. A tap marks the selection, shows a
 * loading dialog and posts a TextIconEvent built from the entry's send type and data;
 * onEvent(ResponseEvent) closes the dialog.
 */
package com.dorvevo.led1248.light.coolleda;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1632AUtils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicIconFragment extends BaseFragment implements IconAdapterA.OnItemClickListener {

    private static final String TAG = DynamicIconFragment.class.getSimpleName();

    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    FragmentHandler mHandler;
    IconAdapterA mAdapter;
    /**
     * Parsed entries that still carry sendDataType and sendData; onItemClick reads this at the
     * adapter position, so on-screen item n is taken to be entry n here.
     */
    LightUtils.ListIconData mListIconData;
    /**
     * The display form of mListIconData that the adapter is filled from.
     */
    DrawView.DrawListDatas drawListDatas;

    /**
     * processMessage ignores msg.what, so any message triggers a reload.
     */
    private static final int msg_check_response = 1000;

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
        // Each resume parses the JSON and rebuilds the grid again.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onViewCreated and onResume send to it; onDestroy removes pending messages
        // and clears it.
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_icon_fragment_a, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two spans in vertical orientation, which gives two icons per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);

        mRv.setLayoutManager(layoutManager);
        // The span count passed here matches the layout manager's 2, so the spacing lines up with
        // the columns.
        mRv.addItemDecoration(
                new GridSpaceItemDecoration(2,
                        CoolLED.getInstance().dimen(R.dimen.dp_x12),
                        CoolLED.getInstance().dimen(R.dimen.dp_x22)
                ));
        mRv.setAdapter(mAdapter = new IconAdapterA());
        mAdapter.setOnItemClickListener(this);

        // onResume sends this as well, so on first display the JSON is loaded twice.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // Kept on screen until a ResponseEvent arrives.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Unlike the drawn list, this sends the entry's prepared sendData unchanged in
                // pixel terms, formatted according to its sendDataType.
                String sendDataType = mListIconData.data.get(position).sendDataType;
                List<String> sendData = mListIconData.data.get(position).sendData;
                EventAgent.post(new DeviceManager.TextIconEvent(Light1632AUtils.getSendDataWithTypeStrings(sendDataType, sendData)));
            }
        });
    }

    /**
     * Static with a WeakReference, so queued messages don't keep the fragment alive; they are
     * ignored once it has been collected.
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
                // Parsing happens on the executor, so reading the asset file stays off the UI
                // thread.
                mListIconData = Light1632AUtils.getListIconData(CoolLED.getInstance(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, "dataCooledA_dynamic.json");
                drawListDatas = new DrawView.DrawListDatas(Light1632AUtils.getDrawListDatas(mListIconData, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW));
                // The adapter is touched only on the main thread, after both lists have been
                // built.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Rebinds existing rows after device info is confirmed; nothing happens before the first
        // load.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
