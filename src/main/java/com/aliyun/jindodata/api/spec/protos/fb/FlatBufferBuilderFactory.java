/*
 * Returns a new builder on each call: a JindoFlatBufferBuilder backed by pooled direct buffers by
 * default, or a plain FlatBufferBuilder after setUseDirect(false).
 */
package com.aliyun.jindodata.api.spec.protos.fb;

public final class  FlatBufferBuilderFactory {
    private volatile static boolean useDirect = true;
    public static synchronized void setUseDirect(boolean enableDirect) {
        useDirect = enableDirect;
    }
    public static FlatBufferBuilder getBuilder() {
        if (useDirect) {
            return new JindoFlatBufferBuilder();
        } else {
            return new FlatBufferBuilder();
        }
    }
}
