package org.apache.paimon.pangu.shade.com.alibaba.pangu.util;

import com.sun.jna.Pointer;

/** Reads the request id that the native library hands back in each result's api_result. */
public final class RequestId {

    private RequestId() {}

    /** A missing result or request id gives "". */
    public static String valueOf(Pointer apiResult) {
        return apiResult == null ? "" : apiResult.getString(0);
    }
}
