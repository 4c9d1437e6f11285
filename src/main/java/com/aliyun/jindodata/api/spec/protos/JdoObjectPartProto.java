/*
 * Serializes one uploaded part (part number, byte size and ETag string) as a FlatBuffers table,
 * and converts it to and from the plain JdoObjectPart object. Readers attach through
 * getRootAsJdoObjectPartProto or a Vector element and read fields by vtable slot. pack writes the
 * ETag string first, then builds the table through createJdoObjectPartProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;

public final class JdoObjectPartProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjectPartProto getRootAsJdoObjectPartProto(ByteBuffer _bb) { return getRootAsJdoObjectPartProto(_bb, new JdoObjectPartProto()); }
  public static JdoObjectPartProto getRootAsJdoObjectPartProto(ByteBuffer _bb, JdoObjectPartProto obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjectPartProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 0; a missing part number reads as 0.
   */
  public int partNum() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Returns false when the field was not stored; a value equal to its default of 0 is normally
   * omitted by addInt, so it leaves nothing to overwrite.
   */
  public boolean mutatePartNum(int partNum) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, partNum); return true; } else { return false; } }
  /**
   * The size is a 64-bit long in slot 1 and defaults to 0L when absent.
   */
  public long size() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateSize(long size) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, size); return true; } else { return false; } }
  public String eTag() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer eTagAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer eTagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoObjectPartProto(FlatBufferBuilder builder,
      int partNum,
      long size,
      int eTagOffset) {
    // 3 is the number of field slots.
    builder.startTable(3);
    // The 8-byte size is added before the 4-byte fields so the builder aligns the largest value
    // first, which keeps padding between fields small.
    JdoObjectPartProto.addSize(builder, size);
    JdoObjectPartProto.addETag(builder, eTagOffset);
    JdoObjectPartProto.addPartNum(builder, partNum);
    return JdoObjectPartProto.endJdoObjectPartProto(builder);
  }

  public static void startJdoObjectPartProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPartNum(FlatBufferBuilder builder, int partNum) { builder.addInt(0, partNum, 0); }
  public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(1, size, 0L); }
  public static void addETag(FlatBufferBuilder builder, int eTagOffset) { builder.addOffset(2, eTagOffset, 0); }
  public static int endJdoObjectPartProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjectPartProto get(int j) { return get(new JdoObjectPartProto(), j); }
    public JdoObjectPartProto get(JdoObjectPartProto obj, int j) {  return obj.__assign(JdoObjectPartProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjectPart unpack() {
    var _o = new JdoObjectPart();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies all three fields; an absent ETag becomes null and absent numbers become 0.
   */
  public void unpackTo(JdoObjectPart _o) {
    int _oPartNum = partNum();
    _o.setPartNum(_oPartNum);
    long _oSize = size();
    _o.setSize(_oSize);
    String _oETag = eTag();
    _o.setETag(_oETag);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjectPart _o) {
    // A null part packs to offset 0, which means the field is absent wherever the caller stores
    // it.
    if (_o == null) return 0;
    // The ETag string must be created before createJdoObjectPartProto opens the table; a null ETag
    // gives offset 0, so the field is omitted and reads back as null.
    int _eTag = _o.getETag() == null ? 0 : builder.createString(_o.getETag());
    return createJdoObjectPartProto(
      builder,
      _o.getPartNum(),
      _o.getSize(),
      _eTag);
  }
}
