package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.api;

import org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model.Result;

/**
 * A call that the service answered with a failure, e.g. code NoSuchObject for a missing object.
 */
public class DataLakeAPIException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final transient Result<?> result;

    public DataLakeAPIException(Result<?> result, String action) {
        super(String.join(" ", "Action:", action, "ErrorCode:", result.code, "Message:", result.message,
                "RequestId:", result.requestId));
        this.result = result;
    }

    public Result<?> getResult() {
        return result;
    }
}
