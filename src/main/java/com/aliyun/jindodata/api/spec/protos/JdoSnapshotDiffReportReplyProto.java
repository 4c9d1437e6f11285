/*
 * Reads and builds the FlatBuffers table returned for a snapshot diff report. The table holds the
 * snapshot root, the two snapshot names compared and a nested diff list. Accessors find each field
 * through the vtable and return null when it was not written. pack turns a plain
 * JdoSnapshotDiffReportReply into this table, creating every string and the nested list before
 * create opens the table, and unpack copies a read table back into a plain object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// snapshotDiffReport调用的proto返回布局类
public final class JdoSnapshotDiffReportReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  /**
   * Allocates a fresh view object; the overload below lets a caller reuse one.
   */
  public static JdoSnapshotDiffReportReplyProto getRootAsJdoSnapshotDiffReportReplyProto(ByteBuffer _bb) { return getRootAsJdoSnapshotDiffReportReplyProto(_bb, new JdoSnapshotDiffReportReplyProto()); }
  /**
   * The first int at the buffer's position is the root offset, relative to that position; position
   * 8 holding 12 places the table at byte 20. The buffer is switched to little-endian in place.
   */
  public static JdoSnapshotDiffReportReplyProto getRootAsJdoSnapshotDiffReportReplyProto(ByteBuffer _bb, JdoSnapshotDiffReportReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSnapshotDiffReportReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 holds field index 0 (slots are 4 + 2 × index), matching addOffset(0, ...) in
   * addSnapshotRoot.
   */
  public String snapshotRoot() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer snapshotRootAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer snapshotRootInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String fromSnapshot() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer fromSnapshotAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer fromSnapshotInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String toSnapshot() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer toSnapshotAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer toSnapshotInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * Returns the nested diff-list buffer's raw bytes as a string; diffListAsJdoDiffReportList reads
   * the same bytes as a table.
   */
  public String diffList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer diffListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer diffListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoDiffReportListProto diffListAsJdoDiffReportList() { return diffListAsJdoDiffReportList(new JdoDiffReportListProto()); }
  /**
   * The diff-list bytes begin with their own root offset, so __indirect from the vector start
   * lands on the nested table, which is read from this same buffer.
   */
  public JdoDiffReportListProto diffListAsJdoDiffReportList(JdoDiffReportListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSnapshotDiffReportReplyProto(FlatBufferBuilder builder,
      int snapshotRootOffset,
      int fromSnapshotOffset,
      int toSnapshotOffset,
      int diffListOffset) {
    // Fields are added from index 3 down to 0; offsets of 0 are skipped as defaults, which leaves
    // those fields absent.
    builder.startTable(4);
    JdoSnapshotDiffReportReplyProto.addDiffList(builder, diffListOffset);
    JdoSnapshotDiffReportReplyProto.addToSnapshot(builder, toSnapshotOffset);
    JdoSnapshotDiffReportReplyProto.addFromSnapshot(builder, fromSnapshotOffset);
    JdoSnapshotDiffReportReplyProto.addSnapshotRoot(builder, snapshotRootOffset);
    return JdoSnapshotDiffReportReplyProto.endJdoSnapshotDiffReportReplyProto(builder);
  }

  public static void startJdoSnapshotDiffReportReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addSnapshotRoot(FlatBufferBuilder builder, int snapshotRootOffset) { builder.addOffset(0, snapshotRootOffset, 0); }
  public static void addFromSnapshot(FlatBufferBuilder builder, int fromSnapshotOffset) { builder.addOffset(1, fromSnapshotOffset, 0); }
  public static void addToSnapshot(FlatBufferBuilder builder, int toSnapshotOffset) { builder.addOffset(2, toSnapshotOffset, 0); }
  public static void addDiffList(FlatBufferBuilder builder, int diffListOffset) { builder.addOffset(3, diffListOffset, 0); }
  public static int endJdoSnapshotDiffReportReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Element j stores an offset to its table; __indirect resolves it before the view is assigned.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSnapshotDiffReportReplyProto get(int j) { return get(new JdoSnapshotDiffReportReplyProto(), j); }
    public JdoSnapshotDiffReportReplyProto get(JdoSnapshotDiffReportReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoSnapshotDiffReportReply unpack() {
    JdoSnapshotDiffReportReply _o = new JdoSnapshotDiffReportReply();
    unpackTo(_o);
    return _o;
  }

  /**
   * Missing strings become null, and a missing diff list stays null instead of being unpacked.
   */
  public void unpackTo(JdoSnapshotDiffReportReply _o) {
    String _oSnapshotRoot = snapshotRoot();
    _o.setSnapshotRoot(_oSnapshotRoot);
    String _oFromSnapshot = fromSnapshot();
    _o.setFromSnapshot(_oFromSnapshot);
    String _oToSnapshot = toSnapshot();
    _o.setToSnapshot(_oToSnapshot);
    JdoDiffReportListProto _oDiffList = diffListAsJdoDiffReportList();
    _o.setDiffList(_oDiffList == null ? null : _oDiffList.unpack());
  }

  public static int pack(FlatBufferBuilder builder, JdoSnapshotDiffReportReply _o) {
    // Offset 0 is returned for a null reply, so an enclosing table leaves this field out.
    if (_o == null) return 0;
    int _snapshotRoot = _o.getSnapshotRoot() == null ? 0 : builder.createString(_o.getSnapshotRoot());
    int _fromSnapshot = _o.getFromSnapshot() == null ? 0 : builder.createString(_o.getFromSnapshot());
    int _toSnapshot = _o.getToSnapshot() == null ? 0 : builder.createString(_o.getToSnapshot());

    int _diffList = 0;
    // The diff list is packed and finished in a separate builder because it is stored as a
    // self-contained FlatBuffer inside a byte vector; finishing writes the root offset the reader
    // later follows with __indirect.
    if (_o.getDiffList() != null) {
            FlatBufferBuilder diffListBuilder = FlatBufferBuilderFactory.getBuilder();
            int diffListBuilderOffset = JdoDiffReportListProto.pack(diffListBuilder, _o.getDiffList());
            diffListBuilder.finish(diffListBuilderOffset);
            ByteBuffer diffListBuffer = diffListBuilder.dataBuffer();
            _diffList = builder.createString(diffListBuffer);
    }
    

    return createJdoSnapshotDiffReportReplyProto(
      builder,
      _snapshotRoot,
      _fromSnapshot,
      _toSnapshot,
      _diffList);
  }
}
