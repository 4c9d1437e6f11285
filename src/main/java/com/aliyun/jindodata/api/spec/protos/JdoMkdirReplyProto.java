/*
 * Reads and writes the mkdir reply as a FlatBuffers table whose single slot holds the output
 * string. Readers wrap a ByteBuffer with getRootAsJdoMkdirReplyProto and read ret from that buffer
 * when it is called. Writers either call pack with a plain JdoMkdirReply or call
 * startJdoMkdirReplyProto, addRet and endJdoMkdirReplyProto themselves, and unpack copies the
 * string back into a JdoMkdirReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
/**
* Reply of mkdir()
*/
public final class JdoMkdirReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMkdirReplyProto getRootAsJdoMkdirReplyProto(ByteBuffer _bb) { return getRootAsJdoMkdirReplyProto(_bb, new JdoMkdirReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian order, then reads the 32-bit root offset at the
   * current position and adds that position. For example, a buffer at position 0 whose first int
   * is 12 yields a table that starts at byte 12.
   */
  public static JdoMkdirReplyProto getRootAsJdoMkdirReplyProto(ByteBuffer _bb, JdoMkdirReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMkdirReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Output value
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  /**
   * The string offset must come from the same builder and must already be written, because nothing
   * else may be created while a table is open between startTable and endTable.
   */
  public static int createJdoMkdirReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoMkdirReplyProto.addRet(builder, retOffset);
    return JdoMkdirReplyProto.endJdoMkdirReplyProto(builder);
  }

  public static void startJdoMkdirReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoMkdirReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMkdirReplyProto get(int j) { return get(new JdoMkdirReplyProto(), j); }
    public JdoMkdirReplyProto get(JdoMkdirReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMkdirReply unpack() {
    JdoMkdirReply _o = new JdoMkdirReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMkdirReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoMkdirReply _o) {
    if (_o == null) return 0;
    // A null ret becomes offset 0, which addOffset treats as the default and leaves out, so ret()
    // later returns null rather than an empty string.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoMkdirReplyProto(
      builder,
      _ret);
  }
}
