/*
 * Lets the user set up one graffiti drawing for a template slot, choose its mode, speed and stay
 * time, and then either store it in ChoosePatternDataManager or send it to the device as a
 * program. start() passes column, row and template type; onCreate reads them and any stored
 * program settings, and initView pushes them into the views and copies any existing drawing into
 * Data32XManager. Tapping the drawing or the prompt opens Draw32XActivity, and each onResume
 * re-reads the drawing from Data32XManager, which is the data that save and send use. Sending
 * posts a ProgramDataEvent, and progress and result come back through the two onEvent methods;
 * onDestroy clears Data32XManager.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.GraffitiEdit32XActivityBinding;
import com.dorvevo.led1248.light.coolledm.ModeChooseDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for clicks, the mode dialog, both seek bars and the notice
 * dialog's confirm and cancel buttons, so every callback below changes this instance's fields
 * directly.
 */
public class GraffitiEdit32XActivity extends BaseActivity implements View.OnClickListener, ModeChooseDialog.ModeChooseListener, SeekBar.OnSeekBarChangeListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener{
    private static final String TAB = "GraffitiEdit32XActivity";

    /**
     * The extra keys are built from TAB, so they are specific to this activity; start() and
     * onCreate must use the same three constants.
     */
    private static final String ROW = TAB + "_ROW";
    private static final String COLUMN = TAB + "_COLUMN";
    private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";

    GraffitiEdit32XActivityBinding mBinding;

    /**
     * Grid size and template type come only from the intent; because of the hasExtra checks in
     * onCreate, a missing extra leaves the field at 0 and the getIntExtra defaults are never used.
     */
    int mRow;
    int mColumn;
    int mTemplateType;

    /**
     * These defaults apply only when ChoosePatternDataManager holds no program. mModeIndex is
     * 1-based, since the label reads mode_32_string at mModeIndex - 1; mShowSpeed is the raw seek
     * bar progress, shown as progress + 1 and stored as progress + 240, so the default 15 shows 16
     * and is stored as 255; mStayTime is seconds.
     */
    int mModeIndex = 1;
    int mShowSpeed = 15;
    int mStayTime = 3;

    /**
     * Takes column before row, the same order that Draw32XActivity.start and drawView.setColumnRow
     * use below.
     */
    public static void start(Activity activity, int column, int row,int templateType) {
        Intent intent = new Intent(activity, GraffitiEdit32XActivity.class);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = GraffitiEdit32XActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registers for the @Subscribe methods at the end of the class; the matching unregister is
        // in onDestroy.
        EventAgent.register(this);

        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN,32*3);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW,32*3);
        }

        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE,-1);
        }

        // A stored program replaces the defaults, and its speed is turned back into seek bar
        // progress: a stored 250 becomes progress 10. No range check is made on the restored
        // values.
        if(ChoosePatternDataManager.getInstance().getGraffitiCombineProgram() != null){
            mModeIndex = ChoosePatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.mode;
            // stored speed is offset by 240 from the seek bar progress
            mShowSpeed = ChoosePatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.speed - 240;
            mStayTime = ChoosePatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.stayTime;
        }

        // initView runs after every field is loaded, because it copies those fields into the
        // views.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first one right after onCreate, so a
        // drawing that was put in Data32XManager while Draw32XActivity was on top shows up here.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clearing the shared drawing holder here means the next editor that reads Data32XManager
        // does not start with this screen's drawing.
        Data32XManager.getInstance().clear();
    }

    private void initView() {
        // A non-negative index picks the edit title; a negative index picks the add title.
        if(ChoosePatternDataManager.getInstance().getIndex() >= 0){
            mBinding.titleTv.setTextById(R.string.edit_draw);
        }else {
            mBinding.titleTv.setTextById(R.string.add_draw);
        }

        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.modeLayout.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        // The drawing is not edited in place; a click on it reaches onClick, which opens
        // Draw32XActivity.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);

        // A mode of 0 or below leaves the label at its layout text; mode 1 shows the first entry
        // of mode_32_string.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }


        // Progress is set before the listeners are attached at the next lines, so these calls do
        // not reach onProgressChanged, and the two labels are written by hand with the same format
        // that onProgressChanged uses.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);
        mBinding.drawView.setColumnRow(mColumn, mRow);

        // The existing drawing is copied into Data32XManager as well as the view, so that
        // updateView, save and send, which all read Data32XManager, still have it when the user
        // never opens the draw screen.
        if(ChoosePatternDataManager.getInstance().getDrawItems() != null){
            mBinding.drawView.setData(ChoosePatternDataManager.getInstance().getDrawItems());
            Data32XManager.getInstance().setDrawItems(ChoosePatternDataManager.getInstance().getDrawItems());
            mBinding.tv.setVisibility(View.GONE);
        }
    }

    private void updateView() {
        // Null draw items mean nothing has been drawn yet: the drawing view is hidden and the tv
        // prompt is shown, and both are click targets that open the draw screen.
        if (Data32XManager.getInstance().getDrawItems() != null) {
            mBinding.drawView.setVisibility(View.VISIBLE);
            mBinding.drawView.setData(Data32XManager.getInstance().getDrawItems());
            mBinding.tv.setVisibility(View.GONE);
        }else {
            mBinding.drawView.setVisibility(View.GONE);
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    private void exit() {
        // A non-empty drawing triggers a confirmation dialog, where confirm runs save() through
        // onConfirmClick and cancel closes without saving through onCancelClick; an empty drawing
        // closes at once.
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    private void save() {
        // An empty drawing shows a notice and keeps the screen open, so nothing empty is ever
        // stored.
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        } else {
            // A non-negative index means an existing entry is being edited, so the program held by
            // ChoosePatternDataManager is changed in place and set back; otherwise a new program
            // is built in the else branch.
            if(ChoosePatternDataManager.getInstance().mIndex >= 0){

                DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram = ChoosePatternDataManager.getInstance().getGraffitiCombineProgram();

                // Placement depends on the template: THREE and FIVE start at column 0, FOUR and
                // SIX start at DEVICE_COLUMN - 32, that is 32 columns in from the device's right
                // edge. Width and height are both mRow, so the area is square. Any other template
                // type changes nothing here, but finish() still runs.
                if(mTemplateType == Template32128Activity.TemplateItem.TYPE_THREE){
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    // Converts seek bar progress back to the stored speed; progress 0 is stored as
                    // 240.
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    // The program refers to the draw items held in Data32XManager, the same items
                    // shown in drawView.
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mGraffitiCombineProgram);
                }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_FOUR){
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN -32;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mGraffitiCombineProgram);
                }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_FIVE){
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mGraffitiCombineProgram);
                }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_SIX){
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN -32;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mGraffitiCombineProgram);
                }
            }else {
                // A new program needs its nested item and content objects created before their
                // fields can be set.
                DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                mGraffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                mGraffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();

                if(mTemplateType == Template32128Activity.TemplateItem.TYPE_THREE){
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mGraffitiCombineProgram);
                }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_FOUR){
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN -32;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mGraffitiCombineProgram);
                }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_FIVE){
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mGraffitiCombineProgram);
                }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_SIX){
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN -32;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mGraffitiCombineProgram);
                }
            }
            // Reached after either branch, even when the template type matched none of the four
            // cases.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit(), so a non-empty drawing is never dropped without asking.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_btn:
                // Uses the same path as the back key, so the exit button also asks before dropping
                // a drawing.
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.mode_layout:
                // The dialog starts on the current mode and reports the choice through
                // onModeChoose.
                ModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            case R.id.draw_view:
            case R.id.tv:
                // Both the drawing and the empty prompt open the draw screen with -1 as the first
                // argument and the grid size in column, row order.
                Draw32XActivity.start(this, -1, mColumn, mRow);
                break;
            case R.id.send_btn:
                // Sending needs a connected device and a non-empty drawing; otherwise a toast or a
                // notice is shown and nothing is posted.
                if(DeviceManager.getInstance().isDeviceConnectedSuccess()){
                    if(!mBinding.drawView.isEmpty()){
                        // The progress dialog shown here is updated by the Progress32Event handler
                        // and closed 1.5 s after any ResponseEvent.
                        showProgressDialog(null, null, false, false);

                        // The payload is a list holding one Program, which holds one combine
                        // program built from the current settings.
                        List<DeviceManager.Program> programs = new ArrayList<>();
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();

                        DeviceManager.GraffitiCombineProgram mGraffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                        mGraffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                        mGraffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();

                        // Same placement rules as save(), but mode, speed, stay time and drawing
                        // are set after the branches for every template type, so an unknown type
                        // is still sent, with placement left at whatever a new
                        // GraffitiProgramContent holds.
                        if(mTemplateType == Template32128Activity.TemplateItem.TYPE_THREE){
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                        }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_FOUR){
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN -32;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                        }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_FIVE){
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                        }else if(mTemplateType == Template32128Activity.TemplateItem.TYPE_SIX){
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow =  0;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN -32;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                            mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                        }

                        mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                        mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                        mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                        mGraffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data32XManager.getInstance().getDrawItems();
                        program.combinePrograms.add(mGraffitiCombineProgram);

                        programs.add(program);
                        // The program list goes out on the event bus; sending progress and the
                        // result come back through the onEvent methods below.
                        EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                    }else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                }else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    @Override
    public void onModeChoose(int mode) {
        // Unlike initView, no check for mode > 0 is made here, so a mode of 0 from the dialog
        // would read mode_32_string at index -1.
        mModeIndex = mode;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so any progress change updates the fields and labels, wherever it
        // came from.
        switch (seekBar.getId()) {
            case R.id.show_speed_seek_bar:
                mShowSpeed = progress;
                // The label shows progress + 1: progress 0 reads ": 1".
                mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
                break;
            case R.id.stay_time_seek_bar:
                mStayTime = progress;
                mBinding.stayTimeTv.setText(": " + mStayTime + "s");
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

    /**
     * Runs on the main thread so the progress dialog can be updated; it passes a message formatted
     * with event.programNumber, together with event.progressTwo, to sending().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Time-out and not-connected both count as a failed send, not-connected also shows a
        // toast, and a closed device only shows a dialog; any other status code takes no action of
        // its own.
        int status = event.response;
        if (status == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            sendFailed();
        } else if (status == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (status == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            sendSuccess();
        } else if (status == DeviceManager.ResponseEvent.DEVICE_CLOSED) {
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // For every status the progress dialog is dismissed 1500 ms later, posted on the root
        // view, so the outcome stays visible briefly.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500L);
    }
}
