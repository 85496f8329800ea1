/*
 * Shows one help entry's title and content, each given as a pair of ints in the intent extras and
 * passed to setTextByArrayAndIndex. start packs the four ints under the public keys and initView
 * reads them back, using 0 when the intent or an extra is missing.
 */
package com.dorvevo.led1248.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.HelpDetailActivtiyBinding;

public class HelpDetailActivity extends BaseActivity {
    HelpDetailActivtiyBinding mBinding;
    
    public static String TITLE_ID = "HelpDetailActivity_TITLE_ID_Key";
    public static String TITLE = "HelpDetailActivity_TITLE_Key";
    
    public static String CONTENT_ID = "HelpDetailActivity_Content_ID_Key";
    public static String CONTENT = "HelpDetailActivity_Content_Key";
    
    /**
     * title_array is stored under TITLE_ID and title under TITLE (and the same for content), so
     * initView passes each pair to setTextByArrayAndIndex in the order (title, title_array).
     */
    public static void start(Activity activity, int title, int title_array, int content, int content_array) {
        Intent intent = new Intent(activity, HelpDetailActivity.class);
        intent.putExtra(CONTENT_ID, content_array);
        intent.putExtra(CONTENT, content);
        intent.putExtra(TITLE_ID, title_array);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = HelpDetailActivtiyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDetailActivity.this.finish();
            }
        });

        // Reads as: no intent, or an intent without the key, gives 0; otherwise the stored value
        // is used.
        int content = getIntent() == null || getIntent() != null && !getIntent().hasExtra(CONTENT) ? 0 :getIntent().getIntExtra(CONTENT, 0);
        int content_id = getIntent() == null || getIntent() != null && !getIntent().hasExtra(CONTENT_ID) ? 0 :getIntent().getIntExtra(CONTENT_ID, 0);
        int title = getIntent() == null || getIntent() != null && !getIntent().hasExtra(TITLE) ? 0 :getIntent().getIntExtra(TITLE, 0);
        int title_id = getIntent() == null || getIntent() != null && !getIntent().hasExtra(TITLE_ID) ? 0 :getIntent().getIntExtra(TITLE_ID, 0);

        mBinding.titleTv.setTextByArrayAndIndex(title, title_id);
        mBinding.contentTv.setTextByArrayAndIndex(content, content_id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
