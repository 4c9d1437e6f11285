/*
 * Reads and writes the FlatBuffers table for a list-parts request, and converts it to and from
 * JdoMpuListPartRequest. Slot 0 holds the path string, and slot 1 holds the extra options as bytes
 * of a nested FlatBuffer. Reading starts at getRootAs, which fixes the byte order and resolves the
 * root offset. After that, each accessor consults the vtable and returns null for a missing field.
 * Writing goes through pack, which creates the string and the nested bytes first, because
 * FlatBuffers forbids creating them while a table is open.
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
public final class JdoMpuListPartRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuListPartRequestProto getRootAsJdoMpuListPartRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuListPartRequestProto(_bb, new JdoMpuListPartRequestProto()); }
  /**
   * Passing an existing obj reuses it instead of allocating, which suits reading many buffers in a
   * loop; the order call changes the caller's buffer.
   */
  public static JdoMpuListPartRequestProto getRootAsJdoMpuListPartRequestProto(ByteBuffer _bb, JdoMpuListPartRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuListPartRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The element size of 1 treats the string as bytes; the result covers the UTF-8 bytes of the
   * path, or is null when the field is absent.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Vtable offset 6 is field id 1. The nested table is read in place from the same bb, so obj
   * stays valid only while that buffer is unchanged.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuListPartRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // The two slots match field ids 0 and 1; the add order below does not change which slot each
    // value lands in.
    builder.startTable(2);
    JdoMpuListPartRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuListPartRequestProto.addPath(builder, pathOffset);
    return JdoMpuListPartRequestProto.endJdoMpuListPartRequestProto(builder);
  }

  public static void startJdoMpuListPartRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 equals the default and is skipped, so a request built with a null path reads
   * back a null path.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoMpuListPartRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuListPartRequestProto get(int j) { return get(new JdoMpuListPartRequestProto(), j); }
    public JdoMpuListPartRequestProto get(JdoMpuListPartRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMpuListPartRequest unpack() {
    JdoMpuListPartRequest _o = new JdoMpuListPartRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuListPartRequest _o) {
    // A missing path stays null in the plain object rather than becoming an empty string.
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuListPartRequest _o) {
    if (_o == null) return 0;
    // Strings are created before createJdoMpuListPartRequestProto opens the table, because the
    // builder cannot create strings while a table is in progress.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // Finishing places the nested root offset at the front, which is what __indirect follows
      // when extraOptionsListAsJdoExtraOptionsList reads it back.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoMpuListPartRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
