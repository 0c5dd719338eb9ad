/*
 * Sends order, payment and SKU requests for cloud phones, most of them on OrderService and
 * getUserInfo on AccountService. Each method calls ServiceFactory.create for its service, hands
 * its arguments over in order, and composes SchedulerTransformer.create() into the returned
 * Observable. createOrder, submitPayment and createRenewOrder take a String and then a
 * RequestBody, in the slots the other methods use for token and body. The class declares no
 * fields, so each call stands on its own.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCreateBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderPageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.AccountService;
import service.OrderService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CloudPhoneOrderApi extends BaseApi {
    public Observable<Results<List<AreaBean>>> getAreaList(String token) {
        // Token-only: unlike most methods here it sends no RequestBody, and it gets back a
        // List<AreaBean>.
        return ServiceFactory.create(OrderService.class).getAreaList(token).compose(SchedulerTransformer.create());
    }

    /**
     * The first argument is named body, yet it is passed in the position the other methods use for
     * the token, and params carries the RequestBody request. submitPayment and createRenewOrder have the
     * same shape.
     */
    public Observable<Results<OrderCreateBean>> createOrder(String body, RequestBody params) {
        return ServiceFactory.create(OrderService.class).createOrder(body, params).compose(SchedulerTransformer.create());
    }

    public Observable<Results<ContainerSkuListResult>> getContainerSkuList(String token) {
        // Makes the same OrderService.getContainerSkuList call, with the same
        // ContainerSkuListResult, as PackageApi.getContainerSkuList.
        return ServiceFactory.create(OrderService.class).getContainerSkuList(token).compose(SchedulerTransformer.create());
    }

    /**
     * Returns GetOrderDetailBean, while getOrderInfo returns OrderDetailBean; they are different
     * OrderService calls with different result types, so a caller moving between them must change
     * the bean it reads.
     */
    public Observable<Results<GetOrderDetailBean>> getOrderDetail(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getOrderDetail(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The same request as CloudInfoApi.getUserInfo.
     */
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        return ServiceFactory.create(AccountService.class).getUserInfo(token).compose(SchedulerTransformer.create());
    }

    /**
     * Returns only Results<String>, unlike createOrder and createRenewOrder, which return
     * OrderCreateBean.
     */
    public Observable<Results<String>> submitPayment(String body, RequestBody params) {
        return ServiceFactory.create(OrderService.class).submitPayment(body, params).compose(SchedulerTransformer.create());
    }

    public Observable<Results<OrderCreateBean>> createRenewOrder(String body, RequestBody params) {
        return ServiceFactory.create(OrderService.class).createRenewOrder(body, params).compose(SchedulerTransformer.create());
    }

    public Observable<Results<OrderDetailBean>> getOrderInfo(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getOrderInfo(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * getOrderPage and getPageOrders are separate OrderService calls with separate page types,
     * OrderPageResult and PageOrderResult.
     */
    public Observable<Results<OrderPageResult>> getOrderPage(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getOrderPage(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<PageOrderResult>> getPageOrders(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getPageOrders(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<List<PayWayBean>>> getPayWays(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getPayWays(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<ReOrderBean>> reorder(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).reorder(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * createUpgradeOrder and createBatchOrder take the usual token-then-body order and, like
     * createOrder and createRenewOrder, return OrderCreateBean.
     */
    public Observable<Results<OrderCreateBean>> createUpgradeOrder(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).createUpgradeOrder(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The result is typed ArrayList<SkuGroupsBean>, not List, so callers receive it as an
     * ArrayList.
     */
    public Observable<Results<ArrayList<SkuGroupsBean>>> getSkuGroups(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getSkuGroups(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<OrderCreateBean>> createBatchOrder(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).createBatchOrder(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Cancels through OrderService.cancelOrder; like submitPayment, it returns Results<String>
     * rather than an order bean.
     */
    public Observable<Results<String>> cancelOrder(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).cancelOrder(token, body).compose(SchedulerTransformer.create());
    }
}
