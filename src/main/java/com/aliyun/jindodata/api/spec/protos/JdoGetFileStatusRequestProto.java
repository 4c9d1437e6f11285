/*
 * Converts a file status request between the flatbuffer form and JdoGetFileStatusRequest. The path
 * is a plain string in field 0, and the extra options are a separately finished
 * JdoExtraOptionsListProto buffer embedded as a byte vector in field 1. Decoding finds the root
 * with getRootAs and reads each slot, returning null for any field that is absent. Encoding in
 * pack creates the string and the nested options bytes first and then opens the two-slot table,
 * because this builder does not allow strings or vectors while a table is under construction.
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
public final class JdoGetFileStatusRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetFileStatusRequestProto getRootAsJdoGetFileStatusRequestProto(ByteBuffer _bb) { return getRootAsJdoGetFileStatusRequestProto(_bb, new JdoGetFileStatusRequestProto()); }
  /**
   * The caller's buffer is left in little-endian order, and the root table lies at the current
   * position plus the int stored there.
   */
  public static JdoGetFileStatusRequestProto getRootAsJdoGetFileStatusRequestProto(ByteBuffer _bb, JdoGetFileStatusRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetFileStatusRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Slot 6 is field index 1, since the slot number is 4 plus 2 times the index. The String form
   * only exposes the raw bytes of the nested buffer.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Reads the nested root offset at the start of the vector data and points the view into the same
   * outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetFileStatusRequestProto(FlatBufferBuilder builder,
      int path,
      int extra_options_list) {
    builder.startTable(2);
    // Fields are matched by slot index when read, so this add order affects only the byte layout.
    JdoGetFileStatusRequestProto.addExtraOptionsList(builder, extra_options_list);
    JdoGetFileStatusRequestProto.addPath(builder, path);
    return JdoGetFileStatusRequestProto.endJdoGetFileStatusRequestProto(builder);
  }

  public static void startJdoGetFileStatusRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetFileStatusRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetFileStatusRequestProto get(int j) { return get(new JdoGetFileStatusRequestProto(), j); }
    public JdoGetFileStatusRequestProto get(JdoGetFileStatusRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoGetFileStatusRequest unpack() {
    JdoGetFileStatusRequest _o = new JdoGetFileStatusRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetFileStatusRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // Absent options map to null, not to an empty list object.
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoGetFileStatusRequest _o) {
    // A null request yields 0, which a parent using default 0 omits.
    if (_o == null) return 0;
    // A null path gives offset 0, so it is not written, while an empty path is still stored as a
    // zero-length string.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Building the options in a fresh, finished builder places their root offset first, which is
      // where extraOptionsListAsJdoExtraOptionsList expects to find it after createString copies
      // the bytes.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder,
              _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetFileStatusRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
