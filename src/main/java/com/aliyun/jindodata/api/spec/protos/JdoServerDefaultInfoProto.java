/*
 * Reads and writes a FlatBuffers table of ten server default settings: sizes, checksum parameters,
 * replication, a transfer flag, a trash interval, a key provider string and a storage policy id. A
 * reader is first positioned with getRootAs or Vector.get. Each accessor then looks its field up
 * through the table's vtable and returns 0, false or null when the field is absent. Writing runs
 * start, the add calls and end on one FlatBufferBuilder, or uses createJdoServerDefaultInfoProto,
 * with the string built beforehand; unpack and pack convert to and from a JdoServerDefaultInfo
 * object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoServerDefaultInfoProto extends Table {
  /**
   * Referencing the runtime's version constant ties this class to the 2.0.0 FlatBuffers runtime; a
   * runtime without that constant fails when this is called.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoServerDefaultInfoProto getRootAsJdoServerDefaultInfoProto(ByteBuffer _bb) { return getRootAsJdoServerDefaultInfoProto(_bb, new JdoServerDefaultInfoProto()); }
  /**
   * Switches the caller's buffer to little-endian in place, then adds the 32-bit root offset
   * stored at the current position to that position, so position 16 holding 12 puts the table at
   * 28. Passing obj lets a caller reuse one accessor instead of allocating.
   */
  public static JdoServerDefaultInfoProto getRootAsJdoServerDefaultInfoProto(ByteBuffer _bb, JdoServerDefaultInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoServerDefaultInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot = 4 + 2 * field index, so field 0 is slot 4. When __offset returns 0 the field was
   * not written and the default 0 is returned.
   */
  public long blockSize() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Writes in place only if the field is stored in the buffer; a field left out at build time,
   * such as one equal to its default, cannot be added here, and false is returned.
   */
  public boolean mutateBlockSize(long blockSize) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public int bytesPerCheckSum() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateBytesPerCheckSum(int bytesPerCheckSum) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, bytesPerCheckSum); return true; } else { return false; } }
  public int writePacketSize() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateWritePacketSize(int writePacketSize) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, writePacketSize); return true; } else { return false; } }
  public short replication() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateReplication(short replication) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, replication); return true; } else { return false; } }
  public int fileBufferSize() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateFileBufferSize(int fileBufferSize) { int o = __offset(12); if (o != 0) { bb.putInt(o + bb_pos, fileBufferSize); return true; } else { return false; } }
  /**
   * Stored as one byte; any nonzero byte reads as true.
   */
  public boolean entryptDataTransfer() { int o = __offset(14); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateEntryptDataTransfer(boolean entryptDataTransfer) { int o = __offset(14); if (o != 0) { bb.put(o + bb_pos, (byte)(entryptDataTransfer ? 1 : 0)); return true; } else { return false; } }
  public long trashInterval() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateTrashInterval(long trashInterval) { int o = __offset(16); if (o != 0) { bb.putLong(o + bb_pos, trashInterval); return true; } else { return false; } }
  public int checksumType() { int o = __offset(18); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateChecksumType(int checksumType) { int o = __offset(18); if (o != 0) { bb.putInt(o + bb_pos, checksumType); return true; } else { return false; } }
  /**
   * Field 8 is slot 4 + 2 * 8 = 20; an absent string reads as null rather than empty.
   */
  public String keyProviderUri() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyProviderUriAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer keyProviderUriInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
  public int storagePolicyId() { int o = __offset(22); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStoragePolicyId(int storagePolicyId) { int o = __offset(22); if (o != 0) { bb.putInt(o + bb_pos, storagePolicyId); return true; } else { return false; } }

  /**
   * keyProviderUriOffset must be a string already created on this builder, because FlatBuffers
   * forbids building another object while a table is open; 0 leaves the field out.
   */
  public static int createJdoServerDefaultInfoProto(FlatBufferBuilder builder,
      long blockSize,
      int bytesPerCheckSum,
      int writePacketSize,
      short replication,
      int fileBufferSize,
      boolean entryptDataTransfer,
      long trashInterval,
      int checksumType,
      int keyProviderUriOffset,
      int storagePolicyId) {
    // Fields go in by size: 8-byte longs, then 4-byte values and the offset, then the short and
    // the byte. This keeps alignment padding small, and the add order does not affect reading.
    builder.startTable(10);
    JdoServerDefaultInfoProto.addTrashInterval(builder, trashInterval);
    JdoServerDefaultInfoProto.addBlockSize(builder, blockSize);
    JdoServerDefaultInfoProto.addStoragePolicyId(builder, storagePolicyId);
    JdoServerDefaultInfoProto.addKeyProviderUri(builder, keyProviderUriOffset);
    JdoServerDefaultInfoProto.addChecksumType(builder, checksumType);
    JdoServerDefaultInfoProto.addFileBufferSize(builder, fileBufferSize);
    JdoServerDefaultInfoProto.addWritePacketSize(builder, writePacketSize);
    JdoServerDefaultInfoProto.addBytesPerCheckSum(builder, bytesPerCheckSum);
    JdoServerDefaultInfoProto.addReplication(builder, replication);
    JdoServerDefaultInfoProto.addEntryptDataTransfer(builder, entryptDataTransfer);
    return JdoServerDefaultInfoProto.endJdoServerDefaultInfoProto(builder);
  }

  /**
   * Opens a table with 10 vtable slots; every add call must come after this and before
   * endJdoServerDefaultInfoProto on the same builder.
   */
  public static void startJdoServerDefaultInfoProto(FlatBufferBuilder builder) { builder.startTable(10); }
  /**
   * The last argument is the default. Unless the builder forces defaults, a value equal to it is
   * not stored, so a zero block size takes no space and cannot be mutated later.
   */
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(0, blockSize, 0L); }
  public static void addBytesPerCheckSum(FlatBufferBuilder builder, int bytesPerCheckSum) { builder.addInt(1, bytesPerCheckSum, 0); }
  public static void addWritePacketSize(FlatBufferBuilder builder, int writePacketSize) { builder.addInt(2, writePacketSize, 0); }
  public static void addReplication(FlatBufferBuilder builder, short replication) { builder.addShort(3, replication, 0); }
  public static void addFileBufferSize(FlatBufferBuilder builder, int fileBufferSize) { builder.addInt(4, fileBufferSize, 0); }
  public static void addEntryptDataTransfer(FlatBufferBuilder builder, boolean entryptDataTransfer) { builder.addBoolean(5, entryptDataTransfer, false); }
  public static void addTrashInterval(FlatBufferBuilder builder, long trashInterval) { builder.addLong(6, trashInterval, 0L); }
  public static void addChecksumType(FlatBufferBuilder builder, int checksumType) { builder.addInt(7, checksumType, 0); }
  /**
   * Field 8 holds a relative offset to a string; 0 equals the default and omits the field.
   */
  public static void addKeyProviderUri(FlatBufferBuilder builder, int keyProviderUriOffset) { builder.addOffset(8, keyProviderUriOffset, 0); }
  public static void addStoragePolicyId(FlatBufferBuilder builder, int storagePolicyId) { builder.addInt(9, storagePolicyId, 0); }
  /**
   * Writes the vtable and returns the table's offset, for use as the finished root or as a field
   * of a parent table.
   */
  public static int endJdoServerDefaultInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoServerDefaultInfoProto get(int j) { return get(new JdoServerDefaultInfoProto(), j); }
    /**
     * __element(j) gives the position of the j-th slot, and __indirect follows the offset stored
     * there to the table; no bounds check is made here.
     */
    public JdoServerDefaultInfoProto get(JdoServerDefaultInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoServerDefaultInfo unpack() {
    JdoServerDefaultInfo _o = new JdoServerDefaultInfo();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields arrive as 0, false or null, so the target cannot tell an absent field from one
   * written with that value.
   */
  public void unpackTo(JdoServerDefaultInfo _o) {
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    int _oBytesPerCheckSum = bytesPerCheckSum();
    _o.setBytesPerCheckSum(_oBytesPerCheckSum);
    int _oWritePacketSize = writePacketSize();
    _o.setWritePacketSize(_oWritePacketSize);
    short _oReplication = replication();
    _o.setReplication(_oReplication);
    int _oFileBufferSize = fileBufferSize();
    _o.setFileBufferSize(_oFileBufferSize);
    boolean _oEntryptDataTransfer = entryptDataTransfer();
    _o.setEntryptDataTransfer(_oEntryptDataTransfer);
    long _oTrashInterval = trashInterval();
    _o.setTrashInterval(_oTrashInterval);
    int _oChecksumType = checksumType();
    _o.setChecksumType(_oChecksumType);
    String _oKeyProviderUri = keyProviderUri();
    _o.setKeyProviderUri(_oKeyProviderUri);
    int _oStoragePolicyId = storagePolicyId();
    _o.setStoragePolicyId(_oStoragePolicyId);
  }
  /**
   * A null object yields offset 0. The string is created before the table opens; a null key
   * provider URI becomes offset 0, is omitted and reads back as null.
   */
  public static int pack(FlatBufferBuilder builder, JdoServerDefaultInfo _o) {
    if (_o == null) return 0;
    int _keyProviderUri = _o.getKeyProviderUri() == null ? 0 : builder.createString(_o.getKeyProviderUri());
    return createJdoServerDefaultInfoProto(
      builder,
      _o.getBlockSize(),
      _o.getBytesPerCheckSum(),
      _o.getWritePacketSize(),
      _o.getReplication(),
      _o.getFileBufferSize(),
      _o.getEntryptDataTransfer(),
      _o.getTrashInterval(),
      _o.getChecksumType(),
      _keyProviderUri,
      _o.getStoragePolicyId());
  }
}
