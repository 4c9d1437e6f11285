/*
 * Blocks the caller on a CountDownLatch, until it reaches zero or until a deadline, by retrying
 * await after each InterruptedException and noting that one happened. The finally block sets the
 * interrupt flag again only once waiting ends, so callers further up still see it; setting it
 * inside the loop would make the next await throw at once and spin.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.util.concurrent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waits on a latch through interrupts, and restores the thread's interrupt flag afterwards. */
public final class Uninterruptibles {

    private Uninterruptibles() {}

    public static void awaitUninterruptibly(CountDownLatch latch) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    latch.await();
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Returns false when the time runs out before the latch reaches zero. */
    public static boolean awaitUninterruptibly(CountDownLatch latch, long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            // The deadline is fixed once, so each retry after an interrupt waits only for the time
            // left; a zero or spent timeout just checks the latch once.
            long end = System.nanoTime() + unit.toNanos(timeout);
            while (true) {
                try {
                    return latch.await(end - System.nanoTime(), TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
