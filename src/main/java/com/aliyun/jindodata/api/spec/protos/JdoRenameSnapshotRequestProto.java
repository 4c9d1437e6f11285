/*
 * Maps a snapshot-rename request between a FlatBuffers table and a JdoRenameSnapshotRequest
 * object. Reading starts at getRootAsJdoRenameSnapshotRequestProto, which places an accessor on
 * the root table. Each field getter then looks up its vtable slot and returns null when the field
 * was not written. pack goes the other way: it writes every string and the nested extra-options
 * buffer first, then calls createJdoRenameSnapshotRequestProto to lay out the table, because the
 * builder cannot create strings while a table is open.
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
public final class JdoRenameSnapshotRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRenameSnapshotRequestProto getRootAsJdoRenameSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoRenameSnapshotRequestProto(_bb, new JdoRenameSnapshotRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian, then reads the 32-bit root offset stored at the
   * current position and adds that position to it; for example, position 8 holding 16 places the
   * table at byte 24.
   */
  public static JdoRenameSnapshotRequestProto getRootAsJdoRenameSnapshotRequestProto(ByteBuffer _bb, JdoRenameSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRenameSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slots 4, 6, 8 and 10 belong to field indices 0 to 3 (4 + 2 × index). A zero from
   * __offset means the field is absent, and the getter then returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String snapshotOldName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotOldNameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer snapshotOldNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String snapshotNewName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotNewNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer snapshotNewNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
/**
 * __vector gives the start of the stored bytes, which hold a separately finished FlatBuffer, so
 * __indirect follows that buffer's own root offset to reach the nested table inside the same
 * ByteBuffer.
 */
public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRenameSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int snapshotOldNameOffset,
      int snapshotNewNameOffset,
      int extraOptionsListOffset) {
    // Each add call names its own slot, so call order does not change which field lands where. All
    // four offsets must already exist in this builder before startTable.
    builder.startTable(4);
    JdoRenameSnapshotRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoRenameSnapshotRequestProto.addSnapshotNewName(builder, snapshotNewNameOffset);
    JdoRenameSnapshotRequestProto.addSnapshotOldName(builder, snapshotOldNameOffset);
    JdoRenameSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoRenameSnapshotRequestProto.endJdoRenameSnapshotRequestProto(builder);
  }

  public static void startJdoRenameSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * addOffset skips the field when the offset equals the default 0, so passing 0 leaves the field
   * absent and path() later returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addSnapshotOldName(FlatBufferBuilder builder, int snapshotOldNameOffset) { builder.addOffset(1, snapshotOldNameOffset, 0); }
  public static void addSnapshotNewName(FlatBufferBuilder builder, int snapshotNewNameOffset) { builder.addOffset(2, snapshotNewNameOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoRenameSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Element j of this vector holds a relative offset, which __indirect resolves to the start of
   * the table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRenameSnapshotRequestProto get(int j) { return get(new JdoRenameSnapshotRequestProto(), j); }
    public JdoRenameSnapshotRequestProto get(JdoRenameSnapshotRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRenameSnapshotRequest unpack() {
    JdoRenameSnapshotRequest _o = new JdoRenameSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent string fields become null. The extra-options field is unpacked only when present, so a
   * missing nested buffer yields a null list.
   */
  public void unpackTo(JdoRenameSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oSnapshotOldName = snapshotOldName();
    _o.setSnapshotOldName(_oSnapshotOldName);
    String _oSnapshotNewName = snapshotNewName();
    _o.setSnapshotNewName(_oSnapshotNewName);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoRenameSnapshotRequest _o) {
    // A null object packs to offset 0, which a parent table treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _snapshotOldName = _o.getSnapshotOldName() == null ? 0 : builder.createString(_o.getSnapshotOldName());
    int _snapshotNewName = _o.getSnapshotNewName() == null ? 0 : builder.createString(_o.getSnapshotNewName());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The extra options are packed into a separate builder and finished as a standalone buffer.
      // They are then copied into this builder as a byte string, which
      // extraOptionsListAsJdoExtraOptionsList reads back as a nested root.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoRenameSnapshotRequestProto(
      builder,
      _path,
      _snapshotOldName,
      _snapshotNewName,
      _extraOptionsList);
  }
}
