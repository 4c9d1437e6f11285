/*
 * Reads and writes a table with no slots and maps it to the empty JdoProxyUser holder. Packing a
 * non-null holder writes an empty table whose offset can fill a vector entry, while a null holder
 * gives 0 and writes nothing. Unpacking only allocates a new holder, since there are no fields to
 * copy.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoProxyUser.
 */
@SuppressWarnings("unused")
public final class JdoProxyUserProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoProxyUserProto getRootAsJdoProxyUserProto(ByteBuffer _bb) { return getRootAsJdoProxyUserProto(_bb, new JdoProxyUserProto()); }
  public static JdoProxyUserProto getRootAsJdoProxyUserProto(ByteBuffer _bb, JdoProxyUserProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoProxyUserProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }


  public static int createJdoProxyUserProto(FlatBufferBuilder builder) {
    // A slot count of 0 leaves the table with only its vtable reference, so every instance
    // serializes identically.
    builder.startTable(0);
    return JdoProxyUserProto.endJdoProxyUserProto(builder);
  }

  public static void startJdoProxyUserProto(FlatBufferBuilder builder) { builder.startTable(0); }
  public static int endJdoProxyUserProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoProxyUserProto get(int j) { return get(new JdoProxyUserProto(), j); }
    /**
     * Follows element j's stored offset to its table. Passing the same obj on each call avoids one
     * allocation per element.
     */
    public JdoProxyUserProto get(JdoProxyUserProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoProxyUser unpack() {
    JdoProxyUser _o = new JdoProxyUser();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoProxyUser _o) {
  }
  public static int pack(FlatBufferBuilder builder, JdoProxyUser _o) {
    if (_o == null) return 0;
    return createJdoProxyUserProto(
      builder);
  }
}
