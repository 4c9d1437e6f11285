/*
 * Reads and writes a cloud credential as a FlatBuffers table of three strings: an access key id,
 * an access key secret and an access key token. Readers bind to a little-endian buffer and resolve
 * each string through the vtable, giving null when a field is missing. pack writes the three
 * strings into the builder and then records their offsets in a new table, and unpack copies them
 * into a JdoCloudCredential holder.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoCloudCredentialProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCloudCredentialProto getRootAsJdoCloudCredentialProto(ByteBuffer _bb) { return getRootAsJdoCloudCredentialProto(_bb, new JdoCloudCredentialProto()); }
  /**
   * Switches the caller's buffer to little-endian and follows the root offset stored at its
   * current position, so the buffer's position must mark the start of the credential data.
   */
  public static JdoCloudCredentialProto getRootAsJdoCloudCredentialProto(ByteBuffer _bb, JdoCloudCredentialProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCloudCredentialProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * The key id is field 0 in vtable slot 4, the secret is in slot 6 and the token in slot 8.
   */
  public String accessKeyId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer accessKeyIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer accessKeyIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String accessKeySecret() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer accessKeySecretAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer accessKeySecretInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String accessKeyToken() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer accessKeyTokenAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer accessKeyTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public static int createJdoCloudCredentialProto(FlatBufferBuilder builder,
      int accessKeyIdOffset,
      int accessKeySecretOffset,
      int accessKeyTokenOffset) {
    // All three fields are 4-byte offsets, so the order of the add calls has no effect on padding.
    // Each field's id alone fixes the slot readers use.
    builder.startTable(3);
    JdoCloudCredentialProto.addAccessKeyToken(builder, accessKeyTokenOffset);
    JdoCloudCredentialProto.addAccessKeySecret(builder, accessKeySecretOffset);
    JdoCloudCredentialProto.addAccessKeyId(builder, accessKeyIdOffset);
    return JdoCloudCredentialProto.endJdoCloudCredentialProto(builder);
  }

  public static void startJdoCloudCredentialProto(FlatBufferBuilder builder) { builder.startTable(3); }
  /**
   * A 0 offset equals the default and is not stored, so a missing id reads back as null.
   */
  public static void addAccessKeyId(FlatBufferBuilder builder, int accessKeyIdOffset) { builder.addOffset(0, accessKeyIdOffset, 0); }
  public static void addAccessKeySecret(FlatBufferBuilder builder, int accessKeySecretOffset) { builder.addOffset(1, accessKeySecretOffset, 0); }
  public static void addAccessKeyToken(FlatBufferBuilder builder, int accessKeyTokenOffset) { builder.addOffset(2, accessKeyTokenOffset, 0); }
  public static int endJdoCloudCredentialProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCloudCredentialProto get(int j) { return get(new JdoCloudCredentialProto(), j); }
    /**
     * Follows the offset at index j to a credential table and binds obj to it.
     */
    public JdoCloudCredentialProto get(JdoCloudCredentialProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoCloudCredential unpack() {
    JdoCloudCredential _o = new JdoCloudCredential();
    unpackTo(_o);
    return _o;
  }
  /**
   * Each of the three strings is copied as read, and missing fields become null in the holder.
   */
  public void unpackTo(JdoCloudCredential _o) {
    String _oAccessKeyId = accessKeyId();
    _o.setAccessKeyId(_oAccessKeyId);
    String _oAccessKeySecret = accessKeySecret();
    _o.setAccessKeySecret(_oAccessKeySecret);
    String _oAccessKeyToken = accessKeyToken();
    _o.setAccessKeyToken(_oAccessKeyToken);
  }
  public static int pack(FlatBufferBuilder builder, JdoCloudCredential _o) {
    // A null credential yields offset 0 so a parent can leave the field out. Otherwise each
    // non-null string is written into the builder before createJdoCloudCredentialProto opens the
    // table.
    if (_o == null) return 0;
    int _accessKeyId = _o.getAccessKeyId() == null ? 0 : builder.createString(_o.getAccessKeyId());
    int _accessKeySecret = _o.getAccessKeySecret() == null ? 0 : builder.createString(_o.getAccessKeySecret());
    int _accessKeyToken = _o.getAccessKeyToken() == null ? 0 : builder.createString(_o.getAccessKeyToken());
    return createJdoCloudCredentialProto(
      builder,
      _accessKeyId,
      _accessKeySecret,
      _accessKeyToken);
  }
}
