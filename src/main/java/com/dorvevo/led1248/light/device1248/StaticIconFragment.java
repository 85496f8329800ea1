/*
 * Shows a list of static icon patterns and sends the tapped one out through EventAgent. A
 * main-looper FragmentHandler calls processMessage, which parses the icon list and its drawable
 * form on the shared executor and then refills IconAdapter1248 on the UI thread. A tap builds the
 * send data off the main thread and posts it as a DeviceManager.TextIconEvent. The tap also shows
 * a loading dialog that stays until a DeviceManager.ResponseEvent arrives. onItemClick reads
 * mListIconData by position, so the list must have loaded before the user can tap.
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

public class StaticIconFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private final static String TAG = IconFragment1248.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.lv)
    ListView mLv;
    IconAdapter1248 mAdapter;
    /**
     * Drawable form of mListIconData; both fields are written by the background task and then read
     * on the UI thread.
     */
    DrawView.DrawListDatas drawListDatas;
    LightUtils.ListIconData mListIconData;
    FragmentHandler mHanlder;
    /**
     * The only message id sent to mHanlder; handleMessage ignores the id and always reloads the
     * list.
     */
    private static final int msg_check_response = 0x3E9;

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
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view callback, because onViewCreated and onResume both post to
        // it.
        mHanlder = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife then fills mLv, and the returned Unbinder is kept
        // so onDestroyView can clear it.
        View view = inflater.inflate(R.layout.static_icon_fragment_1248, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new IconAdapter1248(getContext());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        mHanlder.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending reload so a queued message cannot reach processMessage after
        // destruction.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears the music flag in DeviceManager before a static icon is sent.
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        // The dialog stays up until onEvent(ResponseEvent) dismisses it.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        // Encoding runs on the executor, reading mListIconData at the moment the task runs.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                String type = mListIconData.data.get(position).sendDataType;
                List<String> sendData = mListIconData.data.get(position).sendData;
                // Light1248Utils turns the entry's type and string list into send data, wrapped in
                // a TextIconEvent for any EventAgent subscriber.
                EventAgent.post(new DeviceManager.TextIconEvent(Light1248Utils.getSendDataWithTypeStrings(type, sendData)));
            }
        });
    }

    private void processMessage(Message message) {
        // Parsing runs off the main thread; only the adapter update is posted back with
        // runOnUiThread, since the adapter feeds mLv.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mListIconData = Light1248Utils.getListIconData(CoolLED.getInstance(), 12, 48,
                        "data1248_static.json");
                drawListDatas = new DrawView.DrawListDatas(Light1248Utils.getDrawListDatas(mListIconData, 48, 12));
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding keeps repeated loads (view creation plus each
                        // resume) from duplicating rows.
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
        // Redraws existing rows after device info is checked; skipped while the list has not
        // loaded yet.
        if (!mAdapter.isEmpty())
            mAdapter.notifyDataSetChanged();
    }

    private static class FragmentHandler extends Handler {
        /**
         * The weak reference keeps queued messages from holding the fragment in memory; once it is
         * collected, a message does nothing.
         */
        WeakReference<StaticIconFragment> mFragment;

        public FragmentHandler(StaticIconFragment intance) {
            // Uses the main looper so processMessage starts on the UI thread.
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(intance);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            StaticIconFragment fragment = mFragment.get();
            if (fragment != null)
                fragment.processMessage(message);
        }
    }
}
