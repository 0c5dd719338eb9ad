/*
 * Sends package, SKU and price requests to OrderService, and each request is composed with
 * SchedulerTransformer.create() before it is returned. The list reads take only the token. The
 * price calls and getContainerPackage also take a RequestBody, which is forwarded unchanged.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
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
import io.reactivex.rxjava3.core.Observable;
import service.OrderService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class PackageApi extends BaseApi {
    public Observable<Results<List<containerAllPackageListBean>>> getContainerAllPackageList(String token) {
        return ServiceFactory.create(OrderService.class).getContainerAllPackageList(token).compose(SchedulerTransformer.create());
    }

    /**
     * Returns ContainerPackageResult, as CdKeyApi.getCdKeyPackage does, but through OrderService.
     */
    public Observable<Results<ContainerPackageResult>> getContainerPackage(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getContainerPackage(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Makes the same OrderService call as CloudPhoneOrderApi.getContainerSkuList.
     */
    public Observable<Results<ContainerSkuListResult>> getContainerSkuList(String token) {
        return ServiceFactory.create(OrderService.class).getContainerSkuList(token).compose(SchedulerTransformer.create());
    }

    /**
     * getSkuResourceList and getSkuResourceListById both take only the token and return
     * ArrayList<SkuResourceListBean>, but they call different OrderService methods.
     */
    public Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(String token) {
        return ServiceFactory.create(OrderService.class).getSkuResourceList(token).compose(SchedulerTransformer.create());
    }

    /**
     * Price calculation, renew price and upgrade price each take a RequestBody body and map to separate
     * beans, so their results are not interchangeable.
     */
    public Observable<Results<PriceCalcBean>> calculatePrice(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).calculatePrice(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * A token-only read that returns one RefreshCountPackageListBean rather than a List.
     */
    public Observable<Results<RefreshCountPackageListBean>> getRefreshCountPackageList(String token) {
        return ServiceFactory.create(OrderService.class).getRefreshCountPackageList(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<PhoneRenewPriceBean>> getPhoneRenewPrice(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getPhoneRenewPrice(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceListById(String token) {
        return ServiceFactory.create(OrderService.class).getSkuResourceListById(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<UpgradePriceBean>> getUpgradePrice(String token, RequestBody body) {
        return ServiceFactory.create(OrderService.class).getUpgradePrice(token, body).compose(SchedulerTransformer.create());
    }
}
