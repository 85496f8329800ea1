/*
 * Shows a saved list of text/emoji entries in a reorderable RecyclerView and sends a chosen entry
 * to the LED device. After the view is created, a handler message starts a load on a background
 * executor. That load fills the static list from cache if it is still null, then refreshes the
 * adapter on the UI thread. Each later edit changes that shared list first, rebuilds the adapter
 * from it, updates the empty and edit state through the parent LightFragmentA, and saves a
 * snapshot under TEXT_KEY. Sending an entry shows a loading indicator, which stays until a
 * ResponseEvent arrives.
 */
package com.dorvevo.led1248.light.deviceA;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dorvevo.led1248.emoji.TextEmojiManagerA;
import com.dorvevo.led1248.utils.FontUtils;
import com.dorvevo.led1248.utils.Light1632AUtils;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragmentA extends BaseFragment implements TextAdapterA.OnMenuClickListener {

    /**
     * Only the id sent to the handler; handleMessage never checks it, so any message causes a
     * load.
     */
    private static final int MSG_CHECK_RESPONSE = 1005;

    @BindView(R.id.lv)
    RecyclerView mLv;

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    TextAdapterA mAdapter;

    /**
     * Cache key that processMessage reads the list from and saveData writes it to.
     */
    public static final String TEXT_KEY = "text_key_1632_new";
    /**
     * Static, so it outlives this fragment and every instance shares it; it stays null until
     * processMessage first loads it.
     */
    public static TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    Unbinder unbinder;

    /**
     * Main-looper handler, removed and set to null in onDestroy.
     */
    FragmentHandler mHanlder;

    /**
     * Set in onAttach; setEditShowAble uses it without a null check.
     */
    LightFragmentA parentFragment;

    /**
     * Font helper created in onViewCreated and passed to the encoder in sendTextData.
     */
    FontUtils mFont16;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so onEvent receives responses only while attached.
        EventAgent.register(this);
        // This cast requires the parent fragment to be a LightFragmentA.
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
        // Only acts once the shared list holds entries; on the first resume, before loading,
        // nothing happens here.
        checkTextData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHanlder = new TextFragmentA.FragmentHandler(this);
        TextEmojiManagerA.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.text_fragment_a, null);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFont16 = new FontUtils(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mLv.setLayoutManager(layoutManager);
        mAdapter = new TextAdapterA();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);

        // The load is deferred through the handler, so processMessage runs after this method
        // finishes, and only then on the executor.
        mHanlder.sendEmptyMessage(MSG_CHECK_RESPONSE);

        SimpleItemTouchHelperCallback mCallback = new SimpleItemTouchHelperCallback(mAdapter);
        // Long press starts drag reordering, which reaches onItemMove; swiping is off.
        mCallback.setLongPressEnabled(true);
        mCallback.setSwipeEnabled(false);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(mLv);

        mAdapter.setTouchHelper(mItemTouchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending load message so processMessage cannot run after destroy.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void editText() {
        // Edit mode stays on until cancel or done is pressed or the list becomes empty.
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // -1 is passed in place of a list position when adding; onItemEditClick passes the real
        // index.
        TextActivityA.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @OnClick({R.id.cancel_tv, R.id.done_btn, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel and done act the same, because each edit has already been saved when it
            // happened.
            case R.id.cancel_tv:
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
            case R.id.add_tv:
                addText();
                break;
        }
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivityA.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The position must be in range for the shared list; the adapter is then rebuilt from it
        // so both keep the same order.
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(int position) {
        // Selection is set at once, but the item is sent 50 ms later through the view's message
        // queue; the item is captured now.
        mAdapter.setSelectedIndex(position);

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
        // Same steps as onItemDeleteClick.
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int from, int to) {
        // Only the shared list is swapped and the adapter is not rebuilt, so the adapter's order
        // must already match; every move step triggers a full save.
        Collections.swap(mListTextEmojiItems.textEmojiItemsList, from, to);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextEmojiItems copied) {
        // A copy is appended at the end of the list.
        mListTextEmojiItems.textEmojiItemsList.add(copied);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // Moves one entry to the front, e.g. [A,B,C] with position 2 becomes [C,A,B].
        TextEmojiManager.TextEmojiItems top = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(0, top);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        // Moves one entry to the end, e.g. [A,B,C] with position 0 becomes [B,C,A].
        TextEmojiManager.TextEmojiItems top = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(top);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    private void sendTextData(final TextEmojiManager.TextEmojiItems textEmojiItems) {
        // The loading indicator is dismissed only by onEvent when a ResponseEvent arrives.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        DeviceManager.isMusic = false;
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Encoding runs on the executor; the result is handed on as a TextIconEvent.
                List<List<String>> textCodes = Light1632AUtils.getTextDataColorStringsForEmojis(textEmojiItems.textEmojiItems, mFont16);
                EventAgent.post(new DeviceManager.TextIconEvent(textCodes));
            }
        });
    }

    private void setEditShowAble() {
        // The parent's edit control is changed only while its current tab is 0; the add control is
        // made visible in every case.
        if (null == mAdapter || mAdapter.getCount() <= 0) {
            if (parentFragment.getCurrentTab() == 0) {
                parentFragment.setEditVisible(false);
            }
        } else {
            if (parentFragment.getCurrentTab() == 0) {
                parentFragment.setEditVisible(true);
            }
        }

        parentFragment.setAddVisible(true);
    }

    private void checkIsDataEmpty() {
        // An empty list hides the RecyclerView, shows the add prompt and leaves edit mode.
        if (null == mAdapter || mAdapter.getCount() <= 0) {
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

    private void saveData() {
        // Writes a copy of the shared list off the main thread. Each edit queues its own full write.
        final TextEmojiManager.ListTextEmojiItems snapshot = new TextEmojiManager.ListTextEmojiItems();
        // The copy lets later UI-thread edits to the list go ahead while this write is still
        // queued.
        snapshot.textEmojiItemsList = new ArrayList<>(mListTextEmojiItems.textEmojiItemsList);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
            }
        });
    }

    /**
     * Runs on the executor and reads the cache only while the static list is null, so later calls
     * reuse the list in memory. A missing cache entry gives an empty list. The UI update is
     * skipped if the activity or view is gone.
     */
    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (null == mListTextEmojiItems) {
                    mListTextEmojiItems = (TextEmojiManager.ListTextEmojiItems) CacheManager.readObject(TEXT_KEY);
                    if (mListTextEmojiItems == null) {
                        mListTextEmojiItems = new TextEmojiManager.ListTextEmojiItems();
                        mListTextEmojiItems.textEmojiItemsList = new ArrayList<>();
                    }
                }
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        // The adapter's data set is cleared and then refilled from the shared
                        // list.
                        mAdapter.getDataSet().clear();
                        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
                        mAdapter.notifyDataSetChanged();

                        checkIsDataEmpty();
                    }
                });
            }
        });
    }

    private void checkTextData() {
        // An empty or unloaded list is left for processMessage to show.
        if (null != mListTextEmojiItems && null != mListTextEmojiItems.textEmojiItemsList && mListTextEmojiItems.textEmojiItemsList.size() > 0) {
            saveData();
            // onResume already runs on the UI thread, so runOnUiThread runs this at once.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.getDataSet().clear();
                    mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
                    mAdapter.notifyDataSetChanged();

                    checkIsDataEmpty();
                }
            });
        }
    }

    /**
     * Any ResponseEvent dismisses the indicator, whichever send it belongs to; it is delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    /**
     * Static, with a weak reference, so queued messages do not keep a destroyed fragment
     * reachable.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<TextFragmentA> mFragment;

        public FragmentHandler(TextFragmentA textFragment) {
            super(Looper.getMainLooper());
            this.mFragment = new WeakReference<>(textFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            TextFragmentA textFragment = mFragment.get();
            if (null != textFragment) {
                // Each message, whatever its id, goes to processMessage while the fragment is
                // still reachable.
                textFragment.processMessage(msg);
            }

        }
    }

}
