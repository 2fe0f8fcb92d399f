/*
 * Thin layer over the UserRepository singleton for account calls: most methods fill a request
 * object from their arguments and return the repository's LiveData unchanged, and the rest pass
 * straight through. Callers observe the result with a lifecycle owner, as SplashActivity does with
 * refreshLogin and getApiKey. No state is kept besides the repository reference.
 */
package com.mg.subtitle.module;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mg.base.http.HttpResult;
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

import remote.UserRepository;

public class UserViewModel extends ViewModel {

    private UserRepository repository = null;

    public UserViewModel() {
        // Fetched once per model instance, so every call on one model goes to the same repository.
        repository = UserRepository.getInstance();
    }

    public LiveData<HttpResult<Void>> activate(boolean isAd) {
        ActiveReq req = new ActiveReq();
        req.setAd(isAd);
        return repository.activate(req);
    }

    /**
     * A loginType of "qq" puts the ids into the qq-specific fields; any other type, null included,
     * uses the generic fields, since equals is called on the literal. Nickname and icon URL are
     * set in both cases.
     */
    public LiveData<HttpResult<UserLoginResult>> loginWithThird(String loginType, String openId,
                                                                String unionId, String nickName, String iconUrl) {
        LoginThirdReq req = new LoginThirdReq();
        req.setLoginType(loginType);
        if ("qq".equals(loginType)) {
            req.setQqOpenId(openId);
            req.setQqUnionId(unionId);
        } else {
            req.setOpenId(openId);
            req.setUnionId(unionId);
        }
        req.setNickName(nickName);
        req.setIconUrl(iconUrl);
        return repository.loginByThirdParty(req);
    }

    /**
     * Builds the same shape as loginWithThird, but as a BlindThirdReq sent to bindUser.
     */
    public LiveData<HttpResult<UserLoginResult>> blindThirdLogin(String loginType, String openId,
                                                                 String unionId, String nickName, String iconUrl) {
        BlindThirdReq req = new BlindThirdReq();
        req.setLoginType(loginType);
        if ("qq".equals(loginType)) {
            req.setQqOpenId(openId);
            req.setQqUnionId(unionId);
        } else {
            req.setOpenId(openId);
            req.setUnionId(unionId);
        }
        req.setNickName(nickName);
        req.setIconUrl(iconUrl);
        return repository.bindUser(req);
    }

    public LiveData<HttpResult<UserLoginResult>> loginWithPhone() {
        // The request is sent with no field set here.
        LoginPhoneReq req = new LoginPhoneReq();
        return repository.loginByPhone(req);
    }

    public LiveData<HttpResult<ApiKeyVO>> getApiKey() {
        return repository.getApiKeys();
    }

    /**
     * Goes to the repository's loginDefault; SplashActivity uses it to refresh the session for a
     * stored token.
     */
    public LiveData<HttpResult<UserLoginResult>> refreshLogin() {
        return repository.loginDefault();
    }

    /**
     * Returns the repository's getUserInfo result with no request object.
     */
    public LiveData<HttpResult<UserLoginResult>> loginCached() {
        return repository.getUserInfo();
    }

    public LiveData<HttpResult<FulimaResult>> useInviteCode(String code) {
        UseInviteCodeReq vo = new UseInviteCodeReq();
        vo.setCode(code);
        return repository.useInviteCode(vo);
    }

    public LiveData<HttpResult<AccountVO>> getAccountInfo() {
        return repository.getAccount();
    }

    /**
     * Returns the repository's cancelUser result.
     */
    public LiveData<HttpResult<Void>> checkServer() {
        return repository.cancelUser();
    }

    /**
     * The objectId is copied into the request unchanged.
     */
    public LiveData<HttpResult<UserLoginResult>> loginWithObjectId(String objectId) {
        LoginObjectIdReq req= new LoginObjectIdReq();
        req.setObjectId(objectId);
        return repository.loginByObjectId(req);
    }

    public LiveData<HttpResult<UpdateResult>> checkUpdate() {
        return repository.checkUpdate();
    }

    /**
     * Sends the code in a BenefitReq to bindBenefit; the result type is shared with useInviteCode.
     */
    public LiveData<HttpResult<FulimaResult>> fetchBenefit(String code) {
        BenefitReq req= new BenefitReq();
        req.setCode(code);
        return repository.bindBenefit(req);
    }
}
