/*
 * Shows a tab strip inside its parent LightFragmentA that switches between two child fragments,
 * DynamicIconFragment and StaticIconFragment, placed in the layout's container. onCreateView
 * inflates the layout and binds the tab view. onViewCreated then gives the tab layout its titles
 * and child fragments, and onDestroyView releases the binding. The parent reference is set in
 * onAttach and cleared in onDetach, so it only holds a value while the fragment is attached.
 */
package com.dorvevo.led1248.light.coolleda;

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
        // The cast is unchecked, so a parent of any other type throws ClassCastException; a null
        // parent passes the cast and leaves the field null.
        parentFragment = (LightFragmentA)getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentFragment = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the parent's layout params are not applied to the inflated root view.
        View contentView = inflater.inflate(R.layout.icon_fragment_a,null);
        // The Unbinder is kept so onDestroyView can clear the bound tab field.
        unbinder = ButterKnife.bind(this,contentView);
        return contentView;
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

    private void initView(){
        mTabLayout.setArrayId(R.array.material_title);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DynamicIconFragment());
        fragmentList.add(new StaticIconFragment());
        // The cast always succeeds because the list was built as an ArrayList; the titles come
        // from the same array resource set just above.
        mTabLayout.setTabData(getResources().getStringArray(R.array.material_title), this, R.id.container, (ArrayList<Fragment>) fragmentList);
    }
}
