/*
 * Edits one animation group, a list of frames plus a playback speed, inside the list held in
 * AnimationFragment1248.mAnimationData. The screen reads that list on creation and writes it back
 * when it leaves. An index passed in the intent selects an existing group; without one, a new
 * empty group is appended and tracked by mAddIndex. Frames are drawn in DrawAnimationActivity,
 * which is started for a result. Each list operation changes the backing showData first, then
 * refills the adapter from it and re-runs checkIsDataEmpty to switch between the list and the add
 * prompt.
 */
package com.dorvevo.led1248.light.coolled1248;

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
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.ArrayList;

public class AnimationEdit1248Activity extends BaseActivity implements AnimationEdit1248Adapter.OnMenuClickListener {
    public static final String DATA_KEY = "DATA_KEY_ANIMATION_FOR_1248";
    public static final String DATA_KEY_INDEX = "DATA_KEY_ANIMATION_FOR_1248_INDEX";
    public static final int FINISH_DRAW_ANIMATION_1248 = 10011;
    /**
     * Cap on frames in one group, checked against the adapter count before a new frame is drawn or
     * a copy is added.
     */
    private static final int MAX_ANIMATION_NUMBER = 30;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.rv)
    RecyclerView mLv;
    AnimationEdit1248Adapter mAdapter;

    @BindView(R.id.speed_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.edit_iv)
    ImageView mEditIv;
    /**
     * Same object as the fragment's static field, so frame edits made here change it directly
     * before saveEdit writes the field back.
     */
    DrawView.ListAnimationDatas mAnimationData;
    /**
     * Index of the group being edited; -1 means a new group is being created and mAddIndex is used
     * instead.
     */
    int mIndex = -1;
    /**
     * Position of the group appended in onCreate when mIndex is -1; the edit-mode paths never read
     * it.
     */
    int mAddIndex = 0;

    /**
     * A negative editIndex opens the screen in create mode.
     */
    public static void start(Activity context, int editIndex) {
        Intent intent = new Intent(context, AnimationEdit1248Activity.class);
        intent.putExtra(DATA_KEY_INDEX, editIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animation_1248_edit_activtiy);
        ButterKnife.bind(this);
        mAnimationData = AnimationFragment1248.mAnimationData;
        CLog.i(TAG,"mAnimationData>>>>"+mAnimationData);
        mIndex = getIntent().getIntExtra(DATA_KEY_INDEX, -1);
        CLog.i(TAG,"mIndex>>>>"+mIndex);
        // In create mode a fresh group with an empty frame list is appended, so the frame
        // operations below have a group to index. When the list is null or empty it is replaced by
        // a new list and the group sits at 0; otherwise the group goes last, so with 3 groups
        // present it becomes index 3.
        if (mIndex < 0) {
            if (mAnimationData.animationDatas == null || mAnimationData.animationDatas.size() == 0) {
                //如果这里size等于0可能有一种情况就是需要重新添加，初始化一个DrawView.AnimationDatas
                mAnimationData.animationDatas = new ArrayList<>();
                DrawView.AnimationDatas animationDatas = new DrawView.AnimationDatas();
                animationDatas.showData = new ArrayList<>();
                mAnimationData.animationDatas.add(animationDatas);
                mAddIndex = 0;
            } else {
                if (mAnimationData.animationDatas.size() > 0) {
                    //如果这里大于0可能有一种情况就是需要添加一条Animation，一个List中可会添加很多Animation，所以其实需要在增加一个DrawView.AnimationDatas
                    DrawView.AnimationDatas animationDatas = new DrawView.AnimationDatas();
                    animationDatas.showData = new ArrayList<>();
                    mAnimationData.animationDatas.add(animationDatas);
                    mAddIndex = mAnimationData.animationDatas.size() - 1;
                }
            }
        }
        initView();
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLv.setLayoutManager(mLayoutManager);
        mAdapter = new AnimationEdit1248Adapter();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Long press starts a drag and swiping is turned off, so rows move but are not swiped
        // away.
        SimpleItemTouchHelperCallback helperCallback = new SimpleItemTouchHelperCallback(mAdapter);
        helperCallback.setLongPressEnabled(true);
        helperCallback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(helperCallback);
        touchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(touchHelper);
        // Only edit mode preloads frames into the adapter; in create mode the new group starts
        // empty.
        if (mIndex >= 0) {
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
        // This is the inverse of the speed formula in saveEdit: with a max of 400 and a stored
        // speed of 200, progress becomes 400 - 200 + 100 = 300. Create mode keeps the layout's
        // initial progress.
        if (mAnimationData != null && mAnimationData.animationDatas != null && mIndex >= 0) {
            long speed = mAnimationData.animationDatas.get(mIndex).speed;
            mSeekBar.setProgress((int) (mSeekBar.getMax() - speed + 100));
        }
    }

    /**
     * Works on the group this screen owns, mAddIndex in create mode or mIndex in edit mode. A
     * group with frames gets speed = max - progress + 100, so progress 300 with max 400 gives 200.
     * A group whose frame list is empty is removed, so no empty group is left behind. The list is
     * then written back to the fragment's static field and the activity finishes.
     */
    private void saveEdit() {
        if (mIndex < 0) {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
                if (mAddIndex >= 0) {
                    if (mAnimationData.animationDatas.get(mAddIndex).showData != null && mAnimationData.animationDatas.get(mAddIndex).showData.size() > 0) {
                        mAnimationData.animationDatas.get(mAddIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress() + 100;
                    }
                    if (mAnimationData.animationDatas.get(mAddIndex).showData != null && mAnimationData.animationDatas.get(mAddIndex).showData.size() == 0) {
                        mAnimationData.animationDatas.remove(mAddIndex);
                    }
                }
            }
        } else {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
                if (mIndex >= 0) {
                    if (mAnimationData.animationDatas.get(mIndex).showData != null && mAnimationData.animationDatas.get(mIndex).showData.size() > 0) {
                        mAnimationData.animationDatas.get(mIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress() + 100;
                    }
                    if (mAnimationData.animationDatas.get(mIndex).showData != null && mAnimationData.animationDatas.get(mIndex).showData.size() == 0) {
                        mAnimationData.animationDatas.remove(mIndex);
                    }
                }
            }
        }
        AnimationFragment1248.mAnimationData = mAnimationData;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CLog.i(TAG,"onActivityResult>>>>");
        if (requestCode == FINISH_DRAW_ANIMATION_1248 && resultCode == RESULT_OK) {
            // The result carries the frame and index under the same keys this screen uses when it
            // starts the drawing screen.
            DrawView.AnimationData animationData = data.getParcelableExtra("AnimationDrawActivity_KEY");
            int index = data.getIntExtra("AnimationDrawActivity_INDEX", -1);
            if (index < 0) {
                if (mIndex < 0) {
                    mAnimationData.animationDatas.get(mAddIndex).showData.add(animationData);
                    mAnimationData.animationDatas.get(mAddIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress();
                    mAdapter.removeAll();
                    mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAnimationData.animationDatas.get(mIndex).showData.add(animationData);
                    mAnimationData.animationDatas.get(mIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress();
                    mAdapter.removeAll();
                    mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                if (mIndex < 0) {
                    mAnimationData.animationDatas.get(mAddIndex).showData.set(index, animationData);
                    mAnimationData.animationDatas.get(mAddIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress();
                    mAdapter.removeAll();
                    mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAnimationData.animationDatas.get(mIndex).showData.set(index, animationData);
                    mAnimationData.animationDatas.get(mIndex).speed = mSeekBar.getMax() - mSeekBar.getProgress();
                    mAdapter.removeAll();
                    mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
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
        Intent intent = new Intent(this, DrawAnimationActivity.class);
        if (mIndex < 0) {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
                if (position >= 0) {
                    intent.putExtra("AnimationDrawActivity_KEY", (Parcelable) mAnimationData.animationDatas.get(mAddIndex).showData.get(position));
                }
            }
        } else {
            if (mAnimationData != null && mAnimationData.animationDatas != null && mAnimationData.animationDatas.size() > 0) {
                if (position >= 0) {
                    intent.putExtra("AnimationDrawActivity_KEY", (Parcelable) mAnimationData.animationDatas.get(mIndex).showData.get(position));
                }
            }
        }
        intent.putExtra("AnimationDrawActivity_INDEX", position);
        // Grid size for the drawing screen: 48/4 = 12 rows by 48 columns.
        intent.putExtra("DRAW_DATA_ROW", 48/4);
        intent.putExtra("DRAW_DATA_COLUMN", 48);
        startActivityForResult(intent, FINISH_DRAW_ANIMATION_1248);
    }

    @Override
    public void onItemDeleteClick(int position) {
        if (mIndex < 0) {
            mAnimationData.animationDatas.get(mAddIndex).showData.remove(position);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
            mAdapter.notifyDataSetChanged();
        } else {
            mAnimationData.animationDatas.get(mIndex).showData.remove(position);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    @Override
    public void onItemDismiss(int position) {
        if (mIndex < 0) {
            mAnimationData.animationDatas.get(mAddIndex).showData.remove(position);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
            mAdapter.notifyDataSetChanged();
        } else {
            mAnimationData.animationDatas.get(mIndex).showData.remove(position);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved as the adapter did here. The adapter is not refilled.
        if (mIndex < 0) {
            mAnimationData.animationDatas.get(mAddIndex).showData.add(toPosition, mAnimationData.animationDatas.get(mAddIndex).showData.remove(fromPosition));
        } else {
            mAnimationData.animationDatas.get(mIndex).showData.add(toPosition, mAnimationData.animationDatas.get(mIndex).showData.remove(fromPosition));
        }
        checkIsDataEmpty();
    }

    @Override
    public void onItemCopied(DrawView.AnimationData animationData) {
        if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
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
            showTipsDialog(getString(R.string.animation_number_exceed, MAX_ANIMATION_NUMBER));
        }
    }

    @Override
    public void onItemToTop(int position) {
        if (mIndex < 0) {
            DrawView.AnimationData replaceAnimationData = mAnimationData.animationDatas.get(mAddIndex).showData.get(position);
            mAnimationData.animationDatas.get(mAddIndex).showData.remove(position);
            mAnimationData.animationDatas.get(mAddIndex).showData.add(0, replaceAnimationData);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
            mAdapter.notifyDataSetChanged();
        } else {
            DrawView.AnimationData replaceAnimationData = mAnimationData.animationDatas.get(mIndex).showData.get(position);
            mAnimationData.animationDatas.get(mIndex).showData.remove(position);
            mAnimationData.animationDatas.get(mIndex).showData.add(0, replaceAnimationData);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    @Override
    public void onItemToBottom(int position) {
        if (mIndex < 0) {
            DrawView.AnimationData replaceAnimationData = mAnimationData.animationDatas.get(mAddIndex).showData.get(position);
            mAnimationData.animationDatas.get(mAddIndex).showData.remove(position);
            mAnimationData.animationDatas.get(mAddIndex).showData.add(replaceAnimationData);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mAddIndex).showData);
            mAdapter.notifyDataSetChanged();
        } else {
            DrawView.AnimationData replaceAnimationData = mAnimationData.animationDatas.get(mIndex).showData.get(position);
            mAnimationData.animationDatas.get(mIndex).showData.remove(position);
            mAnimationData.animationDatas.get(mIndex).showData.add(replaceAnimationData);
            mAdapter.removeAll();
            mAdapter.addData(mAnimationData.animationDatas.get(mIndex).showData);
            mAdapter.notifyDataSetChanged();
        }
        checkIsDataEmpty();
    }

    /**
     * With items, shows the list and edit icon and leaves the edit panel as it is. When empty,
     * shows the add prompt, hides the edit panel and turns off the adapter's edit mode, so the
     * panel is not left open over an empty list.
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

    /**
     * Back saves and finishes. Both add buttons start drawing a new frame unless the group already
     * holds MAX_ANIMATION_NUMBER frames. The edit icon opens the edit panel and puts the adapter
     * in edit mode. Cancel and done both close it, and neither undoes changes made while it was
     * open.
     */
    @OnClick({R.id.back_btn, R.id.add_iv, R.id.cancel_tv, R.id.done_btn, R.id.add_tv, R.id.edit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                saveEdit();
                break;
            case R.id.add_iv:
            case R.id.add_tv:
                if (mAdapter.getCount() < MAX_ANIMATION_NUMBER) {
                    onItemEditClick(-1);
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
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveEdit();
    }
}
