/*
 * Shows a list of built-in icons and sends the tapped one to the device. onViewCreated builds the
 * icon set on a background executor, keeps it in mListIconData, turns it into DrawListDatas for
 * the previews and fills the adapter on the UI thread. A tap reads the send type and data at that
 * position from mListIconData and posts them as a TextIconEvent while a loading state is shown.
 * The BleService.ResponseEvent that follows dismisses the loading state and may show a toast.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.dorvevo.led1248.ToolUtils.Light1248Utils;
import com.dorvevo.led1248.ToolUtils.LightUtils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.DrawView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IconFragment1248 extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "IconFragment1248";

    @BindView(R.id.lv)
    ListView mLv;
    Unbinder unbinder;

    IconAdapter1248 mAdapter;
    /**
     * Source for the bytes sent on a tap; onItemClick indexes it by list position, so its order
     * must match the adapter rows.
     */
    LightUtils.ListIconData mListIconData;
    /**
     * Preview data derived from mListIconData, which keeps the adapter rows in the same order.
     */
    DrawView.DrawListDatas drawListDatas;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, so send responses are received for the whole time the
        // fragment is attached.
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.icon_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and is filled once the background build finishes.
        mAdapter = new IconAdapter1248(getContext());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        mAdapter.notifyDataSetChanged();
        // Building the icon data runs on the shared executor; only the adapter update is posted
        // back to the UI thread.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mListIconData = Light1248Utils.getListIconData(CoolLED.getInstance());
                drawListDatas = new DrawView.DrawListDatas(Light1248Utils.getDrawListDatas(mListIconData));
                Activity activity = getActivity();
                // If the fragment was detached before the build finished, the result is not shown.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first means the rows are replaced, not appended.
                        mAdapter.removeAll();
                        mAdapter.addData(drawListDatas.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clears the music flag, highlights the row and shows loading before posting the send
        // event.
        BleService.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false);
        String sendDataType = this.mListIconData.data.get(position).sendDataType;
        List<String> sendData = this.mListIconData.data.get(position).sendData;
        // The type string and its data list are combined by Light1248Utils into the strings
        // carried by the event.
        EventAgent.post(new BleService.TextIconEvent(Light1248Utils.getSendDataWithTypeStrings(sendDataType, sendData)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        dismissLoading();
        // Loading is dismissed on every response; a toast appears only while the fragment is
        // visible.
        if (getUserVisibleHint()) {
            // Response 1 shows the send-failure text, 2 the not-connected text and 3 the success
            // text; any other value shows nothing.
            if (event.response == 1) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (event.response == 2) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == 3) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view; the event registration lasts until onDetach.
        unbinder.unbind();
    }
}
