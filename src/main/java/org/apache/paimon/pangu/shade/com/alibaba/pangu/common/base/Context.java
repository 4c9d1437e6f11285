/*
 * Declares a per-request completion handle: post marks completion and the await variants block on
 * it, with or without a timeout or interruption. It also carries an integer error code, a request
 * ID and a JNA Callback reference, and declares reset for reuse.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

import com.sun.jna.Callback;

import java.util.concurrent.TimeUnit;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.PanguException;

public interface Context {
    int getErrorCode();
    void setErrorCode(int error);
    void reset();

    void await() throws InterruptedException, PanguException;
    void awaitUninterruptibly();
    boolean await(long timeout, TimeUnit timeUnit) throws InterruptedException;
    boolean awaitUninterruptibly(long timeout, TimeUnit timeUnit);
    void post();

    String getRequestId();
    void setRequestId(String requestId);
    void setCallbackReference(Callback cb);
    Callback getCallbackReference();
}
