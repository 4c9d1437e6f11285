/*
 * Holds four values of unrelated types in final references, fixed by the constructor and read
 * through getters; it defines no equals or hashCode, so two instances match only by identity.
 */
package org.apache.paimon.pangu.shade.com.alibaba.pangu.util.collection;

/** Four values kept together. */
public class Quadruple<A, B, C, D> {

    private final A first;
    private final B second;
    private final C third;
    private final D fourth;

    public Quadruple(A first, B second, C third, D fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    public C getThird() {
        return third;
    }

    public D getFourth() {
        return fourth;
    }
}
