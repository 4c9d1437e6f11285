/*
 * Reads and writes a FlatBuffers table with two optional fields, path in slot 0 and
 * extraOptionsList in slot 1, and converts it to and from JdoIsFileClosedRequest. The extra
 * options are not stored as a reference to a child table: pack serializes them into a separate,
 * finished FlatBuffer and stores those bytes as a byte vector. On read they can be taken as a raw
 * string or byte buffer, or reinterpreted as a JdoExtraOptionsListProto rooted inside that vector.
 * All strings and nested bytes are created before the table is started, because the builder
 * rejects new objects while a table is open.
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
public final class JdoIsFileClosedRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoIsFileClosedRequestProto getRootAsJdoIsFileClosedRequestProto(ByteBuffer _bb) { return getRootAsJdoIsFileClosedRequestProto(_bb, new JdoIsFileClosedRequestProto()); }
  public static JdoIsFileClosedRequestProto getRootAsJdoIsFileClosedRequestProto(ByteBuffer _bb, JdoIsFileClosedRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoIsFileClosedRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the nested buffer's raw bytes decoded as a string; use
   * extraOptionsListAsJdoExtraOptionsList for the structured view.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) gives the first byte of the stored vector, which is the start of the nested
   * buffer, and __indirect follows that buffer's root offset. The result reads from the same
   * ByteBuffer without copying, and is null when slot 1 is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoIsFileClosedRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    builder.startTable(2);
    // Fields may be added in any order, since each goes to its own vtable slot; an offset of 0
    // equals the default, so that field is left out.
    JdoIsFileClosedRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoIsFileClosedRequestProto.addPath(builder, pathOffset);
    return JdoIsFileClosedRequestProto.endJdoIsFileClosedRequestProto(builder);
  }

  public static void startJdoIsFileClosedRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoIsFileClosedRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoIsFileClosedRequestProto get(int j) { return get(new JdoIsFileClosedRequestProto(), j); }
    public JdoIsFileClosedRequestProto get(JdoIsFileClosedRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoIsFileClosedRequest unpack() {
    JdoIsFileClosedRequest _o = new JdoIsFileClosedRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoIsFileClosedRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoIsFileClosedRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options are packed into their own builder and finished, so they form a complete buffer
      // with a root offset; extraOptionsListAsJdoExtraOptionsList later expects that offset at the
      // vector's start.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the finished bytes into the outer builder as a byte vector, before the outer table
      // is started.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoIsFileClosedRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
