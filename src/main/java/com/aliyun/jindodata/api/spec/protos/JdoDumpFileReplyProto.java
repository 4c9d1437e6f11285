/*
 * Wraps a FlatBuffers table with one optional string field and converts it to and from
 * JdoDumpFileReply. Reading goes through getRootAsJdoDumpFileReplyProto or Vector.get and then
 * dumpResult. Writing creates the string, opens a one-field table, adds the offset and ends the
 * table, and pack does this in that order.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDumpFileReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDumpFileReplyProto getRootAsJdoDumpFileReplyProto(ByteBuffer _bb) { return getRootAsJdoDumpFileReplyProto(_bb, new JdoDumpFileReplyProto()); }
  /**
   * The little-endian order is set on the caller's buffer first. The int at its position is then
   * read as the root table offset, relative to that position.
   */
  public static JdoDumpFileReplyProto getRootAsJdoDumpFileReplyProto(ByteBuffer _bb, JdoDumpFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDumpFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0. A zero offset means no string was written, for example because pack got a
   * null result, so this returns null.
   */
  public String dumpResult() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the string's bytes as a buffer view with element size 1, without decoding them to a
   * String.
   */
  public ByteBuffer dumpResultAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer dumpResultInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoDumpFileReplyProto(FlatBufferBuilder builder,
      int dumpResultOffset) {
    builder.startTable(1);
    JdoDumpFileReplyProto.addDumpResult(builder, dumpResultOffset);
    return JdoDumpFileReplyProto.endJdoDumpFileReplyProto(builder);
  }

  public static void startJdoDumpFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addDumpResult(FlatBufferBuilder builder, int dumpResultOffset) { builder.addOffset(0, dumpResultOffset, 0); }
  public static int endJdoDumpFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDumpFileReplyProto get(int j) { return get(new JdoDumpFileReplyProto(), j); }
    public JdoDumpFileReplyProto get(JdoDumpFileReplyProto obj, int j) {  return obj.__assign(JdoDumpFileReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoDumpFileReply unpack() {
    JdoDumpFileReply _o = new JdoDumpFileReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDumpFileReply _o) {
    String _oDumpResult = dumpResult();
    _o.setDumpResult(_oDumpResult);
  }
  public static int pack(FlatBufferBuilder builder, JdoDumpFileReply _o) {
    if (_o == null) return 0;
    // The string has to be created before createJdoDumpFileReplyProto opens the table. A null
    // result maps to offset 0, which addOffset drops because it equals the default.
    int _dumpResult = _o.getDumpResult() == null ? 0 : builder.createString(_o.getDumpResult());
    return createJdoDumpFileReplyProto(
      builder,
      _dumpResult);
  }
}
