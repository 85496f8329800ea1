/*
 * Hosts two icon sub-pages, DynamicIconFragment and StaticIconFragment, inside LightFragmentA and
 * switches between them with a segmented tab bar. It keeps a reference to the parent from attach
 * to detach. On each resume it asks the parent which tab is showing, so that it can hide the
 * parent's edit and add buttons while tab 1 is current.
 */
package com.dorvevo.led1248.light.deviceA;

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

import java.util.ArrayList;
import java.util.List;

public class IconFragmentA extends BaseFragment {
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;

    Unbinder unbinder;
    LightFragmentA parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast requires the fragment to be a child of LightFragmentA; a parent of any other
        // type throws a ClassCastException here.
        parentFragment = (LightFragmentA) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentFragment = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.icon_fragment_a, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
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
        setEditShowAble();
    }

    /**
     * Tab 1 is this fragment's page in the parent pager; on other tabs the parent's buttons are
     * left as they are.
     */
    private void setEditShowAble() {
        if (parentFragment.getCurrentTab() == 1) {
            parentFragment.setEditVisible(false);
            parentFragment.setAddVisible(false);
        }
    }

    private void initView() {
        mTabLayout.setArrayId(R.array.material_title);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DynamicIconFragment());
        fragmentList.add(new StaticIconFragment());

        // The two fragments match the material_title entries by position and are shown in
        // R.id.container; the list is built as an ArrayList, so the cast holds.
        mTabLayout.setTabData(getResources().getStringArray(R.array.material_title), this, R.id.container, (ArrayList<Fragment>) fragmentList);
    }
}
