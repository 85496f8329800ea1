/*
 * Shows a two-column grid of material images for one category URL and language, and sends the
 * selected image to the connected LED device. onViewCreated first fills the grid from what
 * GetMaterialManager.getMaterial returns directly, then asks for the list again through getData;
 * MaterialItemResultEvent results are applied only when their language and URL match this
 * instance. Sending decodes every frame of the image file from DptLoadImage on the executor and
 * turns each frame into draw items. It then posts a ProgramDataEvent holding a still graffiti
 * program for one frame or an animation program for several. Device replies arrive as
 * ResponseEvent and Progress32Event and drive the progress dialog, and event delivery is
 * registered from onAttach until onDetach.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.MaterialSecondFragmentBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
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

// 第二层
public class MaterialSecondFragment extends BaseFragment implements View.OnClickListener, MaterialAdapter.OnItemClickListener {
    private static final String TAG = "MaterialSecondFragment";

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String URL_KEY = "URL_KEY";
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";

    MaterialAdapter mAdapter;
    MaterialSecondFragmentBinding mBinding;

    /**
     * Category URL; it is the prefix for every item image URL and the key used to accept result
     * events.
     */
    String mUrl;
    String mLanguageCode;

    GetMaterialManager mGetMaterialManager;

    /**
     * Set only when the device reports it is closed, and cleared by the delayed runnable in the
     * ResponseEvent handler.
     */
    NoticeDialog mNoticeDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregister in onDetach, so the subscriber methods below
        // receive events for the whole time the fragment is attached.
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
     * Values go into the argument Bundle rather than fields, so they are restored when the system
     * recreates the fragment.
     */
    public static Fragment newInstance(String url, String language) {
        Fragment fragment = new MaterialSecondFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putString(LANGUAGE_KEY, language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is checked on its own; a missing key leaves that field null, and null is then
        // passed on to GetMaterialManager and compared in onEvent.
        if (getArguments() != null && getArguments().containsKey(URL_KEY)) {
            mUrl = getArguments().getString(URL_KEY);
        }
        if (getArguments() != null && getArguments().containsKey(LANGUAGE_KEY)) {
            mLanguageCode = getArguments().getString(LANGUAGE_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBinding =  MaterialSecondFragmentBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager =  new GridLayoutManager(getActivity(), 2,GridLayoutManager.VERTICAL,false);
        mBinding.rv.setLayoutManager(gridLayoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(2, CoolLED.getInstance().dimen(R.dimen.dp_x12), CoolLED.getInstance().dimen(R.dimen.dp_x22)));

        mAdapter = new MaterialAdapter();
        // Hands the adapter the panel's column and row counts from DeviceManager.
        mAdapter.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mAdapter.setOnItemClickListener(this);

        mBinding.rv.setAdapter(mAdapter);

        mBinding.sendBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);
        // The adapter is still empty here, so this shows the loading view until data arrives.
        checkIsEmpty();
        mGetMaterialManager = new GetMaterialManager();
        // getMaterial returns an item at once and loadData shows it; getData then requests the
        // list again with the same arguments, and matching MaterialItemResultEvent results replace
        // the grid contents.
        DeviceConfigManager.MaterialItem item = mGetMaterialManager.getMaterial(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
        loadData(item);
        getData();
    }

    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
    }

    @Override
    public void onClick(final View v) {
        // A reload is only requested when the network is available; otherwise the user gets a
        // toast and nothing else happens.
        if (v.getId() == R.id.reload_tv) {
            if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                return;
            }
            getData();
        } else if (v.getId() == R.id.send_btn) {
            sendData();
        }
    }

    private void sendData() {
        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        // A negative selected index means nothing has been chosen, which falls through to the
        // "please choose" toast at the end.
        if (position >= 0) {
            String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);
            // The send is refused until DptLoadImage reports the selected image as loaded, because
            // its local file is what gets decoded below.
            if (!DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                return;
            }
            if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                // This dialog is dismissed 1500 ms after a ResponseEvent arrives while the
                // fragment is visible, or by sendFailed when decoding throws.
                showProgressDialog(null, null, false, false);
                CoolLED.getInstance().getExecutorService().submit(() -> {
                    final GifData gifData = new GifData();
                    // A one-element array, because the lambda and the anonymous target can only
                    // capture effectively final locals but still need to write the value.
                    final int[] speed = {0};
                    final List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                    final List<Bitmap> bitmaps = new ArrayList<>();
                    Glide.with(CoolLED.getInstance())
                            .asGif()
                            .load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl))
                            .into(new SimpleTarget<GifDrawable>() {
                                @Override
                                public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                    try {
                                        // Read the frames through the GifDecoder held by the drawable's frame loader
                                        Drawable.ConstantState constantState = resource.getConstantState();
                                        // Reflection reads the private frameLoader and gifDecoder
                                        // fields of Glide's GIF drawable; if those field names do
                                        // not exist, the exception is caught below and reported
                                        // through sendFailed.
                                        Field frameLoaderFiled = constantState.getClass().getDeclaredField("frameLoader");
                                        frameLoaderFiled.setAccessible(true);
                                        Object frameLoader = frameLoaderFiled.get(constantState);
                                        Field gifDecoderFiled = frameLoader.getClass().getDeclaredField("gifDecoder");
                                        gifDecoderFiled.setAccessible(true);
                                        StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderFiled.get(frameLoader);

                                        // Only the first frame's delay, in milliseconds, is used
                                        // as the speed of the whole animation.
                                        speed[0] = standardGifDecoder.getDelay(0);
                                        // resetFrameIndex puts the decoder before the first frame,
                                        // so calling advance before each getNextFrame yields
                                        // frames 0 to n-1 in order; for a 3-frame GIF that is
                                        // frames 0, 1 and 2.
                                        standardGifDecoder.resetFrameIndex();
                                        for (int i = 0; i < standardGifDecoder.getFrameCount(); i++) {
                                            standardGifDecoder.advance();
                                            bitmaps.add(standardGifDecoder.getNextFrame());
                                        }
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps.size());
                                        for (Bitmap bitmap : bitmaps) {
                                            CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                            // Each frame bitmap becomes one list of draw items, so
                                            // listDrawItems ends up with one entry per frame.
                                            listDrawItems.add(TextEmojiManager32128.getDrawItemsFromBitmap(bitmap));
                                        }
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                                        gifData.listDrawItems = listDrawItems;
                                        gifData.speed = speed[0];
                                        // 区分图片和动画
                                        if (bitmaps.size() == 1) {
                                            List<DeviceManager.Program> listPrograms = new ArrayList<>();
                                            DeviceManager.Program program = new DeviceManager.Program();
                                            program.combinePrograms = new ArrayList<>();
                                            DeviceManager.GraffitiCombineProgram graffitiProgram = new DeviceManager.GraffitiCombineProgram();

                                            graffitiProgram.graffitiItem = new DeviceManager.GraffitiItem();
                                            graffitiProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                                            // The still image is placed at the origin and spans
                                            // the full panel width and height; mode, speed and
                                            // stay time are fixed values for this single-frame
                                            // case.
                                            graffitiProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                            graffitiProgram.graffitiItem.graffitiProgramContent.startColumn = 0;

                                            graffitiProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                            graffitiProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                            graffitiProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                            graffitiProgram.graffitiItem.graffitiProgramContent.speed = 0;
                                            graffitiProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                                            graffitiProgram.graffitiItem.graffitiProgramContent.mDrawItems = listDrawItems.get(0);
                                            program.combinePrograms.add(graffitiProgram);
                                            listPrograms.add(program);
                                            EventAgent.post(new DeviceManager.ProgramDataEvent(listPrograms));
                                        } else if (bitmaps.size() > 1) {

                                            CLog.i(TAG, "onItemClick>>>" + position);
                                            List<DeviceManager.Program> listPrograms = new ArrayList<>();
                                            DeviceManager.Program program = new DeviceManager.Program();
                                            program.combinePrograms = new ArrayList<>();
                                            DeviceManager.AnimationCombineProgram graffitiProgram = new DeviceManager.AnimationCombineProgram();

                                            graffitiProgram.animationItem = new DeviceManager.AnimationItem();
                                            graffitiProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                                            graffitiProgram.animationItem.animationProgramContent.startRow = 0;
                                            graffitiProgram.animationItem.animationProgramContent.startColumn = 0;

                                            graffitiProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                            graffitiProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                                            // The animation gets every frame's draw items and the
                                            // first-frame delay as its speed.
                                            graffitiProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;

                                            graffitiProgram.animationItem.animationProgramContent.speed = gifData.speed;

                                            program.combinePrograms.add(graffitiProgram);

                                            listPrograms.add(program);
                                            EventAgent.post(new DeviceManager.ProgramDataEvent(listPrograms));

                                        }
                                    } catch (Exception e) {
                                        // A failure is logged and reported as a failed send; no
                                        // ProgramDataEvent is posted.
                                        e.printStackTrace();
                                        CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                        // sendFailed is called from the Glide callback, not from
                                        // the ResponseEvent path.
                                        sendFailed();
                                    }
                                }
                            });
                });
            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }

        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clicking an item only records the selection; nothing is sent until the send button is
        // pressed.
        mAdapter.setSelectedIndex(position);
    }

    /**
     * Holder filled inside sendData's decode step; only its speed is read afterwards.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;
        public int speed;
    }

    /**
     * An empty adapter shows the loading view, never the empty layout; the empty layout only
     * appears through loadDataFailed.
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
     * Hides both the grid and the loading view, so this state wins over any items already in the
     * adapter.
     */
    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty list replaces the adapter contents, and each item URL is checkUrl(mUrl) with the
     * item name appended by plain string concatenation.
     */
    private void loadData(DeviceConfigManager.MaterialItem item) {
        if (item != null && item.list != null && item.list.size() > 0) {
            mAdapter.removeAll();
            for (String itemName : item.list) {
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + itemName;
                CLog.i(TAG, "imageUrl>>>" + imageUrl);
                mAdapter.addData(imageUrl);
            }
            CLog.i(TAG, "not empty>>>");
            mAdapter.notifyDataSetChanged();
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            // With no items the loading view stays up rather than the empty layout, since
            // getData's result is still expected.
            mBinding.rv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        }
        // The network warning is shown whichever branch ran above.
        if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialItemResultEvent event) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + event);
        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);
        // Every instance receives every result, so this filter discards results meant for other
        // categories or languages; TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(event.language, mLanguageCode) && TextUtils.equals(event.materialCategoryUrl, mUrl)) {
            if (event.materialItem != null && event.materialItem.list != null && event.materialItem.list.size() > 0) {
                mAdapter.removeAll();
                for (String itemName : event.materialItem.list) {
                    String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + itemName;
                    CLog.i(TAG, "imageUrl>>>" + imageUrl);
                    mAdapter.addData(imageUrl);
                }
                CLog.i(TAG, "not empty>>>");
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
            } else {
                // loadDataFailed runs after checkIsEmpty and overrides it, so an empty result
                // hides even items that loadData showed earlier.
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
        // Hidden instances ignore device replies, so only the visible fragment updates its dialog.
        if (!isVisible()) {
            return;
        }
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            sendFailed();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            sendSuccess();
        }else if (event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED) {
            // The notice dialog shown here is closed by the delayed runnable scheduled just below.
            mNoticeDialog = NoticeDialog.showDialog(getContext(), R.string.device_connected_but_closed, false, true);
        }
        // Every response that gets past the visibility check, including values that match no
        // branch, schedules the dismissal of both dialogs 1500 ms later.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNoticeDialog != null) {
                    if(mNoticeDialog.isShowing()){
                        mNoticeDialog.dismiss();
                    }
                    mNoticeDialog = null;
                }
                dismissProgressDialog();
            }
        }, 1500);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.Progress32Event event) {
        if (!isVisible()) {
            return;
        }
        // The progress text includes the program number, and progressTwo is passed as the progress
        // value.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

}
