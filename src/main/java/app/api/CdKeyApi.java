/*
 * Forwards redemption-code requests (detail, redeem, records, creation checks, creation, package
 * and SKU resources) to AccountService and returns Observables composed with
 * SchedulerTransformer.create(). Every method calls ServiceFactory.create on each call and passes
 * the token, plus the body where there is one, unchanged. The class declares no fields.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.common.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordResult;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.AccountService;

import java.util.List;

import okhttp3.RequestBody;

public class CdKeyApi extends BaseApi {
    /**
     * The body is a plain String here, unlike the other methods of this class, which take a RequestBody.
     */
    public Observable<Results<CdKeyDetailBean>> getCdKeyDetail(String token, String body) {
        return ServiceFactory.create(AccountService.class).getCdKeyDetail(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> redeemCdKey(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).redeemCdKey(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<CdKeyRecordResult>> getCdKeyRecords(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getCdKeyRecords(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Returns only Results<String>; getCheckCreateCdkeys and checkCreateCdkey are separate
     * AccountService calls.
     */
    public Observable<Results<String>> createCdKey(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).createCdKey(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Returns a list of CheckCreateCdkeyBean, while checkCreateCdkey below returns a single one;
     * both take a RequestBody.
     */
    public Observable<Results<List<CheckCreateCdkeyBean>>> getCheckCreateCdkeys(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getCheckCreateCdkeys(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<CheckCreateCdkeyBean>> checkCreateCdkey(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).checkCreateCdkey(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Returns ContainerPackageResult, the same type PackageApi.getContainerPackage returns, but
     * this request goes through AccountService rather than OrderService.
     */
    public Observable<Results<ContainerPackageResult>> getCdKeyPackage(String token, RequestBody body) {
        return ServiceFactory.create(AccountService.class).getCdKeyPackage(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The only method here with no body: the token alone reaches
     * AccountService.getCdKeySkuResources. The result is typed List<SkuResourceListBean>, while
     * PackageApi's SKU resource methods return ArrayList.
     */
    public Observable<Results<List<SkuResourceListBean>>> getCdKeySkuResources(String token) {
        return ServiceFactory.create(AccountService.class).getCdKeySkuResources(token).compose(SchedulerTransformer.create());
    }
}
