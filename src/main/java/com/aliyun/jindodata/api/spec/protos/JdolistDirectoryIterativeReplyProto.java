/*
 * Reads and writes the reply of an iterative directory listing as a FlatBuffers table with five
 * fields: a nested status list, a truncated flag and three resume markers. Reading starts at
 * getRootAsJdolistDirectoryIterativeReplyProto. After that, each accessor looks its field up
 * through the table's vtable and returns null or false when the field is absent. Writing needs
 * every string and nested buffer created first, then either start, the add calls and end, or the
 * single createJdolistDirectoryIterativeReplyProto call. pack and unpack convert to and from the
 * plain JdolistDirectoryIterativeReply.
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
public final class JdolistDirectoryIterativeReplyProto extends Table {
  /**
   * Its only effect is to make Constants.FLATBUFFERS_2_0_0 a required symbol, so running against a
   * runtime without it fails when this is called.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdolistDirectoryIterativeReplyProto getRootAsJdolistDirectoryIterativeReplyProto(ByteBuffer _bb) { return getRootAsJdolistDirectoryIterativeReplyProto(_bb, new JdolistDirectoryIterativeReplyProto()); }
  /**
   * Sets the caller's buffer to little-endian, then reads the 32-bit root offset at its current
   * position and adds that position: position 0 holding 12 puts the table at byte 12.
   */
  public static JdolistDirectoryIterativeReplyProto getRootAsJdolistDirectoryIterativeReplyProto(ByteBuffer _bb, JdolistDirectoryIterativeReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdolistDirectoryIterativeReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot n of the vtable sits at 4 + 2n, so this is slot 0 and nextContinuationToken (slot 4) is
   * at 12; __offset gives 0 for an absent field.
   */
  public String statusList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusListProto statusListAsJdoFileStatusList() { return statusListAsJdoFileStatusList(new JdoFileStatusListProto()); }
  /**
   * The field's bytes are a separately finished FlatBuffer, so __vector finds where they start and
   * __indirect follows the root offset stored there to the nested table, read from this same
   * buffer.
   */
  public JdoFileStatusListProto statusListAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public boolean truncated() { int o = __offset(6); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  /**
   * Writes in place only when the field is present and cannot add one; a false value may have been
   * left out as the default, in which case this returns false and changes nothing.
   */
  public boolean mutateTruncated(boolean truncated) { int o = __offset(6); if (o != 0) { bb.put(o + bb_pos, (byte)(truncated ? 1 : 0)); return true; } else { return false; } }

  public String nextMarker() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextMarkerAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer nextMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }

  public String nextVersionIdMarker() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextVersionIdMarkerAsByteBuffer() { return __vector_as_bytebuffer(10, 1); }
  public ByteBuffer nextVersionIdMarkerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 10, 1); }

  public String nextContinuationToken() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer nextContinuationTokenAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer nextContinuationTokenInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }

  public static int createJdolistDirectoryIterativeReplyProto(FlatBufferBuilder builder,
      int statusListOffset,
      boolean truncated,
      int nextMarkerOffset,
      int nextVersionIdMarkerOffset,
      int nextContinuationTokenOffset) {
    // The four-byte offsets go in before the one-byte flag to keep padding down; the slot number,
    // not the call order, fixes where each field is read.
    builder.startTable(5);
    JdolistDirectoryIterativeReplyProto.addNextContinuationToken(builder, nextContinuationTokenOffset);
    JdolistDirectoryIterativeReplyProto.addNextVersionIdMarker(builder, nextVersionIdMarkerOffset);
    JdolistDirectoryIterativeReplyProto.addNextMarker(builder, nextMarkerOffset);
    JdolistDirectoryIterativeReplyProto.addStatusList(builder, statusListOffset);
    JdolistDirectoryIterativeReplyProto.addTruncated(builder, truncated);
    return JdolistDirectoryIterativeReplyProto.endJdolistDirectoryIterativeReplyProto(builder);
  }

  public static void startJdolistDirectoryIterativeReplyProto(FlatBufferBuilder builder) { builder.startTable(5); }
  public static void addStatusList(FlatBufferBuilder builder, int statusListOffset) { builder.addOffset(0, statusListOffset, 0); }
  public static void addTruncated(FlatBufferBuilder builder, boolean truncated) { builder.addBoolean(1, truncated, false); }
  public static void addNextMarker(FlatBufferBuilder builder, int nextMarkerOffset) { builder.addOffset(2, nextMarkerOffset, 0); }
  public static void addNextVersionIdMarker(FlatBufferBuilder builder, int nextVersionIdMarkerOffset) { builder.addOffset(3, nextVersionIdMarkerOffset, 0); }
  public static void addNextContinuationToken(FlatBufferBuilder builder, int nextContinuationTokenOffset) { builder.addOffset(4, nextContinuationTokenOffset, 0); }
  /**
   * Returns the table's offset, to be passed to finish or stored in a parent table.
   */
  public static int endJdolistDirectoryIterativeReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdolistDirectoryIterativeReplyProto get(int j) { return get(new JdolistDirectoryIterativeReplyProto(), j); }
    public JdolistDirectoryIterativeReplyProto get(JdolistDirectoryIterativeReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdolistDirectoryIterativeReply unpack() {
    JdolistDirectoryIterativeReply _o = new JdolistDirectoryIterativeReply();
    unpackTo(_o);
    return _o;
  }
  /**
   * Absent strings and an absent status list become null, and an absent flag becomes false.
   */
  public void unpackTo(JdolistDirectoryIterativeReply _o) {
    JdoFileStatusListProto _oStatusListProto = statusListAsJdoFileStatusList();
    JdoFileStatusList _oStatusList = _oStatusListProto != null ? _oStatusListProto.unpack() : null;
    _o.setStatusList(_oStatusList);
    boolean _oTruncated = truncated();
    _o.setTruncated(_oTruncated);
    String _oNextMarker = nextMarker();
    _o.setNextMarker(_oNextMarker);
    String _oNextVersionIdMarker = nextVersionIdMarker();
    _o.setNextVersionIdMarker(_oNextVersionIdMarker);
    String _oNextContinuationToken = nextContinuationToken();
    _o.setNextContinuationToken(_oNextContinuationToken);
  }
  /**
   * Returns 0 for null, the value that marks an absent field in a parent. Strings and the nested
   * buffer are built before the table is opened, since FlatBuffers forbids creating them while a
   * table is under construction.
   */
  public static int pack(FlatBufferBuilder builder, JdolistDirectoryIterativeReply _o) {
    if (_o == null) return 0;
    int _statusList = 0;
    if (_o.getStatusList() != null) {
      // Packing the status list into its own builder and finishing it gives an independent buffer
      // with its own root offset. Its bytes are then copied here as a byte vector for
      // statusListAsJdoFileStatusList to read back.
      FlatBufferBuilder statusListBuilder = FlatBufferBuilderFactory.getBuilder();
      int statusListBuilderOffset = JdoFileStatusListProto.pack(statusListBuilder, _o.getStatusList());
      statusListBuilder.finish(statusListBuilderOffset);
      ByteBuffer statusListBuffer = statusListBuilder.dataBuffer();
      _statusList = builder.createString(statusListBuffer);
    }
    int _nextMarker = _o.getNextMarker() == null ? 0 : builder.createString(_o.getNextMarker());
    int _nextVersionIdMarker = _o.getNextVersionIdMarker() == null ? 0 : builder.createString(_o.getNextVersionIdMarker());
    int _nextContinuationToken = _o.getNextContinuationToken() == null ? 0 : builder.createString(_o.getNextContinuationToken());
    return createJdolistDirectoryIterativeReplyProto(
      builder,
      _statusList,
      _o.getTruncated(),
      _nextMarker,
      _nextVersionIdMarker,
      _nextContinuationToken);
  }
}
