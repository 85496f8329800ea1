/*
 * Hosts the icon page of LightFragment1248's tab pager. It splits that page into two child pages,
 * dynamic and static icons, and a segmented tab bar swaps them into the container view. It reads
 * and changes its parent fragment, which is cached on attach and cleared on detach. Each resume
 * uses it to hide the parent's add and edit buttons while the parent's current tab is 1.
 */
package com.dorvevo.led1248.light.device1248;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.widget.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.List;

public class IconFragment1248 extends BaseFragment {
    private static final String TAG = IconFragment1248.class.getSimpleName();
    Unbinder unbinder;

    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;

    LightFragment1248 parentFragment;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: this fragment must be a child of LightFragment1248, because the cast
        // throws ClassCastException under any other parent fragment.
        parentFragment = (LightFragment1248) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentFragment = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.icon_fragment_1248, null);
        // ButterKnife fills mTabLayout through the generated binding class. The returned Unbinder
        // is kept so onDestroyView can clear that field.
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
        // Runs on every resume, not just the first, so the parent's buttons are hidden again
        // whenever this page comes back while tab 1 is selected.
        setEditShowAble();
    }

    private void setEditShowAble(){
        //内置图标隐藏+和编辑
        if(parentFragment.getCurrentTab()==1){
            CLog.i(TAG,"setEditShowAble111");
            parentFragment.setEditVisible(false);
            parentFragment.setAddVisible(false);
        }
    }

    private void initView() {
        //添加fragment
        mTabLayout.setArrayId(R.array.material_title);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DynamicIconFragment());
        fragments.add(new StaticIconFragment());
        // The fragment list order (dynamic, then static) is the order handed to the tab bar
        // alongside the material_title strings. The cast holds because the list was created as an
        // ArrayList.
        mTabLayout.setTabData(getResources().getStringArray(R.array.material_title),this,R.id.container, (ArrayList<Fragment>) fragments);
    }
}
