/*
 * Reads and writes the FlatBuffers table for a has-cap request with three fields: an int cap, a
 * path string, and an extra options list. The options list is carried as a separately finished
 * FlatBuffer nested inside a byte vector. Reading binds the accessor with
 * getRootAsJdoHasCapOfRequestProto, and unpackTo copies each field into a JdoHasCapOfRequest,
 * decoding the nested buffer through JdoExtraOptionsListProto. pack builds every child, the path
 * string and the nested buffer, before createJdoHasCapOfRequestProto opens the table, because the
 * builder refuses nested objects while a table is open.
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
public final class JdoHasCapOfRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoHasCapOfRequestProto getRootAsJdoHasCapOfRequestProto(ByteBuffer _bb) { return getRootAsJdoHasCapOfRequestProto(_bb, new JdoHasCapOfRequestProto()); }
  public static JdoHasCapOfRequestProto getRootAsJdoHasCapOfRequestProto(ByteBuffer _bb, JdoHasCapOfRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoHasCapOfRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent cap reads as 0, the schema default.
   */
  public int cap() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Succeeds only when cap was actually stored in the buffer. addCap writes nothing for 0, so for
   * a request packed with cap 0 this returns false and leaves the buffer unchanged.
   */
  public boolean mutateCap(int cap) { int o = __offset(4); if (o != 0) { bb.putInt(o + bb_pos, cap); return true; } else { return false; } }
  public String path() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) locates the nested buffer's bytes, and __indirect follows the root offset at their
   * start. The returned accessor therefore reads the inner table in place inside the same
   * ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoHasCapOfRequestProto(FlatBufferBuilder builder,
      int cap,
      int pathOffset,
      int extraOptionsListOffset) {
    // Passes 3 so the vtable reserves slots 0 to 2. Each add call below picks its slot by index,
    // so the order of these calls does not change what readers see.
    builder.startTable(3);
    JdoHasCapOfRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoHasCapOfRequestProto.addPath(builder, pathOffset);
    JdoHasCapOfRequestProto.addCap(builder, cap);
    return JdoHasCapOfRequestProto.endJdoHasCapOfRequestProto(builder);
  }

  public static void startJdoHasCapOfRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addCap(FlatBufferBuilder builder, int cap) { builder.addInt(0, cap, 0); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(1, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoHasCapOfRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoHasCapOfRequestProto get(int j) { return get(new JdoHasCapOfRequestProto(), j); }
    public JdoHasCapOfRequestProto get(JdoHasCapOfRequestProto obj, int j) {  return obj.__assign(JdoHasCapOfRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoHasCapOfRequest unpack() {
    JdoHasCapOfRequest _o = new JdoHasCapOfRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoHasCapOfRequest _o) {
    int _oCap = cap();
    _o.setCap(_oCap);
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoHasCapOfRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is packed into its own builder and finished. The stored bytes then form a
      // complete buffer with its own root offset, which extraOptionsListAsJdoExtraOptionsList
      // follows.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // Copies the finished bytes into the outer builder as a byte vector; this must happen before
      // the outer table is started.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoHasCapOfRequestProto(
      builder,
      _o.getCap(),
      _path,
      _extraOptionsList);
  }
}
