/*
 * Shows the animated icons for a 48-column, 12-row panel as a two-column grid that grows four
 * icons at a time, and sends a tapped icon to the device. onViewCreated posts msg_check_response
 * to FragmentHandler, and its processMessage builds the icon list on the executor. It reads the
 * saved update info from CacheManager, or the asset file when the cache is empty, drops
 * Chinese-flagged icons for most language settings, converts the first page and then replaces the
 * adapter contents on the main thread. Scrolling calls onLoadMore, which appends later pages from
 * the same list. A newer DynamicIconAnimationUpdateInfoEvent rebuilds the list and saves it to the
 * cache, and a language change reloads it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvevo.led1248.CoolLED;
import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;
import com.dorvevo.led1248.base.BaseFragment;
import com.dorvevo.led1248.light.AnimationUpdateManager;
import com.dorvevo.led1248.light.device.DeviceManager;
import com.dorvevo.led1248.light.utils.Light1248Utils;
import com.dorvevo.led1248.light.utils.LightUtils;
import com.dorvevo.led1248.widget.DrawView;
import com.dorvevo.library.commom.cache.CacheManager;
import com.dorvevo.library.commom.logger.CLog;
import com.dorvevo.library.commom.recyclerview.FooterLoadMoreView;
import com.dorvevo.library.commom.recyclerview.GridSpaceItemDecoration;
import com.dorvevo.library.commom.recyclerview.IRecyclerView;
import com.dorvevo.library.commom.recyclerview.OnLoadMoreListener;
import com.dorvevo.library.infrastructure.eventbus.EventAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: DynamicIconFragment
 * @Description: 动图图标首页
 */
public class DynamicIconFragment extends BaseFragment implements IconAdapter1248.OnItemClickListener, OnLoadMoreListener {
    /**
     * Log tag for every CLog call here.
     */
    private static final String TAG = DynamicIconFragment.class.getSimpleName();
    /**
     * Page size: both the first load and each onLoadMore convert at most four icons.
     */
    private static final int PAGE_NUMBER = 4;
    /**
     * Asset read when CacheManager holds no update info.
     */
    private static final String FILE_NAME = "data1248_dynamic.json";
    /**
     * The only message FragmentHandler sends; each delivery runs a full reload.
     */
    private static final int msg_check_response = 1001;
    /**
     * mDrawListDatas holds only the first page most recently converted by a reload, while
     * mListIconData holds every icon left after filtering.
     */
    List<DrawView.DrawListData> mDrawListDatas;
    List<LightUtils.IconData> mListIconData;
    /**
     * Update info last read from the cache, or null when there was none. The update event compares
     * its versionCode against this value.
     */
    AnimationUpdateManager.AnimationUpdateInfo mAnimationUpdateInfo;
    /**
     * Key for both CacheManager.readObject in processMessage and writeObject in
     * updateLocalCacheData, so a saved update takes the place of the asset file on the next load.
     */
    private static final String LOCAL_CACHE_STATIC_TAG = "DynamicIconFragment_1248_DYNAMIC_ANIMATION_FROM_JSON";
    @BindView(R.id.rv)
    IRecyclerView mRv;
    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;
    IconAdapter1248 mAdapter;
    FooterLoadMoreView mFooterLoadMoreView;

    /**
     * Created in onCreate and cleared and nulled in onDestroy.
     */
    FragmentHandler mHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered for the whole attached lifetime, which can be longer than the view's life.
        // For this reason the subscribers below check mRv before touching views.
        EventAgent.register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventAgent.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before onViewCreated, which posts the first load through it.
        mHandler = new FragmentHandler(this);


    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The Unbinder returned by ButterKnife.bind is kept so
        // onDestroyView can release the views.
        View view = inflater.inflate(R.layout.dynamic_icon_fragment_1248, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns, matching the span count given to GridSpaceItemDecoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.addItemDecoration(new GridSpaceItemDecoration(2, CoolLED.getInstance().dimen(R.dimen.dp_x12), CoolLED.getInstance().dimen(R.dimen.dp_x22)));
        View footerView = mRv.getLoadMoreFooterView();
        mFooterLoadMoreView = (FooterLoadMoreView) footerView;
        mAdapter = new IconAdapter1248();
        mAdapter.setOnItemClickListener(this);
        mRv.setOnLoadMoreListener(this);
        mRv.setIAdapter(mAdapter);
        // Starts the first load. The grid stays empty until the background task posts its page.
        mHandler.sendEmptyMessage(msg_check_response);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any reload still queued, so none reaches processMessage after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mRv to null, and the posted callbacks use that null to skip UI work once
        // the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(final int position) {
        DeviceManager.isMusic = false;
        // Highlights the tapped cell; the highlight on any other cell is cleared.
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        // Encoding for the 48-column, 12-row panel runs off the main thread, and the result is
        // posted as a TextIconEvent. The item is read now, so the task sends the tapped one.
        final DrawView.DrawListData item = mAdapter.getItem(position);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.TextIconEvent(Light1248Utils.getSendDataAnimationData(item, 48, 12)));

            }
        });

    }

    @Override
    public void onLoadMore() {
        // Needs mListIconData, which is set only by a finished background load. Example: with 10
        // icons and 8 shown, a page is loaded; with all 10 shown, the footer shows THE_END.
        if (mFooterLoadMoreView.canLoadMore() && mListIconData.size() > mAdapter.getItemCount()) {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
            loadMore();
        } else {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
        }
    }

    private void loadMore() {
        // The list and the count are captured now so the result can be checked against them after
        // the background step.
        final List<LightUtils.IconData> listIconData = mListIconData;
        final int itemCount = mAdapter.getItemCount();
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Example: with 10 icons and 8 shown, restSize is 2 and items 8 to 9 are
                // converted. With 4 shown, restSize is 6, so only the four items 4 to 7 are
                // converted.
                int restSize = listIconData.size() - itemCount;
                final List<DrawView.DrawListData> drawListDatas;

                if (restSize < PAGE_NUMBER) {

                    drawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(listIconData.subList(itemCount, itemCount + restSize)), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else {
                    drawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(listIconData.subList(itemCount, itemCount + PAGE_NUMBER)), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The page is dropped if the view is gone, if a reload has replaced the
                        // list, or if the adapter size has changed since the task started. This
                        // keeps a page from being appended twice or onto a different list.
                        if (mRv == null || listIconData != mListIconData || mAdapter.getItemCount() != itemCount) {
                            return;
                        }
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.addData(drawListDatas);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });

            }
        });
    }

    /**
     * Runs on each msg_check_response, both at first view creation and after a language change.
     * The msg argument is not read.
     */
    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                // The result is kept in the field as the version baseline for the update event
                // subscriber.
                mAnimationUpdateInfo = (AnimationUpdateManager.AnimationUpdateInfo) CacheManager.readObject(LOCAL_CACHE_STATIC_TAG);
                if (mAnimationUpdateInfo != null) {
                    CLog.i(TAG, "processMessage>>>>getDataFromLocalCache is not empty  no need to read from localAssetsFile");
                    mListIconData = Light1248Utils.getListIconData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, new LightUtils.ListIconData(mAnimationUpdateInfo.animationData)).data;

                } else {
                    CLog.i(TAG, "processMessage>>>>getDataFromLocalCache is  empty and get data from localAssetsFile");
                    mListIconData = Light1248Utils.getListIconData(CoolLED.getInstance(), DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, FILE_NAME).data;
                }

                CLog.i(TAG, "processMessage>>>>mListIconData  size >>>" + mListIconData.size());
                // Filtering is applied before paging, so page boundaries count only the icons that
                // are shown.
                mListIconData = clearChinese(mListIconData);
                CLog.i(TAG, "processMessage>>>>clearChinese mListIconData  size >>>" + mListIconData.size());
                // Example: with 9 icons the first 4 are converted; with 3, all 3 are.
                if (mListIconData.size() > PAGE_NUMBER) {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData.subList(0, PAGE_NUMBER)), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }
                CLog.i(TAG, "processMessage>>>>mDrawListDatas>>>" + mDrawListDatas.size());
                // Asks AnimationUpdateManager for an update check only after the first page has
                // been built.
                AnimationUpdateManager.getInstance().checkDownLoadUpdateFile(1, 1);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRv == null) {
                            return;
                        }
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        // The contents are replaced, not appended. After a reload the grid starts
                        // again at the first page, and loadMore resumes from item 4.
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });
            }
        });

    }

    /**
     * Rebuilds the grid from newer update info on the executor, in the same steps as
     * processMessage, then saves that info under the cache key.
     */
    private void updateLocalCacheData(final AnimationUpdateManager.AnimationUpdateInfo animationUpdateInfo) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                mListIconData = Light1248Utils.getListIconData(DeviceManager.DEVICE_ROW, DeviceManager.DEVICE_COLUMN, new LightUtils.ListIconData(animationUpdateInfo.animationData)).data;
                CLog.i(TAG, "updateLocalCacheData>>>>mListIconData>>>" + mListIconData.size());
                mListIconData = clearChinese(mListIconData);
                CLog.i(TAG, "updateLocalCacheData>>>>clearChinese mListIconData  size >>>" + mListIconData.size());
                if (mListIconData.size() > PAGE_NUMBER) {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData.subList(0, PAGE_NUMBER)), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                } else {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData), DeviceManager.DEVICE_COLUMN, DeviceManager.DEVICE_ROW);
                }
                CLog.i(TAG, "updateLocalCacheData>>>>mDrawListDatas>>>" + mDrawListDatas.size());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRv == null) {
                            return;
                        }
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.removeAll();
                        mAdapter.addData(mDrawListDatas);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });
                // Written after the UI update is posted, so the grid refresh does not wait for the
                // cache write.
                CacheManager.writeObject(animationUpdateInfo, LOCAL_CACHE_STATIC_TAG);

            }
        });
    }

    /**
     * Removes the isChinese items from the given list itself and returns that same list, unless
     * mLanguageDefault is 9 or 10, in which case nothing is removed. Example: 5 icons with 2
     * flagged leave 3 under any other setting, and all 5 under 9 or 10.
     */
    private List<LightUtils.IconData> clearChinese(List<LightUtils.IconData> mListIconData) {
        List<LightUtils.IconData> arrayList = new ArrayList<>();
        if (BaseActivity.mLanguageDefault != 9 && BaseActivity.mLanguageDefault != 10) {
            for (LightUtils.IconData iconData : mListIconData) {
                if (iconData.isChinese) {
                    arrayList.add(iconData);
                }
            }
        }
        mListIconData.removeAll(arrayList);
        return mListIconData;
    }

    /**
     * With zero icons after filtering, the loading view stays in place of the grid.
     */
    private void checkIsEmpty() {
        if (mAdapter.isEmpty()) {
            mRv.setVisibility(View.GONE);
            mLadingView.setVisibility(View.VISIBLE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mLadingView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent responseEvent) {
        // Closes the sending dialog that onItemClick opened.
        dismissLoading();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        // No reload is done while there is no view, since the result would have nowhere to show.
        if (mRv == null) {
            return;
        }
        // Reloading applies clearChinese again under the new language setting.
        mHandler.sendEmptyMessage(msg_check_response);
    }


    /**
     * ThreadMode.ASYNC runs this on an EventBus background thread, not the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DynamicIconAnimationUpdateInfoEvent dynamicIconAnimationUpdateInfoEvent) {
        AnimationUpdateManager.getInstance().checkDownLoadUpdateFile(1, 2);
        AnimationUpdateManager.AnimationUpdateInfo animationUpdateInfo = dynamicIconAnimationUpdateInfoEvent.animationUpdateInfo;
        // Events with no info or no animation data are ignored.
        if (animationUpdateInfo != null && animationUpdateInfo.animationData != null) {

            if (mAnimationUpdateInfo == null) {
                CLog.i(TAG, "onEvent(DynamicIconAnimationUpdateInfoEvent event)>>>localCache is empty");
                updateLocalCacheData(animationUpdateInfo);
            } else {
                CLog.i(TAG, "onEvent(DynamicIconAnimationUpdateInfoEvent event)>>>localCache versionCode>>>>" + mAnimationUpdateInfo.versionCode + ">>>>>>the newest versioncode is>>>" + animationUpdateInfo.versionCode);
                // Example: a cached versionCode of 3 and an incoming 5 cause a rebuild; an
                // incoming 3 is ignored. When the cache was empty, any data is accepted.
                if (animationUpdateInfo.versionCode > mAnimationUpdateInfo.versionCode) {
                    CLog.i(TAG, "onEvent(DynamicIconAnimationUpdateInfoEvent event)>>>localCache is not  empty  and  need update");
                    updateLocalCacheData(animationUpdateInfo);
                } else {
                    CLog.i(TAG, "onEvent(DynamicIconAnimationUpdateInfoEvent event)>>>localCache is not  empty but no  need  to update");
                }
            }
        }
    }

    /**
     * Carries update info to this fragment's ASYNC subscriber.
     */
    public static class DynamicIconAnimationUpdateInfoEvent {
        public AnimationUpdateManager.AnimationUpdateInfo animationUpdateInfo;

        public DynamicIconAnimationUpdateInfoEvent(AnimationUpdateManager.AnimationUpdateInfo animationUpdateInfo) {
            this.animationUpdateInfo = animationUpdateInfo;
        }

        @Override
        public String toString() {
            return "DynamicIconAnimationUpdateInfoEvent{" +
                    "animationUpdateInfo=" + animationUpdateInfo +
                    '}';
        }
    }


    /**
     * Holds the fragment only weakly, so queued messages do not keep it alive. A message that
     * arrives after the fragment is collected is dropped.
     */
    private static class FragmentHandler extends Handler {
        WeakReference<DynamicIconFragment> mFragment;

        public FragmentHandler(DynamicIconFragment fragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            DynamicIconFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }
}
