/*
 * Converts a file-block-locations reply between FlatBuffers bytes and a
 * JdoGetFileBlockLocationsReply. getRoot places a reusable view on the root table, and accessors
 * read the block list and return code straight from the buffer. unpack copies them into the plain
 * object, parsing the block list as a nested table. pack writes both children first, because the
 * builder cannot nest them inside an open table, and then the table itself. The block list is
 * packed into its own finished buffer, which is then embedded as a byte vector.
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
public final class JdoGetFileBlockLocationsReplyProto extends Table {
  /**
   * Links to the runtime's version constant, so a mismatched runtime fails as soon as this is
   * called.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileBlockLocationsReplyProto getRootAsJdoGetFileBlockLocationsReplyProto(ByteBuffer _bb) { return getRootAsJdoGetFileBlockLocationsReplyProto(_bb, new JdoGetFileBlockLocationsReplyProto()); }
  /**
   * Sets little-endian order, then adds the root offset stored at position to position to find the
   * table; obj is reused rather than allocated.
   */
  public static JdoGetFileBlockLocationsReplyProto getRootAsJdoGetFileBlockLocationsReplyProto(ByteBuffer _bb, JdoGetFileBlockLocationsReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileBlockLocationsReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is field id 0. A zero vtable entry means absent, which gives null here.
   */
  public String blockList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer blockListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer blockListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileBlockInfoListProto blockListAsJdoFileBlockInfoList() { return blockListAsJdoFileBlockInfoList(new JdoFileBlockInfoListProto()); }
  /**
   * Slot 4 holds a whole finished buffer. __vector gives its first byte, and __indirect adds that
   * buffer's root offset, so the block list is read in place without copying.
   */
  public JdoFileBlockInfoListProto blockListAsJdoFileBlockInfoList(JdoFileBlockInfoListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Slot 6 is field id 1. An absent return code reads as null, not as an empty string.
   */
  public String retCode() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer retCodeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer retCodeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  /**
   * Adds fields in reverse id order. Both are 4-byte offsets, so the order does not change the
   * layout size.
   */
  public static int createJdoGetFileBlockLocationsReplyProto(FlatBufferBuilder builder,
      int block_listOffset,
      int ret_codeOffset) {
    builder.startTable(2);
    JdoGetFileBlockLocationsReplyProto.addRetCode(builder, ret_codeOffset);
    JdoGetFileBlockLocationsReplyProto.addBlockList(builder, block_listOffset);
    return JdoGetFileBlockLocationsReplyProto.endJdoGetFileBlockLocationsReplyProto(builder);
  }

  public static void startJdoGetFileBlockLocationsReplyProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * With default 0, a zero offset is skipped, so a null block list comes back as absent.
   */
  public static void addBlockList(FlatBufferBuilder builder, int blockListOffset) { builder.addOffset(0, blockListOffset, 0); }
  public static void addRetCode(FlatBufferBuilder builder, int retCodeOffset) { builder.addOffset(1, retCodeOffset, 0); }
  public static int endJdoGetFileBlockLocationsReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Vector element j stores an offset, and get follows it to a table view.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileBlockLocationsReplyProto get(int j) { return get(new JdoGetFileBlockLocationsReplyProto(), j); }
    public JdoGetFileBlockLocationsReplyProto get(JdoGetFileBlockLocationsReplyProto obj, int j) {  return obj.__assign(JdoGetFileBlockLocationsReplyProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetFileBlockLocationsReply unpack() {
    JdoGetFileBlockLocationsReply _o = new JdoGetFileBlockLocationsReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * A missing block list maps to null. A present one is unpacked recursively.
   */
  public void unpackTo(JdoGetFileBlockLocationsReply _o) {
    JdoFileBlockInfoListProto _oBlockList = blockListAsJdoFileBlockInfoList();
    _o.setBlockList(_oBlockList != null ? _oBlockList.unpack() : null);
    String _oRetCode = retCode();
    _o.setRetCode(_oRetCode);
  }
  /**
   * A null input gives 0, which a parent's addOffset then omits.
   */
  public static int pack(FlatBufferBuilder builder, JdoGetFileBlockLocationsReply _o) {
    if (_o == null) return 0;
    int _blockList = 0;
    if (_o.getBlockList() != null) {
      // A separate builder is needed because the nested list must be a complete finished buffer
      // for the reader's single __indirect to find its root.
      FlatBufferBuilder blockListBuilder = FlatBufferBuilderFactory.getBuilder();
      int blockListBuilderOffset = JdoFileBlockInfoListProto.pack(blockListBuilder, _o.getBlockList() );
      blockListBuilder.finish(blockListBuilderOffset);
      ByteBuffer blockListBuffer = blockListBuilder.dataBuffer();
      // Copies the remaining bytes of the finished buffer into this builder as a byte vector.
      _blockList = builder.createString(blockListBuffer);
    }
    // The return code is created after the block list but still before startTable, which the
    // builder requires.
    int _retCode = _o.getRetCode() == null ? 0 : builder.createString(_o.getRetCode());
    return createJdoGetFileBlockLocationsReplyProto(
      builder,
      _blockList,
      _retCode);
  }
}
