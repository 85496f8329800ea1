/*
 * Shows the stored text-and-emoji entries for the 16x32 panel in a reorderable list, lets the user
 * add, edit, delete, copy and reorder them, and sends a tapped entry to the device. The entries
 * live in the static mListTextEmojiItems, which is shared by every instance. onViewCreated posts a
 * message whose handler loads the list from CacheManager on the executor and then fills the
 * adapter on the UI thread. Each change edits that list, rebuilds the adapter, updates the
 * empty-state views and the parent's edit/add controls, and saves a snapshot under TEXT_KEY.
 */
package com.dorvevo.led1248.light.device1632;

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

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.adapter.SimpleItemTouchHelperCallback;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.devcie.DeviceManager;
import com.dorvevo.led1248.emoji.TextEmojiManager.ListTextEmojiItems;
import com.dorvevo.led1248.emoji.TextEmojiManager.TextEmojiItems;
import com.dorvevo.led1248.emoji.TextEmojiManager1632;
import com.dorvevo.led1248.utils.FontUtils;
import com.dorvevo.led1248.utils.Light1632Utils;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment1632 extends BaseFragment implements TextAdapter1632.OnMenuClickListener {
    @BindView(R.id.lv)
    RecyclerView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;

    TextAdapter1632 mAdapter;
    public static final String TEXT_KEY = "text_key_x";
    /**
     * Static, so a loaded list outlives this fragment and later instances reuse it. It stays null
     * until processMessage first runs, and the list callbacks below assume that load has already
     * finished.
     */
    public static ListTextEmojiItems mListTextEmojiItems;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;

    /**
     * Cast in onAttach, so the parent fragment must be a LightFragment1632 or attaching throws
     * ClassCastException.
     */
    LightFragment1632 parentFragment;
    FontUtils mFont16;

    @Override
    public void onAttach( Context context ) {
        super.onAttach(context);
        // Stays registered from attach to detach so a ResponseEvent can close the loading dialog
        // opened by sendTextData.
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
        // Re-saves the shared list and refills the adapter from its current contents whenever the
        // list is non-empty.
        checkTextData();
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Must exist before onViewCreated posts MSG_CHECK_RESPONSE.
        mHanlder = new FragmentHandler(this);
        // The return value is discarded; the call is made only for the singleton creation it
        // triggers.
        TextEmojiManager1632.getInstance();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        View rootView = inflater.inflate(R.layout.text_fragment_1632, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);

        // 字体类型是16
        mFont16 = new FontUtils(getActivity());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLv.setLayoutManager(mLayoutManager);
        mAdapter = new TextAdapter1632();
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
        // Starts the first load: the handler calls processMessage, which reads the cache on the
        // executor and then fills the adapter.
        mHanlder.sendEmptyMessage(MSG_CHECK_RESPONSE);

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        ((SimpleItemTouchHelperCallback) callback).setLongPressEnabled(true);
        ((SimpleItemTouchHelperCallback) callback).setSwipeEnabled(false);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mLv);
        mAdapter.setTouchHelper(mItemTouchHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending MSG_CHECK_RESPONSE so processMessage cannot run after destruction.
        mHanlder.removeCallbacksAndMessages(null);
        mHanlder = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void editText() {
        // Edit mode lasts until cancel or done is tapped, or until checkIsDataEmpty finds the list
        // empty.
        mEditLayout.setVisibility(View.VISIBLE);
        mAdapter.setIsEdit(true);
    }

    public void addText() {
        // Position -1 is passed because no existing row is involved; onItemEditClick passes the
        // row's position instead.
        TextActivity1632.start(getActivity(), -1, R.string.input_text_dialog_title);
    }

    @Override
    public void onItemEditClick( int position ) {
        TextActivity1632.start(getActivity(), position, R.string.edit_text_dialog_title);
    }

    @Override
    public void onItemDeleteClick( int position ) {
        // The shared list changes first and the adapter is rebuilt from it, so adapter positions
        // match list positions afterwards.
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemClick( int position ) {
        mAdapter.setSelectedIndex(position);
        final TextEmojiItems textEmojiItems = mAdapter.getItem(position);
        // The row is captured now and sent 50 ms later from the view's queue; getView() must be
        // non-null when the row is tapped.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(textEmojiItems);
            }
        }, 50);
    }

    @Override
    public void onItemDismiss( int position ) {
        // Same steps as onItemDeleteClick.
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemMove( int fromPosition, int toPosition ) {
        // Only the shared list is swapped and saved; the adapter is not refilled here. For
        // example, a move from 1 to 2 turns [A,B,C] into [A,C,B].
        Collections.swap(mListTextEmojiItems.textEmojiItemsList, fromPosition, toPosition);
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemCopied( TextEmojiItems items ) {
        mListTextEmojiItems.textEmojiItemsList.add(items);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToTop( int position ) {
        // Example: position 2 of [A,B,C] gives [C,A,B].
        TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(0, textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    @Override
    public void onItemToBottom( int position ) {
        // Example: position 0 of [A,B,C] gives [B,C,A].
        TextEmojiItems textEmojiItems = mListTextEmojiItems.textEmojiItemsList.get(position);
        mListTextEmojiItems.textEmojiItemsList.remove(position);
        mListTextEmojiItems.textEmojiItemsList.add(textEmojiItems);
        mAdapter.removeAll();
        mAdapter.addData(mListTextEmojiItems.textEmojiItemsList);
        mAdapter.notifyDataSetChanged();
        checkIsDataEmpty();
        saveData();
    }

    private void sendTextData( final TextEmojiItems textEmojiItems ) {
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        // Clears the music flag before the text is sent.
        DeviceManager.isMusic = false;
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // For any other device type the command stays null, and the event is still posted
                // with null data.
                List<List<String>> command = null;

                // only the 16x32 device type builds text data here
                if (DeviceManager.COOL_LED_DEVICE_TYPE == 1) {
                    command = Light1632Utils.getTextDataSenvenColorStringsForEmoji(textEmojiItems.textEmojiItems, mFont16);
                }
                // Posted from the executor thread; the sending itself is left to whatever handles
                // TextIconEvent.
                EventAgent.post(new DeviceManager.TextIconEvent(command));
            }
        });
    }

    private void setEditShowAble() {
        // The edit control changes only while the parent's tab 0 is current; the add control is
        // shown in every case.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            if (parentFragment.getCurrentTab() == 0) parentFragment.setEditVisible(true);
        } else {
            if (parentFragment.getCurrentTab() == 0) parentFragment.setEditVisible(false);
        }

        parentFragment.setAddVisible(true);
    }

    /**
     * Shows either the list or the add prompt, never both. An empty list also turns off edit mode
     * so the edit bar is not left over an empty list.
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
        setEditShowAble();
    }

    private void saveData() {
        final ListTextEmojiItems snapshot = new ListTextEmojiItems();
        // Shallow copy: the list object is new, but the item objects are shared with the live
        // list.
        snapshot.textEmojiItemsList = new ArrayList<TextEmojiItems>(mListTextEmojiItems.textEmojiItemsList);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Writes a copy of the whole shared list each time, off the UI thread.
                CacheManager.writeObject(snapshot, TEXT_KEY);
            }
        });
    }

    /**
     * The message is not inspected; any message triggers the load and the refresh.
     */
    private void processMessage( final Message msg ) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Because the field is static, the cache is read only while it is null; later
                // calls reuse the list already in memory.
                if (mListTextEmojiItems == null) {
                    mListTextEmojiItems = (ListTextEmojiItems) CacheManager.readObject(TEXT_KEY);
                    if (mListTextEmojiItems == null) {
                        mListTextEmojiItems = new ListTextEmojiItems();
                        mListTextEmojiItems.textEmojiItemsList = new ArrayList<TextEmojiItems>();
                    }
                }
                final Activity activity = getActivity();
                // The fragment may have detached during the read. In that case the refresh is
                // skipped, but the loaded list stays in the static field.
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // By now the view may have been destroyed and unbound, which leaves mLv
                        // null.
                        if (getView() == null || mLv == null) return;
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
        // Does nothing while the list is unloaded or empty; in that case processMessage does the
        // refresh.
        if (mListTextEmojiItems == null || mListTextEmojiItems.textEmojiItemsList == null || mListTextEmojiItems.textEmojiItemsList.size() <= 0)
            return;
        saveData();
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

    @OnClick({R.id.add_tv, R.id.cancel_tv, R.id.done_btn})
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.add_tv:
                addText();
                break;
            // Cancel and done act the same way, because each change was already saved as it was
            // made.
            case R.id.cancel_tv:
            case R.id.done_btn:
                mAdapter.setIsEdit(false);
                mEditLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Delivered on the main thread; any ResponseEvent closes the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent( DeviceManager.ResponseEvent event ) {
        dismissLoading();
    }

    private static final int MSG_CHECK_RESPONSE = 1005;
    FragmentHandler mHanlder;

    /**
     * Runs on the main looper and holds the fragment weakly, so queued messages don't keep a
     * destroyed fragment alive. A message is ignored once the fragment is gone.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<TextFragment1632> mFragment;

        public FragmentHandler( TextFragment1632 fragment ) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage(msg);
            TextFragment1632 fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }
}
