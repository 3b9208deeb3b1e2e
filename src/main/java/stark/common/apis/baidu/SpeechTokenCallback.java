/*
 * Carries the audio details across a token request. Once a nonempty token arrives, it is stored in
 * AppUtil.speechToken and SpeechApi.recognizeSpeech runs with the saved format, sample rate and
 * file path, reporting to the original listener.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.utils.AppUtil;

import stark.common.base.ResultListener;

public class SpeechTokenCallback implements ResultListener
{
    public final ResultListener listener;
    public final LifecycleOwner owner;
    public final String format;
    /**
     * Becomes the rate part of Content-Type, so 16000 with wav gives audio/wav;rate=16000.
     */
    public final int sampleRate;
    public final String filePath;

    public SpeechTokenCallback(ResultListener listener, LifecycleOwner owner, String format, int sampleRate, String filePath) {
        this.listener = listener;
        this.owner = owner;
        this.format = format;
        this.sampleRate = sampleRate;
        this.filePath = filePath;
    }

    @Override
    public void onResult(boolean success, String desc, @Nullable Object extra) {
        String accessToken = (String) extra;
        // An empty token stops the chain and forwards the token step's result with null data.
        if (TextUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onResult(success, desc, null);
            }
        } else {
            AppUtil.speechToken = accessToken;
            SpeechApi.recognizeSpeech(owner, format, sampleRate, accessToken, filePath, listener);
        }
    }
}
