package app.translation.youdao;

import com.mg.translation.http.result.YoudaoTranslateHttpResult;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Youdao text translation (q, from, to, appKey, salt, curtime, sign, signType=v3).
 */
public interface YoudaoApi {
    @FormUrlEncoded
    @POST("api")
    Single<YoudaoTranslateHttpResult> translate(@FieldMap Map<String, String> params);
}
