/*
 * A checked exception that keeps the service error code apart from its composed message.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.exception;

/**
 * A failed reply whose error code is worth another try.
 */
public class RetryableException extends Exception {
    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public RetryableException(String errorCode, String message, String requestId) {
        // The message reads "ErrorCode: X Message: M RequestId: R", and null parts print as
        // "null".
        super("ErrorCode: " + errorCode + " Message: " + message + " RequestId: " + requestId);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
