/*
 * Reads and writes a FlatBuffers table whose only field, slot 0, is a vector of offsets to
 * JdoStringKeyValuePairProto tables, and converts it to and from a JdoStringKeyValuePairList.
 * Reading starts at getRootAsJdoStringKeyValuePairListProto, which places this proxy on the table
 * inside a little-endian buffer; pairs, pairsLength and pairsVector then walk the vector in place.
 * Writing runs the other way: pack packs every pair first, then builds the offset vector, and only
 * then opens and closes the table, because FlatBuffers cannot build child objects while a table is
 * open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoStringKeyValuePairListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoStringKeyValuePairListProto getRootAsJdoStringKeyValuePairListProto(ByteBuffer _bb) { return getRootAsJdoStringKeyValuePairListProto(_bb, new JdoStringKeyValuePairListProto()); }
  /**
   * Sets the caller's buffer to little-endian, reads the root offset stored at the buffer's
   * current position, and adds that position; for example, position 8 holding 12 puts the table at
   * byte 20.
   */
  public static JdoStringKeyValuePairListProto getRootAsJdoStringKeyValuePairListProto(ByteBuffer _bb, JdoStringKeyValuePairListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoStringKeyValuePairListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoStringKeyValuePairProto pairs(int j) { return pairs(new JdoStringKeyValuePairProto(), j); }
  /**
   * Slot j sits j * 4 bytes past the vector start and holds a relative offset, which __indirect
   * turns into the pair table's position; j should lie in [0, pairsLength()). Returns null when
   * the field was never written.
   */
  public JdoStringKeyValuePairProto pairs(JdoStringKeyValuePairProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  public int pairsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoStringKeyValuePairProto.Vector pairsVector() { return pairsVector(new JdoStringKeyValuePairProto.Vector()); }
  public JdoStringKeyValuePairProto.Vector pairsVector(JdoStringKeyValuePairProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoStringKeyValuePairListProto(FlatBufferBuilder builder,
      int pairsOffset) {
    builder.startTable(1);
    JdoStringKeyValuePairListProto.addPairs(builder, pairsOffset);
    return JdoStringKeyValuePairListProto.endJdoStringKeyValuePairListProto(builder);
  }

  public static void startJdoStringKeyValuePairListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addPairs(FlatBufferBuilder builder, int pairsOffset) { builder.addOffset(0, pairsOffset, 0); }
  /**
   * Elements are added from last to first because the builder writes back to front, so data[0]
   * ends up at index 0; each element is a 4-byte offset with 4-byte alignment.
   */
  public static int createPairsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startPairsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoStringKeyValuePairListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoStringKeyValuePairListProto get(int j) { return get(new JdoStringKeyValuePairListProto(), j); }
    public JdoStringKeyValuePairListProto get(JdoStringKeyValuePairListProto obj, int j) {  return obj.__assign(JdoStringKeyValuePairListProto.__indirect(__element(j), bb), bb); }
  }

  public JdoStringKeyValuePairList unpack() {
    JdoStringKeyValuePairList _o = new JdoStringKeyValuePairList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoStringKeyValuePairList _o) {
    JdoStringKeyValuePair[] _oPairs = new JdoStringKeyValuePair[pairsLength()];
    // An absent vector has length 0, so unpacking a list that was packed with null pairs gives an
    // empty array, not null.
    for (int _j = 0; _j < pairsLength(); ++_j) {_oPairs[_j] = ((pairs(_j) != null ? pairs(_j).unpack() : null));}
    _o.setPairs(_oPairs);
  }
  public static int pack(FlatBufferBuilder builder, JdoStringKeyValuePairList _o) {
    if (_o == null) return 0;
    int _pairs = 0;
    if (_o.getPairs() != null) {
      int[] __pairs = new int[_o.getPairs().length];
      int _j = 0;
      for (JdoStringKeyValuePair _e : _o.getPairs()) { __pairs[_j] = JdoStringKeyValuePairProto.pack(builder, _e); _j++;}
      _pairs = createPairsVector(builder, __pairs);
    }
    return createJdoStringKeyValuePairListProto(
      builder,
      _pairs);
  }
}
