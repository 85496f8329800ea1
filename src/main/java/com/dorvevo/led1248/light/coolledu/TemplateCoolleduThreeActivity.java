/*
 * Edits a three-part LED program in which a text area and a square pattern area (animation or
 * graffiti) share one panel of DEVICE_COLUMN by DEVICE_ROW pixels, and sends or saves it. The
 * program parts live in the TemplateCoolleduThreeFourDataManager singleton, which the text editor
 * and pattern chooser opened from here also reach. Each onResume re-reads that singleton through
 * updateView, so edits made elsewhere show on return. Saving writes the assembled CoolleduProgram
 * back into the singleton, and sending posts it on the event bus. Device replies then arrive as
 * events that drive the progress dialog.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateCoolleduThreeActivityBinding;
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

public class TemplateCoolleduThreeActivity extends BaseActivity implements View.OnClickListener, SaveProgramDialog.SaveProgramListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {


    /**
     * Set in onCreate before any other method runs; every view access in this class goes through
     * it.
     */
    TemplateCoolleduThreeActivityBinding mBinding;

    /**
     * Passes no extras, because the content to show is read from the shared singleton rather than
     * from the Intent.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TemplateCoolleduThreeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TemplateCoolleduThreeActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration lets the @Subscribe handlers below receive progress and response events; it
        // is undone in onDestroy.
        EventAgent.register(this);
        initView();
        // Makes sure the shared singleton exists before the first onResume calls updateView.
        TemplateCoolleduThreeFourDataManager.getInstance();
    }

    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.textView16.setOnClickListener(this);
        mBinding.textView32.setOnClickListener(this);
        mBinding.textView24.setOnClickListener(this);

        // Only the text view matching the panel height is shown. For a row count other than 16, 24
        // or 32, none of the three views is changed here.
        if (DeviceManager.DEVICE_ROW == 16) {
            mBinding.textView16.setVisibility(View.VISIBLE);
            // The text area takes the panel width minus a square of DEVICE_ROW columns. For
            // example, 96 columns by 16 rows gives an 80x16 text area and a 16x16 pattern square.
            mBinding.textView16.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
            mBinding.textView32.setVisibility(View.GONE);
            mBinding.textView24.setVisibility(View.GONE);
        } else if (DeviceManager.DEVICE_ROW == 32) {
            mBinding.textView16.setVisibility(View.GONE);
            mBinding.textView32.setVisibility(View.VISIBLE);
            mBinding.textView32.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
            mBinding.textView24.setVisibility(View.GONE);
        } else if (DeviceManager.DEVICE_ROW == 24) {
            mBinding.textView16.setVisibility(View.GONE);
            mBinding.textView32.setVisibility(View.GONE);
            mBinding.textView24.setVisibility(View.VISIBLE);
            mBinding.textView24.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        }

        // The frame overlay covers the same area as the text views.
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);

        mBinding.addTv.setOnClickListener(this);
        // The pattern area is square, DEVICE_ROW on each side, matching the columns left over from
        // the text width.
        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.drawView.setOnClickListener(this);
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
    }


    /**
     * Rebuilds all three areas from the singleton in three passes: text, then frame, then pattern.
     * Missing or null data at any level clears the area and shows the matching add prompt.
     */
    private void updateView() {
        DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram == null || textCombineProgram.textItem == null) {
            mBinding.addTv.setVisibility(View.VISIBLE);
            if (DeviceManager.DEVICE_ROW == 16) {
                mBinding.textView16.clear();
            } else if (DeviceManager.DEVICE_ROW == 32) {
                mBinding.textView32.clear();
            } else if (DeviceManager.DEVICE_ROW == 24) {
                mBinding.textView24.clear();
            }
        } else {
            if (textCombineProgram.textItem.textContentProgramContent == null) {
                mBinding.addTv.setVisibility(View.VISIBLE);
                if (DeviceManager.DEVICE_ROW == 16) {
                    mBinding.textView16.clear();
                } else if (DeviceManager.DEVICE_ROW == 32) {
                    mBinding.textView32.clear();
                } else if (DeviceManager.DEVICE_ROW == 24) {
                    mBinding.textView24.clear();
                }
            } else {

                // A stored custom-color item list is drawn as is. Otherwise the items are rebuilt
                // from the plain text content below.
                if (textCombineProgram.textItem.textCustomColorProgramContent != null) {
                    mBinding.addTv.setVisibility(View.GONE);
                    if (DeviceManager.DEVICE_ROW == 16) {
                        mBinding.textView16.setVisibility(View.VISIBLE);
                        mBinding.textView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    } else if (DeviceManager.DEVICE_ROW == 32) {
                        mBinding.textView32.setVisibility(View.VISIBLE);
                        mBinding.textView32.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    } else if (DeviceManager.DEVICE_ROW == 24) {
                        mBinding.textView24.setVisibility(View.VISIBLE);
                        mBinding.textView24.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    }
                } else {
                    // The pattern passed here matches the letter i followed by three digits from
                    // 000 to 119, so tokens such as i005 or i117 are what getTextEmojiItems
                    // receives as special tokens.
                    List<TextEmojiManager.TextEmoji32Item> emoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(emoji32Items, textCombineProgram.textItem.textContentProgramContent.mode, textCombineProgram.textItem.textContentProgramContent.isTextBold, textCombineProgram.textItem.textContentProgramContent.textRotate, -1);

                    // Each item takes its rotation and boldness from the group and a text size
                    // equal to the panel height. For any other height, textSize keeps whatever
                    // value the item already had.
                    for (TextEmojiManager.TextEmoji32Item emoji32Item : items.textEmojiItems) {
                        emoji32Item.rotate = items.rotate;
                        emoji32Item.isBold = items.isBold;
                        if (DeviceManager.DEVICE_ROW == 16) {
                            emoji32Item.textSize = 16;
                        } else if (DeviceManager.DEVICE_ROW == 32) {
                            emoji32Item.textSize = 32;
                        } else if (DeviceManager.DEVICE_ROW == 24) {
                            emoji32Item.textSize = 24;
                        }
                    }

                    mBinding.addTv.setVisibility(View.GONE);

                    if (DeviceManager.DEVICE_ROW == 16) {
                        mBinding.textView16.setVisibility(View.VISIBLE);
                        mBinding.textView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    } else if (DeviceManager.DEVICE_ROW == 32) {
                        mBinding.textView32.setVisibility(View.VISIBLE);
                        mBinding.textView32.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    } else if (DeviceManager.DEVICE_ROW == 24) {
                        mBinding.textView24.setVisibility(View.VISIBLE);
                        mBinding.textView24.setTextData(FontUtils.getInstance(CoolLED.getInstance()), items, DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    }
                }
            }
        }

        // The frame depends only on textItem.frameItem. A frameType above zero draws the frame
        // with its show type and speed, while zero or negative clears it.
        if (textCombineProgram == null || textCombineProgram.textItem == null) {
            mBinding.frameView.clear();
        } else {
            if (textCombineProgram.textItem.frameItem == null) {
                mBinding.frameView.clear();
            } else {
                DeviceManager.CoolleduFrameProgramContent frameItem = textCombineProgram.textItem.frameItem;
                int type = frameItem.frameType;
                int framePlayType = frameItem.frameShowType;
                int frameSpeed = frameItem.speed;
                if (type > 0) {
                    mBinding.frameView.updateFrame(type, framePlayType, frameSpeed);
                } else {
                    mBinding.frameView.clear();
                }

            }
        }

        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        // When an animation program exists, it alone decides the pattern area and any graffiti
        // program is ignored for display. Graffiti is shown only when there is no animation
        // program.
        if (animationCombineProgram != null) {
            if (animationCombineProgram == null || animationCombineProgram.animationItem == null) {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            } else {
                if (animationCombineProgram.animationItem.animationProgramContent == null) {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                } else {
                    if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems == null || animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() <= 0) {
                        mBinding.addIv.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                    } else {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);

                        mBinding.drawView.clear();

                        // The two steps cancel out, so the stored speed reaches setListData
                        // unchanged. For example, speed 300 gives value 650, and 1000 - (650 + 50)
                        // = 300.
                        int value = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, 1000 - (value + 50));
                    }
                }
            }
        } else {
            if (graffitiCombineProgram == null || graffitiCombineProgram.graffitiItem == null) {
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            } else {
                if (graffitiCombineProgram.graffitiItem.graffitiProgramContent == null) {
                    mBinding.addIv.setVisibility(View.VISIBLE);
                    mBinding.drawView.clear();
                } else {
                    if (graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems == null || graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems.size() <= 0) {
                        mBinding.addIv.setVisibility(View.VISIBLE);
                        // An empty graffiti list hides the draw view rather than clearing it.
                        mBinding.drawView.setVisibility(View.GONE);
                    } else {
                        mBinding.addIv.setVisibility(View.GONE);
                        mBinding.drawView.setVisibility(View.VISIBLE);
                        mBinding.drawView.clear();
                        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                        mBinding.drawView.setData(graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);
                    }
                }
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-rendering here, rather than only in onCreate, picks up changes made in the editor
        // activities when they return.
        updateView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clearing the singleton when the screen is destroyed means the next time this template is
        // opened, it starts from the data manager's cleared state.
        TemplateCoolleduThreeFourDataManager.getInstance().clear();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.exit_btn) {
            onBackPressed();
        } else if (viewId == R.id.save_btn) {
            save();
        } else if (viewId == R.id.draw_view || viewId == R.id.add_iv) {
            // Tapping either the pattern or its add prompt opens the chooser for template three.
            // The chooser writes its result into the shared singleton, which onResume then reads.
            ChooseCoolleduPatternActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_THREE);
        } else if (viewId == R.id.add_tv) {
            // The editor receives the full DEVICE_COLUMN, not the narrower text width used for
            // display.
            TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_THREE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        } else if (viewId == R.id.text_view_16 || viewId == R.id.text_view_32 || viewId == R.id.text_view_24) {
            TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_THREE, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        } else if (viewId == R.id.send_btn) {
            if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                // Sending is refused only when all four views are empty, so text alone or a
                // pattern alone can be sent.
                if (mBinding.drawView.isEmpty() && mBinding.textView16.isEmpty() && mBinding.textView32.isEmpty() && mBinding.textView24.isEmpty()) {
                    NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                } else {
                    // The progress dialog stays up until a ResponseEvent arrives and the delayed
                    // dismiss runs.
                    showProgressDialog(null, null, false, false);
                    // Builds one program holding up to three parts in the order text, animation,
                    // graffiti. Null parts are skipped, but unlike save, the inner items are not
                    // checked.
                    List<DeviceManager.CoolleduProgram> coolleduPrograms = new ArrayList<>();
                    DeviceManager.CoolleduProgram coolleduProgram = new DeviceManager.CoolleduProgram();
                    coolleduProgram.combinePrograms = new ArrayList<>();
                    if (TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram() != null) {
                        coolleduProgram.combinePrograms.add(TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram());
                    }
                    if (TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram() != null) {
                        coolleduProgram.combinePrograms.add(TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram());
                    }
                    if (TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram() != null) {
                        coolleduProgram.combinePrograms.add(TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram());
                    }
                    coolleduPrograms.add(coolleduProgram);
                    EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(coolleduPrograms));
                }
            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Both areas must have content here: a non-empty draw view and at least one non-empty text
     * view. If either is missing, a notice is shown and nothing is saved.
     */
    private void save() {
        DeviceManager.CoolleduProgram coolleduProgram = TemplateCoolleduThreeFourDataManager.getInstance().getProgram();

        // With a non-negative mIndex, the program from getProgram() is reused. Its part list is
        // refilled in the order graffiti, animation, text, each part added only if its content
        // object is set, then stored as the result before the screen closes.
        if (TemplateCoolleduThreeFourDataManager.getInstance().mIndex >= 0) {
            if (mBinding.drawView.isEmpty() || (mBinding.textView16.isEmpty() && mBinding.textView32.isEmpty() && mBinding.textView24.isEmpty() && mBinding.textView24.isEmpty())) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            } else {
                coolleduProgram.combinePrograms.clear();
                DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram();
                if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
                    coolleduProgram.combinePrograms.add(graffitiCombineProgram);
                }
                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram1 = TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram();
                if (animationCombineProgram1 != null && animationCombineProgram1.animationItem != null && animationCombineProgram1.animationItem.animationProgramContent != null) {
                    coolleduProgram.combinePrograms.add(animationCombineProgram1);
                }
                DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
                if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null) {
                    coolleduProgram.combinePrograms.add(textCombineProgram);
                }

                TemplateCoolleduThreeFourDataManager.getInstance().setResultProgram(coolleduProgram);
                finish();

            }
        } else {
            DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
            if (mBinding.drawView.isEmpty() || (mBinding.textView16.isEmpty() && mBinding.textView32.isEmpty() && mBinding.textView24.isEmpty())) {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            } else {
                // With a negative mIndex, the text content string becomes the program title
                // through saveProgramFinished.
                saveProgramFinished(textCombineProgram.textItem.textContentProgramContent.content);
            }
        }

    }

    /**
     * Leaving is immediate when either area is empty. Otherwise a dialog asks first: confirm runs
     * save and cancel finishes without saving.
     */
    private void exit() {
        if (mBinding.drawView.isEmpty() || (mBinding.textView16.isEmpty() && mBinding.textView32.isEmpty() && mBinding.textView24.isEmpty())) {
            finish();
        } else {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        }
    }

    /**
     * Fills the title and template type, then rebuilds the parts in the order text, graffiti,
     * animation, each added only when its content object is present. A fresh program with an empty
     * list is created when the singleton holds none.
     */
    @Override
    public void saveProgramFinished(String programName) {
        DeviceManager.CoolleduProgram coolleduProgram = TemplateCoolleduThreeFourDataManager.getInstance().getProgram();
        if (coolleduProgram == null) {
            coolleduProgram = new DeviceManager.CoolleduProgram();
            coolleduProgram.combinePrograms = new ArrayList<>();
        }
        coolleduProgram.title = programName;
        coolleduProgram.templateType = TemplateCoolleduActivity.TemplateItem.TYPE_THREE;

        coolleduProgram.combinePrograms.clear();
        DeviceManager.CoolleduTextCombineProgram coolleduTextCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
        if (coolleduTextCombineProgram != null && coolleduTextCombineProgram.textItem != null && coolleduTextCombineProgram.textItem.textContentProgramContent != null) {
            coolleduProgram.combinePrograms.add(coolleduTextCombineProgram);
        }

        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
            coolleduProgram.combinePrograms.add(graffitiCombineProgram);
        }
        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram();
        if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null) {
            coolleduProgram.combinePrograms.add(animationCombineProgram);
        }

        // The result is stored only for a negative mIndex. For a non-negative mIndex, the fields
        // of the program from getProgram() are updated in place and the screen finishes.
        if (TemplateCoolleduThreeFourDataManager.getInstance().mIndex < 0) {
            TemplateCoolleduThreeFourDataManager.getInstance().setResultProgram(coolleduProgram);
        }

        finish();
    }

    /**
     * Cancelling the save dialog leaves the screen open and changes nothing.
     */
    @Override
    public void saveProgramCanceled() {
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        // The cancel choice of the exit dialog discards unsaved edits by closing the screen
        // directly.
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        // The confirm choice of the exit dialog runs the same checks as the save button, so with
        // incomplete content it shows a notice and stays open.
        save();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Runs on the main thread because it updates the progress dialog. The program number is
        // formatted into the message and progressTwo is passed as the progress value.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 are both failures, and 2 also reports a lost connection. Code 3 is success
        // and code 8 shows a notice. Any other code only triggers the delayed dismiss below.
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
        // The dialog is dismissed 1500 ms after every response, whatever its code, so the success
        // or failure state stays visible briefly before closing.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
