/*
 * Lists the saved text items and lets the user select, edit, reorder, copy, delete and send them.
 * The list is kept in the static mListTextEmojiItems. Each resume runs checkTextData: an empty or
 * missing list is loaded through FragmentHandler and processMessage, which read the cache off the
 * main thread. A non-empty list is shown and written back with saveData. The menu callbacks change
 * the shared list in place and then refill the adapter from it. Tapping an item highlights it and,
 * 50 ms later, sendTextData converts it on the executor and posts a TextIconEvent. The loading
 * dialog stays until a DeviceManager.ResponseEvent arrives.
 */
package com.dorvevo.led1248.light.coolled1248;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.dorvevo.led1248.light.emoji.TextEmojiManager1248;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's menu listener, so every row action on the list comes back through the
 * callbacks below.
 */
public class TextFragment1248 extends BaseFragment implements TextAdapter1248.OnMenuClickListener {
    private static final String TAG = "TextFragment1248";
    @BindView(R.id.rv)
    RecyclerView mRv;
    Unbinder unbinder;

    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;


    /**
     * Cache key under which the list is both written and read.
     */
    public static final String TEXT_KEY = "text_key_1248";
    /**
     * The handler passes every message to processMessage without checking this code.
     */
    private static final int MSG_CHECK_RESPONSE = 1007;
    TextAdapter1248 mAdapter;
    FragmentHandler mHandler;
    LightFragment1248 parentFragment;
    /**
     * Static, so the list outlives fragment instances and is shared by all of them. It is null
     * until the first load fills it from the cache or with an empty list.
     */
    public static TextEmojiManager.ListTextEmojiItems mListTextEmojiItems;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers for the ResponseEvent that closes the loading dialog; onDetach unregisters.
        EventAgent.register(this);
        parentFragment = (LightFragment1248) getParentFragment();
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
        CLog.i(TAG, "onResume>>>");
        checkTextData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onResume, which runs later, may send it a message.
        mHandler = new FragmentHandler(this);
        TextEmojiManager1248.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_1248, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(llm);
        mAdapter = new TextAdapter1248();
        mRv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        SimpleItemTouchHelperCallback callback =
                new SimpleItemTouchHelperCallback(mAdapter);
        // With long-press drag and swipe turned off, the helper reacts to neither gesture on its
        // own.
        callback.setLongPressEnabled(false);
        callback.setSwipeEnabled(false);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRv);
        mAdapter.setTouchHelper(touchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are removed before the handler is dropped, so a queued load does not
        // reach processMessage after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Edit mode ends through the cancel or done button, or when the list becomes empty.
     */
    public void editText() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // -1 marks a new text, whereas onItemEditClick passes the index of an existing item.
        TextActivity1248.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivity1248.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick(final int position) {
        // The shared list is changed first, then the adapter is refilled from it, so both keep the
        // same order. The change is not written to the cache here.
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }


    @Override
    public void onItemClick(final int position) {
        mAdapter.setSelectedIndex(position);
        final TextEmojiManager.TextEmojiItems textEmojiItems = mAdapter.getItem(position);
        // The send runs 50 ms later on the view's message queue, after the highlight refresh has
        // been requested.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(textEmojiItems);
            }
        }, 50);
    }

    @Override
    public void onItemDismiss(final int position) {
        // Same steps as a delete, starting from the dismissed position.
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }

    @Override
    public void onItemMove(final int fromPosition, final int toPosition) {
        // Only the shared list is changed here, as the adapter moved it; the adapter is not refilled.
        mListTextEmojiItems.textEmojiItemsList.add(toPosition, mListTextEmojiItems.textEmojiItemsList.remove(fromPosition));
        // For example, moving from 0 to 2 in [A, B, C] removes A to give [B, C] and inserts it at
        // 2, giving [B, C, A].
        checkIsEmpty();
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextEmojiItems textEmojiItems) {
        // The copy is appended at the end of the list.
        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }

    @Override
    public void onItemToTop(int position) {
        // For example, position 2 in [A, B, C] gives [C, A, B].
        TextEmojiManager.TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(0,textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }

    @Override
    public void onItemToBottom(int position) {
        // For example, position 0 in [A, B, C] gives [B, C, A].
        TextEmojiManager.TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsEmpty();
    }

    private void sendTextData(final TextEmojiManager.TextEmojiItems textEmojiItems) {
        // Clears the music flag before the text is sent. The loading dialog opened next stays up
        // until onEvent receives a response.
        DeviceManager.isMusic = false;
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The conversion runs on the executor, not on the main thread. Its result is
                // handed on only through the posted event.
                List<List<String>> lists = Light1248Utils.getTextDataStringsForTextEmoji(textEmojiItems.textEmojiItems, FontUtils.getInstance(CoolLED.getInstance()));
                EventAgent.post(new DeviceManager.TextIconEvent(lists));
            }
        });
    }

    /**
     * An empty or absent adapter hides the list and the edit bar, leaves edit mode and shows the
     * add prompt. A non-empty list leaves the edit bar as it is.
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
     * Same emptiness test as checkIsEmpty, but with no change to the views.
     */
    public boolean isEmpty() {
        return mAdapter == null || mAdapter.getCount() <= 0;
    }

    /**
     * Runs on the main looper and holds the fragment only weakly, so a queued message does not
     * keep the fragment alive. Messages that arrive after the fragment is gone are dropped.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<TextFragment1248> mFragment;

        public FragmentHandler(TextFragment1248 fragment) {
            super(Looper.getMainLooper());
            this.mFragment = new WeakReference<>(fragment);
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
     * Writes a copy of the shared list on the executor, then shows the parent's add and edit buttons on the
     * UI thread.
     */
    private void saveData() {
        final TextEmojiManager.ListTextEmojiItems snapshot = new TextEmojiManager.ListTextEmojiItems();
        // The new list copies only the references, so the executor writes a list whose order
        // cannot change under it. The items themselves are still shared.
        snapshot.textEmojiItemsList = new ArrayList<>(mListTextEmojiItems.textEmojiItemsList);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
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
     * The message content is ignored. The cache is read only while the static list is null. If it
     * is already loaded but empty, nothing is re-read and the empty list is shown again. When the
     * cache yields null, an empty list is created, so later callbacks never find it missing.
     */
    private void processMessage(Message message) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                //内存中没有数据时从本地缓存读取
                if (mListTextEmojiItems == null) {
                    mListTextEmojiItems = (TextEmojiManager.ListTextEmojiItems)
                            CacheManager.readObject(TEXT_KEY);
                    if (mListTextEmojiItems == null) {
                        mListTextEmojiItems = new TextEmojiManager.ListTextEmojiItems();
                        mListTextEmojiItems.textEmojiItemsList = new ArrayList<>();
                    }
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRv == null) {
                            return; // the page was closed before its list was read
                        }
                        // Clearing before adding keeps repeated loads from duplicating rows.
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
     * A null, missing or empty list takes the asynchronous load path. A non-empty one is shown and
     * saved straight away.
     */
    private void checkTextData() {
        if (mListTextEmojiItems == null || mListTextEmojiItems.textEmojiItemsList == null || mListTextEmojiItems.textEmojiItemsList.size() <= 0) {
            //获取数据
            mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        } else {
            //显示数据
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
        }
    }

    /**
     * Delivered on the main thread. Any device response closes the dialog opened by sendTextData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                addText();
                break;
            case R.id.cancel_tv:
            // Cancel and done do the same thing: changes already made to the shared list are kept,
            // edit mode ends and the list is saved.
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                saveData();
                break;
            default:
                break;
        }
    }
}
