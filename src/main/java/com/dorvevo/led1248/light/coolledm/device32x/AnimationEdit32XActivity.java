/*
 * Edits the ordered list of frames that make up one animation region of an LED program. Frames are
 * shown in a reorderable list, played in a preview, and can be saved, sent to a connected device,
 * or discarded. Frames come from ChoosePatternDataManager when the screen opens, and from
 * Data32XManager each time a drawing screen returns, when updateView appends or replaces one
 * frame. Menu actions change mListAnimations, refill the adapter from it and replay the preview
 * from it. The seek bar value mShowSpeed becomes a speed of 1000 - (mShowSpeed + 50), and the
 * preview, save and send all use that speed.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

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
import com.dorvevo.led1248.databinding.AnimationEdit32XActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationEdit32XActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AnimationEdit32XAdapter.OnMenuClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {
    /**
     * The extra keys are prefixed with this tag so that the column, row and template values passed
     * through the Intent have names only this screen reads.
     */
    private static final String TAB = "AnimationEdit32XActivity";
    private static final String TEMPLATE_TYPE = TAB + "_" + "TEMPLATE_TYPE";
    private static final String COLUMN = TAB + "_" + "COLUMN";
    private static final String ROW = TAB + "_" + "ROW";
    /**
     * Upper bound on the frame count, checked before adding a new frame through either add control
     * and before copying an existing frame.
     */
    private static final int MAX_ANIMATION_NUMBER = 40;
    AnimationEdit32XActivityBinding mBinding;
    AnimationEdit32XAdapter mAdapter;
    /**
     * Seek bar position, not the stored speed; the default 750 shows as 800 in the label and maps
     * to a stored speed of 1000 - 800 = 200.
     */
    int mShowSpeed = 750;
    /**
     * Column and row counts of the drawing grid, passed to the preview and the adapter; mRow is
     * also used as both width and height of the saved display region.
     */
    int mColumn;
    int mRow;
    int mTemplateType;
    /**
     * Working copy of the frames that the menu actions, the preview and sending use; it is rebuilt
     * from the adapter's data set whenever initView or updateView finds the adapter non-empty.
     */
    List<DrawView.AnimationData> mListAnimations;

    /**
     * Launches this screen with the grid size and template type that decide the region geometry
     * written on save and send.
     */
    public static void start(Activity activity, int column, int row, int templateType) {
        Intent intent = new Intent(activity, AnimationEdit32XActivity.class);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AnimationEdit32XActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        EventAgent.register(this);
        // Each field stays 0 when its extra is absent, because the assignment only happens after
        // hasExtra succeeds.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }
        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }
        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }
        // Inverts the speed formula so the seek bar reopens where it was saved; a stored speed of
        // 200 gives 1000 - 200 - 50 = 750.
        if (ChoosePatternDataManager.getInstance().getAnimationCombineProgram() != null) {
            mShowSpeed = 1000 - ChoosePatternDataManager.getInstance().getAnimationCombineProgram().animationItem.animationProgramContent.speed - 50;
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // Data32XManager holds the edit index and pending frame across screens, so it is cleared
        // here to keep them from reaching the next time this screen opens.
        Data32XManager.getInstance().clear();
    }

    /**
     * Runs on every resume, including the first after onCreate, and picks up a frame left in
     * Data32XManager by the drawing screen before refreshing the list and preview.
     */
    private void updateView() {
        //判断是新增动画内容还是编辑某条动画内容
        if (Data32XManager.getInstance().getAnimationEditIndex() < 0) {
            //新增
            if (Data32XManager.getInstance().getEditDrawItems() != null) {
                mAdapter.addData(new DrawView.AnimationData(Data32XManager.getInstance().getEditDrawItems()));
            }
        } else {
            //编辑
            if (Data32XManager.getInstance().getEditDrawItems() != null) {
                mAdapter.setItem(Data32XManager.getInstance().getAnimationEditIndex(), new DrawView.AnimationData(Data32XManager.getInstance().getEditDrawItems()));
            }
        }
        // Clearing the pending frame keeps the next resume from adding or replacing the same frame
        // a second time.
        Data32XManager.getInstance().setEditDrawItems(null);
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            // The preview gets the adapter's data set here, and mListAnimations is then rebuilt as
            // a separate list holding the same frames.
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - (mShowSpeed + 50));
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }
        checkIsDataEmpty();
        // The hint text tv is visible only while the preview has nothing to play.
        if (!mBinding.drawView.isEmpty()) {
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the title, click targets, seek bar, preview and list, then loads the frames of the
     * program being edited.
     */
    private void initView() {
        // A non-negative index shows the edit title. Negative indexes show the add title.
        if (ChoosePatternDataManager.getInstance().getIndex() >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_animation);
        } else {
            mBinding.titleTv.setTextById(R.string.add_animation);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        // Touch is turned off on the preview because it only plays frames here and is not a
        // drawing surface.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.deleteIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        // The progress is set before the listener is attached at the next step, so this initial
        // value does not reach onProgressChanged.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);
        mBinding.drawView.setColumnRow(mColumn, mRow);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(mLayoutManager);
        mAdapter = new AnimationEdit32XAdapter();
        mAdapter.setColumnRow(mColumn, mRow);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Long press and swipe are both off, so list drags can only begin through the adapter,
        // which receives the helper below.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(mItemTouchHelper);
        // A program being edited supplies its frames as lists of draw items, each wrapped as one
        // animation frame in order.
        if (ChoosePatternDataManager.getInstance().getListDrawItems() != null) {
            for (List<DrawView.DrawItem> listItem : ChoosePatternDataManager.getInstance().getListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(listItem));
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
     * With content in the preview, the dialog's confirm button saves through onConfirmClick and
     * its cancel button closes without saving through onCancelClick; an empty preview closes at
     * once.
     */
    private void exit() {
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    /**
     * Writes the frames, speed and region geometry into a program held by ChoosePatternDataManager
     * and closes the screen; an empty preview keeps the screen open and shows a notice instead.
     */
    private void save() {
        if (!mBinding.drawView.isEmpty()) {
            // A non-negative index in Data32XManager updates the existing program it holds;
            // otherwise a new program with new item and content objects is built.
            if (Data32XManager.getInstance().mIndex >= 0) {
                DeviceManager.AnimationCombineProgram animationCombineProgram = Data32XManager.getInstance().getAnimationCombineProgram();
                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                // Frames are taken from the adapter's data set in its current order.
                for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                    listDrawItems.add(animationData.drawItems);
                }
                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                animationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);
                // Template types three and five place a square region of mRow by mRow at the left
                // edge (column 0), while types four and six place it at DEVICE_COLUMN - 32. The
                // program is only stored for these four types, but the screen still finishes for
                // any type.
                if (mTemplateType == Template32128Activity.TemplateItem.TYPE_THREE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                    ChoosePatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_FOUR) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    // The start column leaves 32 columns at the right end of the device width.
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                    ChoosePatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_FIVE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                    ChoosePatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_SIX) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                    ChoosePatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                }
            } else {
                DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                    listDrawItems.add(animationData.drawItems);
                }
                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                animationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);
                if (mTemplateType == Template32128Activity.TemplateItem.TYPE_THREE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                    ChoosePatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_FOUR) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                    ChoosePatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_FIVE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                    ChoosePatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_SIX) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                    ChoosePatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
                }
            }
            finish();
        } else {
            // Saving with nothing in the preview shows this notice and leaves the screen open.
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
            case R.id.exit_btn:
                // Goes through onBackPressed so the exit button and the system back key share the
                // same unsaved-content prompt.
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.add_ibt:
                // Both the add button and the empty-state hint open the drawing screen with index
                // -1, but only while fewer than 40 frames exist; with 40 a notice shows the limit.
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    // Clears any pending frame first, so that updateView on return only sees the
                    // frame drawn in the new screen.
                    Data32XManager.getInstance().setEditDrawItems(null);
                    DrawAnimation32XActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            case R.id.tv:
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    Data32XManager.getInstance().setEditDrawItems(null);
                    DrawAnimation32XActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            case R.id.edit_ibt:
                showEdit(true);
                break;
            case R.id.delete_ibt:
                NoticeDialog.showDialog(this, R.string.delete_animation_content_tips, new NoticeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(NoticeDialog dialog) {
                        // Confirmed delete-all empties the adapter and the preview and shows the
                        // empty-state hint again.
                        mAdapter.removeAll();
                        mAdapter.notifyDataSetChanged();
                        mBinding.drawView.clear();
                        mBinding.tv.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.send_btn:
                // Sending needs a connected device and a non-empty preview, and builds one Program
                // holding one animation combine program with the same geometry rules as save.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        // The progress dialog stays up until a ResponseEvent handler dismisses it
                        // after its delay.
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> listPrograms = new ArrayList<>();
                        DeviceManager.Program program = new DeviceManager.Program();
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                        animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                        animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
                        if (mTemplateType == Template32128Activity.TemplateItem.TYPE_THREE) {
                            animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                            animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                            animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                            animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                        } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_FOUR) {
                            animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                            animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                            animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                            animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                        } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_FIVE) {
                            animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                            animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                            animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                            animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                        } else if (mTemplateType == Template32128Activity.TemplateItem.TYPE_SIX) {
                            animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                            animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                            animationCombineProgram.animationItem.animationProgramContent.showWidth = mRow;
                            animationCombineProgram.animationItem.animationProgramContent.showHeight = mRow;
                        }
                        List<List<DrawView.DrawItem>> listDrawItems = new ArrayList<>();
                        // Sending reads mListAnimations rather than the adapter, so the order set
                        // by moves, copies and top or bottom actions is what goes out.
                        for (DrawView.AnimationData animationData : mListAnimations) {
                            listDrawItems.add(animationData.drawItems);
                        }
                        animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listDrawItems;
                        animationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);
                        program.combinePrograms.add(animationCombineProgram);
                        listPrograms.add(program);
                        // The program list is posted on the event bus; progress and results come
                        // back as the events handled at the end of this class.
                        EventAgent.post(new DeviceManager.ProgramDataEvent(listPrograms));
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }
                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
                break;
            case R.id.cancel_btn:
            // Cancel and confirm both leave edit mode the same way, restoring the send button and
            // hiding the edit bar.
            case R.id.confirm_btn:
                mAdapter.setIsEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsDataEmpty();
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for every progress change and updates the label and the live preview speed;
        // progress 0 shows 50 and gives speed 950, progress 750 shows 800 and gives speed 200.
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
    public void onItemEditClick(int index) {
        Data32XManager.getInstance().setAnimationEditIndex(index);
        Data32XManager.getInstance().setEditDrawItems(mAdapter.getItem(index).drawItems);
        DrawAnimation32XActivity.start(this, index, mColumn, mRow);
    }

    @Override
    public void onItemDeleteClick(int index) {
        // Removes the frame from the working list, then refills the adapter from it and replays
        // the preview, keeping list and preview in the same order.
        mListAnimations.remove(index);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int position) {
        // Handles a dismissed row the same way as the delete menu.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only mListAnimations is moved here. checkIsDataEmpty then replays the preview from
        // this list, so the preview follows the new order.
        mListAnimations.add(toPosition, mListAnimations.remove(fromPosition));
        checkIsDataEmpty();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemCopied(int index, DrawView.AnimationData animatorData) {
        // Copies are refused once 40 frames exist. With 3 frames, index 0 or 1 inserts the copy at
        // that index, ahead of its source, and index 2 (the last) appends it at the end.
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            if (index < mAdapter.getCount() - 1) {
                mListAnimations.add(index, animatorData);
            } else if (index == mAdapter.getCount() - 1) {
                mListAnimations.add(animatorData);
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
    public void onItemToTop(int index) {
        // Moves the chosen frame to the front; [A, B, C] with index 2 becomes [C, A, B].
        DrawView.AnimationData animatorData = mListAnimations.get(index);
        mListAnimations.remove(index);
        mListAnimations.add(0, animatorData);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemToBottom(int index) {
        // Moves the chosen frame to the end; [A, B, C] with index 0 becomes [B, C, A].
        DrawView.AnimationData animatorData = mListAnimations.get(index);
        mListAnimations.remove(index);
        mListAnimations.add(animatorData);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    /**
     * Edit mode swaps the send button for the edit bar; with no frames it only shows a toast and
     * the mode is left unchanged.
     */
    public void showEdit(boolean isShow) {
        if (!mAdapter.isEmpty()) {
            mAdapter.setIsEdit(isShow);
            if (isShow) {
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
     * Sets list, empty-state and send-button visibility from the adapter's count, keeping send
     * hidden while in edit mode, then replays or clears the preview.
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
        //刷新动画
        if (!mAdapter.isEmpty()) {
            // The preview is fed from mListAnimations at the current speed, so any change made to
            // that list shows here in its order.
            mBinding.drawView.setListAnimationData(mListAnimations, 1000 - (mShowSpeed + 50));
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.clear();
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because it updates the progress dialog with the program number and
     * the second progress value from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    /**
     * Timeout and not-connected count as failures and send-success as success; a closed device
     * only shows a notice. Each response, whatever its kind, dismisses the progress dialog after
     * 1.5 seconds.
     */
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
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
