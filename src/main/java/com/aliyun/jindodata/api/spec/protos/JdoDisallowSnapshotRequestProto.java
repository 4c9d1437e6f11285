/*
 * Serializes JdoDisallowSnapshotRequest as a FlatBuffers table with a path string and an
 * extra-options list. The list is stored as a byte vector that contains a separately finished
 * JdoExtraOptionsListProto buffer. pack builds that inner buffer in its own builder and copies its
 * bytes into the outer one. On read, extraOptionsListAsJdoExtraOptionsList finds the inner root
 * inside those bytes in place, and unpackTo turns both fields back into the plain request. Absent
 * fields come back as null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoDisallowSnapshotRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoDisallowSnapshotRequestProto getRootAsJdoDisallowSnapshotRequestProto(ByteBuffer _bb) { return getRootAsJdoDisallowSnapshotRequestProto(_bb, new JdoDisallowSnapshotRequestProto()); }
  public static JdoDisallowSnapshotRequestProto getRootAsJdoDisallowSnapshotRequestProto(ByteBuffer _bb, JdoDisallowSnapshotRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoDisallowSnapshotRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * This returns the raw nested-buffer bytes decoded through __string. The typed view comes from
   * extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the first byte of the stored vector, which is where the inner buffer
   * begins. Its leading int is the inner root offset, and __indirect adds that offset to reach the
   * inner table. No bytes are copied, so the returned view shares this buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoDisallowSnapshotRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_optionsListOffset) {
    builder.startTable(2);
    // The two fields are written in reverse slot order. Slot indices 0 and 1, set in addPath and
    // addExtraOptionsList, decide where readers look.
    JdoDisallowSnapshotRequestProto.addExtraOptionsList(builder, extra_optionsListOffset);
    JdoDisallowSnapshotRequestProto.addPath(builder, pathOffset);
    return JdoDisallowSnapshotRequestProto.endJdoDisallowSnapshotRequestProto(builder);
  }

  public static void startJdoDisallowSnapshotRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoDisallowSnapshotRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoDisallowSnapshotRequestProto get(int j) { return get(new JdoDisallowSnapshotRequestProto(), j); }
    public JdoDisallowSnapshotRequestProto get(JdoDisallowSnapshotRequestProto obj, int j) {  return obj.__assign(JdoDisallowSnapshotRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoDisallowSnapshotRequest unpack() {
    JdoDisallowSnapshotRequest _o = new JdoDisallowSnapshotRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDisallowSnapshotRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing slot gives null here rather than an empty list, so callers of getExtraOptionsList
    // must handle null.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoDisallowSnapshotRequest _o) {
    if (_o == null) return 0;
    // Everything this table points to must be written before createJdoDisallowSnapshotRequestProto
    // starts it. A null path becomes offset 0, and the field is then omitted.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // A separate builder is needed because the outer builder cannot build a second root. finish
      // writes the inner root offset at the front, and that is the offset __indirect reads back in
      // extraOptionsListAsJdoExtraOptionsList.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString copies the bytes of the finished inner buffer into the outer builder as a
      // byte vector. The returned offset is what addExtraOptionsList stores.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoDisallowSnapshotRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
