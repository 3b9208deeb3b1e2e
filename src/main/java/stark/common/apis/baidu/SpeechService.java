package stark.common.apis.baidu;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiSpeechRet;

public interface SpeechService
{
    /**
     * Posts to server_api. The Content-Type header is given per call, and cuid and token go as
     * query parameters.
     */
    @POST("server_api")
    Observable<BdAiSpeechRet> requestSpeech(@retrofit2.http.Header("Content-Type") String contentTypeVal,
                                            @Query("cuid") String cuidVal,
                                            @Query("token") String tokenVal,
                                            @retrofit2.http.Body RequestBody body);
}
