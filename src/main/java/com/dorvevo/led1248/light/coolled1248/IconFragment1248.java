/*
 * Hosts a two-tab segment control inside LightFragment1248 and tells that parent which settings
 * rows to show as the user switches tabs. The parent reference is taken in onAttach and cleared in
 * onDetach. The tab view is bound in onCreateView, filled in initView and released in
 * onDestroyView. The static mIndex holds the chosen tab and is also read by the parent's
 * checkSetLayout for its page 1, so both classes share that value.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class IconFragment1248 extends BaseFragment {

    private static final String TAG = "IconFragment1248";

    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    Unbinder unbinder;
    LightFragment1248 parentFragment;
    /**
     * Static, so it is shared by every instance and read directly by
     * LightFragment1248.checkSetLayout; set on each tab event and reset to 0 whenever initView
     * runs.
     */
    public static int mIndex = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless this fragment is nested as a child of
        // LightFragment1248; the tab listener below relies on this reference.
        parentFragment = ((LightFragment1248) getParentFragment());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        parentFragment = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.icon_fragment_1248, null);
        // The unbinder returned here is the one onDestroyView must call to release the bound view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mTabLayout.setArrayId(R.array.material_title);

        // The list order matches the titles passed below, so tab 0 shows DynamicIconFragment and
        // tab 1 StaticIconFragment inside R.id.container.
        List<Fragment> list = new ArrayList<>();
        list.add(new DynamicIconFragment());
        list.add(new StaticIconFragment());

        mTabLayout.setTabData(getResources().getStringArray(R.array.material_title),
                this,
                R.id.container,
                (ArrayList<Fragment>) list);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 borrows the parent's layout for page 3, which shows only the brightness
                // row, and tab 1 the one for page 2, which shows all three rows; other positions
                // store mIndex but change no rows.
                mIndex = position;

                if (mIndex == 0) {
                    parentFragment.checkSetLayout(3);
                } else if (mIndex == 1) {
                    parentFragment.checkSetLayout(2);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting applies the same mapping, so the parent rows are set again even if
                // another page changed them.
                mIndex = position;

                if (mIndex == 0) {
                    parentFragment.checkSetLayout(3);
                } else if (mIndex == 1) {
                    parentFragment.checkSetLayout(2);
                }
            }
        });

        // Reset so the parent's checkSetLayout(1) shows the brightness-only layout until a tab
        // event changes it.
        mIndex = 0;
    }
}
