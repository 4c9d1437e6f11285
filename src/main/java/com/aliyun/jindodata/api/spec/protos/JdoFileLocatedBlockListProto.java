/*
 * Reads and writes the FlatBuffers table for JdoFileLocatedBlockList, whose only field is a vector
 * of offsets to JdoFileLocatedBlockProto tables. Writing runs from the leaves up: each block is
 * packed, the resulting offsets go into a vector, and the vector's offset goes into the table.
 * Reading runs the other way: blocksLength() sizes the result array and blocks(j) reaches each
 * element. A null block array and an empty one both unpack to an empty array.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoFileLocatedBlockList; slots in the order of the holder's fields.
 */
@SuppressWarnings("unused")
public final class JdoFileLocatedBlockListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileLocatedBlockListProto getRootAsJdoFileLocatedBlockListProto(ByteBuffer _bb) { return getRootAsJdoFileLocatedBlockListProto(_bb, new JdoFileLocatedBlockListProto()); }
  public static JdoFileLocatedBlockListProto getRootAsJdoFileLocatedBlockListProto(ByteBuffer _bb, JdoFileLocatedBlockListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileLocatedBlockListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoFileLocatedBlockProto blocks(int j) { return blocks(new JdoFileLocatedBlockProto(), j); }
  /**
   * The offsets start at __vector(o), 4 bytes each, so for j = 1 the offset is read 4 bytes in and
   * __indirect adds it to reach the located-block table. j must stay below blocksLength().
   */
  public JdoFileLocatedBlockProto blocks(JdoFileLocatedBlockProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the blocks field was never written, which makes unpack build a zero-length
   * array.
   */
  public int blocksLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoFileLocatedBlockProto.Vector blocksVector() { return blocksVector(new JdoFileLocatedBlockProto.Vector()); }
  public JdoFileLocatedBlockProto.Vector blocksVector(JdoFileLocatedBlockProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoFileLocatedBlockListProto(FlatBufferBuilder builder,
      int blocksOffset) {
    builder.startTable(1);
    JdoFileLocatedBlockListProto.addBlocks(builder, blocksOffset);
    return JdoFileLocatedBlockListProto.endJdoFileLocatedBlockListProto(builder);
  }

  public static void startJdoFileLocatedBlockListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addBlocks(FlatBufferBuilder builder, int blocksOffset) { builder.addOffset(0, blocksOffset, 0); }
  /**
   * Offsets are added from the last element to the first because the builder grows backwards. With
   * data {x, y}, y is added first, and the vector reads back x then y.
   */
  public static int createBlocksVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startBlocksVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoFileLocatedBlockListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileLocatedBlockListProto get(int j) { return get(new JdoFileLocatedBlockListProto(), j); }
    public JdoFileLocatedBlockListProto get(JdoFileLocatedBlockListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoFileLocatedBlockList unpack() {
    JdoFileLocatedBlockList _o = new JdoFileLocatedBlockList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileLocatedBlockList _o) {
    JdoFileLocatedBlock[] _oBlocks = new JdoFileLocatedBlock[blocksLength()];
    // Each blocks(_j) call creates a new accessor object.
    for (int _j = 0; _j < blocksLength(); ++_j) {_oBlocks[_j] = (blocks(_j) != null ? blocks(_j).unpack() : null);}
    _o.setBlocks(_oBlocks);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileLocatedBlockList _o) {
    if (_o == null) return 0;
    int _blocks = 0;
    // A null array leaves _blocks at 0, so addBlocks omits the field and a later unpack gives an
    // empty array instead of null.
    if (_o.getBlocks() != null) {
      int[] __blocks = new int[_o.getBlocks().length];
      int _j = 0;
      // All element tables are packed before createBlocksVector opens the vector, since the
      // builder cannot nest a table inside an open vector.
      for (JdoFileLocatedBlock _e : _o.getBlocks()) { __blocks[_j] = JdoFileLocatedBlockProto.pack(builder, _e); _j++;}
      _blocks = createBlocksVector(builder, __blocks);
    }
    return createJdoFileLocatedBlockListProto(
      builder,
      _blocks);
  }
}
