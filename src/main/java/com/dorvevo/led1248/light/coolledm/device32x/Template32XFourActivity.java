/*
 * Edits and sends a four-zone LED template: a text zone with an optional frame border beside a
 * square zone that holds either an animation or a graffiti drawing. All content lives in the
 * shared Template32XThreeFourDataManager. onResume redraws the previews from it, taps open the
 * editors that fill it, and onDestroy clears it. Saving writes the combined program back through
 * setResultProgram. Sending packs it into a ProgramDataEvent on the event bus, and the subscribed
 * onEvent handlers drive the progress dialog; they receive events only between register in
 * onCreate and unregister in onDestroy.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Template32XFourActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.SaveProgramDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 由文字、动画、涂鸦等内容组合。四分区
 */
public class Template32XFourActivity extends BaseActivity implements View.OnClickListener, SaveProgramDialog.SaveProgramListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    /**
     * Passes no extras, because the screen reads everything it shows from the shared data manager.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, Template32XFourActivity.class);
        activity.startActivity(intent);
    }

    /**
     * View binding created in onCreate; every view access in this class goes through it.
     */
    Template32XFourActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Template32XFourActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered only after setContentView, because the event handlers below touch mBinding;
        // each onEvent runs on the main thread.
        EventAgent.register(this);

        initView();

        CLog.i(TAG, "DeviceManager.DEVICE_COLUMN>>>" + DeviceManager.DEVICE_COLUMN);

        // The returned instance is discarded; the same singleton is fetched again by updateView in
        // onResume.
        Template32XThreeFourDataManager.getInstance();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.textView.setOnClickListener(this);
        mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);

        mBinding.addTv.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);

        mBinding.sendBtn.setOnClickListener(this);
    }

    /**
     * Rebuilds the three previews (text, frame, then draw zone) from the data manager. It runs
     * from onResume, so returning from an editor refreshes the screen.
     */
    private void updateView() {
        DeviceManager.TextCombineProgram textCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if (textCombineProgram.textItem.textContentProgramContent != null) {
                //如果有自定义颜色就用自定义颜色的，否则用表情数据。
                if (textCombineProgram.textItem.textCustomColorProgramContent != null) {
                    // Custom-colour data already holds ready-made items, so it is passed to the
                    // view unchanged.
                    mBinding.addTv.setVisibility(View.GONE);
                    mBinding.textView.setVisibility(View.VISIBLE);
                    mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.textView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                } else { //表情数据
                    // The pattern matches the tokens i000 through i119 in the stored text;
                    // getTextEmojiItems splits the content into items with that pattern.
                    List<TextEmojiManager.TextEmoji32Item> list = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    // Wraps the items with the stored mode, bold flag and rotation so the preview
                    // matches what was edited.
                    TextEmojiManager.TextEmoji32Items textEmoji32Items = new TextEmojiManager.TextEmoji32Items(
                            list,
                            textCombineProgram.textItem.textContentProgramContent.mode,
                            textCombineProgram.textItem.textContentProgramContent.isTextBold,
                            textCombineProgram.textItem.textContentProgramContent.textRotate,
                            -1
                    );

                    //调整字体效果
                    for (TextEmojiManager.TextEmoji32Item item : textEmoji32Items.textEmojiItems){
                        // Each item copies the group's rotation and bold flag and gets a fixed
                        // size of 32, so every glyph in the preview is drawn alike.
                        item.rotate = textEmoji32Items.rotate;
                        item.isBold = textEmoji32Items.isBold;
                        item.textSize = 32;
                    }

                    mBinding.addTv.setVisibility(View.GONE);
                    mBinding.textView.setVisibility(View.VISIBLE);
                    mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.textView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                }
            } else {
                // A text item with no content counts as unset: the add prompt shows and the text
                // view is cleared.
                mBinding.addTv.setVisibility(View.VISIBLE);
                mBinding.textView.clear();
            }
        } else { //未设置内容
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.textView.clear();
        }

        // The frame depends only on textItem existing, not on text content, so a border can show
        // while the text zone is empty.
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if (textCombineProgram.textItem.frameItem != null) {
                DeviceManager.FrameProgramContent frameItem = textCombineProgram.textItem.frameItem;
                int frameType = frameItem.frameType;
                int frameShowType = frameItem.frameShowType;
                int speed = frameItem.speed;

                // A frameType of 0 or below means no frame, and the view is cleared.
                if (frameType > 0) {
                    mBinding.frameView.updateFrame(frameType, frameShowType, speed);
                } else {
                    mBinding.frameView.clear();
                }
            } else {
                mBinding.frameView.clear();
            }
        } else {
            mBinding.frameView.clear();
        }

        //动画内容/涂鸦内容
        DeviceManager.AnimationCombineProgram animationCombineProgram = Template32XThreeFourDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Template32XThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        // An animation takes precedence: when an animation program exists, any graffiti program is
        // not previewed, even if both are set.
        if (animationCombineProgram != null) {
            if (animationCombineProgram != null && animationCombineProgram.animationItem != null) {
                if (animationCombineProgram.animationItem.animationProgramContent != null) {
                    if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null && animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();

                        // This reduces to speed = stored speed: e.g. stored 300 gives delayed =
                        // 1000 - 300 - 50 = 650, then speed = 1000 - 650 - 50 = 300.
                        int delayed = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                        int speed = 1000 - delayed - 50;
                        // The draw zone is the ROW x ROW square left over beside the text zone.
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, speed);
                    } else {
                        // An empty frame list hides the draw view, whereas the null-content
                        // branches below only clear it.
                        mBinding.addIv.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        mBinding.drawView.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        } else if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null) {
            if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                if (graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems.size() > 0) {
                    mBinding.addIv.setVisibility(View.GONE);
                    mBinding.drawView.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                    mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    // A graffiti drawing is a single static set of items, unlike the frame list
                    // plus speed given to setListData above.
                    mBinding.drawView.setData(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);
                } else {
                    // This branch hides the draw view without clearing it.
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.setVisibility(View.GONE);
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        } else { //未编辑内容
            mBinding.addIv.setVisibility(View.VISIBLE);
            mBinding.drawView.clear();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing here picks up whatever the text or pattern editors stored while this screen
        // was paused.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clearing the shared manager drops all unsaved edits, so the next template session starts
        // empty.
        Template32XThreeFourDataManager.getInstance().clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_view:
                // The text zone and the add_tv prompt both open the same text editor, with
                // TYPE_FOUR and the full device size; the draw zone and add_iv both open the
                // pattern chooser.
                TextEdit32XActivity.start(this, Template32128Activity.TemplateItem.TYPE_FOUR, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.draw_view:
                Choose3232PatternActivity.start(this, Template32128Activity.TemplateItem.TYPE_FOUR);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.add_iv:
                Choose3232PatternActivity.start(this, Template32128Activity.TemplateItem.TYPE_FOUR);
                break;
            case R.id.add_tv:
                TextEdit32XActivity.start(this, Template32128Activity.TemplateItem.TYPE_FOUR, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.send_btn:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // Sending is refused only when both zones are empty, so one filled zone is
                    // enough here, unlike save.
                    if (mBinding.drawView.isEmpty() && mBinding.textView.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    } else {
                        // The progress dialog opened here is dismissed by the ResponseEvent
                        // handler.
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> list = new ArrayList<>();
                        // A single Program carries every non-null combine program in the order
                        // text, animation, graffiti. Unlike save, the inner items are not checked.
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        if (Template32XThreeFourDataManager.getInstance().getTextCombineProgram() != null) {
                            program.combinePrograms.add(Template32XThreeFourDataManager.getInstance().getTextCombineProgram());
                        }
                        if (Template32XThreeFourDataManager.getInstance().getAnimationCombineProgram() != null) {
                            program.combinePrograms.add(Template32XThreeFourDataManager.getInstance().getAnimationCombineProgram());
                        }
                        if (Template32XThreeFourDataManager.getInstance().getGraffitiCombineProgram() != null) {
                            program.combinePrograms.add(Template32XThreeFourDataManager.getInstance().getGraffitiCombineProgram());
                        }
                        list.add(program);

                        // The list is posted on the event bus and the click returns at once; the
                        // onEvent handlers below update the dialog.
                        EventAgent.post(new DeviceManager.ProgramDataEvent(list));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit so the discard prompt can appear.
        exit();
    }

    /**
     * A non-negative mIndex means an existing program is being edited: its list is rebuilt in
     * place (graffiti, animation, text) and handed back. Otherwise a new program is built through
     * saveProgramFinished.
     */
    private void save() {
        DeviceManager.Program program = Template32XThreeFourDataManager.getInstance().getProgram();
        if (Template32XThreeFourDataManager.getInstance().mIndex >= 0) { //修改已有的节目
            // Editing requires both zones to be filled; otherwise only a notice is shown and the
            // screen stays open.
            if (!mBinding.drawView.isEmpty() && !mBinding.textView.isEmpty()) {
                // In edit mode this relies on getProgram returning the program being edited; its
                // list is emptied and refilled rather than replaced.
                program.combinePrograms.clear();
                DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Template32XThreeFourDataManager.getInstance().getGraffitiCombineProgram();
                if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                    program.combinePrograms.add(graffitiCombineProgram);
                }
                DeviceManager.AnimationCombineProgram animationCombineProgram = Template32XThreeFourDataManager.getInstance().getAnimationCombineProgram();
                if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null) {
                    program.combinePrograms.add(animationCombineProgram);
                }

                /**
                 * 处理文字
                 */
                DeviceManager.TextCombineProgram textCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();
                // Text is added only when its content exists, the same test updateView uses to
                // decide whether text is shown.
                if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null) {
                    program.combinePrograms.add(textCombineProgram);
                }

                Template32XThreeFourDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        } else { //新增节目
            DeviceManager.TextCombineProgram textCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();

            // A new program needs both zones filled.
            if (mBinding.drawView.isEmpty() || mBinding.textView.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            } else {
                // The program title is the stored text content string.
                saveProgramFinished(textCombineProgram.textItem.textContentProgramContent.content);
            }
        }
    }

    private void exit() {
        // The discard prompt appears only when both zones are filled; with one or neither filled,
        // the screen finishes without asking and the data manager is cleared in onDestroy.
        if (!mBinding.drawView.isEmpty() && !mBinding.textView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    @Override
    public void saveProgramFinished(String title) {
        // Reuses the manager's program if there is one, so editing keeps the same object. It then
        // sets the title and template type and refills the list in the order text, graffiti,
        // animation.
        DeviceManager.Program program = Template32XThreeFourDataManager.getInstance().getProgram();
        if (program == null) {
            // A fresh program gets an empty list so that the clear and add calls below work.
            program = new DeviceManager.Program();
            program.combinePrograms = new ArrayList<>();
        }

        program.title = title;
        program.templateType = Template32128Activity.TemplateItem.TYPE_FOUR;

        program.combinePrograms.clear();
        DeviceManager.TextCombineProgram textCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null) {
            program.combinePrograms.add(textCombineProgram);
        }
        DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Template32XThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
            program.combinePrograms.add(graffitiCombineProgram);
        }
        DeviceManager.AnimationCombineProgram animationCombineProgram = Template32XThreeFourDataManager.getInstance().getAnimationCombineProgram();
        if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null) {
            program.combinePrograms.add(animationCombineProgram);
        }

        // Only a new program (mIndex < 0) is handed back here; an edited one was already handed
        // back in save and is changed in place.
        if (Template32XThreeFourDataManager.getInstance().mIndex < 0)
            Template32XThreeFourDataManager.getInstance().setResultProgram(program);

        finish();
    }

    @Override
    public void saveProgramCanceled() {
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        // Cancel on the exit prompt discards the edits and closes the screen.
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        // Confirm on the exit prompt runs the same save as the save button, including its checks.
        save();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event){
        // The progress text shows the program number, and progressTwo is passed as the progress
        // value.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event){
        // Timeout and not-connected both call sendFailed; not-connected also shows a toast. A
        // closed device only gets a notice, without sendFailed.
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME){
            sendFailed();
        }else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED){
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        }else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS){
            sendSuccess();
        }else if (event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED){
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // The dismissal is posted to the root view to run 1500 ms later, and this happens for
        // every response value, including ones not matched above.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
