package app.translation.translateplusio;

import com.mg.translation.translate.vo.PlusTranslateResult;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * TranslatePlus (api.translateplus.io), keyed by the Plus secret key.
 */
public interface TranslatePlusIoApi {
    @POST("v1/translate")
    Single<PlusTranslateResult> translate(@Header("X-API-KEY") String key, @Body RequestBody body);
}
