/*
 * Maps I/O access hints to native integer codes: 0 for normal and 1 for sequential.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.common;

public enum PanguIoAdvice {

    PANGU_IO_ADVICE_NORMAL(0),
    PANGU_IO_ADVICE_SEQUENTIAL(1);

    private final int advice;

    PanguIoAdvice(int advice) {
        this.advice = advice;
    }

    public int getAdvice() {
        return advice;
    }

}
