/*
 * Serializes the server-default-info reply as a one-slot FlatBuffers table and maps it to and from
 * JdoGetServerDefaultInfoReply. The slot holds a complete JdoServerDefaultInfoProto buffer, built
 * separately and stored as a byte vector, so reading takes two steps: locate the vector, then
 * follow the nested buffer's root offset. pack produces the nested bytes before opening the outer
 * table. unpackTo reverses this and leaves the info null when the slot is missing.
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
public final class JdoGetServerDefaultInfoReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoGetServerDefaultInfoReplyProto getRootAsJdoGetServerDefaultInfoReplyProto(ByteBuffer _bb) { return getRootAsJdoGetServerDefaultInfoReplyProto(_bb, new JdoGetServerDefaultInfoReplyProto()); }
  /**
   * Root lookup: the int at the buffer's current position is added to that position to reach the
   * table, read little-endian as FlatBuffers requires.
   */
  public static JdoGetServerDefaultInfoReplyProto getRootAsJdoGetServerDefaultInfoReplyProto(ByteBuffer _bb, JdoGetServerDefaultInfoReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoGetServerDefaultInfoReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Returns the bytes of slot 0 as a string; those bytes are the nested info buffer written by
   * pack.
   */
  public String serverDefaultInfo() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer serverDefaultInfoAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer serverDefaultInfoInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoServerDefaultInfoProto serverDefaultInfoAsJdoServerDefaultInfo() { return serverDefaultInfoAsJdoServerDefaultInfo(new JdoServerDefaultInfoProto()); }
  /**
   * For nested bytes starting at byte 40 whose first int is 16, the info table is read at byte 56
   * of this.bb; null is returned when slot 0 was never written.
   */
  public JdoServerDefaultInfoProto serverDefaultInfoAsJdoServerDefaultInfo(JdoServerDefaultInfoProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(this.__indirect(this.__vector(o)), this.bb) : null; }

  public static int createJdoGetServerDefaultInfoReplyProto(FlatBufferBuilder builder,
      int serverDefaultInfoOffset) {
    builder.startTable(1);
    JdoGetServerDefaultInfoReplyProto.addServerDefaultInfo(builder, serverDefaultInfoOffset);
    return JdoGetServerDefaultInfoReplyProto.endJdoGetServerDefaultInfoReplyProto(builder);
  }

  public static void startJdoGetServerDefaultInfoReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addServerDefaultInfo(FlatBufferBuilder builder, int serverDefaultInfoOffset) { builder.addOffset(0, serverDefaultInfoOffset, 0); }
  public static int endJdoGetServerDefaultInfoReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoGetServerDefaultInfoReplyProto get(int j) { return get(new JdoGetServerDefaultInfoReplyProto(), j); }
    public JdoGetServerDefaultInfoReplyProto get(JdoGetServerDefaultInfoReplyProto obj, int j) {  return obj.__assign(JdoGetServerDefaultInfoReplyProto.__indirect(__element(j), bb), bb); }
  }

  public JdoGetServerDefaultInfoReply unpack() {
    JdoGetServerDefaultInfoReply _o = new JdoGetServerDefaultInfoReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoGetServerDefaultInfoReply _o) {
    JdoServerDefaultInfoProto _oServerDefaultInfo = serverDefaultInfoAsJdoServerDefaultInfo();
    _o.setServerDefaultInfo(_oServerDefaultInfo == null ? null : _oServerDefaultInfo.unpack());
  }
  public static int pack(FlatBufferBuilder builder, JdoGetServerDefaultInfoReply _o) {
    // A null reply packs to offset 0, which the caller receives instead of a table.
    if (_o == null) return 0;
    int _serverDefaultInfo = 0;
    if (_o.getServerDefaultInfo() != null) {
      // The info is built in a separate builder from the factory and finished there, so its bytes
      // carry their own root offset and can be copied whole into the outer builder before the
      // outer table is opened.
      FlatBufferBuilder serverDefaultInfoBuilder = FlatBufferBuilderFactory.getBuilder();
      int serverDefaultInfoBuilderOffset = JdoServerDefaultInfoProto.pack(serverDefaultInfoBuilder, _o.getServerDefaultInfo());
      serverDefaultInfoBuilder.finish(serverDefaultInfoBuilderOffset);
      ByteBuffer serverDefaultInfoBuffer = serverDefaultInfoBuilder.dataBuffer();
      _serverDefaultInfo = builder.createString(serverDefaultInfoBuffer);
    }
    return createJdoGetServerDefaultInfoReplyProto(
      builder,
      _serverDefaultInfo);
  }
}
