/*
 * Reads and writes a storage-policy request as a FlatBuffers table with two fields: a path string
 * in slot 0 and an extra-options list in slot 1. The options list is not an inline table. pack
 * serializes it into its own finished buffer and embeds those bytes as a byte string, and the
 * typed accessor follows the root offset at the start of that string. pack and unpack convert
 * between this in-buffer view and the plain JdoGetStoragePolicyRequest.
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
public final class JdoGetStoragePolicyRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetStoragePolicyRequestProto getRootAsJdoGetStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJdoGetStoragePolicyRequestProto(_bb, new JdoGetStoragePolicyRequestProto()); }
  /**
   * Sets the caller's buffer to little-endian, then reads the 32-bit root offset at the current
   * position and adds the position to it. For example, position 8 holding 16 puts the table at 24.
   */
  public static JdoGetStoragePolicyRequestProto getRootAsJdoGetStoragePolicyRequestProto(ByteBuffer _bb, JdoGetStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable entry 4 is slot 0, and __offset returns 0 when the field was omitted, so a path that
   * was never written comes back as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The stored bytes are a whole nested buffer. __vector gives their start, __indirect follows the
   * root offset written there, and the nested table is then read in place from the same buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoGetStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extraOptionsListOffset) {
    // Both offset fields default to 0, so an offset of 0 leaves that field out and it reads back
    // as null. The slot index, not the call order, fixes which vtable entry each field uses.
    builder.startTable(2);
    JdoGetStoragePolicyRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoGetStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JdoGetStoragePolicyRequestProto.endJdoGetStoragePolicyRequestProto(builder);
  }

  public static void startJdoGetStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetStoragePolicyRequestProto get(int j) { return get(new JdoGetStoragePolicyRequestProto(), j); }
    /**
     * __element(j) locates the j-th stored offset, and __indirect follows it to that table's
     * start.
     */
    public JdoGetStoragePolicyRequestProto get(JdoGetStoragePolicyRequestProto obj, int j) {  return obj.__assign(JdoGetStoragePolicyRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetStoragePolicyRequest unpack() {
    JdoGetStoragePolicyRequest _o = new JdoGetStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoGetStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoGetStoragePolicyRequest _o) {
    // A null request yields offset 0, the same value the add methods treat as an absent field.
    if (_o == null) return 0;

    int _path = 0;
    if (null != _o.getPath()) {
      _path = builder.createString(_o.getPath());
    }
    int _extraOptionsList = 0;
    FlatBufferBuilder extraOptionsListBuilder;
    ByteBuffer extraOptionsListBuffer;
    // The list is packed into a separate builder and finished there, so its bytes begin with the
    // root offset that extraOptionsListAsJdoExtraOptionsList relies on when reading back.
    if (null != _o.getExtraOptionsList()) {
      extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // The strings are created before this call because a FlatBuffers builder cannot create objects
    // while a table is open.
    return createJdoGetStoragePolicyRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
