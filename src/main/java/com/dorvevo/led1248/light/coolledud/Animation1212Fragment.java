/*
 * Lists saved 12×12 animation patterns in a four-column grid. The user can pick one for a template
 * slot, or edit, duplicate or delete entries. The list is loaded on the app's executor under
 * DRAW_DATA_KEY and posted back to the UI thread, and every change is written back with saveData.
 * Edits travel through the ChooseCoolledudPatternDataManager singleton. The index and program are
 * set before AnimationEdit12XActivity opens. On resume, checkData reads the result, replaces or
 * prepends the entry, then clears the manager. Confirming writes the chosen entry's placement into
 * TemplateCoolledudThreeFourDataManager and finishes the host activity.
 */
package com.dorvevo.led1248.light.coolledud;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Animation1212FragmentBinding;
import com.dorvevo.led1248.light.coolledm.EditDialog;
import com.dorvevo.led1248.light.coolledm.NoticeDialog;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.tools.VibratorUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Animation1212Fragment extends BaseFragment
    implements ChooseCoolledudPatternActivity.OnChooseListener, AnimationAdapter1212.OnItemClickListener,
    EditDialog.EditDialogListener {
  private static final String TAG = "Animation1212Fragment";
  public static final String DRAW_DATA_KEY = "AnimationData_KEY_FOR_1212";
  public static final String TEMPLATE_TYPE = "Animation1212Fragment_TEMPLATE_TYPE";
  Animation1212FragmentBinding mBinding;
  AnimationAdapter1212 mAdapter;

  /**
   * Stays -1 unless the arguments carry TEMPLATE_TYPE. It is passed to the editor when an existing
   * entry is edited.
   */
  int mTempLateType = -1;

  public static Fragment newInstance(int templateType) {
    Fragment fragment = new Animation1212Fragment();
    Bundle bundle = new Bundle();
    bundle.putInt(TEMPLATE_TYPE, templateType);
    fragment.setArguments(bundle);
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
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mBinding = Animation1212FragmentBinding.inflate(inflater, container, false);
    View root = mBinding.getRoot();
    return root;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, including the return from the editor, so an edited or new pattern is
    // applied then.
    checkData();
  }

  private void initView() {

    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
    mBinding.rv.setLayoutManager(layoutManager);
    mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
    mAdapter = new AnimationAdapter1212();
    // Previews are drawn on a 12-column, 12-row grid, matching the size the editor is opened with.
    mAdapter.setColumnRow(12, 12);
    mBinding.rv.setAdapter(mAdapter);
    mAdapter.setListener(this);
    // Loading is asynchronous; checkIsEmpty runs once the stored list has been posted back.
    getData();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onConfirmBtnClick(int type) {
    // A selection is required; with none, only a toast is shown and the activity stays open.
    if (mAdapter.getSelectedIndex() >= 0) {
      DeviceManager.CoolleduAnimationCombineProgram animationCombineProgram = mAdapter.getItem(mAdapter.getSelectedIndex());
      // TYPE_THREE places the 12×12 window at row 0, column 0. TYPE_FOUR places it at column
      // DEVICE_COLUMN - DEVICE_ROW. The placement is written onto the adapter's entry before it is
      // handed to the template manager.
      if (type == TemplateCoolledudActivity.TemplateItem.TYPE_THREE) {
        animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
        animationCombineProgram.animationItem.animationProgramContent.startColumn = 0;
        animationCombineProgram.animationItem.animationProgramContent.showWidth =
            12;
        animationCombineProgram.animationItem.animationProgramContent.showHeight =
            12;
        TemplateCoolledudThreeFourDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
      } else if (type == TemplateCoolledudActivity.TemplateItem.TYPE_FOUR) {
        animationCombineProgram.animationItem.animationProgramContent.startRow = 0;
        animationCombineProgram.animationItem.animationProgramContent.startColumn =
            DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
        animationCombineProgram.animationItem.animationProgramContent.showWidth =
            12;
        animationCombineProgram.animationItem.animationProgramContent.showHeight =
            12;
        TemplateCoolledudThreeFourDataManager.getInstance().setAnimationCombineProgram(animationCombineProgram);
      }
      // Reached for any type once an item is selected, even when neither template branch stored
      // anything.
      getActivity().finish();
    } else {
      CoolLED.toastSafe(CoolLED.getInstance().string(R.string.choose_pattern_first));
    }
  }

  @Override public void onAddBtnClick(int type) {
    // The shared manager is cleared so that what checkData finds on return comes from this new
    // edit. A cleared index makes checkData insert the result at the front.
    ChooseCoolledudPatternDataManager.getInstance().clear();
    AnimationEdit12XActivity.start(getActivity(), 12, 12, type);
  }

  @Override public void onItemLongClick(int position) {
    VibratorUtil.Vibrate(getActivity(), 500L);
    EditDialog.showDialog(getContext(), position, this);
  }

  /**
   * Action 3 deletes, 1 edits and 2 duplicates the entry at position; each change except editing
   * is saved at once.
   */
  @Override public void onActionClick(int action, int position) {
    if (action == 3) {
      // Keeps the highlight on the same entry. For example, with entry 4 selected and entry 2
      // deleted, the selection moves to 3. Deleting the selected entry clears the selection.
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
    } else if (action == 1) {
      // Setting the index tells checkData to overwrite this position rather than insert when the
      // editor returns.
      ChooseCoolledudPatternDataManager.getInstance().setIndex(position);
      ChooseCoolledudPatternDataManager.getInstance().setAnimationCombineProgram(mAdapter.getItem(position));
      AnimationEdit12XActivity.start(getActivity(), 12, 12, mTempLateType);
    } else if (action == 2) {
      DeviceManager.CoolleduAnimationCombineProgram coolleduAnimationCombineProgram =
          mAdapter.getItem(position);
      List<DeviceManager.CoolleduAnimationCombineProgram> temps = new ArrayList<>();
      temps.addAll(mAdapter.getDataSet());
      // The same object is inserted next to itself, so both rows share one instance. For example,
      // [A,B,C] at position 1 becomes [A,B,B,C]; at the last position the entry is appended.
      if (position < (mAdapter.getCount() - 1)) {
        temps.add(position, coolleduAnimationCombineProgram);
      } else if (position == (mAdapter.getCount() - 1)) {
        temps.add(coolleduAnimationCombineProgram);
      }
      mAdapter.removeAll();
      mAdapter.addData(temps);
      mAdapter.notifyDataSetChanged();
      checkIsEmpty();
      saveData();
    }
  }

  @Override public void onItemClick(int position) {
    mAdapter.setSelectedIndex(position);
    // The long-press hint is shown only while isTipsShow() is false, and hideTip() is called right
    // after.
    if (!ChooseCoolledudPatternActivity.isTipsShow()) {
      NoticeDialog.showDialog(getContext(), R.string.long_click_pattern_item_to_do_more, false, true);
      ChooseCoolledudPatternActivity.hideTip();
    }
  }

  private void checkData() {
    // A non-null program means the editor produced a result since the manager was last cleared.
    if (ChooseCoolledudPatternDataManager.getInstance().getAnimationCombineProgram() != null) {
      int index =
          ChooseCoolledudPatternDataManager.getInstance().getIndex();
      if (index >= 0) {
        mAdapter.setItem(index,
            ChooseCoolledudPatternDataManager.getInstance().getAnimationCombineProgram());
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
      } else {
        List<DeviceManager.CoolleduAnimationCombineProgram> temp = new ArrayList<>();
        if (!mAdapter.isEmpty()) {
          temp.addAll(mAdapter.getDataSet());
          mAdapter.removeAll();
        }

        mAdapter.addData(ChooseCoolledudPatternDataManager.getInstance().getAnimationCombineProgram());
        mAdapter.addData(temp);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        saveData();
      }
    }
    // Always cleared, so the same result is not applied again on the next resume.
    ChooseCoolledudPatternDataManager.getInstance().clear();
  }

  private void getData() {
    // The read runs off the UI thread. If the fragment is no longer attached to an activity, the
    // result is dropped.
    CoolLED.getInstance().getExecutorService().submit(new Runnable() {
      @Override public void run() {
        DeviceManager.CoolleduListAnimationCombineProgram coolleduListAnimationCombineProgram =
            ChooseCoolledudPatternDataManager.getInstance().getListAnimationCombineProgram(DRAW_DATA_KEY);
        FragmentActivity activity = getActivity();
        if (activity == null) {
          return;
        }
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            // Entries are appended to whatever the adapter already holds; a null or empty stored
            // list adds nothing.
            if (coolleduListAnimationCombineProgram != null
                && coolleduListAnimationCombineProgram.animationCombineProgramList != null
                && coolleduListAnimationCombineProgram.animationCombineProgramList.size() > 0) {
              mAdapter.addData(coolleduListAnimationCombineProgram.animationCombineProgramList);
              mAdapter.notifyDataSetChanged();
            }
            checkIsEmpty();
          }
        });
      }
    });
  }

  private void saveData() {
    CoolLED.getInstance().getExecutorService().submit(new Runnable() {
      @Override public void run() {
        // The adapter's list is read when the task runs on the executor. An empty list is stored
        // as null.
        if (!mAdapter.isEmpty()) {
          ChooseCoolledudPatternDataManager.getInstance()
              .saveListAnimationCombineProgram(DRAW_DATA_KEY, new DeviceManager.CoolleduListAnimationCombineProgram(
                  mAdapter.getDataSet()));
        } else {
          ChooseCoolledudPatternDataManager.getInstance()
              .saveListAnimationCombineProgram(DRAW_DATA_KEY, null);
        }
      }
    });
  }

  /**
   * The loading view is hidden in both cases; the add hint shows only when there are no entries.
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
    // Counts as empty before initView has created the adapter.
    return mAdapter == null || mAdapter.getCount() <= 0;
  }

  /**
   * Any ResponseEvent, delivered on the main thread, dismisses the loading indicator.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(DeviceManager.ResponseEvent responseEvent) {
    dismissLoading();
  }
}
