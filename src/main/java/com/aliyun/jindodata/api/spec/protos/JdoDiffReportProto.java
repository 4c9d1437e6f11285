/*
 * Reads and writes one FlatBuffers table that holds a short code and two optional strings, and
 * converts it to and from the plain JdoDiffReport holder. Readers wrap a little-endian buffer
 * through getRootAsJdoDiffReportProto or Vector.get, then look up each field through its vtable
 * slot. An empty slot reads as 0 or null. Writers create both strings first, then start the table,
 * add the fields and end it. pack follows that order.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDiffReportProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDiffReportProto getRootAsJdoDiffReportProto(ByteBuffer _bb) { return getRootAsJdoDiffReportProto(_bb, new JdoDiffReportProto()); }
  /**
   * The int at the buffer's current position is the root table's offset relative to that position.
   * The byte order is forced to little-endian first because FlatBuffers stores scalars that way.
   * This changes the order on the caller's buffer.
   */
  public static JdoDiffReportProto getRootAsJdoDiffReportProto(ByteBuffer _bb, JdoDiffReportProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDiffReportProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0. __offset returns 0 when the writer left the field out, which also happens
   * when diffType was the default 0, so a missing value and 0 read the same.
   */
  public short diffType() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * This only writes when the slot is present. A report packed with diffType 0 has no slot, so the
   * method returns false and leaves the buffer unchanged.
   */
  public boolean mutateDiffType(short diffType) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, diffType); return true; } else { return false; } }
  public String sourcePath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sourcePathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer sourcePathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String targetPath() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer targetPathAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer targetPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoDiffReportProto(FlatBufferBuilder builder,
      short diffType,
      int sourcePathOffset,
      int targetPathOffset) {
    // The two 4-byte offsets go in before the 2-byte short to keep padding low. Readers find each
    // field by its slot index, not by the order of these calls.
    builder.startTable(3);
    JdoDiffReportProto.addTargetPath(builder, targetPathOffset);
    JdoDiffReportProto.addSourcePath(builder, sourcePathOffset);
    JdoDiffReportProto.addDiffType(builder, diffType);
    return JdoDiffReportProto.endJdoDiffReportProto(builder);
  }

  public static void startJdoDiffReportProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addDiffType(FlatBufferBuilder builder, short diffType) { builder.addShort(0, diffType, 0); }
  public static void addSourcePath(FlatBufferBuilder builder, int sourcePathOffset) { builder.addOffset(1, sourcePathOffset, 0); }
  public static void addTargetPath(FlatBufferBuilder builder, int targetPathOffset) { builder.addOffset(2, targetPathOffset, 0); }
  public static int endJdoDiffReportProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDiffReportProto get(int j) { return get(new JdoDiffReportProto(), j); }
    /**
     * __element(j) finds the j-th stored offset, and __indirect follows it to the table. Passing
     * in a reused obj saves one allocation per element.
     */
    public JdoDiffReportProto get(JdoDiffReportProto obj, int j) {  return obj.__assign(JdoDiffReportProto.__indirect(__element(j), bb), bb); }
  }

  public JdoDiffReport unpack() {
    JdoDiffReport _o = new JdoDiffReport();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDiffReport _o) {
    short _oDiffType = diffType();
    _o.setDiffType(_oDiffType);
    String _oSourcePath = sourcePath();
    _o.setSourcePath(_oSourcePath);
    String _oTargetPath = targetPath();
    _o.setTargetPath(_oTargetPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoDiffReport _o) {
    if (_o == null) return 0;
    // The strings must exist before createJdoDiffReportProto opens the table, because the builder
    // cannot write a string while a table is open. A null becomes offset 0, which addOffset omits,
    // so sourcePath() and targetPath() later return null.
    int _sourcePath = _o.getSourcePath() == null ? 0 : builder.createString(_o.getSourcePath());
    int _targetPath = _o.getTargetPath() == null ? 0 : builder.createString(_o.getTargetPath());
    return createJdoDiffReportProto(
      builder,
      _o.getDiffType(),
      _sourcePath,
      _targetPath);
  }
}
