/*
 * Edits a two-row LED program: the top and bottom halves of the panel each hold one text item, and
 * an optional border frame covers the whole panel. Every piece is kept in the shared
 * TemplateCoolleduTwoDataManager instance, and updateView rebuilds all previews from it on each
 * onResume. Save builds a CoolleduProgram from those pieces and stores it with setResultProgram.
 * Send posts the same pieces as a CoolleduProgramDataEvent, then follows progress and device
 * response events on the main thread. onDestroy clears the manager so the next opening starts
 * empty.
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
import com.dorvevo.led1248.databinding.TemplateCoolleduTwoActivityBinding;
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
 * Registers itself as the click, notice-dialog, save-dialog and frame-choice listener, so each
 * callback below is reached from a view or dialog this activity wires up itself.
 */
public class TemplateCoolleduTwoActivity extends BaseActivity implements View.OnClickListener, NoticeDialog.OnConfirmListener,
        NoticeDialog.OnCancelListener, SaveProgramDialog.SaveProgramListener, CoolleduFrameChooseDialog.FrameChooseListener{
    private static final String TAG = "TemplateCoolleduTwoActivity";
    TemplateCoolleduTwoActivityBinding mBinding;

    /**
     * Whole-panel frame currently chosen. It is reloaded from the manager in updateView, rebuilt
     * in onFrameChoose, and set to null when no frame is chosen.
     */
    DeviceManager.CoolleduFrameProgramContent mFrameItem;
    /**
     * -1 until a frame is loaded or chosen. A value above zero is a frame selection, and minus one
     * it indexes the frame name array, so frame 3 shows entry 2.
     */
    int mFrameIndex = -1;
    /**
     * Starting type and speed (1 and 230) handed to the frame chooser when nothing has been loaded
     * yet.
     */
    int mFrameType = 1;
    int mFrameSpeed = 230;

    /**
     * Carries no extras, because the screen reads everything it shows from
     * TemplateCoolleduTwoDataManager.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, TemplateCoolleduTwoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView, and every later mBinding access
        // depends on it.
        mBinding = TemplateCoolleduTwoActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Needed for the @Subscribe handlers at the end to get events. It is paired with
        // unregister in onDestroy.
        EventAgent.register(this);
        
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);

        //计算高度
        mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
        // Each row preview and its frame use half the rows, so 32 rows gives two 16-row halves,
        // while frameView below spans every row for the whole-panel border.
        mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
        mBinding.frameViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
        mBinding.frameViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
        mBinding.frameView.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
        
        // The drawn preview and the empty-row hint text of each row open the same editor for that
        // row.
        mBinding.textDrawViewOne.setOnClickListener(this);
        mBinding.textDrawViewTwo.setOnClickListener(this);
        mBinding.tvOne.setOnClickListener(this);
        mBinding.tvTwo.setOnClickListener(this);
        //点击事件
        mBinding.frameChooseLayout.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);

        TemplateCoolleduTwoDataManager.getInstance();
        // Any mIndex of zero or more shows the edit title.
        if (TemplateCoolleduTwoDataManager.getInstance().mIndex >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_program);
        } else {
            mBinding.titleTv.setTextById(R.string.add_program);
        }
        // On 24-row panels the frame chooser is hidden, so no whole-panel frame can be picked
        // there.
        if(DeviceManager.DEVICE_ROW == 24) {
            mBinding.frameChooseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just after onCreate, so data the editors changed while on top
        // is shown on return.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clearing after unregistering leaves no shared template data behind for the next time
        // this screen opens.
        TemplateCoolleduTwoDataManager.getInstance().clear();
    }

    /**
     * Rebuilds row one, then row two, then the whole-panel frame. For each row the frame is
     * handled before the text, because hasFrame decides the text size. Missing data at any level
     * shows the row's hint text and clears its previews.
     */
    private void updateView() {
        //更新帧view
        mBinding.tvOne.setVisibility(View.VISIBLE);
        DeviceManager.CoolleduTextCombineProgram textCombineProgram = TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne();
        boolean hasFrame = false;
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            //帧
            if (textCombineProgram.textItem.frameItem != null) {
                DeviceManager.CoolleduFrameProgramContent item = textCombineProgram.textItem.frameItem;
                int frameIndex = item.frameType;
                int frameType = item.frameShowType;
                int frameSpeed = item.speed;
                // frameType holds the frame number; zero or less means no frame, so the preview is
                // cleared and hasFrame stays false.
                if (frameIndex > 0) {
                    mBinding.frameViewOne.updateFrame(frameIndex, frameType, frameSpeed);
                    hasFrame = true;
                } else {
                    mBinding.frameViewOne.clear();
                }
            } else {
                mBinding.frameViewOne.clear();
            }
        } else {
            mBinding.frameViewOne.clear();
        }
        //更新文字view
        if (textCombineProgram != null && textCombineProgram.textItem != null) {
            if(textCombineProgram.textItem.textContentProgramContent != null) {
                // Custom-colour text already carries its own item list, so it is drawn as it is,
                // with no size or rotate changes.
                if(textCombineProgram.textItem.textCustomColorProgramContent != null) {
                    //自定义颜色显示
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                            textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items,
                            DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
                } else {
                    // Splits the plain text into items. Tokens that match the pattern, i000
                    // through i119, are picked out from the ordinary characters by
                    // getTextEmojiItems.
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgram.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items textEmoji32ItemsList = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, textCombineProgram.textItem.textContentProgramContent.mode, textCombineProgram.textItem.textContentProgramContent.isTextBold, textCombineProgram.textItem.textContentProgramContent.textRotate, -1);
                    //大小
                    for (TextEmojiManager.TextEmoji32Item item : textEmoji32ItemsList.textEmojiItems) {
                        // Copies the list-wide rotate and bold onto each item. Size depends on the
                        // row count and on whether the row has a frame: with 32 rows it is 14 when
                        // framed and 16 when not, with 24 rows it is 12 either way, and any other
                        // row count leaves textSize as it came.
                        item.rotate = textEmoji32ItemsList.rotate;
                        item.isBold = textEmoji32ItemsList.isBold;
                        if (hasFrame) {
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
                    // The hint is hidden once real text is drawn. It returns only when the row has
                    // no text content.
                    mBinding.tvOne.setVisibility(View.GONE);
                    mBinding.textDrawViewOne.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
                    mBinding.textDrawViewOne.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmoji32ItemsList,
                            DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
                }
            } else {
                // A row with a frame but no text content still shows the hint, and its text
                // preview is emptied.
                mBinding.tvOne.setVisibility(View.VISIBLE);
                mBinding.textDrawViewOne.clear();
            }
        } else {
            mBinding.tvOne.setVisibility(View.VISIBLE);
            mBinding.textDrawViewOne.clear();
        }

        //更新帧view
        mBinding.tvTwo.setVisibility(View.VISIBLE);
        // Row two follows the same steps as row one, using frameViewTwo, textDrawViewTwo and
        // tvTwo.
        DeviceManager.CoolleduTextCombineProgram textCombineProgramTwo = TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo();
        boolean hasFrameTwo = false;
        if (textCombineProgramTwo != null && textCombineProgramTwo.textItem != null) {
            //帧
            if (textCombineProgramTwo.textItem.frameItem != null) {
                DeviceManager.CoolleduFrameProgramContent item = textCombineProgramTwo.textItem.frameItem;
                int frameIndex = item.frameType;
                int frameType = item.frameShowType;
                int frameSpeed = item.speed;
                if (frameIndex > 0) {
                    mBinding.frameViewTwo.updateFrame(frameIndex, frameType, frameSpeed);
                    hasFrameTwo = true;
                } else {
                    mBinding.frameViewTwo.clear();
                }
            } else {
                mBinding.frameViewTwo.clear();
            }
        } else {
            mBinding.frameViewTwo.clear();
        }
        //更新文字view
        if (textCombineProgramTwo != null && textCombineProgramTwo.textItem != null) {
            if(textCombineProgramTwo.textItem.textContentProgramContent != null) {
                if(textCombineProgramTwo.textItem.textCustomColorProgramContent != null) {
                    //自定义颜色显示
                    mBinding.tvTwo.setVisibility(View.GONE);
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()),
                            textCombineProgramTwo.textItem.textCustomColorProgramContent.textEmoji32Items,
                            DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
                } else {
                    List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(textCombineProgramTwo.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]");
                    TextEmojiManager.TextEmoji32Items textEmoji32ItemsList = new TextEmojiManager.TextEmoji32Items(textEmoji32Items, textCombineProgramTwo.textItem.textContentProgramContent.mode, textCombineProgramTwo.textItem.textContentProgramContent.isTextBold, textCombineProgramTwo.textItem.textContentProgramContent.textRotate, -11);
                    //大小
                    for (TextEmojiManager.TextEmoji32Item item : textEmoji32ItemsList.textEmojiItems) {
                        item.rotate = textEmoji32ItemsList.rotate;
                        item.isBold = textEmoji32ItemsList.isBold;
                        // As with row one: on 32 rows a framed row drops to size 14 to leave room
                        // for the border, and an unframed row uses 16.
                        if (hasFrameTwo) {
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
                    mBinding.textDrawViewTwo.setColumnRow(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
                    mBinding.textDrawViewTwo.setTextData(FontUtils.getInstance(CoolLED.getInstance()), textEmoji32ItemsList,
                            DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW / 2);
                }
            } else {
                mBinding.tvTwo.setVisibility(View.VISIBLE);
                mBinding.textDrawViewTwo.clear();
            }
        } else {
            mBinding.tvTwo.setVisibility(View.VISIBLE);
            mBinding.textDrawViewTwo.clear();
        }

        // Without a stored whole-panel frame, the fields and frameView keep whatever they already
        // held, including the -1 default.
        if(TemplateCoolleduTwoDataManager.getInstance().mFrameCombineProgram != null) {
            mFrameItem = TemplateCoolleduTwoDataManager.getInstance().mFrameCombineProgram.frameProgramContent;
            mFrameIndex = mFrameItem.frameType;
            mFrameType = mFrameItem.frameShowType;
            mFrameSpeed = mFrameItem.speed;
            if (mFrameIndex > 0) {
                // Frame numbers start at 1 and the name array at 0, so frame 1 shows entry 0.
                mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex - 1);
                mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
            } else {
                mBinding.frameView.clear();
                mBinding.frameInfoTv.setText(R.string.no_frame);
            }
        }
    }

    @Override
    public void onFrameChoose(int index, int type, int speed) {
        mFrameIndex = index;
        mFrameType = type;
        mFrameSpeed = speed;
        // 更新界面显示
        if (mFrameIndex > 0) {
            mBinding.frameInfoTv.setTextByArrayAndIndex(R.array.coolledu_frame_type_string, mFrameIndex - 1);
            mBinding.frameView.updateFrame(mFrameIndex, mFrameType, mFrameSpeed);
        } else {
            mBinding.frameView.clear();
            mBinding.frameInfoTv.setText(R.string.no_frame);
        }
        if (mFrameIndex > 0) {
            // The chosen frame always covers the full panel: it starts at row 0, column 0 and
            // spans DEVICE_ROW by DEVICE_COLUMN, for example 32 by the device column count.
            mFrameItem = new DeviceManager.CoolleduFrameProgramContent();
            mFrameItem.layerType = 1;
            mFrameItem.frameType = mFrameIndex;
            mFrameItem.frameShowType = mFrameType;
            mFrameItem.speed = mFrameSpeed;
            mFrameItem.startRow = 0;
            mFrameItem.startColumn = 0;
            mFrameItem.showHeight = DeviceManager.DEVICE_ROW;
            mFrameItem.showWidth = DeviceManager.DEVICE_COLUMN;

            DeviceManager.CoolleduFrameCombineProgram frameCombineProgram = new DeviceManager.CoolleduFrameCombineProgram();
            frameCombineProgram.frameProgramContent = mFrameItem;
            TemplateCoolleduTwoDataManager.getInstance().setFrameCombineProgram(frameCombineProgram);
        } else {
            // Storing null makes save and send leave the frame out of the program.
            mFrameItem = null;
            TemplateCoolleduTwoDataManager.getInstance().setFrameCombineProgram(null);
        }
    }

    /**
     * Leaves at once when both row previews are empty. Otherwise a notice asks first: confirm runs
     * save, and cancel finishes without saving.
     */
    private void exit() {
        if (mBinding.textDrawViewOne.isEmpty() && mBinding.textDrawViewTwo.isEmpty()) {
            finish();
        } else {
            //提示返回
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back, and the exit button through onClick, both go through the same empty check and
        // prompt.
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog noticeDialog) {
        //不保存退出
        finish();
    }

    /**
     * Confirm may still keep the screen open, because save shows a notice instead of finishing
     * when no row has text.
     */
    @Override
    public void onConfirmClick(NoticeDialog noticeDialog) {
        //保存
        save();
    }

    /**
     * Cancelling the save dialog does nothing, so the user stays on the editor.
     */
    @Override
    public void saveProgramCanceled() {

    }

    /**
     * Reuses the manager's program, or creates one with an empty list when there is none, then
     * appends row one, row two and the frame in that order. A row is added only when it has text
     * content; the frame is added whenever one is stored. Only a new program (mIndex below zero)
     * is passed to setResultProgram, but the screen finishes in both cases.
     */
    @Override
    public void saveProgramFinished(String title) {
        //保存
        DeviceManager.CoolleduProgram program = TemplateCoolleduTwoDataManager.getInstance().getProgram();
        if (program == null) {
            program = new DeviceManager.CoolleduProgram();
            program.combinePrograms = new ArrayList<>();
        }
        program.templateType = TemplateCoolleduActivity.TemplateItem.TYPE_TWO;
        if (TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne() != null &&
                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne() != null &&
                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem != null &&
                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne());
        }
        if (TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo() != null &&
                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo() != null &&
                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem != null &&
                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
            program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo());
        }
        if (TemplateCoolleduTwoDataManager.getInstance().getFrameCombineProgram() != null) {
            program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getFrameCombineProgram());
        }

        // The title comes from save, where it is the first non-empty row text, for example row
        // one's content when both rows are filled.
        program.title = title;
        if (TemplateCoolleduTwoDataManager.getInstance().mIndex < 0) {
            TemplateCoolleduTwoDataManager.getInstance().setResultProgram(program);
        }
        finish();
    }

    /**
     * Editing (mIndex zero or more) refills the manager's existing program in place. Creating a
     * new one derives a title from the text and goes through saveProgramFinished. In both paths, a
     * program with no row text shows the add-content notice and the screen stays open.
     */
    private void save() {
        DeviceManager.CoolleduProgram program = TemplateCoolleduTwoDataManager.getInstance().getProgram();
        if (TemplateCoolleduTwoDataManager.getInstance().mIndex >= 0) {
            // The old pieces are cleared so the refill replaces them and does not append
            // duplicates after earlier ones.
            program.combinePrograms.clear();
            program.templateType = TemplateCoolleduActivity.TemplateItem.TYPE_TWO;
            if (TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne() != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne() != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne());
            }
            if (TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo() != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo() != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo());
            }
            // The frame is appended only when at least one row has text, so a frame alone never
            // counts as content.
            if (program.combinePrograms.size() > 0) {
                if (TemplateCoolleduTwoDataManager.getInstance().getFrameCombineProgram() != null) {
                    program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getFrameCombineProgram());
                }
                TemplateCoolleduTwoDataManager.getInstance().setResultProgram(program);
                finish();
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        } else {
            // The title is row one's text when row one has content; otherwise it falls back to row
            // two's. TextUtils.isEmpty below rejects both null and an empty string.
            String title = null;
            if (TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne() != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                title = TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent.content;
            } else if (TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo() != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo() != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem != null &&
                    TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                title = TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent.content;
            }
            if (!TextUtils.isEmpty(title)) {
                saveProgramFinished(title);
            } else {
                NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Row one opens the editor with row number 1 and row two with 2. Both pass the full column
        // count and half the rows, the same size their previews use.
        switch(v.getId()) {
            case R.id.tv_one:
                TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_TWO, 1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW/2);
                break;
            case R.id.tv_two:
                TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_TWO, 2, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW/2);
                break;
            case R.id.text_draw_view_one:
                //进入单个文字编辑界面
                TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_TWO, 1, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW/2);
                break;
            case R.id.text_draw_view_two:
                //进入单个文字编辑界面
                TextEditCoolleduActivity.start(this, TemplateCoolleduActivity.TemplateItem.TYPE_TWO, 2, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW/2);
                break;
            case R.id.frame_choose_layout:
                //选择边框
                CoolleduFrameChooseDialog.showDialog(this, mFrameIndex, mFrameType, mFrameSpeed, this);
                break;
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                // Send needs a connected device and at least one non-empty row preview. It builds
                // a new program rather than the manager's, with the row texts first and the frame
                // only after at least one row text.
                if(DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if(!mBinding.textDrawViewOne.isEmpty() || !mBinding.textDrawViewTwo.isEmpty()) {
                        // The progress dialog stays up until the ResponseEvent handler dismisses
                        // it.
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.CoolleduProgram> sendList = new ArrayList<>();
                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                        program.combinePrograms = new ArrayList<>();
                        if (TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne() != null &&
                                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne() != null &&
                                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem != null &&
                                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramOne());
                        }
                        if (TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo() != null &&
                                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo() != null &&
                                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem != null &&
                                TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo().textItem.textContentProgramContent != null) {
                            program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getTextCombineProgramTwo());
                        }
                        if (program.combinePrograms.size() > 0 && TemplateCoolleduTwoDataManager.getInstance().getFrameCombineProgram() != null) {
                            program.combinePrograms.add(TemplateCoolleduTwoDataManager.getInstance().getFrameCombineProgram());
                        }
                        // Sends a list of exactly one program, posted on the event bus as a
                        // CoolleduProgramDataEvent.
                        sendList.add(program);
                        //发送
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(sendList));
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    // When no device is connected, only a toast appears and nothing is built or
                    // posted.
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    /**
     * Progress events reach sending on the main thread, with the program number in the message and
     * progressTwo as the progress value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 are failures, and 2 also shows the not-connected toast; 3 is success; 8
        // shows a notice. Any other code only reaches the dismissal below.
        if(event.response == 1) {
            sendFailed();
        } else if(event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if(event.response == 3) {
            sendSuccess();
        } else if(event.response == 8) {
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // Every response, whatever its code, dismisses the progress dialog 1500 ms later, so the
        // result stays visible for 1.5 seconds first.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
