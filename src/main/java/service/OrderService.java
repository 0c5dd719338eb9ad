/*
 * Declares the order calls for Retrofit: products, packages, areas and pay ways; prices; creating,
 * paying, cancelling and reordering; and paged lists and details. Every call returns an RxJava
 * Observable of the shared Results wrapper, so callers unwrap success and data the same way for
 * all of them. GET calls carry only the token, while POST calls also take a JSON RequestBody that
 * the caller builds. The four create calls all return OrderCreateBean, so one result handler type
 * serves every kind of order.
 */
package service;

import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCreateBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderPageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PhoneRenewPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RefreshCountPackageListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradePriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.containerAllPackageListBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Products and orders on the platform server. The token travels in the Authorization header.
 */
public interface OrderService {
    /**
     * This call and the next two share one row type, SkuResourceListBean, returned as an
     * ArrayList, so one adapter can show any of their results.
     */
    @GET("app/order/sku-list")
    Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(@Header("Authorization") String token);

    @GET("app/order/no-expire-sku-list")
    Observable<Results<ArrayList<SkuResourceListBean>>> getNoExpireSkuResourceList(@Header("Authorization") String token);

    /**
     * Returns only the ids, as strings, and no rows.
     */
    @GET("app/order/no-expire-sku-ids")
    Observable<Results<List<String>>> getNoExpireSkuIdList(@Header("Authorization") String token);

    @GET("app/order/sku-list-by-id")
    Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceListById(@Header("Authorization") String token);

    @GET("app/order/container-skus")
    Observable<Results<ContainerSkuListResult>> getContainerSkuList(@Header("Authorization") String token);

    /**
     * A GET with no body that returns a list of packages. getContainerPackage below instead posts
     * a body and gets a single ContainerPackageResult.
     */
    @GET("app/order/all-packages")
    Observable<Results<List<containerAllPackageListBean>>> getContainerAllPackageList(@Header("Authorization") String token);

    @POST("app/order/packages")
    Observable<Results<ContainerPackageResult>> getContainerPackage(@Header("Authorization") String token, @Body RequestBody body);

    @GET("app/order/refresh-count-packages")
    Observable<Results<RefreshCountPackageListBean>> getRefreshCountPackageList(@Header("Authorization") String token);

    /**
     * The three price calls each post the order's choices and each get back a bean of their own
     * type: PriceCalcBean here, then PhoneRenewPriceBean and UpgradePriceBean.
     */
    @POST("app/order/price")
    Observable<Results<PriceCalcBean>> calculatePrice(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/order/renew-price")
    Observable<Results<PhoneRenewPriceBean>> getPhoneRenewPrice(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/order/upgrade-price")
    Observable<Results<UpgradePriceBean>> getUpgradePrice(@Header("Authorization") String token, @Body RequestBody body);

    @GET("app/order/areas")
    Observable<Results<List<AreaBean>>> getAreaList(@Header("Authorization") String token);

    /**
     * Unlike the other lookups here, this one posts a body, and it returns a list of PayWayBean.
     */
    @POST("app/order/pay-ways")
    Observable<Results<List<PayWayBean>>> getPayWays(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * The four create calls differ only by path and all share OrderCreateBean as their result.
     */
    @POST("app/order/create")
    Observable<Results<OrderCreateBean>> createOrder(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * This method's path is app/order/create-product. The call that posts to create-renewal is
     * createBatchOrder below.
     */
    @POST("app/order/create-product")
    Observable<Results<OrderCreateBean>> createRenewOrder(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/order/create-upgrade")
    Observable<Results<OrderCreateBean>> createUpgradeOrder(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/order/create-renewal")
    Observable<Results<OrderCreateBean>> createBatchOrder(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * The result carries only a String, not a bean.
     */
    @POST("app/order/pay")
    Observable<Results<String>> submitPayment(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/order/cancel")
    Observable<Results<String>> cancelOrder(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Returns a ReOrderBean, while cancelOrder above returns only a String.
     */
    @POST("app/order/reorder")
    Observable<Results<ReOrderBean>> reorder(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * There are two paged lists with different paths and result types: page-orders gives
     * PageOrderResult and page gives OrderPageResult, so one cannot stand in for the other.
     */
    @POST("app/order/page-orders")
    Observable<Results<PageOrderResult>> getPageOrders(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/order/page")
    Observable<Results<OrderPageResult>> getOrderPage(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * There are also two detail calls: detail gives GetOrderDetailBean and info gives
     * OrderDetailBean.
     */
    @POST("app/order/detail")
    Observable<Results<GetOrderDetailBean>> getOrderDetail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/order/info")
    Observable<Results<OrderDetailBean>> getOrderInfo(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Posts a body and returns the groups as an ArrayList of SkuGroupsBean.
     */
    @POST("app/order/sku-groups")
    Observable<Results<ArrayList<SkuGroupsBean>>> getSkuGroups(@Header("Authorization") String token, @Body RequestBody body);
}
