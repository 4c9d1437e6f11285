package com.aliyun.jindodata.api.spec.protos.fb;

/**
 * Version check of the generated tables: they need the FlatBuffers 2.0.0 library.
 */
public class Constants {
    public static void FLATBUFFERS_2_0_0() {
        com.google.flatbuffers.Constants.FLATBUFFERS_2_0_0();
    }
}
