/*
 * Edits one LED program laid out as a text strip beside a square picture area, and shows a live
 * preview of both. All content lives in the Template32XThreeFourDataManager singleton. Taps open
 * the text editor or the pattern chooser with TYPE_THREE, and onResume redraws the preview from
 * the singleton whenever the screen returns. Save either writes an edited program back as the
 * manager's result or builds a new one titled by its text. Send posts the assembled program on the
 * event bus, and the progress and response events that come back drive the progress dialog.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Template32XThreeActivityBinding;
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

public class Template32XThreeActivity extends BaseActivity implements View.OnClickListener, SaveProgramDialog.SaveProgramListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    /**
     * View binding created in onCreate; every other method assumes it is already set.
     */
    Template32XThreeActivityBinding mBinding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, Template32XThreeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Template32XThreeActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        EventAgent.register(this);
        initView();
        // Makes sure the shared singleton exists before onResume reads it; the returned instance
        // is not kept, and every later access calls getInstance again.
        Template32XThreeFourDataManager.getInstance();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.textView.setOnClickListener(this);
        // The text strip is DEVICE_COLUMN minus DEVICE_ROW wide, which leaves a DEVICE_ROW by
        // DEVICE_ROW square for the draw view (set in updateView). For instance, 128 columns and
        // 32 rows would give a 96 by 32 text area.
        mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.addTv.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
    }

    /**
     * Rebuilds the whole preview from the singleton in three independent passes: the text, its
     * frame, and the picture area. Each pass either shows the add placeholder and clears the view,
     * or hides the placeholder and loads the data.
     */
    private void updateView() {
        DeviceManager.TextCombineProgram textCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram == null || textCombineProgram.textItem == null) {
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.textView.clear();
        } else if (textCombineProgram.textItem.textContentProgramContent == null) {
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.textView.clear();
        } else if (textCombineProgram.textItem.textCustomColorProgramContent != null) {
            mBinding.addTv.setVisibility(View.GONE);
            mBinding.textView.setVisibility(View.VISIBLE);
            mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
            mBinding.textView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items, (DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW), DeviceManager.DEVICE_ROW);
        } else {
            // Plain content is split into text and emoji runs. The pattern accepts tokens i000
            // through i119.
            List<TextEmojiManager.TextEmoji32Item> items1;
            items1 = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram.textItem.textContentProgramContent.content,
                    "i0[0-9]{2}|i10[0-9]|i11[0-9]");
            TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(items1,textCombineProgram.textItem.textContentProgramContent.mode,textCombineProgram.textItem.textContentProgramContent.isTextBold,textCombineProgram.textItem.textContentProgramContent.textRotate,-1);

            // Copies the container's rotation and boldness onto every item and forces size 32, so
            // each glyph renders the same way.
            for (TextEmojiManager.TextEmoji32Item emoji32Item : items.textEmojiItems) {
                emoji32Item.rotate = items.rotate;
                emoji32Item.isBold = items.isBold;
                emoji32Item.textSize = 32;
            }
            mBinding.addTv.setVisibility(View.GONE);
            mBinding.textView.setVisibility(View.VISIBLE);
            mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
            mBinding.textView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, (DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW), DeviceManager.DEVICE_ROW);
        }

        // The frame is drawn only when frameType is positive; a zero or negative type, a missing
        // frame, or a missing text item all clear it.
        if (textCombineProgram == null || textCombineProgram.textItem == null) {
            mBinding.frameView.clear();
        } else if (textCombineProgram.textItem.frameItem != null) {
            DeviceManager.FrameProgramContent frameProgramContent = textCombineProgram.textItem.frameItem;
            int frameType = frameProgramContent.frameType;
            int showType = frameProgramContent.frameShowType;
            int speed = frameProgramContent.speed;
            if (frameType > 0) {
                mBinding.frameView.updateFrame(frameType, showType, speed);
            } else {
                mBinding.frameView.clear();
            }
        } else {
            mBinding.frameView.clear();
        }

        DeviceManager.AnimationCombineProgram animationCombineProgram = Template32XThreeFourDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Template32XThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        // Animation takes precedence over graffiti when both are present; the manager's setters
        // normally keep at most one of them set.
        if (animationCombineProgram == null) {
            if (graffitiCombineProgram == null || graffitiCombineProgram.graffitiItem == null) {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            } else if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                if (graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems.size() > 0) {
                    mBinding.addIv.setVisibility(View.GONE);
                    mBinding.drawView.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                    mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.drawView.setData(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);
                } else {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.setVisibility(View.GONE);
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        } else {
            if (animationCombineProgram == null || animationCombineProgram.animationItem == null) {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            } else if (animationCombineProgram.animationItem.animationProgramContent == null) {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            } else {
                if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null && animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                    mBinding.addIv.setVisibility(View.GONE);
                    mBinding.drawView.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                    // The derived value is undone in the next call: with speed 300, mSpeedValue is
                    // 650 and setListData receives 1000 - (650 + 50) = 300, so the stored speed is
                    // what gets passed.
                    int mSpeedValue = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                    mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, (1000 - (mSpeedValue + 50)));
                } else {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                    mBinding.drawView.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Called on each return to the screen, so the preview picks up whatever the editors
        // started from onClick left in the singleton.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Wipes the shared editing state and resets the index to -1, so the next template edit
        // starts empty. A result program set by save is wiped here too.
        Template32XThreeFourDataManager.getInstance().clear();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The placeholder and the filled view for each area open the same screen with
            // TYPE_THREE.
            case R.id.add_iv:
                Choose3232PatternActivity.start(this, Template32128Activity.TemplateItem.TYPE_THREE);
                break;
            case R.id.add_tv:
                // The text editor receives the full device column count, not the reduced width
                // used for the preview.
                TextEdit32XActivity.start(this, Template32128Activity.TemplateItem.TYPE_THREE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.draw_view:
                Choose3232PatternActivity.start(this, Template32128Activity.TemplateItem.TYPE_THREE);
                break;
            case R.id.text_view:
                TextEdit32XActivity.start(this, Template32128Activity.TemplateItem.TYPE_THREE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            // Sending needs a connected device, and it is refused only when both areas are empty.
            // Unlike save, one filled area is enough.
            case R.id.send_btn:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (mBinding.drawView.isEmpty() && mBinding.textView.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                        return;
                    }
                    showProgressDialog(null, null, false, false);
                    // Packs every non-null part into a single program, in the order text,
                    // animation, graffiti. Parts are added even if their inner content is null,
                    // which updateView would have treated as empty.
                    List<DeviceManager.Program> programs = new ArrayList<>();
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
                    programs.add(program);
                    // After posting, the progress dialog stays up until a ResponseEvent arrives
                    // and its delayed dismiss runs.
                    EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }


    /**
     * An index of 0 or above means an existing program is being edited; otherwise a new one is
     * being created. In both cases the text and the picture must both be filled, or a notice is
     * shown and nothing is stored.
     */
    private void save() {
        // getProgram returns a copy, so clearing and refilling its combinePrograms here does not
        // touch the manager's stored program until setResultProgram.
        DeviceManager.Program program = Template32XThreeFourDataManager.getInstance().getProgram();//原来的
        if (Template32XThreeFourDataManager.getInstance().getIndex() >= 0) {

            if (mBinding.drawView.isEmpty() || mBinding.textView.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            } else {
                // Keeps only parts whose inner content is non-null, in the order graffiti,
                // animation, text. This order differs from the one saveProgramFinished uses.
                program.combinePrograms.clear();
                DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Template32XThreeFourDataManager.getInstance().getGraffitiCombineProgram();
                if (graffitiCombineProgram != null) {
                    if (graffitiCombineProgram.graffitiItem != null) {
                        if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                            program.combinePrograms.add(graffitiCombineProgram);
                        }
                    }
                }
                DeviceManager.AnimationCombineProgram animationCombineProgram = Template32XThreeFourDataManager.getInstance().getAnimationCombineProgram();
                if (animationCombineProgram != null) {
                    if (animationCombineProgram.animationItem != null) {
                        if (animationCombineProgram.animationItem.animationProgramContent != null) {
                            program.combinePrograms.add(animationCombineProgram);
                        }
                    }
                }

                DeviceManager.TextCombineProgram textCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();
                if (textCombineProgram != null) {
                    if (textCombineProgram.textItem != null) {
                        if (textCombineProgram.textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(textCombineProgram);
                        }
                    }
                }
                Template32XThreeFourDataManager.getInstance().setResultProgram(program);
                finish();
            }
        } else {
            // For a new program the title comes from the plain text content. The non-empty text
            // view check is relied on to mean the text item and its content are non-null.
            DeviceManager.TextCombineProgram textCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();//新增的
            if (mBinding.drawView.isEmpty() || mBinding.textView.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            } else {
                saveProgramFinished(textCombineProgram.textItem.textContentProgramContent.content);
            }

        }
    }

    private void exit() {
        // Asks before discarding only when both areas are filled; with either one empty the screen
        // closes at once. Confirm then runs save, and cancel finishes without saving.
        if (!mBinding.drawView.isEmpty() && !mBinding.textView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    @Override
    public void saveProgramCanceled() {

    }

    /**
     * Starts from a copy of the stored program, or from a fresh one with an empty list if none is
     * stored. It then stamps the title and TYPE_THREE and refills the parts in the order text,
     * graffiti, animation. The result is published only for a new program (index below 0), but the
     * screen always finishes.
     */
    @Override
    public void saveProgramFinished(String partialTitle) {
        DeviceManager.Program program = Template32XThreeFourDataManager.getInstance().getProgram();
        if (program == null) {
            program = new DeviceManager.Program();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = partialTitle;
        program.templateType = Template32128Activity.TemplateItem.TYPE_THREE;
        program.combinePrograms.clear();

        DeviceManager.TextCombineProgram textCombineProgram = Template32XThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null) {
            if (textCombineProgram.textItem != null) {
                if (textCombineProgram.textItem.textContentProgramContent != null) {
                    program.combinePrograms.add(textCombineProgram);
                }
            }

        }
        DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Template32XThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        if (graffitiCombineProgram != null) {
            if (graffitiCombineProgram.graffitiItem != null) {
                if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                    program.combinePrograms.add(graffitiCombineProgram);
                }
            }

        }
        DeviceManager.AnimationCombineProgram animationCombineProgram = Template32XThreeFourDataManager.getInstance().getAnimationCombineProgram();
        if (animationCombineProgram != null) {
            if (animationCombineProgram.animationItem != null) {
                if (animationCombineProgram.animationItem.animationProgramContent != null) {
                    program.combinePrograms.add(animationCombineProgram);
                }
            }

        }
        if (Template32XThreeFourDataManager.getInstance().getIndex() < 0) {
            Template32XThreeFourDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        save();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Shows the program number and the progressTwo value from the device's progress report.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Overtime and not-connected report failure, and not-connected also shows a toast. Success
        // reports success, and a closed device gets a notice dialog.
        switch (event.response) {
            case DeviceManager.ResponseEvent.DEVICE_OVERTIME:
            {
                sendFailed();
                break;
            }
            case DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED: // 设备未连接
            {
                sendFailed();
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                break;
            }
            case DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS: // 发送成功
            {
                sendSuccess();
                break;
            }
            case DeviceManager.ResponseEvent.DEVICE_CLOSED:
            {
                NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
                break;
            }
            default:
                break;
        }
        // Runs for every response, including unknown ones, so the progress dialog always goes away
        // 1.5 seconds after the device answers.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500L);

    }
}
