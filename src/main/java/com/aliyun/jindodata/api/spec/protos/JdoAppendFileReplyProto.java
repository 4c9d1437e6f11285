/*
 * Reads and writes the single-field FlatBuffers table for JdoAppendFileReply, whose field 0 is a
 * long position. pack hands the holder's position to createJdoAppendFileReplyProto, and unpack
 * copies position() into a new holder. Reading a table where the field was omitted yields 0.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoAppendFileReply.
 */
@SuppressWarnings("unused")
public final class JdoAppendFileReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoAppendFileReplyProto getRootAsJdoAppendFileReplyProto(ByteBuffer _bb) { return getRootAsJdoAppendFileReplyProto(_bb, new JdoAppendFileReplyProto()); }
  public static JdoAppendFileReplyProto getRootAsJdoAppendFileReplyProto(ByteBuffer _bb, JdoAppendFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoAppendFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A missing field reads as 0L, the same default addPosition uses, so a written 0 and an omitted
   * field look the same.
   */
  public long position() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public static int createJdoAppendFileReplyProto(FlatBufferBuilder builder,
      long position) {
    // startTable(1) reserves one vtable slot, matching the one field.
    builder.startTable(1);
    JdoAppendFileReplyProto.addPosition(builder, position);
    return JdoAppendFileReplyProto.endJdoAppendFileReplyProto(builder);
  }

  public static void startJdoAppendFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * With default 0L, a position of 0 is not written unless the builder forces defaults; readers
   * still get 0 through the fallback in position().
   */
  public static void addPosition(FlatBufferBuilder builder, long position) { builder.addLong(0, position, 0L); }
  public static int endJdoAppendFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoAppendFileReplyProto get(int j) { return get(new JdoAppendFileReplyProto(), j); }
    public JdoAppendFileReplyProto get(JdoAppendFileReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoAppendFileReply unpack() {
    JdoAppendFileReply _o = new JdoAppendFileReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoAppendFileReply _o) {
    long _oPosition = position();
    _o.setPosition(_oPosition);
  }
  public static int pack(FlatBufferBuilder builder, JdoAppendFileReply _o) {
    // A null holder yields 0 and writes nothing to the builder.
    if (_o == null) return 0;
    return createJdoAppendFileReplyProto(
      builder,
      _o.getPosition());
  }
}
