/*
 * Shows a four-column grid of stored 16x16 animation programs and lets the user pick one for a
 * layout template, or add, edit, delete and duplicate entries. The stored list is read on a
 * background executor when the view is built and written back through saveData after every change.
 * ChoosePatternDataManager is shared with AnimationEdit16XActivity: adding clears it, editing
 * loads the chosen index and item into it, and on each resume checkData merges whatever it holds
 * into the adapter and then clears it. Confirming copies placement fields onto the selected
 * program, hands it to the matching template manager and finishes the host activity.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.app.Activity;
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
import com.dorvevo.led1248.databinding.Animation1616FragmentBinding;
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

public class Animation1616Fragment extends BaseFragment implements Choose1696PlusPatternActivity.OnChooseListener,
        AnimationAdapter3232.OnItemClickListener, EditDialog.EditDialogListener {
    private static final String TAG = "Animation1616Fragment";
    /**
     * Storage key under which the whole program list is loaded and saved.
     */
    public static final String DRAW_DATA_KEY = "AnimationData_KEY_FOR_1616";
    public static final String TEMPLATE_TYPE = "Animation1616Fragment"+"_TEMPLATE_TYPE";
    Animation1616FragmentBinding mBinding;
    AnimationAdapter3232 mAdapter;
    /**
     * Template type from the fragment arguments, kept at -1 when none was passed; only the edit
     * action reads it, while the add and confirm paths use the type passed into their callbacks.
     */
    int mTempLateType = -1;

    public static Fragment newInstance(int templateType){
        Fragment fragment = new Animation1616Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TEMPLATE_TYPE, templateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check keeps -1 when the fragment was built without newInstance.
        if(getArguments() != null && getArguments().containsKey(TEMPLATE_TYPE)){
            mTempLateType = getArguments().getInt(TEMPLATE_TYPE, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = Animation1616FragmentBinding.inflate(inflater, container, false);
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
        // Runs on every resume so that a program returned by the editor activity is merged in as
        // soon as the user comes back.
        checkData();
    }

    private void initView(){
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4,
                10, 8));
        mAdapter = new AnimationAdapter3232();
        // Cells are drawn as 16 columns by 16 rows to match this device's pattern size.
        mAdapter.setColumnRow(16, 16);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // The load starts only after the adapter is attached, because its UI-thread callback fills
        // mAdapter.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfirmBtnClick(int templateType) {
        // A negative selected index means no item has been tapped yet, so the user gets a toast
        // and the activity stays open.
        if(mAdapter.getSelectedIndex() >= 0){
            DeviceManager.AnimationCombineProgram animationCombineProgram = mAdapter
                    .getItem(mAdapter.getSelectedIndex());
            // Both template branches set a 16x16 display window with the top row at 0; they differ
            // only in the start column and in which template manager receives the program.
            if(templateType == Template1696PlusActivity.TemplateItem.TYPE_THREE){
                animationCombineProgram.animationItem
                        .animationProgramContent.startRow = 0;
                animationCombineProgram.animationItem
                        .animationProgramContent.startColumn = 0;
                animationCombineProgram.animationItem
                        .animationProgramContent.showWidth = 16;
                animationCombineProgram.animationItem
                        .animationProgramContent.showHeight = 16;
                TemplateThreeDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            } else if(templateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR){
                animationCombineProgram.animationItem
                        .animationProgramContent.startRow = 0;
                animationCombineProgram.animationItem
                        .animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
                animationCombineProgram.animationItem
                        .animationProgramContent.showWidth = 16;
                animationCombineProgram.animationItem
                        .animationProgramContent.showHeight = 16;
                TemplateFourDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
            }
            getActivity().finish();
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.choose_pattern_first));
        }
    }

    @Override
    public void onAddBtnClick(int templateType) {
        // Clearing the shared manager leaves no item and no index behind, so checkData treats the
        // editor's result as a new entry.
        ChoosePatternDataManager.getInstance().clear();
        AnimationEdit16XActivity.start(getActivity(),
                16, 16, templateType);
    }

    @Override
    public void onItemLongClick(int index) {
        VibratorUtil.Vibrate(getActivity(), 500L);
        // The dialog reports the chosen action back through onActionClick with this same index.
        EditDialog.showDialog(getContext(), index, this);
    }

    @Override
    public void onActionClick(int action, int index) {
        // 3: remove, 1: edit, 2: duplicate the item in place
        if(action == EditDialog.DELETE){
            mAdapter.remove(index);
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();
            saveData();
        } else if(action == EditDialog.EDIT){
            // The index sent to the editor tells checkData to replace this slot rather than insert
            // a new one.
            ChoosePatternDataManager.getInstance().setIndex(index);
            ChoosePatternDataManager.getInstance().setAnimationCombineProgram(mAdapter.getItem(index));
            AnimationEdit16XActivity.start(getActivity(),
                    16, 16, mTempLateType);
        } else if(action == EditDialog.COPY){
            DeviceManager.AnimationCombineProgram animationCombineProgram = mAdapter.getItem(index);
            List<DeviceManager.AnimationCombineProgram> list = new ArrayList<>();
            list.addAll(mAdapter.getDataSet());
            // Both branches place the duplicate next to the original; with items [a,b,c], index 1
            // gives [a,b,b,c] by inserting at 1, and index 2 gives [a,b,c,c] by appending.
            if(index < mAdapter.getCount() - 1){
                list.add(index, animationCombineProgram);
            } else if(index == mAdapter.getCount() - 1) {
                list.add(animationCombineProgram);
            }
            // The adapter is refilled from the rebuilt list rather than inserted into directly.
            mAdapter.removeAll();
            mAdapter.addData(list);
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();
            saveData();
        }
    }

    @Override
    public void onItemClick(int index) {
        mAdapter.setSelectedIndex(index);
        // The long-press hint appears once; hideTip marks it as shown so later taps only select
        // the item.
        if(!Choose1696PlusPatternActivity.isTipsShow()){
            NoticeDialog.showDialog(getContext(), R.string.long_click_pattern_item_to_do_more, false, true);
            Choose1696PlusPatternActivity.hideTip();
        }
    }

    /**
     * Merges the editor's result: a non-negative index overwrites that slot, otherwise the new
     * program is put first and the earlier items follow it, so [a,b] plus n becomes [n,a,b].
     */
    private void checkData(){
        if(ChoosePatternDataManager.getInstance().getAnimationCombineProgram() != null){
            int index = ChoosePatternDataManager.getInstance().getIndex();
            if(index >= 0){
                mAdapter.setItem(index, ChoosePatternDataManager.getInstance().getAnimationCombineProgram());
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            } else {
                List<DeviceManager.AnimationCombineProgram> list = new ArrayList<>();
                if(!mAdapter.isEmpty()){
                    list.addAll(mAdapter.getDataSet());
                    mAdapter.removeAll();
                }
                mAdapter.addData(ChoosePatternDataManager.getInstance().getAnimationCombineProgram());
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            }
        }
        // Cleared unconditionally so the same result is not applied again on the next resume.
        ChoosePatternDataManager.getInstance().clear();
    }

    private void getData(){
        // The stored list is read on the shared executor, and the adapter is touched only inside
        // runOnUiThread.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                DeviceManager.ListAnimationCombineProgram listAnimationCombineProgram
                        = com.dorvevo.led1248.light.coolledm.device32x.ChoosePatternDataManager.getInstance()
                        .getListAnimationCombineProgram(DRAW_DATA_KEY);
                Activity activity = getActivity();
                // A null activity means the fragment is no longer attached, so the loaded data is
                // dropped.
                if(activity == null){
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or missing stored list leaves the adapter as it is, but
                        // checkIsEmpty still runs so the add prompt replaces the list.
                        if(listAnimationCombineProgram != null
                                && listAnimationCombineProgram.animationCombineProgramList != null
                                && listAnimationCombineProgram.animationCombineProgramList.size() > 0){
                            mAdapter.addData(listAnimationCombineProgram.animationCombineProgramList);
                            mAdapter.notifyDataSetChanged();
                        }
                        checkIsEmpty();
                    }
                });
            }
        });
    }

    private void saveData(){
        // The adapter's items are copied on the UI thread before the task is submitted, so the
        // background write never reads a list the UI is still changing.
        final ArrayList<DeviceManager.AnimationCombineProgram> snapshot = new ArrayList<>(mAdapter.getDataSet());
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // An empty list is saved as null rather than as an empty wrapper object.
                if(!snapshot.isEmpty()){
                    ChoosePatternDataManager.getInstance()
                            .saveListAnimationCombineProgram(DRAW_DATA_KEY,
                                    new DeviceManager.ListAnimationCombineProgram(snapshot));
                } else {
                    ChoosePatternDataManager.getInstance()
                            .saveListAnimationCombineProgram(DRAW_DATA_KEY,
                                    null);
                }
            }
        });
    }

    /**
     * Shows the list when there are items and the add prompt when there are none; the loading view
     * is hidden in both cases.
     */
    public void checkIsEmpty(){
        if(mAdapter == null || mAdapter.getCount() <= 0){
            mBinding.rv.setVisibility(View.GONE);
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.addTv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts a missing adapter as empty, so it can be called before the view is created.
     */
    public boolean isEmpty(){
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    /**
     * Any device response event closes the loading indicator on the main thread, whatever the
     * event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event){
        dismissLoading();
    }
}
