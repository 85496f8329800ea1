/*
 * Editor for template type one: it previews one text program with an optional frame, then saves it
 * or sends it to the device. All program state lives in the Template32128OneDataManager singleton.
 * Text is edited in Program32128ContentActivity, and onResume redraws from the manager each time
 * this screen returns. Saving writes a result program back to the manager: edit mode (mIndex >= 0)
 * rebuilds the existing program, while add mode builds a new one titled with the text. Sending
 * posts a ProgramDataEvent, and the EventAgent subscriptions below report progress and the
 * device's response.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Template32128OneActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.SaveProgramDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager32128;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This activity is its own click listener, dialog confirm and cancel listener, and save-program
 * listener.
 */
public class Template32128OneActivity extends BaseActivity implements View.OnClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener, SaveProgramDialog.SaveProgramListener {
    private static final String TAG = Template32128OneActivity.class.getSimpleName();
    Template32128OneActivityBinding mBinding;

    /**
     * Starts the editor with no extras; its mode and content come only from the data manager.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, Template32128OneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Template32128OneActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registers the @Subscribe handlers below; the matching unregister is in onDestroy.
        EventAgent.register(this);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        // The text preview and the frame overlay get the same device column and row counts.
        mBinding.textDrawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        mBinding.textDrawView.setOnClickListener(this);
        mBinding.tv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        Template32128OneDataManager.getInstance();
        // A non-negative index means an existing program is being edited. Any other value shows the
        // add title.
        if(Template32128OneDataManager.getInstance().mIndex>=0){
            // The title is chosen once here; mIndex is not checked again until save.
            mBinding.titleTv.setTextById(R.string.edit_program);
        }else {
            mBinding.titleTv.setTextById(R.string.add_program);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume picks up text or frame changes made in
        // Program32128ContentActivity.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // The shared manager is cleared whenever this editor is destroyed, whether by saving,
        // discarding or leaving an empty editor.
        Template32128OneDataManager.getInstance().clear();
    }

    /**
     * Shows one of three states: custom-colour items drawn as stored, plain text parsed into
     * items, or the placeholder text with an empty draw view. The frame is then drawn or cleared
     * on its own.
     */
    private void updateView() {
        mBinding.tv.setVisibility(View.VISIBLE);
        DeviceManager.TextCombineProgram program = Template32128OneDataManager.getInstance().getTextCombineProgram();
        if(program != null && program.textItem != null){
            if(program.textItem.textContentProgramContent != null){
                // When custom-colour content exists it takes precedence over the plain text
                // content.
                if(program.textItem.textCustomColorProgramContent != null){
                    mBinding.tv.setVisibility(View.GONE);
                    mBinding.textDrawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                    mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), program.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }else {
                    // The pattern picks out tokens i000 to i099, i100 to i109 and i110 to i119
                    // inside the content string.
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(program.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items data = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, program.textItem.textContentProgramContent.mode, program.textItem.textContentProgramContent.isTextBold, program.textItem.textContentProgramContent.textRotate,-1);
                    
                    // 设置表情大小和数据
                    for (TextEmojiManager.TextEmoji32Item item : data.textEmojiItems) {
                        // Each item copies the group's rotation and bold flag, and every item gets
                        // text size 32.
                        item.rotate = data.rotate;
                        item.isBold = data.isBold;
                        item.textSize = 32;
                    }
                    mBinding.tv.setVisibility(View.GONE);
                    mBinding.textDrawView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                    mBinding.textDrawView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), data, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }
            } else {
                mBinding.tv.setVisibility(View.VISIBLE);
                mBinding.textDrawView.clear();
            }
        }else {
            mBinding.tv.setVisibility(View.VISIBLE);
            mBinding.textDrawView.clear();
        }

        if(program != null && program.textItem != null){
            if(program.textItem.frameItem != null){
                DeviceManager.FrameProgramContent frameProgramContent = program.textItem.frameItem;
                int frameType = frameProgramContent.frameType;
                int frameShowType = frameProgramContent.frameShowType;
                int frameSpeed = frameProgramContent.speed;
                // A frameType of 0 or below counts as no frame, so the overlay is cleared.
                if(frameType > 0) {
                    mBinding.frameView.updateFrame(frameType, frameShowType, frameSpeed);
                } else {
                    mBinding.frameView.clear();
                }
            } else {
                mBinding.frameView.clear();
            }
        } else {
            mBinding.frameView.clear();
        }
    }

    private void exit() {
        // The prompt appears only when the preview has content; an empty editor closes at once.
        if (!mBinding.textDrawView.isEmpty()) {
            NoticeDialog.showDialog(Template32128OneActivity.this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            Template32128OneActivity.this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog v) {
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog v) {
        save();
    }

    @Override
    public void saveProgramFinished(String title) {
        DeviceManager.Program program = Template32128OneDataManager.getInstance().getProgram();
        if(program == null){
            program = new DeviceManager.Program();
            program.combinePrograms = new ArrayList<>();
        }
        program.templateType = Template32128Activity.TemplateItem.TYPE_ONE;
        program.combinePrograms.add(Template32128OneDataManager.getInstance().getTextCombineProgram());
        program.title = title;
        if(Template32128OneDataManager.getInstance().mIndex < 0){
            Template32128OneDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    private void save() {
        // Both branches require text content; without it a notice is shown and the editor stays
        // open.
        DeviceManager.Program program = Template32128OneDataManager.getInstance().getProgram();
        if(Template32128OneDataManager.getInstance().mIndex >= 0){
            DeviceManager.TextCombineProgram combineProgram = Template32128OneDataManager.getInstance().getTextCombineProgram();
            if(combineProgram != null && combineProgram.textItem != null && combineProgram.textItem.textContentProgramContent != null){
                // In edit mode the list is emptied first, so the saved program holds exactly one
                // text program.
                program.combinePrograms.clear();
                program.combinePrograms.add(Template32128OneDataManager.getInstance().getTextCombineProgram());
                Template32128OneDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(Template32128OneActivity.this, R.string.please_add_program_content, false, true);
            }
        } else {
            DeviceManager.TextCombineProgram combineProgram = Template32128OneDataManager.getInstance().getTextCombineProgram();
            if(combineProgram != null && combineProgram.textItem != null && combineProgram.textItem.textContentProgramContent != null){
                // The title is the text itself: content "HELLO" saves a program titled "HELLO".
                saveProgramFinished(combineProgram.textItem.textContentProgramContent.content);
            } else {
                NoticeDialog.showDialog(Template32128OneActivity.this, R.string.please_add_program_content, false, true);
            }
        }
    }

    @Override
    public void saveProgramCanceled() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.exit_btn){
            // Goes through onBackPressed, so the exit button gets the same save prompt as the
            // system back.
            onBackPressed();
        } else if(v.getId() == R.id.save_btn){
            save();
        } else if(v.getId() == R.id.send_btn){
            // The checks run in order: device connection, then non-empty preview, then text
            // content. If the preview has content but there is no text content, nothing is sent
            // and no message is shown.
            if(DeviceManager.getInstance().isDeviceConnectedSuccess()){
                if (!mBinding.textDrawView.isEmpty()) {
                    DeviceManager.TextCombineProgram program = Template32128OneDataManager.getInstance().getTextCombineProgram();
                    if(program != null && program.textItem != null && program.textItem.textContentProgramContent != null) {
                        // The progress dialog opened here is dismissed 1500 ms after any
                        // ResponseEvent arrives.
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> programs = new ArrayList<>();
                        DeviceManager.Program p = new DeviceManager.Program();
                        p.combinePrograms = new ArrayList<>();
                        p.combinePrograms.add(program);
                        programs.add(p);
                        // The text program is wrapped in a new untitled Program inside a
                        // one-element list; the manager's own program is not changed.
                        EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                    }
                } else {
                    NoticeDialog.showDialog(Template32128OneActivity.this, R.string.please_add_program_content, false, true);
                }
            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }
        } else if(v.getId() == R.id.text_draw_view || v.getId() == R.id.tv){
            // Tapping the preview or the placeholder opens the content editor for template type
            // one; its changes show up through onResume.
            Program32128ContentActivity.start(this, Template32128Activity.TemplateItem.TYPE_ONE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event){
        // The progress text includes the event's programNumber, and progressTwo is passed on as
        // the progress value.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event){
        // Timeout and not-connected both count as failures, and only not-connected also shows a
        // toast. Device-closed shows a notice without calling sendFailed or sendSuccess.
        if(event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            sendFailed();
        } else if(event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED){
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if(event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS){
            sendSuccess();
        } else if(event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED){
            NoticeDialog.showDialog(Template32128OneActivity.this, R.string.device_connected_but_closed, false, true);
        }
        // The delayed dismissal runs for every response code, including ones not matched above.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
