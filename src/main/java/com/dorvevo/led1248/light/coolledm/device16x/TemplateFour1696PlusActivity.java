/*
 * Runs an editor screen that combines one text area with a frame border and one drawing area. The
 * drawing area holds either an animation or a graffiti, and every area is read from the
 * TemplateFourDataManager singleton. onResume calls updateView to redraw every area from that
 * singleton. Tapping the text or drawing area opens another screen to edit or pick its content.
 * The send button bundles the stored parts into one Program and posts it as a ProgramDataEvent,
 * and progress and response events then drive the progress dialog on the main thread. Saving
 * writes a result program into the singleton and finishes, and onDestroy clears the singleton.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.TemplateFour1696PlusActivityBinding;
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
 * Acts as its own click listener, save-dialog listener and notice-dialog confirm/cancel listener,
 * so dialog buttons call back into save() or finish() here.
 */
public class TemplateFour1696PlusActivity
		extends BaseActivity
		implements View.OnClickListener, SaveProgramDialog.SaveProgramListener,
		NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
	/**
	 * Inflated in onCreate. Every other method reaches the views through it, so none of them may
	 * run before onCreate.
	 */
	TemplateFour1696PlusActivityBinding mBinding;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, TemplateFour1696PlusActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = TemplateFour1696PlusActivityBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());
		// Registered here and unregistered in onDestroy, so both @Subscribe handlers stay live
		// while other screens are on top of this one.
		EventAgent.register(this);

		initView();

		// Only makes sure the singleton exists. The views are filled later, in onResume.
		TemplateFourDataManager.getInstance();
	}

	private void initView() {
		mBinding.exitBtn.setOnClickListener(this);
		mBinding.saveBtn.setOnClickListener(this);

		// The text and frame areas are sized to the device column count minus its row count, by
		// the row count. updateView passes the same size again.
		mBinding.frameView.setColumnRow(
				DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW,
				DeviceManager.DEVICE_ROW);
		mBinding.textView.setColumnRow(
				DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW,
				DeviceManager.DEVICE_ROW);
		mBinding.textView.setOnClickListener(this);
		mBinding.addTv.setOnClickListener(this);

		mBinding.drawView.setOnClickListener(this);
		// Puts the drawing preview in non-editing mode. A tap on it goes to onClick, which opens
		// the pattern chooser.
		mBinding.drawView.isForEdit(false);
		mBinding.addIv.setOnClickListener(this);
		mBinding.sendBtn.setOnClickListener(this);
	}

	/**
	 * Text shows when textContentProgramContent is set, and the custom-colour content is used when
	 * it also exists. The frame shows only when frameType is above zero. The drawing area shows
	 * the animation if one is stored, otherwise the graffiti. The add placeholders appear wherever
	 * content is missing.
	 */
	private void updateView() {
		DeviceManager.TextCombineProgram textCombineProgram =
				TemplateFourDataManager.getInstance().getTextCombineProgram();

		if (textCombineProgram != null &&
				textCombineProgram.textItem != null) {
			if (textCombineProgram.textItem.textContentProgramContent != null) {
				if (textCombineProgram.textItem.textCustomColorProgramContent != null) {
					mBinding.addTv.setVisibility(View.GONE);
					mBinding.textView.setVisibility(View.VISIBLE);
					mBinding.textView.setColumnRow(
							DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW,
							DeviceManager.DEVICE_ROW);

					mBinding.textView.setTextData(
							FontUtils.getInstance(CoolLED.getInstance()),
							textCombineProgram.textItem.textCustomColorProgramContent.textEmoji32Items,
							DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
				} else {
					// Without custom colours, the plain content string is split into items using
					// the pattern passed here, which matches the tokens i000 through i119.
					List<TextEmojiManager.TextEmoji32Item> textEmoji32Items = TextEmojiManager32128.getInstance().getTextEmojiItems(
							textCombineProgram.textItem.textContentProgramContent.content, "i0[0-9]{2}|i10[0-9]|i11[0-9]"
					);
					TextEmojiManager.TextEmoji32Items textItems = new TextEmojiManager.TextEmoji32Items(textEmoji32Items,
							textCombineProgram.textItem.textContentProgramContent.mode,
							textCombineProgram.textItem.textContentProgramContent.isTextBold,
							textCombineProgram.textItem.textContentProgramContent.textRotate, -1);
					// Copies the program-wide rotation and bold flag onto each item and fixes each
					// textSize at 16, so every item is rendered with the same settings.
					for (TextEmojiManager.TextEmoji32Item textEmoji32Item : textItems.textEmojiItems) {
						textEmoji32Item.rotate = textItems.rotate;
						textEmoji32Item.isBold = textItems.isBold;
						textEmoji32Item.textSize = 16;
					}

					mBinding.addTv.setVisibility(View.GONE);
					mBinding.textView.setVisibility(View.VISIBLE);
					mBinding.textView.setColumnRow(
							DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW,
							DeviceManager.DEVICE_ROW);

					mBinding.textView.setTextData(
							FontUtils.getInstance(CoolLED.getInstance()),
							textItems,
							DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW);
				}
			} else {
				// No text content: show the add placeholder and empty the text preview. The text
				// view's visibility is left as it was.
				mBinding.addTv.setVisibility(View.VISIBLE);
				mBinding.textView.clear();
			}
		} else {
			mBinding.addTv.setVisibility(View.VISIBLE);
			mBinding.textView.clear();
		}

		if (textCombineProgram != null &&
				textCombineProgram.textItem != null) {
			if (textCombineProgram.textItem.frameItem != null) {
				DeviceManager.FrameProgramContent content =
						textCombineProgram.textItem.frameItem;
				int arrayResIndex = content.frameType;
				int showType = content.frameShowType;
				int speed = content.speed;

				// frameType is used as the frame resource index, and zero or below means no frame.
				// For example, 0 clears the preview, while 3 draws frame 3 with the stored show
				// type and speed.
				if (arrayResIndex > 0) {
					mBinding.frameView.updateFrame(arrayResIndex, showType, speed);
				} else {
					mBinding.frameView.clear();
				}
			} else {
				mBinding.frameView.clear();
			}
		} else {
			mBinding.frameView.clear();
		}

		DeviceManager.AnimationCombineProgram animationCombineProgram =
				TemplateFourDataManager.getInstance().getAnimationCombineProgram();
		DeviceManager.GraffitiCombineProgram graffitiCombineProgram =
				TemplateFourDataManager.getInstance().getGraffitiCombineProgram();

		// The animation takes precedence, and graffiti is only examined when no animation program
		// is stored. The data manager's setters null the other kind whenever one is set.
		if (animationCombineProgram != null) {
			if (animationCombineProgram != null &&
					animationCombineProgram.animationItem != null) {
				if (animationCombineProgram.animationItem.animationProgramContent != null) {
					if (animationCombineProgram.animationItem.animationProgramContent.mListDrawItems != null &&
							animationCombineProgram.animationItem.animationProgramContent.mListDrawItems.size() > 0) {
						mBinding.addIv.setVisibility(View.GONE);
						mBinding.drawView.setVisibility(View.VISIBLE);

						mBinding.drawView.clear();
						// The three steps cancel out: realSpeed = 1000 - ((1000 - speed) - 50) -
						// 50 = speed. For example, speed 300 gives oldSpeed 700, resSpeed 650 and
						// realSpeed 300.
						int oldSpeed = 1000 - animationCombineProgram.animationItem.animationProgramContent.speed;
						int resSpeed = oldSpeed - 50;
						int realSpeed = 1000 - resSpeed - 50;
						mBinding.drawView.setListData(
								animationCombineProgram.animationItem.animationProgramContent.mListDrawItems,
								realSpeed);
					} else {
						mBinding.addIv.setVisibility(View.VISIBLE);
						mBinding.drawView.setVisibility(View.GONE);
					}
				} else {
					mBinding.addIv.setVisibility(View.VISIBLE);
					mBinding.drawView.setVisibility(View.GONE);
				}
			} else {
				mBinding.addIv.setVisibility(View.VISIBLE);
				mBinding.drawView.setVisibility(View.GONE);
			}
		} else if (graffitiCombineProgram != null &&
				graffitiCombineProgram.graffitiItem != null) {
			if (graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
				if (graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems != null &&
						graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems.size() > 0) {
					mBinding.addIv.setVisibility(View.GONE);
					mBinding.drawView.setVisibility(View.VISIBLE);

					mBinding.drawView.clear();
					mBinding.drawView.setData(
							graffitiCombineProgram.graffitiItem.graffitiProgramContent.mDrawItems);
				} else {
					mBinding.addIv.setVisibility(View.VISIBLE);
					mBinding.drawView.setVisibility(View.GONE);
				}
			} else {
				mBinding.addIv.setVisibility(View.VISIBLE);
				mBinding.drawView.setVisibility(View.GONE);
			}
		} else {
			mBinding.addIv.setVisibility(View.VISIBLE);
			mBinding.drawView.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on first show and again on each return from the text or pattern screens, so the
	 * previews match whatever the singleton holds by then.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		updateView();
	}

	/**
	 * Clearing the shared singleton drops every part and resets mIndex to -1, so this edit does
	 * not carry into the next use of the template.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TemplateFourDataManager.getInstance().clear();
		EventAgent.unregister(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.exit_btn:
				onBackPressed();
				break;
			case R.id.save_btn:
				save();
				break;
			// Sending needs a connected device and at least one non-empty preview. If both the
			// text and drawing previews are empty, a notice is shown and nothing is sent.
			case R.id.send_btn:
				if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
					if (mBinding.drawView.isEmpty() &&
							mBinding.textView.isEmpty()) {
						NoticeDialog.showDialog
								(this, R.string.please_add_program_content, false, true);
						break;
					}
					// The ResponseEvent handler closes this dialog 1500 ms after any response.
					showProgressDialog(null, null, false, false);
					
					// The stored parts go into one Program in the order text, animation, graffiti,
					// and each null part is skipped.
					List<DeviceManager.Program> programList = new ArrayList<>();
					DeviceManager.Program program = new DeviceManager.Program();
					program.combinePrograms = new ArrayList<>();
					if (TemplateFourDataManager.getInstance().getTextCombineProgram() != null) {
						program.combinePrograms.add(
								TemplateFourDataManager.getInstance().getTextCombineProgram());
					}

					if (TemplateFourDataManager.getInstance().getAnimationCombineProgram() != null) {
						program.combinePrograms.add(
								TemplateFourDataManager.getInstance().getAnimationCombineProgram());
					}

					if (TemplateFourDataManager.getInstance().getGraffitiCombineProgram() != null) {
						program.combinePrograms.add(
								TemplateFourDataManager.getInstance().getGraffitiCombineProgram());
					}

					programList.add(program);
					EventAgent.post(new DeviceManager.ProgramDataEvent(programList));
				} else {
					CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
				}
				break;
			// Both the filled text preview and its placeholder open the text editor for template
			// type four, with the full device column and row counts.
			case R.id.text_view:
			case R.id.add_tv:
				TextEdit1696PlusActivity.start(this,
						Template1696PlusActivity.TemplateItem.TYPE_FOUR,
						DeviceManager.DEVICE_COLUMN,
						DeviceManager.DEVICE_ROW);
				break;
			case R.id.draw_view:
			case R.id.add_iv:
				Choose1696PlusPatternActivity.start(this,
						Template1696PlusActivity.TemplateItem.TYPE_FOUR);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		exit();
	}

	/**
	 * A negative mIndex takes the new-program path, which passes the text content to
	 * saveProgramFinished as the title. Otherwise the copy from getProgram has its parts rebuilt
	 * in the order text, graffiti, animation, and is stored as the result program before the
	 * screen finishes. Both paths need the drawing and the text preview to be non-empty; if either
	 * is empty, a notice is shown instead.
	 */
	private void save() {
		DeviceManager.Program program =
				TemplateFourDataManager.getInstance().getProgram();

		if (TemplateFourDataManager.getInstance().mIndex < 0) {
			DeviceManager.TextCombineProgram textCombineProgram =
					TemplateFourDataManager.getInstance().getTextCombineProgram();
			if (mBinding.drawView.isEmpty() ||
					mBinding.textView.isEmpty()) {
				NoticeDialog.showDialog
						(this, R.string.please_add_program_content, false, true);
			} else {
				// The text content becomes the title; for example, content "SALE" saves a program
				// titled "SALE".
				saveProgramFinished(textCombineProgram.textItem.textContentProgramContent.content);
			}
		} else {
			if (mBinding.drawView.isEmpty() ||
					mBinding.textView.isEmpty()) {
				NoticeDialog.showDialog
						(this, R.string.please_add_program_content, false, true);
			} else {
				program.combinePrograms.clear();

				DeviceManager.TextCombineProgram textCombineProgram =
						TemplateFourDataManager.getInstance().getTextCombineProgram();
				if (textCombineProgram != null &&
						textCombineProgram.textItem != null &&
						textCombineProgram.textItem.textContentProgramContent != null) {
					program.combinePrograms.add(textCombineProgram);
				}

				DeviceManager.GraffitiCombineProgram graffitiCombineProgram =
						TemplateFourDataManager.getInstance().getGraffitiCombineProgram();
				if (graffitiCombineProgram != null &&
						graffitiCombineProgram.graffitiItem != null &&
						graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
					program.combinePrograms.add(graffitiCombineProgram);
				}

				DeviceManager.AnimationCombineProgram animationCombineProgram =
						TemplateFourDataManager.getInstance().getAnimationCombineProgram();
				if (animationCombineProgram != null &&
						animationCombineProgram.animationItem != null &&
						animationCombineProgram.animationItem.animationProgramContent != null) {
					program.combinePrograms.add(animationCombineProgram);
				}
				TemplateFourDataManager.getInstance().setResultProgram(program);
				finish();
			}
		}
	}

	/**
	 * Prompts only when both the drawing and the text preview hold content. The dialog's confirm
	 * runs save() and its cancel finishes without saving; any other case finishes at once.
	 */
	private void exit() {
		if (!mBinding.drawView.isEmpty() &&
				!mBinding.textView.isEmpty()) {
			NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
		} else {
			finish();
		}
	}

	@Override
	public void saveProgramCanceled() {
		
	}

	/**
	 * Starts from the singleton's program copy, or from a new empty program when none is set. It
	 * sets the title and template type four, then refills the parts in the order text, graffiti,
	 * animation, skipping any part without content. Only a negative mIndex stores the result
	 * program, and the screen finishes either way.
	 */
	@Override
	public void saveProgramFinished(String title) {
		DeviceManager.Program program = TemplateFourDataManager.getInstance().getProgram();
		if (program == null) {
			program = new DeviceManager.Program();
			program.combinePrograms = new ArrayList<>();
		}
		program.title = title;
		program.templateType = Template1696PlusActivity.TemplateItem.TYPE_FOUR;
		// Clearing first keeps parts from the loaded program that were removed in this session out
		// of the saved one.
		program.combinePrograms.clear();
		
		DeviceManager.TextCombineProgram textCombineProgram =
				TemplateFourDataManager.getInstance().getTextCombineProgram();
		if (textCombineProgram != null &&
				textCombineProgram.textItem != null &&
				textCombineProgram.textItem.textContentProgramContent != null) {
			program.combinePrograms.add(textCombineProgram);
		}

		DeviceManager.GraffitiCombineProgram graffitiCombineProgram =
				TemplateFourDataManager.getInstance().getGraffitiCombineProgram();
		if (graffitiCombineProgram != null &&
				graffitiCombineProgram.graffitiItem != null &&
				graffitiCombineProgram.graffitiItem.graffitiProgramContent != null) {
			program.combinePrograms.add(graffitiCombineProgram);
		}

		DeviceManager.AnimationCombineProgram animationCombineProgram =
				TemplateFourDataManager.getInstance().getAnimationCombineProgram();
		if (animationCombineProgram != null &&
				animationCombineProgram.animationItem != null &&
				animationCombineProgram.animationItem.animationProgramContent != null) {
			program.combinePrograms.add(animationCombineProgram);
		}

		if (TemplateFourDataManager.getInstance().mIndex < 0) {
			TemplateFourDataManager.getInstance().setResultProgram(program);
		}
		finish();
	}

	@Override
	public void onCancelClick(NoticeDialog noticeDialog) {
		finish();
	}

	@Override
	public void onConfirmClick(NoticeDialog noticeDialog) {
		save();
	}

	/**
	 * Updates the progress dialog with each event's program number and progressTwo.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeviceManager.Progress32Event event) {
		sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
	}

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
		mBinding.getRoot().postDelayed(
				new Runnable() {
					@Override
					public void run() {
						dismissProgressDialog();
					}
				}, 1500
		);
	}
}
