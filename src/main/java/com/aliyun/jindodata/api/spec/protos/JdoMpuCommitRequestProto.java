/*
 * Reads and writes a four-field FlatBuffers table: path and upload id strings, plus an object part
 * list and an extra options list, each stored as a byte vector that holds its own finished
 * FlatBuffer. Readers enter through getRootAsJdoMpuCommitRequestProto or Vector.get and read
 * fields lazily from the shared ByteBuffer. unpack walks all four fields and unpacks the nested
 * tables into POJOs. pack builds both strings and both nested buffers before
 * createJdoMpuCommitRequestProto opens the table, because the builder cannot create strings while
 * a table is being built.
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
public final class JdoMpuCommitRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuCommitRequestProto getRootAsJdoMpuCommitRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuCommitRequestProto(_bb, new JdoMpuCommitRequestProto()); }
  /**
   * Forces little-endian order on the caller's buffer and follows the root offset found at its
   * position. For example, position 4 holding 20 puts the table at 24.
   */
  public static JdoMpuCommitRequestProto getRootAsJdoMpuCommitRequestProto(ByteBuffer _bb, JdoMpuCommitRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuCommitRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6, 8 and 10 map to builder slots 0 to 3. A zero from __offset means the slot
   * was never written, and the getter returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String uploadId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Reads the nested part list bytes through __string just like the plain string fields.
   * objectPartListAsJdoObjectPartList is the typed view of the same bytes.
   */
  public String objectPartList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer objectPartListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer objectPartListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoObjectPartListProto objectPartListAsJdoObjectPartList() { return objectPartListAsJdoObjectPartList(new JdoObjectPartListProto()); }
  /**
   * __vector points at the first byte of the embedded buffer, and __indirect follows that buffer's
   * root offset. The returned table therefore reads straight from this object's ByteBuffer, and
   * the method returns null when slot 2 is absent.
   */
  public JdoObjectPartListProto objectPartListAsJdoObjectPartList(JdoObjectPartListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Uses the same embedded-buffer pattern at slot 3 for the options list.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuCommitRequestProto(FlatBufferBuilder builder,
      int path,
      int uploadId,
      int objectPartList,
      int extraOptionsList) {
    // startTable(4) covers slots 0 to 3. Fields are added from slot 3 down to slot 0, and any 0
    // offset is dropped because it equals the default, leaving that field absent.
    builder.startTable(4);
    JdoMpuCommitRequestProto.addExtraOptionsList(builder, extraOptionsList);
    JdoMpuCommitRequestProto.addObjectPartList(builder, objectPartList);
    JdoMpuCommitRequestProto.addUploadId(builder, uploadId);
    JdoMpuCommitRequestProto.addPath(builder, path);
    return JdoMpuCommitRequestProto.endJdoMpuCommitRequestProto(builder);
  }

  public static void startJdoMpuCommitRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(1, uploadIdOffset, 0); }
  public static void addObjectPartList(FlatBufferBuilder builder, int objectPartListOffset) { builder.addOffset(2, objectPartListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoMpuCommitRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuCommitRequestProto get(int j) { return get(new JdoMpuCommitRequestProto(), j); }
    /**
     * __element(j) locates the j-th stored offset, and __indirect converts it into the table's
     * absolute position within bb.
     */
    public JdoMpuCommitRequestProto get(JdoMpuCommitRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuCommitRequest unpack() {
    JdoMpuCommitRequest _o = new JdoMpuCommitRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuCommitRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    JdoObjectPartListProto _oObjectPartList = objectPartListAsJdoObjectPartList();
    // Absent nested fields stay null on the POJO, while present ones are unpacked through their
    // own unpack methods.
    _o.setObjectPartList(_oObjectPartList != null ? _oObjectPartList.unpack() : null);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuCommitRequest _o) {
    // Null input returns 0, which a parent table reads as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _objectPartList = 0;
    if (_o.getObjectPartList() != null) {
      // Each nested list gets its own builder and is finished there, so its bytes start with a
      // root offset. It is then copied into this builder through createString(ByteBuffer). That
      // root offset is what objectPartListAsJdoObjectPartList follows when reading.
      FlatBufferBuilder objectPartListBuilder = FlatBufferBuilderFactory.getBuilder();
      int objectPartListBuilderOffset = JdoObjectPartListProto.pack(objectPartListBuilder, _o.getObjectPartList());
      objectPartListBuilder.finish(objectPartListBuilderOffset);
      ByteBuffer objectPartListBuffer = objectPartListBuilder.dataBuffer();
      _objectPartList = builder.createString(objectPartListBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // Packs the options list the same way. This must happen before
      // createJdoMpuCommitRequestProto, since it writes into builder outside any open table.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoMpuCommitRequestProto(
      builder,
      _path,
      _uploadId,
      _objectPartList,
      _extraOptionsList);
  }
}
