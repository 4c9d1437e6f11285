/*
 * Reads and writes an echo reply as a FlatBuffers table with one string field, output, and
 * converts it to and from JdoEchoReply. Reading starts at getRootAsJdoEchoReplyProto, which points
 * an accessor at the root table; output() and unpack() then copy the field out. Writing goes the
 * other way: pack creates the string first, then createJdoEchoReplyProto builds the table around
 * it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoEchoReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoEchoReplyProto getRootAsJdoEchoReplyProto(ByteBuffer _bb) { return getRootAsJdoEchoReplyProto(_bb, new JdoEchoReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then adds the root offset stored at its
   * current position to that position to find the table. For example, position 0 holding 12 gives
   * a table at 12.
   */
  public static JdoEchoReplyProto getRootAsJdoEchoReplyProto(ByteBuffer _bb, JdoEchoReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoEchoReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0. A zero from __offset means the field was never written, so null is
   * returned.
   */
  public String output() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer outputAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer outputInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoEchoReplyProto(FlatBufferBuilder builder,
      int outputOffset) {
    builder.startTable(1);
    JdoEchoReplyProto.addOutput(builder, outputOffset);
    return JdoEchoReplyProto.endJdoEchoReplyProto(builder);
  }

  public static void startJdoEchoReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset equal to the default 0 is normally left out, so a null output packs as an absent
   * field.
   */
  public static void addOutput(FlatBufferBuilder builder, int outputOffset) { builder.addOffset(0, outputOffset, 0); }
  public static int endJdoEchoReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoEchoReplyProto get(int j) { return get(new JdoEchoReplyProto(), j); }
    public JdoEchoReplyProto get(JdoEchoReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoEchoReply unpack() {
    JdoEchoReply _o = new JdoEchoReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoEchoReply _o) {
    String _oOutput = output();
    _o.setOutput(_oOutput);
  }
  public static int pack(FlatBufferBuilder builder, JdoEchoReply _o) {
    if (_o == null) return 0;
    // The string must be created before createJdoEchoReplyProto opens the table, because the
    // builder cannot create objects inside a table under construction.
    int _output = _o.getOutput() == null ? 0 : builder.createString(_o.getOutput());
    return createJdoEchoReplyProto(
      builder,
      _output);
  }
}
