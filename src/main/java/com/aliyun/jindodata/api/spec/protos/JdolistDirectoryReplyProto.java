/*
 * Reads and writes a directory-listing reply as a FlatBuffers table with one field, whose bytes
 * hold a separately finished file-status-list buffer. Readers attach with
 * getRootAsJdolistDirectoryReplyProto, then statusListAsJdoFileStatusList opens the nested buffer,
 * and unpack turns it into a plain JdolistDirectoryReply. Writers call pack, which builds the
 * nested buffer first and then the outer table, or call startJdolistDirectoryReplyProto,
 * addStatusList and endJdolistDirectoryReplyProto in that order themselves.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class JdolistDirectoryReplyProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdolistDirectoryReplyProto getRootAsJdolistDirectoryReplyProto(ByteBuffer _bb) { return getRootAsJdolistDirectoryReplyProto(_bb, new JdolistDirectoryReplyProto()); }
  /**
   * Switches the buffer to little-endian and reads the int at its current position as the root
   * table offset, counted from that position: with position 8 and a stored value of 12, the table
   * starts at 20.
   */
  public static JdolistDirectoryReplyProto getRootAsJdolistDirectoryReplyProto(ByteBuffer _bb, JdolistDirectoryReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdolistDirectoryReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 is the first and only field; __offset yields 0 when the writer left it out, so the
   * result is null.
   */
  public String statusList() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer statusListAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer statusListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public JdoFileStatusListProto statusListAsJdoFileStatusList() { return statusListAsJdoFileStatusList(new JdoFileStatusListProto()); }
  /**
   * The field's bytes are a complete nested buffer, so __vector finds where they start and
   * __indirect follows the root offset stored there, giving a table read from the same backing
   * buffer.
   */
  public JdoFileStatusListProto statusListAsJdoFileStatusList(JdoFileStatusListProto obj) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  public static int createJdolistDirectoryReplyProto(FlatBufferBuilder builder,
      int statusListOffset) {
    builder.startTable(1);
    JdolistDirectoryReplyProto.addStatusList(builder, statusListOffset);
    return JdolistDirectoryReplyProto.endJdolistDirectoryReplyProto(builder);
  }

  public static void startJdolistDirectoryReplyProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * Field 0 has default 0, so an offset of 0, which pack passes when the list is null, is not
   * written and readers see the field as absent.
   */
  public static void addStatusList(FlatBufferBuilder builder, int statusListOffset) { builder.addOffset(0, statusListOffset, 0); }
  public static int endJdolistDirectoryReplyProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdolistDirectoryReplyProto get(int j) { return get(new JdolistDirectoryReplyProto(), j); }
    public JdolistDirectoryReplyProto get(JdolistDirectoryReplyProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdolistDirectoryReply unpack() {
    JdolistDirectoryReply _o = new JdolistDirectoryReply();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdolistDirectoryReply _o) {
    _o.setStatusList((statusListAsJdoFileStatusList() != null ? statusListAsJdoFileStatusList().unpack() : null));
  }
  /**
   * Returns 0 for a null reply. A non-null list is packed into its own builder and finished so its
   * bytes begin with a root offset, then copied into this builder as string data, which is the
   * layout statusListAsJdoFileStatusList reads back.
   */
  public static int pack(FlatBufferBuilder builder, JdolistDirectoryReply _o) {
    if (_o == null) return 0;
    int _statusList = 0;
    if (_o.getStatusList() != null) {
      FlatBufferBuilder statusListBuilder = FlatBufferBuilderFactory.getBuilder();
      int __JdoFileStatusList = JdoFileStatusListProto.pack(statusListBuilder, _o.getStatusList());
      statusListBuilder.finish(__JdoFileStatusList);
      ByteBuffer statusListBuffer = statusListBuilder.dataBuffer();
      _statusList = builder.createString(statusListBuffer);
    }
    return createJdolistDirectoryReplyProto(
      builder,
      _statusList);
  }
}
