/*
 * Encodes one extra-option key/value pair as a FlatBuffers table with two string fields and
 * converts it to and from JdoExtraOptionEntry. pack creates the key and value strings, then builds
 * the table. unpack copies each string back, giving null where a field is absent.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoExtraOptionEntryProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoExtraOptionEntryProto getRootAsJdoExtraOptionEntryProto(ByteBuffer _bb) { return getRootAsJdoExtraOptionEntryProto(_bb, new JdoExtraOptionEntryProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the root offset found at its position
   * to that position. For example, position 8 holding 16 gives a table at 24.
   */
  public static JdoExtraOptionEntryProto getRootAsJdoExtraOptionEntryProto(ByteBuffer _bb, JdoExtraOptionEntryProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Re-points this accessor at another table position, letting callers reuse one instance across
   * reads.
   */
  public JdoExtraOptionEntryProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String optKey() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer optKeyAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer optKeyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Value is field 1, at vtable slot 6; a 0 from __offset means it was not written.
   */
  public String optValue() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer optValueAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer optValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoExtraOptionEntryProto(FlatBufferBuilder builder,
      int optKeyOffset,
      int optValueOffset) {
    builder.startTable(2);
    JdoExtraOptionEntryProto.addOptValue(builder, optValueOffset);
    JdoExtraOptionEntryProto.addOptKey(builder, optKeyOffset);
    return JdoExtraOptionEntryProto.endJdoExtraOptionEntryProto(builder);
  }

  public static void startJdoExtraOptionEntryProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addOptKey(FlatBufferBuilder builder, int optKeyOffset) { builder.addOffset(0, optKeyOffset, 0); }
  public static void addOptValue(FlatBufferBuilder builder, int optValueOffset) { builder.addOffset(1, optValueOffset, 0); }
  public static int endJdoExtraOptionEntryProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoExtraOptionEntryProto get(int j) { return get(new JdoExtraOptionEntryProto(), j); }
    /**
     * Table elements in a vector are stored as offsets, so __element(j) finds the slot and
     * __indirect follows it to the entry table. Passing in obj lets one instance be reused instead
     * of allocating one per read.
     */
    public JdoExtraOptionEntryProto get(JdoExtraOptionEntryProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoExtraOptionEntry unpack() {
    JdoExtraOptionEntry _o = new JdoExtraOptionEntry();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoExtraOptionEntry _o) {
    String _oOptKey = optKey();
    _o.setOptKey(_oOptKey);
    String _oOptValue = optValue();
    _o.setOptValue(_oOptValue);
  }
  public static int pack(FlatBufferBuilder builder, JdoExtraOptionEntry _o) {
    if (_o == null) return 0;
    // A null key or value becomes offset 0, which addOptKey and addOptValue omit, so that string
    // reads back as null.
    int _optKey = _o.getOptKey() == null ? 0 : builder.createString(_o.getOptKey());
    int _optValue = _o.getOptValue() == null ? 0 : builder.createString(_o.getOptValue());
    return createJdoExtraOptionEntryProto(
      builder,
      _optKey,
      _optValue);
  }
}
