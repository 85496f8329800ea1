package com.dorvevo.led1248.main;

import android.app.Activity;
import android.content.Context;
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
import java.util.List;

/**
 * Language list: every language the app offers, each in its own name, the one in use ticked.
 * Choosing another one saves and applies it and posts ChangeLanguageEvent, so the open screens
 * re-apply their text; choosing the one in use changes nothing. Either way the page closes.
 */
public class LanguageActivity extends BaseActivity {
    LanguageActivityBinding mBinding;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LanguageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LanguageActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.lv.setAdapter(new LanguageAdapter(this, Arrays.asList(getLanguageNames())));
        mBinding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != mLanguageDefault) {
                    saveLanguage(position);
                    EventAgent.post(new ChangeLanguageEvent());
                }
                finish();
            }
        });
    }

    /**
     * Rows show the language's own name; the tick shows only on the language in use.
     */
    static class LanguageAdapter extends BaseAdapter<String> {

        public LanguageAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LanguageItemBinding binding;
            View view;
            if (convertView == null) {
                binding = LanguageItemBinding.inflate(mInflater, parent, false);
                view = binding.getRoot();
                view.setTag(binding);
            } else {
                view = convertView;
                binding = (LanguageItemBinding) view.getTag();
            }

            binding.tv.setTextWithString(getItem(position));
            binding.iv.setVisibility(position == mLanguageDefault ? View.VISIBLE : View.INVISIBLE);
            return view;
        }
    }
}
