/*
 * FlatBuffers table with one string slot, path, used to read and build server-default-info
 * requests and to convert them to and from the JdoGetServerDefaultInfoRequest holder. A reader is
 * positioned with getRootAsJdoGetServerDefaultInfoRequestProto or by a Vector element, after which
 * path() resolves slot 0 through the vtable. A writer must create the path string first and then
 * call either createJdoGetServerDefaultInfoRequestProto or start, addPath and end in that order,
 * because strings cannot be created while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table of JdoGetServerDefaultInfoRequest.
 */
@SuppressWarnings("unused")
public final class JdoGetServerDefaultInfoRequestProto extends Table {
  /**
   * Referencing Constants.FLATBUFFERS_2_0_0 ties this class to a runtime that defines that method;
   * against a runtime without it, the call fails with a linkage error.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetServerDefaultInfoRequestProto getRootAsJdoGetServerDefaultInfoRequestProto(ByteBuffer _bb) { return getRootAsJdoGetServerDefaultInfoRequestProto(_bb, new JdoGetServerDefaultInfoRequestProto()); }
  public static JdoGetServerDefaultInfoRequestProto getRootAsJdoGetServerDefaultInfoRequestProto(ByteBuffer _bb, JdoGetServerDefaultInfoRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetServerDefaultInfoRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * An absent slot reads as null, while an empty string that was written explicitly has a nonzero
   * offset and reads back as empty.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }

  public static int createJdoGetServerDefaultInfoRequestProto(FlatBufferBuilder builder,
      int pathOffset) {
    builder.startTable(1);
    JdoGetServerDefaultInfoRequestProto.addPath(builder, pathOffset);
    return JdoGetServerDefaultInfoRequestProto.endJdoGetServerDefaultInfoRequestProto(builder);
  }

  public static void startJdoGetServerDefaultInfoRequestProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Default 0 means a zero offset, meaning no string, is not recorded, which leaves the slot
   * absent.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static int endJdoGetServerDefaultInfoRequestProto(FlatBufferBuilder builder) {
    // endTable writes the vtable and returns the table's offset from the end of the buffer, which
    // a caller passes to finish or to a parent's add call.
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetServerDefaultInfoRequestProto get(int j) { return get(new JdoGetServerDefaultInfoRequestProto(), j); }
    public JdoGetServerDefaultInfoRequestProto get(JdoGetServerDefaultInfoRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetServerDefaultInfoRequest unpack() {
    JdoGetServerDefaultInfoRequest _o = new JdoGetServerDefaultInfoRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetServerDefaultInfoRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoGetServerDefaultInfoRequest _o) {
    if (_o == null) return 0;
    // The string is created here, before createJdoGetServerDefaultInfoRequestProto opens the
    // table, as the builder requires; a null path gives offset 0 and an absent slot.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    return createJdoGetServerDefaultInfoRequestProto(
      builder,
      _path);
  }
}
