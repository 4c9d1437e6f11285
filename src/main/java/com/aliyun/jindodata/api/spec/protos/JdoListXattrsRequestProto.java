/*
 * Reads and writes a FlatBuffers table for a list-xattrs request, with path in slot 0 and
 * extraOptionsList in slot 1, and converts it to and from JdoListXattrsRequest. Both fields are
 * byte vectors. The second holds a whole separate FlatBuffer that pack builds and finishes in its
 * own builder, and extraOptionsListAsJdoExtraOptionsList reads it back by locating that buffer's
 * root inside the vector. Strings and nested bytes must be created before
 * createJdoListXattrsRequestProto starts the table, because the builder rejects new objects while
 * a table is open.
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
public final class JdoListXattrsRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoListXattrsRequestProto getRootAsJdoListXattrsRequestProto(ByteBuffer _bb) { return getRootAsJdoListXattrsRequestProto(_bb, new JdoListXattrsRequestProto()); }
  /**
   * Forces little-endian order, then treats the int at the buffer's current position as an offset
   * relative to that position, which points to the root table.
   */
  public static JdoListXattrsRequestProto getRootAsJdoListXattrsRequestProto(ByteBuffer _bb, JdoListXattrsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoListXattrsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the first byte of the stored vector, where the nested buffer begins;
   * __indirect adds that buffer's root offset. The result shares the outer ByteBuffer, and is null
   * if slot 1 was never written.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoListXattrsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    builder.startTable(2);
    // Each field lands in its own vtable slot regardless of call order; passing 0 for either
    // offset matches the default and omits that field.
    JdoListXattrsRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoListXattrsRequestProto.addPath(builder, pathOffset);
    return JdoListXattrsRequestProto.endJdoListXattrsRequestProto(builder);
  }

  public static void startJdoListXattrsRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoListXattrsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these tables: __element(j) locates the j-th entry and __indirect follows the
   * offset stored there; the two-argument get reuses obj instead of allocating.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoListXattrsRequestProto get(int j) { return get(new JdoListXattrsRequestProto(), j); }
    public JdoListXattrsRequestProto get(JdoListXattrsRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoListXattrsRequest unpack() {
    JdoListXattrsRequest _o = new JdoListXattrsRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoListXattrsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoListXattrsRequest _o) {
    // A null request packs to offset 0, which an enclosing table treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing into a fresh builder and finishing it produces a standalone buffer with a root
      // offset, the layout the reader expects at the vector's start.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoListXattrsRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
