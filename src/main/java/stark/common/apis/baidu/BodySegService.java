package stark.common.apis.baidu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.k;
import retrofit2.http.n;
import retrofit2.http.s;

import stark.common.apis.baidu.bean.BdAiHmSegRet;

public interface BodySegService
{
    /**
     * Posts the form body to v1/body_seg with the token as the access_token query parameter.
     */
    @k("Content-Type: application/x-www-form-urlencoded")
    @n("v1/body_seg")
    Observable<BdAiHmSegRet> requestSegment(@s("access_token") String accessToken, @retrofit2.http.a_2 RequestBody formBody);
}
