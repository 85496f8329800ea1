/*
 * Edits an animation as an ordered list of frames, where each frame is a list of
 * DrawView.DrawItem, and previews it on a DrawView. The result either goes back through the
 * DataCoolledudManager singleton or goes to the connected device over the event bus. Frames come
 * from the manager's frame list at creation. On every resume, frames also come from whatever the
 * drawing or import screen left in the manager. The adapter holds the shown frames, while
 * mListAnimations keeps a copy that the reorder, copy and delete callbacks edit before rebuilding
 * the adapter from it. Save and send both build a CoolleduProgram of type 2 whose stored speed is
 * 950 minus the slider value.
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
import com.dorvevo.led1248.databinding.AnimationCoolledudActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.main.SharedAnimationManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationCoolledudActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AnimationEditCoolledudAdapter.OnMenuClickListener, NoticeDialog.OnConfirmListener, NoticeDialog.OnCancelListener {

    /**
     * Gives the intent extra keys below a prefix specific to this screen.
     */
    private static final String TAB = "AnimationCoolledudActivity";

    private static final String ROW = TAB + "_ROW";
    private static final String COLUMN = TAB + "_COLUMN";
    private static final String INDEX = TAB + "_INDEX";

    /**
     * Checked before adding a new frame or copying one; at 40 frames the animation_number_exceed
     * notice is shown instead.
     */
    private static final int MAX_ANIMATION_NUMBER = 40;
    private static final String IS_FIRST_SHARE_DIALOG_SHOW = "CoolLEDUd_IS_FIRST_SHARE_DIALOG_TIP_SHOW";
    /**
     * Preference flag read with a default of true, so the share description dialog keeps appearing
     * until the user confirms it once.
     */
    private static final String IS_FIRST_DIALOG_DESC_SHOW = "CoolLEDUd_IS_FIRST_DIALOG_DESC_SHOW";

    int mRow;
    int mColumn;
    int mIndex;
    /**
     * Slider value for playback speed. The stored program speed is 950 minus this, so the default
     * 750 stores 200, the DrawView is given 1000 - 750 = 250, and the label reads 800.
     */
    int mShowSpeed = 750;
    AnimationCoolledudActivityBinding mBinding;
    AnimationEditCoolledudAdapter mAdapter;
    /**
     * Copy of the adapter's frames, created only once the adapter holds at least one frame. The
     * reorder, copy and delete callbacks and send work on this list and then rebuild the adapter
     * from it, so the two must stay in the same order.
     */
    List<DrawView.AnimationData> mListAnimations;

    /**
     * The grid size and index travel as extras and are read back in onCreate.
     */
    public static void start(Activity context, int index, int column, int row) {
        Intent intent = new Intent(context, AnimationCoolledudActivity.class);
        intent.putExtra(INDEX, index);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AnimationCoolledudActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        EventAgent.register(this);
        // The getIntExtra defaults never apply because each read is guarded by hasExtra; an absent
        // extra leaves the field at 0.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }

        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }

        if (getIntent().hasExtra(INDEX)) {
            mIndex = getIntent().getIntExtra(INDEX, -1);
        }

        // Inverts the stored speed mapping: a stored speed of 200 gives mShowSpeed 950 - 200 =
        // 750, which initView then puts on the slider.
        if (DataCoolledudManager.getInstance().getAnimationCombineProgram() != null) {
            mShowSpeed = 950 - DataCoolledudManager.getInstance().getAnimationCombineProgram().animationItem.animationProgramContent.speed;
        }

        // Runs after mShowSpeed is set, because it positions the slider and hands the speed to the
        // DrawView.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate and each time the drawing or import screen returns, so
        // results left in the manager are merged here.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the @Subscribe handlers stop receiving events
        // after this screen is gone.
        EventAgent.unregister(this);

        // Resets the manager's shared editing state when the screen is destroyed.
        DataCoolledudManager.getInstance().clear();
    }

    /**
     * Imported frames take priority. Otherwise a single drawn frame is appended when the edit
     * index is below 0, or written over the frame at the edit index.
     */
    private void updateView() {
        if (DataCoolledudManager.getInstance().getChooseImageListDrawItems() != null) {
            for (List<DrawView.DrawItem> itemList : DataCoolledudManager.getInstance().getChooseImageListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(itemList));
            }
            // Nulling the imported list after appending keeps the next resume from adding the same
            // frames again.
            DataCoolledudManager.getInstance().setChooseImageListDrawItems(null);
        } else {
            if (DataCoolledudManager.getInstance().getAnimationEditIndex() < 0) {
                if (DataCoolledudManager.getInstance().getEditDrawItems() != null) {
                    mAdapter.addData(new DrawView.AnimationData(DataCoolledudManager.getInstance().getEditDrawItems()));
                    // Cleared so the same new frame is not appended again on the next resume.
                    DataCoolledudManager.getInstance().setEditDrawItems(null);
                }
            } else {
                if (DataCoolledudManager.getInstance().getEditDrawItems() != null) {
                    // Replaces the frame in place, so the frame count stays the same.
                    mAdapter.setItem(DataCoolledudManager.getInstance().getAnimationEditIndex(), new DrawView.AnimationData(DataCoolledudManager.getInstance().getEditDrawItems()));
                }
            }
        }

        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - mShowSpeed);

            // A fresh copy of the adapter's data keeps the callbacks below indexing the same order
            // as the visible list.
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }

        checkIsDataEmpty();

        // tv is the prompt over an empty preview; tapping it adds a frame, and it is hidden while
        // the DrawView has frames to play.
        if (!mBinding.drawView.isEmpty()) {
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // The manager's index decides the title, as it decides the save in save(); the program
        // list passes this screen its index negated, so mIndex cannot tell an edit from an add.
        if (DataCoolledudManager.getInstance().mIndex >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_animation);
        } else {
            mBinding.titleTv.setTextById(R.string.add_animation);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        // The DrawView here only plays the frames, so touch input on it is switched off.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);

        mBinding.importIbt.setOnClickListener(this);
        mBinding.deleteIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.shareBtn.setOnClickListener(this);

        // The label shows the value plus 50, e.g. 750 reads ": 800".
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);

        // The DrawView and adapter get the same grid size from the extras before any frames are
        // added.
        mBinding.drawView.setColumnRow(mColumn, mRow);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(linearLayoutManager);
        mAdapter = new AnimationEditCoolledudAdapter();
        mAdapter.setColumnRow(mColumn, mRow);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Drag reordering goes through this callback into the adapter. Long press and swipe are
        // off, so moves start only through the touch helper handed to the adapter.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(false);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(touchHelper);

        // Frames of the program being edited are loaded once here; frames coming back later are
        // handled in updateView.
        if (DataCoolledudManager.getInstance().getListDrawItems() != null) {
            for (List<DrawView.DrawItem> drawItems : DataCoolledudManager.getInstance().getListDrawItems()) {
                mAdapter.addData(new DrawView.AnimationData(drawItems));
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
     * Anything in the preview counts as unsaved work. The dialog's confirm runs save() and its
     * cancel finishes without saving.
     */
    private void exit() {
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    /**
     * Writes the frames in the adapter's order. With the manager's mIndex at 0 or more, it reuses
     * the manager's program and animation part, which must both be non-null. Otherwise it builds a
     * fresh program sized to the whole device.
     */
    private void save() {
        if (!mBinding.drawView.isEmpty()) {
            if (DataCoolledudManager.getInstance().mIndex >= 0) {
                DeviceManager.CoolleduProgram program = DataCoolledudManager.getInstance().getProgram();
                // Same type value as in the new-program branch and in send.
                program.programType = 2;

                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = DataCoolledudManager.getInstance().getAnimationCombineProgram();

                List<List<DrawView.DrawItem>> animations = new ArrayList<>();
                for (DrawView.AnimationData data : mAdapter.getDataSet()) {
                    animations.add(data.drawItems);
                }

                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = animations;

                // Stores the inverse of the slider mapping, e.g. slider 750 saves 200, so onCreate
                // restores the same slider position.
                animationCombineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;

                // The edited program keeps only this one animation part; any other combine
                // programs it held are dropped.
                program.combinePrograms.clear();
                program.combinePrograms.add(animationCombineProgram);

                // The result is left in the manager for the screen that opened this one, then this
                // screen closes.
                DataCoolledudManager.getInstance().setResultProgram(program);
                finish();
            } else {
                DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                program.programType = 2;
                program.combinePrograms = new ArrayList<>();

                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                animationCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                // New content starts at the top-left corner and spans DEVICE_COLUMN by DEVICE_ROW,
                // not the mColumn by mRow grid from the extras.
                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                List<List<DrawView.DrawItem>> animations = new ArrayList<>();
                for (DrawView.AnimationData data : mAdapter.getDataSet()) {
                    animations.add(data.drawItems);
                }

                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = animations;


                animationCombineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;

                program.combinePrograms.add(animationCombineProgram);
                DataCoolledudManager.getInstance().setResultProgram(program);
                finish();
            }
        } else {
            // An empty preview blocks saving with a notice and keeps the screen open.
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exit(), so unsaved frames prompt first.
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        // Cancel in the exit dialog leaves without saving.
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        // Confirm in the exit dialog saves, and save() finishes the screen itself unless the
        // preview is empty.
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
            case R.id.add_ibt:
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    // Clears any pending frame so that updateView sees only what the drawing
                    // screen leaves in the manager.
                    DataCoolledudManager.getInstance().setEditDrawItems(null);
                    DrawAnimationCoolledudActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            case R.id.tv:
                // Tapping the empty-preview prompt does the same as the add button, including the
                // 40-frame limit.
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    DataCoolledudManager.getInstance().setEditDrawItems(null);
                    DrawAnimationCoolledudActivity.start(this, -1, mColumn, mRow);
                } else {
                    NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            case R.id.import_ibt:
                // Import asks for images sized to the whole device.
                chooseImage(DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                break;
            case R.id.delete_ibt:

                // On confirm, the adapter and preview are cleared; mListAnimations is not changed
                // in this handler.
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
            case R.id.edit_ibt:
                showEdit(true);
                break;
            case R.id.cancel_btn:
            // Cancel and confirm both just leave edit mode, and edits made meanwhile stay either
            // way.
            case R.id.confirm_btn:
                mAdapter.setIsEdit(false);
                mBinding.sendBtn.setVisibility(View.VISIBLE);
                mBinding.editLayout.setVisibility(View.GONE);
                checkIsDataEmpty();
                break;

            case R.id.send_btn: {
                // The connection is checked before anything is built. The progress dialog opened
                // below is closed by the ResponseEvent handler.
                if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                    if (!mBinding.drawView.isEmpty()) {
                        showProgressDialog(null, null, false, false);
                        List<DeviceManager.CoolleduProgram> programs = new ArrayList<>();
                        DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                        program.programType = 2;
                        program.combinePrograms = new ArrayList<>();
                        DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();
                        animationCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                        animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();
                        animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                        animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                        animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_COLUMN;
                        animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;


                        List<List<DrawView.DrawItem>> animations = new ArrayList<>();
                        // Sends from mListAnimations rather than the adapter, so the order sent is
                        // the one the reorder callbacks produced.
                        for (DrawView.AnimationData data : mListAnimations) {
                            animations.add(data.drawItems);
                        }

                        animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = animations;

                        animationCombineProgram.animationItem.animationProgramContent.speed = 950 - mShowSpeed;
                        program.combinePrograms.add(animationCombineProgram);
                        programs.add(program);

                        // A positive drive state from DriveContentActivity selects the event that
                        // carries that state along with the programs.
                        if (DriveContentActivity.mDriveState > 0) {
                            EventAgent.post(new DeviceManager.SetDriveStateCoolleduProgramDataEvent(programs, DriveContentActivity.mDriveState));
                        } else {
                            EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(programs));
                        }
                    } else {
                        NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                    }

                } else {
                    CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
                }
            }
            break;

            case R.id.share_btn: {
                if (!mAdapter.isEmpty()) {
                    // On first share, a description is shown. The flag is cleared and sharing
                    // happens only on confirm, so without a confirm nothing is shared and the flag
                    // stays true.
                    if (CoolLED.getInstance().readBoolean(IS_FIRST_DIALOG_DESC_SHOW, true)) {
                        NoticeDialog.showDialog(this, R.string.share_function_title, R.string.click_to_share_desc, new NoticeDialog.OnConfirmListener() {
                            @Override
                            public void onConfirmClick(NoticeDialog dialog) {
                                CoolLED.getInstance().savePreference(IS_FIRST_DIALOG_DESC_SHOW, false);
                                // Shares with the same 1000 - mShowSpeed value that the preview
                                // uses.
                                SharedAnimationManager.getInstance().shareAnimation(mAdapter.getDataSet(), 1000 - mShowSpeed);
                            }
                        });
                    } else {
                        SharedAnimationManager.getInstance().shareAnimation(mAdapter.getDataSet(), 1000 - mShowSpeed);
                    }
                } else {
                    NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                }
            }
            break;

        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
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
    public void onItemEditClick(int position) {
        DataCoolledudManager.getInstance().setAnimationEditIndex(position);
        DataCoolledudManager.getInstance().setEditDrawItems((mAdapter.getItem(position)).drawItems);
        DrawAnimationCoolledudActivity.start(this, position, mColumn, mRow);
    }

    @Override
    public void onItemDeleteClick(int position) {
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int position) {
        // Same removal and rebuild as onItemDeleteClick.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the copy is swapped and the adapter is not rebuilt here. checkIsDataEmpty then
        // restarts the preview from the copy in its new order.
        Collections.swap(mListAnimations, fromPosition, toPosition);
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationData anim) {
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            if (position < mAdapter.getCount() - 1) {
                mListAnimations.add(position, anim);
            } else if (position == mAdapter.getCount() - 1) {
                mListAnimations.add(anim);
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
        // Moves the frame to index 0, e.g. [A,B,C] with position 2 becomes [C,A,B].
        DrawView.AnimationData anim = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(0, anim);

        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemToBottom(int position) {
        // Moves the frame to the end, e.g. [A,B,C] with position 0 becomes [B,C,A].
        DrawView.AnimationData anim = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(anim);

        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    /**
     * Edit mode needs at least one frame; with none, only a toast is shown and the mode is
     * unchanged.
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
     * Brings the list, the empty prompts, the send button and the preview in line with the
     * adapter's count. The send button stays hidden while in edit mode.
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
            // Restarts the preview from mListAnimations with 1000 - (mShowSpeed + 50), e.g. 200 at
            // the default 750.
            mBinding.drawView.setListAnimationData(mListAnimations, 1000 - (mShowSpeed + 50));
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.clear();
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event event) {
        sending(CoolLED.getInstance().getString(R.string.progress_program, event.programNumber), event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Codes 1 and 2 end the send as failed, and 2 also reports no connection. Code 3 ends it
        // as succeeded, and 8 shows the connected-but-closed notice.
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
        // Whatever the code, the progress dialog is dismissed 1.5 seconds later, so an unlisted
        // code still closes it.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
