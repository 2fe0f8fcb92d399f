/*
 * Declares only the multipart picture call, with the same path, parameters and result type as
 * BaiduOcrApi.recognizePicture, so a Retrofit client built from it exposes just that request.
 */
package baidu.ocr;

import com.mg.translation.http.result.BaiduHttpResult;
import com.mg.translation.ocr.vo.BaiduOcrResultVO;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface BaiduPictureApi {
    @Multipart
    @POST("/api/trans/sdk/picture")
    Single<BaiduHttpResult<BaiduOcrResultVO>> recognizePicture(@QueryMap Map<String,String> options,@Part MultipartBody.Part file);
}
