/*
 * Moves JdoDumpFileRequest in and out of a FlatBuffers table with two fields: a path string and an
 * extra-options list. The list is kept as a byte vector that holds a complete, finished
 * JdoExtraOptionsListProto buffer. Writing builds that inner buffer in a separate builder and
 * copies it in as a vector. Reading locates the inner root inside the vector without copying, and
 * unpackTo rebuilds the plain objects, with null for any absent field.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDumpFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDumpFileRequestProto getRootAsJdoDumpFileRequestProto(ByteBuffer _bb) { return getRootAsJdoDumpFileRequestProto(_bb, new JdoDumpFileRequestProto()); }
  public static JdoDumpFileRequestProto getRootAsJdoDumpFileRequestProto(ByteBuffer _bb, JdoDumpFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDumpFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * This is the nested-buffer bytes read back as a String. To get the structured list, use
   * extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The vector payload begins with the inner buffer's root offset. __indirect adds that offset to
   * the payload start to reach the inner table, which then shares this object's ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoDumpFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_optionsListOffset) {
    builder.startTable(2);
    // Calling the adders in reverse slot order is harmless, because each field's position is fixed
    // by its index in addPath and addExtraOptionsList.
    JdoDumpFileRequestProto.addExtraOptionsList(builder, extra_optionsListOffset);
    JdoDumpFileRequestProto.addPath(builder, pathOffset);
    return JdoDumpFileRequestProto.endJdoDumpFileRequestProto(builder);
  }

  public static void startJdoDumpFileRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoDumpFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDumpFileRequestProto get(int j) { return get(new JdoDumpFileRequestProto(), j); }
    public JdoDumpFileRequestProto get(JdoDumpFileRequestProto obj, int j) {  return obj.__assign(JdoDumpFileRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoDumpFileRequest unpack() {
    JdoDumpFileRequest _o = new JdoDumpFileRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDumpFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // The nested unpack only runs when the slot exists. Otherwise the request gets a null list,
    // not an empty one.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoDumpFileRequest _o) {
    if (_o == null) return 0;
    // The path string is written before the table opens, as the builder requires. A null path
    // gives offset 0 and no field.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The outer builder has its own root, so the inner list needs its own builder. finish puts
      // the inner root offset at the front, which lets extraOptionsListAsJdoExtraOptionsList find
      // it later.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished inner buffer is copied into the outer builder as a byte vector. The resulting
      // offset becomes the value stored in slot 1.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoDumpFileRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
