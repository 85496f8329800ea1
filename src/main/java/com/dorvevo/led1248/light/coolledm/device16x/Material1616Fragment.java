/*
 * Shows a tabbed pager of 16x16 material categories, with one child page per category, and passes
 * the host activity's confirm clicks on to the page that is showing. When the view is created it
 * calls the config manager's five-argument getMaterialCategory with a URL, the device name, the
 * colour type and a 16 by 16 size, and ignores the return value. It then builds tabs from the
 * four-argument lookup. A later category result event rebuilds the tabs from the event's data, and
 * a language change rebuilds them from the manager again. Each rebuild removes the old child
 * fragments, shows either the content layout or the empty layout, and goes back to the first page.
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
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Material1616FragmentBinding;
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

/**
 * Implements OnChooseListener so the host activity can call it, but only onConfirmBtnClick does
 * anything: it hands the click to the current page.
 */
public class Material1616Fragment extends BaseFragment implements View.OnClickListener, Choose1696PlusPatternActivity.OnChooseListener {
    private static final String TAG = "Material1616Fragment";
    Material1616FragmentBinding mBinding;

    /**
     * Set by a cast in onAttach, so attaching to any other activity type throws
     * ClassCastException. Cleared in onDetach; loadData reads the language code from it.
     */
    Choose1696PlusPatternActivity mMainActivity;
    /**
     * Pages in tab order, so a tab or page position is also an index here. It stays null until a
     * category list with at least one item has been built.
     */
    List<Fragment> mFragments;
    /**
     * Static, so every instance shares it. Each rebuild resets it to 0, and tab or page selection
     * updates it.
     */
    public static int mIndex = 0;
    /**
     * The page currently shown, cast to OnChooseListener. The cast only works if every page built
     * by Material1616SecondChooseFragment.newInstance implements that interface.
     */
    Choose1696PlusPatternActivity.OnChooseListener mListener;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mMainActivity = (Choose1696PlusPatternActivity) getActivity();
        // Registration lasts from attach to detach, which can be longer than the view exists, so
        // the event handlers check getView first.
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment system attaches the
        // root itself.
        mBinding = Material1616FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.reloadTv.setOnClickListener(this);
        // The return value is not used; the tabs below come from the four-argument lookup.
        DeviceConfigManager.getInstance().getMaterialCategory(
                "http://www.materials.example/CoolLED1248/material",
                DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                16, 16);
        loadData();
    }

    private void loadData() {
        // An adapter is only present after an earlier build. All child fragments are removed
        // synchronously so the new adapter does not find stale pages under their old tags. The
        // state-loss variant does not throw if state was already saved.
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            // Removes every child fragment of this fragment, not only the pager's pages.
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    ft.remove(fragments.get(i));
                }
            }
            ft.commitNowAllowingStateLoss();
        }
        DeviceConfigManager.MaterialCategory category = DeviceConfigManager.getInstance().getMaterialCategory(
                DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                16, 16);
        // A null category, a null list or an empty list all lead to the empty layout. The loading
        // layout is hidden in both branches.
        if (category != null && category.category != null && category.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            // Tab titles, kept parallel to mFragments by index i.
            String[] names = new String[category.category.size()];
            mFragments = new ArrayList();
            for (int i = 0; i < category.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem categoryItem = category.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView1>>>languageCode>>>" + languageCode);
                String url = categoryItem.url;
                CLog.i(TAG, "initView1>>>url>>>" + url);
                String name = categoryItem.name.get(mMainActivity.getLanguageCode());
                // Each page gets its category URL and the current language code.
                mFragments.add(Material1616SecondChooseFragment.newInstance(url, languageCode));
                names[i] = name;
            }
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(adapter);
            // The limit equals the page count, so all pages stay alive. With 5 categories the
            // limit is 5 and no page is destroyed while swiping.
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, names);
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        // The toast appears whether or not categories were found.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
        // Tab selection and page selection both update mIndex and mListener, so whichever fires
        // first leaves the same state.
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mIndex = position;
                mListener = (Choose1696PlusPatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Each call adds another listener; every one of them sets the same two fields from the
        // same position.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                mListener = (Choose1696PlusPatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Resets to the first page. If no pages exist, mListener keeps its previous value.
        mIndex = 0;
        if (mFragments != null && mFragments.size() > 0) {
            mListener = (Choose1696PlusPatternActivity.OnChooseListener) mFragments.get(mIndex);
        }
    }

    /**
     * Same steps as loadData(), but it uses the category passed in and also refreshes the tab
     * strip.
     */
    private void loadData(DeviceConfigManager.MaterialCategory category) {
        if (mBinding.viewPager.getAdapter() != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    ft.remove(fragments.get(i));
                }
            }
            ft.commitNowAllowingStateLoss();
        }
        if (category != null && category.category != null && category.category.size() > 0) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.loadingLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            String[] names = new String[category.category.size()];
            mFragments = new ArrayList();
            for (int i = 0; i < category.category.size(); i++) {
                DeviceConfigManager.MaterialCategoryItem categoryItem = category.category.get(i);
                String languageCode = mMainActivity.getLanguageCode();
                CLog.i(TAG, "initView2>>>languageCode>>>" + languageCode);
                String url = categoryItem.url;
                CLog.i(TAG, "initView2>>>url>>>" + url);
                String name = categoryItem.name.get(mMainActivity.getLanguageCode());
                mFragments.add(Material1616SecondChooseFragment.newInstance(url, languageCode));
                names[i] = name;
            }
            FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
            mBinding.viewPager.setAdapter(adapter);
            mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
            mBinding.tabLayout.setViewPager(mBinding.viewPager, names);
            // Redraws the tab strip for the new titles.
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
                mListener = (Choose1696PlusPatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                mListener = (Choose1696PlusPatternActivity.OnChooseListener) mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIndex = 0;
        if (mFragments != null && mFragments.size() > 0) {
            mListener = (Choose1696PlusPatternActivity.OnChooseListener) mFragments.get(mIndex);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the reload text is handled here; other views do nothing.
        switch (v.getId()) {
            case R.id.reload_tv:
                if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                } else {
                    // No rebuild happens here. The tabs change only through onViewCreated or the
                    // event handlers below.
                    DeviceConfigManager.getInstance().loadMaterialCategory();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        CLog.i(TAG, "onEvent(BaseActivity.ChangeLanguageEvent event)");
        // Events can arrive while attached but without a view, and the binding's views would not
        // be usable then.
        if (getView() == null) return;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialCategoryResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialCategoryResultEvent event)>>>");
        if (getView() == null) return;
        // Rebuilds from the category carried by the event rather than calling the manager again.
        loadData(event.materialCategory);
    }

    @Override
    public void onConfirmBtnClick(int position) {
        // Before any non-empty build, mListener is null and the click is dropped. Otherwise it
        // goes to the page selected last, or to the first page after a rebuild.
        if (mListener != null) {
            mListener.onConfirmBtnClick(position);
        }
    }

    /**
     * Add clicks are ignored by this fragment.
     */
    @Override
    public void onAddBtnClick(int id) {
    }
}
