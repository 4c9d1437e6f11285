package com.aliyun.jindodata.api;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ApiUtils {
    private ApiUtils() {
    }

    /**
     * Fills buffer from in; throws EOFException when the stream ends first.
     */
    public static void readFully(InputStream in, byte[] buffer) throws IOException {
        new DataInputStream(in).readFully(buffer);
    }
}
