/*
 * Screen for editing one drawn (graffiti) program's display settings: it receives the grid column
 * and row counts and a template type through its Intent, and preloads mode, speed and stay time
 * from the program held by the ChoosePatternDataManager singleton. The drawing itself lives in the
 * Data1696PlusManager singleton, which this screen seeds on create, reads again in every onResume
 * to refresh the preview, and clears in onDestroy. Save writes the settings and drawing into
 * ChoosePatternDataManager, either into the existing program or a new one. Send instead wraps them
 * in a ProgramDataEvent on the EventAgent bus and then follows the progress and response events
 * until the progress dialog is dismissed.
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
import com.dorvevo.led1248.databinding.GraffitiEdit16XActivityBinding;
import com.dorvevo.led1248.light.coolledm.ModeChooseDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GraffitiEdit16XActivity extends BaseActivity implements View.OnClickListener,
        ModeChooseDialog.ModeChooseListener, SeekBar.OnSeekBarChangeListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    private static final String TAB = "GraffitiEdit16XActivity";

    /**
     * Extra keys carry the TAB prefix so they are specific to this screen; start and onCreate must
     * use the same three keys.
     */
    private static final String COLUMN = TAB + "_COLUMN";
    private static final String ROW = TAB + "_ROW";
    private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";

    GraffitiEdit16XActivityBinding mBinding;

    /**
     * Grid size of the drawing; each field stays 0 when its extra was not passed, because onCreate
     * reads it only behind a hasExtra check.
     */
    int mColumn;
    int mRow;

    /**
     * Only TYPE_THREE and TYPE_FOUR select a display region in save and send; any other value
     * leaves the region fields unset.
     */
    int mTemplateType;

    /**
     * One-based mode number; the label lookup subtracts 1, so mode 1 shows the first entry of
     * mode_32_string.
     */
    int mModeIndex = 1;
    /**
     * Holds the seek bar progress, not the device value: the stored speed is this plus 0xF0, so 15
     * becomes 0xFF (255), and the label shows 15 + 1 = 16.
     */
    int mShowSpeed = 15;
    /**
     * Stay time in seconds, shown with an "s" suffix and stored unchanged.
     */
    int mStayTime = 3;

    /**
     * Packs the grid size and template type under this screen's extra keys; onCreate reads them
     * back.
     */
    public static void start(Activity activity, int column, int row, int templateType) {
        Intent intent = new Intent(activity, GraffitiEdit16XActivity.class);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = GraffitiEdit16XActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Registration is needed for the @Subscribe handlers below to receive send progress and
        // responses; onDestroy unregisters.
        EventAgent.register(this);

        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }

        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }

        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }

        // When a program is already selected, its settings replace the defaults; subtracting 0xF0
        // undoes the speed encoding, e.g. a stored 0xF5 (245) gives progress 5.
        if (ChoosePatternDataManager.getInstance().getGraffitiCombineProgram() != null) {
            mModeIndex = ChoosePatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.mode;
            mShowSpeed = ChoosePatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.speed - 0xF0;
            mStayTime = ChoosePatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.stayTime;
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and each time the drawing screen returns, so the preview always
        // reflects the current contents of Data1696PlusManager.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clearing the shared drawing keeps it from carrying over into the next editor that opens.
        Data1696PlusManager.getInstance().clear();
    }

    private void initView() {
        // A non-negative index means an existing program is being edited, which picks the edit
        // title; otherwise the add title is shown.
        if (ChoosePatternDataManager.getInstance().getIndex() >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_draw);
        } else {
            mBinding.titleTv.setTextById(R.string.add_draw);
        }

        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.modeLayout.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
        // The draw view is only a preview here; taps open the drawing screen through onClick
        // instead of drawing in place.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);

        // A mode of 0 or less would give a negative array index, so the label is left unset in
        // that case.
        if (mModeIndex > 0) {
            mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
        }
        // Progress is set before the listeners are attached, so onProgressChanged does not run for
        // these initial values and both labels are written by hand below.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);

        mBinding.stayTimeSeekBar.setProgress(mStayTime);

        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
        mBinding.stayTimeTv.setText(": " + mStayTime + "s");

        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);

        // Copying the existing drawing into Data1696PlusManager lets onResume show it and lets
        // save and send reuse it when the user does not redraw.
        if (ChoosePatternDataManager.getInstance().getDrawItems() != null) {
            mBinding.drawView.setData(ChoosePatternDataManager.getInstance().getDrawItems());
            Data1696PlusManager.getInstance().setDrawItems(ChoosePatternDataManager.getInstance().getDrawItems());
            mBinding.tv.setVisibility(View.GONE);
        }
    }

    private void updateView() {
        // Without a drawing, the preview is hidden and the tap-to-draw text view is shown instead.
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
        // A non-empty drawing triggers a confirm dialog: confirm runs save through onConfirmClick,
        // and cancel closes without saving through onCancelClick.
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else finish();
    }

    private void save() {
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        } else {
            // Edit path: the selected program object is updated in place and set back on the
            // manager.
            if (ChoosePatternDataManager.getInstance().mIndex >= 0) {
                // 编辑
                DeviceManager.GraffitiCombineProgram graffitiCombineProgram = ChoosePatternDataManager.getInstance().getGraffitiCombineProgram();
                // TYPE_THREE places a square mRow by mRow region at column 0; TYPE_FOUR places it
                // at column 80, e.g. with mRow 16 the region covers columns 80 to 95.
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 0xF0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 80;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 0xF0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                }
            } else {
                // 添加
                DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 0xF0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 80;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 0xF0;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                    graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
                    ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
                }
            }

            // Finishes after any non-empty save, including when the template type matched neither
            // branch.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit, so leaving with unsaved drawing always asks first.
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
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.draw_view:
            case R.id.tv:
                // The preview and the placeholder text both open the drawing screen with this grid
                // size; on return, onResume rereads Data1696PlusManager.
                Draw1696PlusActivity.start(this, -1, mColumn, mRow);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.mode_layout:
                ModeChooseDialog.showDialog(this, mModeIndex, this);
                break;
            case R.id.send_btn:
                // Nothing is built or posted unless a device is connected; otherwise only a toast
                // is shown.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        // This dialog stays up until a ResponseEvent schedules its dismissal.
                        showProgressDialog(null, null, false, false);
                        // The single graffiti program is wrapped in one Program inside a
                        // one-element list, which is the shape ProgramDataEvent takes.
                        List<DeviceManager.Program> programs = new ArrayList<>();
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
                        graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();
                        if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                        } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 80;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = mRow;
                            graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = mRow;
                        }
                        // Mode, encoded speed, stay time and the drawing are set for every
                        // template type; only the region depends on the template.
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 0xF0;
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
                        graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
                        program.combinePrograms.add(graffitiCombineProgram);
                        programs.add(program);
                        EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
        }
    }

    @Override
    public void onModeChoose(int mode) {
        // The chosen mode is kept for later save or send, and the label again uses the one-based
        // to zero-based offset.
        mModeIndex = mode;
        mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {// SeekBar 数值变换
        // Each bar updates only its own field and label; the speed label adds 1, so progress 0
        // reads as 1.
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
        // Shows send progress using the program number reported in the event.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Timeout and disconnection both count as failure, with disconnection also showing a
        // toast; success and a connected-but-closed device have their own handling.
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) sendFailed();
        else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) sendSuccess();
        else if (event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED)
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        // Dismissal is delayed by 1500 ms after every response, including values matched by no
        // branch above, so the final progress state stays visible briefly.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
