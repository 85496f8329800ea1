/*
 * Shows and edits a three-part template screen. One side is a text area with an optional frame,
 * and the other is a square drawing area that shows either an animation or a static graffiti. All
 * content lives in the shared TemplateCoolledudThreeFourDataManager singleton: the editor
 * activities started from onClick fill it, and updateView reads it again on every onResume.
 * Sending packs the current parts into one program and posts it on the event bus, and progress and
 * response events come back through the subscribed onEvent methods. Saving either hands a result
 * program to the manager or names a new one from its text, and onDestroy clears the manager.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateCoolledudThreeActivityBinding;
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

public class TemplateCoolledudThreeActivity extends BaseActivity implements View.OnClickListener, SaveProgramDialog.SaveProgramListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    TemplateCoolledudThreeActivityBinding mBinding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TemplateCoolledudThreeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set through view binding, so every view is reached through mBinding rather
        // than findViewById.
        mBinding = TemplateCoolledudThreeActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registers this activity on the event bus so the @Subscribe methods receive progress and
        // response events; onDestroy removes the registration.
        EventAgent.register(this);
        initView();
        // The returned instance is ignored; the call only makes sure the shared singleton exists
        // before onResume reads from it.
        TemplateCoolledudThreeFourDataManager.getInstance();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.textView.setOnClickListener(this);
        // The text and frame views get the device width minus a square of DEVICE_ROW columns,
        // which the drawing view takes (see updateView). For example, with 64 columns and 16 rows,
        // the text gets 48×16 and the drawing gets 16×16.
        mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.addTv.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        // The drawing view only previews here; it is tapped to open the pattern chooser, not drawn
        // on.
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
    }

    /**
     * Rebuilds all three areas from the manager's current state. It runs in onResume, so it also
     * refreshes the screen after an editor activity returns. Each area falls back to its "add"
     * prompt or a cleared view when any link in its chain of program objects is null or empty.
     */
    private void updateView() {
        DeviceManager.CoolleduTextCombineProgram textProgram = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textProgram != null && textProgram.textItem != null) {
            if (textProgram.textItem.textContentProgramContent != null) {
                // Without custom colours, the plain text content is parsed into emoji items here.
                // With custom colours, the stored pre-built items are shown as they are.
                if (textProgram.textItem.textCustomColorProgramContent == null) {
                    // The pattern matches an "i" followed by three digits from 000 to 119. Such
                    // tokens are split out as emoji items, and the rest is treated as text.
                    List<TextEmojiManager.TextEmoji32Item> textEmojiItems = TextEmojiManager32128.getInstance().getTextEmojiItems(textProgram.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items textEmoji32Items = new TextEmojiManager.TextEmoji32Items(textEmojiItems, textProgram.textItem.textContentProgramContent.mode, textProgram.textItem.textContentProgramContent.isTextBold, textProgram.textItem.textContentProgramContent.textRotate, -1);
                    // The group-level rotation and bold flags are copied onto every item, and each
                    // item's size is forced to 12.
                    for (TextEmojiManager.TextEmoji32Item item : textEmoji32Items.textEmojiItems) {
                        item.rotate = textEmoji32Items.rotate;
                        item.isBold = textEmoji32Items.isBold;
                        item.textSize = 12;
                    }
                    mBinding.addTv.setVisibility(View.GONE);
                    mBinding.textView.setVisibility(View.VISIBLE);
                    mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.textView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                } else {
                    mBinding.addTv.setVisibility(View.GONE);
                    mBinding.textView.setVisibility(View.VISIBLE);
                    mBinding.textView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    mBinding.textView.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textProgram.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                }
            } else {
                mBinding.addTv.setVisibility(View.VISIBLE);
                mBinding.textView.clear();
            }
        } else {
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.textView.clear();
        }

        if (textProgram != null && textProgram.textItem != null) {
            if (textProgram.textItem.frameItem != null) {
                DeviceManager.CoolleduFrameProgramContent frameProgram = textProgram.textItem.frameItem;
                int index = frameProgram.frameType;
                int frameShowType = frameProgram.frameShowType;
                int frameSpeed = frameProgram.speed;
                // A frameType of 0 or below means no frame, so the frame view is cleared instead
                // of drawn.
                if (index > 0) {
                    mBinding.frameView.updateFrame(index, frameShowType, frameSpeed);
                } else {
                    mBinding.frameView.clear();
                }
            } else {
                mBinding.frameView.clear();
            }
        } else {
            mBinding.frameView.clear();
        }

        DeviceManager.CoolleduAnimationCombineProgram animationProgram = TemplateCoolledudThreeFourDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.CoolleduGraffitiCombineProgram draw = TemplateCoolledudThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        // An animation takes precedence: when the manager holds one, the graffiti program is not
        // looked at. The manager's setters keep only one of the two non-null anyway.
        if (animationProgram != null) {
            if (animationProgram != null && animationProgram.animationItem != null) {
                if (animationProgram.animationItem.animationProgramContent != null) {
                    if (animationProgram.animationItem.animationProgramContent.mListDrawItems != null && animationProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        // The two speed steps cancel out, so setListData receives the stored speed
                        // unchanged. For example, speed 200 gives sp = 1000 − 200 − 50 = 750, and
                        // 1000 − (750 + 50) = 200.
                        int sp = 1000 - animationProgram.animationItem.animationProgramContent.speed - 50;
                        // The drawing area is square, DEVICE_ROW by DEVICE_ROW, matching the width
                        // taken off the text area in initView.
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setListData(animationProgram.animationItem.animationProgramContent.mListDrawItems, 1000 - (sp + 50));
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
        } else {
            if (draw != null && draw.graffitiItem != null) {
                if (draw.graffitiItem.graffitiProgramContent != null) {
                    if (draw.graffitiItem.graffitiProgramContent.mDrawItems != null && draw.graffitiItem.graffitiProgramContent.mDrawItems.size() > 0) {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setData(draw.graffitiItem.graffitiProgramContent.mDrawItems);
                    } else {
                        mBinding.addIv.setVisibility(View.VISIBLE);
                        // Unlike the other empty cases, an empty graffiti list hides the drawing
                        // view instead of clearing it.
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
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Resets every slot of the shared manager, including the result program and mIndex, so the
        // next screen that uses it starts empty.
        TemplateCoolledudThreeFourDataManager.getInstance().clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_iv:
                // The add icon and the drawing preview both open the same pattern chooser for
                // template type three.
                ChooseCoolledudPatternActivity.start(this, TemplateCoolledudActivity.TemplateItem.TYPE_THREE);
                break;
            case R.id.add_tv:
                // The text editor is given the full DEVICE_COLUMN width, not the reduced width
                // used by the text view here.
                TextEditCoolledudActivity.start(this, TemplateCoolledudActivity.TemplateItem.TYPE_THREE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.draw_view:
                ChooseCoolledudPatternActivity.start(this, TemplateCoolledudActivity.TemplateItem.TYPE_THREE);
                break;
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // Sending needs only one filled area, while save and exit check that both
                    // areas are non-empty.
                    if (!mBinding.drawView.isEmpty() || !mBinding.textView.isEmpty()) {
                        // This progress dialog stays open until a ResponseEvent arrives, and it is
                        // dismissed 1.5 seconds after that.
                        showProgressDialog(null, null, false, false);

                        // Each non-null part is added to a single program in the order text,
                        // animation, graffiti. Only one of animation and graffiti can be non-null
                        // at a time.
                        List<DeviceManager.CoolleduProgram> coolleduPrograms = new ArrayList<>();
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
                        coolleduPrograms.add(program);

                        // A positive mDriveState sends the programs through the drive-state event
                        // and passes the state along; otherwise the plain program data event is
                        // used.
                        if (DriveContentActivity.mDriveState > 0) {
                            EventAgent.post(new DeviceManager.SetDriveStateCoolleduProgramDataEvent(coolleduPrograms, DriveContentActivity.mDriveState));
                        } else {
                            EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(coolleduPrograms));
                        }

                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            case R.id.text_view:
                TextEditCoolledudActivity.start(this, TemplateCoolledudActivity.TemplateItem.TYPE_THREE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Two paths, chosen by the manager's mIndex. An index of 0 or above rebuilds a copy of the
     * loaded program in place and stores it as the result. A negative index takes the new-program
     * path. Both paths need text and drawing content before they proceed.
     */
    private void save() {
        DeviceManager.CoolleduProgram program = TemplateCoolledudThreeFourDataManager.getInstance().getProgram();

        // getProgram returns a copy, so the clearing and adding below change only that copy until
        // setResultProgram stores it.
        if (TemplateCoolledudThreeFourDataManager.getInstance().mIndex >= 0) {
            if (!mBinding.drawView.isEmpty() && !mBinding.textView.isEmpty()) {
                // The parts are added in the order graffiti, animation, text. saveProgramFinished
                // uses a different order: text, graffiti, animation.
                program.combinePrograms.clear();
                DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getGraffitiCombineProgram();
                if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                    program.combinePrograms.add(graffitiCombineProgram);
                }
                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getAnimationCombineProgram();
                if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null) {
                    program.combinePrograms.add(animationCombineProgram);
                }
                DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
                if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null) {
                    program.combinePrograms.add(textCombineProgram);
                }
                TemplateCoolledudThreeFourDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        } else {
            DeviceManager.CoolleduTextCombineProgram textProgram = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
            if (!mBinding.drawView.isEmpty() && !mBinding.textView.isEmpty()) {
                // For a new program, the text content becomes its title, and saveProgramFinished
                // is called directly without showing a naming dialog.
                String defaultName = textProgram.textItem.textContentProgramContent.content;
                saveProgramFinished(defaultName);
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        }
    }

    private void exit() {
        // The confirmation appears only when both areas hold content; otherwise the screen closes
        // at once. Confirm saves and cancel discards, through the two dialog callbacks below.
        if (!mBinding.drawView.isEmpty() && !mBinding.textView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    @Override
    public void saveProgramFinished(String name) {
        DeviceManager.CoolleduProgram program = TemplateCoolledudThreeFourDataManager.getInstance().getProgram();
        if (program == null) {
            // When the manager holds no loaded program, a fresh one with an empty part list is
            // created so the clear() below has a list to work on.
            program = new DeviceManager.CoolleduProgram();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = name;
        program.templateType = TemplateCoolledudActivity.TemplateItem.TYPE_THREE;

        program.combinePrograms.clear();
        DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null) {
            program.combinePrograms.add(textCombineProgram);
        }

        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
            program.combinePrograms.add(graffitiCombineProgram);
        }

        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolledudThreeFourDataManager.getInstance().getAnimationCombineProgram();
        if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null) {
            program.combinePrograms.add(animationCombineProgram);
        }
        if (TemplateCoolledudThreeFourDataManager.getInstance().mIndex < 0) {
            TemplateCoolledudThreeFourDataManager.getInstance().setResultProgram(program);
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
        String text = CoolLED.getInstance().getString(R.string.progress_program, event.programNumber);
        sending(text, event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 both mark the send as failed, and 2 also shows the not-connected toast.
        // Code 3 marks success, and 8 shows the device-closed notice. Any other code changes
        // nothing but still schedules the dialog dismissal below.
        if (event.response == 1) {
            sendFailed();
        } else if (event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            sendSuccess();
        } else if (event.response == 8) {
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // Dismissal is delayed by 1500 ms through the root view's handler, which leaves the final
        // progress or result visible briefly.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
