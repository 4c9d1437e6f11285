/*
 * Reads and writes a FlatBuffers table whose only field is a vector of JdoCheckPermRequestProto
 * tables, and converts it to and from the plain JdoCheckPermRequestList. Reading starts at
 * getRootAsJdoCheckPermRequestListProto, which positions an accessor on the buffer. permRequests,
 * permRequestsLength and the Vector view then index into that same buffer. Writing goes through
 * pack. pack builds every element table and then the offset vector before
 * createJdoCheckPermRequestListProto opens the list table, because the builder cannot start a
 * table while another object is in progress.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoCheckPermRequestListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoCheckPermRequestListProto getRootAsJdoCheckPermRequestListProto(ByteBuffer _bb) { return getRootAsJdoCheckPermRequestListProto(_bb, new JdoCheckPermRequestListProto()); }
  /**
   * The int at the buffer's position is a relative offset to the root table, so the table starts
   * at position plus that value. Setting little-endian changes the order of the caller's own
   * ByteBuffer, because the accessor keeps and reads that buffer.
   */
  public static JdoCheckPermRequestListProto getRootAsJdoCheckPermRequestListProto(ByteBuffer _bb, JdoCheckPermRequestListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoCheckPermRequestListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoCheckPermRequestProto permRequests(int j) { return permRequests(new JdoCheckPermRequestProto(), j); }
  /**
   * Vtable entry 4 is field slot 0, and __offset gives 0 when the field is absent, in which case
   * null is returned. Each vector element is a 4-byte relative offset, so element j sits at the
   * vector start plus j*4, and __indirect follows it to the element table. j is not bounds-checked
   * here.
   */
  public JdoCheckPermRequestProto permRequests(JdoCheckPermRequestProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * Returns 0 when the list was written without this field, for example when pack received a null
   * array.
   */
  public int permRequestsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoCheckPermRequestProto.Vector permRequestsVector() { return permRequestsVector(new JdoCheckPermRequestProto.Vector()); }
  public JdoCheckPermRequestProto.Vector permRequestsVector(JdoCheckPermRequestProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoCheckPermRequestListProto(FlatBufferBuilder builder,
      int permRequestsOffset) {
    builder.startTable(1);
    JdoCheckPermRequestListProto.addPermRequests(builder, permRequestsOffset);
    return JdoCheckPermRequestListProto.endJdoCheckPermRequestListProto(builder);
  }

  public static void startJdoCheckPermRequestListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  /**
   * An offset of 0 equals the default and is not written, which leaves the field absent.
   */
  public static void addPermRequests(FlatBufferBuilder builder, int permRequestsOffset) { builder.addOffset(0, permRequestsOffset, 0); }
  /**
   * The builder fills the buffer from the end toward the front, so offsets are added
   * last-to-first, which leaves data[0] as element 0 when read. With data = {a, b, c}, c is added
   * first and a last, and a reads back at index 0.
   */
  public static int createPermRequestsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startPermRequestsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoCheckPermRequestListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoCheckPermRequestListProto get(int j) { return get(new JdoCheckPermRequestListProto(), j); }
    public JdoCheckPermRequestListProto get(JdoCheckPermRequestListProto obj, int j) {  return obj.__assign(JdoCheckPermRequestListProto.__indirect(__element(j), bb), bb); }
  }
  public JdoCheckPermRequestList unpack() {
    JdoCheckPermRequestList _o = new JdoCheckPermRequestList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoCheckPermRequestList _o) {
    JdoCheckPermRequest[] _oPermRequests = new JdoCheckPermRequest[permRequestsLength()];
    // Re-reads the length on each pass and fetches each element twice, once for the null test and
    // once to unpack. An absent field gives an empty array, not null.
    for (int _j = 0; _j < permRequestsLength(); ++_j) {_oPermRequests[_j] = (permRequests(_j) != null ? permRequests(_j).unpack() : null);}
    _o.setPermRequests(_oPermRequests);
  }
  public static int pack(FlatBufferBuilder builder, JdoCheckPermRequestList _o) {
    if (_o == null) return 0;
    int _permRequests = 0;
    // A null array leaves _permRequests at 0, so the field is dropped and a later unpack yields an
    // empty array rather than null.
    if (_o.getPermRequests() != null) {
      int[] __permRequests = new int[_o.getPermRequests().length];
      int _j = 0;
      // Each element table must be finished before createPermRequestsVector starts the vector,
      // since the builder allows only one open object at a time.
      for (JdoCheckPermRequest _e : _o.getPermRequests()) { __permRequests[_j] = JdoCheckPermRequestProto.pack(builder, _e); _j++;}
      _permRequests = createPermRequestsVector(builder, __permRequests);
    }
    return createJdoCheckPermRequestListProto(
      builder,
      _permRequests);
  }
};
