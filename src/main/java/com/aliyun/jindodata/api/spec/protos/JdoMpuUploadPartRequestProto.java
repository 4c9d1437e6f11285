/*
 * Serializes a multipart upload-part request (path, upload id, part number and an extra-options
 * payload) as a FlatBuffers table, and converts it to and from the plain JdoMpuUploadPartRequest
 * object. Reading starts with getRootAsJdoMpuUploadPartRequestProto, which attaches a view to a
 * buffer. The accessors then find each field through its vtable slot and return null or 0 when the
 * field is absent. Writing goes through pack: it first serializes the strings and the nested
 * options into the builder, then createJdoMpuUploadPartRequestProto opens the table, adds the four
 * fields and closes it. Child objects must exist before startTable, because the builder cannot
 * build other objects while a table is open.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;

public final class JdoMpuUploadPartRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuUploadPartRequestProto getRootAsJdoMpuUploadPartRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuUploadPartRequestProto(_bb, new JdoMpuUploadPartRequestProto()); }
  /**
   * Switches the buffer to little-endian, then reads the root offset stored at the current
   * position and adds that position to it; for example, position 0 holding 12 places the table at
   * byte 12.
   */
  public static JdoMpuUploadPartRequestProto getRootAsJdoMpuUploadPartRequestProto(ByteBuffer _bb, JdoMpuUploadPartRequestProto obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuUploadPartRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0; __offset returns 0 when the field was never written, so a
   * missing path reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String uploadId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * A missing part number reads as the default 0, so an absent field cannot be told apart from an
   * explicit 0.
   */
  public int partNumber() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Overwrites the stored int in place. This only works when the field is physically present in
   * the buffer, so it returns false otherwise. Because addInt uses default 0, a part number of 0
   * is normally not written, and mutating it afterwards fails.
   */
  public boolean mutatePartNumber(int partNumber) { int o = __offset(8); if (o != 0) { bb.putInt(o + bb_pos, partNumber); return true; } else { return false; } }
  /**
   * The raw bytes in this slot are a separately finished FlatBuffer (see pack), so the typed
   * reader below is the structured way to use them.
   */
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * __vector gives the start of the byte payload, which begins with that nested buffer's root
   * offset; __indirect follows it to the nested table, still read from the same bb.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuUploadPartRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int uploadIdOffset,
      int partNumber,
      int extraOptionsListOffset) {
    // 4 is the number of field slots in this table's vtable.
    builder.startTable(4);
    // Each field is located by its slot id, so the order of the add calls does not change how
    // readers find them.
    JdoMpuUploadPartRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuUploadPartRequestProto.addPartNumber(builder, partNumber);
    JdoMpuUploadPartRequestProto.addUploadId(builder, uploadIdOffset);
    JdoMpuUploadPartRequestProto.addPath(builder, pathOffset);
    return JdoMpuUploadPartRequestProto.endJdoMpuUploadPartRequestProto(builder);
  }

  public static void startJdoMpuUploadPartRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * An offset of 0 equals the default, so a null string from pack leaves the field out entirely.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(1, uploadIdOffset, 0); }
  public static void addPartNumber(FlatBufferBuilder builder, int partNumber) { builder.addInt(2, partNumber, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoMpuUploadPartRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Read-only view over a vector of these tables; each element is a 4-byte offset that get follows
   * to reach the table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuUploadPartRequestProto get(int j) { return get(new JdoMpuUploadPartRequestProto(), j); }
    public JdoMpuUploadPartRequestProto get(JdoMpuUploadPartRequestProto obj, int j) {  return obj.__assign(JdoMpuUploadPartRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoMpuUploadPartRequest unpack() {
    var _o = new JdoMpuUploadPartRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings come through as null and an absent part number as 0; the options are unpacked
   * recursively, or set to null when the field is missing.
   */
  public void unpackTo(JdoMpuUploadPartRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    int _oPartNumber = partNumber();
    _o.setPartNumber(_oPartNumber);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuUploadPartRequest _o) {
    // A null request packs to offset 0, which a parent's addOffset treats as the default, so the
    // parent's field ends up absent.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _extraOptionsList = 0;
    if(_o.getExtraOptionsList() != null) {
        // The options are built and finished in a separate builder, then their bytes are copied
        // into this builder as a byte string; this produces the nested-buffer layout that
        // extraOptionsListAsJdoExtraOptionsList reads.
        FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
        int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
        extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
        ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
        _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoMpuUploadPartRequestProto(
      builder,
      _path,
      _uploadId,
      _o.getPartNumber(),
      _extraOptionsList);
  }
}
