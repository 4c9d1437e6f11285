/*
 * Implements Context with a one-shot CountDownLatch: post counts it down once, and every await
 * variant blocks on that same latch. The latch sits in a LazyHolder, so it is built on first use,
 * and reset swaps in a fresh holder so the context can be posted again. The error code, request ID
 * and callback reference are plain fields that callers set alongside the signal.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common.base;

import com.sun.jna.Callback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.paimon.pangu.shade.com.alibaba.pangu.client.exception.PanguException;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.common.PanguErrno;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.concurrent.LazyHolder;
import org.apache.paimon.pangu.shade.com.alibaba.pangu.util.concurrent.Uninterruptibles;

public abstract class PanguContext implements Context {
    /**
     * The await without a timeout still gives up after 5 * 60 = 300 seconds and throws
     * PanguException with PANGU_ETIMEDOUT.
     */
    private static final long MAX_AWAIT_TIME_IN_SECONDS = 5 * 60;

    private int errorCode = 0;
    private String requestId = "";
    // The latch is created lazily on first use.
    private LazyHolder<CountDownLatch> countDownLatch = new LazyHolder<>(
            () -> new CountDownLatch(1));
    /**
     * Holding the Callback in a field keeps a Java reference to it for as long as the context
     * object is reachable.
     */
    private Callback callbackReference;

    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    synchronized public void reset() {
        // Replaces the holder rather than the latch, so a context already posted can be awaited
        // and posted again; threads still blocked on the old latch are not released by later
        // posts.
        countDownLatch = new LazyHolder<>(() -> new CountDownLatch(1));
    }

    @Override
    public void await() throws InterruptedException, PanguException {
        if (!await(MAX_AWAIT_TIME_IN_SECONDS, TimeUnit.SECONDS)) {
            throw new PanguException(PanguErrno.PANGU_ETIMEDOUT);
        }
    }

    @Override
    public void awaitUninterruptibly() {
        Uninterruptibles.awaitUninterruptibly(countDownLatch.get());
    }

    @Override
    public boolean await(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return countDownLatch.get().await(timeout, timeUnit);
    }

    @Override
    public boolean awaitUninterruptibly(long timeout, TimeUnit timeUnit) {
        return Uninterruptibles.awaitUninterruptibly(countDownLatch.get(), timeout, timeUnit);
    }

    @Override
    public void post() {
        // A second post on the same latch throws IllegalStateException, so reset must be called
        // between uses.
        if (countDownLatch.get().getCount() == 0) {
            throw new IllegalStateException("context not allowed to be used " +
                    "more than one times");
        }
        countDownLatch.get().countDown();
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestId(String requestId) {
        // Null is stored as an empty string, so getRequestId never returns null.
        this.requestId = requestId != null ? requestId : "";
    }

    @Override
    public void setCallbackReference(Callback cb) {
        this.callbackReference = cb;
    }

    @Override
    public Callback getCallbackReference() {
        return callbackReference;
    }

    @Override
    public String toString() {
        return super.toString() + ", callbackReference: " + callbackReference;
    }
}
