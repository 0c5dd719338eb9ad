/*
 * Backs the cloud-phone purchase flow: listing areas, pay ways and SKUs, creating several kinds of
 * order, paging and viewing orders, getting a payment result string, reordering and cancelling.
 * Each public method reads the token from PermissionChecker and, where the endpoint takes a body,
 * fills a HashMap that RequestBodyUtils turns into the request body. It then subscribes to the
 * matching CloudPhoneOrderApi call. Results go to SingleLiveData fields, and some fields are
 * shared by several methods, so an observer of orderCreateResult or orderDetail cannot tell which
 * call produced a value. Methods that show a WaitDialog dismiss it first in both callbacks, and
 * most failures are toasted and logged.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCreateBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderPageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.CloudPhoneOrderApi;

import util.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;

import log.Logger;

public class PayOrderViewModel extends BaseViewModel<CloudPhoneOrderApi> {
    public SingleLiveData<List<AreaBean>> areas = new SingleLiveData<>();
    public SingleLiveData<List<PayWayBean>> payWays = new SingleLiveData<>();
    /**
     * Receives only the order made by createProductOrder; the other three order-creation methods
     * post to orderCreateResult instead.
     */
    public SingleLiveData<OrderCreateBean> createdOrder = new SingleLiveData<>();
    public SingleLiveData<OrderPageResult> orderPage = new SingleLiveData<>();
    public SingleLiveData<String> payUrl = new SingleLiveData<>();
    /**
     * Filled by loadOrderDetailForType when type is 1; orderDetailSecond below takes type 2 from
     * the same endpoint.
     */
    public SingleLiveData<OrderDetailBean> orderDetailFirst = new SingleLiveData<>();
    public SingleLiveData<OrderDetailBean> orderDetailSecond = new SingleLiveData<>();

    public SingleLiveData<ContainerSkuListResult> containerSkuList = new SingleLiveData<>();
    public SingleLiveData<ReOrderBean> reOrder = new SingleLiveData<>();
    public SingleLiveData<PageOrderResult> pageOrders = new SingleLiveData<>();
    /**
     * Written by both showOrderDetail and refreshOrderDetail, which send the same request.
     */
    public SingleLiveData<GetOrderDetailBean> orderDetail = new SingleLiveData<>();
    /**
     * Shared by createOrder, createOrderWithGroups and createRenewalOrder even though they call
     * three different endpoints; the last one to finish sets the current value.
     */
    public SingleLiveData<OrderCreateBean> orderCreateResult = new SingleLiveData<>();
    public SingleLiveData<ArrayList<SkuGroupsBean>> skuGroups = new SingleLiveData<>();
    /**
     * Set through the inherited request helper in cancelOrder instead of an inline callback like
     * the other fields.
     */
    public SingleLiveData<String> cancelResult = new SingleLiveData<>();

    public PayOrderViewModel(@NonNull Application application) {
        super(application);
        // Every method below calls through model, so it must be assigned here.
        this.model = new CloudPhoneOrderApi();
    }

    public void loadAreas() {
        String token = PermissionChecker.getInstance().getToken();
        // This endpoint takes only the token and no body; on failure areas keeps its previous
        // value.
        model.getAreaList(token).subscribe(new ResultCallback<List<AreaBean>>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(List<AreaBean> result) {
                areas.setValue(result);
            }
        });
    }

    public void createOrder(String payCode,String providerCode,String cloudDiskHistorySid,String skuCode,String packageCode) {
        // The dialog opens before the request and is closed in both callbacks, so a request that
        // never completes leaves it on screen.
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        // Arguments go into the map as they are, null included, since HashMap accepts null values;
        // how a null is written into the body is left to RequestBodyUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("payCode", payCode);
        map.put("providerCode", providerCode);
        map.put("cloudDiskHistorySid", cloudDiskHistorySid);
        map.put("skuCode", skuCode);
        map.put("packageCode", packageCode);
        model.createOrder(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<OrderCreateBean>() {
            @Override
            public void onFailError(int code, String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
            }

            @Override
            public void onSuccessResult(OrderCreateBean result) {
                WaitDialog.dismiss();
                orderCreateResult.setValue(result);
            }
        });
    }

    public void loadContainerSkus() {
        String token = PermissionChecker.getInstance().getToken();
        // Runs without a wait dialog; a failure toasts the server message and leaves
        // containerSkuList unchanged.
        model.getContainerSkuList(token).subscribe(new ResultCallback<ContainerSkuListResult>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(ContainerSkuListResult result) {
                containerSkuList.setValue(result);
            }
        });
    }

    /**
     * Fetches one order by number into orderDetail behind a wait dialog; refreshOrderDetail sends
     * the identical request with no dialog and no failure log.
     */
    public void showOrderDetail(String orderNo) {
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        model.getOrderDetail(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<GetOrderDetailBean>() {
            @Override
            public void onFailError(int code, String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(GetOrderDetailBean result) {
                WaitDialog.dismiss();
                orderDetail.setValue(result);
            }
        });
    }

    /**
     * Because it shows no dialog, calling it while a detail is displayed updates orderDetail
     * without blocking the screen; failures still toast.
     */
    public void refreshOrderDetail(String orderNo) {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        model.getOrderDetail(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<GetOrderDetailBean>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
            }

            @Override
            public void onSuccessResult(GetOrderDetailBean result) {
                orderDetail.setValue(result);
            }
        });
    }


    /**
     * Posts no LiveData: on success the profile only replaces the one cached in PermissionChecker.
     * It dismisses the WaitDialog on both outcomes without showing one itself.
     */
    public void loadPayUserInfo() {
        String token = PermissionChecker.getInstance().getToken();
        model.getUserInfo(token).subscribe(new ResultCallback<UserInfoBean>() {
            @Override
            public void onFailError(int code, String msg) {
                Logger.debug("cccccc", "getUserInfo-onFailError-------------->" + msg);
                WaitDialog.dismiss();
                Toaster.show(msg);

            }

            @Override
            public void onSuccessResult(UserInfoBean result) {
                WaitDialog.dismiss();
                // A null profile leaves the cached one in place.
                if (result != null) {
                    Logger.debug("cccccc", "getUserInfo-onSuccessResult-------------->" + result.getEmail() + "---" + result.getMobile());
                    PermissionChecker.getInstance().setUserInfo(result);
                }
            }
        });
    }

    /**
     * Submits payment for an existing order number and posts the returned string to payUrl without
     * changing it.
     */
    public void loadPayUrl(String orderNo) {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        model.submitPayment(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<String>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(String result) {
                payUrl.setValue(result);
            }
        });
    }

    /**
     * Differs from createOrder in sending productCode and an int quantity instead of
     * cloudDiskHistorySid, in calling createRenewOrder, and in posting to createdOrder rather than
     * orderCreateResult.
     */
    public void createProductOrder(String payCode,String providerCode,String productCode,String skuCode,String packageCode, int quantity) {
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("payCode", payCode);
        map.put("providerCode", providerCode);
        map.put("productCode", productCode);
        map.put("packageCode", packageCode);
        map.put("skuCode", skuCode);
        map.put("quantity", quantity);
        model.createRenewOrder(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<OrderCreateBean>() {
            @Override
            public void onFailError(int code, String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(OrderCreateBean result) {
                WaitDialog.dismiss();
                createdOrder.setValue(result);
            }
        });
    }

    /**
     * type is captured by the callback and read only after the response. Any value other than 1 or
     * 2, for example 0, still closes the dialog, but the fetched detail is dropped without being
     * posted.
     */
    public void loadOrderDetailForType(String orderNo, int type) {
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        model.getOrderInfo(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<OrderDetailBean>() {
            @Override
            public void onFailError(int code, String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(OrderDetailBean result) {
                WaitDialog.dismiss();
                // type picks which observer receives the detail
                if (type == 1) {
                    orderDetailFirst.setValue(result);
                } else if (type == 2) {
                    orderDetailSecond.setValue(result);
                }
            }
        });
    }

    /**
     * Always sends orderStatus, 0 included, unlike loadPageOrders. For example, (0, 1, 20) sends
     * orderStatus 0, pageNo 1 and pageSize 20 to getOrderPage.
     */
    public void loadOrderPage(int orderStatus, int pageNo, int pageSize) {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("orderStatus", orderStatus);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        model.getOrderPage(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<OrderPageResult>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(OrderPageResult result) {
                orderPage.setValue(result);
            }
        });
    }



    /**
     * Posts to pageOrders from getPageOrders. For (0, 1, 20) the body holds only pageNo 1 and
     * pageSize 20; for (3, 1, 20) it also holds orderStatus 3.
     */
    public void loadPageOrders(int orderStatus, int pageNo, int pageSize) {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        // a status of 0 sends no status filter
        if (orderStatus != 0) {
            map.put("orderStatus", orderStatus);
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        model.getPageOrders(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<PageOrderResult>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(PageOrderResult result) {
                pageOrders.setValue(result);
            }
        });
    }

    /**
     * Pay ways are requested per areaCode, so a change of area needs a new call; the list replaces
     * payWays on success.
     */
    public void loadPayWays(String areaCode) {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("areaCode", areaCode);
        model.getPayWays(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<List<PayWayBean>>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(List<PayWayBean> result) {
                payWays.setValue(result);
            }
        });
    }

    /**
     * Runs behind a wait dialog and posts the server's ReOrderBean for the given order number to
     * reOrder.
     */
    public void reorder(String orderNo) {
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        model.reorder(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<ReOrderBean>() {
            @Override
            public void onFailError(int code, String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(ReOrderBean result) {
                WaitDialog.dismiss();
                reOrder.setValue(result);
            }
        });
    }

    /**
     * The list goes into the map as is under the key skuGroups and is sent to createUpgradeOrder;
     * the created order lands in the shared orderCreateResult.
     */
    public void createOrderWithGroups(String payCode,String providerCode,List<SkuGroupsBean> skuGroupList) {
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("payCode", payCode);
        map.put("providerCode", providerCode);
        map.put("skuGroups", skuGroupList);
        model.createUpgradeOrder(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<OrderCreateBean>() {
            @Override
            public void onFailError(int code, String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
            }

            @Override
            public void onSuccessResult(OrderCreateBean result) {
                WaitDialog.dismiss();
                orderCreateResult.setValue(result);
            }
        });
    }

    /**
     * No dialog is shown; the result element type is the same SkuGroupsBean that
     * createOrderWithGroups takes.
     */
    public void loadSkuGroups(String orderNo) {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        model.getSkuGroups(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<ArrayList<SkuGroupsBean>>() {
            @Override
            public void onFailError(int code, String msg) {
                Toaster.show(msg);
                Logger.debug("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccessResult(ArrayList<SkuGroupsBean> result) {
                skuGroups.setValue(result);
            }
        });

    }

    /**
     * Sends the list under upgradeSkuGroups to createBatchOrder and posts to orderCreateResult,
     * the same field that createOrder and createOrderWithGroups use.
     */
    public void createRenewalOrder(String payCode,String providerCode, List<RenewalPriceBean> upgradeSkuGroups) {
        WaitDialog.show("");
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("payCode", payCode);
        map.put("providerCode", providerCode);
        map.put("upgradeSkuGroups", upgradeSkuGroups);
        model.createBatchOrder(token, RequestBodyUtils.toRequestBody(map)).subscribe(new ResultCallback<OrderCreateBean>() {
            @Override
            public void onFailError(int code, String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
            }

            @Override
            public void onSuccessResult(OrderCreateBean result) {
                WaitDialog.dismiss();
                orderCreateResult.setValue(result);
            }
        });
    }

    /**
     * Cancels an unpaid order of the team; the order stays listed as cancelled.
     */
    public void cancelOrder(String orderNo) {
        String token = PermissionChecker.getInstance().getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // Subscription, and with it how failures and the result reach cancelResult, is handled by
        // the inherited request helper instead of an inline ResultCallback; the final flag is
        // interpreted there.
        request(model.cancelOrder(token, RequestBodyUtils.toRequestBody(map)), cancelResult, true);
    }
}
