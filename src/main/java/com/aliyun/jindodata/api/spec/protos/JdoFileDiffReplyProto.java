/*
 * Reads and writes a binary table that reports four sets of file statuses, each held as a nested,
 * separately finished buffer. Reading starts at getRootAsJdoFileDiffReplyProto, which binds a view
 * to a buffer; the accessors then find each field through the table's vtable. Writing goes the
 * other way: pack serializes each list into its own builder, copies the finished bytes into the
 * outer builder as a byte vector, and only then opens, fills and closes the outer table. unpack
 * and pack convert between this view and the plain JdoFileDiffReply object, and a missing field
 * maps to null in both directions.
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
public final class JdoFileDiffReplyProto extends Table {
  /**
   * Calling this makes the referenced Constants method resolve at run time, so a mismatched
   * support library fails here rather than partway through a read.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileDiffReplyProto getRootAsJdoFileDiffReplyProto(ByteBuffer _bb) { return getRootAsJdoFileDiffReplyProto(_bb, new JdoFileDiffReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian as a side effect, then reads the root offset stored
   * at the buffer's current position and adds that position. For example, position 0 holding 12
   * places the table at byte 12.
   */
  public static JdoFileDiffReplyProto getRootAsJdoFileDiffReplyProto(ByteBuffer _bb, JdoFileDiffReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileDiffReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offset 4 is field slot 0 (offset = 4 + 2 × slot). When the field is absent, __offset
   * returns 0 and the method returns null. When present, the nested buffer's raw bytes are decoded
   * as a string.
   */
  public String filesInLocalNotOnOss() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view over the same nested bytes, with element size 1, so the whole nested buffer can
   * be handed on without decoding.
   */
  public ByteBuffer filesInLocalNotOnOssAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer filesInLocalNotOnOssInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusListProto filesInLocalNotOnOssAsJdoFileStatusList() { return filesInLocalNotOnOssAsJdoFileStatusList(new JdoFileStatusListProto()); }
  /**
   * __vector gives the start of the byte vector, and __indirect follows the root offset that
   * finish wrote at that start. The view is therefore bound into the outer buffer, with no copy
   * made.
   */
  public JdoFileStatusListProto filesInLocalNotOnOssAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  /**
   * Slots 1, 2 and 3 sit at vtable offsets 6, 8 and 10 and follow the same pattern as slot 0.
   */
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

  /**
   * Builds the whole table in one call. Every offset passed in must already exist in the same
   * builder, because nothing may be created while a table is open. A 0 offset leaves that field
   * out.
   */
  public static int createJdoFileDiffReplyProto(FlatBufferBuilder builder,
      int filesInLocalNotOnOssOffset,
      int filesNotInLocalOnOssOffset,
      int filesNotSyncedLocalOffset,
      int filesNotSyncedOssOffset) {
    // The 4 is the number of slots. It must cover the highest slot index used (3), or the add
    // calls would write past the vtable.
    builder.startTable(4);
    JdoFileDiffReplyProto.addFilesNotSyncedOss(builder, filesNotSyncedOssOffset);
    JdoFileDiffReplyProto.addFilesNotSyncedLocal(builder, filesNotSyncedLocalOffset);
    JdoFileDiffReplyProto.addFilesNotInLocalOnOss(builder, filesNotInLocalOnOssOffset);
    JdoFileDiffReplyProto.addFilesInLocalNotOnOss(builder, filesInLocalNotOnOssOffset);
    return JdoFileDiffReplyProto.endJdoFileDiffReplyProto(builder);
  }

  public static void startJdoFileDiffReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * addOffset skips a value equal to the default of 0, so an unset list is simply absent and reads
   * back as null.
   */
  public static void addFilesInLocalNotOnOss(FlatBufferBuilder builder, int filesInLocalNotOnOssOffset) { builder.addOffset(0, filesInLocalNotOnOssOffset, 0); }
  public static void addFilesNotInLocalOnOss(FlatBufferBuilder builder, int filesNotInLocalOnOssOffset) { builder.addOffset(1, filesNotInLocalOnOssOffset, 0); }
  public static void addFilesNotSyncedLocal(FlatBufferBuilder builder, int filesNotSyncedLocalOffset) { builder.addOffset(2, filesNotSyncedLocalOffset, 0); }
  public static void addFilesNotSyncedOss(FlatBufferBuilder builder, int filesNotSyncedOssOffset) { builder.addOffset(3, filesNotSyncedOssOffset, 0); }
  /**
   * Must follow a matching startJdoFileDiffReplyProto and the add calls. The returned offset is
   * what a parent table or finish takes.
   */
  public static int endJdoFileDiffReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Typed view over a vector of offsets to tables of this type.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileDiffReplyProto get(int j) { return get(new JdoFileDiffReplyProto(), j); }
    /**
     * __element(j) locates the j-th slot, and __indirect turns the offset stored there into the
     * table position. Reusing obj avoids an allocation per element.
     */
    public JdoFileDiffReplyProto get(JdoFileDiffReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  /**
   * Copies every field out of the buffer into a new plain object.
   */
  public JdoFileDiffReply unpack() {
    JdoFileDiffReply _o = new JdoFileDiffReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each nested list is decoded only when present. An absent one is set to null rather than to an
   * empty list.
   */
  public void unpackTo(JdoFileDiffReply _o) {
    JdoFileStatusListProto _oFilesInLocalNotOnOss = filesInLocalNotOnOssAsJdoFileStatusList();
    _o.setFilesInLocalNotOnOss(_oFilesInLocalNotOnOss == null ? null : _oFilesInLocalNotOnOss.unpack());
    JdoFileStatusListProto _oFilesNotInLocalOnOss = filesNotInLocalOnOssAsJdoFileStatusList();
    _o.setFilesNotInLocalOnOss(_oFilesNotInLocalOnOss == null ? null : _oFilesNotInLocalOnOss.unpack());
    JdoFileStatusListProto _oFilesNotSyncedLocal = filesNotSyncedLocalAsJdoFileStatusList();
    _o.setFilesNotSyncedLocal(_oFilesNotSyncedLocal == null ? null : _oFilesNotSyncedLocal.unpack());
    JdoFileStatusListProto _oFilesNotSyncedOss = filesNotSyncedOssAsJdoFileStatusList();
    _o.setFilesNotSyncedOss(_oFilesNotSyncedOss == null ? null : _oFilesNotSyncedOss.unpack());
  }
  /**
   * Returning 0 for a null object means a parent's addOffset treats the field as absent.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileDiffReply _o) {
    if (_o == null) return 0;
    int _filesInLocalNotOnOss = 0;
    if (_o.getFilesInLocalNotOnOss() != null) {
      // A separate builder is needed because the list must become a self-contained buffer with its
      // own root offset.
      FlatBufferBuilder _filesInLocalNotOnOss_fb_builder = FlatBufferBuilderFactory.getBuilder();
      int _filesInLocalNotOnOss_builder_offset = JdoFileStatusListProto.pack(_filesInLocalNotOnOss_fb_builder, _o.getFilesInLocalNotOnOss());
      // finish writes the root offset at the start of the data, and the As…JdoFileStatusList
      // readers depend on that offset.
      _filesInLocalNotOnOss_fb_builder.finish(_filesInLocalNotOnOss_builder_offset);
      ByteBuffer _filesInLocalNotOnOss_buffer = _filesInLocalNotOnOss_fb_builder.dataBuffer();
      // Copies the finished nested bytes into the outer builder as a byte vector. This has to
      // happen before the outer table is started.
      _filesInLocalNotOnOss = builder.createString(_filesInLocalNotOnOss_buffer);
    }
    int _filesNotInLocalOnOss = 0;
    if (_o.getFilesNotInLocalOnOss() != null) {
      FlatBufferBuilder _filesNotInLocalOnOss_fb_builder = FlatBufferBuilderFactory.getBuilder();
      int _filesNotInLocalOnOss_builder_offset = JdoFileStatusListProto.pack(_filesNotInLocalOnOss_fb_builder, _o.getFilesNotInLocalOnOss());
      _filesNotInLocalOnOss_fb_builder.finish(_filesNotInLocalOnOss_builder_offset);
      ByteBuffer _filesNotInLocalOnOss_buffer = _filesNotInLocalOnOss_fb_builder.dataBuffer();
      _filesNotInLocalOnOss = builder.createString(_filesNotInLocalOnOss_buffer);
    }
    int _filesNotSyncedLocal = 0;
    if (_o.getFilesNotSyncedLocal() != null) {
      FlatBufferBuilder _filesNotSyncedLocal_fb_builder = FlatBufferBuilderFactory.getBuilder();
      int _filesNotSyncedLocal_builder_offset = JdoFileStatusListProto.pack(_filesNotSyncedLocal_fb_builder, _o.getFilesNotSyncedLocal());
      _filesNotSyncedLocal_fb_builder.finish(_filesNotSyncedLocal_builder_offset);
      ByteBuffer _filesNotSyncedLocal_buffer = _filesNotSyncedLocal_fb_builder.dataBuffer();
      _filesNotSyncedLocal = builder.createString(_filesNotSyncedLocal_buffer);
    }
    int _filesNotSyncedOss = 0;
    if (_o.getFilesNotSyncedOss() != null) {
      FlatBufferBuilder _filesNotSyncedOss_fb_builder = FlatBufferBuilderFactory.getBuilder();
      int _filesNotSyncedOss_builder_offset = JdoFileStatusListProto.pack(_filesNotSyncedOss_fb_builder, _o.getFilesNotSyncedOss());
      _filesNotSyncedOss_fb_builder.finish(_filesNotSyncedOss_builder_offset);
      ByteBuffer _filesNotSyncedOss_buffer = _filesNotSyncedOss_fb_builder.dataBuffer();
      _filesNotSyncedOss = builder.createString(_filesNotSyncedOss_buffer);
    }
    // Runs only after all four nested vectors exist, which satisfies the rule that nothing is
    // created while a table is open.
    return createJdoFileDiffReplyProto(
      builder,
      _filesInLocalNotOnOss,
      _filesNotInLocalOnOss,
      _filesNotSyncedLocal,
      _filesNotSyncedOss);
  }
}
