/*
 * Reads and builds the FlatBuffers table for a set-xattr request. The table holds a path, an
 * integer namespace, an attribute name and value, and optional extra options. A reader calls
 * getRootAs on a received buffer and then the accessors, each of which finds its field through the
 * vtable and yields null or 0 when the field was not written. A writer calls pack on a plain
 * JdoSetXattrRequest, which creates the strings and nested options first and then opens, fills and
 * closes the table through create; unpack does the reverse.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// 设置xattr指定input调用的proto参数布局类
public final class JdoSetXattrRequestProto extends Table {
  /**
   * Calls the runtime's version marker method, so a FlatBuffers runtime that lacks it fails here
   * rather than later.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetXattrRequestProto getRootAsJdoSetXattrRequestProto(ByteBuffer _bb) { return getRootAsJdoSetXattrRequestProto(_bb, new JdoSetXattrRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer, then adds the root offset stored at the
   * current position to that position; a position of 0 holding 16 puts the table at byte 16.
   */
  public static JdoSetXattrRequestProto getRootAsJdoSetXattrRequestProto(ByteBuffer _bb, JdoSetXattrRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetXattrRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field index 0, and each later field adds 2; __offset gives 0 for a missing
   * entry, so an unset path reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public int xAttrNs() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Writes in place only when the field exists; addInt skips a value equal to its default 0, so a
   * request built with namespace 0 has no slot and this returns false.
   */
  public boolean mutateXAttrNs(int xAttrNs) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, xAttrNs); return true; } else { return false; } }
  public String xAttrName() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrNameAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer xAttrNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public String xAttrValue() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrValueAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer xAttrValueInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public String extraOptionsList() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the stored bytes, which start with the nested buffer's root offset;
   * __indirect follows that offset to the nested table inside the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(12); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSetXattrRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int xAttrNs,
      int xAttrNameOffset,
      int xAttrValueOffset,
      int extraOptionsListOffset) {
    // Every offset must already exist, because the builder refuses to create strings or vectors
    // while a table is open; pack creates them before calling this.
    builder.startTable(5);
    JdoSetXattrRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetXattrRequestProto.addXAttrValue(builder, xAttrValueOffset);
    JdoSetXattrRequestProto.addXAttrName(builder, xAttrNameOffset);
    JdoSetXattrRequestProto.addXAttrNs(builder, xAttrNs);
    JdoSetXattrRequestProto.addPath(builder, pathOffset);
    return JdoSetXattrRequestProto.endJdoSetXattrRequestProto(builder);
  }

  public static void startJdoSetXattrRequestProto(FlatBufferBuilder builder) { builder.startTable(5); }
  /**
   * Offset 0 equals the default and is not written, which is how a null field ends up absent.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addXAttrNs(FlatBufferBuilder builder, int xAttrNs) { builder.addInt(1, xAttrNs, 0); }
  public static void addXAttrName(FlatBufferBuilder builder, int xAttrNameOffset) { builder.addOffset(2, xAttrNameOffset, 0); }
  public static void addXAttrValue(FlatBufferBuilder builder, int xAttrValueOffset) { builder.addOffset(3, xAttrValueOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(4, extraOptionsListOffset, 0); }
  public static int endJdoSetXattrRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * get(j) follows the j-th element's stored offset to its table; passing obj reuses that object
   * instead of allocating one per call.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetXattrRequestProto get(int j) { return get(new JdoSetXattrRequestProto(), j); }
    public JdoSetXattrRequestProto get(JdoSetXattrRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoSetXattrRequest unpack() {
    JdoSetXattrRequest _o = new JdoSetXattrRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoSetXattrRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oXAttrNs = xAttrNs();
    _o.setXAttrNs(_oXAttrNs);
    String _oXAttrName = xAttrName();
    _o.setXAttrName(_oXAttrName);
    String _oXAttrValue = xAttrValue();
    _o.setXAttrValue(_oXAttrValue);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // The options are unpacked only when present, so an absent nested buffer becomes null rather
    // than an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }

  public static int pack(FlatBufferBuilder builder, JdoSetXattrRequest _o) {
    // A null object gives offset 0, which a parent table stores as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _xAttrName = _o.getXAttrName() == null ? 0 : builder.createString(_o.getXAttrName());
    int _xAttrValue = _o.getXAttrValue() == null ? 0 : builder.createString(_o.getXAttrValue());

    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options go into their own builder and are finished, so the stored bytes form a
      // complete FlatBuffer whose leading root offset the reader follows; createString copies
      // those bytes into this builder as a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }


    return createJdoSetXattrRequestProto(
      builder,
      _path,
      _o.getXAttrNs(),
      _xAttrName,
      _xAttrValue,
      _extraOptionsList);
  }
}
