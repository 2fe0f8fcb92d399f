/*
 * Subscribes to an RxJava Observable on the io scheduler, receives its events on the Android main
 * thread, and turns each item or error into an ApiResponse set on a LiveData that requestData
 * returns. Items become responses with code 200 and the data. Errors are mapped through
 * ExceptionHandler into a code and a message.
 */
package com.mg.base.http.leancloud;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.mg.base.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 将LiveData、RxJava、MVVM结合使用，实现数据的绑定与驱动
 */
public class ResultObserver<T> implements Observer<T> {

    /**
     * Typed as MutableLiveData so setValue is available. It is created once per observer, so
     * calling requestData again on the same instance delivers into this same LiveData.
     */
    private MutableLiveData<ApiResponse<T>> resultLiveData;

    public ResultObserver() {
        resultLiveData = new MediatorLiveData<>();
    }

    /**
     * 请求数据
     */
    public LiveData<ApiResponse<T>> requestData(Observable<? extends T> observable){
        // observeOn(mainThread) is needed because setValue in onNext and onError may only be
        // called on the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
        return resultLiveData;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T resp) {
        ApiResponse<T> apiResponse = new ApiResponse<>();
        apiResponse.setCode(200);
        apiResponse.setData(resp);
        resultLiveData.setValue(apiResponse);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The error response leaves data unset, so only the code and message carry the failure.
        ApiException apiException = exception.ExceptionHandler.handleException(e);
        ApiResponse<T> apiResponse = new ApiResponse<>();
        apiResponse.setCode(apiException.getCode());
        apiResponse.setMessage(apiException.getMessage());
        resultLiveData.setValue(apiResponse);
    }

    @Override
    public void onComplete() {

    }
}
