/*
 * Edits one 16 by 16 graffiti program for a 1696-plus panel: it takes column, row and template
 * type from the launching intent, seeds mode, speed and stay time from the combine program held by
 * Data1696PlusManager, and previews the draw items that manager holds. Tapping the preview or
 * placeholder launches Draw1696PlusActivity, and onResume re-reads the manager so the preview
 * reflects whatever was drawn there. Saving writes the settings and drawing back into the manager,
 * while sending builds a separate program and posts a ProgramDataEvent. Progress and response
 * events from the bus then drive the progress dialog, so registration in onCreate must stay paired
 * with unregistration in onDestroy.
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
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GraffitiEdit1696PlusActivity extends BaseActivity implements View.OnClickListener, ModeChooseDialog.ModeChooseListener, SeekBar.OnSeekBarChangeListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
	/**
	 * Prefix for the intent extra keys below, so that each key carries this class's simple name.
	 */
	private static final String TAB = GraffitiEdit1696PlusActivity.class.getSimpleName();

	Graffiti1696PlusActivityBinding mBinding;
	int mColumn, mRow, mTemplateType;
	/**
	 * Defaults used when the manager holds no program; mShowSpeed is the seek bar value, while the
	 * stored speed is 240 higher, so 15 is saved as 255 and its label reads 16.
	 */
	int mModeIndex = 2, mShowSpeed = 15, mStayTime = 3;

	private static final String COLUMN = TAB + "_COLUMN";
	private static final String ROW = TAB + "_ROW";
	private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";

	/**
	 * Carries the panel size and template type in extras; onCreate reads them only when present,
	 * so a missing extra leaves its field at 0.
	 */
	public static void start(Activity activity, int column, int row, int templateType) {
		Intent intent = new Intent(activity, GraffitiEdit1696PlusActivity.class);
		intent.putExtra(COLUMN, column);
		intent.putExtra(ROW, row);
		intent.putExtra(TEMPLATE_TYPE, templateType);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = Graffiti1696PlusActivityBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());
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
		// Reverses the offset applied on save, so a stored speed of 250 gives a seek bar value of
		// 10 and the label ": 11".
		if (Data1696PlusManager.getInstance().getGraffitiCombineProgram() != null) {
			mModeIndex = Data1696PlusManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.mode;
			mShowSpeed = Data1696PlusManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.speed - 240;
			mStayTime = Data1696PlusManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.stayTime;
		}


        // Runs after the fields are seeded so the seek bars and labels show the restored values,
        // not the defaults.
        initView();
	}



    @Override
    protected void onResume() {
        super.onResume();
		// Done on every resume, not only once in onCreate, so coming back from the drawing screen
		// shows the new drawing.
		updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
		EventAgent.unregister(this);
    }

	private void initView() {
		mBinding.exitBtn.setOnClickListener(this);
		mBinding.saveBtn.setOnClickListener(this);
		mBinding.modeLayout.setOnClickListener(this);
		mBinding.drawView.setOnClickListener(this);
		// Drawing is not done here; a click on the preview is routed to onClick, which opens the
		// drawing screen.
		mBinding.drawView.disAbleTouch();
		mBinding.tv.setOnClickListener(this);

		mBinding.sendBtn.setOnClickListener(this);

		// The mode label array is indexed from zero while modes start at 1, so mode 2 shows
		// element 1; mode 0 leaves the label unchanged.
		if (mModeIndex > 0) {
			mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
		}

		mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
		mBinding.stayTimeSeekBar.setProgress(mStayTime);
		// The label shows the seek bar value plus one, so progress 0 reads ": 1".
		mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
		mBinding.stayTimeTv.setText(": " + mStayTime + "s");
		mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
		mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);

		// The preview is sized from the intent values, which are 0 when those extras were not
		// supplied.
		mBinding.drawView.setColumnRow(mColumn, mRow);
	}

	private void updateView() {
		// With no draw items, the preview is hidden and the placeholder text view, which also
		// opens the drawing screen, is shown.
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
		// A non-empty drawing prompts first; since this activity is both dialog listeners, confirm
		// saves and cancel discards.
		if (!mBinding.drawView.isEmpty()) {
			NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
		} else {
			finish();
		}
	}

	private void save() {
		// An empty drawing is refused with a notice, and the screen stays open.
		if (mBinding.drawView.isEmpty()) {
			NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
			return;
		}

		// A non-negative mIndex updates the manager's current program object in place and sets it
		// back; otherwise a new program is built with the same field values.
		if (Data1696PlusManager.getInstance().mIndex >= 0) {
			DeviceManager.GraffitiCombineProgram graffitiCombineProgram = Data1696PlusManager.getInstance().getGraffitiCombineProgram();
			// TYPE_THREE places the 16 by 16 window at column 0 and TYPE_FOUR at column 80,
			// spanning columns 80 to 95; any other type leaves startRow and startColumn as they
			// already were.
			if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
			    graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
			} else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 80;
			}
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 16;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 16;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
			// Stored with the 240 offset that onCreate subtracts when reading it back.
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 240 + mShowSpeed;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
			Data1696PlusManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
		} else {
			DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
			graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
			graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();

			if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
			} else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 80;
			}
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 16;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 16;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 240 + mShowSpeed;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
			graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();
			Data1696PlusManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
		}
		// Reached from both branches, so a successful save always closes the screen.
		finish();
	}

	/**
	 * 监听返回按钮
	 */
	@Override
	public void onBackPressed() {
		// Back and the exit button share the unsaved-drawing check in exit().
		exit();
	}

	/**
	 * 监听退出图文编辑取消按钮
	 */
	@Override
	public void onCancelClick(NoticeDialog dialog) {
		// Cancel on the exit prompt closes without storing anything in the manager.
		finish();
	}

	/**
	 * 监听退出图文编辑确认按钮
	 */
	@Override
	public void onConfirmClick(NoticeDialog dialog) {
		// Confirm on the exit prompt stores the program and closes through save().
		save();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv:
				// The drawing screen is always opened at a fixed 16 by 16, matching the showWidth
				// and showHeight written on save and send.
				Draw1696PlusActivity.start(this, -1, 16, 16);
				break;
			case R.id.exit_btn:
				onBackPressed();
				break;
			case R.id.save_btn:
				save();
				break;
			case R.id.mode_layout:
				ModeChooseDialog.showDialog(this, mModeIndex, this);
				break;
			case R.id.draw_view:
				Draw1696PlusActivity.start(this, -1, 16, 16);
				break;
			case R.id.send_btn:
				// Sending needs a connected device and a non-empty drawing; the program it builds
				// is posted but never stored in the manager, so sending does not count as saving.
				if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
					if (!mBinding.drawView.isEmpty()) {
						// This dialog stays up until a ResponseEvent arrives and schedules its
						// dismissal.
						showProgressDialog(null, null, false, false);
						List<DeviceManager.Program> programs = new ArrayList<>();
						DeviceManager.Program program = new DeviceManager.Program();
						program.combinePrograms = new ArrayList<>();
						DeviceManager.GraffitiCombineProgram graffitiCombineProgram = new DeviceManager.GraffitiCombineProgram();
						graffitiCombineProgram.graffitiItem = new DeviceManager.GraffitiItem();
						graffitiCombineProgram.graffitiItem.graffitiProgramContent = new DeviceManager.GraffitiProgramContent();

						if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
							graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
							graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
						} else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
							graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
							graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 80;
						}
						graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 16;
						graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 16;
						graffitiCombineProgram.graffitiItem.graffitiProgramContent.mode = mModeIndex;
						graffitiCombineProgram.graffitiItem.graffitiProgramContent.speed = 240 + mShowSpeed;
						graffitiCombineProgram.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
						graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems = Data1696PlusManager.getInstance().getDrawItems();

						program.combinePrograms.add(graffitiCombineProgram);
						programs.add(program);
						// The list holds exactly one program with one combine program; whatever
						// handles ProgramDataEvent reports back through the Progress32Event and
						// ResponseEvent handlers below.
						EventAgent.post(new DeviceManager.ProgramDataEvent(programs));
					} else {
						NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
					}
				} else {
					CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 监听普通模式选择结果
	 */
	@Override
	public void onModeChoose(int mode) {
		mModeIndex = mode;
		// Uses the same minus-one index as initView, so a chosen mode of 3 displays array element
		// 2.
		mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
	}

	/**
	 * 监听显示速度、停留时间变化
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Both seek bars share this listener and are told apart by id; the new values only reach
		// the device or manager on a later save or send.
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
		// Formats the program number into the progress text and passes the second progress value
		// on to sending().
		sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeviceManager.ResponseEvent event) {
		// Timeout and disconnection both count as a failed send; a closed device only shows a
		// notice and calls neither sendFailed nor sendSuccess.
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
		// Every response, including ones matched by no branch above, dismisses the progress dialog
		// 1500 ms later.
		mBinding.getRoot().postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissProgressDialog();
			}
		}, 1500);
	}
}
