/*
 * Re-sends a request when the call throws IOException or returns 5xx, 408 or 429. It allows up to
 * maxRetries extra attempts, with a delay that grows linearly (retryDelayMs multiplied by the
 * attempt number). The sleeps run on the thread executing the call.
 */
package com.mg.base.http;

import com.mg.base.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {

    private final int maxRetries;
    private final long retryDelayMs;

    public RetryInterceptor(int maxRetries, long retryDelayMs) {
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException lastException = null;

        // Example with maxRetries 3 and a delay of 800 ms: at most 4 attempts, with sleeps of 800,
        // 1600 and 2400 ms between them, 4800 ms in total.
        for (int i = 0; i <= maxRetries; i++) {
            try {
                Response response = chain.proceed(request);
                Logger.error("重连：" + i);
                // On the last attempt any response is returned, even a 503, so the caller sees the
                // final status rather than an exception.
                if (response.isSuccessful() || i >= maxRetries) {
                    return response;
                }
                if (!shouldRetry(response.code())) {
                    return response;
                }
                // Closing the failed response releases its body and connection before proceed is
                // called again.
                response.close();
                try {
                    Thread.sleep(retryDelayMs * (i + 1));
                } catch (InterruptedException interruptedException) {
                    Thread.currentThread().interrupt();
                    throw new IOException("Request interrupted during retry delay", interruptedException);
                }
            } catch (IOException e) {
                lastException = e;
                if (i < maxRetries) {
                    try {
                        Thread.sleep(retryDelayMs * (i + 1));
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                        throw new IOException("Request interrupted", interruptedException);
                    }
                }
            }
        }

        // Leaving the loop means the final attempt threw, so lastException is set; it is null only
        // when maxRetries is negative and no attempt runs.
        throw lastException != null ? lastException : new IOException("Max retries exceeded");
    }

    private boolean shouldRetry(int code) {
        // Other non-2xx codes, such as 401 or 404, are returned straight away without a retry.
        return code >= 500 || code == 408 || code == 429;
    }
}
