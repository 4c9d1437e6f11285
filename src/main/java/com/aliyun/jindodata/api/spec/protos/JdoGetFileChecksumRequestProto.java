/*
 * Reads and writes a file-checksum request as a FlatBuffers table with four fields, and converts
 * it to and from JdoGetFileChecksumRequest. The path is a string, checksumAlgorithm an int
 * defaulting to 0, blockSize a long defaulting to -1, and the extra-options list a separately
 * finished JdoExtraOptionsListProto buffer kept as a byte vector. pack creates the string and
 * nested bytes first, then writes all four fields. unpack copies every field back and substitutes
 * defaults for absent ones. When stored, the two scalars can also be changed in place through the
 * mutate methods.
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
public final class JdoGetFileChecksumRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileChecksumRequestProto getRootAsJdoGetFileChecksumRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileChecksumRequestProto(_bb, new JdoGetFileChecksumRequestProto()); }
  /**
   * Switches the buffer to little-endian, then adds the root offset read at the current position
   * to that position to locate the table.
   */
  public static JdoGetFileChecksumRequestProto getRootAsJdoGetFileChecksumRequestProto(ByteBuffer _bb, JdoGetFileChecksumRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileChecksumRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field index 1. An absent field returns 0, the same default addChecksumAlgorithm
   * omits, so a packed 0 and a missing field read alike.
   */
  public int checksumAlgorithm() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the existing int in the buffer, so it works only when the field was stored. After
   * packing algorithm 0 the field was skipped, and this returns false without changing anything.
   */
  public boolean mutateChecksumAlgorithm(int checksumAlgorithm) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, checksumAlgorithm); return true; } else { return false; } }
  /**
   * Slot 8 is field index 2, and an absent field reads as -1.
   */
  public long blockSize() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  /**
   * A block size packed as -1 was never stored, so there is no slot to overwrite and this returns
   * false. Any other packed value can be replaced in place.
   */
  public boolean mutateBlockSize(long blockSize) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Slot 10 is field index 3. The stored bytes begin with the inner buffer's root offset, which
   * __indirect follows, and the result is null when the list was not packed.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileChecksumRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int checksumAlgorithm,
      long blockSize,
      int extraOptionsListOffset) {
    // The 8-byte long is added before the 4-byte values to reduce alignment padding. Each add
    // names its own slot index, so this order changes only byte layout, not which value lands in
    // which field.
    builder.startTable(4);
    JdoGetFileChecksumRequestProto.addBlockSize(builder, blockSize);
    JdoGetFileChecksumRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetFileChecksumRequestProto.addChecksumAlgorithm(builder, checksumAlgorithm);
    JdoGetFileChecksumRequestProto.addPath(builder, pathOffset);
    return JdoGetFileChecksumRequestProto.endJdoGetFileChecksumRequestProto(builder);
  }

  public static void startJdoGetFileChecksumRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addChecksumAlgorithm(FlatBufferBuilder builder, int checksumAlgorithm) { builder.addInt(1, checksumAlgorithm, 0); }
  /**
   * addLong skips the value when it equals -1, just as addInt skips 0. Default scalars therefore
   * take no space in the table.
   */
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(2, blockSize, -1L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoGetFileChecksumRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileChecksumRequestProto get(int j) { return get(new JdoGetFileChecksumRequestProto(), j); }
    /**
     * __element(j) locates the j-th 4-byte entry, and __indirect adds the offset stored there to
     * reach the table.
     */
    public JdoGetFileChecksumRequestProto get(JdoGetFileChecksumRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetFileChecksumRequest unpack() {
    JdoGetFileChecksumRequest _o = new JdoGetFileChecksumRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileChecksumRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // Absent scalars arrive as their defaults, 0 and -1, never as null. The object cannot tell a
    // stored default from an omitted field.
    int _oChecksumAlgorithm = checksumAlgorithm();
    _o.setChecksumAlgorithm(_oChecksumAlgorithm);
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    JdoExtraOptionsListProto _oExtraOptionsListProto = extraOptionsListAsJdoExtraOptionsList();
    JdoExtraOptionsList _oExtraOptionsList = _oExtraOptionsListProto != null ? _oExtraOptionsListProto.unpack() : null;
    _o.setExtraOptionsList(_oExtraOptionsList);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileChecksumRequest _o) {
    if (_o == null) return 0;
    // Offsets for strings and vectors must be created before the table opens, because FlatBuffers
    // forbids building objects inside an open table. A null path stays 0 and the field is dropped.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null){
      // The options list is packed and finished in its own builder so its bytes form a complete
      // buffer. Those bytes are then copied into this builder as a vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The scalars go straight from the object into the table. Only the path and the options list
    // needed offsets created beforehand.
    return createJdoGetFileChecksumRequestProto(
      builder,
      _path,
      _o.getChecksumAlgorithm(),
      _o.getBlockSize(),
      _extraOptionsList);
  }
}
