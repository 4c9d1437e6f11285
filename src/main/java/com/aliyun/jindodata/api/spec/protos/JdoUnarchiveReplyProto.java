/*
 * Maps an unarchive reply onto a little-endian FlatBuffers table with four slots: an async flag, a
 * request id string, a vector of unarchived item strings, and a skip list kept as a byte string
 * that holds a separate, finished JdoErrorPathListProto buffer. Reading starts at
 * getRootAsJdoUnarchiveReplyProto, and unpack copies the fields into a JdoUnarchiveReply. pack
 * goes the other way: it writes every string, the item vector and the nested buffer into the
 * builder first, and only then opens the table through createJdoUnarchiveReplyProto. Absent fields
 * read back as false, null or zero length.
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
public final class JdoUnarchiveReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoUnarchiveReplyProto getRootAsJdoUnarchiveReplyProto(ByteBuffer _bb) { return getRootAsJdoUnarchiveReplyProto(_bb, new JdoUnarchiveReplyProto()); }
  /**
   * Forces the caller's buffer to little-endian, then reads the 4-byte root offset stored at the
   * current position and adds that position. For example, with position 0 and a stored value of
   * 12, the table starts at byte 12.
   */
  public static JdoUnarchiveReplyProto getRootAsJdoUnarchiveReplyProto(ByteBuffer _bb, JdoUnarchiveReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoUnarchiveReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * set to true if async call
   */
  public boolean isAsync() { int o = __offset(4); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Overwrites the byte in place and returns false if the slot is absent. addBoolean drops a value
   * equal to its default of false, so a reply built with isAsync false cannot be flipped later.
   */
  public boolean mutateIsAsync(boolean isAsync) { int o = __offset(4); if (o != 0) { bb.put(o + bb_pos, (byte)(isAsync?1:0)); return true; } else { return false; } }
  /**
   * request id to track the call
   */
  public String requestId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the raw UTF-8 bytes of the request id with an element size of 1, so no String is built.
   */
  public ByteBuffer requestIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer requestIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  /**
   * successfully finished unArchive
   */
  public String unArchiveItems(int j) { int o = __offset(8); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public int unArchiveItemsLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public StringVector unArchiveItemsVector() { return unArchiveItemsVector(new StringVector()); }
  public StringVector unArchiveItemsVector(StringVector obj) { int o = __offset(8); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  /**
   * skip list, stored as a nested flatbuffer
   */
  public String skipList() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer skipListAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer skipListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }
  public JdoErrorPathListProto skipListAsJdoErrorPathList() { return skipListAsJdoErrorPathList(new JdoErrorPathListProto()); }
  /**
   * The vector's data starts with the nested buffer's own root offset, so __indirect resolves to
   * the root table of the embedded JdoErrorPathListProto inside the same ByteBuffer. unpackTo
   * reads the skip list through this typed view.
   */
  public JdoErrorPathListProto skipListAsJdoErrorPathList(JdoErrorPathListProto obj) { int o = __offset(10); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdoUnarchiveReplyProto(FlatBufferBuilder builder,
      boolean isAsync,
      int requestIdOffset,
      int unArchiveItemsOffset,
      int skipListOffset) {
    // Adds the three 4-byte offsets before the 1-byte boolean, so fields go in from largest to
    // smallest; a zero offset means the field is left out.
    builder.startTable(4);
    JdoUnarchiveReplyProto.addSkipList(builder, skipListOffset);
    JdoUnarchiveReplyProto.addUnArchiveItems(builder, unArchiveItemsOffset);
    JdoUnarchiveReplyProto.addRequestId(builder, requestIdOffset);
    JdoUnarchiveReplyProto.addIsAsync(builder, isAsync);
    return JdoUnarchiveReplyProto.endJdoUnarchiveReplyProto(builder);
  }

  public static void startJdoUnarchiveReplyProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addIsAsync(FlatBufferBuilder builder, boolean isAsync) { builder.addBoolean(0, isAsync, false); }
  public static void addRequestId(FlatBufferBuilder builder, int requestIdOffset) { builder.addOffset(1, requestIdOffset, 0); }
  public static void addUnArchiveItems(FlatBufferBuilder builder, int unArchiveItemsOffset) { builder.addOffset(2, unArchiveItemsOffset, 0); }
  /**
   * The builder writes from back to front, so offsets are added from the last one to the first.
   * For data {a, b, c} the order added is c, b, a, and index 0 reads back as a.
   */
  public static int createUnArchiveItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startUnArchiveItemsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static void addSkipList(FlatBufferBuilder builder, int skipListOffset) { builder.addOffset(3, skipListOffset, 0); }
  public static int endJdoUnarchiveReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these tables, where each element is an offset that is followed to its table;
   * pass obj to reuse one instance.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoUnarchiveReplyProto get(int j) { return get(new JdoUnarchiveReplyProto(), j); }
    public JdoUnarchiveReplyProto get(JdoUnarchiveReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoUnarchiveReply unpack() {
    JdoUnarchiveReply _o = new JdoUnarchiveReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoUnarchiveReply _o) {
    boolean _oIsAsync = isAsync();
    _o.setIsAsync(_oIsAsync);
    String _oRequestId = requestId();
    _o.setRequestId(_oRequestId);
    // An absent item vector gives a zero-length array, not null, so a reply packed with a null
    // array unpacks as an empty one.
    String[] _oUnArchiveItems = new String[unArchiveItemsLength()];
    for (int _j = 0; _j < unArchiveItemsLength(); ++_j) {_oUnArchiveItems[_j] = unArchiveItems(_j);}
    _o.setUnArchiveItems(_oUnArchiveItems);
    JdoErrorPathListProto _oSkipList = skipListAsJdoErrorPathList();
    _o.setSkipList(_oSkipList != null ? _oSkipList.unpack() : null);
  }
  public static int pack(FlatBufferBuilder builder, JdoUnarchiveReply _o) {
    // Returning 0 lets a parent table treat a null reply as an absent field, because addOffset
    // skips the value 0.
    if (_o == null) return 0;
    int _requestId = _o.getRequestId() == null ? 0 : builder.createString(_o.getRequestId());
    int _unArchiveItems = 0;
    if (_o.getUnArchiveItems() != null) {
      int[] __unArchiveItems = new int[_o.getUnArchiveItems().length];
      int _j = 0;
      for (String _e : _o.getUnArchiveItems()) { __unArchiveItems[_j] = builder.createString(_e); _j++;}
      _unArchiveItems = createUnArchiveItemsVector(builder, __unArchiveItems);
    }
    int _skipList = 0;
    if(_o.getSkipList()!= null) {
      // The skip list is built and finished in its own builder, and createString then copies its
      // bytes into this builder. That has to happen before the outer table is opened, since
      // strings cannot be created while a table is in progress.
      FlatBufferBuilder skipListBuilder = FlatBufferBuilderFactory.getBuilder();
      int skipListBuilderOffset = JdoErrorPathListProto.pack(skipListBuilder, _o.getSkipList());
      skipListBuilder.finish(skipListBuilderOffset);
      ByteBuffer skipListBuffer = skipListBuilder.dataBuffer();
      _skipList = builder.createString(skipListBuffer);
    }

    return createJdoUnarchiveReplyProto(
      builder,
      _o.getIsAsync(),
      _requestId,
      _unArchiveItems,
      _skipList);
  }
}
