/*
 * Reads and writes a get-ACL-status request as a FlatBuffers table with two fields: a path string,
 * and an extra-options list stored as a complete nested buffer inside a byte vector. The getRootAs
 * methods place an accessor on the table, and path() and extraOptionsListAsJdoExtraOptionsList()
 * then read from the shared ByteBuffer on demand. pack builds the child objects first and then
 * calls createJdoFileGetAclStatusRequestProto. Manual building calls start, then add, then end, in
 * that order. unpack and unpackTo copy the table into a plain JdoFileGetAclStatusRequest.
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
public final class JdoFileGetAclStatusRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileGetAclStatusRequestProto getRootAsJdoFileGetAclStatusRequestProto(ByteBuffer _bb) { return getRootAsJdoFileGetAclStatusRequestProto(_bb, new JdoFileGetAclStatusRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer, and that change stays after the call. It then
   * reads the 32-bit root offset at the current position and adds the position to get the table
   * start; the position is not advanced.
   */
  public static JdoFileGetAclStatusRequestProto getRootAsJdoFileGetAclStatusRequestProto(ByteBuffer _bb, JdoFileGetAclStatusRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileGetAclStatusRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field index 0 and slot 6 is field index 1. __offset returns 0 for a field
   * that was never written, so an absent path reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector points at the byte vector's data, which starts with the nested buffer's root offset.
   * __indirect follows that offset, so the result reads the nested table in place from the same
   * ByteBuffer; it returns null when the field is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoFileGetAclStatusRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // A zero offset equals the default and is left out, so a null path or options list in pack
    // simply produces no field.
    builder.startTable(2);
    JdoFileGetAclStatusRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoFileGetAclStatusRequestProto.addPath(builder, pathOffset);
    return JdoFileGetAclStatusRequestProto.endJdoFileGetAclStatusRequestProto(builder);
  }

  public static void startJdoFileGetAclStatusRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoFileGetAclStatusRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileGetAclStatusRequestProto get(int j) { return get(new JdoFileGetAclStatusRequestProto(), j); }
    public JdoFileGetAclStatusRequestProto get(JdoFileGetAclStatusRequestProto obj, int j) {  return obj.__assign(JdoFileGetAclStatusRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoFileGetAclStatusRequest unpack() {
    JdoFileGetAclStatusRequest _o = new JdoFileGetAclStatusRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileGetAclStatusRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    {JdoExtraOptionsListProto _e = extraOptionsListAsJdoExtraOptionsList(); _o.setExtraOptionsList((_e != null ? _e.unpack() : null));}
  }
  /**
   * A null request yields 0. The path string is created before the table starts, because the
   * builder cannot create objects while a table is open.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileGetAclStatusRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packing the options in their own finished builder gives the bytes their own root offset.
      // That is what lets extraOptionsListAsJdoExtraOptionsList read them back with __indirect.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoFileGetAclStatusRequestProto(builder, _path, _extraOptionsList);
  }
}
