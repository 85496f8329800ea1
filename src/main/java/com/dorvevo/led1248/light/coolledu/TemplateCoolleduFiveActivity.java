/*
 * Edits, previews, saves and sends a TYPE_FIVE combined program made of a square picture area
 * (animation or graffiti), two stacked text strips beside it and an optional frame around the text
 * side. Every part lives in the TemplateCoolleduFiveSixDataManager singleton: onResume redraws all
 * previews from whatever it holds through updateView, the click handler starts the editors and
 * choosers, and onDestroy clears it. Saving and sending both copy the parts into a CoolleduProgram
 * in a fixed order: animation, graffiti, text one, text two, then frame. Saving hands the program
 * back through setResultProgram. Sending posts it on the event bus, and device replies come back
 * as bus events that drive the progress dialog.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateCoolleduFiveActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.SaveProgramDialog;
import com.dorvevo.led1248.light.coolledu.TemplateCoolleduActivity.TemplateItem;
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
 * 多区域组合节目编辑、预览、保存、发送
 */

public class TemplateCoolleduFiveActivity extends BaseActivity implements
        View.OnClickListener,
        NoticeDialog.OnConfirmListener,
        NoticeDialog.OnCancelListener,
        SaveProgramDialog.SaveProgramListener,
        CoolleduFrameChooseDialog.FrameChooseListener {
    private static final String TAG = TemplateCoolleduFiveActivity.class.getSimpleName();
    /**
     * Starts the screen with no extras. Whether it adds or edits a program is decided only by the
     * data manager's mIndex, which onCreate reads for the title and save() reads again.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TemplateCoolleduFiveActivity.class);
        activity.startActivity(intent);
    }
    TemplateCoolleduFiveActivityBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TemplateCoolleduFiveActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers keep
        // receiving progress and response events for the whole life of the screen.
        EventAgent.register(this);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        // Each text strip is the panel width minus a square of DEVICE_ROW columns, and half the
        // panel height. For example, with 128 columns and 32 rows the square is 32×32 and each
        // strip is 96×16, so the two strips stack to fill the 96×32 text side.
        mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
        mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
        mBinding.frameViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
        mBinding.frameViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
        // The frame preview spans the full height of the text side, covering both strips, which
        // matches the area onFrameChoose writes into the frame content.
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.textDrawViewOne.setOnClickListener(this);
        mBinding.textDrawViewTwo.setOnClickListener(this);
        mBinding.tvOne.setOnClickListener(this);
        mBinding.tvTwo.setOnClickListener(this);
        mBinding.frameChooseLayout.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        // A non-negative mIndex means an existing program is being edited; a negative one means a
        // new program is being added.
        if (TemplateCoolleduFiveSixDataManager.getInstance().mIndex >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_program);
        } else {
            mBinding.titleTv.setTextById(R.string.add_program);
        }
        // On 24-row panels the frame chooser cannot be opened, so mFrameIndex stays at its default
        // unless updateView restores a frame already held by the manager.
        if (DeviceManager.DEVICE_ROW == 24) {
            mBinding.frameChooseLayout.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so whatever the data manager holds at that
        // moment is redrawn.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clearing the shared manager here means edits do not survive this screen; anything not
        // saved or sent is dropped.
        TemplateCoolleduFiveSixDataManager.getInstance().clear();
    }

    /**
     * Redraws the two strips, the picture area and the frame from the manager. Each strip's own
     * frame is read before its text because the text size depends on whether that strip has a
     * frame.
     */
    private void updateView() {
        boolean hasFrameOne;
        // Shown by default and hidden again below once text is found, so an empty strip always
        // shows its tap target.
        mBinding.tvOne.setVisibility(View.VISIBLE);
        DeviceManager.CoolleduTextCombineProgram textCombineProgramOne = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne();
        if (null != textCombineProgramOne && null!= textCombineProgramOne.textItem && null != textCombineProgramOne.textItem.frameItem) {
            DeviceManager.CoolleduFrameProgramContent frameItem = textCombineProgramOne.textItem.frameItem;
            int frameIndex = frameItem.frameType;
            int frameType = frameItem.frameShowType;
            int frameSpeed = frameItem.speed;
            // Only a positive frame type counts as a frame; zero or a negative value clears the
            // strip's frame preview and selects the larger no-frame text size.
            if (frameIndex > 0) {
                hasFrameOne = true;
                mBinding.frameViewOne.updateFrame(frameIndex, frameType, frameSpeed);
            } else {
                hasFrameOne = false;
                mBinding.frameViewOne.clear();
            }
        } else {
            hasFrameOne = false;
            mBinding.frameViewOne.clear();
        }
        // Text is drawn only when textContentProgramContent exists; otherwise the strip is cleared
        // and the placeholder stays visible.
        if (null != textCombineProgramOne && null!= textCombineProgramOne.textItem && null != textCombineProgramOne.textItem.textContentProgramContent) {
            TextEmojiManager.TextEmoji32Items textEmoji32Items;
            // Custom-color text already carries its prepared items, so it is drawn as is, without
            // the per-item size and style pass used below.
            if (null != textCombineProgramOne.textItem.textCustomColorProgramContent) {
                mBinding.tvOne.setVisibility(View.GONE);
                mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgramOne.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW,DeviceManager.DEVICE_ROW / 2);
            } else {
                // The content string is split with a pattern matching tokens i000 through i119.
                // The list that comes back is wrapped with the text's mode, bold flag and
                // rotation.
                List<TextEmojiManager.TextEmoji32Item> textEmojiItems = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgramOne.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                textEmoji32Items = new TextEmojiManager.TextEmoji32Items(textEmojiItems, textCombineProgramOne.textItem.textContentProgramContent.mode, textCombineProgramOne.textItem.textContentProgramContent.isTextBold, textCombineProgramOne.textItem.textContentProgramContent.textRotate, -1);
                // Copies the program-level rotation and bold flag onto each item, then sizes it.
                // On 32 rows the size is 14 with a frame and 16 without. On 24 rows it is 12
                // either way. Any other row count leaves the size as it came from the wrapper.
                for (TextEmojiManager.TextEmoji32Item textEmoji32Item : textEmoji32Items.textEmojiItems) {
                    textEmoji32Item.rotate = textEmoji32Items.rotate;
                    textEmoji32Item.isBold = textEmoji32Items.isBold;
                    if (hasFrameOne) {
                        if (DeviceManager.DEVICE_ROW == 32) {
                            textEmoji32Item.textSize = 14;
                        } else if (DeviceManager.DEVICE_ROW == 24) {
                            textEmoji32Item.textSize = 12;
                        }
                    } else {
                        if (DeviceManager.DEVICE_ROW == 32) {
                            textEmoji32Item.textSize = 16;
                        } else if (DeviceManager.DEVICE_ROW == 24) {
                            textEmoji32Item.textSize = 12;
                        }
                    }
                }
                mBinding.tvOne.setVisibility(View.GONE);
                // The grid size is set again just before the data because setTextData is also
                // given the same columns and rows.
                mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW,DeviceManager.DEVICE_ROW / 2);
            }
        } else {
            mBinding.tvOne.setVisibility(View.VISIBLE);
            mBinding.textDrawViewOne.clear();
        }

        // The second strip follows exactly the same steps as the first, using its own frame and
        // text.
        boolean hasFrameTwo;
        mBinding.tvTwo.setVisibility(View.VISIBLE);
        DeviceManager.CoolleduTextCombineProgram textCombineProgramTwo = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo();
        if (null != textCombineProgramTwo && null!= textCombineProgramTwo.textItem && null != textCombineProgramTwo.textItem.frameItem) {
            DeviceManager.CoolleduFrameProgramContent frameItem = textCombineProgramTwo.textItem.frameItem;
            int frameIndex = frameItem.frameType;
            int frameType = frameItem.frameShowType;
            int frameSpeed = frameItem.speed;
            if (frameIndex > 0) {
                hasFrameTwo = true;
                mBinding.frameViewTwo.updateFrame(frameIndex, frameType, frameSpeed);
            } else {
                hasFrameTwo = false;
                mBinding.frameViewTwo.clear();
            }
        } else {
            hasFrameTwo = false;
            mBinding.frameViewTwo.clear();
        }
        if (null != textCombineProgramTwo && null!= textCombineProgramTwo.textItem && null != textCombineProgramTwo.textItem.textContentProgramContent) {
            TextEmojiManager.TextEmoji32Items textEmoji32Items;
            if (null != textCombineProgramTwo.textItem.textCustomColorProgramContent) {
                mBinding.tvTwo.setVisibility(View.GONE);
                mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgramTwo.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW,DeviceManager.DEVICE_ROW / 2);
            } else {
                List<TextEmojiManager.TextEmoji32Item> textEmojiItems = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgramTwo.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                textEmoji32Items = new TextEmojiManager.TextEmoji32Items(textEmojiItems, textCombineProgramTwo.textItem.textContentProgramContent.mode, textCombineProgramTwo.textItem.textContentProgramContent.isTextBold, textCombineProgramTwo.textItem.textContentProgramContent.textRotate, -1);
                for (TextEmojiManager.TextEmoji32Item textEmoji32Item : textEmoji32Items.textEmojiItems) {
                    textEmoji32Item.rotate = textEmoji32Items.rotate;
                    textEmoji32Item.isBold = textEmoji32Items.isBold;
                    if (hasFrameTwo) {
                        if (DeviceManager.DEVICE_ROW == 32) {
                            textEmoji32Item.textSize = 14;
                        } else if (DeviceManager.DEVICE_ROW == 24) {
                            textEmoji32Item.textSize = 12;
                        }
                    } else {
                        if (DeviceManager.DEVICE_ROW == 32) {
                            textEmoji32Item.textSize = 16;
                        } else if (DeviceManager.DEVICE_ROW == 24) {
                            textEmoji32Item.textSize = 12;
                        }
                    }
                }
                mBinding.tvTwo.setVisibility(View.GONE);
                mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW,DeviceManager.DEVICE_ROW / 2);
            }
        } else {
            mBinding.tvTwo.setVisibility(View.VISIBLE);
            mBinding.textDrawViewTwo.clear();
        }

        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram();
        // Animation takes precedence for display: when an animation program exists the graffiti
        // program is not drawn, though saving and sending still include both.
        if (null != animationCombineProgram) {
            if (null != animationCombineProgram && null!= animationCombineProgram.animationItem && null != animationCombineProgram.animationItem.animationProgramContent) {
                // An animation with no frames shows the add icon instead of an empty preview.
                if (null != animationCombineProgram.animationItem.animationProgramContent.mListDrawItems && animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                    mBinding.addIv.setVisibility(View.GONE);
                    mBinding.drawView.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                    // The two intervals cancel out, so the delay passed to setListData equals the
                    // stored speed. With speed 200, animationInterval is 750 and the sum with 50
                    // is 800, and 1000 − 800 gives 200.
                    int animationInterval = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                    int animationInterval2 = 50;
                    mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW,DeviceManager.DEVICE_ROW);
                    mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, 1000 - (animationInterval + animationInterval2));
                } else {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        } else {
            // Graffiti is drawn as a single still frame on the same square grid as the animation.
            if (graffitiCombineProgram != null && null!= graffitiCombineProgram.graffitiItem && null != graffitiCombineProgram.graffitiItem.graffitiProgramContent) {
                if (null != graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems && graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems.size() > 0) {
                    mBinding.addIv.setVisibility(View.GONE);
                    mBinding.drawView.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                    mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW,DeviceManager.DEVICE_ROW);
                    mBinding.drawView.setData(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);
                } else {
                    // Unlike the empty-animation case, an empty graffiti hides the draw view
                    // entirely rather than only clearing it.
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.setVisibility(View.GONE);
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        }

        // Restores the frame chooser's fields from a frame stored in the manager. When none is
        // stored, the fields and preview keep their current values.
        if (TemplateCoolleduFiveSixDataManager.getInstance().mFrameCombineProgram != null) {
            mFrameItem = TemplateCoolleduFiveSixDataManager.getInstance().mFrameCombineProgram.frameProgramContent;
            mFrameIndex = mFrameItem.frameType;
            mFrameType = mFrameItem.frameShowType;
            mFrameSpeed = mFrameItem.speed;
            if (mFrameIndex > 0) {
                // Frame types start at 1, while the label array starts at index 0, so type 1 reads
                // the first label.
                mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex-1);
                mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
            } else {
                mBinding.frameView.clear();
                mBinding.frameInfoTv.setText(R.string.no_frame);
            }
        }
    }

    /**
     * Defaults handed to the frame chooser before any frame has been picked or restored; -1 shows
     * no frame as selected.
     */
    int mFrameIndex = -1;
    int mFrameType = 1;
    int mFrameSpeed = 230;
    DeviceManager.CoolleduFrameProgramContent mFrameItem;
    @Override
    public void onFrameChoose(int frameIndex, int frameType, int frameSpeed) {
        mFrameIndex = frameIndex;
        mFrameType = frameType;
        mFrameSpeed = frameSpeed;
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, frameIndex-1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }
        if (mFrameIndex > 0) {
            // A fresh content object is built on each choice rather than changing the one read in
            // updateView.
            mFrameItem = new DeviceManager.CoolleduFrameProgramContent();
            mFrameItem.layerType = 1;
            mFrameItem.frameType = frameIndex;
            mFrameItem.frameShowType = frameType;
            mFrameItem.speed = frameSpeed;
            mFrameItem.startRow = 0;
            // Places the frame right of the square picture area: it starts at column DEVICE_ROW in
            // row 0 and is DEVICE_ROW high and DEVICE_COLUMN − DEVICE_ROW wide, the same area the
            // two strips fill.
            mFrameItem.startColumn = DeviceManager.DEVICE_ROW;
            mFrameItem.showHeight = DeviceManager.DEVICE_ROW;
            mFrameItem.showWidth = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
            DeviceManager.CoolleduFrameCombineProgram frameCombineProgram = new DeviceManager.CoolleduFrameCombineProgram();
            frameCombineProgram.frameProgramContent = mFrameItem;
            TemplateCoolleduFiveSixDataManager.getInstance().setFrameCombineProgram(frameCombineProgram);
        } else {
            // Choosing no frame removes it from the manager, so it is left out of the next save or
            // send.
            mFrameItem = null;
            TemplateCoolleduFiveSixDataManager.getInstance().setFrameCombineProgram(null);
        }
    }

    /**
     * Only the two text strips are checked. When both are empty the screen closes without asking,
     * even if a picture was added.
     */
    private void exit() {
        if (mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
            finish();
        } else {
            // This activity listens for both buttons. Cancel closes without saving, and confirm
            // runs save(), which may still refuse if there is no content.
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this,
                    this);
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        // Leaving here drops all edits, since onDestroy clears the manager.
        finish();

    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        save();
    }

    /**
     * Builds the program for a new entry with the given title. It reuses the manager's program if
     * there is one; otherwise it creates an empty one with its own list.
     */
    @Override
    public void saveProgramFinished(String title) {
        DeviceManager.CoolleduProgram program = TemplateCoolleduFiveSixDataManager.getInstance().getProgram();
        if (program == null) {
            program = new DeviceManager.CoolleduProgram();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = title;
        program.templateType = TemplateItem.TYPE_FIVE;
        // The list is emptied first so that parts saved earlier are not added twice.
        program.combinePrograms.clear();
        if (TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram());
        }
        if (TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram());
        }
        // A text strip is included only when its text content exists, matching what updateView
        // draws.
        if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null &&
                TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null
                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne());
        }
        if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo());
        }
        // Here the frame is added even when no other part is present, unlike the edit path in
        // save() and the send path.
        if (TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram());
        }
        // The result is published only for a new program. In edit mode save() publishes the result
        // itself.
        if (TemplateCoolleduFiveSixDataManager.getInstance().mIndex < 0) {
            TemplateCoolleduFiveSixDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    @Override
    public void saveProgramCanceled() {

    }

    /**
     * Two paths. Editing rebuilds the manager's existing program in place. Adding takes a title
     * from the first non-empty text and passes it to saveProgramFinished.
     */
    private void save() {
        DeviceManager.CoolleduProgram program = TemplateCoolleduFiveSixDataManager.getInstance().getProgram();
        if (TemplateCoolleduFiveSixDataManager.getInstance().mIndex >= 0) { // 是先编辑节目再保存的
            // Assumes the manager holds a program whenever mIndex is non-negative; its parts are
            // replaced, while its existing title is kept.
            program.combinePrograms.clear();
            program.templateType = TemplateItem.TYPE_FIVE;
            if (TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram());
            }
            if (TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram());
            }
            if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null &&
                    TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne());
            }
            if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo());
            }

            // A program with no picture and no text is refused. The frame is only appended after
            // at least one other part is present, so a frame alone never counts as content.
            if (program.combinePrograms.size() > 0) {
                if (TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
                    program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram());
                }
                TemplateCoolleduFiveSixDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(TemplateCoolleduFiveActivity.this, R.string.please_add_program_content, false,
                        true);
            }
        } else {
            // The title is text one's content, or text two's when text one has none. A program
            // holding only a picture therefore has no title and cannot be saved on this path.
            String title = null;
            if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                title = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent.content;
            } else if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                    && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                title = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent.content;
            }
            // An empty or null title shows the same no-content notice as the edit path.
            if (!TextUtils.isEmpty(title)) {
                saveProgramFinished(title);
            } else {
                NoticeDialog.showDialog(TemplateCoolleduFiveActivity.this, R.string.please_add_program_content, false,
                        true);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame_choose_layout:
                // The chooser opens at the current selection and reports back through
                // onFrameChoose.
                CoolleduFrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.add_iv:
                // Both the add icon and the picture preview open the same pattern chooser for this
                // template.
                ChooseCoolleduPatternActivity.start(this, TemplateItem.TYPE_FIVE);
                break;
            case R.id.draw_view:
                ChooseCoolleduPatternActivity.start(this, TemplateItem.TYPE_FIVE);
                break;
            case R.id.send_btn:
                // Sending needs a live connection; otherwise only a toast is shown.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // Content is judged from the preview views rather than from the manager, so a
                    // part counts as soon as it is drawn on screen.
                    if (!mBinding.drawView.isEmpty() || !mBinding.textDrawViewOne.isEmpty() || !mBinding.textDrawViewTwo.isEmpty()) {
                        // The dialog stays open until a ResponseEvent arrives; progress events
                        // update its text in the meantime.
                        showProgressDialog(null,null,false, false);
                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                        // Sending always builds a fresh, untitled program, so the stored program
                        // and its title are not touched.
                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                        program.combinePrograms = new ArrayList<>();
                        program.templateType = TemplateItem.TYPE_FIVE;
                        if (TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram());
                        }
                        if (TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram());
                        }
                        if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null &&
                                TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null
                                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne());
                        }
                        if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                                && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo());
                        }
                        // As in save(), the frame is appended only after at least one picture or
                        // text part.
                        if (program.combinePrograms.size() > 0 && TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram());
                        }
                        programs.add(program);
                        // The program is posted as a one-item list on the event bus; replies come
                        // back through the two onEvent handlers below.
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                    } else {
                        NoticeDialog.showDialog(TemplateCoolleduFiveActivity.this, R.string.please_add_program_content, false,
                                true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            case R.id.text_draw_view_one:
                // The second argument picks the strip, 1 for the upper and 2 for the lower; the
                // full panel size is passed along with it.
                TextEditCoolleduActivity.start(this, TemplateItem.TYPE_FIVE,
                        1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.text_draw_view_two:
                 TextEditCoolleduActivity.start(this, TemplateItem.TYPE_FIVE,
                         2, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.tv_one:
                // The placeholder labels open the same editor as their strips, so an empty strip
                // can still be tapped.
                TextEditCoolleduActivity.start(this, TemplateItem.TYPE_FIVE,
                        1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.tv_two:
                TextEditCoolleduActivity.start(this, TemplateItem.TYPE_FIVE,
                        2, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Shows the program number through the progress string together with the progress value
        // from the event.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber),
                event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 both count as a failed send, and 2 also reports that the device is not
        // connected. Code 3 marks success, and code 8 shows a dialog while the device stays
        // connected.
        if (event.response == 1) {
            sendFailed();
        } else if (event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            sendSuccess();
        } else if (event.response == 8) {
            NoticeDialog.showDialog(this,
                    R.string.device_connected_but_closed, false, true);
        }
        // The progress dialog is dismissed 1.5 seconds after any response, including codes not
        // handled above, so the result can be seen before it closes.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }

}
