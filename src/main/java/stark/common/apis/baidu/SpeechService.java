package stark.common.apis.baidu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.n;
import retrofit2.http.s;

import stark.common.apis.baidu.bean.BdAiSpeechRet;

public interface SpeechService
{
    /**
     * Posts to server_api. The Content-Type header is given per call, and cuid and token go as
     * query parameters.
     */
    @n("server_api")
    Observable<BdAiSpeechRet> requestSpeech(@retrofit2.http.i("Content-Type") String contentTypeVal,
                                            @s("cuid") String cuidVal,
                                            @s("token") String tokenVal,
                                            @retrofit2.http.a_2 RequestBody body);
}
