/*
 * Receives a translation HTTP result from an RxJava Single and republishes it as a LiveData value.
 * subscribeTo runs the request on the io scheduler and moves callbacks to the Android main thread.
 * Success and failure both leave getResult holding a YoudaoTranslateHttpResult, so observers read
 * one type either way.
 */
package app.translation.youdao;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;
import com.mg.translation.http.result.YoudaoTranslateHttpResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import exception.ExceptionHandler;

public class YoudaoTranslateObserver implements SingleObserver<YoudaoTranslateHttpResult> {

    private final MutableLiveData<YoudaoTranslateHttpResult> result = new MutableLiveData<>();

    private ApiException apiException;

    private void dispatchResult(YoudaoTranslateHttpResult result) {
        postResult(result);
    }

    private void postResult(YoudaoTranslateHttpResult result) {
        // setValue, unlike postValue, must run on the main thread, which the observeOn in
        // subscribeTo provides.
        this.result.setValue(result);
    }

    private void postError(ApiException apiException){
        YoudaoTranslateHttpResult result = new YoudaoTranslateHttpResult();
        result.setErrorCode(apiException.getCode());
        dispatchResult(result);
    }
    public MutableLiveData<YoudaoTranslateHttpResult> getResult() {
        return result;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(YoudaoTranslateHttpResult httpResult) {
        // Only error code 0 passes through unchanged. Any other code, and any error reaching
        // onError, is mapped by ExceptionHandler and reported as a fresh result carrying just the
        // mapped ApiException's code.
        if (httpResult.getErrorCode() == 0) {
            dispatchResult(httpResult);
        } else {
            apiException = ExceptionHandler.handleException(new ServerException(httpResult.getErrorCode(), ""));
            postError(apiException);
        }
    }

    public YoudaoTranslateObserver subscribeTo(Single<YoudaoTranslateHttpResult> single) {
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        return this;
    }

    @Override
    public void onError(Throwable e) {
        apiException = ExceptionHandler.handleException(e);
        postError(apiException);
    }


}
