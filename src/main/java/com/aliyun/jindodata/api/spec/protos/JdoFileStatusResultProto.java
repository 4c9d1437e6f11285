/*
 * Stores file status records (file type, ids, length, path, owner, group, times, etag, storage and
 * ACL fields, and extended attributes) as a FlatBuffers table in a little-endian ByteBuffer.
 * Readers look each field up through the table's vtable and return a default when the field is
 * absent. Writers must create every string and nested buffer on a FlatBufferBuilder first, then
 * open the table, add fields and close it, which createJdoFileStatusResultProto does in one call.
 * unpack and pack convert between this buffer view and a JdoFileStatusResult object, and the
 * extended attributes travel as a separately finished nested buffer.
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
public final class JdoFileStatusResultProto extends Table {
  /**
   * Calling Constants.FLATBUFFERS_2_0_0 links this class to that runtime method, so a runtime
   * library without it fails as soon as this is called.
   */
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoFileStatusResultProto getRootAsJdoFileStatusResultProto(ByteBuffer _bb) { return getRootAsJdoFileStatusResultProto(_bb, new JdoFileStatusResultProto()); }
  /**
   * The root is found by reading the 32-bit offset stored at the buffer's current position and
   * adding that position; for example, position 0 holding 12 puts the table at byte 12. Setting
   * little-endian order changes the caller's buffer too.
   */
  public static JdoFileStatusResultProto getRootAsJdoFileStatusResultProto(ByteBuffer _bb, JdoFileStatusResultProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  /**
   * Returning this lets one accessor object be moved over many tables without a new allocation
   * each time.
   */
  public JdoFileStatusResultProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  /**
   * __offset takes a vtable slot of 4 + 2 * field id, so fileType (id 0) is slot 4 and xAttrs (id
   * 24) is slot 52; a result of 0 means the field was not written, and the getter returns the
   * schema default instead.
   */
  public short fileType() { int o = __offset(4); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  /**
   * Mutation overwrites bytes in place, so it can only succeed when the field was stored; the
   * builder normally omits a value equal to its default (here 0), and then this returns false
   * without changing anything.
   */
  public boolean mutateFileType(short fileType) { int o = __offset(4); if (o != 0) { bb.putShort(o + bb_pos, fileType); return true; } else { return false; } }
  /**
   * A missing string field reads as null, not as an empty string.
   */
  public String fileId() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Returns a view over the string's UTF-8 bytes (element size 1) without decoding them, or null
   * when the field is absent; the InByteBuffer variant does the same using a caller-supplied
   * buffer.
   */
  public ByteBuffer fileIdAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer fileIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public String parentId() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer parentIdAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
  public ByteBuffer parentIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
  public long length() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateLength(long length) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, length); return true; } else { return false; } }
  public String path() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(12, 1); }
  public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 12, 1); }
  public String owner() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer ownerAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer ownerInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
  public String group() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer groupAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer groupInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
  public long mtime() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateMtime(long mtime) { int o = __offset(18); if (o != 0) { bb.putLong(o + bb_pos, mtime); return true; } else { return false; } }
  public long atime() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateAtime(long atime) { int o = __offset(20); if (o != 0) { bb.putLong(o + bb_pos, atime); return true; } else { return false; } }
  public String etag() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer etagAsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
  public ByteBuffer etagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
  public int storageState() { int o = __offset(24); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStorageState(int storageState) { int o = __offset(24); if (o != 0) { bb.putInt(o + bb_pos, storageState); return true; } else { return false; } }
  /**
   * Booleans are stored as one byte, and any nonzero byte reads as true.
   */
  public boolean isPin() { int o = __offset(26); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateIsPin(boolean isPin) { int o = __offset(26); if (o != 0) { bb.put(o + bb_pos, (byte)(isPin ? 1 : 0)); return true; } else { return false; } }
  public String versionId() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
  public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 28, 1); }
  public String symlink() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer symlinkAsByteBuffer() { return __vector_as_bytebuffer(30, 1); }
  public ByteBuffer symlinkInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 30, 1); }
  public long blocksSize() { int o = __offset(32); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public boolean mutateBlocksSize(long blocksSize) { int o = __offset(32); if (o != 0) { bb.putLong(o + bb_pos, blocksSize); return true; } else { return false; } }
  public int storageClass() { int o = __offset(34); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStorageClass(int storageClass) { int o = __offset(34); if (o != 0) { bb.putInt(o + bb_pos, storageClass); return true; } else { return false; } }
  public short restoreStatus() { int o = __offset(36); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateRestoreStatus(short restoreStatus) { int o = __offset(36); if (o != 0) { bb.putShort(o + bb_pos, restoreStatus); return true; } else { return false; } }
  public short permission() { int o = __offset(38); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutatePermission(short permission) { int o = __offset(38); if (o != 0) { bb.putShort(o + bb_pos, permission); return true; } else { return false; } }
  public int storagePolicy() { int o = __offset(40); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateStoragePolicy(int storagePolicy) { int o = __offset(40); if (o != 0) { bb.putInt(o + bb_pos, storagePolicy); return true; } else { return false; } }
  public int fsState() { int o = __offset(42); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateFsState(int fsState) { int o = __offset(42); if (o != 0) { bb.putInt(o + bb_pos, fsState); return true; } else { return false; } }
  public short blockReplication() { int o = __offset(44); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public boolean mutateBlockReplication(short blockReplication) { int o = __offset(44); if (o != 0) { bb.putShort(o + bb_pos, blockReplication); return true; } else { return false; } }
  public int versionState() { int o = __offset(46); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public boolean mutateVersionState(int versionState) { int o = __offset(46); if (o != 0) { bb.putInt(o + bb_pos, versionState); return true; } else { return false; } }
  public boolean aclBit() { int o = __offset(48); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean mutateAclBit(boolean aclBit) { int o = __offset(48); if (o != 0) { bb.put(o + bb_pos, (byte)(aclBit ? 1 : 0)); return true; } else { return false; } }
  public String aclSpec() { int o = __offset(50); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer aclSpecAsByteBuffer() { return __vector_as_bytebuffer(50, 1); }
  public ByteBuffer aclSpecInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 50, 1); }
  /**
   * The bytes in this field hold a complete nested FlatBuffer rather than text; xAttrs() decodes
   * them as a string, while xAttrsAsJdoFileXattrList reads them as the typed list.
   */
  public String xAttrs() { int o = __offset(52); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer xAttrsAsByteBuffer() { return __vector_as_bytebuffer(52, 1); }
  public ByteBuffer xAttrsInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 52, 1); }
  public JdoFileXattrListProto xAttrsAsJdoFileXattrList() { return xAttrsAsJdoFileXattrList(new JdoFileXattrListProto()); }
  /**
   * __vector gives the start of the byte data, and __indirect follows the root offset written
   * there by the nested builder's finish, so the list table is read from inside this same buffer;
   * returns null when the field is absent.
   */
  public JdoFileXattrListProto xAttrsAsJdoFileXattrList(JdoFileXattrListProto obj) { int o = __offset(52); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

  /**
   * Every offset argument must already have been created on this same builder, because nothing
   * else can be written while the table is open; an offset of 0 leaves that field absent.
   */
  public static int createJdoFileStatusResultProto(FlatBufferBuilder builder,
      short fileType,
      int fileIdOffset,
      int parentIdOffset,
      long length,
      int pathOffset,
      int ownerOffset,
      int groupOffset,
      long mtime,
      long atime,
      int etagOffset,
      int storageState,
      boolean isPin,
      int versionIdOffset,
      int symlinkOffset,
      long blocksSize,
      int storageClass,
      short restoreStatus,
      short permission,
      int storagePolicy,
      int fsState,
      short blockReplication,
      int versionState,
      boolean aclBit,
      int aclSpecOffset,
      int xAttrsOffset) {
    // The 25 slots match field ids 0 to 24. Fields are added from widest to narrowest (8-byte
    // longs, then 4-byte offsets and ints, then shorts, then booleans) to reduce alignment
    // padding. Reading does not depend on this order, because the vtable maps each id to its
    // position.
    builder.startTable(25);
    addBlocksSize(builder, blocksSize);
    addAtime(builder, atime);
    addMtime(builder, mtime);
    addLength(builder, length);
    addXAttrs(builder, xAttrsOffset);
    addAclSpec(builder, aclSpecOffset);
    addVersionState(builder, versionState);
    addFsState(builder, fsState);
    addStoragePolicy(builder, storagePolicy);
    addStorageClass(builder, storageClass);
    addSymlink(builder, symlinkOffset);
    addVersionId(builder, versionIdOffset);
    addStorageState(builder, storageState);
    addEtag(builder, etagOffset);
    addGroup(builder, groupOffset);
    addOwner(builder, ownerOffset);
    addPath(builder, pathOffset);
    addParentId(builder, parentIdOffset);
    addFileId(builder, fileIdOffset);
    addBlockReplication(builder, blockReplication);
    addPermission(builder, permission);
    addRestoreStatus(builder, restoreStatus);
    addFileType(builder, fileType);
    addAclBit(builder, aclBit);
    addIsPin(builder, isPin);
    return endJdoFileStatusResultProto(builder);
  }

  /**
   * For manual building, call start, then any subset of the add methods in any order, then end;
   * fields that are never added read back as their defaults.
   */
  public static void startJdoFileStatusResultProto(FlatBufferBuilder builder) { builder.startTable(25); }
  /**
   * The last argument is the default: an equal value is normally skipped instead of stored, and
   * reading the absent field returns that same value.
   */
  public static void addFileType(FlatBufferBuilder builder, short fileType) { builder.addShort(0, fileType, 0); }
  /**
   * An offset of 0 means no string, so the field is omitted and fileId() returns null.
   */
  public static void addFileId(FlatBufferBuilder builder, int fileIdOffset) { builder.addOffset(1, fileIdOffset, 0); }
  public static void addParentId(FlatBufferBuilder builder, int parentIdOffset) { builder.addOffset(2, parentIdOffset, 0); }
  public static void addLength(FlatBufferBuilder builder, long length) { builder.addLong(3, length, 0L); }
  public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(4, pathOffset, 0); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(5, ownerOffset, 0); }
  public static void addGroup(FlatBufferBuilder builder, int groupOffset) { builder.addOffset(6, groupOffset, 0); }
  public static void addMtime(FlatBufferBuilder builder, long mtime) { builder.addLong(7, mtime, 0L); }
  public static void addAtime(FlatBufferBuilder builder, long atime) { builder.addLong(8, atime, 0L); }
  public static void addEtag(FlatBufferBuilder builder, int etagOffset) { builder.addOffset(9, etagOffset, 0); }
  public static void addStorageState(FlatBufferBuilder builder, int storageState) { builder.addInt(10, storageState, 0); }
  public static void addIsPin(FlatBufferBuilder builder, boolean isPin) { builder.addBoolean(11, isPin, false); }
  public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(12, versionIdOffset, 0); }
  public static void addSymlink(FlatBufferBuilder builder, int symlinkOffset) { builder.addOffset(13, symlinkOffset, 0); }
  public static void addBlocksSize(FlatBufferBuilder builder, long blocksSize) { builder.addLong(14, blocksSize, 0L); }
  public static void addStorageClass(FlatBufferBuilder builder, int storageClass) { builder.addInt(15, storageClass, 0); }
  public static void addRestoreStatus(FlatBufferBuilder builder, short restoreStatus) { builder.addShort(16, restoreStatus, 0); }
  public static void addPermission(FlatBufferBuilder builder, short permission) { builder.addShort(17, permission, 0); }
  public static void addStoragePolicy(FlatBufferBuilder builder, int storagePolicy) { builder.addInt(18, storagePolicy, 0); }
  public static void addFsState(FlatBufferBuilder builder, int fsState) { builder.addInt(19, fsState, 0); }
  public static void addBlockReplication(FlatBufferBuilder builder, short blockReplication) { builder.addShort(20, blockReplication, 0); }
  public static void addVersionState(FlatBufferBuilder builder, int versionState) { builder.addInt(21, versionState, 0); }
  public static void addAclBit(FlatBufferBuilder builder, boolean aclBit) { builder.addBoolean(22, aclBit, false); }
  public static void addAclSpec(FlatBufferBuilder builder, int aclSpecOffset) { builder.addOffset(23, aclSpecOffset, 0); }
  public static void addXAttrs(FlatBufferBuilder builder, int xAttrsOffset) { builder.addOffset(24, xAttrsOffset, 0); }
  /**
   * endTable writes the vtable and returns the table's offset; a buffer that uses this table as
   * its root still needs builder.finish with that offset, as the nested xattr builder in pack
   * does.
   */
  public static int endJdoFileStatusResultProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  /**
   * Reads a vector of these tables, where each element is an offset that __indirect resolves to a
   * table's position.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoFileStatusResultProto get(int j) { return get(new JdoFileStatusResultProto(), j); }
    /**
     * Repositions the supplied obj instead of allocating, so callers can reuse one accessor while
     * walking the vector.
     */
    public JdoFileStatusResultProto get(JdoFileStatusResultProto obj, int j) {  return obj.__assign(__indirect(__element(j), bb), bb); }
  }
  /**
   * unpack allocates a new result, while unpackTo fills an existing one; absent strings become
   * null and absent numbers or booleans become 0 or false.
   */
  public JdoFileStatusResult unpack() {
    JdoFileStatusResult _o = new JdoFileStatusResult();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoFileStatusResult _o) {
    short _oFileType = fileType();
    _o.setFileType(_oFileType);;
    String _oFileId = fileId();
    _o.setFileId(_oFileId);;
    String _oParentId = parentId();
    _o.setParentId(_oParentId);;
    long _oLength = length();
    _o.setLength(_oLength);;
    String _oPath = path();
    _o.setPath(_oPath);;
    String _oOwner = owner();
    _o.setOwner(_oOwner);;
    String _oGroup = group();
    _o.setGroup(_oGroup);;
    long _oMtime = mtime();
    _o.setMtime(_oMtime);;
    long _oAtime = atime();
    _o.setAtime(_oAtime);;
    String _oEtag = etag();
    _o.setEtag(_oEtag);;
    int _oStorageState = storageState();
    _o.setStorageState(_oStorageState);;
    boolean _oIsPin = isPin();
    _o.setIsPin(_oIsPin);;
    String _oVersionId = versionId();
    _o.setVersionId(_oVersionId);;
    String _oSymlink = symlink();
    _o.setSymlink(_oSymlink);;
    long _oBlocksSize = blocksSize();
    _o.setBlocksSize(_oBlocksSize);;
    int _oStorageClass = storageClass();
    _o.setStorageClass(_oStorageClass);;
    short _oRestoreStatus = restoreStatus();
    _o.setRestoreStatus(_oRestoreStatus);;
    short _oPermission = permission();
    _o.setPermission(_oPermission);;
    int _oStoragePolicy = storagePolicy();
    _o.setStoragePolicy(_oStoragePolicy);;
    int _oFsState = fsState();
    _o.setFsState(_oFsState);;
    short _oBlockReplication = blockReplication();
    _o.setBlockReplication(_oBlockReplication);;
    int _oVersionState = versionState();
    _o.setVersionState(_oVersionState);;
    boolean _oAclBit = aclBit();
    _o.setAclBit(_oAclBit);;
    String _oAclSpec = aclSpec();
    _o.setAclSpec(_oAclSpec);;
    // the nested xattr buffer is optional
    JdoFileXattrListProto _oXAttrs = xAttrsAsJdoFileXattrList();
    // The nested list is unpacked recursively only when the field is present.
    _o.setXAttrs(_oXAttrs != null ? _oXAttrs.unpack() : null);;
  }
  /**
   * A null input returns 0, which a parent treats as an absent offset. All strings are created
   * before createJdoFileStatusResultProto opens the table, because the builder cannot write them
   * while a table is open. A null string stays absent, but an empty string is still written and
   * reads back as "".
   */
  public static int pack(FlatBufferBuilder builder, JdoFileStatusResult _o) {
    if (_o == null) return 0;
    int _fileId = _o.getFileId() == null ? 0 : builder.createString(_o.getFileId());
    int _parentId = _o.getParentId() == null ? 0 : builder.createString(_o.getParentId());
    int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
    int _owner = _o.getOwner() == null ? 0 : builder.createString(_o.getOwner());
    int _group = _o.getGroup() == null ? 0 : builder.createString(_o.getGroup());
    int _etag = _o.getEtag() == null ? 0 : builder.createString(_o.getEtag());
    int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
    int _symlink = _o.getSymlink() == null ? 0 : builder.createString(_o.getSymlink());
    int _aclSpec = _o.getAclSpec() == null ? 0 : builder.createString(_o.getAclSpec());
    int _xAttrs = 0;
    if (_o.getXAttrs() != null) {
      // The xattr list is built and finished in its own builder so that it forms a standalone
      // buffer with a root offset. Its bytes are then copied into the outer builder as a byte
      // string, which is the layout xAttrsAsJdoFileXattrList expects when it resolves the root
      // offset at the start of the vector.
      FlatBufferBuilder xAttrsBuilder = FlatBufferBuilderFactory.getBuilder();
      int xAttrsBuilderOffset = JdoFileXattrListProto.pack(xAttrsBuilder, _o.getXAttrs());
      xAttrsBuilder.finish(xAttrsBuilderOffset);
      ByteBuffer xAttrsBuffer = xAttrsBuilder.dataBuffer();
      _xAttrs = builder.createString(xAttrsBuffer);
    }
    return createJdoFileStatusResultProto(
      builder,
      _o.getFileType(),
      _fileId,
      _parentId,
      _o.getLength(),
      _path,
      _owner,
      _group,
      _o.getMtime(),
      _o.getAtime(),
      _etag,
      _o.getStorageState(),
      _o.getIsPin(),
      _versionId,
      _symlink,
      _o.getBlocksSize(),
      _o.getStorageClass(),
      _o.getRestoreStatus(),
      _o.getPermission(),
      _o.getStoragePolicy(),
      _o.getFsState(),
      _o.getBlockReplication(),
      _o.getVersionState(),
      _o.getAclBit(),
      _aclSpec,
      _xAttrs);
  }
}
