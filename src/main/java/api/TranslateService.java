/*
 * Declares a Retrofit GET on the service root that sends host and key headers plus arbitrary query
 * parameters and emits one parsed result.
 */
package api;

import com.mg.translation.translate.vo.BiiTranslateResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface TranslateService {

    @GET("/")
    Single<BiiTranslateResult> translate(@Header("x-rapidapi-host") String host, @Header("x-rapidapi-key") String key, @QueryMap Map<String, String> params);
}
