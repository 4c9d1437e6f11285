/*
 * Maps a content-summary request between its FlatBuffers wire form and a plain
 * JdoGetContentSummaryRequest object. Reading starts from getRoot, which points a reused view at
 * the root table; accessors then read fields in place through vtable slots. pack goes the other
 * way: it writes the path string, serializes the extra options as a separate finished buffer, and
 * stores that buffer's bytes as a byte vector. Both of these must be written before the table is
 * opened, because the builder cannot nest objects inside an open table.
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
public final class JdoGetContentSummaryRequestProto extends Table {
  /**
   * Calling the runtime's version constant makes this class fail at link time if it is used with a
   * FlatBuffers runtime that lacks that constant.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetContentSummaryRequestProto getRootAsJdoGetContentSummaryRequestProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryRequestProto(_bb, new JdoGetContentSummaryRequestProto()); }
  /**
   * Forces little-endian order, which FlatBuffers requires, then adds the root offset stored at
   * the buffer's position to that position to find the table start; passing obj lets callers reuse
   * one view object and avoid an allocation.
   */
  public static JdoGetContentSummaryRequestProto getRootAsJdoGetContentSummaryRequestProto(ByteBuffer _bb, JdoGetContentSummaryRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetContentSummaryRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable slot 4 is field id 0 (slot = 4 + 2 × id); a zero entry means the field was never
   * written, so this returns null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the raw UTF-8 bytes of the path without decoding them into a String; the 1 is the
   * element size in bytes.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String extraOptionsList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * The field holds a complete finished buffer. __vector finds the start of its bytes, and
   * __indirect follows that buffer's own root offset, so the nested table is read in place in the
   * outer buffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Fields are added in reverse id order. Both fields are 4-byte offsets, so the order does not
   * change the alignment.
   */
  public static int createJdoGetContentSummaryRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int extra_options_listOffset) {
    // The 2 is the number of field slots, matching ids 0 and 1.
    builder.startTable(2);
    JdoGetContentSummaryRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoGetContentSummaryRequestProto.addPath(builder, pathOffset);
    return JdoGetContentSummaryRequestProto.endJdoGetContentSummaryRequestProto(builder);
  }

  public static void startJdoGetContentSummaryRequestProto(FlatBufferBuilder builder) { builder.startTable(2); }
  /**
   * Since the default is 0, an offset of 0 is not written at all, so a null path from pack reads
   * back as null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(1, extraOptionsListOffset, 0); }
  public static int endJdoGetContentSummaryRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of offsets to this table. get follows the offset stored at element j
   * to the table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetContentSummaryRequestProto get(int j) { return get(new JdoGetContentSummaryRequestProto(), j); }
    public JdoGetContentSummaryRequestProto get(JdoGetContentSummaryRequestProto obj, int j) {  return obj.__assign(JdoGetContentSummaryRequestProto.__indirect(__element(j), bb), bb); }
  }
  public JdoGetContentSummaryRequest unpack() {
    JdoGetContentSummaryRequest _o = new JdoGetContentSummaryRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies each field into _o. An absent options field becomes null rather than an empty list.
   */
  public void unpackTo(JdoGetContentSummaryRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  /**
   * Returns 0 for a null object, and addOffset then drops that offset from any parent table.
   */
  public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // The options get their own builder and a finished buffer so the reader can find their root
      // with one __indirect.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList() );
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // createString with a ByteBuffer copies the buffer's remaining bytes as a byte vector; no
      // text encoding is applied.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoGetContentSummaryRequestProto(
      builder,
      _path,
      _extraOptionsList);
  }
}
