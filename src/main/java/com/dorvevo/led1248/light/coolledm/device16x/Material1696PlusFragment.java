/*
 * Shows the material categories for the current device as tabs over a view pager, each tab a
 * MaterialSecondFragment built from the category URL and the host's language code. The tabs are
 * built from the category list DeviceConfigManager holds, both when the view is created and when a
 * ChangeLanguageEvent arrives, and from the list a MaterialCategoryResultEvent carries. Each
 * rebuild first removes the old child fragments, then sets a new adapter, or shows the empty
 * layout when there are no categories. The reload button asks DeviceConfigManager to load the
 * categories again.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.led1248.databinding.Material1696PlusFragmentBinding;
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

public class Material1696PlusFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = Material1696PlusFragment.class.getSimpleName();
    public static int mIndex = 0;
    Material1696PlusFragmentBinding mBinding;
    /**
     * Host activity, set in onAttach and cleared in onDetach. Both loadData methods read the
     * language code from it.
     */
    MainActivity mMainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means attaching to any activity other than MainActivity throws
        // ClassCastException.
        mMainActivity = (MainActivity) getActivity();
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = Material1696PlusFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.reloadTv.setOnClickListener(this);
        loadData();
    }

    private void loadData() {
        // Existing child fragments are removed before a new adapter is set, so no page from the
        // previous adapter stays in the child fragment manager. The commit runs at once and does
        // not throw if state was already saved.
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.remove(fragments.get(i));
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        // Reads the categories held for this device's name, colour type, columns and rows. A null
        // or empty result shows the empty layout.
        DeviceConfigManager.MaterialCategory materialCategory = DeviceConfigManager.getInstance()
                .getMaterialCategory(
                        DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                        DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW
                );
        if (materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] title = new String[materialCategory.category.size()];
            ArrayList<Fragment> list = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem item = materialCategory.category.get(i);
                // Each page gets the language at build time, so a later language change rebuilds
                // every page through onEvent.
                String language = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView1>>>languageCode>>>" + language);
                String url = item.url;
                CLog.i(TAG, "initView1>>>url>>>" + url);
                // The tab title is the name for the current language code. If the lookup finds
                // nothing, that title is null.
                String title_name = item.name.get(mMainActivity.getLanguageCode());
                list.add(MaterialSecondFragment.newInstance(url, language));
                title[i] = title_name;
            }
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), list);
            mBinding.viewPager.setAdapter(fragmentAdapter);
            // Keeps every page alive, not only the neighbours of the current one; for example,
            // five categories keep all five pages.
            mBinding.viewPager.setOffscreenPageLimit(list.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, title);
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            return;
        }
    }

    /**
     * Same steps as loadData(), but uses the category list carried by the event and also tells the
     * tab layout to refresh its tabs.
     */
    private void loadData(DeviceConfigManager.MaterialCategory materialCategory) {
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    transaction.remove(fragments.get(i));
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        if (materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] title = new String[materialCategory.category.size()];
            ArrayList<Fragment> list = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem item = materialCategory.category.get(i);
                String language = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView2>>>languageCode>>>" + language);
                String url = item.url;
                CLog.i(TAG, "initView2>>>url>>>" + url);
                String title_name = item.name.get(mMainActivity.getLanguageCode());
                list.add(MaterialSecondFragment.newInstance(url, language));
                title[i] = title_name;
            }
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), list);
            mBinding.viewPager.setAdapter(fragmentAdapter);
            mBinding.viewPager.setOffscreenPageLimit(list.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, title);
            mBinding.tabLayout.notifyDataSetChanged();
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            return;
        }
    }

    @Override
    public void onClick(View v) {
        // Offline shows a toast only. Otherwise DeviceConfigManager is asked to load the
        // categories again, and the tabs are rebuilt when a MaterialCategoryResultEvent arrives.
        if (v.getId() == R.id.reload_tv) {
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            } else {
                DeviceConfigManager.getInstance().loadMaterialCategory();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        // The subscription lasts from onAttach to onDetach, longer than the view. Without a view
        // the binding cannot be used, so the event is skipped.
        if (getView() == null) return;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        if (getView() == null) return;
        // The event's list may be null, in which case loadData shows the empty layout.
        loadData(event.materialCategory);
    }
}
