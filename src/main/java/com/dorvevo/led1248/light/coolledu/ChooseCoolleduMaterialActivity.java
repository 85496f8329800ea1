/*
 * Builds a tabbed pager with one page fragment per material category for the current device, and
 * rebuilds it when a category result event arrives or the language changes. loadData() asks
 * DeviceConfigManager for the category using DeviceManager's device name, color type, column and
 * row. loadData(MaterialCategory) takes the category straight from the event instead. Both
 * versions clear old fragments, show either the content or the empty layout, and toast when there
 * is no network. The reload button only requests categories, and the answer comes back as an
 * event, which needs the EventAgent registration made in onCreate.
 */
package com.dorvevo.led1248.light.coolledu;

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
import com.dorvevo.led1248.databinding.ChooseCoolleduMaterialActivityBinding;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.tools.NetworkUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCoolleduMaterialActivity extends BaseActivity implements View.OnClickListener {
    ChooseCoolleduMaterialActivityBinding mBinding;
    /**
     * Pages of the current adapter, in tab order; null until a non-empty category list has been
     * loaded.
     */
    ArrayList<Fragment> fragments;
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChooseCoolleduMaterialActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ChooseCoolleduMaterialActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Paired with unregister in onDestroy, so the @Subscribe handlers run only between those
        // two calls.
        EventAgent.register(this);

        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);
        // The first fill uses the category the config manager already holds; nothing is requested
        // here.
        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
    }


    private void loadData(){
        // Runs only on a rebuild, when an adapter is already set. Every fragment the
        // FragmentManager holds is removed, and commitNow finishes the removals before the new
        // adapter is set below. Allowing state loss lets the commit run even after the activity's
        // state has been saved.
        if(mBinding.viewPager.getAdapter()!=null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if(fragmentList!=null && fragmentList.size()>0){
                for(int i=0;i<fragmentList.size();i++){
                    beginTransaction.remove(fragmentList.get(i));
                }
            }
            beginTransaction.commitNowAllowingStateLoss();
        }
        // A null category, or one with no entries, leads to the empty layout instead of tabs.
        DeviceConfigManager.MaterialCategory materialCategory = DeviceConfigManager.getInstance().getMaterialCategory(DeviceManager.DEVICE_NAME,DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
        if(materialCategory!=null && materialCategory.category!=null && materialCategory.category.size()>0){
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            // titles and fragments are filled in step, so titles[i] labels fragments.get(i).
            String[] titles = new String[materialCategory.category.size()];
            fragments = new ArrayList<>();
            for(int i=0;i<materialCategory.category.size();i++){
                DeviceConfigManager.MaterialCategoryItem item = materialCategory.category.get(i);
                String languageCode = getLanguageCode();
                CLog.i(TAG,"languageCode>>>"+languageCode);
                String jsonURL = item.url;
                // The tab title is the category name looked up by the current language code.
                String subTitle = item.name.get(getLanguageCode());
                fragments.add(CoolleduMaterialChooseSecondFragment.newInstance(jsonURL,languageCode));
                titles[i] = subTitle;
            }
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments);
            mBinding.viewPager.setAdapter(fragmentAdapter);
            // A limit equal to the page count keeps every page alive once created, so switching
            // tabs does not rebuild them.
            mBinding.viewPager.setOffscreenPageLimit(fragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager,titles);
        }else{
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        // Checked after the screen is set up, so the toast can appear even when categories were
        // found.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    /**
     * Same steps as loadData(), but the category comes from a result event instead of
     * DeviceConfigManager.
     */
    private void loadData(DeviceConfigManager.MaterialCategory materialCategory){
        if(mBinding.viewPager.getAdapter()!=null){
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if(fragmentList!=null && fragmentList.size()>0){
                for(int i=0;i<fragmentList.size();i++){
                    beginTransaction.remove(fragmentList.get(i));
                }
            }
            beginTransaction.commitNowAllowingStateLoss();
        }
        if(materialCategory!=null && materialCategory.category!=null && materialCategory.category.size()>0){
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] titles = new String[materialCategory.category.size()];
            fragments = new ArrayList<>();
            for(int i=0;i<materialCategory.category.size();i++){
                DeviceConfigManager.MaterialCategoryItem item = materialCategory.category.get(i);
                String languageCode = getLanguageCode();
                CLog.i(TAG,"languageCode>>>"+languageCode);
                String jsonURL = item.url;
                String subTitle = item.name.get(getLanguageCode());
                fragments.add(CoolleduMaterialChooseSecondFragment.newInstance(jsonURL,languageCode));
                titles[i] = subTitle;
            }
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments);
            mBinding.viewPager.setAdapter(fragmentAdapter);
            mBinding.viewPager.setOffscreenPageLimit(fragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager,titles);
        }else{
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
        switch (v.getId()){
            case R.id.exit_btn:
                finish();
                break;
            case R.id.save_btn:
                // Save does nothing until a non-empty category list has created the pages.
                if(fragments==null){
                    break;
                }
                int item = mBinding.viewPager.getCurrentItem();
                // The pager index maps straight into fragments, and only
                // CoolleduMaterialChooseSecondFragment pages are ever added, so the cast matches.
                CoolleduMaterialChooseSecondFragment f =(CoolleduMaterialChooseSecondFragment) fragments.get(item);
                f.saveChoose();
                break;
            case R.id.reload_tv:
                // Without a network, returns without requesting categories.
                if(!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())){
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                    return;
                }
                // The result comes back later through the MaterialCategoryResultEvent handler
                // below, not as a return value.
                DeviceConfigManager.getInstance().loadMaterialCategory();
                break;
        }
    }

    /**
     * Rebuilds the pages from the category already held, so titles and fragments pick up the new
     * language code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event){
        CLog.i(TAG,"onEvent(BaseActivity.ChangeLanguageEvent event)");
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG,"onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        loadData(event.materialCategory);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
