/*
 * Links a View to version-check results through the shared MVP and event-bus setup. attach records
 * the view's class name as the request page, creates the model and registers for events, and
 * detach reverses all three. checkUpdate starts the request through the base execute, tagged with
 * that page, and checkUpdateResult receives the posted UpdateResult on the main thread.
 */
package com.dorvevo.led1248.main;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.infrastructure.infrastructure.mvp.IView;
import com.dorvevo.infrastructure.infrastructure.mvp.Presenter;
import com.dorvevo.infrastructure.infrastructure.mvp.PresenterFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePresenter extends Presenter<UpdateModel, UpdatePresenter.View> {

    private static final String TAG = "UpdatePresenter";
    private String mRequestPage;

    private View mView;

    public interface View extends IView {

        void hasNewVersion(boolean isForceUpdate, String versionName, String versionCode, String apkUrl);

    }

    @Override
    public void attach(View view) {
        // The class name tags each request, so a result can be matched to the screen whose
        // presenter asked for it.
        mRequestPage = view.getClass().getName();
        mView = view;
        mModel = new UpdateModel();
        EventAgent.register(this);
    }

    @Override
    public void detach() {
        mView = null;
        mModel = null;
        EventAgent.unregister(this);
    }

    public void checkUpdate() {
        CLog.i(TAG, "UpdatePresenter.checkUpdate()");
        // Call only between attach and detach, since this relies on the model and page that attach
        // sets.
        execute(null, -1, false, null, mRequestPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkUpdateResult(UpdateModel.UpdateResult result) {
        CLog.i(TAG, result.toString());
        // Every attached presenter is registered and receives each posted result, so this check
        // keeps only results tagged with this page and carrying data.
        if (!mRequestPage.equals(result.requestPage) || result.getData() == null) {
            return;
        }
        UpdateModel.UpdateBean updateBean = result.getData();
    }

    /**
     * Creates a fresh presenter with no view; attach must be called before checkUpdate.
     */
    public static class Generator implements PresenterFactory<UpdatePresenter> {

        @Override
        public UpdatePresenter create() {
            return new UpdatePresenter();
        }

    }

}
