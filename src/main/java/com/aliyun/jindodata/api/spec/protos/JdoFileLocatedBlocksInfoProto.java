/*
 * Reads and writes file block-location info as a FlatBuffers table: a long length, two boolean
 * flags, and a block list kept as a complete nested buffer inside a byte vector. The getRootAs
 * methods place the accessor, and the getters then read the shared buffer lazily. The mutate
 * methods change only fields that were written. pack builds the nested list in a separate builder,
 * copies its bytes in, and then creates the table; unpack rebuilds a JdoFileLocatedBlocksInfo,
 * recursing into the nested list.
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
public final class JdoFileLocatedBlocksInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileLocatedBlocksInfoProto getRootAsJdoFileLocatedBlocksInfoProto(ByteBuffer _bb) { return getRootAsJdoFileLocatedBlocksInfoProto(_bb, new JdoFileLocatedBlocksInfoProto()); }
  public static JdoFileLocatedBlocksInfoProto getRootAsJdoFileLocatedBlocksInfoProto(ByteBuffer _bb, JdoFileLocatedBlocksInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileLocatedBlocksInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots 4, 6, 8 and 10 hold field indexes 0 to 3. A missing length reads as 0, and missing flags
   * read as false.
   */
  public long fileLength() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateFileLength(long fileLength) { int o = __offset(4); if (o != 0) { bb.putLong(o + bb_pos, fileLength); return true; } else { return false; } }
  /**
   * Booleans take one byte, and any nonzero byte counts as true.
   */
  public boolean underConstruction() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * A false flag equals its default and is never stored, so setting it to true later with this
   * method returns false and has no effect.
   */
  public boolean mutateUnderConstruction(boolean underConstruction) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(underConstruction ? 1 : 0)); return true; } else { return false; } }
  public boolean isLastBlockComplete() { int o = __offset(8); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIsLastBlockComplete(boolean isLastBlockComplete) { int o = __offset(8); if (o != 0) { bb.put(o + bb_pos, (byte)(isLastBlockComplete ? 1 : 0)); return true; } else { return false; } }
  public String blockList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer blockListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer blockListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoFileLocatedBlockListProto blockListAsJdoFileLocatedBlockList() { return blockListAsJdoFileLocatedBlockList(new JdoFileLocatedBlockListProto()); }
  /**
   * __vector points at the start of the stored bytes, where the nested buffer's root offset sits.
   * __indirect follows it, so the list is read in place without copying the bytes.
   */
  public JdoFileLocatedBlockListProto blockListAsJdoFileLocatedBlockList(JdoFileLocatedBlockListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoFileLocatedBlocksInfoProto(FlatBufferBuilder builder,
      long fileLength,
      boolean underConstruction,
      boolean isLastBlockComplete,
      int blockListOffset) {
    // The fields are added by size, long then offset then the one-byte booleans, to keep padding
    // low. The field index passed to each add call decides the slot, not the call order.
    builder.startTable(4);
    JdoFileLocatedBlocksInfoProto.addFileLength(builder, fileLength);
    JdoFileLocatedBlocksInfoProto.addBlockList(builder, blockListOffset);
    JdoFileLocatedBlocksInfoProto.addIsLastBlockComplete(builder, isLastBlockComplete);
    JdoFileLocatedBlocksInfoProto.addUnderConstruction(builder, underConstruction);
    return JdoFileLocatedBlocksInfoProto.endJdoFileLocatedBlocksInfoProto(builder);
  }

  public static void startJdoFileLocatedBlocksInfoProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addFileLength(FlatBufferBuilder builder, long fileLength) { builder.addLong(0, fileLength, 0L); }
  public static void addUnderConstruction(FlatBufferBuilder builder, boolean underConstruction) { builder.addBoolean(1, underConstruction, false); }
  public static void addIsLastBlockComplete(FlatBufferBuilder builder, boolean isLastBlockComplete) { builder.addBoolean(2, isLastBlockComplete, false); }
  public static void addBlockList(FlatBufferBuilder builder, int blockListOffset) { builder.addOffset(3, blockListOffset, 0); }
  public static int endJdoFileLocatedBlocksInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileLocatedBlocksInfoProto get(int j) { return get(new JdoFileLocatedBlocksInfoProto(), j); }
    public JdoFileLocatedBlocksInfoProto get(JdoFileLocatedBlocksInfoProto obj, int j) {  return obj.__assign(JdoFileLocatedBlocksInfoProto.__indirect(__element(j), bb), bb); }
  }
  public JdoFileLocatedBlocksInfo unpack() {
    JdoFileLocatedBlocksInfo _o = new JdoFileLocatedBlocksInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileLocatedBlocksInfo _o) {
    long _oFileLength = fileLength();
    _o.setFileLength(_oFileLength);
    boolean _oUnderConstruction = underConstruction();
    _o.setUnderConstruction(_oUnderConstruction);
    boolean _oIsLastBlockComplete = isLastBlockComplete();
    _o.setIsLastBlockComplete(_oIsLastBlockComplete);
    {JdoFileLocatedBlockListProto _e = blockListAsJdoFileLocatedBlockList(); _o.setBlockList((_e != null ? _e.unpack() : null));}
  }
  /**
   * A null info yields 0. A null block list leaves _blockList at 0, so the table has no list field
   * and reads it back as null.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileLocatedBlocksInfo _o) {
    if (_o == null) return 0;
    int _blockList = 0;
    if (_o.getBlockList() != null) {
      // Finishing the separate builder writes a root offset at the front of its bytes. Storing
      // those bytes as a vector is what lets blockListAsJdoFileLocatedBlockList read them back as
      // a table.
      FlatBufferBuilder blockListBuilder = FlatBufferBuilderFactory.getBuilder();
      int blockListBuilderOffset = JdoFileLocatedBlockListProto.pack(blockListBuilder, _o.getBlockList());
      blockListBuilder.finish(blockListBuilderOffset);
      ByteBuffer blockListBuffer = blockListBuilder.dataBuffer();
      _blockList = builder.createString(blockListBuffer);
    }
    return createJdoFileLocatedBlocksInfoProto(
      builder,
      _o.getFileLength(),
      _o.getUnderConstruction(),
      _o.getIsLastBlockComplete(),
      _blockList);
  }
}
