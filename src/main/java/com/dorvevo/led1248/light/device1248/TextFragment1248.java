/*
 * Shows a list of saved text and emoji items that the user can add, edit, delete, copy, reorder
 * and select, and sends the selected item to the device. The list lives in the static
 * mListTextEmojiItems, so it is shared across instances of this fragment. onViewCreated posts a
 * message to a main-looper handler; processMessage then loads the list from the cache on a worker
 * thread, or creates an empty one, and fills the adapter on the UI thread. Each list edit updates
 * the static list, refreshes the empty-state and edit views and the parent fragment's buttons
 * through checkIsDataEmpty, and writes a snapshot back under TEXT_KEY. Selecting an item converts
 * it to strings off the main thread and posts a TextIconEvent; a ResponseEvent hides the loading
 * indicator.
 */
package com.dorvevo.led1248.light.device1248;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.emoji.TextEmojiManager;
import com.dorvevo.led1248.emoji.TextEmojiManager1248;
import com.dorvevo.led1248.utils.FontUtils;
import com.dorvevo.led1248.utils.Light1248Utils;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment1248 extends BaseFragment implements TextAdapter1248.OnMenuClickListener {

	private static final String TAG = "TextFragment1248";

	public static final String TEXT_KEY = "text_key_1248";

	/**
	 * Has the same value as the literal that onViewCreated sends, but processMessage handles every
	 * message in its default branch, so the value itself is never checked.
	 */
	private static final int msg_check_response = 1007;

	@BindView(R.id.lv)
	RecyclerView mLv;

	@BindView(R.id.add_tv)
	AppTextView mAddTv;

	@BindView(R.id.edit_layout)
	RelativeLayout mEditLayout;

	TextAdapter1248 mAdapter;

	/**
	 * Static, so it outlives this fragment instance and is null only until the first load;
	 * checkTextData reuses it on resume instead of reading the cache again.
	 */
	public static TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;

	Unbinder unbinder;

	/**
	 * Set by casting the parent fragment, so this fragment must be nested in a LightFragment1248;
	 * it is null after onDetach, and setEditShowAble dereferences it without a check.
	 */
	LightFragment1248 parentFragment;

	/**
	 * Created in onCreate and set to null in onDestroy after its pending messages are dropped.
	 */
	FragmentHandler mHanlder;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registering on attach lets onEvent receive ResponseEvent for as long as the fragment is
		// attached.
		EventAgent.register(this);
		parentFragment = (LightFragment1248)getParentFragment();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventAgent.unregister(this);
		parentFragment = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		CLog.i(TAG , "onResume>>>");
		// On each resume the adapter is refilled from the static list if that list has items, and
		// the list is saved again.
		checkTextData();
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHanlder = new FragmentHandler(this);
		// Only the side effect of creating the singleton matters here; the return value is
		// discarded.
		TextEmojiManager1248.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.text_fragment_1248, null);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mLv.setLayoutManager(manager);
		mAdapter = new TextAdapter1248();
		mLv.setAdapter(mAdapter);
		mAdapter.setMenuClickListener(this);
		// The load runs on a later pass of the main loop, after this method has created mAdapter,
		// which processMessage then fills.
		mHanlder.sendEmptyMessage(1007);

		SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
		// Drag starts on a long press and swiping is turned off, so rows are reordered through
		// onItemMove.
		callback.setLongPressEnabled(true);
		callback.setSwipeEnabled(false);
		ItemTouchHelper helper = new ItemTouchHelper(callback);
		helper.attachToRecyclerView(mLv);
		mAdapter.setTouchHelper(helper);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending load messages are removed so none is handled after the fragment is destroyed.
		mHanlder.removeCallbacksAndMessages(null);
		mHanlder = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	public void editText() {
		mEditLayout.setVisibility(View.VISIBLE);
		mAdapter.setIsEdit(true);
	}

	public void addText() {
		// Passes -1 in place of a list position, whereas onItemEditClick passes the row index.
		TextActivity1248.start(getActivity(), -1, R.string.input_text_dialog_title);
	}

	@OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.add_tv:
				addText();
				break;
			case R.id.cancel_tv:
			case R.id.done_btn:
				mAdapter.setIsEdit(false);
				mEditLayout.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onItemEditClick(int position) {
		TextActivity1248.start(getActivity(), position, R.string.edit_text_dialog_title);
	}

	@Override
	public void onItemDeleteClick(int position) {
		// The static list is the source of truth: it is changed first, then the adapter is cleared
		// and refilled from it.
		mListTextEmojiItems.textEmojiItemsList.remove(position);
		mAdapter.removeAll();
		mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
		mAdapter.notifyDataSetChanged();
		checkIsDataEmpty();
		saveData();
	}

	@Override
	public void onItemClick(int position) {
		//点击了第几条
		mAdapter.setSelectedIndex(position);
		final TextEmojiManager.TextEmojiItems textEmojiItems = mAdapter.getItem(position);
		// Sending is delayed 50 ms after the row is marked selected; getView() must still be
		// non-null when the click arrives.
		getView().postDelayed(new Runnable() {
			@Override
			public void run() {
				sendTextData(textEmojiItems);
			}
		}, 50);
	}

	@Override
	public void onItemDismiss(int position) {
		mListTextEmojiItems.textEmojiItemsList.remove(position);
		mAdapter.removeAll();
		mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
		mAdapter.notifyDataSetChanged();
		checkIsDataEmpty();
		saveData();
	}

	@Override
	public void onItemMove(int fromPosition, int toPosition) {
		// Only the backing list and the cache are updated here, and the adapter is not refilled;
		// swap exchanges just two entries, e.g. from 0 to 2 on [A,B,C] gives [C,B,A].
		Collections.swap(mListTextEmojiItems.textEmojiItemsList, fromPosition, toPosition);
		checkIsDataEmpty();
		saveData();
	}

	@Override
	public void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems) {
		mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
		mAdapter.removeAll();
		mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
		mAdapter.notifyDataSetChanged();
		checkIsDataEmpty();
		saveData();
	}

	@Override
	public void onItemToTop(int position) {
		// Moves the entry to index 0, e.g. position 2 on [A,B,C] gives [C,A,B].
		TextEmojiManager.TextEmojiItems item = mListTextEmojiItems.textEmojiItemsList.get(position);
		mListTextEmojiItems.textEmojiItemsList.remove(position);
		mListTextEmojiItems.textEmojiItemsList.add(0, item);
		mAdapter.removeAll();
		mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
		mAdapter.notifyDataSetChanged();
		checkIsDataEmpty();
		saveData();
	}

	@Override
	public void onItemToBottom(int position) {
		// Appends the entry after the rest, e.g. position 0 on [A,B,C] gives [B,C,A].
		TextEmojiManager.TextEmojiItems item = mListTextEmojiItems.textEmojiItemsList.get(position);
		mListTextEmojiItems.textEmojiItemsList.remove(position);
		mListTextEmojiItems.textEmojiItemsList.add(item);
		mAdapter.removeAll();
		mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
		mAdapter.notifyDataSetChanged();
		checkIsDataEmpty();
		saveData();
	}

	private void sendTextData(final TextEmojiManager.TextEmojiItems textEmojiItems) {
		DeviceManager.isMusic = false;
		// The indicator stays up until onEvent receives a ResponseEvent.
		showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
		CoolLED.getInstance().getExecutorService().submit(new Runnable() {
			@Override
			public void run() {
				// The item is converted into rows of strings with a FontUtils for the activity,
				// wrapped in a TextIconEvent and posted on the event bus.
				List<List<String>> lsMonitor =
					Light1248Utils.getTextDataStringsForTextEmoji(textEmojiItems.textEmojiItems,
								new FontUtils(getActivity()));
				DeviceManager.TextIconEvent textIconEvent = new DeviceManager.TextIconEvent(lsMonitor);
				EventAgent.post(textIconEvent);
			}
		});
	}

	/**
	 * The parent's edit button tracks whether the list has items, but only while its current tab
	 * is 0; the add button is always made visible.
	 */
	private void setEditShowAble(){
		if(mAdapter != null && mAdapter.getCount() > 0) {
			if(parentFragment.getCurrentTab() == 0){
				parentFragment.setEditVisible(true);
			}

		} else {
			if (parentFragment.getCurrentTab() == 0) {
				parentFragment.setEditVisible(false);
			}
		}
		parentFragment.setAddVisible(true);
	}

	/**
	 * An empty list also leaves edit mode and hides the edit bar.
	 */
	private void checkIsDataEmpty() {
		if (mAdapter != null && mAdapter.getCount() > 0) {
			mLv.setVisibility(View.VISIBLE);
			mAddTv.setVisibility(View.GONE);
		} else {
			mLv.setVisibility(View.GONE);
			mAddTv.setVisibility(View.VISIBLE);
			mEditLayout.setVisibility(View.GONE);
			mAdapter.setIsEdit(false);
		}
		setEditShowAble();
	}

	private void saveData() {
		// A copy of the whole list, taken on the main thread, is written under TEXT_KEY off the main thread.
		final TextEmojiManager.ListTextEmojiItems snapshot = new TextEmojiManager.ListTextEmojiItems();
		// The copy is shallow, so the items themselves are still shared with the live list.
		snapshot.textEmojiItemsList = new ArrayList<>(mListTextEmojiItems.textEmojiItemsList);
		CoolLED.getInstance().getExecutorService().submit(new Runnable() {
			@Override
			public void run() {
				CacheManager.writeObject(snapshot, TEXT_KEY);
			}
		});
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeviceManager.ResponseEvent responseEvent) {
		dismissLoading();
	}

	private void processMessage(final Message msg) {
		CoolLED.getInstance().getExecutorService().submit(new Runnable() {
			@Override
			public void run() {
				switch (msg.what) {

					default:
						// The cache is read only while the static list is null, so within a
						// process it is loaded once; a cache miss yields an empty list.
						if (mListTextEmojiItems == null) {
							mListTextEmojiItems = (TextEmojiManager.ListTextEmojiItems) CacheManager.readObject(TEXT_KEY);
							if (mListTextEmojiItems == null) {
								mListTextEmojiItems = new TextEmojiManager.ListTextEmojiItems();
								mListTextEmojiItems.textEmojiItemsList = new ArrayList<>();
							}
						}
						// The adapter and views are changed back on the UI thread because this
						// code runs on an executor thread.
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mAdapter.getDataSet().clear();
								mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
								mAdapter.notifyDataSetChanged();
								checkIsDataEmpty();
							}
						});
						break;
				}
			}
		});

	}

	/**
	 * Static and holding the fragment through a WeakReference, so queued messages do not keep a
	 * destroyed fragment in memory; messages that arrive after it has been collected are ignored.
	 */
	private static class FragmentHandler extends Handler {

		WeakReference<TextFragment1248> mFragment;

		public FragmentHandler(TextFragment1248 fragment) {
			// Bound to the main looper, so handleMessage runs on the UI thread.
			super(Looper.getMainLooper());
			mFragment = new WeakReference<TextFragment1248>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			TextFragment1248 fragment = mFragment.get();
			if (fragment != null) {
				fragment.processMessage(msg);
			}
		}


	}


	/**
	 * A null or empty list leaves the adapter as it is; on the first resume, before the load
	 * finishes, this shows the empty state, and processMessage updates it later.
	 */
	private void checkTextData() {
		if (TextFragment1248.mListTextEmojiItems != null && TextFragment1248.mListTextEmojiItems.textEmojiItemsList != null) {
			if (TextFragment1248.mListTextEmojiItems.textEmojiItemsList.size() > 0) {
				saveData();
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mAdapter.getDataSet().clear();
						mAdapter.addData(TextFragment1248.mListTextEmojiItems.textEmojiItemsList);
						mAdapter.notifyDataSetChanged();
					}
				});
			}
		}
		checkIsDataEmpty();
	}


}
