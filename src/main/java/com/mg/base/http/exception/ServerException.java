package com.mg.base.http.exception;

/** The server answered, but with an error code in its envelope. */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
