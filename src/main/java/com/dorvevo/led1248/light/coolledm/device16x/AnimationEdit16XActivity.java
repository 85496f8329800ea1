/*
 * Lets the user build and reorder a list of 16x16 animation frames, preview them on a DrawView,
 * then save them into ChoosePatternDataManager or send them to a connected device. Frames are
 * added or edited in DrawAnimation1696PlusActivity, and Data1696PlusManager carries the edit index
 * and the drawn items between that screen and this one. The result is picked up in onResume.
 * mListAnimations mirrors the adapter's data set; reorder, copy and delete change the mirror
 * first, then rebuild the adapter from it. The seek bar progress maps to the stored speed as 1000
 * - (progress + 50), and the same formula is used for the preview, for saving and for sending.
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
import com.dorvevo.led1248.databinding.AnimationEdit16XActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 16x16 动画编辑
 */
public class AnimationEdit16XActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AnimationEdit16XAdapter.OnMenuClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    private static final String TAB = "AnimationEdit16XActivity";

    /**
     * Seek bar progress, not the stored speed. The label shows progress + 50 and the speed used
     * elsewhere is 1000 - (progress + 50), so the default 750 shows 800 and gives a speed of 200.
     */
    int mShowSpeed = 750;

    AnimationEdit16XActivityBinding mBinding;
    int mColumn;
    int mRow;

    int mTemplateType;
    /**
     * Mirror of the adapter's frames, in the same order. It stays null until a non-empty load in
     * initView or updateView, or a delete-all. It feeds the preview in checkIsDataEmpty and the
     * frames sent to the device.
     */
    List<DrawView.AnimationData> mListAnimations;
    /**
     * Launches the editor with the panel size and the template type, stored as extras under the
     * keys declared below.
     */
    public static void start(Activity activity, int column, int row, int type) {
        Intent i = new Intent(activity, AnimationEdit16XActivity.class);
        i.putExtra(COLUMN, column);
        i.putExtra(ROW, row);
        i.putExtra(TEMPLATE_TYPE, type);
        activity.startActivity(i);
    }

    /**
     * The keys are prefixed with TAB, so they read e.g. "AnimationEdit16XActivity_COLUMN".
     */
    final static String COLUMN = TAB + "_" + "COLUMN";
    final static String ROW = TAB + "_" + "ROW";
    final static String TEMPLATE_TYPE = TAB + "_" + "TEMPLATE_TYPE";

    /**
     * Frame cap, checked before adding a new frame and before copying one.
     */
    private static final int MAX_ANIMATION_NUMBER = 40;

    AnimationEdit16XAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AnimationEdit16XActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Registration lets the @Subscribe handlers below receive progress and response events
        // while sending. It is undone in onDestroy.
        EventAgent.register(this);

        // Each extra is read only when present, so a missing extra leaves the field at 0.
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
            // Inverts the saving formula so the seek bar resumes at the stored value: a stored
            // speed of 200 gives 1000 - 200 - 50 = 750.
            mShowSpeed = 1000 - ChoosePatternDataManager.getInstance().getAnimationCombineProgram().animationItem.animationProgramContent.speed - 50;
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on first start and again each time the drawing screen returns, which
        // is how new or edited frames arrive.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        // The shared manager outlives the drawing screen's round trips and is cleared only here.
        Data1696PlusManager.getInstance().clear();
    }

    private void updateView() {
        // A negative edit index means the drawing screen was opened to add an animation, so the
        // result is appended. Otherwise the result replaces the item at that index. Both cases do
        // nothing while no edited draw items are set, and the items are cleared once applied.
        if (Data1696PlusManager.getInstance().getAnimationEditIndex() < 0) {
            if (Data1696PlusManager.getInstance().getEditDrawItems() != null) {
                mAdapter.addData(new DrawView.AnimationData(Data1696PlusManager.getInstance().getEditDrawItems()));
            }
        } else {
            if (Data1696PlusManager.getInstance().getEditDrawItems() != null) {
                mAdapter.setItem(Data1696PlusManager.getInstance().getAnimationEditIndex(), new DrawView.AnimationData(Data1696PlusManager.getInstance().getEditDrawItems()));
            }
        }
        // Cleared so the same items are not appended or set again on the next resume.
        Data1696PlusManager.getInstance().setEditDrawItems(null);
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - (mShowSpeed + 50));

            // A fresh list copy, so later changes to the mirror do not touch the adapter's own
            // list until it is rebuilt.
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }
        checkIsDataEmpty();
        // The hint text follows the preview's emptiness, not the adapter's.
        if (!mBinding.drawView.isEmpty()) {
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // The title depends on the selected index. An index of 0 or above shows "edit" and a
        // negative index shows "add".
        if (ChoosePatternDataManager.getInstance().getIndex() >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_animation);
        } else {
            mBinding.titleTv.setTextById(R.string.add_animation);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        // The preview only plays frames; it does not take drawing input here.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.deleteIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);

        // The listener is attached after setProgress, so this initial value does not trigger
        // onProgressChanged.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(manager);
        mAdapter = new AnimationEdit16XAdapter();
        mAdapter.setColumnRow(mColumn, mRow);
        mBinding.rv.setAdapter(mAdapter);

        mAdapter.setMenuClickListener(this);
        // Long-press dragging and swipe-to-dismiss are turned off in the callback. The helper is
        // still attached to the list and handed to the adapter.
        SimpleItemTouchHelperCallback mCallback = new SimpleItemTouchHelperCallback(mAdapter);
        mCallback.setLongPressEnabled(false);
        mCallback.setSwipeEnabled(false);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(mItemTouchHelper);

        // Each stored list of draw items becomes one frame, in stored order.
        if (ChoosePatternDataManager.getInstance().getListDrawItems() != null) {
            for (List<DrawView.DrawItem> animation : ChoosePatternDataManager.getInstance().getListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(animation));
            }
        }
        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - (mShowSpeed + 50));
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }
    }

    private void exit() {
        // When the preview has content, a dialog asks before leaving. This activity is both its
        // listeners: confirm runs save and cancel finishes without saving.
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    private void save() {
        // Nothing is saved and the screen stays open when the preview is empty.
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this,
                    R.string.please_add_program_content, false, true);
            return;
        }
        // A non-negative index edits the program already held by the manager in place; otherwise a
        // new program is built. Both branches take frames from the adapter's data set.
        if (ChoosePatternDataManager.getInstance().mIndex >= 0) {
            DeviceManager.AnimationCombineProgram acp =
                    ChoosePatternDataManager.getInstance().getAnimationCombineProgram();
            List<List<DrawView.DrawItem>> listAnimation = new ArrayList<>();
            for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                listAnimation.add(animationData.drawItems);
            }
            // TYPE_THREE places the 16x16 window at column 0 and TYPE_FOUR at column 80. Any other
            // type keeps the existing program's start values.
            if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                acp.animationItem.animationProgramContent.startRow = 0;
                acp.animationItem.animationProgramContent.startColumn = 0;
            } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                acp.animationItem.animationProgramContent.startRow = 0;
                acp.animationItem.animationProgramContent.startColumn = 80;
            }
            acp.animationItem.animationProgramContent.showWidth = 16;
            acp.animationItem.animationProgramContent.showHeight = 16;
            acp.animationItem.animationProgramContent.mListDrawItems = listAnimation;

            // Same mapping as the preview: progress 750 stores 1000 - 800 = 200.
            acp.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);

            ChoosePatternDataManager.getInstance().setAnimationCombineProgram(acp);
        } else {
            DeviceManager.AnimationCombineProgram acp = new DeviceManager.AnimationCombineProgram();
            acp.animationItem = new DeviceManager.AnimationItem();
            acp.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();
            // A new program keeps the start values given by its constructor unless the template is
            // TYPE_THREE or TYPE_FOUR.
            if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                acp.animationItem.animationProgramContent.startRow = 0;
                acp.animationItem.animationProgramContent.startColumn = 0;
            } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                acp.animationItem.animationProgramContent.startRow = 0;
                acp.animationItem.animationProgramContent.startColumn = 80;
            }
            acp.animationItem.animationProgramContent.showWidth = 16;
            acp.animationItem.animationProgramContent.showHeight = 16;

            List<List<DrawView.DrawItem>> listAnimation = new ArrayList<>();

            for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                listAnimation.add(animationData.drawItems);
            }

            acp.animationItem.animationProgramContent.mListDrawItems = listAnimation;
            acp.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);

            ChoosePatternDataManager.getInstance().setAnimationCombineProgram(acp);
        }

        // Reached only after a program was set, since the empty case returned earlier.
        finish();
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
                // Goes through onBackPressed so the exit button gets the same unsaved-changes
                // prompt as the back key.
                onBackPressed();
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.tv:
            // The hint text and the add button both add a frame.
            case R.id.add_ibt:
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    // An index of -1 with null items makes updateView append whatever the drawing
                    // screen leaves in the manager. If it leaves nothing, no frame is added.
                    Data1696PlusManager.getInstance().setAnimationEditIndex(-1);
                    Data1696PlusManager.getInstance().setEditDrawItems(null);
                    DrawAnimation1696PlusActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            case R.id.delete_ibt:
                NoticeDialog.showDialog(this, R.string.delete_animation_content_tips, new NoticeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirmClick(NoticeDialog dialog) {
                        // Confirmed delete-all empties both the adapter and the mirror.
                        // checkIsDataEmpty then clears the preview and hides the list.
                        mAdapter.removeAll();
                        mAdapter.notifyDataSetChanged();
                        mListAnimations = new ArrayList<>();
                        checkIsDataEmpty();
                    }
                });

                break;
            case R.id.edit_ibt:
                showEdit(true);
                break;
            case R.id.cancel_btn:
            case R.id.confirm_btn:
                // Cancel and confirm both only leave edit mode; changes made while editing are
                // kept either way.
                mAdapter.setIsEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsDataEmpty();
                break;
            case R.id.send_btn:
                // Sending needs a connected device and a non-empty preview. The progress dialog
                // shown here is dismissed by the ResponseEvent handler.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.Program> programs = new ArrayList<>();
                        DeviceManager.Program pro = new DeviceManager.Program();
                        // The device receives one Program holding a single animation combine
                        // program.
                        pro.combinePrograms = new ArrayList<>();

                        DeviceManager.AnimationCombineProgram animationCombineProgram = new DeviceManager.AnimationCombineProgram();
                        animationCombineProgram.animationItem = new DeviceManager.AnimationItem();
                        animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.AnimationProgramContent();

                        if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
                            animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                            animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                        } else if (mTemplateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
                            animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                            animationCombineProgram.animationItem.animationProgramContent.startColumn = 80;
                        }

                        animationCombineProgram.animationItem.animationProgramContent.showWidth = 16;
                        animationCombineProgram.animationItem.animationProgramContent.showHeight = 16;

                        List<List<DrawView.DrawItem>> listAnimation = new ArrayList<>();

                        // Frames come from the mirror, which matches the adapter's order after
                        // moves, copies and deletes.
                        for (DrawView.AnimationData animationData : mListAnimations) {
                            listAnimation.add(animationData.drawItems);
                        }

                        animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listAnimation;

                        animationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);

                        pro.combinePrograms.add(animationCombineProgram);
                        programs.add(pro);
                        // Sending is asynchronous: progress and the outcome come back as events
                        // handled at the bottom of this class.
                        EventAgent.post(new DeviceManager.ProgramDataEvent(programs));

                    } else {
                        NoticeDialog.showDialog(this,
                                R.string.please_add_program_content, false, true);
                    }
                } else {
                    // Without a connection only a toast is shown, and no program is built.
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }

                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change updates the label and the preview speed at once. fromUser is not checked, so
        // changes made in code are handled the same way.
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
        // The index and the frame's items go into the shared manager. On return, updateView
        // replaces the frame at this index instead of appending.
        Data1696PlusManager.getInstance().setAnimationEditIndex(position);
        Data1696PlusManager.getInstance().setEditDrawItems(mAdapter.getItem(position).drawItems);
        DrawAnimation1696PlusActivity.start(this, position, mColumn, mRow);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The mirror and the adapter share positions, so removing from the mirror and rebuilding
        // the adapter keeps them in step.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int position) {
        // Same handling as onItemDeleteClick: the mirror loses the item and the adapter is rebuilt
        // from it.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the mirror is moved here, as the adapter moved its own items. The preview is then
        // refreshed from it through checkIsDataEmpty.
        mListAnimations.add(toPosition, mListAnimations.remove(fromPosition));
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationData animationData) {
        // The copy goes in at the given position, so the original shifts down by one. With 5
        // frames, position 2 inserts at index 2; position 4, the last, appends.
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            if (position < mAdapter.getCount() - 1) {
                mListAnimations.add(position, animationData);
            } else if (position == mAdapter.getCount() - 1) {
                mListAnimations.add(animationData);
            }

            // The adapter is rebuilt even when the position is past the last index and the mirror
            // was left unchanged.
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

        // The frame moves to the front: [A, B, C] with position 2 becomes [C, A, B].
        DrawView.AnimationData adBottom = mListAnimations.get(position);
        mListAnimations.remove(position);

        mListAnimations.add(0, adBottom);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemToBottom(int position) {

        // The frame moves to the end: [A, B, C] with position 0 becomes [B, C, A].
        DrawView.AnimationData adTop = mListAnimations.get(position);
        mListAnimations.remove(position);

        mListAnimations.add(adTop);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    /**
     * Toggles edit mode and swaps the send button with the edit bar. With no frames, only a toast
     * is shown and the mode stays as it was.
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

    private void checkIsDataEmpty() {
        // The list, the add prompt and the send button follow the frame count, and the send button
        // stays hidden while in edit mode.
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
            // The preview plays the mirror, so it reflects reorders applied to the mirror before
            // the adapter rebuild.
            mBinding.drawView.setListAnimationData(mListAnimations, 1000 - (mShowSpeed + 50));
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.clear();
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        // Called on the main thread. It updates the progress display through the inherited sending
        // helper, using the program number and the second progress value.
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Timeout and no-connection count as failures, and success calls sendSuccess. A closed
        // device shows a dialog without calling either helper.
        if (event.response == DeviceManager.ResponseEvent.DEVICE_OVERTIME) {
            sendFailed();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_NOT_CONNECTED) {
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_SEND_SUCCESS) {
            sendSuccess();
        } else if (event.response == DeviceManager.ResponseEvent.DEVICE_CLOSED) {//设备处于关闭状态
            NoticeDialog.showDialog(AnimationEdit16XActivity.this,
                    R.string.device_connected_but_closed, false, true);
        }
        // Whatever the response, the progress dialog is dismissed 1500 ms later so the result
        // stays visible briefly.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
