/*
 * Edits an ordered list of animation frames that share one 16 by 16 show area, previews them in a
 * DrawView, and either saves them into ChoosePatternDataManager's combine program or sends them to
 * the connected device. Frames come in from ChoosePatternDataManager when the screen opens. They
 * also come back from DrawAnimation1696PlusActivity through Data1696PlusManager's edit index and
 * edit draw items, which onResume turns into an added or replaced frame. The adapter and the local
 * list mListAnimations are kept holding the same frames, and most reorder, copy and delete
 * callbacks rebuild the adapter from that local list. One speed value drives the preview, the
 * saved program and the sent program, and device progress and responses arrive as EventBus events.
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
import com.dorvevo.led1248.databinding.AnimationEdit1696PlusActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationEdit1696PlusActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        AnimationEdit1696PlusAdapter.OnMenuClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    private static final String TAB = "AnimationEdit1696PlusActivity";

    /**
     * Caps the frame count; both the add path and the copy path refuse to grow the list once the
     * adapter already holds 40 frames and show a notice instead.
     */
    private static final int MAX_ANIMATION_NUMBER = 40;

    /**
     * Intent extra keys are prefixed with TAB, so start() and onCreate must use these same
     * constants to pass the values across.
     */
    private static final String COLUMN = TAB + "_COLUMN";

    private static final String ROW = TAB + "_ROW";

    private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";

    AnimationEdit1696PlusAdapter mAdapter;

    AnimationEdit1696PlusActivityBinding mBinding;

    int mColumn;

    int mRow;

    /**
     * Local copy of the adapter's frames. The preview, the send path and the reorder, copy and
     * delete callbacks read it, and it is only built once the adapter holds at least one frame.
     */
    List<DrawView.AnimationData> mListAnimations;

    // 展示速度
    int mShowSpeed = 750;

    /**
     * Picks the start position written into programs: TYPE_THREE gives row 0, column 0, TYPE_FOUR
     * gives row 0, column 80, and any other value leaves the start fields untouched.
     */
    int mTemplateType;

    /**
     * Only entry point that fills the three extras onCreate reads; the caller's Activity is used
     * as the launching context.
     */
    public static void start(Activity context, int column, int row, int templateType) {
        Intent intent = new Intent(context, AnimationEdit1696PlusActivity.class);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding = AnimationEdit1696PlusActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        EventAgent.register(this);
        // Because each read is guarded by hasExtra, the fallback values 96 and -1 never apply, and
        // a missing extra leaves the field at 0.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }
        if (ChoosePatternDataManager.getInstance().getAnimationCombineProgram() != null) {
            // Converts the stored device speed into the seek bar value: a stored speed of 200
            // gives 1000 - 200 - 50 = 750, and the reverse 1000 - (750 + 50) gives 200 back, so
            // saving unchanged keeps the same speed.
            mShowSpeed = 1000 - ChoosePatternDataManager.getInstance().getAnimationCombineProgram().animationItem.animationProgramContent.speed - 50;
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return from the drawing screen, so a frame drawn there is picked up here
        // rather than through an activity result.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Clears the edit index and edit frame shared with the drawing screen, so a later session
        // does not start with stale values.
        Data1696PlusManager.getInstance().clear();
    }

    private void updateView() {
        // A negative edit index means the drawing screen was opened to add a new frame, so the
        // result is appended; otherwise it replaces the frame at that index.
        if (Data1696PlusManager.getInstance().getAnimationEditIndex() < 0) {
            if (Data1696PlusManager.getInstance().getEditDrawItems() != null) {
                mAdapter.addData(new DrawView.AnimationData(Data1696PlusManager.getInstance().getEditDrawItems()));
            }
        } else {
            if (Data1696PlusManager.getInstance().getEditDrawItems() != null) {
                mAdapter.setItem(Data1696PlusManager.getInstance().getAnimationEditIndex(), new DrawView.AnimationData(Data1696PlusManager.getInstance().getEditDrawItems()));
            }
        }
        // Consumes the returned frame, so the next resume without new drawing does not add or
        // replace it a second time.
        Data1696PlusManager.getInstance().setEditDrawItems(null);
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            // The preview gets the device speed, not the seek bar value; for example, a seek bar
            // at 750 plays at 1000 - 800 = 200.
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - (mShowSpeed + 50));
            // Replaces the local copy with a fresh list so it matches the adapter again after an
            // add or replace.
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }
        checkIsDataEmpty();
        // Shows the tap-to-add hint only while the preview has nothing to play.
        if (!mBinding.drawView.isEmpty()) {
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // A positive index in ChoosePatternDataManager means an existing program is being edited,
        // so the title switches to the edit text.
        if (ChoosePatternDataManager.getInstance().getIndex() > 0) {
            mBinding.titleTv.setTextById(R.string.edit_animation);
        } else {
            mBinding.titleTv.setTextById(R.string.add_animation);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.deleteIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        // The progress is set before the listener is attached, so this first value does not go
        // through onProgressChanged; the label is written by hand with the same +50 offset
        // instead.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.drawView.setColumnRow(mColumn, mRow);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(layout);
        mAdapter = new AnimationEdit1696PlusAdapter();
        mAdapter.setColumnRow(mColumn, mRow);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Long press and swipe are turned off, so the helper only handles drag moves, which reach
        // onItemMove.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback)callback).setLongPressEnabled(false);
        ((SimpleItemTouchHelperCallback)callback).setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(touchHelper);
        // Seeds the adapter with every frame of the program being edited; each frame is a list of
        // DrawItems wrapped as AnimationData.
        if (ChoosePatternDataManager.getInstance().getListDrawItems() != null) {
            for (List<DrawView.DrawItem> drawItems : ChoosePatternDataManager.getInstance().getListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(drawItems));
            }
        }
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            // Same preview and local copy setup as updateView, needed here because onResume runs
            // after this and only refreshes when the adapter is non-empty.
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - (mShowSpeed + 50));
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }
    }

    private void exit() {
        // With content present the user is asked first; the activity itself is the confirm
        // listener, which saves, and the cancel listener, which finishes without saving.
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    private void save() {
        if (!mBinding.drawView.isEmpty()) {
            // A non-negative index reuses the program already held by ChoosePatternDataManager and
            // writes into it in place, so that program must have been set there; otherwise a fresh
            // program with new item and content objects is built.
            if (ChoosePatternDataManager.getInstance().mIndex >= 0) {
                DeviceManager.AnimationCombineProgram combineProgram = ChoosePatternDataManager.getInstance().getAnimationCombineProgram();
                // Frames are taken from the adapter in its current order, which is the order they
                // will play in.
                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                for (DrawView.AnimationData data : mAdapter.getDataSet()) {
                    listDrawItems.add(data.drawItems);
                }
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    combineProgram.animationItem.animationProgramContent.startRow = 0;
                    combineProgram.animationItem.animationProgramContent.startColumn = 0;
                } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    combineProgram.animationItem.animationProgramContent.startRow = 0;
                    combineProgram.animationItem.animationProgramContent.startColumn = 80;
                }
                // Both branches fix the show area at 16 by 16 whatever column and row counts the
                // screen was started with.
                combineProgram.animationItem.animationProgramContent.showWidth = 16;
                combineProgram.animationItem.animationProgramContent.showHeight = 16;
                combineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                // Stored as the device speed, the reverse of the conversion in onCreate.
                combineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);
                ChoosePatternDataManager.getInstance().setAnimationCombineProgram(combineProgram);
            } else {
                DeviceManager.AnimationCombineProgram combineProgram = new DeviceManager.AnimationCombineProgram();
                combineProgram.animationItem = new DeviceManager.AnimationItem();
                combineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                    combineProgram.animationItem.animationProgramContent.startRow = 0;
                    combineProgram.animationItem.animationProgramContent.startColumn = 0;
                } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                    combineProgram.animationItem.animationProgramContent.startRow = 0;
                    combineProgram.animationItem.animationProgramContent.startColumn = 80;
                }
                combineProgram.animationItem.animationProgramContent.showWidth = 16;
                combineProgram.animationItem.animationProgramContent.showHeight = 16;
                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                for (DrawView.AnimationData data : mAdapter.getDataSet()) {
                    listDrawItems.add(data.drawItems);
                }
                combineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                combineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);
                ChoosePatternDataManager.getInstance().setAnimationCombineProgram(combineProgram);
            }
            // Finishing hands the result back only through ChoosePatternDataManager; nothing is
            // returned through the intent.
            finish();
        } else {
            // Nothing is saved and the screen stays open when the preview is empty.
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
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
        switch (v.getId()) {
            // The exit button goes through onBackPressed so both paths show the same
            // unsaved-changes dialog.
            case R.id.exit_btn: {
                onBackPressed();
                break;
            }
            case R.id.save_btn: {
                save();
                break;
            }
            case R.id.add_ibt:
            case R.id.tv: {
                // Both the add button and the empty hint open the drawing screen in add mode: the
                // edit index is set to -1 and the edit frame is cleared before it starts.
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    Data1696PlusManager.getInstance().setAnimationEditIndex(-1);
                    Data1696PlusManager.getInstance().setEditDrawItems(null);
                    DrawAnimation1696PlusActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            }
            case R.id.delete_ibt: {
                // On confirm the adapter and preview are emptied. mListAnimations is not cleared
                // here, so its frames stay in that list until it is rebuilt on the next resume.
                NoticeDialog.showDialog(this, R.string.delete_animation_content_tips, new NoticeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(NoticeDialog dialog) {
                        mAdapter.removeAll();
                        mAdapter.notifyDataSetChanged();
                        mBinding.drawView.clear();
                        mBinding.tv.setVisibility(View.VISIBLE);
                    }
                });
                break;
            }
            case R.id.edit_ibt: {
                showEdit(true);
                break;
            }
            case R.id.cancel_btn:
            // Cancel and confirm both just leave edit mode; reorders made while editing have
            // already been applied.
            case R.id.confirm_btn: {
                mAdapter.setIsEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsDataEmpty();
                break;
            }
            case R.id.send_btn: {
                // Sending needs a live connection and a non-empty preview; it builds one Program
                // holding one combine program, laid out the same way as save().
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        // The progress dialog opened here is closed from the ResponseEvent
                        // handler, not from this method.
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> programs = new ArrayList<>();
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.AnimationCombineProgram combineProgram = new DeviceManager.AnimationCombineProgram();
                        combineProgram.animationItem = new DeviceManager.AnimationItem();
                        combineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                        if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                            combineProgram.animationItem.animationProgramContent.startRow = 0;
                            combineProgram.animationItem.animationProgramContent.startColumn = 0;
                        } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                            combineProgram.animationItem.animationProgramContent.startRow = 0;
                            combineProgram.animationItem.animationProgramContent.startColumn = 80;
                        }
                        combineProgram.animationItem.animationProgramContent.showWidth = 16;
                        combineProgram.animationItem.animationProgramContent.showHeight = 16;
                        List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                        // Reads the local copy rather than the adapter, so the sent order is the
                        // one kept by the reorder callbacks.
                        for (DrawView.AnimationData data : mListAnimations) {
                            listDrawItems.add(data.drawItems);
                        }
                        combineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                        combineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);
                        program.combinePrograms.add(combineProgram);
                        programs.add(program);
                        // The program list is handed to DeviceManager as an event, not by a direct
                        // call; progress and the result come back through the two onEvent handlers
                        // below.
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
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows the value plus 50, and the preview gets 1000 minus that, so a seek bar
        // at 300 shows 350 and plays at 650.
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
        // Stores which frame is being edited and its draw items in Data1696PlusManager; updateView
        // later replaces the frame at this index with the drawing screen's result.
        Data1696PlusManager.getInstance().setAnimationEditIndex(position);
        Data1696PlusManager.getInstance().setEditDrawItems(mAdapter.getItem(position).drawItems);
        DrawAnimation1696PlusActivity.start(this, position, mColumn, mRow);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Removes from the local copy, then rebuilds the adapter from it, so the two lists cannot
        // drift apart.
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
        // Only the local copy is moved here, the same way the adapter moved its own items during
        // the drag, so the two lists stay in step.
        mListAnimations.add(toPosition, mListAnimations.remove(fromPosition));
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationData animationData) {
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            // The copy is inserted at the clicked position, which pushes the original one step
            // down, or appended when the last frame was copied. For a list of 3, copying position
            // 1 inserts at index 1, and copying position 2 appends.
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
        // Moves the frame to index 0; for a list A, B, C, sending C to the top gives C, A, B.
        DrawView.AnimationData data = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(0, data);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemToBottom(int position) {
        // Moves the frame to the end; for a list A, B, C, sending A to the bottom gives B, C, A.
        DrawView.AnimationData data = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    public void showEdit(boolean b) {
        // Edit mode can only be entered with at least one frame; while it is on, the send button
        // gives way to the edit layout.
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
        // Runs after most list changes to keep the list, the add prompt and the send button
        // matching the frame count; the send button stays hidden while edit mode is on.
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
            // Reloads the preview from the local copy, so moves and copies are reflected in
            // playback order at the current speed.
            mBinding.drawView.setListAnimationData(mListAnimations, 1000 - (mShowSpeed + 50));
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.clear();
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Runs on the main thread and passes the program number and progressTwo value from
        // DeviceManager to the progress display.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Timeout and lost connection both count as a failed send, and lost connection also shows
        // a toast; a closed device only shows a notice.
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
        // Every response, including ones not matched above, closes the progress dialog 1500 ms
        // later, after the success or failure message has had time to show.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
