package org.apache.paimon.maxcompute.shade.com.aliyun.odps;

/** Stand-in for the SDK's checked error. */
public class OdpsException extends Exception {

    public OdpsException(String message) {
        super(message);
    }
}
