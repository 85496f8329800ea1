/*
 * Shows a reorderable list of saved text items for the 536 light and sends a tapped item's text to
 * the device. The items live in the static mListTextItem. FragmentHandler loads it from the cache
 * on a background executor, at most once while it is null, then refills the adapter on the main
 * thread. Delete, dismiss, copy, to-top and to-bottom change that list, refill the adapter,
 * refresh the empty-state views and call saveData. Moves change the list and save without
 * refilling. Sending posts a begin-transfer event, then the text-data event 50 ms later.
 */
package com.dorvevo.led1248.light.coolled536;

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
import com.dorvevo.led1248.light.utils.Light536Utils;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment536 extends BaseFragment implements TextAdapter536.OnMenuClickListener {

    @BindView(R.id.rv)
    RecyclerView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    Unbinder unbinder;
    TextAdapter536 mAdapter;

    public static final String TEXT_KEY = "text_key_536";
    /**
     * Queued on mHandler to start a load. processMessage never reads msg.what, so any message on
     * this handler starts one.
     */
    private static final int MSG_CHECK_RESPONSE = 1008;
    FragmentHandler mHandler;

    /**
     * Static, so it outlives this fragment. It is null until the first background load assigns it,
     * and later loads reuse it without reading the cache.
     */
    public static TextEmojiManager.ListTextItem mListTextItem;

    LightFragment536 parentFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needed for the ResponseEvent subscriber below. onDetach undoes it.
        EventAgent.register(this);
        // getParentFragment gives null when the fragment sits directly in an activity, and
        // saveData and processMessage check for that. A parent of another type fails this cast.
        parentFragment = (LightFragment536) getParentFragment();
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
        // Created in onCreate so the handler exists before onViewCreated sends the first load
        // message.
        mHandler = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_536, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        mAdapter = new TextAdapter536();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // The load runs on the executor and posts back to the main looper, so the adapter set
        // above is in place when the data arrives.
        mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        SimpleItemTouchHelperCallback mCallback = new SimpleItemTouchHelperCallback(mAdapter);
        // With long-press drag and swipe off, the helper given to the adapter below is the only
        // way a move starts.
        mCallback.setLongPressEnabled(false);
        mCallback.setSwipeEnabled(false);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
        mItemTouchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(mItemTouchHelper);
    }

    /**
     * Returns true when there is no adapter or it has no rows. Visibility changes only while the
     * view exists. The empty case also hides the edit bar and leaves edit mode.
     */
    public boolean isEmpty() {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            if(getView() != null) {
                mLv.setVisibility(View.GONE);
                mAddTv.setVisibility(View.VISIBLE);
                mEditLayout.setVisibility(View.GONE);
                mAdapter.setIsEdit(false);
            }
            return true;
        }
        if(getView() != null) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners. A second call throws.
        unbinder.unbind();
    }

    public void editText() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // Position -1 opens the editor for a new item, and onItemEditClick passes a real index to
        // edit one.
        TextActivity536.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivity536.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick(int posotion) {
        // Rows are refilled from the shared list after every change, so an adapter position is
        // also an index into textItems.
        mListTextItem.textItems.remove(posotion);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
        final TextEmojiManager.TextItem textItem = mAdapter.getItem(position);
        // Marks the row first and sends 50 ms later. getView() must be non-null here.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(textItem.text);
            }
        }, 50);
    }

    @Override
    public void onItemDismiss(int position) {
        mListTextItem.textItems.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    /**
     * For example, [A,B,C] moved from 0 to 2: removing A gives [B,C], and inserting at 2 gives
     * [B,C,A].
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the shared list is moved as the adapter did and saved here. The adapter is not refilled.
        mListTextItem.textItems.add(toPosition, mListTextItem.textItems.remove(fromPosition));
        isEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextItem textItem) {
        mListTextItem.textItems.add(textItem);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int position) {
        // For example, [A,B,C] with position 2 becomes [C,A,B].
        TextEmojiManager.TextItem textItem = mListTextItem.textItems.get(position);
        mListTextItem.textItems.remove(position);
        mListTextItem.textItems.add(0, textItem);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom(int position) {
        TextEmojiManager.TextItem textItem = mListTextItem.textItems.get(position);
        mListTextItem.textItems.remove(position);
        // add without an index appends, so position 0 in [A,B,C] gives [B,C,A].
        mListTextItem.textItems.add(textItem);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        isEmpty();
        saveData();
    }

    private void sendTextData(String text) {
        // Clears the shared music flag so the device path treats this as text.
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.BeginTransferEvent(Light536Utils.getBeginDataString()));
        // The begin-transfer event goes first and the text follows 50 ms later, which keeps the
        // two in order.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.TextDataEvent(Light536Utils.getTextDataString(text)));
            }
        }, 50);
    }

    /**
     * Uses the main looper, and holds the fragment weakly so a queued message neither keeps it
     * alive nor reaches it once it has been collected.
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

    private void saveData() {
        // The background write gets its own copy of the list, so later edits on the main thread do
        // not change what is written. The items themselves are shared.
        final TextEmojiManager.ListTextItem snapshot = new TextEmojiManager.ListTextItem();
        snapshot.textItems = new ArrayList<>(mListTextItem.textItems);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
            }
        });

        // After any save the parent shows its add and edit buttons again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(parentFragment != null) {
                    parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Reads the cache only while the static list is null. A cache miss starts an empty
                // list.
                if(mListTextItem == null) {
                    mListTextItem = (TextEmojiManager.ListTextItem) CacheManager.readObject(TEXT_KEY);
                    if (mListTextItem == null) {
                        mListTextItem = new TextEmojiManager.ListTextItem();
                        mListTextItem.textItems = new ArrayList<>();
                    }
                }
                // Adapter and view changes must run on the main thread, so they are posted back
                // from the executor.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.getDataSet().clear();
                        mAdapter.addData(mListTextItem.textItems);
                        mAdapter.notifyDataSetChanged();
                        isEmpty();
                        if(parentFragment != null) {
                            parentFragment.setAddAndEditBtnVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    private void checkTextData() {
        // With items already in memory, it refreshes the adapter and resaves. Otherwise it queues
        // a load. Both onViewCreated and onResume can queue one on first show, and the second
        // skips the cache read if the first has finished.
        if (mListTextItem != null && mListTextItem.textItems != null && mListTextItem.textItems.size() > 0) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.getDataSet().clear();
                    mAdapter.addData(mListTextItem.textItems);
                    mAdapter.notifyDataSetChanged();
                    isEmpty();
                }
            });
            // Also makes the parent's add and edit buttons visible again.
            saveData();
        } else {
            mHandler.sendEmptyMessage(MSG_CHECK_RESPONSE);
        }
    }

    /**
     * Any device response closes the loading indicator, and it runs on the main thread.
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
            // Cancel and Done do the same thing: leave edit mode and hide the edit bar. Edits made
            // so far are already saved.
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }
}
