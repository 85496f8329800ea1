/*
 * Manages the text list for this screen: cached under TEXT_KEY, loaded on resume, edited through
 * TextDialog, and sent to the device as rendered data. onResume reads the cache on the shared
 * executor, then refills the adapter on the UI thread only if both the activity and the view still
 * exist. Sending shows a loading indicator, picks a renderer from BleService.COOL_LED_DEVICE_TYPE
 * using the mFont16 font helper, and posts a TextIconEvent from the executor. onEvent dismisses
 * the loading on any ResponseEvent and toasts the result while the screen is visible.
 */
package com.dorvevo.led1248.light;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.tools.VibratorUtil;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;
import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.light.utils.FontUtils;
import com.dorvevo.led1248.light.utils.Light1632Utils;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.service.BleService;
import com.dorvevo.library.widget.international.AppTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextFragmentX extends BaseFragment implements TextAdapter.OnMenuClickListener, TextDialog.TextListener {

    /**
     * Cache key for this screen, separate from the other text fragments' keys.
     */
    public static final String TEXT_KEY = "text_key_x";
    /**
     * Bound in onCreateView and released in onDestroyView, after which mLv and mAddTv are null.
     */
    Unbinder unbinder;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.add_tv)
    AppTextView mAddTv;
    /**
     * Replaced by onResume and onTextComplete; the adapter keeps its own rows, refilled from
     * textItems each time.
     */
    BleService.ListTextItem listTextItem;

    TextAdapter mAdapter;

    /**
     * Font helper built in initView and passed to Light1632Utils to render text; it is null before
     * the view exists.
     */
    FontUtils mFont16;

    public BleService.ListTextItem getListTextItem() {
        return listTextItem;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscribed from attach to detach, so ResponseEvent can arrive while the view is gone.
        EventAgent.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.text_fragment_x, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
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

    /**
     * With 4 rows the list shows and add_tv hides; with 0 rows add_tv shows as the way to add an
     * entry.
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
        // Reads the cache off the UI thread; the model field is then read on the UI thread.
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                listTextItem = (BleService.ListTextItem) CacheManager.readObject(TEXT_KEY);
                if (listTextItem == null) {
                    // An absent cache entry becomes an empty list, so textItems is never reached
                    // through a null model.
                    listTextItem = new BleService.ListTextItem();
                }

                // Captured once so the null check and the runOnUiThread call use the same
                // activity.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null view means onDestroyView ran after the read was queued; returning
                        // avoids touching unbound fields.
                        if (getView() == null) {
                            return;
                        }
                        // Cleared before adding so repeated resumes don't stack duplicate rows.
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
        // The final save is queued on the executor and may complete after the fragment is
        // destroyed.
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
        // TextDialog edits the shared list at this index and reports back through onTextComplete.
        TextDialog.showDialog(getActivity(), listTextItem, position, this);
    }

    @Override
    public void onItemDeleteClick(int position) {
        // The row's TextItem is passed on; deletion matches it by equals in both lists.
        deleteData(mAdapter.getItem(position));
    }

    @Override
    public void onItemClick(final int position) {
        mAdapter.setSelectedIndex(position);
        final BleService.TextItem textItem = mAdapter.getItem(position);
        // Sends after 50 ms on the view's handler with the item's text and colors; getView() must
        // be non-null at tap time.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendTextData(textItem.text,textItem.colors);
            }
        }, 50);
    }

    private void deleteData(final BleService.TextItem data) {
        // Vibrates for 500 ms, then asks for confirmation; nothing changes unless the positive
        // button is pressed.
        VibratorUtil.Vibrate(getActivity(), 500);

        showTipsDialog(getResources().getString(R.string.confirm_to_delete_text), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removed from the model and the adapter's separate data set, then redrawn and
                // persisted.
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
        // Assigned before the refill so the adapter shows the returned list, and that same object
        // is saved.
        this.listTextItem = listTextItem;
        mAdapter.getDataSet().clear();
        mAdapter.addData(this.listTextItem.textItems);
        mAdapter.notifyDataSetChanged();

        isDataEmpty();
        saveData();
    }

    private void sendTextData(final String text,List<List<String>> colors) {
        // The loading indicator stays up until a ResponseEvent reaches onEvent and dismisses it.
        showLoading(CoolLED.getInstance().string(R.string.sending),false);
        BleService.isMusic = false;
        final List finalDatas;
        // Type 0 renders the text alone, type 1 also uses the item's colors, and any other type
        // posts the event with a null list.
        if (BleService.COOL_LED_DEVICE_TYPE == 0)
            finalDatas = Light1632Utils.getTextDataStrings(text, mFont16);
        else if (BleService.COOL_LED_DEVICE_TYPE == 1)
            finalDatas = Light1632Utils.getTextDataSevenColorStrings(text, mFont16,colors);
        else {
            finalDatas = null;
        }
        //文字事件
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Posted from the executor thread, so subscribers that do not ask for the main
                // thread run there too.
                EventAgent.post(new BleService.TextIconEvent(finalDatas));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleService.ResponseEvent event) {
        dismissLoading();
        // Every subscriber dismisses loading, but only the visible fragment toasts, and only for
        // the three named response codes.
        if (getUserVisibleHint()) {
            if (event.response == BleService.ResponseEvent.DEVICE_OVERTIME) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_failure));
            } else if (event.response == BleService.ResponseEvent.DEVICE_NOT_CONNECTED) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.device_not_connected));
            } else if (event.response == BleService.ResponseEvent.DEVICE_SEND_SUCCESS) {
                CoolLED.toastSafe(CoolLED.getInstance().string(R.string.send_success));
            }
        }
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        // Passes -1 instead of a row index, which is the add path into TextDialog.
        TextDialog.showDialog(getActivity(), getListTextItem(), -1, this);
    }
}
