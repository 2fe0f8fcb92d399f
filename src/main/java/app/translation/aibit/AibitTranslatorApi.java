package app.translation.aibit;

import com.mg.translation.http.result.AibitTranslateJsonResult;
import com.mg.translation.http.result.AibitTranslateResult;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Aibit translator on RapidAPI: one text, or a list of texts answered in order.
 */
public interface AibitTranslatorApi {
    @POST("api/v1/translator/text")
    Single<AibitTranslateResult> translate(@Header("x-rapidapi-key") String key,
                                           @Header("x-rapidapi-host") String host,
                                           @Body RequestBody body);

    @POST("api/v1/translator/json")
    Single<AibitTranslateJsonResult> translateJson(@Header("x-rapidapi-key") String key,
                                                   @Header("x-rapidapi-host") String host,
                                                   @Body RequestBody body);
}
