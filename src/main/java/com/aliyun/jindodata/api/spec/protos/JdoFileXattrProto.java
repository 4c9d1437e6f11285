/*
 * FlatBuffers table for one extended attribute with three slots: a short namespace, a name string
 * and a value string. Readers find each slot through vtable offsets 4, 6 and 8 and fall back to 0
 * or null when a slot is absent; unpackTo copies those results into a JdoFileXattr holder. pack
 * goes the other way, writing both strings into the builder before the table is opened, because
 * FlatBuffers does not allow building strings while a table is under construction.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoFileXattr.
 */
@SuppressWarnings("unused")
public final class JdoFileXattrProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileXattrProto getRootAsJdoFileXattrProto(ByteBuffer _bb) { return getRootAsJdoFileXattrProto(_bb, new JdoFileXattrProto()); }
  public static JdoFileXattrProto getRootAsJdoFileXattrProto(ByteBuffer _bb, JdoFileXattrProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileXattrProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 (4 + 2 × 0); an absent slot returns 0, which coincides with the user
   * namespace of the holder.
   */
  public short nameSpace() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public String name() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the name's UTF-8 bytes as a buffer over the backing data without decoding them; the 1 is
   * the element size in bytes.
   */
  public ByteBuffer nameAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer nameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String value() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer valueAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer valueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoFileXattrProto(FlatBufferBuilder builder,
      short nameSpace,
      int nameOffset,
      int valueOffset) {
    // Slots are added largest first, the two 4-byte offsets before the 2-byte short, which keeps
    // padding small; the slot index, not the call order, decides where each value is read back.
    builder.startTable(3);
    JdoFileXattrProto.addValue(builder, valueOffset);
    JdoFileXattrProto.addName(builder, nameOffset);
    JdoFileXattrProto.addNameSpace(builder, nameSpace);
    return JdoFileXattrProto.endJdoFileXattrProto(builder);
  }

  public static void startJdoFileXattrProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * With default 0, a namespace of 0 is not written unless the builder forces defaults; the reader
   * still returns 0 from the missing slot.
   */
  public static void addNameSpace(FlatBufferBuilder builder, short nameSpace) { builder.addShort(0, nameSpace, 0); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(1, nameOffset, 0); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(2, valueOffset, 0); }
  public static int endJdoFileXattrProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileXattrProto get(int j) { return get(new JdoFileXattrProto(), j); }
    public JdoFileXattrProto get(JdoFileXattrProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoFileXattr unpack() {
    JdoFileXattr _o = new JdoFileXattr();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileXattr _o) {
    short _oNameSpace = nameSpace();
    _o.setNameSpace(_oNameSpace);
    String _oName = name();
    _o.setName(_oName);
    String _oValue = value();
    _o.setValue(_oValue);
  }
  public static int pack(FlatBufferBuilder builder, JdoFileXattr _o) {
    if (_o == null) return 0;
    // A null name or value becomes offset 0, which addOffset's default of 0 drops, so name() or
    // value() returns null again after a round trip.
    int _name = _o.getName() == null ? 0 : builder.createString(_o.getName());
    int _value = _o.getValue() == null ? 0 : builder.createString(_o.getValue());
    return createJdoFileXattrProto(
      builder,
      _o.getNameSpace(),
      _name,
      _value);
  }
}
