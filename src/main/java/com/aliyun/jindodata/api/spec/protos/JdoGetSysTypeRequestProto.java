/*
 * Serializes a sys-type request as a two-slot FlatBuffers table, with the path in slot 0 and extra
 * options in slot 1, and reads it back without copying. The options list travels as a complete
 * nested buffer stored in a byte string. Reading it means locating that string and following the
 * root offset at its start. pack and unpack bridge this view to JdoGetSysTypeRequest, mapping null
 * fields to omitted slots and back.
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
public final class JdoGetSysTypeRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetSysTypeRequestProto getRootAsJdoGetSysTypeRequestProto(ByteBuffer _bb) { return getRootAsJdoGetSysTypeRequestProto(_bb, new JdoGetSysTypeRequestProto()); }
  /**
   * Byte order is forced to little-endian before the root offset is read. For example, a root
   * offset of 12 read at position 4 places the table at 16.
   */
  public static JdoGetSysTypeRequestProto getRootAsJdoGetSysTypeRequestProto(ByteBuffer _bb, JdoGetSysTypeRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Repoints this accessor at another table so one instance can be reused, as the Vector and
   * nested accessors do.
   */
  public JdoGetSysTypeRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the raw bytes of the nested options buffer as a string; the typed view is
   * extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetSysTypeRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // The table holds two fields, and they are added by slot index. Adding slot 1 before slot 0
    // therefore does not change which vtable entry a reader uses for each field.
    builder.startTable(2);
    JdoGetSysTypeRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetSysTypeRequestProto.addPath(builder, pathOffset);
    return JdoGetSysTypeRequestProto.endJdoGetSysTypeRequestProto(builder);
  }

  public static void startJdoGetSysTypeRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetSysTypeRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetSysTypeRequestProto get(int j) { return get(new JdoGetSysTypeRequestProto(), j); }
    /**
     * j indexes the offsets inside a vector of tables, and each offset is relative to its own
     * position.
     */
    public JdoGetSysTypeRequestProto get(JdoGetSysTypeRequestProto obj, int j) {  return obj.__assign(JdoGetSysTypeRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetSysTypeRequest unpack() {
    JdoGetSysTypeRequest _o = new JdoGetSysTypeRequest();
    unpackTo(_o);
    return _o;
  }

  /**
   * Missing slots come back as null on the plain object. The nested options are converted by the
   * nested accessor's own unpack.
   */
  public void unpackTo(JdoGetSysTypeRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoGetSysTypeRequest _o) {
    // A null request yields offset 0, which is the default that every add method here skips.
    if (_o == null) return 0;

    int _path = 0;
    if (null != _o.getPath()) {
      _path = builder.createString(_o.getPath());
    }
    int _extraOptionsList = 0;
    FlatBufferBuilder extraOptionsListBuilder;
    ByteBuffer extraOptionsListBuffer;
    // The options are packed into a separate builder and finished, and only the finished bytes are
    // copied into this builder as a string.
    if (null != _o.getExtraOptionsList()) {
      extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The path string and the nested bytes must already exist, because the builder rejects object
    // creation while a table is being built.
    return createJdoGetSysTypeRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
