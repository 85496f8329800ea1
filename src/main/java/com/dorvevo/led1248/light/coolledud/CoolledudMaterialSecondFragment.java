/*
 * Shows a two-column grid of material images for one category URL and language, and sends the
 * chosen image to the connected LED device. onViewCreated builds the adapter, fills it from the
 * synchronous getMaterial lookup, then calls getData; a matching MaterialItemResultEvent later
 * replaces the grid contents. The send button runs sendData, which decodes the selected downloaded
 * GIF on a background thread. It turns the frames into draw items and posts a static or animated
 * program as a CoolleduProgramDataEvent. ResponseEvent and Progress32Event from the device drive
 * the progress dialog, and subscriptions exist only between onAttach and onDetach.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.CoolledudMaterialSecondFragmentBinding;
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
 * Acts as its own listener both for the reload and send buttons and for grid item clicks, so all
 * user input goes through onClick and onItemClick.
 */
public class CoolledudMaterialSecondFragment extends BaseFragment implements View.OnClickListener, CoolledudMaterialAdapter.OnItemClickListener {

    private static final String TAG = "CoolledudMaterialSecondFragment";

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String URL_KEY = "URL_KEY";

    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";

    CoolledudMaterialSecondFragmentBinding mBinding;

    CoolledudMaterialAdapter mAdapter;

    /**
     * Category URL from the arguments; it is also the base for every image URL and the filter for
     * incoming material events.
     */
    String mUrl;

    String mLanguageCode;

    /**
     * Created in onViewCreated, so getData must not run before the view exists.
     */
    GetMaterialManager mGetMaterialManager;

    /**
     * Set only for response 0x08 and cleared by the delayed runnable in the ResponseEvent handler.
     */
    NoticeDialog mNoticeDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering here rather than in onViewCreated means events can arrive before the view
        // exists; the device event handlers therefore return early unless isVisible() is true.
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
     * Values go through the arguments Bundle rather than fields, so onCreate can read them again
     * when the fragment is recreated.
     */
    public static Fragment newInstance(String url, String languageCode) {
        Fragment fragment = new CoolledudMaterialSecondFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(LANGUAGE_KEY, languageCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a key is absent the field stays null; TextUtils.equals treats two nulls as equal, so
        // a null in an event would then still match.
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
        mBinding = CoolledudMaterialSecondFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(2, CoolLED.getInstance().dimen(R.dimen.dp_x12), CoolLED.getInstance().dimen(R.dimen.dp_x22));
        mBinding.rv.addItemDecoration(itemDecoration);
        mAdapter = new CoolledudMaterialAdapter();
        // The adapter receives the panel's column and row counts, taken from DeviceManager.
        mAdapter.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);
        // The adapter is still empty here, so this always shows the loading view until data
        // arrives.
        checkIsEmpty();
        mGetMaterialManager = new GetMaterialManager();
        // Whatever the synchronous lookup returns is shown at once; getData then asks for the
        // result that arrives later through onEvent(MaterialItemResultEvent).
        DeviceConfigManager.MaterialItem item = mGetMaterialManager.getMaterial(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
        loadData(item);
        getData();
    }

    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reload_tv:
                // Reload is attempted only when the network is available; otherwise the user gets
                // a toast and nothing is requested.
                if (NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                    getData();
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                }
                break;
            case R.id.send_btn:
                sendData();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: an item is selected, its image file has finished downloading, and the
     * device is connected; each failure shows a toast and stops. Decoding then runs on the app
     * executor, and the result leaves as an event rather than as a return value.
     */
    private void sendData() {
        int selectedIndex = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + selectedIndex);
        // A negative index is treated as no selection.
        if (selectedIndex < 0) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
            return;
        }
        final String imageUrl = mAdapter.getItem(selectedIndex);
        CLog.i(TAG, "onItemClick>>>" + selectedIndex);
        // The GIF is decoded later from the local file given by DptLoadImage.getFile, so an image
        // that has not finished loading cannot be sent.
        if (!DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
            return;
        }
        if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
            // The dialog stays open until a ResponseEvent schedules its dismissal, or until the
            // catch block below closes it.
            showProgressDialog(null, null, false, false);
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    GifData gifData = new GifData();
                    // speed is a one-element array because a local int cannot be assigned from
                    // inside the anonymous target class.
                    int[] speed = {0};
                    List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                    List<Bitmap> bitmaps = new ArrayList<>();
                    // Glide decodes the downloaded file as a GifDrawable, and onResourceReady
                    // receives it; all frame extraction happens in that callback.
                    Glide.with(CoolLED.getInstance()).asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                            try {
                                // Read the GIF decoder through reflection to get each frame and its delay
                                Drawable.ConstantState constantState = resource.getConstantState();
                                // The frame loader and its gifDecoder are private in Glide's GIF
                                // state, so they are read by field name; a missing field throws
                                // and ends in the catch block with nothing sent.
                                Field field = constantState.getClass().getDeclaredField("frameLoader");
                                field.setAccessible(true);
                                Object frameLoader = field.get(constantState);
                                Field field2 = frameLoader.getClass().getDeclaredField("gifDecoder");
                                field2.setAccessible(true);
                                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) field2.get(frameLoader);
                                // The first frame's delay becomes the speed of the whole
                                // animation. For frame delays of 100 and 200, speed is 100.
                                speed[0] = standardGifDecoder.getDelay(0);
                                // Glide has already advanced the decoder to frame 0, so it is reset
                                // and advance() runs before each getNextFrame(). For a 4-frame GIF
                                // this yields frames 0, 1, 2 and 3 in order.
                                standardGifDecoder.resetFrameIndex();
                                for (int i = 0; i < standardGifDecoder.getFrameCount(); i++) {
                                    standardGifDecoder.advance();
                                    bitmaps.add(standardGifDecoder.getNextFrame());
                                }
                                CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps.size());
                                for (Bitmap imageBitmap : bitmaps) {
                                    CLog.i(TAG, "bitmap>>width>>>height>>>" + imageBitmap.getWidth() + ">>>" + imageBitmap.getHeight());
                                    // Each frame bitmap is converted separately, so listDrawItems
                                    // keeps one draw-item list per frame, in frame order.
                                    List<DrawView.DrawItem> listDrawItem = TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(imageBitmap);
                                    listDrawItems.add(listDrawItem);
                                }
                                CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                                gifData.listDrawItems = listDrawItems;
                                gifData.speed = speed[0];
                                // A one-frame image becomes a program of type 1 with a graffiti
                                // item, and a multi-frame image becomes type 2 with an animation
                                // item. With zero frames neither branch runs and no event is
                                // posted.
                                if (bitmaps.size() == 1) {
                                    List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                                    DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                                    program.programType = 1;
                                    program.combinePrograms = new ArrayList<>();
                                    DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                                    graffitiCombineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                                    // The content starts at row 0, column 0 and spans the full
                                    // DEVICE_COLUMN by DEVICE_ROW panel; mode, speed and stayTime
                                    // are fixed values.
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 0;
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                    program.combinePrograms.add(graffitiCombineProgram);
                                    programs.add(program);
                                    DeviceManager.CoolleduProgramDataEvent programDataEvent = new DeviceManager.CoolleduProgramDataEvent(programs);
                                    // The program list travels on the event bus; this fragment
                                    // does not send it to the device itself.
                                    EventAgent.post(programDataEvent);
                                } else if (bitmaps.size() > 1) {
                                    CLog.i(TAG, "onItemClick>>>" + selectedIndex);
                                    List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                                    DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                                    program.programType = 2;
                                    program.combinePrograms = new ArrayList<>();
                                    DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                                    animationCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                                    animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                                    animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                    animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                    // Every frame's draw items go into one animation, played at
                                    // the first frame's delay.
                                    animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                    animationCombineProgram.animationItem.animationProgramContent.speed = gifData.speed;
                                    program.combinePrograms.add(animationCombineProgram);
                                    programs.add(program);
                                    DeviceManager.CoolleduProgramDataEvent programDataEvent = new DeviceManager.CoolleduProgramDataEvent(programs);
                                    EventAgent.post(programDataEvent);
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
    }

    /**
     * A tap only records the selection; nothing is sent until the send button is pressed.
     */
    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
    }

    /**
     * With an empty adapter this shows the loading view, not the empty layout, so it does not
     * distinguish "still loading" from "no data".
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
     * Hides both the grid and the loading view, leaving only the empty layout visible.
     */
    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    private void loadData(DeviceConfigManager.MaterialItem materialItem) {
        // A missing or empty item keeps the loading view up, because getData's result may still
        // fill the grid.
        if (materialItem == null || materialItem.list == null || materialItem.list.size() <= 0) {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            // Clearing first keeps a second load from appending duplicates.
            mAdapter.removeAll();
            for (String str : materialItem.list) {
                // Each entry is a file name appended to the normalised category URL. For example,
                // a base of "base/" and an entry "a.gif" give "base/a.gif".
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + str;
                CLog.i(TAG, "imageUrl>>>" + imageUrl);
                mAdapter.addData(imageUrl);
            }
            CLog.i(TAG, "not empty>>>");
            mAdapter.notifyDataSetChanged();
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        }
        // The offline toast appears even when a list was shown.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialItemResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + event);
        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);
        // Several instances may be subscribed, so only events whose language and category URL both
        // match this fragment's are applied.
        if (TextUtils.equals(event.language, mLanguageCode) && TextUtils.equals(event.materialCategoryUrl, mUrl)) {
            if (event.materialItem == null || event.materialItem.list == null || event.materialItem.list.size() <= 0) {
                // checkIsEmpty may make the grid visible, but loadDataFailed then hides it, so an
                // empty or missing result always ends on the empty layout even if older items
                // remain in the adapter.
                checkIsEmpty();
                loadDataFailed();
            } else {
                mAdapter.removeAll();
                for (String str : event.materialItem.list) {
                    String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + str;
                    CLog.i(TAG, "imageUrl>>>" + imageUrl);
                    mAdapter.addData(imageUrl);
                }
                CLog.i(TAG, "not empty>>>");
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
            }
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Only a visible fragment reacts, so hidden instances do not show toasts or dialogs.
        if (!isVisible()) {
            return;
        }
        // Codes 0x01 and 0x02 count as failures, 0x02 also reports a disconnected device, 0x03
        // counts as success, and 0x08 opens a notice dialog.
        if (event.response == 0x01) {
            sendFailed();
        } else if (event.response == 0x02) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 0x03) {
            sendSuccess();
        } else if (event.response == 0x08) {
            mNoticeDialog = NoticeDialog.showDialog(getContext(), R.string.device_connected_but_closed, false, true);
        }
        // This runs for every response code, including unlisted ones: 1500 ms later it closes the
        // notice dialog, if any, and the progress dialog.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        if (!isVisible()) {
            return;
        }
        // The progress text is filled with the event's program number and paired with progressTwo
        // as the progress value.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    /**
     * Carries the per-frame draw-item lists and the first-frame delay from the GIF decoding into
     * program building.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;

        public int speed;
    }

}
