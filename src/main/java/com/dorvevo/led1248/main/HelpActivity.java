/*
 * Lists help topics from string-array resources and sends each tap either to a tutorial video in
 * an external app or to a detail screen for that topic. It also lets the user send a support email
 * prefilled with phone and app details. initView wires the buttons, builds one HelpItem per title
 * and sets a HelpAdapter on the list. The adapter renders only titles, while the click listener
 * passes the array ids and position on to HelpDetailActivity. Which video opens depends on
 * BaseActivity's stored language index and DeviceManager's global device type.
 */
package com.dorvevo.led1248.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.BaseAdapter;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.TipsDialog;
import com.dorvevo.led1248.databinding.HelpActivityBinding;
import com.dorvevo.led1248.databinding.HelpItemBinding;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.tools.SystemUtils;
import com.dorvevo.library.commom.tools.VersionUtil;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpActivity extends BaseActivity {
    private static final String TAG = "HelpActivity";
    /**
     * Both support addresses go into EXTRA_EMAIL together, so the mail app lists both as
     * recipients.
     */
    private static final String EMAIL_YFX = "support@mail.example";
    private static final String EMAIL_COOLED = "support-cn@mail.example";
    /**
     * Video links opened by the first list row; the 1632 links serve the COOLEDX_1632 and
     * COOLEDS_1632_PASSWORD types, and the 1664 links serve every other type.
     */
    private static final String YOUKU_URL_FOR_1664 = "https://v.youku.com/v_show/id_XNTgyNTQxMjIyMA==.html?spm=a2hcb.playlsit.page.1";
    private static final String YOUKU_URL_FOR_1632 = "https://v.youku.com/v_show/id_XNTgzMDY2NTgzNg==.html?spm=a2hbt.13141534.1_2.d_0&scm=20140719.manual.114461.video_XNTgzMDY2NTgzNg==";
    private static final String YOUTUBE_URL_FOR_1664 = "https://www.youtube.com/watch?v=N7hN-RSu7x0";
    private static final String YOUTUBE_URL_FOR_1632 = "https://www.youtube.com/watch?v=_9sRU8leMxo";


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    HelpActivityBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=HelpActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    /**
     * Must run after setContentView, because it reaches every view through mBinding.
     */
    private void initView() {
        mBinding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.feedBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });
        // Both arrays come from the application instance's resources. Only the title count decides
        // how many rows exist, so the content array needs an entry at every title index for the
        // detail screen.
        List<String> titleList = Arrays.asList(CoolLED.getInstance().getResources().getStringArray(R.array.help_titles));
        List<String> contentList = Arrays.asList(CoolLED.getInstance().getResources().getStringArray(R.array.help_content));

        List<HelpItem> list = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            // Each item stores the array resource ids plus an index rather than the strings, with
            // title and content sharing index i.
            list.add(new HelpItem(R.array.help_titles, i, R.array.help_content, i));
        }

        HelpAdapter adapter = new HelpAdapter(this, list ,this);
        mBinding.lv.setAdapter(adapter);
        mBinding.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is still an ordinary titled row from the array, but tapping it opens a
                // video instead of the detail screen.
                if (position == 0) {  //to open online video.
                    String url;
                    // Simplified Chinese gets the Youku videos, every other language the YouTube ones
                    if (mLanguageDefault == 9) {
                        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                            url = YOUKU_URL_FOR_1632;
                        } else {
                            url = YOUKU_URL_FOR_1664;
                        }
                    } else {
                        if (DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDX_1632 || DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDS_1632_PASSWORD) {
                            url = YOUTUBE_URL_FOR_1632;
                        } else {
                            url = YOUTUBE_URL_FOR_1664;
                        }
                    }

                    // The link is handed to the system with ACTION_VIEW, so it opens in another
                    // app outside this activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                } else {
                    // Rows 1 and up open the detail screen, and the same position is used as the
                    // index into both arrays.
                    HelpDetailActivity.start(HelpActivity.this, R.array.help_titles, position, R.array.help_content,
                            position);
                }
            }
        });



    }

    /**
     * Handles clicks from the two listed ids: back finishes, and feedback calls the same sendEmail
     * used by the listener in initView.
     */
    @OnClick({R.id.back_iv, R.id.feed_back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.feed_back_tv:
                sendEmail();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Builds the support email. The subject reads "Android__<os>_<brand>_<model>_<app
     * name>_<version>", with "_<device info>" appended only when stored device info is non-empty.
     */
    private void sendEmail() {
        // ACTION_SENDTO with a bare "mailto:" URI limits matching to email apps; the recipients
        // travel in the extra instead of the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL_YFX, EMAIL_COOLED});//收件人
        String os = SystemUtils.getSystemVersion();
        String brand = SystemUtils.getDeviceBrand();
        String devicenNme = SystemUtils.getSystemModel();
        String appVersion = VersionUtil.getVersionName(this);
        // readString defaults to null here, and TextUtils.isEmpty treats null and "" alike, so the
        // device-info suffix is added only for a stored non-empty value.
        String deviceInfo = CoolLED.getInstance().readString("CONNECTED_DEVICE_INFO", null);
        if (TextUtils.isEmpty(deviceInfo)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, "Android__" + os + "_" + brand + "_" + devicenNme + "_" + CoolLED.getInstance().string(R.string.app_name) + "_" + appVersion);
        } else {
            intent.putExtra(Intent.EXTRA_SUBJECT, "Android__" + os + "_" + brand + "_" + devicenNme + "_" + CoolLED.getInstance().string(R.string.app_name) + "_" + appVersion + "_" + deviceInfo);
        }

        // Checking resolveActivity first avoids starting an intent that no app can handle, which
        // would throw ActivityNotFoundException; the user gets a tips dialog instead.
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivity(intent);
        else
            TipsDialog.showDialog(this, R.string.can_not_use_email);
    }


    /**
     * List adapter that renders each HelpItem as a row showing only its title; it keeps the
     * Activity in order to use its layout inflater.
     */
    static class HelpAdapter extends com.dorvevo.led1248.adapter.BaseAdapter<HelpItem> {

        private Activity mActivity;
        public HelpAdapter(Context ctx, Activity activity) {
            super(ctx);
            mActivity=activity;
        }

        public HelpAdapter(Context ctx, List<HelpItem> list, Activity activity) {
            super(ctx, list);
            mActivity=activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            HelpItemBinding binding ;
            View view ;
            // Rows are recycled: a binding is inflated only when no view is passed in and is kept
            // in the view's tag, so a recycled row reuses it without new view lookups.
            if (convertView==null) {
                binding=HelpItemBinding.inflate(mActivity.getLayoutInflater(), null, false);
                view=binding.getRoot();
                view.setTag(binding);
            } else {
                view=convertView;
                binding=(HelpItemBinding) view.getTag();
            }

            HelpItem item = getItem(position);
            // The title text is resolved from the array resource id and index stored in the item.
            binding.tv.setTextByArrayAndIndex(item.title,item.titleId);
            return view;
        }
    }

    /**
     * Points at one help topic by string-array resource id plus index, with one pair for the title
     * and one for the content.
     */
    static class HelpItem {
        private int title;
        private int titleId;
        private int content;
        private int contentId;

        public HelpItem(int title, int titleId, int content, int contentId) {
            this.title = title;
            this.titleId = titleId;
            this.content = content;
            this.contentId = contentId;
        }
    }

}
