/*
 * Sends an image to the body segmentation endpoint and reduces the reply to one success or failure
 * for a ResultListener. The shared INSTANCE builds the service on the image-classify base URL.
 * segment() builds the form, runs the call through RetrofitHelper tied to the owner's lifecycle,
 * and treats a reply carrying error_msg as a failure even when the transport succeeded.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.base.ResultListener;
import stark.common.basic.retrofit.BaseRetrofitApi;
import stark.common.basic.retrofit.RetrofitHelper;

/**
 * 人体分割
 */
public class BodySegmentApi extends BaseRetrofitApi
{
    public static BodySegmentApi INSTANCE = new BodySegmentApi();

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    @NonNull
    @Override
    public Object createService() {
        // 初始化
        return initRetrofit("https://aip.baidubce.com/rest/2.0/image-classify/").create(BodySegService.class);
    }

    public static void segment(LifecycleOwner owner, @NonNull String accessToken, @NonNull String imageBase64, ResultListener<BdAiHmSegRet> listener) {
        FormBody.Builder builder = new FormBody.Builder();
        // imageBase64 goes into the image field exactly as given, and type is fixed at foreground.
        builder.add("image", imageBase64);
        builder.add("type", "foreground");
        RetrofitHelper.handleObservable(owner, ((BodySegService) INSTANCE.getApiService()).requestSegment(accessToken, builder.build()), new RetrofitHelper.ObservableCallback() {
            @Override
            public void onResult(boolean success, String errMsg, Object body) {
                // The cast runs on every result, but the body is only read when success is true.
                BdAiHmSegRet bdAiHmSegRet = (BdAiHmSegRet) body;
                if (listener != null) {
                    if (!success) {
                        listener.onResult(false, errMsg, null);
                    } else {
                        // A nonempty error_msg means the service rejected the request, so the
                        // listener gets that message as a failure instead of the object.
                        if (!TextUtils.isEmpty(bdAiHmSegRet.getError_msg())) {
                            listener.onResult(false, bdAiHmSegRet.getError_msg(), null);
                        } else {
                            listener.onResult(true, errMsg, bdAiHmSegRet);
                        }
                    }
                }
            }
        });
    }
}
