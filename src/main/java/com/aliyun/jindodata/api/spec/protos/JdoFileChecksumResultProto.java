/*
 * Reads and writes one checksum result record in FlatBuffers format with eight fields. Each
 * accessor looks its field up through the table's vtable and returns 0 or null when the field was
 * not written. Mutate methods overwrite a stored field in place, and the start, add and end
 * methods build a new record with a FlatBufferBuilder. pack turns a JdoFileChecksumResult object
 * into a record, and getRootAsJdoFileChecksumResultProto followed by unpack turns a buffer back
 * into an object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileChecksumResultProto extends Table {
  /**
   * Referencing this runtime constant ties the class to the matching FlatBuffers runtime version;
   * it reads and writes no data.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileChecksumResultProto getRootAsJdoFileChecksumResultProto(ByteBuffer _bb) { return getRootAsJdoFileChecksumResultProto(_bb, new JdoFileChecksumResultProto()); }
  /**
   * Switches the caller's buffer to little-endian, reads the root offset stored at the buffer's
   * current position and adds that position to find the table; for example, position 0 holding 16
   * puts the table at byte 16. The byte-order change stays on the caller's buffer.
   */
  public static JdoFileChecksumResultProto getRootAsJdoFileChecksumResultProto(ByteBuffer _bb, JdoFileChecksumResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileChecksumResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The argument to __offset is the vtable slot, 4 plus twice the field index, so 4 is field 0 and
   * 18 is field 7; a result of 0 means the field is absent and the default 0 is returned.
   */
  public long fileSize() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Writes only when the field is already stored; the builder normally skips a value equal to its
   * default, so mutating such a field returns false and changes nothing.
   */
  public boolean mutateFileSize(long fileSize) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, fileSize); return true; } else { return false; } }
  public String md5() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the undecoded string bytes (element size 1) instead of a String, or null when md5 is
   * absent.
   */
  public ByteBuffer md5AsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer md5InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public int crc() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCrc(int crc) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, crc); return true; } else { return false; } }
  public int crcType() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateCrcType(int crcType) { int o = __offset(10); if (o != 0) { bb.putInt(o + bb_pos, crcType); return true; } else { return false; } }
  public int bytesPerCrc() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateBytesPerCrc(int bytesPerCrc) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, bytesPerCrc); return true; } else { return false; } }
  public long crcPerBlock() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateCrcPerBlock(long crcPerBlock) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, crcPerBlock); return true; } else { return false; } }
  public short checkSumMode() { int o = __offset(16); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateCheckSumMode(short checkSumMode) { int o = __offset(16); if (o != 0) { bb.putShort(o + bb_pos, checkSumMode); return true; } else { return false; } }
  public String checksum() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer checksumAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
  public ByteBuffer checksumInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }

  /**
   * md5Offset and checksumOffset must be strings already created in this builder, because no other
   * object may be started while the table is open. Fields go in from widest to narrowest (longs,
   * then 4-byte values, then the short) to keep alignment padding small; readers locate fields by
   * slot, so this order does not change what accessors see.
   */
  public static int createJdoFileChecksumResultProto(FlatBufferBuilder builder,
      long fileSize,
      int md5Offset,
      int crc,
      int crcType,
      int bytesPerCrc,
      long crcPerBlock,
      short checkSumMode,
      int checksumOffset) {
    // 8 is the number of field slots and must cover the highest slot used, 7.
    builder.startTable(8);
    JdoFileChecksumResultProto.addCrcPerBlock(builder, crcPerBlock);
    JdoFileChecksumResultProto.addFileSize(builder, fileSize);
    JdoFileChecksumResultProto.addChecksum(builder, checksumOffset);
    JdoFileChecksumResultProto.addBytesPerCrc(builder, bytesPerCrc);
    JdoFileChecksumResultProto.addCrcType(builder, crcType);
    JdoFileChecksumResultProto.addCrc(builder, crc);
    JdoFileChecksumResultProto.addMd5(builder, md5Offset);
    JdoFileChecksumResultProto.addCheckSumMode(builder, checkSumMode);
    return JdoFileChecksumResultProto.endJdoFileChecksumResultProto(builder);
  }

  public static void startJdoFileChecksumResultProto(FlatBufferBuilder builder) { builder.startTable(8); }
  /**
   * Arguments are slot index, value and default; a value equal to the default is left out unless
   * the builder forces defaults, and the reader then returns that same default.
   */
  public static void addFileSize(FlatBufferBuilder builder, long fileSize) { builder.addLong(0, fileSize, 0L); }
  public static void addMd5(FlatBufferBuilder builder, int md5Offset) { builder.addOffset(1, md5Offset, 0); }
  public static void addCrc(FlatBufferBuilder builder, int crc) { builder.addInt(2, crc, 0); }
  public static void addCrcType(FlatBufferBuilder builder, int crcType) { builder.addInt(3, crcType, 0); }
  public static void addBytesPerCrc(FlatBufferBuilder builder, int bytesPerCrc) { builder.addInt(4, bytesPerCrc, 0); }
  public static void addCrcPerBlock(FlatBufferBuilder builder, long crcPerBlock) { builder.addLong(5, crcPerBlock, 0L); }
  public static void addCheckSumMode(FlatBufferBuilder builder, short checkSumMode) { builder.addShort(6, checkSumMode, 0); }
  public static void addChecksum(FlatBufferBuilder builder, int checksumOffset) { builder.addOffset(7, checksumOffset, 0); }
  /**
   * Closes the table opened by startJdoFileChecksumResultProto and returns its offset, which can
   * be finished as a root or stored in another table.
   */
  public static int endJdoFileChecksumResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these records: __element finds the j-th slot and __indirect follows the
   * offset stored there to the table; passing obj reuses it instead of allocating.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileChecksumResultProto get(int j) { return get(new JdoFileChecksumResultProto(), j); }
    public JdoFileChecksumResultProto get(JdoFileChecksumResultProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileChecksumResult unpack() {
    JdoFileChecksumResult _o = new JdoFileChecksumResult();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileChecksumResult _o) {
    long _oFileSize = fileSize();
    _o.setFileSize(_oFileSize);
    String _oMd5 = md5();
    _o.setMd5(_oMd5);
    int _oCrc = crc();
    _o.setCrc(_oCrc);
    int _oCrcType = crcType();
    _o.setCrcType(_oCrcType);
    int _oBytesPerCrc = bytesPerCrc();
    _o.setBytesPerCrc(_oBytesPerCrc);
    long _oCrcPerBlock = crcPerBlock();
    _o.setCrcPerBlock(_oCrcPerBlock);
    short _oCheckSumMode = checkSumMode();
    _o.setCheckSumMode(_oCheckSumMode);
    String _oChecksum = checksum();
    _o.setChecksum(_oChecksum);
  }
  /**
   * A null object gives 0, meaning no table. A null string gives offset 0, which the add step
   * omits, so reading the field back yields null again.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileChecksumResult _o) {
    if (_o == null) return 0;
    int _md5 = _o.getMd5() == null ? 0 : builder.createString(_o.getMd5());
    int _checksum = _o.getChecksum() == null ? 0 : builder.createString(_o.getChecksum());
    return createJdoFileChecksumResultProto(
      builder,
      _o.getFileSize(),
      _md5,
      _o.getCrc(),
      _o.getCrcType(),
      _o.getBytesPerCrc(),
      _o.getCrcPerBlock(),
      _o.getCheckSumMode(),
      _checksum);
  }
}
