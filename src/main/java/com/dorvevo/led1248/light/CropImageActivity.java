/*
 * Lets the user crop and rotate an image file to a fixed aspect ratio and output size, then turns
 * each cropped frame into draw items for an LED display. start() packs the file path, ratio and
 * output size into the intent, onCreate reads them back, and initView configures the crop view and
 * loads the image. Save stores the frames with the data manager that matches
 * DeviceManager.DEVICE_TYPE and finishes with result 10004. Send wraps the frames in a program and
 * posts it on the event bus. Progress and response events from the device then drive the progress
 * dialog, so the activity stays registered with EventAgent for its whole lifetime.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.CropImageActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledu.DataCoolleduManager;
import com.dorvevo.led1248.light.coolledud.DataCoolledudManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDU;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.led1248.widget.simplecropview.CropImageView;
import com.dorvevo.led1248.widget.simplecropview.callback.ImageCropCallback;
import com.dorvevo.led1248.widget.simplecropview.callback.LoadCallback;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CropImageActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = CropImageActivity.class.getSimpleName();

    /**
     * Intent extra keys shared by start() and onCreate(); both sides must use the same strings or
     * the values are silently not found.
     */
    private static final String IMAGE_FILE_X_RATIO = "IMAGE_FILE_X_RATIO";
    private static final String IMAGE_FILE_Y_RATIO = "IMAGE_FILE_Y_RATIO";
    private static final String IMAGE_OUTPUT_WIDTH = "IMAGE_OUTPUT_WIDTH";
    private static final String IMAGE_OUTPUT_HEIGHT = "IMAGE_OUTPUT_HEIGHT";

    private static final String IMAGE_FILE_PATH_KEY = "IMAGE_FILE_PATH";

    CropImageActivityBinding mBinding;

    String mImageFilePath;

    Uri mSourceUri;
    int mXRatio;
    int mYRatio;
    int mOutputWidth;
    int mOutputHeight;

    RectF mFrameRect;


    /**
     * Launches with request code 10004, the same number cropImage() later passes as its result
     * code, so the caller can match both by that one value.
     */
    public static void start(Activity activity, String imageFilePath, int xRatio, int yRatio, int outputWidth, int outputHeight){
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra(IMAGE_FILE_PATH_KEY, imageFilePath);
        intent.putExtra(IMAGE_FILE_X_RATIO, xRatio);
        intent.putExtra(IMAGE_FILE_Y_RATIO, yRatio);
        intent.putExtra(IMAGE_OUTPUT_WIDTH, outputWidth);
        intent.putExtra(IMAGE_OUTPUT_HEIGHT, outputHeight);
        activity.startActivityForResult(intent, 10004);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CropImageActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Registered before any send can start so the device's progress and response events reach
        // this activity; onDestroy undoes it.
        EventAgent.register(this);

        // Without a path extra, mImageFilePath and mSourceUri stay null.
        if (getIntent() != null && getIntent().hasExtra(IMAGE_FILE_PATH_KEY)) {
            mImageFilePath = getIntent().getStringExtra(IMAGE_FILE_PATH_KEY);
            mSourceUri = Uri.fromFile(new File(mImageFilePath));
        }

        // Each int extra is read only when present, so a missing one leaves its field at 0. The
        // 100 fallback applies only when the key exists but holds no int. start() always supplies
        // all five.
        if (getIntent() != null && getIntent().hasExtra(IMAGE_FILE_X_RATIO)) {
            mXRatio = getIntent().getIntExtra(IMAGE_FILE_X_RATIO, 100);
        }

        if (getIntent() != null && getIntent().hasExtra(IMAGE_FILE_Y_RATIO)) {
            mYRatio = getIntent().getIntExtra(IMAGE_FILE_Y_RATIO, 100);
        }

        if (getIntent() != null && getIntent().hasExtra(IMAGE_OUTPUT_WIDTH)) {
            mOutputWidth = getIntent().getIntExtra(IMAGE_OUTPUT_WIDTH, 100);
        }

        if (getIntent() != null && getIntent().hasExtra(IMAGE_OUTPUT_HEIGHT)) {
            mOutputHeight = getIntent().getIntExtra(IMAGE_OUTPUT_HEIGHT, 100);
        }

        // Must run after the extras are read, because it hands the ratio and output size to the
        // crop view.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
    }

    private void initView() {
        mBinding.backIv.setOnClickListener(this);
        mBinding.saveIv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.rotateLeft.setOnClickListener(this);
        mBinding.rotateRight.setOnClickListener(this);

        // The ratio fixes the frame shape; for example, 2 and 1 give a frame twice as wide as it
        // is tall. The output width and height set the pixel size requested for the cropped
        // bitmaps that become draw items.
        mBinding.cropImageView.setCustomRatio(mXRatio, mYRatio);
        mBinding.cropImageView.setOutputWidth(mOutputWidth);
        mBinding.cropImageView.setOutputHeight(mOutputHeight);
        mBinding.cropImageView.setCompressFormat(Bitmap.CompressFormat.JPEG);
        mBinding.cropImageView.setCompressQuality(100);
        // Frame scale 1 lets the initial frame span as much of the image as the ratio allows.
        mBinding.cropImageView.setInitialFrameScale(1f);

        // The thumbnail is only for display; cropImage and preview crop from mSourceUri again.
        mBinding.cropImageView.load(mSourceUri)
                .initialFrameRect(mFrameRect)
                .useThumbnail(true)
                .execute(mLoadCallback);
    }

    /**
     * Converts every cropped bitmap with getDrawItemsFromBitmap into one draw-item list per frame,
     * stores the lists with the device's data manager, then closes.
     */
    private void cropImage() {
        mBinding.cropImageView.crop(mSourceUri).execute(new ImageCropCallback() {
            @Override
            public void onSuccess(CropImageView.ImageData imageData) {
                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                // Several bitmaps are treated as frames in order. Otherwise only element 0 is
                // read, so the crop must yield at least one bitmap.
                if(imageData.bitmaps.size() > 1){
                    for (Bitmap bitmap : imageData.bitmaps) {
                        CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                        List<DrawView.DrawItem> listDrawItemTemp = TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(bitmap);
                        listDrawItems.add(listDrawItemTemp);
                    }
                } else {
                    List<DrawView.DrawItem> listDrawItemTemp = TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(imageData.bitmaps.get(0));
                    listDrawItems.add(listDrawItemTemp);
                }

                // Hand the cropped frames to the data manager of the connected device family
                if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_LESS_AND_EQUAL96 ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_16X_COLUMN_MORE_THAN_192 ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_LESS_AND_EQUAL96 ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_32X_COLUMN_MORE_THAN_192 ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_LESS_AND_EQUAL96 ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_MORE_THAN_96_LESS_AND_EQUAL_192 ||
                        DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDU_24X_COLUMN_MORE_THAN_192) {
                    DataCoolleduManager.getInstance().setChooseImageListDrawItems(listDrawItems);
                }
                // COOLEDUD is tested separately. For a device type that matches neither test
                // nothing is stored, yet the activity still returns 10004 and closes.
                if(DeviceManager.DEVICE_TYPE == DeviceManager.COOLEDUD) {
                    DataCoolledudManager.getInstance().setChooseImageListDrawItems(listDrawItems);
                }

                // No data intent is attached; the frames travel only through the data manager.
                setResult(10004, null);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                CLog.i(TAG, "crop error>>>" + e);
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.crop_failure));
            }
        });
    }

    /**
     * Crops as cropImage does but sends the result to the connected device instead of storing it.
     * Several frames become one animation program and a single frame one graffiti program; each
     * starts at row 0, column 0 and is sized to the output width and height.
     */
    private void preview() {
        mBinding.cropImageView.crop(mSourceUri).execute(new ImageCropCallback() {
            @Override
            public void onSuccess(CropImageView.ImageData imageData) {
                if(imageData.bitmaps.size() > 1){
                    // GifData only gathers the frames and speed before both are copied into the
                    // animation content.
                    GifData gifData = new GifData();
                    List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                    for (Bitmap bitmap : imageData.bitmaps) {
                        CLog.i(TAG, "bitmap>>width>>>height>>>" + bitmap.getWidth() + ">>>" + bitmap.getHeight());
                        List<DrawView.DrawItem> listDrawItemTemp = TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(bitmap);
                        listDrawItems.add(listDrawItemTemp);
                    }
                    CLog.i(TAG, "getDrawItemsFromGif>>>>listDrawItems.size>>>" + listDrawItems.size());
                    gifData.listDrawItems = listDrawItems;
                    // Speed comes from imageData here, whereas the single-frame branch fixes it at
                    // 0.
                    gifData.speed = imageData.speed;
                    List<DeviceManager.CoolleduProgram> programsAll = new ArrayList<>();

                    DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                    program.combinePrograms = new ArrayList<>();

                    DeviceManager.CoolleduAnimationCombineProgram programCombine = new DeviceManager.CoolleduAnimationCombineProgram();
                    programCombine.animationItem = new DeviceManager.CoolleduAnimationItem();
                    programCombine.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                    programCombine.animationItem.animationProgramContent.startRow = 0;
                    programCombine.animationItem.animationProgramContent.startColumn = 0;
                    programCombine.animationItem.animationProgramContent.showWidth = mOutputWidth;
                    programCombine.animationItem.animationProgramContent.showHeight = mOutputHeight;
                    programCombine.animationItem.animationProgramContent.mListDrawItems = gifData.listDrawItems;
                    programCombine.animationItem.animationProgramContent.speed = gifData.speed;

                    program.combinePrograms.add(programCombine);

                    programsAll.add(program);
                    // The dialog is shown only when a send actually starts; the ResponseEvent
                    // handler dismisses it.
                    if(DeviceManager.getInstance().isDeviceConnectedSuccess()){
                        showProgressDialog(null, null, false, false);
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programsAll));
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    }

                } else {
                    List<DrawView.DrawItem> listDrawItems = TextEmojiManagerCoolLEDU.getDrawItemsFromBitmap(imageData.bitmaps.get(0));
                    List<DeviceManager.CoolleduProgram> programsAll = new ArrayList<>();

                    DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                    // programType 1 and the mode, speed and stayTime values are fixed for the
                    // single-image program; the animation branch does not assign programType.
                    program.programType = 1;
                    program.combinePrograms = new ArrayList<>();

                    DeviceManager.CoolleduGraffitiCombineProgram programCombine = new DeviceManager.CoolleduGraffitiCombineProgram();
                    programCombine.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                    programCombine.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                    programCombine.graffitiItem.graffitiProgramContent.startRow = 0;
                    programCombine.graffitiItem.graffitiProgramContent.startColumn = 0;
                    programCombine.graffitiItem.graffitiProgramContent.showWidth = mOutputWidth;
                    programCombine.graffitiItem.graffitiProgramContent.showHeight = mOutputHeight;
                    programCombine.graffitiItem.graffitiProgramContent.mode = 1;
                    programCombine.graffitiItem.graffitiProgramContent.speed = 0;
                    programCombine.graffitiItem.graffitiProgramContent.stayTime = 2;
                    programCombine.graffitiItem.graffitiProgramContent.mDrawItems = listDrawItems;

                    program.combinePrograms.add(programCombine);

                    programsAll.add(program);
                    if(DeviceManager.getInstance().isDeviceConnectedSuccess()){
                        showProgressDialog(null, null, false, false);
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programsAll));
                    } else {
                        CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                CLog.i(TAG, "crop error>>>" + e);
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.crop_failure));
            }
        });
    }

    /**
     * Pairs the per-frame draw-item lists with their speed; preview fills it and copies both
     * fields into the animation content.
     */
    public static class GifData {
        public List<List<DrawView.DrawItem>> listDrawItems;
        public int speed;
    }

    /**
     * The rotate buttons turn the image 90 degrees left or right before any crop, so a later save
     * or send uses the rotated image.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_iv:
                cropImage();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.send_btn:
                preview();
                break;
            case R.id.rotate_left:
                mBinding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.rotate_right:
                mBinding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                break;
            default:
                break;
        }
    }

    /**
     * Created with the instance, before onCreate runs, so it already exists when initView passes
     * it to load(). Both outcomes are only logged.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
            CLog.i(TAG, "load success");
        }

        @Override
        public void onError(Throwable e) {
            CLog.i(TAG, "load error");
        }
    };

    /* EventBus start */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {

        // Formats the progress label with the program number and passes it to sending() together
        // with progressTwo.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Overtime and not-connected end as failures, send success as a success, and a closed
        // device only shows a notice.
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            sendFailed();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            sendSuccess();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED) {
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }

        // For every response, including ones not listed above, the dialog is dismissed 1.5 seconds
        // after sendFailed or sendSuccess has updated it.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
    /* EventBus end */

}
