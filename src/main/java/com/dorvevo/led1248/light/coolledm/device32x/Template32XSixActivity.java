/*
 * Lets the user build, save and send a display program made of two stacked text slots, each with
 * its own frame, one square pattern area holding either an animation or a graffiti, and one frame
 * around the text area. All pieces live in the shared Template32XFiveSixDataManager singleton, and
 * this activity only reads them back into preview views in updateView on every resume. Saving puts
 * the pieces into one DeviceManager.Program and hands it to the manager as the result. Sending
 * builds a fresh program and posts it on the event bus, and progress and response events come back
 * through the two subscribers. The manager is cleared in onDestroy, so its state lasts only as
 * long as this screen.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Template32XSixActivityBinding;
import com.dorvevo.led1248.light.coolledm.FrameChooseDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.coolledm.PatternTypeDialog;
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
 * Serves as the click handler for every view and as the callback for its notice, save, frame and
 * pattern-type dialogs, so all user flows come back into this one class.
 */
public class Template32XSixActivity extends BaseActivity implements View.OnClickListener ,
        NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener, SaveProgramDialog.SaveProgramListener,
        FrameChooseDialog.FrameChooseListener, PatternTypeDialog.PatternTypeChooseListener{

    private static final String TAG = "Template32XSixActivity";

    /**
     * View binding inflated in onCreate; every view access goes through it.
     */
    Template32XSixActivityBinding mBinding;

    /**
     * Frame index for the text area; stays -1 until updateView loads a stored frame or
     * onFrameChoose sets one, and it seeds FrameChooseDialog. Values of 0 or less mean no frame.
     */
    int mFrameIndex = -1;
    /**
     * Frame display type passed to the frame preview and to FrameChooseDialog; keeps this default
     * until a stored or chosen frame replaces it.
     */
    int mFrameType = 1;
    /**
     * Frame speed passed to the frame preview and to FrameChooseDialog; keeps this default until a
     * stored or chosen frame replaces it.
     */
    int mFrameSpeed = 230;
    /**
     * Frame content last loaded from or written to the data manager; set to null when the user
     * picks no frame.
     */
    DeviceManager.FrameProgramContent mFrameItem;

    /**
     * Opens this editor from any activity with no extras; edit or add mode is taken from the data
     * manager's mIndex instead.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, Template32XSixActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = Template32XSixActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registers for the @Subscribe handlers below; it is paired with the unregister in
        // onDestroy.
        EventAgent.register(this);

        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        // Text slots are as wide as the device minus the square pattern area (DEVICE_ROW by
        // DEVICE_ROW) and 16 rows tall, half the 32 rows given to the outer frame view.
        mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
        mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
        mBinding.frameViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
        mBinding.frameViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 32);
        mBinding.textDrawViewOne.setOnClickListener(this);
        mBinding.textDrawViewTwo.setOnClickListener(this);
        mBinding.tvOne.setOnClickListener(this);
        mBinding.tvTwo.setOnClickListener(this);
        mBinding.frameChooseLayout.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        // A non-negative mIndex means an existing program is being edited. The same test picks the
        // edit or new path in save and saveProgramFinished.
        if (Template32XFiveSixDataManager.getInstance().mIndex >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_program);
        } else {
            mBinding.titleTv.setTextById(R.string.add_program);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws from the data manager on every resume, so whatever it holds when another screen
        // closes is shown here.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventAgent.unregister(this);
        // Drops the shared template state together with this screen; save and send must finish
        // their work before this point.
        Template32XFiveSixDataManager.getInstance().clear();
    }

    /**
     * Rebuilds every preview from the data manager: text slot one and its frame, text slot two and
     * its frame, the pattern area, then the outer frame. Each part falls back to its placeholder
     * or a cleared view when its data is missing.
     */
    private void updateView() {

        // Placeholder is shown by default and hidden only once text is drawn.
        mBinding.tvOne.setVisibility(View.VISIBLE);
        DeviceManager.TextCombineProgram textCombineProgram1 = Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne();
        if (textCombineProgram1 != null && textCombineProgram1.textItem != null) {
            if (textCombineProgram1.textItem.textContentProgramContent != null) {
                // Custom-colored text already carries built items, so they are drawn as stored and
                // the plain content is not parsed again.
                if (textCombineProgram1.textItem.textCustomColorProgramContent != null) {
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                            textCombineProgram1.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                } else {
                    // Splits the plain content into items, treating tokens matched by the pattern
                    // (i000 to i099 and i100 to i119, such as "i005" or "i117") apart from
                    // ordinary characters.
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram1.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, textCombineProgram1.textItem.textContentProgramContent.mode,
                            textCombineProgram1.textItem.textContentProgramContent.isTextBold, textCombineProgram1.textItem.textContentProgramContent.textRotate, -1);
                    // Copies the group's rotation and bold flag into each item and fixes the size
                    // at 14, so each item draws the same way in the 16-row slot.
                    for (TextEmojiManager.TextEmoji32Item item : items.textEmojiItems) {
                        item.rotate = items.rotate;
                        item.isBold = items.isBold;
                        item.textSize = 14;
                    }
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                            items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                }
            } else {
                // Slot exists but has no text content: show the placeholder and clear old drawing.
                mBinding.tvOne.setVisibility(View.VISIBLE);
                mBinding.textDrawViewOne.clear();
            }
        } else {
            mBinding.tvOne.setVisibility(View.VISIBLE);
            mBinding.textDrawViewOne.clear();
        }
        if (textCombineProgram1 != null && textCombineProgram1.textItem != null) {
            if (textCombineProgram1.textItem.frameItem != null) {
                DeviceManager.FrameProgramContent frameItem = textCombineProgram1.textItem.frameItem;
                // The stored frameType field serves as the frame index and frameShowType as the
                // display type; an index of 0 or less clears the slot's frame preview.
                int frameIndex = frameItem.frameType;
                int frameType = frameItem.frameShowType;
                int frameSpeed = frameItem.speed;
                if (frameIndex > 0) {
                    mBinding.frameViewOne.updateFrame(frameIndex, frameType, frameSpeed);
                } else {
                    mBinding.frameViewOne.clear();
                }
            } else {
                mBinding.frameViewOne.clear();
            }
        } else {
            mBinding.frameViewOne.clear();
        }

        // Slot two repeats slot one's logic against its own views and data.
        mBinding.tvTwo.setVisibility(View.VISIBLE);
        DeviceManager.TextCombineProgram textCombineProgram2 = Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo();
        if (textCombineProgram2 != null && textCombineProgram2.textItem != null) {
            if (textCombineProgram2.textItem.textContentProgramContent != null) {
                if (textCombineProgram2.textItem.textCustomColorProgramContent != null) {
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                            textCombineProgram2.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                } else {
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram2.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, textCombineProgram2.textItem.textContentProgramContent.mode,
                            textCombineProgram2.textItem.textContentProgramContent.isTextBold, textCombineProgram2.textItem.textContentProgramContent.textRotate, -1);
                    for (TextEmojiManager.TextEmoji32Item item : items.textEmojiItems) {
                        item.rotate = items.rotate;
                        item.isBold = items.isBold;
                        item.textSize = 14;
                    }
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                            items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                }
            } else {
                mBinding.tvTwo.setVisibility(View.VISIBLE);
                mBinding.textDrawViewTwo.clear();
            }
        } else {
            mBinding.tvTwo.setVisibility(View.VISIBLE);
            mBinding.textDrawViewTwo.clear();
        }
        if (textCombineProgram2 != null && textCombineProgram2.textItem != null) {
            if (textCombineProgram2.textItem.frameItem != null) {
                DeviceManager.FrameProgramContent frameItem = textCombineProgram2.textItem.frameItem;
                int frameIndex = frameItem.frameType;
                int frameType = frameItem.frameShowType;
                int frameSpeed = frameItem.speed;
                if (frameIndex > 0) {
                    mBinding.frameViewTwo.updateFrame(frameIndex, frameType, frameSpeed);
                } else {
                    mBinding.frameViewTwo.clear();
                }
            } else {
                mBinding.frameViewTwo.clear();
            }
        } else {
            mBinding.frameViewTwo.clear();
        }

        DeviceManager.AnimationCombineProgram animationCombineProgram = Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram();

        // Animation wins over graffiti: when both exist, only the animation is previewed.
        if (animationCombineProgram != null) {
            if (animationCombineProgram != null && animationCombineProgram.animationItem != null) {
                if (animationCombineProgram.animationItem.animationProgramContent != null) {
                    if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null
                            && animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        // The value passed below works out to the stored speed: for a stored speed
                        // of 300, speed is 1000 - 300 - 50 = 650, and 1000 - (650 + 50) = 300.
                        int speed = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                        // The pattern area is square, DEVICE_ROW on each side.
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, 1000 - (speed + 50));
                    } else {
                        // Animation with no frames is treated as empty: the add icon comes back
                        // and the draw view is hidden.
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
        } else if (graffitiCombineProgram != null) {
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
                        // Graffiti with no drawn items is treated as empty and hidden, like an
                        // empty animation.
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
        } else {
            mBinding.addIv.setVisibility(View.VISIBLE);
            mBinding.drawView.clear();
        }

        // The outer frame state is reloaded only when the manager holds a frame; otherwise the
        // fields keep their current values.
        if (Template32XFiveSixDataManager.getInstance().mFrameCombineProgram != null) {
            mFrameItem = Template32XFiveSixDataManager.getInstance().mFrameCombineProgram.frameProgramContent;
            mFrameIndex = mFrameItem.frameType;
            mFrameType = mFrameItem.frameShowType;
            mFrameSpeed = mFrameItem.speed;
            if (mFrameIndex > 0) {
                // Frame names are zero-based while frame indexes start at 1, so index 3 shows
                // array entry 2.
                mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
                mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
            } else {
                mBinding.frameView.clear();
                mBinding.frameInfoTv.setText(R.string.no_frame);
            }
        }
    }

    @Override
    public void onFrameChoose(int frame, int frameType, int frameSpeed) {
        mFrameIndex = frame;
        mFrameType = frameType;
        mFrameSpeed = frameSpeed;
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameView.clear();
            mBinding.frameInfoTv.setText(R.string.no_frame);
        }
        if (mFrameIndex > 0) {

            // A new content object is built rather than changing the old one. It covers the text
            // area from row 0, column 0, DEVICE_ROW high and DEVICE_COLUMN - DEVICE_ROW wide, on
            // layer 1.
            mFrameItem = new DeviceManager.FrameProgramContent();
            mFrameItem.layerType = 1;
            mFrameItem.frameType = mFrameIndex;
            mFrameItem.frameShowType = mFrameType;
            mFrameItem.speed = mFrameSpeed;
            mFrameItem.startRow = 0;
            mFrameItem.startColumn = 0;
            mFrameItem.showHeight = DeviceManager.DEVICE_ROW;
            mFrameItem.showWidth = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
            DeviceManager.FrameCombineProgram frameCombineProgram = new DeviceManager.FrameCombineProgram();
            frameCombineProgram.frameProgramContent = mFrameItem;
            Template32XFiveSixDataManager.getInstance().setFrameCombineProgram(frameCombineProgram);
        } else {
            mFrameItem = null;
            Template32XFiveSixDataManager.getInstance().setFrameCombineProgram(null);
        }
    }

    /**
     * Leaves without asking only when both text slots are empty, even if a pattern or frame was
     * added. Otherwise the notice asks; confirm saves and cancel leaves without saving.
     */
    private void exit() {

        if (mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
            finish();
            return;
        }

        NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
    }

    @Override
    public void onBackPressed() {

        // Back, and the exit button through onClick, both go through the same unsaved-content
        // check.
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {

        // Cancel in the leave notice drops unsaved changes and closes.
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {

        // Confirm in the leave notice runs the same save path as the save button.
        save();
    }

    @Override
    public void saveProgramFinished(String title) {

        DeviceManager.Program program = Template32XFiveSixDataManager.getInstance().getProgram();

        if (program == null) {
            program = new DeviceManager.Program();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = title;
        program.templateType = Template32128Activity.TemplateItem.TYPE_SIX;
        // The content list is rebuilt from scratch in a fixed order: animation, graffiti, text
        // one, text two, frame. A text slot is included only if it has text content.
        program.combinePrograms.clear();
        if (Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram());
        }
        if (Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram());
        }
        if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null
                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne());
        }
        if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo());
        }
        // Here the frame is added even when no other piece was added, unlike save's edit path and
        // the send action.
        if (Template32XFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getFrameCombineProgram());
        }

        // Only a new program (mIndex below 0) is handed back as the result; in edit mode the
        // manager's program object itself was changed above.
        if (Template32XFiveSixDataManager.getInstance().mIndex < 0) {
            List<DeviceManager.Program> programs = new ArrayList<>();
            programs.add(program);
            Template32XFiveSixDataManager.getInstance().setResultProgram(program);
        }

        // Finishes in both modes once the content list is rebuilt.
        finish();
    }

    @Override
    public void saveProgramCanceled() {

    }

    /**
     * Edit mode rebuilds the existing program in place and finishes only if any content is
     * present. New mode needs text to use as the title and passes it to saveProgramFinished.
     */
    private void save() {

        // In edit mode this program must be non-null, since its list is cleared right away.
        DeviceManager.Program program = Template32XFiveSixDataManager.getInstance().getProgram();

        if (Template32XFiveSixDataManager.getInstance().mIndex >= 0) {
            program.combinePrograms.clear();
            program.templateType = Template32128Activity.TemplateItem.TYPE_SIX;
            if (Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram());
            }
            if (Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram());
            }
            if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne());
            }
            if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo());
            }
            // The frame is attached only when at least one animation, graffiti or text piece
            // exists; a frame alone triggers the notice instead.
            if (program.combinePrograms.size() > 0) {
                if (Template32XFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
                    program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getFrameCombineProgram());
                }
                Template32XFiveSixDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(Template32XSixActivity.this, R.string.please_add_program_content, false, true);
            }
        } else {
            // The title is the first slot's text when that slot has a content object; slot two is
            // read only when slot one has none. So slot one holding "" with slot two holding "ABC"
            // gives an empty name and the notice.
            String name = null;
            if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                name = Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent.content;
            } else if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                    && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                name = Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent.content;
            }

            // Without a non-empty title, new programs made of only a pattern or frame cannot be
            // saved.
            if (!TextUtils.isEmpty(name)) {
                saveProgramFinished(name);
            } else {
                NoticeDialog.showDialog(Template32XSixActivity.this, R.string.please_add_program_content, false, true);
            }
        }
    }

    @Override
    public void onPatternTypeChoose(int type) {
        // 1: graffiti, 2: animation
        if (type == PatternTypeDialog.GRAFFITI) {
            GraffitiEdit32XActivity.start(this, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW, Template32128Activity.TemplateItem.TYPE_SIX);
        } else if (type == PatternTypeDialog.ANIMATION) {
            AnimationEdit32XActivity.start(this, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW, Template32128Activity.TemplateItem.TYPE_SIX);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_btn:
                // Goes through onBackPressed so the exit button gets the same leave check as Back.
                onBackPressed();
                break;
            case R.id.frame_choose_layout: {
                // Seeds the dialog with the current frame fields; the choice returns through
                // onFrameChoose.
                FrameChooseDialog.showDialog(this, mFrameIndex, mFrameType,
                        mFrameSpeed, this);
                }break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn: {
                // Sending needs a connected device, and at least one of the pattern area or the
                // two text slots must be non-empty; a frame alone does not count.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (mBinding.drawView.isEmpty() && mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    } else {
                        // The progress dialog opened here is closed only by the ResponseEvent
                        // handler, 1.5 seconds after a response.
                        showProgressDialog(null, null, false, false);

                        List<DeviceManager.Program> Programs = new ArrayList<>();

                        // A fresh program is built for sending, so the stored program and the
                        // manager's result are not changed. The order and rules match save's edit
                        // path.
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        program.templateType = Template32128Activity.TemplateItem.TYPE_SIX;
                        if (Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram());
                        }
                        if (Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram());
                        }
                        if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null
                                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null
                                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne());
                        }
                        if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null
                                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                                && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo());
                        }
                        if (program.combinePrograms.size() > 0 && Template32XFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getFrameCombineProgram());
                        }

                        Programs.add(program);

                        // The program list is posted on the event bus; progress and the outcome
                        // come back as the events handled below.
                        EventAgent.post(new DeviceManager.ProgramDataEvent(Programs));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
            }break;
            case R.id.draw_view:
            case R.id.add_iv: {
                // Tapping the preview or the add icon opens the pattern chooser, which leads to
                // onPatternTypeChoose.
                Choose3232PatternActivity.start(this, Template32128Activity.TemplateItem.TYPE_SIX);
            }break;
            case R.id.tv_one:
            case R.id.text_draw_view_one: {
                // Slot number 1 or 2 tells the text editor which slot to fill; the full device
                // width and height are passed, not the reduced text-area width.
                TextEdit32XActivity.start(this, Template32128Activity.TemplateItem.TYPE_SIX, 1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            }break;
            case R.id.tv_two:
            case R.id.text_draw_view_two: {
                TextEdit32XActivity.start(this, Template32128Activity.TemplateItem.TYPE_SIX, 2, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
            }break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread and forwards the program number and second progress value to the
     * progress display while sending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {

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

        // After every response, whatever its kind, the progress dialog is dismissed 1.5 seconds
        // later through the root view's handler.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
