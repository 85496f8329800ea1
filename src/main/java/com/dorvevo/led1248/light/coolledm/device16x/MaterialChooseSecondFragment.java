/*
 * Shows a two-column grid of material images for one category URL and language, lets the user pick
 * one, and turns the picked GIF into LED frames for the panel. When the view is created, the grid
 * is filled from the list that getMaterial returns right away, and then a fresh request is made.
 * Its result arrives as a MaterialItemResultEvent on the main thread and replaces the grid.
 * Picking an item only records the index in the adapter. The send button decodes the GIF on the
 * executor and posts a ProgramDataEvent, while saveChoose stores the built program in
 * Data1696PlusManager and closes the host activity. Device response and progress events then drive
 * the progress dialog, and the subscription to EventAgent lasts from onAttach to onDetach.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialChooseSecondFragment extends BaseFragment implements View.OnClickListener, MaterialAdapter.OnItemClickListener {

    /**
     * Tag passed to every CLog call in this class.
     */
    private static final String TAG = MaterialSecondFragment.class.getSimpleName();

    /**
     * Bundle keys written by newInstance and read back in onCreate, so both sides must use the
     * same constants.
     */
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";
    private static final String URL_KEY = "URL_KEY";

    /**
     * Assigned in onCreateView; every view access below assumes it has been set.
     */
    MaterialSecondFragmentBinding mBinding;
    /**
     * Created in onViewCreated before the first getMaterial call; getData relies on it.
     */
    GetMaterialManager mGetMaterialManager;
    MaterialAdapter mAdapter;
    /**
     * Category URL; it is the base for every image URL and is the filter that matches incoming
     * MaterialItemResultEvents to this instance.
     */
    String mUrl;
    /**
     * Language code; it is the second filter for MaterialItemResultEvents. It stays null if the
     * argument is missing, and TextUtils.equals then matches only events whose language is also
     * null.
     */
    String mLanguageCode;

    /**
     * Host activity, set in onAttach and cleared in onDetach; saveChoose's decoding callback calls
     * finish on it.
     */
    ChooseMaterialActivity mMainActivity;

    /**
     * The cast below assumes the host is ChooseMaterialActivity; any other host throws
     * ClassCastException. Registering here, paired with unregister in onDetach, keeps the
     * subscriber methods receiving events for the whole time the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        mMainActivity = (ChooseMaterialActivity) getActivity();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
        mMainActivity = null;
    }

    /**
     * Stores the URL and language as fragment arguments, which the framework restores when it
     * recreates the fragment, so onCreate can read them back in either case.
     */
    public static Fragment newInstance(String url, String language) {
        Fragment fragment = new MaterialChooseSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(LANGUAGE_KEY, language);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only when present, so a missing argument leaves its field null.
        if (getArguments() != null && getArguments().containsKey(URL_KEY)) {
            mUrl = getArguments().getString(URL_KEY);
        }
        if (getArguments() != null && getArguments().containsKey(LANGUAGE_KEY)) {
            mLanguageCode = getArguments().getString(LANGUAGE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = MaterialSecondFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vertical grid with two columns; the decoration below is given the same span count of 2
        // so its spacing lines up with the columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(gridLayoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(2, CoolLED.getInstance().dimen(R.dimen.dp_x12), CoolLED.getInstance().dimen(R.dimen.dp_x22)));
        mAdapter = new MaterialAdapter();
        // The adapter gets the panel's column and row counts before any data is added to it.
        mAdapter.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);

        mBinding.sendBtn.setOnClickListener(this);
        mBinding.reloadTv.setOnClickListener(this);

        // Runs before any data has been added, so the first visibility state comes from the new
        // adapter's own isEmpty result.
        checkIsEmpty();

        mGetMaterialManager = new GetMaterialManager();

        // Applies whatever list getMaterial returns synchronously; if it is null or empty,
        // loadData leaves the loading view up until the requested result arrives as an event.
        DeviceConfigManager.MaterialItem materialItem = mGetMaterialManager.getMaterial(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
        loadData(materialItem);

        getData();
    }

    /**
     * Asks for the category's material list with the same six arguments as getMaterial. No value
     * is used here; the list is applied only in onEvent(MaterialItemResultEvent). Called at setup
     * and by the reload button.
     */
    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; both ids get this listener in onViewCreated.
        switch (v.getId()) {
            case R.id.send_btn:
                sendData();
                break;
            case R.id.reload_tv:
                // When offline, a toast is shown and no request is made, so the empty layout shown
                // by loadDataFailed stays in place.
                boolean networkAvailable = NetworkUtils.isNetworkAvailable(CoolLED.getInstance());
                if (!networkAvailable) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                    return;
                }
                getData();
                break;
        }
    }

    /**
     * Builds a program from the selected GIF and hands it to the host instead of sending it to the
     * device. A negative selected index means nothing is chosen, and an image whose download
     * DptLoadImage does not report as finished is rejected. Unlike sendData, it does not check the
     * device connection or show a progress dialog. A decoding error is only logged, and the
     * activity stays open.
     */
    public void saveChoose() {

        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        if (position < 0) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
            return;
        }
        String imageUrl = mAdapter.getItem(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        boolean isLoadSuccess = DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl);
        if (!isLoadSuccess) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
            return;
        }
        // The decoding and conversion below are submitted to the application's shared executor.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                GifData gifData = new GifData();
                // Single-element arrays let the anonymous callback write values, since Java only
                // lets inner classes capture effectively final locals.
                int[] gifSpeed = {0};
                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                List<Bitmap>[] drawItems1 = new List[]{new ArrayList<>()};
                Glide.with(CoolLED.getInstance()).asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable gifDrawable1, @Nullable Transition<? super GifDrawable> transition) {
                        try {
                            // GifDrawable does not expose its decoder publicly, so reflection
                            // reads the private frameLoader field of its constant state and then
                            // that object's gifDecoder field. If either field is absent, the
                            // exception is caught below and nothing is stored.
                            final Drawable.ConstantState constantState1 = gifDrawable1.getConstantState();
                            final java.lang.reflect.Field frameLoaderField1 = constantState1.getClass().getDeclaredField("frameLoader");
                            frameLoaderField1.setAccessible(true);
                            final Object o = frameLoaderField1.get(constantState1);
                            final java.lang.reflect.Field gifDecoderField = o.getClass().getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            final StandardGifDecoder gifDecoder = (StandardGifDecoder) gifDecoderField.get(o);
                            // GifDecoder.getDelay returns milliseconds. Only frame 0's delay is
                            // kept as the speed for the whole animation, so a GIF whose first
                            // frame lasts 100 ms gives speed 100 even if later frames differ.
                            gifSpeed[0] = gifDecoder.getDelay(0);
                            // Sets the decoder's frame pointer back to its initial value, so the
                            // first advance lands on frame 0 rather than wherever the drawable's
                            // playback had left it.
                            gifDecoder.resetFrameIndex();
                            // Each advance moves to the next frame and getNextFrame renders it.
                            // For example, a GIF with 3 frames yields 3 bitmaps in playback order.
                            for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                                gifDecoder.advance();
                                drawItems1[0].add(gifDecoder.getNextFrame());
                            }
                            CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + drawItems1[0].size());
                            for (Bitmap bitmap : drawItems1[0]) {
                                CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                // Converts each frame into its own list of draw items, keeping
                                // frame order, so index 0 is the first frame.
                                List<DrawView.DrawItem> drawItemsFromBitmap = TextEmojiManager32128.getDrawItemsFromBitmap(bitmap);
                                listDrawItems.add(drawItemsFromBitmap);
                            }
                            CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                            gifData.listDrawItems = listDrawItems;
                            gifData.speed = gifSpeed[0];
                            // Exactly one frame becomes a static graffiti program, and more than
                            // one becomes an animation. With zero frames neither branch runs and
                            // nothing is stored.
                            if (drawItems1[0].size() == 1) {
                                //单帧
                                DeviceManager.Program program = new DeviceManager.Program();
                                // programType is 1 for the single-frame graffiti program here and
                                // 2 for the animation program in the other branch.
                                program.programType = 1;
                                program.combinePrograms = new ArrayList<>();
                                DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                                graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 255;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                                // The only frame's draw items fill the whole panel, from row 0 and
                                // column 0 across DEVICE_COLUMN by DEVICE_ROW.
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                                program.combinePrograms.add(graffitiCombineProgram);
                                // The program is stored in the Data1696PlusManager singleton
                                // before the host activity is closed.
                                Data1696PlusManager.getInstance().setResultProgram(program);
                                mMainActivity.finish();
                            } else if (drawItems1[0].size() > 1) {
                                //多帧
                                CLog.i(TAG, "onItemClick>>>" + position);
                                DeviceManager.Program program = new DeviceManager.Program();
                                program.programType = 2;
                                program.combinePrograms = new ArrayList<>();
                                DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                                animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                                animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                                animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                // Every frame's draw items go into the animation, in GIF order.
                                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                                // Uses the delay of the first frame, taken from the decoder above.
                                animationCombineProgram.animationItem.animationProgramContent.speed = gifData.speed;
                                program.combinePrograms.add(animationCombineProgram);
                                Data1696PlusManager.getInstance().setResultProgram(program);
                                mMainActivity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Same checks and GIF decoding as saveChoose, plus a device connection check. The result is
     * posted as a one-element ProgramDataEvent instead of being stored, and programType is left
     * unset. The single-frame graffiti uses speed 0 here, where saveChoose uses 255. A decoding
     * error calls sendFailed, and the device's reply later arrives as a ResponseEvent.
     */
    private void sendData() {
        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        if (position < 0) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_program_first));
            return;
        }
        String imageUrl = mAdapter.getItem(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        boolean isLoadSuccess = DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl);
        if (!isLoadSuccess) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
            return;
        }

        boolean connectedSuccess = DeviceManager.getInstance().isDeviceConnectedSuccess();
        if (!connectedSuccess) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            return;
        }
        // Shown before the work is submitted. The delayed runnable in the ResponseEvent handler
        // dismisses it about 1500 ms after a response while the fragment is visible.
        showProgressDialog(null, null, false, false);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                GifData gifData = new GifData();
                int[] gifSpeed = {0};
                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                List<Bitmap>[] drawItems1 = new List[]{new ArrayList<>()};
                Glide.with(CoolLED.getInstance()).asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable gifDrawable1, @Nullable Transition<? super GifDrawable> transition) {
                        try {
                            final Drawable.ConstantState constantState1 = gifDrawable1.getConstantState();
                            final java.lang.reflect.Field frameLoaderField1 = constantState1.getClass().getDeclaredField("frameLoader");
                            frameLoaderField1.setAccessible(true);
                            final Object o = frameLoaderField1.get(constantState1);
                            final java.lang.reflect.Field gifDecoderField = o.getClass().getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            final StandardGifDecoder gifDecoder = (StandardGifDecoder) gifDecoderField.get(o);
                            gifSpeed[0] = gifDecoder.getDelay(0);
                            gifDecoder.resetFrameIndex();
                            for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                                gifDecoder.advance();
                                drawItems1[0].add(gifDecoder.getNextFrame());
                            }
                            CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + drawItems1[0].size());
                            for (Bitmap bitmap : drawItems1[0]) {
                                CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                                List<DrawView.DrawItem> drawItemsFromBitmap = TextEmojiManager32128.getDrawItemsFromBitmap(bitmap);
                                listDrawItems.add(drawItemsFromBitmap);
                            }
                            CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                            gifData.listDrawItems = listDrawItems;
                            gifData.speed = gifSpeed[0];
                            // Zero frames matches neither branch, so no ProgramDataEvent is
                            // posted.
                            if (drawItems1[0].size() == 1) {
                                //单帧
                                List<DeviceManager.Program> programs = new ArrayList<>();
                                DeviceManager.Program program = new DeviceManager.Program();
                                program.combinePrograms = new ArrayList<>();
                                DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                                graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = 1;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 0;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                                graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = listDrawItems.get(0);
                                program.combinePrograms.add(graffitiCombineProgram);
                                programs.add(program);
                                // Hands the program list to whatever subscribes to
                                // ProgramDataEvent; the outcome comes back as
                                // DeviceManager.ResponseEvent.
                                EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                            } else if (drawItems1[0].size() > 1) {
                                //多帧
                                CLog.i(TAG, "onItemClick>>>" + position);
                                List<DeviceManager.Program> programs = new ArrayList<>();
                                DeviceManager.Program program = new DeviceManager.Program();
                                program.combinePrograms = new ArrayList<>();
                                DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                                animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                                animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                                animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                                animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                                animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                                animationCombineProgram.animationItem.animationProgramContent.speed = gifData.speed;
                                program.combinePrograms.add(animationCombineProgram);
                                programs.add(program);
                                // Same event as the single-frame case, here carrying one animation
                                // program.
                                EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                            sendFailed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Only records the selection in the adapter; nothing is built or sent until a button is
     * pressed.
     */
    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
    }

    /**
     * An empty adapter shows the loading view, not the empty layout; the empty layout is only
     * shown by loadDataFailed.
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
     * Hides both the grid and the loading view so that only the empty layout, with its reload
     * button, is visible.
     */
    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the adapter contents with the given list. Each entry is prefixed with
     * checkUrl(mUrl), so an entry "a.gif" becomes checkUrl's result followed by "a.gif". A null or
     * empty list leaves the current items and shows the loading view while the request runs. The
     * offline toast is shown in either case.
     */
    private void loadData(DeviceConfigManager.MaterialItem materialItem) {
        if (materialItem != null && materialItem.list != null && materialItem.list.size() > 0) {
            mAdapter.removeAll();
            for (String uri : materialItem.list) {
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + uri;
                CLog.i(TAG, "imageUrl>>>" + imageUrl);
                mAdapter.addData(imageUrl);
            }
            CLog.i(TAG, "not empty>>>");
            // The whole list is refreshed once after every item has been added.
            mAdapter.notifyDataSetChanged();
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        }
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(CoolLED.getInstance());
        if (!networkAvailable) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    /**
     * Delivered on the main thread, so adapter and view changes here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialItemResultEvent materialItemResultEvent) {
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + materialItemResultEvent);
        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);
        // Results for other languages or categories are ignored, since every instance registered
        // on EventAgent receives every result. TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(materialItemResultEvent.language, mLanguageCode)) {
            return;
        }
        if (!TextUtils.equals(materialItemResultEvent.materialCategoryUrl, mUrl)) {
            return;
        }
        if (materialItemResultEvent.materialItem != null && materialItemResultEvent.materialItem.list != null && materialItemResultEvent.materialItem.list.size() > 0) {
            // Clears the earlier list, such as the one applied by loadData, so that entries are
            // not duplicated.
            mAdapter.removeAll();
            for (String uri : materialItemResultEvent.materialItem.list) {
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + uri;
                CLog.i(TAG, "imageUrl>>>" + imageUrl);
                mAdapter.addData(imageUrl);
            }
            CLog.i(TAG, "not empty>>>");
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();
        } else {
            // checkIsEmpty runs first, but loadDataFailed then overrides its visibility, so an
            // empty or failed result always ends on the empty layout. Any earlier items stay in
            // the adapter but are hidden.
            checkIsEmpty();
            loadDataFailed();
        }
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(CoolLED.getInstance());
        if (!networkAvailable) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
        }
    }

    /**
     * Holder for one decoded GIF: draw items for each frame, in order, and the first frame's delay
     * used as the speed.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;
        public int speed;
    }

    /**
     * Set only for DEVICE_CLOSED responses and cleared by the delayed runnable in the
     * ResponseEvent handler.
     */
    NoticeDialog mNoticeDialog;

    /**
     * Handled only while the fragment is visible, which also means getView is non-null for the
     * postDelayed call. After any response, the notice and progress dialogs are dismissed 1500 ms
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        if (isVisible()) {
            if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
                sendFailed();
            } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
                sendFailed();
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
                sendSuccess();
            } else if (responseEvent.response == DeviceManager.ResponseEvent.DEVICE_CLOSED) {
                // A notice is shown instead of a failure or success result; the runnable below
                // closes it after the delay.
                mNoticeDialog = NoticeDialog.showDialog(getContext(), R.string.device_connected_but_closed, false, true);
            }
            // Scheduled for every response handled while visible, including types not matched
            // above.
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
    public void onEvent(DeviceManager.Progress32Event progress16Event) {
        if (isVisible()) {
            sending(CoolLED.getInstance().getString(R.string.progress_program, progress16Event.programNumber), progress16Event.progressTwo);
        }
    }

}
