/*
 * Two GET calls that take only the token, one returning a UserInfoBean and one a
 * SubstationGetInfoBean, each wrapped in Results and delivered as an RxJava Observable.
 */
package service;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The user and the contact configuration as the splash loads them.
 */
public interface SubstationService {
    /**
     * Returns the same UserInfoBean type that PermissionChecker.setUserInfo stores.
     */
    @GET("app/substation/user-info")
    Observable<Results<UserInfoBean>> getSubstationUserInfo(@Header("Authorization") String token);

    @GET("app/substation/info")
    Observable<Results<SubstationGetInfoBean>> getSubstationInfo(@Header("Authorization") String token);
}
