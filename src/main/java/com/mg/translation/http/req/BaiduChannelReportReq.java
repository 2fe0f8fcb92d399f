package com.mg.translation.http.req;

/** An error report sent to the app's backend by ErrorReporter. */
public class BaiduChannelReportReq {
    private final int code;
    private final String message;
    private final String channel;
    private final String version;

    public BaiduChannelReportReq(int code, String message, String channel, String version) {
        this.code = code;
        this.message = message;
        this.channel = channel;
        this.version = version;
    }
}
