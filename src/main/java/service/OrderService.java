package service;

import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.common.net.Results;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Products and orders on the platform server. The token travels in the Authorization header.
 */
public interface OrderService {
    @GET("app/order/sku-list")
    Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(@Header("Authorization") String token);

    @GET("app/order/no-expire-sku-list")
    Observable<Results<ArrayList<SkuResourceListBean>>> getNoExpireSkuResourceList(@Header("Authorization") String token);

    @GET("app/order/no-expire-sku-ids")
    Observable<Results<List<String>>> getNoExpireSkuIdList(@Header("Authorization") String token);
}
