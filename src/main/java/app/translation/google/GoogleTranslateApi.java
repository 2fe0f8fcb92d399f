package app.translation.google;

import java.util.Map;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Google's free web translation (client=gtx); the answer is read as raw JSON text.
 */
public interface GoogleTranslateApi {
    @GET("translate_a/single")
    Single<String> translate(@QueryMap Map<String, String> params);
}
