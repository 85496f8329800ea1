/*
 * Shows and edits a two-part LED template: a text area with an optional border, beside a square
 * drawing area that holds either an animation or a graffiti. Content lives in the
 * TemplateCoolledudThreeFourDataManager singleton, not in the activity. Each onResume re-reads
 * that manager to redraw the previews. Taps open the text editor or the pattern chooser, save it
 * as a program, or send it to the connected device over EventAgent. Progress and response events
 * come back through the EventBus subscribers at the end. The manager is cleared in onDestroy, so
 * its state lasts only as long as this screen.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateCoolledudFourActivityBinding;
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
 * Also serves as the listener for the save-name dialog and for both buttons of the notice dialog
 * shown by exit().
 */
public class TemplateCoolledudFourActivity extends BaseActivity implements View.OnClickListener, SaveProgramDialog.SaveProgramListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    /**
     * Set in onCreate before any other method touches a view, so every later access assumes it is
     * non-null.
     */
    TemplateCoolledudFourActivityBinding mBinding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TemplateCoolledudFourActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TemplateCoolledudFourActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration is needed for the two onEvent subscribers to receive send progress and
        // device responses; it is undone in onDestroy.
        EventAgent.register(this);
        initView();
        // The returned instance is discarded; the call only obtains the shared manager before
        // onResume and the click handlers read from it.
        TemplateCoolledudThreeFourDataManager.getInstance();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.textView.setOnClickListener(this);
        // Text and border get the columns left after a square DEVICE_ROW × DEVICE_ROW drawing area
        // (see updateView). For example, 64 columns and 16 rows leave 48 × 16 for the text.
        mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.addTv.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        // The drawing view is a read-only preview here; tapping it goes through onClick to the
        // pattern chooser.
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
    }

    /**
     * Redraws three independent sections from the manager: text, then border, then drawing. Each
     * branch either fills a preview and hides its "add" prompt, or shows the prompt and empties
     * the preview.
     */
    private void updateView() {
        DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if (textCombineProgram.textItem.textContentProgramContent != null) {
                // Custom-colour content already carries ready emoji items and takes precedence;
                // otherwise items are built from the plain text content.
                if (textCombineProgram.textItem.textCustomColorProgramContent != null) {
                    mBinding.addTv.setVisibility(View.GONE);
                    mBinding.textView.setVisibility(View.VISIBLE);
                    mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.textView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                } else {
                    // The pattern marks emoji tokens as "i" followed by a three-digit number from
                    // 000 to 119. Every other character is treated as text.
                    List<TextEmojiManager.TextEmoji32Item> items1 = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items temp = new TextEmojiManager.TextEmoji32Items(
                            items1,
                            textCombineProgram.textItem.textContentProgramContent.mode,
                            textCombineProgram.textItem.textContentProgramContent.isTextBold,
                            textCombineProgram.textItem.textContentProgramContent.textRotate,
                            -1);
                    // Copies the program-wide rotation and bold flag onto every item and fixes
                    // each item's text size at 12. This is done because the preview draws per
                    // item.
                    for (TextEmojiManager.TextEmoji32Item textEmoji : temp.textEmojiItems) {
                        textEmoji.rotate = temp.rotate;
                        textEmoji.isBold = temp.isBold;
                        textEmoji.textSize = 12;
                    }
                    mBinding.addTv.setVisibility(View.GONE);
                    mBinding.textView.setVisibility(View.VISIBLE);
                    mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.textView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), temp, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                }
            } else {
                // Text item exists but has no content: same result as having no text item at all.
                mBinding.addTv.setVisibility(View.VISIBLE);
                mBinding.textView.clear();
            }
        } else {
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.textView.clear();
        }

        // 内容的边框
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if (textCombineProgram.textItem.frameItem != null) {
                DeviceManager.CoolleduFrameProgramContent frameItem = textCombineProgram.textItem.frameItem;
                int frameType = frameItem.frameType;
                int frameShowType = frameItem.frameShowType;
                int speed = frameItem.speed;
                // Only a positive frameType draws a border; zero or negative clears it, just like
                // a missing frame item.
                if (frameType > 0) {
                    // 显示边框
                    mBinding.frameView.updateFrame(frameType, frameShowType, speed);
                } else {
                    // 清空边框
                    mBinding.frameView.clear();
                }
            } else {
                mBinding.frameView.clear();
            }
        } else {
            mBinding.frameView.clear();
        }

        // 动画内容
        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        if (animationCombineProgram != null) {
            if (animationCombineProgram != null && animationCombineProgram.animationItem != null) {
                if (animationCombineProgram.animationItem.animationProgramContent != null) {
                    if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null
                            && animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        // The two subtractions cancel, so the preview receives the stored speed
                        // unchanged. For example, a stored 200 gives 1000 − 200 − 50 = 750, then
                        // 1000 − (750 + 50) = 200.
                        int speed = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                        // Square area, DEVICE_ROW wide and high, matching the columns removed from
                        // the text area in initView.
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems,
                                1000 - (speed + 50));
                    } else {
                        mBinding.addIv.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                    }
                } else {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        } else { //涂鸦
            if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null) {
                if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                    if (graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems != null
                            && graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems.size() > 0) {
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
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return to the front, so content changed while the editor screens were
        // open appears here.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Unregistering pairs with onCreate; clearing the shared manager ends the template data
        // this screen was working on.
        TemplateCoolledudThreeFourDataManager.getInstance().clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_iv:
            case R.id.draw_view:
                // Both the empty-state icon and the filled preview lead to the same chooser,
                // tagged as template type four.
                ChooseCoolledudPatternActivity.start(this, TemplateCoolledudActivity.TemplateItem.TYPE_FOUR);
                break;
            case R.id.add_tv:
            case R.id.text_view:
                // Unlike the previews, the editor is passed the full DEVICE_COLUMN width.
                TextEditCoolledudActivity.start(this, TemplateCoolledudActivity.TemplateItem.TYPE_FOUR, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // Sending is refused only when both previews are empty; one filled part is
                    // enough.
                    if (mBinding.drawView.isEmpty() && mBinding.textView.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                        return;
                    }
                    // The dialog is dismissed 1.5 s after any ResponseEvent arrives.
                    showProgressDialog(null, null, false, false);
                    // A single program carries up to three combined parts, added in the order
                    // text, animation, graffiti; null parts are skipped.
                    List<DeviceManager.CoolleduProgram> programList = new ArrayList<>();
                    DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                    program.combinePrograms = new ArrayList<>();

                    if (TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram() != null) {
                        program.combinePrograms.add(TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram());
                    }

                    if (TemplateCoolledudThreeFourDataManager.getInstance().getAnimationCombineProgram() != null) {
                        program.combinePrograms.add(TemplateCoolledudThreeFourDataManager.getInstance().getAnimationCombineProgram());
                    }

                    if (TemplateCoolledudThreeFourDataManager.getInstance().getGraffitiCombineProgram() != null) {
                        program.combinePrograms.add(TemplateCoolledudThreeFourDataManager.getInstance().getGraffitiCombineProgram());
                    }

                    programList.add(program);

                    //驱动内容编辑
                    if (DriveContentActivity.mDriveState > 0) {
                        EventAgent.post(new DeviceManager.SetDriveStateCoolleduProgramDataEvent(programList, DriveContentActivity.mDriveState));
                        return;
                    }

                    EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programList));
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Two paths depend on the manager's mIndex. With mIndex ≥ 0 the program from getProgram is
     * rebuilt and handed back as the result. Otherwise saving goes through saveProgramFinished,
     * with the text content as the title. Both paths require both previews to be non-empty.
     */
    private void save() {
        DeviceManager.CoolleduProgram program = TemplateCoolledudThreeFourDataManager.getInstance().getProgram();
        if (TemplateCoolledudThreeFourDataManager.getInstance().mIndex >= 0) {
            if (mBinding.drawView.isEmpty() || mBinding.textView.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            } else {
                // The list is rebuilt from scratch so that parts removed since loading do not
                // remain. The order here is graffiti, animation, then text.
                program.combinePrograms.clear();
                DeviceManager.CoolleduGraffitiCombineProgram graffitiItem = TemplateCoolledudThreeFourDataManager.getInstance().getGraffitiCombineProgram();
                if (graffitiItem != null && graffitiItem.graffitiItem != null
                        && graffitiItem.graffitiItem.graffitiProgramContent != null) {
                    program.combinePrograms.add(graffitiItem);
                }

                DeviceManager.CoolleduAnimationCombineProgram animationItem = TemplateCoolledudThreeFourDataManager.getInstance().getAnimationCombineProgram();
                if (animationItem != null && animationItem.animationItem != null
                        && animationItem.animationItem.animationProgramContent != null) {
                    program.combinePrograms.add(animationItem);
                }

                DeviceManager.CoolleduTextCombineProgram textItem = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
                if (textItem != null && textItem.textItem != null
                        && textItem.textItem.textContentProgramContent != null) {
                    program.combinePrograms.add(textItem);
                }

                TemplateCoolledudThreeFourDataManager.getInstance().setResultProgram(program);
                finish();
            }
        } else {
            DeviceManager.CoolleduTextCombineProgram textItem = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
            if (mBinding.drawView.isEmpty() || mBinding.textView.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            } else {
                // The program title is taken directly from the current text content rather than
                // asked for.
                saveProgramFinished(textItem.textItem.textContentProgramContent.content);
            }
        }
    }

    /**
     * Leaves at once when either preview is empty. Otherwise it asks first: confirm runs save(),
     * and cancel finishes without saving.
     */
    private void exit() {
        if (mBinding.drawView.isEmpty() || mBinding.textView.isEmpty()) {
            finish();
        } else {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        }
    }

    @Override
    public void saveProgramCanceled() {

    }

    @Override
    public void saveProgramFinished(String name) {
        // Reuses the manager's program when there is one; otherwise it starts a fresh program with
        // an empty part list.
        DeviceManager.CoolleduProgram program = TemplateCoolledudThreeFourDataManager.getInstance().getProgram();
        if (program == null) {
            program = new DeviceManager.CoolleduProgram();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = name;
        program.templateType = TemplateCoolledudActivity.TemplateItem.TYPE_FOUR;

        // The order here is text, graffiti, then animation. A part is added only when its content
        // object is present.
        program.combinePrograms.clear();
        DeviceManager.CoolleduTextCombineProgram textItem = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textItem != null && textItem.textItem != null
                && textItem.textItem.textContentProgramContent != null) {
            program.combinePrograms.add(textItem);
        }

        DeviceManager.CoolleduGraffitiCombineProgram graffitiItem = TemplateCoolledudThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        if (graffitiItem != null && graffitiItem.graffitiItem != null
                && graffitiItem.graffitiItem.graffitiProgramContent != null) {
            program.combinePrograms.add(graffitiItem);
        }

        DeviceManager.CoolleduAnimationCombineProgram animationItem = TemplateCoolledudThreeFourDataManager.getInstance().getAnimationCombineProgram();
        if (animationItem != null && animationItem.animationItem != null
                && animationItem.animationItem.animationProgramContent != null) {
            program.combinePrograms.add(animationItem);
        }

        // The result is stored only when mIndex < 0; the activity finishes in either case.
        if (TemplateCoolledudThreeFourDataManager.getInstance().mIndex < 0) {
            TemplateCoolledudThreeFourDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    @Override
    public void onCancelClick(NoticeDialog noticeDialog) {
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog noticeDialog) {
        save();
    }

    /**
     * Runs on the main thread and shows the program number and the second progress value in the
     * progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 both mark the send as failed, and 2 also reports that the device is not
        // connected. Code 3 marks success, and 8 shows the notice for a device that is connected
        // but closed.
        if (event.response == 1) {
            sendFailed();
        }
        // 失败
        else if (event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        }
        // 发送完毕
        else if (event.response == 3) {
            sendSuccess();
        }
        // 设备关机
        else if (event.response == 8) {
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // Runs for every response code, handled or not, so the progress dialog always closes 1500
        // ms later.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
