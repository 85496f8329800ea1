/*
 * Runs the screen that builds and edits one frame-by-frame animation program for the LED device,
 * with a frame list, a looping preview, a speed bar and buttons to save, send and share. Frames
 * are passed to and from other screens through the DataCoolleduManager singleton: initView loads
 * the stored frames, updateView picks up frames handed back on every resume, and save stores the
 * built program there before finishing. The adapter and mListAnimations hold the same frames; most
 * list actions edit mListAnimations and then rebuild the adapter from it. Sending posts a program
 * event, and device replies arrive as event-bus events that drive the progress dialog.
 */
package com.dorvevo.led1248.light.coolledu;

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
import com.dorvevo.led1248.databinding.AnimationCoolleduActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动画编辑管理页面
 */
public class AnimationCoolleduActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, AnimationCoolleduAdapter.OnMenuClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    private static final String TAG = "AnimationCoolleduActivity";

    /**
     * Upper limit on frames, checked both before opening the drawing screen and before copying a
     * frame.
     */
    private static final int MAX_ANIMATION_NUMBER = 40;
    /**
     * Intent extra keys used by start() and read back in onCreate.
     */
    private static final String COLUMN = "AnimationCoolleduActivity_COLUMN";
    private static final String ROW = "AnimationCoolleduActivity_ROW";
    private static final String INDEX = "AnimationCoolleduActivity_INDEX";
    AnimationCoolleduActivityBinding mBinding;
    AnimationCoolleduAdapter mAdapter;
    RxPermissions mRxPermissions;
    /**
     * Preference key for the share explanation dialog; it stays true until the user confirms that
     * dialog once.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "CoolLEDU_IS_FIRST_DIALOG_DESC_SHOW";
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "CoolLEDU_IS_FIRST_SHARE_DIALOG_TIP_SHOW";

    int mColumn, mRow;
    int mIndex;

    List<DrawView.AnimationData> mListAnimations;
    /**
     * Seek bar position. The stored program speed is 950 minus this, the preview frame interval is
     * 1000 minus this and the label shows this plus 50; with the default 750 those are 200, 250
     * and 800.
     */
    int mShowSpeed = 750;

    /**
     * Packs the index and matrix size into the intent; onCreate reads each one only if its key is
     * present.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent starter = new Intent(activity, AnimationCoolleduActivity.class);
        starter.putExtra(INDEX, index);
        starter.putExtra(COLUMN, column);
        starter.putExtra(ROW, row);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AnimationCoolleduActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        EventAgent.register(this);

        // Without the extra the field keeps its Java default of 0, so the fallback values only
        // apply to an extra of another type.
        if (getIntent().hasExtra(COLUMN))
            mColumn = getIntent().getIntExtra(COLUMN, 96);

        if (getIntent().hasExtra(ROW))
            mRow = getIntent().getIntExtra(ROW, 96);

        if (getIntent().hasExtra(INDEX))
            mIndex = getIntent().getIntExtra(INDEX, -1);

        // Reverses the 950 - speed mapping used on save, so a stored speed of 200 puts the seek
        // bar back at 750.
        if (DataCoolleduManager.getInstance().getAnimationCombineProgram() != null)
            mShowSpeed = 950 - DataCoolleduManager.getInstance().getAnimationCombineProgram().animationItem.animationProgramContent.speed;

        // initView must run after the size and speed fields are set, since it passes them to the
        // preview, the adapter and the seek bar.
        this.initView();

        mRxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so frames handed over before this screen opened are
        // picked up on first show.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        DataCoolleduManager.getInstance().clear();
    }

    /**
     * Merges frames the manager holds after another screen returns, then refreshes the list and
     * preview.
     */
    private void updateView() {
        // Imported image frames take priority; when present, any pending edit frame is left for a
        // later resume.
        if (DataCoolleduManager.getInstance().getChooseImageListDrawItems() != null) {
            for (List<DrawView.DrawItem> items : DataCoolleduManager.getInstance().getChooseImageListDrawItems())
                mAdapter.addData(new DrawView.AnimationData(items));
            // Each hand-over slot is cleared once consumed so the next onResume does not add the
            // same frames again.
            DataCoolleduManager.getInstance().setChooseImageListDrawItems(null);
        } else {

            // A negative edit index means a new frame, which is appended; otherwise the frame at
            // that position is replaced.
            if (DataCoolleduManager.getInstance().getAnimationEditIndex() < 0) {
                if (DataCoolleduManager.getInstance().getEditDrawItems() != null) {
                    mAdapter.addData(new DrawView.AnimationData(DataCoolleduManager.getInstance().getEditDrawItems()));
                }
            } else {
                if (DataCoolleduManager.getInstance().getEditDrawItems() != null) {
                    mAdapter.setItem(DataCoolleduManager.getInstance().getAnimationEditIndex(), new DrawView.AnimationData(DataCoolleduManager.getInstance().getEditDrawItems()));
                }
            }
            DataCoolleduManager.getInstance().setEditDrawItems(null);
        }

        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();

            // The preview takes a frame interval, the inverse of the seek bar: a higher bar value
            // means a shorter interval.
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - mShowSpeed);

            // mListAnimations is a separate list holding the same frame objects, so later edits to
            // it do not alter the adapter's list directly.
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }

        checkIsDataEmpty();

        // The hint text is shown only while the preview has nothing to play.
        if(!mBinding.drawView.isEmpty()){
            mBinding.tv.setVisibility(View.GONE);
        }else {
            mBinding.tv.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        // The program list passes its position negated, so the title follows the manager's index,
        // as save() does.
        if (DataCoolleduManager.getInstance().mIndex >= 0) mBinding.titleTv.setTextById(R.string.edit_animation);
        else mBinding.titleTv.setTextById(R.string.add_animation);

        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        // The preview only plays the frames; drawing happens in DrawAnimationCoolleduActivity.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.importIbt.setOnClickListener(this);
        mBinding.deleteIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.shareBtn.setOnClickListener(this);
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        // The label is offset by 50 from the bar value and is updated the same way in
        // onProgressChanged.
        mBinding.showSpeedTv.setText(":" + " " + (mShowSpeed + 50));
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(linearLayoutManager);

        mAdapter = new AnimationCoolleduAdapter();
        mAdapter.setColumnRow(mColumn, mRow);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);

        // Long-press drag and swipe are turned off here; the adapter is given the helper so it can
        // start drags itself.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback =
                new SimpleItemTouchHelperCallback(mAdapter);
        simpleItemTouchHelperCallback.setLongPressEnabled(false);
        simpleItemTouchHelperCallback.setSwipeEnabled(false);
        ItemTouchHelper simpleItemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        simpleItemTouchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(simpleItemTouchHelper);

        // Frames of the program being edited, if any, fill the list before the first updateView.
        if (DataCoolleduManager.getInstance().getListDrawItems() != null) {
            for (List<DrawView.DrawItem> items : DataCoolleduManager.getInstance().getListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(items));
            }
        }

        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();

            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - mShowSpeed);

            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());

        }
    }

    /**
     * Asks before leaving only when the preview has frames; the dialog's confirm goes to save and
     * cancel to finish.
     */
    private void exit() {
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else finish();
    }

    /**
     * Turns the current frames into a type 2 program with a single combined entry, hands it to the
     * manager as the result and closes.
     */
    private void save() {
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        } else {
            // Editing keeps the manager's program and combined entry, replacing their frames and
            // speed and dropping any other combined entries.
            if (DataCoolleduManager.getInstance().mIndex >= 0) {
                DeviceManager.CoolleduProgram program = DataCoolleduManager.getInstance().getProgram();
                program.programType = 2;

                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = DataCoolleduManager.getInstance().getAnimationCombineProgram();
                List<List<DrawView.DrawItem>> list = new ArrayList<>();
                for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                    list.add(animationData.drawItems);
                }
                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = list;
                animationCombineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;

                program.combinePrograms.clear();
                program.combinePrograms.add(animationCombineProgram);

                DataCoolleduManager.getInstance().setResultProgram(program);
                finish();
            } else {
                DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                program.programType = 2;
                program.combinePrograms = new ArrayList<>();
                DeviceManager.CoolleduAnimationCombineProgram combineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                combineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                combineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                combineProgram.animationItem.animationProgramContent.startRow = 0;
                combineProgram.animationItem.animationProgramContent.startColumn = 0;
                combineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                combineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                List<List<DrawView.DrawItem>> list = new ArrayList<>();
                for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                    list.add(animationData.drawItems);
                }
                combineProgram.animationItem.animationProgramContent.mListDrawItems = list;
                combineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;
                program.combinePrograms.add(combineProgram);

                DataCoolleduManager.getInstance().setResultProgram(program);
                finish();
            }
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
        int id = v.getId();
        switch (id) {
            case R.id.exit_btn:
                onBackPressed();
                break;

            case R.id.save_btn:
                save();
                break;

            case R.id.tv:
            // The empty-state hint and the add button both open the drawing screen for a new
            // frame; clearing the pending edit frame keeps updateView from picking up a stale one.
            case R.id.add_ibt:
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    DataCoolleduManager.getInstance().setEditDrawItems(null);
                    DrawAnimationCoolleduActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;

            case R.id.import_ibt:
                // Imports images sized to the full device; updateView appends any frames the
                // manager holds under the chosen-image slot.
                chooseImage(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;

            case R.id.delete_ibt:
                NoticeDialog.showDialog(this,
                        R.string.delete_animation_content_tips, new NoticeDialog.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(NoticeDialog dialog) {
                                mAdapter.removeAll();
                                mAdapter.notifyDataSetChanged();

                                // Clears the list and the preview together after the user
                                // confirms.
                                mBinding.drawView.clear();
                                mBinding.tv.setVisibility(View.VISIBLE);
                            }
                        });
                break;

            case R.id.edit_ibt:
                showEdit(true);
                break;

            case R.id.cancel_btn:
            // Both buttons leave edit mode the same way, with no undo of changes made while
            // editing.
            case R.id.confirm_btn:
                mAdapter.setIsEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsDataEmpty();
                break;

            // Sending needs a connected device and a non-empty preview; the progress dialog opened
            // here is closed by the ResponseEvent handler.
            case R.id.send_btn:
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        showProgressDialog(null, null, false, false);

                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                        DeviceManager.CoolleduProgram program;
                        program = new DeviceManager.CoolleduProgram();
                        program.programType = 2;
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.CoolleduAnimationCombineProgram combineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                        combineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                        combineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                        combineProgram.animationItem.animationProgramContent.startRow = 0;
                        combineProgram.animationItem.animationProgramContent.startColumn = 0;
                        combineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                        combineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        List<List<DrawView.DrawItem>> list = new ArrayList<>();
                        // Builds from mListAnimations, not the adapter, so the frame order matches
                        // the one kept by the reorder callbacks.
                        for (DrawView.AnimationData animationData : mListAnimations) {
                            list.add(animationData.drawItems);
                        }
                        combineProgram.animationItem.animationProgramContent.mListDrawItems = list;
                        combineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;
                        program.combinePrograms.add(combineProgram);

                        programs.add(program);
                        // The program is posted as an event rather than sent here; progress and
                        // result come back through the two onEvent handlers.
                        EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;

            case R.id.share_btn:
                if (!mAdapter.isEmpty()) {

                    // The first share shows an explanation, and the flag is cleared only when it
                    // is confirmed; dismissing it leaves the explanation for next time.
                    if(CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true)) {
                        NoticeDialog.showDialog(AnimationCoolleduActivity.this, R.string.share_function_title,
                                R.string.click_to_share_desc, new NoticeDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirmClick(NoticeDialog dialog) {
                                        CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                                        // Shares with the same frame interval the preview uses.
                                        SharedAnimationManager.getInstance().shareAnimation(mAdapter.getDataSet(), 1000 - mShowSpeed);
                                    }
                                });
                    } else {
                        SharedAnimationManager.getInstance().shareAnimation(mAdapter.getDataSet(), 1000 - mShowSpeed);
                    }
                } else {
                    NoticeDialog.showDialog(AnimationCoolleduActivity.this, R.string.please_add_program_content, false, true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the preview speed changes live; the stored speed is computed from mShowSpeed when
        // saving or sending.
        mShowSpeed = progress;
        mBinding.showSpeedTv.setText(":" + " " + (mShowSpeed + 50));
        mBinding.drawView.setSpeed(1000 - mShowSpeed);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Hands the frame and its position to the manager so updateView replaces that frame on return.
     */
    @Override
    public void onItemEditClick(int position) {
        DataCoolleduManager.getInstance().setAnimationEditIndex(position);
        DataCoolleduManager.getInstance().setEditDrawItems(mAdapter.getItem(position).drawItems);
        DrawAnimationCoolleduActivity.start(this, position, mColumn, mRow);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes the frame from mListAnimations, then refills the adapter from it so both lists
        // stay in the same order.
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
        // Only mListAnimations is swapped here; the preview is then reloaded from it by
        // checkIsDataEmpty.
        Collections.swap(mListAnimations, fromPosition, toPosition);
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationData animationData) {
        // The limit is checked on the adapter count before the copy is added.
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            // A copy of any frame but the last is inserted at its position, pushing the original
            // down; a copy of the last frame is appended. With 3 frames, copying position 1
            // inserts at index 1, copying position 2 appends at index 3.
            if(position < mAdapter.getCount() - 1){
                mListAnimations.add(position, animationData);
            }else if(position == mAdapter.getCount() - 1){
                mListAnimations.add(animationData);
            }
            mAdapter.removeAll();
            mAdapter.addData(mListAnimations);
            mAdapter.notifyDataSetChanged();
            checkIsDataEmpty();
        } else {
            NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
        }
    }

    /**
     * Moves one frame to the front: with frames A, B, C and position 2 the order becomes C, A, B.
     */
    @Override
    public void onItemToTop(int position) {
        DrawView.AnimationData animationData = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(0, animationData);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    /**
     * Moves one frame to the end: with A, B, C and position 0 the order becomes B, C, A.
     */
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
     * Edit mode swaps the send button for the edit bar; with no frames it only shows a tip.
     */
    public void showEdit(boolean show) {
        if (!mAdapter.isEmpty()) {
            mAdapter.setIsEdit(show);
            if (show) {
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
     * Syncs the list, empty hint and send button with the frame count, and reloads the preview
     * from mListAnimations after every list change.
     */
    private void checkIsDataEmpty() {
        if (mAdapter.getCount() > 0) {
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.addTv.setVisibility(View.GONE);

            // The send button stays hidden while edit mode is on, even with frames present.
            if (!mAdapter.isEdit())
                mBinding.sendBtn.setVisibility(View.VISIBLE);
            else mBinding.sendBtn.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.sendBtn.setVisibility(View.GONE);
        }

        if(!mAdapter.isEmpty()){
            mBinding.drawView.setListAnimationData(mListAnimations, 1000 - mShowSpeed);
            mBinding.tv.setVisibility(View.GONE);
        }else{
            mBinding.drawView.clear();
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows sending progress with the program number and the progress value carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 count as failures, 2 also with a not-connected toast, 3 as success and 8
        // shows a dialog; other codes change nothing but the dialog timer.
        if (event.response == 1) {
            sendFailed();
        } else if (event.response == 2) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            sendSuccess();
        }else if (event.response == 8){
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // The progress dialog closes 1.5 seconds after any response, so the success or failure
        // state stays visible briefly.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
