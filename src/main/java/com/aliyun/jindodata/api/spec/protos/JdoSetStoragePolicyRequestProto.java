/*
 * Reads and writes a storage-policy request as a FlatBuffers table with a path, a 32-bit policy
 * number and a nested extra-options list. A reader attaches to a buffer through getRootAs or
 * __assign and reads fields straight from the bytes. pack converts a JdoSetStoragePolicyRequest by
 * building the path string and nested buffer first and then the table; unpack and unpackTo copy
 * fields back into that holder. The nested list is stored as a byte vector that holds its own
 * finished FlatBuffer.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoSetStoragePolicyRequestProto extends Table {
  /**
   * Calls the runtime's FlatBuffers 2.0.0 marker, so a mismatched runtime fails here.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetStoragePolicyRequestProto getRootAsJdoSetStoragePolicyRequestProto(ByteBuffer _bb) { return getRootAsJdoSetStoragePolicyRequestProto(_bb, new JdoSetStoragePolicyRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer and adds the stored root offset to the current
   * position to locate the table.
   */
  public static JdoSetStoragePolicyRequestProto getRootAsJdoSetStoragePolicyRequestProto(ByteBuffer _bb, JdoSetStoragePolicyRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoSetStoragePolicyRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Vtable offset 6 is slot 1. An absent policy reads as 0, so a stored 0 and a missing field look
   * the same.
   */
  public int storagePolicy() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Fails with false when the builder left the field out, which can happen when the value written
   * equalled the default 0.
   */
  public boolean mutateStoragePolicy(int storagePolicy) { int o = __offset(6); if (o != 0) { bb.putInt(o + bb_pos, storagePolicy); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Follows the root offset at the start of the nested byte vector to reach the extra-options
   * table inside this same buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoSetStoragePolicyRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int storagePolicy,
      int extraOptionsListOffset) {
    // The path and list offsets must already be built in this builder, because no string or vector
    // may be created once the table is open.
    builder.startTable(3);
    JdoSetStoragePolicyRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetStoragePolicyRequestProto.addStoragePolicy(builder, storagePolicy);
    JdoSetStoragePolicyRequestProto.addPath(builder, pathOffset);
    return JdoSetStoragePolicyRequestProto.endJdoSetStoragePolicyRequestProto(builder);
  }

  public static void startJdoSetStoragePolicyRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addStoragePolicy(FlatBufferBuilder builder, int storagePolicy) { builder.addInt(1, storagePolicy, 0); }
  /**
   * Offset 0 means no list, so the field is left out of the table.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoSetStoragePolicyRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetStoragePolicyRequestProto get(int j) { return get(new JdoSetStoragePolicyRequestProto(), j); }
    /**
     * Resolves the element's stored offset before pointing obj at that table; obj is reused, not
     * copied.
     */
    public JdoSetStoragePolicyRequestProto get(JdoSetStoragePolicyRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoSetStoragePolicyRequest unpack() {
    JdoSetStoragePolicyRequest _o = new JdoSetStoragePolicyRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent fields come through as null for path and list and 0 for the policy.
   */
  public void unpackTo(JdoSetStoragePolicyRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    int _oStoragePolicy = storagePolicy();
    _o.setStoragePolicy(_oStoragePolicy);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoSetStoragePolicyRequest _o) {
    if (_o == null) return 0;
    // The path is created before the table is started, because the builder does not allow strings
    // inside an open table.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // A separate builder packs and finishes the list so that its bytes form a standalone
      // FlatBuffer, which is then copied in as a byte vector.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoSetStoragePolicyRequestProto(
      builder,
      _path,
      _o.getStoragePolicy(),
      _extraOptionsList);
  }
}
