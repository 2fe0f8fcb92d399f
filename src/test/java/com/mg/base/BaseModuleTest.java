package com.mg.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mg.base.http.HttpResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.UnknownHostException;

import io.reactivex.Single;
import remote.ResultObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseModuleTest {

    @Test
    public void floatSizeIsReadBackAsWrittenAndDefaultsToTen() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(10, AppHelper2.getFloatSize(app));
        AppHelper2.setFloatSize(app, 14);
        assertEquals(14, AppHelper2.getFloatSize(app));
    }

    @Test
    public void serverErrorKeepsTheServersCodeAndMessage() {
        HttpResult<String> body = new HttpResult<>();
        body.setCode(401);
        body.setMessage("token expired");
        ResultObserver<String> observer = new ResultObserver<String>().execute(Single.just(body));
        waitForValue(observer);
        assertEquals(401, observer.getLiveData().getValue().getCode());
        assertEquals("token expired", observer.getLiveData().getValue().getMessage());
    }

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
