package stark.common.api;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import stark.common.base.ResultListener;
import stark.common.basic.lifecycle.DisposeLifecycleEventObserver;
import stark.common.basic.retrofit.BaseRetrofitApi;
import stark.common.bean.StkChildResourceBean;
import stark.common.bean.StkResourceBean;

/**
 * The resource server: the categories (child tags) under a tag, and the resources of a category,
 * page by page. The caller gives the full URL; the answer arrives on the main thread.
 */
public class StkApi extends BaseRetrofitApi {

    /**
     * The one instance whose service the static calls use.
     */
    public static final StkApi INSTANCE = new StkApi();

    /** The server's answer: code 0 is success, msg says why not, data is the payload. */
    public static class Ret<T> {
        /**
         * Only code 0 counts as success, and only then is data passed on.
         */
        public int code;
        public String msg;
        public T data;
    }

    interface Service {
        @GET
        Observable<Ret<List<StkChildResourceBean>>> getChildTagList(@Url String url, @QueryMap Map<String, Object> params);

        @GET
        Observable<Ret<List<StkResourceBean>>> getTagResourceList(@Url String url, @QueryMap Map<String, Object> params);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    @NonNull
    @Override
    public Object createService() {
        // The base URL only fills the Retrofit requirement; each call's @Url carries the full
        // address.
        return initRetrofit("https://resource.example/").create(Service.class);
    }

    /** The paging parameters: page counts from 1. */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        // For example, createParamMap(2, 12) sends page=2 and pageSize=12 as query parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getChildTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                               ResultListener<List<StkChildResourceBean>> listener) {
        handle(owner, ((Service) INSTANCE.getApiService()).getChildTagList(url, params), listener);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          ResultListener<List<StkResourceBean>> listener) {
        handle(owner, ((Service) INSTANCE.getApiService()).getTagResourceList(url, params), listener);
    }

    /** Runs the request off the main thread; the request is dropped when the owner is destroyed. */
    private static <T> void handle(LifecycleOwner owner, Observable<Ret<T>> request, ResultListener<T> listener) {
        // The listener runs on the main thread in all cases. It gets data on code 0, null data
        // with the server's msg on any other code, and the exception's message on a network or
        // parse error.
        Disposable disposable = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> listener.onResult(ret.code == 0, ret.msg, ret.code == 0 ? ret.data : null),
                        error -> listener.onResult(false, error.getMessage(), null));
        owner.getLifecycle().addObserver(new DisposeLifecycleEventObserver(disposable));
    }
}
