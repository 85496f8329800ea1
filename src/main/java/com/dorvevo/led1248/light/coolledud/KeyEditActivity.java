/*
 * Shows five drive-key slots (left, right, straight, parking, emergency) and previews what each
 * slot will display. For each slot, updateView does a two-step lookup in CoolledDataManager: the
 * slot key gives a program key, and that key gives the stored program. The program's programType
 * then picks a text, animation or graffiti preview; with no program, a bundled GIF is decoded
 * frame by frame into the slot's draw view. onResume reruns updateView, so the previews are
 * rebuilt every time the screen comes to the front. Tapping a slot's edit icon opens
 * DriveContentActivity with that slot's storage key, and the exit button finishes the screen.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.KeyEditActivityBinding;
import com.dorvevo.led1248.light.CoolledDataManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerCoolLEDUD;
import com.dorvevo.library.commom.logger.CLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener; initView registers it on six views and onClick
 * dispatches by view id.
 */
public class KeyEditActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAB = "KeyEditActivity";

    /**
     * View binding for the whole layout, assigned in onCreate; the lifecycle runs onCreate before
     * onResume, so updateView always finds it set.
     */
    KeyEditActivityBinding mBinding;

    /**
     * Storage keys for the five slots. The value saved under each is itself a String key whose
     * stored value is the program. The same constant is handed to DriveContentActivity in onClick,
     * which ties that screen to the slot whose preview is read here.
     */
    private final static String DRIVE_GO_STRAIGHT_KEY = "DRIVE_GO_STRAIGHT_KEY";
    private final static String DRIVE_RIGHT_KEY = "DRIVE_RIGHT_KEY";
    private final static String DRIVE_LEFT_KEY = "DRIVE_LEFT_KEY";
    private final static String DRIVE_EMERGENCY_KEY = "DRIVE_EMERGENCY_KEY";
    private final static String DRIVE_PARKING_KEY = "DRIVE_PARKING_KEY";

    /**
     * Needs no extras, because every slot's state is read from CoolledDataManager rather than from
     * the Intent.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, KeyEditActivity.class);
        context.startActivity(starter);
    }

    /**
     * Rebuilding all five previews here, and not only in onCreate, picks up any program chosen in
     * DriveContentActivity once the user returns. It also runs right after the first onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and setContentView must come before initView, because initView attaches
        // listeners to views of this binding.
        mBinding = KeyEditActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    /**
     * Only the five edit icons and the exit button get a listener; the draw views and text
     * previews stay passive.
     */
    private void initView(){
        mBinding.ivEditDriveLeft.setOnClickListener(this);
        mBinding.ivEditDriveRight.setOnClickListener(this);
        mBinding.ivEditGoStraight.setOnClickListener(this);
        mBinding.ivEditParking.setOnClickListener(this);;
        mBinding.ivEditEmergency.setOnClickListener(this);
        mBinding.exitBtn.setOnClickListener(this);
    }

    /**
     * Refreshes the five slots in turn with the same pattern. programType 3 shows the title as
     * text, 2 plays the first combined animation's frames at its stored speed, and 1 draws the
     * first combined graffiti's single frame. Any other type leaves both views as they were. With
     * no program, the view is cleared and a default GIF loads asynchronously, so that preview
     * appears only after this method has returned.
     */
    private void updateView(){
        // The stored value under each drive key is the key of the program assigned to it
        DeviceManager.CoolleduProgram programItemForDriveLeft = (DeviceManager.CoolleduProgram) CoolledDataManager.getData((String) CoolledDataManager.getData(DRIVE_LEFT_KEY));
        if(programItemForDriveLeft!=null){
            // Text mode uses only the title. The draw view is hidden but not cleared, so older
            // frames stay in it while it is gone. The pattern marks the tokens i000 to i119 in the
            // title: i0 plus two digits covers i000–i099, and the next two parts cover i100–i109
            // and i110–i119.
            if(programItemForDriveLeft.programType==3){
                mBinding.drawViewTurnLeft.setVisibility(View.GONE);
                mBinding.tvTurnLeft.setVisibility(View.VISIBLE);
                TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(mBinding.tvTurnLeft, programItemForDriveLeft.title, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }else if(programItemForDriveLeft.programType==2){
                CLog.i(TAG, "updateView>>>>programItemForDriveLeft>>>ANIMATION1");
                // Only the first entry of combinePrograms is read. It must exist and be an
                // animation combine program, or get(0) or the cast throws.
                DeviceManager.CoolleduAnimationCombineProgram animationProgram = (DeviceManager.CoolleduAnimationCombineProgram)programItemForDriveLeft.combinePrograms.get(0);
                mBinding.drawViewTurnLeft.setVisibility(View.VISIBLE);
                // Clearing before new data is set means no frames from an earlier preview remain,
                // for example after the default GIF was shown.
                mBinding.drawViewTurnLeft.clear();
                mBinding.tvTurnLeft.setVisibility(View.GONE);
                // Click, pressed and enabled are all turned off so this preview acts as a display
                // only, not as an input surface.
                mBinding.drawViewTurnLeft.setClickable(false);
                mBinding.drawViewTurnLeft.setPressed(false);
                mBinding.drawViewTurnLeft.setEnabled(false);
                // The grid size comes from DeviceManager's device column and row constants. In
                // every branch it is set before any frame data.
                mBinding.drawViewTurnLeft.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
                // The whole frame list and its stored speed go to setListData, whereas the
                // graffiti branch uses setData with a single frame.
                mBinding.drawViewTurnLeft.setListData(animationProgram.animationItem.animationProgramContent.mListDrawItems,animationProgram.animationItem.animationProgramContent.speed);
            }else if(programItemForDriveLeft.programType==1){
                CLog.i(TAG, "updateView>>>>programItemForDriveLeft>>>GRAFFITI1");
                mBinding.drawViewTurnLeft.setVisibility(View.VISIBLE);
                mBinding.drawViewTurnLeft.clear();
                mBinding.tvTurnLeft.setVisibility(View.GONE);
                // As with animations, the first combined entry must be a graffiti combine program
                // for this cast to succeed.
                DeviceManager.CoolleduGraffitiCombineProgram graffitiProgram = (DeviceManager.CoolleduGraffitiCombineProgram)programItemForDriveLeft.combinePrograms.get(0);
                mBinding.drawViewTurnLeft.setClickable(false);
                mBinding.drawViewTurnLeft.setPressed(false);
                mBinding.drawViewTurnLeft.setEnabled(false);
                mBinding.drawViewTurnLeft.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                // Graffiti content is one static set of draw items, so no speed is passed.
                mBinding.drawViewTurnLeft.setData(graffitiProgram.graffitiItem.graffitiProgramContent.mDrawItems);
            }
        }else{
            // The view is sized and cleared at once, so a stale preview disappears even if the GIF
            // load below fails.
            mBinding.drawViewTurnLeft.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
            mBinding.drawViewTurnLeft.setVisibility(View.VISIBLE);
            mBinding.drawViewTurnLeft.clear();
            mBinding.tvTurnLeft.setVisibility(View.GONE);

            //1-读取系统默认的GIF，并填充 mBinding.drawViewTurnLeft
            final int[] speed = {0};
            final List listDrawItems = new ArrayList<>();
            final List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};

            // Glide decodes the bundled GIF off the main thread and calls onResourceReady later on
            // the main thread, so setListData runs after updateView has finished.
            Glide.with(CoolLED.getInstance())
                    .asGif()   // 指定加载的是 GIF 文件
                    .load(R.drawable.ic_default_turn_left)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            try {
                                // Reach Glide's internal decoder to read every frame of the GIF
                                Class clazz = resource.getConstantState().getClass();
                                // frameLoader and gifDecoder are private fields inside Glide's GIF
                                // state. If either is absent, getDeclaredField throws
                                // NoSuchFieldException, the catch logs it, and the view stays
                                // empty.
                                Field frameLoaderField = clazz.getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                // The frame loader is read twice: first to get its class for the
                                // second field lookup, then as the instance that field is read
                                // from.
                                clazz = frameLoaderField.get(resource.getConstantState()).getClass();
                                Field gifDecoderField = clazz.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderField.get(clazz.cast(frameLoaderField.get(resource.getConstantState())));
                                // Playback speed is the first frame's delay, in milliseconds as
                                // GifDecoder reports it. Later delays are ignored, so a GIF with
                                // frames of 100 ms and 200 ms plays every frame at 100.
                                speed[0] = standardGifDecoder.getDelay(0);
                                // Resetting places the decoder before frame 0, so the first
                                // advance() moves to frame 0 and getNextFrame renders it. For a
                                // 3-frame GIF, the loop yields frames 0, 1 and 2 in order.
                                standardGifDecoder.resetFrameIndex();
                                for(int i=0;i<standardGifDecoder.getFrameCount();i++){
                                    standardGifDecoder.advance();
                                    bitmaps[0].add(standardGifDecoder.getNextFrame());
                                }
                                CLog.i(TAG,"getDrawItemsFromGif>>>>bitmaps.size>>>"+ bitmaps[0].size());
                                // Each bitmap becomes one frame of draw items, so listDrawItems
                                // ends with exactly one entry per GIF frame.
                                for(Bitmap bitmap:bitmaps[0]){
                                    CLog.i(TAG,"bitmap>>width>>>height>>>"+bitmap.getWidth()+ ">>>" +bitmap.getHeight());
                                    listDrawItems.add(TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(bitmap));
                                }

                                CLog.i(TAG,"getDrawItemsFromGif>>>>listDrawItems.size>>>"+ listDrawItems.size());

                                mBinding.drawViewTurnLeft.setListData(listDrawItems,speed[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                            }

                        }
                    });
            //1-读取系统默认的GIF，并填充 mBinding.drawViewTurnLeft

        }

        // The right-turn slot repeats the left slot's steps with its own views and the
        // ic_default_turn_right GIF.
        DeviceManager.CoolleduProgram programItemForDriveRight = (DeviceManager.CoolleduProgram) CoolledDataManager.getData((String) CoolledDataManager.getData(DRIVE_RIGHT_KEY));
        if(programItemForDriveRight!=null){
            // Text mode hides drawViewTurnRight without clearing it and renders the title with the
            // same i000–i119 token pattern.
            if(programItemForDriveRight.programType==3){
                mBinding.drawViewTurnRight.setVisibility(View.GONE);
                mBinding.tvTurnRight.setVisibility(View.VISIBLE);
                TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(mBinding.tvTurnRight, programItemForDriveRight.title, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }else if(programItemForDriveRight.programType==2){
                CLog.i(TAG, "updateView>>>>programItemForDriveRight>>>ANIMATION2");
                // Reading get(0) requires at least one combined entry of the animation type.
                DeviceManager.CoolleduAnimationCombineProgram animationProgram = (DeviceManager.CoolleduAnimationCombineProgram)programItemForDriveRight.combinePrograms.get(0);
                mBinding.drawViewTurnRight.setVisibility(View.VISIBLE);
                mBinding.drawViewTurnRight.clear();
                mBinding.tvTurnRight.setVisibility(View.GONE);
                mBinding.drawViewTurnRight.setClickable(false);
                mBinding.drawViewTurnRight.setPressed(false);
                mBinding.drawViewTurnRight.setEnabled(false);
                mBinding.drawViewTurnRight.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
                // The animation's stored speed is used as-is, unlike the default branch, which
                // derives speed from the GIF's first delay.
                mBinding.drawViewTurnRight.setListData(animationProgram.animationItem.animationProgramContent.mListDrawItems,animationProgram.animationItem.animationProgramContent.speed);
            }else if(programItemForDriveRight.programType==1){
                CLog.i(TAG, "updateView>>>>programItemForDriveRight>>>GRAFFITI2");
                mBinding.drawViewTurnRight.setVisibility(View.VISIBLE);
                mBinding.drawViewTurnRight.clear();
                mBinding.tvTurnRight.setVisibility(View.GONE);
                // The cast requires the first combined entry to be a graffiti program.
                DeviceManager.CoolleduGraffitiCombineProgram graffitiProgram = (DeviceManager.CoolleduGraffitiCombineProgram)programItemForDriveRight.combinePrograms.get(0);
                mBinding.drawViewTurnRight.setClickable(false);
                mBinding.drawViewTurnRight.setPressed(false);
                mBinding.drawViewTurnRight.setEnabled(false);
                mBinding.drawViewTurnRight.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                mBinding.drawViewTurnRight.setData(graffitiProgram.graffitiItem.graffitiProgramContent.mDrawItems);
            }
        }else{
            // Clearing happens before the asynchronous load, so an empty view is what remains if
            // decoding fails.
            mBinding.drawViewTurnRight.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
            mBinding.drawViewTurnRight.setVisibility(View.VISIBLE);
            mBinding.drawViewTurnRight.clear();
            mBinding.tvTurnRight.setVisibility(View.GONE);

            //1-读取系统默认的GIF，并填充 mBinding.drawViewTurnRight
            final int[] speed = {0};
            final List listDrawItems = new ArrayList<>();
            final List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};

            // The callback fills drawViewTurnRight only after the GIF has loaded, which is later
            // than updateView's return.
            Glide.with(CoolLED.getInstance())
                    .asGif()   // 指定加载的是 GIF 文件
                    .load(R.drawable.ic_default_turn_right)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            try {
                                // This depends on the same private Glide fields as the left slot;
                                // a missing field ends in the catch below.
                                Class clazz = resource.getConstantState().getClass();
                                Field frameLoaderField = clazz.getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                clazz = frameLoaderField.get(resource.getConstantState()).getClass();
                                Field gifDecoderField = clazz.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderField.get(clazz.cast(frameLoaderField.get(resource.getConstantState())));
                                // The first frame's delay sets the speed for every frame.
                                speed[0] = standardGifDecoder.getDelay(0);
                                // Resetting first makes advance() land on frame 0, so the bitmaps
                                // come out in GIF order.
                                standardGifDecoder.resetFrameIndex();
                                for(int i=0;i<standardGifDecoder.getFrameCount();i++){
                                    standardGifDecoder.advance();
                                    bitmaps[0].add(standardGifDecoder.getNextFrame());
                                }
                                CLog.i(TAG,"getDrawItemsFromGif>>>>bitmaps.size>>>"+ bitmaps[0].size());
                                for(Bitmap bitmap:bitmaps[0]){
                                    CLog.i(TAG,"bitmap>>width>>>height>>>"+bitmap.getWidth()+ ">>>" +bitmap.getHeight());
                                    listDrawItems.add(TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(bitmap));
                                }
                                CLog.i(TAG,"getDrawItemsFromGif>>>>listDrawItems.size>>>"+ listDrawItems.size());
                                mBinding.drawViewTurnRight.setListData(listDrawItems,speed[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                            }

                        }
                    });
            //1-读取系统默认的GIF，并填充 mBinding.drawViewTurnRight
        }

        // The go-straight slot follows the same steps with its own key, views and the
        // ic_default_go_straight GIF.
        DeviceManager.CoolleduProgram programItemForDriveGoStraight = (DeviceManager.CoolleduProgram) CoolledDataManager.getData((String) CoolledDataManager.getData(DRIVE_GO_STRAIGHT_KEY));
        if(programItemForDriveGoStraight!=null){
            // With a text program, drawViewGoStraight is hidden but keeps whatever it last held.
            if(programItemForDriveGoStraight.programType==3){
                mBinding.drawViewGoStraight.setVisibility(View.GONE);
                mBinding.tvGoStraight.setVisibility(View.VISIBLE);
                TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(mBinding.tvGoStraight, programItemForDriveGoStraight.title, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }else if(programItemForDriveGoStraight.programType==2){
                CLog.i(TAG, "updateView>>>>programItemForDriveGoStraight>>>ANIMATION3");
                // Only the first combined program drives the preview; any further entries are not
                // shown.
                DeviceManager.CoolleduAnimationCombineProgram animationProgram = (DeviceManager.CoolleduAnimationCombineProgram)programItemForDriveGoStraight.combinePrograms.get(0);
                mBinding.drawViewGoStraight.setVisibility(View.VISIBLE);
                mBinding.drawViewGoStraight.clear();
                mBinding.tvGoStraight.setVisibility(View.GONE);
                mBinding.drawViewGoStraight.setClickable(false);
                mBinding.drawViewGoStraight.setPressed(false);
                mBinding.drawViewGoStraight.setEnabled(false);
                mBinding.drawViewGoStraight.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
                // Frame list and speed both come from the stored animation content.
                mBinding.drawViewGoStraight.setListData(animationProgram.animationItem.animationProgramContent.mListDrawItems,animationProgram.animationItem.animationProgramContent.speed);
            }else if(programItemForDriveGoStraight.programType==1){
                CLog.i(TAG, "updateView>>>>programItemForDriveGoStraight>>>GRAFFITI3");
                mBinding.drawViewGoStraight.setVisibility(View.VISIBLE);
                mBinding.drawViewGoStraight.clear();
                mBinding.tvGoStraight.setVisibility(View.GONE);
                // A non-graffiti first entry would make this cast throw.
                DeviceManager.CoolleduGraffitiCombineProgram graffitiProgram = (DeviceManager.CoolleduGraffitiCombineProgram)programItemForDriveGoStraight.combinePrograms.get(0);
                mBinding.drawViewGoStraight.setClickable(false);
                mBinding.drawViewGoStraight.setPressed(false);
                mBinding.drawViewGoStraight.setEnabled(false);
                mBinding.drawViewGoStraight.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                mBinding.drawViewGoStraight.setData(graffitiProgram.graffitiItem.graffitiProgramContent.mDrawItems);
            }
        }else{
            // The default path sets the grid size before clearing, so the cleared view already has
            // device dimensions when the GIF frames arrive.
            mBinding.drawViewGoStraight.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
            mBinding.drawViewGoStraight.setVisibility(View.VISIBLE);
            mBinding.drawViewGoStraight.clear();
            mBinding.tvGoStraight.setVisibility(View.GONE);

            //1-读取系统默认的GIF，并填充 mBinding.drawViewGoStraight
            final int[] speed = {0};
            final List listDrawItems = new ArrayList<>();
            final List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};

            // The load is asynchronous, so drawViewGoStraight briefly shows an empty grid.
            Glide.with(CoolLED.getInstance())
                    .asGif()   // 指定加载的是 GIF 文件
                    .load(R.drawable.ic_default_go_straight)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            try {
                                Class clazz = resource.getConstantState().getClass();
                                Field frameLoaderField = clazz.getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                clazz = frameLoaderField.get(resource.getConstantState()).getClass();
                                Field gifDecoderField = clazz.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                // The decoder instance is the one inside the loaded drawable.
                                // Resetting its frame index and advancing it changes that
                                // instance's position.
                                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderField.get(clazz.cast(frameLoaderField.get(resource.getConstantState())));
                                speed[0] = standardGifDecoder.getDelay(0);
                                standardGifDecoder.resetFrameIndex();
                                // The frame count is re-read on every pass; for an N-frame GIF the
                                // loop adds N bitmaps.
                                for(int i=0;i<standardGifDecoder.getFrameCount();i++){
                                    standardGifDecoder.advance();
                                    bitmaps[0].add(standardGifDecoder.getNextFrame());
                                }
                                CLog.i(TAG,"getDrawItemsFromGif>>>>bitmaps.size>>>"+ bitmaps[0].size());
                                for(Bitmap bitmap:bitmaps[0]){
                                    CLog.i(TAG,"bitmap>>width>>>height>>>"+bitmap.getWidth()+ ">>>" +bitmap.getHeight());
                                    listDrawItems.add(TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(bitmap));
                                }

                                CLog.i(TAG,"getDrawItemsFromGif>>>>listDrawItems.size>>>"+ listDrawItems.size());

                                // Frames and speed are set together in a single call on the main
                                // thread.
                                mBinding.drawViewGoStraight.setListData(listDrawItems,speed[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                            }

                        }
                    });
            //1-读取系统默认的GIF，并填充 mBinding.drawViewGoStraight

        }

        // The parking slot repeats the same lookup and three-way branch with the parking views and
        // ic_default_parking.
        DeviceManager.CoolleduProgram programItemForDriveParking = (DeviceManager.CoolleduProgram) CoolledDataManager.getData((String) CoolledDataManager.getData(DRIVE_PARKING_KEY));
        if(programItemForDriveParking!=null){
            // Text mode writes only the title into tvParking.
            if(programItemForDriveParking.programType==3){
                mBinding.drawViewParking.setVisibility(View.GONE);
                mBinding.tvParking.setVisibility(View.VISIBLE);
                TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(mBinding.tvParking, programItemForDriveParking.title, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }else if(programItemForDriveParking.programType==2){
                CLog.i(TAG, "updateView>>>>programItemForDriveParking>>>ANIMATION4");
                // This requires a non-empty combinePrograms whose first entry is an animation
                // program.
                DeviceManager.CoolleduAnimationCombineProgram animationProgram = (DeviceManager.CoolleduAnimationCombineProgram)programItemForDriveParking.combinePrograms.get(0);
                mBinding.drawViewParking.setVisibility(View.VISIBLE);
                mBinding.drawViewParking.clear();
                mBinding.tvParking.setVisibility(View.GONE);
                mBinding.drawViewParking.setClickable(false);
                mBinding.drawViewParking.setPressed(false);
                mBinding.drawViewParking.setEnabled(false);
                mBinding.drawViewParking.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
                mBinding.drawViewParking.setListData(animationProgram.animationItem.animationProgramContent.mListDrawItems,animationProgram.animationItem.animationProgramContent.speed);
            }else if(programItemForDriveParking.programType==1){
                CLog.i(TAG, "updateView>>>>programItemForDriveParking>>>GRAFFITI4");
                mBinding.drawViewParking.setVisibility(View.VISIBLE);
                mBinding.drawViewParking.clear();
                mBinding.tvParking.setVisibility(View.GONE);
                // This requires a first entry of the graffiti type.
                DeviceManager.CoolleduGraffitiCombineProgram graffitiProgram = (DeviceManager.CoolleduGraffitiCombineProgram)programItemForDriveParking.combinePrograms.get(0);
                mBinding.drawViewParking.setClickable(false);
                mBinding.drawViewParking.setPressed(false);
                mBinding.drawViewParking.setEnabled(false);
                mBinding.drawViewParking.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                mBinding.drawViewParking.setData(graffitiProgram.graffitiItem.graffitiProgramContent.mDrawItems);
            }
        }else{
            // Without a program, the view is reset now and filled later by the GIF callback.
            mBinding.drawViewParking.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
            mBinding.drawViewParking.setVisibility(View.VISIBLE);
            mBinding.drawViewParking.clear();
            mBinding.tvParking.setVisibility(View.GONE);

            //1-读取系统默认的GIF，并填充 mBinding.drawViewParking
            final int[] speed = {0};
            final List listDrawItems = new ArrayList<>();
            final List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};

            Glide.with(CoolLED.getInstance())
                    .asGif()   // 指定加载的是 GIF 文件
                    .load(R.drawable.ic_default_parking)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            try {
                                Class clazz = resource.getConstantState().getClass();
                                Field frameLoaderField = clazz.getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                clazz = frameLoaderField.get(resource.getConstantState()).getClass();
                                Field gifDecoderField = clazz.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                // Reflection reaches the same frameLoader and gifDecoder fields as
                                // in the other slots.
                                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderField.get(clazz.cast(frameLoaderField.get(resource.getConstantState())));
                                // A zero or small first-frame delay is passed through unchanged as
                                // the speed.
                                speed[0] = standardGifDecoder.getDelay(0);
                                standardGifDecoder.resetFrameIndex();
                                for(int i=0;i<standardGifDecoder.getFrameCount();i++){
                                    standardGifDecoder.advance();
                                    bitmaps[0].add(standardGifDecoder.getNextFrame());
                                }
                                CLog.i(TAG,"getDrawItemsFromGif>>>>bitmaps.size>>>"+ bitmaps[0].size());
                                for(Bitmap bitmap:bitmaps[0]){
                                    CLog.i(TAG,"bitmap>>width>>>height>>>"+bitmap.getWidth()+ ">>>" +bitmap.getHeight());
                                    listDrawItems.add(TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(bitmap));
                                }

                                CLog.i(TAG,"getDrawItemsFromGif>>>>listDrawItems.size>>>"+ listDrawItems.size());

                                // When every frame converts, this hands over one draw-item list
                                // per GIF frame.
                                mBinding.drawViewParking.setListData(listDrawItems,speed[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                            }
                        }
                    });
            //1-读取系统默认的GIF，并填充 mBinding.drawViewParking
        }

        // The emergency slot is the last of the five and uses the same steps with its own views
        // and ic_default_emergency.
        DeviceManager.CoolleduProgram programItemForDriveEmergency = (DeviceManager.CoolleduProgram) CoolledDataManager.getData((String) CoolledDataManager.getData(DRIVE_EMERGENCY_KEY));
        if(programItemForDriveEmergency!=null){
            // With a text program, drawViewEmergency is gone and tvEmergency shows the title with
            // tokens i000–i119 handled.
            if(programItemForDriveEmergency.programType==3){
                mBinding.drawViewEmergency.setVisibility(View.GONE);
                mBinding.tvEmergency.setVisibility(View.VISIBLE);
                TextEmojiManagerCoolLEDUD.setTextViewWithEmojis(mBinding.tvEmergency, programItemForDriveEmergency.title, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            }else if(programItemForDriveEmergency.programType==2){
                CLog.i(TAG, "updateView>>>>programItemForDriveEmergency>>>ANIMATION5");
                // The first combined entry must be an animation program for this cast.
                DeviceManager.CoolleduAnimationCombineProgram animationProgram = (DeviceManager.CoolleduAnimationCombineProgram)programItemForDriveEmergency.combinePrograms.get(0);
                mBinding.drawViewEmergency.setVisibility(View.VISIBLE);
                mBinding.drawViewEmergency.clear();
                mBinding.tvEmergency.setVisibility(View.GONE);
                mBinding.drawViewEmergency.setClickable(false);
                mBinding.drawViewEmergency.setPressed(false);
                mBinding.drawViewEmergency.setEnabled(false);
                mBinding.drawViewEmergency.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
                // The preview plays at the animation's own stored speed.
                mBinding.drawViewEmergency.setListData(animationProgram.animationItem.animationProgramContent.mListDrawItems,animationProgram.animationItem.animationProgramContent.speed);
            }else if(programItemForDriveEmergency.programType==1){
                CLog.i(TAG, "updateView>>>>programItemForDriveEmergency>>>GRAFFITI5");
                mBinding.drawViewEmergency.setVisibility(View.VISIBLE);
                mBinding.drawViewEmergency.clear();
                mBinding.tvEmergency.setVisibility(View.GONE);
                // The first combined entry must be a graffiti program for this cast.
                DeviceManager.CoolleduGraffitiCombineProgram graffitiProgram = (DeviceManager.CoolleduGraffitiCombineProgram)programItemForDriveEmergency.combinePrograms.get(0);
                mBinding.drawViewEmergency.setClickable(false);
                mBinding.drawViewEmergency.setPressed(false);
                mBinding.drawViewEmergency.setEnabled(false);
                mBinding.drawViewEmergency.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                mBinding.drawViewEmergency.setData(graffitiProgram.graffitiItem.graffitiProgramContent.mDrawItems);
            }
        }else{
            // The reset runs before the asynchronous GIF load, as in the other default branches.
            mBinding.drawViewEmergency.setColumnRow(DeviceManager.DEVICE_COLUMN,DeviceManager.DEVICE_ROW);
            mBinding.drawViewEmergency.setVisibility(View.VISIBLE);
            mBinding.drawViewEmergency.clear();
            mBinding.tvEmergency.setVisibility(View.GONE);

            //1-读取系统默认的GIF，并填充 mBinding.drawViewEmergency
            final int[] speed = {0};
            final List listDrawItems = new ArrayList<>();
            final List<Bitmap>[] bitmaps = new List[]{new ArrayList<>()};

            Glide.with(CoolLED.getInstance())
                    .asGif()   // 指定加载的是 GIF 文件
                    .load(R.drawable.ic_default_emergency)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            try {
                                Class clazz = resource.getConstantState().getClass();
                                Field frameLoaderField = clazz.getDeclaredField("frameLoader");
                                frameLoaderField.setAccessible(true);
                                clazz = frameLoaderField.get(resource.getConstantState()).getClass();
                                Field gifDecoderField = clazz.getDeclaredField("gifDecoder");
                                gifDecoderField.setAccessible(true);
                                // This finds the decoder through the two private fields; any
                                // reflection error skips everything up to the catch.
                                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifDecoderField.get(clazz.cast(frameLoaderField.get(resource.getConstantState())));
                                // Only frame 0's delay is read, so all emergency frames play at
                                // that one interval.
                                speed[0] = standardGifDecoder.getDelay(0);
                                standardGifDecoder.resetFrameIndex();
                                for(int i=0;i<standardGifDecoder.getFrameCount();i++){
                                    standardGifDecoder.advance();
                                    bitmaps[0].add(standardGifDecoder.getNextFrame());
                                }
                                CLog.i(TAG,"getDrawItemsFromGif>>>>bitmaps.size>>>"+ bitmaps[0].size());
                                for(Bitmap bitmap:bitmaps[0]){
                                    CLog.i(TAG,"bitmap>>width>>>height>>>"+bitmap.getWidth()+ ">>>" +bitmap.getHeight());
                                    listDrawItems.add(TextEmojiManagerCoolLEDUD.getDrawItemsFromBitmap(bitmap));
                                }

                                CLog.i(TAG,"getDrawItemsFromGif>>>>listDrawItems.size>>>"+ listDrawItems.size());

                                // The draw view receives the converted frames only when no step
                                // above threw.
                                mBinding.drawViewEmergency.setListData(listDrawItems,speed[0]);
                            } catch (Exception e) {
                                // The error is logged only, and the emergency preview stays empty
                                // until the next resume.
                                e.printStackTrace();
                                CLog.i(TAG, "getDrawItemsFromGif>>>>" + e.getMessage());
                            }
                        }
                    });
            //1-读取系统默认的GIF，并填充 mBinding.drawViewEmergency

        }
    }

    /**
     * Each edit icon opens DriveContentActivity with a per-slot number (straight 1, left 2, right
     * 3, parking 4, emergency 5) and that slot's storage key. The exit button only finishes the
     * screen, and nothing is stored from here.
     */
    @Override
    public void onClick(View v) {
        // Ids that match none of the six branches do nothing.
        int id = v.getId();
        if (id == R.id.iv_edit_drive_left) {
            DriveContentActivity.start(KeyEditActivity.this, 2, DRIVE_LEFT_KEY);
        } else if (id == R.id.iv_edit_drive_right) {
            DriveContentActivity.start(KeyEditActivity.this, 3, DRIVE_RIGHT_KEY);
        } else if (id == R.id.iv_edit_go_straight) {
            DriveContentActivity.start(KeyEditActivity.this, 1, DRIVE_GO_STRAIGHT_KEY);
        } else if (id == R.id.iv_edit_parking) {
            DriveContentActivity.start(KeyEditActivity.this, 4, DRIVE_PARKING_KEY);
        } else if (id == R.id.iv_edit_emergency) {
            DriveContentActivity.start(KeyEditActivity.this, 5, DRIVE_EMERGENCY_KEY);
        } else if (id == R.id.exit_btn) {
            finish();
        }

    }
}
