/*
 * Runs a Single of BaiDuOcrResult on the io scheduler and delivers it on the main thread into one
 * MutableLiveData. Unlike HttpResultObserver, any non-null response counts as success, so
 * recognition errors carried inside the body reach observers unchanged. A null response or a
 * stream error becomes an ApiException through exception.ExceptionHandler. That code and message
 * are then published in a fresh BaiDuOcrResult.
 */
package baidu.ocr;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.translation.http.result.BaiDuOcrResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OcrResultObserver implements SingleObserver<BaiDuOcrResult> {
    private final MutableLiveData<BaiDuOcrResult> resultLiveData = new MutableLiveData<>();
    private ApiException error;

    private void dispatch(BaiDuOcrResult result) {
        setResult(result);
    }

    private void setResult(BaiDuOcrResult result) {
        resultLiveData.setValue(result);
    }

    /**
     * A null exception still yields a result, coded -1 with no message, so observers can rely on
     * the code alone.
     */
    private void dispatchError(ApiException e) {
        BaiDuOcrResult result = new BaiDuOcrResult();
        if (e != null) {
            result.setErrorMsg(e.getMessage());
            result.setErrorCode(e.getCode());
        } else {
            result.setErrorCode(-1);
        }
        dispatch(result);
    }

    public MutableLiveData<BaiDuOcrResult> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(BaiDuOcrResult baseResp) {
        if (baseResp != null) {
            dispatch(baseResp);
        } else {
            error = exception.ExceptionHandler.handleException(new ServerException(-1, "baseResp =null"));
            dispatchError(error);
        }
    }

    public OcrResultObserver execute(Single<BaiDuOcrResult> single) {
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
