/*
 * Hosts the screen for adding or editing one graffiti program on the 1696 Plus device: a read-only
 * drawing preview plus mode, speed and stay-time controls. The drawing itself is edited in
 * Draw1696PlusActivity and passed back through the Data1696PlusManager singleton, which onResume
 * reads and onDestroy clears. Save packs the drawing and settings into a DeviceManager.Program and
 * leaves it in the manager with setResultProgram. Send builds the same structure, posts it on the
 * event bus and reacts to the device's progress and response events. Speed is kept here as
 * seek-bar progress and stored with a +240 offset.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.Graffiti1696PlusActivityBinding;
import com.dorvevo.led1248.light.coolledm.ModeChooseDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Graffiti1696PlusActivity extends BaseActivity implements View.OnClickListener
        , ModeChooseDialog.ModeChooseListener
        , SeekBar.OnSeekBarChangeListener
        , NoticeDialog.OnConfirmListener
        , NoticeDialog.OnCancelListener {
    private static final String TAB = "Graffiti1696PlusActivity";
    /**
     * Intent extra keys, written by start and read back in onCreate.
     */
    private static final String INDEX = "Graffiti1696PlusActivity_TEXT_INDEX";
    private static final String COLUMN = "Graffiti1696PlusActivity_COLUMN";
    private static final String ROW = "Graffiti1696PlusActivity_ROW";


    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "CoolLEDM_IS_FIRST_SHARE_DIALOG_TIP_SHOW";
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "CoolLEDM_IS_FIRST_DIALOG_DESC_SHOW";

    /**
     * Callers should start the screen through this method, which always supplies all three extras
     * that onCreate reads.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent intent = new Intent(activity, Graffiti1696PlusActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }


    /**
     * View binding inflated in onCreate; every view access in this class goes through it.
     */
    Graffiti1696PlusActivityBinding mBinding;


    /**
     * Program index, panel column count and row count from the launching intent; column and row
     * size the preview and are forwarded unchanged to Draw1696PlusActivity.
     */
    int mIndex, mColumn, mRow;

    /**
     * show mode.
     */
    int mModeIndex = 1;
    /**
     * show speed.
     */
    int mShowSpeed = 15;

    /**
     * stay time.
     */
    int mStayTime = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = Graffiti1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Registers for the bus events handled by the two onEvent methods; onDestroy unregisters.
        EventAgent.register(this);


        // The 96 and -1 defaults apply only if an extra is present but holds no int; a field whose
        // extra is absent keeps its Java default of 0.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }

        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }

        // When the manager already holds a graffiti program, its settings replace the field
        // defaults. The stored speed carries a +240 offset, so a stored 255 becomes seek-bar
        // progress 15.
        if (Data1696PlusManager.getInstance().getGraffitiCombineProgram() != null) {
            mModeIndex = Data1696PlusManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.mode;
            mShowSpeed = Data1696PlusManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.speed - 240;
            mStayTime = Data1696PlusManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.stayTime;
        }

        // initView runs after the fields are seeded so the controls start at the loaded values.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so that returning from Draw1696PlusActivity shows the drawing it
        // left in the manager.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clears the shared manager so the next opening of this screen does not pick up this
        // session's drawing or program.
        Data1696PlusManager.getInstance().clear();
    }

    private void initView() {
        // An index of 0 or above selects the edit title; a negative index selects the add title.
        if (mIndex >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_draw);
        } else {
            mBinding.titleTv.setTextById(R.string.add_draw);
        }

        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.modeLayout.setOnClickListener(this);

        mBinding.drawView.setOnClickListener(this);
        // Touch handling on the preview is turned off with disAbleTouch; taps still reach onClick,
        // which opens the drawing editor.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);

        mBinding.sendBtn.setOnClickListener(this);
        mBinding.shareBtn.setOnClickListener(this);

        // Mode indices are 1-based while the string array is 0-based, so mode 1 shows array entry
        // 0; a mode of 0 or less leaves the label untouched.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.stayTimeSeekBar.setProgress(mStayTime);
        // The label shows progress plus one, so progress 0 reads ": 1" and the default 15 reads ":
        // 16". Stay time is shown as-is with an "s" suffix.
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");
        // Listeners are attached after setProgress, so the initial values do not pass through
        // onProgressChanged.
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);
    }

    private void updateView() {
        // With no draw items the preview is hidden and the placeholder text shown instead; both
        // views open the editor when clicked.
        if (Data1696PlusManager.getInstance().getDrawItems() != null) {
            mBinding.drawView.setVisibility(View.VISIBLE);
            mBinding.drawView.setData(Data1696PlusManager.getInstance().getDrawItems());
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.setVisibility(View.GONE);
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    private void exit() {
        // A non-empty drawing triggers a dialog whose confirm saves (onConfirmClick) and whose
        // cancel discards and finishes (onCancelClick); an empty drawing just closes.
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    private void save() {
        // An empty drawing shows a notice and stops the save, leaving the screen open.
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this
                    , R.string.please_add_program_content, false, true);
            return;
        }

        // This branch is chosen by the manager's index, not this activity's mIndex. The manager's
        // existing program and graffiti entry are updated in place, and combinePrograms is reduced
        // to that single entry.
        if (Data1696PlusManager.getInstance().mIndex >= 0) {
            DeviceManager.Program program = Data1696PlusManager.getInstance().getProgram();
            program.programType = 1;
            DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Data1696PlusManager.getInstance().getGraffitiCombineProgram();
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
            // Converts seek-bar progress back to the stored form: progress 15 is stored as 255.
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();

            program.combinePrograms.clear();
            program.combinePrograms.add(graffitiCombineProgram);

            Data1696PlusManager.getInstance().setResultProgram(program);
            finish();
        } else {
            // A new program is built fresh: a single graffiti entry placed at row 0, column 0 and
            // sized to the full DEVICE_COLUMN by DEVICE_ROW panel.
            DeviceManager.Program program = new DeviceManager.Program();
            program.programType = 1;
            program.combinePrograms = new ArrayList<>();
            DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
            graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
            graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
            graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
            program.combinePrograms.add(graffitiCombineProgram);

            Data1696PlusManager.getInstance().setResultProgram(program);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The back button and the exit button both go through exit, so either one prompts before
        // dropping a non-empty drawing.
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
        switch (v.getId()) {
            case R.id.draw_view:
            case R.id.tv:
                Draw1696PlusActivity.start(this, mIndex, mColumn, mRow);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.mode_layout:
                ModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.send_btn:
                // Sending needs a connected device and a non-empty drawing; either failure stops
                // before the progress dialog appears.
                if (!DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                    return;
                }
                if (mBinding.drawView.isEmpty()) {
                    NoticeDialog.showDialog(this
                            , R.string.please_add_program_content, false, true);
                    return;
                }
                // The progress dialog stays up until a ResponseEvent arrives; the ResponseEvent
                // handler dismisses it 1500 ms later.
                showProgressDialog(null
                        , null, false, false);
                // Builds the same full-panel program as a new save, wraps it in a one-element list
                // and posts it as a ProgramDataEvent; the outcome returns through the onEvent
                // handlers below.
                List<DeviceManager.Program> programList = new ArrayList<>();
                DeviceManager.Program program = new DeviceManager.Program();
                program.programType = 1;
                program.combinePrograms = new ArrayList<>();
                DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
                program.combinePrograms.add(graffitiCombineProgram);
                programList.add(program);

                EventAgent.post(new DeviceManager.ProgramDataEvent(programList));

                break;
            case R.id.share_btn:
                if (!mBinding.drawView.isEmpty()) {
                    // The preference defaults to true, so the first share shows an explanation
                    // dialog. Confirming it stores false and shares; later shares go straight to
                    // shareGraffiti.
                    boolean isFirstShowDesc = CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true);
                    if (isFirstShowDesc) {
                        NoticeDialog.showDialog(this
                                , R.string.share_function_title
                                , R.string.click_to_share_desc
                                , new NoticeDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirmClick(NoticeDialog dialog) {
                                        CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                                        // Share receives the speed in stored form, with the same
                                        // +240 offset used by save and send.
                                        SharedAnimationManager.getInstance().shareGraffiti(Data1696PlusManager.getInstance().getDrawItems()
                                                , mModeIndex, mShowSpeed + 240, mStayTime);
                                    }
                                });
                        return;
                    }
                    SharedAnimationManager.getInstance().shareGraffiti(Data1696PlusManager.getInstance().getDrawItems()
                            , mModeIndex, mShowSpeed + 240, mStayTime);
                } else {
                    NoticeDialog.showDialog(this
                            , R.string.please_add_program_content, false, true);
                }
                break;
        }
    }


    @Override
    public void onModeChoose(int modeIndex) {
        // Stores the chosen 1-based mode and updates the label from array entry mode - 1.
        mModeIndex = modeIndex;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both seek bars share this listener; the view id selects which field and label to update,
        // using the same label formats as initView.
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
        // Fills the program number from the event into the progress text and passes it to sending
        // together with progressTwo.
        String sending = CoolLED.getInstance().getString(R.string.progress_program, event.programNumber);
        sending(sending, event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Overtime and not-connected both call sendFailed, and not-connected also shows a toast.
        // Success calls sendSuccess. A closed device only shows a notice.
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            sendFailed();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            sendFailed();
            String warningTip = CoolLED.getInstance().string(R.string.device_not_connected);
            CoolLED.toastSafe(warningTip);
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            sendSuccess();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED) {
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }

        // Runs for every response, including ones not matched above, so the progress dialog opened
        // by send is always dismissed after 1500 ms.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }

}
