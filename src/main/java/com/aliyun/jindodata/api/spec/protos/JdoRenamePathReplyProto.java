/*
 * Encodes and decodes a one-field FlatBuffers table holding a nullable string, ret, and converts
 * it to and from JdoRenamePathReply. getRootAsJdoRenamePathReplyProto binds a view to a buffer and
 * ret() reads the field. pack writes the string first and then builds the table with
 * createJdoRenamePathReplyProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoRenamePathReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenamePathReplyProto getRootAsJdoRenamePathReplyProto(ByteBuffer _bb) { return getRootAsJdoRenamePathReplyProto(_bb, new JdoRenamePathReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer, then adds the root offset stored at its
   * position to that position to locate the table.
   */
  public static JdoRenamePathReplyProto getRootAsJdoRenamePathReplyProto(ByteBuffer _bb, JdoRenamePathReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenamePathReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns null when the field is absent; pack encodes a null ret as offset 0, which equals the
   * default and is left out.
   */
  public String ret() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer retInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoRenamePathReplyProto(FlatBufferBuilder builder,
      int retOffset) {
    // Holds one slot; the string offset must be created before this call, because nothing can be
    // created while the table is open.
    builder.startTable(1);
    JdoRenamePathReplyProto.addRet(builder, retOffset);
    return JdoRenamePathReplyProto.endJdoRenamePathReplyProto(builder);
  }

  public static void startJdoRenamePathReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRet(FlatBufferBuilder builder, int retOffset) { builder.addOffset(0, retOffset, 0); }
  /**
   * Must follow startJdoRenamePathReplyProto and addRet; the returned offset is what a caller
   * finishes or stores in a parent.
   */
  public static int endJdoRenamePathReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenamePathReplyProto get(int j) { return get(new JdoRenamePathReplyProto(), j); }
    /**
     * Resolves element j's relative offset into a table position, reusing obj instead of
     * allocating.
     */
    public JdoRenamePathReplyProto get(JdoRenamePathReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRenamePathReply unpack() {
    JdoRenamePathReply _o = new JdoRenamePathReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRenamePathReply _o) {
    String _oRet = ret();
    _o.setRet(_oRet);
  }
  /**
   * A null reply yields 0, and a null ret yields a table with no field, which ret() reads back as
   * null.
   */
  public static int pack(FlatBufferBuilder builder, JdoRenamePathReply _o) {
    if (_o == null) return 0;
    int _ret = _o.getRet() == null ? 0 : builder.createString(_o.getRet());
    return createJdoRenamePathReplyProto(
      builder,
      _ret);
  }
}
