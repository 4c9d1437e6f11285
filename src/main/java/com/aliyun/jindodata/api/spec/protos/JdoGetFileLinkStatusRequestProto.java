/*
 * Encodes and decodes the link status request table, which has a path string in field 0 and extra
 * options in field 1. The extra options are held as a separately finished JdoExtraOptionsListProto
 * buffer stored as a byte vector. To read, getRootAs locates the table, and then the accessors or
 * unpack pull out the fields, with an absent field giving null. To write, pack first builds the
 * string and the nested options bytes and only then opens the two-slot table through
 * createJdoGetFileLinkStatusRequestProto, because in this builder strings and vectors cannot be
 * started while a table is open.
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
public final class JdoGetFileLinkStatusRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileLinkStatusRequestProto getRootAsJdoGetFileLinkStatusRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileLinkStatusRequestProto(_bb, new JdoGetFileLinkStatusRequestProto()); }
  /**
   * Changes the byte order of the buffer that is passed in, then resolves the root table from the
   * offset stored at the current position.
   */
  public static JdoGetFileLinkStatusRequestProto getRootAsJdoGetFileLinkStatusRequestProto(ByteBuffer _bb, JdoGetFileLinkStatusRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileLinkStatusRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The path is read from vtable slot 4, which is field index 0. If the slot is missing the result
   * is null, not an empty string.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * The vtable offset is 4 plus 2 times the field index, so index 1 gives 6. Read as text, these
   * are the raw bytes of the nested options buffer, not readable options.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Jumps from the start of the vector's data through the nested root offset and reuses the outer
   * buffer without copying it.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileLinkStatusRequestProto(FlatBufferBuilder builder,
      int path,
      int extra_options_list) {
    builder.startTable(2);
    // Readers find fields by slot index, so adding the options before the path changes only where
    // the bytes are placed, not how they decode.
    JdoGetFileLinkStatusRequestProto.addExtraOptionsList(builder, extra_options_list);
    JdoGetFileLinkStatusRequestProto.addPath(builder, path);
    return JdoGetFileLinkStatusRequestProto.endJdoGetFileLinkStatusRequestProto(builder);
  }

  public static void startJdoGetFileLinkStatusRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetFileLinkStatusRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileLinkStatusRequestProto get(int j) { return get(new JdoGetFileLinkStatusRequestProto(), j); }
    public JdoGetFileLinkStatusRequestProto get(JdoGetFileLinkStatusRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetFileLinkStatusRequest unpack() {
    JdoGetFileLinkStatusRequest _o = new JdoGetFileLinkStatusRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileLinkStatusRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // Missing options become null rather than an empty JdoExtraOptionsList.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileLinkStatusRequest _o) {
    // A null request returns offset 0, which a parent field with default 0 drops.
    if (_o == null) return 0;
    // A null path stays 0, so addPath omits it and path() later returns null. An empty path is
    // still written as a string.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed into a fresh builder and finished so that the nested root offset
      // comes first in the bytes that createString copies into the outer builder.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder,
              _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetFileLinkStatusRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
