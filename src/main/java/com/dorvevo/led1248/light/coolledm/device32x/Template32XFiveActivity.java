/*
 * Provides an editing screen for one program layout that has a square drawing or animation area,
 * two text strips and an optional frame, and can save it or send it to a connected LED device. All
 * editing state lives in the Template32XFiveSixDataManager singleton: onResume redraws the
 * previews from it through updateView, the pickers opened from onClick work with it, and onDestroy
 * clears it. save and saveProgramFinished turn the singleton's parts into a DeviceManager.Program
 * for the manager's result. The send button instead builds a fresh program and posts it on the
 * event bus, and the two subscribers show progress and outcome.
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
import com.dorvevo.led1248.databinding.Template32XFiveActivityBinding;
import com.dorvevo.led1248.light.coolledm.FrameChooseDialog;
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
 * Acts as its own listener for clicks, both NoticeDialog buttons, the save-program dialog and the
 * frame chooser, so every callback below runs on this activity.
 */
public class Template32XFiveActivity extends BaseActivity implements View.OnClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener, SaveProgramDialog.SaveProgramListener, FrameChooseDialog.FrameChooseListener {
    private static final String TAG = "Template32XFiveActivity";
    /**
     * View binding created in onCreate; every preview and button below is reached through it, so
     * nothing may touch it before setContentView.
     */
    Template32XFiveActivityBinding mBinding;
    /**
     * Frame settings currently shown, rebuilt by onFrameChoose or read back from the singleton in
     * updateView; null after choosing no frame.
     */
    DeviceManager.FrameProgramContent mFrameItem;
    /**
     * Chosen frame number, where any value of 0 or less means no frame; -1 keeps the screen
     * frameless until a frame is stored or chosen. A positive value n picks entry n - 1 of the
     * frame name array.
     */
    int mFrameIndex = -1;
    /**
     * Frame show type and speed start at 1 and 230. They are the values offered to
     * FrameChooseDialog until a stored frame or a choice replaces them.
     */
    int mFrameType = 1;
    int mFrameSpeed = 230;

    /**
     * Launches the screen with no extras; whether it adds or edits a program depends only on the
     * singleton's mIndex.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, Template32XFiveActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Template32XFiveActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // progress and response events only while the activity exists.
        EventAgent.register(this);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        // The drawing preview is display only; tapping it opens the pattern chooser through
        // onClick rather than editing in place.
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        // Each text strip and its frame preview is 16 rows high and as wide as the device width
        // minus its height. The main frame preview below uses the same width with 32 rows.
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
        // a non-negative index means an existing program is being edited
        if (Template32XFiveSixDataManager.getInstance().mIndex >= 0) {
            // Title only; the add-or-edit choice itself is made again in save from the same
            // mIndex.
            mBinding.titleTv.setTextById(R.string.edit_program);
        } else {
            mBinding.titleTv.setTextById(R.string.add_program);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on every resume picks up whatever the shared data manager holds after a screen
        // started from onClick returns.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clearing the singleton here ends the editing session, so a later visit starts from
        // whatever is loaded into the manager next.
        Template32XFiveSixDataManager.getInstance().clear();
    }

    /**
     * Redraws every preview from the singleton in order: text strip one and its frame, text strip
     * two and its frame, the drawing area, then the main frame. Each part falls back to its
     * placeholder or a cleared view when any link in its chain is null.
     */
    private void updateView() {
        // The placeholder is shown first and hidden only when strip one has text to draw.
        mBinding.tvOne.setVisibility(View.VISIBLE);
        DeviceManager.TextCombineProgram textCombineProgramOne = Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne();
        if (textCombineProgramOne != null && textCombineProgramOne.textItem != null) {
            if (textCombineProgramOne.textItem.textContentProgramContent != null) {
                // Text with custom colours already carries ready-made emoji items, so those are
                // drawn directly without parsing the plain content.
                if (textCombineProgramOne.textItem.textCustomColorProgramContent != null) {
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgramOne.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                } else {
                    // Plain text is split into items, with tokens matching the pattern treated as
                    // emoji codes: "i0" plus two digits, or "i10" or "i11" plus one digit, for
                    // example i007 or i115.
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgramOne.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, textCombineProgramOne.textItem.textContentProgramContent.mode, textCombineProgramOne.textItem.textContentProgramContent.isTextBold, textCombineProgramOne.textItem.textContentProgramContent.textRotate, -1);
                    // The block-level rotate and bold settings are copied onto each item and the
                    // size is fixed at 14, so every glyph in the strip is drawn alike.
                    for (TextEmojiManager.TextEmoji32Item t : items.textEmojiItems) {
                        t.rotate = items.rotate;
                        t.isBold = items.isBold;
                        t.textSize = 14;
                    }
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                }
            } else {
                // A text item without content counts as empty, even if it carries custom colour
                // data.
                mBinding.tvOne.setVisibility(View.VISIBLE);
                mBinding.textDrawViewOne.clear();
            }
        } else {
            mBinding.tvOne.setVisibility(View.VISIBLE);
            mBinding.textDrawViewOne.clear();
        }
        if (textCombineProgramOne != null && textCombineProgramOne.textItem != null) {
            if (textCombineProgramOne.textItem.frameItem != null) {
                int frameType = textCombineProgramOne.textItem.frameItem.frameType;
                int frameShowType = textCombineProgramOne.textItem.frameItem.frameShowType;
                int speed = textCombineProgramOne.textItem.frameItem.speed;
                // Frame type 0 or less means no frame, so the strip's frame preview is cleared
                // rather than animated.
                if (frameType > 0) {
                    mBinding.frameViewOne.updateFrame(frameType, frameShowType, speed);
                } else {
                    mBinding.frameViewOne.clear();
                }
            } else {
                mBinding.frameViewOne.clear();
            }
        } else {
            mBinding.frameViewOne.clear();
        }
        // Strip two repeats the same rules as strip one, but with its own singleton entry and
        // views.
        mBinding.tvTwo.setVisibility(View.VISIBLE);
        DeviceManager.TextCombineProgram textCombineProgramTwo = Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo();
        if (textCombineProgramTwo != null && textCombineProgramTwo.textItem != null) {
            if (textCombineProgramTwo.textItem.textContentProgramContent != null) {
                if (textCombineProgramTwo.textItem.textCustomColorProgramContent != null) {
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgramTwo.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                } else {
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgramTwo.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, textCombineProgramTwo.textItem.textContentProgramContent.mode, textCombineProgramTwo.textItem.textContentProgramContent.isTextBold, textCombineProgramTwo.textItem.textContentProgramContent.textRotate, -1);
                    for (TextEmojiManager.TextEmoji32Item t : items.textEmojiItems) {
                        t.rotate = items.rotate;
                        t.isBold = items.isBold;
                        t.textSize = 14;
                    }
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, 16);
                }
            } else {
                mBinding.tvTwo.setVisibility(View.VISIBLE);
                mBinding.textDrawViewTwo.clear();
            }
        } else {
            mBinding.tvTwo.setVisibility(View.VISIBLE);
            mBinding.textDrawViewTwo.clear();
        }
        if (textCombineProgramTwo != null && textCombineProgramTwo.textItem != null) {
            if (textCombineProgramTwo.textItem.frameItem != null) {
                int frameType = textCombineProgramTwo.textItem.frameItem.frameType;
                int frameShowType = textCombineProgramTwo.textItem.frameItem.frameShowType;
                int speed = textCombineProgramTwo.textItem.frameItem.speed;
                if (frameType > 0) {
                    mBinding.frameViewTwo.updateFrame(frameType, frameShowType, speed);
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
        // An animation takes priority: graffiti is drawn only when no animation program exists at
        // all.
        if (animationCombineProgram != null) {
            if (animationCombineProgram != null && animationCombineProgram.animationItem != null) {
                if (animationCombineProgram.animationItem.animationProgramContent != null) {
                    // Only a non-empty frame list shows the drawing preview and hides the add
                    // icon.
                    if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null && animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        // The speed arithmetic cancels out, so the preview gets the stored speed
                        // unchanged. For a stored speed of 300, speed becomes 650, and 1000 - (650
                        // + 50) gives 300 again.
                        int speed = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                        // The drawing area is square, DEVICE_ROW cells on each side.
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, 1000 - (speed + 50));
                    } else {
                        mBinding.addIv.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        mBinding.drawView.setVisibility(View.GONE);
                    }
                } else {
                    // When the content object is missing, the preview is cleared but its
                    // visibility is not changed.
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                }
            } else {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }

        } else {
            if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null) {
                if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                    // A graffiti program is a single drawing, so it goes through setData instead
                    // of the animated list path.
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
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        }
        // The main frame state is refreshed only when the singleton holds a frame program;
        // otherwise the fields and previews keep their current values.
        if (Template32XFiveSixDataManager.getInstance().mFrameCombineProgram != null) {
            mFrameItem = Template32XFiveSixDataManager.getInstance().mFrameCombineProgram.frameProgramContent;
            mFrameIndex = mFrameItem.frameType;
            mFrameType = mFrameItem.frameShowType;
            mFrameSpeed = (mFrameItem.speed);
            if (mFrameIndex > 0) {
                // Frame numbers start at 1, so number 4 shows entry 3 of the frame name array.
                mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
                mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
            } else {
                mBinding.frameView.clear();
                mBinding.frameInfoTv.setText(R.string.no_frame);
            }
        }
    }

    @Override
    public void onFrameChoose(int frameIndex, int frameShowType, int speed) {
        mFrameIndex = frameIndex;
        mFrameType = frameShowType;
        mFrameSpeed = speed;
        // Any index of 0 or less is the no frame choice: it shows the no frame label and clears
        // the preview.
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }
        if (mFrameIndex > 0) {
            // A fresh frame object is built on each choice, so a frame stored earlier is replaced,
            // not changed.
            mFrameItem = new DeviceManager.FrameProgramContent();
            // Places the frame on layer 1, starting at row 0 and column 32. It is DEVICE_ROW rows
            // high and spans the device width minus its height.
            mFrameItem.layerType = 1;
            mFrameItem.frameType = frameIndex;
            mFrameItem.frameShowType = frameShowType;
            mFrameItem.speed = speed;
            mFrameItem.startRow = 0;
            mFrameItem.startColumn = 32;
            mFrameItem.showHeight = DeviceManager.DEVICE_ROW;
            mFrameItem.showWidth = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
            DeviceManager.FrameCombineProgram combineProgram = new DeviceManager.FrameCombineProgram();
            combineProgram.frameProgramContent = mFrameItem;
           Template32XFiveSixDataManager.getInstance().setFrameCombineProgram(combineProgram);
        } else {
            mFrameItem = null;
            // Choosing no frame removes the frame from the singleton, so save and send will leave
            // it out.
            Template32XFiveSixDataManager.getInstance().setFrameCombineProgram(null);
        }
    }

    /**
     * Only the two text strips are checked, so a screen holding only a drawing closes without
     * asking. Otherwise the dialog's confirm button goes to save and its cancel button closes the
     * screen.
     */
    private void exit() {
        if (mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
            finish();
        } else {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        save();
    }

    /**
     * Builds the program under the given title from the singleton's parts in a fixed order:
     * animation, graffiti, text one, text two, frame. A text part counts only if its text item and
     * content exist.
     */
    @Override
    public void saveProgramFinished(String title) {
        DeviceManager.Program program = Template32XFiveSixDataManager.getInstance().getProgram();
        // With no program in the singleton, a new one is created with an empty part list, so the
        // clear below never meets a null list.
        if (program == null) {
            program = new DeviceManager.Program();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = title;
        program.templateType = Template32128Activity.TemplateItem.TYPE_FIVE;
        // The part list is emptied first so that calling this again does not add the parts twice.
        program.combinePrograms.clear();
        if (Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram());
        }
        if (Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram());
        }
        if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne());
        }
        if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo());
        }
        // Unlike save's edit path, the frame is added here even when no other part was added.
        if (Template32XFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getFrameCombineProgram());
        }
        // The result is set here only when adding a new program; editing goes through the other
        // branch of save and never reaches this call.
        if (Template32XFiveSixDataManager.getInstance().mIndex < 0) {
            Template32XFiveSixDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    @Override
    public void saveProgramCanceled() {

    }

    /**
     * Edit mode (mIndex of 0 or more) rebuilds the existing program's parts and needs getProgram
     * to be non-null. Add mode takes a title from the text and passes it to saveProgramFinished.
     */
    private void save() {
        DeviceManager.Program program = Template32XFiveSixDataManager.getInstance().getProgram();
        if (Template32XFiveSixDataManager.getInstance().mIndex >= 0) {
            program.combinePrograms.clear();
            program.templateType = Template32128Activity.TemplateItem.TYPE_FIVE;
            if (Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram());
            }
            if (Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram());
            }
            if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne());
            }
            if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo());
            }
            // A frame alone is not a program: the frame is added only after some content part
            // exists, so a frame-only edit shows the notice instead.
            if (program.combinePrograms.size() > 0) {
                if (Template32XFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
                    program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getFrameCombineProgram());
                }
                Template32XFiveSixDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        } else {
            // The title is taken from text one's content when text one has content, and only
            // otherwise from text two's.
            String name = null;
            if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                name = Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent.content;
            } else if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                name = Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent.content;
            }
            // An empty name, including text one content of "" while text two has text, shows the
            // notice instead of saving, because text two is not checked once text one was picked.
            if (!TextUtils.isEmpty(name)) {
                saveProgramFinished(name);
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap on a text strip or its placeholder opens the text editor with slot 1 or 2, so
        // the editor knows which strip to fill.
        switch (v.getId()) {
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.add_iv:
            case R.id.draw_view: {
                // The add icon and the filled preview open the same pattern chooser, so an
                // existing drawing is replaced or edited there.
                Choose3232PatternActivity.start(this, Template32128Activity.TemplateItem.TYPE_FIVE);
            }
            break;
            case R.id.tv_one:
            case R.id.text_draw_view_one:
                // The full device column and row counts are passed, not the reduced strip width
                // used by the previews here.
                TextEdit32XActivity.start(this, Template32128Activity.TemplateItem.TYPE_FIVE, 1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.tv_two:
            case R.id.text_draw_view_two:
                TextEdit32XActivity.start(this, Template32128Activity.TemplateItem.TYPE_FIVE, 2, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.frame_choose_layout:
                // The dialog opens on the current frame settings and reports back through
                // onFrameChoose.
                FrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                // Sending needs a live device connection; without one only a toast is shown and
                // nothing is built.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // Emptiness is judged from the three previews, not from the singleton's parts.
                    if (mBinding.drawView.isEmpty() && mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    } else {
                        // The progress dialog opened here is closed by the ResponseEvent handler
                        // 1500 ms after a reply.
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> programs = new ArrayList<>();
                        // A fresh program is sent each time, so the stored program and its title
                        // are left untouched.
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        program.templateType = Template32128Activity.TemplateItem.TYPE_FIVE;
                        if (Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getAnimationCombineProgram());
                        }
                        if (Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getGraffitiCombineProgram());
                        }
                        if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramOne());
                        }
                        if (Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null && Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getTextCombineProgramTwo());
                        }
                        // As in save, the frame is attached only when at least one content part is
                        // present.
                        if (program.combinePrograms.size() > 0) {
                            if (Template32XFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
                                program.combinePrograms.add(Template32XFiveSixDataManager.getInstance().getFrameCombineProgram());
                            }
                        }
                        programs.add(program);
                        // The single-program list goes to the event bus. Progress and results come
                        // back through the two subscribers below.
                        EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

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
        // Runs after every response event, including codes not handled above, and closes the
        // progress dialog 1.5 seconds later so the outcome stays visible briefly.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
