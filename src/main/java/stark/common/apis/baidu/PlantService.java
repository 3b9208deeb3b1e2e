package stark.common.apis.baidu;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.k;
import retrofit2.http.n;
import retrofit2.http.s;

import stark.common.apis.baidu.bean.BdAiImgPlantRet;
import stark.common.apis.baidu.bean.BdAiImgRet;

public interface PlantService
{
    /**
     * Posts the form body to v1/plant with the token as the access_token query parameter.
     */
    @k("Content-Type: application/x-www-form-urlencoded")
    @n("v1/plant")
    Observable<BdAiImgRet<List<BdAiImgPlantRet>>> requestPlant(@s("access_token") String accessToken,
                                                                @retrofit2.http.a_2 RequestBody formBody);
}
