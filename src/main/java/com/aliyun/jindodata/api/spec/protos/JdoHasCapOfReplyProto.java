/*
 * Reads and writes a one-field FlatBuffers table holding an optional reply string, and converts it
 * to and from the mutable JdoHasCapOfReply object. Reading starts at
 * getRootAsJdoHasCapOfReplyProto, which binds this accessor to a buffer position; ret then finds
 * the string through the table's vtable slot. Writing goes through pack. pack must create the
 * string before createJdoHasCapOfReplyProto opens the table, because the builder cannot create
 * objects while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoHasCapOfReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoHasCapOfReplyProto getRootAsJdoHasCapOfReplyProto(ByteBuffer _bb) { return getRootAsJdoHasCapOfReplyProto(_bb, new JdoHasCapOfReplyProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then reads the root offset stored at its
   * current position. For example, if position 8 holds 16, the table starts at 24.
   */
  public static JdoHasCapOfReplyProto getRootAsJdoHasCapOfReplyProto(ByteBuffer _bb, JdoHasCapOfReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoHasCapOfReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0. An absent field reads as null, not as an empty string.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoHasCapOfReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoHasCapOfReplyProto.addRet(builder, retOffset);
    return JdoHasCapOfReplyProto.endJdoHasCapOfReplyProto(builder);
  }

  public static void startJdoHasCapOfReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default, so the builder writes no field and readers get null.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoHasCapOfReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoHasCapOfReplyProto get(int j) { return get(new JdoHasCapOfReplyProto(), j); }
    public JdoHasCapOfReplyProto get(JdoHasCapOfReplyProto obj, int j) {  return obj.__assign(JdoHasCapOfReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoHasCapOfReply unpack() {
    JdoHasCapOfReply _o = new JdoHasCapOfReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoHasCapOfReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoHasCapOfReply _o) {
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoHasCapOfReplyProto(
      builder,
      _ret);
  }
}
