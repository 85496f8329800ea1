/*
 * Shows a two-column grid of material images for one category URL and language, and turns the
 * chosen image into a program for the LED panel. The list comes first from GetMaterialManager's
 * local copy, then from a request whose result arrives later as a MaterialItemResultEvent. To
 * build a program, the cached GIF is decoded through reflection on Glide's GifDrawable, and each
 * frame becomes a list of draw items. One frame yields a graffiti program and several yield an
 * animation program. sendData posts the program on the event bus and then handles progress and
 * response events, while saveChoose stores it and finishes the host activity.
 */
package com.dorvevo.led1248.light.coolledu;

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
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.CoolleduMaterialChooseSecondFragmentBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.device.GetMaterialManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDU;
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
 * Serves as the click listener for the send and reload views and as the grid's item listener, so
 * the current selection lives only in the adapter.
 */
public class CoolleduMaterialChooseSecondFragment extends BaseFragment implements View.OnClickListener, CoolleduMaterialAdapter.OnItemClickListener {

    private static final String TAG = CoolleduMaterialSecondFragment.class.getSimpleName();
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String URL_KEY = "URL_KEY";
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";

    /**
     * Set in onCreateView; every method that touches views assumes the view has already been
     * created.
     */
    CoolleduMaterialChooseSecondFragmentBinding mBinding;
    /**
     * Category URL, used in three ways: to request the list, as the prefix for each item's image
     * URL, and to filter result events meant for this instance.
     */
    String mUrl;
    String mLanguageCode;
    GetMaterialManager mGetMaterialManager;
    CoolleduMaterialAdapter mAdapter;
    /**
     * Set only for response code 8, and cleared by the delayed runnable in the response handler.
     */
    NoticeDialog mNoticeDialog;
    /**
     * Holds the host activity between onAttach and onDetach; the cast throws if the host is not a
     * BaseActivity.
     */
    BaseActivity mMainActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering on attach lets the main-thread event handlers below receive results for as
        // long as the fragment is attached.
        EventAgent.register(this);
        mMainActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering here means the event bus stops delivering to this fragment once it has
        // left its activity.
        EventAgent.unregister(this);
        mMainActivity = null;
    }

    /**
     * Arguments go into a Bundle rather than fields so they survive when the framework re-creates
     * the fragment through its no-argument constructor.
     */
    public static Fragment newInstance(String url, String languageCode) {
        Fragment fragment = new CoolleduMaterialChooseSecondFragment();

        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(LANGUAGE_KEY, languageCode);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a key is missing, the field stays null, and that null is then passed to the material
        // requests and compared in the result filter.
        if (getArguments() != null && getArguments().containsKey(URL_KEY)) {
            mUrl = getArguments().getString(URL_KEY);
        }
        if (getArguments() != null && getArguments().containsKey(LANGUAGE_KEY)) {
            mLanguageCode = getArguments().getString(LANGUAGE_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = CoolleduMaterialChooseSecondFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses a vertical grid of two columns, and the spacing decoration is given the same span
        // count so the gaps line up with the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(gridLayoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(2, CoolLED.getInstance().dimen(R.dimen.dp_x12), CoolLED.getInstance().dimen(R.dimen.dp_x22)));

        mAdapter = new CoolleduMaterialAdapter();
        // Passes the device's column and row counts to the adapter before it holds any data.
        mAdapter.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);

        // The adapter was only just created and is empty, so this call shows the loading view
        // until data arrives.
        checkIsEmpty();

        mGetMaterialManager = new GetMaterialManager();
        // The locally held list is shown at once. The getData call below then asks for a fresh
        // list, which replaces this one when its event arrives. A null result leaves the loading
        // view up.
        DeviceConfigManager.MaterialItem localMaterialListData = mGetMaterialManager.getMaterial(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
        loadData(localMaterialListData);

        getData();
    }

    /**
     * Returns nothing. Its answer comes back only through the MaterialItemResultEvent handler,
     * which also serves the reload button.
     */
    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
    }

    /**
     * Holds one list of draw items per decoded frame, in frame order, along with the first frame's
     * delay, which is used as the animation speed.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;
        public int speed;
    }

    public void saveChoose() {
        // A negative index means nothing is selected, so the else branch only shows a toast.
        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        if (position >= 0) {
            final String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);

            // The image must already be in the local cache, because the GIF is later read back
            // from DptLoadImage.getFile instead of the network.
            if (!DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                return;
            }

            // The work is submitted to the application's shared executor, so the rest of
            // saveChoose returns at once.
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {

                    GifData gifData = new GifData();
                    // Single-element arrays let the anonymous target write results into variables
                    // that it captures as final.
                    final int[] speed = {0};
                    final List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                    final List<Bitmap>[] bitmaps = new List[]{new ArrayList()};

                    Glide.with(CoolLED.getInstance()).asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            try {
                                // 用于获取Gif的Bitmap
                                final Drawable.ConstantState gifState = resource.getConstantState();
                                // 成员名是固定的frameLoader
                                final Field stateField = gifState.getClass().getDeclaredField("frameLoader");

                                // The field is private, so access has to be opened before the
                                // frame loader can be read. That loader in turn holds the decoder
                                // that yields each frame.
                                stateField.setAccessible(true);
                                final Object frameLoader = stateField.get(gifState);

                                final Field decoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
                                decoderField.setAccessible(true);

                                // If the field holds another decoder type, this cast throws, and
                                // the catch below handles it.
                                final StandardGifDecoder decoder = (StandardGifDecoder) decoderField.get(frameLoader);

                                // 速度，取第一帧的延时
                                speed[0] = decoder.getDelay(0);

                                // 代表这个gif的图片数量
                                decoder.resetFrameIndex();
                                // resetFrameIndex moves the decoder to just before frame 0, and
                                // each advance moves it forward by one before getNextFrame
                                // renders. For a GIF with 3 frames, the loop reads frames 0, 1 and
                                // 2.
                                for (int i = 0; i < decoder.getFrameCount(); i++) {
                                    // 下一帧
                                    decoder.advance();
                                    bitmaps[0].add(decoder.getNextFrame());
                                }

                                CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());

                                for (Bitmap bitmap : bitmaps[0]) {
                                    CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                    // Each bitmap becomes one list of draw items, so the index in
                                    // listDrawItems matches the frame index.
                                    listDrawItems.add(TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(bitmap));
                                }

                                CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                                gifData.listDrawItems = listDrawItems;
                                gifData.speed = speed[0];

                                // The number of frames decides the program type: 1 frame gives
                                // type 1 (graffiti) and more than 1 gives type 2 (animation). With
                                // 0 frames neither branch runs and no program is built.
                                if (bitmaps[0].size() == 1) {

                                    DeviceManager.CoolleduProgram coolleduProgram = new DeviceManager.CoolleduProgram();
                                    coolleduProgram.programType = 1;
                                    coolleduProgram.combinePrograms = new ArrayList<>();
                                    DeviceManager.CoolleduGraffitiCombineProgram item = new DeviceManager.CoolleduGraffitiCombineProgram();
                                    item.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                                    item.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                                    // The still image covers the whole panel from the top-left
                                    // corner, at DEVICE_COLUMN by DEVICE_ROW.
                                    item.graffitiItem.graffitiProgramContent.startRow = 0;
                                    item.graffitiItem.graffitiProgramContent.startColumn = 0;
                                    item.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                    item.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                    // A still image uses fixed values for mode, speed and stay
                                    // time instead of the GIF's timing.
                                    item.graffitiItem.graffitiProgramContent.mode = 1;
                                    item.graffitiItem.graffitiProgramContent.speed = 0;
                                    item.graffitiItem.graffitiProgramContent.stayTime = 2;
                                    // Only the first frame's draw items are used, since this
                                    // branch is reached only when there is exactly one frame.
                                    item.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                    coolleduProgram.combinePrograms.add(item);

                                    // The program is stored in the DataCoolleduManager singleton
                                    // before the host activity is finished.
                                    DataCoolleduManager.getInstance().setResultProgram(coolleduProgram);
                                    getActivity().finish();
                                } else if (bitmaps[0].size() > 1) {
                                    CLog.i(TAG, "onItemClick>>>" + position);

                                    DeviceManager.CoolleduProgram coolleduProgram = new DeviceManager.CoolleduProgram();
                                    coolleduProgram.programType = 2;
                                    coolleduProgram.combinePrograms = new ArrayList<>();
                                    DeviceManager.CoolleduAnimationCombineProgram item = new DeviceManager.CoolleduAnimationCombineProgram();
                                    item.animationItem = new DeviceManager.CoolleduAnimationItem();
                                    item.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                                    item.animationItem.animationProgramContent.startRow = 0;
                                    item.animationItem.animationProgramContent.startColumn = 0;
                                    item.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                    item.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                    // Every frame is passed in, and speed takes the first frame's
                                    // delay. For example, a GIF whose first delay is 100 gets a
                                    // speed of 100 even if its later frames have other delays.
                                    item.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                    item.animationItem.animationProgramContent.speed = gifData.speed;
                                    coolleduProgram.combinePrograms.add(item);

                                    DataCoolleduManager.getInstance().setResultProgram(coolleduProgram);
                                    getActivity().finish();
                                }

                            } catch (Exception e) {
                                // In saveChoose a failure is only printed and logged: there is no
                                // toast, and the activity stays open.
                                e.printStackTrace();
                                CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                            }
                        }
                    });

                }
            });


        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
        }
    }

    /**
     * Runs three checks in order (a selection exists, the image is cached, a device is connected),
     * and each failed check shows its own toast before any background work starts.
     */
    private void sendData() {

        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        if (position >= 0) {
            final String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);

            if (!DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                return;
            }


            if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                // The progress dialog opens before the background work. It is closed by the
                // delayed runnable in the response handler, or by the catch below.
                showProgressDialog(null, null, false, false);

                CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                    @Override
                    public void run() {

                        CoolleduMaterialSecondFragment.GifData gifData = new CoolleduMaterialSecondFragment.GifData();
                        final int[] speed = {0};
                        final List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                        final List<Bitmap>[] bitmaps = new List[]{new ArrayList()};

                        Glide.with(CoolLED.getInstance()).asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                try {
                                    // 用于获取Gif的Bitmap
                                    final Drawable.ConstantState gifState = resource.getConstantState();
                                    // 成员名是固定的frameLoader
                                    final Field stateField = gifState.getClass().getDeclaredField("frameLoader");

                                    // Same reflective path as in saveChoose: the decoder sits
                                    // behind the private "frameLoader" and "gifDecoder" fields. A
                                    // missing field ends in the catch below, which reports a failed send.
                                    stateField.setAccessible(true);
                                    final Object frameLoader = stateField.get(gifState);

                                    final Field decoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
                                    decoderField.setAccessible(true);

                                    final StandardGifDecoder decoder = (StandardGifDecoder) decoderField.get(frameLoader);

                                    // 速度
                                    speed[0] = decoder.getDelay(0);

                                    // 代表这个gif的图片数量
                                    decoder.resetFrameIndex();
                                    for (int i = 0; i < decoder.getFrameCount(); i++) {
                                        // 下一帧
                                        decoder.advance();
                                        bitmaps[0].add(decoder.getNextFrame());
                                    }

                                    CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());

                                    for (Bitmap bitmap : bitmaps[0]) {
                                        CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                        listDrawItems.add(TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(bitmap));
                                    }

                                    CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                                    gifData.listDrawItems = listDrawItems;
                                    gifData.speed = speed[0];

                                    if (bitmaps[0].size() == 1) {

                                        // The event carries a list of programs, so even a single
                                        // program is wrapped in one.
                                        List<DeviceManager.CoolleduProgram> coolleduPrograms = new ArrayList<>();

                                        DeviceManager.CoolleduProgram coolleduProgram = new DeviceManager.CoolleduProgram();
                                        coolleduProgram.programType = 1;
                                        coolleduProgram.combinePrograms = new ArrayList<>();
                                        DeviceManager.CoolleduGraffitiCombineProgram item = new DeviceManager.CoolleduGraffitiCombineProgram();
                                        item.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                                        item.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                                        item.graffitiItem.graffitiProgramContent.startRow = 0;
                                        item.graffitiItem.graffitiProgramContent.startColumn = 0;
                                        item.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                        item.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                        item.graffitiItem.graffitiProgramContent.mode = 1;
                                        item.graffitiItem.graffitiProgramContent.speed = 0;
                                        item.graffitiItem.graffitiProgramContent.stayTime = 2;
                                        item.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                        coolleduProgram.combinePrograms.add(item);

                                        coolleduPrograms.add(coolleduProgram);

                                        // The program goes to whichever subscriber handles
                                        // CoolleduProgramDataEvent. Progress and the final result
                                        // come back as the Progress32Event and ResponseEvent
                                        // handled below.
                                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(coolleduPrograms));

                                    } else if (bitmaps[0].size() > 1) {
                                        CLog.i(TAG, "onItemClick>>>" + position);

                                        List<DeviceManager.CoolleduProgram> coolleduPrograms = new ArrayList<>();

                                        DeviceManager.CoolleduProgram coolleduProgram = new DeviceManager.CoolleduProgram();
                                        coolleduProgram.programType = 2;
                                        coolleduProgram.combinePrograms = new ArrayList<>();
                                        DeviceManager.CoolleduAnimationCombineProgram item = new DeviceManager.CoolleduAnimationCombineProgram();
                                        item.animationItem = new DeviceManager.CoolleduAnimationItem();
                                        item.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                                        item.animationItem.animationProgramContent.startRow = 0;
                                        item.animationItem.animationProgramContent.startColumn = 0;
                                        item.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                        item.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                        item.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                        item.animationItem.animationProgramContent.speed = gifData.speed;
                                        coolleduProgram.combinePrograms.add(item);

                                        coolleduPrograms.add(coolleduProgram);

                                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(coolleduPrograms));
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                    // On failure, sendFailed runs at once, and the progress dialog
                                    // is closed after the same 1500 ms delay that the response
                                    // handler uses.
                                    sendFailed();
                                    mBinding.getRoot().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgressDialog();
                                        }
                                    }, 1500);
                                }
                            }
                        });

                    }
                });

            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }

        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
        }

    }

    @Override
    public void onClick(View v) {
        // The reload view and the send button both share this handler.
        switch (v.getId()) {
            case R.id.reload_tv:
                // Without a network, reload shows a toast and makes no request, so the current
                // list stays as it is.
                if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                    return;
                }
                getData();
                break;
            case R.id.send_btn:
                sendData();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Only the index is stored. sendData and saveChoose read it back through getSelectedIndex
        // when they run.
        mAdapter.setSelectedIndex(position);
    }

    /**
     * Never shows the empty layout: an empty adapter means "still loading". Only loadDataFailed
     * shows the empty state.
     */
    private void checkIsEmpty() {
        if (mAdapter.isEmpty()) {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.VISIBLE);
        } else {
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.GONE);
        }
    }

    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
        mBinding.loadingView.setVisibility(View.GONE);
    }

    private void loadData(DeviceConfigManager.MaterialItem materialItem) {
        // A null result, a null list or an empty list all leave the loading view up, and the
        // adapter keeps whatever it already held.
        if (materialItem != null && materialItem.list != null && materialItem.list.size() > 0) {
            mAdapter.removeAll();
            for (String s : materialItem.list) {
                // Each entry is appended to checkUrl(mUrl). For example, an entry "a.gif" becomes
                // checkUrl(mUrl) followed by "a.gif".
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + s;
                CLog.i(TAG, "imageUrl>>>" + imageUrl);
                mAdapter.addData(imageUrl);
            }
            CLog.i(TAG, "not empty>>>");
            // The adapter is refreshed once, after every item has been added, rather than once per
            // item.
            mAdapter.notifyDataSetChanged();

            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.VISIBLE);
        }

        // The network toast is shown whether or not local data was found.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceConfigManager.MaterialItemResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + event);
        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);
        // Every registered instance receives each result event. Only the instance whose language
        // code and category URL both match acts on it.
        if (TextUtils.equals(event.language, mLanguageCode) && TextUtils.equals(event.materialCategoryUrl, mUrl)) {
            if (event.materialItem != null && event.materialItem.list != null && event.materialItem.list.size() > 0) {
                // A successful result replaces the list loaded earlier from local data instead of
                // adding to it.
                mAdapter.removeAll();
                for (String s : event.materialItem.list) {
                    String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + s;
                    CLog.i(TAG, "imageUrl>>>" + imageUrl);
                    mAdapter.addData(imageUrl);
                }
                CLog.i(TAG, "not empty>>>");
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
            } else {
                // loadDataFailed runs after checkIsEmpty and overrides it. A failed refresh
                // therefore ends on the empty layout even if the adapter still holds items loaded
                // from local data.
                checkIsEmpty();
                loadDataFailed();
            }

            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.ResponseEvent event) {
        // Every instance gets these events, so only the visible fragment reacts to them.
        if (isVisible()) {
            // Codes 1 and 2 mark a failed send, and code 2 also shows the not-connected toast.
            // Code 3 marks success. Code 8 opens a notice dialog, and any other code changes no
            // state.
            if (event.response == 1) {
                sendFailed();
            } else if (event.response == 2) {
                sendFailed();
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == 3) {
                sendSuccess();
            } else if (event.response == 8) {
                mNoticeDialog = NoticeDialog.showDialog(getContext(), R.string.device_connected_but_closed, false, true);
            }

            // Whatever the code, the notice dialog and the progress dialog are both closed 1500 ms
            // later, and the dialog field is cleared so a later response starts fresh.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.Progress32Event event) {
        if (isVisible()) {
            // The program number is formatted into the progress text, and progressTwo is passed to
            // sending as the second value.
            sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
        }
    }

}
