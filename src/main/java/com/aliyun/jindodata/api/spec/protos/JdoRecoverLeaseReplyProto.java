/*
 * Reads and writes a FlatBuffers table with one string field, ret, and converts it to and from
 * JdoRecoverLeaseReply. To read, a root view is taken from a buffer set to little-endian, and
 * ret() returns null if the field was not written. To write, pack creates the string first;
 * createJdoRecoverLeaseReplyProto then opens a one-field table, adds the offset and ends it,
 * returning the table offset for the caller to finish or embed.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRecoverLeaseReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRecoverLeaseReplyProto getRootAsJdoRecoverLeaseReplyProto(ByteBuffer _bb) { return getRootAsJdoRecoverLeaseReplyProto(_bb, new JdoRecoverLeaseReplyProto()); }
  /**
   * Changes the byte order of the buffer passed in; the root table sits at the position plus the
   * int stored there.
   */
  public static JdoRecoverLeaseReplyProto getRootAsJdoRecoverLeaseReplyProto(ByteBuffer _bb, JdoRecoverLeaseReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRecoverLeaseReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Offset 4 in the vtable is field id 0, the one addRet writes.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoRecoverLeaseReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoRecoverLeaseReplyProto.addRet(builder, retOffset);
    return JdoRecoverLeaseReplyProto.endJdoRecoverLeaseReplyProto(builder);
  }

  public static void startJdoRecoverLeaseReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * A retOffset of 0 equals the default and is not stored, so a null ret packs to an absent field
   * that ret() reads back as null.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoRecoverLeaseReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRecoverLeaseReplyProto get(int j) { return get(new JdoRecoverLeaseReplyProto(), j); }
    public JdoRecoverLeaseReplyProto get(JdoRecoverLeaseReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRecoverLeaseReply unpack() {
    JdoRecoverLeaseReply _o = new JdoRecoverLeaseReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRecoverLeaseReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoRecoverLeaseReply _o) {
    // A null bean packs to offset 0 and builds no table.
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoRecoverLeaseReplyProto(
      builder,
      _ret);
  }
}
