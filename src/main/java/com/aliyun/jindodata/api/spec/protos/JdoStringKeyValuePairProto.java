/*
 * Reads and writes one key and value string pair as a FlatBuffers table with two slots, and
 * converts it to and from the JdoStringKeyValuePair holder. Readers point a view at a buffer
 * through getRootAs or the nested Vector, then call key, value or unpack. Writers call pack, which
 * builds both strings before opening the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoStringKeyValuePair.
 */
@SuppressWarnings("unused")
public final class JdoStringKeyValuePairProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoStringKeyValuePairProto getRootAsJdoStringKeyValuePairProto(ByteBuffer _bb) { return getRootAsJdoStringKeyValuePairProto(_bb, new JdoStringKeyValuePairProto()); }
  /**
   * The first four bytes, read little-endian, hold the root table's offset from the current
   * position. For example, position 0 and a stored 12 place the table at byte 12. Passing obj
   * reuses it instead of allocating a new view.
   */
  public static JdoStringKeyValuePairProto getRootAsJdoStringKeyValuePairProto(ByteBuffer _bb, JdoStringKeyValuePairProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoStringKeyValuePairProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable entry 4 is slot 0 and entry 6 is slot 1; an offset of 0 means the field was never
   * written and reads back as null.
   */
  public String key() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer keyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer keyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String value() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer valueAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer valueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoStringKeyValuePairProto(FlatBufferBuilder builder,
      int keyOffset,
      int valueOffset) {
    // The adds may come in either order, since each fills its own slot; the strings behind both
    // offsets must already be in the builder.
    builder.startTable(2);
    JdoStringKeyValuePairProto.addValue(builder, valueOffset);
    JdoStringKeyValuePairProto.addKey(builder, keyOffset);
    return JdoStringKeyValuePairProto.endJdoStringKeyValuePairProto(builder);
  }

  public static void startJdoStringKeyValuePairProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(0, keyOffset, 0); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(1, valueOffset, 0); }
  public static int endJdoStringKeyValuePairProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoStringKeyValuePairProto get(int j) { return get(new JdoStringKeyValuePairProto(), j); }
    /**
     * Follows the offset stored at element j to its table and points obj there, so one obj can be
     * reused across a loop.
     */
    public JdoStringKeyValuePairProto get(JdoStringKeyValuePairProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoStringKeyValuePair unpack() {
    JdoStringKeyValuePair _o = new JdoStringKeyValuePair();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoStringKeyValuePair _o) {
    String _oKey = key();
    _o.setKey(_oKey);
    String _oValue = value();
    _o.setValue(_oValue);
  }
  public static int pack(FlatBufferBuilder builder, JdoStringKeyValuePair _o) {
    if (_o == null) return 0;
    // Strings are built before the table is opened, because FlatBuffers does not allow creating
    // them inside an open table. A null field becomes offset 0, which equals the default, so it is
    // left out and unpacks back to null.
    int _key = _o.getKey() == null ? 0 : builder.createString(_o.getKey());
    int _value = _o.getValue() == null ? 0 : builder.createString(_o.getValue());
    return createJdoStringKeyValuePairProto(
      builder,
      _key,
      _value);
  }
}
