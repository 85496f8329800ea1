/*
 * Shows the material categories of the current device as tabbed pages, one
 * CoolledudPatternChooseFragment per category, and passes confirm clicks from the host activity on
 * to the page that is selected. loadData() builds the pages from the category that
 * DeviceConfigManager returns, while loadData(MaterialCategory) builds them from a category
 * delivered by a MaterialCategoryResultEvent. Both first drop the old child fragments, then set
 * the adapter, tab titles and selection listeners. Event-bus registration spans onAttach to
 * onDetach, and language changes and category results rebuild the pages on the main thread once
 * the view exists. mIndex and mListener track the selected page and are reset to the first page on
 * every rebuild.
 */
package com.dorvevo.led1248.light.coolledud;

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
import com.dorvevo.led1248.databinding.Material1212FragmentBinding;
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

public class Material1212Fragment extends BaseFragment implements View.OnClickListener, ChooseCoolledudPatternActivity.OnChooseListener {

    private static final String TAG = Material1212Fragment.class.getSimpleName();

    Material1212FragmentBinding mBinding;

    ChooseCoolledudPatternActivity mMainActivity;

    /**
     * Static, so every instance shares one value: the index of the selected page. It is set by tab
     * or page selection and reset to 0 by each load.
     */
    public static int mIndex = 0;
    /**
     * Pages in tab order, so position i of the pager, the tab strip and this list all refer to the
     * same category. It is null after a load with no categories.
     */
    List<Fragment> mFragments;

    /**
     * The page at mIndex, cast from mFragments, so each page must implement OnChooseListener or
     * the cast throws ClassCastException. It is null before a non-empty load and after an empty
     * one.
     */
    ChooseCoolledudPatternActivity.OnChooseListener mListener;

    /**
     * Held so the next load can remove it before adding its replacement.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void onConfirmBtnClick(int templateType) {
        // With no selected page, e.g. after an empty load, the click is dropped.
        if (mListener != null) {
            mListener.onConfirmBtnClick(templateType);
        }
    }

    @Override
    public void onAddBtnClick(int templateType) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a ChooseCoolledudPatternActivity or this cast throws; loadData reads
        // its language code for titles and pages.
        mMainActivity = (ChooseCoolledudPatternActivity) getActivity();
        // Registration lasts from attach to detach, so events can arrive while no view exists,
        // which both handlers check with getView().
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root becomes the fragment's
        // view.
        mBinding = Material1212FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.reloadTv.setOnClickListener(this);
        DeviceConfigManager.getInstance().getMaterialCategory(
                "http://www.ledmaterial.example/app/material",
                DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                DeviceManager.DEVICE_ROW,
                DeviceManager.DEVICE_ROW);
        // The pager is built straight away from the category available now; if a
        // MaterialCategoryResultEvent arrives later, it rebuilds the pages.
        loadData();
    }

    private void loadData() {
        //监听页面是否销毁再重建
        if (mBinding.viewPager.getAdapter() != null) {
            // Removes every child fragment in one transaction. commitNowAllowingStateLoss runs it
            // before the new adapter is set, so the adapter starts from an empty child manager,
            // and it still commits after state has been saved.
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft1 = fragmentManager.beginTransaction();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    ft1.remove(fragmentList.get(i));
                }
            }
            ft1.commitNowAllowingStateLoss();
        }
        DeviceConfigManager.MaterialCategory materialCategory =
                DeviceConfigManager.getInstance().getMaterialCategory(
                        DeviceManager.DEVICE_NAME,
                        DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                        DeviceManager.DEVICE_ROW,
                        DeviceManager.DEVICE_ROW);
        // A null or empty category shows the empty layout and clears mFragments, the adapter and
        // mListener.
        if (materialCategory != null
                && materialCategory.category != null
                && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);

            // Titles and pages are filled by the same index, e.g. three categories give
            // titles[0..2] and pages 0..2 in that order.
            String[] mTitles1 = new String[materialCategory.category.size()];
            mFragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem category = materialCategory.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView1>>>languageCode>>>" + languageCode);
                String url = category.url;
                CLog.i(TAG, "initView1>>>url>>>" + url);
                // The title is looked up by the host's current language code, so a language change
                // gives new titles on the next load.
                String name = category.name.get(mMainActivity.getLanguageCode());
                // Each page is created with its category's URL and the current language code.
                mFragments.add(CoolledudPatternChooseFragment.newInstance(url, languageCode));
                mTitles1[i] = name;
            }
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(adapter);
            // A limit equal to the page count keeps all pages alive off screen, e.g. 5 categories
            // give a limit of 5, so no page is destroyed while swiping.
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles1);
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
            mBinding.viewPager.setAdapter(null);
            mFragments = null;
            mListener = null;
        }

        // Being offline only shows a toast; the pages above are still built from whatever category
        // was returned.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

        // Tab taps and pager swipes both update mIndex and mListener, so confirm clicks go to the
        // page on screen whichever way it was chosen.
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mIndex = position;
                mListener = (ChooseCoolledudPatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The previous listener is removed first, since addOnPageChangeListener adds one on each
        // call and does not replace it.
        mBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                mListener = (ChooseCoolledudPatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mBinding.viewPager.addOnPageChangeListener(mPageChangeListener);
        // A new adapter starts on page 0, so the selection is reset to match. E.g. after a rebuild
        // while page 2 was selected, mIndex becomes 0 and mListener becomes the first page.
        mIndex = 0;
        if (mFragments != null && mFragments.size() > 0) {
            mListener = (ChooseCoolledudPatternActivity.OnChooseListener) mFragments.get(mIndex);
        }
    }

    /**
     * Same steps as loadData(), but it uses the category passed in from a
     * MaterialCategoryResultEvent and refreshes the tab strip afterwards.
     */
    private void loadData(DeviceConfigManager.MaterialCategory materialCategory) {
        //监听页面是否销毁再重建
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft1 = fragmentManager.beginTransaction();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    ft1.remove(fragmentList.get(i));
                }
            }
            ft1.commitNowAllowingStateLoss();
        }
        if (materialCategory != null
                && materialCategory.category != null
                && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);

            String[] mTitles1 = new String[materialCategory.category.size()];
            mFragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem category = materialCategory.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView2>>>languageCode>>>" + languageCode);
                String url = category.url;
                CLog.i(TAG, "initView2>>>url>>>" + url);
                String name = category.name.get(mMainActivity.getLanguageCode());
                mFragments.add(CoolledudPatternChooseFragment.newInstance(url, languageCode));
                mTitles1[i] = name;
            }
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(adapter);
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles1);
            // Redraws the tabs from the new titles once the pager and titles are set.
            mBinding.tabLayout.notifyDataSetChanged();
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
            mBinding.viewPager.setAdapter(null);
            mFragments = null;
            mListener = null;
        }

        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mIndex = position;
                mListener = (ChooseCoolledudPatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Drops the listener from the previous load, so only one listener updates the selection.
        mBinding.viewPager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                mListener = (ChooseCoolledudPatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mBinding.viewPager.addOnPageChangeListener(mPageChangeListener);
        mIndex = 0;
        if (mFragments != null && mFragments.size() > 0) {
            mListener = (ChooseCoolledudPatternActivity.OnChooseListener) mFragments.get(mIndex);
        }
    }

    @Override
    public void onClick(View v) {
        // Reload only requests the category; the pages are rebuilt only in
        // onEvent(MaterialCategoryResultEvent).
        if (v.getId() == R.id.reload_tv) {
            // When offline, nothing is requested and only a toast is shown.
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                return;
            }
            DeviceConfigManager.getInstance().loadMaterialCategory();
        }
    }

    /**
     * Runs on the main thread because loadData changes views. The getView() check skips events
     * that arrive while attached but without a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        if (getView() == null) return;
        // Rebuilds from DeviceConfigManager, so tab titles and page language follow the new
        // language code.
        loadData();
    }

    /**
     * Rebuilds the pages from the category carried by the event, including results requested by
     * the reload view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        if (getView() == null) return;
        loadData(event.materialCategory);
    }
}
