/*
 * Cloud drive requests, each getting a FileService from ServiceFactory on every call and composing
 * SchedulerTransformer onto its Observable. Capacity and the wait-delete list need only the token;
 * paging, deleting and pushing send a caller-built RequestBody; and upload is the one multipart
 * call.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;

import base.BaseApi;
import network.SchedulerTransformer;
import network.ServiceFactory;
import io.reactivex.rxjava3.core.Observable;
import service.FileService;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Cloud drive calls on FileService.
 */
public class CloudDriveApi extends BaseApi {
    public Observable<Results<CloudDriveBean>> getCapacity(String token) {
        return ServiceFactory.create(FileService.class).getCapacity(token).compose(SchedulerTransformer.create());
    }

    public Observable<Results<FilePageResult>> getFilePage(String token, RequestBody body) {
        return ServiceFactory.create(FileService.class).getFilePage(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * The file is a ready-made multipart part carrying its own part name and content, and type
     * travels as a separate RequestBody part; the caller builds both.
     */
    public Observable<Results<String>> uploadFile(String token, MultipartBody.Part file, RequestBody type) {
        return ServiceFactory.create(FileService.class).uploadFile(token, file, type).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> deleteFiles(String token, RequestBody body) {
        return ServiceFactory.create(FileService.class).deleteFiles(token, body).compose(SchedulerTransformer.create());
    }

    public Observable<Results<String>> pushFiles(String token, RequestBody body) {
        return ServiceFactory.create(FileService.class).pushFiles(token, body).compose(SchedulerTransformer.create());
    }

    /**
     * Unlike getFilePage, this takes no body and returns a bare List<FilePageItem> with no page
     * wrapper.
     */
    public Observable<Results<List<FilePageItem>>> getWaitDeleteFiles(String token) {
        return ServiceFactory.create(FileService.class).getWaitDeleteFiles(token).compose(SchedulerTransformer.create());
    }
}
