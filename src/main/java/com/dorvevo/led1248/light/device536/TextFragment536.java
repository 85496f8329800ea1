/*
 * Lists the saved texts for the 536 device. The user can select one to send, and can add, edit,
 * copy, delete, reorder or drag entries. The entries live in the static mListTextItem, which is
 * shared by every instance. A handler message posted in onViewCreated loads it from the cache
 * once, on the app's executor, and then copies it into the adapter on the UI thread. Each edit
 * follows the same steps: change mListTextItem, rebuild the adapter data from it, refresh the
 * empty and edit state, and write a snapshot to the cache. Selecting an entry posts a
 * begin-transfer event and, 50 ms later, the text event.
 */
package com.dorvevo.led1248.light.device536;

import android.app.Activity;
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.emoji.TextEmojiManager;
import com.dorvevo.led1248.utils.Light536Utils;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment536 extends BaseFragment implements TextAdapter536.OnMenuClickListener {

    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    /**
     * Main-looper handler created in onCreate. It delivers the load message to processMessage.
     */
    FragmentHandler mHanlder;
    TextAdapter536 mAdapter;
    /**
     * Taken from the parent fragment in onAttach. This fragment must be nested in
     * LightFragment536, or the cast fails.
     */
    LightFragment536 parentFragment;
    /**
     * Shared across instances and kept when the fragment is recreated. It stays null until the
     * first cache load, which runs only while it is null.
     */
    public static TextEmojiManager.ListTextItem mListTextItem;
    Unbinder unbinder;

    private static final int msg_check_response = 1008;
    public static final String TEXT_KEY = "text_key_536";

    public TextFragment536() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration for ResponseEvent. It is matched by the unregister in onDetach.
        EventAgent.register(this);

        parentFragment = ((LightFragment536) getParentFragment());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the adapter is refreshed from the shared list if that
        // list has entries.
        checkTextData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHanlder = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_536, null);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(OrientationHelper.VERTICAL);
        mLv.setLayoutManager(llm);
        // Starts with no data. The load message posted below fills it.
        mAdapter = new TextAdapter536();

        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        mHanlder.sendEmptyMessage(msg_check_response);


        // Long-press drag is on and swipe is off. The touch helper is also passed to the adapter
        // so the drag handle can start drags.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(true);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(touchHelper);

    }

    /**
     * The parent's edit button follows whether the list has entries, but only while the parent's
     * current tab is 0. On other tabs it is left as it is. The add button is always shown.
     */
    private void setEditShowAble() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            if (parentFragment.getCurrentTab() == 0)
                parentFragment.setEditVisible(false);
        } else {
            if (parentFragment.getCurrentTab() == 0)
                parentFragment.setEditVisible(true);
        }
        parentFragment.setAddVisible(true);
    }

    /**
     * An empty list hides the list and edit bar, shows the add prompt and leaves edit mode, so
     * edit controls never stay open over nothing.
     */
    private void checkIsDataEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        } else {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        }
        setEditShowAble();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending load message so processMessage cannot run after destroy. The handler
        // is then unusable.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.done_btn, R.id.add_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done_btn:
            case R.id.cancel_tv:
                // Done and cancel behave the same. Neither undoes anything, because each edit was
                // already saved when it was made.
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
            case R.id.add_tv:
                addText();
                break;
        }
    }

    /**
     * Shows the done and cancel bar and the per-row edit strips.
     */
    public void editText() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // Index -1 opens the editor for a new entry. onItemEditClick passes the row's position
        // instead.
        TextActivity536.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivity536.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    /**
     * Deletes from the shared list, then rebuilds the adapter from it. For example, deleting 1
     * from [A,B,C] leaves [A,C] in both.
     */
    @Override
    public void onItemDeleteClick(int position) {
        mListTextItem.textItems.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(int position) {
        // The marker moves at once. The item is read now, and it is sent 50 ms later through the
        // view's message queue.
        mAdapter.setSelectedIndex(position);
        final TextEmojiManager.TextItem textItem = mAdapter.getItem(position);
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(textItem.text);
            }
        }, 50);
    }

    /**
     * The adapter has already removed this position from its own data. Cutting the shared list at
     * the same index and reloading keeps both lists equal.
     */
    @Override
    public void onItemDismiss(int position) {
        mListTextItem.textItems.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    /**
     * Repeats the swap the adapter already made in its own data. There is no reload here, so a
     * drag in progress is not disturbed.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mListTextItem.textItems, fromPosition, toPosition);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextItem item) {
        // The copy is appended at the end of the list, not next to the original.
        mListTextItem.textItems.add(item);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // Moves the entry to the front. For example, position 2 in [A,B,C] gives [C,A,B].
        TextEmojiManager.TextItem item = mListTextItem.textItems.get(position);
        mListTextItem.textItems.remove(position);
        mListTextItem.textItems.add(0, item);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        // Moves the entry to the end. For example, position 0 in [A,B,C] gives [B,C,A].
        TextEmojiManager.TextItem item = mListTextItem.textItems.get(position);
        mListTextItem.textItems.remove(position);
        mListTextItem.textItems.add(item);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    private void sendTextData(final String text) {
        // Clears the music flag, then posts the begin event. The text event follows 50 ms later,
        // so the begin event is always posted first.
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.BeginTransferEvent(Light536Utils.getBeginDataString()));
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.TextDataEvent(Light536Utils.getTextDataString(text)));
            }
        }, 50);


    }

    private void saveData() {
        // Writes a copy of the whole list on the app's executor, keeping cache I/O off the UI thread.
        final TextEmojiManager.ListTextItem snapshot = new TextEmojiManager.ListTextItem();
        // The copy is taken on the UI thread before the task is submitted, so later edits to the
        // shared list do not change what is written. The items themselves are shared, not copied.
        snapshot.textItems = new ArrayList<TextEmojiManager.TextItem>(mListTextItem.textItems);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
            }
        });
    }

    /**
     * The message's content is ignored. Any delivery reloads the adapter, reading the cache only
     * if the shared list has not been loaded yet.
     */
    private void processMessage(Message message) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (mListTextItem == null) {
                    mListTextItem = (TextEmojiManager.ListTextItem) CacheManager.readObject(TEXT_KEY);
                    // Nothing cached yields an empty list, so later code can use textItems without
                    // a null check.
                    if (mListTextItem == null) {
                        mListTextItem = new TextEmojiManager.ListTextItem();
                        mListTextItem.textItems = new ArrayList<TextEmojiManager.TextItem>();
                    }
                }
                // The fragment may have been detached while the cache was read. In that case the
                // adapter update is skipped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread, because the view can be destroyed
                        // between posting and running.
                        if (getView() == null) {
                            return;
                        }
                        mAdapter.getDataSet().clear();
                        mAdapter.addData(mListTextItem.textItems);
                        mAdapter.notifyDataSetChanged();
                        checkIsDataEmpty();
                    }
                });
            }
        });
    }

    /**
     * Runs on the main looper and holds the fragment only weakly, so a pending message does not
     * keep a finished fragment alive. Messages are dropped once it is gone.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<TextFragment536> mFragment;

        public FragmentHandler(TextFragment536 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextFragment536 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }


    private void checkTextData() {
        // Acts only when the shared list has entries. It re-saves the list and reloads the adapter
        // on every resume. On the first resume the list is usually still null, and the handler's
        // load fills the adapter.
        if (mListTextItem != null && mListTextItem.textItems != null && mListTextItem.textItems.size() > 0) {
            saveData();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.getDataSet().clear();
                    mAdapter.addData(mListTextItem.textItems);
                    mAdapter.notifyDataSetChanged();
                    checkIsDataEmpty();
                }
            });
        }

    }

    /**
     * Any device response closes the loading indicator, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeviceManager.ResponseEvent event) {
        dismissLoading();
    }
}
