package stark.common.apis.baidu;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.DeviceUtils;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.base.ResultListener;
import stark.common.basic.retrofit.BaseRetrofitApi;
import stark.common.basic.retrofit.RetrofitHelper;

public class SpeechApi extends BaseRetrofitApi
{
    public static SpeechApi INSTANCE = new SpeechApi();

    @Override
    public OkHttpClient setClient() {
        return null;
    }

    @NonNull
    @Override
    public Object createService() {
        // 初始化
        return initRetrofit("https://vop.baidu.com/").create(SpeechService.class);
    }

    /**
     * The file is uploaded as the raw request body. The Content-Type header carries the format and
     * rate, for example format "wav" with rate 16000 gives "audio/wav;rate=16000". A body with
     * err_no != 0 is a failure, as error_msg is in the other APIs.
     */
    public static void recognizeSpeech(LifecycleOwner owner,
                                       @NonNull String format,
                                       int rate,
                                       @NonNull String token,
                                       @NonNull String speechFilePath,
                                       ResultListener<BdAiSpeechRet> listener
    ) {
        // Adds the "audio/" prefix only when it is missing, so both "pcm" and "audio/pcm" work.
        if (format.indexOf("audio/") < 0) {
            format = "audio/" + format;
        }
        // 设备唯一标识，优先使用缓存
        String cuid = DeviceUtils.getUniqueDeviceId();
        File speechFile = new File(speechFilePath);
        // Passing null as the media type means the body has no type of its own, so the header
        // argument supplies the Content-Type.
        RequestBody speechBody = RequestBody.create(speechFile, null);
        RetrofitHelper.handleObservable(owner, ((SpeechService) INSTANCE.getApiService()).requestSpeech(format + ";rate=" + rate, cuid, token, speechBody), new RetrofitHelper.ObservableCallback() {
            @Override
            public void onResult(boolean success, String errMsg, Object body) {
                BdAiSpeechRet bdAiSpeechRet = (BdAiSpeechRet) body;
                if (listener != null) {
                    if (!success) {
                        listener.onResult(false, errMsg, null);
                    } else if (bdAiSpeechRet.getErr_no() != 0) {
                        // Baidu reports a failed recognition as HTTP 200 with err_no != 0.
                        listener.onResult(false, bdAiSpeechRet.getErr_msg(), null);
                    } else {
                        listener.onResult(success, errMsg, bdAiSpeechRet);
                    }
                }
            }
        });
    }
}
