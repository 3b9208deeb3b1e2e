/*
 * Declares the Retrofit call for speech recognition. It is a POST to server_api whose raw body is
 * the audio, with Content-Type supplied per call and the device id and token sent as query
 * parameters.
 */
package stark.common.apis.baidu;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiSpeechRet;

public interface SpeechService
{
    @POST("server_api")
    Observable<BdAiSpeechRet> requestSpeech(@Header("Content-Type") String contentTypeVal,
                                            @Query("cuid") String cuidVal,
                                            @Query("token") String tokenVal,
                                            @Body RequestBody body);
}
