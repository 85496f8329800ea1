/*
 * Shows, edits, saves and sends a three-part LED program template: a text area with an optional
 * frame, next to one drawing that is either an animation or a graffiti. Every part lives in the
 * TemplateThreeDataManager singleton. The editor screens opened from onClick fill that singleton,
 * and onResume redraws the preview from it, so its state outlives each trip to an editor and is
 * wiped only in onDestroy. Sending packs the parts into one Program and posts it on the event bus,
 * and the progress and response events that come back drive the progress dialog. Saving either
 * stores a result program in the manager or finishes with the text content as the title.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateThree1696PlusActivityBinding;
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
 * Acts as its own click listener, the listener for the save-program dialog, and the confirm and
 * cancel listener for the notice dialog shown by exit().
 */
public class TemplateThree1696PlusActivity extends BaseActivity implements View.OnClickListener,
        SaveProgramDialog.SaveProgramListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    /**
     * Inflated in onCreate before any listener is attached, so every handler below can treat it as
     * non-null.
     */
    TemplateThree1696PlusActivityBinding mBinding;

    /**
     * The intent carries no extras, because the screen reads everything from
     * TemplateThreeDataManager. A program to edit and its index must be placed there before this
     * is called.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TemplateThree1696PlusActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TemplateThree1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers get events
        // only while the activity exists.
        EventAgent.register(this);
        initView();
        // Only creates the singleton if it is absent and never resets it, so a program or index
        // set by the caller before start() is kept.
        TemplateThreeDataManager.getInstance();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        // The frame and text previews use DEVICE_COLUMN minus DEVICE_ROW columns and DEVICE_ROW
        // rows.
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);

        mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.textView.setOnClickListener(this);
        mBinding.addTv.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        // The drawing is shown for preview only. A tap opens the pattern chooser instead of
        // editing in place.
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);

        mBinding.sendBtn.setOnClickListener(this);
    }

    /**
     * Redraws three independent regions from the manager: the text (text view or the add-text
     * placeholder), the frame around it, and the drawing (draw view or the add-pattern
     * placeholder). Each region falls back to its empty state when any link in its chain of fields
     * is null.
     */
    private void updateView() {
        //text
        DeviceManager.TextCombineProgram textCombineProgram = TemplateThreeDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if (textCombineProgram.textItem.textContentProgramContent != null) {
                // Custom-colour content already holds ready-made emoji items, so they are drawn as
                // they are. Otherwise the items are built below from the plain content string.
                if (textCombineProgram.textItem.textCustomColorProgramContent != null) {
                    mBinding.addTv.setVisibility(View.GONE);
                    mBinding.textView.setVisibility(View.VISIBLE);
                    mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.textView.setTextData(
                            FontUtils.getInstance(CoolLED.getInstance()),
                            textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items,
                            DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                } else {
                    // The pattern matches "i" followed by a number from 000 to 119. It is handed
                    // to getTextEmojiItems together with the content to split the content into
                    // items.
                    String regex = "i0[0-9]{2}|i10[0-9]|i11[0-9]";
                    List<TextEmojiManager.TextEmoji32Item> list =
                            TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram.textItem.textContentProgramContent.content, regex);
                    TextEmojiManager.TextEmoji32Items textEmoji32Items =
                            new TextEmojiManager.TextEmoji32Items(list, textCombineProgram.textItem.textContentProgramContent.mode,
                                    textCombineProgram.textItem.textContentProgramContent.isTextBold,
                                    textCombineProgram.textItem.textContentProgramContent.textRotate,
                                    -1);

                    // Each item takes the group's rotation and boldness and a fixed text size of
                    // 16 before the view draws it.
                    for (TextEmojiManager.TextEmoji32Item item : textEmoji32Items.textEmojiItems) {
                        item.rotate = textEmoji32Items.rotate;
                        item.isBold = textEmoji32Items.isBold;
                        item.textSize = 16;
                    }
                    mBinding.addTv.setVisibility(View.GONE);
                    mBinding.textView.setVisibility(View.VISIBLE);
                    mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.textView.setTextData(
                            FontUtils.getInstance(CoolLED.getInstance()),
                            textEmoji32Items,
                            DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                }
            } else {
                // The text view is cleared here, so the isEmpty checks in send, save and exit see
                // no text.
                mBinding.addTv.setVisibility(View.VISIBLE);
                mBinding.textView.clear();
            }
        } else {
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.textView.clear();
        }

        //frame
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if (textCombineProgram.textItem.frameItem != null) {
                DeviceManager.FrameProgramContent content = textCombineProgram.textItem.frameItem;
                int mode = content.frameType;
                int arg = content.frameShowType;
                int speed = content.speed;
                // A frameType of zero or less means no frame, so the frame view is cleared instead
                // of updated.
                if (mode > 0) {
                    mBinding.frameView.updateFrame(mode, arg, speed);
                } else {
                    mBinding.frameView.clear();
                }
            } else {
                mBinding.frameView.clear();
            }
        } else {
            mBinding.frameView.clear();
        }

        //animation or graffiti
        DeviceManager.AnimationCombineProgram animationCombineProgram = TemplateThreeDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.GraffitiCombineProgram graffitiCombineProgram = TemplateThreeDataManager.getInstance().getGraffitiCombineProgram();
        // Animation wins: graffiti is considered only when there is no animation program at all.
        // The manager's setters also keep at most one of the two non-null.
        if (animationCombineProgram != null) {
            if (animationCombineProgram != null && animationCombineProgram.animationItem != null) {
                if (animationCombineProgram.animationItem.animationProgramContent != null) {
                    if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null
                            && animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        // The two steps undo each other, so the value passed is the stored speed.
                        // For example, speed 200 gives tag 1000 - 200 - 50 = 750, and 1000 - (750
                        // + 50) = 200.
                        int tag = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                        mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, 1000 - (tag + 50));
                    } else {
                        mBinding.addIv.setVisibility(View.VISIBLE);
                        mBinding.drawView.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.setVisibility(View.GONE);
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.setVisibility(View.GONE);
            }
        } else if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null) {
            if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                if (graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems != null
                        && graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems.size() > 0) {
                    mBinding.addIv.setVisibility(View.GONE);
                    mBinding.drawView.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                    mBinding.drawView.setData(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);
                } else {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.setVisibility(View.GONE);
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.setVisibility(View.GONE);
            }
        } else {
            mBinding.addIv.setVisibility(View.VISIBLE);
            mBinding.drawView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so that changes made in the text editor or pattern chooser show up
        // after returning.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wipes the shared singleton so the next template screen starts empty. Any result program
        // stored by save is wiped here too.
        TemplateThreeDataManager.getInstance().clear();
        EventAgent.unregister(this);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onClick(View v) {
        // add_iv and draw_view both open the pattern chooser, and add_tv and text_view both open
        // the text editor. The editor gets the full DEVICE_COLUMN width, not the narrower width
        // used by the preview.
        switch (v.getId()) {
            case R.id.add_iv:
                Choose1696PlusPatternActivity.start(this, Template1696PlusActivity.TemplateItem.TYPE_THREE);
                break;
            case R.id.add_tv:
                TextEdit1696PlusActivity.start(this, Template1696PlusActivity.TemplateItem.TYPE_THREE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.draw_view:
                Choose1696PlusPatternActivity.start(this, Template1696PlusActivity.TemplateItem.TYPE_THREE);
                break;
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                // The connection is checked first. After that, sending needs only one of drawing
                // or text to be present.
                if (!DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    return;
                }
                if (mBinding.drawView.isEmpty() && mBinding.textView.isEmpty()) {
                    NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    return;
                }
                // Not dismissed on this path. The ResponseEvent handler dismisses it once the
                // device answers.
                showProgressDialog(null, null, false, false);

                // A single program is built from the parts in the order text, animation, graffiti,
                // and null parts are skipped.
                List<DeviceManager.Program> listPrograms = new ArrayList<>();
                DeviceManager.Program program = new DeviceManager.Program();
                program.combinePrograms = new ArrayList<>();
                if (TemplateThreeDataManager.getInstance().getTextCombineProgram() != null) {
                    program.combinePrograms.add(TemplateThreeDataManager.getInstance().getTextCombineProgram());
                }
                if (TemplateThreeDataManager.getInstance().getAnimationCombineProgram() != null) {
                    program.combinePrograms.add(TemplateThreeDataManager.getInstance().getAnimationCombineProgram());
                }
                if (TemplateThreeDataManager.getInstance().getGraffitiCombineProgram() != null) {
                    program.combinePrograms.add(TemplateThreeDataManager.getInstance().getGraffitiCombineProgram());
                }
                listPrograms.add(program);

                // The result comes back through Progress32Event and ResponseEvent, handled at the
                // end of this class.
                EventAgent.post(new DeviceManager.ProgramDataEvent(listPrograms));
                break;
            case R.id.text_view:
                TextEdit1696PlusActivity.start(this, Template1696PlusActivity.TemplateItem.TYPE_THREE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
        }
    }

    /**
     * Needs both drawing and text, unlike send. When mIndex is 0 or more (an existing program), it
     * rebuilds the combine list of the copy from getProgram in the order graffiti, animation,
     * text, keeping each part only if its content is set. It then stores that as the result and
     * finishes. Otherwise it goes through saveProgramFinished.
     */
    private void save() {
        DeviceManager.Program program = TemplateThreeDataManager.getInstance().getProgram();
        if (TemplateThreeDataManager.getInstance().mIndex >= 0) {
            if (mBinding.drawView.isEmpty() || mBinding.textView.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                return;
            }
            program.combinePrograms.clear();

            DeviceManager.GraffitiCombineProgram graffitiCombineProgram = TemplateThreeDataManager.getInstance().getGraffitiCombineProgram();
            if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                program.combinePrograms.add(graffitiCombineProgram);
            }
            DeviceManager.AnimationCombineProgram animationCombineProgram = TemplateThreeDataManager.getInstance().getAnimationCombineProgram();
            if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null) {
                program.combinePrograms.add(animationCombineProgram);
            }
            DeviceManager.TextCombineProgram textCombineProgram = TemplateThreeDataManager.getInstance().getTextCombineProgram();
            if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null) {
                program.combinePrograms.add(textCombineProgram);
            }

            TemplateThreeDataManager.getInstance().setResultProgram(program);
            finish();
        } else {
            DeviceManager.TextCombineProgram textCombineProgram = TemplateThreeDataManager.getInstance().getTextCombineProgram();
            if (mBinding.drawView.isEmpty() || mBinding.textView.isEmpty()) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                return;
            }
            // The text content string becomes the program title.
            saveProgramFinished(textCombineProgram.textItem.textContentProgramContent.content);
        }
    }

    private void exit() {
        // Asks before leaving only when both drawing and text are present. Confirm runs save() and
        // cancel finishes without saving.
        if (!mBinding.drawView.isEmpty() && !mBinding.textView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    /**
     * Called from save() for new programs and also as the dialog callback. It starts from a copy
     * of the manager's program, or a fresh one when there is none, then sets the title and
     * template type. It refills the parts in the order text, graffiti, animation, each only when
     * its content is set, stores the result only when mIndex is negative, and then always
     * finishes.
     */
    @Override
    public void saveProgramFinished(String title) {
        DeviceManager.Program program = TemplateThreeDataManager.getInstance().getProgram();
        if (program == null) {
            program = new DeviceManager.Program();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = title;
        program.templateType = Template1696PlusActivity.TemplateItem.TYPE_THREE;
        program.combinePrograms.clear();
        DeviceManager.TextCombineProgram textCombineProgram = TemplateThreeDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null) {
            program.combinePrograms.add(textCombineProgram);
        }
        DeviceManager.GraffitiCombineProgram graffitiCombineProgram = TemplateThreeDataManager.getInstance().getGraffitiCombineProgram();
        if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
            program.combinePrograms.add(graffitiCombineProgram);
        }
        DeviceManager.AnimationCombineProgram animationCombineProgram = TemplateThreeDataManager.getInstance().getAnimationCombineProgram();
        if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null) {
            program.combinePrograms.add(animationCombineProgram);
        }
        if (TemplateThreeDataManager.getInstance().mIndex < 0) {
            TemplateThreeDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    @Override
    public void saveProgramCanceled() {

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
        // The progress label is formatted with the program number, and progressTwo is passed to
        // the base class's sending().
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // DEVICE_CLOSED shows a notice without calling sendFailed or sendSuccess. Any other value
        // changes nothing here.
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
        // Runs for every response, including unmatched ones, and dismisses the progress dialog
        // 1500 ms later on the root view's handler.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
