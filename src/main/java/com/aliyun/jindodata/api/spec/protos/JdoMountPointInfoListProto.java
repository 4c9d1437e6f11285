/*
 * Reads and writes a list of mount points as a FlatBuffers table whose only slot is a vector of
 * offsets to JdoMountPointInfoProto tables. Readers either index into the vector with
 * mountPoints(j) or wrap it in a JdoMountPointInfoProto.Vector. Writers pack each element first,
 * collect the offsets, build the vector, and only then build the table. unpack turns the whole
 * structure into a JdoMountPointInfoList of plain JdoMountPointInfo objects.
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
* 表示一组挂载点
*/
public final class JdoMountPointInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoMountPointInfoListProto getRootAsJdoMountPointInfoListProto(ByteBuffer _bb) { return getRootAsJdoMountPointInfoListProto(_bb, new JdoMountPointInfoListProto()); }
  public static JdoMountPointInfoListProto getRootAsJdoMountPointInfoListProto(ByteBuffer _bb, JdoMountPointInfoListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoMountPointInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoMountPointInfoProto mountPoints(int j) { return mountPoints(new JdoMountPointInfoProto(), j); }
  /**
   * Each vector element is a 4-byte relative offset, so element j sits at the vector start plus j
   * * 4, and __indirect turns it into the table's absolute position. For example, element 2 is
   * read 8 bytes past the start.
   */
  public JdoMountPointInfoProto mountPoints(JdoMountPointInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector reports length 0, while mountPointsVector returns null in the same case.
   */
  public int mountPointsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoMountPointInfoProto.Vector mountPointsVector() { return mountPointsVector(new JdoMountPointInfoProto.Vector()); }
  public JdoMountPointInfoProto.Vector mountPointsVector(JdoMountPointInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoMountPointInfoListProto(FlatBufferBuilder builder,
      int mountPointsOffset) {
    builder.startTable(1);
    JdoMountPointInfoListProto.addMountPoints(builder, mountPointsOffset);
    return JdoMountPointInfoListProto.endJdoMountPointInfoListProto(builder);
  }

  public static void startJdoMountPointInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addMountPoints(FlatBufferBuilder builder, int mountPointsOffset) { builder.addOffset(0, mountPointsOffset, 0); }
  /**
   * The builder writes back to front, so offsets are added from the last element down. For data
   * {a, b, c} the calls add c, b, a, and readers see a, b, c. The startVector arguments give
   * 4-byte elements aligned to 4.
   */
  public static int createMountPointsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startMountPointsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoMountPointInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoMountPointInfoListProto get(int j) { return get(new JdoMountPointInfoListProto(), j); }
    public JdoMountPointInfoListProto get(JdoMountPointInfoListProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoMountPointInfoList unpack() {
    JdoMountPointInfoList _o = new JdoMountPointInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoMountPointInfoList _o) {
    // The array is sized from the vector length, so a list packed with null mount points comes
    // back as an empty array rather than null. Each element is looked up twice, once for the null
    // test and once to unpack it.
    JdoMountPointInfo[] _oMountPoints = new JdoMountPointInfo[mountPointsLength()];
    for (int _j = 0; _j < mountPointsLength(); ++_j) {_oMountPoints[_j] = mountPoints(_j) != null ? mountPoints(_j).unpack() : null;}
    _o.setMountPoints(_oMountPoints);
  }
  public static int pack(FlatBufferBuilder builder, JdoMountPointInfoList _o) {
    if (_o == null) return 0;
    int _mountPoints = 0;
    if (_o.getMountPoints() != null) {
      int[] __mountPoints = new int[_o.getMountPoints().length];
      int _j = 0;
      // Every element table is finished before createMountPointsVector starts the vector, because
      // nothing else may be written while a vector is open.
      for (JdoMountPointInfo _e : _o.getMountPoints()) { __mountPoints[_j] = JdoMountPointInfoProto.pack(builder, _e); _j++;}
      _mountPoints = createMountPointsVector(builder, __mountPoints);
    }
    return createJdoMountPointInfoListProto(
      builder,
      _mountPoints);
  }
}
