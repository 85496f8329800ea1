/*
 * Shows the material categories for the connected device as tabs over a pager, with one
 * MaterialChooseSecondFragment per category, built from the category data DeviceConfigManager
 * holds for DeviceManager's current name, colour type, column and row. At creation and on a
 * language change, loadData() rebuilds the pages from that cached data. The reload button asks
 * DeviceConfigManager to fetch the categories again, and the result comes back as a
 * MaterialCategoryResultEvent that rebuilds the pages from the event's data. Each rebuild first
 * drops the old fragments and then shows the content or the empty layout. Save forwards to the
 * fragment on the current page.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.ChooseMaterialActivityBinding;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NetworkUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseMaterialActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAB = "ChooseMaterialActivity";

    ChooseMaterialActivityBinding mBinding;
    int mIndex = 0;

    /**
     * Starts the screen with no extras, so what it shows comes only from DeviceManager's static
     * device fields and DeviceConfigManager's cached data.
     */
    public static void start(Activity activity) {
        Intent intent =new Intent(activity, ChooseMaterialActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ChooseMaterialActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration has to be in place before the user can press reload, because the fetched
        // categories arrive only as an event. It lasts until onDestroy.
        EventAgent.register(this);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
    }


    /**
     * Rebuilds from whatever DeviceConfigManager returns at this moment. It starts no network load
     * itself, so before any fetch it may show the empty layout.
     */
    private void loadData() {
        // A non-null adapter means an earlier build ran. Every fragment the support manager holds
        // is removed, and the removal is committed at once so the new adapter never sits beside
        // old pages. State loss is allowed so this also runs after state is saved.
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> mFragmentList = fm.getFragments();
            if (mFragmentList != null && mFragmentList.size() > 0) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    ft.remove(mFragmentList.get(i));
                }
            }
            ft.commitNowAllowingStateLoss();
        }
        // The lookup is keyed by four DeviceManager static fields. A null result, a null list or
        // an empty list falls to the else branch and shows the empty layout.
        DeviceConfigManager.MaterialCategory materialCategory = DeviceConfigManager.getInstance().getMaterialCategory(DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        if (materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            // Titles and fragments are filled at the same index, so tab i and page i show category
            // i. For example, three categories give three titles, three fragments and an offscreen
            // limit of 3.
            String[] list = new String[materialCategory.category.size()];
            fragments = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem materialCategoryItem = materialCategory.category.get(i);
                String language = getLanguageCode();
                CLog.i(TAG, "languageCode>>>" + language);
                String url = materialCategoryItem.url;
                String title = materialCategoryItem.name.get(getLanguageCode());
                // Each page gets the category url and the current language code, and the tab title
                // is looked up in the name map with that same code.
                MaterialChooseSecondFragment materialChooseSecondFragment = (MaterialChooseSecondFragment) MaterialChooseSecondFragment.newInstance(url, language);
                fragments.add(materialChooseSecondFragment);
                list[i] = title;
            }
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            mBinding.viewPager.setAdapter(adapter);
            // Setting the limit to the page count keeps every page's fragment alive, so switching
            // tabs does not recreate pages or lose a choice made on them.
            mBinding.viewPager.setOffscreenPageLimit(fragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, list);
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        // The network check runs after the layout is chosen and only shows a toast. Cached
        // categories still appear when offline.
        boolean result = NetworkUtils.isNetworkAvailable(CoolLED.getInstance());
        if (!result){
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    /**
     * Does the same rebuild as loadData(), but takes the categories from a fetch result instead of
     * DeviceConfigManager's cache. It also refreshes the tab strip so the new titles replace the
     * old ones.
     */
    private void loadData(DeviceConfigManager.MaterialCategory materialCategory) {
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> mFragmentList = fm.getFragments();
            if (mFragmentList != null && mFragmentList.size() > 0) {
                for (int i = 0; i < mFragmentList.size(); i++) {
                    ft.remove(mFragmentList.get(i));
                }
            }
            ft.commitNowAllowingStateLoss();
        }
        if (materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] list = new String[materialCategory.category.size()];
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            for (int i = 0; i < materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem materialCategoryItem = materialCategory.category.get(i);
                String language = getLanguageCode();
                CLog.i(TAG, "initView2>>>languageCode>>>" + language);
                String url = materialCategoryItem.url;
                CLog.i(TAG, "initView2>>>url>>>" + url);
                String title = materialCategoryItem.name.get(getLanguageCode());
                MaterialChooseSecondFragment materialChooseSecondFragment = (MaterialChooseSecondFragment) MaterialChooseSecondFragment.newInstance(url, language);
                fragmentList.add(materialChooseSecondFragment);
                list[i] = title;
            }
            // keep the list used by the save button in step with the pager
            fragments = fragmentList;
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
            mBinding.viewPager.setAdapter(adapter);
            mBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, list);
            // Makes the tab strip redraw its tabs from the new titles after the pager was given a
            // new adapter.
            mBinding.tabLayout.notifyDataSetChanged();
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        boolean result = NetworkUtils.isNetworkAvailable(CoolLED.getInstance());
        if (!result){
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.exit_btn) {
            finish();
        } else if (id == R.id.reload_tv) {
            // When offline, the reload stops here with a toast and requests nothing. When online,
            // the outcome is not returned here; it arrives later through the
            // MaterialCategoryResultEvent handler.
            boolean result = NetworkUtils.isNetworkAvailable(CoolLED.getInstance());
            if (!result){
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                return;
            }
            DeviceConfigManager.getInstance().loadMaterialCategory();
        } else if (id == R.id.save_btn) {
            // The pager position indexes into fragments, which works because both were filled in
            // the same category order by the last non-empty build.
            int index = mBinding.viewPager.getCurrentItem();
            MaterialChooseSecondFragment materialChooseSecondFragment = (MaterialChooseSecondFragment) fragments.get(index);
            materialChooseSecondFragment.saveChoose();
        }
    }

    /**
     * On a language change the pages are rebuilt from cached data, so the tab titles and each
     * fragment's language code follow the new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        loadData();
    }

    /**
     * This is posted after loadMaterialCategory() finishes. MAIN delivery lets the rebuild touch
     * views and the fragment manager directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        loadData(event.materialCategory);
    }

    /**
     * Holds the pages of the last non-empty build and is what save reads. It is null until the
     * first such build, and an empty result leaves the previous list in place.
     */
    ArrayList<Fragment> fragments;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
