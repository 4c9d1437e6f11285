/*
 * Reads and writes a FlatBuffers table with three fields: path and upload id as strings, and extra
 * options held as a byte vector that contains a separately finished JdoExtraOptionsListProto
 * buffer. Readers enter through getRootAsJdoMpuAbortRequestProto or Vector.get and then read each
 * field lazily from the shared ByteBuffer. unpack copies those fields into a JdoMpuAbortRequest.
 * Writers call pack, which builds every string and the nested buffer before
 * createJdoMpuAbortRequestProto opens the table, because a FlatBufferBuilder cannot create strings
 * while a table is in progress.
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
public final class JdoMpuAbortRequestProto extends Table {
  /**
   * Calling the runtime's version marker ties this class to a FlatBuffers library that defines
   * FLATBUFFERS_2_0_0.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuAbortRequestProto getRootAsJdoMpuAbortRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuAbortRequestProto(_bb, new JdoMpuAbortRequestProto()); }
  /**
   * Switches the caller's buffer to little-endian order, then follows the root offset stored at
   * the current position. For example, position 8 holding the int 12 places the table at 20.
   */
  public static JdoMpuAbortRequestProto getRootAsJdoMpuAbortRequestProto(ByteBuffer _bb, JdoMpuAbortRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuAbortRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 match builder slots 0, 1 and 2 (offset = 4 + 2 × slot). An offset of
   * 0 means the field was never written, so the getter returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives a view of the field's raw bytes with element size 1, without decoding them, or null when
   * the field is absent.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String uploadId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field's bytes are themselves a finished FlatBuffer. __vector gives the start of those
   * bytes, and __indirect follows the root offset inside them to reach the nested table, which
   * reads from this same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuAbortRequestProto(FlatBufferBuilder builder,
      int path,
      int uploadId,
      int extraOptionsList) {
    // Fields are added from the last slot to the first. addOffset drops a value equal to its
    // default of 0, so passing 0 leaves that field absent and its getter returns null.
    builder.startTable(3);
    JdoMpuAbortRequestProto.addExtraOptionsList(builder, extraOptionsList);
    JdoMpuAbortRequestProto.addUploadId(builder, uploadId);
    JdoMpuAbortRequestProto.addPath(builder, path);
    return JdoMpuAbortRequestProto.endJdoMpuAbortRequestProto(builder);
  }

  public static void startJdoMpuAbortRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(1, uploadIdOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoMpuAbortRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuAbortRequestProto get(int j) { return get(new JdoMpuAbortRequestProto(), j); }
    /**
     * __element(j) finds the j-th stored offset in the vector, and __indirect turns it into the
     * table's absolute position in bb.
     */
    public JdoMpuAbortRequestProto get(JdoMpuAbortRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuAbortRequest unpack() {
    JdoMpuAbortRequest _o = new JdoMpuAbortRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMpuAbortRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing nested buffer leaves the POJO field null rather than holding an empty list.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoMpuAbortRequest _o) {
    // A null request yields offset 0, which an enclosing table treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options list is packed into its own builder and finished there, so its bytes begin
      // with a root offset. Its data bytes are then copied into this builder as a byte vector,
      // which is the layout extraOptionsListAsJdoExtraOptionsList expects when reading.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoMpuAbortRequestProto(
      builder,
      _path,
      _uploadId,
      _extraOptionsList);
  }
}
