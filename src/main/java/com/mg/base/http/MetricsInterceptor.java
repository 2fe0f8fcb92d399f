/*
 * Times each call through the rest of the chain using wall-clock milliseconds. It logs the host
 * and duration together with either the HTTP status or the IOException message through
 * Logger.error. The original exception is then rethrown unchanged, so callers see the same
 * failure.
 */
package com.mg.base.http;

import com.mg.base.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MetricsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();

        try {
            // The duration covers everything after this interceptor and stops when the response
            // headers arrive, before the body is read.
            Response response = chain.proceed(request);
            long duration = System.currentTimeMillis() - startTime;

            // 记录网络指标
            recordNetworkMetrics(request.url().host(), duration, response.code());

            return response;
        } catch (IOException e) {
            long duration = System.currentTimeMillis() - startTime;

            // 记录错误指标
            recordNetworkError(request.url().host(), duration, e);

            // Rethrowing keeps the original exception; runtime exceptions that are not IOException
            // bypass both log paths.
            throw e;
        }
    }

    private void recordNetworkMetrics(String host, long duration, int statusCode) {
        // 通过日志记录指标
        Logger.error("recordNetworkMetrics: " + host + ", duration: " + duration + "ms, " + "responseCode: " + statusCode);
    }

    private void recordNetworkError(String host, long duration, IOException error) {
        // 通过日志记录错误指标
        Logger.error("recordNetworkError: " + host + ", duration: " + duration + "ms, " + "error: " + error.getMessage());
    }
}
