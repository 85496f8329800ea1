/*
 * Shows the material categories as tabs over a ViewPager, one
 * MaterialCoolleduPatternSecondChooseFragment page per category, inside
 * ChooseCoolleduPatternActivity. On view creation it asks DeviceConfigManager for categories and
 * immediately builds from whatever is cached. Each later MaterialCategoryResultEvent rebuilds the
 * pages from the event's data, and a language change rebuilds them from the cache. After every
 * rebuild, the tab and page listeners keep the static mIndex and mListener pointing at the visible
 * page, starting from page 0. The host activity's confirm callback reaches this fragment through
 * onConfirmBtnClick, which forwards it to that page, so every page must implement
 * OnChooseListener.
 */
package com.dorvevo.led1248.light.coolledu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.MaterialCoolleduPatternFragmentBinding;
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

public class MaterialCoolleduPatternFragment extends BaseFragment implements View.OnClickListener, ChooseCoolleduPatternActivity.OnChooseListener {
    private static final String TAG = "MaterialCoolleduPatternFragment";
    /**
     * Inflated in onCreateView; both loadData variants use it, so they need the view to exist.
     */
    MaterialCoolleduPatternFragmentBinding mBinding;
    /**
     * The attached host activity, cast in onAttach and cleared in onDetach; its language code
     * picks the titles and is passed to each page.
     */
    ChooseCoolleduPatternActivity mMainActivity;
    /**
     * Static, so one selected index is shared by all instances and can be read without a reference
     * to this fragment; it is reset to 0 on every rebuild.
     */
    public static int mIndex;
    /**
     * The page that receives confirm clicks; it follows tab and swipe selection and is null when
     * there are no pages.
     */
    ChooseCoolleduPatternActivity.OnChooseListener mListener;
    /**
     * The child pages in tab order, so a tab or pager position indexes straight into this list.
     */
    List<Fragment> mFragments;
    /**
     * Kept so the previous page listener can be removed before a rebuild adds a new one.
     */
    ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ChooseCoolleduPatternActivity, or this cast throws
        // ClassCastException.
        mMainActivity = (ChooseCoolleduPatternActivity) getActivity();
        // Paired with the unregister in onDetach, so the subscriber methods only run while the
        // fragment is attached.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = MaterialCoolleduPatternFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.reloadTv.setOnClickListener(this);
        //请求数据
        DeviceConfigManager.getInstance().getMaterialCategory("http://materials.example/led/material", DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // 移除旧的子Fragment
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            List<Fragment> fragmentsList = childFragmentManager.getFragments();
            if (fragmentsList != null && fragmentsList.size() > 0) {
                for (int i = 0; i < fragmentsList.size(); i++) {
                    fragmentTransaction.remove(fragmentsList.get(i));
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        }


        // Reads the cached category using the same device values as the request above.
        DeviceConfigManager.MaterialCategory bean = DeviceConfigManager.getInstance().getMaterialCategory(DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        if (bean != null && bean.category != null && bean.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] mTitles = new String[bean.category.size()];
            // A new list replaces the old one, so the listeners below always index into the
            // current pages.
            mFragments = new ArrayList<>();
            for (int i = 0; i < bean.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem item = bean.category.get(i);
                // The language code is read once per page; it is passed to the page and also
                // chooses the title.
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView1>>>languageCode>>>" + languageCode);
                String url = item.url;
                CLog.i(TAG, "initView1>>>url>>>" + url);
                String title = item.name.get(mMainActivity.getLanguageCode());
                // Each page is later cast to OnChooseListener, so the page class must implement
                // it.
                mFragments.add(MaterialCoolleduPatternSecondChooseFragment.newInstance(url, languageCode));
                mTitles[i] = title;
            }

            FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(mAdapter);
            // The limit equals the page count, so every page stays alive and mListener never
            // points at a destroyed page.
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            // 关联TabLayout
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);

        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        // This toast runs after either branch, so it appears even when cached categories are
        // shown.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
        // Tab taps update the selected index and the confirm target so they stay matched to the
        // visible page.
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int index) {
                mIndex = index;
                mListener = (ChooseCoolleduPatternActivity.OnChooseListener) mFragments.get(index);

            }

            @Override
            public void onTabReselect(int index) {
            }
        });

        // Removing the listener stored by the previous build before adding a new one keeps a
        // single page listener across repeated loads.
        mBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int index) {
                // A swipe changes the page without a tab tap, so the index and confirm target are
                // also updated here.
                mIndex = index;
                mListener = (ChooseCoolleduPatternActivity.OnChooseListener) mFragments.get(index);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A new build starts on the first page, so the index goes back to 0 and the first page
        // becomes the confirm target when it exists.
        mIndex = 0;
        if (mFragments != null && mFragments.size() > 0) {
            mListener = (ChooseCoolleduPatternActivity.OnChooseListener) mFragments.get(mIndex);
        }


    }

    /**
     * 加载数据
     */
    private void loadData(DeviceConfigManager.MaterialCategory bean) {
        // 移除旧的子Fragment
        if (mBinding.viewPager.getAdapter() != null) {
            // A null adapter means no pages exist yet; otherwise every child fragment is removed
            // before new instances are added.
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            List<Fragment> fragmentsList = childFragmentManager.getFragments();
            if (fragmentsList != null && fragmentsList.size() > 0) {
                for (int i = 0; i < fragmentsList.size(); i++) {
                    fragmentTransaction.remove(fragmentsList.get(i));
                }
            }
            // Runs synchronously so the old pages are gone before the new adapter attaches its
            // own.
            fragmentTransaction.commitNowAllowingStateLoss();
        }

        // Uses the event's category, not the cache; a null or empty list shows the empty layout.
        if (bean != null && bean.category != null && bean.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] mTitles = new String[bean.category.size()];
            mFragments = new ArrayList<>();
            for (int i = 0; i < bean.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem item = bean.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView2>>>languageCode>>>" + languageCode);
                String url = item.url;
                CLog.i(TAG, "initView2>>>url>>>" + url);
                String title = item.name.get(mMainActivity.getLanguageCode());
                mFragments.add(MaterialCoolleduPatternSecondChooseFragment.newInstance(url, languageCode));
                mTitles[i] = title;
            }


            FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(mAdapter);
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            // 关联TabLayout
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);
            // Refreshes the tab strip so it shows the titles of the rebuilt pages.
            mBinding.tabLayout.notifyDataSetChanged();
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
            // With no categories, clearing the pages and the listener leaves onConfirmBtnClick
            // with no target, so confirm does nothing.
            mFragments = null;
            mListener = null;
        }
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }


        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int index) {
                mIndex = index;
                mListener = (ChooseCoolleduPatternActivity.OnChooseListener) mFragments.get(index);

            }

            @Override
            public void onTabReselect(int index) {
            }
        });

        // Same swap as in loadData(): the old page listener goes before the new one is added.
        mBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int index) {
                mIndex = index;
                mListener = (ChooseCoolleduPatternActivity.OnChooseListener) mFragments.get(index);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Resets to page 0 after each rebuild; mListener is only set when there is at least one
        // page.
        mIndex = 0;
        if (mFragments != null && mFragments.size() > 0) {
            mListener = (ChooseCoolleduPatternActivity.OnChooseListener) mFragments.get(mIndex);

        }


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reload_tv) {
            //重新加载数据
            //如果没有网络则不请求
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            } else {
                // Requests a fresh category list; the pages are rebuilt when a
                // MaterialCategoryResultEvent reaches the handler below.
                DeviceConfigManager.getInstance().loadMaterialCategory();
            }

        }
    }


    /**
     * MAIN thread mode keeps the view changes on the UI thread; a language change rebuilds from
     * the cache with the new language code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        //语言切换
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        loadData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        //设备配置中大分类数据返回
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        // Rebuilds from the category carried by the event.
        loadData(event.materialCategory);
    }

    /**
     * Add taps from the host activity are ignored here.
     */
    @Override
    public void onAddBtnClick(int index) {

    }

    @Override
    public void onConfirmBtnClick(int index) {
        // Forwards the confirm to the page currently selected; a null mListener means there is no
        // page to receive it.
        if (mListener != null) {
            mListener.onConfirmBtnClick(index);
        }
    }
}
