/*
 * Loads icon definitions for "data1632.json" through Light1632Utils off the main thread, shows
 * them in a list, and on a tap sends the chosen icon's data on the event bus as a
 * BleService.TextIconEvent while a loading indicator is shown. onViewCreated submits a task to the
 * shared executor that fills mListIconData and drawListDatas, then switches back to the UI thread
 * to replace the adapter contents. onItemClick reads mListIconData by position, so it relies on
 * that load having finished. Send results come back as ResponseEvent while the fragment is
 * registered between onAttach and onDetach.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.coolled1248.IconFragment1248;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IconFragmentX extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = IconFragment1248.class.getSimpleName();
    @BindView(R.id.lv)
    ListView mLv;
    Unbinder unbinder;

    IconAdapterX mAdapter;
    /**
     * Set only by the background load in onViewCreated; holds each icon's send type and send
     * strings, which onItemClick reads by list position.
     */
    LightUtils.ListIconData mListIconData;
    /**
     * Built from mListIconData on the same background thread; its data list is what the adapter
     * displays.
     */
    DrawView.DrawListDatas drawListDatas;
    public IconFragmentX() {
    }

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.icon_fragment, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new IconAdapterX(getContext());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        // The adapter is still empty here; its contents arrive when the background task below
        // finishes.
        mAdapter.notifyDataSetChanged();
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, so this loading work does not block the main
                // thread.
                mListIconData = Light1632Utils.getListIconData(CoolLED.getInstance(), BleService.DEVICE_ROW, BleService.DEVICE_COLUMN, "data1632.json");
                drawListDatas = new DrawView.DrawListDatas(Light1632Utils.getDrawListDatas(mListIconData, BleService.DEVICE_COLUMN, BleService.DEVICE_ROW));
                Activity activity = getActivity();
                // If the fragment was detached during loading there is no activity to post to, and
                // the loaded fields are kept but never shown.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first stops a repeated onViewCreated from appending a second
                        // copy of the icons.
                        mAdapter.removeAll();
                        mAdapter.addData(drawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes mListIconData.data directly, so adapter rows must be in the same
        // order as that list. The loading indicator opened here is closed by onEvent when a
        // ResponseEvent arrives.
        BleService.isMusic = false;
        mAdapter.setSelectedIndex(i);
        CLog.i(TAG, "onItemClick>>>" + i);
        showLoading(CoolLED.getInstance().string(R.string.sending), false);
        String sendDataType = mListIconData.data.get(i).sendDataType;
        List<String> sendData = mListIconData.data.get(i).sendData;
        // Light1632Utils combines the item's send type and its list of strings into the event
        // payload.
        EventAgent.post(new BleService.TextIconEvent(Light1632Utils.getSendDataWithTypeStrings(sendDataType, sendData)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        dismissLoading();
        if (getUserVisibleHint()) {
            if (event.response == BleService.ResponseEvent.DEVICE_OVERTIME) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (event.response == BleService.ResponseEvent.DEVICE_NOT_CONNECTED) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == BleService.ResponseEvent.DEVICE_SEND_SUCCESS) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mLv; the background task updates only mAdapter, not the bound view.
        unbinder.unbind();
    }
}
