/*
 * Declares one Retrofit GET to translate/, returning the parsed result as an RxJava Single.
 */
package translation;

import com.mg.translation.translate.vo.OmTranslateResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface TranslateApi {
    /**
     * Each map entry becomes a query parameter; host and key go in headers.
     */
    @GET("translate/")
    Single<OmTranslateResult> translate(
            @Header("x-rapidapi-host") String host,
            @Header("x-rapidapi-key") String key,
            @QueryMap Map<String, String> params
    );
}
