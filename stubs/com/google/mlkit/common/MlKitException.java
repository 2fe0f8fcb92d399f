package com.google.mlkit.common;

/**
 * Stand-in for ML Kit's exception: the failure a Task of the stand-ins reports, with an error code.
 */
public class MlKitException extends Exception {
    public static final int INTERNAL = 13;
    public static final int UNAVAILABLE = 14;

    private final int errorCode;

    public MlKitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
