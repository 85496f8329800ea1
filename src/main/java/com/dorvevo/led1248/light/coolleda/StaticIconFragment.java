/*
 * Shows a two-column grid of static icons built by Light1632AUtils from the
 * "dataCooledA_static.json" data, sized to DeviceManager's row and column counts, and sends the
 * tapped icon's data to the device. onViewCreated and onResume each post a message to a
 * main-looper handler. The handler calls processMessage, which loads the data on the app executor
 * and hands the result back to the main thread to refill the adapter. The fragment is on the event
 * bus from attach to detach: a response event closes the sending dialog, and a device-info event
 * redraws the grid. The click task reads mListIconData, so it depends on a load having filled that
 * field first.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class StaticIconFragment extends BaseFragment implements IconAdapterA.OnItemClickListener {

    private static final String TAG = StaticIconFragment.class.getSimpleName();
    /**
     * The handler passes every message to processMessage, which ignores the message contents, so
     * any message sent here triggers a full reload.
     */
    private static final int msg_check_response = 1000;
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    IconAdapterA mAdapter;

    /**
     * Created in onCreate and removed and nulled in onDestroy; onViewCreated and onResume use it
     * only between those two points.
     */
    FragmentHandler mHandler;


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
        // Reloads on every resume, so the grid follows the current DEVICE_ROW and DEVICE_COLUMN.
        // On first show this queues a second load after the one from onViewCreated.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.static_icon_fragment_a, null);
        // The unbinder is kept so onDestroyView can clear mRv when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new GridSpaceItemDecoration(2, CoolLED.getInstance().dimen(R.dimen.dp_x12), CoolLED.getInstance().dimen(R.dimen.dp_x22)));
        mAdapter = new IconAdapterA();
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // First load request. It goes through the main-looper queue, and processMessage then moves
        // the work onto the executor.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued load requests so none reach processMessage after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The generated binding sets mRv back to null here.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The dialog stays up until a DeviceManager.ResponseEvent arrives and onEvent dismisses
        // it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor. The position indexes mListIconData.data, which works
                // because the adapter's drawListDatas were built from that same list in the same
                // order.
                String sendDataType = mListIconData.data.get(position).sendDataType;
                List<String> sendData = mListIconData.data.get(position).sendData;
                // The encoded data goes out as a TextIconEvent; the device layer, not this
                // fragment, performs the transfer.
                EventAgent.post(new DeviceManager.TextIconEvent(Light1632AUtils.getSendDataWithTypeStrings(sendDataType, sendData)));
            }
        });
    }

    LightUtils.ListIconData mListIconData;
    DrawView.DrawListDatas drawListDatas;

    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // getListIconData takes row then column, while getDrawListDatas below takes column
                // then row; keep each order when changing either call.
                mListIconData = Light1632AUtils.getListIconData(CoolLED.getInstance(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, "dataCooledA_static.json");
                drawListDatas = new DrawView.DrawListDatas(Light1632AUtils.getDrawListDatas(mListIconData, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW));
                // The adapter may only be changed on the main thread, so the refill is posted back
                // to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first means repeated loads, such as one on each resume, replace
                        // the grid instead of duplicating entries.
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
        // Device-info events can arrive before onViewCreated has created the adapter or before the
        // first load, so those cases are skipped.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a destroyed
     * fragment in memory; once it is collected, messages are ignored.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<StaticIconFragment> mFragment;

        public FragmentHandler(StaticIconFragment fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            final StaticIconFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }
}
