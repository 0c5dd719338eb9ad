/*
 * Declares the two Retrofit POST calls of the captcha round. Each sends the token verbatim as the
 * Authorization header along with a caller-built body, and yields an Observable of the
 * Results-wrapped bean.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.CaptchaCheckItBean;
import com.hb.zhiwenshouji.bean.login.CaptchaGetItBean;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The slider-puzzle captcha: get a round, then check where the piece was dropped.
 */
public interface CaptchaApi {
    @POST("captcha/get")
    Observable<Results<CaptchaGetItBean>> getCaptcha(@Header("Authorization") String token, @Body RequestBody body);

    @POST("captcha/check")
    Observable<Results<CaptchaCheckItBean>> checkCaptcha(@Header("Authorization") String token, @Body RequestBody body);
}
