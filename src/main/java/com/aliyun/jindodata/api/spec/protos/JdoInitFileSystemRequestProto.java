/*
 * Reads and writes the four-field FlatBuffers table for an init-file-system request: path and JSON
 * configuration strings, plus login user info and an extra options list. The last two are each
 * carried as a separately finished FlatBuffer nested in a byte vector. Readers bind with
 * getRootAsJdoInitFileSystemRequestProto, and unpackTo decodes each nested buffer through
 * JdoLoginUserInfoProto or JdoExtraOptionsListProto into a JdoInitFileSystemRequest. pack creates
 * all four children, finishing both nested buffers in builders from FlatBufferBuilderFactory,
 * before createJdoInitFileSystemRequestProto opens the table, because the builder cannot create
 * objects while a table is open.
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
public final class JdoInitFileSystemRequestProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoInitFileSystemRequestProto getRootAsJdoInitFileSystemRequestProto(ByteBuffer _bb) { return getRootAsJdoInitFileSystemRequestProto(_bb, new JdoInitFileSystemRequestProto()); }
  /**
   * Sets little-endian order on the caller's buffer as a side effect. The int at the current
   * position is the root table's offset from that position.
   */
  public static JdoInitFileSystemRequestProto getRootAsJdoInitFileSystemRequestProto(ByteBuffer _bb, JdoInitFileSystemRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoInitFileSystemRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String jsonConf() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer jsonConfAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer jsonConfInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Returns the nested buffer's bytes decoded as a string; loginUserInfoAsJdoLoginUserInfo is the
   * accessor that reads them as a table.
   */
  public String loginUserInfo() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer loginUserInfoAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer loginUserInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public JdoLoginUserInfoProto loginUserInfoAsJdoLoginUserInfo() { return loginUserInfoAsJdoLoginUserInfo(new JdoLoginUserInfoProto()); }
  /**
   * Slot 2 sits at vtable offset 8. __vector(o) gives the start of the nested bytes and __indirect
   * adds the inner root offset stored there, so the inner table is read in place without copying.
   */
  public JdoLoginUserInfoProto loginUserInfoAsJdoLoginUserInfo(JdoLoginUserInfoProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoInitFileSystemRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int jsonConfOffset,
      int loginUserInfoOffset,
      int extraOptionsListOffset) {
    // 4 reserves vtable slots 0 to 3, matching the indices used by addPath through
    // addExtraOptionsList.
    builder.startTable(4);
    JdoInitFileSystemRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoInitFileSystemRequestProto.addLoginUserInfo(builder, loginUserInfoOffset);
    JdoInitFileSystemRequestProto.addJsonConf(builder, jsonConfOffset);
    JdoInitFileSystemRequestProto.addPath(builder, pathOffset);
    return JdoInitFileSystemRequestProto.endJdoInitFileSystemRequestProto(builder);
  }

  public static void startJdoInitFileSystemRequestProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addJsonConf(FlatBufferBuilder builder, int jsonConfOffset) { builder.addOffset(1, jsonConfOffset, 0); }
  public static void addLoginUserInfo(FlatBufferBuilder builder, int loginUserInfoOffset) { builder.addOffset(2, loginUserInfoOffset, 0); }
  /**
   * Slot 3 sits at vtable offset 10, the offset that extraOptionsList reads.
   */
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(3, extraOptionsListOffset, 0); }
  public static int endJdoInitFileSystemRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoInitFileSystemRequestProto get(int j) { return get(new JdoInitFileSystemRequestProto(), j); }
    public JdoInitFileSystemRequestProto get(JdoInitFileSystemRequestProto obj, int j) {  return obj.__assign(JdoInitFileSystemRequestProto.__indirect(__element(j), bb), bb); }
  }

  public JdoInitFileSystemRequest unpack() {
    JdoInitFileSystemRequest _o = new JdoInitFileSystemRequest();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoInitFileSystemRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oJsonConf = jsonConf();
    _o.setJsonConf(_oJsonConf);
    // A null accessor means the field was never written, which pack does when the login info was
    // null, so the holder field stays null.
    JdoLoginUserInfoProto _oLoginUserInfo = loginUserInfoAsJdoLoginUserInfo();
    _o.setLoginUserInfo(_oLoginUserInfo == null ? null : _oLoginUserInfo.unpack());
    JdoExtraOptionsListProto _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList();
    _o.setExtraOptionsList(_oExtraOptionsList == null ? null : _oExtraOptionsList.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoInitFileSystemRequest _o) {
    // A null request yields offset 0, which a parent treats as an absent field.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _jsonConf = _o.getJsonConf() == null ? 0 : builder.createString(_o.getJsonConf());
    int _loginUserInfo = 0;
    // Packed into its own builder and finished so the bytes carry their own root offset;
    // createString then copies them into the outer builder as a byte vector.
    if (_o.getLoginUserInfo() != null) {
      FlatBufferBuilder loginUserInfoBuilder = FlatBufferBuilderFactory.getBuilder();
      int loginUserInfoBuilderOffset = JdoLoginUserInfoProto.pack(loginUserInfoBuilder, _o.getLoginUserInfo());
      loginUserInfoBuilder.finish(loginUserInfoBuilderOffset);
      ByteBuffer loginUserInfoBuffer = loginUserInfoBuilder.dataBuffer();
      _loginUserInfo = builder.createString(loginUserInfoBuffer);
    }
    // Same nesting as login info; both copies finish before the outer table starts.
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // All children already exist, so the table can be opened. The caller must pass the returned
    // offset to finish or store it in a parent.
    return createJdoInitFileSystemRequestProto(
      builder,
      _path,
      _jsonConf,
      _loginUserInfo,
      _extraOptionsList);
  }
}
