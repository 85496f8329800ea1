/*
 * Screen for choosing a 32x32 pattern that shows three pages (material, graffiti and animation
 * fragments) in a ViewPager linked to a tab bar. The template type comes from the launching
 * intent, or is -1 if the intent has none, and is passed to the last two fragments and to every
 * confirm or add callback. mListener always points at the fragment on the selected page, so the
 * confirm and add buttons act on that page. For this reason each fragment must implement
 * OnChooseListener, or the cast throws a ClassCastException.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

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
import com.dorvevo.led1248.databinding.Choose3232PatternActivityBinding;
import com.dorvevo.led1248.widget.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class Choose3232PatternActivity extends BaseActivity implements View.OnClickListener {

    public static final String FLAG = "IS_Choose3232PatternActivity_TIPS_SHOW";

    /**
     * Returns true once hideTip has saved the flag, and false before that.
     */
    public static boolean isTipsShow() {
        return CoolLED.getInstance().readBoolean(FLAG, false);
    }

    public static void hideTip() {
        CoolLED.getInstance().savePreference(FLAG, true);
    }

    private static final String TEMPLATE_TYPE = "Choose3232PatternActivity_TEMPLATE_TYPE";

    /**
     * The template type travels as an intent extra that onCreate reads back.
     */
    public static void start(Activity context, int templateType) {
        Intent starter = new Intent(context, Choose3232PatternActivity.class);
        starter.putExtra(TEMPLATE_TYPE, templateType);
        context.startActivity(starter);
    }

    Choose3232PatternActivityBinding mBinding;
    int mTemplateType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Choose3232PatternActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            // The -1 default is kept when the extra is absent.
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }
        initView();
    }

    List<Fragment> mFragments;
    OnChooseListener mListener;

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.addBtn.setOnClickListener(this);
        mBinding.tabLayout.setArrayId(R.array.pattern_title);
        mFragments = new ArrayList<>();
        mFragments.add(new Material3232Fragment());
        mFragments.add(Graffiti3232Fragment.newInstance(mTemplateType));
        mFragments.add(Animation3232Fragment.newInstance(mTemplateType));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        mBinding.viewPager.setAdapter(adapter);
        // The limit equals the page count, so all three fragments stay alive while the user
        // switches pages instead of being destroyed and rebuilt.
        mBinding.viewPager.setOffscreenPageLimit(mFragments.size());

        mBinding.tabLayout.setArrayId(R.array.pattern_title);
        mBinding.tabLayout.setViewPager(mBinding.viewPager,
                getResources().getStringArray(R.array.pattern_title));

        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps and swipes both run the same logic, so mListener and the add button
                // stay in step whichever one changes the page.
                mListener = (OnChooseListener) mFragments.get(position);
                // The add button is hidden on the first, material page and shown on the others.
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
            public void onPageSelected(int position) {
                mListener = (OnChooseListener) mFragments.get(position);
                if (position == 0) {
                    mBinding.addBtn.setVisibility(View.GONE);
                } else {
                    mBinding.addBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Set directly for the first page, because the listeners above run only when the page
        // changes later.
        mListener = (OnChooseListener) mFragments.get(0);
    }

    @Override
    public void onClick(View v) {
        // Exit closes the screen; confirm and add send the template type to whichever fragment is
        // current.
        switch (v.getId()) {
            case R.id.exit_btn: {
                finish();
            }
            break;
            case R.id.confirm_btn: {
                mListener.onConfirmBtnClick(mTemplateType);
            }
            break;
            case R.id.add_btn: {
                mListener.onAddBtnClick(mTemplateType);
            }
            break;
        }
    }

    /**
     * Implemented by each page fragment; tempType is the value from the intent, or -1.
     */
    public interface OnChooseListener {
        void onConfirmBtnClick(int tempType);

        void onAddBtnClick(int tempType);
    }
}
