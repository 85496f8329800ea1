/*
 * Shows a drag-reorderable list of text entries that live in a static list shared by every
 * instance of this fragment. The list is loaded once from the cache on a background executor and
 * then copied into the adapter on the main thread. Each edit callback changes the shared list,
 * rebuilds the adapter rows from it, updates the empty state and writes a snapshot back to the
 * cache. Tapping a row shows a loading dialog, converts the entry to colour string lists off the
 * main thread and posts the result as an event. A device response event closes the dialog.
 */
package com.dorvevo.led1248.light.coolleda;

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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1632AUtils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragmentA extends BaseFragment implements TextAdapterA.OnMenuClickListener {
    /**
     * Cache key used both when reading the list in processMessage and when writing it in saveData.
     */
    public static final String TEXT_KEY = "text_key_1632_new";
    /**
     * The message content is never inspected: processMessage runs the same load for any message
     * this handler receives.
     */
    private static final int MSG_CHECK_RESPONSE = 1005;

    /**
     * Static, so it outlives fragment instances and is read from the cache only while null. It is
     * assigned on an executor thread in processMessage but changed by the item callbacks on the
     * main thread.
     */
    public static TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    @BindView(R.id.rv)
    RecyclerView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    TextAdapterA mAdapter;
    /**
     * Bound to the main looper; cleared in onDestroy.
     */
    FragmentHandler mHandler;
    /**
     * Null when the fragment has no parent. The cast throws if the parent is not a LightFragmentA.
     */
    LightFragmentA parentFragment;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, so onEvent only receives ResponseEvent while the
        // fragment is attached.
        EventAgent.register(this);
        parentFragment = (LightFragmentA) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the adapter already exists when checkTextData reads or
        // refills it.
        checkTextData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new FragmentHandler(this);
        TextEmojiManagerA.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_a, null);
        // Kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        mAdapter = new TextAdapterA();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Starts the first load. If the list is still empty, onResume posts a second message; that
        // one finds the list non-null and only refreshes the rows.
        mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);

        //配置拖拽列表功能
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        // Rows are reordered by long-press drag, with swipe-to-dismiss turned off.
        callback.setLongPressEnabled(true);
        callback.setSwipeEnabled(false);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(helper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending load messages are dropped before the handler is released, so processMessage does
        // not run for a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; isEmpty checks getView() before touching them.
        unbinder.unbind();
    }

    /**
     * Shows the edit bar and puts the adapter in edit mode; cancel and done in onViewClicked undo
     * both.
     */
    public void editText() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // Position -1 marks a new entry rather than an edit of an existing row.
        TextActivityA.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivityA.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The shared list is changed first, then the adapter rows are rebuilt from it so both stay
        // in the same order. Deleting position 1 from [A,B,C] leaves [A,C].
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
        // The entry is read now, while the position still matches the row; the send itself runs 50
        // ms later on the view's handler.
        final TextEmojiManager.TextEmojiItems textEmojiItems = mAdapter.getItem(position);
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
        isEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the entry as the adapter did and saves. The adapter rows are not rebuilt here.
        mListTextEmojiItems.textEmojiItemsList.add(toPosition, mListTextEmojiItems.textEmojiItemsList.remove(fromPosition));
        isEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems) {
        // The copy is appended, so it appears as the last row.
        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // Moving position 2 of [A,B,C] to the top gives [C,A,B].
        TextEmojiManager.TextEmojiItems temp = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(0, temp);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        // Moving position 0 of [A,B,C] to the bottom gives [B,C,A].
        TextEmojiManager.TextEmojiItems temp = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(temp);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    private void sendTextData(final TextEmojiManager.TextEmojiItems textEmojiItems) {
        // The dialog stays open until a ResponseEvent reaches onEvent.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        DeviceManager.isMusic = false;
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The conversion runs on the executor thread. Its result reaches the device side
                // only through the posted TextIconEvent.
                List<List<String>> dataListColor = Light1632AUtils.getTextDataColorStringsForEmojis(textEmojiItems.textEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                DeviceManager.TextIconEvent textIconEvent = new DeviceManager.TextIconEvent(dataListColor);
                EventAgent.post(textIconEvent);
            }
        });
    }

    /**
     * Returns true when there is no adapter or it has no rows. Views are changed only while the
     * fragment has a view; an empty list also leaves edit mode and hides the edit bar.
     */
    public boolean isEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            if (null != getView()) {
                mLv.setVisibility(View.GONE);
                mAddTv.setVisibility(View.VISIBLE);
                mEditLayout.setVisibility(View.GONE);
                mAdapter.setIsEdit(false);
            }
            return true;
        } else {
            if (null != getView()) {
                mLv.setVisibility(View.VISIBLE);
                mAddTv.setVisibility(View.GONE);
            }
            return false;
        }
    }

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                addText();
                break;
            case R.id.cancel_tv:
            case R.id.done_btn:
                // Cancel and done behave the same. Edits are already saved as they happen, so
                // nothing is reverted here.
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void saveData() {
        // A copy taken now is written, so later edits do not race the write.
        final TextEmojiManager.ListTextEmojiItems snapshot = new TextEmojiManager.ListTextEmojiItems();
        snapshot.textEmojiItemsList = new ArrayList<>(mListTextEmojiItems.textEmojiItemsList);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
            }
        });
        // Called from the main thread, runOnUiThread runs this at once. getActivity() must not be
        // null when saveData is called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != parentFragment) {
                    parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Reads the cache only while the shared list is null and falls back to a new empty list when
     * nothing is cached. The adapter is then refilled through the main looper, because adapter and
     * views may only be touched on the main thread.
     */
    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (null == mListTextEmojiItems) {
                    mListTextEmojiItems = (TextEmojiManager.ListTextEmojiItems) CacheManager.readObject(TEXT_KEY);
                    if (null == mListTextEmojiItems) {
                        mListTextEmojiItems = new TextEmojiManager.ListTextEmojiItems();
                        mListTextEmojiItems.textEmojiItemsList = new ArrayList<>();
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed while the cache was being read.
                        if (getView() == null) {
                            return;
                        }
                        // Clearing before adding keeps rows from being duplicated when the data is
                        // loaded again.
                        mAdapter.getDataSet().clear();
                        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
                        mAdapter.notifyDataSetChanged();
                        isEmpty();
                        if (null != parentFragment) {
                            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    private void checkTextData() {
        // A non-empty shared list is reused as is and saved again, which also shows the parent's
        // buttons. A null or empty list goes through the handler load instead.
        if (null != mListTextEmojiItems && mListTextEmojiItems.textEmojiItemsList != null && mListTextEmojiItems.textEmojiItemsList.size() > 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.getDataSet().clear();
                    mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
                    mAdapter.notifyDataSetChanged();
                    isEmpty();
                }
            });
            saveData();
        } else {
            mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep it alive. Messages that arrive
     * after it has been collected are ignored.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<TextFragmentA> mFragment;

        public FragmentHandler(TextFragmentA fragment) {
            // Tied explicitly to the main looper, so messages are handled on the main thread
            // whichever thread created the handler.
            super(Looper.getMainLooper());
            mFragment = new WeakReference<TextFragmentA>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextFragmentA fragment = mFragment.get();
            if (null != fragment) {
                fragment.processMessage(msg);
            }
        }
    }
}
