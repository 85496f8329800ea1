/*
 * Edits one graffiti drawing for a square area of the display, along with its mode, speed and stay
 * time, then either stores it back into the shared ChooseCoolledudPatternDataManager program or
 * sends it straight to the connected device. The launcher passes column, row and template type as
 * extras. onCreate seeds mode, speed and stay time from the manager's existing program when there
 * is one, and initView wires the listeners and loads that program's draw items. updateView reloads
 * the drawing from DataCoolledudManager on every resume, and onDestroy clears it. Sending posts a
 * CoolleduProgramDataEvent, and progress and response events then arrive on the main thread
 * through EventBus to update and close the progress dialog.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.GraffitiEdit12xActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object serves as click, mode-choice, seek bar and notice dialog listener, so every callback
 * below changes the same fields and binding.
 */
public class GraffitiEdit12XActivity extends BaseActivity implements View.OnClickListener, CoolledudModeChooseDialog.ModeChooseListener, SeekBar.OnSeekBarChangeListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    private static final String TAB = "GraffitiEdit12XActivity";
    /**
     * Extra keys written by start and read back in onCreate; the two must match.
     */
    private static final String COLUMN = "GraffitiEdit12XActivity_COLUMN";
    private static final String ROW = "GraffitiEdit12XActivity_ROW";
    private static final String TEMPLATE_TYPE = "GraffitiEdit12XActivity_TEMPLATE_TYPE";

    /**
     * Packs the grid size and template type into the intent; the new screen reads them only in
     * onCreate.
     */
    public static void start(Activity activity, int column, int row, int templateType) {
        Intent intent = new Intent(activity, GraffitiEdit12XActivity.class);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        activity.startActivity(intent);
    }

    GraffitiEdit12xActivityBinding mBinding;
    /**
     * Grid size of the drawing; mRow is also used as both width and height of the stored area, so
     * the area is square.
     */
    int mColumn;
    int mRow;
    /**
     * Chooses where save and send place the area; it stays 0 when the extra is missing.
     */
    int mTemplateType;

    /**
     * One-based mode index; the label reads array entry mModeIndex - 1, so the default 1 shows the
     * first entry.
     */
    int mModeIndex = 1;
    /**
     * Raw seek bar progress. It is stored as progress + 240 and labelled as progress + 1, so the
     * default 15 is stored as 255 and shown as ": 16".
     */
    int mShowSpeed = 15;
    /**
     * Stay time in seconds, used as given for both the seek bar and the stored program.
     */
    int mStayTime = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = GraffitiEdit12xActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        EventAgent.register(this);
        // Because hasExtra is checked first, the defaults passed to getIntExtra never apply, and a
        // missing extra leaves the field at 0.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 12);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 12);
        }
        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }
        // Reverses the +240 speed mapping, so a stored speed of 250 becomes progress 10 and the
        // label ": 11".
        if (ChooseCoolledudPatternDataManager.getInstance().getGraffitiCombineProgram() != null) {
            mModeIndex = ChooseCoolledudPatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.mode;
            mShowSpeed = ChooseCoolledudPatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.speed - 240;
            mStayTime = ChooseCoolledudPatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.stayTime;
        }
        // Must run after the fields above are set, since it pushes them into the seek bars and
        // labels.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first display comes from DataCoolledudManager.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clears the shared drawing so the next editor does not start with this one's items.
        DataCoolledudManager.getInstance().clear();
    }

    private void initView() {
        // An index of 0 or more marks an existing entry being edited, which sets the title.
        if (ChooseCoolledudPatternDataManager.getInstance().getIndex() >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_draw);
        } else {
            mBinding.titleTv.setTextById(R.string.add_draw);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.importIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.modeLayout.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        // Taps on the preview go to onClick, which opens the drawing screen.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);

        // A mode of 0 or less leaves the label as laid out, since index mode - 1 would be
        // negative.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        // Progress is set before the listeners are attached, so onProgressChanged does not fire
        // here and the labels are written by hand.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);

        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");

        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);
        mBinding.drawView.setColumnRow(mColumn, mRow);
        // The items are copied into DataCoolledudManager because the following onResume reads only
        // that manager, and it would otherwise hide the preview.
        if (ChooseCoolledudPatternDataManager.getInstance().getDrawItems() != null) {
            mBinding.drawView.setData(ChooseCoolledudPatternDataManager.getInstance().getDrawItems());
            DataCoolledudManager.getInstance().setDrawItems(ChooseCoolledudPatternDataManager.getInstance().getDrawItems());
            mBinding.tv.setVisibility(View.GONE);
        }

    }

    private void updateView() {
        // Only the first chosen image is used. Its items are copied into a new list, and the
        // choice is then cleared so the next resume does not overwrite later edits with the same
        // image.
        if (DataCoolledudManager.getInstance().getChooseImageListDrawItems() != null && DataCoolledudManager.getInstance().getChooseImageListDrawItems().size() > 0) {
            List<DrawView.DrawItem> data = new ArrayList<>();
            data.addAll(DataCoolledudManager.getInstance().getChooseImageListDrawItems().get(0));
            DataCoolledudManager.getInstance().setDrawItems(data);
            DataCoolledudManager.getInstance().setChooseImageListDrawItems(null);
        }
        // With no drawing, the preview is hidden and the placeholder text, which also opens the
        // drawing screen, is shown.
        if (DataCoolledudManager.getInstance().getDrawItems() != null) {
            mBinding.drawView.setVisibility(View.VISIBLE);
            mBinding.drawView.setData(DataCoolledudManager.getInstance().getDrawItems());
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.setVisibility(View.GONE);
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    private void exit() {
        // For a non-empty drawing this activity is both dialog listener: confirm saves and cancel
        // leaves without saving.
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    private void save() {
        // Saving an empty drawing only shows a notice and keeps the screen open.
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        } else {
            // An index of 0 or more means the program already held by the manager is edited in
            // place and then set back. Otherwise a new program with its item and content is built.
            if (ChooseCoolledudPatternDataManager.getInstance().mIndex >= 0) {
                DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = ChooseCoolledudPatternDataManager.getInstance().getGraffitiCombineProgram();
                // TYPE_THREE anchors the area at column 0. TYPE_FOUR starts it at DEVICE_COLUMN -
                // DEVICE_ROW, so an area DEVICE_ROW wide ends at the panel's last column. For any
                // other type neither branch runs, nothing is stored, and finish still follows.
                if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    // The inverse of the -240 applied in onCreate, so progress 15 is stored as
                    // 255.
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    // Stores the preview's current items, including any edits picked up by
                    // updateView since the screen opened.
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();

                    ChooseCoolledudPatternDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                } else if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();

                    ChooseCoolledudPatternDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                }
            } else {
                // With no existing entry, the whole program, item and content chain is created,
                // because each level starts null.
                DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                graffitiCombineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();

                    ChooseCoolledudPatternDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                } else if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
                    ChooseCoolledudPatternDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                }

            }
            // Reached after either branch, so the screen closes once a non-empty drawing is
            // handled.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit so that a non-empty drawing triggers the discard prompt.
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        // Cancel in the discard prompt closes the screen and drops the drawing.
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        // Confirm in the discard prompt runs the same save as the save button, including its empty
        // check.
        save();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.edit_ibt:
            case R.id.draw_view:
            case R.id.tv:
                // The edit button, the preview and the placeholder all open the drawing screen
                // with the current grid size.
                DrawCoolledudActivity.start(this, -1, mColumn, mRow);
                break;
            case R.id.mode_layout:
                CoolledudModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            case R.id.import_ibt:
                // The grid size is passed for both pairs of size arguments.
                chooseImage(mColumn, mRow, mColumn, mRow);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                // Sending needs a connected device. Otherwise only a toast appears and no dialog
                // or event is produced.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (mBinding.drawView.isEmpty()) {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    } else {
                        // The progress dialog opened here is closed only by the delayed dismiss in
                        // the ResponseEvent handler.
                        showProgressDialog(null, null, false, false);
                        // The device payload is a list of one program holding one combine program,
                        // built fresh each time, so the stored entry is left untouched.
                        List<DeviceManager.CoolleduProgram> deviceData = new ArrayList<>();
                        DeviceManager.CoolleduProgram coolleduProgram = new DeviceManager.CoolleduProgram();
                        coolleduProgram.combinePrograms = new ArrayList<>();
                        DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram = new DeviceManager.CoolleduGraffitiCombineProgram();
                        graffitiCombineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();

                        // Placement follows the same template rules as save. For any other type,
                        // the start position and size keep whatever the new content object
                        // defaults to.
                        if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                        } else if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                        }
                        // Unlike save, mode, speed, stay time and items are set for every template
                        // type.
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 240 + mShowSpeed;
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();

                        coolleduProgram.combinePrograms.add(graffitiCombineProgram);
                        deviceData.add(coolleduProgram);
                        // The send itself happens wherever this event is handled, and the results
                        // come back as Progress32Event and ResponseEvent.
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(deviceData));
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    @Override
    public void onModeChoose(int mode) {
        mModeIndex = mode;
        // The chosen mode is kept one-based, so the label again reads entry mode - 1.
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.show_speed_seek_bar:
                mShowSpeed = progress;
                mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
                break;
            case R.id.stay_time_seek_bar:
                mStayTime = progress;
                mBinding.stayTimeTv.setText(": " + mStayTime + "s");
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Each progress event rewrites the dialog message with the current program number and
        // passes the second progress value to sending.
        String message = CoolLED.getInstance().getString(R.string.progress_program, event.programNumber);
        sending(message, event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Responses 1 and 2 both mark the send as failed, and 2 also shows the not-connected
        // toast. Response 3 marks success, and 8 shows a notice dialog. Any other value only
        // triggers the delayed dismiss.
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
        // Runs for every response, so the progress dialog stays visible for 1500 ms after the
        // result before closing.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
