package com.aliyun.jindodata.api.spec;

/**
 * An error code and message from the native side (see JdoErrors). Checked, and not an
 * IOException, so callers can catch it beside IOException.
 */
public class JdoException extends Exception {
    private final int errorCode;
    private final String errorMsg;

    public JdoException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
