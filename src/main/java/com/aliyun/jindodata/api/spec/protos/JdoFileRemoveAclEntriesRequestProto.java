/*
 * Maps a remove-ACL-entries request to and from a three-field FlatBuffers table: a path string
 * plus two byte vectors, each carrying its own finished nested buffer. pack builds the nested ACL
 * entry list and extra options first, then writes the table into the caller's builder.
 * getRootAsJdoFileRemoveAclEntriesRequestProto locates the table in a finished buffer, and unpack
 * rebuilds a JdoFileRemoveAclEntriesRequest from the fields read in place.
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
public final class JdoFileRemoveAclEntriesRequestProto extends Table {
  /**
   * Link-time check against the FlatBuffers runtime's version marker.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileRemoveAclEntriesRequestProto getRootAsJdoFileRemoveAclEntriesRequestProto(ByteBuffer _bb) { return getRootAsJdoFileRemoveAclEntriesRequestProto(_bb, new JdoFileRemoveAclEntriesRequestProto()); }
  /**
   * Changes the byte order of the passed buffer to little-endian, then places the table at the
   * buffer position plus the int stored there. For example, position 8 with a stored value 16
   * gives byte 24.
   */
  public static JdoFileRemoveAclEntriesRequestProto getRootAsJdoFileRemoveAclEntriesRequestProto(ByteBuffer _bb, JdoFileRemoveAclEntriesRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileRemoveAclEntriesRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slots 0, 1 and 2 sit at vtable offsets 4, 6 and 8. Any field that was not written returns null
   * rather than an empty value.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Text view of the nested buffer's raw bytes; aclEntryListAsJdoFileAclEntryList reads the same
   * bytes as a table.
   */
  public String aclEntryList() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclEntryListAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer aclEntryListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList() { return aclEntryListAsJdoFileAclEntryList(new JdoFileAclEntryListProto()); }
  /**
   * Follows the nested buffer's root offset, which starts at the vector's first byte, so the
   * returned table shares this ByteBuffer and copies nothing.
   */
  public JdoFileAclEntryListProto aclEntryListAsJdoFileAclEntryList(JdoFileAclEntryListProto obj) { int o = __offset(6); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Every offset must already be built in this builder before the table opens. Fields go in from
   * slot 2 down to slot 0, and a 0 offset matches the addOffset default, so that slot is skipped.
   */
  public static int createJdoFileRemoveAclEntriesRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int aclEntryListOffset,
      int extra_options_listOffset) {
    // The slot count of 3 must exceed the largest slot index written, which is 2.
    builder.startTable(3);
    JdoFileRemoveAclEntriesRequestProto.addExtraOptionsList(builder, extra_options_listOffset);
    JdoFileRemoveAclEntriesRequestProto.addAclEntryList(builder, aclEntryListOffset);
    JdoFileRemoveAclEntriesRequestProto.addPath(builder, pathOffset);
    return JdoFileRemoveAclEntriesRequestProto.endJdoFileRemoveAclEntriesRequestProto(builder);
  }

  public static void startJdoFileRemoveAclEntriesRequestProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addAclEntryList(FlatBufferBuilder builder, int aclEntryListOffset) { builder.addOffset(1, aclEntryListOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(2, extraOptionsListOffset, 0); }
  public static int endJdoFileRemoveAclEntriesRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * get(j) resolves element j of an offset vector to a table, creating a new view unless obj is
   * supplied.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileRemoveAclEntriesRequestProto get(int j) { return get(new JdoFileRemoveAclEntriesRequestProto(), j); }
    public JdoFileRemoveAclEntriesRequestProto get(JdoFileRemoveAclEntriesRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoFileRemoveAclEntriesRequest unpack() {
    JdoFileRemoveAclEntriesRequest _o = new JdoFileRemoveAclEntriesRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Nested lists become null when absent and otherwise are unpacked into fresh objects through
   * their Proto classes.
   */
  public void unpackTo(JdoFileRemoveAclEntriesRequest _o) {
    java.lang.String _oPath = path();
    _o.setPath(_oPath);
    _o.setAclEntryList(aclEntryListAsJdoFileAclEntryList() != null ? aclEntryListAsJdoFileAclEntryList().unpack() : null);
    _o.setExtraOptionsList(extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null);
  }
  /**
   * Returns 0 for a null request. The path string and both nested buffers are written before the
   * table starts, since an open table blocks creating other objects.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileRemoveAclEntriesRequest _o) {
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _aclEntryList = 0;
    if (_o.getAclEntryList() != null) {
      // A separate builder finishes the ACL entry list as a full buffer of its own. Its bytes are
      // then copied in as a byte vector, which is the layout aclEntryListAsJdoFileAclEntryList
      // expects when it follows the root offset.
      FlatBufferBuilder aclEntryListBuilder = FlatBufferBuilderFactory.getBuilder();
      int aclEntryListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoFileAclEntryListProto.pack(aclEntryListBuilder, _o.getAclEntryList());
      aclEntryListBuilder.finish(aclEntryListBuilderOffset);
      ByteBuffer aclEntryListBuffer = aclEntryListBuilder.dataBuffer();
      _aclEntryList = builder.createString(aclEntryListBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = com.aliyun.jindodata.api.spec.protos.JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoFileRemoveAclEntriesRequestProto(
      builder,
      _path,
      _aclEntryList,
      _extraOptionsList);
  }
}
