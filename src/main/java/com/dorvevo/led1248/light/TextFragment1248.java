/*
 * Lists saved text entries, lets the user add, edit and delete them, and sends a tapped entry to
 * the device. onResume reads the list from CacheManager under TEXT_KEY on a background executor.
 * The list is written back after a confirm, after a delete and in onDestroy. Add and edit both
 * hand the same ListTextItem to TextDialog, whose onTextComplete callback refreshes the adapter.
 * Sending renders the text with a 16 font into data posted as an event, and the device's
 * ResponseEvent comes back through EventBus while the fragment is attached.
 */
package com.dorvevo.led1248.light;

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
import com.dorvevo.led1248.ToolUtils.FontUtils;
import com.dorvevo.led1248.ToolUtils.Light1248Utils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.led1248.widget.international.AppTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragment1248 extends BaseFragment implements TextAdapter.OnMenuClickListener, TextDialog.TextListener {

    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    Unbinder unbinder;
    TextAdapter mAdapter;
    /**
     * Backing list handed to TextDialog; null until the first onResume load finishes.
     */
    BleService.ListTextItem listTextItem;
    public static final String TEXT_KEY = "text_key_1248";

    FontUtils mFont16;

    public BleService.ListTextItem getListTextItem() {
        return listTextItem;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so onEvent receives ResponseEvent only in that
        // span.
        EventAgent.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment_1248, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mFont16 = new FontUtils(getActivity());
        mAdapter = new TextAdapter(getActivity());
        mLv.setAdapter(mAdapter);
        mAdapter.setMenuClickListener(this);
    }

    private void isDataEmpty() {
        // An empty list shows only the add view; a non-empty one hides it.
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
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // The cache is read off the main thread; a null result becomes a new empty list.
                listTextItem = (BleService.ListTextItem) CacheManager.readObject(TEXT_KEY);
                if (listTextItem == null) {
                    listTextItem = new BleService.ListTextItem();
                }
                // Adapter changes are posted back to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The save runs on the executor after the fragment is already destroyed.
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
        // Passes the shared list and the row position, so the dialog edits that entry in place.
        TextDialog.showDialog(getActivity(), listTextItem, position, this);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Deletes by the item object taken from the adapter, not by position.
        deleteData(mAdapter.getItem(position));
    }

    @Override
    public void onItemClick(int position) {
        mAdapter.setSelectedIndex(position);

        final BleService.TextItem textItem = mAdapter.getItem(position);
        // The selection is applied first; sending runs 50 ms later on the view's handler.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(textItem.text);
            }
        }, 50);
    }

    private void deleteData(final BleService.TextItem data) {
        // Vibrates for 500 ms, then removes only from inside the confirmation dialog's click
        // listener.
        VibratorUtil.Vibrate(getActivity(), 500);
        showTipsDialog(getResources().getString(R.string.confirm_to_delete_text), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The entry is removed from both the backing list and the adapter's data set, and
                // the list is then saved.
                listTextItem.textItems.remove(data);
                mAdapter.getDataSet().remove(data);
                mAdapter.notifyDataSetChanged();
                isDataEmpty();

                saveData();
            }
        });
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        // Index -1 tells the dialog to append a new entry.
        TextDialog.showDialog(getActivity(), getListTextItem(), -1, this);
    }

    @Override
    public void onTextComplete(BleService.ListTextItem listTextItem) {
        mAdapter.getDataSet().clear();
        // The dialog changed this same list in place, so the adapter is refilled from it before
        // the field is reassigned.
        mAdapter.addData(this.listTextItem.textItems);
        mAdapter.notifyDataSetChanged();

        this.listTextItem = listTextItem;
        isDataEmpty();
        saveData();
    }

    private void sendTextData(String text) {
        BleService.isMusic = false;
        showLoading(CoolLED.getInstance().string(R.string.sending), false);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor; the text is rendered with mFont16 into rows and posted as
                // a TextIconEvent.
                List<List<String>> textData16 = Light1248Utils.getTextDataStrings(text, mFont16);
                EventAgent.post(new BleService.TextIconEvent(textData16));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        dismissLoading();
        if (!getUserVisibleHint()) {
            return;
        }
        if (event.response == 1) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
        } else if (event.response == 2) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
        } else if (event.response == 3) {
            CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
        }
    }

}
