/*
 * Reads and writes the one-field FlatBuffers table for JdoConcatSrc, field 0 being the source
 * path. pack creates the path string and then the table, and unpack reads path() into a new
 * holder. The nested Vector class reads tables of this type out of a vector of 4-byte offsets.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoConcatSrc.
 */
@SuppressWarnings("unused")
public final class JdoConcatSrcProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoConcatSrcProto getRootAsJdoConcatSrcProto(ByteBuffer _bb) { return getRootAsJdoConcatSrcProto(_bb, new JdoConcatSrcProto()); }
  /**
   * Finds the root table by adding the four-byte offset at the buffer's position to that position,
   * after setting the buffer to little-endian.
   */
  public static JdoConcatSrcProto getRootAsJdoConcatSrcProto(ByteBuffer _bb, JdoConcatSrcProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoConcatSrcProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent path (vtable slot 4 empty) reads as null; a present path is decoded from its stored
   * bytes by __string.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoConcatSrcProto(FlatBufferBuilder builder,
      int pathOffset) {
    builder.startTable(1);
    JdoConcatSrcProto.addPath(builder, pathOffset);
    return JdoConcatSrcProto.endJdoConcatSrcProto(builder);
  }

  public static void startJdoConcatSrcProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static int endJdoConcatSrcProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoConcatSrcProto get(int j) { return get(new JdoConcatSrcProto(), j); }
    /**
     * For j = 2 and element size 4, __element points 8 bytes past the vector start, and __indirect
     * then adds the offset stored there to reach the table.
     */
    public JdoConcatSrcProto get(JdoConcatSrcProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoConcatSrc unpack() {
    JdoConcatSrc _o = new JdoConcatSrc();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoConcatSrc _o) {
    String _oPath = path();
    _o.setPath(_oPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoConcatSrc _o) {
    if (_o == null) return 0;
    // A null path is passed as offset 0 and addPath omits it, so unpacking gives null again.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoConcatSrcProto(
      builder,
      _path);
  }
}
