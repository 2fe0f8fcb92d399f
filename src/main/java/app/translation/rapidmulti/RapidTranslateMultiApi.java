package app.translation.rapidmulti;

import java.util.List;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Rapid Translate Multi Traduction on RapidAPI: each request text is answered by a list whose
 * first entry is its translation.
 */
public interface RapidTranslateMultiApi {
    @POST("t")
    Single<List<List<String>>> translate(@Header("x-rapidapi-key") String key,
                                         @Header("x-rapidapi-host") String host,
                                         @Body RequestBody body);
}
