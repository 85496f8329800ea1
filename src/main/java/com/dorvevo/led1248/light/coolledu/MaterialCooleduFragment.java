/*
 * Shows the device's material categories as tabs over a ViewPager, with one
 * CoolleduMaterialSecondFragment page per category, built from the category's url and the host
 * activity's language code. Both loadData variants remove any old child fragments before they
 * install a new adapter. The no-argument variant reads the cached category from
 * DeviceConfigManager, which happens on view creation and on a language change. The other variant
 * takes the category carried by a MaterialCategoryResultEvent. When there are no categories the
 * empty layout shows, and its reload button asks DeviceConfigManager to fetch again, but only when
 * the network is available.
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
import androidx.viewpager.widget.PagerAdapter;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.MaterialCooleduFragmentBinding;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NetworkUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 材料界面
 */
public class MaterialCooleduFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "MaterialCooleduFragment";
    /**
     * Set in onCreateView; every loadData call reads it, so loadData must not run before the view
     * is inflated.
     */
    MaterialCooleduFragmentBinding mBinding;
    /**
     * Holds the attached MainActivity from onAttach until onDetach; loadData reads the language
     * code from it.
     */
    MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mMainActivity = (MainActivity) getActivity();
        // Registering here and unregistering in onDetach means the subscriber methods below only
        // run while the fragment is attached.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is not attached here because the fragment manager adds the returned root to
        // the container itself.
        mBinding = MaterialCooleduFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.reloadTv.setOnClickListener(this);
        // The first load runs here because this is the earliest point where mBinding exists.
        loadData();

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // 移除旧的子Fragment
        PagerAdapter adapter = mBinding.viewPager.getAdapter();
        // A null adapter means no pages have been built yet, so there are no children to remove;
        // otherwise every child fragment is dropped because fresh instances are created below.
        if (adapter != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            List<Fragment> fragmentsList = childFragmentManager.getFragments();
            if (fragmentsList != null && fragmentsList.size() > 0) {
                for (int i = 0; i < fragmentsList.size(); i++) {
                    fragmentTransaction.remove(fragmentsList.get(i));
                }
            }
            // The commit runs synchronously so the old pages are gone before the new adapter adds
            // its own; allowing state loss lets a rebuild go ahead even after the state has been
            // saved.
            fragmentTransaction.commitNowAllowingStateLoss();
        }


        // Uses the cached category for this device's name, color type, column count and row count.
        DeviceConfigManager.MaterialCategory bean = DeviceConfigManager.getInstance().getMaterialCategory(DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        // A null bean, a null list and an empty list all fall through to the empty layout.
        if (bean != null && bean.category != null && bean.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            // Titles line up with the pages by index: title i labels fragment i.
            String[] mTitles = new String[bean.category.size()];
            ArrayList<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < bean.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem item = bean.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "languageCode>>>" + languageCode);
                String url = item.url;
                // The tab title is the category's name entry for the current language code.
                String title = item.name.get(mMainActivity.getLanguageCode());
                mFragments.add(CoolleduMaterialSecondFragment.newInstance(url, languageCode));
                mTitles[i] = title;
            }
            FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(mAdapter);
            // The limit equals the page count, so every category page stays alive; with 4
            // categories, for example, no page is ever destroyed while swiping.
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

    }

    /**
     * 加载数据
     */
    private void loadData(DeviceConfigManager.MaterialCategory bean) {
        // 移除旧的子Fragment
        PagerAdapter adapter = mBinding.viewPager.getAdapter();
        // Does the same rebuild as loadData(), but uses the category passed in from the event
        // instead of the cached one.
        if (adapter != null) {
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


        // Same rule as the cached path: a missing or empty category list shows the empty layout.
        if (bean != null && bean.category != null && bean.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] mTitles = new String[bean.category.size()];
            ArrayList<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < bean.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem item = bean.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "languageCode>>>" + languageCode);
                String url = item.url;
                String title = item.name.get(mMainActivity.getLanguageCode());
                mFragments.add(CoolleduMaterialSecondFragment.newInstance(url, languageCode));
                mTitles[i] = title;
            }
            FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(mAdapter);
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            // 关联TabLayout
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the reload button is handled; it has to be a click listener because onViewCreated
        // set it.
        if (id == R.id.reload_tv) {
            //重新加载数据
            //如果没有网络则不请求
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            } else {
                // Starts a new category fetch; this fragment redraws only when a
                // MaterialCategoryResultEvent reaches the handler below.
                DeviceConfigManager.getInstance().loadMaterialCategory();
            }

        }
    }

    /**
     * MAIN thread mode keeps the view changes in loadData on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        //语言切换
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        // Skips the rebuild when no view exists yet, since loadData works through the binding.
        if (getView() == null) return;
        loadData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        //设备配置中大分类数据返回
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)");
        if (getView() == null) return;
        // Rebuilds from the event's category rather than re-reading the cache.
        loadData(event.materialCategory);
    }
}
