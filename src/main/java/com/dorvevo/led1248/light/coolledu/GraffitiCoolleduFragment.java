/*
 * Shows the user's saved graffiti combine programs in a grid and lets them pick, add, edit, copy
 * or delete entries, then hands the picked one to a template data manager. The list is loaded on
 * the app executor when the view is built, and it is written back after every change under a key
 * made from DRAW_DATA_KEY plus DEVICE_ROW twice. ChooseCoolleduPatternDataManager is shared with
 * the editor screen. Editing stores an index and item there before the editor opens. On each
 * resume, checkData reads any pending item, puts it into the list, saves and clears the shared
 * state.
 */
package com.dorvevo.led1248.light.coolledu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.GraffitiCoolleduFragmentBinding;
import com.dorvevo.led1248.light.coolledm.EditDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.VibratorUtil;

import java.util.ArrayList;
import java.util.List;

public class GraffitiCoolleduFragment extends BaseFragment implements GraffitiAdapterCoolledu.OnItemClickListener, ChooseCoolleduPatternActivity.OnChooseListener, EditDialog.EditDialogListener {

    private static final String TAG = "GraffitiCoolleduFragment";

    /**
     * Argument key for the template type; newInstance writes it and onCreate reads it back.
     */
    public static final String TEMPLATE_TYPE = TAG + "_TEMPLATE_TYPE";

    /**
     * Only a prefix: getData and saveData append DEVICE_ROW twice, so the stored list is keyed by
     * the current row count.
     */
    public static final String DRAW_DATA_KEY = "GraffitiData_KEY" + "_FOR_Coolledu";

    GraffitiCoolleduFragmentBinding mBinding;

    GraffitiAdapterCoolledu mAdapter;

    /**
     * Stays -1 when the argument is absent, and is passed as-is to the editor when an item is
     * edited.
     */
    int mTempLateType = -1;

    @Override
    public void onResume() {
        super.onResume();
        // Picks up whatever the editor left in the shared manager; mAdapter already exists here
        // because initView ran in onViewCreated.
        checkData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared singleton so a pending item cannot be applied by a later instance of
        // this screen.
        ChooseCoolleduPatternDataManager.getInstance().clear();
    }

    /**
     * The template type travels in the arguments Bundle, which onCreate reads into mTempLateType.
     */
    public static Fragment newInstance(int templateType) {
        Fragment fragment = new GraffitiCoolleduFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TEMPLATE_TYPE, templateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(TEMPLATE_TYPE)) {
            mTempLateType = getArguments().getInt(TEMPLATE_TYPE, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = GraffitiCoolleduFragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Builds a four-column grid and gives the adapter DEVICE_ROW for both dimensions, so every
     * preview is square. getData then fills it asynchronously.
     */
    private void initView() {
        int light_row = DeviceManager.DEVICE_ROW;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);//每行4列
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置每行内容的方向为垂直方向(就是设置列表方向)
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
        mAdapter = new GraffitiAdapterCoolledu();
        mAdapter.setColumnRow(DeviceManager.DEVICE_ROW, light_row);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        getData();
    }

    /**
     * Fits the selected program into a DEVICE_ROW-sided square. TYPE_THREE and TYPE_FIVE place it
     * at column 0, and TYPE_FOUR and TYPE_SIX right-align it. The item from the adapter is changed
     * in place before being stored.
     */
    @Override
    public void onConfirmBtnClick(int templateType) {
        if (mAdapter.getSelectedIndex() >= 0) {
            DeviceManager.CoolleduGraffitiCombineProgram item = mAdapter.getItem(mAdapter.getSelectedIndex());
            if (templateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE) {
                item.graffitiItem.graffitiProgramContent.startRow = 0;
                item.graffitiItem.graffitiProgramContent.startColumn = 0;
                item.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                item.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                TemplateCoolleduThreeFourDataManager.getInstance().setGraffitiCombineProgram(item);
            } else if (templateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR) {
                item.graffitiItem.graffitiProgramContent.startRow = 0;
                // Right-aligns the square: with 32 columns and 16 rows, startColumn is 16, so the
                // square covers columns 16 to 31.
                item.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                item.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                item.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                TemplateCoolleduThreeFourDataManager.getInstance().setGraffitiCombineProgram(item);
            } else if (templateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE) {
                item.graffitiItem.graffitiProgramContent.startRow = 0;
                item.graffitiItem.graffitiProgramContent.startColumn = 0;
                item.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                item.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                TemplateCoolleduFiveSixDataManager.getInstance().setGraffitiCombineProgram(item);
            }  else if (templateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX) {
                item.graffitiItem.graffitiProgramContent.startRow = 0;
                item.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                item.graffitiItem.graffitiProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                item.graffitiItem.graffitiProgramContent.showHeight = DeviceManager.DEVICE_ROW;
                TemplateCoolleduFiveSixDataManager.getInstance().setGraffitiCombineProgram(item);
            }
            // Runs for any selected item, even when templateType matches none of the four cases
            // and nothing is stored.
            getActivity().finish();
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.choose_pattern_first));
        }
    }

    /**
     * 添加一条涂鸦内容
     *
     * @param templateType
     */
    @Override
    public void onAddBtnClick(int templateType) {
        // Drops any pending edit state before the editor opens, so checkData later treats the
        // result as a new item.
        ChooseCoolleduPatternDataManager.getInstance().clear();
        GraffitiEditCoolleduActivity.start(getActivity(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW, templateType);
    }

    /**
     * 长按Item项弹出一个窗口，让用户选择是否Edit或者Delete该Item项
     *
     * @param position
     */
    @Override
    public void onItemLongClick(int position) {
        // Vibrates for 500 ms as feedback for the long press, then opens the edit/copy/delete
        // dialog for this position.
        VibratorUtil.Vibrate(getActivity(), 500L);
        EditDialog.showDialog(getContext(), position, this);
    }

    /**
     * 处理长按Item弹窗后按下具体要执行的按钮
     *
     * @param action
     * @param position
     */
    @Override
    public void onActionClick(int action, int position) {
//        动作有3个值：1(编辑)、2（复制）、3（删除）
        if (action == 3) {
//            remove指定位置的Item项，并刷新
            int selectedIndex = mAdapter.getSelectedIndex();
            // Keeps the selection on the same item: deleting the selected one clears it, and
            // deleting an earlier one shifts it down, e.g. selected 4 and delete 2 gives selected
            // 3.
            if (selectedIndex == position) {
                mAdapter.setSelectedIndex(-1);
            } else if (selectedIndex > position) {
                mAdapter.setSelectedIndex(selectedIndex - 1);
            }
            mAdapter.remove(position);
            mAdapter.notifyDataSetChanged();
            // Refreshes the empty/list visibility, then persists the shortened list.
            checkIsEmpty();
            saveData();
        } else if (action == 1) {
            // Index and item are recorded so checkData, on return from the editor, replaces the
            // entry at this position instead of inserting a new one.
            ChooseCoolleduPatternDataManager.getInstance().setIndex(position);
            ChooseCoolleduPatternDataManager.getInstance().setGraffitiCombineProgram(mAdapter.getItem(position));
            GraffitiEditCoolleduActivity.start(getActivity(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW, mTempLateType);
        } else if (action == 2) {
            // Duplicates the item so the copy sits next to the original, then rebuilds the adapter
            // from the new list.
            DeviceManager.CoolleduGraffitiCombineProgram item = mAdapter.getItem(position);
            List<DeviceManager.CoolleduGraffitiCombineProgram> list = new ArrayList<>();
            list.addAll(mAdapter.getDataSet());
            // Inserting at position puts the copy first and pushes the original down. With 3 items
            // and position 1, the copy is at 1 and the original at 2. For the last item the copy
            // is appended after it instead.
            if (position < mAdapter.getCount() - 1) {
                list.add(position, item.copy());
            } else if (position == mAdapter.getCount() - 1) {
                list.add(item.copy());
            }
            mAdapter.removeAll();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();
            saveData();
        }
    }

    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
        // The long-press hint is shown only while isTipsShow is false, and hideTip is called right
        // after, so it does not repeat on each click.
        if (!ChooseCoolleduPatternActivity.isTipsShow()) {
            NoticeDialog.showDialog(getContext(), R.string.long_click_pattern_item_to_do_more, false, true);
            ChooseCoolleduPatternActivity.hideTip();
        }
    }

    /*
    如果添加了新的涂鸦内容，那么存进数据中
     */
    private void checkData() {
        // With no pending item, only the clear below runs. A non-negative index replaces that
        // entry in place. Otherwise the new item goes to the front: [A, B] plus N becomes [N, A,
        // B].
        if (ChooseCoolleduPatternDataManager.getInstance().getGraffitiCombineProgram() != null) {
            int index = ChooseCoolleduPatternDataManager.getInstance().getIndex();
            if (index >= 0) {
                mAdapter.setItem(index, ChooseCoolleduPatternDataManager.getInstance().getGraffitiCombineProgram());
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            } else {
                List<DeviceManager.CoolleduGraffitiCombineProgram> list = new ArrayList<>();
                // The current items are copied out and removed first so the new item can be added
                // ahead of them.
                if (!mAdapter.isEmpty()) {
                    list.addAll(mAdapter.getDataSet());
                    mAdapter.removeAll();
                }
                mAdapter.addData(ChooseCoolleduPatternDataManager.getInstance().getGraffitiCombineProgram());
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            }
        }
        // Cleared on every call so the same result is not applied again on the next resume.
        ChooseCoolleduPatternDataManager.getInstance().clear();
    }

    private void getData() {
        // Reading from storage runs on the executor, and the adapter is only touched on the UI
        // thread.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                DeviceManager.CoolleduListGraffitiCombineProgram listGraffitiCombineProgram = ChooseCoolleduPatternDataManager.getInstance().getListGraffitiCombineProgram(DRAW_DATA_KEY + DeviceManager.DEVICE_ROW + DeviceManager.DEVICE_ROW);
                FragmentActivity activity = getActivity();
                // The fragment may have been detached while loading, so the result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null wrapper, null list or empty list leaves the adapter empty.
                        // checkIsEmpty still runs, so the loading view is hidden either way.
                        if (listGraffitiCombineProgram != null && listGraffitiCombineProgram.graffitiCombineProgramList != null && listGraffitiCombineProgram.graffitiCombineProgramList.size() > 0) {
                            mAdapter.addData(listGraffitiCombineProgram.graffitiCombineProgramList);
                            mAdapter.notifyDataSetChanged();
                        }
                        checkIsEmpty();
                    }
                });
            }
        });
    }

    private void saveData() {
        // Copying here keeps the background write from seeing later changes to the adapter's list.
        final ArrayList<DeviceManager.CoolleduGraffitiCombineProgram> snapshot = new ArrayList<>(mAdapter.getDataSet());
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // An empty list is stored as null rather than as an empty wrapper. This runs on
                // the executor and reads a copy of the data set taken on the UI thread.
                if (!snapshot.isEmpty()) {
                    ChooseCoolleduPatternDataManager.getInstance().saveListGraffitiCombineProgram(DRAW_DATA_KEY + DeviceManager.DEVICE_ROW + DeviceManager.DEVICE_ROW, new DeviceManager.CoolleduListGraffitiCombineProgram(snapshot));
                } else {
                    ChooseCoolleduPatternDataManager.getInstance().saveListGraffitiCombineProgram(DRAW_DATA_KEY + DeviceManager.DEVICE_ROW + DeviceManager.DEVICE_ROW, null);
                }
            }
        });
    }

    /**
     * The loading view is hidden in both branches. When there are items the grid is shown, and
     * otherwise the add prompt replaces it.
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
     * Also reports empty when the adapter has not been created yet, i.e. before onViewCreated.
     */
    public boolean isEmpty() {
        return !(mAdapter != null && mAdapter.getCount() > 0);
    }
}
