/*
 * Reads and writes one mount point as a FlatBuffers table with two slots, holding the mount point
 * path and the underlying path. Strings are read from the wrapped ByteBuffer when called, or taken
 * as raw bytes through the AsByteBuffer and InByteBuffer variants. pack writes both strings before
 * createJdoMountPointInfoProto opens the table. The nested Vector class lets
 * JdoMountPointInfoListProto walk an array of these tables.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
/**
* 表示一个挂载点
*/
public final class JdoMountPointInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMountPointInfoProto getRootAsJdoMountPointInfoProto(ByteBuffer _bb) { return getRootAsJdoMountPointInfoProto(_bb, new JdoMountPointInfoProto()); }
  public static JdoMountPointInfoProto getRootAsJdoMountPointInfoProto(ByteBuffer _bb, JdoMountPointInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMountPointInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * 挂载点路径
   */
  public String mountPoint() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer mountPointAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer mountPointInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * 挂载点对应的底层路径
   */
  public String underPath() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Slot 1 maps to vtable offset 6, two bytes after mountPoint's offset 4, so the accessor and
   * these byte views must use the same number.
   */
  public ByteBuffer underPathAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer underPathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }

  public static int createJdoMountPointInfoProto(FlatBufferBuilder builder,
      int mountPointOffset,
      int underPathOffset) {
    builder.startTable(2);
    // underPath is added before mountPoint. Both are 4-byte offsets, and readers find each one by
    // the slot index given in its add call, so this order does not change what is read.
    JdoMountPointInfoProto.addUnderPath(builder, underPathOffset);
    JdoMountPointInfoProto.addMountPoint(builder, mountPointOffset);
    return JdoMountPointInfoProto.endJdoMountPointInfoProto(builder);
  }

  public static void startJdoMountPointInfoProto(FlatBufferBuilder builder) { builder.startTable(2); }
  public static void addMountPoint(FlatBufferBuilder builder, int mountPointOffset) { builder.addOffset(0, mountPointOffset, 0); }
  public static void addUnderPath(FlatBufferBuilder builder, int underPathOffset) { builder.addOffset(1, underPathOffset, 0); }
  public static int endJdoMountPointInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMountPointInfoProto get(int j) { return get(new JdoMountPointInfoProto(), j); }
    /**
     * __element(j) gives the position of the j-th 4-byte offset, and __indirect resolves it to the
     * table. Passing in obj lets callers reuse one accessor instead of allocating one per element.
     */
    public JdoMountPointInfoProto get(JdoMountPointInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMountPointInfo unpack() {
    JdoMountPointInfo _o = new JdoMountPointInfo();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMountPointInfo _o) {
    String _oMountPoint = mountPoint();
    _o.setMountPoint(_oMountPoint);
    String _oUnderPath = underPath();
    _o.setUnderPath(_oUnderPath);
  }
  public static int pack(FlatBufferBuilder builder, JdoMountPointInfo _o) {
    // Null strings are written as offset 0 and left out of the table, so each reads back as null
    // after a round trip.
    if (_o == null) return 0;
    int _mountPoint = _o.getMountPoint() == null ? 0 : builder.createString(_o.getMountPoint());
    int _underPath = _o.getUnderPath() == null ? 0 : builder.createString(_o.getUnderPath());
    return createJdoMountPointInfoProto(
      builder,
      _mountPoint,
      _underPath);
  }
}
