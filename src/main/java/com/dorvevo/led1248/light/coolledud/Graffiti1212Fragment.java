/*
 * Shows the saved 12×12 graffiti patterns as a four-column grid and lets the user select, delete,
 * duplicate or edit them. On confirm, it places the chosen pattern into the template data manager
 * and closes the activity. The list is loaded from storage under DRAW_DATA_KEY on the app executor
 * and applied on the UI thread. The ChooseCoolledudPatternDataManager singleton passes the edited
 * or new pattern, and its index, between this fragment and the edit activity; checkData picks it
 * up on each resume and then clears it. Every change to the list is followed by checkIsEmpty and
 * saveData, so the screen and the stored list stay in step.
 */
package com.dorvevo.led1248.light.coolledud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Graffiti1212FragmentBinding;
import com.dorvevo.led1248.light.coolledm.EditDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.VibratorUtil;

import java.util.ArrayList;
import java.util.List;

public class Graffiti1212Fragment extends BaseFragment
        implements GraffitiAdapter1212.OnItemClickListener, ChooseCoolledudPatternActivity.OnChooseListener,
        EditDialog.EditDialogListener {
    private static final String TAG = "Graffiti1212Fragment";
    public static final String TEMPLATE_TYPE = "Graffiti1212Fragment_TEMPLATE_TYPE";
    public static final String DRAW_DATA_KEY = "GraffitiData_KEY_FOR_1212";
    /**
     * Template type taken from the arguments, or -1 when none was given; it is forwarded to the
     * edit activity when an existing pattern is edited.
     */
    int mTempLateType = -1;

    Graffiti1212FragmentBinding mBinding;
    GraffitiAdapter1212 mAdapter;

    /**
     * Puts the type into the arguments rather than a field, so onCreate can read it back when the
     * fragment is recreated.
     */
    public static Fragment newInstance(int templateType) {
        Fragment fragment = new Graffiti1212Fragment();
        Bundle args = new Bundle();
        args.putInt(TEMPLATE_TYPE, templateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments() && getArguments().containsKey(TEMPLATE_TYPE)) {
            mTempLateType = getArguments().getInt(TEMPLATE_TYPE, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = Graffiti1212FragmentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The span count of 4 matches the span passed to GridSpaceItemDecoration on the next line;
        // the two must change together.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(manager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
        mAdapter = new GraffitiAdapter1212();
        mAdapter.setColumnRow(12, 12);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // Called after the adapter is attached, because getData fills mAdapter asynchronously and
        // then refreshes the views.
        getData();
    }

    @Override
    public void onConfirmBtnClick(int templateType) {
        // A selected index of -1 means nothing is chosen, so only the toast is shown and the
        // activity stays open.
        if (mAdapter.getSelectedIndex() >= 0) {
            DeviceManager.CoolleduGraffitiCombineProgram graffitiCombineProgram =
                    mAdapter.getItem(mAdapter.getSelectedIndex());
            // Only TYPE_THREE and TYPE_FOUR store the pattern; for any other type the activity
            // still finishes without storing anything.
            if (templateType == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 12;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 12;
                TemplateCoolledudThreeFourDataManager.getInstance()
                        .setGraffitiCombineProgram(graffitiCombineProgram);
            } else if (templateType == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
                // Start column is the device column count minus its row count; with, say, 32
                // columns and 12 rows it is 20, so the 12-wide window covers columns 20 to 31, the
                // rightmost ones.
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 12;
                graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 12;
                TemplateCoolledudThreeFourDataManager.getInstance()
                        .setGraffitiCombineProgram(graffitiCombineProgram);
            }
            getActivity().finish();
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.choose_pattern_first));
        }
    }

    @Override
    public void onAddBtnClick(int templateType) {
        // Clears any leftover hand-off so that, on return, checkData sees only what the edit
        // activity stored; a negative index there means the pattern is added as new.
        ChooseCoolledudPatternDataManager.getInstance().clear();
        GraffitiEdit12XActivity.start(getActivity(), 12, 12, templateType);
    }

    @Override
    public void onItemLongClick(int position) {
        // Vibrates for 500 ms as feedback, then opens the dialog whose chosen action comes back
        // through onActionClick with the same position.
        VibratorUtil.Vibrate(getActivity(), 500L);
        EditDialog.showDialog(getContext(), position, this);
    }

    @Override
    public void onActionClick(int action, int position) {
        // Action 3 deletes the item, 1 edits it and 2 duplicates it.
        if (action == 3) {
            int selectedIndex = mAdapter.getSelectedIndex();
            // The selection is index based, so it is fixed before removal: with item 4 selected,
            // deleting item 2 moves the selection to 3. Deleting the selected item clears it, and
            // deleting a later item leaves it as is.
            if (selectedIndex == position) {
                mAdapter.setSelectedIndex(-1);
            } else if (selectedIndex > position) {
                mAdapter.setSelectedIndex(selectedIndex - 1);
            }
            mAdapter.remove(position);
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();
            saveData();
        } else if (action == 1) {
            // Stores the index and item so checkData, on resume, replaces that same slot with the
            // edited result.
            ChooseCoolledudPatternDataManager.getInstance().setIndex(position);
            ChooseCoolledudPatternDataManager.getInstance().
                    setGraffitiCombineProgram(mAdapter.getItem(position));
            GraffitiEdit12XActivity.start(getActivity(), 12, 12, mTempLateType);
        } else if (action == 2) {
            DeviceManager.CoolleduGraffitiCombineProgram item = mAdapter.getItem(position);
            List<DeviceManager.CoolleduGraffitiCombineProgram> list = new ArrayList<>();
            list.addAll(mAdapter.getDataSet());
            // For [a, b, c], duplicating position 1 inserts the copy before the original, giving
            // [a, b', b, c]. Duplicating the last position appends it, giving [a, b, c, c'].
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
        // The long-press hint is shown once; hideTip records that it has been shown.
        if (!ChooseCoolledudPatternActivity.isTipsShow()) {
            NoticeDialog.showDialog(getContext(), R.string.long_click_pattern_item_to_do_more, false,
                    true);
            ChooseCoolledudPatternActivity.hideTip();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the edit activity, which is when a
        // handed-back pattern is merged.
        checkData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the hand-off so a half-finished edit is not picked up by a later fragment.
        ChooseCoolledudPatternDataManager.getInstance().clear();
    }

    private void checkData() {
        if (ChooseCoolledudPatternDataManager.getInstance().getGraffitiCombineProgram() != null) {
            int index = ChooseCoolledudPatternDataManager.getInstance().getIndex();
            // A non-negative index replaces the edited slot. Otherwise the new pattern goes first:
            // for [a, b] and new n, the old items are copied out, the adapter is emptied, and n is
            // added before them, giving [n, a, b].
            if (index >= 0) {
                mAdapter.setItem(index, ChooseCoolledudPatternDataManager.getInstance().
                        getGraffitiCombineProgram());
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            } else {
                List<DeviceManager.CoolleduGraffitiCombineProgram> list = new ArrayList<>();
                if (!mAdapter.isEmpty()) {
                    list.addAll(mAdapter.getDataSet());
                    mAdapter.removeAll();
                }
                mAdapter.addData(ChooseCoolledudPatternDataManager.getInstance().
                        getGraffitiCombineProgram());
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            }
        }
        ChooseCoolledudPatternDataManager.getInstance().clear();
    }

    private void getData() {
        // Reads storage off the main thread; the result is applied on the UI thread because the
        // adapter and views may only be touched there. If the fragment has already lost its
        // activity, the result is dropped.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                DeviceManager.CoolleduListGraffitiCombineProgram listGraffitiCombineProgram
                        = ChooseCoolledudPatternDataManager.getInstance().
                        getListGraffitiCombineProgram(DRAW_DATA_KEY);
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listGraffitiCombineProgram != null &&
                                listGraffitiCombineProgram.graffitiCombineProgramList != null &&
                                listGraffitiCombineProgram.graffitiCombineProgramList.size() > 0) {
                            mAdapter.addData(listGraffitiCombineProgram.graffitiCombineProgramList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Runs even when nothing was loaded, so the loading view is replaced by
                        // the add prompt.
                        checkIsEmpty();
                    }
                });
            }
        });
    }

    private void saveData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // An empty list is stored as null rather than as an empty wrapper.
                if (!mAdapter.isEmpty()) {
                    ChooseCoolledudPatternDataManager.getInstance().saveListGraffitiCombineProgram(
                            DRAW_DATA_KEY, new DeviceManager.CoolleduListGraffitiCombineProgram(
                                    mAdapter.getDataSet()));
                } else {
                    ChooseCoolledudPatternDataManager.getInstance().saveListGraffitiCombineProgram(
                            DRAW_DATA_KEY, null);
                }
            }
        });
    }

    /**
     * Shows the grid when there are items and the add prompt otherwise; the loading view is hidden
     * in both cases.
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

    public boolean isEmpty() {
        // Also reports empty before initView has created the adapter.
        return mAdapter == null || mAdapter.getCount() <= 0;
    }
}
