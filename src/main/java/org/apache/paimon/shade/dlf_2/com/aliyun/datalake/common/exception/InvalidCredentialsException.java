package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.common.exception;

/**
 * Credentials that are missing a required part or could not be read.
 */
public class InvalidCredentialsException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public InvalidCredentialsException(String message) {
        super(message);
    }

    public InvalidCredentialsException(String message, Throwable cause) {
        super(message, cause);
    }
}
