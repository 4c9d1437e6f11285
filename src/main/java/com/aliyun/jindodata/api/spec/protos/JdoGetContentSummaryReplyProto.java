/*
 * Stores a content-summary reply as a FlatBuffers table with seven slots: a path string followed
 * by six 64-bit counters (length, file count, directory count, quota, space consumed and space
 * quota). getRootAsJdoGetContentSummaryReplyProto binds a wrapper to the buffer, and each accessor
 * returns null or 0 when its slot is absent. pack creates the path string first and then passes it
 * with the counters to createJdoGetContentSummaryReplyProto; unpack and unpackTo copy the fields
 * back into a JdoGetContentSummaryReply.
 */
package com.aliyun.jindodata.api.spec.protos;

import com.aliyun.jindodata.api.spec.protos.fb.BaseVector;
import com.aliyun.jindodata.api.spec.protos.fb.Constants;
import com.aliyun.jindodata.api.spec.protos.fb.FlatBufferBuilder;
import com.aliyun.jindodata.api.spec.protos.fb.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class JdoGetContentSummaryReplyProto extends Table {
    /**
     * Calling this references a method named after the runtime version, so a runtime that lacks
     * that method fails at link time.
     */
    public static void ValidateVersion() { Constants.FLATBUFFERS_2_0_0(); }
    public static JdoGetContentSummaryReplyProto getRootAsJdoGetContentSummaryReplyProto(ByteBuffer _bb) { return getRootAsJdoGetContentSummaryReplyProto(_bb, new JdoGetContentSummaryReplyProto()); }
    /**
     * The root offset is read at the buffer's current position and added to it, so that position
     * must be where the flatbuffer starts; the buffer is switched to little-endian order as a side
     * effect.
     */
    public static JdoGetContentSummaryReplyProto getRootAsJdoGetContentSummaryReplyProto(ByteBuffer _bb, JdoGetContentSummaryReplyProto obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
    public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
    public JdoGetContentSummaryReplyProto __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

    /**
     * Slot 0 maps to vtable offset 4, and each later slot adds 2, so spaceQuota in slot 6 maps to
     * 16.
     */
    public String path() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public ByteBuffer pathAsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
    public ByteBuffer pathInByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
    /**
     * An absent slot and a stored 0 both return 0L.
     */
    public long length() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    /**
     * Returns false when the slot is missing. A counter packed as 0 is never written because it
     * equals the default, so it cannot be changed in place later.
     */
    public boolean mutateLength(long length) { int o = __offset(6); if (o != 0) { bb.putLong(o + bb_pos, length); return true; } else { return false; } }
    public long fileCount() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateFileCount(long fileCount) { int o = __offset(8); if (o != 0) { bb.putLong(o + bb_pos, fileCount); return true; } else { return false; } }
    public long dirCount() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateDirCount(long dirCount) { int o = __offset(10); if (o != 0) { bb.putLong(o + bb_pos, dirCount); return true; } else { return false; } }
    public long quota() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateQuota(long quota) { int o = __offset(12); if (o != 0) { bb.putLong(o + bb_pos, quota); return true; } else { return false; } }
    public long spaceConsumed() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateSpaceConsumed(long spaceConsumed) { int o = __offset(14); if (o != 0) { bb.putLong(o + bb_pos, spaceConsumed); return true; } else { return false; } }
    public long spaceQuota() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public boolean mutateSpaceQuota(long spaceQuota) { int o = __offset(16); if (o != 0) { bb.putLong(o + bb_pos, spaceQuota); return true; } else { return false; } }

    /**
     * pathOffset must already exist on this builder; 0 leaves the path out, and every counter
     * equal to 0 is left out as well.
     */
    public static int createJdoGetContentSummaryReplyProto(FlatBufferBuilder builder,
                                                           int pathOffset,
                                                           long length,
                                                           long fileCount,
                                                           long dirCount,
                                                           long quota,
                                                           long spaceConsumed,
                                                           long spaceQuota) {
        // The count 7 equals the highest slot index plus one.
        builder.startTable(7);
        // The six 8-byte counters go in before the 4-byte path offset to limit alignment padding;
        // slot numbers come from the add methods, not from this order.
        JdoGetContentSummaryReplyProto.addSpaceQuota(builder, spaceQuota);
        JdoGetContentSummaryReplyProto.addSpaceConsumed(builder, spaceConsumed);
        JdoGetContentSummaryReplyProto.addQuota(builder, quota);
        JdoGetContentSummaryReplyProto.addDirCount(builder, dirCount);
        JdoGetContentSummaryReplyProto.addFileCount(builder, fileCount);
        JdoGetContentSummaryReplyProto.addLength(builder, length);
        JdoGetContentSummaryReplyProto.addPath(builder, pathOffset);
        return JdoGetContentSummaryReplyProto.endJdoGetContentSummaryReplyProto(builder);
    }

    /**
     * Calls to the add methods and endJdoGetContentSummaryReplyProto must follow it, with no other
     * object created on the builder until the table is closed.
     */
    public static void startJdoGetContentSummaryReplyProto(FlatBufferBuilder builder) { builder.startTable(7); }
    public static void addPath(FlatBufferBuilder builder, int pathOffset) { builder.addOffset(0, pathOffset, 0); }
    public static void addLength(FlatBufferBuilder builder, long length) { builder.addLong(1, length, 0L); }
    public static void addFileCount(FlatBufferBuilder builder, long fileCount) { builder.addLong(2, fileCount, 0L); }
    public static void addDirCount(FlatBufferBuilder builder, long dirCount) { builder.addLong(3, dirCount, 0L); }
    public static void addQuota(FlatBufferBuilder builder, long quota) { builder.addLong(4, quota, 0L); }
    public static void addSpaceConsumed(FlatBufferBuilder builder, long spaceConsumed) { builder.addLong(5, spaceConsumed, 0L); }
    public static void addSpaceQuota(FlatBufferBuilder builder, long spaceQuota) { builder.addLong(6, spaceQuota, 0L); }
    /**
     * Returns the table offset; the caller still has to finish the builder or store this offset in
     * a parent.
     */
    public static int endJdoGetContentSummaryReplyProto(FlatBufferBuilder builder) {
        int o = builder.endTable();
        return o;
    }

    /**
     * Each get follows entry j's stored relative offset to reach the table position in the shared
     * buffer.
     */
    public static final class Vector extends BaseVector {
        public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

        public JdoGetContentSummaryReplyProto get(int j) { return get(new JdoGetContentSummaryReplyProto(), j); }
        public JdoGetContentSummaryReplyProto get(JdoGetContentSummaryReplyProto obj, int j) {  return obj.__assign(JdoGetContentSummaryReplyProto.__indirect(__element(j), bb), bb); }
    }
    /**
     * Copies every field into a detached object, so the buffer can be reused afterwards.
     */
    public JdoGetContentSummaryReply unpack() {
        JdoGetContentSummaryReply _o = new JdoGetContentSummaryReply();
        unpackTo(_o);
        return _o;
    }
    public void unpackTo(JdoGetContentSummaryReply _o) {
        String _oPath = path();
        _o.setPath(_oPath);
        long _oLength = length();
        _o.setLength(_oLength);
        long _oFileCount = fileCount();
        _o.setFileCount(_oFileCount);
        long _oDirCount = dirCount();
        _o.setDirCount(_oDirCount);
        long _oQuota = quota();
        _o.setQuota(_oQuota);
        long _oSpaceConsumed = spaceConsumed();
        _o.setSpaceConsumed(_oSpaceConsumed);
        long _oSpaceQuota = spaceQuota();
        _o.setSpaceQuota(_oSpaceQuota);
    }
    /**
     * Creating the path string before createJdoGetContentSummaryReplyProto opens the table is
     * required, because strings cannot be built while a table is open.
     */
    public static int pack(FlatBufferBuilder builder, JdoGetContentSummaryReply _o) {
        // Offset 0 for a null reply means a parent table leaves the field out.
        if (_o == null) return 0;
        // A null path is left out and reads back as null; an empty path is stored and reads back
        // as an empty string.
        int _path = _o.getPath() == null ? 0 : builder.createString(_o.getPath());
        return createJdoGetContentSummaryReplyProto(
            builder,
            _path,
            _o.getLength(),
            _o.getFileCount(),
            _o.getDirCount(),
            _o.getQuota(),
            _o.getSpaceConsumed(),
            _o.getSpaceQuota());
    }
}
