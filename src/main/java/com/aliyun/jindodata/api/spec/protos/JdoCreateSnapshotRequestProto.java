/*
 * Converts a create-snapshot request between JdoCreateSnapshotRequest and a FlatBuffers table with
 * three offset slots: path, snapshot name and extra options. pack creates the strings and a nested
 * options buffer first, then builds the table through createJdoCreateSnapshotRequestProto. Reading
 * starts at getRootAs, the getters map slots to vtable offsets 4, 6 and 8, and unpack copies them
 * into a new request object. A field written as offset 0 is omitted and reads back as null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoCreateSnapshotRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCreateSnapshotRequestProto getRootAsJdoCreateSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateSnapshotRequestProto(_bb, new JdoCreateSnapshotRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer and adds the root offset at the current
   * position to that position to locate the table; a root offset of 24 at position 8 puts the
   * table at 32.
   */
  public static JdoCreateSnapshotRequestProto getRootAsJdoCreateSnapshotRequestProto(ByteBuffer _bb, JdoCreateSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCreateSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Offset 6 is slot 1; when the snapshot name was never written, __offset gives 0 and null is
   * returned.
   */
  public String snapshotName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer snapshotNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The slot-2 byte vector contains a whole finished flatbuffer, so __indirect on its first byte
   * reaches the nested root table, read in place in the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Offsets must be created in this builder before this call, since no string or vector may be
   * built while the table is open; an offset of 0 drops that field.
   */
  public static int createJdoCreateSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int snapshotNameOffset,
      int extraOptionsListOffset) {
    builder.startTable(3);
    JdoCreateSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoCreateSnapshotRequestProto.addSnapshotName(builder, snapshotNameOffset);
    JdoCreateSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoCreateSnapshotRequestProto.endJdoCreateSnapshotRequestProto(builder);
  }

  /**
   * The 3 passed to startTable has to match slots 0 to 2 used by addPath, addSnapshotName and
   * addExtraOptionsList.
   */
  public static void startJdoCreateSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * Default 0 means a zero snapshotNameOffset writes no field at all.
   */
  public static void addSnapshotName(FlatBufferBuilder builder, int snapshotNameOffset) { builder.addOffset(1, snapshotNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoCreateSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCreateSnapshotRequestProto get(int j) { return get(new JdoCreateSnapshotRequestProto(), j); }
    /**
     * Follows the offset stored in element j to its table; reusing obj avoids one allocation per
     * element.
     */
    public JdoCreateSnapshotRequestProto get(JdoCreateSnapshotRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest unpack() {
    com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest _o = new com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oSnapshotName = snapshotName();
    _o.setSnapshotName(_oSnapshotName);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // Keeps null when the buffer has no options, instead of creating an empty options object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, com.aliyun.jindodata.api.spec.protos.JdoCreateSnapshotRequest _o) {
    // A null request packs to 0, which a parent's addOffset with default 0 then omits.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    // Each string must be created before the table is started; null becomes offset 0 and is
    // skipped.
    int _snapshotName = _o.getSnapshotName() == null ? 0 : builder.createString(_o.getSnapshotName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // extra options are stored as a nested flatbuffer
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // finish places the root offset at the start of the nested bytes, where
      // extraOptionsListAsJdoExtraOptionsList expects it.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the nested buffer into the outer builder as a byte vector that goes into slot 2.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoCreateSnapshotRequestProto(
      builder,
      _path,
      _snapshotName,
      _extraOptionsList);
  }
}
