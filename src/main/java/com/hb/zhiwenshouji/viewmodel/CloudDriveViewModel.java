/*
 * Wraps the cloud drive endpoints of CloudDriveApi. Every call reads the current token through
 * token(), and all calls except upload hand their observable to the base class's request with the
 * LiveData that takes the result. upload bypasses request: it streams the file itself and reports
 * each change by mutating one UploadFileBean and publishing it again through uploadChanged.
 * Observers therefore see the same bean object each time, holding its latest progress and normal
 * flag.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;
import com.hjq.toast.Toaster;

import app.api.CloudDriveApi;

import util.PermissionChecker;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResultCallback;
import network.RequestBodyUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The cloud drive screens' requests: capacity, file pages, uploads with their progress, deleting,
 * pushing files to phones and the files an expiring expansion takes with it. Each failure shows the
 * server's message.
 */
public class CloudDriveViewModel extends BaseViewModel<CloudDriveApi> {
    public SingleLiveData<CloudDriveBean> capacity = new SingleLiveData<>();
    public SingleLiveData<FilePageResult> filePage = new SingleLiveData<>();
    public SingleLiveData<String> deleteResult = new SingleLiveData<>();
    public SingleLiveData<String> pushResult = new SingleLiveData<>();
    public SingleLiveData<List<FilePageItem>> waitDeleteFiles = new SingleLiveData<>();
    /** The upload whose progress or result changed last. */
    public SingleLiveData<UploadFileBean> uploadChanged = new SingleLiveData<>();

    public CloudDriveViewModel(@NonNull Application application) {
        super(application);
        this.model = new CloudDriveApi();
    }

    public void loadCapacity() {
        request(model.getCapacity(token()), capacity, false);
    }

    /**
     * A page of the files of one kind (FileType's value; 0 for all kinds).
     */
    public void loadFiles(int type, int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The kind is sent as given; 0 selects every kind.
        map.put("type", type);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        request(model.getFilePage(token(), RequestBodyUtils.toRequestBody(map)), filePage, false);
    }

    public void deleteFiles(List<String> sids) {
        Map<String, Object> map = new HashMap<>();
        map.put("sids", sids);
        request(model.deleteFiles(token(), RequestBodyUtils.toRequestBody(map)), deleteResult, true);
    }

    /**
     * Copies the files onto each of the phones (by their sid).
     */
    public void pushFiles(List<String> sids, List<String> containerSids) {
        Map<String, Object> map = new HashMap<>();
        map.put("sids", sids);
        map.put("containerSids", containerSids);
        request(model.pushFiles(token(), RequestBodyUtils.toRequestBody(map)), pushResult, true);
    }

    public void loadWaitDeleteFiles() {
        request(model.getWaitDeleteFiles(token()), waitDeleteFiles, false);
    }

    /**
     * Sends the file as a multipart form. Its progress is published as the bytes go out (99 at
     * most, until the server has taken it), then 100, or normal false on a failure.
     */
    public void upload(UploadFileBean bean) {
        File file = new File(bean.getPath());
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                // The file part is sent as raw bytes whatever its kind; the kind travels
                // separately in the text part built from bean.getType().
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // Giving the exact byte count lets the multipart body report a total length
                // instead of an unknown one.
                return file.length();
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    // Each pass moves up to 8192 bytes from the file into the sink's own buffer
                    // and flushes them before counting, so progress follows bytes handed on to the
                    // network side, not bytes merely read. An empty file returns -1 at once, so
                    // the division below never sees a zero length.
                    for (long read; (read = source.read(sink.getBuffer(), 8192)) != -1; ) {
                        sink.flush();
                        sent += read;
                        // Integer percentage capped at 99 so that 100 stays reserved for the
                        // server's confirmation. For a 20000-byte file, 8192 sent gives 819200 /
                        // 20000 = 40 and 16384 gives 81. All 20000 would give 100 but is held at
                        // 99.
                        bean.setProgress((int) Math.min(99, sent * 100 / file.length()));
                        // postValue, unlike the setValue calls in the callback, may be called from
                        // any thread, and writeTo is not bound to the main thread.
                        uploadChanged.postValue(bean);
                    }
                }
            }
        };
        // The form field is named file and carries the file's own name from its path.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        model.uploadFile(token(), part, RequestBodyUtils.createTextBody(String.valueOf(bean.getType())))
                .subscribe(new ResultCallback<String>() {
                    @Override
                    public void onFailError(int code, String msg) {
                        // On failure the bean keeps whatever progress it had reached; only normal
                        // is cleared, so observers can show this upload as failed.
                        bean.setNormal(false);
                        uploadChanged.setValue(bean);
                        Toaster.show(msg);
                    }

                    @Override
                    public void onSuccessResult(String result) {
                        bean.setProgress(100);
                        uploadChanged.setValue(bean);
                    }
                });
    }

    /**
     * Read fresh on each call, so every request carries whatever token PermissionChecker holds at
     * that moment.
     */
    private static String token() {
        return PermissionChecker.getInstance().getToken();
    }
}
