package com.dorvevo.led1248.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.LanguageActivityBinding;
import com.dorvevo.led1248.databinding.LanguageItemBinding;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.Arrays;

/**
 * Language page opened from the settings tabs: lists the app's languages with the current one
 * marked; a choice is saved and applied, every open screen is told through ChangeLanguageEvent,
 * and the page closes.
 */
public class LanguageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    LanguageActivityBinding mBinding;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LanguageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LanguageActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.lv.setAdapter(new LanguageAdapter());
        mBinding.lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        saveLanguage(position);
        EventAgent.post(new ChangeLanguageEvent());
        finish();
    }

    private class LanguageAdapter extends BaseAdapter<String> {

        LanguageAdapter() {
            super(LanguageActivity.this, Arrays.asList(getLanguageNames()));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LanguageItemBinding binding = LanguageItemBinding.inflate(getLayoutInflater(), parent, false);
            binding.tv.setText(getItem(position));
            binding.iv.setVisibility(position == mLanguageDefault ? View.VISIBLE : View.INVISIBLE);
            return binding.getRoot();
        }
    }
}
