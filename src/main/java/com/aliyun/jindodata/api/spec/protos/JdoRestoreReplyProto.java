/*
 * Maps a restore reply between a FlatBuffers table and JdoRestoreReply. Reading starts at
 * getRootAsJdoRestoreReplyProto. The request id is a string, the restore items are a vector of
 * string offsets, and the skip list is a nested, separately finished FlatBuffer stored as bytes.
 * pack builds every string, the item vector and the nested buffer before
 * createJdoRestoreReplyProto opens the table, since the builder allows no string or vector
 * creation inside an open table. unpackTo copies the fields back and turns a missing item vector
 * into an empty array.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.StringVector;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoRestoreReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoRestoreReplyProto getRootAsJdoRestoreReplyProto(ByteBuffer _bb) { return getRootAsJdoRestoreReplyProto(_bb, new JdoRestoreReplyProto()); }
  public static JdoRestoreReplyProto getRootAsJdoRestoreReplyProto(ByteBuffer _bb, JdoRestoreReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoRestoreReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public String requestId() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer requestIdAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer requestIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Each vector element is a 4-byte offset, so item j starts at __vector(o) + j * 4 and __string
   * follows it; for j = 2 that is 8 bytes past the vector data. Null is returned when the whole
   * field is absent.
   */
  public String restoreItems(int j) { int o = __offset(6); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * Returns 0 rather than failing when the field is absent, which lets unpackTo build an empty
   * array.
   */
  public int restoreItemsLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public StringVector restoreItemsVector() { return restoreItemsVector(new StringVector()); }
  public StringVector restoreItemsVector(StringVector obj) { int o = __offset(6); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  public String skipList() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer skipListAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer skipListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
public JdoErrorPathListProto skipListAsJdoErrorPathList() { return skipListAsJdoErrorPathList(new JdoErrorPathListProto()); }
/**
 * The bytes at __vector(o) form a standalone FlatBuffer, so __indirect follows its own root offset
 * to reach the nested error-path table.
 */
public JdoErrorPathListProto skipListAsJdoErrorPathList(JdoErrorPathListProto obj) { int o = __offset(8); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoRestoreReplyProto(FlatBufferBuilder builder,
      int requestIdOffset,
      int restoreItemsOffset,
      int skipListOffset) {
    builder.startTable(3);
    JdoRestoreReplyProto.addSkipList(builder, skipListOffset);
    JdoRestoreReplyProto.addRestoreItems(builder, restoreItemsOffset);
    JdoRestoreReplyProto.addRequestId(builder, requestIdOffset);
    return JdoRestoreReplyProto.endJdoRestoreReplyProto(builder);
  }

  public static void startJdoRestoreReplyProto(FlatBufferBuilder builder) { builder.startTable(3); }
  public static void addRequestId(FlatBufferBuilder builder, int requestIdOffset) { builder.addOffset(0, requestIdOffset, 0); }
  public static void addRestoreItems(FlatBufferBuilder builder, int restoreItemsOffset) { builder.addOffset(1, restoreItemsOffset, 0); }
  /**
   * The builder fills from the back of the buffer, so elements are added last to first. With data
   * {a, b, c}, c is added first and a ends up at index 0.
   */
  public static int createRestoreItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this call the caller adds numElems offsets in reverse order and then calls endVector. No
   * other object may be created in between.
   */
  public static void startRestoreItemsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addSkipList(FlatBufferBuilder builder, int skipListOffset) { builder.addOffset(2, skipListOffset, 0); }
  public static int endJdoRestoreReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoRestoreReplyProto get(int j) { return get(new JdoRestoreReplyProto(), j); }
    public JdoRestoreReplyProto get(JdoRestoreReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoRestoreReply unpack() {
    JdoRestoreReply _o = new JdoRestoreReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoRestoreReply _o) {
    String _oRequestId = requestId();
    _o.setRequestId(_oRequestId);
    // An absent vector unpacks to a zero-length array, so a null restoreItems does not survive a
    // pack and unpack round trip.
    String[] _oRestoreItems = new String[restoreItemsLength()];
    for (int _j = 0; _j < restoreItemsLength(); ++_j) {_oRestoreItems[_j] = restoreItems(_j); }
    _o.setRestoreItems(_oRestoreItems);
    JdoErrorPathListProto _oSkipList = skipListAsJdoErrorPathList();
    _o.setSkipList(_oSkipList != null ? _oSkipList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoRestoreReply _o) {
    if (_o == null) return 0;
    int _requestId = _o.getRequestId() == null ? 0 : builder.createString(_o.getRequestId());
    int _restoreItems = 0;
    if (_o.getRestoreItems() != null) {
      // All item strings are created before startVector, because the builder cannot create a
      // string while a vector is open. Their offsets are then written in reverse by
      // createRestoreItemsVector.
      int[] __restoreItems = new int[_o.getRestoreItems().length];
      int _j = 0;
      for (String _e : _o.getRestoreItems()) { __restoreItems[_j] = builder.createString(_e); _j++;}
      _restoreItems = createRestoreItemsVector(builder, __restoreItems);
    }
    int _skipList = 0;
    if (_o.getSkipList() != null) {
      // The skip list is packed into its own builder, finished as a standalone buffer and copied
      // in as a byte string. This matches how skipListAsJdoErrorPathList reads it back.
      FlatBufferBuilder skipListBuilder = FlatBufferBuilderFactory.getBuilder();
      int skipListBuilderOffset = JdoErrorPathListProto.pack(skipListBuilder, _o.getSkipList());
      skipListBuilder.finish(skipListBuilderOffset);
      ByteBuffer skipListBuffer = skipListBuilder.dataBuffer();
      _skipList = builder.createString(skipListBuffer);
    }
    return createJdoRestoreReplyProto(
      builder,
      _requestId,
      _restoreItems,
      _skipList);
  }
}
