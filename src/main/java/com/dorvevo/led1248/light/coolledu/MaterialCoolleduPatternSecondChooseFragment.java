/*
 * Shows a four-column grid of material images for one category URL and language, and turns the
 * selected image into an LED program for a template slot. When the view is created, the list
 * returned at once by GetMaterialManager.getMaterial fills the grid, and getData asks for the list
 * again. onEvent applies any MaterialItemResultEvent whose language and URL match this fragment.
 * The host activity's confirm callback runs saveChoose, which decodes the cached GIF off the main
 * thread and converts each frame to draw items. A single frame is stored as graffiti and several
 * frames as an animation, in the ThreeFour or FiveSix data manager, before the activity finishes.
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
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.MaterialCoolleduPatternSecondChooseFragmentBinding;
import com.dorvevo.led1248.glide.DptLoadImage;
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

public class MaterialCoolleduPatternSecondChooseFragment extends BaseFragment
    implements View.OnClickListener, CoolleduMaterialAdapter.OnItemClickListener, ChooseCoolleduPatternActivity.OnChooseListener {

  private static final String TAG = "MaterialCoolleduPatternSecondChooseFragment";

  /**
   * Bundle keys written by newInstance and read back in onCreate.
   */
  private static final String URL_KEY = "URL_KEY";
  private static final String LANGUAGE_KEY = "LANGUAGE_KEY";
  /**
   * Created in onCreateView; the visibility helpers and onViewCreated reach the views through it.
   */
  MaterialCoolleduPatternSecondChooseFragmentBinding mBinding;
  /**
   * Holds absolute image URLs; its selected index is what saveChoose reads.
   */
  CoolleduMaterialAdapter mAdapter;
  GetMaterialManager mGetMaterialManager;
  /**
   * Category URL and language code from the arguments; they stay null when a key is absent, and
   * onEvent filters on both.
   */
  String mUrl;
  String mLanguageCode;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Every attached instance is subscribed, so each one receives every result event; the filter
    // in onEvent keeps them apart. It is paired with the unregister in onDetach.
    EventAgent.register(this);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    EventAgent.unregister(this);
  }

  /**
   * Values go into the arguments bundle rather than fields, so Android restores them when it
   * recreates the fragment.
   */
  public static Fragment newInstance(String url, String languageCode) {
    Fragment fragment = new MaterialCoolleduPatternSecondChooseFragment();
    Bundle bundle = new Bundle();
    bundle.putString(URL_KEY, url);
    bundle.putString(LANGUAGE_KEY, languageCode);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each key is checked separately, so a bundle with only one key still fills that field and
    // leaves the other null.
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
    mBinding = MaterialCoolleduPatternSecondChooseFragmentBinding.inflate(inflater, container, false);
    return mBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4,
        RecyclerView.VERTICAL, false);
    mBinding.rv.setLayoutManager(gridLayoutManager);
    mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
    mAdapter = new CoolleduMaterialAdapter();
    // The same DEVICE_ROW value is passed for both arguments, matching the DEVICE_ROW-square
    // region that saveChoose fills.
    mAdapter.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
    mAdapter.setOnItemClickListener(this);
    mBinding.rv.setAdapter(mAdapter);
    mBinding.reloadTv.setOnClickListener(this);
    // The adapter is still empty at this point, so this shows the loading view, not the empty
    // layout.
    checkIsEmpty();
    mGetMaterialManager = new GetMaterialManager();
    // This list is shown first; a matching event from the later getData request replaces it
    // through onEvent.
    DeviceConfigManager.MaterialItem materialItem
        = mGetMaterialManager.getMaterial(mUrl,mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
        DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
    loadData(materialItem);
    getData();
  }

  /**
   * Returns nothing; any resulting list is applied by onEvent only when its language and URL
   * match.
   */
  private void getData() {
    mGetMaterialManager.getMaterialItem(mUrl,mLanguageCode, DeviceManager.DEVICE_NAME, DeviceManager.COOL_LED_DEVICE_COLOR_TYPE,
        DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
  }

  @Override
  public void onClick(View v) {
    // The reload view belongs to the empty layout; with no network, it shows a toast instead of
    // requesting.
    if (v.getId() == R.id.reload_tv) {
      if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
      } else {
        getData();
      }
    }
  }

  @Override
  public void onConfirmBtnClick(int type) {
    saveChoose(type);
  }

  @Override
  public void onAddBtnClick(int type) {

  }

  /**
   * Frames as draw-item lists, in GIF order, plus one delay value taken from the first frame.
   */
  public static class GifData {
    public List<List<DrawView.DrawItem>> listDrawItems;
    public int speed;
  }

  /**
   * Needs a selected item whose image DptLoadImage reports as loaded; otherwise it only shows a
   * toast.
   */
  public void saveChoose(final int type) {
    final int position = mAdapter.getSelectedIndex();
    CLog.i(TAG, "onItemClick>>>" + position);
    // A negative index means nothing is selected, which falls through to the please-choose toast.
    if (position >= 0) {
      final String imageUrl = mAdapter.getItem(position);
      CLog.i(TAG, "onItemClick>>>" + position);
      // The decode below reads the file from DptLoadImage.getFile, so an image that has not
      // finished loading is rejected first.
      boolean isLoadSuccess = DptLoadImage.isLoadSuccess(CoolLED.getInstance(), imageUrl);
      if (!isLoadSuccess) {
        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.item_not_load_finished));
        return;
      }

      // The GIF is requested from the executor thread, and conversion and storing happen in the
      // Glide callback.
      CoolLED.getInstance().getExecutorService().submit(new Runnable() {
        @Override
        public void run() {
          final GifData gifData = new GifData();
          // A one-element array, because the anonymous target can only capture effectively final
          // locals yet must set the speed.
          final int[] speed = {0};
          final List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
          final List<Bitmap> bitmaps = new ArrayList<>();
          Glide.with(CoolLED.getInstance()).asGif()
              .load(DptLoadImage.getFile(CoolLED.getInstance(), imageUrl))
              .into(new SimpleTarget<GifDrawable>() {

                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                  try{
                    // Glide keeps the GIF decoder private, so it is read through reflection
                    Drawable.ConstantState state=  resource.getConstantState();
                    Class clazz = state.getClass();
                    Field field = clazz.getDeclaredField("frameLoader");
                    field.setAccessible(true);//获取它的访问权限
                    Object frameLoader = field.get(state);//字段所在类的实例对象
                    Field gifDecoderField=frameLoader.getClass().getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);//获取它的访问权限
                    Object standardGifDecode = gifDecoderField.get(frameLoader);//字段所在类的实例对象
                    StandardGifDecoder standardGifDecoder = (StandardGifDecoder)standardGifDecode;
                    // Only frame 0's delay is kept as the speed of the whole animation; later
                    // frames' delays are not read.
                    speed[0] = standardGifDecoder.getDelay(0);
                    // Resetting first makes the first advance land on frame 0: with 3 frames,
                    // advance moves to frames 0, 1 and 2 in turn before each getNextFrame.
                    standardGifDecoder.resetFrameIndex();
                    for (int i = 0; i < standardGifDecoder.getFrameCount(); i++) {
                      standardGifDecoder.advance();
                      bitmaps.add(standardGifDecoder.getNextFrame());
                    }
                    CLog.i(TAG, "getDrawItemsFromGif>>>>bitmaps.size>>>" + bitmaps.size());
                    for (Bitmap bitmap: bitmaps) {
                      CLog.i(TAG, "bitmap>>width>>>height>>>"+bitmap.getWidth()+">>>"+bitmap.getHeight());
                      // Each frame becomes its own draw-item list, so listDrawItems keeps the same
                      // frame order as bitmaps.
                      List<DrawView.DrawItem> drawItems = TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(bitmap);
                      listDrawItems.add(drawItems);
                    }
                    CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                    gifData.listDrawItems = listDrawItems;
                    gifData.speed = speed[0];
                    // The frame count picks the program kind: 1 gives graffiti and more than 1
                    // gives animation. With 0 frames neither branch runs, so nothing is stored and
                    // the activity stays open.
                    if (bitmaps.size() == 1) {
                      //graffiti
                      DeviceManager.CoolleduGraffitiCombineProgram combineProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                      combineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                      combineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();

                      combineProgram.graffitiItem.graffitiProgramContent.mode = 1;
                      // A static picture gets speed 0; mode and stayTime are fixed values here.
                      combineProgram.graffitiItem.graffitiProgramContent.speed = 0;
                      combineProgram.graffitiItem.graffitiProgramContent.stayTime = 2;
                      // Only the single frame's draw items are used.
                      combineProgram.graffitiItem.graffitiProgramContent.mDrawItems = gifData.listDrawItems.get(0);
                      // THREE and FIVE place the square at column 0, while FOUR and SIX place it
                      // at the right edge. THREE and FOUR go to the ThreeFour manager and FIVE and
                      // SIX to the FiveSix manager. Any other type stores nothing, but the
                      // activity still finishes.
                      if (type == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
                        combineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                        combineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                        combineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                        combineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        TemplateCoolleduThreeFourDataManager.getInstance().setGraffitiCombineProgram(combineProgram);
                      } else if (type == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
                        combineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                        // The start column aligns the square with the right edge: with 96 columns
                        // and 16 rows it starts at column 80 and covers columns 80 to 95.
                        combineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                        combineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                        combineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        TemplateCoolleduThreeFourDataManager.getInstance().setGraffitiCombineProgram(combineProgram);
                      }else if (type == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
                        combineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                        combineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                        combineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                        combineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        TemplateCoolleduFiveSixDataManager.getInstance().setGraffitiCombineProgram(combineProgram);
                      }  else if (type == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
                        combineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                        combineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                        combineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                        combineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        TemplateCoolleduFiveSixDataManager.getInstance().setGraffitiCombineProgram(combineProgram);
                      }
                      // Closes the chooser after the program is stored.
                      getActivity().finish();
                    } else if (bitmaps.size() > 1) {
                      //animation
                      CLog.i(TAG, "onItemClick>>>" + position);
                      DeviceManager.CoolleduAnimationCombineProgram combineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                      combineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                      combineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                      // Every frame is kept, with the first frame's delay as the single speed.
                      combineProgram.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                      combineProgram.animationItem.animationProgramContent.speed = gifData.speed;
                      if (type == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
                        combineProgram.animationItem.animationProgramContent.startRow = 0;
                        combineProgram.animationItem.animationProgramContent.startColumn = 0;
                        combineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                        combineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        TemplateCoolleduThreeFourDataManager.getInstance().setAnimationCombineProgram(combineProgram);
                      } else if (type == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
                        combineProgram.animationItem.animationProgramContent.startRow = 0;
                        // Same right-edge placement as the graffiti case, DEVICE_COLUMN minus
                        // DEVICE_ROW.
                        combineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                        combineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                        combineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        TemplateCoolleduThreeFourDataManager.getInstance().setAnimationCombineProgram(combineProgram);
                      }else if (type == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
                        combineProgram.animationItem.animationProgramContent.startRow = 0;
                        combineProgram.animationItem.animationProgramContent.startColumn = 0;
                        combineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                        combineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        TemplateCoolleduFiveSixDataManager.getInstance().setAnimationCombineProgram(combineProgram);
                      }  else if (type == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
                        combineProgram.animationItem.animationProgramContent.startRow = 0;
                        combineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                        combineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                        combineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        TemplateCoolleduFiveSixDataManager.getInstance().setAnimationCombineProgram(combineProgram);
                      }
                      getActivity().finish();
                    }
                  }catch (Exception exception) {
                    exception.printStackTrace();
                    CLog.i(TAG, "getDrawItemsFromGif>>>>"+exception.getMessage());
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
    // Only marks the selection; nothing is saved until the confirm callback runs saveChoose.
    mAdapter.setSelectedIndex(position);
  }

  /**
   * An empty adapter shows the loading view, not the empty layout; only loadDataFailed reveals the
   * empty layout with its reload button.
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
   * Leaves only the empty layout visible, which is where the reload button sits.
   */
  private void loadDataFailed() {
    mBinding.rv.setVisibility(View.GONE);
    mBinding.loadingView.setVisibility(View.GONE);
    mBinding.emptyLayout.setVisibility(View.VISIBLE);
  }

  /**
   * A non-empty list replaces the adapter contents and shows the grid. A null or empty item leaves
   * the loading view up until an event arrives. The network toast is checked in both cases.
   */
  private void loadData(DeviceConfigManager.MaterialItem materialItem){
    if (materialItem != null && materialItem.list != null && materialItem.list.size() > 0) {
      mAdapter.removeAll();
      for (String url: materialItem.list) {
        // Whatever checkUrl returns for the category URL is put in front of each relative entry,
        // so an entry "a.gif" becomes that prefix followed by "a.gif".
        String absoluteUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + url;
        CLog.i(TAG, "imageUrl>>>" + absoluteUrl);
        mAdapter.addData(absoluteUrl);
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
    if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
      CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(final DeviceConfigManager.MaterialItemResultEvent event) {
    CLog.i(TAG, "onEvent(DeviceConfigManager.MaterialItemResultEvent event)>>>" + event);
    CLog.i(TAG, "mLanguageCode>>>"+mLanguageCode);
    CLog.i(TAG, "mUrl>>>"+mUrl);
    // Drops results meant for another category or language; TextUtils.equals also counts two nulls
    // as equal.
    if (TextUtils.equals(event.language, mLanguageCode) && TextUtils.equals(event.materialCategoryUrl, mUrl)) {
      if (event.materialItem != null && event.materialItem.list != null && event.materialItem.list.size() > 0) {
        mAdapter.removeAll();
        for (String url: event.materialItem.list) {
          String absoluteUrl = DeviceConfigManager.getInstance().checkUrl(mUrl) + url;
          CLog.i(TAG, "imageUrl>>>" + absoluteUrl);
          mAdapter.addData(absoluteUrl);
        }
        CLog.i(TAG, "not empty>>>");
        mAdapter.notifyDataSetChanged();
        // The adapter is now non-empty, so this shows the grid and hides the loading view.
        checkIsEmpty();
      } else {
        // checkIsEmpty runs first, so loadDataFailed decides the final state: the empty layout
        // with reload.
        checkIsEmpty();
        loadDataFailed();
      }
      // The check runs for both outcomes of a matching event, but never for events that were
      // filtered out.
      if (!NetworkUtils.isNetworkAvailable(CoolLED.getInstance())) {
        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_network_please_check));
      }
    }
  }
}
