/*
 * Caches one Retrofit instance and rebuilds it, with a new OkHttpClient, only when base_url
 * differs from the cached address. create is synchronized, so concurrent callers neither build
 * twice nor see a half-swapped instance. A new service proxy is made on every call from whichever
 * instance is current.
 */
package network;

import com.hb.common.app.CommonApplication;
import com.hb.zhiwenshouji.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import prefs.PrefsStore;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the platform server. Its address is the "base_url" setting,
 * read on every call so that a changed setting takes effect at once.
 */
public class ServiceFactory {
    private static Retrofit retrofit;

    public static synchronized <S> S create(Class<S> service) {
        String baseUrl = PrefsStore.getString("base_url",
                CommonApplication.instance.getString(R.string.base_url));
        // Retrofit requires the base URL to end in "/", so a setting without one throws when the
        // instance is built.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Connect and read each time out after 15 seconds, reported as an error of the call.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
