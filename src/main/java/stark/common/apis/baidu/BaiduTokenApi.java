package stark.common.apis.baidu;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.OkHttpClient;

import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiTokenRet;
import stark.common.base.ResultListener;
import stark.common.basic.retrofit.BaseRetrofitApi;
import stark.common.basic.retrofit.RetrofitHelper;

/**
 * The access token lookup the Baidu calls start with: the token goes to the listener as its data,
 * e.g. a BodySegTokenCallback, PlantTokenCallback or SpeechTokenCallback.
 */
public class BaiduTokenApi extends BaseRetrofitApi {
    /**
     * Not final; the static call uses whichever instance is here when it runs.
     */
    public static BaiduTokenApi INSTANCE = new BaiduTokenApi();

    interface TokenService {
        /**
         * The keys travel as query parameters of a POST to the oauth/2.0/token path under the base
         * URL.
         */
        @POST("oauth/2.0/token")
        Observable<BdAiTokenRet> requestToken(@Query("grant_type") String grantType,
                                              @Query("client_id") String apiKey,
                                              @Query("client_secret") String secretKey);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    @NonNull
    @Override
    public Object createService() {
        return initRetrofit("https://aip.baidubce.com/").create(TokenService.class);
    }

    /** Fetches a token with the app's API key and secret key (client_credentials). */
    public static void getToken(LifecycleOwner owner, @NonNull String apiKey, @NonNull String secretKey, ResultListener<String> listener) {
        // The grant type is fixed to client_credentials; only the two keys vary.
        RetrofitHelper.handleObservable(owner, ((TokenService) INSTANCE.getApiService()).requestToken("client_credentials", apiKey, secretKey), new RetrofitHelper.ObservableCallback() {
            @Override
            public void onResult(boolean success, String errMsg, Object body) {
                // Only the access_token string reaches the listener, and on failure the data is
                // null while errMsg gives the reason.
                listener.onResult(success, errMsg, success ? ((BdAiTokenRet) body).getAccess_token() : null);
            }
        });
    }
}
