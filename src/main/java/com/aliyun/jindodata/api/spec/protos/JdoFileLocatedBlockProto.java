/*
 * Reads and writes one located block as a FlatBuffers table with six fields: four longs, a short
 * type code and a location string. The getRootAs or Vector.get methods place the accessor, and the
 * field getters then read lazily from the shared buffer. The mutate methods overwrite a field in
 * place only when it was written. pack turns a JdoFileLocatedBlock into a table, creating the
 * location string before the table is opened, and unpack turns the table back into a
 * JdoFileLocatedBlock.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileLocatedBlockProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileLocatedBlockProto getRootAsJdoFileLocatedBlockProto(ByteBuffer _bb) { return getRootAsJdoFileLocatedBlockProto(_bb, new JdoFileLocatedBlockProto()); }
  public static JdoFileLocatedBlockProto getRootAsJdoFileLocatedBlockProto(ByteBuffer _bb, JdoFileLocatedBlockProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileLocatedBlockProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The vtable slot is 4 plus twice the field index, so blockId through backendLocation use slots
   * 4, 6, 8, 10, 12 and 14. An absent numeric field reads as 0.
   */
  public long blockId() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Writes in place only if the field exists in the buffer. A value equal to its default is left
   * out when building, so packing blockId 0 and then calling mutateBlockId(5) returns false and
   * changes nothing.
   */
  public boolean mutateBlockId(long blockId) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, blockId); return true; } else { return false; } }
  public long generationStamp() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateGenerationStamp(long generationStamp) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, generationStamp); return true; } else { return false; } }
  public long startOffset() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateStartOffset(long startOffset) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, startOffset); return true; } else { return false; } }
  public long numBytes() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateNumBytes(long numBytes) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, numBytes); return true; } else { return false; } }
  public short backendType() { int o = __offset(12); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateBackendType(short backendType) { int o = __offset(12); if (o != 0) { bb.putShort(o + bb_pos, backendType); return true; } else { return false; } }
  /**
   * Null when no location was written, which pack does for a null location.
   */
  public String backendLocation() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer backendLocationAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer backendLocationInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }

  public static int createJdoFileLocatedBlockProto(FlatBufferBuilder builder,
      long blockId,
      long generationStamp,
      long startOffset,
      long numBytes,
      short backendType,
      int backendLocationOffset) {
    // The fields are added from largest to smallest: the 8-byte longs, then the 4-byte string
    // offset, then the 2-byte short. This keeps alignment padding low; the order of add calls does
    // not change which slot a field lands in.
    builder.startTable(6);
    JdoFileLocatedBlockProto.addNumBytes(builder, numBytes);
    JdoFileLocatedBlockProto.addStartOffset(builder, startOffset);
    JdoFileLocatedBlockProto.addGenerationStamp(builder, generationStamp);
    JdoFileLocatedBlockProto.addBlockId(builder, blockId);
    JdoFileLocatedBlockProto.addBackendLocation(builder, backendLocationOffset);
    JdoFileLocatedBlockProto.addBackendType(builder, backendType);
    return JdoFileLocatedBlockProto.endJdoFileLocatedBlockProto(builder);
  }

  public static void startJdoFileLocatedBlockProto(FlatBufferBuilder builder) { builder.startTable(6); }
  /**
   * The last argument is the default, and a value equal to it is skipped rather than stored.
   */
  public static void addBlockId(FlatBufferBuilder builder, long blockId) { builder.addLong(0, blockId, 0L); }
  public static void addGenerationStamp(FlatBufferBuilder builder, long generationStamp) { builder.addLong(1, generationStamp, 0L); }
  public static void addStartOffset(FlatBufferBuilder builder, long startOffset) { builder.addLong(2, startOffset, 0L); }
  public static void addNumBytes(FlatBufferBuilder builder, long numBytes) { builder.addLong(3, numBytes, 0L); }
  public static void addBackendType(FlatBufferBuilder builder, short backendType) { builder.addShort(4, backendType, 0); }
  public static void addBackendLocation(FlatBufferBuilder builder, int backendLocationOffset) { builder.addOffset(5, backendLocationOffset, 0); }
  public static int endJdoFileLocatedBlockProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  /**
   * Each element of a vector of these tables is an offset that get follows to the table. The
   * one-argument get allocates a new accessor on every call, while the two-argument form reuses
   * obj.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileLocatedBlockProto get(int j) { return get(new JdoFileLocatedBlockProto(), j); }
    public JdoFileLocatedBlockProto get(JdoFileLocatedBlockProto obj, int j) {  return obj.__assign(JdoFileLocatedBlockProto.__indirect(__element(j), bb), bb); }
  }
  public JdoFileLocatedBlock unpack() {
    JdoFileLocatedBlock _o = new JdoFileLocatedBlock();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileLocatedBlock _o) {
    long _oBlockId = blockId();
    _o.setBlockId(_oBlockId);
    long _oGenerationStamp = generationStamp();
    _o.setGenerationStamp(_oGenerationStamp);
    long _oStartOffset = startOffset();
    _o.setStartOffset(_oStartOffset);
    long _oNumBytes = numBytes();
    _o.setNumBytes(_oNumBytes);
    short _oBackendType = backendType();
    _o.setBackendType(_oBackendType);
    String _oBackendLocation = backendLocation();
    _o.setBackendLocation(_oBackendLocation);
  }
  /**
   * A null block yields 0. A null location becomes offset 0, and createJdoFileLocatedBlockProto
   * then leaves that field out.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileLocatedBlock _o) {
    if (_o == null) return 0;
    int _backendLocation = _o.getBackendLocation() == null ? 0 : builder.createString(_o.getBackendLocation());
    return createJdoFileLocatedBlockProto(
      builder,
      _o.getBlockId(),
      _o.getGenerationStamp(),
      _o.getStartOffset(),
      _o.getNumBytes(),
      _o.getBackendType(),
      _backendLocation);
  }
}
