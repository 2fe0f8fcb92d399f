package com.mg.base;

import android.app.Application;

import com.mg.base.http.leancloud.phone.PhoneUser;

/**
 * The base module's view of the application: the shared executors, the logged-in user and the
 * app's component, through which the modules reach what only the app provides.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    private AppHelper appHelper;
    private PhoneUser phoneUser;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appHelper = new AppHelper();
    }

    public AppHelper getAppHelper() {
        return appHelper;
    }

    public abstract AppComponent getAppComponent();

    public PhoneUser getPhoneUser() {
        return phoneUser;
    }

    public void setPhoneUser(PhoneUser phoneUser) {
        this.phoneUser = phoneUser;
    }
}
