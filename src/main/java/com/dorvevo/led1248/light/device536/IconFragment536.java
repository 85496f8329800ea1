/*
 * Shows sixteen preset icons in a list; tapping one highlights it and posts an Icon536DataEvent
 * carrying that icon's strings. Each item's drawable and data come from the same number, 1 to 16.
 * While attached it listens on the event bus for device responses and device info checks. On
 * resume it hides the parent's edit and add controls when the parent's current tab is 1.
 */
package com.dorvevo.led1248.light.device536;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.utils.Light536Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：图标
 */
public class IconFragment536 extends BaseFragment implements AdapterView.OnItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.lv)
    ListView mLv;

    IconAdapter536 mAdapter;
    LightFragment536 parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        // The cast throws ClassCastException if the parent is any other type; the field is cleared
        // in onDetach.
        parentFragment = (LightFragment536) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        parentFragment = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.icon_fragment_536, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built each time the view is created, so the list is filled once per
        // view and not added to twice.
        mAdapter = new IconAdapter536(getContext());
        mLv.setAdapter(mAdapter);
        mLv.setOnItemClickListener(this);

        // Icon n pairs drawable ic_drawable_n with Light536Utils.getIconDataString(n), so the row
        // order runs 1 to 16.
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

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Moves the highlight before the data is sent.
        mAdapter.setSelectedIndex(i);
        // Clears the shared DeviceManager.isMusic flag.
        DeviceManager.isMusic=false;
        // The event carries the tapped item's data list as built in onViewCreated.
        EventAgent.post(new DeviceManager.Icon536DataEvent(mAdapter.getItem(i).data));
    }

    @Override
    public void onResume() {
        super.onResume();
        setEditShowAble();
    }

    private void setEditShowAble() {
        // Only when the parent's current tab is 1; other tabs keep their own settings.
        if (parentFragment.getCurrentTab() == 1) {
            parentFragment.setEditVisible(false);
            parentFragment.setAddVisible(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any device response closes the loading indicator.
        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.CheckDeviceInfoSuccessEvent event) {
        // Redraws the rows after device info is checked, skipped when the list is empty.
        if (!mAdapter.isEmpty())
            mAdapter.notifyDataSetChanged();
    }
}
