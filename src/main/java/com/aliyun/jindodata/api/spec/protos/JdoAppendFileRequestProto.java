/*
 * Reads and writes an append-file request, made of a path string and an optional nested
 * extra-options list, in the FlatBuffers binary format. Reading starts at
 * getRootAsJdoAppendFileRequestProto, which places a table view over a little-endian buffer. Each
 * accessor then finds its field through the table's vtable and returns null when the field is
 * absent. Writing runs the other way: pack creates every child object in the builder first, then
 * createJdoAppendFileRequestProto opens the two-slot table, adds the offsets and closes it.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoAppendFileRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoAppendFileRequestProto getRootAsJdoAppendFileRequestProto(ByteBuffer _bb) { return getRootAsJdoAppendFileRequestProto(_bb, new JdoAppendFileRequestProto()); }
  /**
   * The four bytes at the buffer's position hold the root table's offset relative to that
   * position, so a stored 12 at position 0 puts the table at byte 12. Passing obj reuses an
   * existing view instead of allocating a new one.
   */
  public static JdoAppendFileRequestProto getRootAsJdoAppendFileRequestProto(ByteBuffer _bb, JdoAppendFileRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoAppendFileRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 and offset 6 is slot 1 (4 plus 2 per slot), matching the slot
   * numbers in addPath and addExtraOptionsList. __offset returns 0 when the slot is absent.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field holds a complete, separately finished buffer stored as a byte vector. __vector gives
   * the start of its bytes and __indirect follows the root offset found there, so the nested table
   * is read in place from the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoAppendFileRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // startTable must be given the field count, 2. Every offset passed in must already exist,
    // because no other object can be built while the table is open.
    builder.startTable(2);
    JdoAppendFileRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoAppendFileRequestProto.addPath(builder, pathOffset);
    return JdoAppendFileRequestProto.endJdoAppendFileRequestProto(builder);
  }

  public static void startJdoAppendFileRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * An offset of 0 equals the default, so it is not written and path() later returns null; pack
   * relies on this for a null path.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoAppendFileRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoAppendFileRequestProto get(int j) { return get(new JdoAppendFileRequestProto(), j); }
    /**
     * Element j is a 4-byte offset to a table, which __indirect follows before obj is pointed at
     * it.
     */
    public JdoAppendFileRequestProto get(JdoAppendFileRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoAppendFileRequest unpack() {
    JdoAppendFileRequest _o = new JdoAppendFileRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoAppendFileRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoAppendFileRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is packed into its own builder and finished there. Its bytes are then
      // copied into this builder as one byte vector, the nested form that
      // extraOptionsListAsJdoExtraOptionsList reads back.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoAppendFileRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
