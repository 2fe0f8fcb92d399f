/*
 * Gives each subclassed ViewModel one CompositeDisposable that collects the RxJava subscriptions
 * passed to addDisposable and disposes them together when the ViewModel is cleared.
 */
package com.mg.base.http.leancloud;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * AndroidViewModel作为通信桥梁继承于AndroidViewModel 在MVVM中相当于ViewModel
 * 用ViewModel与Model进行连接，进行数据的操作，再通过LiveData+RxJava实现与View的绑定
 */
public abstract class BaseViewModel extends AndroidViewModel {
    CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    protected void addDisposable(Disposable disposable){
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels every collected subscription. A CompositeDisposable that has been
        // disposed also disposes anything added to it later right away.
        disposables.dispose();
    }
}
