/*
 * Reads and writes a FlatBuffers table with one optional string field, ret, and converts it to and
 * from the plain JdoCheckPermissionReply. getRootAsJdoCheckPermissionReplyProto positions an
 * accessor on a received buffer, and unpack copies ret out. pack writes the string first and then
 * opens, fills and closes the one-slot table through createJdoCheckPermissionReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoCheckPermissionReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCheckPermissionReplyProto getRootAsJdoCheckPermissionReplyProto(ByteBuffer _bb) { return getRootAsJdoCheckPermissionReplyProto(_bb, new JdoCheckPermissionReplyProto()); }
  /**
   * Reads the root table's relative offset at the buffer's position and sets the caller's buffer
   * to little-endian.
   */
  public static JdoCheckPermissionReplyProto getRootAsJdoCheckPermissionReplyProto(ByteBuffer _bb, JdoCheckPermissionReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCheckPermissionReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0 at vtable offset 4; returns null when ret was not written.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoCheckPermissionReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    // Reserves a single slot, which holds ret.
    builder.startTable(1);
    JdoCheckPermissionReplyProto.addRet(builder, retOffset);
    return JdoCheckPermissionReplyProto.endJdoCheckPermissionReplyProto(builder);
  }

  public static void startJdoCheckPermissionReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 is the default and is skipped, so the table then has no ret.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoCheckPermissionReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCheckPermissionReplyProto get(int j) { return get(new JdoCheckPermissionReplyProto(), j); }
    public JdoCheckPermissionReplyProto get(JdoCheckPermissionReplyProto obj, int j) {  return obj.__assign(JdoCheckPermissionReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoCheckPermissionReply unpack() {
    JdoCheckPermissionReply _o = new JdoCheckPermissionReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoCheckPermissionReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoCheckPermissionReply _o) {
    if (_o == null) return 0;
    // The string must exist before the table is started. A null ret becomes offset 0, so the field
    // is omitted and later reads back as null.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoCheckPermissionReplyProto(
      builder,
      _ret);
  }
};
