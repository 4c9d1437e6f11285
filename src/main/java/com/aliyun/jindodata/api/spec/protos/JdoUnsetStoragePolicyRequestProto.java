/*
 * Maps a request that unsets a storage policy onto a little-endian FlatBuffers table with two
 * slots: a path string and extra options kept as a byte string that holds a separate, finished
 * JdoExtraOptionsListProto buffer. Reading starts at getRootAsJdoUnsetStoragePolicyRequestProto,
 * and unpack copies both fields into a JdoUnsetStoragePolicyRequest. pack creates the path string
 * and the nested options buffer before createJdoUnsetStoragePolicyRequestProto opens the table.
 * Both slots are offsets, so a 0 offset leaves a field out, and that field then reads back as
 * null.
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
public final class JdoUnsetStoragePolicyRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoUnsetStoragePolicyRequestProto getRootAsJdoUnsetStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJdoUnsetStoragePolicyRequestProto(_bb, new JdoUnsetStoragePolicyRequestProto()); }
  /**
   * Changes the caller's buffer order to little-endian, then adds the 4-byte root offset found at
   * the position to the position to locate the table.
   */
  public static JdoUnsetStoragePolicyRequestProto getRootAsJdoUnsetStoragePolicyRequestProto(ByteBuffer _bb, JdoUnsetStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoUnsetStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * path
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * The path has vtable offset 4 because it is slot 0; each slot takes two bytes after a 4-byte
   * header, so slot 1 is at offset 6.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * extra options
   */
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options field is a byte vector that holds a finished buffer, so the root offset at its
   * data start leads to the embedded options table. It returns null when the slot is absent.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoUnsetStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Only two slots, both 4-byte offsets, so the order they are added in has no effect on the
    // layout.
    builder.startTable(2);
    JdoUnsetStoragePolicyRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoUnsetStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JdoUnsetStoragePolicyRequestProto.endJdoUnsetStoragePolicyRequestProto(builder);
  }

  public static void startJdoUnsetStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoUnsetStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoUnsetStoragePolicyRequestProto get(int j) { return get(new JdoUnsetStoragePolicyRequestProto(), j); }
    public JdoUnsetStoragePolicyRequestProto get(JdoUnsetStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoUnsetStoragePolicyRequest unpack() {
    JdoUnsetStoragePolicyRequest _o = new JdoUnsetStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoUnsetStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoUnsetStoragePolicyRequest _o) {
    // A null request yields offset 0, which callers can pass on as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList()!= null) {
      // The options are built and finished in their own builder and then copied in as bytes,
      // before the outer table begins.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoUnsetStoragePolicyRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
