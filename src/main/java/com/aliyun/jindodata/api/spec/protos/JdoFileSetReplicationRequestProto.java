/*
 * Wraps a FlatBuffers table for a set-replication request (path at slot 4, an int replication
 * count at slot 6, extra options at slot 8) and converts it to and from
 * JdoFileSetReplicationRequest. The replication field uses -1 as its default. The builder omits
 * that value and the reader returns it for a missing slot, so -1 and "absent" cannot be told
 * apart. Extra options are stored as an embedded finished buffer inside a byte vector. pack writes
 * the strings and that buffer first, then the table.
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
public final class JdoFileSetReplicationRequestProto extends Table {

  /**
   * Calling this references the runtime's version marker, so an incompatible runtime fails to
   * link.
   */
  public static void ValidateVersion() {
    Constants.FLATBUFFERS_2_0_0();
  }

  public static JdoFileSetReplicationRequestProto getRootAsJdoFileSetReplicationRequestProto(
      ByteBuffer _bb) {
    return getRootAsJdoFileSetReplicationRequestProto(_bb, new JdoFileSetReplicationRequestProto());
  }

  public static JdoFileSetReplicationRequestProto getRootAsJdoFileSetReplicationRequestProto(
      ByteBuffer _bb, JdoFileSetReplicationRequestProto obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The caller's buffer is switched to little-endian. The root table lies at the current
    // position plus the int stored there, so position 4 holding 20 gives byte 24.
    return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public void __init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
  }

  public JdoFileSetReplicationRequestProto __assign(int _i, ByteBuffer _bb) {
    __init(_i, _bb);
    return this;
  }

  public String path() {
    int o = __offset(4);
    // Gives null when slot 4 is absent, such as after packing a null path.
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer pathAsByteBuffer() {
    return __vector_as_bytebuffer(4, 1);
  }

  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 4, 1);
  }

  public int replication() {
    int o = __offset(6);
    // The value is stored inline at the table position plus the field offset. A missing field
    // yields -1, which is also what pack leaves out when replication is -1.
    return o != 0 ? bb.getInt(o + bb_pos) : -1;
  }

  /**
   * Overwrites the int in place only when the field is physically present. A table built with
   * replication -1 has no stored slot, so this returns false and the buffer is unchanged.
   */
  public boolean mutateReplication(int replication) {
    int o = __offset(6);
    if (o != 0) {
      bb.putInt(o + bb_pos, replication);
      return true;
    } else {
      return false;
    }
  }

  /**
   * This reads the slot 8 bytes as a string; the decoded nested table comes from
   * extraOptionsListAsJdoExtraOptionsList.
   */
  public String extraOptionsList() {
    int o = __offset(8);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public ByteBuffer extraOptionsListAsByteBuffer() {
    return __vector_as_bytebuffer(8, 1);
  }

  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) {
    return __vector_in_bytebuffer(_bb, 8, 1);
  }

  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() {
    return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto());
  }

  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(
      JdoExtraOptionsListProto obj) {
    int o = __offset(8);
    // __vector points at the embedded buffer's first byte, and __indirect follows its root offset
    // to the options table within this same ByteBuffer.
    return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null;
  }

  public static int createJdoFileSetReplicationRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int replication,
      int extraOptionsListOffset) {
    // The table has 3 fields. Slots are 4 plus 2 times the index, giving 4, 6 and 8. The options
    // offset, replication int and path offset are each added before endTable writes the vtable.
    builder.startTable(3);
    JdoFileSetReplicationRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoFileSetReplicationRequestProto.addReplication(builder, replication);
    JdoFileSetReplicationRequestProto.addPath(builder, pathOffset);
    return JdoFileSetReplicationRequestProto.endJdoFileSetReplicationRequestProto(builder);
  }

  public static void startJdoFileSetReplicationRequestProto(FlatBufferBuilder builder) {
    builder.startTable(3);
  }

  public static void addPath(FlatBufferBuilder builder, int pathOffset) {
    builder.addOffset(0, pathOffset, 0);
  }

  public static void addReplication(FlatBufferBuilder builder, int replication) {
    // With default -1, a value of -1 is not stored, so readers see -1 through the default instead.
    // Any other value, for example 3, takes 4 bytes in the table.
    builder.addInt(1, replication, -1);
  }

  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) {
    builder.addOffset(2, extraOptionsListOffset, 0);
  }

  public static int endJdoFileSetReplicationRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {

    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) {
      __reset(_vector, _element_size, _bb);
      return this;
    }

    public JdoFileSetReplicationRequestProto get(int j) {
      return get(new JdoFileSetReplicationRequestProto(), j);
    }

    public JdoFileSetReplicationRequestProto get(JdoFileSetReplicationRequestProto obj, int j) {
      // __element(j) locates the j-th offset, and __indirect resolves it to the request table
      // start.
      return obj.__assign(JdoFileSetReplicationRequestProto.__indirect(__element(j), bb), bb);
    }
  }

  public JdoFileSetReplicationRequest unpack() {
    JdoFileSetReplicationRequest _o = new JdoFileSetReplicationRequest();
    unpackTo(_o);
    return _o;
  }

  public void unpackTo(JdoFileSetReplicationRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    // A missing replication field gives -1 here.
    int _oReplication = replication();
    _o.setReplication(_oReplication);
    JdoExtraOptionsList _oExtraOptionsList = extraOptionsListAsJdoExtraOptionsList() != null ? extraOptionsListAsJdoExtraOptionsList().unpack() : null;
    _o.setExtraOptionsList(_oExtraOptionsList);
  }

  public static int pack(FlatBufferBuilder builder, JdoFileSetReplicationRequest _o) {
    // A null request returns 0, the offset addOffset treats as absent.
    if (_o == null) return 0;
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _extraOptionsList = 0;
    if (null != _o.getExtraOptionsList()) {
      // The options list is packed and finished in its own builder, so the embedded bytes begin
      // with the root offset that the reader's __indirect expects.
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      // The nested bytes are copied in as a byte vector while no table is open; the table itself
      // is only started inside createJdoFileSetReplicationRequestProto.
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    return createJdoFileSetReplicationRequestProto(
        builder,
        _path,
        _o.getReplication(),
        _extraOptionsList);
  }
}
