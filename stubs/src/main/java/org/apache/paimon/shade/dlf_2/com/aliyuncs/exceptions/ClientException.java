package org.apache.paimon.shade.dlf_2.com.aliyuncs.exceptions;

/**
 * Stand-in for the SDK's checked error of the STS calls (stubs/, see README), with an error code.
 */
public class ClientException extends Exception {
    private final String errCode;

    public ClientException(String errCode, String errMsg) {
        super(errCode + ": " + errMsg);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
