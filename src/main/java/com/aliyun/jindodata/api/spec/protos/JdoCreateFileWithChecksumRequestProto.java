/*
 * Converts a create-file-with-checksum request between its in-memory form,
 * JdoCreateFileWithChecksumRequest, and a FlatBuffers table with three offset fields: path,
 * checksum and extra options. pack writes the two strings, plus a separately built nested buffer
 * of extra options, into the caller's builder. createJdoCreateFileWithChecksumRequestProto then
 * records their offsets in one table. On the read side getRootAs places an accessor over a
 * received buffer, the getters follow vtable slots, and unpack copies the fields into a new
 * request object, with absent fields becoming null.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdoCreateFileWithChecksumRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCreateFileWithChecksumRequestProto getRootAsJdoCreateFileWithChecksumRequestProto(ByteBuffer _bb) { return getRootAsJdoCreateFileWithChecksumRequestProto(_bb, new JdoCreateFileWithChecksumRequestProto()); }
  /**
   * Sets the buffer to little-endian, the byte order FlatBuffers data uses, then follows the root
   * offset stored at the current position; for example, position 0 holding 16 puts the table at
   * byte 16. This changes the order of the caller's ByteBuffer.
   */
  public static JdoCreateFileWithChecksumRequestProto getRootAsJdoCreateFileWithChecksumRequestProto(ByteBuffer _bb, JdoCreateFileWithChecksumRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCreateFileWithChecksumRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0 (offset = 4 + 2 * slot); __offset yields 0 when the field was
   * never written, so a request packed with a null path reads back as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the path's raw UTF-8 bytes without decoding them; the 1 is the element size of a byte
   * vector.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String checksum() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer checksumAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer checksumInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  /**
   * Offset 8 (slot 2) holds a byte vector that is itself a complete flatbuffer: __vector finds its
   * first byte and __indirect follows the root offset stored there, so obj reads the nested table
   * inside the same ByteBuffer.
   */
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Every offset passed in must already exist in this builder, because FlatBuffers does not allow
   * strings or vectors to be created while a table is open; passing 0 for an offset leaves that
   * field out.
   */
  public static int createJdoCreateFileWithChecksumRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int checksumOffset,
      int extraOptionsListOffset) {
    builder.startTable(3);
    // Fields are added in reverse slot order; all three are 4-byte offsets.
    JdoCreateFileWithChecksumRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoCreateFileWithChecksumRequestProto.addChecksum(builder, checksumOffset);
    JdoCreateFileWithChecksumRequestProto.addPath(builder, pathOffset);
    return JdoCreateFileWithChecksumRequestProto.endJdoCreateFileWithChecksumRequestProto(builder);
  }

  /**
   * The start/add/end methods are the step-by-step form of
   * createJdoCreateFileWithChecksumRequestProto; the 3 given to startTable must cover slots 0 to 2
   * used by the add methods.
   */
  public static void startJdoCreateFileWithChecksumRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * With default 0, addOffset writes nothing when pathOffset is 0, so the vtable has no entry and
   * path() later returns null.
   */
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addChecksum(FlatBufferBuilder builder, int checksumOffset) { builder.addOffset(1, checksumOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  /**
   * The returned offset can be passed to finish for a root table or stored in a parent table.
   */
  public static int endJdoCreateFileWithChecksumRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these tables inside another buffer, where each element holds an offset to a
   * table rather than the table itself.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCreateFileWithChecksumRequestProto get(int j) { return get(new JdoCreateFileWithChecksumRequestProto(), j); }
    /**
     * __element(j) locates entry j and __indirect follows its stored offset; passing obj lets a
     * loop reuse one accessor instead of allocating one per element.
     */
    public JdoCreateFileWithChecksumRequestProto get(JdoCreateFileWithChecksumRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public com.aliyun.jindodata.api.spec.protos.JdoCreateFileWithChecksumRequest unpack() {
    com.aliyun.jindodata.api.spec.protos.JdoCreateFileWithChecksumRequest _o = new com.aliyun.jindodata.api.spec.protos.JdoCreateFileWithChecksumRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(com.aliyun.jindodata.api.spec.protos.JdoCreateFileWithChecksumRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oChecksum = checksum();
    _o.setChecksum(_oChecksum);
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    // A missing options field stays null rather than becoming an empty options object.
    _o.setExtraOptionsList(_oExtraOptionsList != null ? _oExtraOptionsList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, com.aliyun.jindodata.api.spec.protos.JdoCreateFileWithChecksumRequest _o) {
    // Returning 0 lets a parent table treat a null request as an absent field.
    if (_o == null) return 0;
    // Strings are created before the table is started, as the builder requires; a null value maps
    // to offset 0 and is therefore omitted.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _checksum = _o.getChecksum() == null ? 0 : builder.createString(_o.getChecksum());
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      // extra options are stored as a nested flatbuffer
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      // finish writes the root offset at the front of the nested buffer, which the reader later
      // follows with __indirect.
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The finished bytes are copied into the outer builder as a byte vector, so the reader finds
      // the nested buffer in slot 2.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoCreateFileWithChecksumRequestProto(
      builder,
      _path,
      _checksum,
      _extraOptionsList);
  }
}
