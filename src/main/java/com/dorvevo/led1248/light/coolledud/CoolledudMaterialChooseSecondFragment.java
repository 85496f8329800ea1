/*
 * Lists a grid of image materials for one category and language, and turns the chosen GIF into a
 * display program for the LED panel. The category list is shown from
 * GetMaterialManager.getMaterial when the view is created, and later replaced when a matching
 * MaterialItemResultEvent arrives on the event bus. Both saveChoose and sendData read every frame
 * of the chosen GIF through Glide's decoder, convert each frame to draw items, and build a still
 * program (one frame) or an animation program (several frames). saveChoose hands the program to
 * DataCoolledudManager and finishes the activity. sendData posts the program for sending and
 * relies on the ResponseEvent and Progress32Event handlers to report progress and close the
 * progress dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.CoolledudMaterialChooseSecondFragmentBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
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
 * The fragment is its own click listener for the send and reload buttons and its own adapter item
 * listener, which only moves the selection.
 */
public class CoolledudMaterialChooseSecondFragment extends BaseFragment implements View.OnClickListener, CoolledudMaterialAdapter.OnItemClickListener {
    private static final String TAG = "CoolledudMaterialChooseSecondFragment";
    /**
     * View binding from onCreateView; it must exist before onViewCreated and the event handlers
     * touch rv, loadingView or emptyLayout.
     */
    CoolledudMaterialChooseSecondFragmentBinding mBinding;
    private static final String URL_KEY = "URL_KEY";
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";

    /**
     * Holds the full image URLs shown in the grid plus the selected index that saveChoose and
     * sendData read.
     */
    CoolledudMaterialAdapter mAdapter;
    BaseActivity mMainActivity;
    /**
     * Category URL and language code come from the arguments and serve both as request parameters
     * and as the filter that decides which MaterialItemResultEvent belongs to this page.
     */
    String mUrl;
    String mLanguageCode;
    /**
     * Created in onViewCreated, so getData must not be called before the view exists.
     */
    GetMaterialManager mGetMaterialManager;
    /**
     * Set only for response code 8 and cleared by the delayed runnable in the ResponseEvent
     * handler.
     */
    NoticeDialog mNoticeDialog;

    /**
     * Registering here and unregistering in onDetach keeps event delivery tied to attachment, so
     * the handlers below can fire while the fragment is attached even if its view is hidden; they
     * check isVisible before acting.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        mMainActivity = (BaseActivity) getActivity();
    }

    /**
     * Unregisters from the event bus before the activity reference is cleared, so no handler runs
     * after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mMainActivity = null;
    }

    public CoolledudMaterialChooseSecondFragment() {
    }

    /**
     * Stores the URL and language in the arguments bundle, which Android keeps when it recreates
     * the fragment, so onCreate can read them back.
     */
    public static Fragment newInstance(String url, String langeuageCode) {
        Fragment fragment = new CoolledudMaterialChooseSecondFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(LANGUAGE_KEY, langeuageCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each value is read only if its key is present; with no arguments both fields stay null and
     * are passed on as null to the material requests and the event filter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(URL_KEY)) {
            mUrl = getArguments().getString(URL_KEY);
        }
        if (getArguments() != null && getArguments().containsKey(LANGUAGE_KEY)) {
            mLanguageCode = getArguments().getString(LANGUAGE_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CoolledudMaterialChooseSecondFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Order matters: the adapter must be built before checkIsEmpty and loadData use it, and
     * mGetMaterialManager before getData calls it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two vertical columns; the decoration gets the same column count plus two spacing
        // dimensions from the app resources.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(gridLayoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(2, CoolLED.getInstance().dimen(R.dimen.dp_x12), CoolLED.getInstance().dimen(R.dimen.dp_x22)));
        mAdapter = new CoolledudMaterialAdapter();
        // The adapter is told the panel size in columns and rows.
        mAdapter.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);
        // The adapter is still empty here, so this shows the loading view until loadData or an
        // event fills the list.
        checkIsEmpty();
        mGetMaterialManager = new GetMaterialManager();
        // The item returned at once is shown first; getData then asks for the list again, and the
        // only path shown here that refreshes the grid afterward is the MaterialItemResultEvent
        // handler.
        DeviceConfigManager.MaterialItem item = mGetMaterialManager.getMaterial(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
        loadData(item);
        // Also called from the reload button, with the same category, language and device
        // parameters.
        getData();
    }

    /**
     * Returns nothing; the outcome is picked up by onEvent(MaterialItemResultEvent), which ignores
     * results for another URL or language.
     */
    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
    }

    /**
     * Unlike sendData, this needs no connected device: it builds the program and stores it in
     * DataCoolledudManager, then finishes the host activity.
     */
    public void saveChoose() {
        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + (position));
        // A negative selected index means nothing is chosen and leads to the "please choose
        // material" toast.
        if (position >= 0) {
            String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);
            // Glide later loads the file from DptLoadImage.getFile, so only an image that passes
            // isLoadSuccess goes on; otherwise the "not load finished" toast is shown.
            if (DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
                        // Decoding and conversion are submitted to the app's executor instead of
                        // running in the click handler.
                        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                            @Override
                            public void run() {
                                GifData gifData = new GifData();
                                // Single-element arrays let the anonymous Glide callback write
                                // these values, since Java only lets inner classes capture
                                // effectively final locals.
                                int[] speed = new int[]{0};
                                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                                // One bitmap per decoded frame; its size picks the program type
                                // below.
                                List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};
                                Glide.with(CoolLED.getInstance())
                                        .asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(new SimpleTarget<GifDrawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                                try {
                                                    // Reach Glide's internal GIF decoder to read every frame
                                                    Drawable.ConstantState d = resource.getConstantState();
                                                    // The constant state's runtime class is inspected
                                                    // rather than a declared type, because the wanted
                                                    // fields are private.
                                                    Class clas = d.getClass();
                                                    // The field names "frameLoader" and "gifDecoder" are
                                                    // looked up by reflection. If they differ, the
                                                    // exception is caught below, a toast is shown, and no
                                                    // program is produced.
                                                    Field frameLoaderField = clas.getDeclaredField("frameLoader");
                                                    frameLoaderField.setAccessible(true);
                                                    // setAccessible must be called before get, or
                                                    // reading the private field throws
                                                    // IllegalAccessException, which the catch block
                                                    // turns into a toast.
                                                    Object frameLoader = frameLoaderField.get(d);
                                                    Class frameLoaderClass = frameLoader.getClass();
                                                    Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                                                    gifDecoderField.setAccessible(true);
                                                    // The cast assumes the decoder is a
                                                    // StandardGifDecoder; any other type throws
                                                    // ClassCastException and ends in the catch block.
                                                    StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderField.get(frameLoader);
                                                    // The delay of the first frame is used as the speed
                                                    // of the whole animation, even if later frames have
                                                    // other delays.
                                                    speed[0] = standardGifDecoder.getDelay(0);
                                                    // Resetting first means the first advance moves to
                                                    // frame 0, so the loop reads frames 0 to count-1 in
                                                    // order; for a 3-frame GIF that gives bitmaps[0]
                                                    // with 3 entries.
                                                    standardGifDecoder.resetFrameIndex();
                                                    // getFrameCount is called on each pass, and each
                                                    // pass advances once and takes exactly one frame.
                                                    for (int j = 0; j < standardGifDecoder.getFrameCount(); j++) {
                                                        standardGifDecoder.advance();
                                                        bitmaps[0].add(standardGifDecoder.getNextFrame());
                                                    }
                                                    CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());
                                                    // Each bitmap becomes one list of draw items, so
                                                    // listDrawItems has one entry per frame at the same
                                                    // index.
                                                    for (Bitmap bitmap : bitmaps[0]) {
                                                        CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                                        listDrawItems.add(TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(bitmap));
                                                    }
                                                    CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                                                    gifData.listDrawItems = listDrawItems;
                                                    gifData.speed = speed[0];
                                                    // One frame gives a still (graffiti) program, more
                                                    // than one an animation; with zero frames neither
                                                    // branch runs, so no program is stored and the
                                                    // activity stays open.
                                                    if (bitmaps[0].size() == 1) {
                                                        // programType 1 is paired with a graffiti combine
                                                        // program and programType 2 with an animation
                                                        // combine program; the two are built the same way in
                                                        // sendData.
                                                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                                                        program.programType = 1;
                                                        program.combinePrograms = new ArrayList<>();
                                                        DeviceManager.CoolleduGraffitiCombineProgram combineProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                                                        combineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                                                        combineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                                                        combineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                                        combineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                                        combineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                                        combineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                                        // The still image covers the whole panel from row 0,
                                                        // column 0 with mode 1, speed 0 and stayTime 2, the
                                                        // same values sendData uses.
                                                        combineProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                                        combineProgram.graffitiItem.graffitiProgramContent.speed = 0;
                                                        combineProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                                                        // Only frame 0 is used, which is the only frame in
                                                        // this branch.
                                                        combineProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                                        program.combinePrograms.add(combineProgram);
                                                        // The program is handed over through the
                                                        // DataCoolledudManager singleton before the activity
                                                        // finishes, so whoever reads it after the finish
                                                        // finds it set.
                                                        DataCoolledudManager.getInstance().setResultProgram(program);
                                                        getActivity().finish();
                                                    } else if (bitmaps[0].size() > 1) {
                                                        CLog.i(TAG, "onItemClick>>>" + (position));
                                                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                                                        program.programType = 2;
                                                        program.combinePrograms = new ArrayList<>();
                                                        DeviceManager.CoolleduAnimationCombineProgram combineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                                                        combineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                                                        combineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                                                        combineProgram.animationItem.animationProgramContent.startRow = 0;
                                                        combineProgram.animationItem.animationProgramContent.startColumn = 0;
                                                        combineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                                        combineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                                        combineProgram.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                                        // Speed carries over the raw value from getDelay(0)
                                                        // with no scaling.
                                                        combineProgram.animationItem.animationProgramContent.speed = gifData.speed;
                                                        program.combinePrograms.add(combineProgram);
                                                        DataCoolledudManager.getInstance().setResultProgram(program);
                                                        getActivity().finish();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                                                }
                                            }
                                        });
                            }
                        });
            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
            }
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
        }
    }

    /**
     * Needs a connected device; it shows a progress dialog, builds the same program as saveChoose
     * and posts it in a one-element list as a CoolleduProgramDataEvent.
     */
    private void sendData() {
        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + (position));
        if (position >= 0) {
            String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);
            if (DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
                        // The connection is checked before any decoding, so a disconnected device
                        // only gets a toast and no background work starts.
                        if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                            showProgressDialog(null, null, false, false);
                        } else {
                            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                            return;
                        }
                        // From here the progress dialog stays open until the ResponseEvent
                        // handler's delayed runnable, or the failure branches below, dismiss it.
                        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                            @Override
                            public void run() {
                                GifData gifData = new GifData();
                                int[] speed = new int[]{0};
                                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                                List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};
                                Glide.with(CoolLED.getInstance())
                                        .asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(new SimpleTarget<GifDrawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                                try {
                                                    // Reach Glide's internal GIF decoder to read every frame
                                                    Drawable.ConstantState d = resource.getConstantState();
                                                    Class clas = d.getClass();
                                                    // Same private-field route as in saveChoose; a
                                                    // failure here goes to the catch block, which
                                                    // dismisses the dialog and calls sendFailed instead
                                                    // of showing a toast.
                                                    Field frameLoaderField = clas.getDeclaredField("frameLoader");
                                                    frameLoaderField.setAccessible(true);
                                                    Object frameLoader = frameLoaderField.get(d);
                                                    Class frameLoaderClass = frameLoader.getClass();
                                                    Field gifDecoderField = frameLoaderClass.getDeclaredField("gifDecoder");
                                                    gifDecoderField.setAccessible(true);
                                                    StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderField.get(frameLoader);
                                                    speed[0] = standardGifDecoder.getDelay(0);
                                                    standardGifDecoder.resetFrameIndex();
                                                    for (int j = 0; j < standardGifDecoder.getFrameCount(); j++) {
                                                        standardGifDecoder.advance();
                                                        bitmaps[0].add(standardGifDecoder.getNextFrame());
                                                    }
                                                    CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());
                                                    for (Bitmap bitmap : bitmaps[0]) {
                                                        CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                                        listDrawItems.add(TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(bitmap));
                                                    }
                                                    CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                                                    gifData.listDrawItems = listDrawItems;
                                                    gifData.speed = speed[0];
                                                    // Branches match saveChoose, but each result is
                                                    // wrapped in a list and posted instead of stored.
                                                    if (bitmaps[0].size() == 1) {
                                                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                                                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                                                        program.programType = 1;
                                                        program.combinePrograms = new ArrayList<>();
                                                        DeviceManager.CoolleduGraffitiCombineProgram combineProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                                                        combineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                                                        combineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                                                        combineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                                        combineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                                        combineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                                        combineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                                        combineProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                                        combineProgram.graffitiItem.graffitiProgramContent.speed = 0;
                                                        combineProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                                                        combineProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                                        program.combinePrograms.add(combineProgram);
                                                        programs.add(program);
                                                        // The send result and progress come back through
                                                        // ResponseEvent and Progress32Event, which update
                                                        // this fragment only while it is visible.
                                                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                                                    } else if (bitmaps[0].size() > 1) {
                                                        CLog.i(TAG, "onItemClick>>>" + (position));
                                                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                                                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                                                        program.programType = 2;
                                                        program.combinePrograms = new ArrayList<>();
                                                        DeviceManager.CoolleduAnimationCombineProgram combineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                                                        combineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                                                        combineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                                                        combineProgram.animationItem.animationProgramContent.startRow = 0;
                                                        combineProgram.animationItem.animationProgramContent.startColumn = 0;
                                                        combineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                                        combineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                                        combineProgram.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                                        combineProgram.animationItem.animationProgramContent.speed = gifData.speed;
                                                        program.combinePrograms.add(combineProgram);
                                                        programs.add(program);
                                                        // The animation program carries every frame's draw
                                                        // items with the first frame's delay as speed.
                                                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                                                    } else {
                                                        dismissProgressDialog();
                                                        sendFailed();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                                    dismissProgressDialog();
                                                    sendFailed();
                                                }
                                            }
                                        });
                            }
                        });
            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
            }
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
        }
    }

    /**
     * Dispatches on view id: the send button calls sendData, the reload label requests the list
     * again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn:
                sendData();
                break;
            case R.id.reload_tv:
                // Without a network the request is not made and only a toast is shown.
                if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                } else {
                    getData();
                }
                break;
        }
    }

    /**
     * Only records the selection; nothing is sent or saved until the send button or saveChoose is
     * used.
     */
    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
    }

    /**
     * An empty list shows the loading view rather than the empty layout; the empty layout is shown
     * only by loadDataFailed.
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
     * Hides both the grid and the loading view, so the empty layout with the reload label is what
     * the user sees.
     */
    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Used once, for the result of getMaterial: a non-empty list replaces the adapter contents,
     * while a null or empty item keeps the loading view up and waits for the event.
     */
    private void loadData(DeviceConfigManager.MaterialItem item) {
        if (item != null && item.list != null && item.list.size() > 0) {
            mAdapter.removeAll();
            for (String string : item.list) {
                // Each entry is appended to the value checkUrl returns for the category URL,
                // giving the full URL stored in the adapter.
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + string;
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
        // The network check runs after the list is shown, so a list returned by getMaterial still
        // appears when offline, just with a warning toast.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    /**
     * Runs on the main thread, so the adapter and views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialItemResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + (event));
        CLog.i(TAG, "mLanguageCode>>>" + (mLanguageCode));
        CLog.i(TAG, "mUrl>>>" + (mUrl));
        // Both language and category URL must match, so another page of this fragment registered
        // at the same time ignores the result. TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(event.language, mLanguageCode) && TextUtils.equals(event.materialCategoryUrl, mUrl)) {
            if (event.materialItem != null && event.materialItem.list != null && event.materialItem.list.size() > 0) {
                mAdapter.removeAll();
                for (String string : event.materialItem.list) {
                    String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + string;
                    CLog.i(TAG, "imageUrl>>>" + imageUrl);
                    mAdapter.addData(imageUrl);
                }
                CLog.i(TAG, "not empty>>>");
                mAdapter.notifyDataSetChanged();
                // After filling the adapter this makes the grid visible and hides the loading
                // view.
                checkIsEmpty();
            } else {
                // checkIsEmpty runs first and loadDataFailed last, so the failure layout is the
                // final state even when the adapter already held items.
                checkIsEmpty();
                loadDataFailed();
            }
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            }
        }
    }

    /**
     * Handles the send result while visible; codes other than 1, 2, 3 and 8 change no state
     * directly but still schedule the dialog cleanup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        if (isVisible()) {
            // Codes 1 and 2 both report a failed send, and 2 also shows the not-connected toast; 3
            // reports success.
            if (event.response == 1) {
                sendFailed();
            } else if (event.response == 2) {
                sendFailed();
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == 3) {
                sendSuccess();
            } else if (event.response == 8) {
                // Code 8 opens a notice dialog that the delayed runnable closes again after 1500
                // ms.
                mNoticeDialog = NoticeDialog.showDialog(getContext(), R.string.device_connected_but_closed, false, true);
            }
            // For every response while visible, after 1500 ms the notice dialog (if any) is
            // dismissed and cleared and the progress dialog is closed, so the result stays on
            // screen briefly.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mNoticeDialog != null) {
                        if (mNoticeDialog.isShowing()) {
                            mNoticeDialog.dismiss();
                        }
                        mNoticeDialog = null;
                    }
                    dismissProgressDialog();
                }
            }, 1500);
        }
    }

    /**
     * Updates the progress dialog while visible, with the program number formatted into the
     * progress string and progressTwo as the second value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        if (isVisible()) {
            sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
        }
    }

    /**
     * Holder for one decoded GIF: a draw-item list per frame and the first frame's delay as speed.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;
        public int speed;
    }
}
