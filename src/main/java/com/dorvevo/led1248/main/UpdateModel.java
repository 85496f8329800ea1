/*
 * Declares the Retrofit endpoint that fetches version information, along with the result types it
 * returns. The request posts an empty body with a token header. Each result reaching onNext is
 * cast to UpdateResult and posted on the event bus, where UpdatePresenter subscribes to it.
 */
package com.dorvevo.led1248.main;

import com.dorvevo.infrastructure.commom.logger.CLog;
import com.dorvevo.infrastructure.infrastructure.eventbus.EventAgent;
import com.dorvevo.infrastructure.infrastructure.mvp.Model;
import com.dorvevo.infrastructure.infrastructure.network.entity.BaseResultEntity;
import com.dorvevo.infrastructure.infrastructure.network.entity.EmptyEntity;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public class UpdateModel extends Model {

    public interface Service {

        /**
         * The relative path is resolved against the Retrofit base URL, and the token header
         * carries the caller's session token.
         */
        @POST("sys/version/get")
        Observable<UpdateResult> checkUpdate(@Header("token") String token, @Body EmptyEntity entity);

    }

    private static final String TAG = "UpdateModel";

    @Override
    public Observable getObservable(Object entity, int requestID) {
        return null;
    }

    @Override
    public void onNext(Object object) {
        // The object must be non-null here, since toString is called on it before posting.
        CLog.i(TAG, "onNext: " + object.toString());
        EventAgent.post((UpdateResult) cast(object));
    }

    public static class UpdateResult extends BaseResultEntity<UpdateBean> {
        
    }

    /**
     * Every field is a String, including the version code and the force-update flag, so callers
     * must parse them; each *Content field holds the text for one language.
     */
    public static class UpdateBean {

        public String versionCode;
        public String versionName;
        public String apkUrl;
        public String isForceUpdate;
        public String chineseContent;
        public String englishContent;
        public String portugueseContent;
        public String spanishContent;
        public String franceContent;
        public String hongKongContent;
        public String japaneseContent;
        public String koreaContent;
        public String russiaContent;
        public String italyContent;

    }

}
