/*
 * Shows a stored list of text/emoji items in a RecyclerView, lets the user edit, copy, delete and
 * reorder it, saves it to the cache, and sends a tapped item to the LED device through event-bus
 * events. The list is held in the static mListTextEmojiItems, so it outlives any one fragment
 * instance; on resume, checkTextData either shows it and saves it at once or asks FragmentHandler
 * to load it from the cache under TEXT_KEY. A send shows a loading dialog, posts mode and text
 * events, and stores the item in the static mTextEmojiItems so a later mode change can resend it.
 * The dialog is dismissed when a ResponseEvent arrives on the main thread.
 */
package com.dorvevo.led1248.light.coolledx.device16192;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager16192;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light16192Utils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment16192 extends BaseFragment implements TextAdapter16192.OnMenuClickListener {
    public static final String TEXT_KEY = "text_key_16192";
    public static TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;
    /**
     * Last item sent to the device; sendTextData(int) changes its mode and sends it again, and
     * does nothing while this is null.
     */
    static TextEmojiManager.TextEmojiItems mTextEmojiItems;
    private static final int MSG_CHECK_RESPONSE = 1005;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    FragmentHandler mHandler;
    TextAdapter16192 mAdapter;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    Unbinder unbinder;
    LightFragment16192 parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so ResponseEvents reach the fragment only
        // while it is attached.
        EventAgent.register(this);
        parentFragment = (LightFragment16192) getParentFragment();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkTextData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onResume, which may post MSG_CHECK_RESPONSE to it.
        mHandler = new FragmentHandler(this);
        TextEmojiManager16192.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_16192, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mAdapter = new TextAdapter16192();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Long press and swipe are off, so drags are not started by the helper itself; the helper
        // is handed to the adapter instead.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAdapter);
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(helper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages before dropping the handler keeps a queued load from running
        // after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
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
        TextActivity16192.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivity16192.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    /**
     * Each list edit changes the backing list first, then refills the adapter from it, so adapter
     * positions stay the same as list indices.
     */
    @Override
    public void onItemDeleteClick(final int position) {
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        // Once the last item is removed, checkIsEmpty shows the add prompt and leaves edit mode.
        checkIsEmpty();
    }

    @Override
    public void onItemClick(final int position) {
        mAdapter.setSelectedIndex(position);
        // Sending is posted 50 ms later on the view's queue, so it runs after the current click
        // handling returns.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(mAdapter.getItem(position));
            }
        }, 50);
    }

    @Override
    public void onItemDismiss(final int position) {
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the backing list is moved; the adapter data is not rebuilt here.
        mListTextEmojiItems.textEmojiItemsList.add(toPosition, mListTextEmojiItems.textEmojiItemsList.remove(fromPosition));
        checkIsEmpty();
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems) {
        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }

    @Override
    public void onItemToTop(int position) {
        // Example: with [A, B, C] and position 2, C is removed and inserted at index 0, giving [C,
        // A, B].
        TextEmojiManager.TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(0, textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }

    @Override
    public void onItemToBottom(int position) {
        // Example: with [A, B, C] and position 0, A is removed and appended, giving [B, C, A].
        TextEmojiManager.TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }

    /**
     * 发送数据给设备
     *
     * @param mTextEmojiItems 要发送的内容
     */
    private void sendTextData(TextEmojiManager.TextEmojiItems mTextEmojiItems) {
        if (parentFragment != null) {
            parentFragment.updateMode(mTextEmojiItems.mode);
        }
        // Kept so that sendTextData(int) can resend this item after its mode changes.
        TextFragment16192.mTextEmojiItems = mTextEmojiItems;

        // The loading dialog stays up until onEvent receives a ResponseEvent.
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.ModeDataEvent(Light16192Utils.getModeDataString(TextFragment16192.mTextEmojiItems.mode)));
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The data is built on the executor and then posted as an event, so the main
                // thread does not wait for it.
                List<List<String>> data = null;
                // Frame data is built only for the seven-colour type; for the single-colour type
                // the event carries null.
                switch (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE) {
                    case DeviceManager.COOL_LED_SINGLE:
                        break;
                    case DeviceManager.COOL_LED_SEVEN:
                        data = Light16192Utils.getTextDataSevenColorStringsForEmoji(TextFragment16192.mTextEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                        break;
                }
                EventAgent.post(new DeviceManager.TextIconEvent(data));
            }
        });
    }

    /**
     * 修改特效之后发送显示内容
     *
     * @param mode 新的显示模式
     */
    public void sendTextData(int mode) {
        if (mTextEmojiItems != null) {
            // The stored item's mode is changed in place; unlike the other overload, no
            // ModeDataEvent is posted and the parent's mode is not updated.
            mTextEmojiItems.mode = mode;
        } else {
            return;
        }

        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        DeviceManager.isMusic = false;
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                List<List<String>> data = null;
                switch (DeviceManager.COOL_LED_DEVICE_COLOR_TYPE) {
                    case DeviceManager.COOL_LED_SINGLE:
                        break;
                    case DeviceManager.COOL_LED_SEVEN:
                        data = Light16192Utils.getTextDataSevenColorStringsForEmoji(mTextEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                        break;
                }
                EventAgent.post(new DeviceManager.TextIconEvent(data));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    /**
     * Shows either the list or the add prompt. The empty branch also hides the edit bar and turns
     * off edit mode, so an empty list never stays in edit mode.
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
     * Reports empty both when the adapter does not exist yet and when it has no items.
     */
    public boolean isEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes a copy of the whole list to the cache off the main thread, then shows the parent's
     * buttons on the UI thread.
     */
    private void saveData() {
        final TextEmojiManager.ListTextEmojiItems snapshot = new TextEmojiManager.ListTextEmojiItems();
        // Only the list is copied, so later adds, removes and moves on the main thread do not
        // change what is written; the items themselves are still shared.
        snapshot.textEmojiItemsList = new ArrayList<>(mListTextEmojiItems.textEmojiItemsList);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
                // The fragment may be detached by the time the write finishes; the parent buttons
                // are then left unchanged.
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
     * The message content is not used. The cache is read only while the static list is still null,
     * so it is loaded at most once per process, and an empty list stands in when nothing is
     * cached.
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
                        // The view may be destroyed while the cache read runs, and the bound views
                        // would then be gone.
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
     * Called from onResume on the main thread, so runOnUiThread runs the refill at once and
     * checkIsEmpty sees the new item count. An empty or missing list goes through the handler,
     * which then loads it from the cache.
     */
    private void checkTextData() {
        if (mListTextEmojiItems != null && mListTextEmojiItems.textEmojiItemsList != null && mListTextEmojiItems.textEmojiItemsList.size() > 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.getDataSet().clear();
                    mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
                    mAdapter.notifyDataSetChanged();
                }
            });
            checkIsEmpty();
            saveData();
        } else {
            mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        }
    }

    /**
     * Runs on the main looper and holds the fragment only weakly, so a pending message does not
     * keep a finished fragment alive.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<TextFragment16192> mFragment;

        public FragmentHandler(TextFragment16192 fragment) {
            super(Looper.getMainLooper());
            this.mFragment = new WeakReference<TextFragment16192>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextFragment16192 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    @OnClick({R.id.cancel_tv, R.id.add_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel and done both leave edit mode and save the current list; cancel does not roll
            // back edits.
            case R.id.cancel_tv:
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
}
