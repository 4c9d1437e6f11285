/*
 * Maps a restore request between a FlatBuffers table and JdoRestoreRequest, with
 * getRootAsJdoRestoreRequestProto placing the accessor. Path is a string and days is a 32-bit
 * integer stored inline in the table. Extra options are a nested, separately finished FlatBuffer
 * kept as bytes. pack creates the string and the nested buffer first, then
 * createJdoRestoreRequestProto opens the table and adds the offsets and the days value.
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
public final class JdoRestoreRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRestoreRequestProto getRootAsJdoRestoreRequestProto(ByteBuffer _bb) { return getRootAsJdoRestoreRequestProto(_bb, new JdoRestoreRequestProto()); }
  public static JdoRestoreRequestProto getRootAsJdoRestoreRequestProto(ByteBuffer _bb, JdoRestoreRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRestoreRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * An absent days field reads as the default 0, so a stored 0 and a missing field look the same.
   */
  public int days() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the integer in place only when the field is physically present. Since addDays skips
   * a value equal to the default, a request packed with days 0 has no slot, and this returns
   * false.
   */
  public boolean mutateDays(int days) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, days); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
/**
 * Follows the nested buffer's own root offset from the start of the stored bytes to reach the
 * extra-options table.
 */
public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRestoreRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int days,
      int extraOptionsListOffset) {
    builder.startTable(3);
    JdoRestoreRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    // Unlike the other two fields, days is a scalar value, not an offset, and is written straight
    // into the table.
    JdoRestoreRequestProto.addDays(builder, days);
    JdoRestoreRequestProto.addPath(builder, pathOffset);
    return JdoRestoreRequestProto.endJdoRestoreRequestProto(builder);
  }

  public static void startJdoRestoreRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  /**
   * addInt omits the field when days equals the default 0, which leaves mutateDays nothing to
   * overwrite for that table.
   */
  public static void addDays(FlatBufferBuilder builder, int days) { builder.addInt(1, days, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoRestoreRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRestoreRequestProto get(int j) { return get(new JdoRestoreRequestProto(), j); }
    public JdoRestoreRequestProto get(JdoRestoreRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRestoreRequest unpack() {
    JdoRestoreRequest _o = new JdoRestoreRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRestoreRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oDays = days();
    _o.setDays(_oDays);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoRestoreRequest _o) {
    // A null request packs to 0, which a parent table stores as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The extra options are packed and finished in a separate builder, then copied in as a byte
      // string. extraOptionsListAsJdoExtraOptionsList reads that string back as a nested root.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoRestoreRequestProto(
      builder,
      _path,
      _o.getDays(),
      _extraOptionsList);
  }
}
