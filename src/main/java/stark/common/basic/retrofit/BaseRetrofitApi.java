package stark.common.basic.retrofit;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * A Retrofit API: createService() builds the service (usually through initRetrofit) once, and
 * getApiService() hands it out. setClient() may give the HTTP client; null takes newClient().
 * Scalar bodies (String, primitives) go through the scalars converter, the rest through Gson.
 */
public abstract class BaseRetrofitApi {

    /**
     * Filled by createService on the first getApiService call, then reused.
     */
    private Object apiService;

    /**
     * Return null to use newClient().
     */
    public abstract OkHttpClient setClient();

    @NonNull
    public abstract Object createService();

    public Object getApiService() {
        if (apiService == null) {
            apiService = createService();
        }
        return apiService;
    }

    public Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client != null ? client : newClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * The app's HTTP client. With the setting stk.server (a system property, e.g.
     * http://127.0.0.1:40123) every request goes to that server instead, path and query kept; the
     * setting is read at each request, so a client made before it was set follows it too.
     */
    public static OkHttpClient newClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String server = System.getProperty("stk.server");
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            // HttpUrl.get throws IllegalArgumentException on a malformed setting, which fails the
            // request.
            HttpUrl to = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(to.scheme()).host(to.host()).port(to.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
    }
}
