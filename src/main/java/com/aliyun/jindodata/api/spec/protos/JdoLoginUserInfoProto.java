/*
 * Reads and writes a FlatBuffers table of three optional strings (user name, authentication method
 * and authentication token) and converts it to and from a plain JdoLoginUserInfo. Reading starts
 * at getRootAsJdoLoginUserInfoProto, which places an instance on the table inside a buffer. The
 * accessors then find each field through the table's vtable, and unpack copies them out. Writing
 * goes through pack, which turns each non-null string into a builder offset first and only then
 * opens the table in createJdoLoginUserInfoProto.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoLoginUserInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoLoginUserInfoProto getRootAsJdoLoginUserInfoProto(ByteBuffer _bb) { return getRootAsJdoLoginUserInfoProto(_bb, new JdoLoginUserInfoProto()); }
  /**
   * Sets the buffer to little-endian in place, which changes the caller's buffer too. It then
   * reads the int at the current position as the root table's offset from that position; for
   * example, position 8 holding 16 puts the table at 24.
   */
  public static JdoLoginUserInfoProto getRootAsJdoLoginUserInfoProto(ByteBuffer _bb, JdoLoginUserInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoLoginUserInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Vtable offsets 4, 6 and 8 are field slots 0, 1 and 2 (offset = 4 + 2 × slot). __offset returns
   * 0 for an absent slot, which gives null here.
   */
  public String userName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer userNameAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer userNameInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String authenticationMethod() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer authenticationMethodAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer authenticationMethodInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String authenticationToken() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer authenticationTokenAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer authenticationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoLoginUserInfoProto(FlatBufferBuilder builder,
      int userNameOffset,
      int authenticationMethodOffset,
      int authenticationTokenOffset) {
    // Slot indexes are passed explicitly, so adding the fields in reverse order does not change
    // where each offset lands.
    builder.startTable(3);
    JdoLoginUserInfoProto.addAuthenticationToken(builder, authenticationTokenOffset);
    JdoLoginUserInfoProto.addAuthenticationMethod(builder, authenticationMethodOffset);
    JdoLoginUserInfoProto.addUserName(builder, userNameOffset);
    return JdoLoginUserInfoProto.endJdoLoginUserInfoProto(builder);
  }

  public static void startJdoLoginUserInfoProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * An offset of 0 equals the default, so the field is left out of the table and reads back as
   * null.
   */
  public static void addUserName(FlatBufferBuilder builder, int userNameOffset) { builder.addOffset(0, userNameOffset, 0); }
  public static void addAuthenticationMethod(FlatBufferBuilder builder, int authenticationMethodOffset) { builder.addOffset(1, authenticationMethodOffset, 0); }
  public static void addAuthenticationToken(FlatBufferBuilder builder, int authenticationTokenOffset) { builder.addOffset(2, authenticationTokenOffset, 0); }
  public static int endJdoLoginUserInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoLoginUserInfoProto get(int j) { return get(new JdoLoginUserInfoProto(), j); }
    /**
     * __element(j) finds the j-th slot and __indirect follows its stored offset to the table. The
     * one-argument get allocates a new object on each call, while this one reuses obj.
     */
    public JdoLoginUserInfoProto get(JdoLoginUserInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoLoginUserInfo unpack() {
    JdoLoginUserInfo _o = new JdoLoginUserInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoLoginUserInfo _o) {
    String _oUserName = userName();
    _o.setUserName(_oUserName);
    String _oAuthenticationMethod = authenticationMethod();
    _o.setAuthenticationMethod(_oAuthenticationMethod);
    String _oAuthenticationToken = authenticationToken();
    _o.setAuthenticationToken(_oAuthenticationToken);
  }
  public static int pack(FlatBufferBuilder builder, JdoLoginUserInfo _o) {
    if (_o == null) return 0;
    // Strings are created here, before the table is opened, because the builder cannot write a
    // string while a table is in progress. A null getter result becomes offset 0, so that field is
    // omitted.
    int _userName = _o.getUserName() == null ? 0 : builder.createString(_o.getUserName());
    int _authenticationMethod = _o.getAuthenticationMethod() == null ? 0 : builder.createString(_o.getAuthenticationMethod());
    int _authenticationToken = _o.getAuthenticationToken() == null ? 0 : builder.createString(_o.getAuthenticationToken());
    return createJdoLoginUserInfoProto(
      builder,
      _userName,
      _authenticationMethod,
      _authenticationToken);
  }
}
