/*
 * Edits an animation as an ordered list of drawn frames for a 12-wide display area, previews it,
 * and either saves it into the shared program state or sends it to the connected device. Frames
 * come from the pattern manager's current program when the screen opens. Later frames come back
 * through DataCoolledudManager after the drawing or image-import screens return, and updateView
 * consumes them on each resume. The adapter drives the list UI while mListAnimations mirrors its
 * data for the preview and for sending. Send results arrive on the main thread as event-bus
 * events, so registration must stay paired with onDestroy.
 */
package com.dorvevo.led1248.light.coolledud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.AnimationEdit12xActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationEdit12XActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        AnimationEdit12XAdapter.OnMenuClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    private static final String TAB = "AnimationEdit12XActivity";

    /**
     * Intent extra keys used by start and read back in onCreate.
     */
    private static final String COLUMN = "AnimationEdit12XActivity_COLUMN";
    private static final String ROW = "AnimationEdit12XActivity_ROW";
    private static final String TEMPLATE_TYPE = "AnimationEdit12XActivity_TEMPLATE_TYPE";

    /**
     * Upper bound on frames, enforced when adding a new frame and when copying one; imported
     * images are appended without this check here.
     */
    private static final int MAX_ANIMATION_NUMBER = 40;

    AnimationEdit12XAdapter mAdapter;
    AnimationEdit12xActivityBinding mBinding;

    /**
     * Grid size passed to the preview, the adapter and the drawing screen; stays 0 when the
     * matching extra is absent.
     */
    int mColumn;
    int mRow;

    int mTemplateType;

    /**
     * Seek-bar progress. The label shows mShowSpeed + 50, and the stored or sent speed is 1000 -
     * (mShowSpeed + 50), so the default 750 shows 800 and stores 200.
     */
    int mShowSpeed = 750;
    /**
     * Copy of the adapter's data set. Reorder, copy and delete callbacks change this list first
     * and then reload the adapter from it; the preview and the send path read it.
     */
    List<DrawView.AnimationData> mListAnimations;

    /**
     * Only entry point shown for passing column, row and template type; onCreate reads these three
     * extras back.
     */
    public static void start(Activity activity, int column, int row, int templateType) {
        Intent intent = new Intent(activity, AnimationEdit12XActivity.class);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AnimationEdit12xActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Registers for the Progress32Event and ResponseEvent handlers below; undone in onDestroy.
        EventAgent.register(this);


        // The getIntExtra defaults apply only if the extra exists with another type, since each
        // read is guarded by hasExtra.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }

        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }

        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }

        // Inverts the stored speed back into seek-bar progress: speed 200 gives 1000 - 200 - 50 =
        // 750, and saving 750 yields 1000 - 800 = 200 again. This must run before initView, which
        // applies mShowSpeed to the seek bar.
        if (ChooseCoolledudPatternDataManager.getInstance().getAnimationCombineProgram() != null) {
            mShowSpeed = 1000 - ChooseCoolledudPatternDataManager.getInstance().getAnimationCombineProgram().animationItem.animationProgramContent.speed - 50;
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate as well as after returning from the drawing or import screens, which
        // is where their results are merged in.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventAgent.unregister(this);

        // Clears the hand-off state shared with the drawing screen so it cannot leak into the next
        // session of this editor.
        DataCoolledudManager.getInstance().clear();
    }

    /**
     * Merges results left in DataCoolledudManager by other screens. Imported image frames take
     * priority and are all appended. Otherwise a single edited frame is appended when the edit
     * index is negative, or it replaces the frame at that index. Each source is nulled after use,
     * so a later resume with no new result changes nothing.
     */
    private void updateView() {
        if (DataCoolledudManager.getInstance().getChooseImageListDrawItems() != null) {
            for (List<DrawView.DrawItem> drawItems : DataCoolledudManager.getInstance().getChooseImageListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(drawItems));
            }
            //消耗掉
            DataCoolledudManager.getInstance().setChooseImageListDrawItems(null);
        } else {
            if (DataCoolledudManager.getInstance().getAnimationEditIndex() < 0) {
                if (DataCoolledudManager.getInstance().getEditDrawItems() != null) {
                    mAdapter.addData(new DrawView.AnimationData(DataCoolledudManager.getInstance().getEditDrawItems()));
                }
            } else {
                if (DataCoolledudManager.getInstance().getEditDrawItems() != null) {
                    mAdapter.setItem(DataCoolledudManager.getInstance().getAnimationEditIndex(), new DrawView.AnimationData(DataCoolledudManager.getInstance().getEditDrawItems()));
                }
            }
            //消耗掉
            DataCoolledudManager.getInstance().setEditDrawItems(null);
        }

        // Rebuilds the preview and mListAnimations from the adapter only when there are frames;
        // with none, mListAnimations keeps its earlier value.
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();

            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - (mShowSpeed + 50));
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }

        checkIsDataEmpty();

        // The hint view tv is shown only while the preview has nothing to play; it also acts as an
        // add button in onClick.
        if (!mBinding.drawView.isEmpty()) {
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // A non-negative pattern-manager index means an existing program is open, which picks the
        // title here and the update path in save.
        if (ChooseCoolledudPatternDataManager.getInstance().getIndex() >= 0) {//如果大于等于->编辑
            mBinding.titleTv.setTextById(R.string.edit_animation);
        } else {//否则->添加
            mBinding.titleTv.setTextById(R.string.add_animation);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        // The preview only plays frames; editing happens in the list and on the drawing screen.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.deleteIbt.setOnClickListener(this);
        mBinding.importIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);

        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);

        // The label adds 50 to the raw progress, matching onProgressChanged.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(mLinearLayoutManager);
        mAdapter = new AnimationEdit12XAdapter();
        mAdapter.setColumnRow(mColumn, mRow);
        mBinding.rv.setAdapter(mAdapter);

        mAdapter.setMenuClickListener(this);

        // Long-press drag and swipe are both off. The helper is handed to the adapter, so any drag
        // it offers is started from there, and moves report back through onItemMove.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(helper);

        // Seeds the list with the frames of the program being edited; when nothing was chosen, the
        // list starts empty and the add hint is shown.
        if (ChooseCoolledudPatternDataManager.getInstance().getListDrawItems() != null) {
            for (List<DrawView.DrawItem> drawItems : ChooseCoolledudPatternDataManager.getInstance().getListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(drawItems));
            }
        }

        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();

            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - (mShowSpeed + 50));
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }
    }

    /**
     * Leaving with content asks first. This activity is both dialog listener: confirm saves and
     * then finishes, while cancel finishes without saving.
     */
    private void exit() {
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    /**
     * Writes the frames into the pattern manager's combine program, then finishes. With an edit
     * index, the existing program is changed in place and set back. Otherwise a new program with
     * fresh item and content objects is built. Both paths take frames from the adapter data set in
     * its current order.
     */
    private void save() {
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(AnimationEdit12XActivity.this, R.string.please_add_program_content, false, true);
        } else {
            if (ChooseCoolledudPatternDataManager.getInstance().mIndex >= 0) {//说明是编辑项目
                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = ChooseCoolledudPatternDataManager.getInstance().getAnimationCombineProgram();
                List<List<DrawView.DrawItem>> listDrawItems2 = new ArrayList<>();
                for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                    listDrawItems2.add(animationData.drawItems);
                }

                // TYPE_THREE anchors the area at row 0, column 0. TYPE_FOUR shifts it right by
                // DEVICE_COLUMN - DEVICE_ROW columns. Any other type leaves the start fields as
                // they were.
                if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                } else if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                }

                animationCombineProgram.animationItem.animationProgramContent.showWidth = 12;
                animationCombineProgram.animationItem.animationProgramContent.showHeight = 12;
                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems2;
                // Same conversion as the seek bar: progress 750 is stored as 1000 - 800 = 200.
                animationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);
                ChooseCoolledudPatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            } else {
                DeviceManager.CoolleduAnimationCombineProgram coolleduAnimationCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                coolleduAnimationCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                coolleduAnimationCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();


                // Same placement rules as the edit branch, applied to the new content object.
                if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                    coolleduAnimationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    coolleduAnimationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                } else if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
                    coolleduAnimationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    coolleduAnimationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                }
                coolleduAnimationCombineProgram.animationItem.animationProgramContent.showWidth = 12;
                coolleduAnimationCombineProgram.animationItem.animationProgramContent.showHeight = 12;

                List<List<DrawView.DrawItem>> listDrawItems2 = new ArrayList<>();
                for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                    listDrawItems2.add(animationData.drawItems);
                }

                coolleduAnimationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems2;

                coolleduAnimationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);

                ChooseCoolledudPatternDataManager.getInstance().setAnimationCombineProgram(coolleduAnimationCombineProgram);
            }

            finish();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog noticeDialog) {
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog noticeDialog) {
        save();
    }

    @Override
    public void onClick(View v) {
        // Confirm and cancel both just leave list edit mode; the list changes were already applied
        // as each item callback ran.
        switch (v.getId()) {
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.confirm_btn:
            case R.id.cancel_btn:
                mAdapter.setIsEdit(false);

                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);

                checkIsDataEmpty();
                break;
            case R.id.delete_ibt:
                // Confirming empties the adapter and the preview and shows the add hint;
                // mListAnimations is not touched here.
                NoticeDialog.showDialog(this, R.string.delete_animation_content_tips, new NoticeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(NoticeDialog noticeDialog) {
                        mAdapter.removeAll();
                        mAdapter.notifyDataSetChanged();

                        mBinding.drawView.clear();
                        mBinding.tv.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.tv:
            case R.id.add_ibt:
                // Resets the edit index to -1 and clears the edit frames before opening the
                // drawing screen. The frame it returns is then appended by updateView instead of
                // replacing an existing one.
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    DataCoolledudManager.getInstance().setAnimationEditIndex(-1);//说明是添加
                    DataCoolledudManager.getInstance().setEditDrawItems(null);
                    DrawAnimationCoolledudActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            case R.id.import_ibt:
                // Column and row are passed twice; the imported frames come back through
                // getChooseImageListDrawItems on the next resume.
                chooseImage(mColumn, mRow, mColumn, mRow);
                break;
            case R.id.edit_ibt:
                showEdit(true);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.send_btn:
                // The device must be connected and the preview non-empty. The progress dialog
                // stays up until a ResponseEvent dismisses it.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        showProgressDialog(null, null, false, false);

                        // Wraps the animation in one combine program inside one program, placed by
                        // the same template rules as save. It reads mListAnimations rather than
                        // the adapter, then posts the result on the event bus for the device side
                        // to transmit.
                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.CoolleduAnimationCombineProgram coolleduCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                        coolleduCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                        coolleduCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();

                        if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                            coolleduCombineProgram.animationItem.animationProgramContent.startRow = 0;
                            coolleduCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                        } else if (mTemplateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
                            coolleduCombineProgram.animationItem.animationProgramContent.startRow = 0;
                            coolleduCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                        }
                        coolleduCombineProgram.animationItem.animationProgramContent.showWidth = 12;
                        coolleduCombineProgram.animationItem.animationProgramContent.showHeight = 12;

                        List<List<DrawView.DrawItem>> listDrawItems2 = new ArrayList<>();
                        for (DrawView.AnimationData animationData : mListAnimations) {
                            listDrawItems2.add(animationData.drawItems);
                        }

                        coolleduCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems2;

                        coolleduCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);

                        program.combinePrograms.add(coolleduCombineProgram);
                        programs.add(program);
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                    } else {
                        NoticeDialog.showDialog(AnimationEdit12XActivity.this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates the label and the live preview speed at once; the new value is saved only by
        // save or used by send.
        mShowSpeed = progress;
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.drawView.setSpeed(1000 - (mShowSpeed + 50));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemEditClick(int position) {
        // Records which frame is being edited so updateView replaces that position when the
        // drawing screen returns.
        DataCoolledudManager.getInstance().setAnimationEditIndex(position);//说明是编辑
        DataCoolledudManager.getInstance().setEditDrawItems(mAdapter.getItem(position).drawItems);
        DrawAnimationCoolledudActivity.start(this, position, mColumn, mRow);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes from the mirror list, then reloads the adapter wholesale from it so both lists
        // keep the same order.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();

        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int position) {
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps only the mirror list so the preview order follows the drag; the adapter's own
        // order is not changed by this method.
        Collections.swap(mListAnimations, fromPosition, toPosition);

        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationData drawItems) {

        // Copies are refused at 40 frames. Below the last position, the copy is inserted at that
        // index and the original shifts down by one. At the last position it is appended. For
        // example, with 3 frames, position 1 inserts at index 1 and position 2 appends. A position
        // past the end adds nothing but still reloads the list.
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            if (position < mAdapter.getCount() - 1) {//如果不是最后一个，就插入一个到上一个
                mListAnimations.add(position, drawItems);
            } else if (position == mAdapter.getCount() - 1) {//如果是最后一个，就直接在最后一个插入
                mListAnimations.add(drawItems);
            }
            mAdapter.removeAll();
            mAdapter.addData(mListAnimations);
            mAdapter.notifyDataSetChanged();
            checkIsDataEmpty();
        } else {
            NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
        }
    }

    @Override
    public void onItemToTop(int position) {
        // The frame is read before removal so it can be reinserted at index 0; onItemToBottom does
        // the same but appends.
        DrawView.AnimationData animationData = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(0, animationData);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemToBottom(int position) {
        DrawView.AnimationData animationData = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(animationData);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    /**
     * Switching into edit mode needs at least one frame. Otherwise only a toast is shown and the
     * buttons stay as they are.
     */
    public void showEdit(boolean isEdit) {
        if (!mAdapter.isEmpty()) {
            mAdapter.setIsEdit(isEdit);

            if (isEdit) {
                mBinding.sendBtn.setVisibility(View.GONE);
                mBinding.editLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
            }
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.no_content_tip));
        }
    }

    /**
     * Syncs visibility with the adapter's count: the list and the send button only when frames
     * exist, with send hidden in edit mode. It also reloads the preview from mListAnimations, so
     * it must run after the mirror list has been updated.
     */
    private void checkIsDataEmpty() {
        if (mAdapter.getCount() > 0) {
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.addTv.setVisibility(View.GONE);

            if (!mAdapter.isEdit()) {
                mBinding.sendBtn.setVisibility(View.VISIBLE);
            } else {
                mBinding.sendBtn.setVisibility(View.GONE);
            }
        } else {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.addTv.setVisibility(View.VISIBLE);

            mBinding.sendBtn.setVisibility(View.GONE);
        }

        if (!mAdapter.isEmpty()) {
            mBinding.drawView.setListAnimationData(mListAnimations, 1000 - (mShowSpeed + 50));
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.clear();
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the send progress with the program number from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, Integer.valueOf(event.programNumber)), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 mean failure, with 2 also reporting a lost connection; 3 means success; 8
        // reports a device that is connected but closed. Other codes only lead to the delayed
        // dismissal.
        if (event.response == 1) {
            sendFailed();
        } else if (event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            sendSuccess();
        } else if (event.response == 8) {
            NoticeDialog.showDialog(AnimationEdit12XActivity.this, R.string.device_connected_but_closed, false, true);
        }
        // The progress dialog is closed 1.5 seconds after any response, so the outcome stays
        // visible for a moment first.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500L);
    }
}
