package com.mg.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.UnknownHostException;

import io.reactivex.Single;
import remote.ResultObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseModuleTest {

    @Test
    public void unreachableHostIsReportedAsANetworkError() {
        ResultObserver<String> observer = new ResultObserver<String>().execute(Single.error(new UnknownHostException("api.example")));
        waitForValue(observer);
        assertEquals(exception.ExceptionHandler.NETWORK_ERROR, observer.getLiveData().getValue().getCode());
    }

    private static void waitForValue(ResultObserver<?> observer) {
        for (int i = 0; i < 200 && observer.getLiveData().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
