/*
 * Shows the material categories for a 32x32 device as tabs over a ViewPager, with one child
 * fragment per category, and forwards the host activity's confirm button to whichever child page
 * is current. When the view is created it passes the materials URL and device parameters to the
 * config manager, then builds tabs at once from the category data the manager returns. A later
 * MaterialCategoryResultEvent rebuilds the tabs from the event's data, and a language change
 * rebuilds them from the manager's data. Each rebuild first removes the old child fragments, then
 * wires tab and page listeners that keep mIndex and mListener on the selected child. The reload
 * button requests categories again only when a network is available.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Material3232FragmentBinding;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NetworkUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Material3232Fragment extends BaseFragment implements View.OnClickListener,
        Choose3232PatternActivity.OnChooseListener {
    private static final String TAG = Material3232Fragment.class.getSimpleName();

    /**
     * Valid from onCreateView onward; the event handlers check getView() before touching it.
     */
    Material3232FragmentBinding mBinding;
    /**
     * Set in onAttach and cleared in onDetach; both loadData variants read the language code from
     * it, so they must run while the fragment is attached.
     */
    Choose3232PatternActivity mMainActivity;

    /**
     * Static, so it is shared by every instance of this fragment; each rebuild resets it to 0.
     */
    public static int mIndex = 0;

    /**
     * Child pages in tab order, so list index, ViewPager position and title index all match.
     */
    List<Fragment> mFragments;
    /**
     * The selected child page, which receives confirm clicks; it is reassigned on every rebuild
     * and on every tab or page selection.
     */
    Choose3232PatternActivity.OnChooseListener mListener;
    /**
     * Kept so the next rebuild can remove the previous listener before adding a new one, so
     * listeners don't pile up across rebuilds.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast requires the host to be a Choose3232PatternActivity; any other host throws
        // ClassCastException here.
        mMainActivity = (Choose3232PatternActivity) getActivity();
        // Registered from attach to detach; language and category-result events rebuild the tabs
        // only while the view exists.
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mMainActivity = null;
        EventAgent.unregister(this);
        CLog.i(TAG, "onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = Material3232FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.reloadTv.setOnClickListener(this);
        // Results that arrive as a MaterialCategoryResultEvent are handled by onEvent below, which
        // rebuilds from the event's data.
        DeviceConfigManager.getInstance().getMaterialCategory("http://materials.example/app/material", DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, 32, 32);

        // Builds right away from whatever the manager already holds, so either the tabs or the
        // empty layout shows without waiting for an event.
        loadData();
    }

    /**
     * Rebuilds the tabs from the categories the manager looks up by device name, color type and a
     * 32x32 size.
     */
    private void loadData() {
        // An adapter exists only after an earlier successful build; commitNow removes the old
        // children synchronously before the new adapter is set, and the state-loss variant does
        // not throw if state was already saved.
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> list = fm.getFragments();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ft.remove(list.get(i));
                }
            }
            ft.commitNowAllowingStateLoss();
        }

        DeviceConfigManager.MaterialCategory materialCategory = DeviceConfigManager.getInstance().getMaterialCategory(DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, 32, 32);
        // At least one category is needed; otherwise only the empty layout shows and the old pager
        // and fragment list are left as they were.
        if (materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);

            // For example, three categories give three titles and three child fragments at
            // positions 0, 1 and 2.
            String[] mTitles = new String[materialCategory.category.size()];
            mFragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                String languageCode = "",
                        url = "", name = "";
                DeviceConfigManager.MaterialCategoryItem mc = materialCategory.category.get(i);
                languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView1>>>languageCode>>>" + languageCode);
                url = mc.url;
                CLog.i(TAG, "initView1>>>url>>>" + url);
                // The title is the category's name for the current language code; if the name map
                // has no entry for that code, the title is null.
                name = mc.name.get(mMainActivity.getLanguageCode());
                mFragments.add(Material3232SecondChooseFragment.newInstance(url, languageCode));
                mTitles[i] = name;
            }
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(adapter);
            // The limit equals the page count, so all pages stay alive and keep their state while
            // the user switches; with three categories the limit is 3.
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }

        // Runs whether or not categories were found, so existing tabs can still show alongside the
        // offline warning.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

        // Tab taps and page swipes each update the same two fields, so the confirm target follows
        // the selection however it changes.
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mIndex = position;
                mListener = (Choose3232PatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Removing the old listener first keeps exactly one page listener after repeated rebuilds.
        mBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                mListener = (Choose3232PatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Selection is reset to the first page to match the newly set adapter.
        mIndex = 0;
        if (mFragments != null && mFragments.size() > 0) {
            mListener = (Choose3232PatternActivity.OnChooseListener) mFragments.get(mIndex);
        }
    }

    /**
     * Same rebuild as loadData(), but it uses the categories carried by the event instead of
     * querying the manager, and it also tells the tab layout to refresh.
     */
    private void loadData(DeviceConfigManager.MaterialCategory materialCategory) {
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> list = fm.getFragments();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    ft.remove(list.get(i));
                }
            }
            ft.commitNowAllowingStateLoss();
        }

        if (materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);

            String[] mTitles = new String[materialCategory.category.size()];
            mFragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                String languageCode = "",
                        url = "", name = "";
                DeviceConfigManager.MaterialCategoryItem mc = materialCategory.category.get(i);
                languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView2>>>languageCode>>>" + languageCode);
                url = mc.url;
                CLog.i(TAG, "initView2>>>url>>>" + url);
                name = mc.name.get(mMainActivity.getLanguageCode());
                mFragments.add(Material3232SecondChooseFragment.newInstance(url, languageCode));
                mTitles[i] = name;
            }
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(adapter);
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);
            // Refreshes the tab views for the titles just set.
            mBinding.tabLayout.notifyDataSetChanged();
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }

        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mIndex = position;
                mListener = (Choose3232PatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                mListener = (Choose3232PatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mIndex = 0;
        if (mFragments != null && mFragments.size() > 0) {
            mListener = (Choose3232PatternActivity.OnChooseListener) mFragments.get(mIndex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reload_tv: {
                if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                } else {
                    // Results of this request come back through the MaterialCategoryResultEvent
                    // handler.
                    DeviceConfigManager.getInstance().loadMaterialCategory();
                }
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        // Events can arrive while the fragment is attached but its view is gone; the check keeps a
        // rebuild from touching a view that no longer exists.
        if (getView() == null) return;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        if (getView() == null) return;
        loadData(event.materialCategory);
    }

    /**
     * Left empty: adding does nothing on this screen.
     */
    @Override
    public void onAddBtnClick(int index) {

    }

    @Override
    public void onConfirmBtnClick(int index) {
        // Forwards the index unchanged to the child page that is currently selected.
        mListener.onConfirmBtnClick(index);
    }
}
