/*
 * Shows, saves and sends a two-part LED program: a text area with an optional frame, beside a
 * square pattern area that shows either an animation or a graffiti drawing. All program data lives
 * in the TemplateCoolleduThreeFourDataManager singleton. This screen renders that data in
 * onResume, opens the text editor or the pattern chooser to change it, and clears the manager in
 * onDestroy. Saving writes the parts into a CoolleduProgram and hands it to the manager with
 * setResultProgram. Sending wraps the parts in a CoolleduProgramDataEvent posted on EventAgent,
 * and the progress and device-response events that come back are handled on the main thread to
 * drive the progress dialog.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateCoolleduFourActivityBinding;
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
 * Acts as the click listener for every control and as the callback for the save dialog and the
 * notice dialog.
 */
public class TemplateCoolleduFourActivity extends BaseActivity implements View.OnClickListener
        , SaveProgramDialog.SaveProgramListener, NoticeDialog.OnConfirmListener
        , NoticeDialog.OnCancelListener {

    /**
     * Starts the screen with no extras, so everything it shows is read from
     * TemplateCoolleduThreeFourDataManager.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, TemplateCoolleduFourActivity.class);
        context.startActivity(intent);
    }

    /**
     * View binding inflated in onCreate, so no view may be touched before onCreate runs.
     */
    TemplateCoolleduFourActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TemplateCoolleduFourActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered here and unregistered only in onDestroy, so the event handlers below also run
        // while the screen is paused behind another activity.
        EventAgent.register(this);

        // initView only wires listeners and sizes the views. Content is filled by updateView in
        // onResume, which runs after onCreate and again each time the screen comes back to the
        // front.
        initView();

        // The returned instance is discarded, so this call is kept only for whatever getInstance
        // does on first use.
        TemplateCoolleduThreeFourDataManager.getInstance();
    }

    /**
     * Picks one of the three text views by DEVICE_ROW and gives it DEVICE_COLUMN minus DEVICE_ROW
     * columns, while the pattern view gets a DEVICE_ROW by DEVICE_ROW square. For example, with 96
     * columns and 16 rows the text view is 80 by 16 and the pattern view is 16 by 16. If
     * DEVICE_ROW is not 16, 32 or 24, no text view is sized or shown here.
     */
    private void initView() {
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.textView16.setOnClickListener(this);
        mBinding.textView32.setOnClickListener(this);
        mBinding.textView24.setOnClickListener(this);
        if (DeviceManager.DEVICE_ROW == 16) {
            mBinding.textView16.setVisibility(View.VISIBLE);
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

        //边框
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.addTv.setOnClickListener(this);

        //动画
        mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
        mBinding.drawView.setOnClickListener(this);
        // Taps on the pattern view go to onClick, which opens the pattern chooser.
        mBinding.drawView.isForEdit(false);
        mBinding.addIv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
    }

    /**
     * 更新界面
     */
    private void updateView() {
        // A missing text program, text item or text content all lead to the same empty state: the
        // add label is shown and the active text view is cleared.
        DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null && null != textCombineProgram.textItem) {
            if (null != textCombineProgram.textItem.textContentProgramContent) {
                // Custom-colour content already holds ready-made items and is drawn as is. Without
                // it, items are built from the plain text content in the else branch.
                if (textCombineProgram.textItem.textCustomColorProgramContent != null) {
                    //自定义多彩字形文本
                    mBinding.addTv.setVisibility(View.GONE);
                    // Only the text view that matches DEVICE_ROW is filled; the other two stay
                    // hidden from initView.
                    if (DeviceManager.DEVICE_ROW == 16) {
                        mBinding.textView16.setVisibility(View.VISIBLE);
                        mBinding.textView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                                textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items,
                                DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    } else if (DeviceManager.DEVICE_ROW == 32) {
                        mBinding.textView32.setVisibility(View.VISIBLE);
                        mBinding.textView32.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                                textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items,
                                DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    } else if (DeviceManager.DEVICE_ROW == 24) {
                        mBinding.textView24.setVisibility(View.VISIBLE);
                        mBinding.textView24.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                                textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items,
                                DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    }
                } else {
                    // The regular expression matches i000 to i119: i0 followed by any two digits,
                    // then i100 to i109 and i110 to i119. It is passed to getTextEmojiItems
                    // together with the raw content.
                    List<TextEmojiManager.TextEmoji32Item> textEmojiItems = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram.textItem.textContentProgramContent.content
                            , "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items items = new TextEmojiManager.TextEmoji32Items(
                            textEmojiItems,
                            textCombineProgram.textItem.textContentProgramContent.mode,
                            textCombineProgram.textItem.textContentProgramContent.isTextBold,
                            textCombineProgram.textItem.textContentProgramContent.textRotate,
                            -1
                    );
                    // Copies the bundle's rotation and bold flag onto each item and sets its text
                    // size to the row count, so with 24 rows every item gets size 24. With any
                    // other row count the size is left as getTextEmojiItems produced it.
                    for (TextEmojiManager.TextEmoji32Item item : items.textEmojiItems) {
                        item.rotate = items.rotate;
                        item.isBold = items.isBold;
                        if (DeviceManager.DEVICE_ROW == 16) {
                            item.textSize = 16;
                        } else if (DeviceManager.DEVICE_ROW == 32) {
                            item.textSize = 32;
                        } else if (DeviceManager.DEVICE_ROW == 24) {
                            item.textSize = 24;
                        }
                    }

                    mBinding.addTv.setVisibility(View.GONE);
                    if (DeviceManager.DEVICE_ROW == 16) {
                        mBinding.textView16.setVisibility(View.VISIBLE);
                        mBinding.textView16.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                                items,
                                DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    } else if (DeviceManager.DEVICE_ROW == 32) {
                        mBinding.textView32.setVisibility(View.VISIBLE);
                        mBinding.textView32.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                                items,
                                DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    } else if (DeviceManager.DEVICE_ROW == 24) {
                        mBinding.textView24.setVisibility(View.VISIBLE);
                        mBinding.textView24.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                                items,
                                DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                    }
                }
            } else {
                // A text item exists but has no content: show the add label and clear the text
                // view for this row count.
                mBinding.addTv.setVisibility(View.VISIBLE);
                if (DeviceManager.DEVICE_ROW == 16) {
                    mBinding.textView16.clear();
                } else if (DeviceManager.DEVICE_ROW == 32) {
                    mBinding.textView32.clear();
                } else if (DeviceManager.DEVICE_ROW == 24) {
                    mBinding.textView24.clear();
                }
            }
        } else {
            // No text program or text item at all gives the same empty state.
            mBinding.addTv.setVisibility(View.VISIBLE);
            if (DeviceManager.DEVICE_ROW == 16) {
                mBinding.textView16.clear();
            } else if (DeviceManager.DEVICE_ROW == 32) {
                mBinding.textView32.clear();
            } else if (DeviceManager.DEVICE_ROW == 24) {
                mBinding.textView24.clear();
            }
        }

        // The frame is read separately from the text content, so a frame can be drawn even when no
        // text has been entered.
        if (null != textCombineProgram && null != textCombineProgram.textItem) {
            if (null != textCombineProgram.textItem.frameItem) {
                DeviceManager.CoolleduFrameProgramContent frameProgramContent = textCombineProgram.textItem.frameItem;
                int frameType = frameProgramContent.frameType;
                int frameShowType = frameProgramContent.frameShowType;
                int speed = frameProgramContent.speed;

                // Only a positive frameType draws a frame; zero or a negative type clears it.
                if (frameType > 0) {
                    mBinding.frameView.updateFrame(frameType, frameShowType, speed);
                } else {
                    mBinding.frameView.clear();
                }
            } else {
                mBinding.frameView.clear();
            }
        } else {
            mBinding.frameView.clear();
        }

        //init animation view.
        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram();
        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        // When an animation program exists, it alone decides the pattern view and the graffiti
        // program is not looked at. Graffiti is shown only when there is no animation program.
        if (animationCombineProgram != null) {
            if (animationCombineProgram != null && null != animationCombineProgram.animationItem) {
                if (null != animationCombineProgram.animationItem.animationProgramContent) {
                    // Only a non-empty list shows the animation. A null or empty list brings back
                    // the add icon and clears the view.
                    if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null) {
                        if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
                            mBinding.addIv.setVisibility(View.GONE);
                            // Making drawView visible is needed because the empty graffiti path
                            // further down sets it to GONE.
                            mBinding.drawView.setVisibility(View.VISIBLE);
                            mBinding.drawView.clear();
                            // speed becomes 950 minus the stored speed, and setListData then
                            // receives 1000 minus (speed plus 50), which is the stored speed
                            // again. For example, a stored 300 gives 650, then 1000 - 700 = 300.
                            int speed = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed - 50;
                            mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                            mBinding.drawView.setListData(animationCombineProgram.animationItem.animationProgramContent.mListDrawItems, 1000 - (speed + 50));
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
                mBinding.addIv.setVisibility(View.VISIBLE);
                mBinding.drawView.clear();
            }
        } else {
            // Unlike the animation path, a null or empty graffiti draw list hides the pattern view
            // instead of clearing it, while a missing content object clears it.
            if (graffitiCombineProgram != null && null != graffitiCombineProgram.graffitiItem) {
                if (null != graffitiCombineProgram.graffitiItem.graffitiProgramContent) {
                    if (graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems != null) {
                        if (graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems.size() > 0) {
                            mBinding.addIv.setVisibility(View.GONE);
                            mBinding.drawView.setVisibility(View.VISIBLE);
                            mBinding.drawView.clear();
                            mBinding.drawView.setColumnRow(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
                            // Graffiti is drawn with setData and takes no speed, whereas animation
                            // uses setListData with a speed.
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
        // Re-renders from the manager each time the screen returns to the foreground, so changes
        // in the shared data made while another screen was on top show up here.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Unregisters first, then resets the shared manager with clear(). Because save() calls
        // finish() after setResultProgram, this reset runs after the result has been handed over.
        TemplateCoolleduThreeFourDataManager.getInstance().clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            // The add label and all three text views open the same text editor with template type
            // four and the panel size. All three ids are listed so the tap works for any row
            // count.
            case R.id.add_tv:
            case R.id.text_view_16:
            case R.id.text_view_24:
            case R.id.text_view_32:
                TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_FOUR, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            // The add icon and the pattern view both open the pattern chooser for template type
            // four.
            case R.id.add_iv:
            case R.id.draw_view:
                ChooseCoolleduPatternActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_FOUR);
                break;
            case R.id.send_btn:
                // Sending needs a connected device; otherwise only a toast is shown and nothing is
                // posted.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // A send is blocked only when all four views are empty. Unlike save, content
                    // in just one part is enough to send.
                    if (mBinding.drawView.isEmpty() && mBinding.textView16.isEmpty() && mBinding.textView32.isEmpty() && mBinding.textView24.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    } else {
                        // The progress dialog stays up until a ResponseEvent arrives; that handler
                        // dismisses it 1.5 seconds later.
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.CoolleduProgram> list = new ArrayList<>();
                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                        program.combinePrograms = new ArrayList<>();

                        // Each non-null part is added in text, animation, graffiti order, without
                        // checking its inner content. The parts go into one program, which is the
                        // only element of the posted list.
                        if (TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram());
                        }
                        if (TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram());
                        }
                        if (TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram());
                        }

                        list.add(program);

                        // After posting, the screen reacts only through the Progress32Event and
                        // ResponseEvent handlers below.
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(list));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit, so leaving with content asks before discarding it.
        exit();
    }

    /**
     * A non-negative mIndex means an existing program is being edited. Its combinePrograms list is
     * rebuilt in place from the manager's parts, in graffiti, animation, text order, and handed
     * back with setResultProgram. A negative mIndex means a new program, which saveProgramFinished
     * builds with the text content as its title. Both paths need both pattern and text content;
     * with only one of them the notice dialog is shown and nothing is saved.
     */
    private void save() {
        // Must be non-null when mIndex is zero or more, since its list is cleared without a check.
        DeviceManager.CoolleduProgram program = TemplateCoolleduThreeFourDataManager.getInstance().getProgram();

        if (TemplateCoolleduThreeFourDataManager.getInstance().mIndex >= 0) {  //保存
            if (!mBinding.drawView.isEmpty() && (!mBinding.textView16.isEmpty() || !mBinding.textView32.isEmpty() || !mBinding.textView24.isEmpty())) {
                program.combinePrograms.clear();
                DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram();
                // A part is stored only if its content object exists, so a part without content is
                // dropped from the saved program.
                if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null)
                    program.combinePrograms.add(graffitiCombineProgram); //涂鸦节目
                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram();
                if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null)
                    program.combinePrograms.add(animationCombineProgram);  //动画
                DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
                if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null)
                    program.combinePrograms.add(textCombineProgram);    //文本矩阵
                TemplateCoolleduThreeFourDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        } else {  //另保存
            // Dereferenced only when some text view is non-empty. This relies on a non-empty text
            // view meaning the manager holds text content, and that text becomes the program
            // title.
            DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
            if (!mBinding.drawView.isEmpty() && (!mBinding.textView16.isEmpty() || !mBinding.textView32.isEmpty() || !mBinding.textView24.isEmpty())) {
                saveProgramFinished(textCombineProgram.textItem.textContentProgramContent.content);
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        }
    }

    private void exit() {
        // Asks before leaving only when both the pattern and some text exist, the same condition
        // save needs. With one part or none, the screen closes at once and onDestroy clears the
        // manager.
        if (!mBinding.drawView.isEmpty() && (!mBinding.textView16.isEmpty() || !mBinding.textView32.isEmpty() || !mBinding.textView24.isEmpty())) {
            // Passes this screen as both listeners: confirm runs save() and cancel closes without
            // saving.
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }


    @Override
    public void saveProgramFinished(String title) {
        // Starts from the manager's program, or from a new one with an empty list when the manager
        // has none. It sets the given title and template type four, then adds text, graffiti and
        // animation in that order, each only if its content exists. setResultProgram is called
        // only for a new program (negative mIndex). With mIndex zero or more, the manager's
        // program is changed in place and the screen just closes.
        DeviceManager.CoolleduProgram program = TemplateCoolleduThreeFourDataManager.getInstance().getProgram();
        if (null == program) {
            program = new DeviceManager.CoolleduProgram();
            program.combinePrograms = new ArrayList<>();
        }
        program.title = title;
        program.templateType = TemplateCoolleduActivity.TemplateItem.TYPE_FOUR;
        // Clearing first means a repeated call rebuilds the list instead of adding duplicate
        // parts.
        program.combinePrograms.clear();
        DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getTextCombineProgram();
        if (textCombineProgram != null && textCombineProgram.textItem != null && textCombineProgram.textItem.textContentProgramContent != null)
            program.combinePrograms.add(textCombineProgram);    //文本矩阵
        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getGraffitiCombineProgram();
        if (graffitiCombineProgram != null && graffitiCombineProgram.graffitiItem != null && graffitiCombineProgram.graffitiItem.graffitiProgramContent != null)
            program.combinePrograms.add(graffitiCombineProgram); //涂鸦节目
        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = TemplateCoolleduThreeFourDataManager.getInstance().getAnimationCombineProgram();
        if (animationCombineProgram != null && animationCombineProgram.animationItem != null && animationCombineProgram.animationItem.animationProgramContent != null)
            program.combinePrograms.add(animationCombineProgram);  //动画
        if (TemplateCoolleduThreeFourDataManager.getInstance().mIndex < 0) {
            TemplateCoolleduThreeFourDataManager.getInstance().setResultProgram(program);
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
        // Formats the progress string with the program number and passes it, with progressTwo, to
        // BaseActivity's sending.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 end the send as failed, and 2 also shows the not-connected toast. Code 3
        // ends it as successful, and 8 shows a notice instead. Any other code changes nothing
        // except the delayed dismissal below.
        if (event.response == 1) {  //发送失败
            sendFailed();
        } else if (event.response == 2) {  //断开连接
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            sendSuccess();
        } else if (event.response == 8) {  //连接上了 但是不在节目模式
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }

        // Every response, whatever its code, dismisses the progress dialog 1500 ms later. It is
        // posted on the root view, so it runs on the main thread.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
