/*
 * Logs an error code with its message and sends both, with the app's channel and version name,
 * through UserRepository.
 */
package com.mg.translation.error;

import android.content.Context;

import com.mg.base.AppHelper2;
import com.mg.base.Logger;
import com.mg.translation.http.req.BaiduChannelReportReq;

import remote.UserRepository;

/**
 * Sends error codes (OCR engine failures, tamper checks, ...) to the app's backend report endpoint.
 */
public class ErrorReporter {

    /**
     * Created eagerly, so every getInstance call returns this same object.
     */
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Context context, int code, String message) {
        Logger.error("report " + code + ": " + message);
        // Channel and version are read from the given context on each call.
        UserRepository.getInstance().reportBaiduChannel(new BaiduChannelReportReq(code, message,
                AppHelper2.getChannel(context), AppHelper2.getVersionNameOrEmpty(context)));
    }
}
