/*
 * Reads and writes a FlatBuffers table for a snapshot-deletion request with three fields: path and
 * snapshot name as strings, and extra options as a finished JdoExtraOptionsListProto buffer
 * embedded in a byte vector. pack converts a JdoDeleteSnapshotRequest by creating the strings and
 * the nested buffer first and only then building the table. unpack and unpackTo read the fields
 * back out of a wrapped ByteBuffer.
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
public final class JdoDeleteSnapshotRequestProto extends Table {
public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
public static JdoDeleteSnapshotRequestProto getRootAsJdoDeleteSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoDeleteSnapshotRequestProto(_bb, new JdoDeleteSnapshotRequestProto()); }
/**
 * Little-endian order is set on the caller's buffer itself; the int at the current position is the
 * root table's distance from that position.
 */
public static JdoDeleteSnapshotRequestProto getRootAsJdoDeleteSnapshotRequestProto(ByteBuffer _bb, JdoDeleteSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
public JdoDeleteSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
/**
 * Slot 1 is read at vtable offset 6; a missing slot yields null, not an empty string.
 */
public String snapshotName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
public ByteBuffer snapshotNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
public ByteBuffer snapshotNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
/**
 * The fresh JdoExtraOptionsListProto reads the nested buffer in the same bb: the vector's first
 * four bytes hold the nested root offset, which __indirect adds to the vector start.
 */
public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

public static int createJdoDeleteSnapshotRequestProto(FlatBufferBuilder builder,
      int path,
      int snapshotName,
      int extraOptionsList) {
  builder.startTable(3);
  JdoDeleteSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsList);
  JdoDeleteSnapshotRequestProto.addSnapshotName(builder, snapshotName);
  JdoDeleteSnapshotRequestProto.addPath(builder, path);
  return JdoDeleteSnapshotRequestProto.endJdoDeleteSnapshotRequestProto(builder);
}

public static void startJdoDeleteSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
/**
 * Slot n maps to vtable offset 4 + 2n, so slot 0 is path at 4, slot 1 is snapshotName at 6 and
 * slot 2 is extra options at 8. Passing 0, the default, leaves the field out.
 */
public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
public static void addSnapshotName(FlatBufferBuilder builder, int snapshotNameOffset) { builder.addOffset(1, snapshotNameOffset, 0); }
public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
/**
 * The returned offset is relative to this builder; the caller must still finish the buffer or
 * store the offset in a parent table.
 */
public static int endJdoDeleteSnapshotRequestProto(FlatBufferBuilder builder) {
  int o = builder.endTable();
  return o;
}

/**
 * Wraps a vector of table offsets; get(j) follows element j's stored offset to a table, and the
 * overload taking obj reuses that wrapper instead of allocating one.
 */
public static final class Vector extends BaseVector {
  public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

  public JdoDeleteSnapshotRequestProto get(int j) { return get(new JdoDeleteSnapshotRequestProto(), j); }
  public JdoDeleteSnapshotRequestProto get(JdoDeleteSnapshotRequestProto obj, int j) {  return obj.__assign(JdoDeleteSnapshotRequestProto.__indirect(__element(j), bb), bb); }
}
  public JdoDeleteSnapshotRequest unpack() {
    JdoDeleteSnapshotRequest _o = new JdoDeleteSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings and an absent options buffer all become null, so unpacking cannot tell a
   * missing field from one packed as null.
   */
  public void unpackTo(JdoDeleteSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oSnapshotName = snapshotName();
    _o.setSnapshotName(_oSnapshotName);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoDeleteSnapshotRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _snapshotName = _o.getSnapshotName() == null ? 0 : builder.createString(_o.getSnapshotName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed and finished in their own builder so they form a complete buffer
      // with its own root offset; createString then copies those bytes into the outer builder
      // before the outer table is started.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoDeleteSnapshotRequestProto(
      builder,
      _path,
      _snapshotName,
      _extraOptionsList);
  }
}
