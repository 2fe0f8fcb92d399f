package app.translation.baidu;

import com.mg.translation.http.result.BaiduTranslateResult;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Baidu general text translation (q, from, to, appid, salt, sign).
 */
public interface BaiduApi {
    @GET("api/trans/vip/translate")
    Single<BaiduTranslateResult> translate(@QueryMap Map<String, String> params);
}
