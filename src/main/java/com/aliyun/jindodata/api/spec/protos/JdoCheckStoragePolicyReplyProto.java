/*
 * Reads and writes the one-field FlatBuffers table for JdoCheckStoragePolicyReply, whose field 0
 * is the message string. pack writes the string first and then the table. unpack copies message()
 * into a new holder, so an omitted message comes back as null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoCheckStoragePolicyReply.
 */
@SuppressWarnings("unused")
public final class JdoCheckStoragePolicyReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCheckStoragePolicyReplyProto getRootAsJdoCheckStoragePolicyReplyProto(ByteBuffer _bb) { return getRootAsJdoCheckStoragePolicyReplyProto(_bb, new JdoCheckStoragePolicyReplyProto()); }
  /**
   * The four bytes at the buffer's position give the root table's offset from that position. The
   * byte order is switched to little-endian on the caller's buffer.
   */
  public static JdoCheckStoragePolicyReplyProto getRootAsJdoCheckStoragePolicyReplyProto(ByteBuffer _bb, JdoCheckStoragePolicyReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCheckStoragePolicyReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field 0; a result of 0 from __offset means the message was not written.
   */
  public String message() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view of the message's bytes without decoding them, with one byte per element.
   */
  public ByteBuffer messageAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer messageInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoCheckStoragePolicyReplyProto(FlatBufferBuilder builder,
      int messageOffset) {
    builder.startTable(1);
    JdoCheckStoragePolicyReplyProto.addMessage(builder, messageOffset);
    return JdoCheckStoragePolicyReplyProto.endJdoCheckStoragePolicyReplyProto(builder);
  }

  public static void startJdoCheckStoragePolicyReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(0, messageOffset, 0); }
  public static int endJdoCheckStoragePolicyReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCheckStoragePolicyReplyProto get(int j) { return get(new JdoCheckStoragePolicyReplyProto(), j); }
    /**
     * __element(j) locates the j-th 4-byte slot of the vector, and __indirect follows the relative
     * offset stored there to the table.
     */
    public JdoCheckStoragePolicyReplyProto get(JdoCheckStoragePolicyReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoCheckStoragePolicyReply unpack() {
    JdoCheckStoragePolicyReply _o = new JdoCheckStoragePolicyReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoCheckStoragePolicyReply _o) {
    String _oMessage = message();
    _o.setMessage(_oMessage);
  }
  public static int pack(FlatBufferBuilder builder, JdoCheckStoragePolicyReply _o) {
    if (_o == null) return 0;
    // A null message becomes offset 0, which addMessage leaves out of the table, so it round-trips
    // as null. The string has to exist before startTable runs.
    int _message = _o.getMessage() == null ? 0 : builder.createString(_o.getMessage());
    return createJdoCheckStoragePolicyReplyProto(
      builder,
      _message);
  }
}
