/*
 * Serializes a real-path request as a two-slot FlatBuffers table and maps it to and from
 * JdoGetRealPathRequest. Slot 0 holds the path string; slot 1 holds the extra options as a
 * separate finished FlatBuffers buffer copied in as a byte vector. pack builds that nested buffer
 * in its own builder from the factory, then puts the path and the options bytes into the outer
 * builder before the table is opened. On reading, extraOptionsListAsJdoExtraOptionsList treats
 * those bytes as a nested buffer, and unpackTo converts it back to a JdoExtraOptionsList.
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
public final class JdoGetRealPathRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetRealPathRequestProto getRootAsJdoGetRealPathRequestProto(ByteBuffer _bb) { return getRootAsJdoGetRealPathRequestProto(_bb, new JdoGetRealPathRequestProto()); }
  public static JdoGetRealPathRequestProto getRootAsJdoGetRealPathRequestProto(ByteBuffer _bb, JdoGetRealPathRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetRealPathRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Returns the bytes of slot 1 decoded as a string; those bytes are the nested options buffer
   * written by pack.
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte data and __indirect reads the nested buffer's root offset
   * from there, so the returned table reads straight from this.bb with no copy; it is null when
   * slot 1 was not written.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(this.__indirect(this.__vector(o)), this.bb) : null; }

  public static int createJdoGetRealPathRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    builder.startTable(2);
    // Call order of the add methods does not matter here; the slot index passed to addOffset
    // decides which vtable entry each offset fills.
    JdoGetRealPathRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetRealPathRequestProto.addPath(builder, pathOffset);
    return JdoGetRealPathRequestProto.endJdoGetRealPathRequestProto(builder);
  }

  public static void startJdoGetRealPathRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetRealPathRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetRealPathRequestProto get(int j) { return get(new JdoGetRealPathRequestProto(), j); }
    public JdoGetRealPathRequestProto get(JdoGetRealPathRequestProto obj, int j) {  return obj.__assign(JdoGetRealPathRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetRealPathRequest unpack() {
    JdoGetRealPathRequest _o = new JdoGetRealPathRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetRealPathRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoGetRealPathRequest _o) {
    if (_o == null) return 0;
    // A null path gives offset 0, which equals the default and is left out of the table, so path()
    // then returns null.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // finish writes the root offset at the front of the nested bytes, which
      // extraOptionsListAsJdoExtraOptionsList later reads through __indirect; dataBuffer then
      // yields the finished bytes for copying into the outer builder as a byte vector.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetRealPathRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
