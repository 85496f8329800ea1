/*
 * Lets the user build an animation as a list of frames, each drawn in DrawAnimationActivity, then
 * reorder, copy and delete them and set the playback speed before saving. On open it loads the
 * current animation from Data1696Manager into an AnimationEdit1696Adapter. Frames come back from
 * the drawing screen through onActivityResult and are either appended or replace an existing row.
 * The adapter reports row actions through the listener methods here, each followed by
 * checkIsDataEmpty to keep the empty state and controls in step with the count. Saving writes a
 * new AnimationDatas back to Data1696Manager and closes the screen.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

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

public class AnimationEdit1696Activity extends BaseActivity implements AnimationEdit1696Adapter.OnMenuClickListener {

    public static final String TAG = AnimationEdit1696Activity.class.getSimpleName();
    public final static String DATA_KEY = "DATA_KEY_ANIMATION_FOR_1696";
    public final static String DATA_KEY_INDEX = "DATA_KEY_ANIMATION_FOR_1696_INDEX";
    /**
     * Request code for the drawing screen; onActivityResult handles only results with this code.
     */
    public final static int FINISH_DRAW_ANIMATION_X = 10012;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_iv)
    ImageView mEditIv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.speed_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.save_btn)
    AppButton mSaveBtn;

    AnimationEdit1696Adapter mAdapter;
    /**
     * Cap on the number of frames; adding and copying are refused with a tip dialog once the count
     * reaches it.
     */
    private static final int MAX_ANIMATION_NUMBER = 53;

    /**
     * Index passed in by start(); -1 when the extra is missing.
     */
    int mIndex = -1;

    /**
     * Opens this screen with the index that onCreate reads into mIndex.
     */
    public static void start(Activity activity, int index) {
        Intent intent = new Intent(activity, AnimationEdit1696Activity.class);
        intent.putExtra(DATA_KEY_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation_1696_edit_activity);
        ButterKnife.bind(this);
        mIndex = getIntent().getIntExtra(DATA_KEY_INDEX, -1);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new AnimationEdit1696Adapter();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        SimpleItemTouchHelperCallback itemTouchHelperCallback = new SimpleItemTouchHelperCallback(mAdapter);
        itemTouchHelperCallback.setLongPressEnabled(true);
        // Long-press dragging is on and swiping is off, so rows cannot be swiped away.
        itemTouchHelperCallback.setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mRv);
        // The adapter needs this helper for its drag handle, so it is passed on before any row can
        // be touched.
        mAdapter.setTouchHelper(itemTouchHelper);

        if (Data1696Manager.getInstance().getAnimationItem() != null) {
            long speed = Data1696Manager.getInstance().getAnimationItem().speed;
            // Maps speed onto the bar inversely: progress = max - speed + 100, and saveEdit
            // reverses it with speed = max - progress + 100. With a max of 200, speed 150 gives
            // progress 150 and saves back as 150. SeekBar clamps progress to 0..max, so speed 50
            // would show as 200 and save as 100.
            mSeekBar.setProgress((int) (mSeekBar.getMax() - speed + 100));
            mAdapter.addData(Data1696Manager.getInstance().getAnimationItem().showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    private void saveEdit() {
        // An empty list saves nothing and leaves the earlier result in Data1696Manager; the screen
        // closes either way.
        if (!mAdapter.isEmpty()) {
            DrawView.AnimationDatas animationDatas = new DrawView.AnimationDatas();
            // The result uses the list returned by getDataSet() and takes the frame count from the
            // adapter.
            animationDatas.showData = mAdapter.getDataSet();
            animationDatas.animationNumber = mAdapter.getItemCount();
            animationDatas.speed = mSeekBar.getMax() - mSeekBar.getProgress() + 100;
            Data1696Manager.getInstance().setResultAnimationItem(animationDatas);
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.i(TAG, "onActivityResult>>>>");
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled drawing or another request code changes nothing. A negative returned index
        // means a new frame, appended at the end; otherwise the frame replaces the row at that
        // index.
        if (requestCode == FINISH_DRAW_ANIMATION_X && resultCode == RESULT_OK) {
            // Reads the frame back under the same extra key that onItemEditClick uses to send it.
            DrawView.AnimationData animationData = (DrawView.AnimationData) data.getParcelableExtra("AnimationDrawActivity_KEY");
            int index = data.getIntExtra("AnimationDrawActivity_INDEX", -1);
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
        // Sends the frame and its index so the result can replace this row, along with the device
        // row and column counts from DeviceManager.
        intent.putExtra("AnimationDrawActivity_KEY", (Parcelable) mAdapter.getItem(index));
        intent.putExtra("AnimationDrawActivity_INDEX", index);
        intent.putExtra("DRAW_DATA_ROW", DeviceManager.DEVICE_ROW);
        intent.putExtra("DRAW_DATA_COLUMN", DeviceManager.DEVICE_COLUMN);
        startActivityForResult(intent, FINISH_DRAW_ANIMATION_X);
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onItemDeleteClick(int index) {
        // Removes the row and rebinds all rows, then updates the empty state, which also leaves
        // edit mode when the last row goes.
        mAdapter.remove(index);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int index) {
        // The adapter has already changed the list, so only the empty state needs updating.
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int from, int to) {
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(DrawView.AnimationData data) {
        // Same cap as adding: a copy is appended only while fewer than MAX_ANIMATION_NUMBER frames
        // exist.
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
            if (mIndex < 0) {
                mAdapter.addData(data);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.addData(data);
                mAdapter.notifyDataSetChanged();
            }
            checkIsDataEmpty();
        } else {
            showTipsDialog(getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
        }
    }

    @Override
    public void onItemToTop(int index) {
        // Moves the row to the front: for [A, B, C] and index 2, removing C and inserting it at 0
        // gives [C, A, B], after which the adapter is reloaded from the list and rebound.
        if (mIndex < 0) {
            List<DrawView.AnimationData> dataSet = mAdapter.getDataSet();
            DrawView.AnimationData item = mAdapter.getItem(index);
            dataSet.remove(index);
            dataSet.add(0, item);
            mAdapter.removeAll();
            mAdapter.addData(dataSet);
            mAdapter.notifyDataSetChanged();
        } else {
            List<DrawView.AnimationData> dataSet = mAdapter.getDataSet();
            DrawView.AnimationData item = mAdapter.getItem(index);
            dataSet.remove(index);
            dataSet.add(0, item);
            mAdapter.removeAll();
            mAdapter.addData(dataSet);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    @Override
    public void onItemToBottom(int index) {
        // Moves the row to the end: for [A, B, C] and index 0, the result is [B, C, A].
        if (mIndex < 0) {
            List<DrawView.AnimationData> dataSet = mAdapter.getDataSet();
            DrawView.AnimationData item = mAdapter.getItem(index);
            dataSet.remove(index);
            dataSet.add(item);
            mAdapter.removeAll();
            mAdapter.addData(dataSet);
            mAdapter.notifyDataSetChanged();
        } else {
            List<DrawView.AnimationData> dataSet = mAdapter.getDataSet();
            DrawView.AnimationData item = mAdapter.getItem(index);
            dataSet.remove(index);
            dataSet.add(item);
            mAdapter.removeAll();
            mAdapter.addData(dataSet);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    /**
     * Keeps the controls in step with the count; an empty list hides the list, edit and save
     * controls, shows the add prompt and turns edit mode off.
     */
    private void checkIsDataEmpty() {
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

    public void add() {
        Intent intent = new Intent(this, DrawAnimationActivity.class);
        // Index -1 tells the drawing screen, and afterwards onActivityResult, that this is a new
        // frame to append.
        intent.putExtra("AnimationDrawActivity_INDEX", -1);
        intent.putExtra("DRAW_DATA_ROW", DeviceManager.DEVICE_ROW);
        intent.putExtra("DRAW_DATA_COLUMN", DeviceManager.DEVICE_COLUMN);
        startActivityForResult(intent, FINISH_DRAW_ANIMATION_X);
    }

    @OnClick({R.id.add_tv, R.id.edit_iv, R.id.cancel_tv, R.id.done_btn, R.id.back_btn, R.id.save_btn, R.id.add_iv})
    public void onViewClicked(View view) {
        // Both add buttons go through the frame cap, and cancel and done both just leave edit
        // mode, so changes made while editing are kept.
        switch (view.getId()) {
            case R.id.add_iv:
            case R.id.add_tv:
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    add();
                } else {
                    showTipsDialog(getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            case R.id.edit_iv:
                mEditLayout.setVisibility(View.VISIBLE);
                mAdapter.setIsEdit(true);
                break;
            case R.id.cancel_tv:
            case R.id.done_btn:
                mEditLayout.setVisibility(View.GONE);
                mAdapter.setIsEdit(false);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.save_btn:
                // Save writes the result only when frames exist, while back closes without writing
                // anything.
                saveEdit();
                break;
        }
    }


}
