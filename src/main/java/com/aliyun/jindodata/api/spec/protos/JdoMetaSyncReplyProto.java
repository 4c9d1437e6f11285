/*
 * Reads and writes a one-field table that holds the ret string, and converts it to and from
 * JdoMetaSyncReply. getRootAsJdoMetaSyncReplyProto locates the table in a buffer for ret() and
 * unpack. pack creates the string before createJdoMetaSyncReplyProto opens the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoMetaSyncReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMetaSyncReplyProto getRootAsJdoMetaSyncReplyProto(ByteBuffer _bb) { return getRootAsJdoMetaSyncReplyProto(_bb, new JdoMetaSyncReplyProto()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the int stored at the position to
   * that position to find the table; position 0 holding 20 gives 20.
   */
  public static JdoMetaSyncReplyProto getRootAsJdoMetaSyncReplyProto(ByteBuffer _bb, JdoMetaSyncReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMetaSyncReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0; a missing slot gives 0, which returns null.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoMetaSyncReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoMetaSyncReplyProto.addRet(builder, retOffset);
    return JdoMetaSyncReplyProto.endJdoMetaSyncReplyProto(builder);
  }

  public static void startJdoMetaSyncReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * A retOffset of 0 is the default and is not stored, so ret() later returns null.
   */
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoMetaSyncReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMetaSyncReplyProto get(int j) { return get(new JdoMetaSyncReplyProto(), j); }
    /**
     * Reuses obj for element j after following that element's stored offset.
     */
    public JdoMetaSyncReplyProto get(JdoMetaSyncReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMetaSyncReply unpack() {
    JdoMetaSyncReply _o = new JdoMetaSyncReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMetaSyncReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoMetaSyncReply _o) {
    if (_o == null) return 0;
    // A null ret becomes offset 0. The string has to be created here, before the table is started.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoMetaSyncReplyProto(
      builder,
      _ret);
  }
}
