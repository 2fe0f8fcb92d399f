/*
 * Exposes each UserApi call and both VoiceReportApi calls as methods returning LiveData, through
 * one shared UserRepository instance. Each method builds a fresh ResultObserver, so repeated calls
 * start separate requests and yield separate LiveData objects. Request objects go out in one of
 * two ways: POST calls serialize them with JsonUtils into a UTF-8 JSON body, and GET calls flatten
 * them with RequestParams into query parameters. Server codes other than 0 and thrown errors
 * arrive in the same LiveData as an error result rather than as exceptions.
 */
package remote;

import androidx.lifecycle.LiveData;

import com.mg.base.http.HttpResult;
import com.mg.base.JsonUtils;
import com.mg.base.RequestParams;
import com.mg.base.vo.AccountVO;
import com.mg.base.vo.ApiKeyVO;
import com.mg.subtitle.data.req.ActiveReq;
import com.mg.subtitle.data.req.BenefitReq;
import com.mg.subtitle.data.req.BlindThirdReq;
import com.mg.subtitle.data.req.LoginObjectIdReq;
import com.mg.subtitle.data.req.LoginPhoneReq;
import com.mg.subtitle.data.req.LoginThirdReq;
import com.mg.subtitle.data.req.UseInviteCodeReq;
import com.mg.subtitle.data.result.FulimaResult;
import com.mg.subtitle.data.result.UpdateResult;
import com.mg.subtitle.data.result.UserLoginResult;
import com.mg.translation.http.req.BaiduChannelReportReq;
import com.mg.translation.http.req.VoiceReportReq;
import com.mg.translation.translate.vo.BaiduReportAppVO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no state; the singleton only saves creating instances, and each method behaves the same on
 * any instance.
 */
public class UserRepository {
    private static final UserRepository instance = new UserRepository();
    public static UserRepository getInstance() {
        return instance;
    }

    /**
     * JSON is built before execute runs, so serialization happens on the caller's thread while the
     * request itself runs on the IO scheduler.
     */
    public LiveData<HttpResult<FulimaResult>> bindBenefit(BenefitReq req) {
        return new ResultObserver<FulimaResult>()
                .execute(ApiServices.getInstance().getUserApi().bindBenefit(
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(req)
                        )
                )).getLiveData();
    }

    public LiveData<HttpResult<UserLoginResult>> bindUser(BlindThirdReq req) {
        return new ResultObserver<UserLoginResult>()
                .execute(ApiServices.getInstance().getUserApi().bindUser(
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(req)
                        )
                )).getLiveData();
    }

    /**
     * No body is sent; the LiveData gets a Void result whose code alone tells whether cancellation
     * succeeded.
     */
    public LiveData<HttpResult<Void>> cancelUser() {
        return new ResultObserver<Void>()
                .execute(ApiServices.getInstance().getUserApi().cancelUser())
                .getLiveData();
    }

    /**
     * getAllAccounts is a POST with no body, not a GET.
     */
    public LiveData<HttpResult<AccountVO>> getAccount() {
        return new ResultObserver<AccountVO>()
                .execute(ApiServices.getInstance().getUserApi().getAllAccounts())
                .getLiveData();
    }

    public LiveData<HttpResult<ApiKeyVO>> getApiKeys() {
        return new ResultObserver<ApiKeyVO>()
                .execute(ApiServices.getInstance().getUserApi().getAllKeys())
                .getLiveData();
    }

    public LiveData<HttpResult<UserLoginResult>> loginByPhone(LoginPhoneReq req) {
        return new ResultObserver<UserLoginResult>()
                .execute(ApiServices.getInstance().getUserApi().loginByPhone(
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(req)
                        )
                )).getLiveData();
    }

    /**
     * Same JSON-body pattern as loginByPhone, sent to the loginByObjectId path.
     */
    public LiveData<HttpResult<UserLoginResult>> loginByObjectId(LoginObjectIdReq req) {
        return new ResultObserver<UserLoginResult>()
                .execute(ApiServices.getInstance().getUserApi().loginByObjectId(
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(req)
                        )
                )).getLiveData();
    }

    public LiveData<HttpResult<UserLoginResult>> loginByThirdParty(LoginThirdReq req) {
        return new ResultObserver<UserLoginResult>()
                .execute(ApiServices.getInstance().getUserApi().loginByThirdParty(
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(req)
                        )
                )).getLiveData();
    }

    /**
     * Sends no request data of its own; the POST goes out with an empty body.
     */
    public LiveData<HttpResult<UserLoginResult>> loginDefault() {
        return new ResultObserver<UserLoginResult>()
                .execute(ApiServices.getInstance().getUserApi().login()).getLiveData();
    }

    /**
     * Posts the channel report as JSON to VoiceReportApi.reportVoice, the new/report path.
     */
    public LiveData<HttpResult<BaiduReportAppVO>> reportBaiduChannel(BaiduChannelReportReq req) {
        return new ResultObserver<BaiduReportAppVO>()
                .execute(ApiServices.getInstance().getVoiceReportApi().reportVoice(
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(req)
                        )
                )).getLiveData();
    }

    /**
     * Sends the voice report as GET query parameters through VoiceReportApi.getVoiceReport, the
     * voice/report path; both report methods return the same BaiduReportAppVO type.
     */
    public LiveData<HttpResult<BaiduReportAppVO>> reportVoice(VoiceReportReq req) {
        return new ResultObserver<BaiduReportAppVO>()
                .execute(ApiServices.getInstance().getVoiceReportApi().getVoiceReport(
                        RequestParams.toStringMap(req)
                )).getLiveData();
    }

    /**
     * User info is fetched with a bodiless POST and returns the same result type as the login
     * calls.
     */
    public LiveData<HttpResult<UserLoginResult>> getUserInfo() {
        return new ResultObserver<UserLoginResult>()
                .execute(ApiServices.getInstance().getUserApi().getUserInfo())
                .getLiveData();
    }

    public LiveData<HttpResult<UpdateResult>> checkUpdate() {
        return new ResultObserver<UpdateResult>()
                .execute(ApiServices.getInstance().getUserApi().checkVersion())
                .getLiveData();
    }

    /**
     * Activation hits the ad/active GET with the request flattened to query parameters; the Void
     * reply carries only a code and message.
     */
    public LiveData<HttpResult<Void>> activate(ActiveReq req) {
        return new ResultObserver<Void>()
                .execute(ApiServices.getInstance().getUserApi()
                        .getActiveAd(RequestParams.toStringMap(req)))
                .getLiveData();
    }

    /**
     * Invite codes go as query parameters, not JSON, unlike benefit binding, though both return a
     * FulimaResult.
     */
    public LiveData<HttpResult<FulimaResult>> useInviteCode(UseInviteCodeReq req) {
        return new ResultObserver<FulimaResult>()
                .execute(ApiServices.getInstance().getUserApi()
                        .useInviteCode(RequestParams.toStringMap(req)))
                .getLiveData();
    }
}
