/*
 * Reads and writes a checksum request carrying a path and an extra-options list as a FlatBuffers
 * table, and converts it to and from JdoGetFileChecksum2Request. The path is an ordinary string at
 * field index 0. The options list at index 1 is a separately finished JdoExtraOptionsListProto
 * buffer kept as a byte vector. pack creates both pieces before starting the table, and unpack
 * reads them back, leaving null for any field that was not written.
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
public final class JdoGetFileChecksum2RequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileChecksum2RequestProto getRootAsJdoGetFileChecksum2RequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileChecksum2RequestProto(_bb, new JdoGetFileChecksum2RequestProto()); }
  /**
   * Sets little-endian order before reading the root offset at the buffer's position. The table
   * sits at that offset plus the position, so data starting at position 8 with a stored offset of
   * 16 gives a table at byte 24.
   */
  public static JdoGetFileChecksum2RequestProto getRootAsJdoGetFileChecksum2RequestProto(ByteBuffer _bb, JdoGetFileChecksum2RequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileChecksum2RequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable slot 6 is field index 1. This accessor returns the nested buffer's bytes decoded as a
   * string, while extraOptionsListAsJdoExtraOptionsList reads the same bytes as a table.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Follows the root offset at the start of the stored bytes, so the result is a view over this
   * buffer rather than a copy. It returns null when the field is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileChecksum2RequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Two slots are reserved. Each add call names its own slot index, so adding the list before
    // the path changes only where the values sit in the buffer, not which field is which.
    builder.startTable(2);
    JdoGetFileChecksum2RequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetFileChecksum2RequestProto.addPath(builder, pathOffset);
    return JdoGetFileChecksum2RequestProto.endJdoGetFileChecksum2RequestProto(builder);
  }

  public static void startJdoGetFileChecksum2RequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * Index 1 is the field read through vtable slot 6. Passing 0 equals the default and leaves the
   * field out.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetFileChecksum2RequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileChecksum2RequestProto get(int j) { return get(new JdoGetFileChecksum2RequestProto(), j); }
    /**
     * __element(j) addresses the j-th 4-byte entry of the vector, and __indirect follows the
     * offset stored there to the table.
     */
    public JdoGetFileChecksum2RequestProto get(JdoGetFileChecksum2RequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetFileChecksum2Request unpack() {
    JdoGetFileChecksum2Request _o = new JdoGetFileChecksum2Request();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields come back as null for both the path and the options list, so a round trip keeps
   * nulls as nulls.
   */
  public void unpackTo(JdoGetFileChecksum2Request _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsListProto = extraOptionsListAsJdoExtraOptionsList();
    JdoExtraOptionsList _oExtraOptionsList = _oExtraOptionsListProto != null ? _oExtraOptionsListProto.unpack() : null;
    _o.setExtraOptionsList(_oExtraOptionsList);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileChecksum2Request _o) {
    if (_o == null) return 0;
    // Strings must exist in the builder before the table is started, because FlatBuffers forbids
    // creating objects inside an open table. A null path stays 0 and is omitted.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null){
      // The options list is built and finished in a separate builder, so that its bytes form a
      // self-contained buffer with its own root offset. Those bytes are then copied in as a
      // vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetFileChecksum2RequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
