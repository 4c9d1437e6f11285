/*
 * Wraps the outcome of a call in the Result fields, namely a success flag, code, message, request
 * id and optional payload of type T; each constructor only forwards to the superclass.
 */
package org.apache.paimon.shade.dlf_2.com.aliyun.datalake.core.model;

/**
 * The outcome of one metadata or token call.
 */
public class ResultModel<T> extends Result<T> {

    public ResultModel(Boolean success, String code, String message, String requestId) {
        super(success, code, message, requestId);
    }

    public ResultModel(Boolean success, String code, String message, String requestId, T data) {
        super(success, code, message, requestId, data);
    }

    public ResultModel(String requestId, T data) {
        super(requestId, data);
    }
}
