/*
 * Shows a fixed list of sixteen icons and, when one is tapped, highlights it and posts an event
 * carrying that icon's data strings for the device layer. It listens on the event bus from attach
 * to detach, hiding the loading indicator on any device response and redrawing the list after
 * device info is checked. Views are bound in onCreateView and released in onDestroyView, and the
 * list is filled in onViewCreated, so it is rebuilt, with no selection, whenever the view is
 * recreated.
 */
package com.dorvevo.led1248.light.coolled536;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light536Utils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IconFragment536 extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * The cast fails unless this fragment is hosted as a child of LightFragment536.
     */
    LightFragment536 parentFragment;
    Unbinder unbinder;
    @BindView(R.id.rv)
    ListView mLv;
    IconAdapter536 mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration spans the whole attachment, which outlasts the view between onDestroyView
        // and a new onCreateView.
        EventAgent.register(this);
        parentFragment = (LightFragment536) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        parentFragment = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so this call does not apply layout params from a container.
        View view = inflater.inflate(R.layout.icon_fragment_536, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh adapter is made each time the view is created, so the selection highlight resets
        // to none after a rebuild.
        mAdapter = new IconAdapter536(getContext());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);
        // Icon n pairs drawable ic_drawable_n with Light536Utils.getIconDataString(n) for n from 1
        // to 16, so list position p holds icon p + 1.
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_1,
                Light536Utils.getIconDataString(1)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_2,
                Light536Utils.getIconDataString(2)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_3,
                Light536Utils.getIconDataString(3)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_4,
                Light536Utils.getIconDataString(4)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_5,
                Light536Utils.getIconDataString(5)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_6,
                Light536Utils.getIconDataString(6)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_7,
                Light536Utils.getIconDataString(7)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_8,
                Light536Utils.getIconDataString(8)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_9,
                Light536Utils.getIconDataString(9)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_10,
                Light536Utils.getIconDataString(10)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_11,
                Light536Utils.getIconDataString(11)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_12,
                Light536Utils.getIconDataString(12)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_13,
                Light536Utils.getIconDataString(13)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_14,
                Light536Utils.getIconDataString(14)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_15,
                Light536Utils.getIconDataString(15)));
        mAdapter.addData(new IconAdapter536.IconItem(R.drawable.ic_drawable_16,
                Light536Utils.getIconDataString(16)));
        // A single redraw after all sixteen items have been added.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: tapping position 0 highlights the first row and posts the strings built for
        // icon 1.
        mAdapter.setSelectedIndex(position);
        // The shared DeviceManager music flag is cleared before the icon data is posted.
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.Icon536DataEvent(mAdapter.getItem(position).data));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view field is cleared; the adapter keeps its items until the next onViewCreated
        // replaces it.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Skips the redraw when no view has been created yet (adapter null) or the list holds no
        // items.
        if(mAdapter != null && !mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
