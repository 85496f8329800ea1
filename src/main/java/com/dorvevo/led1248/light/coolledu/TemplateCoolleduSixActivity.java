/*
 * Lets the user build a program for the LED panel from two stacked text areas, a square picture
 * area (an animation or a graffiti drawing) and an optional frame around the whole panel. Every
 * piece is held in the TemplateCoolleduFiveSixDataManager singleton: the click handlers open the
 * text editor, pattern chooser and frame dialog, and updateView rereads the singleton on each
 * onResume so the previews match what it holds when the user returns. Save and saveProgramFinished
 * collect the singleton's pieces into one CoolleduProgram in a fixed order: animation, graffiti,
 * text one, text two, frame. Send builds the same program and posts it on the event bus. The
 * progress and response events that come back drive the progress dialog. onDestroy clears the
 * singleton, so the edited data lasts only as long as this activity.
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
import com.dorvevo.led1248.databinding.TemplateCoolleduSixActivityBinding;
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
 * The activity is itself the listener for clicks, both buttons of the notice dialog, the save
 * dialog and the frame chooser, so each of those callbacks ends up in the save, finish or
 * frame-update code of this class.
 */
public class TemplateCoolleduSixActivity extends BaseActivity implements View.OnClickListener,
        NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener, SaveProgramDialog.SaveProgramListener,
        CoolleduFrameChooseDialog.FrameChooseListener {
    private static final String TAG = TemplateCoolleduSixActivity.class.getSimpleName();

    /**
     * Created in onCreate; every view access goes through it, so no method here may run before
     * onCreate has inflated the layout.
     */
    TemplateCoolleduSixActivityBinding mBinding;
    //当前显示帧的信息
    DeviceManager.CoolleduFrameProgramContent mFrameItem;
    /**
     * A value of 1 or more selects a frame, and the frame-name string array is indexed at
     * mFrameIndex - 1. Zero or less means no frame. The initial -1 stays only until a stored frame
     * or a dialog choice replaces it.
     */
    int mFrameIndex = -1;
    /**
     * Defaults that the frame dialog receives as its current selection when neither the singleton
     * nor the user has supplied a frame.
     */
    int mFrameType = 1;
    int mFrameSpeed = 230;

    /**
     * Passes no extras. Everything the screen shows, including whether it edits or adds a program,
     * is read from the singleton, so the caller has to prepare that before starting it.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TemplateCoolleduSixActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TemplateCoolleduSixActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registers for the bus so the two onEvent methods receive send progress and responses. It
        // is paired with the unregister in onDestroy.
        EventAgent.register(this);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        // Each text area spans the width left beside the square picture and half the panel height.
        // With 32 rows and 128 columns, for instance, each text area is 96 by 16, the frame view
        // below is 96 by 32, and drawView is later set to 32 by 32.
        mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
        mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
        mBinding.frameViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
        mBinding.frameViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);

        mBinding.textDrawViewOne.setOnClickListener(this);
        mBinding.textDrawViewTwo.setOnClickListener(this);

        mBinding.tvOne.setOnClickListener(this);
        mBinding.tvTwo.setOnClickListener(this);
        mBinding.frameChooseLayout.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);

        TemplateCoolleduFiveSixDataManager.getInstance();
        // A non-negative mIndex marks an existing program being edited, and a negative one marks a
        // new program. save and saveProgramFinished branch on the same value.
        if (TemplateCoolleduFiveSixDataManager.getInstance().mIndex >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_program);
        } else {
            mBinding.titleTv.setTextById(R.string.add_program);
        }
        // On 24-row panels the whole-panel frame chooser is hidden, so onFrameChoose cannot run
        // there and only a frame already in the singleton is shown.
        if (DeviceManager.DEVICE_ROW == 24) {
            mBinding.frameChooseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh is done here rather than in onCreate so that edits made on the text, pattern
        // and frame screens appear when this screen comes back to the front.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Unregisters first, then empties the singleton so the next launch does not see this
        // session's pieces.
        TemplateCoolleduFiveSixDataManager.getInstance().clear();
    }

    /**
     * For each text slot, draws the slot's own frame first and records in frameSet whether one
     * exists, then draws the text with a font size that depends on that flag. After that it fills
     * the square picture area and finally the whole-panel frame.
     */
    private void updateView() {
        //文字一
        boolean frameSet = false;
        mBinding.tvOne.setVisibility(View.VISIBLE);
        DeviceManager.CoolleduTextCombineProgram textCombineProgramOne = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne();
        if (textCombineProgramOne != null && textCombineProgramOne.textItem != null) {
            // A slot frame is drawn only when its frameType is 1 or more. A missing program, text
            // item, frame item or a frameType of 0 or less clears the frame view.
            if (textCombineProgramOne.textItem.frameItem != null) {
                DeviceManager.CoolleduFrameProgramContent frameItem = textCombineProgramOne.textItem.frameItem;
                int index = frameItem.frameType;
                int frameType = frameItem.frameShowType;
                int speed = frameItem.speed;
                if (index > 0) {
                    mBinding.frameViewOne.updateFrame(index, frameType, speed);
                    frameSet = true;
                } else {
                    mBinding.frameViewOne.clear();
                }
            } else {
                mBinding.frameViewOne.clear();
            }
        } else {
            mBinding.frameViewOne.clear();
        }
        // Text display order of choice: ready-made coloured emoji items are drawn as they are.
        // Otherwise the plain content is parsed here. The placeholder label tvOne stays visible
        // only when the slot has no text content at all.
        if (textCombineProgramOne != null && textCombineProgramOne.textItem != null) {
            if (textCombineProgramOne.textItem.textContentProgramContent != null) {
                if (textCombineProgramOne.textItem.textCustomColorProgramContent != null) {
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgramOne.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                } else {
                    // Tokens "i000" through "i119" that match the pattern are split out as emoji
                    // items, and the rest of the content becomes text items.
                    List<TextEmojiManager.TextEmoji32Item> textEmojiItems2 = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgramOne.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(textEmojiItems2, textCombineProgramOne.textItem.textContentProgramContent.mode, textCombineProgramOne.textItem.textContentProgramContent.isTextBold, textCombineProgramOne.textItem.textContentProgramContent.textRotate, -1);
                    // Style is copied from the container onto each item, since rendering works per
                    // item.
                    for (TextEmojiManager.TextEmoji32Item item : items.textEmojiItems) {
                        item.rotate = items.rotate;
                        item.isBold = items.isBold;
                        // A framed slot gets a smaller font so the text fits inside the frame: on
                        // 32-row panels it is 14 instead of 16. On 24-row panels it is 12 either
                        // way. Other row counts leave the size the item was created with.
                        if (frameSet) {
                            if (DeviceManager.DEVICE_ROW == 32) {
                                item.textSize = 14;
                            } else if (DeviceManager.DEVICE_ROW == 24) {
                                item.textSize = 12;
                            }
                        } else {
                            if (DeviceManager.DEVICE_ROW == 32) {
                                item.textSize = 16;
                            } else if (DeviceManager.DEVICE_ROW == 24) {
                                item.textSize = 12;
                            }
                        }

                    }
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                }
            } else {
                mBinding.tvOne.setVisibility(View.VISIBLE);
                mBinding.textDrawViewOne.clear();
            }
        } else {
            mBinding.tvOne.setVisibility(View.VISIBLE);
            mBinding.textDrawViewOne.clear();
        }

        //文字二
        frameSet = false;
        mBinding.tvTwo.setVisibility(View.VISIBLE);
        // The second slot repeats the first slot's logic for the lower text area and its own frame
        // view.
        DeviceManager.CoolleduTextCombineProgram textCombineProgramTwo = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo();
        if (textCombineProgramTwo != null && textCombineProgramTwo.textItem != null) {
            if (textCombineProgramTwo.textItem.frameItem != null) {
                DeviceManager.CoolleduFrameProgramContent frameItem = textCombineProgramTwo.textItem.frameItem;
                int index = frameItem.frameType;
                int frameType = frameItem.frameShowType;
                int speed = frameItem.speed;
                if (index > 0) {
                    mBinding.frameViewTwo.updateFrame(index, frameType, speed);
                    frameSet = true;
                } else {
                    mBinding.frameViewTwo.clear();
                }
            } else {
                mBinding.frameViewTwo.clear();
            }
        } else {
            mBinding.frameViewTwo.clear();
        }
        if (textCombineProgramTwo != null && textCombineProgramTwo.textItem != null) {
            if (textCombineProgramTwo.textItem.textContentProgramContent != null) {
                if (textCombineProgramTwo.textItem.textCustomColorProgramContent != null) {
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgramTwo.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                } else {
                    List<TextEmojiManager.TextEmoji32Item> textEmojiItems2 = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgramTwo.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(textEmojiItems2, textCombineProgramTwo.textItem.textContentProgramContent.mode, textCombineProgramTwo.textItem.textContentProgramContent.isTextBold, textCombineProgramTwo.textItem.textContentProgramContent.textRotate, -1);
                    for (TextEmojiManager.TextEmoji32Item item : items.textEmojiItems) {
                        item.rotate = items.rotate;
                        item.isBold = items.isBold;
                        if (frameSet) {
                            if (DeviceManager.DEVICE_ROW == 32) {
                                item.textSize = 14;
                            } else if (DeviceManager.DEVICE_ROW == 24) {
                                item.textSize = 12;
                            }
                        } else {
                            if (DeviceManager.DEVICE_ROW == 32) {
                                item.textSize = 16;
                            } else if (DeviceManager.DEVICE_ROW == 24) {
                                item.textSize = 12;
                            }
                        }
                    }
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW / 2);
                }
            } else {
                mBinding.tvTwo.setVisibility(View.VISIBLE);
                mBinding.textDrawViewTwo.clear();
            }
        } else {
            mBinding.tvTwo.setVisibility(View.VISIBLE);
            mBinding.textDrawViewTwo.clear();
        }
        //动画
        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram();
        // A non-null animation program takes precedence, and graffiti is only shown when there is
        // no animation program.
        if (animationCombineProgram != null) {
            if (animationCombineProgram != null && animationCombineProgram.animationItem != null) {
                if (animationCombineProgram.animationItem.animationProgramContent != null) {
                    // Only a non-empty frame list hides the add placeholder and plays the
                    // animation. An empty or missing list shows the placeholder instead.
                    if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null && animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        // delay is 1000 - speed - 50, and setListData then receives 1000 - (delay
                        // + 50), which equals the stored speed. For example, speed 300 gives delay
                        // 650 and passes 1000 - 700 = 300.
                        int delay = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed;
                        delay -= 50;
                        // The picture area is square, one panel height on each side.
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, 1000 - (delay + 50));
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
            //涂鸦
            if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null) {
                if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                    // Graffiti is drawn as a single frame through setData. When its item list is
                    // empty, this branch hides drawView rather than clearing it.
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
        //帧数据
        if (TemplateCoolleduFiveSixDataManager.getInstance().mFrameCombineProgram != null) {
            mFrameItem = TemplateCoolleduFiveSixDataManager.getInstance().mFrameCombineProgram.frameProgramContent;
            mFrameIndex = mFrameItem.frameType;
            mFrameType = mFrameItem.frameShowType;
            mFrameSpeed = mFrameItem.speed;
            if (mFrameIndex > 0) {
                // Frame indices start at 1 while the name array starts at 0, so index 3 shows the
                // third name.
                mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex - 1);
                mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
            } else {
                mBinding.frameView.clear();
                mBinding.frameInfoTv.setText(R.string.no_frame);
            }
        }
    }

    /**
     * Called by the frame dialog. It refreshes the label and the preview, then writes the choice
     * back to the singleton so that save, saveProgramFinished and send pick it up. An index of 0
     * or less removes the frame from the singleton.
     */
    @Override
    public void onFrameChoose(int frameIndex, int frameType, int speed) {
        this.mFrameIndex = frameIndex;
        this.mFrameType = frameType;
        this.mFrameSpeed = speed;
        if (this.mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(this.mFrameIndex, this.mFrameType, this.mFrameSpeed);
        } else {
            mBinding.frameInfoTv.setText(R.string.no_frame);
            mBinding.frameView.clear();
        }
        if (this.mFrameIndex > 0) {
            mFrameItem = new DeviceManager.CoolleduFrameProgramContent();
            mFrameItem.layerType = 1;
            mFrameItem.frameType = this.mFrameIndex;
            mFrameItem.frameShowType = this.mFrameType;
            mFrameItem.speed = this.mFrameSpeed;
            // The frame covers the whole area beside the square picture: it starts at row 0,
            // column 0, is DEVICE_ROW high and DEVICE_COLUMN - DEVICE_ROW wide, which matches the
            // size given to frameView in onCreate.
            mFrameItem.startRow = 0;
            mFrameItem.startColumn = 0;
            mFrameItem.showHeight = DeviceManager.DEVICE_ROW;
            mFrameItem.showWidth = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;

            DeviceManager.CoolleduFrameCombineProgram frameCombineProgram = new DeviceManager.CoolleduFrameCombineProgram();
            frameCombineProgram.frameProgramContent = mFrameItem;
            TemplateCoolleduFiveSixDataManager.getInstance().setFrameCombineProgram(frameCombineProgram);
        } else {
            mFrameItem = null;
            TemplateCoolleduFiveSixDataManager.getInstance().setFrameCombineProgram(null);
        }
    }

    /**
     * Asks for confirmation only when at least one text preview has content. A screen holding only
     * a picture or a frame closes without asking.
     */
    private void exit() {
        if (mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
            finish();
        } else {
            // Confirm leads to onConfirmClick and save. Cancel leads to onCancelClick and finishes
            // without saving.
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same check as the exit button.
        exit();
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

    @Override
    public void saveProgramFinished(String programName) {
        // Reuses the singleton's program when there is one, so an existing object keeps its
        // identity. Otherwise it creates a new one with an empty list. The list is cleared before
        // it is rebuilt, so repeated calls never add the same piece twice.
        DeviceManager.CoolleduProgram program = TemplateCoolleduFiveSixDataManager.getInstance().getProgram();
        if (program == null) {
            program = new DeviceManager.CoolleduProgram();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = programName;
        program.templateType = TemplateCoolleduActivity.TemplateItem.TYPE_SIX;
        program.combinePrograms.clear();
        if (TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram());
        }
        if (TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram());
        }
        // A text slot is included only when it has text content. A slot that holds only a frame is
        // left out.
        if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne());
        }
        if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo());
        }
        // Unlike save's edit branch, the frame is added here even when no other piece was added.
        if (TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram());
        }
        // The result is stored only for a new program. In the edit path, save stores the result
        // itself before finishing.
        if (TemplateCoolleduFiveSixDataManager.getInstance().mIndex < 0) {
            TemplateCoolleduFiveSixDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    /**
     * The edit branch works on the singleton's program in place and expects it to be non-null. It
     * keeps the existing title and rebuilds only the content. The new-program branch needs a title
     * taken from the text, and with one it hands over to saveProgramFinished.
     */
    private void save() {
        DeviceManager.CoolleduProgram program = TemplateCoolleduFiveSixDataManager.getInstance().getProgram();
        if (TemplateCoolleduFiveSixDataManager.getInstance().mIndex >= 0) {
            program.combinePrograms.clear();
            program.templateType = TemplateCoolleduActivity.TemplateItem.TYPE_SIX;
            if (TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram());
            }
            if (TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram());
            }
            if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne());
            }
            if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo());
            }
            // The frame is appended only after some other piece is present, so a frame alone does
            // not count as content. The user gets a notice instead.
            if (program.combinePrograms.size() > 0) {
                if (TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
                    program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram());
                }
                TemplateCoolleduFiveSixDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        } else {
            // Text one is preferred as the title. For example, text one "HELLO" gives the title
            // "HELLO". If text one is missing, text two "HI" gives "HI". If text one has content
            // that is an empty string, programName is "" and the notice shows without text two
            // being consulted.
            String programName = null;
            if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                programName = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent.content;
            } else if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                programName = TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent.content;
            }
            if (!TextUtils.isEmpty(programName)) {
                saveProgramFinished(programName);
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.frame_choose_layout:
                // The dialog opens with the current selection. Its result comes back through
                // onFrameChoose.
                CoolleduFrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.draw_view:
            case R.id.add_iv:
                // Both the filled picture and its empty placeholder open the pattern chooser for
                // this template type.
                ChooseCoolleduPatternActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_SIX);
                break;
            case R.id.text_draw_view_one:
            case R.id.tv_one:
                // The slot number, 1 for the upper area and 2 for the lower one, tells the editor
                // which text piece to edit. It receives the full panel size, not the half-height
                // area.
                TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_SIX, 1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.text_draw_view_two:
            case R.id.tv_two:
                TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_SIX, 2, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.send_btn:
                // Nothing is built when no device is connected. A toast is shown instead.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // Emptiness is judged from the three preview views, not from the singleton. A
                    // frame alone therefore cannot be sent.
                    if (mBinding.drawView.isEmpty() && mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    } else {
                        // The progress dialog stays up until a ResponseEvent dismisses it.
                        showProgressDialog(null, null, false, false);
                        // A fresh program is built for sending, so the stored program in the
                        // singleton is not touched. It uses the same piece order and the same
                        // frame-only-with-content rule as save.
                        List<DeviceManager.CoolleduProgram> list = new ArrayList<>();
                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                        program.combinePrograms = new ArrayList<>();
                        program.templateType = TemplateCoolleduActivity.TemplateItem.TYPE_SIX;
                        if (TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getAnimationCombineProgram());
                        }
                        if (TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getGraffitiCombineProgram());
                        }
                        if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramOne());
                        }
                        if (TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo() != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem != null && TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getTextCombineProgramTwo());
                        }
                        if (program.combinePrograms.size() > 0) {
                            if (TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram() != null) {
                                program.combinePrograms.add(TemplateCoolleduFiveSixDataManager.getInstance().getFrameCombineProgram());
                            }
                        }
                        list.add(program);
                        // The one-program list is posted on the event bus. Progress and the final
                        // outcome come back through the two onEvent methods below.
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(list));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can update the progress dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Shows the progress text with the program number filled in, together with the progress
        // value from the event.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Response code 1 counts as a failed send, 2 as a failure with a not-connected toast, 3 as
        // a success, and 8 shows a notice dialog. Any other code changes nothing except the
        // delayed dismissal below.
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
        // The progress dialog is dismissed 1.5 seconds after every response, including unhandled
        // codes, so the result stays visible briefly before it closes.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
