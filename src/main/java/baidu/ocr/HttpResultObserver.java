/*
 * Runs a Single of BaiduHttpResult on the io scheduler and publishes its outcome into one
 * MutableLiveData on the main thread. A result whose isSuccess is true is published unchanged. A
 * non-success result or a stream error passes through exception.ExceptionHandler, and the code and
 * message it returns are copied into a fresh BaiduHttpResult. Call execute, then observe
 * getResultLiveData; LiveData hands its latest value to observers that attach late.
 */
package baidu.ocr;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.translation.http.result.BaiduHttpResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HttpResultObserver<T> implements SingleObserver<BaiduHttpResult<T>> {
    private final MutableLiveData<BaiduHttpResult<T>> resultLiveData = new MutableLiveData<>();
    private ApiException error;

    private void dispatch(BaiduHttpResult<T> result) {
        setResult(result);
    }

    private void setResult(BaiduHttpResult<T> result) {
        resultLiveData.setValue(result);
    }

    private void dispatchError(ApiException e) {
        BaiduHttpResult<T> result = new BaiduHttpResult<>();
        result.setErrorCode(e.getCode());
        result.setErrorMsg(e.getMessage());
        dispatch(result);
    }

    public MutableLiveData<BaiduHttpResult<T>> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(BaiduHttpResult<T> baseResp) {
        if (baseResp.isSuccess()) {
            dispatch(baseResp);
        } else {
            // The server's own code and message are wrapped first, so failures reported by the
            // server take the same handler path as transport errors.
            error = exception.ExceptionHandler.handleException(new ServerException(baseResp.getErrorCode(), baseResp.getErrorMsg()));
            dispatchError(error);
        }
    }

    public HttpResultObserver<T> execute(Single<BaiduHttpResult<T>> single) {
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
