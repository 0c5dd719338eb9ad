package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PhoneRenewPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RefreshCountPackageListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradePriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.containerAllPackageListBean;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import reactive.RxStream;
import service.OrderService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.e0_2;

/**
 * Package, SKU and price queries on OrderService; this class declares no fields.
 */
public class PackageApi extends BaseApi {
    public RxStream<Results<List<containerAllPackageListBean>>> getContainerAllPackageList(String token) {
        return ServiceFactory.create(OrderService.class).getContainerAllPackageList(token).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<ContainerPackageResult>> getContainerPackage(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getContainerPackage(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Same service call as CloudPhoneOrderApi.getContainerSkuList.
     */
    public RxStream<Results<ContainerSkuListResult>> getContainerSkuList(String token) {
        return ServiceFactory.create(OrderService.class).getContainerSkuList(token).compose(SchedulerTransformer.create());
    }

    /**
     * Both this and getSkuResourceListById take only the token and return an ArrayList;
     * CdKeyApi.getCdKeySkuResources returns a List of the same bean.
     */
    public RxStream<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(String token) {
        return ServiceFactory.create(OrderService.class).getSkuResourceList(token).compose(SchedulerTransformer.create());
    }

    /**
     * Price calculation, renew price and upgrade price each take an e0_2 body and map to separate
     * beans, so their results are not interchangeable.
     */
    public RxStream<Results<PriceCalcBean>> calculatePrice(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).calculatePrice(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Token only; the result is a single bean, not a list.
     */
    public RxStream<Results<RefreshCountPackageListBean>> getRefreshCountPackageList(String token) {
        return ServiceFactory.create(OrderService.class).getRefreshCountPackageList(token).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<PhoneRenewPriceBean>> getPhoneRenewPrice(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getPhoneRenewPrice(token, body).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<ArrayList<SkuResourceListBean>>> getSkuResourceListById(String token) {
        return ServiceFactory.create(OrderService.class).getSkuResourceListById(token).compose(SchedulerTransformer.create());
    }

    public RxStream<Results<UpgradePriceBean>> getUpgradePrice(String token, e0_2 body) {
        return ServiceFactory.create(OrderService.class).getUpgradePrice(token, body).compose(SchedulerTransformer.create());
    }
}
