/*
 * Edits one graffiti program for a CoolLED UD panel, using the DataCoolledudManager singleton as
 * state shared with the screens it opens. onCreate loads mode, speed and stay time from the
 * manager's existing graffiti program, if there is one. onResume puts the manager's draw items
 * into a preview that ignores touches, and tapping the preview opens DrawCoolledudActivity. Saving
 * writes a result program back into the manager and finishes, sending posts a new program on the
 * event bus, and the subscribed onEvent handlers then update and close the progress dialog.
 * onDestroy unregisters from the bus and clears the manager.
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
import com.dorvevo.led1248.databinding.GraffitiCoolledudActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GraffitiCoolledudActivity extends BaseActivity implements View.OnClickListener,
        CoolledudModeChooseDialog.ModeChooseListener, SeekBar.OnSeekBarChangeListener,
        NoticeDialog.OnConfirmListener,
        NoticeDialog.OnCancelListener {

    private static final String TAB = "GraffitiCoolledudActivity";
    /**
     * Intent extra keys built from TAB; start() writes them and onCreate reads them back.
     */
    private static final String INDEX = TAB + "_INDEX";
    private static final String COLUMN = TAB + "_COLUMN";
    private static final String ROW = TAB + "_ROW";
    /**
     * Preference flag for sharing: while it reads true, a tap on share first shows an explanation
     * dialog, and confirming that dialog stores false so later taps share at once.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "CoolLEDUD_IS_FIRST_DIALOG_DESC_SHOW";
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "CoolLEDUD_IS_FIRST_SHARE_DIALOG_TIP_SHOW";


    GraffitiCoolledudActivityBinding mBinding;

    /**
     * Mode numbers start at 1: the label uses array entry mModeIndex - 1, so mode 1 shows entry 0.
     * initView sets no label while the value is 0 or less.
     */
    int mModeIndex = 1;
    /**
     * Raw seek bar position. Programs store it plus 240 and the label shows it plus 1, so the
     * default 15 is stored as 255 and shown as ": 16".
     */
    int mShowSpeed = 15;
    /**
     * Stay time in seconds, copied from the seek bar and stored unchanged.
     */
    int mStayTime = 3;

    /**
     * Panel size from the intent, 0 if the extra is absent. It sizes the preview and is passed to
     * DrawCoolledudActivity. Saved and sent programs use DeviceManager.DEVICE_COLUMN and
     * DEVICE_ROW instead.
     */
    int mColumn;
    int mRow;

    /**
     * Index from the intent (0 if absent); this class only forwards it to DrawCoolledudActivity.
     */
    int mIndex;

    /**
     * Launches this screen with the program index and panel size as extras, which onCreate reads.
     */
    public static void start(Activity context, int index, int column, int row) {
        Intent intent = new Intent(context, GraffitiCoolledudActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = GraffitiCoolledudActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers get send
        // progress and device responses only while this screen exists.
        EventAgent.register(this);
        // Each field is read only when its extra is present. The fallback of 96 or -1 applies only
        // if the extra holds a value that is not an int.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }
        // Values from an existing program replace the defaults. Speed is shifted back, so a stored
        // 255 becomes position 15; with no program, mode 1, position 15 and 3 s stay.
        if (DataCoolledudManager.getInstance().getGraffitiCombineProgram() != null) {
            mModeIndex = DataCoolledudManager.getInstance().getGraffitiCombineProgram().graffitiItem
                    .graffitiProgramContent.mode;
            // stored speed is offset by 240
            mShowSpeed = DataCoolledudManager.getInstance().getGraffitiCombineProgram().graffitiItem
                    .graffitiProgramContent.speed - 240;
            mStayTime = DataCoolledudManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.stayTime;
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after every return to this screen, so draw items left in the
        // manager by a screen opened from here show up in the preview.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        DataCoolledudManager.getInstance().clear();
    }

    private void initView() {
        // The manager's index decides the title, as it decides the save in save().
        if (DataCoolledudManager.getInstance().mIndex >= 0)
            mBinding.titleTv.setTextById(R.string.edit_draw);
        else
            mBinding.titleTv.setTextById(R.string.add_draw);
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.modeLayout.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        // The preview takes no touch drawing; a tap arrives in onClick as a click and opens the
        // drawing editor instead.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.importIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.shareBtn.setOnClickListener(this);
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        // Progress is set before the listeners are attached, so these calls never reach
        // onProgressChanged; the two labels below are filled by hand in the same format that
        // handler uses.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);
        mBinding.drawView.setColumnRow(mColumn, mRow);
    }

    private void updateView() {
        // A pending chosen-image list wins over the current draw items. Its first entry is copied
        // into a new list that replaces them, and the pending list is set to null so the import is
        // applied only once.
        if (DataCoolledudManager.getInstance().getChooseImageListDrawItems() != null
                && DataCoolledudManager.getInstance().getChooseImageListDrawItems().size() > 0) {
            List<DrawView.DrawItem> data = new ArrayList<>();
            data.addAll(DataCoolledudManager.getInstance().getChooseImageListDrawItems().get(0));
            DataCoolledudManager.getInstance().setDrawItems(data);
            DataCoolledudManager.getInstance().setChooseImageListDrawItems(null);
        }
        // With no draw items the preview is hidden and the tv placeholder is shown instead;
        // tapping either one opens the editor.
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
        // An empty drawing closes at once. Otherwise the dialog's confirm button runs save()
        // through onConfirmClick, and cancel finishes without saving through onCancelClick.
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
            return;
        }
        finish();
    }

    private void save() {
        // Nothing to save: show a notice and keep the screen open.
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            return;
        }
        // This branch is chosen by the manager's own mIndex, not this activity's mIndex from the
        // intent.
        if (DataCoolledudManager.getInstance().mIndex >= 0) {
            // Reuses the program and the graffiti combine program objects the manager already
            // holds. Their content is updated in place, and that combine program becomes the only
            // entry in the list.
            DeviceManager.CoolleduProgram program = DataCoolledudManager
                    .getInstance().getProgram();
            program.programType = 1;
            DeviceManager
                    .CoolleduGraffitiCombineProgram graffitiCombineProgram = DataCoolledudManager
                    .getInstance().getGraffitiCombineProgram();
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
            program.combinePrograms.clear();
            program.combinePrograms.add(graffitiCombineProgram);
            DataCoolledudManager.getInstance().setResultProgram(program);
            finish();
        } else {
            // A new program whose content covers the whole device panel from row 0, column 0,
            // whatever panel size came in the intent.
            DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
            program.programType = 1;
            program.combinePrograms = new ArrayList<>();
            DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram
                    = new DeviceManager.CoolleduGraffitiCombineProgram();
            graffitiCombineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
            graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
            program.combinePrograms.add(graffitiCombineProgram);
            DataCoolledudManager.getInstance().setResultProgram(program);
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
        // The preview, the placeholder and the edit button all open the drawing editor with this
        // screen's index and size.
        switch (v.getId()) {
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.tv:
            case R.id.edit_ibt:
            case R.id.draw_view:
                DrawCoolledudActivity.start(this, mIndex, mColumn, mRow);
                break;
            case R.id.mode_layout:
                CoolledudModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                //Send
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        showProgressDialog(null, null, false, false);
                        // Built the same way as a new saved program, but wrapped in a one-item
                        // list and posted on the bus instead of being kept in the manager.
                        List<DeviceManager.CoolleduProgram> list = new ArrayList<>();
                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                        program.programType = 1;
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.CoolleduGraffitiCombineProgram coolleduGraffitiCombineProgram
                                = new DeviceManager.CoolleduGraffitiCombineProgram();
                        coolleduGraffitiCombineProgram.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                        coolleduGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
                        program.combinePrograms.add(coolleduGraffitiCombineProgram);
                        list.add(program);
                        // A positive static drive state from DriveContentActivity selects the
                        // event that carries that state along with the list; otherwise the plain
                        // program data event is posted.
                        if (DriveContentActivity.mDriveState > 0) {
                            EventAgent.post(new DeviceManager.SetDriveStateCoolleduProgramDataEvent(list, DriveContentActivity.mDriveState));
                        } else {
                            EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(list));
                        }
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            case R.id.share_btn:
                //Share
                if (!mBinding.drawView.isEmpty()) {
                    // Shares the manager's draw items (the same list updateView gave the preview),
                    // with the speed offset by 240 as in saved programs.
                    if (CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true)) {
                        NoticeDialog.showDialog(this, R.string.share_function_title,
                                R.string.click_to_share_desc, new NoticeDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirmClick(NoticeDialog dialog) {
                                        CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                                        SharedAnimationManager.getInstance()
                                                .shareGraffiti(DataCoolledudManager.getInstance()
                                                        .getDrawItems(), mModeIndex, mShowSpeed + 240, mStayTime);
                                    }
                                });
                    } else {
                        SharedAnimationManager.getInstance().shareGraffiti(DataCoolledudManager.getInstance().getDrawItems(), mModeIndex, mShowSpeed + 240, mStayTime);
                    }
                } else {
                    NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                }
                break;
            case R.id.import_ibt:
                // Passes the device panel size for both pairs of arguments; the picked image is
                // taken in through the manager's chosen-image list on the next updateView.
                chooseImage(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
        }
    }

    @Override
    public void onModeChoose(int modeIndex) {
        // Changes only the field and its label; the new mode reaches a program on the next save,
        // send or share.
        mModeIndex = modeIndex;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Both seek bars share this handler and are told apart by id. Changes from code and from
        // the user are treated the same, since fromUser is ignored.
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
        // Passes the program number (formatted into the progress text) and progressTwo to the
        // inherited sending() method.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Response codes: 1 is a failure, 2 is a failure plus a not-connected toast, 3 is a
        // success, 8 shows a device-connected-but-closed notice, and any other code only closes
        // the dialog.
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
        // Runs for every response code, so the progress dialog closes 1500 ms after any response,
        // including code 8 and unknown codes.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }

}
