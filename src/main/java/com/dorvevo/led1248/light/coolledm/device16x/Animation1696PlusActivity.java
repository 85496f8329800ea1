/*
 * Runs the screen for editing a frame-by-frame animation program: a list of frames, a preview that
 * plays them, a speed slider, and buttons to save, share or send the result to the device. Frames
 * are drawn on DrawAnimation1696PlusActivity, and the Data1696PlusManager singleton carries data
 * both ways. The edit index and the drawn items go out, and onResume reads the result back through
 * updateView. The adapter's data set and its copy in mListAnimations are kept in step: list
 * actions change the copy and then rebuild the adapter from it. The slider value is stored as 950
 * minus it and played as 1000 minus it.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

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
import com.dorvevo.led1248.databinding.Animation1696PlusActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @description：动画界面
 */
public class Animation1696PlusActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AnimationEdit1696PlusAdapter.OnMenuClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    /**
     * Prefix for the intent extra keys below, so COLUMN becomes
     * "Animation1696PlusActivity_COLUMN".
     */
    private static final String TAB = "Animation1696PlusActivity";

    /**
     * Set in onCreate before any other method touches a view, since every view access goes through
     * it.
     */
    Animation1696PlusActivityBinding mBinding;

    private static final String COLUMN = TAB + "_COLUMN";

    private static final String ROW = TAB + "_ROW";

    private static final String INDEX = TAB + "_INDEX";

    /**
     * Grid width read from the intent; it stays 0 when the extra is absent and is passed on to the
     * preview, the adapter and the drawing screen.
     */
    int mColumn;

    int mRow;
    /**
     * 当前动画在list中的位置
     */
    int mIndex;

    /**
     * Copy of the adapter's frames, first filled in initView or updateView once the adapter holds
     * at least one frame. The reorder, copy and delete handlers edit this list and then refill the
     * adapter from it. The preview and send_btn also read from it.
     */
    List<DrawView.AnimationData> mListAnimations;

    AnimationEdit1696PlusAdapter mAdapter;
    /**
     * 最大动画数量值
     */
    private static final int MAX_ANIMATION_NUMBER = 40;

    /**
     * 预览速度值
     */
    int mShowSpeed = 750;
    /**
     * 是否为第一次点击，控制共享功能的提示对话框显示
     */
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "CoolLEDM_IS_FIRST_SHARE_DIALOG_TIP_SHOW";
    /**
     * Preference key read with a default of true, so the share explanation dialog keeps appearing
     * until the user confirms it once.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "CoolLEDM_IS_FIRST_DIALOG_DESC_SHOW";


    /**
     * Callers must pass the grid size, because onCreate reads it only from these extras and never
     * from the manager.
     */
    public static void start(Activity activity, int index, int column, int row) {
        Intent intent = new Intent(activity, Animation1696PlusActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before initView, which configures its
        // views.
        mBinding = Animation1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Lets the onEvent methods receive progress and response events while the screen exists;
        // onDestroy unregisters it.
        EventAgent.register(this);

        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }
        if (Data1696PlusManager.getInstance().getAnimationCombineProgram() != null) {
            // Inverts the stored speed back to slider progress. For example, a stored 300 gives
            // 950 - 300 = 650, and save() writes 950 - 650 = 300 back, so the round trip keeps the
            // value.
            mShowSpeed = 950 - Data1696PlusManager.getInstance().getAnimationCombineProgram().animationItem.animationProgramContent.speed;
        }

        // Must run before onResume, because updateView uses the adapter created here.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from the drawing screen, which is where a newly drawn or edited
        // frame gets picked up.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        Data1696PlusManager.getInstance().clear();
    }

    private void updateView() {

        // A negative edit index means the drawing screen was opened to add a frame, so the result
        // is appended. Otherwise the frame at that index is replaced. Nothing changes while the
        // shared edit items are null, as on the first resume after onCreate. They are cleared once
        // applied, so a later resume does not apply them again.
        if (Data1696PlusManager.getInstance().getAnimationEditIndex() < 0) {
            if (Data1696PlusManager.getInstance().getEditDrawItems() != null) {
                DrawView.AnimationData animationData = new DrawView.AnimationData(Data1696PlusManager.getInstance().getEditDrawItems());
                mAdapter.addData(animationData);
            }
        } else {
            int index = Data1696PlusManager.getInstance().getAnimationEditIndex();
            if (Data1696PlusManager.getInstance().getEditDrawItems() != null) {
                DrawView.AnimationData animationData = new DrawView.AnimationData(Data1696PlusManager.getInstance().getEditDrawItems());
                mAdapter.setItem(index, animationData);
            }
        }
        Data1696PlusManager.getInstance().setEditDrawItems(null);
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            // The preview takes a frame interval, so the default progress of 750 plays frames at
            // 1000 - 750 = 250.
            int speed = 1000 - mShowSpeed;
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), speed);
            // Refreshes the copy so it includes the frame just appended or replaced.
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }
        checkIsDataEmpty();
        // tv is the clickable hint shown over an empty preview; clicking it opens the drawing
        // screen just as add_ibt does.
        if (!mBinding.drawView.isEmpty()) {
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.tv.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        // The program list passes its position negated, so the title follows the manager's index,
        // as save() does.
        if (Data1696PlusManager.getInstance().mIndex >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_animation);
        } else {
            mBinding.titleTv.setTextById(R.string.add_animation);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        // The preview only plays frames; drawing happens on the separate drawing screen.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.deleteIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.shareBtn.setOnClickListener(this);

        // Progress and label are set before the listener is attached, so onProgressChanged does
        // not fire for this first value. The label shows progress + 50, so 750 reads ": 800".
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(linearLayoutManager);

        mAdapter = new AnimationEdit1696PlusAdapter();
        mAdapter.setColumnRow(mColumn, mRow);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);

        // Drag-to-reorder only: long-press drags and swipe-to-dismiss are turned off, and the
        // adapter gets the helper so that it can start drags itself.
        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mAdapter);
        simpleItemTouchHelperCallback.setLongPressEnabled(false);
        simpleItemTouchHelperCallback.setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(itemTouchHelper);

        // Loads the frames of the program being edited, one frame per inner list of draw items.
        if (Data1696PlusManager.getInstance().getListDrawItems() != null) {
            for (List<DrawView.DrawItem> drawItems : Data1696PlusManager.getInstance().getListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(drawItems));
            }
        }

        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            int speed = 1000 - mShowSpeed;
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), speed);
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }

    }

    private void exit() {
        // Asks before discarding when the preview holds frames. The dialog's confirm runs save()
        // and its cancel finishes without saving, because this activity is both listeners.
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    /**
     * Hands the frames to the manager as a type-2 program and closes the screen. With the
     * manager's index at 0 or above, the existing program and its animation part are reused, and
     * combinePrograms is reduced to that one part. Otherwise a new part is built covering the full
     * device area from row 0, column 0. In both cases the frames' drawItems lists are added by
     * reference, and speed is stored as 950 - progress.
     */
    private void save() {
        // Emptiness is judged by the preview, not the adapter.
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
            return;
        }
        if (Data1696PlusManager.getInstance().mIndex >= 0) {
            DeviceManager.Program program = Data1696PlusManager.getInstance().getProgram();
            program.programType = 2;
            DeviceManager.AnimationCombineProgram animationCombineProgram = Data1696PlusManager.getInstance().getAnimationCombineProgram();
            List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
            for (DrawView.AnimationData data : mAdapter.getDataSet()) {
                listDrawItems.add(data.drawItems);
            }
            animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
            animationCombineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;
            program.combinePrograms.clear();
            program.combinePrograms.add(animationCombineProgram);
            Data1696PlusManager.getInstance().setResultProgram(program);
            finish();
        } else {
            DeviceManager.Program program = new DeviceManager.Program();
            program.programType = 2;
            program.combinePrograms = new ArrayList<>();
            DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
            animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
            animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
            animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
            animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
            animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
            animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
            List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
            for (DrawView.AnimationData data : mAdapter.getDataSet()) {
                listDrawItems.add(data.drawItems);
            }
            animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
            animationCombineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;

            program.combinePrograms.add(animationCombineProgram);
            Data1696PlusManager.getInstance().setResultProgram(program);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_btn:
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.add_ibt:
            case R.id.tv:
                // At 40 frames no new frame can be drawn; a dialog shows the limit instead.
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    // Clears any items left from an earlier edit before opening the drawing screen
                    // with index -1.
                    Data1696PlusManager.getInstance().setEditDrawItems(null);
                    DrawAnimation1696PlusActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            case R.id.edit_ibt:
                showEdit(true);
                break;
            case R.id.confirm_btn:
            case R.id.cancel_btn:
                // Confirm and cancel both just leave edit mode; list changes made in edit mode
                // were already applied as they happened.
                mAdapter.setIsEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsDataEmpty();
                break;
            case R.id.share_btn:
                if (!mAdapter.isEmpty()) {
                    // On the first share the explanation dialog is shown, and sharing happens only
                    // when it is confirmed, which also clears the flag. Later shares go straight
                    // through. The interval passed, 1000 - progress, matches the preview's.
                    if (CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true)) {
                        NoticeDialog.showDialog(this, R.string.share_function_title,
                                R.string.click_to_share_desc, new NoticeDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirmClick(NoticeDialog noticeDialog) {
                                        CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                                        SharedAnimationManager.getInstance().shareAnimation(mAdapter.getDataSet(), 1000 - mShowSpeed);
                                    }
                                });
                        return;
                    }
                    SharedAnimationManager.getInstance().shareAnimation(mAdapter.getDataSet(), 1000 - mShowSpeed);
                } else {
                    NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                }
                break;

            case R.id.delete_ibt:
                // After confirmation the adapter and the preview are emptied and the add hint is
                // shown again.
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
            case R.id.send_btn:
                // Sending needs a connected device and a non-empty preview. It builds the same
                // full-device type-2 program that a new save() builds, but from mListAnimations,
                // and posts it as a ProgramDataEvent. The progress dialog opened here is closed by
                // the ResponseEvent handler.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> list = new ArrayList<>();
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.programType = 2;
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                        animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                        animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                        animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                        animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                        animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                        animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                        List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                        for (DrawView.AnimationData data : mListAnimations) {
                            listDrawItems.add(data.drawItems);
                        }
                        animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                        animationCombineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;

                        program.combinePrograms.add(animationCombineProgram);
                        list.add(program);
                        DeviceManager.ProgramDataEvent event = new DeviceManager.ProgramDataEvent(list);
                        EventAgent.post(event);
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

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Updates the label and the preview live. For example, progress 0 shows ": 50" and plays
        // at 1000, while progress 900 shows ": 950" and plays at 100.
        mShowSpeed = i;
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.drawView.setSpeed(1000 - mShowSpeed);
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
        // The index and the frame's items go through the manager, so that updateView on return
        // replaces the frame at this position instead of appending one.
        Data1696PlusManager.getInstance().setAnimationEditIndex(position);
        Data1696PlusManager.getInstance().setEditDrawItems(mAdapter.getItem(position).drawItems);
        DrawAnimation1696PlusActivity.start(this, position, mColumn, mRow);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes the frame from the copy, then rebuilds the whole adapter from it and refreshes
        // the preview.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();

    }

    @Override
    public void onItemDismiss(int position) {
        // Same rebuild as onItemDeleteClick, for a frame dismissed through the touch helper.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the copied list is moved here, as the adapter moved its own. The adapter is not
        // rebuilt.
        mListAnimations.add(toPosition, mListAnimations.remove(fromPosition));
        checkIsDataEmpty();

    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationData animationData) {
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            // With 3 frames, copying position 1 inserts the copy at index 1, so it sits before the
            // original. Copying the last position, 2, appends the copy after it. A larger position
            // adds nothing, but the adapter is still rebuilt.
            if (position < mAdapter.getCount() - 1) {
                mListAnimations.add(position, animationData);
            } else if (position == mAdapter.getCount() - 1) {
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

    @Override
    public void onItemToTop(int position) {
        // Moves the frame to the front of the copy, then rebuilds the adapter so the list and the
        // preview follow the new order.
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
        // Moves the frame to the end of the copy, then rebuilds the adapter in the new order.
        DrawView.AnimationData animationData = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(animationData);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    /**
     * Edit mode swaps the send button for the edit controls; with no frames it only shows a toast
     * and stays out of edit mode.
     */
    public void showEdit(boolean b) {
        if (!mAdapter.isEmpty()) {
            mAdapter.setIsEdit(b);
            if (b) {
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

    private void checkIsDataEmpty() {
        // Shows the list when it has frames and the add hint when it has none. The send button
        // appears only with frames and outside edit mode.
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
            // The preview is fed from the copy rather than the adapter, so a reorder done only on
            // the copy still reaches it.
            mBinding.drawView.setListAnimationData(mListAnimations, 1000 - mShowSpeed);
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.clear();
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Updates the progress dialog with the program number and its progress while a send is
        // running.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Timeout and no-connection both count as a failed send, and no-connection also shows a
        // toast. Success ends the send, and a closed device gets a dialog.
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
        // The progress dialog closes 1.5 seconds after any response, including response codes not
        // matched above.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
