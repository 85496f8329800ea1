/*
 * Hosts the icon page inside LightFragment1632's pager, where a segment tab bar switches between
 * DynamicIconFragment and StaticIconFragment. The parent is captured on attach and released on
 * detach. Views are bound in onCreateView and unbound in onDestroyView. Each resume re-applies the
 * parent's edit and add button visibility for this page.
 */
package com.dorvevo.led1248.light.device1632;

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

public class IconFragment1632 extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;

    /**
     * Set in onAttach and cleared in onDetach; setEditShowAble dereferences it, so that method
     * must only run while the fragment is attached.
     */
    LightFragment1632 parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is hosted by anything other than a
        // LightFragment1632.
        parentFragment = (LightFragment1632) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentFragment = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.icon_fragment_1632, null);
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
        setEditShowAble();
    }

    /**
     * Tab 1 is this icon page in the parent's pager, so the edit and add buttons are hidden only
     * while it is selected; on any other tab this method changes nothing.
     */
    private void setEditShowAble(){
        if (parentFragment.getCurrentTab() == 1){
            parentFragment.setEditVisible(false);
            parentFragment.setAddVisible(false);
        }
    }

    private void initView() {
        mTabLayout.setArrayId(R.array.material_title);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DynamicIconFragment());
        fragmentList.add(new StaticIconFragment());
        // Titles from R.array.material_title pair with the list by position (index 0 dynamic,
        // index 1 static), and the chosen fragment is shown in R.id.container.
        mTabLayout.setTabData(getResources().getStringArray(R.array.material_title), this, R.id.container, (ArrayList<Fragment>) fragmentList);
    }
}
