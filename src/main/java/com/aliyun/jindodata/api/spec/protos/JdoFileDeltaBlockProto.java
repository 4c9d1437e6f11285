/*
 * Reads and writes one delta block record in FlatBuffers format, with three longs, a short and two
 * strings. A reader is positioned by getRootAsJdoFileDeltaBlockProto or by Vector.get, and its
 * accessors then go through the vtable, giving 0 or null for absent fields. unpack copies those
 * values into a JdoFileDeltaBlock. pack goes the other way: it creates the two strings first and
 * then the table through createJdoFileDeltaBlockProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileDeltaBlockProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileDeltaBlockProto getRootAsJdoFileDeltaBlockProto(ByteBuffer _bb) { return getRootAsJdoFileDeltaBlockProto(_bb, new JdoFileDeltaBlockProto()); }
  /**
   * Sets the caller's buffer to little-endian and adds the int found at its position to that
   * position to locate the table; a buffer at position 8 holding 4 there puts the table at byte
   * 12.
   */
  public static JdoFileDeltaBlockProto getRootAsJdoFileDeltaBlockProto(ByteBuffer _bb, JdoFileDeltaBlockProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileDeltaBlockProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field 0 and each later field adds 2, ending at 14 for backendLocation; an unwritten
   * field reads as 0L.
   */
  public long numBytes() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateNumBytes(long numBytes) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, numBytes); return true; } else { return false; } }
  public long fileOffset() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateFileOffset(long fileOffset) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, fileOffset); return true; } else { return false; } }
  /**
   * Reads 2 bytes; an absent value and a stored 0 read the same, so the two cannot be told apart
   * here.
   */
  public short backendType() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateBackendType(short backendType) { int o = __offset(8); if (o != 0) { bb.putShort(o + bb_pos, backendType); return true; } else { return false; } }
  /**
   * Returns null when absent and decodes the UTF-8 bytes anew on each call.
   */
  public String dataType() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer dataTypeAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer dataTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public long generation() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateGeneration(long generation) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, generation); return true; } else { return false; } }
  public String backendLocation() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer backendLocationAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer backendLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  /**
   * Both offsets must be strings already built in this builder, or 0 to leave the field out. The
   * three longs are added first, then the two 4-byte offsets, then the short, which keeps
   * alignment padding small without moving any field's slot.
   */
  public static int createJdoFileDeltaBlockProto(FlatBufferBuilder builder,
      long numBytes,
      long fileOffset,
      short backendType,
      int dataTypeOffset,
      long generation,
      int backendLocationOffset) {
    // 6 is the slot count and must exceed the highest slot index, 5.
    builder.startTable(6);
    JdoFileDeltaBlockProto.addGeneration(builder, generation);
    JdoFileDeltaBlockProto.addFileOffset(builder, fileOffset);
    JdoFileDeltaBlockProto.addNumBytes(builder, numBytes);
    JdoFileDeltaBlockProto.addBackendLocation(builder, backendLocationOffset);
    JdoFileDeltaBlockProto.addDataType(builder, dataTypeOffset);
    JdoFileDeltaBlockProto.addBackendType(builder, backendType);
    return JdoFileDeltaBlockProto.endJdoFileDeltaBlockProto(builder);
  }

  public static void startJdoFileDeltaBlockProto(FlatBufferBuilder builder) { builder.startTable(6); }
  public static void addNumBytes(FlatBufferBuilder builder, long numBytes) { builder.addLong(0, numBytes, 0L); }
  public static void addFileOffset(FlatBufferBuilder builder, long fileOffset) { builder.addLong(1, fileOffset, 0L); }
  /**
   * Only 16 bits are stored, so backendType must fit in a short.
   */
  public static void addBackendType(FlatBufferBuilder builder, short backendType) { builder.addShort(2, backendType, 0); }
  public static void addDataType(FlatBufferBuilder builder, int dataTypeOffset) { builder.addOffset(3, dataTypeOffset, 0); }
  public static void addGeneration(FlatBufferBuilder builder, long generation) { builder.addLong(4, generation, 0L); }
  public static void addBackendLocation(FlatBufferBuilder builder, int backendLocationOffset) { builder.addOffset(5, backendLocationOffset, 0); }
  /**
   * Must follow startJdoFileDeltaBlockProto and the add calls; the returned offset is what
   * Vector.get later reaches through __indirect.
   */
  public static int endJdoFileDeltaBlockProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileDeltaBlockProto get(int j) { return get(new JdoFileDeltaBlockProto(), j); }
    /**
     * __element(j) gives the position of the j-th entry, and __indirect adds the relative offset
     * stored there to reach the record; a passed-in obj is repositioned instead of a new one being
     * allocated.
     */
    public JdoFileDeltaBlockProto get(JdoFileDeltaBlockProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileDeltaBlock unpack() {
    JdoFileDeltaBlock _o = new JdoFileDeltaBlock();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies all six fields, so each absent field lands in the target as 0 or null.
   */
  public void unpackTo(JdoFileDeltaBlock _o) {
    long _oNumBytes = numBytes();
    _o.setNumBytes(_oNumBytes);
    long _oFileOffset = fileOffset();
    _o.setFileOffset(_oFileOffset);
    short _oBackendType = backendType();
    _o.setBackendType(_oBackendType);
    String _oDataType = dataType();
    _o.setDataType(_oDataType);
    long _oGeneration = generation();
    _o.setGeneration(_oGeneration);
    String _oBackendLocation = backendLocation();
    _o.setBackendLocation(_oBackendLocation);
  }
  /**
   * A null block returns 0, meaning no table. Each null string gets offset 0, which the add call
   * omits, so dataType or backendLocation reads back as null.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileDeltaBlock _o) {
    if (_o == null) return 0;
    int _dataType = _o.getDataType() == null ? 0 : builder.createString(_o.getDataType());
    int _backendLocation = _o.getBackendLocation() == null ? 0 : builder.createString(_o.getBackendLocation());
    return createJdoFileDeltaBlockProto(
      builder,
      _o.getNumBytes(),
      _o.getFileOffset(),
      _o.getBackendType(),
      _dataType,
      _o.getGeneration(),
      _backendLocation);
  }
}
