/*
 * Drives the editor for a two-slot template. Each slot holds a 16-row text item with its own
 * optional frame, and one frame can cover the whole device. The editing state lives in the
 * Template32128TwoDataManager singleton. Tapping a slot starts Program32128ContentActivity with
 * slot number 1 or 2, and onResume rebuilds every preview from the manager each time the screen
 * returns. Save turns the slots and frame into a program stored as the manager's result, while
 * send builds its own program and posts it on the event bus. Progress and response events then
 * drive the progress dialog. onDestroy unregisters from the bus and clears the manager.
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
import com.dorvevo.led1248.databinding.Template32128TwoActivityBinding;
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

public class Template32128TwoActivity extends BaseActivity implements View.OnClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener, SaveProgramDialog.SaveProgramListener, FrameChooseDialog.FrameChooseListener {
    private static final String TAG = "Template32128TwoActivity";
    Template32128TwoActivityBinding mBinding;

    /**
     * Current whole-device frame choice. An index of 0 or less means no frame, and the three
     * values seed FrameChooseDialog.
     */
    int mFrameIndex = -1;
    int mFrameType = 1;
    int mFrameSpeed = 230;
    DeviceManager.FrameProgramContent mFrameItem;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, Template32128TwoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Template32128TwoActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration pairs with the unregister in onDestroy; the @Subscribe handlers below only
        // receive events while registered.
        EventAgent.register(this);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);
        mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);
        mBinding.frameViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);
        mBinding.frameViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN, 32);
        mBinding.textDrawViewOne.setOnClickListener(this);
        mBinding.textDrawViewTwo.setOnClickListener(this);
        mBinding.tvOne.setOnClickListener(this);
        mBinding.tvTwo.setOnClickListener(this);
        mBinding.frameChooseLayout.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        // An index of 0 or more means an existing program is being edited; save() branches on the
        // same test.
        if (Template32128TwoDataManager.getInstance().mIndex >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_program);
        } else {
            mBinding.titleTv.setTextById(R.string.add_program);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just in onCreate, so edits made in the content screen appear
        // when the user returns.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clearing here means the next template session starts with no leftover slots or program.
        Template32128TwoDataManager.getInstance().clear();
    }

    /**
     * Both slot blocks follow the same rules. Without text content, the slot shows its placeholder
     * label and clears its drawing. A custom-color item is drawn as already built, and plain text
     * is parsed into emoji items first. The frame preview is drawn only for an index above 0.
     */
    private void updateView() {
        //One
        mBinding.tvOne.setVisibility(View.VISIBLE);
        DeviceManager.TextCombineProgram textCombineProgram = Template32128TwoDataManager.getInstance().getTextCombineProgramOne();
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if (textCombineProgram.textItem.textContentProgramContent != null) {
                if (textCombineProgram.textItem.textCustomColorProgramContent != null) {
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN, 16);
                } else {
                    // The regex matches tokens i000 to i099 and i100 to i119 in the text. Each
                    // match is split out as its own item by getTextEmojiItems.
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items textEmoji32Itemsresult = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, textCombineProgram.textItem.textContentProgramContent.mode
                            , textCombineProgram.textItem.textContentProgramContent.isTextBold, textCombineProgram.textItem.textContentProgramContent.textRotate, -1);
                    // Copies the group's rotate and bold settings onto every item and fixes the
                    // size at 16, so each glyph fits the 16-row slot.
                    for (TextEmojiManager.TextEmoji32Item item : textEmoji32Itemsresult.textEmojiItems) {
                        item.rotate = textEmoji32Itemsresult.rotate;
                        item.isBold = textEmoji32Itemsresult.isBold;
                        item.textSize = 16;
                    }
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmoji32Itemsresult, DeviceManager.DEVICE_COLUMN, 16);
                }
            } else {
                mBinding.tvOne.setVisibility(View.VISIBLE);
                mBinding.textDrawViewOne.clear();
            }
        } else {
            mBinding.tvOne.setVisibility(View.VISIBLE);
            mBinding.textDrawViewOne.clear();
        }

        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if (textCombineProgram.textItem.frameItem != null) {
                DeviceManager.FrameProgramContent item = textCombineProgram.textItem.frameItem;
                // The stored fields are crossed over: the content's frameType holds the frame
                // index and frameShowType holds the display type. The same mapping is written back
                // in onFrameChoose.
                int frameIndex = item.frameType;
                int frameType = item.frameShowType;
                int frameSpeed = item.speed;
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
        //Two
        mBinding.tvTwo.setVisibility(View.VISIBLE);
        DeviceManager.TextCombineProgram textCombineProgramTwo = Template32128TwoDataManager.getInstance().getTextCombineProgramTwo();
        if (textCombineProgramTwo != null && textCombineProgramTwo.textItem != null) {
            if (textCombineProgramTwo.textItem.textContentProgramContent != null) {
                if (textCombineProgramTwo.textItem.textCustomColorProgramContent != null) {
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textCombineProgramTwo.textItem.textCustomColorProgramContent.textEmoji32Items, DeviceManager.DEVICE_COLUMN, 16);
                } else {
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgramTwo.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items textEmoji32Itemsresult = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, textCombineProgramTwo.textItem.textContentProgramContent.mode
                            , textCombineProgramTwo.textItem.textContentProgramContent.isTextBold, textCombineProgramTwo.textItem.textContentProgramContent.textRotate, -11);
                    for (TextEmojiManager.TextEmoji32Item item : textEmoji32Itemsresult.textEmojiItems) {
                        item.rotate = textEmoji32Itemsresult.rotate;
                        item.isBold = textEmoji32Itemsresult.isBold;
                        item.textSize = 16;
                    }
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN, 16);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmoji32Itemsresult, DeviceManager.DEVICE_COLUMN, 16);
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
                DeviceManager.FrameProgramContent item = textCombineProgramTwo.textItem.frameItem;
                int frameIndex = item.frameType;
                int frameType = item.frameShowType;
                int frameSpeed = item.speed;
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
        // Frame
        if (Template32128TwoDataManager.getInstance().mFrameCombineProgram != null) {
            mFrameItem = Template32128TwoDataManager.getInstance().mFrameCombineProgram.frameProgramContent;
            mFrameIndex = mFrameItem.frameType;
            mFrameType = mFrameItem.frameShowType;
            mFrameSpeed = mFrameItem.speed;
            if (mFrameIndex > 0) {
                // The string array is 0-based while frame indexes start at 1. Index 3, for
                // example, shows array entry 2.
                mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
                mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
            } else {
                mBinding.frameView.clear();
                mBinding.frameInfoTv.setText(R.string.no_frame);
            }
        }
    }

    /**
     * Callback from FrameChooseDialog. It updates the preview and also writes the choice into the
     * manager, so a later updateView, save or send picks it up.
     */
    @Override
    public void onFrameChoose(int frameIndex, int frameType, int speed) {
        mFrameIndex = frameIndex;
        mFrameType = frameType;
        mFrameSpeed = speed;
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.frame_32_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameView.clear();
            mBinding.frameInfoTv.setText(R.string.no_frame);
        }
        if (mFrameIndex > 0) {
            // Builds a frame on layer type 1 anchored at row 0, column 0 and sized DEVICE_ROW by
            // DEVICE_COLUMN, so it spans the full display instead of one 16-row slot.
            mFrameItem = new DeviceManager.FrameProgramContent();
            mFrameItem.layerType = 1;
            mFrameItem.frameType = mFrameIndex;
            mFrameItem.frameShowType = mFrameType;
            mFrameItem.speed = mFrameSpeed;
            mFrameItem.startRow = 0;
            mFrameItem.startColumn = 0;
            mFrameItem.showHeight = DeviceManager.DEVICE_ROW;
            mFrameItem.showWidth = DeviceManager.DEVICE_COLUMN;
            DeviceManager.FrameCombineProgram frameCombineProgram = new DeviceManager.FrameCombineProgram();
            frameCombineProgram.frameProgramContent = mFrameItem;
            Template32128TwoDataManager.getInstance().setFrameCombineProgram(frameCombineProgram);
        } else {
            // Choosing no frame (index 0 or less) removes the frame from the manager, so save and
            // send leave it out.
            mFrameItem = null;
            Template32128TwoDataManager.getInstance().setFrameCombineProgram(null);
        }
    }

    /**
     * Closes at once when both slot previews are empty. Otherwise it asks first: confirm saves and
     * cancel leaves without saving.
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

    @Override
    public void saveProgramCanceled() {

    }

    /**
     * Reached from save() for a new program, with the title already taken from the slot text. It
     * starts from the manager's program, or a new empty one. It appends each slot that has text
     * content, then the frame if one is set, so the frame always comes last.
     */
    @Override
    public void saveProgramFinished(String title) {
        DeviceManager.Program program = Template32128TwoDataManager.getInstance().getProgram();
        if (program == null) {
            program = new DeviceManager.Program();
            program.combinePrograms = new ArrayList<>();
        }
        program.templateType = Template32128Activity.TemplateItem.TYPE_TWO;
        if (Template32128TwoDataManager.getInstance().getTextCombineProgramOne() != null
                && Template32128TwoDataManager.getInstance().getTextCombineProgramOne() != null
                && Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem != null
                && Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(Template32128TwoDataManager.getInstance().getTextCombineProgramOne());
        }
        if (Template32128TwoDataManager.getInstance().getTextCombineProgramTwo() != null
                && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo() != null
                && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(Template32128TwoDataManager.getInstance().getTextCombineProgramTwo());
        }

        if (Template32128TwoDataManager.getInstance().getFrameCombineProgram() != null) {
            program.combinePrograms.add(Template32128TwoDataManager.getInstance().getFrameCombineProgram());
        }

        program.title = title;
        // The result program is published only for a new program. In edit mode save() publishes it
        // itself.
        if (Template32128TwoDataManager.getInstance().mIndex < 0) {
            Template32128TwoDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    /**
     * In edit mode, the manager is expected to hold the program being edited, since its combine
     * list is emptied and rebuilt in place. The frame is appended only when at least one slot has
     * text. If neither does, a notice is shown and the screen stays open.
     */
    private void save() {
        DeviceManager.Program program = Template32128TwoDataManager.getInstance().getProgram();
        if (Template32128TwoDataManager.getInstance().mIndex >= 0) {
            program.combinePrograms.clear();
            program.templateType = Template32128Activity.TemplateItem.TYPE_TWO;
            if (Template32128TwoDataManager.getInstance().getTextCombineProgramOne() != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramOne() != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(Template32128TwoDataManager.getInstance().getTextCombineProgramOne());
            }
            if (Template32128TwoDataManager.getInstance().getTextCombineProgramTwo() != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo() != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(Template32128TwoDataManager.getInstance().getTextCombineProgramTwo());
            }

            if (program.combinePrograms.size() > 0) {
                if (Template32128TwoDataManager.getInstance().getFrameCombineProgram() != null) {
                    program.combinePrograms.add(Template32128TwoDataManager.getInstance().getFrameCombineProgram());
                }
                Template32128TwoDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        } else {
            // For a new program, the title comes from slot one's text, or from slot two's when
            // slot one has no text content. For example, if slot one is empty and slot two holds
            // "SALE", the title is "SALE". If slot one has a content object whose text is empty,
            // slot two is not checked and the notice appears.
            String content = null;
            if (Template32128TwoDataManager.getInstance().getTextCombineProgramOne() != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                content = Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent.content;
            } else if (Template32128TwoDataManager.getInstance().getTextCombineProgramTwo() != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                    && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                content = Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent.content;
            }
            if (!TextUtils.isEmpty(content)) {
                saveProgramFinished(content);
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The slot preview and its placeholder label both open the content editor with the same
        // arguments: template TYPE_TWO, slot 1 or 2, DEVICE_COLUMN columns and 16 rows.
        switch (v.getId()) {
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.frame_choose_layout:
                FrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.text_draw_view_one:
                Program32128ContentActivity.start(this, Template32128Activity.TemplateItem.TYPE_TWO, 1, DeviceManager.DEVICE_COLUMN, 16);
                break;
            case R.id.text_draw_view_two:
                Program32128ContentActivity.start(this, Template32128Activity.TemplateItem.TYPE_TWO, 2, DeviceManager.DEVICE_COLUMN, 16);
                break;
            case R.id.tv_one:
                Program32128ContentActivity.start(this, Template32128Activity.TemplateItem.TYPE_TWO, 1, DeviceManager.DEVICE_COLUMN, 16);
                break;
            case R.id.tv_two:
                Program32128ContentActivity.start(this, Template32128Activity.TemplateItem.TYPE_TWO, 2, DeviceManager.DEVICE_COLUMN, 16);
                break;
            case R.id.send_btn:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    // The emptiness check uses the two previews rather than the manager's data.
                    if (mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                        return;
                    }
                    // The progress dialog opened here is closed by the ResponseEvent handler 1500
                    // ms after any device response.
                    showProgressDialog(null, null, false, false);
                    List<DeviceManager.Program> programs = new ArrayList<>();
                    // Sending builds a new untitled program with no template type, separate from
                    // the manager's program. A frame is sent only alongside at least one text
                    // slot. The one-element list is posted as a ProgramDataEvent.
                    DeviceManager.Program program = new DeviceManager.Program();
                    program.combinePrograms = new ArrayList<>();
                    if (Template32128TwoDataManager.getInstance().getTextCombineProgramOne() != null
                            && Template32128TwoDataManager.getInstance().getTextCombineProgramOne() != null
                            && Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem != null
                            && Template32128TwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                        program.combinePrograms.add(Template32128TwoDataManager.getInstance().getTextCombineProgramOne());
                    }
                    if (Template32128TwoDataManager.getInstance().getTextCombineProgramTwo() != null
                            && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo() != null
                            && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem != null
                            && Template32128TwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                        program.combinePrograms.add(Template32128TwoDataManager.getInstance().getTextCombineProgramTwo());
                    }
                    if (program.combinePrograms.size() > 0) {
                        if (Template32128TwoDataManager.getInstance().getFrameCombineProgram() != null) {
                            program.combinePrograms.add(Template32128TwoDataManager.getInstance().getFrameCombineProgram());
                        }
                    }
                    programs.add(program);
                    EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    /**
     * Delivered on the main thread. Passes the program number, formatted into the progress string,
     * and progressTwo to sending().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    /**
     * Timeout and not-connected report failure, and success reports success. A closed device shows
     * only a notice. Whatever the response, even one not handled here, the progress dialog is
     * dismissed 1500 ms later through the root view's message queue.
     */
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
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }

}
