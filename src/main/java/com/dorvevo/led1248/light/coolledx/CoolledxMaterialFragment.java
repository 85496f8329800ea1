/*
 * Shows the device's material categories as tabs over a ViewPager, with one
 * CoolledxMaterialSecondFragment per category built from its URL and the activity's language code.
 * The pages come from DeviceConfigManager's category for the current device on view creation and
 * on language change. After the reload button asks for a new load, they come from the category
 * carried by a MaterialCategoryResultEvent. Each rebuild first drops the child fragments, then
 * shows the content, or the empty layout when there are no categories. Each tab or page selection
 * stores the index in the static mIndex and notifies the parent fragment with page type 1.
 */
package com.dorvevo.led1248.light.coolledx;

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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.CoolledxMaterialFragmentBinding;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceConfigManager.MaterialCategory;
import com.dorvevo.led1248.light.device.DeviceConfigManager.MaterialCategoryItem;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.MainActivity;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NetworkUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoolledxMaterialFragment extends BaseFragment implements View.OnClickListener {
    private final static String TAG = CoolledxMaterialFragment.class.getSimpleName();

    /**
     * Static, so it is shared by every instance; it keeps the last selected tab index, and both
     * the tab and page listeners write it.
     */
    public static int mIndex = 0;

    CoolledxMaterialFragmentBinding mBinding;

    MainActivity mMainActivity;

    /**
     * The parent fragment, cast in onAttach; it must implement OnMaterialPageTypeClickListener or
     * the cast throws ClassCastException.
     */
    OnMaterialPageTypeClickListener mListener;

    /**
     * Kept so the next rebuild can remove the listener it added before adding a new one.
     */
    ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; its getLanguageCode picks each page's language and tab
        // title.
        mMainActivity = (MainActivity) getActivity();
        mListener = (OnMaterialPageTypeClickListener) getParentFragment();
        // Events can arrive from here until onDetach, including before the view exists, which is
        // why the handlers check getView.
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
        mListener = null;
        EventAgent.unregister(this);
        CLog.i(TAG, "onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CoolledxMaterialFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.reloadTv.setOnClickListener(this);

        loadData();


    }

    /**
     * Rebuilds the pages from the category DeviceConfigManager returns for the current device
     * name, color type, column and row.
     */
    private void loadData() {
        PagerAdapter adapter = mBinding.viewPager.getAdapter();
        // When an adapter is already set, every child fragment is removed and committed at once,
        // so the new adapter starts without the old pages. Allowing state loss lets the commit go
        // through even after state has been saved.
        if (adapter != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            List<Fragment> fragments = childFragmentManager.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    fragmentTransaction.remove(fragment);
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        }

        MaterialCategory materialCategory = DeviceConfigManager.getInstance().getMaterialCategory(DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        // A null category, a null list and an empty list all show only the empty layout.
        if (materialCategory == null || materialCategory.category == null || materialCategory.category.size() <= 0) {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);

            String[] mTitles = new String[materialCategory.category.size()];
            List<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                MaterialCategoryItem categoryItem = materialCategory.category.get(i);
                // The language code goes to each page and also picks the title from the category's
                // name map.
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView1>>>languageCode>>>" + languageCode);
                String url = categoryItem.url;
                CLog.i(TAG, "initView1>>>url>>>" + url);
                String title = categoryItem.name.get(mMainActivity.getLanguageCode());
                mFragments.add(CoolledxMaterialSecondFragment.newInstance(url, languageCode));
                mTitles[i] = title;
            }

            FragmentAdapter mPagerAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(mPagerAdapter);

            // A limit equal to the page count keeps every category page alive while swiping.
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);
        }


        // The selection listeners are set even when the empty layout is shown.
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                mIndex = i;
                // Page type 1 is the only value passed from this fragment.
                mListener.onMaterialPageTypeClick(1);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        // Removing the old listener first keeps repeated rebuilds from stacking listeners that
        // would each notify the parent.
        mBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mBinding.viewPager.addOnPageChangeListener(mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                mListener.onMaterialPageTypeClick(1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only a warning; the pages are still built from the category already held.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

    }


    /**
     * Same rebuild as loadData(), but from a given category, such as one delivered by a
     * MaterialCategoryResultEvent; it also refreshes the tab layout after setting its pager.
     */
    private void loadData(MaterialCategory materialCategory) {
        PagerAdapter adapter = mBinding.viewPager.getAdapter();
        if (adapter != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            List<Fragment> fragments = childFragmentManager.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    fragmentTransaction.remove(fragment);
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        }

        if (materialCategory == null || materialCategory.category == null || materialCategory.category.size() <= 0) {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);

            String[] mTitles = new String[materialCategory.category.size()];
            List<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                MaterialCategoryItem categoryItem = materialCategory.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView2>>>languageCode>>>" + languageCode);
                String url = categoryItem.url;
                CLog.i(TAG, "initView2>>>url>>>" + url);
                String title = categoryItem.name.get(mMainActivity.getLanguageCode());
                mFragments.add(CoolledxMaterialSecondFragment.newInstance(url, languageCode));
                mTitles[i] = title;
            }

            FragmentAdapter mPagerAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(mPagerAdapter);

            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);
            // Redraws the tab strip so it shows the new titles.
            mBinding.tabLayout.notifyDataSetChanged();
        }


        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                mIndex = i;
                mListener.onMaterialPageTypeClick(1);
            }

            @Override
            public void onTabReselect(int i) {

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
                mListener.onMaterialPageTypeClick(1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reload_tv) {
            // Without a network only a toast is shown; with one, a fresh load is requested, and
            // the list is rebuilt when the MaterialCategoryResultEvent handler below receives a
            // result.
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            } else {
                DeviceConfigManager.getInstance().loadMaterialCategory();
            }
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the views can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        // A null view means there are no views to update yet, or none any more.
        if (getView() == null) return;
        // Reloads so the titles and each page's language code follow the new language.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        if (getView() == null) return;
        // The category from the event is used as it is; a null or empty one shows the empty
        // layout.
        loadData(event.materialCategory);
    }


    /**
     * Implemented by the parent fragment; called with 1 on each tab or page selection here.
     */
    public interface OnMaterialPageTypeClickListener {
        public void onMaterialPageTypeClick(int pageType);
    }
}
