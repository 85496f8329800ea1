/*
 * Shows a two-column grid of material images for one category URL and language, and sends the
 * chosen image to the connected LED device as a program. On view creation it fills the grid from
 * GetMaterialManager.getMaterial, then calls getMaterialItem; later lists come in through the
 * MaterialItemResultEvent handler. The send button decodes the selected GIF on the executor. It
 * turns the frames into draw items and posts one CoolleduProgramDataEvent. A progress dialog
 * opened before the send is closed by the ResponseEvent handler, or on the spot when decoding
 * fails or yields no frames. EventAgent registration spans onAttach to onDetach, so the handlers
 * receive events only in that window.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.CoolleduMaterialSecondFragmentBinding;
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
 * Acts as both the click listener for the send and reload views and the adapter's item-click
 * listener, so selection and sending share the adapter's selected index.
 */
public class CoolleduMaterialSecondFragment extends BaseFragment implements View.OnClickListener, CoolleduMaterialAdapter.OnItemClickListener {
    private static final String TAG = CoolleduMaterialSecondFragment.class.getSimpleName();

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constants or
     * the fields stay null.
     */
    private static final String URL_KEY = "URL_KEY";
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";

    CoolleduMaterialAdapter mAdapter;
    CoolleduMaterialSecondFragmentBinding mBinding;
    NoticeDialog mNoticeDialog;

    /**
     * Created in onViewCreated, so getData must not run before the view exists.
     */
    GetMaterialManager mGetMaterialManager;
    /**
     * Category URL and language code from the arguments, or null if absent; they drive the
     * material requests and filter incoming result events.
     */
    String mUrl;
    String mLanguageCode;

    public CoolleduMaterialSecondFragment() {

    }

    /**
     * Registering here and unregistering in onDetach keeps the subscriber methods below live only
     * while the fragment is attached.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        CLog.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        CLog.i(TAG, "onDetach");
    }

    /**
     * Creates the fragment with its URL and language in the arguments bundle, which survive
     * fragment re-creation, unlike constructor parameters.
     */
    public static Fragment newInstance(String url, String language) {
        Fragment fragment = new CoolleduMaterialSecondFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(LANGUAGE_KEY, language);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each key is read only when present, so a missing argument leaves its field null rather than
     * overwriting it.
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
        mBinding = CoolleduMaterialSecondFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Sets up the grid and listeners first, then shows the list from getMaterial, then calls
     * getData; that order means the adapter exists before loadData or any result event fills it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns; the decoration is given the same column count so its spacing lines up with
        // the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(2,
                CoolLED.getInstance().dimen(R.dimen.dp_x12),
                CoolLED.getInstance().dimen(R.dimen.dp_x22)));
        mAdapter = new CoolleduMaterialAdapter();
        // The adapter gets the device's column and row counts, the same values the send path uses
        // as the program's show width and height.
        mAdapter.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);
        // The adapter is still empty here, so this shows the loading view until some data arrives.
        checkIsEmpty();

        mGetMaterialManager = new GetMaterialManager();
        DeviceConfigManager.MaterialItem materialItem = mGetMaterialManager.getMaterial(mUrl, mLanguageCode,
                DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
        // A null or empty item keeps the loading view up instead of the empty layout, since
        // getData is still running.
        loadData(materialItem);

        getData();
    }

    /**
     * Returns nothing itself; the shown code updates the grid from MaterialItemResultEvent,
     * matched on this fragment's URL and language.
     */
    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME,
                DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
                DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reload_tv) {
            // Reload only calls getData when a network is available; otherwise it shows a toast
            // and leaves the current list untouched.
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            } else {
                getData();
            }
        } else if (id == R.id.send_btn) {
            sendData();
        }
    }

    /**
     * A send needs three conditions, checked in order: a selected item (index 0 or more), its
     * image already cached by DptLoadImage, and a connected device. Each failure shows its own
     * toast and returns before the progress dialog opens.
     */
    private void sendData() {
        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        if (position >= 0) {
            String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);
            boolean loadSuccess = DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl);
            if (!loadSuccess) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                return;
            }
            if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                // Shown before the background work; it is closed in the error and zero-frame
                // branches below, or by the ResponseEvent handler once the device answers.
                showProgressDialog(null, null, false, false);
                CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                    @Override
                    public void run() {
                        GifData gifData = new GifData();
                        // Single-element arrays let the anonymous Glide callback write these
                        // values, because Java lambdas and inner classes can only capture
                        // effectively final locals.
                        int[] speed = new int[]{0};
                        List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                        List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};
                        // Loads the cached file as a GIF; each frame is then read from the decoder
                        // one by one in onResourceReady.
                        Glide.with(CoolLED.getInstance())
                                .asGif()
                                .load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl))
                                .into(new SimpleTarget<GifDrawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                        // Any failure in this block, including a missing field in
                                        // the reflection, is caught below, which closes the
                                        // progress dialog so the screen does not stay blocked.
                                        try {
                                            Drawable.ConstantState constantState = resource.getConstantState();
                                            // Reads Glide's private frameLoader and gifDecoder
                                            // fields by reflection to reach the StandardGifDecoder
                                            // behind the drawable; the field names must match the
                                            // Glide version in use, or getDeclaredField throws.
                                            Field frameLoaderField = constantState.getClass().getDeclaredField("frameLoader");
                                            frameLoaderField.setAccessible(true);
                                            Object frameLoader = frameLoaderField.get(constantState);
                                            Field gifDecoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
                                            gifDecoderField.setAccessible(true);
                                            StandardGifDecoder decoder = (StandardGifDecoder) gifDecoderField.get(frameLoader);
                                            // Only the first frame's delay is kept and used as the
                                            // speed for the whole animation.
                                            speed[0] = decoder.getDelay(0);
                                            // Resetting first, then calling advance before each
                                            // getNextFrame, walks the decoder from frame 0 through
                                            // the last frame, one bitmap per frame; for a 3-frame
                                            // GIF this yields 3 bitmaps in order.
                                            decoder.resetFrameIndex();
                                            for (int i = 0; i < decoder.getFrameCount(); i++) {
                                                decoder.advance();
                                                bitmaps[0].add(decoder.getNextFrame());
                                            }
                                            CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());
                                            // Each frame bitmap becomes one list of draw items, so
                                            // listDrawItems has one entry per frame, in frame
                                            // order.
                                            for (Bitmap bitmap : bitmaps[0]) {
                                                CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                                listDrawItems.add(TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(bitmap));
                                            }
                                            CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                                            gifData.listDrawItems = listDrawItems;
                                            gifData.speed = speed[0];
                                            //send data, 单图和多图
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
                                                // The picture fills the whole panel from row 0,
                                                // column 0, sized to the device's column and row
                                                // counts.
                                                combineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                                combineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                                combineProgram.graffitiItem.graffitiProgramContent.mode = 1;//static mode
                                                combineProgram.graffitiItem.graffitiProgramContent.speed = 0;//static speed
                                                combineProgram.graffitiItem.graffitiProgramContent.stayTime = 2;//static time
                                                // Only frame 0's draw items are used; with a single
                                                // frame there are no others.
                                                combineProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);//static draw items
                                                program.combinePrograms.add(combineProgram);
                                                programs.add(program);
                                                EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                                            } else if (bitmaps[0].size() > 1) {
                                                CLog.i(TAG, "onItemClick>>>" + position);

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
                                                EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                                            } else {
                                                dismissProgressDialog();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                            dismissProgressDialog();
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

    /**
     * Only records the selection; nothing is sent until the send button is pressed.
     */
    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
    }

    /**
     * Switches between the grid and the loading view by whether the adapter has items; it never
     * shows the empty layout.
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
     * Hides the grid and loading view and shows the empty layout with the reload control.
     */
    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the adapter's contents only when the item has at least one entry; otherwise the old
     * entries stay and the loading view is shown.
     */
    private void loadData(DeviceConfigManager.MaterialItem materialItem) {
        if (materialItem != null && materialItem.list != null && materialItem.list.size() > 0) {
            mAdapter.removeAll();
            for (String item : materialItem.list) {
                // Each full image URL is checkUrl(mUrl) with the item string appended.
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + item;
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
        // The no-network toast is shown after any load, whether or not cached items were found.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    /**
     * Runs on the main thread, so it can touch views. TextUtils.equals counts two nulls as equal,
     * so results for other URL or language pairs are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialItemResultEvent materialItemResultEvent) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + materialItemResultEvent);
        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);
        if (TextUtils.equals(materialItemResultEvent.language, mLanguageCode) && TextUtils.equals(materialItemResultEvent.materialCategoryUrl, mUrl)) {
            if (materialItemResultEvent.materialItem != null && materialItemResultEvent.materialItem.list != null && materialItemResultEvent.materialItem.list.size() > 0) {
                mAdapter.removeAll();
                for (String item : materialItemResultEvent.materialItem.list) {
                    String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + item;
                    CLog.i(TAG, "imageUrl>>>" + imageUrl);
                    mAdapter.addData(imageUrl);
                }
                CLog.i(TAG, "not empty>>>");
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
            } else {
                // loadDataFailed runs last, so its visibility settings win and the empty layout
                // with reload is what shows.
                checkIsEmpty();
                loadDataFailed();
            }
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            }
        }
    }

    /**
     * Handles the device's answer to a send, but only while the fragment is visible. Codes 1 and 2
     * mark failure, 2 also shows a not-connected toast, 3 marks success, and 8 opens a notice
     * dialog. After any code, a delayed task closes the notice dialog and the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        if (isVisible()) {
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
            // After 1500 ms, closes the notice dialog if one is still set, clears the reference,
            // and dismisses the progress dialog; this runs for every response code, including ones
            // not handled above.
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
     * Updates the progress dialog text with the program number and the event's progress value
     * while a send is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        if (isVisible()) {
            sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
        }
    }

    /**
     * Holder for one decoded GIF: draw items for each frame, in order, and the first frame's delay
     * used as the playback speed.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;
        public int speed;
    }
}
