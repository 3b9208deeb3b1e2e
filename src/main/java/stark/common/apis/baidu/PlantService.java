/*
 * Declares the Retrofit call for plant recognition. It is a form-encoded POST to v1/plant with the
 * access token in the query, parsed into an envelope whose result is a list of plant matches.
 */
package stark.common.apis.baidu;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import stark.common.apis.baidu.bean.BdAiImgPlantRet;
import stark.common.apis.baidu.bean.BdAiImgRet;

public interface PlantService
{
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("v1/plant")
    Observable<BdAiImgRet<List<BdAiImgPlantRet>>> requestPlant(@Query("access_token") String accessToken,
                                                                @Body RequestBody formBody);
}
