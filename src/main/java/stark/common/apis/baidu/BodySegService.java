/*
 * Declares the Retrofit call for body segmentation. It is a form-encoded POST to v1/body_seg, with
 * the access token sent as a query parameter and the reply parsed into BdAiHmSegRet.
 */
package stark.common.apis.baidu;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiHmSegRet;

public interface BodySegService
{
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("v1/body_seg")
    Observable<BdAiHmSegRet> requestSegment(@Query("access_token") String accessToken, @Body RequestBody formBody);
}
