/*
 * Reads and writes the FlatBuffers table for JdoTruncateFileReply, whose single string field ret
 * sits in slot 0. getRootAsJdoTruncateFileReplyProto sets the buffer to little-endian and finds
 * the table from the root offset. ret() then decodes the string, or returns null when the field is
 * absent, and the ByteBuffer variants expose the same bytes without decoding them. pack writes the
 * string before the table is opened, and unpack copies ret into a new holder.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoTruncateFileReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoTruncateFileReplyProto getRootAsJdoTruncateFileReplyProto(ByteBuffer _bb) { return getRootAsJdoTruncateFileReplyProto(_bb, new JdoTruncateFileReplyProto()); }
  public static JdoTruncateFileReplyProto getRootAsJdoTruncateFileReplyProto(ByteBuffer _bb, JdoTruncateFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoTruncateFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Exposes the stored UTF-8 bytes without decoding them into a String.
   */
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoTruncateFileReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoTruncateFileReplyProto.addRet(builder, retOffset);
    return JdoTruncateFileReplyProto.endJdoTruncateFileReplyProto(builder);
  }

  public static void startJdoTruncateFileReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoTruncateFileReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoTruncateFileReplyProto get(int j) { return get(new JdoTruncateFileReplyProto(), j); }
    /**
     * Resolves element j of a vector of offsets to this table type by following the relative
     * offset stored in slot j.
     */
    public JdoTruncateFileReplyProto get(JdoTruncateFileReplyProto obj, int j) {  return obj.__assign(JdoTruncateFileReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoTruncateFileReply unpack() {
    JdoTruncateFileReply _o = new JdoTruncateFileReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoTruncateFileReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoTruncateFileReply _o) {
    if (_o == null) return 0;
    // A null ret stays null across a round trip: offset 0 makes addRet skip the field, and ret()
    // reads the missing field as null.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoTruncateFileReplyProto(
      builder,
      _ret);
  }
}
