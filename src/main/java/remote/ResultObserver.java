/*
 * Runs one HTTP Single on the IO scheduler and publishes its outcome on the main thread into one
 * LiveData. Replies with code 0 pass through unchanged; other codes and thrown errors go through
 * ExceptionHandler and become a new HttpResult holding only a code and message. Call execute once,
 * then read getLiveData.
 */
package remote;

import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.HttpResult;
import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResultObserver<T> implements SingleObserver<HttpResult<T>> {
    private final MutableLiveData<HttpResult<T>> liveData = new MutableLiveData<>();
    private ApiException lastError;

    private void dispatch(HttpResult<T> result) {
        publish(result);
    }

    private void publish(HttpResult<T> result) {
        // setValue must run on the main thread, which is why execute switches to
        // AndroidSchedulers.mainThread before subscribing.
        liveData.setValue(result);
    }

    private void fail(ApiException e) {
        HttpResult<T> result = new HttpResult<>();
        result.setCode(e.getCode());
        result.setMessage(e.getMessage());
        dispatch(result);
    }

    public MutableLiveData<HttpResult<T>> getLiveData() {
        return liveData;
    }

    @Override
    public void onSuccess(HttpResult<T> result) {
        // Code 0 is the only success code; a reply with code 3, say, becomes a ServerException and
        // then an error result with no data.
        if (result.getCode() == 0) {
            dispatch(result);
        } else {
            lastError = exception.ExceptionHandler.handleException(new ServerException(result.getCode(), result.getMsg()));
            fail(lastError);
        }
    }

    public ResultObserver<T> execute(Single<HttpResult<T>> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        return this;
    }

    @Override
    public void onError(Throwable e) {
        lastError = exception.ExceptionHandler.handleException(e);
        fail(lastError);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
