/*
 * Shows a two-column grid of material images for one category URL and language, and sends the
 * chosen animated image to the connected LED device or opens it in an editor. onViewCreated fills
 * the grid from getMaterial's result, then getData requests the list again;
 * MaterialItemResultEvent results rebuild the grid only when their language and URL match mUrl and
 * mLanguageCode. The send button and long press both decode the image through Glide into frame
 * bitmaps and convert each frame to DrawItems. One frame is handled as a still icon and several as
 * an animation. Event bus registration lasts from onAttach to onDetach, and loading and progress
 * dialogs react to device events.
 */
package com.dorvevo.led1248.light.coolledx;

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
import com.dorvevo.led1248.databinding.CoolledxMaterialSecondFragmentBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
import com.dorvevo.led1248.light.DrawActivity;
import com.dorvevo.led1248.light.coolledx.device1632.AnimationEdit1632Activity;
import com.dorvevo.led1248.light.coolledx.device1632.Data1632Manager;
import com.dorvevo.led1248.light.coolledx.device1664.AnimationEdit1664Activity;
import com.dorvevo.led1248.light.coolledx.device1664.Data1664Manager;
import com.dorvevo.led1248.light.coolledx.device1696.AnimationEdit1696Activity;
import com.dorvevo.led1248.light.coolledx.device1696.Data1696Manager;
import com.dorvevo.led1248.light.device.DeviceConfigManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.device.GetMaterialManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.Light1696Utils;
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
 * The fragment is its own click listener for both buttons and its own item listener for the grid,
 * so all user input is routed through onClick, onItemClick and onLongItemClick below.
 */
public class CoolledxMaterialSecondFragment extends BaseFragment implements View.OnClickListener,CoolledxMateralAdapter.OnItemClickListener{
    private static final String TAG = "CoolledxMaterialSecondFragment";
    /**
     * Set in onCreateView; every view access below goes through this binding.
     */
    CoolledxMaterialSecondFragmentBinding mBinding;
    /**
     * Created in onViewCreated, so getData and the reload button depend on the view having been
     * created first.
     */
    GetMaterialManager mGetMaterialManager;
    CoolledxMateralAdapter mAdapter;
    private static final String URL_KEY = "URL_KEY";
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";
    /**
     * Category URL and language code taken from the arguments; both stay null when their key is
     * absent, and both feed the requests and the event filter.
     */
    String mUrl;
    String mLanguageCode;
    @Override
    public void onAttach(@NonNull Context context) {
        // Registering here, paired with unregistering in onDetach, makes the @Subscribe handlers
        // active for the whole time the fragment is attached, not only while its view exists.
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
     * The URL and language go into the arguments bundle rather than fields, because Android
     * restores a fragment's arguments when it recreates the fragment; onCreate reads them back.
     */
    public static Fragment newInstance(String url, String languageCode) {
        Fragment fragment = new CoolledxMaterialSecondFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY,url);
        args.putString(LANGUAGE_KEY, languageCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is checked separately, so a bundle with only one key still sets that field. A
        // missing key leaves the field null, and TextUtils.equals(null, null) is true, so an event
        // with a null language or URL would then pass the filter in onEvent.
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
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = CoolledxMaterialSecondFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two spans, orientation 1 (vertical in RecyclerView) and no reversal, giving a vertically
        // scrolling grid of two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2,1,false);

        mBinding.rv.setLayoutManager(gridLayoutManager);
        // The decoration is built for 2 columns, matching the span count above; if the span count
        // changes, this value must change with it.
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(2,CoolLED.getInstance().dimen(R.dimen.dp_x12),CoolLED.getInstance().dimen(R.dimen.dp_x22)));
        mAdapter = new CoolledxMateralAdapter();
        // The device's column and row counts are handed to the adapter before any data is added to
        // it.
        mAdapter.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.setAdapter(mAdapter);

        mBinding.sendBtn.setOnClickListener(this);

        mBinding.reloadTv.setOnClickListener(this);

        // The adapter is new and empty at this point, so this always shows the loading view until
        // data arrives.
        checkIsEmpty();

        mGetMaterialManager = new GetMaterialManager();

        // The arguments are the same six values getData uses. The returned item may be null or
        // empty, which loadData handles by keeping the loading view visible.
        DeviceConfigManager.MaterialItem materialItem = mGetMaterialManager.getMaterial(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);

        loadData(materialItem);

        // Runs after the first result is shown; a matching MaterialItemResultEvent then replaces
        // the grid contents.
        getData();
    }

    private void getData() {
        mGetMaterialManager.getMaterialItem(mUrl, mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: the send button sends the selected item and the reload text
        // asks for the list again.
        int id = v.getId();
        if (id == R.id.send_btn) {
            sendData();
        } else if (id == R.id.reload_tv) {
            // Without a network the user is told so and no request is made.
            if(!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
                return;
            }
            getData();
        }
    }
    /**
     * Sending needs three things in order: a selected grid item, that item's image already
     * downloaded, and a connected device; each missing one ends in a toast. The decode runs from
     * the executor, and the loading dialog shown here is cleared by the ResponseEvent handler.
     */
    private void sendData() {
        int position = mAdapter.getSelectedIndex();
        CLog.i(TAG, "onItemClick>>>" + position);
        if(position >=0) {
            String imageUrl = mAdapter.getItem(position);
            CLog.i(TAG, "onItemClick>>>" + position);
            // Decoding reads the file from DptLoadImage.getFile, so the item must have finished
            // loading locally first.
            if(!DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl)) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                return;
            }
            if(DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                // The dialog stays up until a DeviceManager.ResponseEvent arrives and onEvent
                // calls dismissLoading.
                showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
                CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                    @Override
                    public void run() {
                        // The one-element arrays and final locals exist because Java only lets the
                        // anonymous classes below capture effectively final variables; writing
                        // into an array slot gets around that.
                        final GifData gifData = new GifData();
                        final int[] speed = {0};
                        final List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                        final List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};

                        // Glide decodes the local file as a GIF and hands the GifDrawable to
                        // onResourceReady. Frame extraction runs inside that callback, and only
                        // the final encoding is submitted to the executor again.
                        Glide.with(CoolLED.getInstance()).asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(
                                new SimpleTarget<GifDrawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                        try{
                                            GifDrawable drawable = resource;
                                            //获取到gresource的mState，因为这个对象被包裹在drawable的内部
                                            final Drawable.ConstantState state = drawable.getConstantState();
                                            //利用java的反射机制
                                            Field frameLoaderField = state.getClass().getDeclaredField("frameLoader");
                                            // Both fields are private inside Glide, hence
                                            // setAccessible. If a field name is missing,
                                            // getDeclaredField throws NoSuchFieldException, which
                                            // the catch below turns into a failed send.
                                            frameLoaderField.setAccessible(true);
                                            Object frameLoader = frameLoaderField.get(state);
                                            Field gifDecoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
                                            gifDecoderField.setAccessible(true);
                                            // A decoder of another class would throw
                                            // ClassCastException, which is also caught below.
                                            StandardGifDecoder gifDecoder = (StandardGifDecoder)gifDecoderField.get(frameLoader);
                                            // Only frame 0's delay, in milliseconds, is kept, and
                                            // it becomes the speed for the whole animation. For
                                            // example, frames with delays 100, 200 and 100 are all
                                            // sent with speed 100.
                                            speed[0] = gifDecoder.getDelay(0);
                                            // advance() wraps modulo the frame count, so
                                            // getFrameCount() iterations return each frame once,
                                            // starting after the decoder's current position. Glide
                                            // leaves it at frame 0; the reset makes frame 0 come first.
                                            gifDecoder.resetFrameIndex();
                                            // For a 3-frame GIF the loop runs three times and
                                            // collects the bitmaps for frames 0, 1 and 2 in order.
                                            for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                                                gifDecoder.advance();
                                                Bitmap frame =  gifDecoder.getNextFrame();
                                                bitmaps[0].add(frame);
                                            }
                                            CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());
                                            for(Bitmap frame : bitmaps[0]) {
                                                CLog.i(TAG, "bitmap>>width>>>height>>>" + frame.getWidth() + ">>>" + frame.getHeight());
                                                // Each frame bitmap becomes one list of DrawItems,
                                                // so listDrawItems has exactly one entry per frame.
                                                listDrawItems.add(TextEmojiManager32128.getDrawItemsFromBitmap(frame));
                                            }
                                            CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());

                                            // gifData is filled completely before either runnable
                                            // is submitted, so the runnables read finished values.
                                            gifData.listDrawItems = listDrawItems;
                                            gifData.speed = speed[0];

                                            // The frame count picks the format: exactly one frame
                                            // is sent as a still icon and more than one as an
                                            // animation. A GIF with zero frames matches neither
                                            // branch, so nothing is posted.
                                            if(bitmaps[0].size() == 1) {
                                                CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Only the seven-colour device type produces data
                                                        // here. The first and only frame's items are encoded
                                                        // with the device's column and row, then posted as a
                                                        // TextIconEvent.
                                                        if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                                                            List<DrawView.DrawItem> drawItems = gifData.listDrawItems.get(0);
                                                            // The argument order is column then row, as in the
                                                            // animation call below.
                                                            List<String> iconData = Light1696Utils.getDrawListDataForCooledXSevenColor(drawItems, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                                            EventAgent.post(new DeviceManager.TextIconEvent(Light1696Utils.getIconDataStrings(iconData)));
                                                        }else if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_COLORFUL) {

                                                        }
                                                    }
                                                });
                                            } else if(bitmaps[0].size() > 1) {
                                                CLog.i(TAG, "onItemClick>>>" + position);
                                                CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // DrawListData bundles the single speed from frame 0
                                                        // with every frame's DrawItems, in frame order.
                                                        DrawView.DrawListData drawListData = new DrawView.DrawListData();
                                                        drawListData.speed = gifData.speed;
                                                        drawListData.listDatas = gifData.listDrawItems;
                                                        if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                                                            EventAgent.post(new DeviceManager.TextIconEvent(Light1696Utils.getSendDataAnimationDataForCooledXSevenColor(drawListData, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW)));
                                                        }else if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_COLORFUL) {

                                                        }

                                                    }
                                                });
                                            }

                                        } catch (Exception e) {
                                            // Any failure during decoding or conversion is logged
                                            // and reported as a failed send.
                                            e.printStackTrace();
                                            CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                            sendFailed();
                                        }

                                    }
                                }
                        );
                    }
                });
            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }
        } else {
            // A negative selected index means nothing has been chosen in the grid yet.
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.please_choose_material));
        }

    }

    @Override
    public void onItemClick(int position) {
        // A tap only records the selection; nothing is sent until the send button is pressed.
        mAdapter.setSelectedIndex(position);
    }

    /**
     * Uses the same decoding as sendData, but opens an editor instead of sending. The pressed
     * position is used directly, so the selection is not needed, and the device connection and
     * download state are not checked first. A decode failure only shows a toast.
     */
    @Override
    public void onLongItemClick(int position) {
        CLog.i(TAG, "onLongItemClick>>>" + position);
        String imageUrl = mAdapter.getItem(position);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                final GifData gifData = new GifData();
                final int[] speed = {0};
                final List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                final List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};

                Glide.with(CoolLED.getInstance()).asGif().load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl)).into(
                        new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                try{
                                    GifDrawable drawable = resource;
                                    //获取到gresource的mState，因为这个对象被包裹在drawable的内部
                                    final Drawable.ConstantState state = drawable.getConstantState();
                                    //利用java的反射机制
                                    Field frameLoaderField = state.getClass().getDeclaredField("frameLoader");
                                    frameLoaderField.setAccessible(true);
                                    Object frameLoader = frameLoaderField.get(state);
                                    Field gifDecoderField = frameLoader.getClass().getDeclaredField("gifDecoder");
                                    gifDecoderField.setAccessible(true);
                                    StandardGifDecoder gifDecoder = (StandardGifDecoder)gifDecoderField.get(frameLoader);
                                    speed[0] = gifDecoder.getDelay(0);
                                    gifDecoder.resetFrameIndex();
                                    for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                                        gifDecoder.advance();
                                        Bitmap frame =  gifDecoder.getNextFrame();
                                        bitmaps[0].add(frame);
                                    }
                                    CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps[0].size());
                                    for(Bitmap frame : bitmaps[0]) {
                                        CLog.i(TAG, "bitmap>>width>>>height>>>" + frame.getWidth() + ">>>" + frame.getHeight());
                                        listDrawItems.add(TextEmojiManager32128.getDrawItemsFromBitmap(frame));
                                    }
                                    CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());

                                    gifData.listDrawItems = listDrawItems;
                                    gifData.speed = speed[0];

                                    if(bitmaps[0].size() == 1) {
                                        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                                                    List<DrawView.DrawItem> drawItems = gifData.listDrawItems.get(0);
                                                    // The editor key depends on the resolution: 16 rows
                                                    // with 32, 64 or 96 columns map to three different
                                                    // keys. Any other size leaves key null, and
                                                    // DrawActivity is still started with it.
                                                    String key = null;
                                                    if(DeviceManager.DEVICE_ROW == 16 && DeviceManager.DEVICE_COLUMN == 32) {
                                                        key = "LIGHT_X_DRAW_DATA_KEY";
                                                    } else if(DeviceManager.DEVICE_ROW == 16 && DeviceManager.DEVICE_COLUMN == 64) {
                                                        key = "LIGHT_1664_DRAW_DATA_KEY";
                                                    }else if(DeviceManager.DEVICE_ROW == 16 && DeviceManager.DEVICE_COLUMN == 96) {
                                                        key = "LIGHT_1696_DRAW_DATA_KEY";
                                                    }
                                                    // The single frame's DrawItems go to DrawActivity
                                                    // with index -1, together with the key and the
                                                    // device's column and row.
                                                    DrawActivity.start(CoolledxMaterialSecondFragment.this.getActivity(),
                                                            drawItems,-1, key, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                                                }else if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_COLORFUL) {

                                                }
                                            }
                                        });
                                    } else if(bitmaps[0].size() > 1) {
                                        CLog.i(TAG, "onLongItemClick>>>" + position);
                                        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                                                    // One AnimationData is built per frame.
                                                    // animationNumber is the frame count and speed is
                                                    // frame 0's delay, so a 4-frame GIF gives
                                                    // animationNumber 4 and four showData entries.
                                                    DrawView.AnimationDatas animationDatas = new DrawView.AnimationDatas();
                                                    animationDatas.speed = gifData.speed;
                                                    animationDatas.animationNumber = gifData.listDrawItems.size();
                                                    List<DrawView.AnimationData> listDatas = new ArrayList<>();
                                                    for(List<DrawView.DrawItem> drawItems : gifData.listDrawItems) {
                                                        DrawView.AnimationData animationData = new DrawView.AnimationData(drawItems);
                                                        listDatas.add(animationData);
                                                    }
                                                    animationDatas.showData = listDatas;
                                                    // Only the column count picks the editor here,
                                                    // unlike the row-and-column check in the
                                                    // single-frame branch. The matching size-specific
                                                    // manager is cleared and given the animation before
                                                    // its edit activity is started with -1.
                                                    if(DeviceManager.DEVICE_COLUMN == 32) {
                                                        Data1632Manager.getInstance().clear();
                                                        Data1632Manager.getInstance().setAnimationItem(animationDatas);
                                                        AnimationEdit1632Activity.start(CoolledxMaterialSecondFragment.this.getActivity()
                                                                ,-1);
                                                    }else if(DeviceManager.DEVICE_COLUMN == 64) {
                                                        Data1664Manager.getInstance().clear();
                                                        Data1664Manager.getInstance().setAnimationItem(animationDatas);
                                                        AnimationEdit1664Activity.start(CoolledxMaterialSecondFragment.this.getActivity()
                                                                ,-1);
                                                    } else if(DeviceManager.DEVICE_COLUMN == 96) {
                                                        Data1696Manager.getInstance().clear();
                                                        Data1696Manager.getInstance().setAnimationItem(animationDatas);
                                                        AnimationEdit1696Activity.start(CoolledxMaterialSecondFragment.this.getActivity()
                                                                ,-1);
                                                    }

                                                }else if(DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_COLORFUL) {

                                                }
                                            }
                                        });
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                                    // Any decode or reflection failure ends here; the user sees
                                    // the not-yet-loaded message because nothing was being sent.
                                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
                                }

                            }
                        }
                );
            }
        });
    }

    /**
     * Holds the decoded result passed from the Glide callback to the runnables: frame 0's delay as
     * speed, and one DrawItem list per frame.
     */
    public static class GifData {
        public int speed;
        public List<List<DrawView.DrawItem>> listDrawItems;
    }

    /**
     * An empty adapter shows the loading view rather than the empty layout, since a result may
     * still arrive. A filled adapter shows the grid. The empty layout is hidden in both cases.
     */
    private void checkIsEmpty() {
        if(mAdapter.isEmpty()) {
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
     * Only the empty layout stays visible; this is the state left after a result event that
     * carries no files.
     */
    private void loadDataFailed() {
        mBinding.rv.setVisibility(View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A non-empty list replaces the whole adapter contents. Each entry is a file name appended to
     * checkUrl(mUrl), so a file "a.gif" becomes that base followed by "a.gif". A null or empty
     * item keeps the loading view up, waiting for the event.
     */
    private void loadData(DeviceConfigManager.MaterialItem materialItem) {
        if(materialItem != null && materialItem.list != null && materialItem.list.size() >0) {
            mAdapter.removeAll();
            for (String file : materialItem.list) {
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + file;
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

        // The network warning comes after the grid has been updated, so items already shown stay
        // visible while the user is told the refresh cannot reach the network.
        if(!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            return;
        }
    }

    /**
     * Runs on the main thread because it changes views. Every attached instance receives every
     * result, so the check below makes each fragment take only its own category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceConfigManager.MaterialItemResultEvent event){
        CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + event);

        CLog.i(TAG, "mLanguageCode>>>" + mLanguageCode);
        CLog.i(TAG, "mUrl>>>" + mUrl);
        // Both language and category URL must match. For example, a fragment for URL A ignores an
        // event for URL B even when the languages are equal.
        if(!TextUtils.equals(event.language, mLanguageCode) || !TextUtils.equals(event.materialCategoryUrl, mUrl)) {
            return;
        }

        // Same rebuild as loadData, followed by checkIsEmpty, which now finds items and shows the
        // grid.
        if(event.materialItem != null && event.materialItem.list != null && event.materialItem.list.size() >0) {
            mAdapter.removeAll();
            for (String file : event.materialItem.list) {
                String imageUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + file;
                CLog.i(TAG, "imageUrl>>>" + imageUrl);
                mAdapter.addData(imageUrl);
            }
            CLog.i(TAG, "not empty>>>");

            mAdapter.notifyDataSetChanged();

            checkIsEmpty();
        } else {
            // checkIsEmpty runs first, but loadDataFailed then overrides its visibility choices.
            // The final state is always the empty layout, even if an earlier loadData had filled
            // the grid.
            checkIsEmpty();

            loadDataFailed();
        }

        if(!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
            return;
        }
    }

    /**
     * A response from the device closes the sending dialog that sendData opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event){
        dismissLoading();
    }

    /**
     * Progress is shown only while the fragment is visible, formatted with the program number;
     * progressTwo is passed to sending as the progress value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event){
        if(isVisible()) {
            sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
        }

    }
}
