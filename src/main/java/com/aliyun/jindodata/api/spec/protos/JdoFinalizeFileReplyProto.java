/*
 * Reads and writes the reply to a file-finalize call as a FlatBuffers table with thirteen slots:
 * eleven byte vectors read as strings and two 64-bit longs. The last vector slot holds a complete,
 * separately finished flatbuffer for the object part list. Reading starts at
 * getRootAsJdoFinalizeFileReplyProto, which binds the wrapper to a buffer position; each accessor
 * then looks up its slot and falls back to null or 0 when the slot is absent. Writing runs through
 * pack, which builds every child string and the nested part-list buffer first and then passes
 * their offsets to createJdoFinalizeFileReplyProto to open, fill and close the table.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilderFactory;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Finalize file operation reply data
 */
@SuppressWarnings("unused")
public final class JdoFinalizeFileReplyProto extends Table {
    /**
     * Calling this references a method named after the runtime version, so a runtime that lacks
     * that method fails when this class is linked.
     */
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    /**
     * Allocates a fresh wrapper on each call; use the two-argument overload to reuse one wrapper
     * while reading many buffers.
     */
    public static JdoFinalizeFileReplyProto getRootAsJdoFinalizeFileReplyProto(ByteBuffer _bb) { return getRootAsJdoFinalizeFileReplyProto(_bb, new JdoFinalizeFileReplyProto()); }
    /**
     * The buffer's position must sit at the start of the flatbuffer, because the root offset is
     * read there and added to that position. Switching the caller's buffer to little-endian order
     * is a lasting side effect on that buffer.
     */
    public static JdoFinalizeFileReplyProto getRootAsJdoFinalizeFileReplyProto(ByteBuffer _bb, JdoFinalizeFileReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    /**
     * Rebinds this wrapper to another table position without allocating, so a held reference
     * changes meaning after this call.
     */
    public JdoFinalizeFileReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * The vtable offset is 4 plus twice the slot number, so slot 0 maps to 4 and objectPartList in
     * slot 12 maps to 28. A return of 0 from __offset means the slot was never written, and that
     * case yields null.
     */
    public String uri() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    /**
     * Returns a view over the string's UTF-8 bytes, with element size 1 and no decoding; the
     * result is null when the field is absent.
     */
    public ByteBuffer uriAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    /**
     * Places the same bytes into the caller's buffer instead of a view, which avoids creating a
     * String.
     */
    public ByteBuffer uriInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    public String bucket() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer bucketAsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
    public ByteBuffer bucketInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
    public String destinationKey() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer destinationKeyAsByteBuffer() { return __vector_as_bytebuffer(8, 1); }
    public ByteBuffer destinationKeyInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 8, 1); }
    /**
     * Slot 3 maps to vtable offset 4 + 2*3 = 10. A stored 0 and a missing field both read back as
     * 0L, so the two cases cannot be told apart here.
     */
    public long created() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    /**
     * Writes in place only when the slot exists. addLong leaves out a value equal to its default
     * of 0, so a reply built with created = 0 has no slot, and this method then returns false and
     * changes nothing.
     */
    public boolean mutateCreated(long created) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, created); return true; } else { return false; } }
    public long saved() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateSaved(long saved) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, saved); return true; } else { return false; } }
    public String date() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer dateAsByteBuffer() { return __vector_as_bytebuffer(14, 1); }
    public ByteBuffer dateInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 14, 1); }
    public String requestId() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer requestIdAsByteBuffer() { return __vector_as_bytebuffer(16, 1); }
    public ByteBuffer requestIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 16, 1); }
    public String etag() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer etagAsByteBuffer() { return __vector_as_bytebuffer(18, 1); }
    public ByteBuffer etagInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 18, 1); }
    public String crc64() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer crc64AsByteBuffer() { return __vector_as_bytebuffer(20, 1); }
    public ByteBuffer crc64InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 20, 1); }
    public String clientCrc64() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer clientCrc64AsByteBuffer() { return __vector_as_bytebuffer(22, 1); }
    public ByteBuffer clientCrc64InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 22, 1); }
    public String versionId() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer versionIdAsByteBuffer() { return __vector_as_bytebuffer(24, 1); }
    public ByteBuffer versionIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 24, 1); }
    public String uploadId() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer uploadIdAsByteBuffer() { return __vector_as_bytebuffer(26, 1); }
    public ByteBuffer uploadIdInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 26, 1); }
    /**
     * This slot holds raw flatbuffer bytes rather than text, so reading it as a String seldom
     * gives a useful value; objectPartListAsJdoObjectPartList decodes it.
     */
    public String objectPartList() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer objectPartListAsByteBuffer() { return __vector_as_bytebuffer(28, 1); }
    public ByteBuffer objectPartListInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 28, 1); }
    public JdoObjectPartListProto objectPartListAsJdoObjectPartList() { return objectPartListAsJdoObjectPartList(new JdoObjectPartListProto()); }
    /**
     * __vector(o) gives the first byte of the nested buffer. __indirect follows that buffer's own
     * root offset, so the part-list table is read in place from the same backing buffer.
     */
    public JdoObjectPartListProto objectPartListAsJdoObjectPartList(JdoObjectPartListProto obj) { int o = __offset(28); return o != 0 ? obj.__assign(__indirect(__vector(o)), bb) : null; }

    /**
     * All offsets passed in must come from strings already created on this builder, because
     * nothing can be created while the table is open. An offset of 0 leaves that slot out.
     */
    public static int createJdoFinalizeFileReplyProto(FlatBufferBuilder builder,
                                                      int uriOffset,
                                                      int bucketOffset,
                                                      int destinationKeyOffset,
                                                      long created,
                                                      long saved,
                                                      int dateOffset,
                                                      int requestIdOffset,
                                                      int etagOffset,
                                                      int crc64Offset,
                                                      int clientCrc64Offset,
                                                      int versionIdOffset,
                                                      int uploadIdOffset,
                                                      int objectPartListOffset) {
        // The count 13 must match the highest slot index plus one, which is 12 + 1 for
        // objectPartList.
        builder.startTable(13);
        // The two 8-byte longs go in before the 4-byte offsets so the builder needs less alignment
        // padding; the order of the add calls does not change the slot numbers.
        JdoFinalizeFileReplyProto.addSaved(builder, saved);
        JdoFinalizeFileReplyProto.addCreated(builder, created);
        JdoFinalizeFileReplyProto.addObjectPartList(builder, objectPartListOffset);
        JdoFinalizeFileReplyProto.addUploadId(builder, uploadIdOffset);
        JdoFinalizeFileReplyProto.addVersionId(builder, versionIdOffset);
        JdoFinalizeFileReplyProto.addClientCrc64(builder, clientCrc64Offset);
        JdoFinalizeFileReplyProto.addCrc64(builder, crc64Offset);
        JdoFinalizeFileReplyProto.addEtag(builder, etagOffset);
        JdoFinalizeFileReplyProto.addRequestId(builder, requestIdOffset);
        JdoFinalizeFileReplyProto.addDate(builder, dateOffset);
        JdoFinalizeFileReplyProto.addDestinationKey(builder, destinationKeyOffset);
        JdoFinalizeFileReplyProto.addBucket(builder, bucketOffset);
        JdoFinalizeFileReplyProto.addUri(builder, uriOffset);
        return JdoFinalizeFileReplyProto.endJdoFinalizeFileReplyProto(builder);
    }

    /**
     * Only for building by hand: calls to the add methods must follow it, and
     * endJdoFinalizeFileReplyProto must close it before any other object is created on the
     * builder.
     */
    public static void startJdoFinalizeFileReplyProto(FlatBufferBuilder builder) { builder.startTable(13); }
    /**
     * The third argument is the default value; passing offset 0 matches it, so the slot is skipped
     * and uri() later returns null.
     */
    public static void addUri(FlatBufferBuilder builder, int uriOffset) { builder.addOffset(0, uriOffset, 0); }
    public static void addBucket(FlatBufferBuilder builder, int bucketOffset) { builder.addOffset(1, bucketOffset, 0); }
    public static void addDestinationKey(FlatBufferBuilder builder, int destinationKeyOffset) { builder.addOffset(2, destinationKeyOffset, 0); }
    public static void addCreated(FlatBufferBuilder builder, long created) { builder.addLong(3, created, 0L); }
    public static void addSaved(FlatBufferBuilder builder, long saved) { builder.addLong(4, saved, 0L); }
    public static void addDate(FlatBufferBuilder builder, int dateOffset) { builder.addOffset(5, dateOffset, 0); }
    public static void addRequestId(FlatBufferBuilder builder, int requestIdOffset) { builder.addOffset(6, requestIdOffset, 0); }
    public static void addEtag(FlatBufferBuilder builder, int etagOffset) { builder.addOffset(7, etagOffset, 0); }
    public static void addCrc64(FlatBufferBuilder builder, int crc64Offset) { builder.addOffset(8, crc64Offset, 0); }
    public static void addClientCrc64(FlatBufferBuilder builder, int clientCrc64Offset) { builder.addOffset(9, clientCrc64Offset, 0); }
    public static void addVersionId(FlatBufferBuilder builder, int versionIdOffset) { builder.addOffset(10, versionIdOffset, 0); }
    public static void addUploadId(FlatBufferBuilder builder, int uploadIdOffset) { builder.addOffset(11, uploadIdOffset, 0); }
    /**
     * The offset must point to the byte vector written by builder.createString(ByteBuffer), not to
     * a table, because the reader treats the slot as a vector that holds a nested buffer.
     */
    public static void addObjectPartList(FlatBufferBuilder builder, int objectPartListOffset) { builder.addOffset(12, objectPartListOffset, 0); }
    /**
     * endTable writes the vtable and returns the table's offset; the caller must still finish the
     * builder or nest this offset inside a parent.
     */
    public static int endJdoFinalizeFileReplyProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Reads a vector of offsets to these tables. __element(j) finds entry j, and __indirect turns
     * its stored relative offset into an absolute position.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        /**
         * Allocates a new wrapper for each element; when looping over many elements, call the
         * overload that takes a reusable wrapper.
         */
        public JdoFinalizeFileReplyProto get(int j) { return get(new JdoFinalizeFileReplyProto(), j); }
        public JdoFinalizeFileReplyProto get(JdoFinalizeFileReplyProto obj, int j) {  return obj.__assign(JdoFinalizeFileReplyProto.__indirect(__element(j), bb), bb); }
    }
    /**
     * Copies every field into a detached object that keeps no reference to the buffer.
     */
    public JdoFinalizeFileReply unpack() {
        JdoFinalizeFileReply _o = new JdoFinalizeFileReply();
        unpackTo(_o);
        return _o;
    }
    /**
     * Absent strings become null and absent longs become 0, so a reply packed from this object is
     * laid out the same as the original.
     */
    public void unpackTo(JdoFinalizeFileReply _o) {
        String _oUri = uri();
        _o.setUri(_oUri);
        String _oBucket = bucket();
        _o.setBucket(_oBucket);
        String _oDestinationKey = destinationKey();
        _o.setDestinationKey(_oDestinationKey);
        long _oCreated = created();
        _o.setCreated(_oCreated);
        long _oSaved = saved();
        _o.setSaved(_oSaved);
        String _oDate = date();
        _o.setDate(_oDate);
        String _oRequestId = requestId();
        _o.setRequestId(_oRequestId);
        String _oEtag = etag();
        _o.setEtag(_oEtag);
        String _oCrc64 = crc64();
        _o.setCrc64(_oCrc64);
        String _oClientCrc64 = clientCrc64();
        _o.setClientCrc64(_oClientCrc64);
        String _oVersionId = versionId();
        _o.setVersionId(_oVersionId);
        String _oUploadId = uploadId();
        _o.setUploadId(_oUploadId);
        // The part list is optional and absent from replies without one
        JdoObjectPartListProto _oObjectPartList = objectPartListAsJdoObjectPartList();
        _o.setObjectPartList(_oObjectPartList != null ? _oObjectPartList.unpack() : null);
    }
    /**
     * A null reply returns offset 0, which a parent table treats as an absent field.
     */
    public static int pack(FlatBufferBuilder builder, JdoFinalizeFileReply _o) {
        if (_o == null) return 0;
        // Only null is left out; an empty string still gets a real offset and reads back as an
        // empty string.
        int _uri = _o.getUri() == null ? 0 : builder.createString(_o.getUri());
        int _bucket = _o.getBucket() == null ? 0 : builder.createString(_o.getBucket());
        int _destinationKey = _o.getDestinationKey() == null ? 0 : builder.createString(_o.getDestinationKey());
        int _date = _o.getDate() == null ? 0 : builder.createString(_o.getDate());
        int _requestId = _o.getRequestId() == null ? 0 : builder.createString(_o.getRequestId());
        int _etag = _o.getEtag() == null ? 0 : builder.createString(_o.getEtag());
        int _crc64 = _o.getCrc64() == null ? 0 : builder.createString(_o.getCrc64());
        int _clientCrc64 = _o.getClientCrc64() == null ? 0 : builder.createString(_o.getClientCrc64());
        int _versionId = _o.getVersionId() == null ? 0 : builder.createString(_o.getVersionId());
        int _uploadId = _o.getUploadId() == null ? 0 : builder.createString(_o.getUploadId());
        int _objectPartList = 0;
        if (_o.getObjectPartList() != null) {
            // The part list is built in a separate builder because nothing can be nested inside
            // the main builder's open table, and it must exist in full before the table starts.
            FlatBufferBuilder objectPartListBuilder = FlatBufferBuilderFactory.getBuilder();
            int objectPartListBuilderOffset = JdoObjectPartListProto.pack(objectPartListBuilder, _o.getObjectPartList());
            // finish writes the root offset that objectPartListAsJdoObjectPartList later follows
            // with __indirect; without it the nested bytes could not be read.
            objectPartListBuilder.finish(objectPartListBuilderOffset);
            ByteBuffer objectPartListBuffer = objectPartListBuilder.dataBuffer();
            // Copies the finished bytes into the outer buffer as a byte vector, and this happens
            // before createJdoFinalizeFileReplyProto opens the table.
            _objectPartList = builder.createString(objectPartListBuffer);
        }
        // Every child offset already exists at this point, as the builder requires before
        // startTable.
        return createJdoFinalizeFileReplyProto(
            builder,
            _uri,
            _bucket,
            _destinationKey,
            _o.getCreated(),
            _o.getSaved(),
            _date,
            _requestId,
            _etag,
            _crc64,
            _clientCrc64,
            _versionId,
            _uploadId,
            _objectPartList);
    }
}
