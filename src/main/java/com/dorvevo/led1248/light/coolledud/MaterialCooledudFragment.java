/*
 * Shows the material categories as tabbed pages inside MainActivity, one
 * CoolledudMaterialSecondFragment per category. loadData() reads the category from
 * DeviceConfigManager when the view is created or the language changes, and
 * loadData(MaterialCategory) uses the category from a MaterialCategoryResultEvent. Both clear old
 * child fragments, then either fill the pager and tab strip or show the empty layout. The reload
 * view asks DeviceConfigManager to load the categories again when the network is available.
 * Event-bus registration spans onAttach to onDetach.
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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.MaterialCoolledudFragmentBinding;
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

public class MaterialCooledudFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = MaterialCooledudFragment.class.getSimpleName();

    MaterialCoolledudFragmentBinding mBinding;

    MainActivity mMainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity or this cast throws; its language code picks the page
        // titles.
        mMainActivity = (MainActivity) getActivity();
        // Paired with unregister in onDetach; the handlers check getView() because registration
        // outlasts the view.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = MaterialCoolledudFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.reloadTv.setOnClickListener(this);
        // Builds pages from the category available now; a later result event rebuilds them.
        loadData();
    }

    private void loadData() {
        //监听页面是否销毁再重建
        if (mBinding.viewPager.getAdapter() != null) {
            // Removes all child fragments synchronously, so the new adapter starts from an empty
            // child manager. AllowingStateLoss lets the transaction commit even after state has
            // been saved.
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

        // Passes DEVICE_COLUMN and then DEVICE_ROW as the two size arguments.
        DeviceConfigManager.MaterialCategory materialCategory =
                DeviceConfigManager.getInstance()
                        .getMaterialCategory(DeviceManager.DEVICE_NAME,
                                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                                DeviceManager.DEVICE_COLUMN,
                                DeviceManager.DEVICE_ROW);
        if (materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);

            // Titles and pages share an index, e.g. category 1 gives mTitles[1] and the pager's
            // second page.
            String[] mTitles = new String[materialCategory.category.size()];
            // Kept local, since this fragment forwards nothing to its pages; only the adapter
            // receives the list.
            List<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem category = materialCategory.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "languageCode>>>" + languageCode);
                String url = category.url;
                // The title uses the host's current language code, so it is refreshed on each
                // language change.
                String name = category.name.get(mMainActivity.getLanguageCode());
                mFragments.add(CoolledudMaterialSecondFragment.newInstance(url, languageCode));
                mTitles[i] = name;
            }
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(adapter);
            // Keeps every page alive off screen, e.g. 6 categories give a limit of 6.
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles);
        } else {
            // Empty or missing categories only switch to the empty layout; the pager keeps any
            // adapter it already had.
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }

        // Being offline only adds a toast; the layout chosen above stays.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }


    /**
     * Same steps as loadData(), but it uses the category from a MaterialCategoryResultEvent
     * instead of a new lookup.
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

        if (materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);

            String[] mTitles = new String[materialCategory.category.size()];
            List<Fragment> mFragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem category = materialCategory.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "languageCode>>>" + languageCode);
                String url = category.url;
                String name = category.name.get(mMainActivity.getLanguageCode());
                mFragments.add(CoolledudMaterialSecondFragment.newInstance(url, languageCode));
                mTitles[i] = name;
            }
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(adapter);
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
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
    public void onClick(View v) {
        if (v.getId() == R.id.reload_tv) {
            // When offline, a toast is shown and nothing is requested. Otherwise the pages are
            // rebuilt only when onEvent(MaterialCategoryResultEvent) receives a result.
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                return;
            }
            DeviceConfigManager.getInstance().loadMaterialCategory();
        }
    }

    /**
     * Runs on the main thread because loadData changes views; it is skipped when no view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        if (getView() == null) return;
        loadData();
    }

    /**
     * Rebuilds from the event's category, including results requested by the reload view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)");
        if (getView() == null) return;
        loadData(event.materialCategory);
    }

}
