/*
 * Reads and writes one file block as a FlatBuffers table: a vector of location strings plus start,
 * length and logical block size as 64-bit integers. Readers attach with
 * getRootAsJdoFileBlockInfoProto or through the nested Vector class, and absent fields read as 0
 * or an empty location list. pack turns a JdoFileBlockInfo into a table by creating each location
 * string, then the offset vector, then the table itself; unpack and unpackTo reverse this into a
 * plain object.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.StringVector;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoFileBlockInfoProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileBlockInfoProto getRootAsJdoFileBlockInfoProto(ByteBuffer _bb) { return getRootAsJdoFileBlockInfoProto(_bb, new JdoFileBlockInfoProto()); }
  public static JdoFileBlockInfoProto getRootAsJdoFileBlockInfoProto(ByteBuffer _bb, JdoFileBlockInfoProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoFileBlockInfoProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * Slot 4 holds an offset to a vector of string offsets, each 4 bytes apart, so j = 2 reads the
   * offset at the vector start plus 8.
   */
  public String locations(int j) { int o = __offset(4); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  /**
   * Returns 0 when the field is absent, so a loop up to this length sees an empty list.
   */
  public int locationsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public StringVector locationsVector() { return locationsVector(new StringVector()); }
  /**
   * Returns null rather than an empty vector when the field is absent.
   */
  public StringVector locationsVector(StringVector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }
  public long start() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Rewrites the 8 bytes in place only if the field was written; a start of 0 packed as the
   * default is omitted and cannot be mutated.
   */
  public boolean mutateStart(long start) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, start); return true; } else { return false; } }
  public long length() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLength(long length) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, length); return true; } else { return false; } }
  public long logicBlockSize() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLogicBlockSize(long logicBlockSize) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, logicBlockSize); return true; } else { return false; } }

  public static int createJdoFileBlockInfoProto(FlatBufferBuilder builder,
      int locationsOffset,
      long start,
      long length,
      long logicBlockSize) {
    // The three 8-byte longs go in before the 4-byte offset, largest first, to keep padding low.
    builder.startTable(4);
    JdoFileBlockInfoProto.addLogicBlockSize(builder, logicBlockSize);
    JdoFileBlockInfoProto.addLength(builder, length);
    JdoFileBlockInfoProto.addStart(builder, start);
    JdoFileBlockInfoProto.addLocations(builder, locationsOffset);
    return JdoFileBlockInfoProto.endJdoFileBlockInfoProto(builder);
  }

  public static void startJdoFileBlockInfoProto(FlatBufferBuilder builder) { builder.startTable(4); }
  public static void addLocations(FlatBufferBuilder builder, int locationsOffset) { builder.addOffset(0, locationsOffset, 0); }
  /**
   * The builder grows backward, so offsets are added from last to first to leave element 0 at the
   * front; every string in data must already exist and no table may be open.
   */
  public static int createLocationsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  /**
   * After this the caller must add numElems offsets in reverse order and then call endVector on
   * the builder.
   */
  public static void startLocationsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  /**
   * A value equal to the 0 default is not written, and reading it back still gives 0.
   */
  public static void addStart(FlatBufferBuilder builder, long start) { builder.addLong(1, start, 0L); }
  public static void addLength(FlatBufferBuilder builder, long length) { builder.addLong(2, length, 0L); }
  public static void addLogicBlockSize(FlatBufferBuilder builder, long logicBlockSize) { builder.addLong(3, logicBlockSize, 0L); }
  public static int endJdoFileBlockInfoProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Wraps a vector of offsets to block tables, such as a parent's block list; get(j) follows
   * element j to its table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileBlockInfoProto get(int j) { return get(new JdoFileBlockInfoProto(), j); }
    public JdoFileBlockInfoProto get(JdoFileBlockInfoProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }

  public JdoFileBlockInfo unpack() {
    JdoFileBlockInfo _o = new JdoFileBlockInfo();
    unpackTo(_o);
    return _o;
  }
  /**
   * A missing locations field becomes an empty array, not null, so a null array given to pack
   * comes back as String[0]; locationsLength is read again on each loop pass.
   */
  public void unpackTo(JdoFileBlockInfo _o) {
    String[] _oLocations = new String[locationsLength()];
    for (int _j = 0; _j < locationsLength(); ++_j) {_oLocations[_j] = locations(_j);}
    _o.setLocations(_oLocations);
    long _oStart = start();
    _o.setStart(_oStart);
    long _oLength = length();
    _o.setLength(_oLength);
    long _oLogicBlockSize = logicBlockSize();
    _o.setLogicBlockSize(_oLogicBlockSize);
  }
  /**
   * Returns 0 for a null object so a parent leaves the field out. Location strings are created
   * before their vector and the vector before the table, because the builder cannot nest these
   * steps.
   */
  public static int pack(FlatBufferBuilder builder, JdoFileBlockInfo _o) {
    if (_o == null) return 0;
    int _locations = 0;
    if (_o.getLocations() != null) {
      int[] __locations = new int[_o.getLocations().length];
      int _j = 0;
      for (String _e : _o.getLocations()) { __locations[_j] = builder.createString(_e); _j++; }
      _locations = JdoFileBlockInfoProto.createLocationsVector(builder, __locations);
    }
    return createJdoFileBlockInfoProto(
      builder,
      _locations,
      _o.getStart(),
      _o.getLength(),
      _o.getLogicBlockSize());
  }
}
