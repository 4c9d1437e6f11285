/*
 * Reads and writes the FlatBuffers table for a multipart-upload init request, and converts it to
 * and from the plain JdoMpuInitRequest object. Slot 0 holds the path string and slot 1 holds the
 * extra options as a byte vector that wraps a separately finished FlatBuffer. Readers attach to a
 * little-endian buffer through getRootAs, and field accessors then look up each slot in the
 * vtable, returning null when a slot is absent. Writers must create the string and the nested
 * bytes before the table is started, so pack builds both offsets first and then calls
 * createJdoMpuInitRequestProto.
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
public final class JdoMpuInitRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuInitRequestProto getRootAsJdoMpuInitRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuInitRequestProto(_bb, new JdoMpuInitRequestProto()); }
  /**
   * The int at the buffer's current position is the root table's offset relative to that position:
   * a value of 12 with position 0 puts the table at byte 12.
   */
  public static JdoMpuInitRequestProto getRootAsJdoMpuInitRequestProto(ByteBuffer _bb, JdoMpuInitRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuInitRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field id 0; __offset returns 0 when the field was never written, so an
   * unset path reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector(o) points at the nested buffer's first byte, whose leading int is that buffer's own
   * root offset. __indirect follows it, so obj reads the nested table in place over the same bb.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuInitRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // The slot each value lands in is fixed by the id given to addOffset, so adding extra options
    // before path does not swap them.
    builder.startTable(2);
    JdoMpuInitRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuInitRequestProto.addPath(builder, pathOffset);
    return JdoMpuInitRequestProto.endJdoMpuInitRequestProto(builder);
  }

  public static void startJdoMpuInitRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * Because the default is 0, an offset of 0 is not written, and this is how pack leaves a null
   * path absent.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoMpuInitRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuInitRequestProto get(int j) { return get(new JdoMpuInitRequestProto(), j); }
    public JdoMpuInitRequestProto get(JdoMpuInitRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMpuInitRequest unpack() {
    JdoMpuInitRequest _o = new JdoMpuInitRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuInitRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuInitRequest _o) {
    // A null request yields offset 0, which a parent table's add call then leaves unwritten.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The nested table gets its own builder so that finish can prefix it with a root offset.
      // createString then copies those finished bytes into the outer builder as a byte vector, and
      // this copy must happen before the outer table is started.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoMpuInitRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
