/*
 * Reads and writes a FlatBuffers table for one part of a multipart copy. It holds three strings
 * (source path, destination path, upload id), three longs (part number, start value, end value),
 * and extra options kept as a finished JdoExtraOptionsListProto buffer inside a byte vector.
 * Accessors read fields in place, and the mutate methods overwrite longs that are present.
 * unpackTo copies every field into a JdoMpuCopyPartRequest. pack first writes the strings and the
 * nested options into the builder, and then createJdoMpuCopyPartRequestProto opens and fills the
 * table.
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
public final class JdoMpuCopyPartRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMpuCopyPartRequestProto getRootAsJdoMpuCopyPartRequestProto(ByteBuffer _bb) { return getRootAsJdoMpuCopyPartRequestProto(_bb, new JdoMpuCopyPartRequestProto()); }
  /**
   * Adds the 32-bit offset at the buffer's position to that position to locate the root; it also
   * switches the caller's buffer to little-endian.
   */
  public static JdoMpuCopyPartRequestProto getRootAsJdoMpuCopyPartRequestProto(ByteBuffer _bb, JdoMpuCopyPartRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMpuCopyPartRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Each field's vtable slot is 4 plus twice its index: srcPath is 4, destPath 6, uploadId 8,
   * partNum 10, up to extraOptionsList at 16; __offset returns 0 when the field is absent.
   */
  public String srcPath() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer srcPathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer srcPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String destPath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer destPathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer destPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String uploadId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  /**
   * An absent part number reads as 0L, the same default the add method writes against.
   */
  public long partNum() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Only a field that is present in the buffer can be overwritten. FlatBuffers normally leaves out
   * a long equal to its 0 default, so for a request packed with partNum 0 this returns false and
   * leaves the buffer unchanged.
   */
  public boolean mutatePartNum(long partNum) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, partNum); return true; } else { return false; } }
  public long startValue() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateStartValue(long startValue) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, startValue); return true; } else { return false; } }
  public long endValue() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateEndValue(long endValue) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, endValue); return true; } else { return false; } }
  public String extraOptionsList() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The options bytes form a whole buffer, so __indirect follows their leading root offset to
   * reach the table without copying.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(16); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMpuCopyPartRequestProto(FlatBufferBuilder builder,
      int srcPathOffset,
      int destPathOffset,
      int uploadIdOffset,
      long partNum,
      long startValue,
      long endValue,
      int extraOptionsListOffset) {
    // The three 8-byte longs go in before the four 4-byte offsets, which keeps padding low. Add
    // order does not change which field is which, since each add method fixes its own index.
    builder.startTable(7);
    JdoMpuCopyPartRequestProto.addEndValue(builder, endValue);
    JdoMpuCopyPartRequestProto.addStartValue(builder, startValue);
    JdoMpuCopyPartRequestProto.addPartNum(builder, partNum);
    JdoMpuCopyPartRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoMpuCopyPartRequestProto.addUploadId(builder, uploadIdOffset);
    JdoMpuCopyPartRequestProto.addDestPath(builder, destPathOffset);
    JdoMpuCopyPartRequestProto.addSrcPath(builder, srcPathOffset);
    return JdoMpuCopyPartRequestProto.endJdoMpuCopyPartRequestProto(builder);
  }

  public static void startJdoMpuCopyPartRequestProto(FlatBufferBuilder builder) { builder.startTable(7); }
  /**
   * Passing offset 0 equals the default, so the field is left out and srcPath reads back as null.
   */
  public static void addSrcPath(FlatBufferBuilder builder, int srcPathOffset) { builder.addOffset(0, srcPathOffset, 0); }
  public static void addDestPath(FlatBufferBuilder builder, int destPathOffset) { builder.addOffset(1, destPathOffset, 0); }
  public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(2, uploadIdOffset, 0); }
  public static void addPartNum(FlatBufferBuilder builder, long partNum) { builder.addLong(3, partNum, 0L); }
  public static void addStartValue(FlatBufferBuilder builder, long startValue) { builder.addLong(4, startValue, 0L); }
  public static void addEndValue(FlatBufferBuilder builder, long endValue) { builder.addLong(5, endValue, 0L); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(6, extraOptionsListOffset, 0); }
  public static int endJdoMpuCopyPartRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMpuCopyPartRequestProto get(int j) { return get(new JdoMpuCopyPartRequestProto(), j); }
    public JdoMpuCopyPartRequestProto get(JdoMpuCopyPartRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMpuCopyPartRequest unpack() {
    JdoMpuCopyPartRequest _o = new JdoMpuCopyPartRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Missing strings arrive as null and missing longs as 0, so a part number of 0 cannot be told
   * apart from one never set.
   */
  public void unpackTo(JdoMpuCopyPartRequest _o) {
    String _oSrcPath = srcPath();
    _o.setSrcPath(_oSrcPath);
    String _oDestPath = destPath();
    _o.setDestPath(_oDestPath);
    String _oUploadId = uploadId();
    _o.setUploadId(_oUploadId);
    long _oPartNum = partNum();
    _o.setPartNum(_oPartNum);
    long _oStartValue = startValue();
    _o.setStartValue(_oStartValue);
    long _oEndValue = endValue();
    _o.setEndValue(_oEndValue);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  /**
   * A null request gives 0, an offset a parent table treats as absent. Each string and the options
   * buffer is built here because children cannot be created once startTable has run.
   */
  public static int pack(FlatBufferBuilder builder, JdoMpuCopyPartRequest _o) {
    if (_o == null)
      return 0;
    int _srcPath = _o.getSrcPath() == null ? 0 : builder.createString(_o.getSrcPath());
    int _destPath = _o.getDestPath() == null ? 0 : builder.createString(_o.getDestPath());
    int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
            // The options are finished in their own builder so that the copied bytes carry a root
            // offset for extraOptionsListAsJdoExtraOptionsList to follow.
            FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
            int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
    extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
            ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
            // createString copies the finished bytes into the outer builder as a byte vector, the
            // form the extraOptionsList accessors expect.
            _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoMpuCopyPartRequestProto(
      builder,
      _srcPath,
      _destPath,
      _uploadId,
      _o.getPartNum(),
      _o.getStartValue(),
      _o.getEndValue(),
      _extraOptionsList);
  }

}
