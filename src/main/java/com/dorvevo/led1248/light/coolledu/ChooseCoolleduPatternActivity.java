/*
 * Pattern-picking screen with three tabbed pages: material, graffiti and animation fragments,
 * titled from R.array.pattern_title. The template type from the launch intent goes to the graffiti
 * and animation pages and to each add and confirm click. Those clicks go to whichever page is
 * current. mListener tracks the current page, and both the tab listener and the pager listener
 * update it, so every page fragment must implement OnChooseListener. A stored boolean under FLAG
 * starts false; hideTip sets it true and isTipsShow reads it.
 */
package com.dorvevo.led1248.light.coolledu;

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
import com.dorvevo.led1248.databinding.ChooseCoolleduPatternActivityBinding;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoolleduPatternActivity extends BaseActivity implements View.OnClickListener {
    public static final String FLAG = "IS_ChooseChooseCoolleduPatternActivity_TIPS_SHOW";
    private static final String TEMPLATE_TYPE = "ChooseChooseCoolleduPatternActivity_TEMPLATE_TYPE";

    ChooseCoolleduPatternActivityBinding mBinding;
    List<Fragment> mFragments;
    OnChooseListener mListener;

    /**
     * Stays -1 when the intent carries no template type.
     */
    int mTemplateType = -1;

    public static boolean isTipsShow(){
        return CoolLED.getInstance().readBoolean(FLAG,false);
    }

    public static void hideTip(){
        CoolLED.getInstance().savePreference(FLAG,true);
    }

    public static void start(Activity activity,int templateType) {
        Intent intent = new Intent(activity, ChooseCoolleduPatternActivity.class);
        intent.putExtra(TEMPLATE_TYPE,templateType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ChooseCoolleduPatternActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        if(getIntent().hasExtra(TEMPLATE_TYPE)){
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
        mFragments.add(new MaterialCoolleduPatternFragment());
        // Page order must match the title order in R.array.pattern_title, because the tabs take
        // titles from that array by index.
        mFragments.add(GraffitiCoolleduFragment.newInstance(mTemplateType));
        mFragments.add(AnimationCoolleduFragment.newInstance(mTemplateType));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(
                getSupportFragmentManager(), mFragments);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        // Keeps all three pages alive, so switching pages does not recreate them.
        mBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mBinding.tabLayout.setArrayId(R.array.pattern_title);
        mBinding.tabLayout.setViewPager(mBinding.viewPager, getResources().getStringArray(R.array.pattern_title));
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The current page becomes the click target; the cast needs every page to
                // implement OnChooseListener.
                mListener = (OnChooseListener) mFragments.get(position);
                // The first page has nothing to add, so the add button is hidden there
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
        // Repeats the tab logic for swipes, so mListener and the add button also follow pages
        // changed by swiping.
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
        // Page 0 is current at start, so it receives clicks until another page is selected.
        mListener = (OnChooseListener) mFragments.get(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                finish();
                break;
            case R.id.add_btn:
                // Passes the launch template type, or -1 when none was given.
                mListener.onAddBtnClick(mTemplateType);
                break;
            case R.id.confirm_btn:
                mListener.onConfirmBtnClick(mTemplateType);
                break;
        }
    }

    public interface OnChooseListener {
        void onAddBtnClick(int templateId);
        void onConfirmBtnClick(int templateId);
    }
}
