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
import reactive.RxStream;
import service.OrderService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.e0_2;

/**
 * Order and purchase calls on OrderService; this class declares no fields and applies
 * SchedulerTransformer to every stream it returns.
 */
public class CloudPhoneOrderApi extends BaseApi {
    public RxStream<Results<List<AreaBean>>> getAreaList(String token) {
        return ServiceFactory.create(OrderService.class).getAreaList(token).compose(SchedulerTransformer.create());
    }

    /**
     * The first argument is named body, yet it is passed in the position the other methods use for
     * the token, and params carries the e0_2 request. submitPayment and createRenewOrder have the
     * same shape.
     */
    public RxStream<Results<OrderCreateBean>> createOrder(String body, e0_2 params) {
        return ServiceFactory.create(OrderService.class).createOrder(body, params).compose(SchedulerTransformer.create());
    }

    /**
     * Same service call as PackageApi.getContainerSkuList; either wrapper yields the same result
     * type.
     */
    public RxStream<Results<ContainerSkuListResult>> getContainerSkuList(String token) {
        return ServiceFactory.create(OrderService.class).getContainerSkuList(token).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<GetOrderDetailBean>> getOrderDetail(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getOrderDetail(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Same bean as CloudInfoApi.getUserInfo, fetched through OrderService instead.
     */
    public RxStream<Results<UserInfoBean>> getUserInfo(String token) {
        return ServiceFactory.create(OrderService.class).getUserInfo(token).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<String>> submitPayment(String body, e0_2 params) {
        return ServiceFactory.create(OrderService.class).submitPayment(body, params).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<OrderCreateBean>> createRenewOrder(String body, e0_2 params) {
        return ServiceFactory.create(OrderService.class).createRenewOrder(body, params).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<OrderDetailBean>> getOrderInfo(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getOrderInfo(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<OrderPageResult>> getOrderPage(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getOrderPage(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<PageOrderResult>> getPageOrders(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getPageOrders(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<List<PayWayBean>>> getPayWays(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getPayWays(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<ReOrderBean>> reorder(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).reorder(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * createOrder, createRenewOrder, createUpgradeOrder and createBatchOrder all yield an
     * OrderCreateBean, so their results can be handled the same way.
     */
    public RxStream<Results<OrderCreateBean>> createUpgradeOrder(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).createUpgradeOrder(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Typed as ArrayList rather than List; callers that rely on the concrete type depend on this
     * signature.
     */
    public RxStream<Results<ArrayList<SkuGroupsBean>>> getSkuGroups(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getSkuGroups(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<OrderCreateBean>> createBatchOrder(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).createBatchOrder(token, body).compose(SchedulerTransformer.create());
    }
}
