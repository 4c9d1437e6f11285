/*
 * Translates a file-block-locations request between FlatBuffers bytes and a
 * JdoGetFileBlockLocationsRequest. It carries a path, three 64-bit numbers (start, len,
 * logicBlockSize) and nested extra options. Readers start from getRoot and read each field from
 * its vtable slot, falling back to null or 0 when a slot is empty. pack writes the path string and
 * the finished options buffer first, then builds the table in one call to the create method.
 * Because 0 is each long's default, a zero is never stored, and this also affects the mutate
 * methods.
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
public final class JdoGetFileBlockLocationsRequestProto extends Table {
  /**
   * The call fails at link time if the runtime lacks this version constant.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileBlockLocationsRequestProto getRootAsJdoGetFileBlockLocationsRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileBlockLocationsRequestProto(_bb, new JdoGetFileBlockLocationsRequestProto()); }
  /**
   * Sets little-endian order and follows the root offset at position to the table; obj may be
   * reused.
   */
  public static JdoGetFileBlockLocationsRequestProto getRootAsJdoGetFileBlockLocationsRequestProto(ByteBuffer _bb, JdoGetFileBlockLocationsRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileBlockLocationsRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4, field id 0. An absent path reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6, field id 1. An absent field reads as 0, which matches what was packed, since 0 values
   * are never written.
   */
  public long start() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  /**
   * Can only overwrite a value that exists in the buffer. If start was packed as 0, the slot was
   * skipped, so this returns false and changes nothing.
   */
  public boolean mutateStart(long start) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, start); return true; } else { return false; } }
  /**
   * Slot 8, field id 2. An absent field gives 0, and mutateLen behaves the same way as
   * mutateStart.
   */
  public long len() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public boolean mutateLen(long len) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, len); return true; } else { return false; } }
  /**
   * Slot 10, field id 3. It follows the same absent-means-0 rule.
   */
  public long logicBlockSize() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public boolean mutateLogicBlockSize(long logic_block_size) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, logic_block_size); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Slot 12 stores a finished buffer as bytes. __indirect follows its root offset so the options
   * table is read in place.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * The create method adds the 8-byte longs before the 4-byte offsets so the builder needs less
   * alignment padding. The offsets must already exist, because strings cannot be created while the
   * table is open.
   */
  public static int createJdoGetFileBlockLocationsRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      long start,
      long len,
      long logic_block_size,
      int extra_options_listOffset) {
    // There are five slots, for field ids 0 to 4.
    builder.startTable(5);
    JdoGetFileBlockLocationsRequestProto.addLogicBlockSize(builder, logic_block_size);
    JdoGetFileBlockLocationsRequestProto.addLen(builder, len);
    JdoGetFileBlockLocationsRequestProto.addStart(builder, start);
    JdoGetFileBlockLocationsRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoGetFileBlockLocationsRequestProto.addPath(builder, pathOffset);
    return JdoGetFileBlockLocationsRequestProto.endJdoGetFileBlockLocationsRequestProto(builder);
  }

  public static void startJdoGetFileBlockLocationsRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * With default 0, start = 0 writes nothing. For example, start 0, len 4096 stores only len and
   * leaves slot 6 empty.
   */
  public static void addStart(FlatBufferBuilder builder, long start) { builder.addLong(1, start, 0); }
  public static void addLen(FlatBufferBuilder builder, long len) { builder.addLong(2, len, 0); }
  public static void addLogicBlockSize(FlatBufferBuilder builder, long logicBlockSize) { builder.addLong(3, logicBlockSize, 0); }
  /**
   * An offset of 0, such as for null options from pack, is skipped and reads back as null.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static int endJdoGetFileBlockLocationsRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Element j is an offset, and get follows it to this table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileBlockLocationsRequestProto get(int j) { return get(new JdoGetFileBlockLocationsRequestProto(), j); }
    public JdoGetFileBlockLocationsRequestProto get(JdoGetFileBlockLocationsRequestProto obj, int j) {  return obj.__assign(JdoGetFileBlockLocationsRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileBlockLocationsRequest unpack() {
    JdoGetFileBlockLocationsRequest _o = new JdoGetFileBlockLocationsRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies every field. The longs come back as 0 when absent, and absent options become null.
   */
  public void unpackTo(JdoGetFileBlockLocationsRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    long _oStart = start();
    _o.setStart(_oStart);
    long _oLen = len();
    _o.setLen(_oLen);
    long _oLogicBlockSize = logicBlockSize();
    _o.setLogicBlockSize(_oLogicBlockSize);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  /**
   * A null input returns 0, which any parent's addOffset then drops.
   */
  public static int pack(FlatBufferBuilder builder, JdoGetFileBlockLocationsRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The nested options need their own finished buffer so the reader can locate their root with
      // one __indirect.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList() );
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Embeds the finished buffer's remaining bytes as a byte vector; no text encoding takes
      // place.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The longs are passed as they are. Any that are 0 are left out of the table but still read
    // back as 0.
    return createJdoGetFileBlockLocationsRequestProto(
      builder,
      _path,
      _o.getStart(),
      _o.getLen(),
      _o.getLogicBlockSize(),
      _extraOptionsList);
  }
}
