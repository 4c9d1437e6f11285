/*
 * Reads and builds the FlatBuffers table for a snapshot diff request. The table holds a path, the
 * from and to snapshot names and optional extra options. getRootAs locates the table in a received
 * buffer, and the accessors read fields through its vtable, returning null for any field not
 * written. pack converts a plain JdoSnapshotDiffRequest by creating its strings and the nested
 * options buffer first and then filling the table through create; unpack rebuilds the plain
 * object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// snapshotDiff调用的proto参数布局类
public final class JdoSnapshotDiffRequestProto extends Table {
  /**
   * Fails when called if the linked runtime lacks the version marker method.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSnapshotDiffRequestProto getRootAsJdoSnapshotDiffRequestProto(ByteBuffer _bb) { return getRootAsJdoSnapshotDiffRequestProto(_bb, new JdoSnapshotDiffRequestProto()); }
  /**
   * Sets little-endian order on the given buffer and adds the stored root offset to the current
   * position; a position of 4 holding 20 gives a table start of 24.
   */
  public static JdoSnapshotDiffRequestProto getRootAsJdoSnapshotDiffRequestProto(ByteBuffer _bb, JdoSnapshotDiffRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSnapshotDiffRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Field index 0 lives at vtable slot 4; when it is absent, __offset returns 0 and the path reads
   * as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the path bytes without decoding them into a String; null when the field is absent.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String fromSnapshot() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer fromSnapshotAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer fromSnapshotInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String toSnapshot() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer toSnapshotAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer toSnapshotInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Decodes the nested options buffer's raw bytes as a string;
   * extraOptionsListAsJdoExtraOptionsList reads the same bytes as a table.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Resolves the root offset at the start of the stored bytes to reach the nested options table in
   * the same ByteBuffer; null when the field is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSnapshotDiffRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int fromSnapshotOffset,
      int toSnapshotOffset,
      int extraOptionsListOffset) {
    // Every offset passed in must be created before this opens the table; zero offsets are skipped
    // as defaults and read back as null.
    builder.startTable(4);
    JdoSnapshotDiffRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSnapshotDiffRequestProto.addToSnapshot(builder, toSnapshotOffset);
    JdoSnapshotDiffRequestProto.addFromSnapshot(builder, fromSnapshotOffset);
    JdoSnapshotDiffRequestProto.addPath(builder, pathOffset);
    return JdoSnapshotDiffRequestProto.endJdoSnapshotDiffRequestProto(builder);
  }

  public static void startJdoSnapshotDiffRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addFromSnapshot(FlatBufferBuilder builder, int fromSnapshotOffset) { builder.addOffset(1, fromSnapshotOffset, 0); }
  public static void addToSnapshot(FlatBufferBuilder builder, int toSnapshotOffset) { builder.addOffset(2, toSnapshotOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoSnapshotDiffRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * get(j) resolves the j-th stored offset to a table; the obj overload avoids a new allocation
   * for each element.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSnapshotDiffRequestProto get(int j) { return get(new JdoSnapshotDiffRequestProto(), j); }
    public JdoSnapshotDiffRequestProto get(JdoSnapshotDiffRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoSnapshotDiffRequest unpack() {
    JdoSnapshotDiffRequest _o = new JdoSnapshotDiffRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoSnapshotDiffRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oFromSnapshot = fromSnapshot();
    _o.setFromSnapshot(_oFromSnapshot);
    String _oToSnapshot = toSnapshot();
    _o.setToSnapshot(_oToSnapshot);
    // Only a present nested options buffer is unpacked; otherwise the plain object's list is set
    // to null.
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }

  public static int pack(FlatBufferBuilder builder, JdoSnapshotDiffRequest _o) {
    // A null request packs to offset 0, which an enclosing table treats as absent.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _fromSnapshot = _o.getFromSnapshot() == null ? 0 : builder.createString(_o.getFromSnapshot());
    int _toSnapshot = _o.getToSnapshot() == null ? 0 : builder.createString(_o.getToSnapshot());

    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing and finishing in a separate builder makes the options a self-contained FlatBuffer
      // with its own root offset, which createString copies into this builder as a byte vector for
      // the reader's __indirect to follow.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }


    return createJdoSnapshotDiffRequestProto(
      builder,
      _path,
      _fromSnapshot,
      _toSnapshot,
      _extraOptionsList);
  }
}
