/*
 * Translates text through an HTTP form post signed from the app id, the text, a time salt and the
 * secret, run through AppUtil.runInBackground: subscribeTo makes the request and emits the parsed
 * answer or an error, and accept hands the outcome to the listener.
 */
package stark.common.other;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import stark.common.basic.utils.AppUtil;

import java.io.IOException;

import io.reactivex.rxjava3.core.ObservableEmitter;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.base.ResultListener;
import stark.common.basic.retrofit.BaseRetrofitApi;
import stark.common.basic.utils.Source;
import stark.common.other.bean.TranslateRet;

/**
 * Text translation through Baidu's general translation API (signed with the app id and key).
 */
public class TranslateApi {

    private static final String URL = "https://fanyi-api.baidu.com/api/trans/vip/translate";
    private static final String APP_ID = "YOUR_TRANSLATE_APP_ID";
    private static final String SECRET = "YOUR_TRANSLATE_SECRET";

    /** Translates text from one language to another; the listener hears on the main thread. */
    public void translate(LifecycleOwner owner, String text, LanCode from, LanCode to,
                          ResultListener<TranslateRet> listener) {
        AppUtil.runInBackground(owner, new Source<TranslateRet>() {
            // Shared by both callbacks: subscribeTo stores the last failure message here so that
            // accept can report it when it gets no result.
            private String error;

            @Override
            public void subscribeTo(ObservableEmitter<TranslateRet> emitter) {
                String salt = String.valueOf(System.currentTimeMillis());
                // The sign is the MD5 of the four values joined in this order, as lowercase hex;
                // the salt changes with each call, so the sign does too.
                String sign = EncryptUtils.encryptMD5ToString(APP_ID + text + salt + SECRET).toLowerCase();
                FormBody body = new FormBody.Builder().add("q", text).add("from", from.getCode())
                        .add("to", to.getCode()).add("appid", APP_ID).add("salt", salt).add("sign", sign).build();
                // try-with-resources closes the response whether the body parses or not.
                try (Response response = BaseRetrofitApi.newClient()
                        .newCall(new Request.Builder().url(URL).post(body).build()).execute()) {
                    TranslateRet ret = new Gson().fromJson(response.body().string(), TranslateRet.class);
                    error = ret.error_msg;
                    // An answer without trans_result is the service's error: its error_msg,
                    // possibly null, becomes the IOException message.
                    if (ret.trans_result == null) {
                        emitter.onError(new IOException(error));
                    } else {
                        emitter.onNext(ret);
                    }
                } catch (Exception e) {
                    error = e.getMessage();
                    emitter.onError(e);
                }
            }

            @Override
            public void accept(TranslateRet ret) {
                // Success is judged only by a non-null result; on failure the saved error message
                // goes out in place of "success".
                listener.onResult(ret != null, ret != null ? "success" : error, ret);
            }
        });
    }
}
