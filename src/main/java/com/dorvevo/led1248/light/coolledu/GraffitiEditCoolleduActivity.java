/*
 * Screen for composing a square graffiti drawing program for an LED device, then saving it into
 * the shared pattern data or sending it straight to a connected device. The launcher passes grid
 * size and template type as extras, and onCreate seeds mode, speed and stay time from the program
 * already held by ChooseCoolleduPatternDataManager. initView wires the controls and copies any
 * existing drawing into DataCoolleduManager, which acts as the working copy while the screen is
 * open. Each onResume, updateView shows whatever drawing the import or draw screens left in
 * DataCoolleduManager, or shows the placeholder text when there is none. Saving writes position,
 * size, mode, speed, stay time and drawing into a CoolleduGraffitiCombineProgram, while sending
 * posts the same content as an event; the device's progress and response events then drive the
 * progress dialog.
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
import com.dorvevo.led1248.databinding.GraffitiEditCoolleduActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for clicks, the mode dialog, both seek bars and both NoticeDialog
 * buttons, so every callback reads and writes the same mode, speed and stay-time fields.
 */
public class GraffitiEditCoolleduActivity extends BaseActivity implements View.OnClickListener,
CoolleduModeChooseDialog.ModeChooseListener, 
SeekBar.OnSeekBarChangeListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
	/**
	 * Used only as a prefix, so each extra key is this name plus a suffix, for example
	 * "GraffitiEditCoolleduActivity_ROW".
	 */
	private static final String TAB = "GraffitiEditCoolleduActivity";
	private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";
	private static final String ROW = TAB + "_ROW";
	private static final String COLUMN = TAB + "_COLUMN";
	
	GraffitiEditCoolleduActivityBinding mBinding;
	/**
	 * Grid size and template type from the launch intent; any extra that is absent leaves its
	 * field at 0, because the getIntExtra defaults are only reached when hasExtra is true.
	 */
	int mColumn, mRow, mTemplateType;
	/**
	 * One-based mode number; the label array is indexed with mModeIndex - 1.
	 */
	int mModeIndex = 1;
	/**
	 * Raw seek-bar progress, not the device value: stored and sent speed is this plus 240, and the
	 * label shows this plus 1. The default 15 is saved as 255 and labelled ": 16".
	 */
	int mShowSpeed = 15;
	/**
	 * Stay time in seconds, taken directly from the stay-time seek bar.
	 */
	int mStayTime = 3;
	
	public static void start(Activity activity, int column, int row, int templateType) {
		Intent intent = new Intent(activity, GraffitiEditCoolleduActivity.class);
		intent.putExtra(COLUMN, column);
		intent.putExtra(ROW, row);
		intent.putExtra(TEMPLATE_TYPE, templateType);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = GraffitiEditCoolleduActivityBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());
		// Registering here and unregistering in onDestroy keeps the two @Subscribe handlers active
		// for the whole life of the screen, including while a send is in progress.
		EventAgent.register(this);
		
		if (getIntent().hasExtra(COLUMN)) {
			mColumn = getIntent().getIntExtra(COLUMN, 12);
		}
		if (getIntent().hasExtra(ROW)) {
			mRow = getIntent().getIntExtra(ROW, 12);
		}
		if (getIntent().hasExtra(TEMPLATE_TYPE)) {
			mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
		}
		//保存修改后的数据，方便进入编辑画板时直接显示上次保存的
		if (ChooseCoolleduPatternDataManager.getInstance().getGraffitiCombineProgram() != null) {
			mModeIndex = ChooseCoolleduPatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.mode;
			// Undoes the +240 offset applied on save, so a stored speed of 250 places the seek bar
			// at 10.
			mShowSpeed = ChooseCoolleduPatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.speed - 240;
			mStayTime = ChooseCoolleduPatternDataManager.getInstance().getGraffitiCombineProgram().graffitiItem.graffitiProgramContent.stayTime;
		}
		
		// Must run after the fields above are loaded, because initView pushes them into the seek
		// bars and labels.
		initView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so a drawing produced by the import or draw screens
		// appears without any result callback.
		updateView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventAgent.unregister(this);
		// Resets the working draw state this screen filled in initView and updateView, so it does
		// not carry over to the next screen that reads DataCoolleduManager.
		DataCoolleduManager.getInstance().clear();
	}
	
	private void initView() {
		//非新建，从"选择节目"进入
		if (ChooseCoolleduPatternDataManager.getInstance().getIndex() >= 0) {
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
		// The preview on this screen is not drawn on directly; its click handler opens the full
		// draw screen instead.
		mBinding.drawView.disAbleTouch();
		mBinding.tv.setOnClickListener(this);
		mBinding.sendBtn.setOnClickListener(this);
		
		// Skips the label when no mode has been set yet, because an index of 0 would read position
		// -1 of the array.
		if (mModeIndex > 0) {
			mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
		}
		mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
		mBinding.stayTimeSeekBar.setProgress(mStayTime);
		// Labels are one-based for speed: progress 0 shows ": 1".
		mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
		mBinding.stayTimeTv.setText(": " + mStayTime + "s");
		mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
		mBinding.stayTimeSeekBar.setOnSeekBarChangeListener(this);
		
		// Grid size must be set before setData so the existing drawing is laid out on the right
		// number of cells.
		mBinding.drawView.setColumnRow(mColumn, mRow);
		
		//非新建，从"选择节目"进入
		if (ChooseCoolleduPatternDataManager.getInstance().getDrawItems() != null) {
			mBinding.drawView.setData(ChooseCoolleduPatternDataManager.getInstance().getDrawItems());
			// Without this copy, the onResume that follows onCreate would find no working draw
			// items and hide the preview again.
			DataCoolleduManager.getInstance().setDrawItems(
					ChooseCoolleduPatternDataManager.getInstance().getDrawItems());
			mBinding.tv.setVisibility(View.GONE);
		}
	}
	
	private void updateView() {
		// Imported images arrive as a list of drawings; only the first one is taken, and it
		// replaces the current working drawing.
		if (DataCoolleduManager.getInstance().getChooseImageListDrawItems() != null &&
				DataCoolleduManager.getInstance().getChooseImageListDrawItems().size() > 0) {
			//and add to drawView
			List<DrawView.DrawItem> tempList = new ArrayList<>();
			// Copies into a fresh list so the working drawing does not share the imported list
			// object.
			tempList.addAll(DataCoolleduManager.getInstance().getChooseImageListDrawItems().get(0));
			DataCoolleduManager.getInstance().setDrawItems(tempList);
			// Clearing the import list makes it a one-shot hand-off, so a later resume does not
			// re-import and overwrite edits made since.
			DataCoolleduManager.getInstance().setChooseImageListDrawItems(null);
		}
		// Draw items present means a drawing exists: show the preview and hide the placeholder.
		// Otherwise the tappable placeholder text stands in for it.
		if (DataCoolleduManager.getInstance().getDrawItems() != null) {
			mBinding.drawView.setVisibility(View.VISIBLE);
			mBinding.drawView.setData(DataCoolleduManager.getInstance().getDrawItems());
			mBinding.tv.setVisibility(View.GONE);
		} else {
			mBinding.drawView.setVisibility(View.GONE);
			mBinding.tv.setVisibility(View.VISIBLE);
		}
	}
	
	private void exit() {
		// Only asks for confirmation when there is something to lose; the dialog's confirm button
		// leads to save and its cancel button leads to finish.
		if (!mBinding.drawView.isEmpty()) {
			NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
		} else {
			finish();
		}
	}
	
	private void save() {	
		// An empty drawing is never saved; the user gets a notice and stays on the screen.
		if (mBinding.drawView.isEmpty()) {
			NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
		} else {
			// Edit path: updates the program already held by the manager and stores it back. Any
			// template type other than three to six writes nothing, yet the screen still finishes
			// below.
			if (ChooseCoolleduPatternDataManager.getInstance().mIndex >= 0) {		//非新建
				DeviceManager.CoolleduGraffitiCombineProgram program0 = 
						ChooseCoolleduPatternDataManager.getInstance().getGraffitiCombineProgram();
				// Types three and five place a square of side mRow at the left edge, starting at
				// column 0.
				if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
					program0.graffitiItem.graffitiProgramContent.startRow = 0;
					program0.graffitiItem.graffitiProgramContent.startColumn = 0;
					program0.graffitiItem.graffitiProgramContent.showWidth = mRow;
					program0.graffitiItem.graffitiProgramContent.showHeight = mRow;
					program0.graffitiItem.graffitiProgramContent.mode = mModeIndex;
					program0.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
					program0.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
					program0.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
					ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(program0);
				} else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
					program0.graffitiItem.graffitiProgramContent.startRow = 0;
					// Types four and six right-align the square by starting DEVICE_COLUMN -
					// DEVICE_ROW columns in. For example, with 48 columns and 12 rows, the start
					// column is 36.
					program0.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
					program0.graffitiItem.graffitiProgramContent.showWidth = mRow;
					program0.graffitiItem.graffitiProgramContent.showHeight = mRow;
					program0.graffitiItem.graffitiProgramContent.mode = mModeIndex;
					program0.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
					program0.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
					program0.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
					ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(program0);
				} else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
					program0.graffitiItem.graffitiProgramContent.startRow = 0;
					program0.graffitiItem.graffitiProgramContent.startColumn = 0;
					program0.graffitiItem.graffitiProgramContent.showWidth = mRow;
					program0.graffitiItem.graffitiProgramContent.showHeight = mRow;
					program0.graffitiItem.graffitiProgramContent.mode = mModeIndex;
					program0.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
					program0.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
					program0.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
					ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(program0);
				} else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
					program0.graffitiItem.graffitiProgramContent.startRow = 0;
					program0.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
					program0.graffitiItem.graffitiProgramContent.showWidth = mRow;
					program0.graffitiItem.graffitiProgramContent.showHeight = mRow;
					program0.graffitiItem.graffitiProgramContent.mode = mModeIndex;
					program0.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
					program0.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
					program0.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
					ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(program0);
				} 
			} else {		//新建
				// New path: builds the full object chain first, because the template branches
				// write straight into graffitiProgramContent.
				DeviceManager.CoolleduGraffitiCombineProgram program = new DeviceManager.CoolleduGraffitiCombineProgram();
				program.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
				program.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
				if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
					program.graffitiItem.graffitiProgramContent.startRow = 0;
					program.graffitiItem.graffitiProgramContent.startColumn = 0;
					program.graffitiItem.graffitiProgramContent.showWidth = mRow;
					program.graffitiItem.graffitiProgramContent.showHeight = mRow;
					program.graffitiItem.graffitiProgramContent.mode = mModeIndex;
					program.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
					program.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
					program.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
					ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(program);
				} else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
					program.graffitiItem.graffitiProgramContent.startRow = 0;
					program.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
					program.graffitiItem.graffitiProgramContent.showWidth = mRow;
					program.graffitiItem.graffitiProgramContent.showHeight = mRow;
					program.graffitiItem.graffitiProgramContent.mode = mModeIndex;
					program.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
					program.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
					program.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
					ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(program);
				} else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
					program.graffitiItem.graffitiProgramContent.startRow = 0;
					program.graffitiItem.graffitiProgramContent.startColumn = 0;
					program.graffitiItem.graffitiProgramContent.showWidth = mRow;
					program.graffitiItem.graffitiProgramContent.showHeight = mRow;
					program.graffitiItem.graffitiProgramContent.mode = mModeIndex;
					program.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
					program.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
					program.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
					ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(program);
				} else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
					program.graffitiItem.graffitiProgramContent.startRow = 0;
					program.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
					program.graffitiItem.graffitiProgramContent.showWidth = mRow;
					program.graffitiItem.graffitiProgramContent.showHeight = mRow;
					program.graffitiItem.graffitiProgramContent.mode = mModeIndex;
					program.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
					program.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
					program.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
					ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(program);
				} 
			}
			
			// Closes the screen after any non-empty save. The caller sees the result through
			// ChooseCoolleduPatternDataManager, not through an activity result.
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		exit();
	}
	
	@Override
	public void onCancelClick(NoticeDialog dialog) {
		// Cancel in the unsaved-changes dialog discards the drawing and closes the screen.
		finish();
	}
	
	@Override
	public void onConfirmClick(NoticeDialog dialog) {
		// Confirm in the unsaved-changes dialog saves. This cannot hit the empty-drawing notice,
		// because exit only shows the dialog when the drawing is not empty.
		save();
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
			case R.id.import_ibt:
				// The grid size is passed twice; how chooseImage uses the two pairs is decided in
				// the base class.
				chooseImage(mColumn, mRow, mColumn, mRow);
				break;
			case R.id.edit_ibt:
				// The edit button, a tap on the preview and a tap on the placeholder all open the
				// same draw screen with -1 as its first argument.
				DrawCoolleduActivity.start(this, -1, mColumn, mRow);
				break;
			case R.id.mode_layout:
				CoolleduModeChooseDialog.showDialog(this, mModeIndex, this);
				break;
			case R.id.draw_view:
				DrawCoolleduActivity.start(this, -1, mColumn, mRow);
				break;
			case R.id.tv:
				DrawCoolleduActivity.start(this, -1, mColumn, mRow);
				break;
			case R.id.send_btn:
				// Sending needs both a connected device and a non-empty drawing. Each failing
				// check reports to the user without showing a progress dialog.
				if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
					if (!mBinding.drawView.isEmpty()) {
						// The dialog stays up until a ResponseEvent handler dismisses it.
						showProgressDialog(null, null, false, false);
						List<DeviceManager.CoolleduProgram> coolleduProgramList = new ArrayList<>();
						DeviceManager.CoolleduProgram coolleduProgram = new DeviceManager.CoolleduProgram();
						coolleduProgram.combinePrograms = new ArrayList<>();
						DeviceManager.CoolleduGraffitiCombineProgram program = new DeviceManager.CoolleduGraffitiCombineProgram();
						program.graffitiItem = new DeviceManager.CoolleduGraffitiItem();
						program.graffitiItem.graffitiProgramContent = new DeviceManager.CoolleduGraffitiProgramContent();
						// Only types three to six set a position and size here; other types send
						// the position fields as the new content object holds them.
						if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE
								|| mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
							program.graffitiItem.graffitiProgramContent.startRow = 0;
							program.graffitiItem.graffitiProgramContent.startColumn = 0;
							program.graffitiItem.graffitiProgramContent.showWidth = mRow;
							program.graffitiItem.graffitiProgramContent.showHeight = mRow;
						} else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR
								|| mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
							program.graffitiItem.graffitiProgramContent.startRow = 0;
							program.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
							program.graffitiItem.graffitiProgramContent.showWidth = mRow;
							program.graffitiItem.graffitiProgramContent.showHeight = mRow;
						}
						program.graffitiItem.graffitiProgramContent.mode = mModeIndex;
						program.graffitiItem.graffitiProgramContent.speed = mShowSpeed + 240;
						program.graffitiItem.graffitiProgramContent.stayTime = mStayTime;
						program.graffitiItem.graffitiProgramContent.mDrawItems = mBinding.drawView.getData();
						coolleduProgram.combinePrograms.add(program);
						coolleduProgramList.add(coolleduProgram);
						// Sends a list holding one program with one combine program. The progress
						// and response events this screen subscribes to then report the outcome.
						EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(coolleduProgramList));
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
	public void onModeChoose(int modeIndex) {
		mModeIndex = modeIndex;
		// Unlike initView, no guard is applied here, so the dialog is relied on to return a
		// one-based index.
		mBinding.modeInfoTv.setTextByArrayAndIndex(R.array.mode_32_string, mModeIndex - 1);
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch (seekBar.getId()) {
			case R.id.show_speed_seek_bar:
				// Both bars update their field and label live. The values reach a program only on
				// the next save or send.
				mShowSpeed = progress;
				mBinding.showSpeedTv.setText(": " + (mShowSpeed + 1));
				break;
			case R.id.stay_time_seek_bar:
				mStayTime = progress;
				mBinding.stayTimeTv.setText(": " + mStayTime + "s");
				break;
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeviceManager.Progress32Event event) {
		// Builds the progress text from the event's program number and passes it, with
		// event.progressTwo, to the base class's sending display.
		sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeviceManager.ResponseEvent event) {
		// Codes 1 and 2 report failure, with 2 also showing the not-connected toast. Code 3
		// reports success, and 8 shows a notice. Any other code only leads to the delayed
		// dismissal below.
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
		// Every response, known or not, closes the progress dialog 1500 ms later, which leaves the
		// failure or success state visible briefly.
		mBinding.getRoot().postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissProgressDialog();
			}
		}, 1500);
	}
	
	/**
	 * Only progress changes are used; the touch start and stop callbacks are required by the
	 * interface and are left empty.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
