package service;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Accounts on the platform server: sign-in, registration, verification codes and the signed-in
 * user's own settings. The token travels in the Authorization header.
 */
public interface AccountService {
    @POST("app/user/send-email-code")
    Observable<Results<String>> sendUserEmailCode(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/send-mobile-code")
    Observable<Results<String>> sendUserPhoneCode(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/set-password")
    Observable<Results<String>> setUpPassword(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/avatar")
    Observable<Results<String>> updateAvatar(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/team-name")
    Observable<Results<String>> updateUserTeam(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/bind-email")
    Observable<Results<String>> bindEmail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/bind-mobile")
    Observable<Results<String>> bindMobile(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/cancel")
    Observable<Results<String>> cancelAccount(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/change-email")
    Observable<Results<String>> changeBindEmail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/change-mobile")
    Observable<Results<String>> changeBindMobile(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/change-team")
    Observable<Results<String>> changeTeam(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/edit-password-by-code")
    Observable<Results<String>> editPasswordByCode(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/email-set-password")
    Observable<Results<String>> emailSetUpPassword(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/leave-team")
    Observable<Results<String>> leaveTeam(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/password")
    Observable<Results<String>> putPassword(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/user/nickname")
    Observable<Results<String>> putUserInfo(@Header("Authorization") String token, @Body RequestBody body);

    @GET("app/user/info")
    Observable<Results<UserInfoBean>> getUserInfo(@Header("Authorization") String token);

    @GET("app/user/teams")
    Observable<Results<List<TeamListBean>>> getUserTeamList(@Header("Authorization") String token);

    @POST("app/auth/team-login")
    Observable<Results<LoginBean>> teamLogin(@Body RequestBody body);

    @POST("app/auth/email-login")
    Observable<Results<LoginBean>> emailLogin(@Body RequestBody body);

    @POST("app/auth/password-login")
    Observable<Results<LoginBean>> passLogin(@Body RequestBody body);

    @POST("app/auth/mobile-login")
    Observable<Results<LoginBean>> phoneLogin(@Body RequestBody body);

    @POST("app/auth/email-register")
    Observable<Results<RegisterBean>> emailRegister(@Body RequestBody body);

    @POST("app/auth/mobile-register")
    Observable<Results<RegisterBean>> phoneRegister(@Body RequestBody body);

    @POST("app/auth/email-reset")
    Observable<Results<String>> emailReset(@Body RequestBody body);

    @POST("app/auth/mobile-reset")
    Observable<Results<String>> phoneReset(@Body RequestBody body);

    @POST("app/auth/send-email-code")
    Observable<Results<String>> sendEmailCode(@Body RequestBody body);

    @POST("app/auth/send-mobile-code")
    Observable<Results<String>> sendPhoneCode(@Body RequestBody body);

    @GET("app/user/version")
    Observable<Results<VersionInfo>> checkAppVersion(@Header("Authorization") String token, @Query("id") String id);
}
