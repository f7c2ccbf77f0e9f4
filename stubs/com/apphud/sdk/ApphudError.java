// Stand-in for Apphud's ApphudError (outside code, no registry serves it).
package com.apphud.sdk;

public class ApphudError {
    private final String message;
    private final Integer errorCode;

    public ApphudError(String message, Integer errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ApphudError(message=" + message + ", errorCode=" + errorCode + ")";
    }
}
