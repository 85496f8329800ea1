/*
 * Shows static icons in a two-column grid that grows four entries at a time. On a background
 * executor it loads icon data from a cached update or a bundled asset file, then drops icons
 * flagged Chinese unless the language setting is 9 or 10. It converts one page to drawable items
 * and posts them to the adapter on the main thread. The full filtered list lives in mListIconData,
 * and the adapter holds only a converted prefix of it. Every background task locks on the
 * fragment, so reload, update and load-more never interleave. Tapping an icon posts a
 * TextIconEvent for the device, and a ResponseEvent hides the sending dialog.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import static com.dorvevo.led1248.light.device.DeviceManager.DEVICE_COLUMN;
import static com.dorvevo.led1248.light.device.DeviceManager.DEVICE_ROW;

/**
 * 静态表情
 */

public class StaticIconFragment extends BaseFragment implements IconAdapter1248.OnItemClickListener, OnLoadMoreListener {


    private static final String TAG = "StaticIconFragment";
    @BindView(R.id.loadingView)
    RelativeLayout mLadingView;
    Unbinder unbinder;
    @BindView(R.id.rv)
    IRecyclerView mRv;
    FooterLoadMoreView mFooterLoadMoreView;


    /**
     * Holds only the converted items shown so far; its item count is where the next page starts.
     */
    IconAdapter1248 mAdapter;
    List<DrawView.DrawListData> mDrawListDatas;
    /**
     * The complete filtered icon list; it is replaced whole on each reload or accepted update.
     */
    List<LightUtils.IconData> mListIconData;

    /**
     * Whichever update info was last read from the cache or accepted from an event; its
     * versionCode decides whether a new update is taken.
     */
    AnimationUpdateManager.AnimationUpdateInfo mAnimationUpdateInfo;
    private static final String FILE_NAME = "data1248_static.json";
    /**
     * How many icons are converted per page, both for the first page and for each load-more.
     */
    private static final int PAGE_NUMBER = 4;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from attach to detach, so events, including async updates, are
        // handled over that span.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created before any view exists, because onViewCreated and the language
        // event send to it.
        mHandler = new FragmentHandler(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.static_icon_fragment_1248, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs last, after the adapter and footer are set, because the load it triggers posts its
        // result into both.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.addItemDecoration(new GridSpaceItemDecoration(2,
                CoolLED.getInstance().dimen(R.dimen.dp_x12),
                CoolLED.getInstance().dimen(R.dimen.dp_x22)));
        mFooterLoadMoreView = mRv.getLoadMoreFooterView();
        mAdapter = new IconAdapter1248();
        mAdapter.setOnItemClickListener(this);
        mRv.setOnLoadMoreListener(this);
        mRv.setIAdapter(mAdapter);
        mHandler.sendEmptyMessage(msg_check_response);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps a queued reload from running processMessage after the
        // fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onItemClick(int position) {
        //发送display
        DeviceManager.isMusic = false;
        mAdapter.setSelectedIndex(position);
        CLog.i(TAG, "onItemClick>>>" + position);
        showLoading(CoolLED.getInstance().string(R.string.sending), false, true);
        // The item is read now, so the task sends the tapped one.
        final DrawView.DrawListData item = mAdapter.getItem(position);
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                EventAgent.post(new DeviceManager.TextIconEvent(Light1248Utils.getIconDataStrings(Light1248Utils.getDrawListDataList(item.listDatas.get(0)))));
            }
        });
    }


    @Override
    public void onLoadMore() {
        // More is loaded only while the footer allows it and the full list is longer than what the
        // adapter shows. For example, with 10 icons and 8 shown a page loads, but with 8 of 8 the
        // footer shows the end.
        if (mFooterLoadMoreView.canLoadMore() && mListIconData.size() > mAdapter.getItemCount()) {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.LOADING);
            loadMore();
        } else {
            mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.THE_END);
        }
    }

    private void loadMore() {
        // The start index is captured on the main thread, where the adapter changes, before the
        // task runs.
        final int start = mAdapter.getItemCount();
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (StaticIconFragment.this) {
                // The page is clamped to what remains. With 10 icons and start 8, rest is 2, so
                // the page is subList(8, 10). With start 4, rest is 6, so it is subList(4, 8).
                int rest = mListIconData.size() - start;
                if (rest < PAGE_NUMBER) {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData.subList(start, start + rest)), DEVICE_COLUMN, DEVICE_ROW);
                } else {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData.subList(start, start + PAGE_NUMBER)), DEVICE_COLUMN, DEVICE_ROW);
                }
                final List<DrawView.DrawListData> drawListDatas = mDrawListDatas;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        // The page is appended only if the adapter still has the count it had when
                        // the page was cut. A reload or another page landing in between would
                        // otherwise misplace or duplicate items.
                        if (start == mAdapter.getItemCount()) {
                            mAdapter.addData(drawListDatas);
                        }
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });
                }
            }
        });
    }


    /**
     * Ignores the message content and reloads from scratch, which replaces the adapter contents
     * with the first page.
     */
    private void processMessage(Message msg) {
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (StaticIconFragment.this) {
                // A cached update wins over the bundled asset file, and reading it also sets the
                // version that later update events are compared against.
                mAnimationUpdateInfo = (AnimationUpdateManager.AnimationUpdateInfo) CacheManager.readObject(LOCAL_CACHE_STATIC_TAG);
                if (mAnimationUpdateInfo != null) {
                    CLog.i(TAG, "processMessage>>>>getDataFromLocalCache is not empty  no need to read from localAssetsFile");
                    mListIconData = Light1248Utils.getListIconData(DEVICE_ROW, DEVICE_COLUMN, new LightUtils.ListIconData(mAnimationUpdateInfo.animationData)).data;
                } else {
                    CLog.i(TAG, "processMessage>>>>getDataFromLocalCache is  empty and get data from localAssetsFile");
                    mListIconData = Light1248Utils.getListIconData(CoolLED.getInstance(), DEVICE_ROW, DEVICE_COLUMN, FILE_NAME).data;
                }
                CLog.i(TAG, "processMessage>>>>mListIconData  size >>>" + mListIconData.size());
                mListIconData = clearChinese(mListIconData);
                CLog.i(TAG, "processMessage>>>>clearChinese mListIconData  size >>>" + mListIconData.size());
                // The first page holds up to four icons. With 10 icons it takes the first 4, and
                // with 3 it takes all 3.
                if (mListIconData.size() > PAGE_NUMBER) {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData.subList(0, PAGE_NUMBER)), DEVICE_COLUMN, DEVICE_ROW);
                } else {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData), DEVICE_COLUMN, DEVICE_ROW);
                }
                CLog.i(TAG, "processMessage>>>>mDrawListDatas>>>" + mDrawListDatas.size());
                final List<DrawView.DrawListData> drawListDatas = mDrawListDatas;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.removeAll();
                        mAdapter.addData(drawListDatas);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });
                }
            }
        });
    }


    private void updateLocalCacheData(AnimationUpdateManager.AnimationUpdateInfo newUpdateInfo) {
        // Set on the calling event thread, before the task runs, so an update event that arrives
        // next is compared against this newer version.
        mAnimationUpdateInfo = newUpdateInfo;
        CoolLED.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (StaticIconFragment.this) {
                // Parses the update's own data instead of the cache, then filters and shows the
                // first page as processMessage does.
                mListIconData = Light1248Utils.getListIconData(DEVICE_ROW, DEVICE_COLUMN, new LightUtils.ListIconData(newUpdateInfo.animationData)).data;
                CLog.i(TAG, "updateLocalCacheData>>>>mListIconData>>>" + mListIconData.size());
                mListIconData = clearChinese(mListIconData);
                CLog.i(TAG, "updateLocalCacheData>>>>clearChinese mListIconData  size >>>" + mListIconData.size());
                if (mListIconData.size() > PAGE_NUMBER) {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData.subList(0, PAGE_NUMBER)), DEVICE_COLUMN, DEVICE_ROW);
                } else {
                    mDrawListDatas = Light1248Utils.getDrawListDatas(new LightUtils.ListIconData(mListIconData), DEVICE_COLUMN, DEVICE_ROW);
                }
                CLog.i(TAG, "updateLocalCacheData>>>>mDrawListDatas>>>" + mDrawListDatas.size());
                final List<DrawView.DrawListData> drawListDatas = mDrawListDatas;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mFooterLoadMoreView.setStatus(FooterLoadMoreView.Status.ERROR);
                        mAdapter.removeAll();
                        mAdapter.addData(drawListDatas);
                        mAdapter.notifyDataSetChanged();
                        checkIsEmpty();
                    }
                });
                // The update is written to the cache only after its UI post is queued, still under
                // the lock. On the next reload, processMessage reads it back.
                CacheManager.writeObject(newUpdateInfo, LOCAL_CACHE_STATIC_TAG);
                }
            }
        });
    }


    /**
     * 当前语言不是 9 或 10 时，去除标记为中文的图标
     */
    private List<LightUtils.IconData> clearChinese(List<LightUtils.IconData> listIconData) {
        // Modifies the given list in place and returns that same list. When the language is 9 or
        // 10, nothing is collected, so removeAll removes nothing.
        List<LightUtils.IconData> listChinese = new ArrayList<>();
        if (BaseActivity.mLanguageDefault == 9
                || BaseActivity.mLanguageDefault == 10) {

        } else {
            for (LightUtils.IconData iconData : listIconData
            ) {
                if (iconData.isChinese) {
                    listChinese.add(iconData);
                }
            }
        }
        listIconData.removeAll(listChinese);
        return listIconData;

    }


    private void checkIsEmpty() {
        // The view fields are nulled by unbind when the view is destroyed. Results posted after
        // that return here without touching views.
        if (mRv == null) {
            return;
        }
        // An empty adapter swaps the grid for the loading view.
        if (mAdapter.isEmpty()) {
            mRv.setVisibility(View.GONE);
            mLadingView.setVisibility(View.VISIBLE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mLadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Runs on the main looper and holds the fragment weakly, so queued messages do not keep it
     * alive. Every message goes to processMessage.
     */
    private static class FragmentHandler extends Handler {

        WeakReference<StaticIconFragment> mFragment;

        public FragmentHandler(StaticIconFragment staticIconFragment) {
            super(Looper.getMainLooper());
            mFragment = new WeakReference<>(staticIconFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StaticIconFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceManager.ResponseEvent event) {
        dismissLoading();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseActivity.ChangeLanguageEvent event) {
        // Reloads from scratch so the Chinese filter is applied again under the new language.
        mHandler.sendEmptyMessage(msg_check_response);
    }

    /**
     * 更新动画本地缓存文件
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(StaticAnimationUpdateInfoEvent event) {
        AnimationUpdateManager.AnimationUpdateInfo updateInfo = event.animationUpdateInfo;
        if (updateInfo == null || updateInfo.animationData == null) return;
        // This field is null while neither the cache nor an accepted update has supplied info, so
        // any update with data is accepted and written.
        if (mAnimationUpdateInfo == null) {
            CLog.i(TAG, "onEvent(StaticAnimationUpdateInfoEvent event)>>>localCache is empty");
            updateLocalCacheData(updateInfo);

        } else {
            CLog.i(TAG, "onEvent(StaticAnimationUpdateInfoEvent event)>>>localCache versionCode>>>>" + mAnimationUpdateInfo.versionCode + ">>>>>>the newest versioncode is>>>" + updateInfo.versionCode);
            // Only a strictly newer version replaces the data. With cached version 3, update 4 is
            // taken, while 3 or 2 is ignored.
            if (updateInfo.versionCode > mAnimationUpdateInfo.versionCode) {
                CLog.i(TAG, "onEvent(StaticAnimationUpdateInfoEvent event)>>>localCache is not  empty  and  need update");
                //更新数据
                updateLocalCacheData(updateInfo);

            } else {
                CLog.i(TAG, "onEvent(StaticAnimationUpdateInfoEvent event)>>>localCache is not  empty but no  need  to update");
                //不更新
            }
        }
    }

    /**
     * Carries update info to this fragment's async handler.
     */
    public static class StaticAnimationUpdateInfoEvent {
        public AnimationUpdateManager.AnimationUpdateInfo animationUpdateInfo;

        public StaticAnimationUpdateInfoEvent(AnimationUpdateManager.AnimationUpdateInfo updateInfo) {
            animationUpdateInfo = updateInfo;
        }

        @Override
        public String toString() {
            return "StaticAnimationUpdateInfoEvent{" +
                    "animationUpdateInfo=" + animationUpdateInfo +
                    '}';
        }
    }


    /**
     * Key for the cached update info, read in processMessage and written in updateLocalCacheData.
     */
    private static final String LOCAL_CACHE_STATIC_TAG = "StaticIconFragment_1248_STATIC_ANIMATION_FROM_JSON";
    /**
     * The only message the handler receives; both the initial load and a language change send it.
     */
    private static final int msg_check_response = 1001;
    FragmentHandler mHandler;
}
