/*
 * Lists the 16x16 materials of one category in a four-column grid and turns the chosen one into a
 * program for a template. On view creation it fills the adapter from whatever
 * GetMaterialManager.getMaterial returns at once, then asks for the list again, and a
 * MaterialItemResultEvent matching this fragment's language and URL later replaces the items.
 * Tapping an item only marks it in the adapter, and the host's confirm callback runs saveChoose,
 * which decodes the selected GIF into per-frame draw items. One frame is stored as a graffiti
 * program and several as an animation program, in the template three or four data manager, after
 * which the host activity closes. Event bus registration spans onAttach to onDetach.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Material1616SecondChooseFragmentBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.device.GetMaterialManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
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
 * Implements the adapter's item click and the choose activity's listener, so a selection made here
 * is saved only when the host reports its confirm button.
 */
public class Material1616SecondChooseFragment extends BaseFragment implements View.OnClickListener,
        MaterialAdapter.OnItemClickListener, Choose1696PlusPatternActivity.OnChooseListener {
    private static final String TAG = Material1616SecondChooseFragment.class.getSimpleName();
    /**
     * Argument keys: newInstance writes both and onCreate reads them back.
     */
    private static final String URL_KEY = "URL_KEY";
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";
    Material1616SecondChooseFragmentBinding mBinding;
    MaterialAdapter mAdapter;
    GetMaterialManager mGetMaterialManager;
    /**
     * Category URL. checkUrl turns it into the prefix for each item URL, and an event's
     * materialCategoryUrl must equal it for the event to be accepted.
     */
    String mUrl;
    /**
     * Language code. An event's language must equal it for the event to be accepted.
     */
    String mLanguageCode;

    /**
     * Subscribes to the event bus for the whole attached lifetime, and onDetach unsubscribes, so
     * events stop once the fragment leaves its activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    /**
     * Puts the URL and language in the arguments bundle, which Android restores when it recreates
     * the fragment, so onCreate can read them again.
     */
    public static Fragment newInstance(String url, String language_code) {
        Fragment fragment = new Material1616SecondChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(LANGUAGE_KEY, language_code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key leaves the field null. TextUtils.equals in onEvent then matches only
        // events whose value is also null.
        if (getArguments() != null && getArguments().containsKey(URL_KEY)) {
            mUrl = getArguments().getString(URL_KEY);
        }
        if (getArguments() != null && getArguments().containsKey(LANGUAGE_KEY)) {
            mLanguageCode = getArguments().getString(LANGUAGE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = Material1616SecondChooseFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vertical, not reversed, four items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
        mAdapter = new MaterialAdapter();
        // Items are drawn as 16 columns by 16 rows, the same size passed to GetMaterialManager
        // below.
        mAdapter.setColumnRow(16, 16);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);
        mBinding.reloadTv.setOnClickListener(this);
        // The adapter is still empty here, so this shows the loading view, not the empty layout,
        // until data comes in.
        checkIsEmpty();
        mGetMaterialManager = new GetMaterialManager();
        // Synchronous read of the list available now, so the grid can show before the request in
        // getData answers. A null or empty result keeps the loading view.
        DeviceConfigManager.MaterialItem materialItem = mGetMaterialManager.getMaterial(mUrl, mLanguageCode,
                DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                16, 16);
        loadData(materialItem);
        // The list is always requested again, even when items were already shown.
        getData();
    }

    /**
     * The call's result is not used here. The list is applied in onEvent when a matching
     * MaterialItemResultEvent arrives.
     */
    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode,
                DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                16, 16);

    }

    @Override
    public void onClick(View v) {
        // Offline, reload is refused with a toast and no request is made.
        if (v.getId() == R.id.reload_tv) {
            /**
             * 点击重新加载
             */
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance()
                        .string(R.string.no_network_please_check));
                return;
            }
            getData();
        }
    }

    @Override
    public void onAddBtnClick(int page_index) {

    }

    /**
     * templateType decides which template data manager receives the program.
     */
    @Override
    public void onConfirmBtnClick(int templateType) {
        saveChoose(templateType);
    }

    /**
     * A negative selected index means nothing is chosen and only gives a toast. The decode reads
     * the file DptLoadImage.getFile gives for the URL instead of fetching it, so an item whose
     * load has not succeeded is refused with a toast.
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
            // Decode the frames in the background: one frame becomes a graffiti program, several an animation program
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    GifData gifData = new GifData();
                    // One-element arrays let the anonymous target below write into locals, which
                    // Java requires to be effectively final.
                    int[] speed = new int[]{0};
                    List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                    List<Bitmap>[] bitmaps = new List[]{new ArrayList<Bitmap>()};
                    // Glide decodes the stored file as a GifDrawable. The frames are then read
                    // from its decoder in onResourceReady.
                    Glide.with(CoolLED.getInstance())
                            .asGif()
                            .load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl))
                            .into(new SimpleTarget<GifDrawable>() {
                                @Override
                                public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                    //重点啊，需要反射获取到GifDecoder
                                    try {
                                        Drawable.ConstantState constantState = resource.getConstantState();
                                        // This depends on Glide's private field names
                                        // "frameLoader" and "gifDecoder". If either is absent, the
                                        // exception is caught below and confirming only shows a toast.
                                        Field frameLoaderField = constantState.getClass().getDeclaredField("frameLoader");
                                        frameLoaderField.setAccessible(true);
                                        Object frameLoaderObj = frameLoaderField.get(constantState);
                                        Field gifDecoderField = frameLoaderObj.getClass().getDeclaredField("gifDecoder");
                                        gifDecoderField.setAccessible(true);
                                        StandardGifDecoder gifDecoderObj = (StandardGifDecoder) gifDecoderField.get(frameLoaderObj);
                                        // The delay of frame 0 becomes the speed of the whole
                                        // animation, even when later frames have other delays.
                                        speed[0] = gifDecoderObj.getDelay(0);
                                        // Calls advance before each getNextFrame, getFrameCount
                                        // times, so bitmaps ends with one bitmap per frame. For
                                        // example, a 3-frame GIF gives 3 bitmaps and then 3
                                        // draw-item lists, in frame order.
                                        for (int i = 0; i < gifDecoderObj.getFrameCount(); i++) {
                                            gifDecoderObj.advance();
                                            bitmaps[0].add(gifDecoderObj.getNextFrame());
                                        }
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());
                                        for (Bitmap bitmap : bitmaps[0]) {
                                            CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                            listDrawItems.add(TextEmojiManager32128.getDrawItemsFromBitmap(bitmap));
                                        }
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>" + "listDrawItems.size>>>" + listDrawItems.size());
                                        gifData.listDrawItems = listDrawItems;
                                        gifData.speed = speed[0];
                                        // Exactly one frame makes a still graffiti program from
                                        // draw-item list 0. Zero frames matches neither branch, so
                                        // nothing is stored, no toast appears and the screen stays
                                        // open.
                                        if (bitmaps[0].size() == 1) {
                                            DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                                            graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 0;
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                            // Template three places the 16x16 area at row 0,
                                            // column 0. Template four places it at row 0 in the
                                            // rightmost columns.
                                            if (templateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 16;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 16;
                                                TemplateThreeDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                                            } else if (templateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                                // For example, 64 columns and 16 rows give 48, so
                                                // the 16-wide area covers columns 48 to 63, the last
                                                // ones.
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 16;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 16;
                                                TemplateFourDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                                            }

                                            // Runs for any templateType. When it is neither three
                                            // nor four, the program is built but stored nowhere
                                            // before the host closes.
                                            getActivity().finish();
                                        } else if (bitmaps[0].size() > 1) {
                                            CLog.i(TAG, "onItemClick>>>" + position);
                                            DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                                            animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                                            animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                                            animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                            animationCombineProgram.animationItem.animationProgramContent.speed = gifData.speed;
                                            if (templateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                                                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                                animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                                                animationCombineProgram.animationItem.animationProgramContent.showWidth = 16;
                                                animationCombineProgram.animationItem.animationProgramContent.showHeight = 16;
                                                TemplateThreeDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                                            } else if (templateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                                                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                                animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                                                animationCombineProgram.animationItem.animationProgramContent.showWidth = 16;
                                                animationCombineProgram.animationItem.animationProgramContent.showHeight = 16;
                                                TemplateFourDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                                            }

                                            getActivity().finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>" + "" + e.getMessage());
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
        // Only records the selection. Nothing is saved until onConfirmBtnClick.
        mAdapter.setSelectedIndex(position);
    }

    /**
     * An empty adapter shows the loading view rather than the empty layout, since a result may
     * still arrive. A filled one shows only the grid.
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

    /**
     * Shows only the empty layout, hiding both the grid and the loading view.
     */
    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each entry is a name appended to checkUrl(mUrl); for example, a base of "base/" and an entry
     * "a.gif" give "base/a.gif". Old items are removed first, so a repeat call does not duplicate
     * them. A null or empty list leaves the adapter as it was and shows the loading view.
     */
    private void loadData(DeviceConfigManager.MaterialItem materialItem) {
        if (materialItem != null && materialItem.list != null && materialItem.list.size() > 0) {
            mAdapter.removeAll();
            for (String item : materialItem.list) {
                String itemUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + item;
                CLog.i(TAG, "imageUrl>>>" + itemUrl);
                mAdapter.addData(itemUrl);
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

        // Offline only adds a toast. The views set above stay as they are.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance()
                    .string(R.string.no_network_please_check));
            return;
        }
    }

    /**
     * Runs on the main thread, so it may update the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialItemResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + event);

        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);

        // Only an event for this fragment's language and category is taken.
        if (TextUtils.equals(event.language, mLanguageCode) && TextUtils.equals(event.materialCategoryUrl, mUrl)) {
            // A usable list replaces all items the same way loadData does, and checkIsEmpty then
            // shows the grid.
            if (event.materialItem != null && event.materialItem.list != null && event.materialItem.list.size() > 0) {
                mAdapter.removeAll();
                for (String item : event.materialItem.list) {
                    String itemUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + item;
                    CLog.i(TAG, "imageUrl>>>" + itemUrl);
                    mAdapter.addData(itemUrl);
                }
                CLog.i(TAG, "not empty>>>");
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
            } else {
                // checkIsEmpty followed by loadDataFailed always ends with the empty layout
                // showing, even if older items are still in the adapter.
                checkIsEmpty();
                loadDataFailed();
            }

            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance()
                        .string(R.string.no_network_please_check));
                return;
            }
        }
    }

    /**
     * Carries the per-frame draw items and the frame-0 delay from the decode to the program built
     * from them.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;
        public int speed;
    }
}
