/*
 * Lets the user build and reorder the frame list of one animation, which is loaded from and saved
 * back to Data1632Manager's animation item. Adding or editing a frame opens DrawAnimationActivity
 * for a result. onActivityResult appends the frame when the returned index is negative and
 * replaces the frame at that index otherwise. Delete, copy, move and drag events arrive from
 * AnimationEdit1632Adapter through the OnMenuClickListener methods, and after each change
 * checkIsDataEmpty switches between the list and the empty prompt. Saving packs the frames and the
 * seek bar speed into a new AnimationDatas and closes the screen.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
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

public class AnimationEdit1632Activity extends BaseActivity implements AnimationEdit1632Adapter.OnMenuClickListener {
    public static final String TAG = AnimationEdit1632Activity.class.getSimpleName();
    @BindView(R.id.speed_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.rv)
    RecyclerView mLv;
    @BindView(R.id.save_btn)
    AppButton mSaveBtn;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_iv)
    ImageView mEditIv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    /**
     * Upper bound on frames, checked before a frame is added or copied.
     */
    private static final int MAX_ANIMATION_NUMBER = 50;
    /**
     * Request code that onActivityResult matches to recognise results from DrawAnimationActivity.
     */
    public static final int FINISH_DRAW_ANIMATION_X = 10012;

    /**
     * Opens the editor with an index that onCreate reads into mIndex. The frames themselves come
     * from Data1632Manager, not from the intent.
     */
    public static void start(Activity activity, int index) {
        Intent intent = new Intent(activity, AnimationEdit1632Activity.class);
        intent.putExtra(DATA_KEY_INDEX, index);
        activity.startActivity(intent);
    }

    public static final String DATA_KEY_INDEX = "DATA_KEY_ANIMATION_FOR_X_INDEX";
    public static final String DATA_KEY = "DATA_KEY_ANIMATION_FOR_X";
    AnimationEdit1632Adapter mAdapter;
    /**
     * -1 when the screen was started without an index.
     */
    int mIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation_1632_edit_activity);
        ButterKnife.bind(this);
        // Read before initView, so every later callback sees the final value.
        mIndex = getIntent().getIntExtra(DATA_KEY_INDEX, -1);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(layoutManager);

        mAdapter = new AnimationEdit1632Adapter();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // Drags start on long press or from a row's drag handle; swiping rows away is turned off.
        callback.setLongPressEnabled(true);
        callback.setSwipeEnabled(false);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(helper);
        // Speed and progress are mirrored, so a larger speed value sits further left: progress =
        // max - speed + 100, the inverse of saveEdit. With a max of 400 and a speed of 200 the bar
        // shows 300, and saving at 300 gives back 200.
        if (Data1632Manager.getInstance().getAnimationItem() != null) {
            long speed = Data1632Manager.getInstance().getAnimationItem().speed;
            mSeekBar.setProgress((int) (mSeekBar.getMax() - speed + 100));
            mAdapter.addData(Data1632Manager.getInstance().getAnimationItem().showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();

    }

    /**
     * Writes nothing when the list is empty, so the manager's earlier result is kept, but the
     * screen closes either way. Speed is max - progress + 100, so it ranges from 100 at the far
     * right up to max + 100 at the far left.
     */
    private void saveEdit() {
        if (!mAdapter.isEmpty()) {
            DrawView.AnimationDatas result = new DrawView.AnimationDatas();
            result.showData = mAdapter.getDataSet();
            result.animationNumber = mAdapter.getItemCount();
            result.speed = mSeekBar.getMax() - mSeekBar.getProgress() + 100;
            Data1632Manager.getInstance().setResultAnimationItem(result);
        }

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        CLog.i(TAG, "onActivityResult>>>>");
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled drawings are ignored.
        if (requestCode == FINISH_DRAW_ANIMATION_X && resultCode == RESULT_OK) {
            DrawView.AnimationData resultData = data.getParcelableExtra("AnimationDrawActivity_KEY");
            // A negative index means a new animation was drawn, otherwise an existing one was edited
            int resultIndex = data.getIntExtra("AnimationDrawActivity_INDEX", -1);
            // -1 is the index that add() sends, so a newly drawn frame is appended at the end.
            if (resultIndex < 0) {
                if (mIndex < 0) {
                    CLog.i(TAG, "onActivityResult>>>>1");
                    mAdapter.addData(resultData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    CLog.i(TAG, "onActivityResult>>>>2");
                    mAdapter.addData(resultData);
                    mAdapter.notifyDataSetChanged();
                }

            } else {
                // An edit returns the index that onItemEditClick sent, so the frame at that
                // position is replaced.
                if (mIndex < 0) {
                    CLog.i(TAG, "onActivityResult>>>>3");
                    mAdapter.setItem(resultIndex, resultData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    CLog.i(TAG, "onActivityResult>>>>4");
                    mAdapter.setItem(resultIndex, resultData);
                    mAdapter.notifyDataSetChanged();
                }
            }
            checkIsDataEmpty();
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemEditClick(int position) {
        // Sends the frame together with its position. The position comes back as
        // AnimationDrawActivity_INDEX, so onActivityResult replaces the frame in place. Row and
        // column counts come from DeviceManager.
        Intent intent = new Intent(this, DrawAnimationActivity.class);
        intent.putExtra("AnimationDrawActivity_KEY", (Parcelable) mAdapter.getItem(position));
        intent.putExtra("AnimationDrawActivity_INDEX", position);
        intent.putExtra("DRAW_DATA_ROW", DeviceManager.DEVICE_ROW);
        intent.putExtra("DRAW_DATA_COLUMN", DeviceManager.DEVICE_COLUMN);
        startActivityForResult(intent, FINISH_DRAW_ANIMATION_X);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The whole list is rebound after removal, and the empty state is refreshed in case that
        // was the last frame.
        mAdapter.remove(position);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int position) {
        // The adapter has already changed its list, so only the empty state is refreshed here.
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(DrawView.AnimationData animationData) {
        // The copy is appended at the end only while there are fewer than MAX_ANIMATION_NUMBER
        // frames. Otherwise a tip names the limit.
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
    public void onItemToTop(int position) {
        // Reorders the list returned by getDataSet and refills the adapter from it. Example:
        // position 2 of [A,B,C] gives [C,A,B].
        if (mIndex < 0) {
            List<DrawView.AnimationData> datas = mAdapter.getDataSet();
            DrawView.AnimationData animationData = mAdapter.getItem(position);
            datas.remove(position);
            datas.add(0, animationData);
            mAdapter.removeAll();
            mAdapter.addData(datas);
            mAdapter.notifyDataSetChanged();
        } else {
            List<DrawView.AnimationData> datas = mAdapter.getDataSet();
            DrawView.AnimationData animationData = mAdapter.getItem(position);
            datas.remove(position);
            datas.add(0, animationData);
            mAdapter.removeAll();
            mAdapter.addData(datas);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }


    @Override
    public void onItemToBottom(int position) {
        // Like onItemToTop, but the frame is appended at the end. Example: position 0 of [A,B,C]
        // gives [B,C,A].
        if (mIndex < 0) {
            List<DrawView.AnimationData> datas = mAdapter.getDataSet();
            DrawView.AnimationData animationData = mAdapter.getItem(position);
            datas.remove(position);
            datas.add(animationData);
            mAdapter.removeAll();
            mAdapter.addData(datas);
            mAdapter.notifyDataSetChanged();
        } else {
            List<DrawView.AnimationData> datas = mAdapter.getDataSet();
            DrawView.AnimationData animationData = mAdapter.getItem(position);
            datas.remove(position);
            datas.add(animationData);
            mAdapter.removeAll();
            mAdapter.addData(datas);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    /**
     * With frames present, shows the list, the edit icon and the save button. When the list is
     * empty, shows the add prompt instead and also leaves edit mode, so edit controls cannot stay
     * open with nothing to edit. The edit panel is not reopened when frames come back.
     */
    private void checkIsDataEmpty() {
        if (mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            mEditIv.setVisibility(View.VISIBLE);
            mSaveBtn.setVisibility(View.VISIBLE);
        } else {
            mLv.setVisibility(View.GONE);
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

    @OnClick({R.id.back_btn, R.id.add_iv, R.id.edit_iv, R.id.cancel_tv, R.id.done_btn, R.id.add_tv, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // Both add entries share the same frame limit.
            case R.id.add_tv:
            case R.id.add_iv:
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    add();
                } else {
                    showTipsDialog(getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
                }
                break;
            // Both buttons end edit mode without undoing the changes made while it was on.
            case R.id.cancel_tv:
            case R.id.done_btn:
                mEditLayout.setVisibility(View.GONE);
                mAdapter.setIsEdit(false);
                break;
            case R.id.save_btn:
                saveEdit();
                break;
            case R.id.edit_iv:
                mEditLayout.setVisibility(View.VISIBLE);
                mAdapter.setIsEdit(true);
                break;
            default:
                break;
        }
    }

    /**
     * Index -1 tells onActivityResult to append the drawn frame.
     */
    public void add() {
        Intent intent = new Intent(this, DrawAnimationActivity.class);
        intent.putExtra("AnimationDrawActivity_INDEX", -1);
        intent.putExtra("DRAW_DATA_ROW", DeviceManager.DEVICE_ROW);
        intent.putExtra("DRAW_DATA_COLUMN", DeviceManager.DEVICE_COLUMN);
        startActivityForResult(intent, FINISH_DRAW_ANIMATION_X);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
