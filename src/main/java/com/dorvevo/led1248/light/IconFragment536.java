/*
 * Shows a fixed list of sixteen icons and, when one is tapped, posts that icon's data string on
 * the event bus as a BleService.Icon536DataEvent. The fragment is registered on the bus from
 * onAttach to onDetach, so it also receives BleService.ResponseEvent results and turns them into
 * toasts. Views are bound with ButterKnife in onCreateView and released in onDestroyView. The
 * adapter is built and filled in onViewCreated, after binding, because it needs mLv.
 */
package com.dorvevo.led1248.light;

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

import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.ToolUtils.Light536Utils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IconFragment536 extends BaseFragment implements AdapterView.OnItemClickListener {


    @BindView(R.id.lv)
    ListView mLv;
    /**
     * Holds the binding created in onCreateView; onDestroyView unbinds it, which sets mLv back to
     * null.
     */
    Unbinder unbinder;

    IconAdapter536 mAdapter;

    public IconFragment536() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach keeps the subscription for the whole
        // attachment, longer than the view lives; onEvent only dismisses loading and shows toasts,
        // so it touches no bound view.
        EventAgent.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied; binding on
        // the next line sets mLv before onViewCreated runs.
        View root = inflater.inflate(R.layout.icon_fragment, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new IconAdapter536(getContext());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        // Each item pairs drawable N with Light536Utils.getIconDataString(N) for N from 1 to 16,
        // so list position i carries the data for icon i + 1; tapping position 0 sends the string
        // for icon 1.
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_1, Light536Utils.getIconDataString(1)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_2, Light536Utils.getIconDataString(2)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_3, Light536Utils.getIconDataString(3)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_4, Light536Utils.getIconDataString(4)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_5, Light536Utils.getIconDataString(5)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_6, Light536Utils.getIconDataString(6)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_7, Light536Utils.getIconDataString(7)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_8, Light536Utils.getIconDataString(8)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_9, Light536Utils.getIconDataString(9)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_10, Light536Utils.getIconDataString(10)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_11, Light536Utils.getIconDataString(11)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_12, Light536Utils.getIconDataString(12)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_13, Light536Utils.getIconDataString(13)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_14, Light536Utils.getIconDataString(14)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_15, Light536Utils.getIconDataString(15)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_16, Light536Utils.getIconDataString(16)));
        // One refresh after all sixteen additions instead of one per item.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row is marked selected and BleService.isMusic is cleared before the tapped item's
        // data string is posted.
        mAdapter.setSelectedIndex(i);
        BleService.isMusic = false;
        EventAgent.post(new BleService.Icon536DataEvent(((IconAdapter536.IconItem) mAdapter.getItem(i)).data));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; the binding nulls its target on the first unbind,
        // so a second call throws.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        dismissLoading();
        if (getUserVisibleHint()) {
            if (event.response == 1) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (event.response == 2) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == 3) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }
}
