/*
 * Lets the user build the frame list of one animation: frames come from the animation item held by
 * Data1664Manager and are shown in a draggable list. Frames can be added, edited, copied, deleted
 * or moved to either end. Adding and editing open DrawAnimationActivity for a result, and
 * onActivityResult appends a new frame or replaces the one at the returned index. Saving packs the
 * frames and the speed slider value into a new animation, hands it to Data1664Manager as the
 * result and closes the screen. After each change checkIsDataEmpty switches between the list and
 * the empty-state prompt.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.light.DrawAnimationActivity;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.widget.international.AppButton;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.List;

public class AnimationEdit1664Activity extends BaseActivity implements AnimationEdit1664Adapter.OnMenuClickListener {

    public static final String TAG = AnimationEdit1664Activity.class.getSimpleName();

    /**
     * Opens the editor with a position that is read back into mIndex; without the extra, mIndex
     * stays -1.
     */
    public static void start(Activity activity, int index) {
        Intent intent = new Intent(activity, AnimationEdit1664Activity.class);
        intent.putExtra(DATA_KEY_INDEX, index);
        activity.startActivity(intent);
    }

    public static final String DATA_KEY = "DATA_KEY_ANIMATION_FOR_1664";
    public static final String DATA_KEY_INDEX = "DATA_KEY_ANIMATION_FOR_1664_INDEX";


    /**
     * Request code for the drawing screen; its results are handled in onActivityResult only when
     * the result is RESULT_OK.
     */
    public static final int FINISH_DRAW_ANIMATION_X = 10012;
    /**
     * 动画数量
     */
    private static final int MAX_ANIMATION_NUMBER = 79;


    /**
     * Position passed in by start, -1 when absent; each branch below that tests it performs the
     * same steps for either value.
     */
    int mIndex = -1;
    @BindView(R.id.edit_iv)
    ImageView mEditIv;
    @BindView(R.id.speed_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.save_btn)
    AppButton mSaveBtn;


    AnimationEdit1664Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.animation_1664_edit_activity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mIndex = intent.getIntExtra(DATA_KEY_INDEX, -1);
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(manager);
        mAdapter = new AnimationEdit1664Adapter();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(true);
        callback.setSwipeEnabled(false);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(helper);

        if (Data1664Manager.getInstance().getAnimationItem() != null) {
            long speed = Data1664Manager.getInstance().getAnimationItem().speed;
            // The slider runs opposite to the stored speed: progress = max - speed + 100, and
            // saveEdit inverts it with speed = max - progress + 100. For example, with a maximum
            // of 500 and a speed of 200 the slider is set to 400, and saving at 400 gives back
            // 200.
            mSeekBar.setProgress((int) (mSeekBar.getMax() - speed + 100));
            // Without a stored item the list starts empty and the slider keeps its layout default.
            mAdapter.addData(Data1664Manager.getInstance().getAnimationItem().showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }


    private void saveEdit() {
        // An empty list saves nothing, so the earlier result in Data1664Manager stays as it was;
        // the screen closes either way.
        if (!mAdapter.isEmpty()) {
            DrawView.AnimationDatas animationDatas = new DrawView.AnimationDatas();
            animationDatas.showData = mAdapter.getDataSet();
            // animationNumber is the frame count at save time, and showData takes the adapter's
            // list object as it is.
            animationDatas.animationNumber = mAdapter.getItemCount();
            animationDatas.speed = mSeekBar.getMax() - mSeekBar.getProgress() + 100;
            Data1664Manager.getInstance().setResultAnimationItem(animationDatas);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.i(TAG, "onActivityResult>>>>");
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FINISH_DRAW_ANIMATION_X && resultCode == Activity.RESULT_OK) {
            DrawView.AnimationData animationData = (DrawView.AnimationData) data.getParcelableExtra("AnimationDrawActivity_KEY");
            int index = data.getIntExtra("AnimationDrawActivity_INDEX", -1);

            // A negative index, as sent by add, means a new frame to append; any other index
            // replaces the frame being edited at that position.
            if (index < 0) {
                if (mIndex < 0) {
                    CLog.i(TAG, "onActivityResult>>>>1");
                    mAdapter.addData(animationData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    CLog.i(TAG, "onActivityResult>>>>2");
                    mAdapter.addData(animationData);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (mIndex < 0) {
                    CLog.i(TAG, "onActivityResult>>>>3");
                    mAdapter.setItem(index, animationData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    CLog.i(TAG, "onActivityResult>>>>4");
                    mAdapter.setItem(index, animationData);
                    mAdapter.notifyDataSetChanged();
                }
            }
            checkIsDataEmpty();
        }
    }

    @Override
    public void onItemEditClick(int index) {
        Intent intent = new Intent(this, DrawAnimationActivity.class);
        // The frame must be Parcelable to travel in the intent, and its index goes along so the
        // result can replace it in place.
        intent.putExtra("AnimationDrawActivity_KEY", (Parcelable) mAdapter.getItem(index));
        intent.putExtra("AnimationDrawActivity_INDEX", index);
        intent.putExtra("DRAW_DATA_ROW", DeviceManager.DEVICE_ROW);
        intent.putExtra("DRAW_DATA_COLUMN", DeviceManager.DEVICE_COLUMN);

        startActivityForResult(intent, FINISH_DRAW_ANIMATION_X);
    }

    @Override
    public void onItemDeleteClick(int index) {
        // Deleting the last frame lets checkIsDataEmpty hide the list and leave edit mode.
        mAdapter.remove(index);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onItemDismiss(int index) {
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(DrawView.AnimationData animationData) {
        // Copies obey the same limit as new frames: with 78 frames one more is appended at the
        // end, and at 79 a tip dialog is shown instead.
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            if (mIndex < 0) {
                mAdapter.addData(animationData);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.addData(animationData);
                mAdapter.notifyDataSetChanged();
            }
            checkIsDataEmpty();
        } else {
            showTipsDialog(getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
        }
    }


    @Override
    public void onItemToTop(int index) {
        // Moves the chosen frame to the front and reloads the adapter from the reordered list; for
        // example, [A,B,C] with index 2 becomes [C,A,B].
        if (mIndex < 0) {
            List<DrawView.AnimationData> list = mAdapter.getDataSet();
            DrawView.AnimationData animationData = mAdapter.getItem(index);
            list.remove(index);
            list.add(0, animationData);
            mAdapter.removeAll();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        } else {
            List<DrawView.AnimationData> list = mAdapter.getDataSet();
            DrawView.AnimationData animationData = mAdapter.getItem(index);
            list.remove(index);
            list.add(0, animationData);
            mAdapter.removeAll();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();

        }
        checkIsDataEmpty();

    }

    @Override
    public void onItemToBottom(int index) {
        // Moves the chosen frame to the end and reloads the adapter; for example, [A,B,C] with
        // index 0 becomes [B,C,A].
        if (mIndex < 0) {
            List<DrawView.AnimationData> list = mAdapter.getDataSet();
            DrawView.AnimationData animationData = mAdapter.getItem(index);
            list.remove(index);
            list.add(animationData);
            mAdapter.removeAll();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
        } else {
            List<DrawView.AnimationData> list = mAdapter.getDataSet();
            DrawView.AnimationData animationData = mAdapter.getItem(index);
            list.remove(index);
            list.add(animationData);
            mAdapter.removeAll();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();

        }
        checkIsDataEmpty();

    }


    /**
     * A non-empty list leaves the edit layout as it is. An empty one also hides it and turns off
     * edit mode in the adapter, so edit controls cannot stay open with nothing to edit.
     */
    private void checkIsDataEmpty() {
        //如果不为空布局列表
        if (mAdapter.getCount() > 0) {
            mRv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            mEditIv.setVisibility(View.VISIBLE);
            mSaveBtn.setVisibility(View.VISIBLE);
        } else {
            mRv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
            mEditIv.setVisibility(View.GONE);
            mSaveBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the drawing screen for a new frame; index -1 makes onActivityResult append the
     * result.
     */
    public void add() {
        Intent intent = new Intent(this, DrawAnimationActivity.class);
        intent.putExtra("AnimationDrawActivity_INDEX", -1);
        intent.putExtra("DRAW_DATA_ROW", DeviceManager.DEVICE_ROW);
        intent.putExtra("DRAW_DATA_COLUMN", DeviceManager.DEVICE_COLUMN);

        startActivityForResult(intent, FINISH_DRAW_ANIMATION_X);
    }

    @OnClick({R.id.back_btn, R.id.edit_iv, R.id.done_btn, R.id.cancel_tv,
            R.id.save_btn, R.id.add_tv, R.id.add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.edit_iv:
                // Edit mode shows the edit layout and makes every row show its edit controls. Done
                // and cancel both leave edit mode the same way and undo nothing.
                mEditLayout.setVisibility(View.VISIBLE);
                mAdapter.setIsEdit(true);
                break;
            case R.id.done_btn:
                mEditLayout.setVisibility(View.GONE);
                mAdapter.setIsEdit(false);
                break;
            case R.id.cancel_tv:
                mEditLayout.setVisibility(View.GONE);
                mAdapter.setIsEdit(false);

                break;
            case R.id.save_btn:
                saveEdit();
                break;
            // add_tv has no break and falls through, so the empty-state prompt and the add icon
            // share the frame limit check.
            case R.id.add_tv:

            case R.id.add_iv:
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    add();
                } else {
                    showTipsDialog(getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));

                }
                break;
            default:
                break;
        }
    }
}
