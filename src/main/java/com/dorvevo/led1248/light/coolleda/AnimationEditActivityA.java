/*
 * Edits the frame list of one animation group inside the group list that AnimationFragmentA holds
 * in a static field. Started with a negative index, onCreate appends an empty group and every
 * handler works on it through mAddIndex; started with an index of zero or more, handlers work on
 * that existing group through mIndex. Adding or editing a frame opens DrawAnimationActivity, and
 * onActivityResult writes the returned frame into the group. The adapter's menu callbacks change
 * that same list, then refill the adapter from it and call checkIsDataEmpty. Leaving through
 * saveEdit stores the seek bar speed, drops a group that has no frames and finishes.
 */
package com.dorvevo.led1248.light.coolleda;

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
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;

/**
 * Also serves as the adapter's menu listener; each callback picks its group with mIndex < 0 (new
 * group at mAddIndex) or not (existing group at mIndex), and all but onItemMove rebuild the
 * adapter from that group's showData afterwards.
 */
public class AnimationEditActivityA extends BaseActivity implements AnimationEditAdapterA.OnMenuClickListener {
    public static final String TAG = AnimationEditActivityA.class.getSimpleName();
    /**
     * 添加动画的提示
     */
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    /**
     * 展示动画的列表
     */
    @BindView(R.id.rv)
    RecyclerView mLv;
    /**
     * 速度条
     */
    @BindView(R.id.speed_seek_bar)
    SeekBar mSeekBar;
    /**
     * 修改布局
     */
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    /**
     * Edit icon, visible only while the group has frames; tapping it opens mEditLayout and puts
     * the adapter into edit mode.
     */
    @BindView(R.id.edit_iv)
    ImageView mEditIv;

    /**
     * 动画的适配器
     */
    AnimationEditAdapterA mAdapter;
    /**
     * 当前动画的数据集合
     */
    DrawView.ListAnimationDatas mAnimationData;
    /**
     * 传入的position
     */
    int mIndex = -1;
    /**
     * 没有传入的position
     */
    int mAddIndex = 0;
    /**
     * 数据传递的key
     */
    public static final String DATA_KEY_INDEX = "DATA_KEY_ANIMATION_FOR_1632_NEW_INDEX";
    /**
     * 接受数据的key
     */
    public static final String DATA_KEY = "DATA_KEY_ANIMATION_FOR_1632_NEW";
    /**
     * Request code for DrawAnimationActivity; onActivityResult acts only when this code comes back
     * together with RESULT_OK.
     */
    public static final int FINISH_DRAW_ANIMATION_X = 10012;

    /**
     * A negative position makes onCreate append a new empty group; zero or more selects an
     * existing group and must be a valid index into the fragment's group list.
     */
    public static void start(Activity activity, int position) {
        Intent intent = new Intent(activity, AnimationEditActivityA.class);
        intent.putExtra(DATA_KEY_INDEX, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation_a_edit_activity);
        ButterKnife.bind(this);
        // Same object as the fragment's, not a copy. Every later add, remove or move changes the
        // fragment's data directly.
        mAnimationData = AnimationFragmentA.mAnimationData;
        // A missing extra gives -1, which is treated the same as starting a new group.
        mIndex = getIntent().getIntExtra(DATA_KEY_INDEX, -1);
        if (mIndex < 0) {
            // A null or empty list is replaced by a fresh list holding only the new group, so
            // mAddIndex is 0; otherwise the group is appended at the end, e.g. with three groups
            // it lands at index 3.
            if (mAnimationData.animationDatas == null || mAnimationData.animationDatas.size() == 0) {
                mAnimationData.animationDatas = new ArrayList<>();
                DrawView.AnimationDatas data = new DrawView.AnimationDatas();
                data.showData = new ArrayList<>();
                mAnimationData.animationDatas.add(data);
                mAddIndex = 0;
            } else if (mAnimationData.animationDatas.size() > 0) {
                DrawView.AnimationDatas data = new DrawView.AnimationDatas();
                data.showData = new ArrayList<>();
                mAnimationData.animationDatas.add(data);
                mAddIndex = mAnimationData.animationDatas.size() - 1;
            }
        }

        // Runs after the index is read and any new group is appended, since initView loads frames
        // and speed only when mIndex >= 0.
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        mAdapter = new AnimationEditAdapterA();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // 开启长按拖动
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(true);
        // 关闭侧滑
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(itemTouchHelper);

        //如果是修改数据
        if (mIndex >= 0) {
            // Only an existing group has frames to show; a new group starts with an empty frame
            // list.
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }

        // Sets the list, add hint and edit icon visibility for the starting frame count.
        checkIsDataEmpty();

        // Inverse of the speed formula in saveEdit: with a maximum of 1000 and a stored speed of
        // 800, progress becomes 1000 - 800 + 100 = 300. For a new group the seek bar is left as it
        // is.
        if (mAnimationData != null && mAnimationData.animationDatas != null && mIndex >= 0) {
            long speed = mAnimationData.animationDatas.get(mIndex).speed;
            mSeekBar.setProgress((int) (mSeekBar.getMax() - speed + 100));
        }

    }


    /**
     * 保存编辑
     */
    private void saveEdit() {
        // The same steps run on whichever group is being edited: a group with frames gets speed =
        // max - progress + 100 (progress 300 of 1000 gives 800), and a group whose frame list is
        // empty is removed, so leaving a new group without drawing anything leaves the fragment's
        // list as it was. A null frame list is left untouched.
        if (mIndex < 0) {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0 && mAddIndex >= 0) {
                if (mAnimationData.animationDatas.get(mAddIndex).showData != null && mAnimationData.animationDatas.get(mAddIndex).showData.size() > 0) {
                    mAnimationData.animationDatas.get(mAddIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress() + 100;
                }
                if (mAnimationData.animationDatas.get(mAddIndex).showData != null && mAnimationData.animationDatas.get(mAddIndex).showData.size() == 0) {
                    mAnimationData.animationDatas.remove(mAddIndex);
                }
            }
        } else {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0 && mIndex >= 0) {
                if (mAnimationData.animationDatas.get(mIndex).showData != null && mAnimationData.animationDatas.get(mIndex).showData.size() > 0) {
                    mAnimationData.animationDatas.get(mIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress() + 100;
                }
                if (mAnimationData.animationDatas.get(mIndex).showData != null && mAnimationData.animationDatas.get(mIndex).showData.size() == 0) {
                    mAnimationData.animationDatas.remove(mIndex);
                }
            }
        }
        // This is the same object the fragment already holds, so the assignment only restates the
        // shared reference before the screen closes.
        AnimationFragmentA.mAnimationData = mAnimationData;
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLog.i(TAG, "onActivityResult>>>>");
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled draws and results for other request codes change nothing.
        if (requestCode == FINISH_DRAW_ANIMATION_X && resultCode == RESULT_OK) {
            DrawView.AnimationData animationData = (DrawView.AnimationData) data.getParcelableExtra("AnimationDrawActivity_KEY");
            CLog.i(TAG, "onActivityResult>>>>animationData" + animationData.toString());
            int editIndex = data.getIntExtra("AnimationDrawActivity_INDEX", -1);
            //说明是增加
            if (editIndex < 0) {
                if (mIndex < 0) {
                    CLog.i(TAG, "onActivityResult>>>>1");
                    mAnimationData.animationDatas.get(mAddIndex).showData.add(animationData);
                    // Speed here is max - progress, e.g. 700 for progress 300 of 1000; saveEdit
                    // replaces it on exit whenever the group still has frames.
                    mAnimationData.animationDatas.get(mAddIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress();
                    // The adapter is cleared and refilled from the group's list so its rows match
                    // the backing data after the change.
                    mAdapter.removeAll();
                    mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    CLog.i(TAG, "onActivityResult>>>>2");
                    mAnimationData.animationDatas.get(mIndex).showData.add(animationData);
                    mAnimationData.animationDatas.get(mIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress();
                    mAdapter.removeAll();
                    CLog.i(TAG, "onActivityResult>>>>2" + mAnimationData.animationDatas.get(mIndex).showData.size());
                    mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (mIndex < 0) {
                    CLog.i(TAG, "onActivityResult>>>>3");
                    mAnimationData.animationDatas.get(mAddIndex).showData.set(editIndex, animationData);
                    mAnimationData.animationDatas.get(mAddIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress();
                    mAdapter.removeAll();
                    mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    CLog.i(TAG, "onActivityResult>>>>4");
                    mAnimationData.animationDatas.get(mIndex).showData.set(editIndex, animationData);
                    mAnimationData.animationDatas.get(mIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress();
                    mAdapter.removeAll();
                    mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Switches from the add hint to the list, e.g. once the first frame arrives.
            checkIsDataEmpty();
        }
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onItemEditClick(int index) {
        // Opens the draw screen for the frame at index. Index -1 comes from the add buttons: then
        // no frame extra is put, only the index.
        Intent intent = new Intent(this, DrawAnimationActivity.class);
        if (mIndex < 0) {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0 && index >= 0) {
                // The frame goes into the intent as a Parcelable, so the draw screen works on a
                // parceled version of it.
                intent.putExtra("AnimationDrawActivity_KEY", (Parcelable) mAnimationData.animationDatas.get(mAddIndex).showData.get(index));
            }
        } else {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0 && index >= 0) {
                intent.putExtra("AnimationDrawActivity_KEY", (Parcelable) mAnimationData.animationDatas.get(mIndex).showData.get(index));
            }
        }
        intent.putExtra("AnimationDrawActivity_INDEX", index);
        // The device's row and column counts from DeviceManager go along with every launch.
        intent.putExtra("DRAW_DATA_ROW", DeviceManager.DEVICE_ROW);
        intent.putExtra("DRAW_DATA_COLUMN", DeviceManager.DEVICE_COLUMN);
        startActivityForResult(intent, FINISH_DRAW_ANIMATION_X);
    }

    @Override
    public void onItemDeleteClick(int index) {
        // Removes from the backing list, then refills the adapter; when the last frame goes,
        // checkIsDataEmpty hides the list and leaves edit mode.
        if (mIndex < 0) {
            mAnimationData.animationDatas.get(mAddIndex).showData.remove(index);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
            mAdapter.notifyDataSetChanged();
        } else {
            mAnimationData.animationDatas.get(mIndex).showData.remove(index);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int index) {
        if (mIndex < 0) {
            mAnimationData.animationDatas.get(mAddIndex).showData.remove(index);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
            mAdapter.notifyDataSetChanged();
        } else {
            mAnimationData.animationDatas.get(mIndex).showData.remove(index);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    /**
     * Only the backing list is moved here, as the adapter moved its own. The adapter is not
     * refilled.
     */
    @Override
    public void onItemMove(int fromPosition, int targetPosition) {
        if (mIndex < 0) {
            mAnimationData.animationDatas.get(mAddIndex).showData.add(targetPosition, mAnimationData.animationDatas.get(mAddIndex).showData.remove(fromPosition));
        } else {
            mAnimationData.animationDatas.get(mIndex).showData.add(targetPosition, mAnimationData.animationDatas.get(mIndex).showData.remove(fromPosition));
        }
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(DrawView.AnimationData animationData) {
        // Copies share the cap used by the add buttons: with 29 or more frames a tip dialog shows
        // instead. The copy is appended at the end of the group.
        if (mAdapter.getCount() < 29) {
            if (mIndex < 0) {
                mAnimationData.animationDatas.get(mAddIndex).showData.add(animationData);
                mAdapter.removeAll();
                mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
                mAdapter.notifyDataSetChanged();
            } else {
                mAnimationData.animationDatas.get(mIndex).showData.add(animationData);
                mAdapter.removeAll();
                mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
                mAdapter.notifyDataSetChanged();
            }
            checkIsDataEmpty();
        } else {
            showTipsDialog(getString(R.string.animation_number_exceed, 29));
        }
    }

    @Override
    public void onItemToTop(int index) {
        if (mIndex < 0) {
            DrawView.AnimationData data = mAnimationData.animationDatas.get(mAddIndex).showData.get(index);
            mAnimationData.animationDatas.get(mAddIndex).showData.remove(index);
            mAnimationData.animationDatas.get(mAddIndex).showData.add(0, data);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
            mAdapter.notifyDataSetChanged();
        } else {
            DrawView.AnimationData data = mAnimationData.animationDatas.get(mIndex).showData.get(index);
            mAnimationData.animationDatas.get(mIndex).showData.remove(index);
            mAnimationData.animationDatas.get(mIndex).showData.add(0, data);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    @Override
    public void onItemToBottom(int index) {
        if (mIndex < 0) {
            DrawView.AnimationData data = mAnimationData.animationDatas.get(mAddIndex).showData.get(index);
            mAnimationData.animationDatas.get(mAddIndex).showData.remove(index);
            mAnimationData.animationDatas.get(mAddIndex).showData.add(data);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
            mAdapter.notifyDataSetChanged();
        } else {
            DrawView.AnimationData data = mAnimationData.animationDatas.get(mIndex).showData.get(index);
            mAnimationData.animationDatas.get(mIndex).showData.remove(index);
            mAnimationData.animationDatas.get(mIndex).showData.add(data);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();

    }

    /**
     * Decides visibility from the adapter's count. A non-empty list shows the edit icon but does
     * not reopen mEditLayout; an empty list also closes mEditLayout and turns off adapter edit
     * mode, so no edit controls stay up over an empty list.
     */
    private void checkIsDataEmpty() {
        if (mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
            mEditIv.setVisibility(View.VISIBLE);
        } else {
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
            mEditIv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.add_iv, R.id.add_tv, R.id.edit_iv, R.id.cancel_tv, R.id.done_btn,R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_iv:
            case R.id.add_tv:
                // Adds are allowed only below 29 frames; otherwise a tip dialog shows the limit.
                if (mAdapter.getCount() < 29) {
                    onItemEditClick(-1);
                }else {
                    showTipsDialog(getString(R.string.animation_number_exceed, 29));
                }
                break;
            case R.id.edit_iv:
                mEditLayout.setVisibility(View.VISIBLE);
                mAdapter.setIsEdit(true);
                break;
            case R.id.cancel_tv:
            // Cancel and done only leave edit mode; every edit was already applied to the backing
            // list as it happened.
            case R.id.done_btn:
                mEditLayout.setVisibility(View.GONE);
                mAdapter.setIsEdit(false);
                break;
            case R.id.back_btn:
                // Falls through to the empty default, so saveEdit is the only action for back.
                saveEdit();
            default:break;

        }
    }

    @Override
    public void onBackPressed() {
        // saveEdit runs after the base back handling; its changes land in the group list shared
        // with AnimationFragmentA.
        super.onBackPressed();
        saveEdit();
    }
}
