/*
 * Reads and writes an archive reply, made of an async flag, a request id, a list of item strings
 * and a nested skip list, in FlatBuffers format, and converts it to and from JdoArchiveReply.
 * Accessors find each field through the vtable, from isAsync at offset 4 to skipList at offset 10,
 * for slots 0 to 3. pack must build every string, the item vector and the nested skip-list buffer
 * before createJdoArchiveReplyProto opens the four-slot table, since the builder cannot create
 * other objects while a table is open.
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

public final class JdoArchiveReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoArchiveReplyProto getRootAsJdoArchiveReplyProto(ByteBuffer _bb) { return getRootAsJdoArchiveReplyProto(_bb, new JdoArchiveReplyProto()); }
  public static JdoArchiveReplyProto getRootAsJdoArchiveReplyProto(ByteBuffer _bb, JdoArchiveReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoArchiveReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * A missing slot reads as false, and that is also how a false value comes back when it was
   * written with its default omitted.
   */
  public boolean isAsync() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Only a slot that exists can be overwritten in place. When isAsync was packed as false the slot
   * is normally omitted, so this returns false and changes nothing.
   */
  public boolean mutateIsAsync(boolean isAsync) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, (byte)(isAsync ? 1 : 0)); return true; } else { return false; } }
  public String requestId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer requestIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer requestIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * Each vector element is a 4-byte offset to a string, so item j=2 is found through the offset at
   * the vector start plus 8. j must be below archiveItemsLength().
   */
  public String archiveItems(int j) { int o = __offset(8); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public int archiveItemsLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public StringVector archiveItemsVector() { return archiveItemsVector(new StringVector()); }
  public StringVector archiveItemsVector(StringVector obj) { int o = __offset(8); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  public String skipList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer skipListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer skipListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoErrorPathListProto skipListAsJdoErrorPathList() { return skipListAsJdoErrorPathList(new JdoErrorPathListProto()); }
  /**
   * The skip list is a separately finished buffer kept inside a byte vector. __indirect follows
   * its root offset so the nested table is read in place.
   */
  public JdoErrorPathListProto skipListAsJdoErrorPathList(JdoErrorPathListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoArchiveReplyProto(FlatBufferBuilder builder,
      boolean isAsync,
      int requestIdOffset,
      int archiveItemsOffset,
      int skipListOffset) {
    // The count 4 must match the four slots added below. All four offsets must have been created
    // before this call.
    builder.startTable(4);
    JdoArchiveReplyProto.addSkipList(builder, skipListOffset);
    JdoArchiveReplyProto.addArchiveItems(builder, archiveItemsOffset);
    JdoArchiveReplyProto.addRequestId(builder, requestIdOffset);
    JdoArchiveReplyProto.addIsAsync(builder, isAsync);
    return JdoArchiveReplyProto.endJdoArchiveReplyProto(builder);
  }

  public static void startJdoArchiveReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  /**
   * false matches the default, so it is not stored unless the builder forces defaults, and
   * isAsync() then reads the absent slot as false.
   */
  public static void addIsAsync(FlatBufferBuilder builder, boolean isAsync) { builder.addBoolean(0, isAsync, false); }
  public static void addRequestId(FlatBufferBuilder builder, int requestIdOffset) { builder.addOffset(1, requestIdOffset, 0); }
  public static void addArchiveItems(FlatBufferBuilder builder, int archiveItemsOffset) { builder.addOffset(2, archiveItemsOffset, 0); }
  /**
   * The builder writes back to front, so elements are added from last to first to leave data[0]
   * first in the finished vector. Each entry must be a string offset created before startVector.
   */
  public static int createArchiveItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this the caller adds exactly numElems offsets, last element first, and then calls
   * endVector.
   */
  public static void startArchiveItemsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addSkipList(FlatBufferBuilder builder, int skipListOffset) { builder.addOffset(3, skipListOffset, 0); }
  public static int endJdoArchiveReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoArchiveReplyProto get(int j) { return get(new JdoArchiveReplyProto(), j); }
    public JdoArchiveReplyProto get(JdoArchiveReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoArchiveReply unpack() {
    JdoArchiveReply _o = new JdoArchiveReply();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoArchiveReply _o) {
    boolean _oIsAsync = isAsync();
    _o.setIsAsync(_oIsAsync);
    String _oRequestId = requestId();
    _o.setRequestId(_oRequestId);
    // An absent vector has length 0, so unpacking always yields an array. A null array given to
    // pack comes back as an empty one.
    String[] _oArchiveItems = new String[archiveItemsLength()];
    for (int _j = 0; _j < archiveItemsLength(); ++_j)
      _oArchiveItems[_j] = archiveItems(_j);
    _o.setArchiveItems(_oArchiveItems);
    JdoErrorPathListProto _oSkipList = skipListAsJdoErrorPathList();
    _o.setSkipList(_oSkipList != null ? _oSkipList.unpack() : null);
  }

  public static int pack(FlatBufferBuilder builder, JdoArchiveReply _o) {
    if (_o == null) return 0;
    int _requestId = _o.getRequestId() == null ? 0 : builder.createString(_o.getRequestId());
    int _archiveItems = 0;
    if (_o.getArchiveItems() != null) {
      // Every item string is created before createArchiveItemsVector starts the vector, because
      // the builder cannot create a string while a vector is open.
      int[] __archiveItems = new int[_o.getArchiveItems().length];
      int _j = 0;
      for (String _e : _o.getArchiveItems()) { __archiveItems[_j] = builder.createString(_e); _j++; }
      _archiveItems = createArchiveItemsVector(builder, __archiveItems);
    }
    int _skipList = 0;
    if (_o.getSkipList() != null) {
      // Packs the skip list into its own builder and finishes it, then copies the finished bytes
      // in as one byte vector, the nested form that skipListAsJdoErrorPathList reads.
      FlatBufferBuilder skipListBuilder = FlatBufferBuilderFactory.getBuilder();
      int skipListBuilderOffset = JdoErrorPathListProto.pack(skipListBuilder, _o.getSkipList());
      skipListBuilder.finish(skipListBuilderOffset);
      ByteBuffer skipListBuffer = skipListBuilder.dataBuffer();
      _skipList = builder.createString(skipListBuffer);
    }
    return createJdoArchiveReplyProto(
      builder,
      _o.getIsAsync(),
      _requestId,
      _archiveItems,
      _skipList);
  }
}
