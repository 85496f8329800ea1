/*
 * Shows the text entries saved for this screen, lets the user add, edit, delete and send them, and
 * persists the list in a cache under TEXT_KEY. onResume loads the cached ListTextItem on the
 * shared executor and refills the adapter on the UI thread, but only if an activity is still
 * attached. Deletes, dialog results and onDestroy each queue a write of the same object.
 * TextDialog handles add and edit and calls back through onTextComplete, which replaces the model
 * before refreshing the rows. A tap sends begin-transfer data and then text data as events, and
 * ResponseEvent replies become toasts while the screen is visible.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.infrastructure.commom.cache.CacheManager;
import com.dorvevo.infrastructure.commom.tools.VibratorUtil;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.ToolUtils.Light536Utils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.international.AppTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment7240 extends BaseFragment implements TextAdapter.OnMenuClickListener, TextDialog.TextListener {

    /**
     * Cache key for this screen's list, separate from the keys of the other text fragments.
     */
    public static final String TEXT_KEY = "text_key_7240";
    /**
     * Bound in onCreateView and unbound in onDestroyView, which nulls mLv and mAddTv.
     */
    Unbinder unbinder;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    /**
     * Shared with TextDialog and the cache; the adapter's data set is a separate list that must be
     * refilled whenever this object is replaced.
     */
    BleService.ListTextItem listTextItem;

    TextAdapter mAdapter;

    public BleService.ListTextItem getListTextItem() {
        return listTextItem;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays registered until onDetach, so responses still arrive between onDestroyView and
        // detachment.
        EventAgent.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.text_fragment_7240, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Created per view; it stays empty until onResume's cache read lands.
        mAdapter = new TextAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
    }

    /**
     * Count 2 shows the list and hides add_tv; count 0 hides the list and shows add_tv as the add
     * entry point.
     */
    private void isDataEmpty() {
        if (mAdapter.getCount() > 0) {
            mLv.setVisibility(View.VISIBLE);
            mAddTv.setVisibility(View.GONE);
        } else {
            mLv.setVisibility(View.GONE);
            mAddTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cache I/O is kept off the UI thread; the model is then used from the UI thread once the
        // runnable runs.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                listTextItem = (BleService.ListTextItem) CacheManager.readObject(TEXT_KEY);
                // A missing cache entry becomes an empty list, so textItems can be used directly
                // afterwards.
                if (listTextItem == null) {
                    listTextItem = new BleService.ListTextItem();
                }

                Activity activity = getActivity();
                // The fragment may be detached once the read completes; returning leaves the rows
                // as they were until the next resume.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first keeps each resume from duplicating the rows.
                        mAdapter.getDataSet().clear();
                        mAdapter.addData(listTextItem.textItems);
                        mAdapter.notifyDataSetChanged();
                        isDataEmpty();
                    }
                });
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so UI refresh code must not run until a new view is
        // bound.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The final save is asynchronous and may finish after the fragment is destroyed.
        saveData();
    }

    private void saveData() {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                CacheManager.writeObject(listTextItem, TEXT_KEY);
            }
        });
    }

    @Override
    public void onItemEditClick(int position) {
        // TextDialog edits the shared list at this index and returns through onTextComplete.
        TextDialog.showDialog(getActivity(), listTextItem, position, this);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Resolves the adapter row to its TextItem; removal later matches by equals, not by index.
        deleteData(mAdapter.getItem(position));
    }

    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);
        final BleService.TextItem textItem = mAdapter.getItem(position);
        // Sending is deferred 50 ms on the view's handler; getView() must be non-null at tap time.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(textItem.text);
            }
        }, 50);
    }

    private void deleteData(final BleService.TextItem data) {
        // A 500 ms vibration comes before the confirmation dialog; cancelling leaves the list
        // unchanged.
        VibratorUtil.Vibrate(getActivity(), 500);

        showTipsDialog(getResources().getString(R.string.confirm_to_delete_text), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both lists must lose the item, since the adapter keeps its own copy of the rows.
                listTextItem.textItems.remove(data);
                mAdapter.getDataSet().remove(data);
                mAdapter.notifyDataSetChanged();
                isDataEmpty();
                saveData();
            }
        });
    }

    @Override
    public void onTextComplete(BleService.ListTextItem listTextItem) {
        // The model is replaced first, so the adapter is refilled from the list the dialog
        // returned, and that same object is then saved.
        this.listTextItem = listTextItem;
        mAdapter.getDataSet().clear();
        mAdapter.addData(this.listTextItem.textItems);
        mAdapter.notifyDataSetChanged();

        isDataEmpty();
        saveData();
    }

    private void sendTextData(final String text) {
        // Static flag on BleService, cleared before any text send.
        BleService.isMusic = false;
        // The begin-transfer event goes out now and the text data 50 ms later, in that order.
        EventAgent.post(new BleService.BeginTransferEvent(Light536Utils.getBeginDataString()));
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new BleService.TextDataEvent(Light536Utils.getTextDataString(text)));
            }
        }, 50);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        dismissLoading();
        // Every subscriber receives the response and dismisses loading; only the visible fragment
        // toasts, for codes 1, 2 and 3.
        if (getUserVisibleHint()) {
            if (event.response == 1) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (event.response == 2) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == 3) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        // -1 in place of a row index marks the add path into TextDialog.
        TextDialog.showDialog(getActivity(), getListTextItem(), -1, this);
    }
}
