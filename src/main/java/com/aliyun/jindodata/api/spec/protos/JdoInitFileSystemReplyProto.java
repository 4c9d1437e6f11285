/*
 * Reads and writes the one-field FlatBuffers table for an init-file-system reply, mapping its
 * optional ret string to and from JdoInitFileSystemReply. getRootAsJdoInitFileSystemReplyProto or
 * __assign binds the accessor to a table, and ret reads through vtable slot 0. pack creates the
 * string before opening the table with createJdoInitFileSystemReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoInitFileSystemReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoInitFileSystemReplyProto getRootAsJdoInitFileSystemReplyProto(ByteBuffer _bb) { return getRootAsJdoInitFileSystemReplyProto(_bb, new JdoInitFileSystemReplyProto()); }
  public static JdoInitFileSystemReplyProto getRootAsJdoInitFileSystemReplyProto(ByteBuffer _bb, JdoInitFileSystemReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * __init and __assign only move this object to another table position, so one instance can be
   * reused across many tables without allocating.
   */
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoInitFileSystemReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view over the raw UTF-8 bytes with element size 1, or null when the field is absent.
   */
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoInitFileSystemReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    builder.startTable(1);
    JdoInitFileSystemReplyProto.addRet(builder, retOffset);
    return JdoInitFileSystemReplyProto.endJdoInitFileSystemReplyProto(builder);
  }

  public static void startJdoInitFileSystemReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  public static int endJdoInitFileSystemReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoInitFileSystemReplyProto get(int j) { return get(new JdoInitFileSystemReplyProto(), j); }
    /**
     * Elements are stored as offsets relative to their own slot; __indirect turns the slot at
     * __element(j) into the table's absolute position.
     */
    public JdoInitFileSystemReplyProto get(JdoInitFileSystemReplyProto obj, int j) {  return obj.__assign(JdoInitFileSystemReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoInitFileSystemReply unpack() {
    JdoInitFileSystemReply _o = new JdoInitFileSystemReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoInitFileSystemReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  public static int pack(FlatBufferBuilder builder, JdoInitFileSystemReply _o) {
    if (_o == null) return 0;
    // A null ret becomes offset 0, which addRet omits, so unpack gives back null. An empty string
    // is still written and comes back as an empty string.
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoInitFileSystemReplyProto(
      builder,
      _ret);
  }
}
