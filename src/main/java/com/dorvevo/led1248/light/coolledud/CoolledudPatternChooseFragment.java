/*
 * Shows a four-column grid of material images for one category URL and language, and turns the
 * chosen image into an LED program for a three or four template. The grid is filled first from
 * whatever GetMaterialManager.getMaterial returns straight away; a refresh is then requested, and
 * its answer comes back through the event bus as a MaterialItemResultEvent filtered by URL and
 * language. Tapping a cell only records the selection. When the host activity calls
 * onConfirmBtnClick, the image's downloaded file is decoded as a GIF on the app executor, and each
 * frame is converted to draw items. One frame is stored as a graffiti program and several frames
 * as an animation program in TemplateCoolledudThreeFourDataManager, and the activity then closes.
 */
package com.dorvevo.led1248.light.coolledud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.CoolledudPatternChooseFragmentBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.device.GetMaterialManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDUD;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.NetworkUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's item click listener for selection and the chooser activity's
 * OnChooseListener, whose confirm callback starts the conversion.
 */
public class CoolledudPatternChooseFragment extends BaseFragment implements View.OnClickListener, CoolledudMaterialAdapter.OnItemClickListener, ChooseCoolledudPatternActivity.OnChooseListener {
    private static final String TAG = CoolledudPatternChooseFragment.class.getSimpleName();
    /**
     * View binding; it is set in onCreateView and read by every visibility and list update below.
     */
    CoolledudPatternChooseFragmentBinding mBinding;
    CoolledudMaterialAdapter mAdapter;
    /**
     * Created in onViewCreated, and reused by getData so the reload button asks the same manager
     * again.
     */
    GetMaterialManager mGetMaterialManager;

    private static final String URL_KEY = "URL_KEY";
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";
    /**
     * Category URL and language code taken from the arguments; both stay null when the keys are
     * missing, and both are used to build item URLs and to match incoming events.
     */
    String mUrl, mLanguageCode;

    /**
     * The subscription lasts from attach to detach, so result events are received while the
     * fragment belongs to an activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    /**
     * The first argument is stored as the category URL and the second as the language code;
     * onCreate reads both back under the same keys.
     */
    public static Fragment newInstance(String param1, String param2) {
        Fragment fragment = new CoolledudPatternChooseFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, param1);
        args.putString(LANGUAGE_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(URL_KEY)) {
                mUrl = getArguments().getString(URL_KEY);
            }
            if (getArguments().containsKey(LANGUAGE_KEY)) {
                mLanguageCode = getArguments().getString(LANGUAGE_KEY);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CoolledudPatternChooseFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Four columns, and the item decoration is given the same span count of four.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
        mAdapter = new CoolledudMaterialAdapter();
        // Both arguments are the row count, so each preview is laid out as a square of DEVICE_ROW
        // by DEVICE_ROW.
        mAdapter.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);
        mBinding.reloadTv.setOnClickListener(this);

        // The adapter was just created and is empty, so this shows the loading view until data
        // arrives.
        checkIsEmpty();

        mGetMaterialManager = new GetMaterialManager();
        // The order matters: the list that is available now is shown first, and getData then asks
        // for a fresh one whose result arrives later in onEvent.
        loadData(mGetMaterialManager.getMaterial(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW));

        getData();
    }

    /**
     * The request returns nothing here; the fragment depends on a matching MaterialItemResultEvent
     * to update the grid.
     */
    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
    }

    @Override
    public void onClick(View v) {
        // A reload is only requested when a network is available; otherwise the user only gets a
        // toast.
        if (v.getId() == R.id.reload_tv) {
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            } else {
                getData();
            }
        }
    }

    @Override
    public void onConfirmBtnClick(int templateType) {
        saveChoose(templateType);
    }

    /**
     * A negative selected index means no cell was picked, and the user is asked to choose one. The
     * image must also already be downloaded, because the GIF is decoded from the local file that
     * DptLoadImage.getFile returns.
     */
    public void saveChoose(int templateType) {
        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        if (position >= 0) {
            String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);
            if (!DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                return;
            }
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    GifData gifData = new GifData();
                    // The speed and the frame list are held in one-element arrays so the anonymous
                    // callback can write into them, because captured locals must be effectively
                    // final.
                    int[] speed = {0};
                    List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                    @SuppressWarnings("unchecked")
                    List<Bitmap>[] bitmaps = new List[]{new ArrayList<Bitmap>()};
                    Glide.with(CoolLED.getInstance()).asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                            try {
                                // Reach Glide's internal decoder through reflection to extract every frame
                                Drawable.ConstantState state = resource.getConstantState();
                                Field frameLoaderField = state.getClass().getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                Object frameLoader = frameLoaderField.get(state);
                                Field gifDecoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                StandardGifDecoder mGifDecoder = (StandardGifDecoder) gifDecoderField.get(frameLoader);
                                // The first frame's delay, which StandardGifDecoder gives in
                                // milliseconds, becomes the speed for the whole animation; delays
                                // of later frames are ignored.
                                speed[0] = mGifDecoder.getDelay(0);
                                // After the reset, each advance moves to the next frame before
                                // getNextFrame renders it; for a three-frame GIF the loop collects
                                // frames 0, 1 and 2 in that order.
                                mGifDecoder.resetFrameIndex();
                                for (int i = 0; i < mGifDecoder.getFrameCount(); i++) {
                                    mGifDecoder.advance();
                                    bitmaps[0].add(mGifDecoder.getNextFrame());
                                }

                                CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());
                                for (Bitmap bitmap : bitmaps[0]) {
                                    CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                    // Each frame becomes its own list of draw items, so
                                    // listDrawItems keeps one entry per GIF frame, in frame order.
                                    List<DrawView.DrawItem> mListDrawItems = TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(bitmap);
                                    listDrawItems.add(mListDrawItems);
                                }
                                CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());

                                gifData.listDrawItems = listDrawItems;
                                gifData.speed = speed[0];

                                // The frame count decides the program type: one frame gives a
                                // static graffiti with mode 1, speed 0 and stayTime 2, and more
                                // than one gives an animation. With zero frames neither branch
                                // runs, so nothing is stored, no toast appears and the activity
                                // stays open.
                                if (bitmaps[0].size() == 1) {
                                    DeviceManager.CoolleduGraffitiCombineProgram mProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                                    mProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                                    mProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                                    mProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                    mProgram.graffitiItem.graffitiProgramContent.speed = 0;
                                    mProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                                    mProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                    // TYPE_THREE puts a 12 by 12 area in the top-left corner at
                                    // column 0. For template types other than THREE and FOUR, the
                                    // program is built but not stored, and the activity still
                                    // finishes.
                                    if(templateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE){
                                        mProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                        mProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                        mProgram.graffitiItem.graffitiProgramContent.showWidth = 12;
                                        mProgram.graffitiItem.graffitiProgramContent.showHeight = 12;
                                        TemplateCoolledudThreeFourDataManager.getInstance().setGraffitiCombineProgram(mProgram);
                                    }else if(templateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
                                        mProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                        // Puts the area against the right edge: on a panel with 12
                                        // rows and 48 columns, the start column is 48 − 12 = 36.
                                        mProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                                        mProgram.graffitiItem.graffitiProgramContent.showWidth = 12;
                                        mProgram.graffitiItem.graffitiProgramContent.showHeight = 12;
                                        TemplateCoolledudThreeFourDataManager.getInstance().setGraffitiCombineProgram(mProgram);
                                    }
                                    // Closing the host activity returns the user to the template
                                    // screen, which reads the stored program from the data
                                    // manager.
                                    getActivity().finish();
                                } else if (bitmaps[0].size() > 1) {
                                    CLog.i(TAG, "onItemClick>>>" + position);

                                    DeviceManager.CoolleduAnimationCombineProgram mProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                                    mProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                                    mProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                                    // All frames are kept as the animation's frame list, and the
                                    // first-frame delay worked out above is used as its speed.
                                    mProgram.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                    mProgram.animationItem.animationProgramContent.speed = gifData.speed;
                                    if(templateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE){
                                        mProgram.animationItem.animationProgramContent.startRow = 0;
                                        mProgram.animationItem.animationProgramContent.startColumn = 0;
                                        mProgram.animationItem.animationProgramContent.showWidth = 12;
                                        mProgram.animationItem.animationProgramContent.showHeight = 12;
                                        TemplateCoolledudThreeFourDataManager.getInstance().setAnimationCombineProgram(mProgram);
                                    }else if(templateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR){
                                        mProgram.animationItem.animationProgramContent.startRow = 0;
                                        // Same right-edge start column as in the graffiti branch,
                                        // so a static image and an animation chosen for TYPE_FOUR
                                        // land in the same place.
                                        mProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                                        mProgram.animationItem.animationProgramContent.showWidth = 12;
                                        mProgram.animationItem.animationProgramContent.showHeight = 12;
                                        TemplateCoolledudThreeFourDataManager.getInstance().setAnimationCombineProgram(mProgram);
                                    }
                                    getActivity().finish();
                                }
                            } catch (Exception e) {
                                // This catches reflection errors and bitmap conversion errors
                                // alike. Failures are logged, and the user gets a toast.
                                e.printStackTrace();
                                CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                            }
                        }
                    });
                }
            });
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
        }
    }


    @Override
    public void onItemClick(int position) {
        // Only the highlighted index changes here; nothing is converted or stored until the
        // confirm button calls saveChoose.
        mAdapter.setSelectedIndex(position);
    }

    /**
     * This only switches between the list and the loading view and always hides the empty layout;
     * showing the empty layout is left to loadDataFailed.
     */
    private void checkIsEmpty() {
        if (mAdapter.isEmpty()) {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty item list replaces the adapter contents, and each entry gets the prefix returned
     * by checkUrl for the category URL. A null or empty list leaves the loading view showing, on
     * the expectation that the later event will fill it.
     */
    private void loadData(final DeviceConfigManager.MaterialItem materialItem) {
        if (materialItem!=null && materialItem.list != null && materialItem.list.size()>0) {
            mAdapter.removeAll();
            for (String item : materialItem.list) {
                String concatUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + item;
                CLog.i(TAG, "imageUrl>>>" + concatUrl);
                mAdapter.addData(concatUrl);
            }
            CLog.i(TAG, "not empty>>>");
            mAdapter.notifyDataSetChanged();
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        }

        // The warning is shown whether or not items were found, so the user is told when the
        // refresh in getData cannot succeed.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialItemResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + event);
        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);
        // Results for any category or language are sent over the shared bus, so only events
        // matching both this fragment's URL and language are handled; TextUtils.equals counts two
        // nulls as equal.
        if (TextUtils.equals(event.language, mLanguageCode) && TextUtils.equals(event.materialCategoryUrl, mUrl)) {
            // Same URL building as in loadData, followed by checkIsEmpty, which makes the list
            // visible now that the adapter has data.
            if (event.materialItem!=null && event.materialItem.list != null && event.materialItem.list.size()>0) {
                mAdapter.removeAll();
                for (String item : event.materialItem.list) {
                    String concatUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + item;
                    CLog.i(TAG, "imageUrl>>>" + concatUrl);
                    mAdapter.addData(concatUrl);
                }
                CLog.i(TAG, "not empty>>>");
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
            } else {
                // An empty or missing result ends on the empty layout, because loadDataFailed runs
                // after checkIsEmpty and overrides the loading view it just showed.
                checkIsEmpty();
                loadDataFailed();
            }

            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            }
        }

    }

    /**
     * Required by OnChooseListener; this chooser does nothing when the add button is pressed.
     */
    @Override
    public void onAddBtnClick(int templateType) {

    }


    /**
     * Holds the result of converting one GIF: one list of draw items per frame, and the first
     * frame's delay as speed.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;
        public int speed;
    }
}
