/*
 * Shows three swipeable tabs of pattern pages, for material, graffiti and animation, with buttons
 * to exit, confirm or add. The template type from the start intent, or -1 when none was sent, goes
 * to the graffiti and animation fragments and to every add or confirm call. Tapping a tab and
 * swiping a page both point mListener at the selected page's fragment, and both hide the add
 * button on the first page. Add and confirm taps go to that fragment, so each page must implement
 * OnChooseListener. isTipsShow reads a stored flag that is false until hideTip sets it.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.FragmentAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Choose1616PatternActivityBinding;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class Choose1696PlusPatternActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key; it is private, so only start() puts the type into the intent.
     */
    private static final String TEMPLATE_TYPE = "Choose1696PlusPatternActivity_TEMPLATE_TYPE";
    public static final String FLAG = "IS_Choose1696PlusPatternActivity_TIPS_SHOW";
    Choose1616PatternActivityBinding mBinding;
    List<Fragment> mFragments;
    OnChooseListener mListener;
    /**
     * -1 means no template type was passed.
     */
    int mTemplateType = -1;

    public static boolean isTipsShow() {
        return CoolLED.getInstance().readBoolean(FLAG, false);
    }

    public static void hideTip() {
        CoolLED.getInstance().savePreference(FLAG, true);
    }

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, Choose1696PlusPatternActivity.class);
        intent.putExtra(TEMPLATE_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Choose1616PatternActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Without the extra, mTemplateType stays -1.
        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }
        initView();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.addBtn.setOnClickListener(this);
        mBinding.tabLayout.setArrayId(R.array.pattern_title);
        mFragments = new ArrayList<>();
        mFragments.add(new Material1616Fragment());
        mFragments.add(Graffiti1616Fragment.newInstance(mTemplateType));
        mFragments.add(Animation1616Fragment.newInstance(mTemplateType));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mBinding.viewPager.setAdapter(adapter);
        // The limit equals the page count of 3, so no page is more than the limit away from the
        // current one and none is destroyed while paging.
        mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mBinding.tabLayout.setArrayId(R.array.pattern_title);
        mBinding.tabLayout.setViewPager(mBinding.viewPager, getResources().getStringArray(R.array.pattern_title));
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Button taps follow the selected page; the cast assumes every page fragment
                // implements OnChooseListener.
                mListener = (OnChooseListener) mFragments.get(position);
                // The first page, material, has no add action, so the add button is hidden there.
                if (position == 0) {
                    mBinding.addBtn.setVisibility(View.GONE);
                } else {
                    mBinding.addBtn.setVisibility(View.VISIBLE);
                }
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
                mListener = (OnChooseListener) mFragments.get(position);
                if (position == 0) {
                    mBinding.addBtn.setVisibility(View.GONE);
                } else {
                    mBinding.addBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is shown first, so its fragment handles button taps until another page is
        // selected.
        mListener = (OnChooseListener) mFragments.get(0);
    }

    @Override
    public void onClick(View v) {
        // Taps from views other than these three buttons are ignored.
        switch (v.getId()) {
            case R.id.exit_btn:
                finish();
                break;
            case R.id.add_btn:
                mListener.onAddBtnClick(mTemplateType);
                break;
            case R.id.confirm_btn:
                mListener.onConfirmBtnClick(mTemplateType);
                break;
        }
    }

    public interface OnChooseListener {
        void onAddBtnClick(int type);

        void onConfirmBtnClick(int type);
    }
}
