/*
 * Turns any Throwable from a request into one ApiException, checking the known kinds in order and
 * falling back to UNKNOWN with the exception's message or, if it has none, its toString.
 */
package exception;

import com.google.gson.JsonParseException;
import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Maps any failure of a request to an ApiException: the server's own code and message, the HTTP
 * status, or one of the codes below for failures on this side.
 */
public class ExceptionHandler {
    /**
     * These local codes sit above the HTTP status range of 100 to 599, so they do not clash with
     * codes taken from HTTP errors.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        // Already mapped exceptions come back unchanged, so calling this twice does not wrap one
        // in another.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof ServerException) {
            return new ApiException(((ServerException) e).getCode(), e.getMessage(), e);
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            // E.g. a 404 gives code 404 and the message "HTTP 404" followed by the reason phrase.
            return new ApiException(http.code(), "HTTP " + http.code() + " " + http.message(), e);
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "Could not read the server's answer", e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "Network unavailable, please try again", e);
        }
        // Also catches SocketTimeoutException, which is a subclass.
        if (e instanceof InterruptedIOException) {
            return new ApiException(TIMEOUT_ERROR, "The request timed out, please try again", e);
        }
        return new ApiException(UNKNOWN, e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }
}
