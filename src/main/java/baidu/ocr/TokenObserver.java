/*
 * Fetches an access token off the main thread and publishes a GetAccessTokenResult into one
 * MutableLiveData on the main thread. The outcome is signalled only through the result's success
 * flag. A response with a non-empty token is marked successful and published as is. A null
 * response, a missing token or a stream error publishes a fresh result with success false. The
 * ApiException from exception.ExceptionHandler is kept only in the error field and is not copied
 * into that result.
 */
package baidu.ocr;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.translation.http.result.GetAccessTokenResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TokenObserver implements SingleObserver<GetAccessTokenResult> {
    private final MutableLiveData<GetAccessTokenResult> resultLiveData = new MutableLiveData<>();
    private ApiException error;

    private void dispatch(GetAccessTokenResult result) {
        setResult(result);
    }

    private void setResult(GetAccessTokenResult result) {
        resultLiveData.setValue(result);
    }

    private void dispatchError(ApiException e) {
        GetAccessTokenResult result = new GetAccessTokenResult();
        result.setSuccess(false);
        dispatch(result);
    }

    public MutableLiveData<GetAccessTokenResult> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(GetAccessTokenResult baseResp) {
        // TextUtils.isEmpty is true for both null and empty strings, so a response without a
        // usable token is treated as a failure.
        if (baseResp != null && !TextUtils.isEmpty(baseResp.getAccessToken())) {
            baseResp.setSuccess(true);
            dispatch(baseResp);
        } else {
            error = exception.ExceptionHandler.handleException(new ServerException(-1, ""));
            dispatchError(error);
        }
    }

    public TokenObserver execute(Single<GetAccessTokenResult> single) {
        single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        return this;
    }

    @Override
    public void onError(Throwable e) {
        error = exception.ExceptionHandler.handleException(e);
        dispatchError(error);
    }
}
