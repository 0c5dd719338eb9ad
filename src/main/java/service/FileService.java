/*
 * Declares the cloud drive calls for Retrofit. Each call returns an RxJava Observable of the
 * shared Results wrapper and sends the caller's token as the Authorization header. JSON bodies
 * come from the caller as an OkHttp RequestBody, so their field names are chosen where each call
 * is made, not here.
 */
package service;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The team's cloud drive: its capacity and expansions, its files, uploads (a multipart form with
 * the file and its type) and pushing files to phones.
 */
public interface FileService {
    @GET("app/file/capacity")
    Observable<Results<CloudDriveBean>> getCapacity(@Header("Authorization") String token);

    @POST("app/file/page")
    Observable<Results<FilePageResult>> getFilePage(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * The file goes as its own MultipartBody.Part, which carries its form name and file name. The
     * type goes as a separate form field named "type".
     */
    @Multipart
    @POST("app/file/upload")
    Observable<Results<String>> uploadFile(@Header("Authorization") String token, @Part MultipartBody.Part file, @Part("type") RequestBody type);

    @POST("app/file/delete")
    Observable<Results<String>> deleteFiles(@Header("Authorization") String token, @Body RequestBody body);

    @POST("app/file/push")
    Observable<Results<String>> pushFiles(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * Unlike getFilePage, this returns a plain list of FilePageItem rows, with no paging result
     * around them.
     */
    @GET("app/file/wait-delete")
    Observable<Results<List<FilePageItem>>> getWaitDeleteFiles(@Header("Authorization") String token);
}
