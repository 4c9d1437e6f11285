/*
 * Serializes a list of multipart upload descriptions as a FlatBuffers table whose single field is
 * a vector of JdoObjectUploadInfoProto tables. Reading goes from the root through uploadsLength
 * and uploads(j), or through uploadsVector, to each element. pack first packs every element, then
 * writes the vector of their offsets, and only then builds the outer table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;

public final class JdoObjectUploadInfoListProto extends Table {
  public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
  public static JdoObjectUploadInfoListProto getRootAsJdoObjectUploadInfoListProto(ByteBuffer _bb) { return getRootAsJdoObjectUploadInfoListProto(_bb, new JdoObjectUploadInfoListProto()); }
  public static JdoObjectUploadInfoListProto getRootAsJdoObjectUploadInfoListProto(ByteBuffer _bb, JdoObjectUploadInfoListProto obj) { _bb.order(java.nio.ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public JdoObjectUploadInfoListProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public JdoObjectUploadInfoProto uploads(int j) { return uploads(new JdoObjectUploadInfoProto(), j); }
  /**
   * Element j sits at the vector data start plus j*4; that 4-byte slot holds an offset that
   * __indirect follows to the element table. j must be in 0..uploadsLength()-1.
   */
  public JdoObjectUploadInfoProto uploads(JdoObjectUploadInfoProto obj, int j) { int o = __offset(4); return o != 0 ? obj.__assign(__indirect(__vector(o) + j * 4), bb) : null; }
  /**
   * An absent vector reports length 0, the same as an empty one.
   */
  public int uploadsLength() { int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public JdoObjectUploadInfoProto.Vector uploadsVector() { return uploadsVector(new JdoObjectUploadInfoProto.Vector()); }
  public JdoObjectUploadInfoProto.Vector uploadsVector(JdoObjectUploadInfoProto.Vector obj) { int o = __offset(4); return o != 0 ? obj.__assign(__vector(o), 4, bb) : null; }

  public static int createJdoObjectUploadInfoListProto(FlatBufferBuilder builder,
      int uploadsOffset) {
    builder.startTable(1);
    JdoObjectUploadInfoListProto.addUploads(builder, uploadsOffset);
    return JdoObjectUploadInfoListProto.endJdoObjectUploadInfoListProto(builder);
  }

  public static void startJdoObjectUploadInfoListProto(FlatBufferBuilder builder) { builder.startTable(1); }
  public static void addUploads(FlatBufferBuilder builder, int uploadsOffset) { builder.addOffset(0, uploadsOffset, 0); }
  /**
   * The builder grows toward lower addresses, so elements are pushed from last to first; this
   * leaves data[0] at index 0. The arguments mean 4-byte elements with 4-byte alignment.
   */
  public static int createUploadsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void startUploadsVector(FlatBufferBuilder builder, int numElems) { builder.startVector(4, numElems, 4); }
  public static int endJdoObjectUploadInfoListProto(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }

  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public JdoObjectUploadInfoListProto get(int j) { return get(new JdoObjectUploadInfoListProto(), j); }
    public JdoObjectUploadInfoListProto get(JdoObjectUploadInfoListProto obj, int j) {  return obj.__assign(JdoObjectUploadInfoListProto.__indirect(__element(j), bb), bb); }
  }
  public JdoObjectUploadInfoList unpack() {
    var _o = new JdoObjectUploadInfoList();
    unpackTo(_o);
    return _o;
  }
  public void unpackTo(JdoObjectUploadInfoList _o) {
    // The array is sized from the stored length, so an absent vector unpacks to an empty array,
    // not null; a null uploads array therefore does not round-trip as null.
    JdoObjectUploadInfo[] _oUploads = new JdoObjectUploadInfo[uploadsLength()];
    for (int _j = 0; _j < uploadsLength(); ++_j) {_oUploads[_j] = (uploads(_j) != null ? uploads(_j).unpack() : null);}
    _o.setUploads(_oUploads);
  }
  public static int pack(FlatBufferBuilder builder, JdoObjectUploadInfoList _o) {
    if (_o == null) return 0;
    int _uploads = 0;
    // A null array leaves _uploads at 0, so the field is omitted and reads back with length 0.
    if (_o.getUploads() != null) {
      int[] __uploads = new int[_o.getUploads().length];
      int _j = 0;
        for (JdoObjectUploadInfo _e : _o.getUploads()) {
            // Each element table must be finished before createUploadsVector starts the vector,
            // because the builder cannot build tables while a vector is open.
            __uploads[_j] = JdoObjectUploadInfoProto.pack(builder, _e);
            _j++;
        }
      _uploads = JdoObjectUploadInfoListProto.createUploadsVector(builder, __uploads);
    }

    return JdoObjectUploadInfoListProto.createJdoObjectUploadInfoListProto(
      builder,
      _uploads);
  }
}
