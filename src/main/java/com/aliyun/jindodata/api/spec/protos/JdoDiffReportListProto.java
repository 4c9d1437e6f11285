/*
 * Reads and writes a FlatBuffers table whose single field is a vector of offsets to
 * JdoDiffReportProto tables. Readers index the entries with reportEntrys(j) or reportEntrysVector
 * after wrapping a buffer. pack first packs every JdoDiffReport into the builder, then builds the
 * offset vector, then the table, because each child must be complete before its container is
 * begun. unpackTo reverses this into a JdoDiffReportList.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoDiffReportListProto extends Table {
public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
public static JdoDiffReportListProto getRootAsJdoDiffReportListProto(ByteBuffer _bb) { return getRootAsJdoDiffReportListProto(_bb, new JdoDiffReportListProto()); }
public static JdoDiffReportListProto getRootAsJdoDiffReportListProto(ByteBuffer _bb, JdoDiffReportListProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
public JdoDiffReportListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

public JdoDiffReportProto reportEntrys(int j) { return reportEntrys(new JdoDiffReportProto(), j); }
/**
 * Element j's 4-byte slot starts at __vector(o) + j * 4 and holds a relative offset that
 * __indirect follows to the report table; j must lie below reportEntrysLength(), and an absent
 * vector gives null.
 */
public JdoDiffReportProto reportEntrys(JdoDiffReportProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
public int reportEntrysLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
public JdoDiffReportProto.Vector reportEntrysVector() { return reportEntrysVector(new JdoDiffReportProto.Vector()); }
public JdoDiffReportProto.Vector reportEntrysVector(JdoDiffReportProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

public static int createJdoDiffReportListProto(FlatBufferBuilder builder,
      int reportEntrysOffset) {
  builder.startTable(1);
  JdoDiffReportListProto.addReportEntrys(builder, reportEntrysOffset);
  return JdoDiffReportListProto.endJdoDiffReportListProto(builder);
}

public static void startJdoDiffReportListProto(FlatBufferBuilder builder) { builder.startTable(1); }
public static void addReportEntrys(FlatBufferBuilder builder, int reportEntrysOffset) { builder.addOffset(0, reportEntrysOffset, 0); }
/**
 * The builder writes from the end of its buffer backwards, so elements are added last to first to
 * keep their order; for data {a, b, c} it adds c, b, a, and readers see a at index 0.
 */
public static int createReportEntrysVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
/**
 * After this call, the caller adds each element offset in reverse order and then calls
 * builder.endVector() to get the vector's offset.
 */
public static void startReportEntrysVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
public static int endJdoDiffReportListProto(FlatBufferBuilder builder) {
  int o = builder.endTable();
  return o;
}

public static final class Vector extends BaseVector {
  public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

  public JdoDiffReportListProto get(int j) { return get(new JdoDiffReportListProto(), j); }
  public JdoDiffReportListProto get(JdoDiffReportListProto obj, int j) {  return obj.__assign(JdoDiffReportListProto.__indirect(__element(j), bb), bb); }
}
  public JdoDiffReportList unpack() {
    JdoDiffReportList _o = new JdoDiffReportList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoDiffReportList _o) {
    // An absent vector gives length 0, so a list packed from a null array unpacks to an empty
    // array rather than null.
    JdoDiffReport[] _oReportEntrys = new JdoDiffReport[reportEntrysLength()];
    for (int _j = 0; _j < reportEntrysLength(); ++_j) {_oReportEntrys[_j] = (reportEntrys(_j) != null ? reportEntrys(_j).unpack() : null);}
    _o.setReportEntrys(_oReportEntrys);
  }
  public static int pack(FlatBufferBuilder builder, JdoDiffReportList _o) {
    if (_o == null) return 0;
    int _reportEntrys = 0;
    if (_o.getReportEntrys() != null) {
      int[] __reportEntrys = new int[_o.getReportEntrys().length];
      int _j = 0;
      // Each report is packed into the same builder before the vector is started, since nothing
      // else may be written while a vector is open.
      for (JdoDiffReport _e : _o.getReportEntrys()) {__reportEntrys[_j] = JdoDiffReportProto.pack(builder, _e); _j++;}
      _reportEntrys = createReportEntrysVector(builder, __reportEntrys);
    }
    return createJdoDiffReportListProto(
      builder,
      _reportEntrys);
  }
}
