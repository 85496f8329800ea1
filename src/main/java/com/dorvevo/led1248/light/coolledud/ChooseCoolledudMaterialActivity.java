/*
 * Shows a tabbed pager of material categories for the current device, with one
 * CoolledudMaterialChooseSecondFragment per category and the tab titles in the current language.
 * Categories come either from DeviceConfigManager's lookup (on create and on a language change) or
 * from a MaterialCategoryResultEvent delivered on the main thread. Both loadData overloads first
 * remove the fragments the manager holds, then rebuild the pager or show the empty layout. The
 * save button hands off to the fragment on the visible page. The activity is registered on the
 * event bus from onCreate until onDestroy.
 */
package com.dorvevo.led1248.light.coolledud;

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
import com.dorvevo.led1248.databinding.ChooseCoolledudMaterialActivityBinding;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NetworkUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCoolledudMaterialActivity extends BaseActivity implements View.OnClickListener {
    ChooseCoolledudMaterialActivityBinding mBinding;
    public static void start(Activity activity){
        Intent intent = new Intent(activity, ChooseCoolledudMaterialActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ChooseCoolledudMaterialActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Paired with the unregister in onDestroy, so the subscriber methods below stop receiving
        // events once the activity is destroyed.
        EventAgent.register(this);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);

        // On this first call the pager normally has no adapter yet, so the fragment-removal step
        // inside loadData is skipped.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
    }

    /**
     * Fragments of the current pager, in tab order; onClick indexes this list with the pager's
     * current item, so it must be rebuilt together with the adapter. It stays null until a
     * non-empty category list is loaded, and an empty result leaves the previous list in place.
     */
    ArrayList<Fragment> fragments;
    /**
     * Rebuilds the pager from the category lookup keyed by DeviceManager's static device name,
     * colour type, column count and row count.
     */
    private void loadData() {
        PagerAdapter adapter = mBinding.viewPager.getAdapter();
        // When an adapter from an earlier build exists, every fragment in the activity's support
        // FragmentManager is removed, not only the pager pages. The removal commits synchronously
        // and is allowed after state has been saved, so it completes before the new adapter is
        // set, even when an event arrives late.
        if(adapter != null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            List<Fragment> fragments = fragmentManager.getFragments();
            if(fragments != null && fragments.size() > 0){
                for(int i=0 ; i<fragments.size(); i++){
                    fragmentTransaction.remove(fragments.get(i));
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        }
        DeviceConfigManager.MaterialCategory materialCategory = DeviceConfigManager.getInstance().getMaterialCategory(DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        // Content is shown only for a non-null, non-empty category list; otherwise the empty
        // layout (which holds the reload button) appears, and the loading layout is hidden on both
        // paths.
        if(materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0){
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] stringArray = new String[materialCategory.category.size()];
            fragments = new ArrayList<>();
            for (int i=0; i<materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem materialCategoryItem = materialCategory.category.get(i);

                // The same language code is used to pick the tab title and is passed to the
                // fragment, so the title and the page content follow one language.
                String languageCode = getLanguageCode();
                CLog.i(TAG, "languageCode>>>" + languageCode);
                String secondUrl = materialCategoryItem.url;
                String value = materialCategoryItem.name.get(getLanguageCode());
                fragments.add(CoolledudMaterialChooseSecondFragment.newInstance(secondUrl, languageCode));

                // stringArray is filled by the same index as fragments, so tab i is titled for
                // fragment i.
                stringArray[i] = value;

            }
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

            mBinding.viewPager.setAdapter(fragmentAdapter);
            // A limit equal to the category count keeps every page alive once it is created; for
            // example, with 4 categories any page is within 4 of the current one, so switching
            // tabs never destroys a page.
            mBinding.viewPager.setOffscreenPageLimit(fragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, stringArray);


        }else{
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }

        // The network warning is given on both paths, after the screen has already been built from
        // the lookup result or set to the empty state.
        if(!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())){
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

    }
    /**
     * Same rebuild as the no-argument loadData, but the category list comes from the caller (the
     * result event) instead of the lookup; the two bodies must be kept in step.
     */
    private void loadData(DeviceConfigManager.MaterialCategory materialCategory) {
        PagerAdapter adapter = mBinding.viewPager.getAdapter();
        if(adapter != null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            List<Fragment> fragments = fragmentManager.getFragments();
            if(fragments != null && fragments.size() > 0){
                for(int i=0 ; i<fragments.size(); i++){
                    fragmentTransaction.remove(fragments.get(i));
                }
            }
            fragmentTransaction.commitNowAllowingStateLoss();
        }
        if(materialCategory != null && materialCategory.category != null && materialCategory.category.size() > 0){
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] stringArray = new String[materialCategory.category.size()];
            fragments = new ArrayList<>();
            for (int i=0; i<materialCategory.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem materialCategoryItem = materialCategory.category.get(i);

                String languageCode = getLanguageCode();
                CLog.i(TAG, "languageCode>>>" + languageCode);
                String secondUrl = materialCategoryItem.url;
                String value = materialCategoryItem.name.get(getLanguageCode());
                fragments.add(CoolledudMaterialChooseSecondFragment.newInstance(secondUrl, languageCode));

                stringArray[i] = value;

            }
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);

            mBinding.viewPager.setAdapter(fragmentAdapter);
            mBinding.viewPager.setOffscreenPageLimit(fragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, stringArray);


        }else{
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }

        if(!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())){
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exit_btn:
                finish();
                break;
            case R.id.save_btn:
                // The visible page index selects the fragment from `fragments`, which relies on
                // that list matching the adapter's page order.
                int currentItem = mBinding.viewPager.getCurrentItem();

                CoolledudMaterialChooseSecondFragment fragment = (CoolledudMaterialChooseSecondFragment) fragments.get(currentItem);
                fragment.saveChoose();
                break;
            case R.id.reload_tv:
                // Reload only asks DeviceConfigManager to load when a network is available; the
                // pager is rebuilt by whichever MaterialCategoryResultEvent reaches the handler
                // below.
                if(NetworkUtils.isNetworkAvailable(CoolLED.getInstance())){
                    DeviceConfigManager.getInstance().loadMaterialCategory();
                }else{
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                }
                break;
        }
    }
    /**
     * Runs on the main thread because it touches views and commits fragment transactions;
     * rebuilding from the lookup makes the tab titles and the fragment language codes follow the
     * new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeLanguageEvent event) {
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");

        loadData();
    }
    /**
     * Uses the category list carried by the event as is; a null or empty list switches the screen
     * to the empty layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        loadData(event.materialCategory);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
