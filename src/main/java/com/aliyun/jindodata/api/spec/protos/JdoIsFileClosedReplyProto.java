/*
 * Reads and writes a FlatBuffers table that holds one optional string field, ret, and converts
 * between it and a plain JdoIsFileClosedReply. Reading starts at
 * getRootAsJdoIsFileClosedReplyProto, which binds the accessor to the root table; ret and its
 * byte-buffer views then find slot 0 through the table's vtable. Writing runs the other way: pack
 * creates the string first, and only then does createJdoIsFileClosedReplyProto open, fill and
 * close the table, because the builder rejects new objects while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoIsFileClosedReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoIsFileClosedReplyProto getRootAsJdoIsFileClosedReplyProto(ByteBuffer _bb) { return getRootAsJdoIsFileClosedReplyProto(_bb, new JdoIsFileClosedReplyProto()); }
  /**
   * Sets the buffer to little-endian, as the format requires, and adds the int stored at the
   * current position to that position to find the root table; the buffer's position itself is not
   * moved.
   */
  public static JdoIsFileClosedReplyProto getRootAsJdoIsFileClosedReplyProto(ByteBuffer _bb, JdoIsFileClosedReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoIsFileClosedReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0; __offset yields 0 when the field was never written, which
   * becomes null here.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoIsFileClosedReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoIsFileClosedReplyProto.addRet(builder, retOffset);
    return JdoIsFileClosedReplyProto.endJdoIsFileClosedReplyProto(builder);
  }

  public static void startJdoIsFileClosedReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Because the default is 0, a retOffset of 0 leaves the field out of the table, so ret() reads
   * back null.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoIsFileClosedReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoIsFileClosedReplyProto get(int j) { return get(new JdoIsFileClosedReplyProto(), j); }
    public JdoIsFileClosedReplyProto get(JdoIsFileClosedReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoIsFileClosedReply unpack() {
    JdoIsFileClosedReply _o = new JdoIsFileClosedReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoIsFileClosedReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoIsFileClosedReply _o) {
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoIsFileClosedReplyProto(
      builder,
      _ret);
  }
}
