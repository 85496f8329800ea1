/*
 * Lists saved 16 by 16 graffiti patterns in a four-column grid and lets the user select one, edit,
 * duplicate or delete it, or add a new one. On view creation getData loads the stored list on a
 * background executor and posts it to the main thread. The editor activity returns its result
 * through the shared ChoosePatternDataManager singleton, which checkData reads on each resume and
 * then clears. Delete, duplicate and each returned edit rewrite the stored list through saveData.
 * Confirming copies the selected pattern's placement into the template three or four data manager
 * and finishes the host activity.
 */
package com.dorvevo.led1248.light.coolledm.device16x;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.databinding.Graffiti1616FragmentBinding;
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

public class Graffiti1616Fragment extends BaseFragment implements GraffitiAdapter3232.OnItemClickListener,
		Choose1696PlusPatternActivity.OnChooseListener, EditDialog.EditDialogListener {
	private static final String TAG = "Graffiti1616Fragment";
	public static final String TEMPLATE_TYPE = "Graffiti1616Fragment_TEMPLATE_TYPE";
	/**
	 * Stays -1 when no template type argument was given; it is handed to the editor when an item
	 * is edited.
	 */
	int mTempLateType = -1;
	/**
	 * Storage key under which saveData writes and getData reads the pattern list.
	 */
	public static final String DRAW_DATA_KEY = "GraffitiData_KEY_FOR_1616";
	Graffiti1616FragmentBinding mBinding;
	GraffitiAdapter3232 mAdapter;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registration here is paired with the unregister in onDetach, so onEvent only runs while
		// attached.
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
		// Runs after returning from the editor, applying any pattern it left in
		// ChoosePatternDataManager.
		checkData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the shared editor state so a result left behind is not applied by a later screen.
		ChoosePatternDataManager.getInstance().clear();
	}

	public static Fragment newInstance(int templateType) {
		Fragment fragment = new Graffiti1616Fragment();
		Bundle bundle = new Bundle();
		bundle.putInt(TEMPLATE_TYPE, templateType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null && getArguments().containsKey(TEMPLATE_TYPE)) {
			mTempLateType = getArguments().getInt(TEMPLATE_TYPE, -1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = Graffiti1616FragmentBinding.inflate(inflater, container, false);
		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
	}

	private void initView() {
		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
		mBinding.rv.setLayoutManager(layoutManager);
		mBinding.rv.addItemDecoration(new GridSpaceItemDecoration(4, 10, 8));
		mAdapter = new GraffitiAdapter3232();
		// Sizes the adapter's previews for 16 by 16 patterns.
		mAdapter.setColumnRow(16, 16);
		mBinding.rv.setAdapter(mAdapter);
		mAdapter.setListener(this);
		getData();
	}

	@Override
	public void onConfirmBtnClick(int templateType) {
		// A selected index of -1 means nothing is chosen, so the toast is shown and the activity
		// stays open.
		if (mAdapter.getSelectedIndex() >= 0) {
			DeviceManager.GraffitiCombineProgram graffitiCombineProgram = mAdapter.getItem(mAdapter.getSelectedIndex());
			// Template three shows the whole 16 by 16 pattern from the top-left corner.
			if (templateType == Template1696PlusActivity.TemplateItem.TYPE_THREE) {
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = 0;
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 16;
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 16;
				TemplateThreeDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
			} else if (templateType == Template1696PlusActivity.TemplateItem.TYPE_FOUR) {
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startRow = 0;
				// Template four starts at DEVICE_COLUMN minus DEVICE_ROW, which puts a 16-wide
				// window against the right edge when DEVICE_ROW is 16.
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.startColumn = DeviceManager.DEVICE_COLUMN - DeviceManager.DEVICE_ROW;
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.showWidth = 16;
				graffitiCombineProgram.graffitiItem.graffitiProgramContent.showHeight = 16;
				TemplateFourDataManager.getInstance().setGraffitiCombineProgram(graffitiCombineProgram);
			}
			getActivity().finish();
		} else {
			CoolLED.toastSafe(CoolLED.getInstance().string(R.string.choose_pattern_first));
		}
	}

	@Override
	public void onAddBtnClick(int templateType) {
		// Clears state from any earlier edit before the editor opens for a new pattern.
		ChoosePatternDataManager.getInstance().clear();
		GraffitiEdit16XActivity.start(getActivity(), 16, 16, templateType);
	}

	@Override
	public void onItemLongClick(int position) {
		VibratorUtil.Vibrate(getActivity(), 500L);
		EditDialog.showDialog(getContext(), position, this);
	}

	// action: 3 = delete, 1 = edit, 2 = duplicate
	@Override
	public void onActionClick(int action, int position) {
		if (action == EditDialog.DELETE) {
			// Keeps the selection on the same pattern after removal: with item 3 selected,
			// deleting item 1 moves the selection to 2. Deleting the selected item clears it, and
			// deleting a later item leaves it unchanged.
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
			// The index and item stay in the shared manager so checkData can replace that entry
			// when the editor returns.
			ChoosePatternDataManager.getInstance().setIndex(position);
			ChoosePatternDataManager.getInstance().setGraffitiCombineProgram(mAdapter.getItem(position));
			GraffitiEdit16XActivity.start(getActivity(), 16, 16, mTempLateType);
		} else if (action == EditDialog.COPY) {
			// The duplicate is inserted at position, ahead of the original, or appended when it is
			// the last item. For example, copying position 1 of A,B,C gives A,B,B,C, and both
			// entries hold the same object.
			DeviceManager.GraffitiCombineProgram graffitiCombineProgram = mAdapter.getItem(position);
			List<DeviceManager.GraffitiCombineProgram> data = new ArrayList<>();
			data.addAll(mAdapter.getDataSet());
			if (position < mAdapter.getCount() - 1) {
				data.add(position, graffitiCombineProgram);
			} else if (position == mAdapter.getCount() - 1) {
				data.add(graffitiCombineProgram);
			}

			// The adapter is rebuilt from the new list rather than updated in place.
			mAdapter.removeAll();
			mAdapter.addData(data);
			mAdapter.notifyDataSetChanged();
			checkIsEmpty();
			saveData();
		}
	}

	@Override
	public void onItemClick(int position) {
		mAdapter.setSelectedIndex(position);
		// Shows the long-click tip only on a tap made before the tip is marked shown, then marks
		// it shown.
		if (!Choose1696PlusPatternActivity.isTipsShow()) {
			NoticeDialog.showDialog(getContext(), R.string.long_click_pattern_item_to_do_more, false, true);
			Choose1696PlusPatternActivity.hideTip();
		}
	}

	private void checkData() {
		// An index of 0 or more means an existing item was edited, so it is replaced in place.
		// Otherwise the new pattern is put first: with A,B stored, new pattern N gives N,A,B.
		if (ChoosePatternDataManager.getInstance().getGraffitiCombineProgram() != null) {
			int index = ChoosePatternDataManager.getInstance().getIndex();
			if (index >= 0) {
				mAdapter.setItem(index, ChoosePatternDataManager.getInstance().getGraffitiCombineProgram());
				mAdapter.notifyDataSetChanged();
				checkIsEmpty();
				saveData();
			} else {
				List<DeviceManager.GraffitiCombineProgram> data = new ArrayList<>();
				if(!mAdapter.isEmpty()){
					data.addAll(mAdapter.getDataSet());
					mAdapter.removeAll();
				}
				mAdapter.addData(ChoosePatternDataManager.getInstance().getGraffitiCombineProgram());
				mAdapter.addData(data);
				mAdapter.notifyDataSetChanged();
				checkIsEmpty();
				saveData();
			}
		}
		// Cleared every time so the same result is not applied again on the next resume.
		ChoosePatternDataManager.getInstance().clear();
	}

	private void getData() {
		// Storage is read off the main thread, and the adapter and views are only touched in the
		// posted runnable on the main looper.
		CoolLED.getInstance().getExecutorService().submit(new Runnable() {
			@Override
			public void run() {
				DeviceManager.ListGraffitiCombineProgram listGraffitiCombineProgram = ChoosePatternDataManager.getInstance().getListGraffitiCombineProgram(DRAW_DATA_KEY);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (listGraffitiCombineProgram != null && listGraffitiCombineProgram.graffitiCombineProgramList != null && listGraffitiCombineProgram.graffitiCombineProgramList.size() > 0) {
							mAdapter.addData(listGraffitiCombineProgram.graffitiCombineProgramList);
							mAdapter.notifyDataSetChanged();
						}
						// Called even when nothing was loaded, so the loading view is hidden and
						// the add prompt appears.
						checkIsEmpty();
					}
				});
			}
		});

	}

	private void saveData() {
		// The list is copied on the main thread before submitting, so the background write sees a
		// fixed list while the adapter keeps changing.
		final ArrayList<DeviceManager.GraffitiCombineProgram> snapshot = new ArrayList<>(mAdapter.getDataSet());
		CoolLED.getInstance().getExecutorService().submit(new Runnable() {
			@Override
			public void run() {
				if (!snapshot.isEmpty()) {
					ChoosePatternDataManager.getInstance().saveListGraffitiCombineProgram(DRAW_DATA_KEY, new DeviceManager.ListGraffitiCombineProgram(snapshot));
				} else {
					// An empty list is stored as null, which getData treats the same as an empty
					// list.
					ChoosePatternDataManager.getInstance().saveListGraffitiCombineProgram(DRAW_DATA_KEY, null);
				}
			}
		});
	}

	/**
	 * Shows either the grid or the add prompt, and hides the loading view in both cases.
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

	/**
	 * Applies the same emptiness test as checkIsEmpty without touching any views.
	 */
	public boolean isEmpty() {
		if (mAdapter == null || mAdapter.getCount() <= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any device response dismisses the loading indicator, delivered on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeviceManager.ResponseEvent event) {
		dismissLoading();
	}
}
