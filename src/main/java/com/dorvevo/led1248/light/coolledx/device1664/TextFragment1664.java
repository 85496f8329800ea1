/*
 * Shows the saved text entries for the 1664 device in a RecyclerView and sends a chosen entry to
 * the device. The list lives in the static mListTextEmojiItems, which outlives any one fragment
 * instance. Every edit changes that list first and then refills the adapter from it. Loading
 * starts in onResume through checkTextData: if no entries are held, a message to FragmentHandler
 * runs processMessage, which reads the cache on the executor and refills the adapter on the UI
 * thread. Sending posts a mode event, builds the text data on the executor and posts it as a
 * TextIconEvent; any ResponseEvent then hides the loading dialog.
 */
package com.dorvevo.led1248.light.coolledx.device1664;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager1664;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1664Utils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment1664 extends BaseFragment implements TextAdapter1664.OnMenuClickListener {

    private static final String TAG = TextFragment1664.class.getSimpleName();

    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Created in onViewCreated; its contents are always rebuilt from the static list, never edited
     * on their own.
     */
    TextAdapter1664 mAdapter;

    Unbinder unbinder;
    /**
     * Set from getParentFragment in onAttach; the cast throws if the parent is another type, and
     * the value is null when there is no parent.
     */
    LightFragment1664 parentFragment;

    /**
     * Shared by all instances and the source of truth for the list; null until processMessage
     * loads it from the cache or creates an empty one.
     */
    public static TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    /**
     * The entry sent last, kept so sendTextData(int) can send it again with a new mode.
     */
    static TextEmojiManager.TextEmojiItems mTextEmojiItems;

    public static final String TEXT_KEY = "text_key_1664";
    /**
     * The "what" value sent to FragmentHandler; processMessage ignores the message contents.
     */
    private static final int MSG_CHECK_RESPONSE = 1005;

    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    @BindView(R.id.add_tv)
    AppTextView mAddTv;

    /**
     * Lives from onCreate to onDestroy, where its queue is cleared and the field set to null.
     */
    FragmentHandler mHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here lets onEvent receive ResponseEvent; onDetach undoes it.
        EventAgent.register(this);
        parentFragment = (LightFragment1664) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads or refills the list each time the fragment comes back to the front.
        checkTextData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new FragmentHandler(this);
        // The returned instance is not used here.
        TextEmojiManager1664.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, layout params on the XML root are not applied.
        View view = inflater.inflate(R.layout.text_fragment_1664, null);
        // Fills mRv, mEditLayout and mAddTv and wires the click handlers; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new TextAdapter1664();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Long-press drag and swipe are both off, and the helper is passed to the adapter through
        // setTouchHelper.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(touchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending MSG_CHECK_RESPONSE so processMessage does not run for a destroyed
        // fragment.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Edit mode is left again through cancel_tv or done_btn in onViewClicked.
     */
    public void editText() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // Position -1 marks a new entry; onItemEditClick passes a real index instead.
        TextActivity1664.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivity1664.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // 删除item
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        // The cache is not written here; the change is saved only when saveData runs.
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
        // The send is delayed 50 ms and reads the item from the adapter when it runs, not when it
        // is clicked.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(mAdapter.getItem(position));
            }
        }, 50);

    }

    @Override
    public void onItemDismiss(int position) {
        // Does the same as a delete: change the static list, then rebuild the adapter from it.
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
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved; the adapter is not refilled here.
        mListTextEmojiItems.textEmojiItemsList.add(toPosition, mListTextEmojiItems.textEmojiItemsList.remove(fromPosition));
        // Example: moving 0 to 2 in [A,B,C] removes A to give [B,C], then inserts it at 2 to give
        // [B,C,A].
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems) {
        // A copy is always appended at the end of the list.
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
        // Example: position 2 in [A,B,C] gives [C,A,B].
        TextEmojiManager.TextEmojiItems items = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(0, items);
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
        // Example: position 0 in [A,B,C] gives [B,C,A].
        TextEmojiManager.TextEmojiItems items = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(items);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the parent's mode, stores the entry, shows loading and posts the mode event at once.
     * The text data is then built off the UI thread.
     */
    private void sendTextData(TextEmojiManager.TextEmojiItems textEmojiItems) {
        if (parentFragment != null) {
            parentFragment.updateMode(textEmojiItems.mode);
        }
        mTextEmojiItems = textEmojiItems;
        CLog.i(TAG, "datas>>>" + mTextEmojiItems.toString());
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1664Utils.getModeDataString(mTextEmojiItems.mode)));
        // The job reads the static mTextEmojiItems when it runs, not the argument, so a later send
        // made before then replaces what is built.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                List<List<String>> allData = null;
                // only the seven-color device type gets text data
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                    allData = Light1664Utils.getTextDataSevenColorStringsForEmoji(mTextEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                }
                EventAgent.post(new DeviceManager.TextIconEvent(allData));
            }
        });
    }

    /**
     * Sends the last entry again with a new mode; does nothing if none was sent yet. Unlike the
     * private overload, it posts no ModeDataEvent and does not update the parent's mode.
     */
    public void sendTextData(int mode) {
        if (mTextEmojiItems != null) {
            mTextEmojiItems.mode = mode;
            showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
            DeviceManager.isMusic = false;
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    List<List<String>> allData = null;
                    // only the seven-color device type gets text data
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                        allData = Light1664Utils.getTextDataSevenColorStringsForEmoji(mTextEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                    }
                    EventAgent.post(new DeviceManager.TextIconEvent(allData));
                }
            });
        }
    }

    @OnClick({R.id.cancel_tv, R.id.done_btn, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
            // Cancel and done both leave edit mode and save the list as it stands; cancel does not
            // undo edits.
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                saveData();
                break;
            case R.id.add_tv:
                addText();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any response hides the loading dialog, whichever send it answers.
        dismissLoading();
    }


    /**
     * An empty list shows the add prompt instead of the list and also forces edit mode off.
     */
    public void checkIsEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            mRv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mAdapter.setIsEdit(false);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same test as checkIsEmpty but changes no views.
     */
    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    /**
     * Runs on the main looper and holds the fragment weakly, so a queued message does not keep it
     * alive; the message is dropped if the fragment is gone.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<TextFragment1664> mFragment;

        public FragmentHandler(TextFragment1664 textFragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(textFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextFragment1664 textFragment = mFragment.get();
            if (textFragment != null) {
                textFragment.processMessage(msg);
            }
        }
    }

    /**
     * Writes a copy of the whole static list on the executor.
     */
    private void saveData() {
        final TextEmojiManager.ListTextEmojiItems snapshot = new TextEmojiManager.ListTextEmojiItems();
        // The list is copied, but the entries are not, so later UI-thread edits to the list do not
        // affect the write.
        snapshot.textEmojiItemsList = new ArrayList<>(mListTextEmojiItems.textEmojiItemsList);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
                // After detach there is no activity, so the cache is written but the UI step is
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
     * Reads the cache only when the static list is null; otherwise it only refills the adapter
     * from the list already held.
     */
    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                if (mListTextEmojiItems == null) {
                    // load the cached list, or start with an empty one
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
                        // The view may be gone by the time this runs on the UI thread.
                        if (getView() == null) {
                            return;
                        }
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
        // A non-null but empty list also goes through the handler; processMessage then keeps it
        // and just shows the empty state.
        if (mListTextEmojiItems == null || mListTextEmojiItems.textEmojiItemsList == null || mListTextEmojiItems.textEmojiItemsList.size() <= 0) {
            mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        } else {
            // Called from onResume on the main thread, so runOnUiThread runs at once and the
            // adapter is filled before checkIsEmpty.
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
            // A list that is already loaded is written back to the cache on every resume.
            saveData();
        }
    }
}
