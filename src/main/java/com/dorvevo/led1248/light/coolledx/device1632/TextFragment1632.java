/*
 * Shows the saved text items in a list, lets the user add, edit, delete, copy and reorder them,
 * and sends a tapped item to the LED device. The list lives in the static mListTextEmojiItems, so
 * it outlives any one fragment instance. On resume, when that list is null or empty, a handler
 * message loads it from CacheManager under TEXT_KEY on a background executor and then rebinds the
 * adapter on the UI thread. After most edits the adapter is rebuilt from the static list and the
 * empty state is rechecked, and saveData writes a copy back to the cache. Sending posts a
 * ModeDataEvent, then a TextIconEvent built off the main thread, and keeps a loading indicator up
 * until a ResponseEvent arrives.
 */
package com.dorvevo.led1248.light.coolledx.device1632;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment1632 extends BaseFragment implements TextAdapter1632.OnMenuClickListener {

    /**
     * The item most recently sent from onItemClick; sendTextData(int) resends it with a new mode,
     * and it stays null until the first tap.
     */
    static TextEmojiManager.TextEmojiItems mTextEmojiItems;
    public static final String TEXT_KEY = "text_key_x";
    /**
     * Shared by all instances, so checkTextData only reloads from the cache when this is null or
     * holds no items.
     */
    public static TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    TextAdapter1632 mAdapter;

    FragmentHandler mHandler;

    /**
     * processMessage never reads the message's fields, so this what value only triggers a cache
     * load.
     */
    private static final int MSG_CHECK_RESPONSE = 1005;

    Unbinder unbinder;
    /**
     * Cast on every attach; it is null when the fragment has no parent fragment, which is why each
     * use checks for null.
     */
    LightFragment1632 parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered for the whole attached span rather than the view's, so a ResponseEvent can
        // still dismiss the loading indicator while the view is gone.
        EventAgent.register(this);
        parentFragment = (LightFragment1632) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so the adapter is re-synced with the static list
        // that other screens may have changed.
        checkTextData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new FragmentHandler(this);
        // Only the call's effects matter here; the returned instance is not kept.
        TextEmojiManager1632.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_1632, null);
        // Wires the @BindView fields and @OnClick handler through TextFragment1632_ViewBinding;
        // the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mAdapter = new TextAdapter1632();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);

        SimpleItemTouchHelperCallback simpleItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mAdapter);
        // With long-press drag and swipe turned off, the adapter is handed the helper so it can
        // start drags itself.
        simpleItemTouchHelperCallback.setLongPressEnabled(false);
        simpleItemTouchHelperCallback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleItemTouchHelperCallback);
        touchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(touchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending load message so processMessage does not run for a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView.
        unbinder.unbind();
    }

    public void editText() {
        mEditLayout.setVisibility(View.VISIBLE);
        // Edit mode ends through cancel_tv or done_btn in onViewClicked, or when the list becomes
        // empty in checkIsEmpty.
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // Passes position -1 for a new item; onItemEditClick passes the real index instead.
        TextActivity1632.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivity1632.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The adapter is rebuilt from the whole list, so adapter positions keep matching list
        // indices; the change reaches the cache only at the next saveData.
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
        // The selection is set at once, but sending waits 50 ms on the view's message queue;
        // getView() must not be null at this point.
        mAdapter.setSelectedIndex(position);
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(mAdapter.getItem(position));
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
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved; the adapter is not rebuilt here.
        mListTextEmojiItems.textEmojiItemsList.add(toPosition, mListTextEmojiItems.textEmojiItemsList.remove(fromPosition));
        checkIsEmpty();
        if (parentFragment != null) {
            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems) {
        // The copy is appended to the end of the list.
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
        // Example: for [A, B, C] and position 2, C is removed and inserted at index 0, giving [C,
        // A, B].
        TextEmojiManager.TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(0 , textEmojiItems);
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
        // Example: for [A, B, C] and position 0, A is removed and appended, giving [B, C, A].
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
     * The parent's mode is updated and the ModeDataEvent is posted synchronously; only the text
     * rendering runs on the executor.
     */
    private void sendTextData(TextEmojiManager.TextEmojiItems textEmojiItems) {
        if (parentFragment != null) {
            parentFragment.updateMode(textEmojiItems.mode);
        }
        mTextEmojiItems = textEmojiItems;
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light1632Utils.getModeDataString(mTextEmojiItems.mode)));
        // run() reads the static mTextEmojiItems when it executes, so a tap made before it starts
        // sends the newer item.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                List<List<String>> listString = null;
                // Only colour type 1 builds text data; other types post null
                if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE != DeviceManager.COOL_LED_SINGLE) {
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                        listString = Light1632Utils.getTextDataSevenColorStringsForEmoji(mTextEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                    }
                }
                // Posted even when listString is null, so each send yields exactly one
                // TextIconEvent.
                EventAgent.post(new DeviceManager.TextIconEvent(listString));
            }
        });
    }

    /**
     * Resends the last tapped item with a new mode; it does nothing before any item has been
     * tapped. Unlike the private overload, it posts no ModeDataEvent and leaves the parent's mode
     * alone.
     */
    public void sendTextData(int mode) {
        if (mTextEmojiItems != null) {
            // The stored item itself is changed, so later sends keep this mode.
            mTextEmojiItems.mode = mode;
            showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
            DeviceManager.isMusic = false;
            CoolLED.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    List<List<String>> listString = null;
                    // Only colour type 1 builds text data; other types post null
                    if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE != DeviceManager.COOL_LED_SINGLE) {
                        if (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE == DeviceManager.COOL_LED_SEVEN) {
                            listString = Light1632Utils.getTextDataSevenColorStringsForEmoji(mTextEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                        }
                    }
                    EventAgent.post(new DeviceManager.TextIconEvent(listString));
                }
            });
        }
    }

    /**
     * Any ResponseEvent dismisses the indicator, whichever send it answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        dismissLoading();
    }

    /**
     * When there are no items, the add prompt replaces the list and edit mode is switched off.
     */
    public void checkIsEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mRv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        } else {
            mRv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE );
            mAdapter.setIsEdit(false);
        }
    }

    /**
     * Reports empty when the adapter does not exist yet, as well as when it has no items.
     */
    public boolean isEmpty() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            return false;
        }
        return true;
    }

    /**
     * Writes the list on the executor, then shows the parent's buttons on the UI thread.
     */
    private void saveData() {
        // The list is copied on the main thread so later edits do not race the write.
        final TextEmojiManager.ListTextEmojiItems snapshot = mListTextEmojiItems == null ? null : new TextEmojiManager.ListTextEmojiItems();
        if (snapshot != null) {
            snapshot.textEmojiItemsList = mListTextEmojiItems.textEmojiItemsList == null ? null : new ArrayList<>(mListTextEmojiItems.textEmojiItemsList);
        }
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
                // After detach the cache write has still happened; only the UI step is skipped.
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
     * The cache is read only when the static list is null, and an empty list replaces a missing
     * cache entry. A non-null but empty list is not reread: the adapter is cleared and
     * checkIsEmpty shows the add prompt.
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
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view can be destroyed between the background load and this callback.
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

    /**
     * Example: a null or empty list sends MSG_CHECK_RESPONSE for a background load, while a list
     * of three items is rebound straight away and saved again.
     */
    private void checkTextData() {
        if (mListTextEmojiItems == null || mListTextEmojiItems.textEmojiItemsList == null || mListTextEmojiItems.textEmojiItemsList.size() <= 0) {
            mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        } else {
            // onResume already runs on the UI thread, so runOnUiThread runs this at once, and
            // checkIsEmpty below sees the new count.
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
            // The non-empty path also writes the list back to the cache.
            saveData();
        }
    }

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        // cancel_tv and done_btn act the same: edits already made to the static list are kept, and
        // both leave edit mode and save.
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

    /**
     * Delivers messages on the main looper; the weak reference keeps a queued message from holding
     * the fragment, and messages arriving after it is collected are dropped.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<TextFragment1632> mFragment;

        public FragmentHandler(TextFragment1632 fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<TextFragment1632>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextFragment1632 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }
}
