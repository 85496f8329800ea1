/*
 * Lists the saved animation patterns in a four-column grid and lets the user pick one for a
 * template, or add, edit, copy and delete patterns. The list is loaded off the UI thread once the
 * view is created, and it is written back in full after every change under a key built from
 * DRAW_DATA_KEY and the device row count. Editing happens in another activity: the shared
 * ChooseCoolleduPatternDataManager carries the pattern and the target index out and back. On
 * resume, checkData merges the result and then clears that shared state. Confirming copies the
 * selected pattern into a template manager, with a position set by the template type, and closes
 * the activity.
 */
package com.dorvevo.led1248.light.coolledu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.AnimationCoolleduFragmentBinding;
import com.dorvevo.led1248.light.coolledm.EditDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.VibratorUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnimationCoolleduFragment extends BaseFragment implements
    ChooseCoolleduPatternActivity.OnChooseListener, AnimationAdapterCoolledu.OnItemClickListener, EditDialog.EditDialogListener {
    private static final String TAG = "AnimationCoolleduFragment";

    public final static String TEMPLATE_TYPE = "AnimationCoolleduFragment_TEMPLATE_TYPE";
    /**
     * Template type read from the arguments, or -1 when absent. It is passed to the editor when an
     * existing pattern is edited.
     */
    int  mTempLateType = -1;
    AnimationCoolleduFragmentBinding mBinding;
    AnimationAdapterCoolledu mAdapter;

    public static final String DRAW_DATA_KEY = "AnimationData_KEY_FOR_Coolledu";

    /**
     * The arguments carry the template type that onCreate reads back.
     */
    public static Fragment newInstance(int templateType){
        Fragment fragment = new AnimationCoolleduFragment();
        Bundle args = new Bundle();
        args.putInt(TEMPLATE_TYPE,templateType);
        fragment.setArguments(args);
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = AnimationCoolleduFragmentBinding.inflate(inflater, container, false);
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
        // Runs on each resume, so a pattern returned by the editor is merged as soon as the
        // fragment comes back.
        checkData();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4
                , GridLayoutManager.VERTICAL, false);
        mBinding.rv.setLayoutManager(gridLayoutManager);
        mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
        mAdapter = new AnimationAdapterCoolledu();
        // Both dimensions are DEVICE_ROW, so the previews are square, matching the size passed to
        // the editor.
        mAdapter.setColumnRow(DeviceManager.DEVICE_ROW,DeviceManager.DEVICE_ROW);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // The adapter must exist before the load finishes, since the UI-thread callback adds into
        // it.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onConfirmBtnClick(int templateType) {
        // A negative index means nothing is selected. Then only a toast shows and the activity
        // stays open.
        if (mAdapter.getSelectedIndex() >= 0) {
            DeviceManager.CoolleduAnimationCombineProgram item = mAdapter.getItem(mAdapter.getSelectedIndex());
            if (templateType == TemplateCoolleduActivity.TemplateItem.TYPE_THREE){ //添加动画前选择模版进行数据处理
                // Types three and five place the square at the top-left corner; types four and six
                // place it flush with the right edge.
                item.animationItem.animationProgramContent.startRow = 0;
                item.animationItem.animationProgramContent.startColumn = 0;
                item.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                item.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                // Types three and four share one manager; five and six share another.
                TemplateCoolleduThreeFourDataManager.getInstance().setAnimationCombineProgram(item);
            }else if (templateType == TemplateCoolleduActivity.TemplateItem.TYPE_FOUR){
                item.animationItem.animationProgramContent.startRow = 0;
                // Starting at DEVICE_COLUMN minus DEVICE_ROW, with a width of DEVICE_ROW, makes
                // the square's last column the panel's last column.
                item.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN -DeviceManager.DEVICE_ROW;
                item.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                item.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                TemplateCoolleduThreeFourDataManager.getInstance().setAnimationCombineProgram(item);
            }else if (templateType == TemplateCoolleduActivity.TemplateItem.TYPE_FIVE){
                item.animationItem.animationProgramContent.startRow = 0;
                item.animationItem.animationProgramContent.startColumn = 0;
                item.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                item.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                TemplateCoolleduFiveSixDataManager.getInstance().setAnimationCombineProgram(item);
            }else if (templateType == TemplateCoolleduActivity.TemplateItem.TYPE_SIX){
                item.animationItem.animationProgramContent.startRow = 0;
                item.animationItem.animationProgramContent.startColumn = DeviceManager.DEVICE_COLUMN -DeviceManager.DEVICE_ROW;
                item.animationItem.animationProgramContent.showWidth = DeviceManager.DEVICE_ROW;
                item.animationItem.animationProgramContent.showHeight = DeviceManager.DEVICE_ROW;

                TemplateCoolleduFiveSixDataManager.getInstance().setAnimationCombineProgram(item);
            }
            // Once an item is selected, the activity is closed for every type, even one that none
            // of the branches handles.
            getActivity().finish();
        } else {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.choose_pattern_first));
        }
    }

    @Override
    public void onAddBtnClick(int templateType) {
        // For a new pattern the shared state is cleared before the editor opens, whereas the edit
        // path fills it.
        ChooseCoolleduPatternDataManager.getInstance().clear();
        AnimationEditCoolleduActivity.start(getActivity(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW, templateType);
    }

    @Override
    public void onItemLongClick(int index) {
        // Vibrates for 500 ms, then opens the action dialog for that row. The dialog reports back
        // through onActionClick.
        VibratorUtil.Vibrate(getActivity(),500L);
        EditDialog.showDialog(getContext(),index,this);
    }


    @Override
    public void onActionClick(int action, int position) {
        if (action == 3){ // delete
            // The selection follows its item. Deleting the selected row clears it, and deleting an
            // earlier row shifts it down, so with 5 selected, deleting 2 leaves 4. Deleting a
            // later row leaves it unchanged.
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
        }else if (action == 1){ // edit
            // A non-negative index tells checkData to replace this row when the editor returns.
            ChooseCoolleduPatternDataManager.getInstance().setIndex(position);
            ChooseCoolleduPatternDataManager.getInstance().setAnimationCombineProgram(mAdapter.getItem(position));

            AnimationEditCoolleduActivity.start(getActivity(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_ROW, mTempLateType);

        }else if (action == 2){ // copy
            DeviceManager.CoolleduAnimationCombineProgram item = mAdapter.getItem(position);
            // The list is rebuilt with the copy inserted at position, so the copy sits before the
            // original. Copying position 1 of three items puts the copy at 1 and the original at
            // 2. For the last item, the copy is appended after it instead.
            List<DeviceManager.CoolleduAnimationCombineProgram> data = new ArrayList<>();
            data.addAll(mAdapter.getDataSet());
            if (position < (mAdapter.getCount() - 1)) {
                data.add(position, item.copy());
            } else if (position == (mAdapter.getCount() - 1)) {
                data.add(item.copy());
            }
            mAdapter.removeAll();
            mAdapter.addData(data);
            mAdapter.notifyDataSetChanged();
            checkIsEmpty();

            saveData();
        }

    }

    @Override
    public void onItemClick(int position) {
        // The highlighted row is the one onConfirmBtnClick hands to the template.
        mAdapter.setSelectedIndex(position);
        if (!ChooseCoolleduPatternActivity.isTipsShow()){
            NoticeDialog.showDialog(getContext(),R.string.long_click_pattern_item_to_do_more,false,true);
            ChooseCoolleduPatternActivity.hideTip();
        }
    }

    private void checkData(){
        // There is nothing to merge unless the editor left a pattern behind.
        if (ChooseCoolleduPatternDataManager.getInstance().getAnimationCombineProgram() != null) {
            int index = ChooseCoolleduPatternDataManager.getInstance().getIndex();
            // An index of 0 or more, as set by an edit, replaces that row in place.
            if (index >= 0) {
                mAdapter.setItem(index, ChooseCoolleduPatternDataManager.getInstance().getAnimationCombineProgram());
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            } else {
                // A negative index prepends. The existing items are moved aside, the new pattern
                // is added, and the old items are appended after it, so [A, B] becomes [N, A, B].
                List<DeviceManager.CoolleduAnimationCombineProgram> data = new ArrayList<>();
                if (!mAdapter.isEmpty()) {
                    data.addAll(mAdapter.getDataSet());
                    mAdapter.removeAll();
                }
                mAdapter.addData(ChooseCoolleduPatternDataManager.getInstance().getAnimationCombineProgram());
                mAdapter.addData(data);
                mAdapter.notifyDataSetChanged();
                checkIsEmpty();
                saveData();
            }
        }
        // Called on every resume, whether or not a pattern was merged.
        ChooseCoolleduPatternDataManager.getInstance().clear();
    }

    private void getData() {
        // The read runs on the shared executor. Its result is applied on the UI thread, and it is
        // dropped if the fragment has no activity by then.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                DeviceManager.CoolleduListAnimationCombineProgram listAnimationCombineProgram = ChooseCoolleduPatternDataManager
                        .getInstance().getListAnimationCombineProgram(DRAW_DATA_KEY+DeviceManager.DEVICE_ROW+DeviceManager.DEVICE_ROW);

                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or empty stored list adds nothing, but the empty-state views
                        // are still updated.
                        if (null != listAnimationCombineProgram && null != listAnimationCombineProgram.animationCombineProgramList
                                && listAnimationCombineProgram.animationCombineProgramList.size() > 0) {
                            mAdapter.addData(listAnimationCombineProgram.animationCombineProgramList);
                            mAdapter.notifyDataSetChanged();
                        }
                        checkIsEmpty();
                    }
                });
            }
        });
    }

    /**
     * Writes the whole current list under the same key that getData reads, replacing what was
     * stored.
     */
    private void saveData() {
        final ArrayList<DeviceManager.CoolleduAnimationCombineProgram> snapshot = new ArrayList<>(mAdapter.getDataSet());
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // An empty list is saved as null, not as an empty wrapper. A copy taken on the UI
                // thread is saved.
                if (!snapshot.isEmpty()) {

                    ChooseCoolleduPatternDataManager.getInstance().saveListAnimationCombineProgram(DRAW_DATA_KEY+DeviceManager.DEVICE_ROW+DeviceManager.DEVICE_ROW
                            , new DeviceManager.CoolleduListAnimationCombineProgram(snapshot));
                } else {
                    ChooseCoolleduPatternDataManager.getInstance().saveListAnimationCombineProgram(DRAW_DATA_KEY+DeviceManager.DEVICE_ROW+DeviceManager.DEVICE_ROW
                            , null);
                }
            }
        });
    }

    /**
     * Shows the grid when there is at least one item and the add hint otherwise. The loading view
     * is hidden in both cases.
     */
    public void checkIsEmpty() {
        if (mAdapter != null && mAdapter.getCount()>0){
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.addTv.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.GONE);
        }else{
            mBinding.rv.setVisibility(View.GONE);
            mBinding.addTv.setVisibility(View.VISIBLE);
            mBinding.loadingView.setVisibility(View.GONE);
        }

    }

    /**
     * Also counts as empty before the adapter is created.
     */
    public boolean isEmpty(){
        if (mAdapter != null && mAdapter.getCount()>0){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Any device response, delivered on the main thread, hides the loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

}
