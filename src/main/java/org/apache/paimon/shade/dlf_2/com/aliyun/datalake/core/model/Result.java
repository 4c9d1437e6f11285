package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

/**
 * The outcome of one service call: whether it succeeded, the error code and message if not, the
 * request id, and the data it returned.
 */
public class Result<T> {

    public boolean success;

    public String code;

    public String message;

    public String requestId;

    public T data;

    public Result(Boolean success, String code, String message, String requestId) {
        this.success = Boolean.TRUE.equals(success);
        this.code = code;
        this.message = message;
        this.requestId = requestId;
    }

    public Result(Boolean success, String code, String message, String requestId, T data) {
        this(success, code, message, requestId);
        this.data = data;
    }

    /**
     * A successful call with its data.
     */
    public Result(String requestId, T data) {
        this(true, null, null, requestId, data);
    }

    @Override
    public String toString() {
        return "Result{success=" + success + ", code='" + code + "', message='" + message
                + "', requestId='" + requestId + "'}";
    }
}
