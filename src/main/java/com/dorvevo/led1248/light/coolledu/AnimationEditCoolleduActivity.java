/*
 * Builds an ordered list of animation frames for one LED program area, previews them on a
 * DrawView, and then either stores the result in ChooseCoolleduPatternDataManager or sends it to
 * the connected device. The frames live in the adapter and are also held in mListAnimations. The
 * reorder, copy and delete handlers change that list and then reload the adapter from it. Single
 * frames are drawn or edited in DrawAnimationCoolleduActivity, and the results come back through
 * the DataCoolleduManager singleton, which updateView reads and then clears on each resume.
 * Sending posts a program event on the event bus, and device progress and response events come
 * back to the onEvent handlers on the main thread.
 */
package com.dorvevo.led1248.light.coolledu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.databinding.AnimationEditCoolleduActivityBinding;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for clicks, the speed slider, the adapter's row menu, and the
 * NoticeDialog confirm and cancel buttons, so exit() can pass itself to the dialog for both
 * buttons.
 */
public class AnimationEditCoolleduActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        AnimationEditCoolleduAdapter.OnMenuClickListener,
        NoticeDialog.OnConfirmListener,
        NoticeDialog.OnCancelListener {

    /**
     * Used only as a prefix for the intent extra keys below, which makes the keys specific to this
     * class.
     */
    private static final String TAB = AnimationEditCoolleduActivity.class.getSimpleName();

    private static final String COLUMN = TAB + "_COLUMN";
    private static final String ROW = TAB + "_ROW";
    private static final String TEMPLATE_TYPE = TAB + "_TEMPLATE_TYPE";

    /**
     * Upper bound on frames, checked before a new frame is drawn and before a frame is copied.
     */
    private static final int MAX_ANIMATION_NUMBER = 40;

    /**
     * Opens the editor. Column and row size the preview and the adapter, and templateType selects
     * the start column written when saving or sending.
     */
    public static void start(Activity activity, int column, int row, int templateType) {
        Intent intent = new Intent(activity, AnimationEditCoolleduActivity.class);
        intent.putExtra(COLUMN, column);
        intent.putExtra(ROW, row);
        intent.putExtra(TEMPLATE_TYPE, templateType);
        activity.startActivity(intent);
    }

    AnimationEditCoolleduActivityBinding mBinding;

    AnimationEditCoolleduAdapter mAdapter;

    /**
     * Slider position, not device speed. The label shows slider + 50 and the device speed is 1000
     * - (slider + 50), so the default 750 shows 800 and gives a speed of 200.
     */
    int mShowSpeed = 750;

    int mColumn;
    int mRow;
    int mTemplateType;

    /**
     * Copy of the adapter's frame list, holding the same AnimationData objects. The reorder, copy,
     * delete, preview and send paths read this list.
     */
    List<DrawView.AnimationData> mListAnimations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AnimationEditCoolleduActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        EventAgent.register(this);

        // The 96 and -1 defaults apply only when the extra exists but is not an int; when an extra
        // is missing, the field keeps Java's default of 0.
        if (getIntent().hasExtra(COLUMN)) {
            mColumn = getIntent().getIntExtra(COLUMN, 96);
        }

        if (getIntent().hasExtra(ROW)) {
            mRow = getIntent().getIntExtra(ROW, 96);
        }

        if (getIntent().hasExtra(TEMPLATE_TYPE)) {
            mTemplateType = getIntent().getIntExtra(TEMPLATE_TYPE, -1);
        }

        // Restores the slider from an existing program by inverting the speed formula: a stored
        // speed of 200 gives 1000 - 200 - 50 = 750.
        if (ChooseCoolleduPatternDataManager.getInstance().getAnimationCombineProgram() != null) {
            mShowSpeed = 1000 - ChooseCoolleduPatternDataManager.getInstance().getAnimationCombineProgram().animationItem.animationProgramContent.speed - 50;
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return from the frame drawing screen, so this is where
        // new or edited frames are merged in.
        updateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventAgent.unregister(this);
        DataCoolleduManager.getInstance().clear();
    }

    /**
     * Merges whatever DataCoolleduManager holds into the adapter. A list of frames takes priority
     * and is appended in order; otherwise a single edited frame is appended or placed at its
     * index. The preview, the frame list copy and the visibility of the list and hint are then
     * refreshed.
     */
    private void updateView() {
        if (DataCoolleduManager.getInstance().getChooseImageListDrawItems() != null) {

            List<List<DrawView.DrawItem>> arrList = DataCoolleduManager.getInstance().getChooseImageListDrawItems();

            for (List<DrawView.DrawItem> listDrawItems : arrList) {
                mAdapter.addData(new DrawView.AnimationData(listDrawItems));
            }

            // Clearing the handoff stops the same frames from being added again on the next
            // resume.
            DataCoolleduManager.getInstance().setChooseImageListDrawItems(null);
        } else {
            // A negative edit index means a new frame to append; a non-negative one means the
            // frame at that position is replaced.
            if (DataCoolleduManager.getInstance().getAnimationEditIndex() < 0) {
                if (DataCoolleduManager.getInstance().getEditDrawItems() != null) {
                    mAdapter.addData(new DrawView.AnimationData(DataCoolleduManager.getInstance().getEditDrawItems()));
                }
            } else {
                if (DataCoolleduManager.getInstance().getEditDrawItems() != null) {
                    mAdapter.setItem(DataCoolleduManager.getInstance().getAnimationEditIndex(), new DrawView.AnimationData(DataCoolleduManager.getInstance().getEditDrawItems()));
                }
            }
            // Cleared on both branches so that a later resume with nothing new changes nothing.
            DataCoolleduManager.getInstance().setEditDrawItems(null);
        }

        if (!mAdapter.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            mBinding.drawView.setListAnimationData(mAdapter.getDataSet(), 1000 - (mShowSpeed + 50));
            // Rebuilt from the adapter after each merge, so the list copy always starts in adapter
            // order.
            mListAnimations = new ArrayList<>();
            mListAnimations.addAll(mAdapter.getDataSet());
        }

        checkIsDataEmpty();
        if (!mBinding.drawView.isEmpty()) {
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // A non-negative index means an existing program was chosen for editing, which decides the
        // title.
        if (ChooseCoolleduPatternDataManager.getInstance().getIndex() >= 0) {
            mBinding.titleTv.setTextById(R.string.edit_animation);
        } else {
            mBinding.titleTv.setTextById(R.string.add_animation);
        }
        mBinding.exitBtn.setOnClickListener(this);
        mBinding.saveBtn.setOnClickListener(this);
        mBinding.addIbt.setOnClickListener(this);
        // The DrawView here only plays the frames; drawing happens on the separate drawing screen.
        mBinding.drawView.disAbleTouch();
        mBinding.tv.setOnClickListener(this);
        mBinding.deleteIbt.setOnClickListener(this);
        mBinding.importIbt.setOnClickListener(this);
        mBinding.editIbt.setOnClickListener(this);
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.cancelBtn.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        // Set before the listener is attached, so this initial value triggers no onProgressChanged
        // callback.
        mBinding.showSpeedSeekBar.setProgress(mShowSpeed);
        mBinding.showSpeedTv.setText(": " + (mShowSpeed + 50));
        mBinding.showSpeedSeekBar.setOnSeekBarChangeListener(this);

        mBinding.drawView.setColumnRow(mColumn, mRow);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rv.setLayoutManager(linearLayoutManager);
        mAdapter = new AnimationEditCoolleduAdapter();
        mAdapter.setColumnRow(mColumn, mRow);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);

        // Drag reordering is enabled while long-press and swipe are turned off; the helper is also
        // passed to the adapter.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mBinding.rv);
        mAdapter.setTouchHelper(itemTouchHelper);

        // Preloads the frames of the program being edited, if one was chosen before this screen
        // opened.
        if (ChooseCoolleduPatternDataManager.getInstance().getListDrawItems() != null) {
            List<List<DrawView.DrawItem>> list = ChooseCoolleduPatternDataManager.getInstance().getListDrawItems();
            for (List<DrawView.DrawItem> listItem : list) {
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
     * Asks before leaving only when the preview holds frames; this activity answers both dialog
     * buttons, so confirm saves and cancel leaves.
     */
    private void exit() {
        if (!mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.ask_donot_save_and_ext, false, this, this);
        } else {
            finish();
        }
    }

    /**
     * Writes the frames and speed into the shared program holder and closes. Frames come from the
     * adapter's data set, and the area is a square DEVICE_ROW wide and high.
     */
    private void save() {
        if (mBinding.drawView.isEmpty()) {
            NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
        } else {
            // Editing updates the existing program object in place; otherwise a new program, item
            // and content are built.
            if (ChooseCoolleduPatternDataManager.getInstance().mIndex >= 0) {
                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = ChooseCoolleduPatternDataManager.getInstance().getAnimationCombineProgram();

                List<List<DrawView.DrawItem>> listAnimations = new ArrayList<>();

                for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                    listAnimations.add(animationData.drawItems);
                }

                // TYPE_THREE and TYPE_FIVE start at column 0. TYPE_FOUR and TYPE_SIX start at
                // DEVICE_COLUMN - DEVICE_ROW, which puts the square against the right edge. Any
                // other type leaves the start fields as they were.
                if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                }

                // The width and height come from the device constant, not from the mColumn and
                // mRow passed in.
                animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listAnimations;
                // The slider value is converted back to a device speed, for example slider 750
                // gives 200.
                animationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);

                ChooseCoolleduPatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            } else {
                // A new program gets fresh item and content objects, so any start fields not set
                // by a template type keep their defaults.
                DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();

                animationCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();

                if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
                    animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                    animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                }
                animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                List<List<DrawView.DrawItem>> listAnimations = new ArrayList<>();
                for (DrawView.AnimationData animationData : mAdapter.getDataSet()) {
                    listAnimations.add(animationData.drawItems);
                }

                animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listAnimations;
                animationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);

                ChooseCoolleduPatternDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    public void onCancelClick(NoticeDialog dialog) {
        // Reached only from the exit dialog, so cancel there means leaving without saving.
        finish();
    }

    @Override
    public void onConfirmClick(NoticeDialog dialog) {
        // Confirm on the exit dialog saves and closes, the same as the save button.
        save();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.exit_btn) {
            onBackPressed();
        } else if (id == R.id.save_btn) {
            save();
        } else if (id == R.id.add_ibt) {
            // Resetting the index to -1 and clearing the handoff makes updateView append the drawn
            // frame instead of replacing one.
            if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                DataCoolleduManager.getInstance().setAnimationEditIndex(-1);
                DataCoolleduManager.getInstance().setEditDrawItems(null);
                DrawAnimationCoolleduActivity.start(this, -1, mColumn, mRow);
            } else {
                NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
            }
        } else if (id == R.id.tv) {
            // The hint text opens the drawing screen the same way as the add button, with the same
            // limit.
            if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                DataCoolleduManager.getInstance().setAnimationEditIndex(-1);
                DataCoolleduManager.getInstance().setEditDrawItems(null);
                DrawAnimationCoolleduActivity.start(this, -1, mColumn, mRow);
            } else {
                NoticeDialog.showDialog(this, getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
            }
        } else if (id == R.id.delete_ibt) {
            // Confirming clears the adapter, the preview and the list display; the hint becomes
            // visible again.
            NoticeDialog.showDialog(this, R.string.delete_animation_content_tips, new NoticeDialog.OnConfirmListener() {
                @Override
                public void onConfirmClick(NoticeDialog dialog) {
                    mAdapter.removeAll();
                    mAdapter.notifyDataSetChanged();
                    mBinding.drawView.clear();
                    mBinding.tv.setVisibility(View.VISIBLE);
                }
            });
        } else if (id == R.id.import_ibt) {
            chooseImage(mColumn, mRow, mColumn, mRow);
        } else if (id == R.id.edit_ibt) {
            showEdit(true);
        } else if (id == R.id.send_btn) {
            // Checks connection first and then content. Only then is a single program with one
            // animation combine program built and posted.
            if (DeviceManager.getInstance().isDeviceConnectedSuccess()) {
                if (!mBinding.drawView.isEmpty()) {
                    // The progress dialog stays open until a ResponseEvent handler dismisses it.
                    showProgressDialog(null, null, false, false);
                    List<DeviceManager.CoolleduProgram> mListPrograms = new ArrayList<>();

                    DeviceManager.CoolleduProgram program = new DeviceManager.CoolleduProgram();
                    program.combinePrograms = new ArrayList<>();

                    DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = new DeviceManager.CoolleduAnimationCombineProgram();

                    animationCombineProgram.animationItem = new DeviceManager.CoolleduAnimationItem();
                    animationCombineProgram.animationItem.animationProgramContent = new DeviceManager.CoolleduAnimationProgramContent();

                    if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
                        animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                        animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
                        animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                        animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                    } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
                        animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                        animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                    } else if (mTemplateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
                        animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                        animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                    }
                    animationCombineProgram.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                    animationCombineProgram.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                    List<List<DrawView.DrawItem>> listAnimations = new ArrayList<>();
                    // Reads the list copy, not the adapter, so the order sent is the one built by
                    // the move, copy and top/bottom handlers.
                    for (DrawView.AnimationData animationData : mListAnimations) {
                        listAnimations.add(animationData.drawItems);
                    }

                    animationCombineProgram.animationItem.animationProgramContent.mListDrawItems = listAnimations;
                    animationCombineProgram.animationItem.animationProgramContent.speed = 1000 - (mShowSpeed + 50);

                    program.combinePrograms.add(animationCombineProgram);

                    mListPrograms.add(program);

                    // The device layer picks this event up from the bus; progress and results
                    // return as the events handled at the end of the class.
                    EventAgent.post(new DeviceManager.CoolleduProgramDataEvent(mListPrograms));
                } else {
                    NoticeDialog.showDialog(this, R.string.please_add_program_content, false, true);
                }
            } else {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            }
        } else if (id == R.id.cancel_btn || id == R.id.confirm_btn) {
            // Cancel and confirm both just leave edit mode; row changes were already applied as
            // they were made.
            mAdapter.setIsEdit(false);
            mBinding.sendBtn.setVisibility(View.VISIBLE);
            mBinding.editLayout.setVisibility(View.GONE);
            checkIsDataEmpty();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires on every drag step, so the label and preview speed follow the thumb live;
        // mShowSpeed is what save and send read later.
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
    public void onItemEditClick(int position) {
        // Passes the index and the frame's draw items to the drawing screen; on return, updateView
        // replaces the frame at this index.
        DataCoolleduManager.getInstance().setAnimationEditIndex(position);
        DataCoolleduManager.getInstance().setEditDrawItems(mAdapter.getItem(position).drawItems);
        DrawAnimationCoolleduActivity.start(AnimationEditCoolleduActivity.this, position, mColumn, mRow);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The list copy is changed first, then the adapter is rebuilt from it, so both stay in the
        // same order.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int position) {
        // Same rebuild as delete.
        mListAnimations.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the list copy is swapped here; the adapter is not reloaded from it in this method.
        Collections.swap(mListAnimations, fromPosition, toPosition);
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(int position, DrawView.AnimationData animationData) {
        // For example, with 3 frames, copying position 0 inserts at index 0 ahead of the original,
        // while copying position 2 appends. At 40 frames, a dialog is shown instead.
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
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
        // Removes the frame and reinserts it at index 0, so frames above it move down one place.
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
        // Removes the frame and appends it, so frames below it move up one place.
        DrawView.AnimationData animationData = mListAnimations.get(position);
        mListAnimations.remove(position);
        mListAnimations.add(animationData);
        mAdapter.removeAll();
        mAdapter.addData(mListAnimations);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    /**
     * Edit mode swaps the send button for the edit bar. With no frames, only a toast is shown.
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
     * Syncs the list, the add hint, the send button and the preview with the adapter count. The
     * send button stays hidden while in edit mode or when there are no frames.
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
            // Reloads the preview from the list copy at the current speed, so reordering shows
            // immediately.
            mBinding.drawView.setListAnimationData(mListAnimations, 1000 - (mShowSpeed + 50));
            mBinding.tv.setVisibility(View.GONE);
        } else {
            mBinding.drawView.clear();
            mBinding.tv.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.Progress32Event progress32Event) {
        String message;
        message = CoolLED.getInstance().getString(R.string.progress_program, progress32Event.programNumber);
        sending(message, progress32Event.progressTwo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.ResponseEvent responseEvent) {
        // Codes 1 and 2 report failure, with 2 also warning that the device is not connected. Code
        // 3 reports success, and code 8 shows the device-closed dialog.
        if (responseEvent.response == 1) {
            //发送程序失败
            sendFailed();
        } else if (responseEvent.response == 2) {
            //设备未连接
            sendFailed();
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (responseEvent.response == 3) {
            //发送程序成功
            sendSuccess();
        } else if (responseEvent.response == 8) {
            //设备外部未连接
            NoticeDialog.showDialog(this, R.string.device_connected_but_closed, false, true);
        }
        // The progress dialog closes 1.5 seconds after any response, including codes not handled
        // above.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 1500);
    }
}
