/*
 * Reads and writes the FlatBuffers table for JdoFileBlockInfoList, whose field 0 is a vector of
 * offsets to JdoFileBlockInfoProto tables. pack first packs every block, then stores their offsets
 * with createBlocksVector, and only then builds the table. unpack sizes an array by blocksLength()
 * and unpacks each element in turn. A null block array and an empty one both come back as an empty
 * array.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoFileBlockInfoList; slots in the order of the holder's fields.
 */
@SuppressWarnings("unused")
public final class JdoFileBlockInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileBlockInfoListProto getRootAsJdoFileBlockInfoListProto(ByteBuffer _bb) { return getRootAsJdoFileBlockInfoListProto(_bb, new JdoFileBlockInfoListProto()); }
  public static JdoFileBlockInfoListProto getRootAsJdoFileBlockInfoListProto(ByteBuffer _bb, JdoFileBlockInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileBlockInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoFileBlockInfoProto blocks(int j) { return blocks(new JdoFileBlockInfoProto(), j); }
  /**
   * __vector(o) is where the 4-byte offsets start, so for j = 3 the offset sits 12 bytes in, and
   * __indirect turns it into the block table's position. Callers must keep j below blocksLength().
   */
  public JdoFileBlockInfoProto blocks(JdoFileBlockInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the field is absent, so loops over blocks simply do nothing.
   */
  public int blocksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoFileBlockInfoProto.Vector blocksVector() { return blocksVector(new JdoFileBlockInfoProto.Vector()); }
  public JdoFileBlockInfoProto.Vector blocksVector(JdoFileBlockInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoFileBlockInfoListProto(FlatBufferBuilder builder,
      int blocksOffset) {
    builder.startTable(1);
    JdoFileBlockInfoListProto.addBlocks(builder, blocksOffset);
    return JdoFileBlockInfoListProto.endJdoFileBlockInfoListProto(builder);
  }

  public static void startJdoFileBlockInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addBlocks(FlatBufferBuilder builder, int blocksOffset) { builder.addOffset(0, blocksOffset, 0); }
  /**
   * The builder fills from the back, so adding offsets last to first leaves data[0] as element 0.
   * For {a, b, c} it adds c, b, a and reads back a, b, c.
   */
  public static int createBlocksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startBlocksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoFileBlockInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileBlockInfoListProto get(int j) { return get(new JdoFileBlockInfoListProto(), j); }
    public JdoFileBlockInfoListProto get(JdoFileBlockInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoFileBlockInfoList unpack() {
    JdoFileBlockInfoList _o = new JdoFileBlockInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileBlockInfoList _o) {
    JdoFileBlockInfo[] _oBlocks = new JdoFileBlockInfo[blocksLength()];
    // blocks(_j) allocates a fresh accessor on each call.
    for (int _j = 0; _j < blocksLength(); ++_j) {_oBlocks[_j] = (blocks(_j) != null ? blocks(_j).unpack() : null);}
    _o.setBlocks(_oBlocks);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileBlockInfoList _o) {
    if (_o == null) return 0;
    int _blocks = 0;
    // When the array is null, _blocks stays 0 and the field is omitted; blocksLength() then reads
    // 0, and unpack yields an empty array rather than null.
    if (_o.getBlocks() != null) {
      int[] __blocks = new int[_o.getBlocks().length];
      int _j = 0;
      // Every element table is finished before the vector is started, because the builder cannot
      // write tables while a vector is open.
      for (JdoFileBlockInfo _e : _o.getBlocks()) { __blocks[_j] = JdoFileBlockInfoProto.pack(builder, _e); _j++;}
      _blocks = createBlocksVector(builder, __blocks);
    }
    return createJdoFileBlockInfoListProto(
      builder,
      _blocks);
  }
}
