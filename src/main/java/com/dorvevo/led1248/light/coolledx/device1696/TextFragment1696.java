/*
 * Shows a stored list of text and emoji items in a RecyclerView inside a parent LightFragment1696,
 * lets the user delete, copy, reorder or move items to the top or bottom, and sends a tapped item
 * to the device. The list lives in the static mListTextEmojiItems, which outlives any one fragment
 * instance. When that list is null it is loaded from the cache under TEXT_KEY on the executor,
 * triggered by a handler message, and saveData writes a copy of it back. Each list edit changes
 * the static list first and then rebuilds the adapter from it. Sending posts a mode event, builds
 * the item's data on the executor and posts a TextIconEvent, and the next ResponseEvent closes the
 * loading dialog.
 */
package com.dorvevo.led1248.light.coolledx.device1696;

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

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager1696;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1696Utils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment1696 extends BaseFragment implements TextAdapter1696.OnMenuClickListener {
    private static final String TAG = TextFragment1696.class.getSimpleName();
    /**
     * Cache key shared by the read in processMessage and the write in saveData.
     */
    public static final String TEXT_KEY = "text_key_1696";
    /**
     * Static, so the loaded list survives fragment recreation; null until processMessage first
     * loads it, and the adapter is always refilled from it.
     */
    public static TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    /**
     * Last item sent; sendTextData(int) re-sends this item with a new mode.
     */
    static TextEmojiManager.TextEmojiItems mTextEmojiItems;
    TextAdapter1696 mAdapter;

    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;


    /**
     * Set in onAttach by casting the parent fragment, so hosting this fragment under any other
     * parent type throws ClassCastException.
     */
    LightFragment1696 parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers the ResponseEvent subscriber below; paired with unregister in onDetach.
        EventAgent.register(this);
        parentFragment = (LightFragment1696) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows and saves the in-memory list if it has items, otherwise asks for a load.
        checkTextData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onViewCreated sends its first message before any other setup;
        // onDestroy clears and nulls it.
        mHandler = new FragmentHandler(TextFragment1696.this);
        // The returned instance is discarded, so the call matters only for what getInstance does
        // on first use.
        TextEmojiManager1696.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_1696, null);
        // Fills mRv, mAddTv and mEditLayout and wires the click handlers; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(TextFragment1696.this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // A fresh, empty adapter on each view creation, so the list has to be added again; the
        // message below does that.
        mRv.setAdapter(mAdapter = new TextAdapter1696());
        mAdapter.setMenuClickListener(TextFragment1696.this);

        // Runs processMessage, which loads the list off the main thread if needed and then fills
        // the adapter.
        mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);

        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mAdapter);
        // Long-press drag and swipe are both off, so the touch helper acts only through the
        // adapter, which receives it below.
        simpleItemTouchHelperCallback.setLongPressEnabled(false);
        simpleItemTouchHelperCallback.setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(itemTouchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending load message so processMessage does not run after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    public void editText() {
        // Cancel and done in onViewClicked hide this layout again and leave edit mode.
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // Position -1 marks a new item; onItemEditClick passes the list index instead.
        TextActivity1696.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {


        TextActivity1696.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick(int position) {

        // The static list is changed first and the adapter is rebuilt from all of it, so adapter
        // positions must equal list indices: deleting 1 from [A,B,C] leaves [A,C] in both.
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
        // Selection is shown first and the send runs 50 ms later; the item is read from the
        // adapter when the delayed task runs.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(mAdapter.getItem(position));
            }
        }, 50);
    }

    @Override
    public void onItemDismiss(int position) {

        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the backing list is moved; the adapter is not rebuilt here.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove then insert: for [A,B,C] moving 0 to 2, removing A gives [B,C], and adding at 2
        // gives [B,C,A].
        mListTextEmojiItems.textEmojiItemsList.add(toPosition, mListTextEmojiItems.textEmojiItemsList.remove(fromPosition));
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems) {
        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemToTop(int position) {

        // For [A,B,C] and position 2 the result is [C,A,B].
        TextEmojiManager.TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(0, textEmojiItems);

        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemToBottom(int position) {

        // For [A,B,C] and position 0 the result is [B,C,A].
        TextEmojiManager.TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);

        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }


    /**
     * Updates the parent's mode, remembers the item, shows a loading dialog, posts the mode data,
     * and then builds the item's data off the main thread.
     */
    private void sendTextData(TextEmojiManager.TextEmojiItems textEmojiItems) {
        if (parentFragment != null) {
            parentFragment.updateMode(textEmojiItems.mode);
        }
        mTextEmojiItems = textEmojiItems;
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1696Utils.getModeDataString(mTextEmojiItems.mode)));

        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                List<List<String>> list = null;
                // Only the seven-colour type builds data; for any other type the list stays null
                // and a TextIconEvent with null is still posted.
                switch (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE) {
                    case DeviceManager.COOL_LED_SEVEN:
                        list = Light1696Utils.getTextDataSevenColorStringsForEmoji(mTextEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                        break;
                }
                EventAgent.post(new DeviceManager.TextIconEvent(list));
            }
        });
    }


    /**
     * Does nothing until an item has been sent; unlike the private overload it posts no
     * ModeDataEvent and does not update the parent's mode.
     */
    public void sendTextData(int mode) {
        if (mTextEmojiItems != null) {
            mTextEmojiItems.mode = mode;
            showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
            DeviceManager.isMusic = false;

            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    List<List<String>> list = null;
                    switch (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE) {
                        case DeviceManager.COOL_LED_SEVEN:
                            list = Light1696Utils.getTextDataSevenColorStringsForEmoji(mTextEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                            break;
                    }
                    EventAgent.post(new DeviceManager.TextIconEvent(list));
                }
            });
        }
    }

    /**
     * Delivered on the main thread; any response dismisses the loading dialog, whichever send it
     * answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        dismissLoading();
    }


    /**
     * Shows the list when the adapter has items, otherwise the add hint; the empty branch also
     * hides the edit bar and leaves edit mode.
     */
    public void checkIsEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mRv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        }
    }

    /**
     * True when the adapter is null or holds no items.
     */
    public boolean isEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes a copy of the whole static list on the executor, then updates the parent's buttons on
     * the UI thread.
     */
    private void saveData() {
        // Copying the list lets the UI thread keep editing the static list while the executor
        // writes; the item objects themselves are shared, not copied.
        final TextEmojiManager.ListTextEmojiItems snapshot = new TextEmojiManager.ListTextEmojiItems();
        snapshot.textEmojiItemsList = new ArrayList<>(mListTextEmojiItems.textEmojiItemsList);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
                // Null once the fragment is detached during the write; the button update is then
                // skipped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }


    /**
     * processMessage never reads msg.what, so any message sent to the handler triggers a load.
     */
    private static final int MSG_CHECK_RESPONSE = 1005;

    /**
     * Main-looper handler that holds the fragment only weakly, so queued messages do not keep it
     * alive; a message arriving after the fragment is collected is dropped.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<TextFragment1696> mFragment;

        public FragmentHandler(TextFragment1696 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextFragment1696 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    FragmentHandler mHandler;

    /**
     * Reads the cache only when the static list is null, falling back to an empty list, then
     * refills the adapter on the UI thread.
     */
    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (mListTextEmojiItems == null) {
                    mListTextEmojiItems = (TextEmojiManager.ListTextEmojiItems) CacheManager.readObject(TEXT_KEY);
                    if (mListTextEmojiItems == null) {
                        mListTextEmojiItems = new TextEmojiManager.ListTextEmojiItems();
                        mListTextEmojiItems.textEmojiItemsList = new ArrayList<>();
                    }
                }
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null when the view was destroyed during the load, in which case mAdapter
                        // and the bound views must not be touched.
                        if (getView() == null) {
                            return;
                        }
                        // Clearing before addData keeps items from being added twice.
                        mAdapter.getDataSet().clear();
                        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                        if (parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }


    private void checkTextData() {
        if (mListTextEmojiItems != null && mListTextEmojiItems.textEmojiItemsList != null && mListTextEmojiItems.textEmojiItemsList.size() > 0) {
            // Called from onResume on the UI thread, and runOnUiThread runs the task at once
            // there, so checkIsEmpty below already sees the refilled adapter.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.getDataSet().clear();
                    mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
                    mAdapter.notifyDataSetChanged();
                }
            });
            checkIsEmpty();
            if (parentFragment != null) {
                parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
            }
            saveData();
        } else {
            // Also reached for an empty but non-null list; processMessage then skips the cache
            // read and only re-shows the empty list.
            mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        }
    }


    /**
     * Cancel and done share one path: both leave edit mode and save the current list, so edits
     * made in edit mode are kept either way.
     */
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
                saveData();
                break;
        }
    }
}
