/*
 * Reads and writes one set-metadata request in FlatBuffers binary form. Accessors read fields in
 * place from a ByteBuffer, while the static add methods and createJdoSetMetaRequestProto write
 * them into a FlatBufferBuilder. pack turns a JdoSetMetaRequest object into a table by creating
 * every string and nested buffer first and then the table; unpack and unpackTo do the reverse.
 * xAttrs and extraOptionsList each hold a whole finished FlatBuffer stored as a byte string, which
 * the *As* accessors parse as a nested root. Absent fields read as their defaults: null for
 * strings, -1 for atime and mtime, and 0 for the other scalars.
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
public final class JdoSetMetaRequestProto extends Table {
  /**
   * Only references the runtime's 2.0.0 version marker, so it fails when run against a runtime
   * that lacks that marker.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoSetMetaRequestProto getRootAsJdoSetMetaRequestProto(ByteBuffer _bb) { return getRootAsJdoSetMetaRequestProto(_bb, new JdoSetMetaRequestProto()); }
  /**
   * The four bytes at the buffer's position are a little-endian offset to the root table, and
   * adding the position gives its absolute index. Switching the buffer to little-endian is a side
   * effect the caller keeps.
   */
  public static JdoSetMetaRequestProto getRootAsJdoSetMetaRequestProto(ByteBuffer _bb, JdoSetMetaRequestProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Repoints this instance at table position _i in _bb and returns it, so one object can be reused
   * across many tables without allocating.
   */
  public JdoSetMetaRequestProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset looks up the field's vtable slot (4 is field 0) and gives 0 when the field was not
   * written, so a missing path reads as null.
   */
  public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Gives the path's UTF-8 bytes as a ByteBuffer without decoding a String; the 1 is the element
   * size in bytes.
   */
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  public String owner() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String group() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer groupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public short permission() { int o = __offset(10); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Overwrites the value in place and returns true only if the field is stored. A permission equal
   * to the default 0 is omitted at build time, so for such a table this returns false and nothing
   * changes.
   */
  public boolean mutatePermission(short permission) { int o = __offset(10); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  /**
   * An absent atime reads as -1, the same default addAtime uses, so a stored -1 and a missing
   * field look alike.
   */
  public long atime() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  public boolean mutateAtime(long atime) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public long mtime() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : -1L; }
  public boolean mutateMtime(long mtime) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public short replication() { int o = __offset(16); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateReplication(short replication) { int o = __offset(16); if (o != 0) { bb.putShort(o + bb_pos, replication); return true; } else { return false; } }
  public long blockSize() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateBlockSize(long blockSize) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, blockSize); return true; } else { return false; } }
  public String aclSpec() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclSpecAsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
  public ByteBuffer aclSpecInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
  /**
   * Decodes the field's raw bytes as a string, but the bytes are a nested FlatBuffer;
   * xAttrsAsJdoFileXattrList reads them as a list table.
   */
  public String xAttrs() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrsAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer xAttrsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public JdoFileXattrListProto xAttrsAsJdoFileXattrList() { return xAttrsAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * __vector(o) gives the start of the byte data, and __indirect follows the nested buffer's own
   * root offset there. The returned table therefore reads from the same bb. Returns null when the
   * field is absent.
   */
  public JdoFileXattrListProto xAttrsAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(22); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }
  public String extraOptionsList() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer extraOptionsListAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
  public ByteBuffer extraOptionsListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 24, 1); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList() { return extraOptionsListAsJdoExtraOptionsList(new JdoExtraOptionsListProto()); }
  public JdoExtraOptionsListProto extraOptionsListAsJdoExtraOptionsList(JdoExtraOptionsListProto obj) { int o = __offset(24); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Builds the whole table in one call. Every offset argument must already have been created in
   * this builder, because nothing else may be built between startTable and endTable.
   */
  public static int createJdoSetMetaRequestProto(FlatBufferBuilder builder,
      int pathOffset,
      int ownerOffset,
      int groupOffset,
      short permission,
      long atime,
      long mtime,
      short replication,
      long blockSize,
      int aclSpecOffset,
      int xAttrsOffset,
      int extraOptionsListOffset) {
    builder.startTable(11);
    // Fields are added largest first (8-byte longs, then 4-byte offsets, then 2-byte shorts),
    // which keeps alignment padding small. The slot numbers, not this order, decide where readers
    // find each field.
    JdoSetMetaRequestProto.addBlockSize(builder, blockSize);
    JdoSetMetaRequestProto.addMtime(builder, mtime);
    JdoSetMetaRequestProto.addAtime(builder, atime);
    JdoSetMetaRequestProto.addExtraOptionsList(builder, extraOptionsListOffset);
    JdoSetMetaRequestProto.addXAttrs(builder, xAttrsOffset);
    JdoSetMetaRequestProto.addAclSpec(builder, aclSpecOffset);
    JdoSetMetaRequestProto.addGroup(builder, groupOffset);
    JdoSetMetaRequestProto.addOwner(builder, ownerOffset);
    JdoSetMetaRequestProto.addPath(builder, pathOffset);
    JdoSetMetaRequestProto.addReplication(builder, replication);
    JdoSetMetaRequestProto.addPermission(builder, permission);
    return JdoSetMetaRequestProto.endJdoSetMetaRequestProto(builder);
  }

  /**
   * For building by hand: call this, then any add methods, then endJdoSetMetaRequestProto. 11 is
   * the number of field slots.
   */
  public static void startJdoSetMetaRequestProto(FlatBufferBuilder builder) { builder.startTable(11); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(1, ownerOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(2, groupOffset, 0); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(3, permission, 0); }
  /**
   * Because the default is -1, an atime of -1 is not written unless the builder forces defaults,
   * and readers get -1 back anyway.
   */
  public static void addAtime(FlatBufferBuilder builder, long atime) { builder.addLong(4, atime, -1L); }
  public static void addMtime(FlatBufferBuilder builder, long mtime) { builder.addLong(5, mtime, -1L); }
  public static void addReplication(FlatBufferBuilder builder, short replication) { builder.addShort(6, replication, 0); }
  public static void addBlockSize(FlatBufferBuilder builder, long blockSize) { builder.addLong(7, blockSize, 0L); }
  public static void addAclSpec(FlatBufferBuilder builder, int aclSpecOffset) { builder.addOffset(8, aclSpecOffset, 0); }
  public static void addXAttrs(FlatBufferBuilder builder, int xAttrsOffset) { builder.addOffset(9, xAttrsOffset, 0); }
  public static void addExtraOptionsList(FlatBufferBuilder builder, int extraOptionsListOffset) { builder.addOffset(10, extraOptionsListOffset, 0); }
  /**
   * Writes the vtable and returns the table's offset, which can be passed to finish or stored in
   * another table.
   */
  public static int endJdoSetMetaRequestProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these tables, where each element holds an offset that __indirect resolves to
   * its table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoSetMetaRequestProto get(int j) { return get(new JdoSetMetaRequestProto(), j); }
    /**
     * Filling the given obj instead of a new one avoids an allocation for each element while
     * iterating.
     */
    public JdoSetMetaRequestProto get(JdoSetMetaRequestProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  public JdoSetMetaRequest unpack() {
    JdoSetMetaRequest _o = new JdoSetMetaRequest();
    unpackTo(_o);
    return _o;
  }
  /**
   * Copies each field into _o through the accessors above, so absent fields arrive as their
   * defaults. The two nested lists are unpacked into objects, or set to null when absent.
   */
  public void unpackTo(JdoSetMetaRequest _o) {
    String _oPath = path();
    _o.setPath(_oPath);
    String _oOwner = owner();
    _o.setOwner(_oOwner);
    String _oGroup = group();
    _o.setGroup(_oGroup);
    short _oPermission = permission();
    _o.setPermission(_oPermission);
    long _oAtime = atime();
    _o.setAtime(_oAtime);
    long _oMtime = mtime();
    _o.setMtime(_oMtime);
    short _oReplication = replication();
    _o.setReplication(_oReplication);
    long _oBlockSize = blockSize();
    _o.setBlockSize(_oBlockSize);
    String _oAclSpec = aclSpec();
    _o.setAclSpec(_oAclSpec);
    { JdoFileXattrListProto x = xAttrsAsJdoFileXattrList(); _o.setXAttrs((x != null ? x.unpack() : null)); }
    { JdoExtraOptionsListProto x = extraOptionsListAsJdoExtraOptionsList(); _o.setExtraOptionsList((x != null ? x.unpack() : null)); }
  }
  public static int pack(FlatBufferBuilder builder, JdoSetMetaRequest _o) {
    // A null request yields offset 0, which a parent table's addOffset treats as the default and
    // omits.
    if (_o == null) return 0;
    // Strings are created before the table is started because the builder cannot create objects
    // while a table is open. A null string gives offset 0, and that field is left out.
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    int _aclSpec = _o.getAclSpec() == null ? 0 : builder.createString(_o.getAclSpec());
    int _xAttrs = 0;
    if (_o.getXAttrs() != null) {
      // The xattr list is packed and finished in its own builder so it becomes a standalone
      // buffer, which matches how xAttrsAsJdoFileXattrList parses it as a nested root.
      FlatBufferBuilder xAttrsBuilder = FlatBufferBuilderFactory.getBuilder();
      int xAttrsBuilderOffset = JdoFileXattrListProto.pack(xAttrsBuilder, _o.getXAttrs());
      xAttrsBuilder.finish(xAttrsBuilderOffset);
      ByteBuffer xAttrsBuffer = xAttrsBuilder.dataBuffer();
      // createString with a ByteBuffer copies the finished bytes into this builder as a byte
      // string.
      _xAttrs = builder.createString(xAttrsBuffer);
    }
    int _extraOptionsList = 0;
    if (_o.getExtraOptionsList() != null) {
      FlatBufferBuilder extraOptionsListBuilder = FlatBufferBuilderFactory.getBuilder();
      int extraOptionsListBuilderOffset = JdoExtraOptionsListProto.pack(extraOptionsListBuilder, _o.getExtraOptionsList());
      extraOptionsListBuilder.finish(extraOptionsListBuilderOffset);
      ByteBuffer extraOptionsListBuffer = extraOptionsListBuilder.dataBuffer();
      _extraOptionsList = builder.createString(extraOptionsListBuffer);
    }
    // Scalars pass straight from the object. An atime or mtime of -1, or a zero permission,
    // replication or block size, is dropped by the add methods.
    return createJdoSetMetaRequestProto(
      builder,
      _path,
      _owner,
      _group,
      _o.getPermission(),
      _o.getAtime(),
      _o.getMtime(),
      _o.getReplication(),
      _o.getBlockSize(),
      _aclSpec,
      _xAttrs,
      _extraOptionsList);
  }
}
