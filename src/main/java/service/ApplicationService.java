/*
 * Declares three POST calls, each taking the token and a body built by the caller. A single
 * operate call serves every action, so the body alone decides what happens to which phones.
 */
package service;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageResult;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app store: its apps, and an operation (pre-install, install, uninstall, start, stop) of an
 * app on phones of the team.
 */
public interface ApplicationService {
    @POST("app/application/page")
    Observable<Results<AppPageResult>> getAppPage(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/application/operate")
    Observable<Results<String>> operateApp(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Pre-install has its own cancel path rather than an action value sent to operate.
     */
    @POST("app/application/cancel-pre-install")
    Observable<Results<String>> cancelPreInstall(@Header("Authorization") String token, @Body RequestBody body);
}
