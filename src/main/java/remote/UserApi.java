/*
 * Declares the account endpoints: login by object id, phone, third-party account or with no body,
 * fetching user info, accounts, keys and the version update, binding accounts and benefits,
 * cancelling the user, ad activation and invite-code use. POST endpoints with data take a prebuilt
 * RequestBody, while GET endpoints take a string query map.
 */
package remote;

import com.mg.base.http.HttpResult;
import com.mg.base.vo.AccountVO;
import com.mg.base.vo.ApiKeyVO;
import com.mg.subtitle.data.result.FulimaResult;
import com.mg.subtitle.data.result.UpdateResult;
import com.mg.subtitle.data.result.UserLoginResult;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserApi {

    @POST("zmfy/api/user/loginByObjectId")
    Single<HttpResult<UserLoginResult>> loginByObjectId(@Body RequestBody bodyRequest);

    /** -----------------User------------start* */
   @POST("zmfy/api/config/tripartite/getAllAccounts")
    Single<HttpResult<AccountVO>> getAllAccounts();


    @POST("zmfy/api/environment/getAllKey")
    Single<HttpResult<ApiKeyVO>> getAllKeys();

    @POST("zmfy/api/user/info")
    Single<HttpResult<UserLoginResult>> getUserInfo();

    @POST("zmfy/api/user/benefit/bind")
    Single<HttpResult<FulimaResult>> bindBenefit(@Body RequestBody req);

    @POST("zmfy/api/user/login")
    Single<HttpResult<UserLoginResult>> login();

    /**
     * Sent to the loginByOther path; the body is the JSON that UserRepository builds from a
     * third-party login request.
     */
    @POST("zmfy/api/user/loginByOther")
    Single<HttpResult<UserLoginResult>> loginByThirdParty(@Body RequestBody req);

    @POST("zmfy/api/user/loginByPhone")
    Single<HttpResult<UserLoginResult>> loginByPhone(@Body RequestBody req);

    /**
     * A Void result carries only a code and message, so callers can judge success by the code
     * alone.
     */
    @POST("zmfy/api/user/cancelUser")
    Single<HttpResult<Void>> cancelUser();

    @POST("zmfy/api/user/bind")
    Single<HttpResult<UserLoginResult>> bindUser(@Body RequestBody req);

    @GET("zmfy/api/ad/active")
    Single<HttpResult<Void>> getActiveAd(@QueryMap Map<String, String> map);

    @GET("zmfy/api/app/versionUpdate")
    Single<HttpResult<UpdateResult>> checkVersion();

    /**
     * 使用邀请码
     * @param queryMap 参数
     */
    @GET("zmfy/api/user/useInviteCode")
    Single<HttpResult<FulimaResult>> useInviteCode(@QueryMap Map<String, String> queryMap);
    /** -----------------User------------end* */

}
