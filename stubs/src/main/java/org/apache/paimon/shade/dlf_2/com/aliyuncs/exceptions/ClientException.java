package org.apache.paimon.shade.dlf_2.com.aliyuncs.exceptions;

/**
 * Stand-in for the SDK's checked error of the STS calls (stubs/, see README); its message starts
 * with the error code.
 */
public class ClientException extends Exception {
    public ClientException(String errCode, String errMsg) {
        super(errCode + ": " + errMsg);
    }
}
