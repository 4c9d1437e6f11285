/*
 * Declares reads of booleans, primitives and strings at given indexes of a byte store, and exposes
 * that store as a byte array together with a limit.
 */
package com.aliyun.jindodata.api.spec.protos.fb;

/**
 * Interface used to read a ByteBuffer-like memory structure.
 */
public interface ReadBuf {

    boolean getBoolean(int index);

    byte get(int index);

    short getShort(int index);

    int getInt(int index);

    long getLong(int index);

    float getFloat(int index);

    double getDouble(int index);

    String getString(int startPos, int endPos);

    byte[] data();

    int limit();
}
