/*
 * Reads and writes a sys-type reply as a FlatBuffers table whose single field, slot 0, holds a
 * JdoSysTypeInfo. That value is serialized into its own finished buffer and embedded as a byte
 * string. realSysTypeAsJdoSysTypeInfo follows the root offset inside those bytes to read the
 * nested table in place. pack and unpack convert to and from the plain JdoGetSysTypeReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetSysTypeReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetSysTypeReplyProto getRootAsJdoGetSysTypeReplyProto(ByteBuffer _bb) { return getRootAsJdoGetSysTypeReplyProto(_bb, new JdoGetSysTypeReplyProto()); }
  /**
   * Offsets are little-endian. The root offset at the buffer's position, plus that position, gives
   * the table start, and the buffer's byte order is changed as a side effect.
   */
  public static JdoGetSysTypeReplyProto getRootAsJdoGetSysTypeReplyProto(ByteBuffer _bb, JdoGetSysTypeReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetSysTypeReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the nested buffer's bytes decoded as a string; realSysTypeAsJdoSysTypeInfo is the
   * typed view of the same field.
   */
  public String realSysType() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer realSysTypeAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer realSysTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoSysTypeInfoProto realSysTypeAsJdoSysTypeInfo() { return realSysTypeAsJdoSysTypeInfo(new JdoSysTypeInfoProto()); }
  /**
   * Returns null when slot 0 is absent. Passing obj lets a caller reuse one accessor instead of
   * allocating one per read.
   */
  public JdoSysTypeInfoProto realSysTypeAsJdoSysTypeInfo(JdoSysTypeInfoProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetSysTypeReplyProto(FlatBufferBuilder builder,
      int realSysTypeOffset) {
    // An offset of 0 matches the field's default and is left out, so a reply built without a type
    // reads back as null.
    builder.startTable(1);
    JdoGetSysTypeReplyProto.addRealSysType(builder, realSysTypeOffset);
    return JdoGetSysTypeReplyProto.endJdoGetSysTypeReplyProto(builder);
  }

  public static void startJdoGetSysTypeReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addRealSysType(FlatBufferBuilder builder, int realSysTypeOffset) { builder.addOffset(0, realSysTypeOffset, 0); }
  public static int endJdoGetSysTypeReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetSysTypeReplyProto get(int j) { return get(new JdoGetSysTypeReplyProto(), j); }
    public JdoGetSysTypeReplyProto get(JdoGetSysTypeReplyProto obj, int j) {  return obj.__assign(JdoGetSysTypeReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetSysTypeReply unpack() {
    JdoGetSysTypeReply _o = new JdoGetSysTypeReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoGetSysTypeReply _o) {
    JdoSysTypeInfoProto _oRealSysType = realSysTypeAsJdoSysTypeInfo();
    _o.setRealSysType(_oRealSysType != null ? _oRealSysType.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoGetSysTypeReply _o) {
    if (_o == null) return 0;

    int _realSysType = 0;
    FlatBufferBuilder realSysTypeBuilder;
    ByteBuffer realSysTypeBuffer;
    // The value is packed in a separate builder and finished so the embedded bytes begin with a
    // root offset. Without finish there would be nothing for the reader's __indirect to follow.
    if (null != _o.getRealSysType()) {
      realSysTypeBuilder = FlatBufferBuilderFactory.getBuilder();
      int realSysTypeBuilderOffset = JdoSysTypeInfoProto.pack(realSysTypeBuilder, _o.getRealSysType());
      realSysTypeBuilder.finish(realSysTypeBuilderOffset);
      realSysTypeBuffer = realSysTypeBuilder.dataBuffer();
      _realSysType = builder.createString(realSysTypeBuffer);
    }
    return createJdoGetSysTypeReplyProto(
      builder,
      _realSysType);
  }
}
