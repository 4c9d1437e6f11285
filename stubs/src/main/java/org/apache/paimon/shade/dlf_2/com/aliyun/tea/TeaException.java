package org.apache.paimon.shade.dlf_2.com.aliyun.tea;

/**
 * Stand-in for the SDK's unchecked error (stubs/, see README): a call that could not be made or
 * answered at all, with an error code. Replies that the service answers with Success = false are
 * no exceptions; they come back in the reply body.
 */
public class TeaException extends RuntimeException {
    private final String code;

    public TeaException(String code, String message) {
        this(code, message, null);
    }

    public TeaException(String code, String message, Throwable cause) {
        super(code + ": " + message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
