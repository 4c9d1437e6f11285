/*
 * Serializes a reply that carries four JdoFileStatusList values, each stored as a complete,
 * separately finished FlatBuffer nested as a byte string inside this table. pack builds each
 * non-null list in its own builder from FlatBufferBuilderFactory and finishes it. It then copies
 * the resulting bytes into the outer builder with createString before the outer table is opened.
 * On the read side, the String accessors expose those bytes as text. The AsJdoFileStatusList
 * accessors step into the nested buffer and return a JdoFileStatusListProto positioned on its root
 * table, which unpackTo then converts into plain objects.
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
public final class JdoMetaDiffReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMetaDiffReplyProto getRootAsJdoMetaDiffReplyProto(ByteBuffer _bb) { return getRootAsJdoMetaDiffReplyProto(_bb, new JdoMetaDiffReplyProto()); }
  /**
   * Forces little-endian order on the caller's buffer and finds the root table from the offset
   * stored at the buffer's current position.
   */
  public static JdoMetaDiffReplyProto getRootAsJdoMetaDiffReplyProto(ByteBuffer _bb, JdoMetaDiffReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMetaDiffReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot n sits at vtable offset 4 + 2n, so offsets 4, 6, 8 and 10 are slots 0 to 3. This String
   * view decodes the nested FlatBuffer's raw bytes as text rather than reading them as a table.
   */
  public String filesInLocalNotOnOss() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer filesInLocalNotOnOssAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer filesInLocalNotOnOssInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusListProto filesInLocalNotOnOssAsJdoFileStatusList() { return filesInLocalNotOnOssAsJdoFileStatusList(new JdoFileStatusListProto()); }
  /**
   * __vector(o) gives the first byte of the stored byte string, which is where the nested buffer
   * starts. __indirect reads the root offset that finish wrote there and adds it, landing on the
   * nested root table inside the same bb. For example, bytes starting at 200 whose first int is 12
   * put the nested table at 212. Returns null when the slot is absent.
   */
  public JdoFileStatusListProto filesInLocalNotOnOssAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String filesNotInLocalOnOss() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer filesNotInLocalOnOssAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer filesNotInLocalOnOssInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoFileStatusListProto filesNotInLocalOnOssAsJdoFileStatusList() { return filesNotInLocalOnOssAsJdoFileStatusList(new JdoFileStatusListProto()); }
  public JdoFileStatusListProto filesNotInLocalOnOssAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String filesNotSyncedLocal() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer filesNotSyncedLocalAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer filesNotSyncedLocalInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoFileStatusListProto filesNotSyncedLocalAsJdoFileStatusList() { return filesNotSyncedLocalAsJdoFileStatusList(new JdoFileStatusListProto()); }
  public JdoFileStatusListProto filesNotSyncedLocalAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String filesNotSyncedOss() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer filesNotSyncedOssAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer filesNotSyncedOssInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoFileStatusListProto filesNotSyncedOssAsJdoFileStatusList() { return filesNotSyncedOssAsJdoFileStatusList(new JdoFileStatusListProto()); }
  public JdoFileStatusListProto filesNotSyncedOssAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoMetaDiffReplyProto(FlatBufferBuilder builder,
      int filesInLocalNotOnOssOffset,
      int filesNotInLocalOnOssOffset,
      int filesNotSyncedLocalOffset,
      int filesNotSyncedOssOffset) {
    // The offsets must already exist, since pack creates every nested byte string before this
    // startTable. Slot indexes are explicit, so the order of the add calls does not affect
    // placement.
    builder.startTable(4);
    JdoMetaDiffReplyProto.addFilesNotSyncedOss(builder, filesNotSyncedOssOffset);
    JdoMetaDiffReplyProto.addFilesNotSyncedLocal(builder, filesNotSyncedLocalOffset);
    JdoMetaDiffReplyProto.addFilesNotInLocalOnOss(builder, filesNotInLocalOnOssOffset);
    JdoMetaDiffReplyProto.addFilesInLocalNotOnOss(builder, filesInLocalNotOnOssOffset);
    return JdoMetaDiffReplyProto.endJdoMetaDiffReplyProto(builder);
  }

  public static void startJdoMetaDiffReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * Passing 0 matches the default, so no field is written and the matching accessor returns null.
   */
  public static void addFilesInLocalNotOnOss(FlatBufferBuilder builder, int filesInLocalNotOnOssOffset) { builder.addOffset(0, filesInLocalNotOnOssOffset, 0); }
  public static void addFilesNotInLocalOnOss(FlatBufferBuilder builder, int filesNotInLocalOnOssOffset) { builder.addOffset(1, filesNotInLocalOnOssOffset, 0); }
  public static void addFilesNotSyncedLocal(FlatBufferBuilder builder, int filesNotSyncedLocalOffset) { builder.addOffset(2, filesNotSyncedLocalOffset, 0); }
  public static void addFilesNotSyncedOss(FlatBufferBuilder builder, int filesNotSyncedOssOffset) { builder.addOffset(3, filesNotSyncedOssOffset, 0); }
  public static int endJdoMetaDiffReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMetaDiffReplyProto get(int j) { return get(new JdoMetaDiffReplyProto(), j); }
    /**
     * Follows the offset stored in the j-th element to its table; passing obj reuses one instance
     * instead of allocating one per element.
     */
    public JdoMetaDiffReplyProto get(JdoMetaDiffReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoMetaDiffReply unpack() {
    JdoMetaDiffReply _o = new JdoMetaDiffReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMetaDiffReply _o) {
    // absent fields stay null
    JdoFileStatusListProto _oFilesInLocalNotOnOss = filesInLocalNotOnOssAsJdoFileStatusList();
    // The proto returned above is positioned inside this reply's buffer, so that buffer must stay
    // unchanged until unpack has finished reading it.
    _o.setFilesInLocalNotOnOss(_oFilesInLocalNotOnOss == null ? null : _oFilesInLocalNotOnOss.unpack());
    JdoFileStatusListProto _oFilesNotInLocalOnOss = filesNotInLocalOnOssAsJdoFileStatusList();
    _o.setFilesNotInLocalOnOss(_oFilesNotInLocalOnOss == null ? null : _oFilesNotInLocalOnOss.unpack());
    JdoFileStatusListProto _oFilesNotSyncedLocal = filesNotSyncedLocalAsJdoFileStatusList();
    _o.setFilesNotSyncedLocal(_oFilesNotSyncedLocal == null ? null : _oFilesNotSyncedLocal.unpack());
    JdoFileStatusListProto _oFilesNotSyncedOss = filesNotSyncedOssAsJdoFileStatusList();
    _o.setFilesNotSyncedOss(_oFilesNotSyncedOss == null ? null : _oFilesNotSyncedOss.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoMetaDiffReply _o) {
    if (_o == null) return 0;
    // The offset stays 0 when the list is null, which leaves the field out of the table.
    int _filesInLocalNotOnOss = 0;
    if (_o.getFilesInLocalNotOnOss() != null) {
      // A separate builder is needed because the list must be a finished, self-contained buffer
      // whose root offset lets the reader's __indirect find the table.
      FlatBufferBuilder filesInLocalNotOnOssBuilder = FlatBufferBuilderFactory.getBuilder();
      int filesInLocalNotOnOssBuilderOffset = JdoFileStatusListProto.pack(filesInLocalNotOnOssBuilder, _o.getFilesInLocalNotOnOss());
      // finish writes the root offset at the front of the data. Without it, the nested bytes would
      // have no entry point for filesInLocalNotOnOssAsJdoFileStatusList.
      filesInLocalNotOnOssBuilder.finish(filesInLocalNotOnOssBuilderOffset);
      ByteBuffer filesInLocalNotOnOssBuffer = filesInLocalNotOnOssBuilder.dataBuffer();
      // createString with a ByteBuffer copies the finished bytes into the outer builder as a byte
      // string, so only the returned offset is kept.
      _filesInLocalNotOnOss = builder.createString(filesInLocalNotOnOssBuffer);
    }
    int _filesNotInLocalOnOss = 0;
    if (_o.getFilesNotInLocalOnOss() != null) {
      FlatBufferBuilder filesNotInLocalOnOssBuilder = FlatBufferBuilderFactory.getBuilder();
      int filesNotInLocalOnOssBuilderOffset = JdoFileStatusListProto.pack(filesNotInLocalOnOssBuilder, _o.getFilesNotInLocalOnOss());
      filesNotInLocalOnOssBuilder.finish(filesNotInLocalOnOssBuilderOffset);
      ByteBuffer filesNotInLocalOnOssBuffer = filesNotInLocalOnOssBuilder.dataBuffer();
      _filesNotInLocalOnOss = builder.createString(filesNotInLocalOnOssBuffer);
    }
    int _filesNotSyncedLocal = 0;
    if (_o.getFilesNotSyncedLocal() != null) {
      FlatBufferBuilder filesNotSyncedLocalBuilder = FlatBufferBuilderFactory.getBuilder();
      int filesNotSyncedLocalBuilderOffset = JdoFileStatusListProto.pack(filesNotSyncedLocalBuilder, _o.getFilesNotSyncedLocal());
      filesNotSyncedLocalBuilder.finish(filesNotSyncedLocalBuilderOffset);
      ByteBuffer filesNotSyncedLocalBuffer = filesNotSyncedLocalBuilder.dataBuffer();
      _filesNotSyncedLocal = builder.createString(filesNotSyncedLocalBuffer);
    }
    int _filesNotSyncedOss = 0;
    if (_o.getFilesNotSyncedOss() != null) {
      FlatBufferBuilder filesNotSyncedOssBuilder = FlatBufferBuilderFactory.getBuilder();
      int filesNotSyncedOssBuilderOffset = JdoFileStatusListProto.pack(filesNotSyncedOssBuilder, _o.getFilesNotSyncedOss());
      filesNotSyncedOssBuilder.finish(filesNotSyncedOssBuilderOffset);
      ByteBuffer filesNotSyncedOssBuffer = filesNotSyncedOssBuilder.dataBuffer();
      _filesNotSyncedOss = builder.createString(filesNotSyncedOssBuffer);
    }
    // All four nested strings are already written when this call opens the table, which the
    // builder requires.
    return createJdoMetaDiffReplyProto(
      builder,
      _filesInLocalNotOnOss,
      _filesNotInLocalOnOss,
      _filesNotSyncedLocal,
      _filesNotSyncedOss);
  }
}
