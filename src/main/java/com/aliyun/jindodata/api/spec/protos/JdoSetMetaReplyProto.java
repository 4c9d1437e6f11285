/*
 * Reads and writes a FlatBuffers table holding one string field, ret, and converts it to and from
 * a JdoSetMetaReply. Readers start from getRootAsJdoSetMetaReplyProto or Vector.get. Writers
 * create the string first, then open, add to and close the table on the same builder.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoSetMetaReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetMetaReplyProto getRootAsJdoSetMetaReplyProto(ByteBuffer _bb) { return getRootAsJdoSetMetaReplyProto(_bb, new JdoSetMetaReplyProto()); }
  /**
   * Switches the passed buffer to little-endian in place, then adds the 32-bit root offset stored
   * at its position to that position.
   */
  public static JdoSetMetaReplyProto getRootAsJdoSetMetaReplyProto(ByteBuffer _bb, JdoSetMetaReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetMetaReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field 0 is vtable slot 4; a field that was never written reads as null.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  /**
   * retOffset must be a string already created on this builder, or 0 to leave the field out.
   */
  public static int createJdoSetMetaReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoSetMetaReplyProto.addRet(builder, retOffset);
    return JdoSetMetaReplyProto.endJdoSetMetaReplyProto(builder);
  }

  public static void startJdoSetMetaReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoSetMetaReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetMetaReplyProto get(int j) { return get(new JdoSetMetaReplyProto(), j); }
    public JdoSetMetaReplyProto get(JdoSetMetaReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoSetMetaReply unpack() {
    JdoSetMetaReply _o = new JdoSetMetaReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoSetMetaReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  /**
   * Returns 0 for a null reply. A null ret is encoded as offset 0, which the builder omits, so
   * unpacking gives null again.
   */
  public static int pack(FlatBufferBuilder builder, JdoSetMetaReply _o) {
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoSetMetaReplyProto(
      builder,
      _ret);
  }
}
