/*
 * Reads and writes an xattr reply as a FlatBuffers table, with the value string in slot 0 and an
 * int return code in slot 1. pack copies a JdoGetXattrReply into a builder, and unpack copies the
 * in-buffer fields back out. mutateRetCode can change the code in place.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetXattrReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetXattrReplyProto getRootAsJdoGetXattrReplyProto(ByteBuffer _bb) { return getRootAsJdoGetXattrReplyProto(_bb, new JdoGetXattrReplyProto()); }
  /**
   * Sets little-endian order on the caller's buffer and locates the table by adding the root
   * offset stored at the position to that position.
   */
  public static JdoGetXattrReplyProto getRootAsJdoGetXattrReplyProto(ByteBuffer _bb, JdoGetXattrReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetXattrReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String xAttrValue() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrValueAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer xAttrValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * An omitted slot reads as the default 0, so a stored 0 and a missing field look the same.
   */
  public int retCode() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field is present in the buffer. A reply packed with retCode 0
   * had the field left out, so this call returns false and changes nothing.
   */
  public boolean mutateRetCode(int retCode) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, retCode); return true; } else { return false; } }

  public static int createJdoGetXattrReplyProto(FlatBufferBuilder builder,
      int xAttrValueOffset,
      int retCode) {
    builder.startTable(2);
    // A retCode equal to its default of 0 is not written, and an xAttrValue offset of 0 leaves the
    // value out so it reads back as null.
    JdoGetXattrReplyProto.addRetCode(builder, retCode);
    JdoGetXattrReplyProto.addXAttrValue(builder, xAttrValueOffset);
    return JdoGetXattrReplyProto.endJdoGetXattrReplyProto(builder);
  }

  public static void startJdoGetXattrReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addXAttrValue(FlatBufferBuilder builder, int xAttrValueOffset) { builder.addOffset(0, xAttrValueOffset, 0); }
  public static void addRetCode(FlatBufferBuilder builder, int retCode) { builder.addInt(1, retCode, 0); }
  public static int endJdoGetXattrReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetXattrReplyProto get(int j) { return get(new JdoGetXattrReplyProto(), j); }
    public JdoGetXattrReplyProto get(JdoGetXattrReplyProto obj, int j) {  return obj.__assign(JdoGetXattrReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetXattrReply unpack() {
    JdoGetXattrReply _o = new JdoGetXattrReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoGetXattrReply _o) {
    String _oXAttrValue = xAttrValue();
    _o.setXAttrValue(_oXAttrValue);
    int _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }

  public static int pack(FlatBufferBuilder builder, JdoGetXattrReply _o) {
    // A null reply returns 0 rather than a table offset.
    if (_o == null) return 0;

    int _xAttrValue = 0;
    // Only the value string needs creating beforehand; the int is written straight into the table.
    if (null != _o.getXAttrValue()) {
      _xAttrValue = builder.createString(_o.getXAttrValue());
    }
    return createJdoGetXattrReplyProto(
      builder,
      _xAttrValue,
      _o.getRetCode());
  }
}
