/*
 * Lists saved text items, lets the user add, edit, delete, copy and reorder them, and sends a
 * tapped item's text to the device through event-bus posts. The list lives in the static
 * mListTextItem, so it outlives this fragment. It is read from the cache only while that field is
 * null: a handler message from onViewCreated starts the read on a background executor, and the
 * result is copied into the adapter on the main thread. Each change updates the static list,
 * copies it back into the adapter, refreshes the empty and edit views, and then saves a snapshot
 * to the cache under TEXT_KEY.
 */
package com.dorvevo.led1248.light.device7240;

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

import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.emoji.TextEmojiManager;
import com.dorvevo.led1248.light.utils.Light536Utils;
import com.dorvevo.library.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment7240 extends BaseFragment implements TextAdapter7240.OnMenuClickListener {
    TextAdapter7240 mAdapter;
    public static final String TEXT_KEY = "text_key_7240";
    /**
     * Static, so every instance shares one list and a later instance skips the cache read.
     */
    public static TextEmojiManager.ListTextItem mListTextItem;

    @BindView(R.id.lv)
    RecyclerView mLv;

    Unbinder unbinder;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    FragmentHandler mHanlder;
    /**
     * The only message this fragment's handler gets; processMessage does not look at the message's
     * contents.
     */
    private static final int msg_check_response = 0x03ee;

    LightFragment7240 parentFragment;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    public TextFragment7240() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventAgent.register(this);
        // The cast requires this fragment to be a child of LightFragment7240, which
        // setEditShowAble later calls into.
        parentFragment = (LightFragment7240) getParentFragment();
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
        mHanlder = new FragmentHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_7240, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLv.setLayoutManager(layoutManager);
        mAdapter = new TextAdapter7240();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(TextFragment7240.this);
        // Loads the list asynchronously. The checkIsDataEmpty call below runs first, while the
        // adapter is still empty, and the loaded data triggers another check when it arrives.
        mHanlder.sendEmptyMessage(msg_check_response);

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback)callback).setLongPressEnabled(true);
        ((SimpleItemTouchHelperCallback)callback).setSwipeEnabled(false);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mLv);
        // The same helper is handed to the adapter so each row's drag handle can start a drag on
        // it.
        mAdapter.setTouchHelper(itemTouchHelper);

        checkIsDataEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending load message so it cannot run after the fragment is destroyed; the
        // handler only holds the fragment weakly.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the fragment stays alive, and a new view gets a new binding in
        // onCreateView.
        unbinder.unbind();
    }

    public void editText() {
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);

    }

    public void addText() {
        // Position -1 goes with the input title; onItemEditClick passes a real position with the
        // edit title.
        TextActivity7240.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick(int position) {
        TextActivity7240.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The position indexes the static list directly, which needs the adapter rows to be in the
        // same order; the adapter is then rebuilt from that list and the result saved.
        mListTextItem.textItems.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick(int position) {
        //发送数据到设备
        mAdapter.setSelectedIndex(position);

        // The item is taken before the delay, so the tapped text is sent even if the list changes
        // meanwhile. With the delay in sendTextData, the text reaches the bus about 100 ms after
        // the tap.
        TextEmojiManager.TextItem textItem = mAdapter.getItem(position);
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(textItem.text);

            }
        }, 50);

    }

    @Override
    public void onItemDismiss(int position) {
        // The adapter has already removed its row; removing the same index here and rebuilding
        // from the static list keeps both lists in the same order.
        mListTextItem.textItems.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The adapter has already moved the item in its own list. This applies the same move to
        // the static list before saving.
        mListTextItem.textItems.add(toPosition, mListTextItem.textItems.remove(fromPosition));
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied(TextEmojiManager.TextItem data) {
        mListTextItem.textItems.add(data);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop(int adapterPosition) {
        // Example: [A,B,C] with position 2 becomes [C,A,B].
        TextEmojiManager.TextItem textItem =  mListTextItem.textItems.get(adapterPosition);
        mListTextItem.textItems.remove(adapterPosition);
        mListTextItem.textItems.add(0, textItem);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();

    }

    @Override
    public void onItemToBottom(int adapterPosition) {
        // Example: [A,B,C] with position 0 becomes [B,C,A].
        TextEmojiManager.TextItem textItem =  mListTextItem.textItems.get(adapterPosition);
        mListTextItem.textItems.remove(adapterPosition);
        mListTextItem.textItems.add(textItem);
        mAdapter.removeAll();
        mAdapter.addData(mListTextItem.textItems);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }


    private void sendTextData(String data) {

        // Clears the music flag, then posts the begin marker and, 50 ms later, the text payload,
        // so the two events reach the bus in that order with a gap between them.
        DeviceManager.isMusic = false;
        EventAgent.post(new DeviceManager.BeginTransferEvent(Light536Utils.getBeginDataString()));
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.TextDataEvent(Light536Utils.getTextDataString(data)));

            }
        }, 50);
    }


    private void setEditShowAble() {
        //编辑按钮是否可用
        if (mAdapter != null && mAdapter.getCount() > 0) {
            parentFragment.setEditVisible(true);
        } else {
            parentFragment.setEditVisible(false);
        }
    }


    /**
     * With no rows, the list gives way to the add prompt and edit mode is left, so an emptied list
     * never stays in edit mode. The parent's edit button is only updated while this fragment is
     * visible.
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
        if (isVisible()) {
            setEditShowAble();
        }
    }

    private void saveData() {
        // The cache write runs off the main thread and stores a copy of the list taken now.
        final TextEmojiManager.ListTextItem snapshot = new TextEmojiManager.ListTextItem();
        snapshot.textItems = new ArrayList<>(mListTextItem.textItems);
        // Each save writes its own snapshot under the same key, so the cache holds whichever write
        // runs last.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(snapshot, TEXT_KEY);
            }
        });
    }

    /**
     * Runs on the main looper and holds the fragment through a WeakReference, so a queued message
     * neither keeps the fragment alive nor reaches it once it has been collected.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<TextFragment7240> mFragment;

        public FragmentHandler(TextFragment7240 fr) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fr);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextFragment7240 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    private void processMessage(final Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                // The cache is read only when no list exists yet in this process. An empty list is
                // created when the cache has none, so mListTextItem is non-null after this block.
                if (mListTextItem == null) {
                    mListTextItem = (TextEmojiManager.ListTextItem) CacheManager.readObject(TEXT_KEY);
                    if (mListTextItem == null) {
                        mListTextItem = new TextEmojiManager.ListTextItem();
                        mListTextItem.textItems = new ArrayList<TextEmojiManager.TextItem>();
                    }
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be gone by the time the read finishes; without this check
                        // the bound views would be null here.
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

    private void checkTextData() {
        // Only a non-empty list is copied back and saved on resume. This already runs on the main
        // thread, where runOnUiThread runs the block at once.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        // Any device response hides the loading indicator.
        dismissLoading();

    }


    @OnClick({R.id.add_tv, R.id.done_btn, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_tv:
                addText();
                break;
            case R.id.done_btn:
            // Done and cancel both only leave edit mode; each change made while editing was
            // already saved when it happened.
            case R.id.cancel_tv:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }
}
