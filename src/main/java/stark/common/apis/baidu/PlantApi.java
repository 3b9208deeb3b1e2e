/*
 * Sends a plant image, given as a URL or as base64 data, to the plant recognition endpoint and
 * reports the candidate list to a ResultListener. The shared INSTANCE creates PlantService on the
 * image-classify base URL. recognize() builds the form, runs it through RetrofitHelper bound to
 * the owner's lifecycle, and unwraps the result list from the BdAiImgRet envelope.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import stark.common.apis.baidu.bean.BdAiImgPlantRet;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.base.ResultListener;
import stark.common.basic.retrofit.BaseRetrofitApi;
import stark.common.basic.retrofit.RetrofitHelper;

/**
 * 植物识别
 */
public class PlantApi extends BaseRetrofitApi
{
    public static PlantApi INSTANCE = new PlantApi();

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    @NonNull
    @Override
    public Object createService() {
        // 初始化
        return initRetrofit("https://aip.baidubce.com/rest/2.0/image-classify/").create(PlantService.class);
    }

    public static void recognize(LifecycleOwner owner,
                                 @NonNull String accessToken,
                                 @NonNull String urlOrImageBase64,
                                 ResultListener<List<BdAiImgPlantRet>> listener) {
        FormBody.Builder builder = new FormBody.Builder();
        // Any value starting with http, which also covers https, is sent as url. Anything else,
        // such as a base64 string, goes in image.
        if (urlOrImageBase64.startsWith("http")) {
            builder.add("url", urlOrImageBase64);
        } else {
            builder.add("image", urlOrImageBase64);
        }
        // baike_num is always sent as 1.
        builder.add("baike_num", String.valueOf(1));
        RetrofitHelper.handleObservable(owner, ((PlantService) INSTANCE.getApiService()).requestPlant(accessToken, builder.build()), new RetrofitHelper.ObservableCallback() {
            @Override
            public void onResult(boolean success, String errMsg, Object body) {
                // This unchecked cast matches the return type of PlantService.requestPlant. The
                // body is only read when success is true.
                BdAiImgRet<List<BdAiImgPlantRet>> bdAiImgRet = (BdAiImgRet<List<BdAiImgPlantRet>>) body;
                if (listener != null) {
                    if (!success) {
                        listener.onResult(false, errMsg, null);
                    } else {
                        // A nonempty error_msg counts as a failure even though the HTTP call
                        // succeeded. Only otherwise is the inner result list handed on.
                        if (!TextUtils.isEmpty(bdAiImgRet.getError_msg())) {
                            listener.onResult(false, bdAiImgRet.getError_msg(), null);
                        } else {
                            listener.onResult(true, errMsg, bdAiImgRet.getResult());
                        }
                    }
                }
            }
        });
    }
}
