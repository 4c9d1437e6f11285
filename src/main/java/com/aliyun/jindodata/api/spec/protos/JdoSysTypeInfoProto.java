/*
 * Reads and writes the FlatBuffers table for JdoSysTypeInfo, with a boolean in slot 0 and a string
 * offset in slot 1. Readers return false and null for fields missing from the buffer. These are
 * also the defaults of JdoSysTypeInfo, so unpack followed by pack keeps those values. pack creates
 * the string before createJdoSysTypeInfoProto opens the table, since a string cannot be built
 * inside an open table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoSysTypeInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSysTypeInfoProto getRootAsJdoSysTypeInfoProto(ByteBuffer _bb) { return getRootAsJdoSysTypeInfoProto(_bb, new JdoSysTypeInfoProto()); }
  public static JdoSysTypeInfoProto getRootAsJdoSysTypeInfoProto(ByteBuffer _bb, JdoSysTypeInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSysTypeInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public boolean xengineEnabled() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Rewrites the byte in place only when the field is present. A table packed with xengineEnabled
   * false has no such byte, because addXengineEnabled skips a value equal to its default, so in
   * that case this returns false and changes nothing.
   */
  public boolean mutateXengineEnabled(boolean xengineEnabled) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, (byte)(xengineEnabled ? 1 : 0)); return true; } else { return false; } }
  public String sysType() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer sysTypeAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer sysTypeInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoSysTypeInfoProto(FlatBufferBuilder builder,
      boolean xengineEnabled,
      int sysTypeOffset) {
    builder.startTable(2);
    // This order affects only placement inside the table. The 4-byte offset goes in before the
    // 1-byte boolean, which keeps alignment padding small, and each slot index stays fixed by its
    // add method.
    JdoSysTypeInfoProto.addSysType(builder, sysTypeOffset);
    JdoSysTypeInfoProto.addXengineEnabled(builder, xengineEnabled);
    return JdoSysTypeInfoProto.endJdoSysTypeInfoProto(builder);
  }

  public static void startJdoSysTypeInfoProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addXengineEnabled(FlatBufferBuilder builder, boolean xengineEnabled) { builder.addBoolean(0, xengineEnabled, false); }
  public static void addSysType(FlatBufferBuilder builder, int sysTypeOffset) { builder.addOffset(1, sysTypeOffset, 0); }
  public static int endJdoSysTypeInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSysTypeInfoProto get(int j) { return get(new JdoSysTypeInfoProto(), j); }
    public JdoSysTypeInfoProto get(JdoSysTypeInfoProto obj, int j) {  return obj.__assign(JdoSysTypeInfoProto.__indirect(__element(j), bb), bb); }
  }

  public JdoSysTypeInfo unpack() {
    JdoSysTypeInfo _o = new JdoSysTypeInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoSysTypeInfo _o) {
    boolean _oXengineEnabled = xengineEnabled();
    _o.setXengineEnabled(_oXengineEnabled);
    String _oSysType = sysType();
    _o.setSysType(_oSysType);
  }
  public static int pack(FlatBufferBuilder builder, JdoSysTypeInfo _o) {
    if (_o == null) return 0;
    // Offset 0 means no string: addSysType then leaves the field out, and sysType() reads back
    // null.
    int _sysType = _o.getSysType() == null ? 0 : builder.createString(_o.getSysType());
    return createJdoSysTypeInfoProto(
      builder,
      _o.getXengineEnabled(),
      _sysType);
  }
}
