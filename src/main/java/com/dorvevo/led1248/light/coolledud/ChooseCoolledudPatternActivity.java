/*
 * Hosts three pattern tabs in a pager: a material fragment, plus graffiti and animation fragments
 * that receive the template type from the launching intent. The fragment on screen is kept in
 * mListener, and the confirm and add buttons forward the template type to it. Tab taps and page
 * swipes both update mListener and hide the add button on the first page. The FLAG preference
 * records whether the tip was dismissed: isTipsShow returns true only after hideTip has stored
 * true, and defaults to false.
 */
package com.dorvevo.led1248.light.coolledud;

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
import com.dorvevo.led1248.databinding.ChooseCoolledudPatternActivityBinding;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoolledudPatternActivity extends BaseActivity implements View.OnClickListener {
    public static final String FLAG = "IS_ChooseCoolledudPatternActivity_TIPS_SHOW";
    ChooseCoolledudPatternActivityBinding mBinding;
    List<Fragment> mFragments;
    private static final String TEMPLATE_TYPE = "ChooseCoolledudPatternActivity_TEMPLATE_TYPE";
    /**
     * Stays -1 when the activity is started without the TEMPLATE_TYPE extra; it is forwarded
     * unchanged to fragments and listeners.
     */
    int mTemplateType = -1;
    public static boolean isTipsShow(){
        return CoolLED.getInstance().readBoolean(FLAG, false);
    }
    public static void hideTip(){
        CoolLED.getInstance().savePreference(FLAG, true);
    }
    public static void start(Activity activity, int templateType){
        Intent intent = new Intent(activity, ChooseCoolledudPatternActivity.class);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ChooseCoolledudPatternActivityBinding.inflate(getLayoutInflater());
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

        // Order must match R.array.pattern_title and the index checks below: index 0 is the
        // material page, where the add button is hidden. Every fragment added here must implement
        // OnChooseListener, because the casts in the listeners and at the end of initView would
        // otherwise throw ClassCastException.
        mFragments = new ArrayList<>();

        mFragments.add(new Material1212Fragment());
        mFragments.add(Graffiti1212Fragment.newInstance(mTemplateType));
        mFragments.add(Animation1212Fragment.newInstance(mTemplateType));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        // A limit of 3 with three pages keeps all of them alive, so each fragment's state survives
        // tab switches.
        mBinding.viewPager.setOffscreenPageLimit(mFragments.size());

        mBinding.tabLayout.setArrayId(R.array.pattern_title);
        mBinding.tabLayout.setViewPager(mBinding.viewPager, getResources().getStringArray(R.array.pattern_title));
        // Tab taps and page swipes each update mListener and the add button, so both paths agree
        // on which fragment receives the button clicks.
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mListener = (OnChooseListener) mFragments.get(position);
                if(position == 0){
                    mBinding.addBtn.setVisibility(View.GONE);
                }else{
                    mBinding.addBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mListener = (OnChooseListener) mFragments.get(i);

                if(i == 0){
                    mBinding.addBtn.setVisibility(View.GONE);
                }else{
                    mBinding.addBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Matches the pager's initial page 0; until the first page change, the add button keeps
        // whatever visibility the layout declares.
        mListener = (OnChooseListener) mFragments.get(0);
    }
    OnChooseListener mListener;
    /**
     * Contract for each pattern fragment: the activity owns the buttons and passes its template
     * type (possibly -1) to whichever fragment is visible.
     */
    public interface OnChooseListener{
        void onAddBtnClick(int templateType);
        void onConfirmBtnClick(int templateType);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exit_btn:
                finish();
                break;
            case R.id.confirm_btn:
                mListener.onConfirmBtnClick(mTemplateType);
                break;
            case R.id.add_btn:
                mListener.onAddBtnClick(mTemplateType);
                break;
        }
    }
}
