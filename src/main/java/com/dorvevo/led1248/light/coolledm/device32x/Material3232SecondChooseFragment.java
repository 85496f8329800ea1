/*
 * Shows a four-column grid of material images for one category URL and language, and turns the
 * picked image into a 32x32 program for a layout template. The grid is filled first from the item
 * returned by GetMaterialManager.getMaterial. A later MaterialItemResultEvent can replace the
 * list, but only if it carries the same language and URL. Taps only mark a selection. The confirm
 * callback does the real work: it decodes every GIF frame into draw items and stores either a
 * still graffiti program or an animation program in a template data manager, then closes the
 * activity.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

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
import com.dorvevo.led1248.databinding.Material3232SecondChooseFragmentBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.coolledm.device16x.MaterialAdapter;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.device.GetMaterialManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.NetworkUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as click listener for the reload text, for grid items and for the host activity's confirm
 * and add buttons. It is also an event-bus subscriber while attached.
 */
public class Material3232SecondChooseFragment extends BaseFragment implements View.OnClickListener, MaterialAdapter.OnItemClickListener, Choose3232PatternActivity.OnChooseListener {
    private static final String TAG = Material3232SecondChooseFragment.class.getSimpleName();
    private static final String URL_KEY = "URL_KEY";
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";

    /**
     * Category URL from the arguments. It keys the material requests, is the prefix of every image
     * URL through checkUrl, and must equal the event's materialCategoryUrl for onEvent to act.
     */
    String mUrl;
    /**
     * Language code from the arguments. It is passed to every material request and compared with
     * the event's language in onEvent.
     */
    String mLanguageCode;

    /**
     * Holds the full image URLs and the selected index that saveChoose reads.
     */
    MaterialAdapter mAdapter;

    Material3232SecondChooseFragmentBinding mBinding;

    /**
     * Created in onViewCreated, so getData, and the reload click that calls it, need onViewCreated
     * to have run first.
     */
    GetMaterialManager mGetMaterialManager;

    /**
     * Registration lasts from attach to detach and pairs with the unregister in onDetach. Result
     * events are delivered only in that span.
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
     * Values go through the arguments bundle rather than fields, so onCreate can read them back
     * when the framework re-creates the fragment.
     */
    public static Fragment newInstance(String url, String materialLanguageCode) {
        Fragment fragment = new Material3232SecondChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(LANGUAGE_KEY, materialLanguageCode);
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
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = Material3232SecondChooseFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(gridLayoutManager);
        // The first argument, 4, matches the span count of the grid layout manager above.
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));

        mAdapter = new MaterialAdapter();
        // Tells the adapter the items are 32 by 32, the same size saveChoose places on the panel.
        mAdapter.setColumnRow(32, 32);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);

        mBinding.reloadTv.setOnClickListener(this);

        // The adapter was just created here, so this normally shows the loading view until data
        // arrives.
        checkIsEmpty();
        mGetMaterialManager = new GetMaterialManager();
        // Fills the grid at once from the item getMaterial returns. If that item is null or empty,
        // the loading view stays. The getData call that follows asks again, and a newer list can
        // then arrive through onEvent.
        loadData(mGetMaterialManager.getMaterial(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME
                , DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, 32, 32));
        getData();
    }

    /**
     * Any return value is ignored. After this call the grid changes only in onEvent.
     */
    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME
                , DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, 32, 32);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reload_tv:
                // Without a network only a toast is shown and no request is made, so the empty
                // layout stays on screen.
                if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                } else {
                    getData();
                }
                break;
        }
    }

    /**
     * Host activity callback. The template type decides where on the panel the chosen image goes
     * and which data manager keeps it.
     */
    @Override
    public void onConfirmBtnClick(int templateType) {
        saveChoose(templateType);
    }


    @Override
    public void onAddBtnClick(int position) {

    }

    /**
     * Reads the adapter's selected index. A negative index means nothing is picked and only
     * produces a toast. The image's file must already be loaded according to DptLoadImage, or the
     * method stops with a toast before starting any work. The decoding runs inside a task on the
     * shared executor.
     */
    public void saveChoose(final int templateType) {
        final int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        if (position >= 0) {
            final String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);
            if (!DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                return;
            }
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    final GifData gifData = new GifData();
                    // The speed and the bitmap list sit in one-element arrays so the anonymous
                    // Glide target can fill them while the captured variables stay final.
                    final int[] speed = {0};
                    final List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                    final List<Bitmap>[] bitmaps = new List[]{new ArrayList<Bitmap>()};
                    // Loads the already-downloaded local file as a GIF. The work continues only in
                    // onResourceReady.
                    Glide.with(CoolLED.getInstance())
                            .asGif()
                            .load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl))
                            .into(new SimpleTarget<GifDrawable>() {
                                @Override
                                public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                    try {
                                        // Reach the internal gif decoder via reflection to read every frame and the frame delay
                                        GifDrawable gifDrawable = resource;
                                        Drawable.ConstantState constantState = gifDrawable.getConstantState();
                                        Field frameLoaderField = constantState.getClass().getDeclaredField("frameLoader");
                                        frameLoaderField.setAccessible(true);
                                        Object frameLoader = frameLoaderField.get(constantState);
                                        Field gifDecoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
                                        gifDecoderField.setAccessible(true);
                                        StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderField.get(frameLoader);
                                        // Only the first frame's delay is kept and used as the
                                        // speed for the whole animation. Later frames with other
                                        // delays are not reflected.
                                        speed[0] = standardGifDecoder.getDelay(0);
                                        // Resetting the index first makes each
                                        // advance-then-getNextFrame pair read frames in order. A
                                        // GIF with 3 frames yields bitmaps for frames 0, 1 and 2.
                                        standardGifDecoder.resetFrameIndex();
                                        for (int i = 0; i < standardGifDecoder.getFrameCount(); i++) {
                                            standardGifDecoder.advance();
                                            bitmaps[0].add(standardGifDecoder.getNextFrame());
                                        }
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());
                                        for (Bitmap bitmap : bitmaps[0]) {
                                            CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                            // Each frame bitmap becomes its own list of draw
                                            // items, so listDrawItems has one entry per frame, in
                                            // frame order.
                                            listDrawItems.add(TextEmojiManager32128.getDrawItemsFromBitmap(bitmap));
                                        }
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                                        gifData.listDrawItems = listDrawItems;
                                        gifData.speed = speed[0];

                                        // Exactly one frame becomes a still graffiti program with
                                        // mode 1 and zero speed and stay time. More than one frame
                                        // becomes an animation. Zero frames match neither branch,
                                        // so nothing is stored and the activity stays open with no
                                        // toast.
                                        if (bitmaps[0].size() == 1) {
                                            DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                                            graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 0;
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = 0;
                                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                            // TYPE_THREE and TYPE_FIVE place the 32x32 block at
                                            // column 0. TYPE_FOUR and TYPE_SIX place it at
                                            // DEVICE_COLUMN-32, so its last column is the panel's
                                            // last column.
                                            if (templateType == Template32128Activity.TemplateItem.TYPE_THREE) {
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 32;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 32;
                                                Template32XThreeFourDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                                            } else if (templateType == Template32128Activity.TemplateItem.TYPE_FOUR) {
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                                // Worked example: if DEVICE_COLUMN were 128,
                                                // startColumn would be 96 and the block would cover
                                                // columns 96 to 127.
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN-32;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 32;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 32;
                                                Template32XThreeFourDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                                            } else if (templateType == Template32128Activity.TemplateItem.TYPE_FIVE) {
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 32;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 32;
                                                // Types five and six are stored in the FiveSix
                                                // manager, while three and four use the ThreeFour
                                                // manager. Any other template type stores nothing.
                                                Template32XFiveSixDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                                            } else if (templateType == Template32128Activity.TemplateItem.TYPE_SIX) {
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN-32;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 32;
                                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 32;
                                                Template32XFiveSixDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                                            }
                                            // Closes the host activity after any single-frame
                                            // result, including a template type that stored
                                            // nothing.
                                            getActivity().finish();
                                        } else if (bitmaps[0].size() > 1) {
                                            CLog.i(TAG, "onItemClick>>>" + position);
                                            DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                                            animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                                            animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                                            // The whole per-frame list is handed over as is, so
                                            // the animation plays frames in GIF order at
                                            // gifData.speed.
                                            animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                            animationCombineProgram.animationItem.animationProgramContent.speed = gifData.speed;
                                            if (templateType == Template32128Activity.TemplateItem.TYPE_THREE) {
                                                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                                animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                                                animationCombineProgram.animationItem.animationProgramContent.showWidth = 32;
                                                animationCombineProgram.animationItem.animationProgramContent.showHeight = 32;
                                                Template32XThreeFourDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                                            } else if (templateType == Template32128Activity.TemplateItem.TYPE_FOUR) {
                                                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                                // Same right-edge placement as the still case:
                                                // DEVICE_COLUMN-32 puts the block flush against the
                                                // panel's last column.
                                                animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN-32;
                                                animationCombineProgram.animationItem.animationProgramContent.showWidth = 32;
                                                animationCombineProgram.animationItem.animationProgramContent.showHeight = 32;
                                                Template32XThreeFourDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                                            } else if (templateType == Template32128Activity.TemplateItem.TYPE_FIVE) {
                                                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                                animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                                                animationCombineProgram.animationItem.animationProgramContent.showWidth = 32;
                                                animationCombineProgram.animationItem.animationProgramContent.showHeight = 32;
                                                Template32XFiveSixDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                                            } else if (templateType == Template32128Activity.TemplateItem.TYPE_SIX) {
                                                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                                animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN-32;
                                                animationCombineProgram.animationItem.animationProgramContent.showWidth = 32;
                                                animationCombineProgram.animationItem.animationProgramContent.showHeight = 32;
                                                Template32XFiveSixDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                                            }
                                            // Closes the host activity once the animation branch
                                            // is done, whether or not the template type matched.
                                            getActivity().finish();


                                        }
                                    } catch (final Exception e) {
                                        // Any failure in reflection, casting or frame conversion
                                        // is logged and told in a toast; the screen stays open.
                                        e.printStackTrace();
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                                    }
                                }
                            });
                }
            });
        } else {
            // Reached when the adapter reports no selection, so a confirm with nothing picked only
            // shows this toast.
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
        }
    }

    /**
     * Only records the selection. Building and saving the program waits for the confirm button.
     */
    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
    }

    /**
     * An empty adapter shows the loading view, not the empty layout. Only loadDataFailed shows the
     * empty layout with its reload control.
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
     * A usable item replaces the whole list rather than adding to it, because removeAll runs
     * first. Each image URL is checkUrl(mUrl) followed by the list entry; for a prefix P and entry
     * "a.gif" the adapter gets P + "a.gif". A null or empty item leaves the loading view showing.
     */
    private void loadData(DeviceConfigManager.MaterialItem materialItem) {
        if (materialItem != null && materialItem.list != null && materialItem.list.size() > 0) {
            mAdapter.removeAll();
            for (String material : materialItem.list) {
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + material;
                CLog.i(TAG, "imageUrl>>>" + imageUrl);
                mAdapter.addData(imageUrl);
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
        // The no-network toast appears even when the data just shown came from getMaterial's
        // returned item.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }


    /**
     * Runs on the main thread, so the view and adapter can be changed directly. Events for other
     * categories or languages are ignored, which lets several of these fragments share one bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.dorvevo.led1248.light.device.DeviceConfigManager.MaterialItemResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + event);
        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);
        // TextUtils.equals treats two nulls as equal, so a fragment created without arguments
        // reacts only to events that also lack these values.
        if (TextUtils.equals(event.language, mLanguageCode) && TextUtils.equals(event.materialCategoryUrl, mUrl)) {
            if (event.materialItem != null && event.materialItem.list != null && event.materialItem.list.size() > 0) {
                mAdapter.removeAll();
                // Uses the same URL building and full replacement as loadData, so a repeated event
                // shows the list once, not twice.
                for (String material : event.materialItem.list) {
                    String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + material;
                    CLog.i(TAG, "imageUrl>>>" + imageUrl);
                    mAdapter.addData(imageUrl);
                }
                CLog.i(TAG, "not empty>>>");
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
            } else {
                // loadDataFailed runs second and overrides whatever checkIsEmpty chose. An empty
                // or null result therefore always ends with the empty layout, even if older items
                // are still in the adapter.
                checkIsEmpty();
                loadDataFailed();
            }
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            }
        }
    }

    /**
     * Carries one saveChoose result: the draw items for each frame, in order, and the first
     * frame's delay used as speed.
     */
    public static class GifData {
        public int speed;
        public List<List<DrawView.DrawItem>> listDrawItems;
    }
}
