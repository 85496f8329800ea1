/*
 * Shows the saved 32x32 animation programs in a four-column grid and lets the user add, edit,
 * copy, delete and pick one for a template slot. The list is loaded from ChoosePatternDataManager
 * under DRAW_DATA_KEY on the shared executor, and it is written back the same way after every
 * change. The ChoosePatternDataManager singleton also carries results between this fragment and
 * AnimationEdit32XActivity: edit stores an index and a program there, and onResume's checkData
 * either replaces that slot or inserts a new program at the top, then clears it. Confirming writes
 * the chosen program's position and size into the data manager that belongs to the template type,
 * then closes the host activity.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Animation3232FragmentBinding;
import com.dorvevo.led1248.light.coolledm.AnimationAdapter3232;
import com.dorvevo.led1248.light.coolledm.EditDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.VibratorUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Animation3232Fragment extends BaseFragment implements
        Choose3232PatternActivity.OnChooseListener,
        AnimationAdapter3232.OnItemClickListener, EditDialog.EditDialogListener {

    Animation3232FragmentBinding mBinding;
    AnimationAdapter3232 mAdapter;
    private static final String TAG = "Animation3232Fragment";

    /**
     * Storage key under which this fragment's list of programs is saved and loaded.
     */
    public static final String DRAW_DATA_KEY = "AnimationData_KEY_FOR_3232";
    public static final String TEMPLATE_TYPE = "Animation3232Fragment_TEMPLATE_TYPE";

    /**
     * Template type from the arguments, or -1 when none was supplied; passed to the editor when an
     * item is edited.
     */
    int mTempLateType = -1;


    /**
     * Factory that puts the template type into the arguments so onCreate can read it back after
     * re-creation.
     */
    public static Fragment newInstance(int templateType) {
        Fragment fragment = new Animation3232Fragment();
        Bundle args = new Bundle();
        args.putInt(TEMPLATE_TYPE, templateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey(TEMPLATE_TYPE)) {
                mTempLateType = getArguments().getInt(TEMPLATE_TYPE, -1);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = Animation3232FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return from the editor, so an edited or newly created program is merged as
        // soon as the fragment is visible again.
        checkData();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        int padding = 10;
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, padding, 8));
        mAdapter = new AnimationAdapter3232();
        // The adapter renders items as 32-column by 32-row patterns.
        mAdapter.setColumnRow(32, 32);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // Loading starts only after the adapter exists, because the UI-thread callback adds data
        // to it.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onConfirmBtnClick(int templateType) {
        // A selected index of -1 means nothing is chosen, so the user gets a toast instead of a
        // result.
        int index = mAdapter.getSelectedIndex();
        if (index >= 0) {
            DeviceManager.AnimationCombineProgram animationCombineProgram = mAdapter.getItem(mAdapter.getSelectedIndex());
            // Types three and five place the 32x32 program at column 0, while types four and six
            // align it to the right edge at DEVICE_COLUMN - 32; for example, a DEVICE_COLUMN of
            // 128 gives start column 96.
            if (templateType == Template32128Activity.TemplateItem.TYPE_THREE) {
                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
                animationCombineProgram.animationItem.animationProgramContent.showWidth = 32;
                animationCombineProgram.animationItem.animationProgramContent.showHeight = 32;
                Template32XThreeFourDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            } else if (templateType == Template32128Activity.TemplateItem.TYPE_FOUR) {
                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                animationCombineProgram.animationItem.animationProgramContent.showWidth = 32;
                animationCombineProgram.animationItem.animationProgramContent.showHeight = 32;
                Template32XThreeFourDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            } else if (templateType == Template32128Activity.TemplateItem.TYPE_FIVE) {
                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;

                animationCombineProgram.animationItem.animationProgramContent.showWidth = 32;
                animationCombineProgram.animationItem.animationProgramContent.showHeight = 32;

                Template32XFiveSixDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            } else if (templateType == Template32128Activity.TemplateItem.TYPE_SIX) {
                animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
                animationCombineProgram.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                animationCombineProgram.animationItem.animationProgramContent.showWidth = 32;
                animationCombineProgram.animationItem.animationProgramContent.showHeight = 32;
                Template32XFiveSixDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            }
            getActivity().finish();
        } else
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.choose_pattern_first));
    }

    @Override
    public void onAddBtnClick(int templateType) {
        // Clears the shared handoff state before opening the editor for a new pattern, so
        // checkData sees no stale index when the editor returns.
        ChoosePatternDataManager.getInstance().clear();
        AnimationEdit32XActivity.start(getActivity(), 32, 32, templateType);
    }

    @Override
    public void onItemLongClick(int position) {
        VibratorUtil.Vibrate(getActivity(), 500);
        EditDialog.showDialog(getContext(), position, this);
    }

    @Override
    public void onActionClick(int action, int position) {
        // 3: delete, 1: edit, 2: copy
        if (action == EditDialog.DELETE) {
            // Keeps the selection on the same item after removal: with item 3 selected, deleting
            // item 1 moves the selection to 2, and deleting the selected item itself clears it.
            int selectedIndex = mAdapter.getSelectedIndex();
            if (selectedIndex == position) {
                mAdapter.setSelectedIndex(-1);
            } else if (selectedIndex > position) {
                mAdapter.setSelectedIndex(selectedIndex - 1);
            }
            mAdapter.remove(position);
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();
            saveData();
        } else if (action == EditDialog.EDIT) {
            // Stores the slot and program so that checkData, on resume, writes the edited result
            // back into that same position.
            ChoosePatternDataManager.getInstance().setIndex(position);
            ChoosePatternDataManager.getInstance().setAnimationCombineProgram(mAdapter.getItem(position));
            AnimationEdit32XActivity.start(getActivity(), 32, 32, mTempLateType);
        } else if (action == EditDialog.COPY) {
            // Builds a new list with the item inserted again at its own position, so the duplicate
            // sits directly beside the original: copying B in [A,B,C] gives [A,B,B,C], and copying
            // the last item C gives [A,B,C,C].
            DeviceManager.AnimationCombineProgram animationCombineProgram = mAdapter.getItem(position);
            List<DeviceManager.AnimationCombineProgram> re = new ArrayList<>();
            re.addAll(mAdapter.getDataSet());
            if (position < mAdapter.getCount() - 1)
                re.add(position, animationCombineProgram);
            else if (position == mAdapter.getCount() - 1) {
                re.add(animationCombineProgram);
            }
            mAdapter.removeAll();
            mAdapter.addData(re);
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();
            saveData();
        }
    }

    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
        if (!Choose3232PatternActivity.isTipsShow()) {
            NoticeDialog.showDialog(getContext(), R.string.long_click_pattern_item_to_do_more, false, true);
            Choose3232PatternActivity.hideTip();
        }
    }

    /**
     * A program waiting in ChoosePatternDataManager with index 0 or more replaces that slot; with
     * a negative index it goes to the top, so [A,B] plus new N becomes [N,A,B]. The handoff is
     * cleared in both cases so the same result is not applied again on the next resume.
     */
    private void checkData() {
        if (ChoosePatternDataManager.getInstance().getAnimationCombineProgram() != null) {
            int index = ChoosePatternDataManager.getInstance().getIndex();
            if (index >= 0) {
                mAdapter.setItem(index, ChoosePatternDataManager.getInstance().getAnimationCombineProgram());
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            } else {
                List<DeviceManager.AnimationCombineProgram> re = new ArrayList<>();
                if (!mAdapter.isEmpty()) {
                    re.addAll(mAdapter.getDataSet());
                    mAdapter.removeAll();
                }
                mAdapter.addData(ChoosePatternDataManager.getInstance().getAnimationCombineProgram());
                mAdapter.addData(re);
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            }
        }

        ChoosePatternDataManager.getInstance().clear();
    }


    /**
     * Reads the stored list off the main thread and then updates the adapter on the UI thread; it
     * stops if the fragment is no longer attached, and it always calls checkIsEmpty so the loading
     * view is hidden even when nothing was stored.
     */
    private void getData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                DeviceManager.ListAnimationCombineProgram listAnimationCombineProgram = ChoosePatternDataManager.getInstance().getListAnimationCombineProgram(DRAW_DATA_KEY);
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listAnimationCombineProgram != null && listAnimationCombineProgram.animationCombineProgramList != null &&
                                listAnimationCombineProgram.animationCombineProgramList.size() > 0) {
                            mAdapter.addData(listAnimationCombineProgram.animationCombineProgramList);
                            mAdapter.notifyDataSetChanged();
                        }
                        checkIsEmpty();
                    }
                });
            }
        });
    }


    private void saveData() {
        // The list is copied on the main thread so the background save never reads the adapter's
        // list while the UI changes it; an empty list is saved as null.
        final ArrayList<DeviceManager.AnimationCombineProgram> snapshot = new ArrayList<>(mAdapter.getDataSet());
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (!snapshot.isEmpty())
                    ChoosePatternDataManager.getInstance().saveListAnimationCombineProgram(DRAW_DATA_KEY, new DeviceManager.ListAnimationCombineProgram(snapshot));
                else
                    ChoosePatternDataManager.getInstance().saveListAnimationCombineProgram(DRAW_DATA_KEY, null);
            }
        });
    }


    /**
     * The loading view is hidden in both branches; only the grid and the add prompt switch with
     * the item count.
     */
    public void checkIsEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.addTv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Also true before initView has created the adapter.
     */
    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    /**
     * A device response ends any loading indicator; EventBus delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

}
