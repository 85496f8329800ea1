/*
 * Shows saved 32x32 graffiti patterns in a four-column grid, loading and persisting them under
 * DRAW_DATA_KEY through ChoosePatternDataManager on a background executor. A tap selects a pattern
 * and a long press opens a dialog to delete, edit or copy it. Confirming places the selected
 * pattern into a template data manager and finishes the activity. Edit and add open
 * GraffitiEdit32XActivity, whose result returns through the shared ChoosePatternDataManager
 * singleton; checkData reads it on resume and clears it. Each list change is followed by
 * checkIsEmpty and saveData.
 */
package com.dorvevo.led1248.light.coolledm.device32x;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Graffiti3232FragmentBinding;
import com.dorvevo.led1248.light.coolledm.EditDialog;
import com.dorvevo.led1248.light.coolledm.GraffitiAdapter3232;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Graffiti3232Fragment extends BaseFragment implements GraffitiAdapter3232.OnItemClickListener,
        Choose3232PatternActivity.OnChooseListener,
        EditDialog.EditDialogListener {
    private static final String TAG = "Graffiti3232Fragment";
    /**
     * Bundle key under which newInstance stores the template type read back in onCreate.
     */
    public static final String TEMPLATE_TYPE = TAG + "_TEMPLATE_TYPE";

    /**
     * Storage key used by both getData and saveData, so loads and saves share one persisted list.
     */
    public static final String DRAW_DATA_KEY = "GraffitiData_KEY_FOR_3232";

    GraffitiAdapter3232 mAdapter;
    Graffiti3232FragmentBinding mBinding;
    int mTempLateType = -1;//保存点击触发事件的模板类型

    /**
     * Registering from attach to detach lets onEvent receive ResponseEvent posts for the
     * fragment's whole attached lifetime.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears shared edit state so a result not yet applied does not reach a later fragment.
        ChoosePatternDataManager.getInstance().clear();
    }

    public static Fragment newInstance(int tempLateType) {

        Bundle args = new Bundle();
        args.putInt(TEMPLATE_TYPE, tempLateType);

        Fragment fragment = new Graffiti3232Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, mTempLateType keeps -1, and that value is what the edit action
        // passes on.
        if (getArguments() != null && getArguments().containsKey(TEMPLATE_TYPE)) {
            mTempLateType = getArguments().getInt(TEMPLATE_TYPE, -1);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = Graffiti3232FragmentBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
        mAdapter = new GraffitiAdapter3232();
        // Each cell in the grid previews a 32 by 32 pattern.
        mAdapter.setColumnRow(32, 32);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // Loading runs after the adapter is set because the UI-thread callback in getData adds
        // straight into mAdapter.
        getData();
    }

    /**
     * Left-side templates (three, five) place the pattern at column 0. Right-side templates (four,
     * six) use DEVICE_COLUMN - 32; if DEVICE_COLUMN were 128 that gives 96, covering columns 96 to
     * 127. Three and four go to one data manager, five and six to another.
     */
    @Override
    public void onConfirmBtnClick(int templateType) {
        if (mAdapter.getSelectedIndex() >= 0) {
            DeviceManager.GraffitiCombineProgram item = mAdapter.getItem(mAdapter.getSelectedIndex());
            if (templateType == Template32128Activity.TemplateItem.TYPE_THREE) {
                item.graffitiItem.graffitiProgramContent.startRow = 0;
                item.graffitiItem.graffitiProgramContent.startColumn = 0;
                item.graffitiItem.graffitiProgramContent.showWidth = 32;
                item.graffitiItem.graffitiProgramContent.showHeight = 32;
                Template32XThreeFourDataManager.getInstance().setGraffitiCombineProgram(item);
            } else if (templateType == Template32128Activity.TemplateItem.TYPE_FOUR) {
                item.graffitiItem.graffitiProgramContent.startRow = 0;
                item.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                item.graffitiItem.graffitiProgramContent.showWidth = 32;
                item.graffitiItem.graffitiProgramContent.showHeight = 32;
                Template32XThreeFourDataManager.getInstance().setGraffitiCombineProgram(item);
            } else if (templateType == Template32128Activity.TemplateItem.TYPE_FIVE) {
                item.graffitiItem.graffitiProgramContent.startRow = 0;
                item.graffitiItem.graffitiProgramContent.startColumn = 0;
                item.graffitiItem.graffitiProgramContent.showWidth = 32;
                item.graffitiItem.graffitiProgramContent.showHeight = 32;
                Template32XFiveSixDataManager.getInstance().setGraffitiCombineProgram(item);
            }else if (templateType == Template32128Activity.TemplateItem.TYPE_SIX) {
                item.graffitiItem.graffitiProgramContent.startRow = 0;
                item.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - 32;
                item.graffitiItem.graffitiProgramContent.showWidth = 32;
                item.graffitiItem.graffitiProgramContent.showHeight = 32;
                Template32XFiveSixDataManager.getInstance().setGraffitiCombineProgram(item);
            }
            // The activity finishes whenever an item is selected, even when templateType matches
            // none of the branches above.
            getActivity().finish();
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.choose_pattern_first));
        }
    }

    @Override
    public void onAddBtnClick(int templateType) {
        // Shared state is cleared before a new drawing starts, because checkData later uses the
        // stored index to decide between replacing and inserting.
        ChoosePatternDataManager.getInstance().clear();
        GraffitiEdit32XActivity.start(getActivity(), 32, 32, templateType);
    }

    @Override
    public void onItemLongClick(final int position) {
        // 500 ms vibration as feedback for the long press.
        VibratorUtil.Vibrate(getActivity(), 500L);
        EditDialog.showDialog(getContext(), position, this);
    }

    @Override
    public void onActionClick(int action, int position) {
        // 3 = delete, 1 = edit, 2 = copy
        if (action == EditDialog.DELETE) {
            // The selection is kept on the same item. Example: selected 3, delete 1 gives selected
            // 2. Deleting the selected item clears the selection to -1, and deleting a later item
            // leaves it unchanged.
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
            ChoosePatternDataManager.getInstance().setIndex(position);
            ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mAdapter.getItem(position));
            // Editing passes the template type from the fragment arguments, not one from the
            // dialog.
            GraffitiEdit32XActivity.start(getActivity(), 32, 32, mTempLateType);
        } else if (action == EditDialog.COPY) {
            // For any position except the last, the copy goes in at that position, ahead of the
            // original. For the last position it is appended after it. Example: [A,B,C] copying 1
            // gives [A,B',B,C], and copying 2 gives [A,B,C,C'].
            DeviceManager.GraffitiCombineProgram item = mAdapter.getItem(position);
            List<DeviceManager.GraffitiCombineProgram> list = new ArrayList<>();
            list.addAll(mAdapter.getDataSet());
            if (position < mAdapter.getCount() - 1) {
                list.add(position, item.copy());
            } else if (position == mAdapter.getCount() - 1) {
                list.add(item.copy());
            }
            // The adapter is rebuilt from the new list rather than inserted into.
            mAdapter.removeAll();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();
            saveData();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The long-press hint is shown only once, guarded by the flag in
        // Choose3232PatternActivity.
        mAdapter.setSelectedIndex(position);
        if (!Choose3232PatternActivity.isTipsShow()) {
            NoticeDialog.showDialog(getContext(),
                    R.string.long_click_pattern_item_to_do_more,
                    false,
                    true);
            Choose3232PatternActivity.hideTip();
        }
    }

    /**
     * Applies a result left by the editor. A non-negative index replaces that item in place.
     * Otherwise the new program goes to the front, so [A,B] plus N becomes [N,A,B].
     */
    private void checkData() {
        if (ChoosePatternDataManager.getInstance().getGraffitiCombineProgram() != null) {
            int index = ChoosePatternDataManager.getInstance().getIndex();
            if (index >= 0) {
                mAdapter.setItem(index, ChoosePatternDataManager.getInstance().getGraffitiCombineProgram());
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            } else {
                List<DeviceManager.GraffitiCombineProgram> list = new ArrayList<>();
                if (!mAdapter.isEmpty()) {
                    list.addAll(mAdapter.getDataSet());
                    mAdapter.removeAll();
                }

                mAdapter.addData(ChoosePatternDataManager.getInstance().getGraffitiCombineProgram());
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            }
        }
        // Cleared whether or not a result was applied, so a later resume never applies the same
        // result twice.
        ChoosePatternDataManager.getInstance().clear();
    }

    private void getData() {
        // Storage is read on the executor, and the adapter is only touched on the UI thread. If
        // the fragment is no longer attached to an activity, the result is dropped.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                final DeviceManager.ListGraffitiCombineProgram listGraffitiCombineProgram =
                        ChoosePatternDataManager.getInstance().getListGraffitiCombineProgram(DRAW_DATA_KEY);
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listGraffitiCombineProgram != null && listGraffitiCombineProgram.graffitiCombineProgramList != null
                                && listGraffitiCombineProgram.graffitiCombineProgramList.size() > 0) {
                            mAdapter.addData(listGraffitiCombineProgram.graffitiCombineProgramList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Runs even for a null or empty list, so the add prompt replaces the grid.
                        checkIsEmpty();
                    }
                });
            }
        });
    }

    private void saveData() {
        // The copy is taken on the UI thread before submitting, so the background write never
        // iterates the adapter's live list while the UI changes it.
        final ArrayList<DeviceManager.GraffitiCombineProgram> snapshot = new ArrayList<>(mAdapter.getDataSet());
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (!snapshot.isEmpty()) {
                    ChoosePatternDataManager.getInstance().saveListGraffitiCombineProgram(DRAW_DATA_KEY, new DeviceManager.ListGraffitiCombineProgram(snapshot));
                } else {
                    // An empty list is stored as null rather than as an empty wrapper.
                    ChoosePatternDataManager.getInstance().saveListGraffitiCombineProgram(DRAW_DATA_KEY, null);
                }
            }
        });
    }

    /**
     * The grid and the add prompt are mutually exclusive. The loading view is hidden in both cases
     * because data has been resolved by the time this is called.
     */
    public void checkIsEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.addTv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.GONE);
        }
    }

    public boolean isEmpty() {
        // Reports empty when the adapter does not exist yet, that is before onViewCreated, as well
        // as when it holds no items.
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delivered on the main thread. Any ResponseEvent dismisses the loading indicator, whatever
     * its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent  event){
        dismissLoading();
    }


}
