/*
 * Converts a remove-ACL request to and from a two-field FlatBuffers table: a path string and a
 * byte vector that carries a finished extra-options buffer. pack writes that nested buffer and the
 * path into the caller's builder before opening the table. The root lookup and accessors read a
 * finished buffer in place, and unpack copies the values into a JdoFileRemoveAclRequest.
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
public final class JdoFileRemoveAclRequestProto extends Table {
  /**
   * Fails at link time if the FlatBuffers runtime lacks this version marker.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileRemoveAclRequestProto getRootAsJdoFileRemoveAclRequestProto(ByteBuffer _bb) { return getRootAsJdoFileRemoveAclRequestProto(_bb, new JdoFileRemoveAclRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian and adds the root offset read at the current
   * position to that position to find the table.
   */
  public static JdoFileRemoveAclRequestProto getRootAsJdoFileRemoveAclRequestProto(ByteBuffer _bb, JdoFileRemoveAclRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileRemoveAclRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is slot 0 and offset 6 is slot 1; a missing field gives null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Reads the nested extra-options table in place by following the root offset at the start of the
   * stored bytes; returns null if the field is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Adds slot 1, then slot 0. Zero offsets equal the default and are omitted, so those fields read
   * back as null.
   */
  public static int createJdoFileRemoveAclRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset) {
    // The slot count of 2 covers slots 0 and 1.
    builder.startTable(2);
    JdoFileRemoveAclRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoFileRemoveAclRequestProto.addPath(builder, pathOffset);
    return JdoFileRemoveAclRequestProto.endJdoFileRemoveAclRequestProto(builder);
  }

  public static void startJdoFileRemoveAclRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoFileRemoveAclRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileRemoveAclRequestProto get(int j) { return get(new JdoFileRemoveAclRequestProto(), j); }
    public JdoFileRemoveAclRequestProto get(JdoFileRemoveAclRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileRemoveAclRequest unpack() {
    JdoFileRemoveAclRequest _o = new JdoFileRemoveAclRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileRemoveAclRequest _o) {
    java.lang.String _oPath = path();
    _o.setPath(_oPath);
    _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
  }
  /**
   * A null request yields 0. The extra options are packed and finished in a separate builder, and
   * their bytes are copied in as a byte vector before the table is started.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileRemoveAclRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoFileRemoveAclRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
