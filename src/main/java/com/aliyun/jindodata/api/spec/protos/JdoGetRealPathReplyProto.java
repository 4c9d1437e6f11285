/*
 * Reads and writes the reply to a real-path lookup as a FlatBuffers table with a single string
 * slot, and converts it to and from the plain JdoGetRealPathReply holder. pack creates the string
 * first and then builds the table through createJdoGetRealPathReplyProto.
 * getRootAsJdoGetRealPathReplyProto positions a reader on a finished buffer, and realPath or
 * unpack read it back. A null holder or a null path is written as offset 0, which leaves the slot
 * absent, so realPath returns null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetRealPathReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetRealPathReplyProto getRootAsJdoGetRealPathReplyProto(ByteBuffer _bb) { return getRootAsJdoGetRealPathReplyProto(_bb, new JdoGetRealPathReplyProto()); }
  /**
   * The first little-endian int at the buffer position is the offset to the root table; with
   * position 0 and a stored 12, the table is read at byte 12.
   */
  public static JdoGetRealPathReplyProto getRootAsJdoGetRealPathReplyProto(ByteBuffer _bb, JdoGetRealPathReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetRealPathReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0; __offset returns 0 when the slot was not written, which maps to
   * null.
   */
  public String realPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer realPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer realPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoGetRealPathReplyProto(FlatBufferBuilder builder,
      int realPathOffset) {
    builder.startTable(1);
    JdoGetRealPathReplyProto.addRealPath(builder, realPathOffset);
    return JdoGetRealPathReplyProto.endJdoGetRealPathReplyProto(builder);
  }

  public static void startJdoGetRealPathReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRealPath(FlatBufferBuilder builder, int realPathOffset) { builder.addOffset(0, realPathOffset, 0); }
  public static int endJdoGetRealPathReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetRealPathReplyProto get(int j) { return get(new JdoGetRealPathReplyProto(), j); }
    /**
     * __element(j) locates the j-th entry of the vector and __indirect follows the offset stored
     * there to the table, reusing obj instead of allocating.
     */
    public JdoGetRealPathReplyProto get(JdoGetRealPathReplyProto obj, int j) {  return obj.__assign(JdoGetRealPathReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetRealPathReply unpack() {
    JdoGetRealPathReply _o = new JdoGetRealPathReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetRealPathReply _o) {
    String _oRealPath = realPath();
    _o.setRealPath(_oRealPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetRealPathReply _o) {
    if (_o == null) return 0;
    // The string must exist in the builder before startTable runs inside
    // createJdoGetRealPathReplyProto, since FlatBuffers rejects creating objects while a table is
    // open.
    int _realPath = _o.getRealPath() == null ? 0 : builder.createString(_o.getRealPath());
    return createJdoGetRealPathReplyProto(
      builder,
      _realPath);
  }
}
