/*
 * Edits one graffiti program for a CoolLEDU panel: it shows a preview of the drawing and lets the
 * user pick the mode, speed and stay time, then save, send or share it. start() passes index,
 * column and row as extras. onCreate reads them and loads mode, speed and stay time from any
 * graffiti program already held by the DataCoolleduManager singleton. Drawing happens in
 * DrawCoolleduActivity, and updateView pulls the result back from that singleton on every resume.
 * save() hands the finished program back through the same singleton, while send posts it on the
 * event bus and the two onEvent handlers report the device's progress and reply.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.GraffitiCoolleduActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GraffitiCoolleduActivity extends BaseActivity implements View.OnClickListener, CoolleduModeChooseDialog.ModeChooseListener, SeekBar.OnSeekBarChangeListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    private static final String COLUMN = "GraffitiCoolleduActivity_COLUMN";
    private static final String INDEX = "GraffitiCoolleduActivity_INDEX";
    /**
     * Preference key that stays true until the user confirms the share introduction dialog once.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "CoolLEDU_IS_FIRST_DIALOG_DESC_SHOW";
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "CoolLEDU_IS_FIRST_SHARE_DIALOG_TIP_SHOW";
    private static final String ROW = "GraffitiCoolleduActivity_ROW";
    private static final String TAB = "GraffitiCoolleduActivity";
    GraffitiCoolleduActivityBinding mBinding;
    int mColumn;
    int mIndex;
    /**
     * One-based position in R.array.mode_32_string; the label shows entry mModeIndex - 1, and a
     * value of 0 or less leaves the label unset.
     */
    int mModeIndex = 1;
    int mRow;
    /**
     * Raw seek bar progress. The label shows progress + 1 and the device value is progress + 240,
     * so progress 15 reads ": 16" and is stored as 255.
     */
    int mShowSpeed = 15;
    /**
     * Stay time in seconds, taken directly from the seek bar and shown with an "s" suffix.
     */
    int mStayTime = 3;

    /**
     * An index of 0 or more gives the "edit" title and a negative one the "add" title; column and
     * row size the preview grid.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent intent = new Intent(activity, GraffitiCoolleduActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mBinding = GraffitiCoolleduActivityBinding.inflate(getLayoutInflater());
        setContentView(this.mBinding.getRoot());
        EventAgent.register(this);
        // Because hasExtra is checked first, the default 96 applies only to an extra of another
        // type. A missing extra leaves the field at 0, and a missing INDEX counts as editing.
        if (getIntent().hasExtra(COLUMN)) {
            this.mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            this.mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            this.mIndex = getIntent().getIntExtra(INDEX, -1);
        }
        // A graffiti program is present when an existing item is being edited; without one the
        // field defaults stay (mode 1, speed 15, stay 3 s).
        if (DataCoolleduManager.getInstance().getGraffitiCombineProgram() != null) {
            this.mModeIndex = DataCoolleduManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.mode;
            // stored speed is offset by 240
            this.mShowSpeed = DataCoolleduManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.speed - 240;
            // The assignment above undoes the save offset, so a stored speed of 250 becomes seek
            // bar progress 10.
            this.mStayTime = DataCoolleduManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.stayTime;
        }
        // Must follow the loading above so the seek bars and labels start from the loaded values.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so returning from DrawCoolleduActivity or image import refreshes
        // the preview.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Resets the shared singleton so the next editor session does not inherit this drawing.
        DataCoolleduManager.getInstance().clear();
    }

    private void initView() {
        if (this.mIndex >= 0) {
            this.mBinding.titleTv.setTextById(R.string.edit_draw);
        } else {
            this.mBinding.titleTv.setTextById(R.string.add_draw);
        }
        this.mBinding.exitBtn.setOnClickListener(this);
        this.mBinding.saveBtn.setOnClickListener(this);
        this.mBinding.modeLayout.setOnClickListener(this);
        this.mBinding.drawView.setOnClickListener(this);
        // The preview cannot be drawn on here; a tap instead opens DrawCoolleduActivity via
        // onClick.
        this.mBinding.drawView.disAbleTouch();
        this.mBinding.tv.setOnClickListener(this);
        this.mBinding.importIbt.setOnClickListener(this);
        this.mBinding.editIbt.setOnClickListener(this);
        this.mBinding.sendBtn.setOnClickListener(this);
        this.mBinding.shareBtn.setOnClickListener(this);
        if (this.mModeIndex > 0) {
            this.mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, this.mModeIndex - 1);
        }
        // Progress is set before the listeners are attached, so onProgressChanged does not fire;
        // the two labels below are written by hand instead.
        this.mBinding.showSpeedSeekBar.setProgress(this.mShowSpeed);
        this.mBinding.stayTimeSeekBar.setProgress(this.mStayTime);
        this.mBinding.showSpeedTv.setText(": " + (this.mShowSpeed + 1));
        this.mBinding.stayTimeTv.setText(": " + this.mStayTime + "s");
        this.mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        this.mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);
        this.mBinding.drawView.setColumnRow(this.mColumn, this.mRow);
    }

    private void updateView() {
        // A pending image-import result is consumed once. Only its first list of draw items is
        // copied into a new list and becomes the drawing, and the pending list is set to null so a
        // later resume does not apply it again.
        if (!(DataCoolleduManager.getInstance().getChooseImageListDrawItems() == null || DataCoolleduManager.getInstance().getChooseImageListDrawItems().size() <= 0)) {
            List<DrawView.DrawItem> items = new ArrayList<>();
            items.addAll(DataCoolleduManager.getInstance().getChooseImageListDrawItems().get(0));
            DataCoolleduManager.getInstance().setDrawItems(items);
            DataCoolleduManager.getInstance().setChooseImageListDrawItems(null);
        }
        // A non-null drawing shows the preview and hides the placeholder text; otherwise the
        // placeholder shows.
        if (DataCoolleduManager.getInstance().getDrawItems() != null) {
            this.mBinding.drawView.setVisibility(View.VISIBLE);
            this.mBinding.drawView.setData(DataCoolleduManager.getInstance().getDrawItems());
            this.mBinding.tv.setVisibility(View.GONE);
            return;
        }
        this.mBinding.drawView.setVisibility(View.GONE);
        this.mBinding.tv.setVisibility(View.VISIBLE);
    }

    private void exit() {
        // An empty drawing exits at once; otherwise the dialog's confirm routes to save() and its
        // cancel to finish() through the listener methods below.
        if (!this.mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    private void save() {
        // The branch is chosen by the singleton's mIndex, not this activity's mIndex. If it is 0
        // or more, the existing program and its graffiti item are updated in place.
        if (this.mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        } else if (DataCoolleduManager.getInstance().mIndex >= 0) {
            // This branch relies on the singleton already holding both the program and its
            // graffiti combine program.
            DeviceManager.CoolleduProgram program = DataCoolleduManager.getInstance().getProgram();
            program.programType = 1;
            DeviceManager.CoolleduGraffitiCombineProgram item = DataCoolleduManager.getInstance().getGraffitiCombineProgram();
            item.graffitiItem.graffitiProgramContent.mode = this.mModeIndex;
            item.graffitiItem.graffitiProgramContent.speed = this.mShowSpeed + 240;
            item.graffitiItem.graffitiProgramContent.stayTime = this.mStayTime;
            item.graffitiItem.graffitiProgramContent.mDrawItems = this.mBinding.drawView.getData();
            // The program's combine list is replaced so that it holds just this one graffiti item.
            program.combinePrograms.clear();
            program.combinePrograms.add(item);
            DataCoolleduManager.getInstance().setResultProgram(program);
            finish();
        } else {
            // New program: one graffiti item placed at the origin and sized to the full device
            // grid, carrying the current settings and drawing.
            DeviceManager.CoolleduProgram program2 = new DeviceManager.CoolleduProgram();
            program2.programType = 1;
            program2.combinePrograms = new ArrayList<>();
            DeviceManager.CoolleduGraffitiCombineProgram item2 = new DeviceManager.CoolleduGraffitiCombineProgram();
            item2.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
            item2.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
            item2.graffitiItem.graffitiProgramContent.startRow = 0;
            item2.graffitiItem.graffitiProgramContent.startColumn = 0;
            item2.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
            item2.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
            item2.graffitiItem.graffitiProgramContent.mode = this.mModeIndex;
            // Adds the same 240 offset that onCreate subtracts when loading.
            item2.graffitiItem.graffitiProgramContent.speed = this.mShowSpeed + 240;
            item2.graffitiItem.graffitiProgramContent.stayTime = this.mStayTime;
            item2.graffitiItem.graffitiProgramContent.mDrawItems = this.mBinding.drawView.getData();
            program2.combinePrograms.add(item2);
            DataCoolleduManager.getInstance().setResultProgram(program2);
            finish();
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
    public void onClick(View v) {
        // The preview, the edit button and the placeholder text all open DrawCoolleduActivity with
        // the same index and grid size.
        switch (v.getId()) {
            case R.id.draw_view:
                DrawCoolleduActivity.start(this, this.mIndex, this.mColumn, this.mRow);
                return;
            case R.id.edit_ibt:
                DrawCoolleduActivity.start(this, this.mIndex, this.mColumn, this.mRow);
                return;
            case R.id.exit_btn:
                onBackPressed();
                return;
            case R.id.import_ibt:
                chooseImage(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                return;
            case R.id.mode_layout:
                CoolleduModeChooseDialog.showDialog(this, this.mModeIndex, this);
                return;
            case R.id.save_btn:
                save();
                return;
            case R.id.send_btn:
                // Checks run in order (connection, then content) before the progress dialog
                // appears. The program is built the same way as a new save, but it is wrapped in a
                // one-element list and posted as an event rather than stored.
                if (!DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    return;
                } else if (this.mBinding.drawView.isEmpty()) {
                    NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    return;
                } else {
                    showProgressDialog(null, null, false, false);
                    List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                    DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                    program.programType = 1;
                    program.combinePrograms = new ArrayList<>();
                    DeviceManager.CoolleduGraffitiCombineProgram item = new DeviceManager.CoolleduGraffitiCombineProgram();
                    item.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                    item.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                    item.graffitiItem.graffitiProgramContent.startRow = 0;
                    item.graffitiItem.graffitiProgramContent.startColumn = 0;
                    item.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                    item.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                    item.graffitiItem.graffitiProgramContent.mode = this.mModeIndex;
                    item.graffitiItem.graffitiProgramContent.speed = this.mShowSpeed + 240;
                    item.graffitiItem.graffitiProgramContent.stayTime = this.mStayTime;
                    item.graffitiItem.graffitiProgramContent.mDrawItems = this.mBinding.drawView.getData();
                    program.combinePrograms.add(item);
                    programs.add(program);
                    EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                    return;
                }
            case R.id.share_btn:
                if (this.mBinding.drawView.isEmpty()) {
                    NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    return;
                } else if (CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true)) {
                    NoticeDialog.showDialog(this, R.string.share_function_title, R.string.click_to_share_desc, new NoticeDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmClick(NoticeDialog dialog) {
                            CoolLED.getInstance().savePreference(GraffitiCoolleduActivity.IS_FIRST_DIALOG_DESC_SHOW, false);
                            // The listener is anonymous, so the current drawing and settings are
                            // read through the outer activity at the moment confirm is pressed.
                            SharedAnimationManager.getInstance().shareGraffiti(GraffitiCoolleduActivity.this.mBinding.drawView.getData(), GraffitiCoolleduActivity.this.mModeIndex, GraffitiCoolleduActivity.this.mShowSpeed + 240, GraffitiCoolleduActivity.this.mStayTime);
                        }
                    });
                    return;
                } else {
                    SharedAnimationManager.getInstance().shareGraffiti(this.mBinding.drawView.getData(), this.mModeIndex, this.mShowSpeed + 240, this.mStayTime);
                    return;
                }
            case R.id.tv:
                DrawCoolleduActivity.start(this, this.mIndex, this.mColumn, this.mRow);
                return;
            default:
                return;
        }
    }

    @Override
    public void onModeChoose(int index) {
        this.mModeIndex = index;
        this.mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, this.mModeIndex - 1);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.show_speed_seek_bar:
                this.mShowSpeed = progress;
                this.mBinding.showSpeedTv.setText(": " + (this.mShowSpeed + 1));
                return;
            case R.id.stay_time_seek_bar:
                this.mStayTime = progress;
                this.mBinding.stayTimeTv.setText(": " + this.mStayTime + "s");
                return;
            default:
                return;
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
        sending(CoolLED.getInstance().getString(R.string.progress_program, Integer.valueOf(event.programNumber)), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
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
        // Whatever the code, the progress dialog closes 1500 ms later, so the success or failure
        // state stays on screen briefly.
        this.mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                GraffitiCoolleduActivity.this.dismissProgressDialog();
            }
        }, 1500);
    }
}
