/*
 * Maps a one-field FlatBuffers table holding a ret string to and from JdoRemovePathReply. The root
 * view is taken after switching the buffer to little-endian order, and ret() yields null when the
 * field is missing. Packing creates the string before starting the table, because FlatBuffers
 * cannot create objects while a table is open, and then adds its offset and ends the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRemovePathReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRemovePathReplyProto getRootAsJdoRemovePathReplyProto(ByteBuffer _bb) { return getRootAsJdoRemovePathReplyProto(_bb, new JdoRemovePathReplyProto()); }
  /**
   * Alters the passed buffer's byte order and adds the stored root offset to its current position.
   */
  public static JdoRemovePathReplyProto getRootAsJdoRemovePathReplyProto(ByteBuffer _bb, JdoRemovePathReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRemovePathReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Reads vtable offset 4, which is field 0; an absent entry gives null.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoRemovePathReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoRemovePathReplyProto.addRet(builder, retOffset);
    return JdoRemovePathReplyProto.endJdoRemovePathReplyProto(builder);
  }

  public static void startJdoRemovePathReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * The default is 0, so a zero offset is skipped and the field stays absent.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoRemovePathReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRemovePathReplyProto get(int j) { return get(new JdoRemovePathReplyProto(), j); }
    public JdoRemovePathReplyProto get(JdoRemovePathReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRemovePathReply unpack() {
    JdoRemovePathReply _o = new JdoRemovePathReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRemovePathReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoRemovePathReply _o) {
    // A null bean gives 0 and nothing is written.
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoRemovePathReplyProto(
      builder,
      _ret);
  }
}
